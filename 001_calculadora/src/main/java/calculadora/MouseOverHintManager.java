package calculadora;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Mostra na barra de dicas a dica do componente sob o mouse, ou a do seu ancestral mais proximo
 * que tenha uma, e limpa a barra quando o mouse sai.
 */
public class MouseOverHintManager extends MouseAdapter {
	private Map<Component, String> dicas = new HashMap<Component, String>();
	private JLabel hintBar;

	public MouseOverHintManager(JLabel hintBar) {
		this.hintBar = hintBar;
	}

	public void addHintFor(Component componente, String dica) {
		dicas.put(componente, dica);
	}

	/** Escuta o mouse no componente e em tudo o que ele contem, inclusive nos itens de cada menu. */
	public void enableHints(Component componente) {
		componente.addMouseListener(this);
		if (componente instanceof JMenu) {
			for (Component item : ((JMenu) componente).getMenuComponents()) {
				enableHints(item);
			}
		}
		if (componente instanceof Container) {
			for (Component filho : ((Container) componente).getComponents()) {
				enableHints(filho);
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		Component c = e.getComponent();
		while (c != null && !dicas.containsKey(c)) {
			// Os itens de um menu ficam no seu popup, cujo dono e o proprio menu.
			c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
		}
		hintBar.setText(c == null ? " " : dicas.get(c));
	}

	public void mouseExited(MouseEvent e) {
		hintBar.setText(" ");
	}
}

/*
 * Shows an about window with an image on the left and a fixed, read-only text on the right. It can
 * be opened from the main calculator menu or started alone through its own main method, which
 * builds it on the event thread.
 */
package calculadora;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Janela que apresenta informações sobre o aplicativo.
 */
public class Sobre extends javax.swing.JFrame {
	private JLabel CamadaImagem;
	private JTextPane Texto;

    /**
    * Abre a janela Sobre.
    * @param args
    */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() { 
	        public void run() { 
	            Sobre inst = new Sobre();
	            inst.setTitle("Sobre");
	            inst.setLocationRelativeTo(null);
	            inst.setVisible(true); 
	            } 
	        }); 
	    }
	
	/**
	 * The whole window is built in the constructor, so it is ready to show on return.
	 */
	public Sobre() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setResizable(false);
			{
				// The image loads from the calculadora package on the classpath.
				ImageIcon img = new ImageIcon(getClass().getResource("Calculadora.gif"));
				CamadaImagem = new JLabel(img);
				getContentPane().add(CamadaImagem, BorderLayout.WEST);
				CamadaImagem.setPreferredSize(new Dimension(257, 266));
			}
			{
				Texto = new JTextPane();
				getContentPane().add(Texto, BorderLayout.CENTER);
				// The text pane is made transparent and read-only, so it reads as a label beside
				// the image.
				Texto.setText("\n        ::CALCULADORA DE JUROS ::"+
								"\n\n Software Desenvolvido por: "+
								"\n\n Fulano de Tal "+
								"\n\n Todos os Direitos reservados ®");
				Texto.setOpaque(false);
				Texto.setPreferredSize(new Dimension(195, 186));
				Texto.setEditable(false);
			}
			// pack sizes the window from its children, and the fixed setSize then replaces that
			// size.
			pack();
			this.setSize(474, 220);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

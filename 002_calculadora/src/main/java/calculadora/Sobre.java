/*
 * Shows a small window that cannot be resized, with an image on the left and read-only text on the
 * right. The Frame's Autor menu item opens it, and its own main can also run it alone.
 */
package calculadora;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Keeps no state beyond its two components.
 */
public class Sobre extends javax.swing.JFrame {
	private JLabel CamadaImagem;
	private JTextPane Texto;

	/**
	* Aqui inicia a execução do programa (Janela).
	*/
		public static void main(String[] args) {
			// Lets the window be shown alone, built on the Swing event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Sobre inst = new Sobre();
					inst.setTitle("Sobre");
					inst.setLocationRelativeTo(null);
					inst.setVisible(true);
				}
			});
		}
		
		public Sobre() {
			super();
			initGUI();
		}
		
		private void initGUI() {
			try {
				// Closing disposes only this window, so closing it from the calculator leaves the
				// main window open.
				this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				this.setResizable(false);
				{
					ImageIcon img=new ImageIcon(getClass().getResource("Calculadora.gif"));
					CamadaImagem = new JLabel(img);
					// The image takes the west region at its preferred size, and the text fills
					// the center.
					getContentPane().add(CamadaImagem, BorderLayout.WEST);
					CamadaImagem.setPreferredSize(new java.awt.Dimension(257, 266));
				}
				{
					Texto = new JTextPane();
					getContentPane().add(Texto, BorderLayout.CENTER);
					Texto.setText("\n\n Software Desenvovido por: \n\n Fulano de Tal \n\n Todos os Direitos reservados \u00ae");
					// Not opaque, so the frame's background shows through behind the text.
					Texto.setOpaque(false);
					Texto.setPreferredSize(new java.awt.Dimension(195, 186));
					Texto.setEditable(false);
				}
				pack();
				// setSize after pack replaces the packed size with a fixed 474 by 220.
				this.setSize(474, 220);
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}

}

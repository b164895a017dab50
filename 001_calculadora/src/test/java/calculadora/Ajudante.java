package calculadora;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Ajudas dos testes das tres partes: acham janelas e componentes, clicam nos componentes reais na
 * thread do Swing e respondem aos dialogos modais a partir da thread do teste.
 */
public class Ajudante {
	/** A janela principal da parte testada. */
	public static JFrame janela;

	/** Espera a fila de eventos do Swing se esvaziar. */
	public static void esperarSwing() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Espera ate 20 s por uma janela visivel do tipo e com o titulo dados. */
	public static <T extends Window> T janela(Class<T> tipo, String titulo) throws Exception {
		for (int i = 0; i < 200; i++) {
			esperarSwing();
			for (Window w : Window.getWindows()) {
				String t = w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle()
						: w instanceof Dialog ? ((Dialog) w).getTitle() : null;
				if (tipo.isInstance(w) && w.isShowing() && titulo.equals(t)) {
					return tipo.cast(w);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("A janela nao abriu: " + titulo);
	}

	/** Espera a janela principal, aberta pelo main do Frame da parte. */
	public static void principal() throws Exception {
		janela = janela(JFrame.class, "Calculadora de Juros");
	}

	/** Uma janela nova da parte, construida como o main a constroi, mas depois de o splash fechar. */
	public static JFrame outraJanela() throws Exception {
		final JFrame[] outra = new JFrame[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				outra[0] = new Frame();
			}
		});
		return outra[0];
	}

	/** Um campo privado da janela principal. */
	public static <T> T f(String nome) throws Exception {
		return campo(janela, nome);
	}

	/** Fecha a janela como o botao de fechar do sistema. */
	public static void fechar(final Window janela) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				janela.dispatchEvent(new WindowEvent(janela, WindowEvent.WINDOW_CLOSING));
			}
		});
	}

	/** Um campo privado, por reflexao. */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object dono, String nome) throws Exception {
		Field f = dono.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		return (T) f.get(dono);
	}

	/** Clica e espera o clique terminar. */
	public static void clicar(final AbstractButton botao) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}

	/** Clica sem esperar, pois o clique abre um dialogo modal. */
	public static void clicarDepois(final AbstractButton botao) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}

	public static void escrever(final JTextComponent campo, final String texto) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				campo.setText(texto);
			}
		});
	}

	/** O botao com o texto dado dentro do recipiente. */
	public static AbstractButton botao(Container raiz, String texto) {
		for (Component c : raiz.getComponents()) {
			if (c instanceof AbstractButton && texto.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
			AbstractButton b = c instanceof Container ? botao((Container) c, texto) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** O primeiro componente do tipo dado dentro do recipiente. */
	public static <T> T achar(Container raiz, Class<T> tipo) {
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) {
				return tipo.cast(c);
			}
			T t = c instanceof Container ? achar((Container) c, tipo) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** Espera o dialogo de erro com o titulo dado, fecha-o e devolve a sua mensagem. */
	public static String fecharErro(String titulo) throws Exception {
		final Dialog d = janela(Dialog.class, titulo);
		String mensagem = String.valueOf(achar(d, JOptionPane.class).getMessage());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				d.dispose();
			}
		});
		esperarSwing();
		return mensagem;
	}

	/** Responde ao seletor de arquivos aberto com o arquivo dado. */
	public static void salvarEm(final File arquivo) throws Exception {
		final JFileChooser seletor = achar(janela(Dialog.class, "Save"), JFileChooser.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				seletor.setSelectedFile(arquivo);
				seletor.approveSelection();
			}
		});
		esperarSwing();
	}

	/** Navega o calendario ate o mes da data e clica no seu dia. */
	public static void escolherDia(JCalendar calendario, Calendar data) throws Exception {
		Calendar mostrado = campo(calendario, "mesMostrado");
		int meses = data.get(Calendar.YEAR) * 12 + data.get(Calendar.MONTH)
				- mostrado.get(Calendar.YEAR) * 12 - mostrado.get(Calendar.MONTH);
		for (int i = 0; i < Math.abs(meses); i++) {
			clicar(botao(calendario, meses > 0 ? ">" : "<"));
		}
		clicar(botao(calendario, String.valueOf(data.get(Calendar.DAY_OF_MONTH))));
	}

	/** Um cheque: o vencimento pelo calendario, o valor, e o botao Inserir Cheque. */
	public static void cheque(Calendar vencimento, String valor) throws Exception {
		escolherDia((JCalendar) f("calendario"), vencimento);
		clicar((AbstractButton) f("InserirVencimento"));
		escrever((JTextComponent) f("ValorCheque"), valor);
		clicar((AbstractButton) f("InserirCheque"));
	}

	/** Hoje mais o numero de dias dado. */
	public static Calendar dias(int n) {
		Calendar c = new GregorianCalendar();
		c.add(Calendar.DAY_OF_MONTH, n);
		return c;
	}

	/** A data como d/m/yyyy. */
	public static String data(Calendar c) {
		return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
	}

	/** O valor como DecimalFormat("0.00") o escreve. */
	public static String reais(double valor) {
		return new DecimalFormat("0.00").format(valor);
	}

	/** As celulas de uma linha da tabela como texto, as vazias como "". */
	public static List<String> linha(JTable tabela, int l) {
		List<String> celulas = new ArrayList<String>();
		for (int c = 0; c < tabela.getColumnCount(); c++) {
			Object v = tabela.getValueAt(l, c);
			celulas.add(v == null ? "" : v.toString());
		}
		return celulas;
	}

	/** Espera ate 20 s por um arquivo com a extensao dada na pasta, ja todo escrito. */
	public static File arquivo(File pasta, String extensao) throws Exception {
		long tamanho = 0;
		for (int i = 0; i < 200; i++) {
			for (File f : pasta.listFiles()) {
				if (f.getName().endsWith(extensao) && f.length() > 0 && f.length() == tamanho) {
					return f;
				}
				tamanho = f.getName().endsWith(extensao) ? f.length() : tamanho;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Nada impresso em " + pasta);
	}
}

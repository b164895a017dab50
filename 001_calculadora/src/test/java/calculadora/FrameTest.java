/*
 * Drives the 001 calculator window through its real buttons and fields. abrir starts Frame.main
 * once, and every test shares that window and its table, so each test that inserts cheques first
 * closes the open batch with Total. Cheques go in through Ajudante.cheque, which picks the due
 * date on the calendar, copies it to the Vencimento field and clicks Inserir Cheque; rows are then
 * compared as text, cell by cell. Error dialogs are modal, so their clicks are queued with
 * clicarDepois and fecharErro answers them from the test thread. The closing test has the highest
 * order because it disposes the shared window.
 */
package calculadora;

import static calculadora.Ajudante.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** A janela de 001, aberta uma vez pelo seu main, depois do splash. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FrameTest {
	/**
	 * Shared by all tests; read once, by reflection, from the private TabeladeImpressao field
	 * after the window has opened.
	 */
	static JTable tabela;

	@BeforeAll
	static void abrir() throws Exception {
		// Opens the window as a user would, splash included; principal then polls for up to 20 s
		// for the frame titled Calculadora de Juros.
		Frame.main(null);
		principal();
		tabela = f("TabeladeImpressao");
	}

	/** Fecha o lote aberto e comeca outro a 2 % com a data de hoje. */
	static void novoLote() throws Exception {
		// Total comes first so the cheques that follow start a fresh table at row 0, as
		// totalSomaOLoteEOProximoChequeComecaOutro shows.
		clicar((AbstractButton) f("Total"));
		escrever((JTextComponent) f("Juros"), "2");
		// Hoje sets the base date to today, so a due date from dias(n) counts n days.
		clicar((AbstractButton) f("Hoje"));
	}

	/** Um novo lote com dois cheques: 1000 em 45 dias e 300 em 30. */
	static void doisCheques() throws Exception {
		novoLote();
		cheque(dias(45), "1000");
		cheque(dias(30), "300");
	}

	@Test
	void abreComAsPartesDaJanela() throws Exception {
		JMenu arquivo = f("MenuArquivo");
		// The item texts carry two leading spaces; a positive icon width shows each item has an
		// icon with a real size.
		assertEquals("  Salvar como...", arquivo.getItem(0).getText());
		assertEquals("  Imprimir", arquivo.getItem(1).getText());
		assertTrue(arquivo.getItem(0).getIcon().getIconWidth() > 0 && arquivo.getItem(1).getIcon().getIconWidth() > 0);
		assertEquals("Autor...", ((JMenu) f("Sobre")).getItem(0).getText());
		JLabel cheques = f("CamadadeCheques");
		assertEquals("Cheques", ((TitledBorder) cheques.getBorder()).getTitle());
		// The calendar sits inside the Cheques label itself.
		assertSame(cheques, ((JCalendar) f("calendario")).getParent());
		assertEquals(Arrays.asList("Vencimento", "Dias Juros", "Valor", "Juros", "Valor Líquido"),
				Arrays.asList(tabela.getColumnName(0), tabela.getColumnName(1), tabela.getColumnName(2),
						tabela.getColumnName(3), tabela.getColumnName(4)));
		assertTrue(((JLabel) f("hintBar")).isShowing());
	}

	@Test
	void semOSplashAJanelaTambemSeMonta() throws Exception {
		// Built on the Swing thread without main, so no splash runs; it is disposed right after,
		// leaving only the main window open.
		JFrame outra = outraJanela();
		assertEquals(5, ((JTable) campo(outra, "TabeladeImpressao")).getColumnCount());
		outra.dispose();
	}

	@Test
	void hojeEscreveADataDeHoje() throws Exception {
		clicar((AbstractButton) f("Hoje"));
		assertEquals(data(dias(0)), ((JTextComponent) f("Data")).getText());
	}

	@Test
	void oDiaDoCalendarioEOVencimentoDoCheque() throws Exception {
		novoLote();
		Calendar vencimento = dias(45);
		// InserirVencimento copies the day chosen on the calendar into the Vencimento field, which
		// is checked next.
		escolherDia((JCalendar) f("calendario"), vencimento);
		clicar((AbstractButton) f("InserirVencimento"));
		assertEquals(data(vencimento), ((JTextComponent) f("Vencimento")).getText());
		escrever((JTextComponent) f("ValorCheque"), "1000.00");
		clicar((AbstractButton) f("InserirCheque"));
		// The expected interest fits valor × 2 % × dias / 30: 1000 × 0.02 × 45 / 30 = 30, leaving
		// 970.
		assertEquals(Arrays.asList(data(vencimento), "45", reais(1000), reais(30), reais(970)), linha(tabela, 0));
	}

	@Test
	void asDatasDigitadasContamOsDias() throws Exception {
		novoLote();
		// Moves the base date 15 days back, so counts start there: a cheque due in 10 days counts
		// 25 days, and 300 × 0.02 × 25 / 30 = 5.
		escrever((JTextComponent) f("Data"), data(dias(-15)));
		cheque(dias(10), "300");
		// Typed over the date that cheque filled from the calendar, so a typed date works too: 45
		// + 15 = 60 days, and 1000 × 0.02 × 2 = 40.
		escrever((JTextComponent) f("Vencimento"), data(dias(45)));
		escrever((JTextComponent) f("ValorCheque"), "1000");
		clicar((AbstractButton) f("InserirCheque"));
		assertEquals(Arrays.asList(data(dias(10)), "25", reais(300), reais(5), reais(295)), linha(tabela, 0));
		assertEquals(Arrays.asList(data(dias(45)), "60", reais(1000), reais(40), reais(960)), linha(tabela, 1));
		escrever((JTextComponent) f("Vencimento"), "amanha");
		// The error dialog is modal, so the click is queued and fecharErro answers it from the
		// test thread.
		clicarDepois((AbstractButton) f("InserirCheque"));
		assertEquals("Utilize datas no formato dia/mês/ano", fecharErro("Calculadora de Juros"));
		// The rejected date adds no row.
		assertEquals(2, tabela.getRowCount());
	}

	@Test
	void inserirChequeVencidoETravarJurosEDataOuRecusarCampoVazio() throws Exception {
		novoLote();
		Calendar vencido = dias(-40);
		cheque(dias(30), "300");
		// Due 40 days ago: the row shows 0 days and no interest, not a negative count.
		cheque(vencido, "500");
		assertEquals(2, tabela.getRowCount());
		assertEquals(Arrays.asList(data(dias(30)), "30", reais(300), reais(6), reais(294)), linha(tabela, 0));
		assertEquals(Arrays.asList(data(vencido), "0", reais(500), reais(0), reais(500)), linha(tabela, 1));
		// Once the batch has a cheque, the rate and base date fields stop being editable.
		assertFalse(((JTextComponent) f("Juros")).isEditable());
		assertFalse(((JTextComponent) f("Data")).isEditable());

		// setText still works on a field that is not editable, which lets the test empty the rate
		// and check the rejection.
		escrever((JTextComponent) f("Juros"), "");
		clicarDepois((AbstractButton) f("InserirCheque"));
		assertEquals("O campo de juros esta vazio", fecharErro("Calculadora de Juros"));
		assertEquals(2, tabela.getRowCount());

		escrever((JTextComponent) f("Juros"), "2");
		escrever((JTextComponent) f("Vencimento"), "");
		clicarDepois((AbstractButton) f("InserirCheque"));
		assertEquals("O campo de data de vencimento está vazio", fecharErro("Calculadora de Juros"));
		clicar((AbstractButton) f("Total"));
		// Row 2 is the blank separator and row 3 the total; only the two accepted cheques are
		// summed: 300 + 500 = 800, interest 6 + 0 = 6, net 794.
		assertEquals(Arrays.asList("    TOTAL", "", reais(800), reais(6), reais(794)), linha(tabela, 3));
	}

	@Test
	void umLoteAceitaMaisDeTrintaCheques() throws Exception {
		novoLote();
		// 31 cheques of 10 at 30 days give a total of 310 and interest of 31 × 0.2 = 6.2; the
		// total lands on row 32, after rows 0 to 30 and the blank row 31.
		for (int i = 0; i < 31; i++) {
			cheque(dias(30), "10");
		}
		clicar((AbstractButton) f("Total"));
		assertEquals(Arrays.asList("    TOTAL", "", reais(310), reais(6.2), reais(303.8)), linha(tabela, 32));
	}

	@Test
	void desfazerTiraOUltimoChequeDoLoteEDoTotal() throws Exception {
		doisCheques();
		// Removes the later 300 cheque, so only the 1000 one is summed: interest 30, net 970.
		clicar((AbstractButton) f("Desfazer"));
		assertEquals(1, tabela.getRowCount());
		clicar((AbstractButton) f("Total"));
		assertEquals(Arrays.asList("    TOTAL", "", reais(1000), reais(30), reais(970)), linha(tabela, 2));
	}

	@Test
	void totalSomaOLoteEOProximoChequeComecaOutro() throws Exception {
		doisCheques();
		clicar((AbstractButton) f("Total"));
		// Seven rows: the two cheques, the blank row 2, the total on row 3, then row 4, today's
		// date on row 5 and the rate on row 6.
		assertEquals(7, tabela.getRowCount());
		assertEquals(Arrays.asList("    TOTAL", "", reais(1300), reais(36), reais(1264)), linha(tabela, 3));
		assertEquals(Arrays.asList(" Data de hoje:", " " + data(dias(0)), "", "", ""), linha(tabela, 5));
		assertEquals(Arrays.asList(" Juros/mês:", "  2 %", "", "", ""), linha(tabela, 6));
		assertTrue(((JTextComponent) f("Juros")).isEditable());
		// The first cheque after Total leaves the table with a single row.
		cheque(dias(30), "300");
		assertEquals(1, tabela.getRowCount());
	}

	@Test
	void salvarComoGravaATabela(@TempDir File pasta) throws Exception {
		doisCheques();
		clicar((AbstractButton) f("Total"));
		File arquivo = new File(pasta, "cheques.txt");
		// The save dialog is modal; salvarEm picks the file in the chooser titled Save.
		clicarDepois((AbstractButton) f("SalvarImpressao"));
		salvarEm(arquivo);
		List<String> linhas = Files.readAllLines(arquivo.toPath(), Charset.defaultCharset());
		assertEquals("Vencimento\tDias Juros\tValor\tJuros\tValor Líquido", linhas.get(0));
		assertEquals(data(dias(45)) + "\t45\t" + reais(1000) + "\t" + reais(30) + "\t" + reais(970), linhas.get(1));
		assertEquals(data(dias(30)) + "\t30\t" + reais(300) + "\t" + reais(6) + "\t" + reais(294), linhas.get(2));
		// Cells are joined by tabs, so the blank row is four tabs; the eight lines are the header
		// plus the seven table rows.
		assertEquals("\t\t\t\t", linhas.get(3));
		assertEquals("    TOTAL\t\t" + reais(1300) + "\t" + reais(36) + "\t" + reais(1264), linhas.get(4));
		assertEquals(8, linhas.size());

		clicarDepois((AbstractButton) f("SalvarImpressao"));
		// A folder that does not exist makes the save fail with the Erro dialog.
		salvarEm(new File(pasta, "sem-pasta/cheques.txt"));
		assertEquals("Não foi possível salvar o arquivo !!", fecharErro("Erro"));
	}

	@Test
	void imprimirPassaPeloDialogoEImprimeATabela(@TempDir File pasta) throws Exception {
		// The printed page is expected as a .png in this folder; arquivo waits for one whose size
		// has stopped changing.
		System.setProperty("impressora.pasta", pasta.getPath());
		doisCheques();
		clicarDepois((AbstractButton) f("Imprimir"));
		// Answers the modal print dialog by clicking its Print button.
		clicar(botao(janela(JDialog.class, "Print"), "Print"));
		BufferedImage pagina = ImageIO.read(arquivo(pasta, ".png"));
		int escuros = 0;
		for (int x = 0; x < pagina.getWidth(); x++) {
			for (int y = 0; y < pagina.getHeight(); y++) {
				// The low byte of getRGB is the blue channel; a value below 128 counts the pixel
				// as dark, and more than 500 dark pixels rules out a blank page.
				escuros += (pagina.getRGB(x, y) & 0xFF) < 128 ? 1 : 0;
			}
		}
		assertTrue(escuros > 500, "pagina em branco");
	}

	@Test
	void autorAbreASobreComAImagem() throws Exception {
		clicar((AbstractButton) f("Autor"));
		Sobre sobre = janela(Sobre.class, "Sobre");
		// A positive icon width shows that the about window has an image.
		assertTrue(((JLabel) campo(sobre, "CamadaImagem")).getIcon().getIconWidth() > 0);
		sobre.dispose();
	}

	@Test
	void aBarraMostraADicaDoComponenteSobOMouse() throws Exception {
		JLabel barra = f("hintBar");
		// The events are dispatched straight to the component on the Swing thread, so no real
		// mouse is needed.
		mouse((JComponent) f("Hoje"), MouseEvent.MOUSE_ENTERED);
		assertEquals("Inserir automaticamente a data de hoje", barra.getText());
		mouse((JComponent) f("Imprimir"), MouseEvent.MOUSE_ENTERED);
		assertEquals("Imprime resultado", barra.getText());
		mouse((JComponent) f("Imprimir"), MouseEvent.MOUSE_EXITED);
		// trim lets a bar that holds only spaces count as empty.
		assertEquals("", barra.getText().trim());
	}

	static void mouse(final JComponent c, final int tipo) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, tipo, 0, 0, 1, 1, 0, false));
			}
		});
	}

	@Test
	void sobreAbreSozinha() throws Exception {
		// Sobre.main opens its own frame titled Sobre, which is found and disposed here.
		Sobre.main(null);
		janela(JFrame.class, "Sobre").dispose();
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void fecharAJanelaADescarta() throws Exception {
		fechar(janela);
		// After WINDOW_CLOSING the frame is no longer displayable, which means closing disposes it
		// and does not just hide it.
		assertFalse(janela.isDisplayable());
	}
}

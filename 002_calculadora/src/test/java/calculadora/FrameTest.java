/*
 * Drives the 002 calculator window, whose output is text in an editor pane rather than a table.
 * The tests share the window opened once by abrir and compare the pane text with strings built
 * from chequeImpresso and CABECALHO, so those two must match the printed layout character for
 * character. Each batch is first closed with Total, and the closing test runs last because it
 * disposes the window.
 */
package calculadora;

import static calculadora.Ajudante.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** A janela de 002, aberta uma vez pelo seu main, que imprime numa area de texto. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FrameTest {
	/**
	 * Printed once per batch; indexOf equal to lastIndexOf checks that the whole text holds a
	 * single copy.
	 */
	static final String CABECALHO = ">>VENCIMENTO - DIAS JUROS  - VALOR - JUROS - VALOR LIQ";
	static JEditorPane area;

	@BeforeAll
	static void abrir() throws Exception {
		Frame.main(null);
		principal();
		area = f("AreadeImpressao");
	}

	/**
	 * One printed cheque line: date, day count, value, interest and net, joined by "   -   ". dias
	 * is printed as given, so for a past due date the caller must fix the count in the text.
	 */
	static String chequeImpresso(int dias, double valor, double juros) {
		return ">>  " + data(Ajudante.dias(dias)) + "   -   " + dias + " dias   -   R$ " + reais(valor) + "   -   R$ "
				+ reais(juros) + "   -   R$ " + reais(valor - juros);
	}

	/** Fecha o lote aberto e insere dois cheques a 2 %: 1000 em 45 dias e 300 em 30. */
	static void doisCheques() throws Exception {
		// Total first closes the open batch, so the next cheque opens a new one with its own
		// header.
		clicar((AbstractButton) f("Total"));
		escrever((JTextComponent) f("Juros"), "2");
		clicar((AbstractButton) f("Hoje"));
		cheque(dias(45), "1000.00");
		cheque(dias(30), "300");
	}

	@Test
	void abreComAAreaDeImpressao() throws Exception {
		assertSame(area, ((JScrollPane) f("barraDeRolagem")).getViewport().getView());
		assertTrue(area.isShowing());
		assertTrue(((JCalendar) f("calendario")).isShowing());
		JMenu arquivo = f("MenuArquivo");
		assertTrue(arquivo.getItem(0).getIcon().getIconWidth() > 0 && arquivo.getItem(1).getIcon().getIconWidth() > 0);
	}

	@Test
	void hojeEscreveADataDeHoje() throws Exception {
		clicar((AbstractButton) f("Hoje"));
		assertEquals(data(dias(0)), ((JTextComponent) f("Data")).getText());
	}

	@Test
	void inserirChequeEscreveUmCabecalhoPorLoteEUmaLinhaPorChequeOuRecusaJurosVazio() throws Exception {
		doisCheques();
		String texto = area.getText();
		// The batch heading carries today's date and the rate typed before the first cheque.
		assertTrue(texto.contains("\tData de Hoje : " + data(dias(0)) + "\n\tTaxa de Juros 2 % ao mês"), texto);
		assertEquals(texto.indexOf(CABECALHO), texto.lastIndexOf(CABECALHO));
		// The cheques follow the header in insertion order, each after a blank line: 1000 × 0.02 ×
		// 45 / 30 = 30, and 300 × 0.02 = 6.
		assertTrue(texto.endsWith(CABECALHO + "\n\n" + chequeImpresso(45, 1000, 30) + "\n\n" + chequeImpresso(30, 300, 6)), texto);
		assertFalse(((JTextComponent) f("Juros")).isEditable());

		escrever((JTextComponent) f("Juros"), "");
		clicarDepois((AbstractButton) f("InserirCheque"));
		assertEquals("O campo de juros esta vazio", fecharErro("Calculadora de Juros"));
		// A rejected insert leaves the text as it was.
		assertEquals(texto, area.getText());
	}

	@Test
	void asDatasDigitadasContamOsDiasEUmVencidoNaoTemJuros() throws Exception {
		clicar((AbstractButton) f("Total"));
		escrever((JTextComponent) f("Juros"), "2");
		// Base date 15 days back: a cheque due in 45 days counts 60 days, and its interest is 1000
		// × 0.02 × 2 = 40.
		escrever((JTextComponent) f("Data"), data(dias(-15)));
		escrever((JTextComponent) f("Vencimento"), data(dias(45)));
		escrever((JTextComponent) f("ValorCheque"), "1000");
		clicar((AbstractButton) f("InserirCheque"));
		cheque(dias(-20), "300");
		// A cheque due 20 days ago prints 0 days and zero interest, so the expected line replaces
		// the -20 that chequeImpresso writes.
		assertTrue(area.getText().endsWith(">>  " + data(dias(45)) + "   -   60 dias   -   R$ " + reais(1000) + "   -   R$ "
				+ reais(40) + "   -   R$ " + reais(960) + "\n\n" + chequeImpresso(-20, 300, 0).replace("-20 dias", "0 dias")), area.getText());
	}

	@Test
	void totalEscreveAsSomasEOProximoChequeComecaOutroLote() throws Exception {
		doisCheques();
		clicar((AbstractButton) f("Total"));
		// Three total lines: value 1000 + 300 = 1300, interest 30 + 6 = 36, net 1264.
		assertTrue(area.getText().endsWith(chequeImpresso(30, 300, 6) + "\n\n  VALOR TOTAL:   R$ " + reais(1300)
				+ "\n  JUROS TOTAL:   R$ " + reais(36) + "\n  VALOR LIQUIDO TOTAL:   R$ " + reais(1264)), area.getText());
		assertTrue(((JTextComponent) f("Juros")).isEditable());
		cheque(dias(30), "300");
		assertTrue(area.getText().endsWith(CABECALHO + "\n\n" + chequeImpresso(30, 300, 6)), area.getText());
		// A single header in the whole text shows that the earlier batch's text is gone and was
		// not appended to.
		assertEquals(area.getText().indexOf(CABECALHO), area.getText().lastIndexOf(CABECALHO));
	}

	@Test
	void salvarComoGravaOTexto(@TempDir File pasta) throws Exception {
		doisCheques();
		File arquivo = new File(pasta, "cheques.txt");
		clicarDepois((AbstractButton) f("SalvarImpressao"));
		salvarEm(arquivo);
		// The saved file holds exactly the pane text, read back in the default charset.
		assertEquals(area.getText(), new String(Files.readAllBytes(arquivo.toPath()), Charset.defaultCharset()));
	}

	@Test
	void imprimirMandaOTextoParaAImpressoraPadrao(@TempDir File pasta) throws Exception {
		// The printed text is expected as a .txt file in this folder.
		System.setProperty("impressora.pasta", pasta.getPath());
		doisCheques();
		// clicar waits for the click to finish, because no print dialog has to be answered here.
		clicar((AbstractButton) f("Imprimir"));
		String impresso = new String(Files.readAllBytes(arquivo(pasta, ".txt").toPath()), Charset.defaultCharset());
		assertEquals(area.getText(), impresso);
		assertTrue(impresso.contains(chequeImpresso(45, 1000, 30)));
	}

	@Test
	void autorAbreASobreComAImagem() throws Exception {
		clicar((AbstractButton) f("Autor"));
		Sobre sobre = janela(Sobre.class, "Sobre");
		assertTrue(((JLabel) campo(sobre, "CamadaImagem")).getIcon().getIconWidth() > 0);
		sobre.dispose();
	}

	@Test
	void sobreAbreSozinha() throws Exception {
		Sobre.main(null);
		janela(JFrame.class, "Sobre").dispose();
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void fecharAJanelaADescarta() throws Exception {
		// Runs last because it disposes the window that every other test uses.
		fechar(janela);
		assertFalse(janela.isDisplayable());
	}
}

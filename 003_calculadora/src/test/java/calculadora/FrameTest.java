/*
 * Drives the 003 calculator window, again built on a table, through its main. Only
 * umLoteSoContaOsChequesAceitosEPassaDeTrinta and the last ordered test insert cheques. The first
 * starts on the empty table left by abrir, and the last starts after that test's Total, so neither
 * has to close a batch first. The final test inserts, undoes, totals, saves and closes the shared
 * window in one sequence.
 */
package calculadora;

import static calculadora.Ajudante.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** A janela de 003, aberta uma vez pelo seu main, depois do splash. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FrameTest {
	/**
	 * Shared by all tests; read once by reflection after the window opens.
	 */
	static JTable tabela;

	@BeforeAll
	static void abrir() throws Exception {
		Frame.main(null);
		principal();
		tabela = f("TabeladeImpressao");
	}

	@Test
	void abreComAsPartesDaJanela() throws Exception {
		assertTrue(((JLabel) f("CamadadeCheques")).isShowing());
		assertTrue(((JCalendar) f("calendario")).isShowing());
		assertEquals("Valor Líquido", tabela.getColumnName(4));
		assertTrue(((JLabel) f("hintBar")).isShowing());
		JMenu arquivo = f("MenuArquivo");
		assertTrue(arquivo.getItem(0).getIcon().getIconWidth() > 0 && arquivo.getItem(1).getIcon().getIconWidth() > 0);
	}

	@Test
	void semOSplashAJanelaTambemSeMonta() throws Exception {
		JFrame outra = outraJanela();
		assertEquals(5, ((JTable) campo(outra, "TabeladeImpressao")).getColumnCount());
		outra.dispose();
	}

	/** Insere e espera o dialogo de erro do cheque recusado. */
	static String recusado() throws Exception {
		// Queued because the error dialog is modal; fecharErro waits for the dialog, closes it and
		// returns its message.
		clicarDepois((AbstractButton) f("InserirCheque"));
		return fecharErro("Calculadora de Juros");
	}

	@Test
	void umLoteSoContaOsChequesAceitosEPassaDeTrinta() throws Exception {
		escrever((JTextComponent) f("Juros"), "2");
		// Base date 15 days back: a cheque due in 45 days counts 60 days, and its interest is 1000
		// × 0.02 × 2 = 40.
		escrever((JTextComponent) f("Data"), data(dias(-15)));
		escrever((JTextComponent) f("Vencimento"), data(dias(45)));
		escrever((JTextComponent) f("ValorCheque"), "1000");
		clicar((AbstractButton) f("InserirCheque"));
		assertEquals(Arrays.asList(data(dias(45)), "60", reais(1000), reais(40), reais(960)), linha(tabela, 0));
		// A trailing space alone is enough to reject the value.
		escrever((JTextComponent) f("ValorCheque"), "300 ");
		assertEquals("O campo de valor contém caracteres inválidos", recusado());
		escrever((JTextComponent) f("Vencimento"), "");
		assertEquals("O campo de data de vencimento está vazio", recusado());
		// Each cheque falls due on the base date itself, so each of the 30 counts 0 days and adds
		// no interest.
		for (int i = 0; i < 30; i++) {
			cheque(dias(-15), "10");
		}
		clicar((AbstractButton) f("Total"));
		// Only accepted cheques are summed: 1000 + 30 × 10 = 1300, interest 40, net 1260. The 31
		// rows fill 0 to 30, row 31 is blank and the total is on row 32.
		assertEquals(Arrays.asList("    TOTAL", "", reais(1300), reais(40), reais(1260)), linha(tabela, 32));
	}

	@Test
	void autorAbreASobreDe001() throws Exception {
		clicar((AbstractButton) f("Autor"));
		Sobre sobre = janela(Sobre.class, "Sobre");
		// The about window text is expected to contain the CALCULADORA DE JUROS title.
		assertTrue(((JTextComponent) campo(sobre, "Texto")).getText().contains("::CALCULADORA DE JUROS ::"));
		sobre.dispose();
	}

	/**
	 * Highest order, because the test ends by disposing the shared window.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void inserirDesfazerInserirTotalSalvarEFechar(@TempDir File pasta) throws Exception {
		escrever((JTextComponent) f("Juros"), "2");
		clicar((AbstractButton) f("Hoje"));
		cheque(dias(45), "1000.00");
		cheque(dias(30), "200");
		// Undoes the 200 cheque just inserted, so it never reaches the total.
		clicar((AbstractButton) f("Desfazer"));
		cheque(dias(-3), "300");
		assertEquals(Arrays.asList(data(dias(45)), "45", reais(1000), reais(30), reais(970)), linha(tabela, 0));
		// Due 3 days ago: the row shows 0 days and no interest.
		assertEquals(Arrays.asList(data(dias(-3)), "0", reais(300), reais(0), reais(300)), linha(tabela, 1));
		clicar((AbstractButton) f("Total"));
		// 1000 + 300 = 1300, interest 30 + 0 = 30, net 1270.
		assertEquals(Arrays.asList("    TOTAL", "", reais(1300), reais(30), reais(1270)), linha(tabela, 3));

		File arquivo = new File(pasta, "cheques.txt");
		clicarDepois((AbstractButton) f("SalvarImpressao"));
		salvarEm(arquivo);
		List<String> linhas = Files.readAllLines(arquivo.toPath(), Charset.defaultCharset());
		assertEquals("Vencimento\tDias Juros\tValor\tJuros\tValor Líquido", linhas.get(0));
		assertEquals("    TOTAL\t\t" + reais(1300) + "\t" + reais(30) + "\t" + reais(1270), linhas.get(4));
		// The header plus the seven table rows.
		assertEquals(8, linhas.size());
		clicarDepois((AbstractButton) f("SalvarImpressao"));
		// A folder that does not exist makes the save fail with the Erro dialog.
		salvarEm(new File(pasta, "sem-pasta/cheques.txt"));
		assertEquals("Não foi possível salvar o arquivo !!", fecharErro("Erro"));

		fechar(janela);
		assertFalse(janela.isDisplayable());
	}
}

package calculadora;

import java.awt.print.PrinterException;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Imprime a tabela pela impressao de tabelas do proprio Swing: o dialogo de impressao, depois a
 * impressora escolhida nele.
 */
public class ImprimirJTable {

	public ImprimirJTable(JTable tabela) {
		try {
			tabela.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, "Não foi possível realizar a impressão !!","Erro",JOptionPane.ERROR_MESSAGE);
		}
	}
}

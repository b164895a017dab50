package calculadora;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Calendario de um mes: o nome do mes e o ano, botoes para o mes anterior e o seguinte, as
 * iniciais dos dias da semana e um botao para cada dia. O dia clicado passa a ser a data escolhida.
 */
public class JCalendar extends JPanel {
	private static final String[] MESES = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
			"Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };
	private static final String[] SEMANA = { "D", "S", "T", "Q", "Q", "S", "S" };

	/**
	 * A data escolhida. Comeca no momento em que o painel e criado; um clique num dia muda ano, mes
	 * e dia neste mesmo objeto e mantem a hora.
	 */
	Calendar calendar = new GregorianCalendar();
	private Calendar mesMostrado = new GregorianCalendar();
	private JLabel TextoMes;
	private JPanel Dias;

	public JCalendar() {
		super(new BorderLayout());
		mesMostrado.set(Calendar.DAY_OF_MONTH, 1);
		{
			JPanel Cabecalho = new JPanel(new BorderLayout());
			Cabecalho.setOpaque(false);
			add(Cabecalho, BorderLayout.NORTH);
			TextoMes = new JLabel("", SwingConstants.CENTER);
			Cabecalho.add(TextoMes, BorderLayout.CENTER);
			for (String seta : new String[] { "<", ">" }) {
				JButton Mes = new JButton(seta);
				Mes.setMargin(new Insets(0, 6, 0, 6));
				Cabecalho.add(Mes, seta.equals("<") ? BorderLayout.WEST : BorderLayout.EAST);
				Mes.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						MesActionPerformed(evt);
					}
				});
			}
		}
		{
			Dias = new JPanel(new GridLayout(7, 7));
			Dias.setOpaque(false);
			add(Dias, BorderLayout.CENTER);
		}
		mostrarMes();
	}

	/** Mostra o mes de mesMostrado: as iniciais da semana e seis semanas de dias. */
	private void mostrarMes() {
		TextoMes.setText(MESES[mesMostrado.get(Calendar.MONTH)] + " " + mesMostrado.get(Calendar.YEAR));
		Dias.removeAll();
		for (int i = 0; i < 7; i++) {
			Dias.add(new JLabel(SEMANA[i], SwingConstants.CENTER));
		}
		int vazios = mesMostrado.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int ultimo = mesMostrado.getActualMaximum(Calendar.DAY_OF_MONTH);
		boolean mesEscolhido = mesMostrado.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
				&& mesMostrado.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
		ButtonGroup grupo = new ButtonGroup();
		for (int i = 0; i < 42; i++) {
			int dia = i - vazios + 1;
			if (dia < 1 || dia > ultimo) {
				Dias.add(new JLabel());
				continue;
			}
			JToggleButton Dia = new JToggleButton(String.valueOf(dia));
			Dia.setMargin(new Insets(0, 0, 0, 0));
			Dia.setSelected(mesEscolhido && dia == calendar.get(Calendar.DAY_OF_MONTH));
			grupo.add(Dia);
			Dias.add(Dia);
			Dia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					DiaActionPerformed(evt);
				}
			});
		}
		Dias.revalidate();
		Dias.repaint();
	}

	/** "<" mostra o mes anterior, ">" o seguinte. */
	private void MesActionPerformed(ActionEvent evt) {
		mesMostrado.add(Calendar.MONTH, "<".equals(((JButton) evt.getSource()).getText()) ? -1 : 1);
		mostrarMes();
	}

	private void DiaActionPerformed(ActionEvent evt) {
		int dia = Integer.parseInt(((JToggleButton) evt.getSource()).getText());
		calendar.set(mesMostrado.get(Calendar.YEAR), mesMostrado.get(Calendar.MONTH), dia);
	}
}

/*
 * Builds a fixed-size window that discounts interest from a batch of cheques and keeps a running
 * text report. The left panel takes today's date, a monthly rate in whole percent, and each
 * cheque's due date (typed, or copied from the JCalendar) and value. Each insert checks the
 * fields, counts the days until the due date, computes the interest, appends one line to the
 * editor pane on the right and adds to three running totals. The Total button appends the sums and
 * starts a new batch. The report text can be saved to a file or sent to the default print service.
 */
package calculadora;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Holds the widgets as fields so the event handlers can read and rewrite them. It also holds the
 * batch state that the insert and total handlers share.
 */
public class Frame extends javax.swing.JFrame {
	private JLabel CamadadeCheques;
	private JMenuBar Menu;
	private JButton InserirCheque;
	private JScrollPane barraDeRolagem;
	private JLabel TextoJuros;
	private JLabel TextoInserirData;
	private JFormattedTextField Juros;
	private JFormattedTextField Vencimento;
	private JFormattedTextField ValorCheque;
	private JMenuItem Autor;
	private JMenu Sobre;
	private JButton Total;
	private JLabel PercentSymbol;
	private JMenuItem Imprimir;
	private JMenuItem SalvarImpressao;
	private JLabel TextoInserirValor;
	private JButton InserirVencimento;
	private JButton Hoje;
	private JFormattedTextField Data;
	private JLabel TextoInserirCheques;
	private JMenu MenuArquivo;
	private JEditorPane AreadeImpressao;
	private JCalendar calendario;
	private Sobre sobre;
	/**
	 * The rate read at each insert, as a whole number of percent per month.
	 */
	private Integer juros;
	private Integer data;
	/**
	 * The value of the cheque being inserted, kept between the parse and the interest calculation.
	 */
	private float valor;
	/**
	 * True until the first cheque of a batch is inserted; while it is true, the next insert
	 * replaces the pane's text with a fresh header. The Total button sets it back to true.
	 */
	private boolean primeiro=true;
	/**
	 * These running sums for the current batch grow on each insert and are cleared after Total
	 * prints them.
	 */
	private float totalValor=0;
	private float totalJuros=0;
	private float totalValorLiq=0;
	/**
	 * Set only by the Hoje button.
	 */
	private Calendar hoje;
	/**
	 * After an insert from the calendar this can be the JCalendar's own Calendar object, which is
	 * why the insert handler replaces it before parsing.
	 */
	Calendar tempoVencimento = new GregorianCalendar();
	Calendar tempoHoje 	 	 = new GregorianCalendar(); //A data de hoje é inicializada como o dia de hoje (SISTEMA)
/**
* Aqui inicia a execução do programa (Janela).
*/

	public static void main(String[] args) {
		// Builds and shows the window on the Swing event thread, as Swing components require.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Frame inst = new Frame();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
				inst.setTitle("Calculadora de Juros");
				inst.setSize(800, 517);	
			}
		});
	}
	
	public Frame() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Closing disposes only this window; it does not call System.exit.
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setPreferredSize(new java.awt.Dimension(800, 517));
			this.setResizable(false);
			{
				Menu = new JMenuBar();
				setJMenuBar(Menu);
				Menu.setBorder(new SoftBevelBorder(BevelBorder.RAISED, null, null, null, null));
				{
					MenuArquivo = new JMenu();
					Menu.add(MenuArquivo);
					MenuArquivo.setText("Arquivo");
					{
						// getResource looks the image up beside this class on the classpath.
						ImageIcon img=new ImageIcon(getClass().getResource("saveas.gif")); // Insere um icone a coluna de impressoes
						SalvarImpressao = new JMenuItem(img);
						MenuArquivo.add(SalvarImpressao);
						SalvarImpressao.setText("  Salvar como...");
						SalvarImpressao.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								SalvarImpressaoActionPerformed(evt);
							}
						});
					}
					{
						ImageIcon img1=new ImageIcon(getClass().getResource("icon-imprimir copy.gif")); // Insere um icone a coluna de impressoes
						Imprimir = new JMenuItem(img1);
						MenuArquivo.add(Imprimir);
						Imprimir.setText("  Imprimir");
						Imprimir.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								ImprimirActionPerformed(evt);
							}
						});
					}
				}
				{
					Sobre = new JMenu();
					Menu.add(Sobre);
					Sobre.setText("Sobre");
					{
						Autor = new JMenuItem();
						Sobre.add(Autor);
						Autor.setText("Autor...");
						Autor.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								AutorActionPerformed(evt);
							}
						});
					}
				}
			}
			{
				CamadadeCheques = new JLabel();
				// The label serves as a container with no layout manager, so each child is placed
				// only by its setBounds call.
				getContentPane().add(CamadadeCheques, BorderLayout.WEST);
				CamadadeCheques.setPreferredSize(new java.awt.Dimension(351, 435));
				CamadadeCheques.setBorder(BorderFactory.createTitledBorder("Cheques"));
				{
					// Holds today's date as text, typed by hand or filled by the Hoje button, and
					// read again at each insert.
					Data = new JFormattedTextField();
					CamadadeCheques.add(Data);
					Data.setBounds(153, 20, 89, 20);
				}
				{
					ValorCheque = new JFormattedTextField();
					CamadadeCheques.add(ValorCheque);
					ValorCheque.setBounds(17, 372, 136, 24);
					ValorCheque.setBorder(BorderFactory.createTitledBorder(""));
				}
				{
					InserirCheque = new JButton();
					CamadadeCheques.add(InserirCheque);
					InserirCheque.setText("Inserir Cheque");
					InserirCheque.setBounds(165, 374, 147, 22);
					InserirCheque.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
					InserirCheque.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							InserirChequeActionPerformed(evt);
						}
						});
				}
				{
					// Holds the due date as text, typed or filled from the calendar by the button
					// beside it.
					Vencimento = new JFormattedTextField();
					CamadadeCheques.add(Vencimento);
					Vencimento.setBounds(17, 99, 103, 21);
				}
				{
					Juros = new JFormattedTextField();
					CamadadeCheques.add(Juros);
					Juros.setBounds(213, 47, 29, 19);
				}
				{
					TextoInserirData = new JLabel();
					CamadadeCheques.add(TextoInserirData);
					TextoInserirData.setText("Insira a data de Hoje:");
					TextoInserirData.setBounds(12, 19, 141, 21);
				}
				{
					TextoJuros = new JLabel();
					CamadadeCheques.add(TextoJuros);
					TextoJuros.setText("Porcentagem de juros/m\u00EAs:");
					TextoJuros.setBounds(12, 46, 183, 20);
				}
				{
					TextoInserirCheques = new JLabel();
					CamadadeCheques.add(TextoInserirCheques);
					TextoInserirCheques.setText("Insira os cheques informando data e valor abaixo:");
					TextoInserirCheques.setBounds(12, 72, 280, 21);
				}
				{
					calendario = new JCalendar();
					CamadadeCheques.add(calendario);
					calendario.setBounds(12, 131, 300, 204);
					calendario.setBorder(BorderFactory.createTitledBorder("Calend\u00E1rio"));
				}
				{
					Hoje = new JButton();
					CamadadeCheques.add(Hoje);
					Hoje.setText("Hoje");
					Hoje.setBounds(242, 20, 70, 20);
					Hoje.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							HojeActionPerformed(evt);
						}
					});
				}
				{
					InserirVencimento = new JButton();
					CamadadeCheques.add(InserirVencimento);
					InserirVencimento.setText("Inserir do calendario");
					InserirVencimento.setBounds(132, 99, 160, 21);
					InserirVencimento.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							InserirVencimentoActionPerformed(evt);
						}
					});
				}
				{
					TextoInserirValor = new JLabel();
					CamadadeCheques.add(TextoInserirValor);
					TextoInserirValor.setText("Insira o valor do cheque abaixo:");
					TextoInserirValor.setBounds(17, 347, 281, 19);
				}
				{
					PercentSymbol = new JLabel();
					CamadadeCheques.add(PercentSymbol);
					PercentSymbol.setText("%");
					PercentSymbol.setBounds(250, 47, 35, 19);
				}
				{
					Total = new JButton();
					CamadadeCheques.add(Total);
					Total.setText("Total de Cheques");
					Total.setBounds(165, 402, 147, 23);
					Total.setBorder(new LineBorder(new java.awt.Color(0,0,0), 1, false));
					Total.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
					Total.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							TotalActionPerformed(evt);
						}
					});
				}
			}
			{
				// The scroll pane is made before the editor exists; the editor goes into the
				// viewport below through setViewportView.
				barraDeRolagem = new JScrollPane(AreadeImpressao);
				getContentPane().add(barraDeRolagem, BorderLayout.EAST);
				barraDeRolagem.setPreferredSize(new java.awt.Dimension(413, 435));
				{
					AreadeImpressao = new JEditorPane();
					barraDeRolagem.setViewportView(AreadeImpressao);
					AreadeImpressao.setText("");
					AreadeImpressao.setFont(new java.awt.Font("MS Sans Serif",Font.PLAIN,12));
					AreadeImpressao.setPreferredSize(new java.awt.Dimension(409, 432));
					AreadeImpressao.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createTitledBorder("Impressao"), 
						BorderFactory.createBevelBorder(BevelBorder.LOWERED)));
					AreadeImpressao.setSize(420, 432);
				}
			}
			// pack sizes the window from the preferred sizes, then setSize forces the fixed 800 by
			// 517 window.
			pack();
			this.setSize(800, 517);
		} catch (Exception e) {
			    e.printStackTrace();
		}
	}
	
	
/**
* Inicio do tratamento de erro do campo juros.
*	------------------------------------------------------------------	
*	Verifica se o Juros contem caracteres diferentes de numeros
*	emitindo uma msg de erro caso detecte caracteres diferentes.
*	Também a msg de erro caso o campo juros esteja vazio.
*	------------------------------------------------------------------	
*
*/
		private void InserirChequeActionPerformed(ActionEvent evt) {
			// Each check here shows a dialog and ends the handler. The field texts are read again
			// at each step below.
			if(Juros.getText().length()==0){
				JOptionPane.showMessageDialog(null, "O campo de juros esta vazio", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);	
				return;
			}
				// Every character must be a digit, so signs, spaces and decimal points are
				// rejected; an empty field never reaches this loop.
				for(int i=0;i<Juros.getText().toString().length();i++){	
					char caux = 0;
					caux = Juros.getText().toString().charAt(i);
					if(!(Character.isDigit(caux))){
						JOptionPane.showMessageDialog(null, "O campo de juros contém caracteres inválidos", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);	
						return;
					}	
				}
			// Only emptiness is checked here; the date format is checked later, when the text is
			// parsed.
			if(Data.getText().length()==0){
				JOptionPane.showMessageDialog(null, "O campo de Data está vazio", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);	
				return;
			}		
			if(Vencimento.getText().length()==0){
				JOptionPane.showMessageDialog(null, "O campo de data de vencimento está vazio", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);	
				return;
			}
/**
* Fim do tratamento de erro do campo juros.
*/	
				for(int i=0;i<Juros.getText().toString().length();i++){		
					char caux=0;
					caux = Juros.getText().toString().charAt(i);
					if(!(Character.isDigit(caux))){
						JOptionPane.showMessageDialog(null, "O campo de juros contém caracteres inválidos", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
					}
				}
				// The checks above let through only a whole number of digits, which parseInt
				// accepts.
				this.juros = Integer.parseInt(Juros.getText());
			
/**
* Inicio do tratamento de erro do campo valor.
*	------------------------------------------------------------------		
* 	Verifica se o vamor do cheque contém outros caracteres,
*	diferente de digitos e pontos(.) emitindo uma msg de erro.
*	Alerta o usuário caso o campo do valor do cheque esteja vazio
*	e caso use a virgula ao invez do ponto(.)
* 	------------------------------------------------------------------		
*/
				if(ValorCheque.getText().length()==0){
					JOptionPane.showMessageDialog(null, "O campo de valor do cheque esta vazio", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// The comma check runs first so that a comma gets its own message instead of the
				// general one.
				for(int i=0;i<ValorCheque.getText().toString().length();i++){
					char caux=ValorCheque.getText().toString().charAt(i);
					if(caux==','){
						JOptionPane.showMessageDialog(null,"Utilize ponto (.) ao inves de virgula (,) no campo valor", "Calculadora de Juros",JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				// Allows only digits and points, since any comma has already ended the handler
				// above.
				for(int i=0;i<ValorCheque.getText().toString().length();i++){
					char caux=ValorCheque.getText().toString().charAt(i);
					if(!(Character.isDigit(caux) || caux=='.' || caux==',')){
						JOptionPane.showMessageDialog(null, "O campo de valor contém caracteres inválidos", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);	
						return;
					}
				}
/**
* Fim do tratamento de erro do campo valor.
*/
				this.valor = Float.parseFloat(ValorCheque.getText());
				// All four fields were already checked as non-empty, so this block runs whenever
				// the handler gets this far.
				if(ValorCheque.getText().toString().length()!=0 && Data.getText().toString().length()!=0 && Juros.getText().toString().length()!=0 && Vencimento.getText().toString().length()!=0){
					int dias; // dias é o numero de dias completos do vencimento
					// The count runs from the date in Data to the date in Vencimento, typed or
					// inserted. A due date already past counts as zero days.
					try {
						// Both dates use day/month/year without zero padding, the same form the
						// Hoje and calendar buttons write, and each parses to midnight of that
						// day.
						tempoHoje.setTime(new SimpleDateFormat("d/M/yyyy").parse(Data.getText()));
						// A new object is needed because tempoVencimento may be the JCalendar's
						// own Calendar; calling setTime on that object would move the calendar
						// widget's date.
						tempoVencimento = new GregorianCalendar();
						tempoVencimento.setTime(new SimpleDateFormat("d/M/yyyy").parse(Vencimento.getText()));
					} catch (ParseException e) {
						JOptionPane.showMessageDialog(null, "Utilize datas no formato dia/mês/ano", "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
						return;
					}
					dias = diferencaEmDias(tempoHoje, tempoVencimento) ;
					if(dias < 0) dias = 0;
					if(primeiro){						// caso seja a primeira vez que inseriu um cheque, deve imprimir
						// setText replaces the whole pane, so the previous batch and its totals
						// disappear when the first cheque of a new batch goes in.
						AreadeImpressao.setText("\n\n\n"+ "\tData de Hoje : "+Data.getText()+"\n\t"+"Taxa de Juros "+Juros.getText()+" % ao mês"+"\n\n Os valores dos Cheques e os valores líquidos são: \n\n"+">>VENCIMENTO - DIAS JUROS  - VALOR - JUROS - VALOR LIQ" );
						primeiro=false;
					}	
					
					// Simple interest spread over a 30-day month: valor × juros% × dias / 30. For
					// 45 days at 2% on 1000: 45×2 = 90, /30 = 3, ×1000 = 3000, /100 = 30, which
					// leaves a net value of 970.
					float totaljuros=0;
					totaljuros= (float) dias*this.juros;
					totaljuros=totaljuros/30;
					totaljuros=this.valor*totaljuros;
					totaljuros=totaljuros/100;
					float valorliq = this.valor-totaljuros;

					// Shows two decimals, rounding half-even, which is the DecimalFormat default.
					DecimalFormat vl = new DecimalFormat( "0.00" );
					
					totalValor += this.valor;
					totalValorLiq += valorliq;
					totalJuros += totaljuros;
					// Each cheque adds one line with its due date, days, value, interest and net
					// value.
					AreadeImpressao.setText(AreadeImpressao.getText()+"\n\n"+
										">>  "		+Vencimento.getText()+
										"   -   "	+dias+" dias"+
										"   -   R$ "+vl.format(this.valor)+
										"   -   R$ "+vl.format(totaljuros)+
										"   -   R$ "+vl.format(valorliq));
				}
				// Locks the rate after an insert so every cheque in a batch uses the same rate;
				// the Total button unlocks it.
				Juros.setEditable(false);
		}
		
		
		private void HojeActionPerformed(ActionEvent evt) { // Botão da data de hoje (Sistema).
																// Insere a data de hoje no bloco "Insira os cheques"
			hoje = new GregorianCalendar();
			
			// Calendar months count from 0, hence the +1; the date is written unpadded, in the
			// d/M/yyyy form that the insert handler parses.
			int mes = hoje.get(Calendar.MONTH) + 1;
			int ano = hoje.get(Calendar.YEAR);	
			int dia = hoje.get(Calendar.DATE);
			Data.setText(dia+"/"+mes+"/"+ano);
		}
		
		
		
		private void InserirVencimentoActionPerformed(ActionEvent evt) { // Insere a data do calendario no campo de vencimento
				
			// Reads the date currently held by the calendar widget's Calendar, with the same month
			// +1.
			int mes = calendario.calendar.get(Calendar.MONTH)+ 1;
			int ano = calendario.calendar.get(Calendar.YEAR);	
			int dia = calendario.calendar.get(Calendar.DATE);
			// The insert reads the due date back from the text in Vencimento.
			tempoVencimento = calendario.calendar;
			Vencimento.setText(dia+"/"+mes+"/"+ano);	
		}
		
		public static int diferencaEmDias(Calendar c1, Calendar c2) { // Método para calcular a diferença em dias de tempo
		    long m1 = c1.getTimeInMillis();    
		    long m2 = c2.getTimeInMillis();
		    // Divides the millisecond gap by 86,400,000, the length of a 24-hour day. Integer
		    // division truncates toward zero, so a 36-hour gap gives 1 and a gap of minus 36 hours
		    // gives -1.
		    return(int)((m2 - m1) / (24 * 60 * 60 * 1000));
		}
		
	
		private void SalvarImpressaoActionPerformed(ActionEvent evt) { // Salvar o conteudo do AreadeImpressao.
			JFileChooser fc = new JFileChooser();
			// Stops unless the user approves a file in the dialog.
			int retVal = fc.showSaveDialog(this);
			if (retVal != JFileChooser.APPROVE_OPTION)
				return;
			
			File arquivo = fc.getSelectedFile();
			if (arquivo == null) return;
			{
			    FileWriter writer = null;
			    try
			    {
			    	String SalvarTexto;
			    	SalvarTexto = AreadeImpressao.getText(); //pega o conteudo da AreadeImpressao para salvar
			        // FileWriter replaces any existing content of the chosen file and writes with
			        // the platform's default charset.
			        writer = new FileWriter(arquivo);
			        writer.write(SalvarTexto); 
			    }
			    catch (IOException ex) {
			    	JOptionPane.showMessageDialog(null, "Não foi possível salvar o arquivo !!", "Erro", JOptionPane.ERROR_MESSAGE);
			    }
			    finally
			    {
			        // Closing flushes the text to the file and is tried even after a write error;
			        // a failure while closing is ignored.
			        if (writer != null)
			            try { writer.close(); } catch (IOException ex) { }
			    }
			}	
		}
		
		private void ImprimirActionPerformed(ActionEvent evt) { // Imprimir o conteudo do campo do AreadeImpressao
																// na impressora padrao
			String textoimp = AreadeImpressao.getText();
			try {				
					// getBytes converts the report with the platform's default charset.
					InputStream prin=new ByteArrayInputStream (textoimp.getBytes());
					// AUTOSENSE leaves it to the print service to detect the data format.
					DocFlavor docFlavor = DocFlavor.INPUT_STREAM.AUTOSENSE; //Tipo de arquivo (resolve sozinho pelo AutoSense)
					Doc documentoTexto = new SimpleDoc ( prin, docFlavor, null );
					// lookupDefaultPrintService returns null when no default printer is set. Any
					// exception other than PrintException ends in the outer catch, which shows the
					// same error.
					PrintService impressora = PrintServiceLookup.lookupDefaultPrintService();
					
					PrintRequestAttributeSet printerAttributes = new HashPrintRequestAttributeSet();
					printerAttributes.add(new javax.print.attribute.standard.JobName("Impressao",null));
					printerAttributes.add(OrientationRequested.PORTRAIT);
					printerAttributes.add(MediaSizeName.ISO_A4);
					DocPrintJob printJob = impressora.createPrintJob();
					try {
						// A PrintException here shows its own dialog and still lets the stream be
						// closed below.
						printJob.print( documentoTexto, printerAttributes );
					} catch (PrintException e) {
						JOptionPane.showMessageDialog(null, "Não foi possível realizar a impressão !!","Erro",JOptionPane.ERROR_MESSAGE);
					}
					prin.close();
			}catch (Exception erro) {
				JOptionPane.showMessageDialog(null, "Não foi possível realizar a impressão !!","Erro",JOptionPane.ERROR_MESSAGE);
			}
		}
		
		private void TotalActionPerformed(ActionEvent evt) {
			// Logs each click to standard output.
			System.out.println("Total.actionPerformed, event="+evt);
			DecimalFormat vl = new DecimalFormat( "0.00" );
			// Appends the sums under the current report without clearing it; the report is cleared
			// on the next insert because primeiro is set back to true below.
			AreadeImpressao.setText(AreadeImpressao.getText()+"\n\n"+
					"  VALOR TOTAL:   R$ "+vl.format(totalValor)+"\n"+
					"  JUROS TOTAL:   R$ "+vl.format(totalJuros)+"\n"+	
					"  VALOR LIQUIDO TOTAL:   R$ "+vl.format(totalValorLiq)	);
			primeiro=true;
			totalValor=0;
			totalJuros=0;
			totalValorLiq=0;
			Juros.setEditable(true);
		}
		
		private void AutorActionPerformed(ActionEvent evt) {
			// Each click opens a new Sobre window instead of reusing an earlier one; the field
			// keeps only the latest.
			sobre = new Sobre();
			sobre.setTitle("Sobre");
			sobre.setLocationRelativeTo(null); // manda para o centro da tela
			sobre.setVisible(true);
		}
}

/*
 * Swing window for a cheque-discount calculator: the user sets today's date and a whole-number
 * monthly interest percentage, then inserts cheques one by one with a due date and a value, and
 * each cheque becomes a table row with days, interest and net value. The amounts per cheque are
 * kept as floats in three parallel arrays indexed by count, while the table holds only formatted
 * text. The first insert of a batch clears the table and locks the date and rate fields. The Total
 * button sums the arrays into summary rows, resets the arrays and counters and unlocks the fields,
 * so the next insert starts a new batch. The table can also be saved as tab-separated text,
 * printed, or trimmed by undo.
 */
package calculadora;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Holds both the widgets and the batch state; the constructor runs inside invokeLater and every
 * handler is an action listener, so all of this state is touched on the Swing event thread.
 */
public class Frame extends javax.swing.JFrame {
	private JLabel CamadadeCheques;
	private JMenuBar Menu;
	private JButton InserirCheque;
	private JLabel TextoJuros;
	private JLabel TextoInserirData;
	private JFormattedTextField Juros;
	private JFormattedTextField Vencimento;
	private JFormattedTextField ValorCheque;
	private JTable TabeladeImpressao;
	private JScrollPane jScrollTable;
	private JPanel TablePanel;
	private JEditorPane AreadeImpressao;
	private JButton Desfazer;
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
	private JCalendar calendario;
	private Sobre sobre;

	private JLabel hintBar;
	private MouseOverHintManager hintManager;
	/**
	 * Monthly rate parsed from the Juros field on each insert; only digits pass validation, so it
	 * is a non-negative whole percent.
	 */
	private Integer juros;

	 
	//Cria Splash-Screen------------------
      static void renderSplashFrame(Graphics2D g, int frame)
      {
            // The Clear composite erases the 200x40 area to transparent so the earlier text is
            // gone; setPaintMode then restores normal painting before the text is drawn with its
            // baseline at y=150 inside that area.
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(120,140,200,40);
            g.setPaintMode();
            g.setColor(Color.BLACK);
            g.drawString("Carregando aplicativo...", 120, 150);
      }
      //-------------------------------------------------
      
      
      private float totaljuros[]= new float[30];
      private float valor[] = new float[30];
      private float valorliq[] = new float[30];
      /**
       * True when the next inserted cheque opens a new batch; the first insert sets it false and
       * Total sets it back to true.
       */
      private  boolean primeiro= true ;
      /**
       * Running sums used only inside TotalActionPerformed and set back to zero at its end.
       */
      private float totalValor = 0;
      private float totalJuros = 0;
      private float totalValorLiq = 0;
      /**
       * Number of cheques in the current batch; between the first insert and Total it equals the
       * number of table rows, because insert adds a row and undo removes one together with count.
       */
      private int count =0;
      /**
       * Set only by the Hoje button to read the current date.
       */
      private Calendar hoje;
      /**
       * Both are parsed from the Data and Vencimento texts on each insert; InserirVencimento may
       * point tempoVencimento at the calendar widget's own object.
       */
      Calendar tempoVencimento =new GregorianCalendar();
 	 	Calendar tempoHoje= new GregorianCalendar();
       
      
	/**
	 * Builds and shows the window on the event thread; the size set here is applied last, after
	 * the pack and setSize in initGUI, so the window opens at 784x530.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Frame inst = new Frame();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
				inst.setTitle("Calculadora de Juros");
				inst.setSize(784, 530);
				
			}
		});
	}
	

	//Mostra Splash-Screen enquanto carrega aplicativo-------------
      public Frame()
      {
            // getSplashScreen returns null when the program starts without a splash image, and the
            // GUI is then built at once.
            SplashScreen splash = SplashScreen.getSplashScreen();
            if (splash == null) 
            {
                  System.out.println("SplashScreen.getSplashScreen() returned null");
                  initGUI();
                  return;
            }
            Graphics2D g = splash.createGraphics();
            if (g == null) 
            {
                  System.out.println("g is null");
                  initGUI();
                  return;
            }
            // 100 frames with a 30 ms pause each keep the splash up for about three seconds before
            // it is closed.
            for(int i=0; i<100; i++) 
            {
                  renderSplashFrame(g, i);
                  splash.update();
                  try 
                  {
                        Thread.sleep(30);
                  }
                  catch(InterruptedException e) 
                  {            
                  }
            }
            // The splash is closed before the frame is shown and brought to the front; initGUI
            // then fills a frame that is already visible.
            splash.close();
            setVisible(true);
            toFront();
            initGUI();
      //-------------------------------------------------
	}	

	
	/**
	 * Lays out the menu, the left input panel, the result table and the hint bar; an exception
	 * while building is printed, and the window keeps whatever was built up to that point.
	 */
	private void initGUI() {
			try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				this.setPreferredSize(new Dimension(767, 530));
				this.setResizable(false);
				getContentPane().setBackground(new java.awt.Color(192,192,192));
			}
			{
				Menu = new JMenuBar();
				setJMenuBar(Menu);
				Menu.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				Menu.setBackground(new java.awt.Color(192,192,192));
				{
					MenuArquivo = new JMenu();
					Menu.add(MenuArquivo);
					MenuArquivo.setText("Arquivo ");
					MenuArquivo.setForeground(new java.awt.Color(0,0,0));
					MenuArquivo.setFont(new java.awt.Font("Tahoma",Font.PLAIN,12));
					{
						
						// getResource looks for the icon next to this class, in its package.
						ImageIcon img= new ImageIcon(getClass().getResource("saveas.gif"));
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
						ImageIcon img1= new ImageIcon(getClass().getResource("icon-imprimir copy.gif"));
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
					Sobre.setText(" Sobre");
					Sobre.setForeground(new java.awt.Color(0,0,0));
					Sobre.setFont(new java.awt.Font("Tahoma",Font.PLAIN,12));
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
				// The JLabel serves as a container; its children are placed by setBounds at fixed
				// pixel positions, not by a layout manager.
				getContentPane().add(CamadadeCheques, BorderLayout.WEST);
				CamadadeCheques.setPreferredSize(new java.awt.Dimension(351, 474));
				CamadadeCheques.setBorder(BorderFactory.createTitledBorder("Cheques"));
				{
					Data = new JFormattedTextField();
					CamadadeCheques.add(Data);
					Data.setBounds(153, 20, 89, 20);
				}
				{
					ValorCheque = new JFormattedTextField();
					CamadadeCheques.add(ValorCheque);
					ValorCheque.setBounds(17, 372, 101, 24);
					ValorCheque.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
					
				}
				{
					InserirCheque = new JButton();
					CamadadeCheques.add(InserirCheque);
					InserirCheque.setText("Inserir Cheque");
					InserirCheque.setBounds(124, 374, 99, 22);
					InserirCheque.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
					InserirCheque.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							InserirChequeActionPerformed(evt);
						}
					});
				}
				{
					Vencimento = new JFormattedTextField();
					CamadadeCheques.add(Vencimento);
					Vencimento.setBounds(17, 314, 101, 21);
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
					 TextoInserirData.setForeground(new java.awt.Color(0,0,255));
					
				}
				{
					
					TextoJuros = new JLabel();
					CamadadeCheques.add(TextoJuros);
					TextoJuros.setText("Porcentagem de juros/m\u00eas:");
					TextoJuros.setBounds(12, 46, 183, 20);
					TextoJuros.setForeground(new java.awt.Color(0,0,255));
					
				}
				{
					
					TextoInserirCheques = new JLabel();
					CamadadeCheques.add(TextoInserirCheques);
					TextoInserirCheques.setText("Insira os cheques informando o vencimento abaixo:");
					TextoInserirCheques.setBounds(12, 290, 321, 23);
					TextoInserirCheques.setForeground(new java.awt.Color(0,0,255));
				}
				{
					
					// InserirVencimento reads the calendar field of this widget to fill in the due
					// date.
					calendario= new JCalendar();
					CamadadeCheques.add(calendario );
					calendario.setBounds(12, 72, 306, 206);
					calendario.setBorder(BorderFactory.createTitledBorder("Calendário"));
					calendario.setBackground(new  java.awt.Color(181,181,181));
					
					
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
					InserirVencimento.setBounds(132, 313, 153, 23);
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
					TextoInserirValor.setForeground(new java.awt.Color(0,0,255));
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
					Total.setBounds(138, 402, 140, 24);
					Total.setBorder(new LineBorder(new java.awt.Color(0,0,0), 1, false));
					Total.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
					Total.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							TotalActionPerformed(evt);
						}
					});
				}
				{
					Desfazer = new JButton();
					CamadadeCheques.add(Desfazer);
					Desfazer.setText("Desfazer");
					Desfazer.setBounds(229, 374, 105, 22);
					Desfazer.setBorder(BorderFactory
							.createEtchedBorder(EtchedBorder.LOWERED));
					Desfazer.setForeground(new java.awt.Color(128, 64, 64));
					Desfazer.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							DesfazerActionPerformed(evt);
						}
					});
				}
			}
			
			{
				TablePanel = new JPanel();
				TablePanel.setLayout(new GridLayout(1, 0));
				getContentPane().add(TablePanel, BorderLayout.CENTER);
				TablePanel.setPreferredSize(new java.awt.Dimension(377, 421));
				{
					jScrollTable = new JScrollPane();
					TablePanel.add(jScrollTable);
					jScrollTable.setBackground(new java.awt.Color(192,192,192));
					jScrollTable.setPreferredSize(new java.awt.Dimension(398, 421));
					jScrollTable.setBorder(BorderFactory.createTitledBorder("Área de Impressão"));
					{
						// The five columns match the five cells that each insert adds; the model
						// starts empty, and every handler that adds or removes rows casts it back
						// to DefaultTableModel.
						TableModel TabeladeImpressaoModel = 
								new DefaultTableModel(
										new Object[][] { },
										new String[] { "Vencimento", "Dias Juros", "Valor", "Juros", "Valor Líquido"});
						TabeladeImpressao = new JTable();
						jScrollTable.setViewportView(TabeladeImpressao);
						TabeladeImpressao.setModel(TabeladeImpressaoModel);
					}
				}
			}
			
			hintBar = new JLabel(" ");
			getContentPane().add(hintBar , BorderLayout.SOUTH );
			hintBar.setPreferredSize(new Dimension(761, 23));
			hintBar.setVisible(true);
   
			// Each addHintFor pairs a component with its hint text for a manager built on hintBar;
			// enableHints is called once, after every pair is registered.
			MouseOverHintManager hintManager = new MouseOverHintManager(hintBar);
   
			hintBar.setBorder(BorderFactory.createLoweredBevelBorder());
			hintManager.addHintFor(CamadadeCheques , " ");
			hintManager.addHintFor(this , " ");
			hintManager.addHintFor(hintBar , "Barra de dicas");
			hintManager.addHintFor(Imprimir ,"Imprime resultado");
			hintManager.addHintFor(calendario ,"Calendario" );
			hintManager.addHintFor(Vencimento ,"inserir o vencimento do cheque" );
			hintManager.addHintFor(Juros ,"Insira a porcentagem de juros" );
			hintManager.addHintFor(Data , "Insira a data de hoje");
			hintManager.addHintFor(Hoje ,"Inserir automaticamente a data de hoje");
			hintManager.addHintFor(InserirVencimento , "Inserir data a partir do calendario");
			hintManager.addHintFor(ValorCheque , "Insira o valor do cheque");
			hintManager.addHintFor(Total , "Imprime o resultado final do valor total dos cheques");
			hintManager.addHintFor(Desfazer , "Remove os cheques selecionados na tabela");
			hintManager.addHintFor(InserirCheque , "Inserir cheque");
			hintManager.addHintFor(MenuArquivo , "Ações com a impressao do resultado");
			hintManager.addHintFor(Sobre , "Informação do software");
			hintManager.addHintFor(TablePanel ,"Tabela de impressao do resultado");
			hintManager.enableHints(this);
   
   
			// pack sizes the frame to its preferred sizes, then setSize replaces that with a fixed
			// 767x577.
			pack();
			this.setSize(767, 577);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Validates the inputs, computes one cheque's interest and net value, stores them at index
	 * count and appends a table row.
	 */
	private void InserirChequeActionPerformed(ActionEvent evt) {
	
		// At the start of a batch every existing row is removed, a previous summary included,
		// going from the highest index down so lower indices stay valid; this runs even if the
		// input below is then rejected.
		if (primeiro==true){
			
			TabeladeImpressao.selectAll();           //seleciona todas as linhas
			int [] selectedRows=TabeladeImpressao.getSelectedRows();
			DefaultTableModel dtm= (DefaultTableModel) TabeladeImpressao.getModel();
			for (int i=selectedRows.length -1;i>=0; --i){      // remoção das linhas selecionadas
				dtm.removeRow(selectedRows[i]);
			}
			primeiro=false;

		}
		if(Juros.getText().length() == 0){                //Juros
			JOptionPane.showMessageDialog(null, "O campo de juros esta vazio" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(Data.getText().length() == 0){                //Data
			JOptionPane.showMessageDialog(null, "O campo de Data está vazio" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(Vencimento.getText().length() == 0){                //Vencimento
			JOptionPane.showMessageDialog(null, "O campo de data de vencimento está vazio" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Only digits are accepted, so the rate is a non-negative whole percent; a rate such as
		// 1.5 is rejected.
		for (int i=0; i < Juros.getText().toString().length(); i++ ){  //Incovenientes na entrada
			if (!Character.isDigit (Juros.getText().toString().charAt(i))){
				JOptionPane.showMessageDialog(null, "O campo de juros contém caracteres inválidos" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
			}

		}
		juros=Integer.parseInt(Juros.getText());
		if(ValorCheque.getText().length()==0){                                         //valor
			JOptionPane.showMessageDialog(null, "O campo de valor do cheque esta vazio" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// A comma gets its own message here, so the next loop sees only digits and dots.
		for (int i=0; i<ValorCheque.getText().toString().length(); i++){
			if (ValorCheque.getText().toString().charAt(i)== ',' ){
				JOptionPane.showMessageDialog(null, "Utilize ponto (.) ao inves de virgula (,) no campo valor" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
				}
		}
		for (int i=0; i< ValorCheque.getText().toString().length(); i++ ){
			if ((!Character.isDigit (ValorCheque.getText().toString().charAt(i)))&&ValorCheque.getText().toString().charAt(i)!= '.' &&ValorCheque.getText().toString().charAt(i)!=','){
				JOptionPane.showMessageDialog(null, "O campo de valor contém caracteres inválidos" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// Arrays that are full are doubled, so a batch can hold any number of cheques.
		if (count == valor.length) {
			// Example: at count 30 the three arrays grow to 60 entries and keep their first 30.
			totaljuros = Arrays.copyOf(totaljuros, count * 2);
			valor = Arrays.copyOf(valor, count * 2);
			valorliq = Arrays.copyOf(valorliq, count * 2);
		}
		// The value is stored before the dates are parsed; if parsing fails, the handler returns
		// without advancing count, so the next insert overwrites this slot.
		valor[count] = Float.parseFloat(ValorCheque.getText());

		
		if (ValorCheque.getText().toString().length()!= 0 && Data.getText().toString().length()!= 0 && Juros.getText().toString().length()!= 0 && Vencimento.getText().toString().length()!= 0 ){ //Tudo correto
			// Days are counted between the dates in Data and Vencimento, typed or inserted.
			try {
				// The pattern d/M/yyyy matches the unpadded text written by Hoje and
				// InserirVencimento and also accepts zero-padded days and months.
				tempoHoje.setTime(new SimpleDateFormat("d/M/yyyy").parse(Data.getText()));
				// A new calendar is made before setTime because InserirVencimento may have made
				// tempoVencimento refer to the calendar widget's own object, which setTime would
				// otherwise change.
				tempoVencimento = new GregorianCalendar();
				tempoVencimento.setTime(new SimpleDateFormat("d/M/yyyy").parse(Vencimento.getText()));
			} catch (ParseException e) {
				JOptionPane.showMessageDialog(null, "Utilize datas no formato dia/mês/ano" , "Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
			}
			int dias = diferencaEmDias(tempoHoje, tempoVencimento);
			// A due date on or before today earns no interest.
			if (dias < 0){
				dias =0;
			}
			// The monthly rate is prorated over a 30-day month and then applied as a percent; the
			// float cast avoids integer division. Example: 45 days at 3% gives 45*3/30 = 4.5%, and
			// on a value of 200 that is 9.00 interest and 191.00 net.
			totaljuros[count] = (float)dias*juros/30;
			totaljuros[count] = (valor[count]*totaljuros[count])/100;
			valorliq [count]= valor[count]- totaljuros [count];

			// The table shows values with two decimals, while the arrays keep the unrounded floats
			// that Total sums.
			DecimalFormat vl= new DecimalFormat("0.00");

			DefaultTableModel dtm= (DefaultTableModel) TabeladeImpressao.getModel();
			dtm.addRow(new Object[] {Vencimento.getText(), dias, vl.format(valor[count]), vl.format(totaljuros[count]), vl.format(valorliq[count])});
		}
		// count advances only with a row, since an empty field ends the handler above.
		count++;
		// Rate and date are locked after the first accepted cheque, so the whole batch uses the
		// same ones until Total unlocks them.
		Juros.setEditable(false);
		Data.setEditable(false);


	}

	/**
	 * Fills Data with the current date as d/M/yyyy without zero padding; MONTH is zero-based,
	 * hence the +1.
	 */
	private void HojeActionPerformed(ActionEvent evt) {
		hoje = new GregorianCalendar();
		int mes= hoje.get(Calendar.MONTH)+1;
		int ano = hoje.get(Calendar.YEAR);
		int dia = hoje.get(Calendar.DAY_OF_MONTH);
		Data.setText(""+dia+"/"+ mes+ "/"+ ano);
	}

	/**
	 * Copies the date picked in the calendar widget into Vencimento in the same d/M/yyyy form.
	 */
	private void InserirVencimentoActionPerformed(ActionEvent evt) {
		int mes = calendario.calendar.get(Calendar.MONTH)+1;
		int ano = calendario.calendar.get(Calendar.YEAR);
		int dia = calendario.calendar.get(Calendar.DAY_OF_MONTH);

		// The insert reads the due date back from the text in Vencimento.
		tempoVencimento=calendario.calendar;
		Vencimento.setText(""+dia+"/"+ mes+ "/"+ ano);
	}
    
	//Método para Verificar a diferença em Dias Entre Datas
  	public static int diferencaEmDias(Calendar inicio, Calendar fim){
  		// Whole days between two instants: the millisecond gap is divided by 86400000
  		// (24*60*60*1000) and truncated toward zero, so a due date 14 days later gives 14, a gap
  		// under a day gives 0, and an earlier due date gives a negative count that the caller
  		// clamps to zero.
  		long inicioMillis= inicio.getTimeInMillis();
  		long fimMillis= fim.getTimeInMillis();
  		
  		return (int)((fimMillis-inicioMillis)/86400000);
  	}


	/**
	 * Asks for a file and writes the table to it as text; if the dialog is cancelled or no file is
	 * selected, nothing is written.
	 */
	private void SalvarImpressaoActionPerformed(ActionEvent evt) {
		JFileChooser fc = new JFileChooser();
		if (fc.showSaveDialog(this) !=JFileChooser.APPROVE_OPTION) return;

		File arquivo= fc.getSelectedFile();
		if ( arquivo == null) return;

		FileWriter writer= null;

		try {
			// O texto salvo e o da tabela: os nomes das colunas, depois uma linha por linha da
			// tabela, celulas separadas por tabulacao e celulas vazias em branco.
			String SalvarTexto= "";
			for (int l = -1; l < TabeladeImpressao.getRowCount(); l++)
				for (int c = 0; c < TabeladeImpressao.getColumnCount(); c++) {
					Object celula = l < 0 ? TabeladeImpressao.getColumnName(c) : TabeladeImpressao.getValueAt(l, c);
					SalvarTexto += (celula == null ? "" : celula) + (c < TabeladeImpressao.getColumnCount() - 1 ? "\t" : "\n");
				}
			// FileWriter replaces any existing file with this content and uses the platform's
			// default encoding.
			writer = new FileWriter(arquivo);
			writer.write(SalvarTexto);
		}
		catch (IOException e){
			JOptionPane.showMessageDialog(null, "Não foi possível salvar o arquivo !!", "Erro", JOptionPane.ERROR_MESSAGE);
		}finally{
			// The writer is closed in finally whether or not the write failed; an error on close
			// is ignored.
			if (writer != null)
				try { writer.close(); } catch (IOException e) {}
		}

	}

	private void ImprimirActionPerformed(ActionEvent evt) {
		// Printing is handed to ImprimirJTable with the current table, summary rows included.
		new ImprimirJTable(TabeladeImpressao);
	}

	/**
	 * Sums the batch, appends the summary rows and resets the state so that the next insert starts
	 * a new batch.
	 */
	private void TotalActionPerformed(ActionEvent evt) {
		DecimalFormat vl= new DecimalFormat("0.00");
		// Only indices below count are summed, so a slot left by a rejected insert or by undo is
		// not counted.
		for (int i=0; i<count;i++){
			totalValor=totalValor+ valor[i];
			totalJuros=totalJuros +totaljuros[i];
			totalValorLiq=totalValorLiq+  valorliq[i];
		}
		DefaultTableModel dtm= (DefaultTableModel) TabeladeImpressao.getModel();
		// An empty Object[] adds a row of empty cells that serves as a spacer; the save routine
		// writes those cells as blanks.
		dtm.addRow(new Object[] {});

		dtm.addRow(new Object[]{"    TOTAL","", vl.format(totalValor), vl.format(totalJuros), vl.format(totalValorLiq)} );
		dtm.addRow(new Object[] {});
		dtm.addRow(new Object[]{" Data de hoje:" ,  " "+Data.getText()});
		dtm.addRow(new Object[]{" Juros/m\u00eas:", "  "+ Juros.getText()+" %"});

		// The summary stays in the table until the next insert, which clears it because primeiro
		// is true again.
		primeiro=true;
		totalValor = 0;
		totalJuros = 0;
		totalValorLiq = 0;

        // Zeroing covers the full array length, which may exceed 30 after growth; count is then
        // reset, so the arrays are refilled from index 0.
        for (int i = 0; i < valor.length; i++){
    		valor[i] = 0.0f;
    		totaljuros[i] = 0.0f;
    		valorliq[i] = 0.0f;
    	}
        count = 0;

		Juros.setEditable(true);
		Data.setEditable(true);
	}

	/**
	 * Each click opens a new Sobre window, centered on the screen.
	 */
	private void AutorActionPerformed(ActionEvent evt) {
		sobre = new Sobre();
		sobre.setTitle("Sobre");
		sobre.setLocationRelativeTo(null);
		sobre.setVisible(true);


	}

	private void DesfazerActionPerformed(ActionEvent evt) {

		// Undo works only inside a batch with a row in the table. It drops the last table row and
		// the last counted cheque. It does not use the table's selection.
		if(primeiro == false && TabeladeImpressao.getRowCount() > 0){
			DefaultTableModel dtm= (DefaultTableModel) TabeladeImpressao.getModel();
			// Removing the last row and decrementing count together keeps count equal to the
			// batch's row count, so the removed cheque's values at index count are ignored by
			// Total and overwritten by the next insert.
			dtm.removeRow(TabeladeImpressao.getRowCount() - 1);

			count--;

		}
	}

}

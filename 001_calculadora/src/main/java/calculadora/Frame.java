/*
 * Builds and runs a Swing window that works out simple monthly interest on a batch of cheques and
 * lists them in a printable table. The user fixes today's date and a whole-number monthly rate,
 * then adds cheques one at a time with a due date and an amount. Each insert stores the amount,
 * the interest and the net value in parallel arrays at index count, and appends a table row. The
 * total button sums those arrays into footer rows and resets the batch. The primeiro flag then
 * makes the next insert clear the table before adding to it. The table can be saved as
 * tab-separated text or handed to the print helper.
 */
package calculadora;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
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

public class Frame extends javax.swing.JFrame{
	/**
	 * Acts as the container for every input widget on the left side; each child is placed with
	 * setBounds because a JLabel has no layout manager.
	 */
	private JLabel CamadadeCheques;
	private JMenuBar Menu;
	private javax.swing.JButton InserirCheque;
	private javax.swing.JLabel TextoJuros;
	private javax.swing.JLabel TextoInserirData;
	private javax.swing.JFormattedTextField Juros;
	private javax.swing.JFormattedTextField Vencimento;
	private javax.swing.JFormattedTextField ValorCheque;
	private javax.swing.JTable TabeladeImpressao;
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
	/**
	 * Date picker whose calendar field supplies the due date when the "Inserir do calendario"
	 * button is pressed.
	 */
	private JCalendar calendario;
	private Sobre sobre;
	
	private javax.swing.JLabel hintBar;
    private MouseOverHintManager hintManager;

    /**
     * Monthly interest rate in percent, parsed again from the Juros field on every successful
     * validation in an insert.
     */
    private Integer juros;
    
    /**
     * Clears a 200x60 area at (120,140) of the splash image and draws the loading text with its
     * baseline at y=150, inside that area; setPaintMode restores normal drawing after the clear.
     */
    static void renderSplashFrame(Graphics2D g, int frame) {
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(120,140,200,60);
        g.setPaintMode();
        g.setColor(Color.BLACK);
        g.drawString("Carregando aplicativo...", 120, 150);
    }
    
    /**
     * These arrays hold one entry per cheque, indexed by count. They start with 30 slots, and an
     * insert at a full array doubles them.
     */
    private float[] totaljuros = new float[30];
    private float[] valor = new float [30];
    private float[] valorliq = new float [30];
    
    /**
     * True when the next insert must start a new batch by emptying the table; an insert sets it
     * false and the total button sets it true again.
     */
    private boolean primeiro = true;
    /**
     * Running sums used only inside TotalActionPerformed; they are zeroed at its end, so each
     * total starts from 0.
     */
    private float totalValor=0;
    private float totalJuros=0;
    private float totalValorLiq=0;
    
    /**
     * Number of cheques in the current batch, which is also the next free index in the three
     * arrays.
     */
    private int count = 0;

    /**
     * Set each time the Hoje button is pressed, and read only for its day, month and year.
     */
    private Calendar hoje;
    
    /**
     * Each insert sets these from the dates in Data and Vencimento, typed or inserted, and counts
     * the interest days between them.
     */
    Calendar tempoVencimento = new GregorianCalendar();                                            
	Calendar tempoHoje = new GregorianCalendar();                                           

    /**
     * The frame is built on the event thread; setSize runs after the constructor, so the shown
     * size is 784x530 rather than the 767x577 set in initGUI.
     */
    public static void main(String[] args) 
    { 
        SwingUtilities.invokeLater(new Runnable() 
        {         
            public void run() 
            { 
            	Frame inst = new Frame();
            	inst.setLocationRelativeTo(null);
                inst.setVisible(true); 
                inst.setTitle("Calculadora de Juros");
                inst.setSize(784,530);
            } 
        }); 
    }


/**
 * With a splash screen present it animates it first and builds the components afterwards; without
 * one, or without a graphics context for it, it builds them straight away and returns.
 */
public Frame(){
	  addWindowListener(closeWindow);

      SplashScreen splash = SplashScreen.getSplashScreen();
      if (splash == null) {
          System.out.println("SplashScreen.getSplashScreen() returned null");
          initGUI();
          return;
      }
      Graphics2D g = splash.createGraphics();
      if (g == null) {
          System.out.println("g is null");
          initGUI();
          return;
      }
      // 100 frames with a 30 ms pause each keep the splash up for about three seconds before it
      // closes.
      for(int i=0; i<100; i++) {
          renderSplashFrame(g, i);
          splash.update();   
          try {
              Thread.sleep(30);
          }
          catch(InterruptedException e) {
          }
      }
      splash.close();
      
      // The window is shown before initGUI adds its contents, and the final pack and setSize in
      // initGUI then lay it out.
      this.setVisible(true);
      this.toFront();
      
      this.initGUI();
  }
  
    /**
     * Builds the menu bar, the cheque input panel on the west, the result table in the centre and
     * the hint bar on the south, then sizes the window.
     */
    private void initGUI() { 
    	
    	try { 
            // Closing only disposes this window, and the closeWindow listener added in the
            // constructor disposes it as well.
            setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
            this.setPreferredSize(new java.awt.Dimension(767, 530));
            this.setResizable(false);
            this.getContentPane().setBackground(new java.awt.Color(192,192,192));
            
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
                		// The icon loads from the calculadora package on the classpath.
                		ImageIcon iconeSalvar = new ImageIcon(getClass().getResource("saveas.gif"));
            			SalvarImpressao = new JMenuItem(iconeSalvar);
            			MenuArquivo.add(SalvarImpressao);
            			SalvarImpressao.setText("  Salvar como...");
            			SalvarImpressao.addActionListener(new ActionListener() {
            				public void actionPerformed(ActionEvent evt) {
            					SalvarImpressaoActionPerformed(evt);
            				}
            			});
            		}
            		{
            			ImageIcon iconeImprimir = new ImageIcon(getClass().getResource("icon-imprimir copy.gif"));
            			Imprimir = new JMenuItem(iconeImprimir);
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
            	this.getContentPane().add(CamadadeCheques, BorderLayout.WEST); 
            	CamadadeCheques.setPreferredSize(new java.awt.Dimension(351, 474));
            	CamadadeCheques.setBorder(BorderFactory.createTitledBorder("Cheques"));
            	{
            		// Today's date; an insert parses this text with the pattern d/M/yyyy, and it
            		// is locked after the first cheque of a batch.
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
	            	InserirCheque.addActionListener(new java.awt.event.ActionListener() { 
	            		public void actionPerformed(java.awt.event.ActionEvent evt) { 
	            			InserirChequeActionPerformed(evt); 
	            		} 
	            	});
            	}
            	{
            		// Due date of the next cheque, typed by hand or filled from the calendar; it
            		// is parsed with the same d/M/yyyy pattern.
            		Vencimento = new JFormattedTextField();
            		CamadadeCheques.add(Vencimento);
            		Vencimento.setBounds(17, 314, 101, 21);
            		
            	}
            	{
            		// The monthly rate; an insert accepts only decimal digits here.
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
            		TextoJuros.setText("Porcentagem de juros/mês:");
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
            	    calendario = new JCalendar();
					CamadadeCheques.add(calendario);
					calendario.setBounds(12, 72, 306, 206);
            		calendario.setBorder(BorderFactory.createTitledBorder("Calendário"));
			    	calendario.setBackground(new java.awt.Color(181,181,181));
    
				}
            	{
            		Hoje = new JButton();
            		CamadadeCheques.add(Hoje);
            		Hoje.setText("Hoje");
            		Hoje.setBounds(242, 20, 70, 20);
            		Hoje.addActionListener(new java.awt.event.ActionListener() { 
                		public void actionPerformed(java.awt.event.ActionEvent evt) { 
                			HojeActionPerformed(evt); 
                		} 
                	});
            	}
            	{
            		InserirVencimento = new JButton();
            		CamadadeCheques.add(InserirVencimento);
            		InserirVencimento.setText("Inserir do calendario");
            		InserirVencimento.setBounds(132, 313, 153, 23);
            		InserirVencimento.addActionListener(new java.awt.event.ActionListener() { 
                		public void actionPerformed(java.awt.event.ActionEvent evt) { 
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
            		Total.addActionListener(new java.awt.event.ActionListener() { 
                		public void actionPerformed(java.awt.event.ActionEvent evt) { 
                			TotalActionPerformed(evt); 
                		} 
                	});
            	}
            	{
            		Desfazer = new JButton();
            		CamadadeCheques.add(Desfazer);
            		Desfazer.setText("Desfazer");
            		Desfazer.setBounds(229, 374, 105, 22);
            		Desfazer.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            		Desfazer.setForeground(new java.awt.Color(128,64,64));
            		Desfazer.addActionListener(new java.awt.event.ActionListener() { 
                		public void actionPerformed(java.awt.event.ActionEvent evt) { 
                			DesfazerActionPerformed(evt); 
                		} 
                	});
            	}
        	} 
            
        	{
        		// A GridLayout of one row lets the single scroll pane fill the whole centre area.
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
		        		// The column order must match the row arrays built in
		        		// InserirChequeActionPerformed and TotalActionPerformed.
		        		TableModel TabeladeImpressaoModel = 
		        			new DefaultTableModel(
		        					new Object[][] { },
		        					new String[] { "Vencimento", "Dias Juros","Valor", "Juros", "Valor Líquido" });
		        				
		        					
		        		// Every insert, total and undo edits this table through its
		        		// DefaultTableModel, so the model must stay a DefaultTableModel for those
		        		// casts to work.
		        		TabeladeImpressao = new JTable();
		        		jScrollTable.setViewportView(TabeladeImpressao);
		        		TabeladeImpressao.setModel(TabeladeImpressaoModel);
	        		}
	        	}
        	}
        	
            {
            	hintBar = new JLabel(" ");
            	this.getContentPane().add(hintBar, BorderLayout.SOUTH);
            	hintBar.setPreferredSize(new java.awt.Dimension(761, 23));
            	hintBar.setVisible(true);
            
            // Each component is paired with the text meant for the hint bar; enableHints is called
            // on the frame only after every pair is registered.
            MouseOverHintManager hintManager = new MouseOverHintManager(hintBar);
            hintBar.setBorder(BorderFactory.createLoweredBevelBorder());
            hintManager.addHintFor(CamadadeCheques,	" ");
            hintManager.addHintFor(this,			" ");
            hintManager.addHintFor(hintBar, 		"Barra de dicas");
            hintManager.addHintFor(Imprimir,		"Imprime resultado");
            hintManager.addHintFor(calendario,		"Calendario");
            hintManager.addHintFor(Vencimento, 		"inserir o vencimento do cheque");
            hintManager.addHintFor(Juros, 			"Insira a porcentagem de juros");
            hintManager.addHintFor(Data,			"Insira a data de hoje");
            hintManager.addHintFor(Hoje,			"Inserir automaticamente a data de hoje");
            hintManager.addHintFor(InserirVencimento,"Inserir data a partir do calendario");
            hintManager.addHintFor(ValorCheque,		"Insira o valor do cheque");
            hintManager.addHintFor(Total,			"Imprime o resultado final do valor total dos cheques");
            hintManager.addHintFor(Desfazer,		"Remove os cheques selecionados na tabela");
            hintManager.addHintFor(InserirCheque,		"Inserir cheque");
            hintManager.addHintFor(MenuArquivo,			"Ações com a impressao do resultado");
            hintManager.addHintFor(Sobre,		"Informação do software");
            hintManager.addHintFor(TablePanel,			"Tabela de impressao do resultado");

            hintManager.enableHints( this );
        	}
            

            // pack lays out the children from their preferred sizes, and setSize then replaces the
            // packed window size.
            pack();
            this.setSize(767, 577);
        } catch (Exception e) { 
               e.printStackTrace(); 
        } 
    } 

	/**
	 * Validates the fields in a fixed order and stops at the first failure with an error dialog.
	 * On success it parses both dates, works out the interest for the days until the due date,
	 * stores the values at index count and appends a row. A batch's first insert empties the table
	 * before any validation, so even a rejected first insert clears the previous batch's rows.
	 */
	private void InserirChequeActionPerformed(ActionEvent evt) {
	  if(primeiro == true){
		  // Rows are removed from the highest index down so that each removal leaves the indices
		  // still to be removed unchanged.
		  TabeladeImpressao.selectAll();
		  int[] selectedRows = TabeladeImpressao.getSelectedRows();
		  DefaultTableModel dtm =(DefaultTableModel)TabeladeImpressao.getModel();
		  for(int i = selectedRows.length-1; i >= 0; i--) dtm.removeRow(selectedRows[i]);
		  primeiro = false;
		 
	  }
		
		
		// Each check shows its message and ends the handler.
		if(Juros.getText().length()==0){
			JOptionPane.showMessageDialog(null, "O campo de juros esta vazio", 
					"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(Data.getText().length()==0){
			JOptionPane.showMessageDialog(null, 
					"O campo de Data está vazio", 
					"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(Vencimento.getText().length()==0){
			JOptionPane.showMessageDialog(null, 
					"O campo de data de vencimento está vazio", 
					"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
			return;
		}
		//validação do campo juros
		for (int i=0; i<Juros.getText().toString().length(); i++){
			if(!Character.isDigit(Juros.getText().toString().charAt(i))){
						JOptionPane.showMessageDialog(null, "O campo de juros contém caracteres inválidos",
								"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
						return;
			}
			}
				// The rate must be whole digits, so text like 2.5 is not accepted.
				juros = Integer.parseInt(Juros.getText());
		if(ValorCheque.getText().length()==0){
				JOptionPane.showMessageDialog(null, "O campo de valor do cheque esta vazio", 
						"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
			}
		// Commas get their own message here before the general character check below.
		for (int i=0; i<ValorCheque.getText().toString().length(); i++){
			if(ValorCheque.getText().toString().charAt(i) == ',') {
							JOptionPane.showMessageDialog(null, "Utilize ponto (.) ao inves de virgula (,) no campo valor", 
								"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
							return;
						}
		}
		//validação do campo valor
		for (int i=0; i<ValorCheque.getText().toString().length(); i++){
			if(!Character.isDigit(ValorCheque.getText().toString().charAt(i)) && ValorCheque.getText().toString().charAt(i) != '.'
					&& ValorCheque.getText().toString().charAt(i) != ',') {
						JOptionPane.showMessageDialog(null, "O campo de valor contém caracteres inválidos",
								"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
						return;
			}
			}
		
		// When the arrays are full they double together, for example from 30 to 60 slots, so all
		// three keep the same length and index count stays valid.
		if (count == valor.length) {
			totaljuros = Arrays.copyOf(totaljuros, count * 2);
			valor = Arrays.copyOf(valor, count * 2);
			valorliq = Arrays.copyOf(valorliq, count * 2);
		}
		valor[count] = Float.parseFloat(ValorCheque.getText());
		
		if (ValorCheque.getText().toString().length() != 0 &&//aqui é uma condição para verificar se os campo estão preenchidos, 
			Data.getText().toString().length() != 0 && 		//esta condicional trabalha em conjunto com as condições acima
			Juros.getText().toString().length() != 0 && 
			Vencimento.getText().toString().length() != 0){//esta verificando se todos os campos estao preenchidos
			
			
			try {
				// The pattern takes day and month without zero padding, as the Hoje and calendar
				// buttons write them, and the parsed time is midnight of that day.
				tempoHoje.setTime(new SimpleDateFormat("d/M/yyyy").parse(Data.getText()));
				// A fresh calendar is used because tempoVencimento may still point at the picker's
				// own calendar after InserirVencimentoActionPerformed, and setting its time would
				// move the picker.
				tempoVencimento = new GregorianCalendar();
				tempoVencimento.setTime(new SimpleDateFormat("d/M/yyyy").parse(Vencimento.getText()));
			} catch (ParseException e) {
				JOptionPane.showMessageDialog(null, "Utilize datas no formato dia/mês/ano",
						"Calculadora de Juros", JOptionPane.ERROR_MESSAGE);
				return;
			}
			int dias = diferencaEmDias (tempoHoje, tempoVencimento);// esta calculando diferença em dias entre o vencimento do cheque e a data de hoje
		      // A due date on or before today yields no interest rather than a negative amount.
		      if(dias < 0) dias = 0;
		      // The rate is spread over 30-day months and applied per day as a percentage of the
		      // amount. For example 45 days at 3% gives 45*3/30 = 4.5%, and on 200.00 that is
		      // 200*4.5/100 = 9.00 of interest, leaving a net value of 191.00. The cast makes the
		      // division floating point, so 10 days at 1% gives 0.333... rather than 0.
		      totaljuros[count] = (float)dias * juros/30;
		      totaljuros[count] = (valor[count]*totaljuros[count])/100;
			
			valorliq[count] = (valor[count] - totaljuros[count]);
			
			//formatando máscaras para apresentar
			DecimalFormat vl = new DecimalFormat("0.00");
			DefaultTableModel dtm =(DefaultTableModel)TabeladeImpressao.getModel();
			// The values follow the model's column order: due date text, whole days, amount,
			// interest and net value.
			dtm.addRow(new Object[] {Vencimento.getText(), dias, vl.format(valor[count]), vl.format(totaljuros[count]), vl.format(valorliq[count])});
			}
		// count advances only with a row, since an empty field ends the handler above.
		count++;

		// Rate and today's date stay fixed for the rest of the batch; TotalActionPerformed makes
		// them editable again.
		Juros.setEditable(false);
		Data.setEditable(false);
	}

	/**
	 * Writes the current date into Data in the same unpadded day/month/year form that the insert
	 * parses.
	 */
	private void HojeActionPerformed(ActionEvent evt) {
	 hoje = new GregorianCalendar();
	 // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
	 int mes = hoje.get(Calendar.MONTH) + 1;                                               
	 int ano = hoje.get(Calendar.YEAR);                                               
	 int dia = hoje.get(Calendar.DAY_OF_MONTH);
	 Data.setText(dia + "/" + mes + "/" + ano);
	 
	}

	private void InserirVencimentoActionPerformed(ActionEvent evt) {
		// The date comes from the picker's calendar field as day, month and year, with the month
		// shifted from zero-based as in HojeActionPerformed.
		int mes = calendario.calendar.get(Calendar.MONTH) + 1;                                               
	 	int ano = calendario.calendar.get(Calendar.YEAR);                                               
	 	int dia = calendario.calendar.get(Calendar.DAY_OF_MONTH);
	 	// The insert reads the due date back from the text in Vencimento.
	 	tempoVencimento = calendario.calendar;
	 	Vencimento.setText(dia + "/" + mes + "/" + ano);

		 
	}
	// conversão de milisegundos para dias
	public static int diferencaEmDias(Calendar c1, Calendar c2) {
		long m1 = c1.getTimeInMillis();
		long m2 = c2.getTimeInMillis();
		return (int) ((m2 - m1) / (24 * 60 * 60 * 1000));
	}


	private void SalvarImpressaoActionPerformed(ActionEvent evt) {

       //cria o seletor de arquivo
       //se o utilizador clicar em cancelar na janela de escolher ficheiro
       //o metodo simplesmente fecha a janela e retorna
       JFileChooser fc = new JFileChooser();
       if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
           return;

       //se o utilizar não escolheu nenhum ficheiro, simplesmente retorna
       File arquivo = fc.getSelectedFile();
       if (arquivo == null)
           return;

       //senao, abre o ficheiro e salva o seu conteudo para dentro dele
       FileWriter writer = null;
       try {
           // O texto salvo e o da tabela: os nomes das colunas, depois uma linha por linha da
           // tabela, celulas separadas por tabulacao e celulas vazias em branco.
           String SalvarTexto = "";
           // The counter starts at -1 so that the first pass writes the column names as a header
           // line.
           for (int l = -1; l < TabeladeImpressao.getRowCount(); l++)
               for (int c = 0; c < TabeladeImpressao.getColumnCount(); c++) {
                   Object celula = l < 0 ? TabeladeImpressao.getColumnName(c) : TabeladeImpressao.getValueAt(l, c);
                   SalvarTexto += (celula == null ? "" : celula) + (c < TabeladeImpressao.getColumnCount() - 1 ? "\t" : "\n");
               }
           // FileWriter replaces any existing content of the chosen file and writes with the
           // platform's default character set.
           writer = new FileWriter(arquivo);
           writer.write(SalvarTexto);
       } catch (IOException e) {
           JOptionPane.showMessageDialog(null, "Não foi possível salvar o arquivo !!", "Erro", JOptionPane.ERROR_MESSAGE);
       } finally {
           //nao se esquecer de fechar o fluxo
           if (writer != null) {
               try {
                   writer.close();
               } catch (IOException e) {
                   //nada a fazer
               }
           }
       }

	}
	
	/**
	 * Hands the live table to ImprimirJTable, so printing reflects exactly the rows currently
	 * shown.
	 */
	private void ImprimirActionPerformed(ActionEvent evt) {
		new ImprimirJTable(TabeladeImpressao);
	}
	
	/* Fecha a janela que recebeu o evento de fechamento. */
	 private static WindowListener closeWindow = new WindowAdapter() {
	      @Override
	      public void windowClosing(WindowEvent e) {
	      e.getWindow().dispose();
	  }
	}; 
	/**
	 * Sums the current batch into a TOTAL row followed by the date and rate rows, then resets
	 * every piece of batch state. For example, cheques of 200.00 and 100.00 with interest 9.00 and
	 * 3.00 give 300.00, 12.00 and 288.00. With count 0 the footer rows are still added, with zero
	 * sums.
	 */
	private void TotalActionPerformed(ActionEvent evt) {
		DecimalFormat vl = new DecimalFormat("0.00");
		// Only the first count slots hold cheques of this batch, so the loop stops there.
		for(int i = 0; i<count; i++){
			totalValor = totalValor + valor[i];
			totalJuros = totalJuros + totaljuros[i];
			totalValorLiq = totalValorLiq + valorliq[i];
		}
		DefaultTableModel dtm =(DefaultTableModel)TabeladeImpressao.getModel();
		// An empty row array leaves every cell of the blank separator row empty.
		dtm.addRow(new Object[] {});
		dtm.addRow(new Object[] {"    TOTAL", "", vl.format(totalValor), vl.format(totalJuros), vl.format(totalValorLiq)});
		dtm.addRow(new Object[] {});
		// These rows fill only the first two columns, and the others stay empty.
		dtm.addRow(new Object[] {" Data de hoje:", " "+Data.getText()});
		dtm.addRow(new Object[] {" Juros/mês:","  "+Juros.getText()+" %"});
		// The next insert will clear this footer together with the cheque rows, since primeiro is
		// true again.
		primeiro = true;
		totalValor=0;
		totalJuros=0;
		totalValorLiq=0;
		// All slots are zeroed so no value from this batch carries into the next.
		for(int i = 0; i<valor.length; i++){
			valor[i]=0;
			totaljuros[i]=0;
			valorliq[i]=0;
		} 
		// Resetting count last means the next insert writes from slot 0 into the arrays just
		// zeroed.
		count = 0;
		Juros.setEditable(true);
		Data.setEditable(true);
		
	}

	/**
	 * Each click opens a new Sobre window.
	 */
	private void AutorActionPerformed(ActionEvent evt) {
		sobre = new Sobre();
		sobre.setTitle("Sobre");
		sobre.setLocationRelativeTo(null);
		sobre.setVisible(true);
		}
	/**
	 * Works only while a batch is open and the table has a row. It removes the last table row and
	 * steps count back, so the next insert reuses that cheque's slot.
	 */
	private void DesfazerActionPerformed(ActionEvent evt) {
	// After a total primeiro is true, so undo does nothing to the footer rows until the next
	// insert starts a new batch.
	if(primeiro == false && TabeladeImpressao.getRowCount() > 0){
		DefaultTableModel dtm =(DefaultTableModel)TabeladeImpressao.getModel();
        dtm.removeRow(TabeladeImpressao.getRowCount()-1);
        
        // The removed cheque's values stay in its slot until the next insert overwrites them;
        // TotalActionPerformed reads only the first count slots.
        count--;
       }
	}

	}

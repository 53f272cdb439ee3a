/*
 * Modal lookup dialog that lets the user search municipalities through MunicipioControl and hand
 * one back to the caller. The constructor builds the widgets, then creates the controller and
 * table model, binds Escape, selects the Nome mode and attaches a search-as-you-type listener.
 * Every search goes through pesquisar, which picks a controller query from the combo index and
 * passes the list to preencherJTable. Double-click, Enter in the table or the Selecionar button
 * store the chosen row's object and dispose the dialog, after which the caller reads getEscolhido.
 */
package br.com.daltevel.view.lista;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.control.MunicipioControl;
import br.com.daltevel.model.Municipio;
import br.com.daltevel.tablemodel.MunicipioTableModel;
import br.com.daltevel.tools.FormataJTable;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.PlainDocument;

/**
 * When opened modal, setVisible(true) blocks until one of the dispose paths runs, so the result is
 * ready for getEscolhido as soon as it returns.
 */
public class MunicipioListaFrame extends JDialog {
    
    /**
     * Starts as null, stays null on Cancelar, Escape or the window's X, and holds the table row's
     * object after a selection.
     */
    private Municipio municipio_retorno;
    private MunicipioControl municipioControl;
    private MunicipioTableModel tabela;
    /**
     * Matches the position of "Nome" in the combo model, so search-as-you-type only fires in that
     * mode.
     */
    private final int INDEX_DESC = 2;
    
    public MunicipioListaFrame(Frame telaorigem, boolean modal) {
        super(telaorigem, modal);
        // Must run before initTelaConsulta, which configures the table, combo, label and text
        // field created here.
        initComponents();
        
        try{
            municipioControl = new MunicipioControl();
            municipio_retorno = null;
            initTelaConsulta();
        } catch(IOException | ClassNotFoundException | SQLException ex){
            // The dialog has no parent here, and the RuntimeException thrown next carries neither
            // this message nor the original exception as its cause.
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", 
                                          JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }        
    }    

    private void initComponents() {

        jCBtipoPesquisa = new javax.swing.JComboBox<>();
        jBPesquisar = new javax.swing.JButton();
        jSPconsulta = new javax.swing.JScrollPane();
        jTableConsulta = new javax.swing.JTable();
        jLbPesquisa = new javax.swing.JLabel();
        jLbTipoPesquisa = new javax.swing.JLabel();
        jBSelecionar = new javax.swing.JButton();
        jBCancelar = new javax.swing.JButton();
        jTFPesquisa = new LorvaTro.JNumberLetterField();
        jLbAviso = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName(""); // NOI18N
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        // The order of these four entries defines the indices 0 to 3 used by both switch
        // statements and by INDEX_DESC.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Geral", "C\u00f3digo", "Nome", "UF" }));
        jCBtipoPesquisa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jCBtipoPesquisa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBtipoPesquisaActionPerformed(evt);
            }
        });

        jBPesquisar.setText("Pesquisar");
        jBPesquisar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBPesquisar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBPesquisarActionPerformed(evt);
            }
        });

        // Empty placeholder model; initJTableConsulta swaps in a MunicipioTableModel before the
        // dialog is shown.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTableConsulta.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTableConsulta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTableConsultaMouseClicked(evt);
            }
        });
        jTableConsulta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTableConsultaKeyPressed(evt);
            }
        });
        jSPconsulta.setViewportView(jTableConsulta);

        jLbPesquisa.setText("Pesquisa:");

        jLbTipoPesquisa.setText("Tipo da Pesquisa");

        jBSelecionar.setText("Selecionar");
        jBSelecionar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBSelecionar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBSelecionarActionPerformed(evt);
            }
        });

        jBCancelar.setText("Cancelar");
        jBCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBCancelar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBCancelarActionPerformed(evt);
            }
        });

        // Input rules and length limit of this field are set later through configCampoPesquisa
        // whenever the mode changes.
        jTFPesquisa.setUppercase(false);
        jTFPesquisa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTFPesquisaKeyPressed(evt);
            }
        });

        jLbAviso.setForeground(new java.awt.Color(255, 0, 0));
        jLbAviso.setText("Nenhum registro encontrado para os par\u00e2metros informados!");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSPconsulta, javax.swing.GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLbTipoPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
                            .addComponent(jCBtipoPesquisa, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTFPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLbPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbAviso, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBSelecionar, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jBCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbTipoPesquisa)
                    .addComponent(jLbPesquisa))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCBtipoPesquisa, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTFPesquisa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(jSPconsulta, javax.swing.GroupLayout.PREFERRED_SIZE, 303, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jBCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBSelecionar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbAviso))
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }

    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        // Each mode passes the number flag, the latter flag, editability and a maximum length:
        // Código gets the number flag and 8, Nome the latter flag and 80, UF the latter flag and
        // 2, and Geral a read-only field with limit 0, since listing everything needs no text.
        switch(jCBtipoPesquisa.getSelectedIndex()){
          case 0: // indice 0 (geral)
              configCampoPesquisa(false, false, false, 0);
              break;            
          case 1: // indice 1 (Código)
              configCampoPesquisa(true, false, true, 8);
              break;
          case 2: // indice 2 (Nome)
              configCampoPesquisa(false, true, true, 80);
              break;
          case 3: // indice 3 (UF)
              configCampoPesquisa(false, true, true, 2);
              break;
        }
    }

    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {
        // A single click only moves the selection; it takes two clicks to pick a row and close the
        // dialog.
        if(evt.getClickCount() == 2){
            selecionar();
        }
    }

    private void jBSelecionarActionPerformed(java.awt.event.ActionEvent evt) {
        selecionar();
    }

    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Clearing the result tells the caller the lookup was abandoned rather than completed.
        municipio_retorno = null;
        dispose();
    }

    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {
        // The Enter key's character is the newline, code 10, which equals VK_ENTER, so comparing
        // getKeyChar with that constant detects Enter.
        int key = evt.getKeyChar();
        if(key == KeyEvent.VK_ENTER) {
            pesquisar();
        }
    }

    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyChar();
        if(key == KeyEvent.VK_ENTER) {
            selecionar();
        }
    }

    private void formComponentShown(java.awt.event.ComponentEvent evt) {
        // Runs each time the dialog becomes visible, putting the cursor in the search field so the
        // user can type right away.
        jTFPesquisa.grabFocus();
    }
    
    private void escCloseWindow() {
        JRootPane rootpane = getRootPane();

        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);          
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component holds focus, not only
        // the root pane.
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, "ESCAPE");    
        
        Action actionListener = new AbstractAction("ESCAPE") {            
            @Override
            public void actionPerformed(ActionEvent e){
                municipio_retorno = null;
                dispose();
            }            
        };
        // getRootPane on a JRootPane returns the same pane, so the action lands in the same
        // component whose input map holds the key.
        rootpane.getRootPane().getActionMap().put("ESCAPE", actionListener);
    }  
       
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Stand-alone launcher with a throwaway owner frame; closing the window ends the
                // JVM.
                MunicipioListaFrame dialog = new MunicipioListaFrame(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    private void initTelaConsulta(){
        setTitle("Consulta de Munic\u00edpio");
        setName("CAD_MUNICIPIO");
        // Escape shares the Cancelar behaviour: it nulls the result and disposes.
        escCloseWindow();
        initJTableConsulta();
        // Moving the combo from index 0 to 2 fires its action listener, which configures the field
        // for Nome; the explicit call on the next line then replaces those settings, leaving both
        // the number and latter flags false with the 80 limit.
        jCBtipoPesquisa.setSelectedIndex(2); // indice 2 (NOME)
        configCampoPesquisa(false, false, true, 80);
        jLbAviso.setVisible(false);
        // Must come after the field has been configured, because it replaces the field's document
        // and the listener reads the combo index.
        pesquisarAoDigitar();
    }
    
    /**
     * Every branch either fills registros or shows a message and returns early, in which case the
     * table keeps its previous rows; the warning label is hidden first so a stale "not found"
     * notice never stays up.
     */
    private void pesquisar() {
        jLbAviso.setVisible(false);
        Municipio mun = new Municipio();
        List<Municipio> registros = new ArrayList<>();
        switch(jCBtipoPesquisa.getSelectedIndex()){
          case 0: // indice 0 (geral)
              try {
                  registros = municipioControl.findAll();
              } catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", 
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;
                       
          case 1: // indice 1 (Código)
              try {
                  // Empty or non-numeric text makes parseInt throw NumberFormatException, which is
                  // reported as a missing code instead of reaching the controller.
                  mun.setCd_municipio(Integer.parseInt(jTFPesquisa.getText()));
                  mun = municipioControl.findOne(mun);
                  // instanceof is false for null, so a code that matches nothing leaves the list
                  // empty and the warning label appears.
                  if(mun instanceof Municipio) registros.add(mun);
              } catch(NumberFormatException e){
                  JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!", "Aten\u00e7\u00e3o", 
                                                JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              }
              catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", 
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;
                  
          case 2: // indice 2 (Nome)
              if(jTFPesquisa.getText().trim().isEmpty()){
                  JOptionPane.showMessageDialog(this, "Informe um par\u00e2metro para pesquisa!", 
                                                "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              }
              try{
                  // The untrimmed text is sent; trimming is only used for the emptiness check
                  // above.
                  mun.setNm_municipio(jTFPesquisa.getText());
                  registros = municipioControl.findByName(mun);
              } catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", 
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;
          case 3: // indice 3 (UF)
              // Trimming and uppercasing normalize the input, for example " sp" becomes "SP"; with
              // the field's limit of 2 in this mode, anything shorter than two characters after
              // trimming is rejected below.
              String uf = jTFPesquisa.getText().trim().toUpperCase();
              if(uf.isEmpty()){
                  JOptionPane.showMessageDialog(this, "Informe um par\u00e2metro para pesquisa!", 
                                                "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              }
              if(uf.length() < 2){
                  JOptionPane.showMessageDialog(this, "Unidade Federativa deve possuir 2 car\u00e1cteres!", 
                                                "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              }
              try{
                  registros = municipioControl.findByUf(uf);
              } catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", 
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;
          default:
              JOptionPane.showMessageDialog(this, "Tipo de pesquisa n\u00e3o previsto!"
                      + " Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
              return;
        }        
        // Only reached when a branch broke out normally, so the table is replaced only by a
        // completed query.
        preencherJTable(registros);        
    }
        
    private void preencherJTable(List<Municipio> lista){
        // The old rows are cleared first, so an empty result leaves an empty table together with
        // the red label rather than stale data; for example, a Nome search returning 0 rows clears
        // the grid and shows the notice.
        tabela.remove();
        if(!lista.isEmpty())           
            tabela.addListaObject(lista);
        else
            jLbAviso.setVisible(true);
    }
    
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax){
        // Clearing the text on every mode change prevents, for example, a name typed in Nome mode
        // from being sent as a code; the removal fires removeUpdate, but with an empty field the
        // length test there stops a search.
        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);         
        jTFPesquisa.setEditable(editable); 
        jTFPesquisa.setTamanhoMax(tamMax); 
        // Focus moves only to an editable field, so Geral mode leaves focus where it was.
        if(editable) jTFPesquisa.grabFocus();
    }
    
    private void selecionar() {
        // No row sorter is installed on this table; sorting happens inside the model, so the view
        // row index can be passed to the model directly.
        int linha = jTableConsulta.getSelectedRow();
        if(linha < 0){
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Aten\u00e7\u00e3o", 
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
        municipio_retorno = tabela.getObject(linha);
        dispose();
    }
    
    private void initJTableConsulta(){   
        tabela = new MunicipioTableModel();
        jTableConsulta.setModel(tabela);
        // Supplies five preferred column widths in order, one for each column the model is
        // expected to expose.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{60,380,30,90,98});
        final JTableHeader h = jTableConsulta.getTableHeader();
        // Disabling column dragging keeps the header's column positions equal to the model's
        // column indices, which the sort call below relies on.
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent evt){
                // columnAtPoint returns -1 when the click falls outside every column, and that
                // value is passed to sort as it is.
                int colIndex = h.columnAtPoint(new Point(evt.getX(),evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }
    
    /**
     * Installs a fresh PlainDocument so a listener sees every insertion and deletion in the search
     * field; any document the field had before is replaced.
     */
    private void pesquisarAoDigitar(){
        PlainDocument pd = new PlainDocument();
        pd.addDocumentListener(new DocumentListener() {
           @Override
           public void insertUpdate(DocumentEvent e) {
               // In Nome mode each keystroke that leaves at least three non-blank characters runs
               // a full query, for example typing "Sao" searches on the third letter and again on
               // every later change, while deleting back to "Sa" stops searching.
               if(jTFPesquisa.getText().trim().length() >= 3 & jCBtipoPesquisa.getSelectedIndex() == INDEX_DESC)
                   pesquisar();                                
           }
           @Override
           public void removeUpdate(DocumentEvent e) {
               if(jTFPesquisa.getText().trim().length() >= 3 & jCBtipoPesquisa.getSelectedIndex() == INDEX_DESC)
                   pesquisar();
           }
            @Override         
           public void changedUpdate(DocumentEvent e) { }
        });
       jTFPesquisa.setDocument(pd);
    }

    /**
     * Meaningful only after the dialog has closed; returns null after Cancelar or Escape and the
     * selected row's object after a selection.
     */
    public Municipio getEscolhido() {
        return municipio_retorno;
    }
    
    
    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBPesquisar;
    private javax.swing.JButton jBSelecionar;
    /**
     * Raw type as declared; only getSelectedIndex is used, against the four-entry order set in
     * initComponents.
     */
    private javax.swing.JComboBox jCBtipoPesquisa;
    private javax.swing.JLabel jLbAviso;
    private javax.swing.JLabel jLbPesquisa;
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JScrollPane jSPconsulta;
    /**
     * Typed as JNumberLetterField because setNumber, setLatter and setTamanhoMax are called on it.
     */
    private JNumberLetterField jTFPesquisa;
    private javax.swing.JTable jTableConsulta;
}

/*
 * Modal lookup dialog that lets the user search countries through PaisControl and hand one back to
 * the caller. Double-click, Enter in the table or the Selecionar button store the chosen row's
 * object and dispose the dialog, after which the caller reads getEscolhido.
 */
package br.com.daltevel.view.lista;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.control.PaisControl;
import br.com.daltevel.model.Pais;
import br.com.daltevel.tablemodel.PaisTableModel;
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

/**
 * When opened modal, setVisible(true) blocks until the dialog is disposed, so the result is ready
 * for getEscolhido as soon as it returns.
 */
public class PaisListaFrame extends JDialog {

    /**
     * Stays null unless a row is chosen, so Cancelar, Escape and the window's X all hand back
     * null.
     */
    private Pais pais_retorno;
    /**
     * Created in the constructor; every query in pesquisar goes through it.
     */
    private PaisControl paisControl;
    /**
     * Model installed by initJTableConsulta; preencherJTable refills it and selecionar reads the
     * chosen row's object back from it.
     */
    private PaisTableModel tabela;
    /**
     * Position of "Nome" in the combo model, the only mode that searches as the user types.
     */
    private final int INDEX_DESC = 2;

    /**
     * Widgets are built first because initTelaConsulta configures them; if PaisControl cannot be
     * created, the error is shown with no parent window and turned into an unchecked exception, so
     * the caller gets no dialog object at all.
     */
    public PaisListaFrame(Frame telaorigem, boolean modal) {
        super(telaorigem, modal);
        initComponents();

        try {
            paisControl = new PaisControl();
            initTelaConsulta();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!",
                                          JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }

    /**
     * Builds only the widgets and their layout; the Escape binding, the real table model and
     * search-as-you-type are added afterwards by initTelaConsulta.
     */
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

        // Disposing ends a modal setVisible(true) call, so closing with the window's X returns
        // control to the caller just as Cancelar does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Each time the dialog is shown, focus moves to the search field so the user can start
        // typing at once.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        // The order of these entries defines the indices used by both switch statements and by
        // INDEX_DESC.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Geral", "C\u00f3digo", "Nome" }));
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

        // Placeholder with no rows or columns; initJTableConsulta replaces it with a
        // PaisTableModel before any search can run.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // With auto-resize off, the fixed widths given in initJTableConsulta are kept as set
        // instead of being stretched to fit the viewport.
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

        jTFPesquisa.setUppercase(false);
        jTFPesquisa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTFPesquisaKeyPressed(evt);
            }
        });

        // Red notice for an empty result; initTelaConsulta hides it and only preencherJTable shows
        // it again.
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

        // pack sizes the dialog from the layout's preferred sizes, and a null argument then
        // centers it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        // (number, latter, editable, max length): Geral needs no text, Código takes up to 8
        // digits and Nome up to 60 characters of any kind, so accented names can be typed.
        switch (jCBtipoPesquisa.getSelectedIndex()) {
          // Geral lists every country, so the field is cleared and made read-only and keeps no
          // focus.
          case 0: // indice 0 (geral)
              configCampoPesquisa(false, false, false, 0);
              break;
          case 1: // indice 1 (Código)
              configCampoPesquisa(true, false, true, 8);
              break;
          case 2: // indice 2 (Nome)
              configCampoPesquisa(false, false, true, 60);
              break;
        }
    }

    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {
        // getClickCount is 2 on the second click of a double-click; a single click only selects
        // the row, and a third quick click reports 3 and does nothing.
        if (evt.getClickCount() == 2) {
            selecionar();
        }
    }

    private void jBSelecionarActionPerformed(java.awt.event.ActionEvent evt) {
        selecionar();
    }

    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Resetting before dispose makes the caller read null even if an earlier showing of this
        // same dialog had stored a country.
        pais_retorno = null;
        dispose();
    }

    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {
        // The key char of Enter is '\n', whose value equals KeyEvent.VK_ENTER (10), so this test
        // matches the Enter key.
        int key = evt.getKeyChar();
        if (key == KeyEvent.VK_ENTER) {
            pesquisar();
        }
    }

    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {
        // Key listeners run before the table's own Enter binding, which moves the selection down
        // one row, so selecionar reads the row that was highlighted when Enter was pressed.
        int key = evt.getKeyChar();
        if (key == KeyEvent.VK_ENTER) {
            selecionar();
        }
    }

    private void formComponentShown(java.awt.event.ComponentEvent evt) {
        jTFPesquisa.grabFocus();
    }

    /**
     * Binds Escape at window level, so it closes the dialog whichever component has focus, with
     * the same effect as Cancelar.
     */
    private void escCloseWindow() {
        JRootPane rootpane = getRootPane();

        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The string "ESCAPE" links this input-map entry to the action registered below; both maps
        // must use the same key for the binding to work.
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, "ESCAPE");

        Action actionListener = new AbstractAction("ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                pais_retorno = null;
                dispose();
            }
        };
        // getRootPane on a JRootPane returns the pane itself, so the action goes into the same
        // root pane's action map as the input entry above.
        rootpane.getRootPane().getActionMap().put("ESCAPE", actionListener);
    }

    /**
     * Order matters: the table model must exist before any search fills it, and the combo is
     * switched to Nome, which clears and configures the field, before the document listener is
     * attached.
     */
    private void initTelaConsulta() {
        setTitle("Consulta de Pa\u00eds");
        setName("CAD_PAIS");
        escCloseWindow();
        initJTableConsulta();
        // Moving the combo to Nome fires its listener, which configures the search field.
        jCBtipoPesquisa.setSelectedIndex(INDEX_DESC);
        jLbAviso.setVisible(false);
        pesquisarAoDigitar();
    }

    /**
     * Each branch either fills registros or shows a message and returns, leaving the table as it
     * was; only a completed query reaches preencherJTable. Hiding the notice first keeps an
     * earlier empty result from staying on screen.
     */
    private void pesquisar() {
        jLbAviso.setVisible(false);
        Pais pais = new Pais();
        List<Pais> registros = new ArrayList<>();
        switch (jCBtipoPesquisa.getSelectedIndex()) {
          case 0: // indice 0 (geral)
              try {
                  registros = paisControl.findAll();
              } catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!",
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;

          case 1: // indice 1 (Código)
              try {
                  // Empty or non-numeric text makes parseInt throw NumberFormatException, handled
                  // below as a missing code: for example "" gives the warning, while "55" looks up
                  // code 55.
                  pais.setCd_pais(Integer.parseInt(jTFPesquisa.getText()));
                  pais = paisControl.findOne(pais);
                  // A null result from findOne fails instanceof, so the list stays empty, the
                  // table is cleared and the not-found notice appears.
                  if (pais instanceof Pais) registros.add(pais);
              } catch (NumberFormatException e) {
                  JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!", "Aten\u00e7\u00e3o",
                                                JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              } catch (SQLException sqlex) {
                  JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!",
                                                JOptionPane.ERROR_MESSAGE);
                  return;
              }
              break;

          case 2: // indice 2 (Nome)
              // Blank text such as "   " is refused here with a warning; search-as-you-type never
              // reaches this check with it, because it needs trimmed text of length three or more.
              if (jTFPesquisa.getText().trim().isEmpty()) {
                  JOptionPane.showMessageDialog(this, "Informe um par\u00e2metro para pesquisa!",
                                                "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                  jTFPesquisa.grabFocus();
                  return;
              }
              try {
                  pais.setNm_pais(jTFPesquisa.getText());
                  registros = paisControl.findByName(pais);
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
        preencherJTable(registros);
    }

    private void preencherJTable(List<Pais> lista) {
        // Previous rows are cleared first, so an empty result leaves an empty table with the red
        // notice rather than the rows of the last search.
        tabela.remove();
        if (!lista.isEmpty())
            tabela.addListaObject(lista);
        else
            jLbAviso.setVisible(true);
    }

    /**
     * Clearing the text first keeps input from the previous mode, for example a name left in the
     * field when switching to Código, out of the next search; focus moves to the field only when
     * it can be typed in.
     */
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {
        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);
        jTFPesquisa.setEditable(editable);
        jTFPesquisa.setTamanhoMax(tamMax);
        if (editable) jTFPesquisa.grabFocus();
    }

    private void selecionar() {
        // getSelectedRow returns -1 when no row is selected, which covers an empty table and
        // pressing Selecionar before any row is clicked.
        int linha = jTableConsulta.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Aten\u00e7\u00e3o",
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
        pais_retorno = tabela.getObject(linha);
        dispose();
    }

    private void initJTableConsulta() {
        tabela = new PaisTableModel();
        jTableConsulta.setModel(tabela);
        // Code and name columns, 60 + 598 = 658, inside the 676-wide scroll pane.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{60, 598});
        final JTableHeader h = jTableConsulta.getTableHeader();
        // Columns cannot be dragged, so the view column index found by columnAtPoint is also the
        // model column index handed to tabela.sort.
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // The click position is turned into a column index and passed to the model, which
                // does the sorting itself and is not re-created, so the rows stay loaded.
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }

    /**
     * Searches in Nome mode as the user types, once at least three non-blank characters are in the
     * field. The listener goes on the field's own document, so its character filter and length
     * limit stay in force.
     */
    private void pesquisarAoDigitar() {
        // Both insertions and removals can trigger a search: typing "Bra" searches at the third
        // letter, deleting back from "Bras" to "Bra" searches again, while "Br" leaves the last
        // results in place.
        jTFPesquisa.getDocument().addDocumentListener(new DocumentListener() {
           @Override
           public void insertUpdate(DocumentEvent e) {
               if (jTFPesquisa.getText().trim().length() >= 3 && jCBtipoPesquisa.getSelectedIndex() == INDEX_DESC)
                   pesquisar();
           }
           @Override
           public void removeUpdate(DocumentEvent e) {
               if (jTFPesquisa.getText().trim().length() >= 3 && jCBtipoPesquisa.getSelectedIndex() == INDEX_DESC)
                   pesquisar();
           }
           @Override
           public void changedUpdate(DocumentEvent e) { }
        });
    }

    /**
     * Read after the dialog has closed: the chosen country, or null when it was closed without
     * choosing.
     */
    public Pais getEscolhido() {
        return pais_retorno;
    }

    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBPesquisar;
    private javax.swing.JButton jBSelecionar;
    private javax.swing.JComboBox<String> jCBtipoPesquisa;
    private javax.swing.JLabel jLbAviso;
    private javax.swing.JLabel jLbPesquisa;
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JScrollPane jSPconsulta;
    private JNumberLetterField jTFPesquisa;
    private javax.swing.JTable jTableConsulta;
}

/*
 * Swing internal frame for maintaining Enfermidade records in two tabs. The Cadastro tab shows and
 * edits a code and a name. The Pesquisa tab searches records and lists them in a table that sorts
 * when a header is clicked. Button and keyboard handlers lead to incluir, alterar, excluir, gravar
 * and cancelar, which share the estado field to decide whether saving means insert or update and
 * whether discarding needs confirmation. Persistence goes through EnfermidadeControl, while helper
 * objects toggle buttons and clear the Cadastro fields. A result row reaches the form by
 * double-click or Enter, after it is reloaded through findOne.
 */
package br.com.daltevel.view.cadastro;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.tablemodel.EnfermidadeTableModel;
import br.com.daltevel.tools.AlterarFocoCampos;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.GetCamposGenerico;
import br.com.daltevel.tools.LimparCampos;
import br.com.daltevel.tools.ValidaCamposObrigatorios;
import br.com.daltevel.tools.ValidaEstadoBotoes;
import br.com.daltevel.tools.ViewTools;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;

/**
 * The title-bar close button and the Esc key both end in confirmWindowClose, so every way of
 * closing the frame goes through the same confirmation rule.
 */
public class EnfermidadeFrame extends javax.swing.JInternalFrame {
   
    //Indices dos tipos de pesquisa
    private final int INDEX_GERAL = 0;
    /**
     * These values must follow the order of the combo items "Geral", "Código", "Nome" set in
     * initComponents, because both switch statements compare getSelectedIndex against them.
     */
    private final int INDEX_COD = 1;
    private final int INDEX_NOME = 2;
    
    //Objetos p/ controlar estado dos campos e obter valores
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * This field is not final because gravar builds a new validator on every save; its constructor
     * can throw I/O, class-loading and SQL exceptions, which gravar reports in a dialog.
     */
    private ValidaCamposObrigatorios  validacampos;
    
    /**
     * incluir sets 1, alterar sets 2 and excluir sets 3. gravar, cancelar and the end of excluir
     * set it back to -1. getCamposTela reads it to decide whether the code is sent, and cancelar
     * reads it to decide whether to ask before discarding.
     */
    public int estado = -1; //1 = incluir, 2 = alterar, 3 = excluir, Padrão -1 = nenhum
    
    //Indices das Abas
    private final int ABA_CADASTRO = 0;
    /**
     * These indexes match the order in which initComponents adds the tabs: "Cadastro" first, then
     * "Pesquisa".
     */
    private final int ABA_CONSULTA = 1;
    
    //Controle
    private EnfermidadeControl enfermidadeControl;
    //JTable
    private EnfermidadeTableModel tabela;

    /**
     * The order matters: the components must exist before the helpers act on them, and the helpers
     * must exist before initFrame, which already calls validaCamposCancelar. If the control cannot
     * be created, an error dialog is shown and construction aborts with an unchecked exception, so
     * the caller never receives a frame whose enfermidadeControl is null.
     */
    public EnfermidadeFrame() {
        initComponents();
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();        
        getCampos = new GetCamposGenerico();
        setResizable(false);
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png" )));
        try {
            // initFrame runs only after the control is built, so the table model and the initial
            // field states are never set up on a frame that is about to fail.
            enfermidadeControl = new EnfermidadeControl();
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jTPJanela = new javax.swing.JTabbedPane();
        jPCadastro = new javax.swing.JPanel();
        jPBotoes = new javax.swing.JPanel();
        jBIncluir = new javax.swing.JButton();
        jBAlterar = new javax.swing.JButton();
        jBExcluir = new javax.swing.JButton();
        jBGravar = new javax.swing.JButton();
        jBCancelar = new javax.swing.JButton();
        jLbNome = new javax.swing.JLabel();
        jTFcd_enfermidade = new javax.swing.JTextField();
        jLbCodigo = new javax.swing.JLabel();
        jTFnm_enfermidade = new JNumberLetterField();
        jPConsulta = new javax.swing.JPanel();
        jCBtipoPesquisa = new javax.swing.JComboBox<>();
        jLbTipoPesquisa = new javax.swing.JLabel();
        jLbPesquisa = new javax.swing.JLabel();
        jBPesquisar = new javax.swing.JButton();
        jSPConsulta = new javax.swing.JScrollPane();
        jTableConsulta = new javax.swing.JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE, the close button only raises internalFrameClosing. Disposal is
        // then left entirely to confirmWindowClose, which may refuse.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        jTPJanela.setPreferredSize(new java.awt.Dimension(620, 380));

        jPCadastro.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPCadastro.setPreferredSize(new java.awt.Dimension(620, 380));

        jPBotoes.setBackground(new java.awt.Color(204, 204, 204));
        jPBotoes.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 30, 10));

        jBIncluir.setText("Incluir");
        jBIncluir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBIncluir.setMaximumSize(new java.awt.Dimension(80, 25));
        jBIncluir.setMinimumSize(new java.awt.Dimension(80, 25));
        jBIncluir.setPreferredSize(new java.awt.Dimension(90, 30));
        jBIncluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBIncluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBIncluir);

        jBAlterar.setText("Alterar");
        jBAlterar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBAlterar.setMaximumSize(new java.awt.Dimension(80, 25));
        jBAlterar.setMinimumSize(new java.awt.Dimension(80, 25));
        jBAlterar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBAlterar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBAlterarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBAlterar);

        jBExcluir.setText("Excluir");
        jBExcluir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBExcluir.setMaximumSize(new java.awt.Dimension(80, 25));
        jBExcluir.setMinimumSize(new java.awt.Dimension(80, 25));
        jBExcluir.setPreferredSize(new java.awt.Dimension(90, 30));
        jBExcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBExcluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBExcluir);

        jBGravar.setText("Gravar");
        jBGravar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBGravar.setMaximumSize(new java.awt.Dimension(80, 25));
        jBGravar.setMinimumSize(new java.awt.Dimension(80, 25));
        jBGravar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBGravarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBGravar);

        jBCancelar.setText("Cancelar");
        jBCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBCancelar.setMaximumSize(new java.awt.Dimension(80, 25));
        jBCancelar.setMinimumSize(new java.awt.Dimension(80, 25));
        jBCancelar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBCancelarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBCancelar);

        jLbNome.setText("Nome");
        jLbNome.setToolTipText("");

        // The code field is read-only and skipped by focus traversal. Only setCamposTela fills it
        // from a loaded record, and limparCampos clears it. alterar and excluir treat its empty
        // text as "no record loaded".
        jTFcd_enfermidade.setEditable(false);
        jTFcd_enfermidade.setToolTipText("C\u00f3digo");
        jTFcd_enfermidade.setFocusable(false);
        jTFcd_enfermidade.setName("");

        jLbCodigo.setText("C\u00f3digo");

        jTFnm_enfermidade.setToolTipText("Nome");
        jTFnm_enfermidade.setLatter(false);
        jTFnm_enfermidade.setName("NM_ENFERMIDADE");
        // The 60-character cap matches the limit that the Nome search type gives the search field.
        jTFnm_enfermidade.setTamanhoMax(60);
        jTFnm_enfermidade.setUppercase(false);

        javax.swing.GroupLayout jPCadastroLayout = new javax.swing.GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTFnm_enfermidade, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPBotoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                    .addComponent(jLbNome, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPCadastroLayout.createSequentialGroup()
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLbCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFcd_enfermidade, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbCodigo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFcd_enfermidade, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLbNome)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFnm_enfermidade, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 211, Short.MAX_VALUE)
                .addComponent(jPBotoes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new java.awt.Dimension(620, 380));

        // The item order here defines the INDEX_GERAL, INDEX_COD and INDEX_NOME values. Reordering
        // or inserting items changes which search branch runs.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Geral", "C\u00f3digo", "Nome" }));
        jCBtipoPesquisa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jCBtipoPesquisa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBtipoPesquisaActionPerformed(evt);
            }
        });

        jLbTipoPesquisa.setText("Tipo da Pesquisa");

        jLbPesquisa.setText("Pesquisa:");

        jBPesquisar.setText("Pesquisar");
        jBPesquisar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBPesquisar.setMargin(new java.awt.Insets(2, 1, 2, 1));
        jBPesquisar.setPreferredSize(new java.awt.Dimension(90, 30));
        jBPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBPesquisarActionPerformed(evt);
            }
        });

        // This empty model is only a placeholder; initJTableConsulta replaces it with the
        // EnfermidadeTableModel held in tabela.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTableConsulta.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableConsulta.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Column reordering stays off, so a header's view column index equals its model column;
        // the header click handler relies on this when it passes the index to tabela.sort.
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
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
        jSPConsulta.setViewportView(jTableConsulta);

        // The 45-character limit is overwritten at once by the configCampoPesquisa call in
        // initFrame, and again on every change of search type.
        jTFPesquisa.setTamanhoMax(45);
        jTFPesquisa.setUppercase(false);
        jTFPesquisa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTFPesquisaKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout jPConsultaLayout = new javax.swing.GroupLayout(jPConsulta);
        jPConsulta.setLayout(jPConsultaLayout);
        jPConsultaLayout.setHorizontalGroup(
            jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPConsultaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPConsultaLayout.createSequentialGroup()
                        .addGroup(jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLbTipoPesquisa, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCBtipoPesquisa, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTFPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLbPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addComponent(jBPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jSPConsulta, javax.swing.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPConsultaLayout.setVerticalGroup(
            jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPConsultaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbTipoPesquisa)
                    .addComponent(jLbPesquisa))
                .addGap(2, 2, 2)
                .addGroup(jPConsultaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCBtipoPesquisa, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTFPesquisa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSPConsulta, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTPJanela.addTab("Pesquisa", jPConsulta);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, javax.swing.GroupLayout.DEFAULT_SIZE, 644, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, javax.swing.GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)
        );

        // The frame starts at the origin with 654 by 450 pixels; setPosicao and setPosicao2 move
        // it afterwards.
        setBounds(0, 0, 654, 450);
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        confirmWindowClose();
    }//GEN-LAST:event_formInternalFrameClosing

    private void jBIncluirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBIncluirActionPerformed
        incluir();
    }//GEN-LAST:event_jBIncluirActionPerformed

    private void jBAlterarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBAlterarActionPerformed
        alterar();
    }//GEN-LAST:event_jBAlterarActionPerformed

    private void jBExcluirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBExcluirActionPerformed
        excluir();
    }//GEN-LAST:event_jBExcluirActionPerformed

    private void jBGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBGravarActionPerformed
        gravar();
    }//GEN-LAST:event_jBGravarActionPerformed

    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_jBCancelarActionPerformed

    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCBtipoPesquisaActionPerformed
        // Each search type reconfigures the search field. Geral makes it non-editable with limit 0
        // and moves focus to the Pesquisar button. Código passes number=true, editable, limit 8.
        // Nome passes editable, limit 60. For example, picking Código clears any typed name and
        // puts the cursor in the field.
        switch(jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL : configCampoPesquisa(false, false, false, 0); break;
            case INDEX_COD   : configCampoPesquisa(true, false, true, 8);  break;
            case INDEX_NOME  : configCampoPesquisa(false, false, true, 60);  break;            
        }
    }//GEN-LAST:event_jCBtipoPesquisaActionPerformed

    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBPesquisarActionPerformed
        pesquisar();
    }//GEN-LAST:event_jBPesquisarActionPerformed

    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTableConsultaMouseClicked
        // Only a double-click loads the row; a single click just selects it, so browsing the list
        // does not replace the form's contents.
        if(evt.getClickCount()==2) {
            carregaRegistroCadastro();
        }
    }//GEN-LAST:event_jTableConsultaMouseClicked

    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTableConsultaKeyPressed
        // For the Enter key, getKeyChar returns '\n', which is numerically 10, the same value as
        // VK_ENTER, so this char-to-keycode comparison matches Enter.
        int key = evt.getKeyChar();
        if(key == KeyEvent.VK_ENTER) {
            carregaRegistroCadastro();
        }
    }//GEN-LAST:event_jTableConsultaKeyPressed

    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTFPesquisaKeyPressed
        int key = evt.getKeyChar();
        // Enter in the search field runs the same search as the Pesquisar button.
        if(key == KeyEvent.VK_ENTER) {
            pesquisar();
        }
    }//GEN-LAST:event_jTFPesquisaKeyPressed
    
    private void confirmWindowClose() {
        // The enabled state of the Incluir button, managed by ValidaEstadoBotoes, is taken as the
        // sign of an open insert or edit. While it is disabled the user must confirm, and
        // answering No or closing the dialog keeps the frame open. Otherwise the frame is disposed
        // immediately.
        if(!jBIncluir.isEnabled()) {
            int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair?", "Sair", JOptionPane.YES_NO_OPTION);
            if(opcao == JOptionPane.YES_OPTION)
                dispose();
        }else {
            dispose();
        }
    }
    
    private void escCloseWindow() {
        JRootPane rootpane = getRootPane();
        // WHEN_IN_FOCUSED_WINDOW makes Esc fire from any focused component inside the frame, not
        // only from the root pane. The rootpane.getRootPane() call below yields the same root
        // pane, so the key and the action meet in one pair of maps.
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            "ESCAPE");
        rootpane.getRootPane().getActionMap().put(
            "ESCAPE",
            new AbstractAction("ESCAPE") {
                @Override
                public void actionPerformed(ActionEvent e) {
                    confirmWindowClose();
                }
            });
    }
    
   
    private void initFrame() {
        setTitle("Cadastro de Enfermidade");
        setName("CAD_ENFERMIDADE");
        // Registers the Esc binding once, when the frame is built.
        escCloseWindow();
        // Applies the focus-changing behaviour to the fields of the Cadastro panel only.
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);
        // The combo's listener is added after its model is set, so no event fires for the initial
        // "Geral" selection. The search field must therefore be put into the Geral configuration
        // explicitly here.
        configCampoPesquisa(false, false, false, 0);
        // Starts the Cadastro buttons and fields in the idle state, the same state used after a
        // save, cancel or delete.
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        // This must run before any search, save or delete, because pesquisar, gravar, excluir and
        // carregaRegistroCadastro all use tabela.
        initJTableConsulta();
    }
    
    private void incluir() {
        // Setting estado to 1 makes getCamposTela leave the code unset and makes gravar call
        // insert instead of update.
        estado = 1;
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        limparcampos.limparCampos(jPCadastro);
        // The search tab is locked so that a double-click on a result cannot overwrite the new
        // record; only gravar and cancelar unlock it.
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        jTFnm_enfermidade.grabFocus();
    }
    
    private void alterar() {
        // An empty code means no record has been loaded through setCamposTela, so there is nothing
        // to update.
        if(jTFcd_enfermidade.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Unlike incluir, this keeps the loaded values in the fields so the user edits them in
        // place; the code stays, and gravar will send it in an update.
        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        jTFnm_enfermidade.grabFocus();
    }
    
    private void excluir() {
        if(jTFcd_enfermidade.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // estado is set before getCamposTela runs, so the code is included, since only estado 1
        // omits it. It returns to -1 at the end whether the user declines, the delete fails or it
        // succeeds.
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?", "Excluir", JOptionPane.YES_NO_OPTION);
        if(opcao == JOptionPane.YES_OPTION) {
            try {
                enfermidadeControl.delete(getCamposTela());
                // After a successful delete the search type goes back to Geral and the result
                // table is emptied, so the deleted record can no longer be double-clicked from the
                // old results.
                jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
                tabela.remove();
                limparcampos.limparCampos(jPCadastro);
                validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
            }catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }
        estado = -1;
    }
    
    private void gravar() {
        try {
            // The check uses the name "CAD_ENFERMIDADE", the same name initFrame gives this frame.
            // A false result returns silently and keeps estado, the buttons and the locked tab, so
            // the user can correct the fields and save again.
            validacampos = new ValidaCamposObrigatorios();
            if(!validacampos.validaCamposObrigatorios(jPCadastro, "CAD_ENFERMIDADE"))
                return;
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // On an SQLException the method returns before the reset below, so estado and the locked
        // search tab are kept and the user can retry Gravar or cancel. If estado is neither 1 nor
        // 2, no database call is made and only the reset runs.
        if(estado == 1) {
            try {
                enfermidadeControl.insert(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }else if(estado == 2) {
            try {
                enfermidadeControl.update(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // This reset mirrors the one after a delete and also unlocks the search tab. Clearing
        // tabela keeps stale rows from showing the old values of the record that was just saved.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
        tabela.remove();
        limparcampos.limparCampos(jPCadastro);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
    }
    
    private void cancelar() {
        // Confirmation is asked only for an open insert or edit. With estado -1 the cancel goes
        // straight to resetting the form, and answering No keeps everything as it was.
        if(estado == 1 || estado == 2) {
            int opcao = JOptionPane.showConfirmDialog(this, "As informa\u00e7\u00f5es digitadas ser\u00e3o perdidas! Deseja realmente cancelar?", "Cancelar", JOptionPane.YES_NO_OPTION);
            if(opcao != JOptionPane.YES_OPTION)
                return;
        }
        estado = -1;
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        limparcampos.limparCampos(jPCadastro);
    }
    
    private void carregaRegistroCadastro() {
        // getSelectedRow gives -1 when nothing is selected. Sorting is done inside tabela and no
        // row sorter is installed, so the view row index can be used directly as the model row.
        int linha = jTableConsulta.getSelectedRow();
        if(linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            Enfermidade enfermidade = tabela.getObject(linha);
            // The row's object is used only as a key: findOne reloads the record from the
            // database, so the form shows current data. A null result means the record is no
            // longer found, and the form is left unchanged.
            enfermidade = enfermidadeControl.findOne(enfermidade);
            if (enfermidade == null) {
                JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                return;
            }
            setCamposTela(enfermidade);
            // Switches to the Cadastro tab so the loaded record is visible at once, ready for
            // Alterar or Excluir.
            jTPJanela.setSelectedIndex(ABA_CADASTRO);
        }catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    private Enfermidade getCamposTela() {
        Enfermidade enfermidade = new Enfermidade();
        // For an insert the code is left at Enfermidade's default; for alterar and excluir it is
        // read from the read-only code field through getInteger.
        if(estado != 1)
            enfermidade.setCd_enfermidade(getCampos.getInteger(jTFcd_enfermidade));
        enfermidade.setNm_enfermidade(getCampos.getString(jTFnm_enfermidade));
        return enfermidade;
    }
    
    public void setCamposTela(Enfermidade enfermidade) {
        // This is the reverse of getCamposTela; because it is public, other windows can also fill
        // the form with a record.
        jTFcd_enfermidade.setText(Integer.toString(enfermidade.getCd_enfermidade()));
        jTFnm_enfermidade.setText(enfermidade.getNm_enfermidade());
    }

    private void pesquisar() {
        // enfermidade only carries the filter value for findOne or findByName. registros starts as
        // an empty list, so a code search with no match reaches preencherJTable with nothing to
        // show.
        Enfermidade enfermidade = new Enfermidade();
        List<Enfermidade> registros = new ArrayList<>();

        switch(jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL :
                try {
                    registros = enfermidadeControl.findAll();
                }catch(SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_COD :
                try {
                    // Empty or non-numeric text makes parseInt throw NumberFormatException, which
                    // is reported as a missing code. With the 8-character limit, even 99999999
                    // stays below the int maximum of 2147483647.
                    enfermidade.setCd_enfermidade(Integer.parseInt(jTFPesquisa.getText()));
                    enfermidade = enfermidadeControl.findOne(enfermidade);
                    // instanceof is false for null, so a code that is not found adds nothing;
                    // preencherJTable then reports that no record was located.
                    if(enfermidade instanceof Enfermidade)
                        registros.add(enfermidade);
                }catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                }catch(SQLException sqlex) {
                    JOptionPane.showMessageDialog(this,sqlex.getMessage(),"Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_NOME :
                // Text made only of spaces is rejected, but the untrimmed text is what is passed
                // to findByName.
                if(jTFPesquisa.getText().trim().isEmpty()) {
                    JOptionPane.showMessageDialog(this, "Informe um par\u00e2metro para pesquisa!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                }
                try {
                    enfermidade.setNm_enfermidade(jTFPesquisa.getText());
                    registros = enfermidadeControl.findByName(enfermidade);
                }catch(SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(),"Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            // With three combo items this branch is not reached; it catches a new item added
            // without a matching case.
            default:
                JOptionPane.showMessageDialog(this, "Tipo de pesquisa n\u00e3o previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;
        }
        preencherJTable(registros);
    }

    private void preencherJTable(List<Enfermidade> lista) {
        // The table is cleared before filling, so a search that finds nothing leaves an empty
        // table instead of the previous results.
        tabela.remove();
        if(!lista.isEmpty()) {
            tabela.addListaObject(lista);
        }else{
            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();
        }
    }

    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {
        // The text is cleared on every change of type, so a name typed under Nome is not then
        // parsed as a code under Código.
        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);
        jTFPesquisa.setEditable(editable);
        jTFPesquisa.setTamanhoMax(tamMax);
        // Focus goes where the user acts next: into the field when it is editable, otherwise to
        // Pesquisar for the Geral listing.
        if(editable)
            jTFPesquisa.grabFocus();
        else
            jBPesquisar.grabFocus();
    }

    private void initJTableConsulta() {
        // A single model instance is kept in tabela; every later clear, fill, sort and row lookup
        // goes through it.
        tabela = new EnfermidadeTableModel();
        jTableConsulta.setModel(tabela);
        // The widths 60 and 548 add up to 608 pixels, which fits in the 611-pixel width the layout
        // gives the scroll pane.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{60,548});
        JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
                public void mouseClicked(MouseEvent me) {int colIndex = h.columnAtPoint(new Point(me.getX(), me.getY()));
                tabela.sort(colIndex);
            }
        });
    }
    
    
    /**
     * ViewTools returns the position packed in a Dimension: width is used as x and height as y.
     */
    public void setPosicao() {
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        setLocation(location.width, location.height);
    }
    /**
     * Same positioning scheme using the other ViewTools calculation, then it tries to make this
     * frame the selected one. If the selection is vetoed, it falls back to requesting focus.
     */
    public void setPosicao2() {
        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        setLocation(location.width, location.height);
        try {setSelected(true);}catch(PropertyVetoException e) {requestFocus();}
    }

    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jBAlterar;
    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBExcluir;
    private javax.swing.JButton jBGravar;
    private javax.swing.JButton jBIncluir;
    private javax.swing.JButton jBPesquisar;
    private javax.swing.JComboBox jCBtipoPesquisa;
    private javax.swing.JLabel jLbCodigo;
    private javax.swing.JLabel jLbNome;
    private javax.swing.JLabel jLbPesquisa;
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JPanel jPBotoes;
    private javax.swing.JPanel jPCadastro;
    private javax.swing.JPanel jPConsulta;
    private javax.swing.JScrollPane jSPConsulta;
    private JNumberLetterField jTFPesquisa;
    private javax.swing.JTextField jTFcd_enfermidade;
    private JNumberLetterField jTFnm_enfermidade;
    private javax.swing.JTabbedPane jTPJanela;
    private javax.swing.JTable jTableConsulta;
}

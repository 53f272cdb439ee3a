/*
 * Provides the country register (CAD_PAIS) as an internal frame with two tabs: one to edit a
 * single record and one to search and list records. The estado field ties the actions together:
 * incluir and alterar set it, gravar reads it to choose between PaisControl insert and update, and
 * then resets the form. excluir deletes the loaded record after a confirmation. A search fills the
 * PaisTableModel, and a double-click or Enter on a row reloads that record through findOne into
 * the register fields. The constructor must create paisControl before initFrame, which builds the
 * table model that pesquisar, gravar and excluir all use.
 */
package br.com.daltevel.view.cadastro;

import br.com.daltevel.control.PaisControl;
import br.com.daltevel.model.Pais;
import br.com.daltevel.tablemodel.PaisTableModel;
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

/**
 * Cadastro de País (CAD_PAIS). A aba "Cadastro" edita um registro e a aba "Pesquisa" lista os
 * resultados. O código do país é digitado pelo usuário: editável ao incluir, fixo ao alterar.
 */
public class PaisFrame extends javax.swing.JInternalFrame {

    /**
     * Índices na ordem dos itens do combo de pesquisa ("Geral", "Código", "Nome").
     */
    private final int INDEX_GERAL = 0;
    private final int INDEX_COD = 1;
    private final int INDEX_NOME = 2;
    /**
     * Used twice: as the frame's component name in initFrame, and as the table name given to the
     * required-field check in gravar.
     */
    private final String NM_TABLE = "CAD_PAIS";

    /**
     * Created once in the constructor and reused by every action. validacampos is instead created
     * anew on each gravar call, inside the try that handles IOException, ClassNotFoundException
     * and SQLException.
     */
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    private ValidaCamposObrigatorios validacampos;

    // -1 = nenhum, 1 = inclusão, 2 = alteração, 3 = exclusão
    public int estado = -1;

    /**
     * These match the addTab order in initComponents: "Cadastro" is added first and "Pesquisa"
     * second.
     */
    private final int ABA_CADASTRO = 0, ABA_CONSULTA = 1;

    /**
     * Both stay null until the constructor runs. paisControl is set before initFrame, and tabela
     * is set by initJTableConsulta at the end of initFrame.
     */
    private PaisControl paisControl;
    private PaisTableModel tabela;

    public PaisFrame() {
        // Must run first, because initFrame and every helper call below work on the components it
        // creates.
        initComponents();

        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();

        setResizable(false);
        // The frame icon is loaded as a classpath resource relative to the class loader root.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png")));

        // If PaisControl cannot be built, the error is shown and the constructor throws. The
        // caller therefore never receives a frame whose paisControl is null.
        try {
            paisControl = new PaisControl();
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            // The thrown exception carries no message or cause, so the detail is only visible in
            // the dialog above.
            throw new RuntimeException();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTPJanela = new javax.swing.JTabbedPane();
        jPCadastro = new javax.swing.JPanel();
        jPBotoes = new javax.swing.JPanel();
        jBIncluir = new javax.swing.JButton();
        jBAlterar = new javax.swing.JButton();
        jBExcluir = new javax.swing.JButton();
        jBGravar = new javax.swing.JButton();
        jBCancelar = new javax.swing.JButton();
        jLbCodigo = new javax.swing.JLabel();
        jTFcd_pais = new LorvaTro.JNumberLetterField();
        jLbNome = new javax.swing.JLabel();
        jTFnm_pais = new LorvaTro.JNumberLetterField();
        jLbSigla2 = new javax.swing.JLabel();
        jTFds_sigla2 = new LorvaTro.JNumberLetterField();
        jLbSigla3 = new javax.swing.JLabel();
        jTFds_sigla3 = new LorvaTro.JNumberLetterField();
        jPConsulta = new javax.swing.JPanel();
        jCBtipoPesquisa = new javax.swing.JComboBox<>();
        jLbTipoPesquisa = new javax.swing.JLabel();
        jLbPesquisa = new javax.swing.JLabel();
        jBPesquisar = new javax.swing.JButton();
        jSPConsulta = new javax.swing.JScrollPane();
        jTableConsulta = new javax.swing.JTable();
        jTFPesquisa = new LorvaTro.JNumberLetterField();

        setClosable(true);
        // O fechamento passa por confirmWindowClose, que pergunta antes de sair durante a edição.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // With DO_NOTHING_ON_CLOSE, the frame stays open unless confirmWindowClose calls dispose.
        // Both the title-bar close button and Escape end up there.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
        });

        jTPJanela.setPreferredSize(new java.awt.Dimension(620, 380));

        jPCadastro.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPCadastro.setPreferredSize(new java.awt.Dimension(620, 380));

        jPBotoes.setBackground(new java.awt.Color(204, 204, 204));
        jPBotoes.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // A centred FlowLayout places the five buttons in one row, with 30-pixel horizontal gaps
        // and 10-pixel vertical gaps.
        jPBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 30, 10));

        jBIncluir.setText("Incluir");
        jBIncluir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBIncluir.setMaximumSize(new java.awt.Dimension(80, 25));
        jBIncluir.setMinimumSize(new java.awt.Dimension(80, 25));
        jBIncluir.setPreferredSize(new java.awt.Dimension(90, 30));
        // Each button listener calls a one-line handler, which in turn calls the action method
        // (incluir, alterar, excluir, gravar or cancelar).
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

        jLbCodigo.setText("Código");

        // The code is the primary key typed by the user, so it carries the column name and is
        // checked as required. incluir makes it editable and alterar fixes it.
        jTFcd_pais.setToolTipText("Código");
        jTFcd_pais.setName("CD_PAIS"); // NOI18N
        // The field is limited to 8 characters, so the largest code is 99,999,999. That is well
        // under Integer.MAX_VALUE (2,147,483,647), which matters when getCamposTela reads the
        // field with getInteger.
        jTFcd_pais.setNumber(true);
        jTFcd_pais.setTamanhoMax(8);

        jLbNome.setText("Nome");

        jTFnm_pais.setToolTipText("Nome");
        // As with the other three register fields, the component name is the matching CAD_PAIS
        // column name.
        jTFnm_pais.setName("NM_PAIS"); // NOI18N
        jTFnm_pais.setTamanhoMax(60);
        // With setUppercase(false), the name keeps the case as typed, unlike the two sigla fields
        // below.
        jTFnm_pais.setUppercase(false);

        jLbSigla2.setText("Sigla 2");

        jTFds_sigla2.setToolTipText("Sigla com 2 letras");
        jTFds_sigla2.setName("DS_SIGLA2"); // NOI18N
        // The two-letter sigla is set with setLatter(true), a maximum length of 2 and
        // setUppercase(true).
        jTFds_sigla2.setLatter(true);
        jTFds_sigla2.setTamanhoMax(2);
        jTFds_sigla2.setUppercase(true);

        jLbSigla3.setText("Sigla 3");

        jTFds_sigla3.setToolTipText("Sigla com 3 letras");
        // The three-letter sigla is configured the same way as the two-letter one, but with a
        // maximum length of 3.
        jTFds_sigla3.setName("DS_SIGLA3"); // NOI18N
        jTFds_sigla3.setLatter(true);
        jTFds_sigla3.setTamanhoMax(3);
        jTFds_sigla3.setUppercase(true);

        javax.swing.GroupLayout jPCadastroLayout = new javax.swing.GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        // The code group goes first: the panel takes its children in this order, and the required
        // check follows that order, so an empty code is reported before an empty name.
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPCadastroLayout.createSequentialGroup()
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLbCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFcd_pais, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jTFnm_pais, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPBotoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                    .addComponent(jLbNome, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPCadastroLayout.createSequentialGroup()
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLbSigla2, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFds_sigla2, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLbSigla3, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFds_sigla3, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The RELATED gap, with preferred size 160 and maximum Short.MAX_VALUE, absorbs any extra
        // height. This keeps the button bar at the bottom of the panel.
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbCodigo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFcd_pais, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLbNome)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFnm_pais, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbSigla2)
                    .addComponent(jLbSigla3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTFds_sigla2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTFds_sigla3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 160, Short.MAX_VALUE)
                .addComponent(jPBotoes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Added first, so this tab has index 0, which is ABA_CADASTRO.
        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new java.awt.Dimension(620, 380));

        // The item order must stay in step with INDEX_GERAL, INDEX_COD and INDEX_NOME, because
        // both switches in this class select by index.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Geral", "Código", "Nome" }));
        jCBtipoPesquisa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // JComboBox sends an ActionEvent from setSelectedItem, so the
        // setSelectedIndex(INDEX_GERAL) calls in gravar and excluir also run this handler and
        // reset the search field.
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

        // This empty model is only a placeholder. initJTableConsulta replaces it with a
        // PaisTableModel.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // With auto-resize off, the fixed column widths set in initJTableConsulta are kept, and a
        // horizontal scroll bar appears if the columns get wider.
        jTableConsulta.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTableConsulta.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Column reordering stays disabled, so the view column index that the header click handler
        // gets from columnAtPoint is also the model column index.
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
        // A single click only selects a row. The handler loads the record only when the click
        // count is exactly 2.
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

        // These settings only last until initFrame calls configCampoPesquisa for the "Geral" type.
        jTFPesquisa.setTamanhoMax(60);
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

        // These bounds are 10 pixels wider and 33 pixels taller than the 644 by 417 content
        // layout, which leaves room for the frame border and title bar.
        setBounds(0, 0, 654, 450);
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        confirmWindowClose();
    }

    private void jBIncluirActionPerformed(java.awt.event.ActionEvent evt) {
        incluir();
    }

    private void jBAlterarActionPerformed(java.awt.event.ActionEvent evt) {
        alterar();
    }

    private void jBExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        excluir();
    }

    private void jBGravarActionPerformed(java.awt.event.ActionEvent evt) {
        gravar();
    }

    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        cancelar();
    }

    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        // (number, latter, editable, max length): "Geral" locks the field, "Código" takes up to 8
        // digits and "Nome" up to 60 characters of any kind, so accented names can be searched.
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            // The INDEX_ fields are final and have constant initialisers, which makes them
            // constant variables. That is what allows them to be used as case labels here and in
            // pesquisar.
            case INDEX_GERAL:
                configCampoPesquisa(false, false, false, 0);
                break;
            case INDEX_COD:
                configCampoPesquisa(true, false, true, 8);
                break;
            case INDEX_NOME:
                configCampoPesquisa(false, false, true, 60);
                break;
        }
    }

    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {
        // A third click in the same sequence reports a count of 3, so it does not load the record
        // again.
        if (evt.getClickCount() == 2) {
            carregaRegistroCadastro();
        }
    }

    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {
        // For the Enter key, getKeyChar returns '\n', which is 10, the same value as VK_ENTER. Key
        // listeners run before the table's own key bindings, so the selected row is read before
        // Enter moves the selection down.
        int key = evt.getKeyChar();
        if (key == KeyEvent.VK_ENTER) {
            carregaRegistroCadastro();
        }
    }

    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyChar();
        // This uses the same getKeyChar test as the table, so Enter in the search field runs the
        // same search as the Pesquisar button.
        if (key == KeyEvent.VK_ENTER) {
            pesquisar();
        }
    }

    /* Métodos Genéricos da View --> Inicio */
    private void confirmWindowClose() {
        // A disabled Incluir button means an insert or edit is in progress, so closing asks first.
        if (!jBIncluir.isEnabled()) {
            // Only YES disposes the frame. NO, or closing the dialog (CLOSED_OPTION), leaves the
            // frame open with its data intact.
            int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair?",
                    "Sair", JOptionPane.YES_NO_OPTION);
            if (opcao == JOptionPane.YES_OPTION) {
                dispose();
            }
        } else {
            dispose();
        }
    }

    /**
     * The binding is registered under WHEN_IN_FOCUSED_WINDOW, so Escape pressed in any component
     * of the frame goes through the same close confirmation as the close button.
     */
    private void escCloseWindow() {
        JRootPane rootpane = getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        // getRootPane on a JRootPane returns that same pane, so the action is added to the same
        // root pane whose input map holds the "ESCAPE" key.
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }
    /* Métodos Genéricos da View --> Fim */

    private void initFrame() {
        this.setTitle("Cadastro de País");
        this.setName(NM_TABLE);

        // The Escape binding and the focus helper are set up first. The search field is then
        // configured to match the combo's default index 0 ("Geral"), and the buttons are put in
        // their idle state. The table model is built last.
        escCloseWindow();
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);

        configCampoPesquisa(false, false, false, 0);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        initJTableConsulta();
    }

    private void incluir() {
        // estado is set before the helpers run, so a later gravar call knows to insert.
        estado = 1;

        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        // Fields are cleared after the button states change, so the form starts empty for a new
        // record.
        limparcampos.limparCampos(jPCadastro);
        // The code of a new country is typed by the user.
        jTFcd_pais.setEditable(true);
        // Disabling the search tab keeps the user on the register tab until gravar succeeds or
        // cancelar runs, since those are the steps here that enable the tab again. A search row
        // therefore cannot be loaded over an edit in progress.
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        jTFcd_pais.grabFocus();
    }

    private void alterar() {
        // An empty code field means no record has been loaded from the search tab, so there is
        // nothing to edit.
        if (jTFcd_pais.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        // The code is the key the update is made by, so it stays as loaded.
        jTFcd_pais.setEditable(false);
        // Focus goes to the name because the code field is no longer editable.
        jTFnm_pais.grabFocus();
    }

    private void excluir() {
        if (jTFcd_pais.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // estado is 3 only while the dialog and the delete run. It returns to -1 at the end,
        // whether the user confirmed, declined or the delete failed.
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?",
                "Excluir", JOptionPane.YES_NO_OPTION);

        if (opcao == JOptionPane.YES_OPTION) {
            try {
                // getCamposTela builds a Pais from all four fields, including the loaded code.
                paisControl.delete(getCamposTela());
                // After a delete, the search type returns to "Geral", which also clears the search
                // field through its handler. The result table is emptied, so a deleted record
                // never stays listed.
                jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
                tabela.remove();
                limparcampos.limparCampos(jPCadastro);
                validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
            } catch (SQLException sqlex) {
                // On failure, the fields and button states are left as they were, so the user can
                // try again.
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }

        estado = -1;
    }

    private void gravar() {
        try {
            // If validation fails or cannot run, the method returns with estado, the disabled tab
            // and the typed values unchanged, so the user can correct them and press Gravar again.
            validacampos = new ValidaCamposObrigatorios();
            // Checks the code (the primary key) and the name, the NOT NULL columns of CAD_PAIS.
            if (!validacampos.validaCamposObrigatorios(jPCadastro, NM_TABLE)) {
                return;
            }
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // With any estado other than 1 or 2, nothing is written, but the reset below still runs.
        if (estado == 1) {
            try {
                paisControl.insert(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                // Returning here skips the reset, so the typed values remain and the same write
                // can be retried.
                return;
            }
        } else if (estado == 2) {
            try {
                paisControl.update(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // This reset matches the one after a delete, and also enables the search tab again so the
        // user can search or load the record just saved.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
        tabela.remove();
        limparcampos.limparCampos(jPCadastro);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
    }

    private void cancelar() {
        // Confirmation is asked only while inserting or altering. In any other state, cancelling
        // resets the form straight away.
        if (estado == 1 || estado == 2) {
            int opcao = JOptionPane.showConfirmDialog(this,
                    "As informações digitadas serão perdidas! Deseja realmente cancelar?",
                    "Cancelar", JOptionPane.YES_NO_OPTION);
            if (opcao != JOptionPane.YES_OPTION) {
                return;
            }
        }

        // This reverses incluir and alterar: estado is cleared, the buttons go back to idle, the
        // search tab is enabled again and the fields are emptied.
        estado = -1;
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        limparcampos.limparCampos(jPCadastro);
    }

    private void carregaRegistroCadastro() {
        int linha = jTableConsulta.getSelectedRow();

        // getSelectedRow returns -1 when no row is selected, for example after Enter in an empty
        // table.
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        try {
            Pais pais = tabela.getObject(linha);
            // The record is read again from the database, so the form shows the stored values
            // rather than the possibly older values in the table row. A null result means no row
            // was found for that key.
            pais = paisControl.findOne(pais);
            if (pais == null) {
                JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // setCamposTela needs a Pais whose code is not null, since it calls toString on the
            // code.
            setCamposTela(pais);

            // The user is only switched to the register tab after the fields have been filled.
            jTPJanela.setSelectedIndex(ABA_CADASTRO);
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    private Pais getCamposTela() {
        Pais pais = new Pais();

        // The code is sent in every state: on insert it is the key the user typed.
        pais.setCd_pais(getCampos.getInteger(jTFcd_pais));
        pais.setNm_pais(getCampos.getString(jTFnm_pais));
        pais.setDs_sigla2(getCampos.getString(jTFds_sigla2));
        pais.setDs_sigla3(getCampos.getString(jTFds_sigla3));

        return pais;
    }

    public void setCamposTela(Pais pais) {
        // Fills the four register fields from the Pais. The code is shown with Integer.toString,
        // so a code of 76 appears as "76".
        jTFcd_pais.setText(pais.getCd_pais().toString());
        jTFnm_pais.setText(pais.getNm_pais());
        jTFds_sigla2.setText(pais.getDs_sigla2());
        jTFds_sigla3.setText(pais.getDs_sigla3());
    }

    private void pesquisar() {
        Pais pais = new Pais();

        // The list starts empty, so a code search that finds nothing falls through to
        // preencherJTable and shows the "Nenhum registro localizado!" message.
        List<Pais> registros = new ArrayList<>();

        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL:
                try {
                    registros = paisControl.findAll();
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_COD:
                try {
                    // At most 8 digits, so the value always fits in an int.
                    pais.setCd_pais(Integer.parseInt(jTFPesquisa.getText()));
                    pais = paisControl.findOne(pais);
                    // instanceof is false for null, so a code with no match adds nothing to the
                    // list.
                    if (pais instanceof Pais) {
                        registros.add(pais);
                    }
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o código!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_NOME:
                // Text made only of spaces is rejected, but a valid search sends the text
                // untrimmed. For example, " ab " is passed to findByName with its spaces.
                if (jTFPesquisa.getText().trim().isEmpty()) {
                    JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                }

                try {
                    pais.setNm_pais(jTFPesquisa.getText());
                    registros = paisControl.findByName(pais);
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            // This branch is reached only when the selected index is outside 0 to 2, for example
            // -1 when nothing is selected.
            default:
                JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;
        }

        preencherJTable(registros);
    }

    private void preencherJTable(List<Pais> lista) {
        // Old rows are removed first, so every search replaces the table contents instead of
        // adding to them. An empty result still leaves the table cleared.
        tabela.remove();
        if (!lista.isEmpty()) {
            tabela.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();
        }
    }

    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {
        // The text is cleared before the rules change, so a value typed under one search type,
        // such as a name, is not left in a field that now accepts only digits.
        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);
        jTFPesquisa.setEditable(editable);
        jTFPesquisa.setTamanhoMax(tamMax);

        // Focus goes to the field when it can be typed in. For "Geral", focus goes to the
        // Pesquisar button instead, so pressing Space starts the search.
        if (editable) {
            jTFPesquisa.grabFocus();
        } else {
            jBPesquisar.grabFocus();
        }
    }

    private void initJTableConsulta() {
        // This same tabela instance is what pesquisar fills, carregaRegistroCadastro reads rows
        // from, and gravar and excluir empty.
        tabela = new PaisTableModel();
        jTableConsulta.setModel(tabela);

        // Code and name columns: 60 + 548 = 608 fits the 611-pixel scroll pane.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{60, 548});

        // Clicking a header sorts the model itself through tabela.sort, passing the index of the
        // clicked column.
        final javax.swing.table.JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }

    /**
     * ViewTools returns the position in a Dimension, with width used as x and height used as y.
     */
    public void setPosicao() {
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        this.setLocation(location.width, location.height);
    }

    /**
     * Uses the same Dimension-as-position convention as setPosicao, then also tries to make this
     * frame the selected one.
     */
    public void setPosicao2() {
        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        this.setLocation(location.width, location.height);

        try {
            this.setSelected(true);
        } catch (PropertyVetoException ex) {
            // setSelected can be vetoed by a listener. In that case, requesting focus is the
            // fallback.
            this.requestFocus();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBAlterar;
    /**
     * These component fields are assigned only in initComponents, so any method that uses them
     * must run after it.
     */
    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBExcluir;
    private javax.swing.JButton jBGravar;
    private javax.swing.JButton jBIncluir;
    private javax.swing.JButton jBPesquisar;
    private javax.swing.JComboBox<String> jCBtipoPesquisa;
    private javax.swing.JLabel jLbCodigo;
    private javax.swing.JLabel jLbNome;
    private javax.swing.JLabel jLbPesquisa;
    private javax.swing.JLabel jLbSigla2;
    private javax.swing.JLabel jLbSigla3;
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JPanel jPBotoes;
    private javax.swing.JPanel jPCadastro;
    private javax.swing.JPanel jPConsulta;
    private javax.swing.JScrollPane jSPConsulta;
    private LorvaTro.JNumberLetterField jTFPesquisa;
    private LorvaTro.JNumberLetterField jTFcd_pais;
    private LorvaTro.JNumberLetterField jTFds_sigla2;
    private LorvaTro.JNumberLetterField jTFds_sigla3;
    private LorvaTro.JNumberLetterField jTFnm_pais;
    private javax.swing.JTabbedPane jTPJanela;
    private javax.swing.JTable jTableConsulta;
    // End of variables declaration//GEN-END:variables
}

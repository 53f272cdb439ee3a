/*
 * Provides a Swing internal window for creating, changing, deleting and searching UnidadePadrao
 * records, using a form tab and a search tab. The form's buttons set the integer field estado (1
 * include, 2 alter, 3 delete, -1 idle). gravar reads that value to choose between insert and
 * update on UnidadePadraoControl, then returns the window to the idle state. The search tab
 * queries the same control according to the type chosen in the combo box and fills a
 * UnidadePadraoTableModel. A double click or Enter on a row reloads that record from the control
 * into the form. The constructor must build the components before initFrame runs, since every
 * helper acts on them.
 */
package br.com.daltevel.view.cadastro;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.tablemodel.UnidadePadraoTableModel;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;

/**
 * The window shows one record at a time in the Cadastro tab. estado, the enabled buttons and
 * whether the search tab is enabled are changed together by incluir, alterar, excluir, gravar and
 * cancelar.
 */
public class UnidadePadraoFrame extends javax.swing.JInternalFrame {

    // <editor-fold defaultstate="collapsed" desc="----attribute----">    
    private final int INDEX_GERAL = 0;
    /**
     * The INDEX_ constants are positions in the search-type combo model built in initComponents
     * ("Geral", "Código", "Descrição", "Sigla"). Both the combo listener and pesquisar switch on
     * them, so reordering those items means changing these values too.
     */
    private final int INDEX_COD = 1;
    private final int INDEX_DESC = 2;
    private final int INDEX_SIGLA = 3;
    /**
     * Serves as the frame's component name in initFrame and as the key passed to
     * ValidaCamposObrigatorios when gravar checks required fields.
     */
    private final String NM_TABLE = "CAD_UNIDPAD";
    /**
     * These helpers are created in the constructor right after initComponents, and each call
     * passes them the panel or button bar to act on.
     */
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Created anew inside gravar's try block, where an IOException, ClassNotFoundException or
     * SQLException from creating it or from the check is shown in a dialog.
     */
    private ValidaCamposObrigatorios validacampos;
    /**
     * Holds -1 when idle, 1 while including, 2 while altering and 3 only for the duration of
     * excluir. gravar, cancelar and getCamposTela branch on it, and it is public, so code outside
     * the frame can read or change it.
     */
    public int estado = -1;
    /**
     * Tab positions follow the addTab order in initComponents: Cadastro first, Pesquisa second.
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;
    /**
     * Every database read and write goes through this control, which is created in the constructor
     * before initFrame.
     */
    private UnidadePadraoControl unidadePadraoControl;
    /**
     * Assigned in initJTableConsulta. pesquisar fills it, carregaRegistroCadastro reads rows from
     * it, and excluir and gravar empty it.
     */
    private UnidadePadraoTableModel tabela;
    private javax.swing.JButton jBAlterar;
    private javax.swing.JButton jBCancelar;
    private javax.swing.JButton jBExcluir;
    private javax.swing.JButton jBGravar;
    private javax.swing.JButton jBIncluir;
    private javax.swing.JButton jBPesquisar;
    private javax.swing.JComboBox jCBtipoPesquisa;
    private javax.swing.JLabel jLbCodigo;
    private javax.swing.JLabel jLbDescricao;
    private javax.swing.JLabel jLbPesquisa;
    private javax.swing.JLabel jLbSigla;
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JPanel jPBotoes;
    private javax.swing.JPanel jPCadastro;
    private javax.swing.JPanel jPConsulta;
    private javax.swing.JScrollPane jSPConsulta;
    private JNumberLetterField jTFPesquisa;
    private javax.swing.JTextField jTFcd_unidadePadrao;
    private JNumberLetterField jTFds_sigla;
    private JNumberLetterField jTFds_unidadePadrao;
    private javax.swing.JTabbedPane jTPJanela;
    private javax.swing.JTable jTableConsulta;    
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="----constructor----">
    public UnidadePadraoFrame() {
        
        // Must run first: the icon call, initFrame and every helper below work on the components
        // created here.
        initComponents();
        
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();
        
        setResizable(false);
        
        setFrameIcon(new ImageIcon(this.getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png")));
        
        try {
            // Creating the control can throw the checked exceptions caught below. If it or
            // initFrame fails, the message is shown and a RuntimeException with no message or
            // cause is thrown, so the caller gets no frame.
            this.unidadePadraoControl = new UnidadePadraoControl();
            
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="----initComponents----">
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTPJanela = new javax.swing.JTabbedPane();
        jPCadastro = new javax.swing.JPanel();
        jPBotoes = new javax.swing.JPanel();
        jBIncluir = new javax.swing.JButton();
        jBAlterar = new javax.swing.JButton();
        jBExcluir = new javax.swing.JButton();
        jBGravar = new javax.swing.JButton();
        jBCancelar = new javax.swing.JButton();
        jLbDescricao = new javax.swing.JLabel();
        jTFcd_unidadePadrao = new javax.swing.JTextField();
        jLbCodigo = new javax.swing.JLabel();
        jTFds_unidadePadrao = new JNumberLetterField();
        jTFds_sigla = new JNumberLetterField();
        jLbSigla = new javax.swing.JLabel();
        jPConsulta = new javax.swing.JPanel();
        jCBtipoPesquisa = new javax.swing.JComboBox();
        jLbTipoPesquisa = new javax.swing.JLabel();
        jLbPesquisa = new javax.swing.JLabel();
        jBPesquisar = new javax.swing.JButton();
        jSPConsulta = new javax.swing.JScrollPane();
        jTableConsulta = new javax.swing.JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // Closing by the title bar is routed to formInternalFrameClosing, so the confirmation in
        // confirmWindowClose can keep the frame open.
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

        jLbDescricao.setText("Descrição");
        jLbDescricao.setToolTipText("");

        // The code field is display-only, being neither editable nor focusable. It gets a value
        // only from setCamposTela and is emptied by limparCampos, and alterar and excluir treat an
        // empty value as "no record loaded".
        jTFcd_unidadePadrao.setEditable(false);
        jTFcd_unidadePadrao.setToolTipText("Código");
        jTFcd_unidadePadrao.setFocusable(false);
        jTFcd_unidadePadrao.setName(""); // NOI18N

        jLbCodigo.setText("Código");

        jTFds_unidadePadrao.setToolTipText("Descrição");
        jTFds_unidadePadrao.setLatter(false);
        jTFds_unidadePadrao.setName("DS_UNIDPAD"); // NOI18N
        // The 60-character limit here and the 6-character limit on sigla are the same limits
        // configCampoPesquisa gives the search field for the Descrição and Sigla search types.
        jTFds_unidadePadrao.setTamanhoMax(60);
        jTFds_unidadePadrao.setUppercase(false);        

        jTFds_sigla.setToolTipText("Sigla");
        jTFds_sigla.setLatter(false);        
        jTFds_sigla.setName("DS_SIGLA"); // NOI18N
        jTFds_sigla.setTamanhoMax(6);
        jTFds_sigla.setUppercase(false);

        jLbSigla.setText("Sigla");

        javax.swing.GroupLayout jPCadastroLayout = new javax.swing.GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTFds_unidadePadrao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPBotoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                    .addComponent(jLbDescricao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPCadastroLayout.createSequentialGroup()
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jTFds_sigla, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLbCodigo, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFcd_unidadePadrao, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLbSigla, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbCodigo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFcd_unidadePadrao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLbDescricao)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFds_unidadePadrao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLbSigla)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFds_sigla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 159, Short.MAX_VALUE)
                .addComponent(jPBotoes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new java.awt.Dimension(620, 380));

        // The item order must match INDEX_GERAL through INDEX_SIGLA, because only the selected
        // index is used.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Geral", "Código", "Descrição", "Sigla" }));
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

        // This empty model is a placeholder. initJTableConsulta replaces it with the
        // UnidadePadraoTableModel.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTableConsulta.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
        jTableConsulta.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Column reordering is turned off here and again in initJTableConsulta. The header sort
        // relies on view and model column indexes staying equal.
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

        // This 45-character limit is overwritten when initFrame calls configCampoPesquisa for the
        // Geral type, which sets limit 0.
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

        // Initial size and position. setPosicao or setPosicao2 can move the frame afterwards.
        setBounds(0, 0, 654, 450);
    }// </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="----event windows----">

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        confirmWindowClose();
    }

    // Código de evento gerado.
    private void jBIncluirActionPerformed(java.awt.event.ActionEvent evt) {
        incluir();
    }

    // Código de evento gerado.
    private void jBAlterarActionPerformed(java.awt.event.ActionEvent evt) {
        alterar();
    }

    // Código de evento gerado.
    private void jBExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        excluir();
    }

    // Código de evento gerado.
    private void jBGravarActionPerformed(java.awt.event.ActionEvent evt) {
        gravar();
    }

    // Código de evento gerado.
    private void jBCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        cancelar();
    }
    
    // Código de evento gerado.
    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        // Each search type reconfigures the search field. Geral disables typing with limit 0,
        // since findAll takes no parameter. Código sets number mode with up to 8 characters.
        // Descrição and Sigla allow 60 and 6 characters, matching the form fields. Every change
        // also clears any text already typed.
        switch (jCBtipoPesquisa.getSelectedIndex()) {
        case INDEX_GERAL:
            configCampoPesquisa(false, false, false, 0);
            break;
        case INDEX_COD:
            configCampoPesquisa(true, false, true, 8);
            break;
        case INDEX_DESC:
            configCampoPesquisa(false, false, true, 60);
            break;
        case INDEX_SIGLA:
            configCampoPesquisa(false, false, true, 6);
            break;
        default://não possivel
            break;                
        }
    }

    // Código de evento gerado.
    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    // Código de evento gerado.
    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click loads the record. A single click just selects the row that
        // carregaRegistroCadastro then reads.
        if (evt.getClickCount() == 2) {
            carregaRegistroCadastro();
        }
    }

    // Código de evento gerado.
    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {
        // getKeyChar returns the typed character, and 10 is the line-feed character that Enter
        // produces in Swing key events.
        int key = evt.getKeyChar();
        if (key == 10) { //Enter
            carregaRegistroCadastro();
        }
    }

    // Código de evento gerado.
    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {
        // Uses the same Enter check as the table, so pressing Enter after typing a parameter runs
        // the search without the button.
        int key = evt.getKeyChar();
        if (key == 10) { //Enter
            pesquisar();
        }
    }    
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="----methods...">
    private void confirmWindowClose() {
        // The Incluir button's enabled state decides the case. When it is disabled the user must
        // confirm; when it is enabled the frame is disposed at once. Answering No leaves the frame
        // open, because the default close operation does nothing.
        if (!this.jBIncluir.isEnabled()) {
            int opcao = JOptionPane.showConfirmDialog(this,
                    "Deseja realmente sair?", "Sair",
                    JOptionPane.YES_NO_OPTION);

            if (opcao == JOptionPane.YES_OPTION) {
                this.dispose();
            }
        } else {
            this.dispose();
        }
    }
    
    private void escCloseWindow() {
        // WHEN_IN_FOCUSED_WINDOW lets Escape trigger from any component inside this frame.
        // getRootPane on a JRootPane returns the pane itself, so the input map and action map
        // belong to the same pane, linked by the "ESCAPE" key.
        JRootPane rootpane = getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }
    
    private void initFrame() {
        
        // The title and component name are set here rather than in initComponents, after the
        // control has been created successfully.
        setTitle("Cadastro de Unidade Padrão de Medida");
        setName(NM_TABLE);
        
        escCloseWindow();//tecla esc para fechar a Window
        
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(this.jPCadastro);
        
        // The search field starts in Geral mode to match the combo's initial selection. The
        // buttons start in the same state that cancel, save and delete leave them in.
        configCampoPesquisa(false, false, false, 0);
        
        this.validabotoes.validaCamposCancelar(this.jPCadastro, this.jPBotoes);
        
        initJTableConsulta();
    }
    
    /**
     * Sets state 1 and clears the form, so any loaded record disappears and getCamposTela will
     * skip the empty code field. The search tab stays disabled until gravar succeeds or cancelar
     * runs.
     */
    private void incluir(){
        //*VALIDA os BOTÕES     
        this.estado = 1;
        this.validabotoes.validaCamposIncluir(this.jPCadastro, this.jPBotoes);
        //*LIMPA os CAMPOS
        this.limparcampos.limparCampos(this.jPCadastro);
        this.jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        this.jTFds_unidadePadrao.grabFocus();
    }
    
    /**
     * Requires a record loaded from the search tab, detected by a non-empty code field. Unlike
     * incluir, it keeps the field values so the user edits what was loaded. Setting estado to 2
     * makes gravar call update and makes getCamposTela include the code.
     */
    private void alterar(){
        if (this.jTFcd_unidadePadrao.getText().equals("")) {
            JOptionPane.showMessageDialog(this,
                    "Nenhum registro selecionado para Alterar!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        } else {
            this.estado = 2; //ALTERAR
        }
        this.jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        //*VALIDA os BOTÕES
        this.validabotoes.validaCamposIncluir(this.jPCadastro, this.jPBotoes);
        this.jTFds_unidadePadrao.grabFocus();
    }
    
    /**
     * Also requires a loaded record. estado is set to 3 before getCamposTela runs, so the code is
     * copied into the object sent to delete. It returns to -1 at the end whatever the answer or
     * outcome.
     */
    private void excluir(){
        if (this.jTFcd_unidadePadrao.getText().equals("")) {
            JOptionPane.showMessageDialog(this,
                    "Nenhum registro selecionado para Excluir!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        //Seta o Estado do Sistema para Exclusão
        this.estado = 3; //EXCLUIR

        int opcao = JOptionPane.showConfirmDialog(this,
                "Deseja realmente excluir o registro?", "Excluir",
                JOptionPane.YES_NO_OPTION);
        if (opcao == JOptionPane.YES_OPTION) {
            try {
                // After a successful delete, the search type goes back to Geral and the result
                // table is emptied, so the deleted row cannot be selected and loaded again.
                this.unidadePadraoControl.delete(this.getCamposTela());
                //Reseta o ComboBox
                this.jCBtipoPesquisa.setSelectedIndex(0);
                //Limpa a Consulta
                this.tabela.remove();
                //LIMPA OS CAMPOS
                this.limparcampos.limparCampos(this.jPCadastro);
                //VALIDA BOTÕES
                this.validabotoes.validaCamposCancelar(this.jPCadastro, this.jPBotoes);
            } catch (SQLException sqlex) {
                // On failure, the form keeps the record and the buttons are left as they were.
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }
        this.estado = -1; //Seta o Estado como nulo
    }
    
    /**
     * Required fields are checked first. A failed check or a validation error returns without
     * changing estado, so the user stays in the edit and can correct the data and save again.
     */
    private void gravar(){
        
        try {
            this.validacampos = new ValidaCamposObrigatorios();
            if (!this.validacampos.validaCamposObrigatorios(this.jPCadastro,
                    this.NM_TABLE)) {
                return;
            }
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // estado chooses the write: 1 inserts and 2 updates. A database error shows its message
        // and returns before the reset below, leaving the form, the state and the disabled search
        // tab as they were for a retry.
        if (this.estado == 1) { //INCLUIR
            try {
                this.unidadePadraoControl.insert(this.getCamposTela());                
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        } else if (this.estado == 2) { //ALTERAR
            
            try {
                this.unidadePadraoControl.update(this.getCamposTela());                
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // This point is reached after a successful write, or when estado was neither 1 nor 2. The
        // frame goes back to idle: state -1, search tab enabled, search type Geral, table and form
        // emptied, and buttons as after cancel. Emptying the table keeps earlier results from
        // showing values that were just changed.
        this.estado = -1; //Seta o Estado como nulo
        this.jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        //Reseta o ComboBox
        this.jCBtipoPesquisa.setSelectedIndex(0);
        //Limpa a Consulta
        this.tabela.remove();
        //LIMPA OS CAMPOS
        this.limparcampos.limparCampos(this.jPCadastro);
        //VALIDA BOTÕES
        this.validabotoes.validaCamposCancelar(this.jPCadastro, this.jPBotoes);
    }
    
    /**
     * Confirmation is asked only while including or altering, the two states with typed data. In
     * any other state, such as after only viewing a loaded record, the form is cleared at once.
     */
    private void cancelar(){
        if (this.estado == 1 || this.estado == 2 ){//INCLUIR || ALTERAR
            int opcao = JOptionPane.showConfirmDialog(this,
                        "As informações digitadas serão perdidas! Deseja realmente cancelar?", "Cancelar",
                        JOptionPane.YES_NO_OPTION);
            if (opcao != JOptionPane.YES_OPTION) {
                return;
            }
        }
        this.estado = -1; //Seta o Estado como nulo
        //VALIDA BOTÕES
        this.validabotoes.validaCamposCancelar(this.jPCadastro, this.jPBotoes);
        this.jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        //Limpa Cadastro
        this.limparcampos.limparCampos(this.jPCadastro);
    }
    
    /**
     * Reached from both the double click and Enter on the table. The row's object is passed to
     * findOne, and the form is filled from the returned object rather than the table's copy. A
     * null result gets a warning instead. estado is not changed, so the user still has to press
     * Alterar or Excluir.
     */
    private void carregaRegistroCadastro() {
        int linha = this.jTableConsulta.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this,
                    "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            UnidadePadrao unidadePadrao = this.tabela.getObject(linha);
            unidadePadrao = this.unidadePadraoControl.findOne(unidadePadrao);
            if (unidadePadrao == null) {
                JOptionPane.showMessageDialog(this, "Nenhum registro localizado!",
                        "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            this.setCamposTela(unidadePadrao); //seta os resultados no Cadastro
            this.jTPJanela.setSelectedIndex(ABA_CADASTRO); //troca a Aba                    
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                    "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc="----getCamposTela">
    private UnidadePadrao getCamposTela() {
        // Builds a new object from the form. For estado 1 the code is not read, since incluir
        // emptied that field. In every other state the displayed code is copied, so update and
        // delete receive it. Example: after loading code 7 and pressing Alterar, the object
        // carries code 7 plus the edited description and sigla.
        UnidadePadrao unidadePadrao = new UnidadePadrao();

        //OBTEM os CAMPOS
        if (this.estado != 1) {//INCLUIR
            unidadePadrao.setCd_unidpad(this.getCampos.getInteger(this.jTFcd_unidadePadrao));
        }
        unidadePadrao.setDs_unidpad(this.getCampos.getString(this.jTFds_unidadePadrao));
        unidadePadrao.setDs_sigla(this.getCampos.getString(this.jTFds_sigla));

        return unidadePadrao;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="----setCamposTela">
    public void setCamposTela(UnidadePadrao unidadePadrao) {
        // Fills all three fields from the record. The code is written with Integer.toString, so it
        // is plain decimal text, and getCamposTela later reads it back through
        // getCampos.getInteger.
        this.jTFcd_unidadePadrao.setText(Integer.toString(unidadePadrao.getCd_unidpad()));
        this.jTFds_unidadePadrao.setText(unidadePadrao.getDs_unidpad());
        this.jTFds_sigla.setText(unidadePadrao.getDs_sigla());
    }
    //</editor-fold>
    
    private void pesquisar(){
        
        UnidadePadrao unidadePadrao = new UnidadePadrao();
        // registros starts as an empty list, so the Código case can leave it empty when findOne
        // returns nothing. preencherJTable then reports that as no records found.
        List<UnidadePadrao> registros = new ArrayList<UnidadePadrao>();
        
        switch (this.jCBtipoPesquisa.getSelectedIndex()) {
        case INDEX_GERAL:
            try {
                registros = this.unidadePadraoControl.findAll();
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                return;
            }
            break;
        case INDEX_COD:
            try {
                // Empty or non-numeric text makes parseInt throw NumberFormatException, which is
                // reported as a missing code. For example, "" fails, while "12" searches for code
                // 12. The instanceof test is false for null, so a missing record adds nothing to
                // the list.
                unidadePadrao.setCd_unidpad(Integer.parseInt(this.jTFPesquisa.getText()));
                unidadePadrao = this.unidadePadraoControl.findOne(unidadePadrao);
                if (unidadePadrao instanceof UnidadePadrao){                    
                    registros.add(unidadePadrao); //carrega a lista com 1 resultado
                }
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "Informe o código!",
                        "Atenção", JOptionPane.WARNING_MESSAGE);
                this.jTFPesquisa.grabFocus();
                return;
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                return;
            }
            break;
        case INDEX_DESC:
            // Text made only of spaces counts as blank because of trim, yet the untrimmed text is
            // what is sent to findByDesc.
            if (this.jTFPesquisa.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!",
                        "Atenção", JOptionPane.WARNING_MESSAGE);
                this.jTFPesquisa.grabFocus();
                return;
            }
            try {
                unidadePadrao.setDs_unidpad(this.jTFPesquisa.getText());
                registros = this.unidadePadraoControl.findByDesc(unidadePadrao);
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                return;
            }
            break;
        case INDEX_SIGLA:
            // Same blank check as the description search, after which the untrimmed text goes to
            // findBySigla.
            if (this.jTFPesquisa.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!",
                        "Atenção", JOptionPane.WARNING_MESSAGE);
                this.jTFPesquisa.grabFocus();
                return;
            }
            try {
                unidadePadrao.setDs_sigla(this.jTFPesquisa.getText());
                registros = this.unidadePadraoControl.findBySigla(unidadePadrao);
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                return;
            }
            break;
        // Cannot be reached while the combo holds exactly four items matching the INDEX_
        // constants.
        default: //Não é possível
            JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto!"
                    + " Entre em contato com o Suporte", "Erro de Sistema!",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reached only when the chosen query ran without an error, or when the code lookup found
        // nothing.
        this.preencherJTable(registros);
    }
    
    private void preencherJTable(List<UnidadePadrao> lista){
        
        // The table is emptied before the emptiness check, so a search with no results also
        // removes the previous results instead of leaving stale rows.
        this.tabela.remove(); //limpar tabela  
        if (!lista.isEmpty()) {
            this.tabela.addListaObject(lista);
        } else {            
            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!",
                    "Pesquisa", JOptionPane.WARNING_MESSAGE);
            this.jTFPesquisa.grabFocus();
        }
    }
    
    /**
     * number is true only for the Código type, latter is false for every type, and tamMax sets the
     * length limit. The text is always cleared, so changing the search type discards the previous
     * parameter. Focus goes to the field when it is editable, and otherwise to Pesquisar, the only
     * thing needed for a Geral search.
     */
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {

        this.jTFPesquisa.setText("");
        this.jTFPesquisa.setNumber(number);
        this.jTFPesquisa.setLatter(latter);
        this.jTFPesquisa.setEditable(editable);
        this.jTFPesquisa.setTamanhoMax(tamMax);

        if (editable) {//Se for Editavel Foca no campo de Pesquisa
            this.jTFPesquisa.grabFocus();
        } else {//Se não for Editavel Foca o Botão de Pesquisar
            this.jBPesquisar.grabFocus();
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc="----initJTableConsulta">
    private void initJTableConsulta() {

        // Replaces the placeholder model. No RowSorter is installed and sorting is done inside the
        // model, so the selected view row is used directly as the model row in
        // carregaRegistroCadastro.
        this.tabela = new UnidadePadraoTableModel();
        this.jTableConsulta.setModel(this.tabela);
        // Column widths of 60, 488 and 60 pixels are passed for the model's three columns.
        FormataJTable.formatarJtable(this.jTableConsulta, new int[]{60, 488, 60});

        //Retira a opção de reordenar Colunas no JTable
        final JTableHeader h = this.jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {

            public void mouseClicked(final MouseEvent evt) {
                // columnAtPoint gives a view column index, or -1 when the click is not over a
                // column. Because reordering is disabled, the view index equals the model index
                // and is passed to tabela.sort unchanged.
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }
    //</editor-fold>
    
    public void setPosicao() {
        // The returned Dimension is used as a coordinate pair: width is the x position and height
        // is the y position.
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        this.setLocation(location.width, location.height);
    }
    
    public void setPosicao2() {
        // Uses the focus-oriented position from ViewTools, then tries to make this the selected
        // frame.
        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        this.setLocation(location.width, location.height);
        // setSelected can be vetoed with a PropertyVetoException. In that case the code only
        // requests keyboard focus, leaving the frame unselected.
        try {
            this.setSelected(true);
        } catch (java.beans.PropertyVetoException ex) {
            this.requestFocus();
        }
    }    
    // </editor-fold>    
}

/*
 * Runs a Swing internal frame for registering active principles (princípios ativos): the Cadastro
 * tab edits a record's code, name and list of references, and the Pesquisa tab lists records found
 * through PrincipioAtivoControl. A double click or Enter on a search row reloads the full record
 * into Cadastro; Gravar sends the screen's content to the control as an insert or an update. The
 * public field estado is shared by all button routines: -1 idle, 1 including, 2 altering, 3 during
 * a delete. It picks insert versus update, decides whether Cancelar asks first, and gates
 * reference removal. The constructor must build components, then helpers, then the control and
 * initFrame, because initFrame creates the two table models that every later routine uses.
 */
package br.com.daltevel.view.cadastro;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.cellrenderer.ButtonColumn;
import br.com.daltevel.cellrenderer.HyperlinkCellRenderer;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;
import br.com.daltevel.tablemodel.CadReferenciaPrincipioTableModel;
import br.com.daltevel.tablemodel.PrincipioAtivoTableModel;
import br.com.daltevel.tools.AlterarFocoCampos;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.GetCamposGenerico;
import br.com.daltevel.tools.LimparCampos;
import br.com.daltevel.tools.OpenWebPage;
import br.com.daltevel.tools.ValidaCamposObrigatorios;
import br.com.daltevel.tools.ValidaEstadoBotoes;
import br.com.daltevel.tools.ViewTools;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class PrincipioAtivoFrame extends JInternalFrame {

    //ANCHOR Consts
    private final int INDEX_GERAL = 0;
    /**
     * Combo-box positions for the search type; they must follow the order of the model built in
     * initComponents ("Geral", "Código", "Nome"), since both switch statements compare
     * getSelectedIndex against them.
     */
    private final int INDEX_COD = 1;
    private final int INDEX_DESC = 2;
    /**
     * Used as the frame name and passed with jPCadastro to the required-field validator in gravar.
     * Inputs carry column-like names such as NM_PRINCATIVO, so it likely keys which fields are
     * mandatory.
     */
    private final String NM_TABLE = "CAD_PRINCATIVO";
    /**
     * Shared helpers built once in the constructor and reused by every button routine; they
     * receive whole panels rather than single fields.
     */
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Not final, because gravar builds a new validator on each save; its constructor can throw IO,
     * class-loading or SQL errors, which gravar reports before anything is written.
     */
    private ValidaCamposObrigatorios validacampos;

    //ANCHOR Variáveis de Classe
    public int estado = -1;
    /**
     * Tab indices in the order addTab is called in initComponents: Cadastro first, Pesquisa
     * second. Editing routines disable the Pesquisa tab, so a record cannot be reloaded over
     * unsaved input.
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;
    /**
     * Created in the constructor's try block; if creating it fails the frame is never finished, so
     * every other method may assume it is set.
     */
    private PrincipioAtivoControl principioAtivoControl;
    /**
     * Models backing the search table and the reference table; both are assigned only by the
     * initJTable methods that initFrame calls, and until then they are null.
     */
    private PrincipioAtivoTableModel tabela;
    private CadReferenciaPrincipioTableModel tabelaReferencias;

    //ANCHOR Construtor
    public PrincipioAtivoFrame() {

        // Components must exist before the helpers and initFrame touch them, and validabotoes must
        // be assigned before the try block, because initFrame calls validaCamposCancelar on it.
        initComponents();
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();
        setResizable(false);
        Icon logo = new ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png"));
        setFrameIcon(logo);
        try {

            // Any IO, class-loading or SQL failure while creating the control or initialising the
            // frame is shown to the user, then rethrown unchecked, so the caller never gets a
            // half-built frame.
            principioAtivoControl = new PrincipioAtivoControl();
            initFrame();

        } catch (IOException | ClassNotFoundException | SQLException ex) {

            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();

        }

    }

    /**
     * Builds every component, wires each listener to a named handler method, and lays out both
     * tabs with GroupLayout. The Cadastro tab holds the code, name, a nested references tab and
     * the button bar; the Pesquisa tab holds the search type, the search text and the result
     * table. Sizes here set the fixed frame bounds, which matters because the constructor disables
     * resizing.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTPJanela = new JTabbedPane();
        jPCadastro = new JPanel();
        jPBotoes = new JPanel();
        jBIncluir = new JButton();
        jBAlterar = new JButton();
        jBExcluir = new JButton();
        jBGravar = new JButton();
        jBCancelar = new JButton();
        jLbNome = new JLabel();
        jTFcd_principioAtivo = new JTextField();
        jLbCodigo = new JLabel();
        jTFnm_principioAtivo = new JNumberLetterField();
        jSeparator1 = new JSeparator();
        jTabbedReferencias = new JTabbedPane();
        jPanelReferencia = new JPanel();
        jLabel1 = new JLabel();
        jTFnm_referencia = new JNumberLetterField();
        jTFnm_referencia1 = new JNumberLetterField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jBAdicionarEndereco = new JButton();
        jSPprincipios = new JScrollPane();
        jTableReferencias = new JTable();
        jPConsulta = new JPanel();
        jCBtipoPesquisa = new JComboBox<String>();
        jLbTipoPesquisa = new JLabel();
        jLbPesquisa = new JLabel();
        jBPesquisar = new JButton();
        jSPConsulta = new JScrollPane();
        jTableConsulta = new JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // The frame never closes by itself; the closing event is routed to confirmWindowClose,
        // which decides whether to dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        jTPJanela.setPreferredSize(new Dimension(620, 380));

        jPCadastro.setBorder(BorderFactory.createEtchedBorder());
        jPCadastro.setPreferredSize(new Dimension(620, 380));

        jPBotoes.setBackground(new Color(204, 204, 204));
        jPBotoes.setBorder(BorderFactory.createEtchedBorder());
        // Centred flow layout with 30-pixel horizontal and 10-pixel vertical gaps. The five
        // buttons below each only forward to a routine in the button-routines section.
        jPBotoes.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 10));

        jBIncluir.setText("Incluir");
        jBIncluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBIncluir.setMaximumSize(new Dimension(80, 25));
        jBIncluir.setMinimumSize(new Dimension(80, 25));
        jBIncluir.setPreferredSize(new Dimension(90, 30));
        jBIncluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBIncluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBIncluir);

        jBAlterar.setText("Alterar");
        jBAlterar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBAlterar.setMaximumSize(new Dimension(80, 25));
        jBAlterar.setMinimumSize(new Dimension(80, 25));
        jBAlterar.setPreferredSize(new Dimension(90, 30));
        jBAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAlterarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBAlterar);

        jBExcluir.setText("Excluir");
        jBExcluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBExcluir.setMaximumSize(new Dimension(80, 25));
        jBExcluir.setMinimumSize(new Dimension(80, 25));
        jBExcluir.setPreferredSize(new Dimension(90, 30));
        jBExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBExcluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBExcluir);

        jBGravar.setText("Gravar");
        jBGravar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBGravar.setMaximumSize(new Dimension(80, 25));
        jBGravar.setMinimumSize(new Dimension(80, 25));
        jBGravar.setPreferredSize(new Dimension(90, 30));
        jBGravar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBGravarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBGravar);

        jBCancelar.setText("Cancelar");
        jBCancelar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBCancelar.setMaximumSize(new Dimension(80, 25));
        jBCancelar.setMinimumSize(new Dimension(80, 25));
        jBCancelar.setPreferredSize(new Dimension(90, 30));
        jBCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancelarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBCancelar);

        jLbNome.setText("Nome");
        jLbNome.setToolTipText("");

        // The code field is display-only and skipped by focus. A code appears here only after
        // setCamposTela loads a record, so an empty text is how alterar and excluir detect that
        // nothing is selected.
        jTFcd_principioAtivo.setEditable(false);
        jTFcd_principioAtivo.setToolTipText("Código");
        jTFcd_principioAtivo.setFocusable(false);
        jTFcd_principioAtivo.setName(""); // NOI18N

        jLbCodigo.setText("Código");

        jTFnm_principioAtivo.setToolTipText("Nome");
        // Name input limited to 80 characters; the component name NM_PRINCATIVO is what the
        // required-field check receives through the panel.
        jTFnm_principioAtivo.setLatter(false);
        jTFnm_principioAtivo.setName("NM_PRINCATIVO"); // NOI18N
        jTFnm_principioAtivo.setTamanhoMax(80);
        jTFnm_principioAtivo.setUppercase(false);

        jLabel1.setText("Identificação Referência");

        jTFnm_referencia.setToolTipText("Identificação Referência");
        jTFnm_referencia.setLatter(false);
        jTFnm_referencia.setName("NM_REFERENCIA"); // NOI18N
        jTFnm_referencia.setTamanhoMax(45);
        jTFnm_referencia.setUppercase(false);

        jTFnm_referencia1.setToolTipText("HYPERLINK");
        jTFnm_referencia1.setLatter(false);
        // This input holds the reference's hyperlink, limited to 500 characters. Leaving it
        // triggers the URL check in jTFnm_referencia1FocusLost.
        jTFnm_referencia1.setName("DS_REFERENCIA"); // NOI18N
        jTFnm_referencia1.setTamanhoMax(500);
        jTFnm_referencia1.setUppercase(false);
        jTFnm_referencia1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFnm_referencia1FocusLost(evt);
            }
        });

        jLabel2.setText("Local Referência (Hyperlink)");

        jLabel3.setText("Comentários");

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        // Adds the typed reference to the in-memory reference table only; it is written to storage
        // later, with the record, when Gravar runs.
        jBAdicionarEndereco.setText("Adicionar");
        jBAdicionarEndereco.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBAdicionarEndereco.setMargin(new Insets(2, 1, 2, 1));
        jBAdicionarEndereco.setMaximumSize(new Dimension(70, 20));
        jBAdicionarEndereco.setMinimumSize(new Dimension(70, 20));
        jBAdicionarEndereco.setPreferredSize(new Dimension(70, 20));
        jBAdicionarEndereco.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAdicionarEnderecoActionPerformed(evt);
            }
        });

        jSPprincipios.setCursor(new Cursor(Cursor.HAND_CURSOR));

        // Placeholder empty model; initJTableCadastro replaces it with the reference table model
        // before the frame is shown.
        jTableReferencias.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        jTableReferencias.setToolTipText("");
        jTableReferencias.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableReferencias.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableReferencias.setName("jTableReferencias"); // NOI18N
        jTableReferencias.setRowHeight(20);
        jTableReferencias.getTableHeader().setResizingAllowed(false);
        jTableReferencias.getTableHeader().setReorderingAllowed(false);
        // Clicks are dispatched by selected column: column 1 offers to open the link and column 3
        // removes the row. See jTableReferenciasMouseClicked.
        jTableReferencias.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableReferenciasMouseClicked(evt);
            }
        });
        jSPprincipios.setViewportView(jTableReferencias);

        GroupLayout jPanelReferenciaLayout = new GroupLayout(jPanelReferencia);
        jPanelReferencia.setLayout(jPanelReferenciaLayout);
        jPanelReferenciaLayout.setHorizontalGroup(
                jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelReferenciaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jSPprincipios, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 698, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanelReferenciaLayout.createSequentialGroup()
                                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(jLabel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jScrollPane1))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jBAdicionarEndereco, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanelReferenciaLayout.createSequentialGroup()
                                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                        .addComponent(jTFnm_referencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jTFnm_referencia1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addContainerGap())
        );
        jPanelReferenciaLayout.setVerticalGroup(
                jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelReferenciaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanelReferenciaLayout.createSequentialGroup()
                                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel1)
                                                        .addComponent(jLabel2))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jTFnm_referencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jTFnm_referencia1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanelReferenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jBAdicionarEndereco, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPprincipios, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jTabbedReferencias.addTab("Referências", jPanelReferencia);

        GroupLayout jPCadastroLayout = new GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
                jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPCadastroLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(jTabbedReferencias)
                                        .addComponent(jTFnm_principioAtivo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLbNome, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSeparator1, GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.LEADING, jPCadastroLayout.createSequentialGroup()
                                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLbCodigo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jTFcd_principioAtivo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        jPCadastroLayout.setVerticalGroup(
                jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPCadastroLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLbCodigo)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTFcd_principioAtivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLbNome)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTFnm_principioAtivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTabbedReferencias)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new Dimension(620, 380));

        // Entry order here fixes the meaning of INDEX_GERAL, INDEX_COD and INDEX_DESC; changing it
        // without those constants would run the wrong query.
        jCBtipoPesquisa.setModel(new DefaultComboBoxModel<String>(new String[]{"Geral", "Código", "Nome"}));
        jCBtipoPesquisa.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jCBtipoPesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBtipoPesquisaActionPerformed(evt);
            }
        });

        jLbTipoPesquisa.setText("Tipo da Pesquisa");

        jLbPesquisa.setText("Pesquisa:");

        jBPesquisar.setText("Pesquisar");
        jBPesquisar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBPesquisar.setMargin(new Insets(2, 1, 2, 1));
        jBPesquisar.setPreferredSize(new Dimension(90, 30));
        jBPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBPesquisarActionPerformed(evt);
            }
        });

        // Placeholder model replaced in initJTableConsulta by the PrincipioAtivoTableModel that
        // carregaRegistroCadastro reads rows from.
        jTableConsulta.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        jTableConsulta.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableConsulta.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
        jTableConsulta.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableConsultaMouseClicked(evt);
            }
        });
        jTableConsulta.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTableConsultaKeyPressed(evt);
            }
        });
        jSPConsulta.setViewportView(jTableConsulta);

        // Starts at 45 characters, but configCampoPesquisa overwrites the maximum (0, 8 or 80) as
        // soon as initFrame or a change of search type runs.
        jTFPesquisa.setTamanhoMax(45);
        jTFPesquisa.setUppercase(false);
        jTFPesquisa.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTFPesquisaKeyPressed(evt);
            }
        });

        GroupLayout jPConsultaLayout = new GroupLayout(jPConsulta);
        jPConsulta.setLayout(jPConsultaLayout);
        jPConsultaLayout.setHorizontalGroup(
                jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPConsultaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPConsultaLayout.createSequentialGroup()
                                                .addGroup(jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(jLbTipoPesquisa, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jCBtipoPesquisa, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jTFPesquisa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jLbPesquisa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGap(18, 18, 18)
                                                .addComponent(jBPesquisar, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 727, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPConsultaLayout.setVerticalGroup(
                jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPConsultaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLbTipoPesquisa)
                                        .addComponent(jLbPesquisa))
                                .addGap(2, 2, 2)
                                .addGroup(jPConsultaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jCBtipoPesquisa, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jBPesquisar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTFPesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jTPJanela.addTab("Pesquisa", jPConsulta);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
        );

        // Fixed bounds of 761 by 595 pixels, matching the GroupLayout defaults of 760 by 562 for
        // the tabbed pane plus the frame decoration.
        setBounds(0, 0, 761, 595);
    }

    /**
     * Reached only through the listener registered above, since DO_NOTHING_ON_CLOSE stops the
     * default close.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {

        confirmWindowClose();

    }

    private void jBIncluirActionPerformed(ActionEvent evt) {

        incluir();

    }

    private void jBAlterarActionPerformed(ActionEvent evt) {

        alterar();

    }

    private void jBExcluirActionPerformed(ActionEvent evt) {

        excluir();

    }

    private void jBGravarActionPerformed(ActionEvent evt) {

        gravar();

    }

    private void jBCancelarActionPerformed(ActionEvent evt) {

        cancelar();

    }

    private void jCBtipoPesquisaActionPerformed(ActionEvent evt) {

        // Reconfigures the search field whenever the type changes: Geral makes it read-only with
        // length 0 and moves focus to Pesquisar; Código sets the number flag with at most 8
        // characters; Nome allows at most 80.
        switch (jCBtipoPesquisa.getSelectedIndex()) {

            case INDEX_GERAL:
                configCampoPesquisa(false, false, false, 0);
                break;

            case INDEX_COD:
                configCampoPesquisa(true, false, true, 8);
                break;

            case INDEX_DESC:
                configCampoPesquisa(false, false, true, 80);
                break;

        }
    }

    private void jBPesquisarActionPerformed(ActionEvent evt) {

        pesquisar();

    }

    private void jTableConsultaMouseClicked(MouseEvent evt) {

        // Only a double click loads the record, so a single click can still select a row without
        // leaving the Pesquisa tab.
        if (evt.getClickCount() == 2) {

            carregaRegistroCadastro();

        }
    }

    private void jTableConsultaKeyPressed(KeyEvent evt) {

        // For the Enter key, getKeyChar returns '\n', which has the same value (10) as
        // KeyEvent.VK_ENTER, so the comparison holds for Enter.
        int key = evt.getKeyChar();

        if (key == KeyEvent.VK_ENTER) {

            carregaRegistroCadastro();

        }
    }

    private void jTFPesquisaKeyPressed(KeyEvent evt) {

        // Same Enter test as in the search table: Enter in the search text runs the search without
        // clicking Pesquisar.
        int key = evt.getKeyChar();

        if (key == KeyEvent.VK_ENTER) {

            pesquisar();

        }
    }

    private void jBAdicionarEnderecoActionPerformed(ActionEvent evt) {

        adicionarReferencia();

    }

    private void jTableReferenciasMouseClicked(MouseEvent evt) {

        // The selected column decides the action: 1 is the hyperlink column with its hyperlink
        // renderer, and 3 is the button column set up in initJTableCadastro. Clicks on columns 0
        // and 2 do nothing.
        switch (jTableReferencias.getSelectedColumn()) {

            case 1:
                int linha = jTableReferencias.getSelectedRow();
                ReferenciaPrincipioAtivo ref = new ReferenciaPrincipioAtivo();
                // The row index comes straight from the view. This works because sorting is done
                // inside the model (tabelaReferencias.sort) and not through a RowSorter, so view
                // and model rows match.
                ref = tabelaReferencias.getObject(linha);

                // An empty link is ignored; otherwise the user must confirm before the browser
                // helper receives the URL.
                if (!ref.getDs_referencia().equals("")) {

                    int opcao = JOptionPane.showConfirmDialog(this, "Deseja acessar a URL: " + ref.getDs_referencia() + " ?", "Acessar URL", JOptionPane.YES_NO_OPTION);

                    if (opcao == JOptionPane.YES_OPTION) {

                        OpenWebPage wb = new OpenWebPage();

                        try {

                            wb.openWebUrl(new URL(ref.getDs_referencia()));

                        } catch (MalformedURLException ex) {

                            // A malformed link stops here with a message. The return leaves the
                            // handler just as the break below would.
                            JOptionPane.showMessageDialog(this, "Erro ao acessar a URL: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
                            return;

                        }

                    }

                }

                break;

            case 3:

                // Removing a reference is allowed only while estado is not -1, so a record that is
                // merely loaded for viewing keeps its references.
                if (estado != -1) {

                    removerReferenciaPrincipio();

                }

                break;

        }

    }

    private void jTFnm_referencia1FocusLost(FocusEvent evt) {

        // An empty field is left alone, because validaCamposReferencia reports a missing link when
        // Adicionar is pressed.
        if (!jTFnm_referencia1.getText().equals("")) {

            try {

                String inicio = jTFnm_referencia1.getText();
                String inicio2 = jTFnm_referencia1.getText();

                inicio = inicio.substring(0, Math.min(7, inicio.length()));
                inicio2 = inicio2.substring(0, Math.min(8, inicio2.length()));

                if (!inicio.equals("http://") && !inicio2.equals("https://")) {

                    inicio = jTFnm_referencia1.getText();
                    jTFnm_referencia1.setText("http://" + inicio);

                }

                String urlEntry = jTFnm_referencia1.getText();

                // Building the URL checks the protocol, and toURI checks the syntax more strictly.
                // On either failure the message is shown and focus goes back to the link field, so
                // the user must correct it or clear it.
                URL url = new URL(urlEntry);
                url.toURI();

            } catch (MalformedURLException | URISyntaxException ex) {

                JOptionPane.showMessageDialog(null, "A URL informada não é uma URL Válida." + ex, "Erro!", JOptionPane.ERROR_MESSAGE);
                jTFnm_referencia1.grabFocus();
                return;

            }

        }

    }

    private void confirmWindowClose() {

        // A disabled Incluir button is treated as an edit in progress, and then the user must
        // confirm before the frame is disposed; in any other case it closes at once.
        if (!jBIncluir.isEnabled()) {

            int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair?", "Sair", JOptionPane.YES_NO_OPTION);

            if (opcao == JOptionPane.YES_OPTION) {

                dispose();

            }

        } else {

            dispose();

        }

    }

    private void escCloseWindow() {

        // Binds Escape, while the frame has focus, to the same confirmation path as the close
        // button, so both ways of leaving behave alike.
        JRootPane rootpane = getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            public void actionPerformed(ActionEvent e) {

                confirmWindowClose();

            }
        });

    }

    /**
     * One-time setup run from the constructor: title, name, Escape binding, focus handling for the
     * Cadastro panel, the initial Geral search configuration, the idle button state and both table
     * models. initJTableCadastro must run before any routine that touches tabelaReferencias.
     */
    private void initFrame() {

        setTitle("Cadastro de Princípio Ativo");
        setName(NM_TABLE);
        escCloseWindow();
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);
        configCampoPesquisa(false, false, false, 0);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        initJTableConsulta();
        initJTableCadastro();

    }

    //ANCHOR Rotinas de Botões
    private void incluir() {

        // estado 1 makes gravar insert and makes getCamposTela leave the code unset. The fields
        // and the reference list are cleared so nothing from a previously loaded record is carried
        // into the new one.
        estado = 1;
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        limparcampos.limparCampos(jPCadastro);
        tabelaReferencias.remove();
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        jTFnm_principioAtivo.grabFocus();

    }

    private void alterar() {

        // alterar and excluir need a loaded record, which they detect from the read-only code
        // field that setCamposTela fills.
        if (jTFcd_principioAtivo.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        // estado 2 makes gravar update, and getCamposTela then includes the code read from the
        // screen. The fields keep their loaded values, so the user edits in place.
        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        jTFnm_principioAtivo.grabFocus();

    }

    private void excluir() {

        if (jTFcd_principioAtivo.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        // estado 3 is set only for the time of this call; getCamposTela therefore includes the
        // code. Whether the user confirms, declines or the delete fails, estado ends at -1.
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?", "Excluir", JOptionPane.YES_NO_OPTION);

        if (opcao == JOptionPane.YES_OPTION) {

            try {

                // After a successful delete the search results are dropped and the form is
                // emptied, so the removed record cannot be reopened from the stale list.
                principioAtivoControl.delete(getCamposTela());
                jCBtipoPesquisa.setSelectedIndex(0);
                tabela.remove();
                tabelaReferencias.remove();
                limparcampos.limparCampos(jPCadastro);
                validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

            }

        }

        estado = -1;

    }

    private void gravar() {

        try {

            validacampos = new ValidaCamposObrigatorios();

            // Required-field validation comes first; when it fails or cannot run, the method
            // returns with estado and the screen unchanged, so the user can correct the input and
            // save again.
            if (!validacampos.validaCamposObrigatorios(jPCadastro, NM_TABLE)) {

                return;

            }

        } catch (IOException | ClassNotFoundException | SQLException ex) {

            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;

        }

        // If estado is neither 1 nor 2, nothing is sent to the control, yet the reset below still
        // runs. A failed insert or update returns early and keeps the edit open.
        if (estado == 1) {

            try {

                principioAtivoControl.insert(getCamposTela());

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;

            }

        } else if (estado == 2) {

            try {

                principioAtivoControl.update(getCamposTela());

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;

            }

        }

        // Resets after a successful save: the form goes back to idle, the search tab is
        // re-enabled, the search returns to Geral, and both tables are emptied, since the listed
        // rows may no longer match what is stored.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        jCBtipoPesquisa.setSelectedIndex(0);
        tabela.remove();
        tabelaReferencias.remove();
        limparcampos.limparCampos(jPCadastro);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);

    }

    private void cancelar() {

        // Only an include or alter in progress asks for confirmation; in the idle state the form
        // is simply cleared.
        if (estado == 1 || estado == 2) {

            int opcao = JOptionPane.showConfirmDialog(this, "As informações digitadas serão perdidas! Deseja realmente cancelar?", "Cancelar", JOptionPane.YES_NO_OPTION);

            if (opcao != JOptionPane.YES_OPTION) {

                return;

            }

        }

        estado = -1;
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        tabelaReferencias.remove();
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        limparcampos.limparCampos(jPCadastro);

    }

    //ANCHOR Rotinas Customizadas de Jtables
    private void carregaRegistroCadastro() {

        // A negative index means no row is selected. As with the reference table, the view index
        // can be used on the model because sorting happens inside the model.
        int linha = jTableConsulta.getSelectedRow();

        if (linha < 0) {

            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        try {

            PrincipioAtivo principioAtivo = tabela.getObject(linha);
            // The row object is reloaded through findPrincipioCompleto before it is shown, so the
            // screen receives the record together with its references from the control. estado
            // stays unchanged, so the loaded record is only viewed until Alterar or Excluir is
            // pressed.
            principioAtivo = principioAtivoControl.findPrincipioCompleto(principioAtivo);

            setCamposTela(principioAtivo);

            jTPJanela.setSelectedIndex(ABA_CADASTRO);
            jTableReferencias.setEnabled(true);

        } catch (SQLException sqlex) {

            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

        }

    }

    private PrincipioAtivo getCamposTela() {

        // Stops any cell edit that is still open, so a value being typed in the reference table is
        // committed to the model before getListObject reads it.
        if (jTableReferencias.isEditing()) {

            jTableReferencias.getCellEditor().stopCellEditing();

        }

        PrincipioAtivo principioAtivo = new PrincipioAtivo();

        // On insert (estado 1) the code is not read from the screen, so the object carries no code
        // from the form. Update and delete both need the code of the loaded record.
        if (estado != 1) {

            principioAtivo.setCd_princativo(getCampos.getInteger(jTFcd_principioAtivo));

        }
        principioAtivo.setNm_princativo(getCampos.getString(jTFnm_principioAtivo));
        principioAtivo.setReferPrincipios(tabelaReferencias.getListObject());

        return principioAtivo;

    }

    /**
     * Public, and it replaces the form's content completely. The reference table is emptied first;
     * otherwise the loaded references would be appended to the previous record's rows.
     */
    public void setCamposTela(PrincipioAtivo principioAtivo) {

        jTFcd_principioAtivo.setText(Integer.toString(principioAtivo.getCd_princativo()));
        jTFnm_principioAtivo.setText(principioAtivo.getNm_princativo());
        tabelaReferencias.remove();
        tabelaReferencias.addListaObject(principioAtivo.getReferPrincipios());

    }

    //ANCHOR Rotinas de Pesquisa
    private void pesquisar() {

        PrincipioAtivo principioAtivo = new PrincipioAtivo();
        List<PrincipioAtivo> registros = new ArrayList<>();

        // Each search type fills registros in its own way; every failure shows a message and
        // returns before the result table is touched, so old results stay visible.
        switch (jCBtipoPesquisa.getSelectedIndex()) {

            case INDEX_GERAL:

                try {

                    registros = principioAtivoControl.findAll();

                } catch (SQLException sqlex) {

                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;

                }
                break;

            case INDEX_COD:

                try {

                    // An empty or non-numeric text makes parseInt throw NumberFormatException,
                    // which is reported as "Informe o código!".
                    principioAtivo.setCd_princativo(Integer.parseInt(jTFPesquisa.getText()));
                    principioAtivo = principioAtivoControl.findOne(principioAtivo);

                    // The instanceof check is false for null, so a code with no match adds
                    // nothing, and preencherJTable then reports that no record was found.
                    if (principioAtivo instanceof PrincipioAtivo) {

                        registros.add(principioAtivo);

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

            case INDEX_DESC:

                // A name search needs non-blank text; for example, "   " trims to empty and is
                // refused before any query runs.
                if (jTFPesquisa.getText().trim().isEmpty()) {

                    JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;

                }

                try {

                    principioAtivo.setNm_princativo(jTFPesquisa.getText());
                    registros = principioAtivoControl.findByName(principioAtivo);

                } catch (SQLException sqlex) {

                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;

                }

                break;

            default:

                JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;

        }

        preencherJTable(registros);

    }

    //ANCHOR Rotinas JTable Consulta
    private void preencherJTable(List<PrincipioAtivo> lista) {

        // The old rows are always cleared, so an empty result leaves an empty table together with
        // the warning rather than the previous results.
        tabela.remove();

        if (!lista.isEmpty()) {

            tabela.addListaObject(lista);

        } else {

            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();

        }
    }

    /**
     * Shared by initFrame and the search-type combo. It clears the text, sets the field's number,
     * letter, editable and maximum-length flags, then moves focus to the field if it is editable,
     * or otherwise to Pesquisar so Enter has a useful target.
     */
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {

        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);
        jTFPesquisa.setEditable(editable);
        jTFPesquisa.setTamanhoMax(tamMax);

        if (editable) {

            jTFPesquisa.grabFocus();

        } else {

            jBPesquisar.grabFocus();

        }
    }

    //ANCHOR Inicializações JTables
    private void initJTableConsulta() {

        // Replaces the placeholder model; the column widths of 60 and 548 pixels assume this model
        // has two columns.
        tabela = new PrincipioAtivoTableModel();
        jTableConsulta.setModel(tabela);

        FormataJTable.formatarJtable(jTableConsulta, new int[]{60, 548});

        //Desabilita a reordenação das colunas e ordena pela coluna clicada
        final JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);

        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // columnAtPoint returns -1 when the click falls beyond the last column, and that
                // index goes to sort unchanged; the model sorts its own rows, which is why row
                // indices stay aligned with the view.
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });

    }

    private void initJTableCadastro() {

        // The reference model is expected to have four columns in the order name, hyperlink,
        // remarks and remove button, matching the widths 100, 355, 355 and 30 and the column
        // indices used below and in jTableReferenciasMouseClicked.
        tabelaReferencias = new CadReferenciaPrincipioTableModel();
        jTableReferencias.setModel(tabelaReferencias);

        FormataJTable.formatarJtable(jTableReferencias, new int[]{100, 355, 355, 30});

        int col_nm_referencia = 0;
        int col_nm_hyperlink = 1;
        int col_ds_obs = 2;
        int col_bt_remover = 3;
        jTableReferencias.getColumnModel();
        TableCellRenderer tcr = new HyperlinkCellRenderer();
        jTableReferencias.getColumnModel().getColumn(col_nm_hyperlink).setCellRenderer(tcr);
        // Column 3 gets a button showing the remove icon; the removal itself is done by the
        // table's click handler, which checks estado first.
        jTableReferencias.setCellEditor(new ButtonColumn(jTableReferencias, col_bt_remover, "/br/com/daltevel/picture/icon_remove.png", "Remover"));

        //Desabilita a reordenação das colunas e ordena pela coluna clicada
        final JTableHeader h2 = jTableReferencias.getTableHeader();
        h2.setReorderingAllowed(false);

        h2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Same header sorting as the search table: the model sorts itself, so selected-row
                // indices can be passed to getObject and remove directly.
                int colIndex = h2.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaReferencias.sort(colIndex);
            }
        });

    }

    //ANCHOR Set's
    public void setPosicao() {

        // ViewTools returns the position packed in a Dimension; width is used as x and height as
        // y.
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        setLocation(location.width, location.height);

    }

    public void setPosicao2() {

        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        setLocation(location.width, location.height);

        try {

            // Selecting the frame can be vetoed; the frame then only requests focus instead of
            // failing.
            setSelected(true);
        } catch (PropertyVetoException ex) {

            requestFocus();

        }
    }

    //ANCHOR Rotinas para Tratamento Referência de Principio Ativo
    private ReferenciaPrincipioAtivo getReferenciaPrincipio() {

        // Builds a new reference from the three inputs each time, so the row added to the table
        // shares no state with the form fields that are cleared afterwards.
        ReferenciaPrincipioAtivo referenciaPrincipio = new ReferenciaPrincipioAtivo();

        referenciaPrincipio.setNm_referencia(jTFnm_referencia.getText());
        referenciaPrincipio.setDs_referencia(jTFnm_referencia1.getText());
        referenciaPrincipio.setDs_observacao(jTextArea1.getText());

        return referenciaPrincipio;

    }

    private void adicionarReferencia() {

        // Nothing is added unless both the text checks and the control's business rule pass; the
        // inputs are cleared only after a successful add.
        if (!validaCamposReferencia()) {

            return;

        }

        ReferenciaPrincipioAtivo refPrincipio = getReferenciaPrincipio();
        tabelaReferencias.addObject(refPrincipio);
        limparCamposReferenciaPrincipio();

    }

    private void removerReferenciaPrincipio() {

        // Removes only from the in-memory list; the change is stored when Gravar sends
        // getCamposTela's reference list to the control.
        int linha = jTableReferencias.getSelectedRow();

        if (linha < 0) {

            JOptionPane.showMessageDialog(this, "Selecione um princípio ativo da fórmula para remover!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        tabelaReferencias.remove(linha);
        jTFnm_referencia.grabFocus();

    }

    private void limparCamposReferenciaPrincipio() {

        // Focus returns to the name input so several references can be typed one after another.
        jTFnm_referencia.setText("");
        jTFnm_referencia1.setText("");
        jTextArea1.setText("");
        jTFnm_referencia.grabFocus();

    }

    private boolean validaCamposReferencia() {

        //Verifica se os campos da referência foram preenchidos.
        if (jTFnm_referencia.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Não foi informado a Identificação da Referência!", "Atenção", JOptionPane.WARNING_MESSAGE);
            jTFnm_referencia.grabFocus();
            return false;

        }

        if (jTFnm_referencia1.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Não foi informado o Hyperlink de Referência!", "Atenção", JOptionPane.WARNING_MESSAGE);
            jTFnm_referencia1.grabFocus();
            return false;

        }

        try {

            // The control receives the current reference list plus the new name and link, and
            // signals a rule break with RegraNegocioException; its message is shown as a warning
            // and the row is not added.
            principioAtivoControl.validaAddHyperlink(tabelaReferencias.getListObject(), jTFnm_referencia.getText(), jTFnm_referencia1.getText());

        } catch (RegraNegocioException rne) {

            JOptionPane.showMessageDialog(this, rne.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
            jTFnm_referencia.grabFocus();
            return false;

        }

        return true;

    }

    //Declaração de Variáveis
    private JButton jBAdicionarEndereco;
    private JButton jBAlterar;
    private JButton jBCancelar;
    private JButton jBExcluir;
    private JButton jBGravar;
    private JButton jBIncluir;
    private JButton jBPesquisar;
    private JComboBox<String> jCBtipoPesquisa;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLbCodigo;
    private JLabel jLbNome;
    private JLabel jLbPesquisa;
    private JLabel jLbTipoPesquisa;
    private JPanel jPBotoes;
    private JPanel jPCadastro;
    private JPanel jPConsulta;
    private JPanel jPanelReferencia;
    private JScrollPane jSPConsulta;
    private JScrollPane jSPprincipios;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JNumberLetterField jTFPesquisa;
    /**
     * Read-only code display; its text is the only sign the rest of the class uses to know whether
     * a record is loaded.
     */
    private JTextField jTFcd_principioAtivo;
    private JNumberLetterField jTFnm_principioAtivo;
    private JNumberLetterField jTFnm_referencia;
    private JNumberLetterField jTFnm_referencia1;
    /**
     * The main tab pane whose Pesquisa tab is disabled and re-enabled at the ABA_CONSULTA index
     * during editing.
     */
    private JTabbedPane jTPJanela;
    private JTabbedPane jTabbedReferencias;
    private JTable jTableConsulta;
    private JTable jTableReferencias;
    private JTextArea jTextArea1;
}

/*
 * Internal frame for maintaining formulas, with a Cadastro tab for one formula and its
 * active-principle rows and a Pesquisa tab listing search results. The field estado holds the
 * mode: -1 idle, 1 including, 2 altering, 3 while a delete runs. Search results go through
 * double-click or Enter into findFormulaCompleta and setCamposTela. Incluir and Alterar enable the
 * fields and lock the search tab, and Gravar checks required fields before sending getCamposTela's
 * Formula to FormulaControl.insert or update. Every reset goes through limparCampos, which also
 * rebuilds both editable combos with fresh models and key listeners.
 */
package br.com.daltevel.view.cadastro;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.celleditor.ComboBoxCellEditor;
import br.com.daltevel.cellrenderer.ButtonColumn;
import br.com.daltevel.cellrenderer.CenterCellRenderer;
import br.com.daltevel.cellrenderer.ComboBoxCellRenderer;
import br.com.daltevel.cellrenderer.JNumberFieldCellRenderer;
import br.com.daltevel.combomodel.EnfermidadeComboBoxModel;
import br.com.daltevel.combomodel.PrincipioAtivoComboBoxModel;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.enums.TipoFormula;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.listener.EnfermidadeComboListener;
import br.com.daltevel.listener.PrincipioAtivoComboListener;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.tablemodel.CadPrincipioFormulaTableModel;
import br.com.daltevel.tablemodel.FormulaTableModel;
import br.com.daltevel.tools.AlterarFocoCampos;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.GetCamposGenerico;
import br.com.daltevel.tools.LimparCampos;
import br.com.daltevel.tools.ValidaCamposObrigatorios;
import br.com.daltevel.tools.ValidaEstadoBotoes;
import br.com.daltevel.tools.ViewTools;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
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
import javax.swing.JCheckBox;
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
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Must be placed in a desktop pane by its caller; setPosicao and setPosicao2 only compute and set
 * its location inside that pane.
 */
public class FormulaFrame extends JInternalFrame {

    //ANCHOR Consts
    private final int INDEX_GERAL = 0;
    /**
     * These indexes follow the item order of jCBtipoPesquisa, which is Geral, Código, Descrição;
     * reordering those items would route searches to the wrong branch.
     */
    private final int INDEX_COD = 1;
    private final int INDEX_DESC = 2;
    /**
     * Used as the frame's component name, and it is passed to ValidaCamposObrigatorios together
     * with jPCadastro when saving.
     */
    private final String NM_TABLE = "CAD_FORMULA";
    /**
     * Model index of the remove-button column, which is the fifth width (30) given in
     * initJTablePrincipios. Column reordering is disabled, so the view index from
     * getSelectedColumn equals this value.
     */
    private final int COL_BT_REMOVER = 4;
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Created again on every save rather than in the constructor, since its constructor can throw
     * the same I/O, class and SQL exceptions that gravar reports.
     */
    private ValidaCamposObrigatorios validacampos;

    //ANCHOR Variáveis de Classe
    public int estado = -1;
    /**
     * Tab indexes in the order the tabs are added to jTPJanela: Cadastro first, Pesquisa second.
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;
    /**
     * All four controls are created in the constructor before initFrame, which already queries
     * them to fill the unit editor and both combos.
     */
    private FormulaControl formulaControl;
    private EnfermidadeControl enfermidadeControl;
    private PrincipioAtivoControl principioAtivoControl;
    private UnidadePadraoControl unidadePadraoControl;
    /**
     * Model of the search-results table; each row is a Formula that carryRegistro reads back by
     * row index.
     */
    private FormulaTableModel tabela;
    /**
     * Model of the principle rows being edited; getCamposTela hands its objects to the saved
     * Formula, and limparCampos empties it.
     */
    private CadPrincipioFormulaTableModel tabelaPrincipios;
    /**
     * The current listener is kept so the next combo refill can remove it before adding a new one;
     * otherwise each refill would stack another filter listener on the same editor.
     */
    private EnfermidadeComboListener enfermidadeListener;
    private PrincipioAtivoComboListener principioListener;
    /**
     * Type code of the loaded formula. The Tipo field shows only the enum's display name, so this
     * code is what getCamposTela sends back on update or delete; it is null while including.
     */
    private String tpFormula;

    //ANCHOR Construtor
    public FormulaFrame() {

        // Components must exist before anything else runs, because initFrame clears, fills and
        // enables them.
        initComponents();
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();
        setResizable(false);
        Icon logo = new ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png"));
        setFrameIcon(logo);
        // If any control or the first database queries fail, the error is shown and construction
        // is aborted.
        try {

            formulaControl = new FormulaControl();
            enfermidadeControl = new EnfermidadeControl();
            principioAtivoControl = new PrincipioAtivoControl();
            unidadePadraoControl = new UnidadePadraoControl();
            initFrame();

        } catch (IOException | ClassNotFoundException | SQLException ex) {

            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            // Throwing stops the constructor, so the caller never receives a frame whose controls
            // are missing.
            throw new RuntimeException();

        }

    }

    /**
     * Builds the widget tree and GroupLayouts; the frame's behaviour depends on the order in which
     * the buttons and tabs are added.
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
        jLbCodigo = new JLabel();
        jTFid_formula = new JTextField();
        jLbTipo = new JLabel();
        jTFtp_formula = new JTextField();
        jLbDescricao = new JLabel();
        jTFds_formula = new JNumberLetterField();
        jCBin_excluido = new JCheckBox();
        jLbEnfermidade = new JLabel();
        jCBenfermidade = new JComboBox();
        jSeparator1 = new JSeparator();
        jTabbedDetalhes = new JTabbedPane();
        jPanelPrincipios = new JPanel();
        jLbPrincipio = new JLabel();
        jCBprincipio = new JComboBox();
        jBAdicionarPrincipio = new JButton();
        jSPprincipios = new JScrollPane();
        jTablePrincipios = new JTable();
        jPanelPosologia = new JPanel();
        jLbPosologia = new JLabel();
        jSPposologia = new JScrollPane();
        jTAds_posologiapad = new JTextArea();
        jLbModoUso = new JLabel();
        jSPmodoUso = new JScrollPane();
        jTAds_modouso = new JTextArea();
        jPanelIndicacao = new JPanel();
        jLbIndicacao = new JLabel();
        jSPindicacao = new JScrollPane();
        jTAds_indicacao = new JTextArea();
        jLbContraindicacao = new JLabel();
        jSPcontraindicacao = new JScrollPane();
        jTAds_contraindicacao = new JTextArea();
        jLbPrecaucao = new JLabel();
        jSPprecaucao = new JScrollPane();
        jTAds_precaucao = new JTextArea();
        jPConsulta = new JPanel();
        jCBtipoPesquisa = new JComboBox<String>();
        jLbTipoPesquisa = new JLabel();
        jLbPesquisa = new JLabel();
        jBPesquisar = new JButton();
        jSPConsulta = new JScrollPane();
        jTableConsulta = new JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // Closing is left to the frame listener, so the title-bar close also goes through
        // confirmWindowClose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
        });

        jPCadastro.setBorder(BorderFactory.createEtchedBorder());

        jPBotoes.setBackground(new Color(204, 204, 204));
        jPBotoes.setBorder(BorderFactory.createEtchedBorder());
        // Buttons are added in the order Incluir, Alterar, Excluir, Gravar, Cancelar.
        // ValidaEstadoBotoes enables the first three or the last two by position, so this order
        // must be kept.
        jPBotoes.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 10));

        jBIncluir.setText("Incluir");
        jBIncluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBIncluir.setPreferredSize(new Dimension(90, 30));
        jBIncluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBIncluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBIncluir);

        jBAlterar.setText("Alterar");
        jBAlterar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBAlterar.setPreferredSize(new Dimension(90, 30));
        jBAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAlterarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBAlterar);

        jBExcluir.setText("Excluir");
        jBExcluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBExcluir.setPreferredSize(new Dimension(90, 30));
        jBExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBExcluirActionPerformed(evt);
            }
        });
        jPBotoes.add(jBExcluir);

        jBGravar.setText("Gravar");
        jBGravar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBGravar.setPreferredSize(new Dimension(90, 30));
        jBGravar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBGravarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBGravar);

        jBCancelar.setText("Cancelar");
        jBCancelar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBCancelar.setPreferredSize(new Dimension(90, 30));
        jBCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancelarActionPerformed(evt);
            }
        });
        jPBotoes.add(jBCancelar);

        jLbCodigo.setText("Código");

        // Read-only and unfocusable: only setCamposTela writes the code, and alterar and excluir
        // read it to tell whether a record is loaded.
        jTFid_formula.setEditable(false);
        jTFid_formula.setToolTipText("Código");
        jTFid_formula.setFocusable(false);
        jTFid_formula.setName(""); // NOI18N

        jLbTipo.setText("Tipo");

        // Shows the type's display name; the code itself is kept in tpFormula.
        jTFtp_formula.setEditable(false);
        jTFtp_formula.setToolTipText("Tipo");
        jTFtp_formula.setFocusable(false);
        jTFtp_formula.setName(""); // NOI18N

        jLbDescricao.setText("Descrição");

        jTFds_formula.setToolTipText("Descrição");
        jTFds_formula.setName("DS_FORMULA"); // NOI18N
        // The same limit of 100 is used for description searches in
        // jCBtipoPesquisaActionPerformed.
        jTFds_formula.setTamanhoMax(100);
        jTFds_formula.setUppercase(false);

        jCBin_excluido.setText("Excluído");
        jCBin_excluido.setToolTipText("Fórmula excluída não aparece na emissão de receitas");

        jLbEnfermidade.setText("Enfermidade");

        // Editable, so the user can type; the typed text drives the filter listener added in
        // preencherComboEnfermidade.
        jCBenfermidade.setEditable(true);
        jCBenfermidade.setMaximumRowCount(20);
        jCBenfermidade.setToolTipText("Enfermidade");
        jCBenfermidade.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBenfermidade.setName("CD_ENFERMIDADE"); // NOI18N
        // When the list closes, the chosen item's text is copied into the editor, so the field
        // shows the selection rather than the partial text that was typed.
        jCBenfermidade.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBenfermidadePopupMenuWillBecomeInvisible(evt);
            }

            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jLbPrincipio.setText("Princípio Ativo (digite para filtrar e selecione na lista)");

        // Works like the disease combo; the chosen principle is added to the table only by the
        // Adicionar button.
        jCBprincipio.setEditable(true);
        jCBprincipio.setMaximumRowCount(20);
        jCBprincipio.setToolTipText("Princípio Ativo");
        jCBprincipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBprincipio.setName(""); // NOI18N
        jCBprincipio.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBprincipioPopupMenuWillBecomeInvisible(evt);
            }

            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jBAdicionarPrincipio.setText("Adicionar");
        jBAdicionarPrincipio.setToolTipText("Adicionar o princípio ativo na fórmula");
        jBAdicionarPrincipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBAdicionarPrincipio.setMargin(new Insets(2, 1, 2, 1));
        jBAdicionarPrincipio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAdicionarPrincipioActionPerformed(evt);
            }
        });

        // Placeholder model; initJTablePrincipios replaces it with CadPrincipioFormulaTableModel
        // before the frame is shown.
        jTablePrincipios.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        jTablePrincipios.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTablePrincipios.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTablePrincipios.setName("jTablePrincipios"); // NOI18N
        jTablePrincipios.setRowHeight(20);
        jTablePrincipios.getTableHeader().setResizingAllowed(false);
        // With reordering off, view column indexes stay equal to model indexes, which the
        // remove-column check in jTablePrincipiosMouseClicked relies on.
        jTablePrincipios.getTableHeader().setReorderingAllowed(false);
        // A click on the remove column deletes the clicked row, but only in edit modes; see
        // jTablePrincipiosMouseClicked.
        jTablePrincipios.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTablePrincipiosMouseClicked(evt);
            }
        });
        jSPprincipios.setViewportView(jTablePrincipios);

        GroupLayout jPanelPrincipiosLayout = new GroupLayout(jPanelPrincipios);
        jPanelPrincipios.setLayout(jPanelPrincipiosLayout);
        jPanelPrincipiosLayout.setHorizontalGroup(
                jPanelPrincipiosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelPrincipiosLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanelPrincipiosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jSPprincipios, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                                        .addComponent(jLbPrincipio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanelPrincipiosLayout.createSequentialGroup()
                                                .addComponent(jCBprincipio, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jBAdicionarPrincipio, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        jPanelPrincipiosLayout.setVerticalGroup(
                jPanelPrincipiosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelPrincipiosLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLbPrincipio)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanelPrincipiosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(jCBprincipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jBAdicionarPrincipio, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPprincipios, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jTabbedDetalhes.addTab("Princípios Ativos", jPanelPrincipios);

        jLbPosologia.setText("Posologia Padrão");

        jTAds_posologiapad.setColumns(20);
        jTAds_posologiapad.setLineWrap(true);
        jTAds_posologiapad.setRows(4);
        jTAds_posologiapad.setWrapStyleWord(true);
        jTAds_posologiapad.setToolTipText("Posologia Padrão");
        jTAds_posologiapad.setName("DS_POSOLOGIAPAD"); // NOI18N
        jSPposologia.setViewportView(jTAds_posologiapad);

        jLbModoUso.setText("Modo de Uso");

        jTAds_modouso.setColumns(20);
        jTAds_modouso.setLineWrap(true);
        jTAds_modouso.setRows(4);
        jTAds_modouso.setWrapStyleWord(true);
        jTAds_modouso.setToolTipText("Modo de Uso");
        jTAds_modouso.setName("DS_MODOUSO"); // NOI18N
        jSPmodoUso.setViewportView(jTAds_modouso);

        GroupLayout jPanelPosologiaLayout = new GroupLayout(jPanelPosologia);
        jPanelPosologia.setLayout(jPanelPosologiaLayout);
        jPanelPosologiaLayout.setHorizontalGroup(
                jPanelPosologiaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelPosologiaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanelPosologiaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLbPosologia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSPposologia, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                                        .addComponent(jLbModoUso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSPmodoUso, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanelPosologiaLayout.setVerticalGroup(
                jPanelPosologiaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelPosologiaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLbPosologia)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPposologia, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLbModoUso)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPmodoUso, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jTabbedDetalhes.addTab("Posologia e Modo de Uso", jPanelPosologia);

        jLbIndicacao.setText("Indicação");

        jTAds_indicacao.setColumns(20);
        jTAds_indicacao.setLineWrap(true);
        jTAds_indicacao.setRows(3);
        jTAds_indicacao.setWrapStyleWord(true);
        jTAds_indicacao.setToolTipText("Indicação");
        jTAds_indicacao.setName("DS_INDICACAO"); // NOI18N
        jSPindicacao.setViewportView(jTAds_indicacao);

        jLbContraindicacao.setText("Contraindicação");

        jTAds_contraindicacao.setColumns(20);
        jTAds_contraindicacao.setLineWrap(true);
        jTAds_contraindicacao.setRows(3);
        jTAds_contraindicacao.setWrapStyleWord(true);
        jTAds_contraindicacao.setToolTipText("Contraindicação");
        jTAds_contraindicacao.setName("DS_CONTRAINDICACAO"); // NOI18N
        jSPcontraindicacao.setViewportView(jTAds_contraindicacao);

        jLbPrecaucao.setText("Precaução");

        jTAds_precaucao.setColumns(20);
        jTAds_precaucao.setLineWrap(true);
        jTAds_precaucao.setRows(3);
        jTAds_precaucao.setWrapStyleWord(true);
        jTAds_precaucao.setToolTipText("Precaução");
        jTAds_precaucao.setName("DS_PRECAUCAO"); // NOI18N
        jSPprecaucao.setViewportView(jTAds_precaucao);

        GroupLayout jPanelIndicacaoLayout = new GroupLayout(jPanelIndicacao);
        jPanelIndicacao.setLayout(jPanelIndicacaoLayout);
        jPanelIndicacaoLayout.setHorizontalGroup(
                jPanelIndicacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelIndicacaoLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanelIndicacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLbIndicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSPindicacao, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                                        .addComponent(jLbContraindicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSPcontraindicacao, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                                        .addComponent(jLbPrecaucao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSPprecaucao, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanelIndicacaoLayout.setVerticalGroup(
                jPanelIndicacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelIndicacaoLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLbIndicacao)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPindicacao, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLbContraindicacao)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPcontraindicacao, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLbPrecaucao)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSPprecaucao, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jTabbedDetalhes.addTab("Indicação e Cuidados", jPanelIndicacao);

        GroupLayout jPCadastroLayout = new GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
                jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPCadastroLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPCadastroLayout.createSequentialGroup()
                                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLbCodigo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jTFid_formula, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLbTipo, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jTFtp_formula, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLbDescricao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jTFds_formula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jCBin_excluido))
                                        .addComponent(jLbEnfermidade, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jCBenfermidade, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jSeparator1)
                                        .addComponent(jTabbedDetalhes)
                                        .addComponent(jPBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPCadastroLayout.setVerticalGroup(
                jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPCadastroLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLbCodigo)
                                        .addComponent(jLbTipo)
                                        .addComponent(jLbDescricao))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jTFid_formula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTFtp_formula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTFds_formula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jCBin_excluido))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLbEnfermidade)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jCBenfermidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTabbedDetalhes)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(BorderFactory.createEtchedBorder());

        // Item order must match INDEX_GERAL, INDEX_COD and INDEX_DESC.
        jCBtipoPesquisa.setModel(new DefaultComboBoxModel<String>(new String[]{"Geral", "Código", "Descrição"}));
        jCBtipoPesquisa.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Each change of search type reconfigures and clears the search field through
        // configCampoPesquisa.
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

        jTableConsulta.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        jTableConsulta.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableConsulta.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The column order is fixed, matching the widths given in initJTableConsulta.
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
        jTableConsulta.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableConsultaMouseClicked(evt);
            }
        });
        // Enter on a result row opens it, the same as a double-click.
        jTableConsulta.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTableConsultaKeyPressed(evt);
            }
        });
        jSPConsulta.setViewportView(jTableConsulta);

        // These starting settings are replaced by initFrame's call to configCampoPesquisa for the
        // Geral type.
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
                                        .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 747, Short.MAX_VALUE))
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
                        .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
        );

        // Size matches the layout's preferred content size plus the frame decorations; the frame
        // is not resizable, since the constructor calls setResizable(false).
        setBounds(0, 0, 781, 595);
    }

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

    /**
     * Example: choosing Código gives a digits-only, editable field limited to 8 characters. Geral
     * makes the field read-only and moves focus to the Pesquisar button, since that search takes
     * no parameter.
     */
    private void jCBtipoPesquisaActionPerformed(ActionEvent evt) {

        switch (jCBtipoPesquisa.getSelectedIndex()) {

            case INDEX_GERAL:
                configCampoPesquisa(false, false, false, 0);
                break;

            case INDEX_COD:
                configCampoPesquisa(true, false, true, 8);
                break;

            case INDEX_DESC:
                configCampoPesquisa(false, false, true, 100);
                break;

        }
    }

    private void jBPesquisarActionPerformed(ActionEvent evt) {

        pesquisar();

    }

    private void jTableConsultaMouseClicked(MouseEvent evt) {

        // Only a double-click loads the record; a single click just selects the row.
        if (evt.getClickCount() == 2) {

            carregaRegistroCadastro();

        }
    }

    private void jTableConsultaKeyPressed(KeyEvent evt) {

        // getKeyChar is compared with VK_ENTER. This works because the Enter character '\n' and
        // VK_ENTER are both 10.
        int key = evt.getKeyChar();

        if (key == KeyEvent.VK_ENTER) {

            carregaRegistroCadastro();

        }
    }

    private void jTFPesquisaKeyPressed(KeyEvent evt) {

        int key = evt.getKeyChar();

        // Enter in the search field runs the search, the same as the Pesquisar button.
        if (key == KeyEvent.VK_ENTER) {

            pesquisar();

        }
    }

    private void jCBenfermidadePopupMenuWillBecomeInvisible(PopupMenuEvent evt) {

        setTextComboEnfermidade();

    }

    private void jCBprincipioPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {

        setTextComboPrincipio();

    }

    private void jBAdicionarPrincipioActionPerformed(ActionEvent evt) {

        adicionarPrincipio();

    }

    private void jTablePrincipiosMouseClicked(MouseEvent evt) {

        // Removal is allowed only while including (1) or altering (2). In idle or delete mode the
        // clicked column is ignored, and the table is disabled then anyway.
        if (jTablePrincipios.getSelectedColumn() == COL_BT_REMOVER && (estado == 1 || estado == 2)) {

            removerPrincipio();

        }

    }

    private void confirmWindowClose() {

        // A disabled Incluir means the frame is in edit mode, because validaCamposIncluir turns
        // off the first three buttons. Only then is there typed data to lose, so only then is
        // confirmation asked.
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

        JRootPane rootpane = getRootPane();
        // WHEN_IN_FOCUSED_WINDOW lets Esc work from any child component of the frame, not only the
        // focused one.
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        // getRootPane on a root pane returns the pane itself, so the action map and the input map
        // belong to the same component.
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            public void actionPerformed(ActionEvent e) {

                confirmWindowClose();

            }
        });

    }

    /**
     * Order matters: both table models must exist before limparCampos, which calls
     * tabelaPrincipios.remove, and the frame ends in idle mode with its fields disabled.
     */
    private void initFrame() {

        setTitle("Cadastro de Fórmulas");
        setName(NM_TABLE);
        escCloseWindow();
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);
        // Starts in the Geral search type, whose field is read-only and empty.
        configCampoPesquisa(false, false, false, 0);
        initJTableConsulta();
        initJTablePrincipios();
        limparCampos();
        validaCamposCancelar();

    }

    //ANCHOR Rotinas de Botões
    private void incluir() {

        // estado is set first so that later calls, such as getCamposTela, treat the form as a new
        // record without a code.
        estado = 1;
        limparCampos();
        validaCamposIncluir();
        // The field shows the display name. The PESSOAL code itself is set by getCamposTela when
        // estado is 1.
        jTFtp_formula.setText(TipoFormula.PESSOAL.toString());
        // The search tab is locked while editing, so no other record can be loaded over unsaved
        // input; gravar and cancelar unlock it.
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        jTFds_formula.grabFocus();

    }

    private void alterar() {

        // An empty code field means no record has been loaded from the search tab; in that state
        // altering is refused.
        if (jTFid_formula.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        // The loaded values are kept on screen, not cleared, so the user edits them in place.
        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        validaCamposIncluir();
        jTFds_formula.grabFocus();

    }

    private void excluir() {

        if (jTFid_formula.getText().equals("")) {

            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        // estado 3 makes getCamposTela include the code and tpFormula of the loaded record.
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?", "Excluir", JOptionPane.YES_NO_OPTION);

        if (opcao == JOptionPane.YES_OPTION) {

            try {

                // Os princípios ativos da fórmula são excluídos na mesma transação; se a fórmula
                // já foi receitada, o controle desfaz tudo e a mensagem é mostrada.
                formulaControl.delete(getCamposTela());
                // Resetting the search type also clears the search field through its action
                // listener, and the old result list is emptied so the deleted formula is no longer
                // shown.
                jCBtipoPesquisa.setSelectedIndex(0);
                tabela.remove();
                limparCampos();
                validaCamposCancelar();

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

            }

        }

        // The mode returns to idle whether the user confirmed, declined or the delete failed. Only
        // a successful delete clears the form.
        estado = -1;

    }

    private void gravar() {

        try {

            // The required-field check runs over the whole cadastro panel before any database
            // call. A false result keeps the form in edit mode for correction.
            validacampos = new ValidaCamposObrigatorios();

            if (!validacampos.validaCamposObrigatorios(jPCadastro, NM_TABLE)) {

                return;

            }

        } catch (IOException | ClassNotFoundException | SQLException ex) {

            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;

        }

        // Only modes 1 and 2 reach the database. Any other mode skips saving but still runs the
        // reset below.
        if (estado == 1) {

            try {

                formulaControl.insert(getCamposTela());

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                // On failure the method returns before the reset, so the typed data, the edit mode
                // and the locked search tab stay as they were.
                return;

            }

        } else if (estado == 2) {

            try {

                formulaControl.update(getCamposTela());

            } catch (SQLException sqlex) {

                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;

            }

        }

        // After a successful save the frame returns to idle, the search results are dropped
        // because they may be out of date, and the form is cleared.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        jCBtipoPesquisa.setSelectedIndex(0);
        tabela.remove();
        limparCampos();
        validaCamposCancelar();

    }

    private void cancelar() {

        // Confirmation is asked only in modes 1 and 2. In idle mode Cancelar simply clears the
        // loaded record.
        if (estado == 1 || estado == 2) {

            int opcao = JOptionPane.showConfirmDialog(this, "As informações digitadas serão perdidas! Deseja realmente cancelar?", "Cancelar", JOptionPane.YES_NO_OPTION);

            if (opcao != JOptionPane.YES_OPTION) {

                return;

            }

        }

        estado = -1;
        validaCamposCancelar();
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        limparCampos();

    }

    private void validaCamposIncluir() {

        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        // The table is enabled separately because ValidaEstadoBotoes does not go into JTable
        // components.
        jTablePrincipios.setEnabled(true);

    }

    private void validaCamposCancelar() {

        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        // Disabling the table also stops clicks on the remove column from editing rows while idle.
        jTablePrincipios.setEnabled(false);

    }

    // Os combos editáveis guardam a seleção e o texto digitado; voltam vazios só com um modelo novo.
    private void limparCampos() {

        // Order: panel fields first, then fresh combo models that clear the selection and typed
        // text, then the principle rows, and finally the stored type code.
        limparcampos.limparCampos(jPCadastro);
        preencherComboEnfermidade();
        preencherComboPrincipio();
        tabelaPrincipios.remove();
        tpFormula = null;

    }

    //ANCHOR Rotinas Customizadas de Jtables
    private void carregaRegistroCadastro() {

        // A negative row means nothing is selected, for example when Enter is pressed on an empty
        // table.
        int linha = jTableConsulta.getSelectedRow();

        if (linha < 0) {

            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        try {

            Formula formula = tabela.getObject(linha);
            // The row object is replaced by the complete formula from the database, which includes
            // the principle rows that setCamposTela puts in the table.
            formula = formulaControl.findFormulaCompleta(formula);

            setCamposTela(formula);

            // Only the tab changes. estado stays -1, so the loaded record is read-only until
            // Alterar is pressed.
            jTPJanela.setSelectedIndex(ABA_CADASTRO);

        } catch (SQLException sqlex) {

            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

        }

    }

    private Formula getCamposTela() {

        // An open cell editor is committed first, so a quantity or unit still being typed reaches
        // the model before the rows are read.
        if (jTablePrincipios.isEditing()) {

            jTablePrincipios.getCellEditor().stopCellEditing();

        }

        Formula formula = new Formula();

        // Modes 2 and 3 send the loaded code and type code. Mode 1 sends no code and always uses
        // the PESSOAL type.
        if (estado != 1) {

            // A blank code field gives null here rather than throwing.
            formula.setId_formula(getCampos.getInteger(jTFid_formula));
            formula.setTp_formula(tpFormula);

        } else {

            formula.setTp_formula(TipoFormula.PESSOAL.getCodigo());

        }
        formula.setDs_formula(getCampos.getString(jTFds_formula));
        // The combo's selected item is used as the Enfermidade; it is null when nothing was
        // chosen.
        formula.setEnfermidade((Enfermidade) jCBenfermidade.getSelectedItem());
        formula.setDs_posologiapad(getTexto(jTAds_posologiapad));
        formula.setDs_indicacao(getTexto(jTAds_indicacao));
        formula.setDs_contraindicacao(getTexto(jTAds_contraindicacao));
        formula.setDs_precaucao(getTexto(jTAds_precaucao));
        // Each text area goes through getTexto, so whitespace-only text is saved as null.
        formula.setDs_modouso(getTexto(jTAds_modouso));
        formula.setIn_excluido(jCBin_excluido.isSelected());

        // Cada linha leva a chave da fórmula: é por ela que a gravação reconhece as linhas já gravadas.
        for (PrincipioFormula princFormula : tabelaPrincipios.getListObject()) {

            princFormula.setFormula(formula);

        }
        // The formula gets its own list holding the same row objects that the table model shows.
        formula.setPrincipios(new ArrayList<>(tabelaPrincipios.getListObject()));

        return formula;

    }

    /**
     * Public, so other frames can open a formula here; it clears everything first, so no rows or
     * combo state from a previous record remain.
     */
    public void setCamposTela(Formula formula) {

        limparCampos();

        // The code is unboxed for display; the formula passed in must have a code.
        jTFid_formula.setText(Integer.toString(formula.getId_formula()));
        tpFormula = formula.getTp_formula();

        // The stored code is matched to a TipoFormula to show its display name. An unknown code
        // leaves the Tipo field blank but is still kept in tpFormula.
        for (TipoFormula tipo : TipoFormula.values()) {

            if (tipo.getCodigo().equals(tpFormula)) {

                jTFtp_formula.setText(tipo.toString());

            }

        }

        jTFds_formula.setText(formula.getDs_formula());
        // Selecting the item does not by itself put its text in the editable combo's editor, so
        // setTextComboEnfermidade copies it there.
        jCBenfermidade.setSelectedItem(formula.getEnfermidade());
        setTextComboEnfermidade();
        jTAds_posologiapad.setText(formula.getDs_posologiapad());
        jTAds_indicacao.setText(formula.getDs_indicacao());
        jTAds_contraindicacao.setText(formula.getDs_contraindicacao());
        jTAds_precaucao.setText(formula.getDs_precaucao());
        jTAds_modouso.setText(formula.getDs_modouso());
        jCBin_excluido.setSelected(formula.getIn_excluido());

        // Sem unidade gravada a linha fica sem unidade (null), que a coluna mostra em branco.
        for (PrincipioFormula princFormula : formula.getPrincipios()) {

            if (princFormula.getUnidPadrao() != null && princFormula.getUnidPadrao().getCd_unidpad() == null) {

                princFormula.setUnidPadrao(null);

            }

        }
        // The rows are added after the unit clean-up above, so the table never holds an empty unit
        // object.
        tabelaPrincipios.addListaObject(formula.getPrincipios());

    }

    private String getTexto(JTextArea campo) {

        // Example: "  dose  " gives "dose", while "   " gives null.
        String texto = campo.getText().trim();
        return texto.isEmpty() ? null : texto;

    }

    //ANCHOR Rotinas de Pesquisa
    private void pesquisar() {

        // Each case fills registros or shows a message and returns, so preencherJTable runs only
        // after a query succeeds.
        Formula formula = new Formula();
        List<Formula> registros = new ArrayList<>();

        switch (jCBtipoPesquisa.getSelectedIndex()) {

            case INDEX_GERAL:

                try {

                    // The Geral search takes no input from the field.
                    registros = formulaControl.findAll(0);

                } catch (SQLException sqlex) {

                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;

                }
                break;

            case INDEX_COD:

                try {

                    // An empty or non-numeric field throws NumberFormatException, which is
                    // reported as a missing code, for example when the field is blank.
                    formula.setId_formula(Integer.parseInt(jTFPesquisa.getText()));
                    registros = formulaControl.findByChaves(formula);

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

                // Blank text is refused before querying; the text sent to findByDesc is not
                // trimmed.
                if (jTFPesquisa.getText().trim().isEmpty()) {

                    JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;

                }

                try {

                    formula.setDs_formula(jTFPesquisa.getText());
                    registros = formulaControl.findByDesc(formula);

                } catch (SQLException sqlex) {

                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;

                }

                break;

            // Reached only for an index outside the three items, such as -1 when nothing is
            // selected.
            default:

                JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;

        }

        preencherJTable(registros);

    }

    //ANCHOR Rotinas JTable Consulta
    private void preencherJTable(List<Formula> lista) {

        // The old results are cleared even when the new search finds nothing, so stale rows never
        // remain.
        tabela.remove();

        if (!lista.isEmpty()) {

            tabela.addListaObject(lista);

        } else {

            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();

        }
    }

    /**
     * The field is emptied on every call. number and latter are passed as they are to
     * JNumberLetterField, tamMax limits the length, and focus goes to the field if it is editable,
     * otherwise to the Pesquisar button.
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

        tabela = new FormulaTableModel();
        jTableConsulta.setModel(tabela);

        // Four column widths, in the column order of FormulaTableModel.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{80, 60, 530, 70});

    }

    private void initJTablePrincipios() {

        tabelaPrincipios = new CadPrincipioFormulaTableModel();
        jTablePrincipios.setModel(tabelaPrincipios);

        // Five widths: code, name, quantity, unit and the 30-pixel remove column at
        // COL_BT_REMOVER.
        FormataJTable.formatarJtable(jTablePrincipios, new int[]{70, 330, 110, 180, 30});

        final int col_cd_principio = 0;
        final int col_nm_principio = 1;
        final int col_qt_principio = 2;
        final int col_ds_unidpad = 3;

        List<UnidadePadrao> list = null;

        try {

            // Units are loaded once, when the frame is built, so units added later appear in the
            // editor only in a newly opened frame.
            list = unidadePadraoControl.findAll();

        } catch (SQLException sqlex) {

            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

        }

        jTablePrincipios.setCellEditor(new JNumberFieldCellRenderer(jTablePrincipios, col_qt_principio, 2, 12));

        TableColumnModel tcm = jTablePrincipios.getColumnModel();
        // The unit column edits and shows items from that same list, so both the editor and the
        // renderer see the same units.
        tcm.getColumn(col_ds_unidpad).setCellEditor(new ComboBoxCellEditor<>(list));
        tcm.getColumn(col_ds_unidpad).setCellRenderer(new ComboBoxCellRenderer<>(list));

        // One shared renderer centers the code and name columns.
        TableCellRenderer tcr = new CenterCellRenderer();
        tcm.getColumn(col_cd_principio).setCellRenderer(tcr);
        tcm.getColumn(col_nm_principio).setCellRenderer(tcr);

        // Sets up the remove column with an icon button; the actual removal happens in the table's
        // mouse listener.
        jTablePrincipios.setCellEditor(new ButtonColumn(jTablePrincipios, COL_BT_REMOVER, "/br/com/daltevel/picture/icon_remove.png", "Remover"));

    }

    //ANCHOR Set's
    public void setPosicao() {

        // Places the frame at the position ViewTools computes for it.
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        setLocation(location.width, location.height);

    }

    /**
     * Places the frame and tries to select it. If selection is vetoed, it falls back to requesting
     * focus.
     */
    public void setPosicao2() {

        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        setLocation(location.width, location.height);

        try {

            setSelected(true);
        } catch (PropertyVetoException ex) {

            requestFocus();

        }
    }

    //ANCHOR Combos
    private void preencherComboEnfermidade() {

        try {

            // The disease list is reloaded from the database on every clear, so diseases added
            // elsewhere show up after the next reset.
            List<Enfermidade> list = enfermidadeControl.findAll();
            jCBenfermidade.setModel(new EnfermidadeComboBoxModel(list));

            // An editable combo's default editor component is a JTextField, which is where the
            // typed filter text lives.
            JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            // The previous filter listener is removed before a new one is added. On the first call
            // the field is null, and removing a null listener does nothing.
            textFieldCombo.removeKeyListener(enfermidadeListener);
            // The new listener gets the same list as the model, so filtering works on the freshly
            // loaded data.
            enfermidadeListener = new EnfermidadeComboListener(jCBenfermidade, list);
            textFieldCombo.addKeyListener(enfermidadeListener);

        } catch (SQLException sqlex) {

            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

        }
    }

    private void setTextComboEnfermidade() {

        int index = jCBenfermidade.getSelectedIndex();

        // A negative index means the user typed text without choosing an item; that text is then
        // left as it is.
        if (index >= 0) {

            Enfermidade enfermidade = (Enfermidade) jCBenfermidade.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
            textFieldCombo.setText(enfermidade.toString());

        }
    }

    private void preencherComboPrincipio() {

        try {

            // Same refresh as the disease combo, applied to the active-principle list and its
            // filter listener.
            List<PrincipioAtivo> list = principioAtivoControl.findAll();
            jCBprincipio.setModel(new PrincipioAtivoComboBoxModel(list));

            JTextField textFieldCombo = (JTextField) jCBprincipio.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            textFieldCombo.removeKeyListener(principioListener);
            principioListener = new PrincipioAtivoComboListener(jCBprincipio, list);
            textFieldCombo.addKeyListener(principioListener);

        } catch (SQLException sqlex) {

            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);

        }
    }

    private void setTextComboPrincipio() {

        int index = jCBprincipio.getSelectedIndex();

        // Only a real choice from the list overwrites the editor text with the principle's text.
        if (index >= 0) {

            PrincipioAtivo principio = (PrincipioAtivo) jCBprincipio.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBprincipio.getEditor().getEditorComponent();
            textFieldCombo.setText(principio.toString());

        }
    }

    //ANCHOR Rotinas para Tratamento dos Princípios Ativos da Fórmula
    private void adicionarPrincipio() {

        // Any open edit is committed before a row is added, so a value typed in another row is not
        // lost.
        if (jTablePrincipios.isEditing()) {

            jTablePrincipios.getCellEditor().stopCellEditing();

        }

        // A negative index means nothing was picked from the list, for example when only filter
        // text was typed.
        if (jCBprincipio.getSelectedIndex() < 0) {

            JOptionPane.showMessageDialog(this, "Selecione um princípio ativo para adicionar à fórmula!", "Atenção", JOptionPane.WARNING_MESSAGE);
            jCBprincipio.grabFocus();
            return;

        }

        PrincipioAtivo principio = (PrincipioAtivo) jCBprincipio.getSelectedItem();

        try {

            // FormulaControl checks the current rows against the chosen principle. A
            // RegraNegocioException refuses the addition, and its message is shown as a warning.
            formulaControl.validaAddPrincipio(tabelaPrincipios.getListObject(), principio);

        } catch (RegraNegocioException rne) {

            JOptionPane.showMessageDialog(this, rne.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
            jCBprincipio.grabFocus();
            return;

        }

        PrincipioFormula princFormula = new PrincipioFormula();
        princFormula.setPrincAtivo(principio);
        // New rows start without a unit, which the unit column shows as blank until the user
        // chooses one.
        princFormula.setUnidPadrao(null);
        tabelaPrincipios.addObject(princFormula);

        // Refilling the combo clears the chosen item and the typed filter, ready for the next
        // addition.
        preencherComboPrincipio();
        jCBprincipio.grabFocus();

    }

    private void removerPrincipio() {

        // The selected row is the one the mouse click on the remove column has just selected.
        int linha = jTablePrincipios.getSelectedRow();

        if (linha < 0) {

            JOptionPane.showMessageDialog(this, "Selecione um princípio ativo da fórmula para remover!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;

        }

        // The open edit is committed while its row still exists; removing the row first would
        // leave the editor pointing at a row that has moved or gone.
        if (jTablePrincipios.isEditing()) {

            jTablePrincipios.getCellEditor().stopCellEditing();

        }

        tabelaPrincipios.remove(linha);

    }

    //Declaração de Variáveis
    private JButton jBAdicionarPrincipio;
    private JButton jBAlterar;
    private JButton jBCancelar;
    private JButton jBExcluir;
    private JButton jBGravar;
    private JButton jBIncluir;
    private JButton jBPesquisar;
    private JCheckBox jCBin_excluido;
    /**
     * Raw type. Its items are Enfermidade objects from EnfermidadeComboBoxModel and are cast where
     * they are read.
     */
    private JComboBox jCBenfermidade;
    private JComboBox jCBprincipio;
    private JComboBox<String> jCBtipoPesquisa;
    private JLabel jLbCodigo;
    private JLabel jLbContraindicacao;
    private JLabel jLbDescricao;
    private JLabel jLbEnfermidade;
    private JLabel jLbIndicacao;
    private JLabel jLbModoUso;
    private JLabel jLbPesquisa;
    private JLabel jLbPosologia;
    private JLabel jLbPrecaucao;
    private JLabel jLbPrincipio;
    private JLabel jLbTipo;
    private JLabel jLbTipoPesquisa;
    private JPanel jPBotoes;
    private JPanel jPCadastro;
    private JPanel jPConsulta;
    private JPanel jPanelIndicacao;
    private JPanel jPanelPosologia;
    private JPanel jPanelPrincipios;
    private JScrollPane jSPConsulta;
    private JScrollPane jSPcontraindicacao;
    private JScrollPane jSPindicacao;
    private JScrollPane jSPmodoUso;
    private JScrollPane jSPposologia;
    private JScrollPane jSPprecaucao;
    private JScrollPane jSPprincipios;
    private JSeparator jSeparator1;
    private JTextArea jTAds_contraindicacao;
    private JTextArea jTAds_indicacao;
    private JTextArea jTAds_modouso;
    private JTextArea jTAds_posologiapad;
    private JTextArea jTAds_precaucao;
    private JNumberLetterField jTFPesquisa;
    private JNumberLetterField jTFds_formula;
    /**
     * Holds the only on-screen copy of the loaded record's code; an empty text means no record is
     * loaded.
     */
    private JTextField jTFid_formula;
    private JTextField jTFtp_formula;
    private JTabbedPane jTPJanela;
    private JTabbedPane jTabbedDetalhes;
    private JTable jTableConsulta;
    /**
     * The table whose enabled state and remove column follow the frame's edit mode.
     */
    private JTable jTablePrincipios;
}

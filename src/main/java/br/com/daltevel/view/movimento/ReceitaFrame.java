/*
 * Provides an internal window for issuing, searching, changing, cancelling, duplicating and
 * printing prescription records (Receita), each holding a professional, a patient and a list of
 * formulas with their active principles. On the Cadastro tab the user filters formulas by disease
 * and by text fields, picks a formula and some of its principles from the result tables, and moves
 * them into the receipt's own formula and principle tables. The Pesquisa tab lists stored receipts
 * and loads one back into the Cadastro tab. The public field estado sets the mode: -1 idle, 1
 * inclusion, 2 alteration, 3 exclusion. The table and combo models hold the in-memory state that
 * getCamposTela gathers into a Receita, and the controller objects built in the constructor do all
 * database reads and writes.
 */
package br.com.daltevel.view.movimento;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.celleditor.ComboBoxCellEditor;
import br.com.daltevel.cellrenderer.ButtonColumn;
import br.com.daltevel.cellrenderer.CenterCellRenderer;
import br.com.daltevel.cellrenderer.ComboBoxCellRenderer;
import br.com.daltevel.cellrenderer.JNumberFieldCellRenderer;
import br.com.daltevel.combomodel.EnfermidadeComboBoxModel;
import br.com.daltevel.combomodel.FormulaComboBoxModel;
import br.com.daltevel.combomodel.PacienteComboBoxModel;
import br.com.daltevel.combomodel.PrincipioFormulaComboBoxModel;
import br.com.daltevel.combomodel.ProfissionalComboBoxModel;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PacienteControl;
import br.com.daltevel.control.ProfissionalControl;
import br.com.daltevel.control.ReceitaControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.listener.EnfermidadeComboListener;
import br.com.daltevel.listener.FormulaComboListener;
import br.com.daltevel.listener.PacienteComboListener;
import br.com.daltevel.listener.PrincipioFormulaComboListener;
import br.com.daltevel.listener.ProfissionalComboListener;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.Profissional;
import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.model.ReceitaPrincipioAtivo;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.report.dao.ReceitaReportDao;
import br.com.daltevel.tablemodel.ReceitaFormulaTableModel;
import br.com.daltevel.tablemodel.ReceitaPrincipioTableModel;
import br.com.daltevel.tablemodel.ReceitaTableModel;
import br.com.daltevel.tablemodel.SelFormulaTableModel;
import br.com.daltevel.tablemodel.SelPrincipioFormulaTableModel;
import br.com.daltevel.tools.AlterarFocoCampos;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.GetCamposGenerico;
import br.com.daltevel.tools.LimparCampos;
import br.com.daltevel.tools.Sessao;
import br.com.daltevel.tools.UtilDatas;
import br.com.daltevel.tools.ValidaEstadoBotoes;
import br.com.daltevel.tools.ViewTools;
import br.com.daltevel.view.cadastro.PacienteFrame;
import br.com.daltevel.view.cadastro.ProfissionalFrame;
import br.com.daltevel.view.dialog.DetalhesFormulaDialog;
import br.com.daltevel.view.dialog.EditarReceitaFormulaDialog;
import br.com.daltevel.view.dialog.ReferenciaPrincipioConsultaDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Each instance keeps its own controllers, table models and combo models for its whole life.
 * Nothing here is static, so two open windows do not share edits. The constructor must finish
 * initComponents before initFrame, because initFrame configures widgets that initComponents
 * creates.
 */
public class ReceitaFrame extends javax.swing.JInternalFrame {

    /**
     * These six positions follow the order of the jCBtipoPesquisa items "Geral", "Número", "Cód.
     * Paciente", "Nome Paciente", "Cód. Profissional" and "Nome Profissional". The switch
     * statements in jCBtipoPesquisaActionPerformed and pesquisar use the same literal indices 0 to
     * 5, so any reordering of the combo items has to change all three places.
     */
    private final int INDEX_GERAL = 0;
    private final int INDEX_NUM = 1;
    private final int INDEX_CD_PACIENTE = 2;
    private final int INDEX_NM_PACIENTE = 3;
    private final int INDEX_CD_PROFIS = 4;
    private final int INDEX_NM_PROFIS = 5;

    /**
     * initFrame assigns this string as the component name of the frame with setName. Code
     * elsewhere that looks up frames by name would see this value.
     */
    private final String NM_TABLE = "MOV_RECEITA";
    /**
     * Session singleton. initFrame reads the user parameter's document description from it to
     * build the window title and the label of the number field, so a session with user parameters
     * must exist before the frame is constructed.
     */
    private final Sessao sessao = Sessao.getInstancy();
    /**
     * The three helpers below are built in the constructor after initComponents and act on whole
     * panels. validabotoes toggles the button and field states of jPCadastro and jPBotoes,
     * limparcampos blanks the fields inside a panel, and getCampos reads typed values such as the
     * receipt number as an Integer.
     */
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Mode flag. incluir and duplicarReceita set it to 1, alterar to 2 and excluir to 3. gravar,
     * excluir, cancelar and cancelarReceita put it back to -1. getCamposTela skips the receipt
     * number only when it is 1, and the receipt formula table's edit and remove columns react only
     * when it is 1 or 2.
     */
    public int estado = -1;
    /**
     * Tab indices in jTPJanela, matching the order in which initComponents calls addTab:
     * "Cadastro" first, "Pesquisa" second. incluir, alterar and gravar use ABA_CONSULTA to lock or
     * unlock the search tab while an edit is open.
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;

    /**
     * The constructor assigns these inside its try block. If any constructor throws, the frame
     * itself is never returned, so every handler can assume all six are set.
     */
    private ReceitaControl receitaControl;
    private ProfissionalControl profisControl;
    private PacienteControl pacienteControl;
    private FormulaControl formulaControl;
    private UnidadePadraoControl unidadePadraoControl;
    private EnfermidadeControl enfermidadeControl;

    /**
     * tabela backs the search results on the Pesquisa tab. The two Sel models hold the formula
     * search result and the principles of the formula picked there. The two Receita models hold
     * the receipt being edited: one row per ReceitaFormula, plus the principle list of the receipt
     * formula selected at the moment. Each is created once in its initJTable method and then only
     * cleared and refilled.
     */
    private ReceitaTableModel tabela;
    private SelFormulaTableModel tabelaSelecFormula;
    private SelPrincipioFormulaTableModel tabelaSelecPrincipio;
    private ReceitaFormulaTableModel tabelaReceitaFormula;
    private ReceitaPrincipioTableModel tabelaReceitaPrincipio;

    /**
     * The preencherCombo methods replace each of these with a new model on every refill.
     * trataCamposIncluir reads cbModelProfissional's size to decide whether to preselect a
     * professional.
     */
    private ProfissionalComboBoxModel cbModelProfissional;
    private PacienteComboBoxModel cbModelPaciente;
    private EnfermidadeComboBoxModel cbModelEnfermidade;
    private FormulaComboBoxModel cbModelFormula;
    private PrincipioFormulaComboBoxModel cbModelPrincFormula;

    /**
     * Construction order matters. Widgets come first, then the helpers, then the controllers, and
     * last initFrame, which already queries the database through the controllers to fill combos
     * and the unit list.
     */
    public ReceitaFrame() {
        initComponents();
        this.validabotoes = new ValidaEstadoBotoes();
        this.limparcampos = new LimparCampos();
        this.getCampos = new GetCamposGenerico();
        this.setFrameIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png")));
        try {
            this.receitaControl = new ReceitaControl();
            this.profisControl = new ProfissionalControl();
            this.pacienteControl = new PacienteControl();
            this.formulaControl = new FormulaControl();
            this.unidadePadraoControl = new UnidadePadraoControl();
            this.enfermidadeControl = new EnfermidadeControl();
            // initFrame is the first user of the controllers, so it has to stay after all six
            // assignments above.
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // After the message is shown, a RuntimeException with no cause is thrown. Any checked
            // failure while opening controllers or loading the initial data therefore aborts
            // construction, and the caller never receives a half-initialised window.
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }

    /**
     * Creates every widget, sets sizes, tooltips and component names, and arranges the panels with
     * GroupLayout. Each listener only forwards to a private handler method, so the behaviour lives
     * in those handlers and not here. The table models set here are empty placeholders that the
     * initJTable methods replace.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTPJanela = new JTabbedPane();
        jPCadastro = new JPanel();
        jPgeral = new JPanel();
        jTFnr_receita = new JTextField();
        jLbNrReceita = new JLabel();
        jFTFdt_emissao = new JFormattedTextField();
        jLbDataEmissao = new JLabel();
        jCBprofissional = new JComboBox<>();
        jLBprofissional = new JLabel();
        jBcadProfissional = new JButton();
        jLBpaciente = new JLabel();
        jCBpaciente = new JComboBox<>();
        jBcadPaciente = new JButton();
        jCBcancelado = new JCheckBox();
        jLBcancelado = new JLabel();
        jPpesquisaFormula = new JPanel();
        jLBenfermidade = new JLabel();
        jCBenfermidade = new JComboBox<>();
        jLBdescricaoFormula = new JLabel();
        jCBformula = new JComboBox<>();
        jLBindicacao = new JLabel();
        jTFds_indicacao = new JNumberLetterField();
        jLBposologia = new JLabel();
        jTFds_posologia = new JNumberLetterField();
        jLBcontraIndic = new JLabel();
        jTFds_contraIndic = new JNumberLetterField();
        jLBprecaucao = new JLabel();
        jTFds_precaucao = new JNumberLetterField();
        jBpesquisarFormula = new JButton();
        jBlimparCamposPesquisa = new JButton();
        jPformulas = new JPanel();
        jSPtableSelFormula = new JScrollPane();
        jTableSelecionaFormula = new JTable();
        jSPtableSelPrincipios = new JScrollPane();
        jTableSelecionaPrincipios = new JTable();
        jLabel4 = new JLabel();
        jBmoverPrincipio = new JButton();
        jBmoverFormula = new JButton();
        jLabel3 = new JLabel();
        jLbAviso = new JLabel();
        jPreceita = new JPanel();
        jSPtableReceitaFormula = new JScrollPane();
        jTableReceitaFormula = new JTable();
        jLabel1 = new JLabel();
        jSPtableReceitaPrincipio = new JScrollPane();
        jTableReceitaPrincipio = new JTable();
        jLabel2 = new JLabel();
        jCBprincFormula = new JComboBox<>();
        jBaddPrincipioFormula = new JButton();
        jPBotoes = new JPanel();
        jBIncluir = new JButton();
        jBAlterar = new JButton();
        jBExcluir = new JButton();
        jBGravar = new JButton();
        jBCancelar = new JButton();
        jPBotoes1 = new JPanel();
        jBImprimir = new JButton();
        jBCancelarReceita = new JButton();
        jBDuplicarReceita = new JButton();
        jPConsulta = new JPanel();
        jCBtipoPesquisa = new JComboBox<>();
        jLbTipoPesquisa = new JLabel();
        jLbPesquisa = new JLabel();
        jBPesquisar = new JButton();
        jSPConsulta = new JScrollPane();
        jTableConsulta = new JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE the close button does not dispose the frame by itself. The
        // closing event goes to formInternalFrameClosing, and confirmWindowClose decides whether
        // to dispose.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setMaximizable(true);
        setResizable(true);
        setMinimumSize(new Dimension(1070, 485));
        setPreferredSize(new Dimension(1070, 485));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });
        // Every time the frame becomes visible, formComponentShown resizes it to the desktop pane
        // through redimencionarInternalFrame. This requires the frame to be inside a desktop pane
        // at that moment.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jTPJanela.setPreferredSize(new Dimension(620, 380));

        jPCadastro.setBorder(BorderFactory.createEtchedBorder());
        jPCadastro.setToolTipText("");
        jPCadastro.setMinimumSize(new Dimension(620, 380));
        jPCadastro.setName("");
        jPCadastro.setPreferredSize(new Dimension(620, 380));

        jPgeral.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(0, 51, 255)));

        // Read only and not focusable, because the number comes either from a loaded receipt in
        // setCamposTela or from receitaControl.getNrReceita after an insert. An empty text here is
        // the signal alterar, excluir, duplicarReceita and imprimirReceita check to refuse work
        // when no receipt is loaded.
        jTFnr_receita.setEditable(false);
        jTFnr_receita.setToolTipText("N\u00famero de identifica\u00e7\u00e3o da Receita");
        jTFnr_receita.setFocusable(false);
        jTFnr_receita.setMaximumSize(new Dimension(190, 18));
        jTFnr_receita.setMinimumSize(new Dimension(85, 18));
        jTFnr_receita.setName("");
        jTFnr_receita.setPreferredSize(new Dimension(85, 18));

        jLbNrReceita.setLabelFor(jTFnr_receita);
        jLbNrReceita.setText("N\u00ba Receita");
        jLbNrReceita.setMaximumSize(new Dimension(190, 15));
        jLbNrReceita.setMinimumSize(new Dimension(85, 15));
        jLbNrReceita.setPreferredSize(new Dimension(85, 15));

        // Also read only. trataCamposIncluir writes the current date and time and setCamposTela
        // writes the stored one, both through UtilDatas.toStringDataHora. getCamposTela converts
        // the text back with UtilDatas.toTimestamp, so both must agree on the same text format.
        jFTFdt_emissao.setEditable(false);
        jFTFdt_emissao.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter()));
        jFTFdt_emissao.setToolTipText("Data/Hora de Emiss\u00e3o");
        jFTFdt_emissao.setFocusable(false);
        jFTFdt_emissao.setFont(new Font("Tahoma", 1, 11));
        jFTFdt_emissao.setMaximumSize(new Dimension(300, 18));
        jFTFdt_emissao.setMinimumSize(new Dimension(150, 18));
        jFTFdt_emissao.setName("DT_EMISSAO");
        jFTFdt_emissao.setPreferredSize(new Dimension(150, 18));

        jLbDataEmissao.setLabelFor(jFTFdt_emissao);
        jLbDataEmissao.setText("Data/Hora Emiss\u00e3o");
        jLbDataEmissao.setMaximumSize(new Dimension(300, 15));
        jLbDataEmissao.setMinimumSize(new Dimension(150, 15));
        jLbDataEmissao.setPreferredSize(new Dimension(150, 15));

        // Editable so the user can type a filter. preencherComboProfissional attaches a
        // ProfissionalComboListener to the editor's text field, and when the popup closes the
        // handler copies the chosen item's text back into the editor.
        jCBprofissional.setEditable(true);
        jCBprofissional.setToolTipText("Digite o nome do profissional para filtrar e selecione na lista");
        jCBprofissional.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBprofissional.setMaximumSize(new Dimension(32767, 18));
        jCBprofissional.setMinimumSize(new Dimension(180, 18));
        jCBprofissional.setName("CD_PROFISSIONAL");
        jCBprofissional.setPreferredSize(new Dimension(180, 18));
        jCBprofissional.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBprofissionalPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jLBprofissional.setLabelFor(jCBprofissional);
        jLBprofissional.setText("Profissional");

        jBcadProfissional.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_cadastro.png")));
        jBcadProfissional.setToolTipText("Cadastrar Profissional");
        jBcadProfissional.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBcadProfissional.setMaximumSize(new Dimension(50, 18));
        jBcadProfissional.setMinimumSize(new Dimension(50, 18));
        jBcadProfissional.setPreferredSize(new Dimension(50, 18));
        jBcadProfissional.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBcadProfissionalActionPerformed(evt);
            }
        });

        jLBpaciente.setLabelFor(jCBpaciente);
        jLBpaciente.setText("Paciente");

        // Works like the professional combo, with a PacienteComboListener added in
        // preencherComboPaciente and the popup-closing handler writing the chosen patient's text
        // into the editor. Up to 40 rows show in the popup.
        jCBpaciente.setEditable(true);
        jCBpaciente.setMaximumRowCount(40);
        jCBpaciente.setToolTipText("Digite o nome do paciente para filtrar e selecione na lista");
        jCBpaciente.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBpaciente.setMaximumSize(new Dimension(32767, 18));
        jCBpaciente.setMinimumSize(new Dimension(180, 18));
        jCBpaciente.setName("CD_PACIENTE");
        jCBpaciente.setPreferredSize(new Dimension(180, 18));
        jCBpaciente.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBpacientePopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jBcadPaciente.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_cadastro.png")));
        jBcadPaciente.setToolTipText("Cadastrar Paciente");
        jBcadPaciente.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBcadPaciente.setMaximumSize(new Dimension(50, 18));
        jBcadPaciente.setMinimumSize(new Dimension(50, 18));
        jBcadPaciente.setPreferredSize(new Dimension(50, 18));
        jBcadPaciente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBcadPacienteActionPerformed(evt);
            }
        });

        jCBcancelado.setToolTipText("Indica se a receita est\u00e1 cancelada");
        jCBcancelado.setHorizontalAlignment(SwingConstants.CENTER);
        jCBcancelado.setMaximumSize(new Dimension(180, 18));
        jCBcancelado.setMinimumSize(new Dimension(120, 18));
        jCBcancelado.setName("IN_CANCELADO");
        jCBcancelado.setPreferredSize(new Dimension(120, 18));

        jLBcancelado.setHorizontalAlignment(SwingConstants.CENTER);
        jLBcancelado.setLabelFor(jCBcancelado);
        jLBcancelado.setText("Cancelado");
        jLBcancelado.setMaximumSize(new Dimension(180, 15));
        jLBcancelado.setMinimumSize(new Dimension(120, 15));
        jLBcancelado.setName("");
        jLBcancelado.setPreferredSize(new Dimension(120, 15));

        GroupLayout jPgeralLayout = new GroupLayout(jPgeral);
        jPgeral.setLayout(jPgeralLayout);
        jPgeralLayout.setHorizontalGroup(
            jPgeralLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPgeralLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLbNrReceita, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jTFnr_receita, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLbDataEmissao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jFTFdt_emissao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLBcancelado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jCBcancelado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLBprofissional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jCBprofissional, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBcadProfissional, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jCBpaciente, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBpaciente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBcadPaciente, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // Links the widths of the "Cancelado" label and checkbox, so the label column and the
        // checkbox under it stay aligned whatever text the label holds.
        jPgeralLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jCBcancelado, jLBcancelado});

        jPgeralLayout.setVerticalGroup(
            jPgeralLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPgeralLayout.createSequentialGroup()
                    .addGap(5, 5, 5)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jLbNrReceita, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLbDataEmissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLBcancelado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLBprofissional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBpaciente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(3, 3, 3)
                    .addGroup(jPgeralLayout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(jPgeralLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(jFTFdt_emissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCBcancelado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jBcadProfissional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCBpaciente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jBcadPaciente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jTFnr_receita, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jCBprofissional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(6, 6, 6))
        );

        jPgeralLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLBcancelado, jLbDataEmissao});

        jPgeralLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jCBcancelado, jFTFdt_emissao});

        jPpesquisaFormula.setBorder(BorderFactory.createTitledBorder(null, "Filtros para pesquisa das f\u00f3rmulas", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), new Color(0, 0, 255)));

        jLBenfermidade.setLabelFor(jCBenfermidade);
        jLBenfermidade.setText("Enfermidade");
        jLBenfermidade.setToolTipText("");
        jLBenfermidade.setMaximumSize(new Dimension(32767, 15));
        jLBenfermidade.setMinimumSize(new Dimension(320, 15));
        jLBenfermidade.setPreferredSize(new Dimension(320, 15));

        // The focus listener here sits on the combo. initFrame adds a second one on the combo's
        // editor text field that calls the same handler, because typing happens in the editor and
        // focus can leave from either component.
        jCBenfermidade.setEditable(true);
        jCBenfermidade.setMaximumRowCount(35);
        jCBenfermidade.setToolTipText("Digite o nome da enfermidade para filtrar e selecione na lista");
        jCBenfermidade.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBenfermidade.setMaximumSize(new Dimension(32767, 18));
        jCBenfermidade.setMinimumSize(new Dimension(320, 18));
        jCBenfermidade.setName("CD_ENFERMIDADE");
        jCBenfermidade.setPreferredSize(new Dimension(320, 18));
        jCBenfermidade.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jCBenfermidadeFocusLost(evt);
            }
        });
        jCBenfermidade.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBenfermidadePopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jLBdescricaoFormula.setLabelFor(jCBformula);
        jLBdescricaoFormula.setText("Descri\u00e7\u00e3o F\u00f3rmula");
        jLBdescricaoFormula.setToolTipText("");
        jLBdescricaoFormula.setMaximumSize(new Dimension(32767, 15));
        jLBdescricaoFormula.setMinimumSize(new Dimension(320, 15));
        jLBdescricaoFormula.setPreferredSize(new Dimension(320, 15));

        // Same arrangement as the disease combo: an editable filter combo whose list
        // preencherComboFormula narrows to the disease typed above, and whose editor text
        // pesquisarFormulas uses as the formula description filter.
        jCBformula.setEditable(true);
        jCBformula.setMaximumRowCount(35);
        jCBformula.setToolTipText("Digite a descri\u00e7\u00e3o da f\u00f3rmula para filtrar e selecione na lista");
        jCBformula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBformula.setMaximumSize(new Dimension(32767, 18));
        jCBformula.setMinimumSize(new Dimension(320, 18));
        jCBformula.setName("CD_FORMULA");
        jCBformula.setPreferredSize(new Dimension(320, 18));
        jCBformula.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jCBformulaFocusLost(evt);
            }
        });
        jCBformula.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBformulaPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jLBindicacao.setLabelFor(jTFds_indicacao);
        jLBindicacao.setText("Indica\u00e7\u00e3o");
        jLBindicacao.setToolTipText("");
        jLBindicacao.setMaximumSize(new Dimension(32767, 15));
        jLBindicacao.setMinimumSize(new Dimension(320, 15));
        jLBindicacao.setPreferredSize(new Dimension(320, 15));

        // Each of the four description fields starts a formula search when it loses focus with
        // non-blank text. pesquisarFormulas trims the text before using it as a filter.
        jTFds_indicacao.setToolTipText("Indica\u00e7\u00e3o da F\u00f3rmula");
        jTFds_indicacao.setLatter(false);
        jTFds_indicacao.setMaximumSize(new Dimension(32767, 18));
        jTFds_indicacao.setMinimumSize(new Dimension(320, 18));
        jTFds_indicacao.setName("DS_INDICACAO");
        jTFds_indicacao.setPreferredSize(new Dimension(320, 18));
        jTFds_indicacao.setTamanhoMax(100);
        jTFds_indicacao.setUppercase(false);
        jTFds_indicacao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFds_indicacaoFocusLost(evt);
            }
        });

        jLBposologia.setLabelFor(jTFds_posologia);
        jLBposologia.setText("Posologia");
        jLBposologia.setToolTipText("");
        jLBposologia.setMaximumSize(new Dimension(32767, 15));
        jLBposologia.setMinimumSize(new Dimension(320, 15));
        jLBposologia.setPreferredSize(new Dimension(320, 15));

        jTFds_posologia.setToolTipText("Posologia da F\u00f3rmula");
        jTFds_posologia.setLatter(false);
        jTFds_posologia.setMaximumSize(new Dimension(32767, 18));
        jTFds_posologia.setMinimumSize(new Dimension(320, 18));
        jTFds_posologia.setName("DS_POSOLOGIAPAD");
        jTFds_posologia.setPreferredSize(new Dimension(320, 18));
        jTFds_posologia.setTamanhoMax(100);
        jTFds_posologia.setUppercase(false);
        jTFds_posologia.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFds_posologiaFocusLost(evt);
            }
        });

        jLBcontraIndic.setLabelFor(jTFds_contraIndic);
        jLBcontraIndic.setText("Contraindica\u00e7\u00e3o");
        jLBcontraIndic.setToolTipText("");
        jLBcontraIndic.setMaximumSize(new Dimension(32767, 15));
        jLBcontraIndic.setMinimumSize(new Dimension(320, 15));
        jLBcontraIndic.setPreferredSize(new Dimension(320, 15));

        jTFds_contraIndic.setToolTipText("Contraindica\u00e7\u00e3o da F\u00f3rmula");
        jTFds_contraIndic.setLatter(false);
        jTFds_contraIndic.setMaximumSize(new Dimension(32767, 18));
        jTFds_contraIndic.setMinimumSize(new Dimension(320, 18));
        jTFds_contraIndic.setName("DS_CONTRAINDICACAO");
        jTFds_contraIndic.setPreferredSize(new Dimension(320, 18));
        jTFds_contraIndic.setTamanhoMax(100);
        jTFds_contraIndic.setUppercase(false);
        jTFds_contraIndic.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFds_contraIndicFocusLost(evt);
            }
        });

        jLBprecaucao.setLabelFor(jTFds_precaucao);
        jLBprecaucao.setText("Precau\u00e7\u00e3o");
        jLBprecaucao.setToolTipText("");
        jLBprecaucao.setMaximumSize(new Dimension(32767, 15));
        jLBprecaucao.setMinimumSize(new Dimension(180, 15));
        jLBprecaucao.setPreferredSize(new Dimension(180, 15));

        jTFds_precaucao.setToolTipText("Precau\u00e7\u00e3o da F\u00f3rmula");
        jTFds_precaucao.setLatter(false);
        jTFds_precaucao.setMaximumSize(new Dimension(32767, 18));
        jTFds_precaucao.setMinimumSize(new Dimension(180, 18));
        jTFds_precaucao.setName("DS_PRECAUCAO");
        jTFds_precaucao.setPreferredSize(new Dimension(180, 18));
        jTFds_precaucao.setTamanhoMax(100);
        jTFds_precaucao.setUppercase(false);
        jTFds_precaucao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFds_precaucaoFocusLost(evt);
            }
        });

        // Runs the same search the focus handlers trigger, for when the user wants to search
        // without moving focus out of a field.
        jBpesquisarFormula.setFont(new Font("Dialog", 1, 10));
        jBpesquisarFormula.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_search.png")));
        jBpesquisarFormula.setText("Pesquisar");
        jBpesquisarFormula.setToolTipText("");
        jBpesquisarFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBpesquisarFormula.setMargin(new Insets(2, 1, 2, 1));
        jBpesquisarFormula.setMaximumSize(new Dimension(75, 18));
        jBpesquisarFormula.setMinimumSize(new Dimension(75, 18));
        jBpesquisarFormula.setPreferredSize(new Dimension(75, 18));
        jBpesquisarFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBpesquisarFormulaActionPerformed(evt);
            }
        });

        // Not focusable, so clicking it does not take focus from a filter field. Taking focus
        // would fire that field's focus-lost search just before the fields are cleared.
        jBlimparCamposPesquisa.setFont(new Font("Dialog", 1, 10));
        jBlimparCamposPesquisa.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_remove.png")));
        jBlimparCamposPesquisa.setText("Limpar");
        jBlimparCamposPesquisa.setToolTipText("");
        jBlimparCamposPesquisa.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBlimparCamposPesquisa.setFocusable(false);
        jBlimparCamposPesquisa.setMargin(new Insets(2, 1, 2, 1));
        jBlimparCamposPesquisa.setMaximumSize(new Dimension(75, 18));
        jBlimparCamposPesquisa.setMinimumSize(new Dimension(75, 18));
        jBlimparCamposPesquisa.setPreferredSize(new Dimension(75, 18));
        jBlimparCamposPesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBlimparCamposPesquisaActionPerformed(evt);
            }
        });

        GroupLayout jPpesquisaFormulaLayout = new GroupLayout(jPpesquisaFormula);
        jPpesquisaFormula.setLayout(jPpesquisaFormulaLayout);
        jPpesquisaFormulaLayout.setHorizontalGroup(
            jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPpesquisaFormulaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTFds_posologia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBposologia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jCBenfermidade, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBenfermidade, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTFds_contraIndic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBcontraIndic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jCBformula, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBdescricaoFormula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(Alignment.LEADING, jPpesquisaFormulaLayout.createSequentialGroup()
                            .addComponent(jTFds_precaucao, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jBpesquisarFormula, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jBlimparCamposPesquisa, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jTFds_indicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBindicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLBprecaucao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );

        jPpesquisaFormulaLayout.setVerticalGroup(
            jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPpesquisaFormulaLayout.createSequentialGroup()
                    .addGap(2, 2, 2)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(jLBdescricaoFormula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLBenfermidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jLBindicacao, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jCBenfermidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jCBformula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFds_indicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(jLBcontraIndic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLBposologia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jLBprecaucao, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jTFds_posologia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFds_contraIndic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFds_precaucao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPpesquisaFormulaLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jBpesquisarFormula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jBlimparCamposPesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives the two buttons and the three text fields on the bottom row the same height.
        jPpesquisaFormulaLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jBlimparCamposPesquisa, jBpesquisarFormula, jTFds_contraIndic, jTFds_posologia, jTFds_precaucao});

        jPformulas.setBorder(BorderFactory.createTitledBorder(null, "Resultado da Pesquisa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), new Color(0, 0, 255)));
        jPformulas.setPreferredSize(new Dimension(518, 229));

        jSPtableSelFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jSPtableSelFormula.setMinimumSize(new Dimension(458, 47));
        jSPtableSelFormula.setPreferredSize(new Dimension(458, 47));

        // Empty placeholder model. initJTableSelFormula replaces it with tabelaSelecFormula before
        // the frame is shown, and the other three editing tables get the same treatment from their
        // own initJTable methods.
        jTableSelecionaFormula.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        jTableSelecionaFormula.setToolTipText("");
        jTableSelecionaFormula.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableSelecionaFormula.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableSelecionaFormula.setName("jTableSelecionaFormula");
        jTableSelecionaFormula.setRowHeight(20);
        jTableSelecionaFormula.setShowHorizontalLines(false);
        jTableSelecionaFormula.getTableHeader().setResizingAllowed(false);
        jTableSelecionaFormula.getTableHeader().setReorderingAllowed(false);
        // A click and a key release both reload the principle table for the selected formula, so
        // keyboard navigation through the rows keeps the lower table in step with the selected
        // row.
        jTableSelecionaFormula.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableSelecionaFormulaMouseClicked(evt);
            }
        });
        jTableSelecionaFormula.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTableSelecionaFormulaKeyReleased(evt);
            }
        });
        jSPtableSelFormula.setViewportView(jTableSelecionaFormula);

        jSPtableSelPrincipios.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jSPtableSelPrincipios.setMinimumSize(new Dimension(458, 47));
        jSPtableSelPrincipios.setPreferredSize(new Dimension(458, 47));

        jTableSelecionaPrincipios.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        jTableSelecionaPrincipios.setToolTipText("");
        jTableSelecionaPrincipios.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableSelecionaPrincipios.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableSelecionaPrincipios.setName("jTableSelecionaPrincipios");
        jTableSelecionaPrincipios.setRowHeight(20);
        jTableSelecionaPrincipios.setShowHorizontalLines(false);
        jTableSelecionaPrincipios.getTableHeader().setResizingAllowed(false);
        jTableSelecionaPrincipios.getTableHeader().setReorderingAllowed(false);
        jTableSelecionaPrincipios.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableSelecionaPrincipiosMouseClicked(evt);
            }
        });
        jTableSelecionaPrincipios.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTableSelecionaPrincipiosKeyReleased(evt);
            }
        });
        jSPtableSelPrincipios.setViewportView(jTableSelecionaPrincipios);

        jLabel4.setForeground(new Color(0, 105, 117));
        jLabel4.setText("Princ\u00edpio(s) Ativo");

        // Sends only the checked principles to the receipt formula already selected on the right
        // (addReceitaPrincipio). jBmoverFormula below instead creates a new receipt formula from
        // the selected search formula.
        jBmoverPrincipio.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_arrowRight.png")));
        jBmoverPrincipio.setToolTipText("Mover os princ\u00edpios ativos selecionados para a f\u00f3rmula da receita");
        jBmoverPrincipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBmoverPrincipio.setFocusable(false);
        jBmoverPrincipio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBmoverPrincipioActionPerformed(evt);
            }
        });

        jBmoverFormula.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_arrowRight.png")));
        jBmoverFormula.setToolTipText("Mover f\u00f3rmula e os princ\u00edpios ativos selecionados para a receita");
        jBmoverFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBmoverFormula.setFocusable(false);
        jBmoverFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBmoverFormulaActionPerformed(evt);
            }
        });

        jLabel3.setForeground(new Color(0, 105, 117));
        jLabel3.setText("F\u00f3rmula(s)");

        // Starts hidden (initFrame). preencherJTableFormula shows it when a formula search returns
        // nothing, and limparResultadoPesquisa, limparCamposPesquisa and limparCampos hide it
        // again.
        jLbAviso.setFont(new Font("Dialog", 2, 11));
        jLbAviso.setForeground(new Color(255, 0, 0));
        jLbAviso.setText("Nenhuma f\u00f3rmula encontrada para os par\u00e2metros informados!");

        GroupLayout jPformulasLayout = new GroupLayout(jPformulas);
        jPformulas.setLayout(jPformulasLayout);
        jPformulasLayout.setHorizontalGroup(
            jPformulasLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPformulasLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPformulasLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(Alignment.LEADING, jPformulasLayout.createSequentialGroup()
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jLbAviso)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(jLabel4, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jSPtableSelFormula, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jSPtableSelPrincipios, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPformulasLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jBmoverFormula, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBmoverPrincipio, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                )
        );

        jPformulasLayout.setVerticalGroup(
            jPformulasLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPformulasLayout.createSequentialGroup()
                    .addGroup(jPformulasLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLbAviso))
                    .addGap(6, 6, 6)
                    .addGroup(jPformulasLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPformulasLayout.createSequentialGroup()
                            .addComponent(jSPtableSelFormula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jLabel4))
                        .addComponent(jBmoverFormula, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPformulasLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jBmoverPrincipio, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jSPtableSelPrincipios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        jPformulasLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel3, jLbAviso});

        jPreceita.setBorder(BorderFactory.createTitledBorder(null, "F\u00f3rmulas da emiss\u00e3o", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), new Color(0, 0, 255)));
        jPreceita.setPreferredSize(new Dimension(518, 167));

        jSPtableReceitaFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jSPtableReceitaFormula.setMinimumSize(new Dimension(458, 47));
        jSPtableReceitaFormula.setPreferredSize(new Dimension(458, 47));

        jTableReceitaFormula.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        jTableReceitaFormula.setToolTipText("");
        jTableReceitaFormula.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableReceitaFormula.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableReceitaFormula.setName("jTableReceitaFormula");
        jTableReceitaFormula.setRowHeight(20);
        jTableReceitaFormula.setShowHorizontalLines(false);
        jTableReceitaFormula.getTableHeader().setResizingAllowed(false);
        jTableReceitaFormula.getTableHeader().setReorderingAllowed(false);
        // A click here first shows the clicked formula's principles, then may edit or remove it
        // depending on the column and estado; see jTableReceitaFormulaMouseClicked.
        jTableReceitaFormula.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableReceitaFormulaMouseClicked(evt);
            }
        });
        jTableReceitaFormula.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTableReceitaFormulaKeyReleased(evt);
            }
        });
        jSPtableReceitaFormula.setViewportView(jTableReceitaFormula);

        jLabel1.setForeground(new Color(0, 105, 117));
        jLabel1.setLabelFor(jSPtableReceitaFormula);
        jLabel1.setText("F\u00f3rmula(s)");

        jSPtableReceitaPrincipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jSPtableReceitaPrincipio.setMinimumSize(new Dimension(458, 47));
        jSPtableReceitaPrincipio.setPreferredSize(new Dimension(458, 47));

        jTableReceitaPrincipio.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        jTableReceitaPrincipio.setToolTipText("");
        jTableReceitaPrincipio.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableReceitaPrincipio.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableReceitaPrincipio.setName("jTableReceitaPrincipio");
        jTableReceitaPrincipio.setRowHeight(20);
        jTableReceitaPrincipio.setShowHorizontalLines(false);
        jTableReceitaPrincipio.getTableHeader().setResizingAllowed(false);
        jTableReceitaPrincipio.getTableHeader().setReorderingAllowed(false);
        jTableReceitaPrincipio.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableReceitaPrincipioMouseClicked(evt);
            }
        });
        jSPtableReceitaPrincipio.setViewportView(jTableReceitaPrincipio);

        jLabel2.setForeground(new Color(0, 105, 117));
        jLabel2.setLabelFor(jSPtableReceitaPrincipio);
        jLabel2.setText("Princ\u00edpio(s) Ativo");

        // Lets the user add any principle from the full list to the selected receipt formula, not
        // only principles of the formula picked in the search table. addPrincipioFormula does the
        // work, and the principle text set on popup close keeps the caret at the start.
        jCBprincFormula.setEditable(true);
        jCBprincFormula.setToolTipText("Digite o nome do princ\u00edpio ativo para filtrar e selecione na lista");
        jCBprincFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBprincFormula.setName("");
        jCBprincFormula.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBprincFormulaPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jBaddPrincipioFormula.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_arrowDown.png")));
        jBaddPrincipioFormula.setToolTipText("Adicionar princ\u00edpio ativo na f\u00f3rmula da receita");
        jBaddPrincipioFormula.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBaddPrincipioFormula.setFocusable(false);
        jBaddPrincipioFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBaddPrincipioFormulaActionPerformed(evt);
            }
        });

        GroupLayout jPreceitaLayout = new GroupLayout(jPreceita);
        jPreceita.setLayout(jPreceitaLayout);
        jPreceitaLayout.setHorizontalGroup(
            jPreceitaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPreceitaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPreceitaLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jSPtableReceitaFormula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPreceitaLayout.createSequentialGroup()
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jCBprincFormula, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jBaddPrincipioFormula, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jSPtableReceitaPrincipio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPreceitaLayout.setVerticalGroup(
            jPreceitaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPreceitaLayout.createSequentialGroup()
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSPtableReceitaFormula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(18, 18, 18)
                    .addGroup(jPreceitaLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPreceitaLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(jBaddPrincipioFormula, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPreceitaLayout.createSequentialGroup()
                            .addGap(7, 7, 7)
                            .addComponent(jCBprincFormula, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSPtableReceitaPrincipio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Plain FlowLayout with 25 pixels between the Incluir, Alterar, Excluir, Gravar and
        // Cancelar buttons. The validabotoes helper takes this panel to switch their states.
        jPBotoes.setBackground(new Color(204, 204, 204));
        jPBotoes.setBorder(BorderFactory.createEtchedBorder());
        jPBotoes.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 10));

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

        jPBotoes1.setBackground(new Color(204, 204, 204));
        jPBotoes1.setBorder(BorderFactory.createEtchedBorder());

        jBImprimir.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_print.png")));
        jBImprimir.setText("Imprimir");
        jBImprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBImprimir.setMargin(new Insets(2, 2, 2, 2));
        jBImprimir.setMaximumSize(new Dimension(110, 25));
        jBImprimir.setMinimumSize(new Dimension(110, 25));
        jBImprimir.setPreferredSize(new Dimension(100, 30));
        jBImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBImprimirActionPerformed(evt);
            }
        });

        jBCancelarReceita.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_cancel.png")));
        jBCancelarReceita.setText("Cancelar Documento");
        jBCancelarReceita.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBCancelarReceita.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBCancelarReceita.setMargin(new Insets(2, 2, 2, 2));
        jBCancelarReceita.setMaximumSize(new Dimension(80, 25));
        jBCancelarReceita.setMinimumSize(new Dimension(80, 25));
        jBCancelarReceita.setPreferredSize(new Dimension(150, 30));
        jBCancelarReceita.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancelarReceitaActionPerformed(evt);
            }
        });

        jBDuplicarReceita.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_copy.png")));
        jBDuplicarReceita.setText("Duplicar");
        jBDuplicarReceita.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBDuplicarReceita.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBDuplicarReceita.setMargin(new Insets(2, 2, 2, 2));
        jBDuplicarReceita.setMaximumSize(new Dimension(80, 25));
        jBDuplicarReceita.setMinimumSize(new Dimension(80, 25));
        jBDuplicarReceita.setPreferredSize(new Dimension(110, 30));
        jBDuplicarReceita.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBDuplicarReceitaActionPerformed(evt);
            }
        });

        GroupLayout jPBotoes1Layout = new GroupLayout(jPBotoes1);
        jPBotoes1.setLayout(jPBotoes1Layout);
        jPBotoes1Layout.setHorizontalGroup(
            jPBotoes1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPBotoes1Layout.createSequentialGroup()
                    .addGap(6, 6, 6)
                    .addComponent(jBImprimir, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBDuplicarReceita, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBCancelarReceita, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPBotoes1Layout.setVerticalGroup(
            jPBotoes1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPBotoes1Layout.createSequentialGroup()
                    .addGap(8, 8, 8)
                    .addGroup(jPBotoes1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jBImprimir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBCancelarReceita, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBDuplicarReceita, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(42, 42, 42))
        );

        GroupLayout jPCadastroLayout = new GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPCadastroLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPCadastroLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPCadastroLayout.createSequentialGroup()
                            .addGroup(jPCadastroLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPCadastroLayout.createSequentialGroup()
                                    .addComponent(jPformulas, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPreceita, GroupLayout.DEFAULT_SIZE, 494, Short.MAX_VALUE))
                                .addComponent(jPgeral, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jPpesquisaFormula, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(15, 15, 15))
                        .addGroup(Alignment.TRAILING, jPCadastroLayout.createSequentialGroup()
                            .addComponent(jPBotoes1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addContainerGap())))
        );
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPCadastroLayout.createSequentialGroup()
                    .addGap(6, 6, 6)
                    .addComponent(jPgeral, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPpesquisaFormula, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPCadastroLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPreceita, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                        .addComponent(jPformulas, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPCadastroLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPBotoes1, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        jPBotoes.getAccessibleContext().setAccessibleName("");
        jPBotoes.getAccessibleContext().setAccessibleDescription("");
        jPBotoes.getAccessibleContext().setAccessibleParent(jPCadastro);

        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new Dimension(620, 380));

        // The item order here is the contract for the integer cases in
        // jCBtipoPesquisaActionPerformed and pesquisar, and for the INDEX constants. Selecting an
        // item resets the search field through configCampoPesquisa.
        jCBtipoPesquisa.setModel(new DefaultComboBoxModel<>(new String[] { "Geral", "N\u00famero", "C\u00f3d. Paciente", "Nome Paciente", "C\u00f3d. Profissional", "Nome Profissional" }));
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

        jSPConsulta.setCursor(new Cursor(Cursor.HAND_CURSOR));

        jTableConsulta.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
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

        // The 45 set here is overridden at once, because initFrame calls configCampoPesquisa for
        // the "Geral" item, which empties the field, makes it read only and sets its maximum to 0.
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
            jPConsultaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPConsultaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPConsultaLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 1027, Short.MAX_VALUE)
                        .addGroup(jPConsultaLayout.createSequentialGroup()
                            .addGroup(jPConsultaLayout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jCBtipoPesquisa, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLbTipoPesquisa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPConsultaLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jTFPesquisa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLbPesquisa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jBPesquisar, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        jPConsultaLayout.setVerticalGroup(
            jPConsultaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPConsultaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPConsultaLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(jLbTipoPesquisa)
                        .addComponent(jLbPesquisa))
                    .addGap(2, 2, 2)
                    .addGroup(jPConsultaLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jCBtipoPesquisa, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBPesquisar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFPesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
                    .addContainerGap())
        );

        jTPJanela.addTab("Pesquisa", jPConsulta);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 1060, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE)
        );

        setBounds(0, 0, 1070, 485);
    }

    /**
     * The only close path, besides Escape, since the default close operation does nothing.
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

    /**
     * Maps the chosen search type to a setup of the search field. For example, "Número" (index 1)
     * makes it editable, sets number true and allows up to 10 characters. The code searches
     * (indices 2 and 4) allow 8, and the name searches (3 and 5) stay non-numeric with up to 80.
     * "Geral" leaves the field read only, since pesquisar needs no parameter for it.
     */
    private void jCBtipoPesquisaActionPerformed(ActionEvent evt) {
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case 0:
                configCampoPesquisa(false, false, false, 0);
                break;
            case 1:
                configCampoPesquisa(true, false, true, 10);
                break;
            case 2:
                configCampoPesquisa(true, false, true, 8);
                break;
            case 3:
                configCampoPesquisa(false, false, true, 80);
                break;
            case 4:
                configCampoPesquisa(true, false, true, 8);
                break;
            case 5:
                configCampoPesquisa(false, false, true, 80);
                break;
            default:
                break;
        }
    }

    private void jBPesquisarActionPerformed(ActionEvent evt) {
        pesquisar();
    }

    /**
     * Only a double click loads the receipt, so a single click can just select a row.
     * carregaRegistroCadastro warns when no row is selected.
     */
    private void jTableConsultaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            carregaRegistroCadastro();
        }
    }

    /**
     * A key char of 10 is the line feed produced by Enter, so pressing Enter on a selected row
     * loads it like a double click does.
     */
    private void jTableConsultaKeyPressed(KeyEvent evt) {
        int key = evt.getKeyChar();
        if (key == 10) {
            carregaRegistroCadastro();
        }
    }

    /**
     * Enter in the search field runs the same search as the Pesquisar button.
     */
    private void jTFPesquisaKeyPressed(KeyEvent evt) {
        int key = evt.getKeyChar();
        if (key == 10) {
            pesquisar();
        }
    }

    /**
     * The principles are reloaded on every click, in any mode. Column 3 (edit) and column 4
     * (remove) only act while estado is 1 or 2, so a receipt that is only viewed cannot be edited
     * from the table. The column indices match col_bt_edit and col_bt_remover in
     * initJTableReceitaFormula.
     */
    private void jTableReceitaFormulaMouseClicked(MouseEvent evt) {
        carregaPrincipiosReceita();

        if (estado == 1 || estado == 2) {
            switch (jTableReceitaFormula.getSelectedColumn()) {
                case 3:
                    editarDadosReceitaFormula();
                    break;
                case 4:
                    removerReceitaFormula();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Column 4 is the remove button set up in initJTableReceitaPrincipio. Unlike the formula
     * table, this handler does not check estado.
     */
    private void jTableReceitaPrincipioMouseClicked(MouseEvent evt) {
        switch (jTableReceitaPrincipio.getSelectedColumn()) {
            case 4:
                removerReceitaPrincipio();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the clicked formula's principles first, then opens the details dialog when column 3,
     * the details button, is clicked.
     */
    private void jTableSelecionaFormulaMouseClicked(MouseEvent evt) {
        carregaPrincipiosFormula();

        switch (jTableSelecionaFormula.getSelectedColumn()) {
            case 3:
                abrirDetalhesFormula();
                break;
            default:
                break;
        }
    }

    /**
     * When the popup closes, the selected professional's text replaces whatever partial filter
     * text the user typed.
     */
    private void jCBprofissionalPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        setTextComboProfissional();
    }

    /**
     * Opens the professional registration window inside the same desktop pane. When it closes, the
     * combo is reloaded from the database so a newly registered professional can be picked, this
     * frame is reselected, and focus returns to the combo. If the selection is vetoed, the code
     * falls back to requestFocus.
     */
    private void jBcadProfissionalActionPerformed(ActionEvent evt) {
        ProfissionalFrame frame = new ProfissionalFrame(true);
        this.getDesktopPane().add(frame);
        frame.setVisible(true);
        frame.setPosicao();
        frame.addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent e) {
            }
            public void internalFrameClosing(InternalFrameEvent e) {
            }
            public void internalFrameClosed(InternalFrameEvent e) {
                preencherComboProfissional();
                try {
                    setSelected(true);
                } catch (PropertyVetoException ex) {
                    requestFocus();
                }
                jCBprofissional.grabFocus();
            }
            public void internalFrameIconified(InternalFrameEvent e) {
            }
            public void internalFrameDeiconified(InternalFrameEvent e) {
            }
            public void internalFrameActivated(InternalFrameEvent e) {
            }
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
    }

    private void jCBpacientePopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        setTextComboPaciente();
    }

    /**
     * Same pattern as the professional button: open the patient window, then on its close reload
     * the patient combo, reselect this frame and focus the patient combo.
     */
    private void jBcadPacienteActionPerformed(ActionEvent evt) {
        PacienteFrame frame = new PacienteFrame(true);
        this.getDesktopPane().add(frame);
        frame.setVisible(true);
        frame.setPosicao();
        frame.addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent e) {
            }
            public void internalFrameClosing(InternalFrameEvent e) {
            }
            public void internalFrameClosed(InternalFrameEvent e) {
                preencherComboPaciente();
                try {
                    setSelected(true);
                } catch (PropertyVetoException ex) {
                    requestFocus();
                }
                jCBpaciente.grabFocus();
            }
            public void internalFrameIconified(InternalFrameEvent e) {
            }
            public void internalFrameDeiconified(InternalFrameEvent e) {
            }
            public void internalFrameActivated(InternalFrameEvent e) {
            }
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
    }

    /**
     * The arrow next to the principle table adds the checked principles to the receipt formula
     * already selected.
     */
    private void jBmoverPrincipioActionPerformed(ActionEvent evt) {
        addReceitaPrincipio();
    }

    /**
     * The arrow next to the formula table creates a new receipt formula from the selected search
     * row, carrying its checked principles with it.
     */
    private void jBmoverFormulaActionPerformed(ActionEvent evt) {
        addReceitaFormula();
    }

    private void jBpesquisarFormulaActionPerformed(ActionEvent evt) {
        pesquisarFormulas();
    }

    private void jBlimparCamposPesquisaActionPerformed(ActionEvent evt) {
        limparCamposPesquisa();
    }

    private void jCBenfermidadePopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        setTextComboEnfermidade();
    }

    /**
     * Runs on key release, after the JTable has already moved its selection, so
     * carregaPrincipiosFormula reads the new row.
     */
    private void jTableSelecionaFormulaKeyReleased(KeyEvent evt) {
        int key = evt.getKeyChar();

        // navigation keys (arrows etc.) carry no key char
        if (key == KeyEvent.CHAR_UNDEFINED) {
            carregaPrincipiosFormula();
        }
    }

    /**
     * Same release-time reload for the receipt formula table, so arrowing through receipt formulas
     * refreshes the principle table below.
     */
    private void jTableReceitaFormulaKeyReleased(KeyEvent evt) {
        int key = evt.getKeyChar();

        if (key == KeyEvent.CHAR_UNDEFINED) {
            carregaPrincipiosReceita();
        }
    }

    /**
     * When the disease editor loses focus for good with text in it, the formula combo is refilled
     * with formulas of that disease and a formula search runs. isTemporary is true for losses such
     * as switching to another window, so those do not trigger database work.
     */
    private void jCBenfermidadeFocusLost(FocusEvent evt) {
        JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
        if (!textFieldCombo.getText().trim().isEmpty() & !evt.isTemporary()) {
            preencherComboFormula();
            pesquisarFormulas();
        }
    }

    /**
     * The four description handlers share one rule: search only on a permanent focus loss with
     * non-blank text. Clearing a field and leaving it does not refresh the results.
     */
    private void jTFds_indicacaoFocusLost(FocusEvent evt) {
        if (!jTFds_indicacao.getText().trim().isEmpty() & !evt.isTemporary()) {
            pesquisarFormulas();
        }
    }

    private void jTFds_posologiaFocusLost(FocusEvent evt) {
        if (!jTFds_posologia.getText().trim().isEmpty() & !evt.isTemporary()) {
            pesquisarFormulas();
        }
    }

    private void jTFds_contraIndicFocusLost(FocusEvent evt) {
        if (!jTFds_contraIndic.getText().trim().isEmpty() & !evt.isTemporary()) {
            pesquisarFormulas();
        }
    }

    private void jTFds_precaucaoFocusLost(FocusEvent evt) {
        if (!jTFds_precaucao.getText().trim().isEmpty() & !evt.isTemporary()) {
            pesquisarFormulas();
        }
    }

    private void jBImprimirActionPerformed(ActionEvent evt) {
        imprimirReceita();
    }

    private void jBCancelarReceitaActionPerformed(ActionEvent evt) {
        cancelarReceita();
    }

    private void jBDuplicarReceitaActionPerformed(ActionEvent evt) {
        duplicarReceita();
    }

    /**
     * Unlike the disease handler, this one only runs the search. The formula combo's own list is
     * not refilled.
     */
    private void jCBformulaFocusLost(FocusEvent evt) {
        JTextField textFieldCombo = (JTextField) jCBformula.getEditor().getEditorComponent();
        if (!textFieldCombo.getText().trim().isEmpty() & !evt.isTemporary()) {
            pesquisarFormulas();
        }
    }

    private void jCBformulaPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        setTextComboFormula();
    }

    private void jCBprincFormulaPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        setTextComboPrincFormula();
    }

    private void jBaddPrincipioFormulaActionPerformed(ActionEvent evt) {
        addPrincipioFormula();
    }

    /**
     * Fires from the componentShown listener, so the frame is resized to fit the desktop pane each
     * time it is shown.
     */
    private void formComponentShown(ComponentEvent evt) {
        redimencionarInternalFrame();
    }

    private void jTableSelecionaPrincipiosKeyReleased(KeyEvent evt) {
    }

    /**
     * Column 4 of the principle selection table is its details button, matching col_bt_selecao in
     * initJTableSelPrincipio.
     */
    private void jTableSelecionaPrincipiosMouseClicked(MouseEvent evt) {
        switch (jTableSelecionaPrincipios.getSelectedColumn()) {
            case 4:
                abrirDetalhesPrincAtivo();
                break;
            default:
                break;
        }
    }

    /**
     * jBIncluir being disabled is taken as the sign that the button state is not idle, so the user
     * is asked before the window is disposed. Otherwise the window is disposed without asking.
     * Answering No leaves the frame open.
     */
    private void confirmWindowClose() {
        if (!this.jBIncluir.isEnabled()) {

            int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair?",
                    "Sair", JOptionPane.YES_NO_OPTION);

            if (opcao == JOptionPane.YES_OPTION) {
                this.dispose();
            }
        } else {
            this.dispose();
        }
    }

    /**
     * Binds Escape in the root pane's WHEN_IN_FOCUSED_WINDOW input map, so it works wherever focus
     * sits inside the frame, and routes it through the same confirmation as the close button.
     */
    private void escCloseWindow() {
        JRootPane rootpane = this.getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }

    /**
     * Runs once from the constructor. The call order matters: every table model must exist before
     * limparCampos or any preencherJTable method runs, since those call remove() on them.
     * initJTableReceitaPrincipio also needs unidadePadraoControl to load the unit list.
     */
    private void initFrame() {
        this.setTitle("Emiss\u00e3o de " + this.sessao.getParametroUsuario().getDs_doctoemite());

        this.setName(NM_TABLE);
        escCloseWindow();

        this.setResizable(true);

        this.jLbNrReceita.setText("N\u00ba " + this.sessao.getParametroUsuario().getDs_doctoemite());

        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);

        this.jLbAviso.setVisible(false);

        // Applies the "Geral" setup, index 0, which is the search combo's initial selection.
        configCampoPesquisa(false, false, false, 0);

        // Starts in the idle button state, the same state cancelar and gravar return to.
        this.validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);

        initJTableConsulta();

        preencherComboProfissional();

        preencherComboPaciente();

        preencherComboEnfermidade();

        preencherComboFormula();

        preencherComboPrincFormula();

        initJTableSelFormula();

        initJTableSelPrincipio();

        initJTableReceitaFormula();

        initJTableReceitaPrincipio();

        // The combo-level focus listeners from initComponents may not fire while the user is
        // typing in the editor, so the same handlers are also attached to each editor's text
        // field.
        JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
        textFieldCombo.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jCBenfermidadeFocusLost(evt);
            }
        });
        JTextField textFieldCBFormula = (JTextField) jCBformula.getEditor().getEditorComponent();
        textFieldCBFormula.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jCBformulaFocusLost(evt);
            }
        });
    }

    /**
     * estado is set before anything else, so code that runs during the reset already sees
     * inclusion mode. limparCampos runs before trataCamposIncluir because clearing would otherwise
     * wipe the emission date and the default professional that trataCamposIncluir fills in. The
     * search tab is locked until the record is saved or cancelled.
     */
    private void incluir() {
        estado = 1;

        this.validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);

        limparCampos();

        jTPJanela.setEnabledAt(ABA_CONSULTA, false);

        trataCamposIncluir();
    }

    /**
     * Needs a loaded receipt, which an empty number field rules out. The cancelled flag, printing,
     * duplicating and receipt cancelling are disabled while editing, so only the professional,
     * patient and formula data change before gravar runs update.
     */
    private void alterar() {

        if (this.jTFnr_receita.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        estado = 2;

        jTPJanela.setEnabledAt(ABA_CONSULTA, false);

        this.validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);

        this.jCBcancelado.setEnabled(false);

        this.jBImprimir.setEnabled(false);

        this.jBDuplicarReceita.setEnabled(false);

        this.jBCancelarReceita.setEnabled(false);

        this.jCBprofissional.grabFocus();
    }

    /**
     * Deletes the loaded receipt after confirmation and then resets the screen to idle. estado
     * goes back to -1 whether the user confirms, declines or the delete fails.
     */
    private void excluir() {
        if (this.jTFnr_receita.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        } else {
            // Setting 3 before getCamposTela matters: getCamposTela only skips the receipt number
            // when estado is 1, so the delete request carries the loaded number.
            estado = 3;
        }

        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?",
                "Excluir", JOptionPane.YES_NO_OPTION);

        if (opcao == JOptionPane.YES_OPTION) {
            try {
                receitaControl.delete(getCamposTela());
                this.jCBtipoPesquisa.setSelectedIndex(0);
                tabela.remove();
                limparCampos();
                this.validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }

        estado = -1;
    }

    /**
     * Validation runs first and returns with the mode unchanged, so the user can fix the fields.
     * estado 1 inserts and estado 2 updates. A database error shows the message and keeps the
     * record open for another try. After a successful save the user may print, and then the screen
     * goes back to idle with the search tab unlocked.
     */
    private void gravar() {

        if (!validaCamposReceita()) {
            return;
        }
        if (estado == 1) {
            try {
                receitaControl.insert(getCamposTela());
                // Puts the new receipt's number into the field right after the insert.
                // imprimirReceita reads that field, so printing a just-created receipt depends on
                // this line.
                this.jTFnr_receita.setText(String.valueOf(receitaControl.getNrReceita()));
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        } else
            if (estado == 2) {
                try {

                    receitaControl.update(getCamposTela());
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

        // The print prompt comes before limparCampos, while the number field still holds the saved
        // receipt's number.
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja Imprimir a Receita?",
                "Imprimir", JOptionPane.YES_NO_OPTION);

        if (opcao == JOptionPane.YES_OPTION) {
            imprimirReceita();
        }

        estado = -1;

        jTPJanela.setEnabledAt(ABA_CONSULTA, true);

        this.jCBtipoPesquisa.setSelectedIndex(0);
        tabela.remove();
        limparCampos();
        this.validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);

    }

    /**
     * Asks for confirmation only while a record is being included or changed (estado 1 or 2). In
     * any other mode it resets the screen right away. Declining leaves everything as it was.
     */
    private void cancelar() {
        if ((estado == 1) || (estado == 2)) {
            int opcao = JOptionPane.showConfirmDialog(this, "As informa\u00e7\u00f5es digitadas ser\u00e3o perdidas!"
                    + " Deseja realmente cancelar?", "Cancelar", JOptionPane.YES_NO_OPTION);

            if (opcao != JOptionPane.YES_OPTION) {
                return;
            }
        }

        estado = -1;

        this.validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);

        jTPJanela.setEnabledAt(ABA_CONSULTA, true);

        this.limparCampos();
    }

    /**
     * Blanks every field of the Cadastro panel, then reloads all five combos from the database and
     * empties the four editing tables. Each call therefore runs five queries. Because the combo
     * models are rebuilt, any previous selection is dropped, not just the editor text.
     */
    private void limparCampos() {
        this.limparcampos.limparCampos(jPCadastro);

        preencherComboProfissional();
        preencherComboPaciente();
        preencherComboEnfermidade();
        preencherComboFormula();
        preencherComboPrincFormula();
        tabelaSelecFormula.remove();
        tabelaSelecPrincipio.remove();
        tabelaReceitaFormula.remove();
        tabelaReceitaPrincipio.remove();

        this.jLBcancelado.setForeground(Color.black);
        this.jLbAviso.setVisible(false);
    }

    /**
     * Uses the selected row of the search table as an index into tabela and loads that receipt
     * into the Cadastro tab.
     */
    private void carregaRegistroCadastro() {
        int linha = jTableConsulta.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        } else {
            Receita receita = tabela.getObject(linha);
            carregaReceitaTela(receita);
        }
    }

    /**
     * Public so other windows can open a receipt here. The stored receipt is fetched in full
     * (findReceitaCompleta) before display, since the search list may hold partial objects.
     * Buttons are set for the most restrictive case, and Alterar, Imprimir and Cancelar Documento
     * are then enabled only for receipts that are not cancelled, so a cancelled receipt can only
     * be duplicated.
     */
    public void carregaReceitaTela(Receita receita) {
        try {
            receita = receitaControl.findReceitaCompleta(receita);
            setCamposTela(receita);

            this.jTPJanela.setSelectedIndex(ABA_CADASTRO);

            this.jTableReceitaFormula.setEnabled(true);

            this.jBAlterar.setEnabled(false);

            this.jBImprimir.setEnabled(false);

            this.jBDuplicarReceita.setEnabled(true);

            this.jBCancelarReceita.setEnabled(false);

            // Reads the checkbox that setCamposTela has just filled from the stored receipt, so
            // this reflects the stored in_cancelado flag.
            if (!this.jCBcancelado.isSelected()) {

                this.jBAlterar.setEnabled(true);

                this.jBImprimir.setEnabled(true);

                this.jBCancelarReceita.setEnabled(true);
            }

        } catch (SQLException | IOException | ClassNotFoundException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds a new Receita from the screen. The formula list is copied from tabelaReceitaFormula's
     * list, but the ReceitaFormula objects themselves, with their principle lists, are the ones
     * edited on screen.
     */
    private Receita getCamposTela() {

        // A principle quantity or unit that is still being typed lives in the cell editor, not in
        // the model. Stopping the edit first commits it, so the saved receipt includes the last
        // keystrokes.
        if (this.jTableReceitaPrincipio.isEditing()) {
            this.jTableReceitaPrincipio.getCellEditor().stopCellEditing();
        }

        Receita receita = new Receita();

        // On inclusion the number field is empty and the number comes from the database after the
        // insert, so it is only read in the other modes. Exclusion relies on this, which is why
        // excluir sets estado to 3 first.
        if (estado != 1) {
            receita.setNr_receita(getCampos.getInteger(jTFnr_receita));
        }

        receita.setDt_emissao(new UtilDatas().toTimestamp(jFTFdt_emissao.getText()));
        receita.setProfissional((Profissional) jCBprofissional.getSelectedItem());
        receita.setPaciente((Paciente) jCBpaciente.getSelectedItem());
        receita.setIn_cancelado(jCBcancelado.isSelected());

        receita.getRecFormulas().addAll(tabelaReceitaFormula.getListObject());

        return receita;
    }

    /**
     * Public counterpart of getCamposTela. It first calls limparCampos, which reloads all combos
     * from the database, so setSelectedItem below picks from fresh lists. The cancelled label
     * turns red for cancelled receipts, and limparCampos resets it to black.
     */
    public void setCamposTela(Receita receita) {

        limparCampos();

        this.jTFnr_receita.setText(Integer.toString(receita.getNr_receita()));
        this.jFTFdt_emissao.setText(new UtilDatas().toStringDataHora(receita.getDt_emissao()));
        this.jCBprofissional.setSelectedItem(receita.getProfissional());
        this.jCBpaciente.setSelectedItem(receita.getPaciente());
        // setSelectedItem does not change the editor text that the filter listeners manage, so the
        // two setText helpers write the selected items' text into the editors explicitly.
        setTextComboPaciente();
        setTextComboProfissional();
        this.jCBcancelado.setSelected(receita.getIn_cancelado());

        tabelaReceitaFormula.addListaObject(receita.getRecFormulas());

        if (this.jCBcancelado.isSelected()) {
            this.jLBcancelado.setForeground(Color.red);
        } else {
            this.jLBcancelado.setForeground(Color.black);
        }
    }

    /**
     * Every change of search type empties the field, so text typed for one type is never sent as a
     * parameter of another. Focus goes to the field when it is editable, or to the Pesquisar
     * button for "Geral", where there is nothing to type.
     */
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {
        this.jTFPesquisa.setText("");
        this.jTFPesquisa.setNumber(number);
        this.jTFPesquisa.setLatter(latter);
        this.jTFPesquisa.setEditable(editable);
        this.jTFPesquisa.setTamanhoMax(tamMax);
        if (editable) {
            this.jTFPesquisa.grabFocus();
        } else {
            this.jBPesquisar.grabFocus();
        }
    }

    /**
     * Runs the search chosen in jCBtipoPesquisa and shows the result on the Pesquisa tab. Every
     * error path returns early with the previous result table still shown. Only a successful query
     * reaches preencherJTable, which clears the table first.
     */
    private void pesquisar() {

        // Every type except "Geral" needs a value. For example, choosing "Nome Paciente" with a
        // blank field stops here with a warning and focus back in the field.
        if (jCBtipoPesquisa.getSelectedIndex() != 0 && jTFPesquisa.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Informe um par\u00e2metro para pesquisa!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();
            return;
        }

        Receita receita = new Receita();
        List<Receita> registros = new ArrayList<>();

        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case 0:
                try {
                    registros = receitaControl.findAll();
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;

            case 1:
                try {
                    // The code types parse the text with Integer.parseInt. A value that does not
                    // fit in an int, such as ten digits above 2147483647, throws
                    // NumberFormatException and gives the "Informe o código!" warning.
                    receita.setNr_receita(Integer.parseInt(jTFPesquisa.getText()));
                    receita = receitaControl.findOne(receita);
                    // findOne may return no record. instanceof is false for null, so a missing
                    // number gives an empty list, and preencherJTable then reports that nothing
                    // was found.
                    if (receita instanceof Receita) {
                        registros.add(receita);
                    }
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!",
                            "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;

            case 2:
                try {
                    registros = receitaControl.findByCodPaciente(Integer.parseInt(jTFPesquisa.getText()));
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!",
                            "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;

            case 3:
                try {
                    registros = receitaControl.findByNamePaciente(jTFPesquisa.getText());
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;

            case 4:
                try {
                    registros = receitaControl.findByCodProfissional(Integer.parseInt(jTFPesquisa.getText()));
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o c\u00f3digo!",
                            "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case 5:
                try {
                    registros = receitaControl.findByNameProfissional(jTFPesquisa.getText());
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            default:
                JOptionPane.showMessageDialog(this, "Tipo de pesquisa n\u00e3o previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;
        }

        preencherJTable(registros);
    }

    /**
     * Always clears the result table first, so an empty search does not leave the previous results
     * on screen. An empty list gives a warning dialog and sends focus back to the search field.
     */
    private void preencherJTable(List<Receita> lista) {
        tabela.remove();
        if (!lista.isEmpty()) {
            tabela.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!",
                    "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();
        }
    }

    /**
     * Clears both the formula results and the principle table below them, since the principles
     * belonged to a formula of the old result. An empty result shows the inline red label instead
     * of a dialog, which suits searches fired by focus loss.
     */
    private void preencherJTableFormula(List<Formula> lista) {
        limparResultadoPesquisa();
        if (!lista.isEmpty()) {
            tabelaSelecFormula.addListaObject(lista);
        } else {
            this.jLbAviso.setVisible(true);
        }
    }

    /**
     * Here an empty list does show a dialog, because the user has explicitly picked a formula that
     * has no principles registered.
     */
    private void preencherJTablePrincipio(List<PrincipioFormula> lista) {
        tabelaSelecPrincipio.remove();
        if (!lista.isEmpty()) {
            tabelaSelecPrincipio.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhum Princ\u00edpio Ativo Cadastrado para F\u00f3rmula!",
                    "N\u00e3o h\u00e1 Principio Ativo na F\u00f3rmula Cadastrada",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Silent when empty, since a receipt formula with no principles is valid while the user is
     * still building it.
     */
    private void preencherJTableReceitaPrincipio(List<ReceitaPrincipioAtivo> lista) {
        tabelaReceitaPrincipio.remove();
        if (!lista.isEmpty()) {
            tabelaReceitaPrincipio.addListaObject(lista);
        }
    }

    /**
     * Installs the ReceitaTableModel and its column widths. It centres the number column, and
     * clicking a header sorts by the column under the mouse through the model's sort method.
     */
    private void initJTableConsulta() {
        tabela = new ReceitaTableModel();

        jTableConsulta.setModel(tabela);

        final int col_nr_rec = 0;

        // One width per column, five in all. FormataJTable applies them to the columns in order.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{80, 140, 350, 355, 100});

        TableCellRenderer tcr = new CenterCellRenderer();

        jTableConsulta.getColumnModel().getColumn(col_nr_rec).setCellRenderer(tcr);

        final JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {

                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);

            }
        });
    }

    /**
     * Column 0 (type) and column 1 (code) are centred. Column 3 carries the details button, whose
     * clicks jTableSelecionaFormulaMouseClicked handles by column index. Header clicks sort.
     */
    private void initJTableSelFormula() {
        tabelaSelecFormula = new SelFormulaTableModel();

        jTableSelecionaFormula.setModel(tabelaSelecFormula);

        FormataJTable.formatarJtable(jTableSelecionaFormula, new int[]{40, 40, 324, 30});

        final int col_tp_formula = 0;
        final int col_cd_formula = 1;
        final int col_bt_detalhes = 3;

        jTableSelecionaFormula.setCellEditor(new ButtonColumn(jTableSelecionaFormula, col_bt_detalhes,
                "/br/com/daltevel/picture/detalhes.png", "Detalhes"));

        TableCellRenderer tcr = new CenterCellRenderer();

        TableColumn column;
        column = jTableSelecionaFormula.getColumnModel().getColumn(col_tp_formula);
        column.setCellRenderer(tcr);
        column = jTableSelecionaFormula.getColumnModel().getColumn(col_cd_formula);
        column.setCellRenderer(tcr);

        final JTableHeader h = jTableSelecionaFormula.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaSelecFormula.sort(colIndex);

            }
        });
    }

    /**
     * A click on header column 0, the selection column, calls headerSelectAll on the model instead
     * of sorting. Any other header sorts. Column 4 holds the details button that
     * jTableSelecionaPrincipiosMouseClicked reacts to.
     */
    private void initJTableSelPrincipio() {
        tabelaSelecPrincipio = new SelPrincipioFormulaTableModel();

        jTableSelecionaPrincipios.setModel(tabelaSelecPrincipio);

        FormataJTable.formatarJtable(jTableSelecionaPrincipios, new int[]{70, 170, 85, 109, 30});

        final int col_bt_selecao = 4;

        jTableSelecionaPrincipios.setCellEditor(new ButtonColumn(jTableSelecionaPrincipios, col_bt_selecao,
                "/br/com/daltevel/picture/detalhes.png", "Detalhes do Principio Ativo"));

        final JTableHeader h = jTableSelecionaPrincipios.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                if (colIndex == 0) {
                    tabelaSelecPrincipio.headerSelectAll();
                } else {
                    tabelaSelecPrincipio.sort(colIndex);
                }
            }
        });
    }

    /**
     * Columns 3 and 4 carry the edit and remove buttons, matching the cases in
     * jTableReceitaFormulaMouseClicked. Columns 0 and 1 are centred, and header clicks sort
     * through the model.
     */
    private void initJTableReceitaFormula() {
        tabelaReceitaFormula = new ReceitaFormulaTableModel();

        jTableReceitaFormula.setModel(tabelaReceitaFormula);

        FormataJTable.formatarJtable(jTableReceitaFormula, new int[]{40, 40, 317, 30, 30});

        final int col_tp_formula = 0;
        final int col_cd_formula = 1;
        final int col_bt_edit = 3;
        final int col_bt_remover = 4;

        jTableReceitaFormula.setCellEditor(new ButtonColumn(jTableReceitaFormula, col_bt_edit,
                "/br/com/daltevel/picture/icon_edit.png", "Alterar dados da f\u00f3rmula para a receita"));

        jTableReceitaFormula.setCellEditor(new ButtonColumn(jTableReceitaFormula, col_bt_remover,
                "/br/com/daltevel/picture/icon_remove.png", "Remover"));

        TableCellRenderer tcr = new CenterCellRenderer();

        TableColumn column;

        column = jTableReceitaFormula.getColumnModel().getColumn(col_tp_formula);
        column.setCellRenderer(tcr);
        column = jTableReceitaFormula.getColumnModel().getColumn(col_cd_formula);
        column.setCellRenderer(tcr);

        final JTableHeader h = jTableReceitaFormula.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {

                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaReceitaFormula.sort(colIndex);

            }
        });
    }

    /**
     * Sets up the receipt principle table. Column 2, the quantity, gets a numeric cell component.
     * Column 3, the unit, gets a combo editor and renderer built from every registered unit.
     * Column 4 gets the remove button. Columns 0 and 1 are centred.
     */
    private void initJTableReceitaPrincipio() {
        tabelaReceitaPrincipio = new ReceitaPrincipioTableModel();

        jTableReceitaPrincipio.setModel(tabelaReceitaPrincipio);

        FormataJTable.formatarJtable(jTableReceitaPrincipio, new int[]{70, 142, 85, 130, 30});

        final int col_cd_principio = 0;
        final int col_nm_principio = 1;
        final int col_qt_principio = 2;
        final int col_ds_unidpad = 3;
        final int col_bt_remover = 4;

        // The unit list is loaded once here, when the frame opens. Units registered later only
        // appear in the combo after the window is reopened.
        List<UnidadePadrao> list = null;
        try {
            list = unidadePadraoControl.findAll();
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }

        jTableReceitaPrincipio.setCellEditor(new JNumberFieldCellRenderer(jTableReceitaPrincipio, col_qt_principio, 2, 12));

        TableColumnModel tcm = jTableReceitaPrincipio.getColumnModel();
        tcm.getColumn(col_ds_unidpad).setCellEditor(new ComboBoxCellEditor<>(list));
        tcm.getColumn(col_ds_unidpad).setCellRenderer(new ComboBoxCellRenderer<>(list));

        TableCellRenderer tcr = new CenterCellRenderer();

        TableColumn column;
        column = jTableReceitaPrincipio.getColumnModel().getColumn(col_cd_principio);
        column.setCellRenderer(tcr);
        column = jTableReceitaPrincipio.getColumnModel().getColumn(col_nm_principio);
        column.setCellRenderer(tcr);

        jTableReceitaPrincipio.setCellEditor(new ButtonColumn(jTableReceitaPrincipio, col_bt_remover,
                "/br/com/daltevel/picture/icon_remove.png", "Remover"));

        final JTableHeader h2 = jTableReceitaPrincipio.getTableHeader();
        h2.setReorderingAllowed(false);
        h2.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h2.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaReceitaPrincipio.sort(colIndex);
            }
        });
    }

    /**
     * Public. It reloads the chosen formula in full through formulaControl before listing its
     * principles, because the search result rows may not carry them. Every principle is then
     * marked as selected, so moving the formula right away takes all of them.
     */
    public void carregaPrincipiosFormula() {

        int linha = jTableSelecionaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        try {
            Formula formulaSelecionada = tabelaSelecFormula.getObject(linha);

            formulaSelecionada = formulaControl.findFormulaCompleta(formulaSelecionada);
            preencherJTablePrincipio(formulaSelecionada.getPrincipios());

            // selecionaTodos runs after the table is filled. Running it first would mark rows that
            // are replaced a moment later.
            tabelaSelecPrincipio.selecionaTodos();

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Shows the principle list of the selected receipt formula. Any pending cell edit is stopped
     * first, so a quantity typed for the previous formula's principle is committed to that
     * formula's objects before the table is refilled with another list.
     */
    public void carregaPrincipiosReceita() {
        if (this.jTableReceitaPrincipio.isEditing()) {
            this.jTableReceitaPrincipio.getCellEditor().stopCellEditing();
        }
        int linha = jTableReceitaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma f\u00f3rmula da receita!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        ReceitaFormula formulaSelecionada = tabelaReceitaFormula.getObject(linha);

        preencherJTableReceitaPrincipio(formulaSelecionada.getRecPrincipios());
    }

    /**
     * Opens a modal details dialog with no owner frame for the formula in the selected search row.
     */
    private void abrirDetalhesFormula() {

        int linha = jTableSelecionaFormula.getSelectedRow();

        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);

        } else {
            Formula formula = tabelaSelecFormula.getObject(linha);
            DetalhesFormulaDialog detalhes = new DetalhesFormulaDialog(null, true, formula);
            detalhes.setVisible(true);
        }
    }

    /**
     * Opens the reference dialog for the active principle of the selected principle row, passing
     * its getPrincAtivo value.
     */
    private void abrirDetalhesPrincAtivo() {

        int linha = jTableSelecionaPrincipios.getSelectedRow();

        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);

        } else {
            PrincipioFormula formula = tabelaSelecPrincipio.getObject(linha);
            ReferenciaPrincipioConsultaDialog detalhes = new ReferenciaPrincipioConsultaDialog(null, true, formula.getPrincAtivo());
            detalhes.setVisible(true);
        }
    }

    /**
     * Hands the selected ReceitaFormula object itself to a modal dialog. Once the dialog closes,
     * this method does not refresh the table.
     */
    private void editarDadosReceitaFormula() {
        int linha = jTableReceitaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma f\u00f3rmula para editar os dados!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);

        } else {
            ReceitaFormula receitaFormula = tabelaReceitaFormula.getObject(linha);

            EditarReceitaFormulaDialog editarDialog = new EditarReceitaFormulaDialog(null, true, receitaFormula);
            editarDialog.setVisible(true);
        }
    }

    /**
     * Builds a new ReceitaFormula from the selected search formula. It starts with the formula's
     * default posology (getDs_posologiapad) and usage mode, and gets the checked principles
     * converted into receipt principles. It is appended to the receipt table and its principles
     * are shown below. No duplicate check runs, so adding the same formula twice gives two rows.
     */
    private void addReceitaFormula() {

        int linha = jTableSelecionaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma F\u00f3rmula para adicionar a receita!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // Commits any pending quantity or unit edit in the principle table before that table is
        // refilled with the new formula's principles.
        if (this.jTableReceitaPrincipio.isEditing()) {
            this.jTableReceitaPrincipio.getCellEditor().stopCellEditing();
        }

        Formula formula = tabelaSelecFormula.getObject(linha);

        ReceitaFormula receitaFormula = new ReceitaFormula();
        receitaFormula.setFormula(formula);
        receitaFormula.setDs_posologia(formula.getDs_posologiapad());
        receitaFormula.setDs_modouso(formula.getDs_modouso());

        // Adds only the principles checked in the selection table. With none checked, the receipt
        // formula starts with an empty principle list, and addReceitaPrincipio or
        // addPrincipioFormula can fill it later.
        receitaFormula.getRecPrincipios().addAll(getReceitaPrincipio());

        tabelaReceitaFormula.addObject(receitaFormula);

        preencherJTableReceitaPrincipio(receitaFormula.getRecPrincipios());

    }

    /**
     * Removes the selected receipt formula and empties the principle table, since the principles
     * on display belonged to the row that is gone.
     */
    private void removerReceitaFormula() {

        int linha = jTableReceitaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um princ\u00edpio ativo para remover!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        } else {
            tabelaReceitaFormula.remove(linha);
            tabelaReceitaPrincipio.remove();
        }
    }

    /**
     * Returns new ReceitaPrincipioAtivo objects, one per checked row, in the order getSelecionados
     * gives them. The list is empty when nothing is checked.
     */
    private ArrayList<ReceitaPrincipioAtivo> getReceitaPrincipio() {
        ArrayList<ReceitaPrincipioAtivo> list = new ArrayList<>();
        for (PrincipioFormula princFormula : tabelaSelecPrincipio.getSelecionados()) {
            ReceitaPrincipioAtivo recPrincAtvo = convertePrincFormulaParaPrincReceita(princFormula);
            list.add(recPrincAtvo);
        }
        return list;
    }

    /**
     * Copies the active principle, quantity and standard unit from the formula's principle into a
     * new receipt principle. Later quantity or unit edits on the receipt are made on this new
     * object.
     */
    private ReceitaPrincipioAtivo convertePrincFormulaParaPrincReceita(PrincipioFormula princFormula) {
        ReceitaPrincipioAtivo recPrincAtvo = new ReceitaPrincipioAtivo();
        recPrincAtvo.setPrincAtivo(princFormula.getPrincAtivo());
        recPrincAtvo.setQt_princativo(princFormula.getQt_princativo());
        recPrincAtvo.setUnidPadrao(princFormula.getUnidPadrao());
        return recPrincAtvo;
    }

    /**
     * Adds the checked principles to the receipt formula selected on the right. The rule check in
     * receitaControl.validaAddPrincipio runs before anything changes. On RegraNegocioException its
     * message is shown and the formula's list stays as it was, because addAll only runs after the
     * check passes.
     */
    private void addReceitaPrincipio() {
        int linha = jTableReceitaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma f\u00f3rmula da receita para adicionar princ\u00edpio ativo!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        ReceitaFormula formulaSelecionada = tabelaReceitaFormula.getObject(linha);

        ArrayList<ReceitaPrincipioAtivo> list = getReceitaPrincipio();

        // Checked before any edit is stopped or any rule is run, so clicking with nothing checked
        // just informs the user.
        if (list.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Nenhum princ\u00edpio ativo selecionado para adicionar a f\u00f3rmula da receita!",
                    "Aten\u00e7\u00e3o", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        if (this.jTableReceitaPrincipio.isEditing()) {
            this.jTableReceitaPrincipio.getCellEditor().stopCellEditing();
        }

        try {
            // The rule check receives a separate ArrayList holding the formula's current
            // principles, not the formula's own list object.
            ArrayList<ReceitaPrincipioAtivo> listAtual = new ArrayList<>(formulaSelecionada.getRecPrincipios());
            receitaControl.validaAddPrincipio(list, listAtual);
        } catch (RegraNegocioException rne) {
            JOptionPane.showMessageDialog(this, rne.getMessage(), "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        formulaSelecionada.getRecPrincipios().addAll(list);

        preencherJTableReceitaPrincipio(formulaSelecionada.getRecPrincipios());
    }

    /**
     * Needs both a principle row and the receipt formula that owns it. The principle's row index
     * is used as the position in the formula's principle list, and the table is then refilled from
     * that list.
     */
    private void removerReceitaPrincipio() {

        int linha = jTableReceitaPrincipio.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um princ\u00edpio ativo para remover!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        int linhaFormula = jTableReceitaFormula.getSelectedRow();
        if (linhaFormula < 0) {
            JOptionPane.showMessageDialog(this, "Selecione a F\u00f3rmula da Receita!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        ReceitaFormula formulaSelecionada = tabelaReceitaFormula.getObject(linhaFormula);
        formulaSelecionada.getRecPrincipios().remove(linha);

        preencherJTableReceitaPrincipio(formulaSelecionada.getRecPrincipios());
    }

    /**
     * Adds a single principle chosen in the combo to the selected receipt formula, using the same
     * rule check as addReceitaPrincipio. After a successful add, the combo is reloaded from the
     * database, which also clears the text typed in it.
     */
    private void addPrincipioFormula() {
        int linha = jTableReceitaFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma f\u00f3rmula da receita para adicionar princ\u00edpio ativo!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        ReceitaFormula formulaSelecionada = tabelaReceitaFormula.getObject(linha);

        if (this.jTableReceitaPrincipio.isEditing()) {
            this.jTableReceitaPrincipio.getCellEditor().stopCellEditing();
        }

        // getSelectedIndex is -1 when the editor text matches no list item, for example a
        // half-typed filter. The add is refused in that case.
        int index = this.jCBprincFormula.getSelectedIndex();

        if (index < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um princ\u00edpio ativo para adicionar a f\u00f3rmula!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jCBprincFormula.grabFocus();
            return;
        }

        PrincipioFormula princFormula = (PrincipioFormula) jCBprincFormula.getSelectedItem();
        // Changes the combo's PrincipioFormula item itself so it refers to the receipt formula's
        // Formula before it is converted. The combo reload at the end replaces that item with a
        // fresh one from the database.
        princFormula.setFormula(formulaSelecionada.getFormula());

        ArrayList<ReceitaPrincipioAtivo> list = new ArrayList<>();
        ReceitaPrincipioAtivo recPrincAtvo = convertePrincFormulaParaPrincReceita(princFormula);
        list.add(recPrincAtvo);

        try {
            ArrayList<ReceitaPrincipioAtivo> listAtual = new ArrayList<>(formulaSelecionada.getRecPrincipios());
            receitaControl.validaAddPrincipio(list, listAtual);
        } catch (RegraNegocioException rne) {
            JOptionPane.showMessageDialog(this, rne.getMessage(), "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        formulaSelecionada.getRecPrincipios().addAll(list);

        preencherJTableReceitaPrincipio(formulaSelecionada.getRecPrincipios());
        preencherComboPrincFormula();
    }

    private void selecionaLinhaAdicionada() {
        jTableReceitaFormula.clearSelection();

        jTableReceitaFormula.changeSelection(jTableReceitaFormula.getRowCount(), 0, false, false);
        jTableReceitaFormula.requestFocus();
    }

    /**
     * Public. It moves the frame to the location ViewTools.calculaPosicaoInternalFrame computes,
     * reading width as x and height as y from the returned Dimension.
     */
    public void setPosicao() {
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        this.setLocation(location.width, location.height);
    }

    /**
     * Public variant that uses the focus-based position and also tries to make the frame the
     * selected one. If the desktop vetoes the selection, it falls back to requestFocus.
     */
    public void setPosicao2() {
        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        this.setLocation(location.width, location.height);
        try {
            setSelected(true);
        } catch (PropertyVetoException ex) {
            requestFocus();
        }
    }

    /**
     * Rebuilds the professional combo from the database and wires its editor's filter listener.
     * Earlier ProfissionalComboListener instances are removed first, because this runs on every
     * limparCampos and after the registration window closes. Without that step, each refill would
     * add one more listener and every keystroke would be filtered several times. The same pattern
     * repeats for the patient, disease, formula and principle combos.
     */
    private void preencherComboProfissional() {
        try {
            List<Profissional> list = profisControl.findAll();
            cbModelProfissional = new ProfissionalComboBoxModel(list);
            jCBprofissional.setModel(cbModelProfissional);

            JTextField textFieldCombo = (JTextField) jCBprofissional.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            removerListenersCombo(textFieldCombo, ProfissionalComboListener.class);
            textFieldCombo.addKeyListener(new ProfissionalComboListener(jCBprofissional, list));

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes only the key listeners of the given class and keeps any others on the field, such as
     * listeners the combo's look and feel may add.
     */
    private void removerListenersCombo(JTextField field, Class<?> tipo) {
        for (KeyListener kl : field.getKeyListeners()) {
            if (tipo.isInstance(kl)) {
                field.removeKeyListener(kl);
            }
        }
    }

    /**
     * getSelectedIndex is -1 when the typed text matches no item. The editor text is then left
     * alone, so the user's partial input is kept.
     */
    private void setTextComboProfissional() {
        int index = this.jCBprofissional.getSelectedIndex();
        if (index >= 0) {
            Profissional profis = (Profissional) jCBprofissional.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBprofissional.getEditor().getEditorComponent();
            textFieldCombo.setText(profis.toString());
        }
    }

    private void preencherComboPaciente() {
        try {
            List<Paciente> list = pacienteControl.findAll();
            cbModelPaciente = new PacienteComboBoxModel(list);
            jCBpaciente.setModel(cbModelPaciente);

            JTextField textFieldCombo = (JTextField) jCBpaciente.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            removerListenersCombo(textFieldCombo, PacienteComboListener.class);
            textFieldCombo.addKeyListener(new PacienteComboListener(jCBpaciente, list));

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void setTextComboPaciente() {
        int index = this.jCBpaciente.getSelectedIndex();
        if (index >= 0) {
            Paciente paciente = (Paciente) jCBpaciente.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBpaciente.getEditor().getEditorComponent();
            textFieldCombo.setText(paciente.toString());
        }
    }

    /**
     * Loads every disease. The text typed here later narrows the formula combo through
     * preencherComboFormula.
     */
    private void preencherComboEnfermidade() {
        try {
            List<Enfermidade> list = enfermidadeControl.findAll();
            cbModelEnfermidade = new EnfermidadeComboBoxModel(list);
            jCBenfermidade.setModel(cbModelEnfermidade);

            JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            removerListenersCombo(textFieldCombo, EnfermidadeComboListener.class);
            textFieldCombo.addKeyListener(new EnfermidadeComboListener(jCBenfermidade, list));

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void setTextComboEnfermidade() {
        int index = this.jCBenfermidade.getSelectedIndex();
        if (index >= 0) {
            Enfermidade enfermidade = (Enfermidade) jCBenfermidade.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
            textFieldCombo.setText(enfermidade.toString());
        }
    }

    /**
     * With disease text present, the formula list is narrowed by a findByDescricoes call that sets
     * only the disease name and leaves every other description empty. With a blank disease it
     * loads findAllNaoCancelada(0). For example, typing a disease and leaving the field gives a
     * formula combo holding only formulas linked to that disease name.
     */
    private void preencherComboFormula() {
        JTextField textFieldCbEnferm = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
        try {
            List<Formula> list;

            if (!textFieldCbEnferm.getText().trim().isEmpty()) {

                Formula formulaParam = new Formula();
                formulaParam.getEnfermidade().setNm_enfermidade(textFieldCbEnferm.getText());
                formulaParam.setDs_formula("");
                formulaParam.setDs_indicacao("");
                formulaParam.setDs_posologiapad("");
                formulaParam.setDs_contraindicacao("");
                formulaParam.setDs_precaucao("");

                list = formulaControl.findByDescricoes(formulaParam);
            } else {
                list = formulaControl.findAllNaoCancelada(0);
            }

            cbModelFormula = new FormulaComboBoxModel(list);
            jCBformula.setModel(cbModelFormula);

            JTextField textFieldCombo = (JTextField) jCBformula.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            removerListenersCombo(textFieldCombo, FormulaComboListener.class);
            textFieldCombo.addKeyListener(new FormulaComboListener(jCBformula, list));

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void setTextComboFormula() {
        int index = this.jCBformula.getSelectedIndex();
        if (index >= 0) {
            Formula formula = (Formula) jCBformula.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBformula.getEditor().getEditorComponent();
            textFieldCombo.setText(formula.toString());
        }
    }

    private void preencherComboPrincFormula() {
        try {
            List<PrincipioFormula> list = formulaControl.findAllPrincFormula();
            cbModelPrincFormula = new PrincipioFormulaComboBoxModel(list);
            jCBprincFormula.setModel(cbModelPrincFormula);

            JTextField textFieldCombo = (JTextField) jCBprincFormula.getEditor().getEditorComponent();
            textFieldCombo.setFocusable(true);
            textFieldCombo.setText("");
            removerListenersCombo(textFieldCombo, PrincipioFormulaComboListener.class);
            textFieldCombo.addKeyListener(new PrincipioFormulaComboListener(jCBprincFormula, list));

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Like the other text setters, it also puts the caret at position 0, so a long principle
     * description shows from its start in the narrow combo.
     */
    private void setTextComboPrincFormula() {
        int index = this.jCBprincFormula.getSelectedIndex();
        if (index >= 0) {
            PrincipioFormula princFormula = (PrincipioFormula) jCBprincFormula.getSelectedItem();
            JTextField textFieldCombo = (JTextField) jCBprincFormula.getEditor().getEditorComponent();
            textFieldCombo.setText(princFormula.toString());
            textFieldCombo.setCaretPosition(0);
        }
    }

    /**
     * Checks, in order, the professional, the patient and that at least one formula is present,
     * stopping at the first failure with a warning and focus on the offending control. Each combo
     * check needs both non-blank editor text and a list selection, so text typed without choosing
     * from the list is rejected.
     */
    private boolean validaCamposReceita() {

        JTextField textFieldCombo = (JTextField) jCBprofissional.getEditor().getEditorComponent();
        if (textFieldCombo.getText().trim().isEmpty() || jCBprofissional.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Profissional n\u00e3o selecionado ou inv\u00e1lido!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jCBprofissional.grabFocus();
            return false;
        }

        Profissional profissional = (Profissional) jCBprofissional.getSelectedItem();
        // A null selected item also fails this instanceof test, which covers a selection that was
        // lost after the index check.
        if (!(profissional instanceof Profissional)) {
            JOptionPane.showMessageDialog(this, "Profissional informado n\u00e3o est\u00e1 cadastrado!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jCBprofissional.grabFocus();
            return false;
        }

        textFieldCombo = (JTextField) jCBpaciente.getEditor().getEditorComponent();
        if (textFieldCombo.getText().trim().isEmpty() || jCBpaciente.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Paciente n\u00e3o selecionado ou inv\u00e1lido!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jCBpaciente.grabFocus();
            return false;
        }

        Paciente paciente = (Paciente) jCBpaciente.getSelectedItem();
        if (!(paciente instanceof Paciente)) {
            JOptionPane.showMessageDialog(this, "Paciente informado n\u00e3o est\u00e1 cadastrado!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jCBpaciente.grabFocus();
            return false;
        }

        // Reads the model's list directly. An empty receipt cannot be saved, and focus goes to the
        // button that adds formulas.
        if (tabelaReceitaFormula.getListObject().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Nenhuma f\u00f3rmula adicionada a receita!"
                    + "\nObrigat\u00f3rio informar pelo menos uma f\u00f3rmula para emitir a receita!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jBmoverFormula.grabFocus();
            return false;
        }

        return true;
    }

    /**
     * The disease text and selection are cleared before the formula combo is refilled.
     * preencherComboFormula reads the disease editor text, so clearing it first makes the formula
     * combo list every formula that is not cancelled again instead of staying filtered.
     */
    private void limparCamposPesquisa() {
        JTextField textFieldCombo = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
        textFieldCombo.setText("");
        jCBenfermidade.setSelectedIndex(-1);
        preencherComboEnfermidade();

        preencherComboFormula();

        jLbAviso.setVisible(false);

        this.limparcampos.limparCampos(jPpesquisaFormula);

        limparResultadoPesquisa();

        jCBenfermidade.grabFocus();
    }

    /**
     * Empties only the two result tables and hides the "nothing found" label. The receipt's own
     * formulas and principles are untouched.
     */
    private void limparResultadoPesquisa() {
        jLbAviso.setVisible(false);
        tabelaSelecFormula.remove();
        tabelaSelecPrincipio.remove();
    }

    /**
     * Builds a Formula whose fields hold the filter texts: the disease and formula combo editors
     * plus the four description fields, trimmed. It passes this to findByDescricoes and shows the
     * result.
     */
    private void pesquisarFormulas() {
        JTextField textFieldCbEnferm = (JTextField) jCBenfermidade.getEditor().getEditorComponent();
        JTextField textFieldCbFormula = (JTextField) jCBformula.getEditor().getEditorComponent();

        Formula formulaParam = new Formula();
        formulaParam.getEnfermidade().setNm_enfermidade(textFieldCbEnferm.getText());
        // Every occurrence of the literal "Sistema - " is removed from the formula text, so a
        // combo item whose text contains that label still matches by its description.
        formulaParam.setDs_formula(textFieldCbFormula.getText().trim().replace("Sistema - ", ""));
        formulaParam.setDs_indicacao(jTFds_indicacao.getText().trim());
        formulaParam.setDs_posologiapad(jTFds_posologia.getText().trim());
        formulaParam.setDs_contraindicacao(jTFds_contraIndic.getText().trim());
        formulaParam.setDs_precaucao(jTFds_precaucao.getText().trim());

        try {
            List<Formula> registros = formulaControl.findByDescricoes(formulaParam);
            preencherJTableFormula(registros);

        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Sets the emission date to now and clears the cancelled flag. It locks that flag and the
     * print, duplicate and cancel buttons for a record that is not saved yet. When exactly one
     * professional is registered, that professional is preselected and focus skips to the patient.
     * With 0 or 2 or more, focus stays on the professional combo.
     */
    private void trataCamposIncluir() {
        this.jFTFdt_emissao.setText(new UtilDatas().toStringDataHora(new Timestamp(Calendar.getInstance().getTimeInMillis())));
        this.jCBcancelado.setSelected(false);
        this.jLBcancelado.setForeground(Color.black);
        this.jCBcancelado.setEnabled(false);
        this.jBImprimir.setEnabled(false);
        this.jBDuplicarReceita.setEnabled(false);
        this.jBCancelarReceita.setEnabled(false);
        this.jCBprofissional.grabFocus();
        if (this.cbModelProfissional.getSize() == 1) {
            this.jCBprofissional.setSelectedItem(this.cbModelProfissional.getElementAt(0));
            setTextComboProfissional();
            this.jCBpaciente.grabFocus();
        }
    }

    /**
     * Duplicating reuses the loaded receipt's screen data as a new record. alterar unlocks the
     * fields, trataCamposIncluir sets a new emission date and resets the flags, estado is forced
     * to 1 so gravar inserts instead of updating, and the number is blanked so getCamposTela sends
     * none. Professional, patient and formulas stay, because limparCampos is not called, and only
     * the formula search panel is cleared.
     */
    private void duplicarReceita() {

        if (this.jTFnr_receita.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhuma receita selecionada para duplicar!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        alterar();

        trataCamposIncluir();

        // Has to come after alterar, which sets estado to 2. Leaving it out would make gravar
        // overwrite the original receipt instead of creating a copy.
        estado = 1;

        this.jTFnr_receita.setText("");

        limparCamposPesquisa();
    }

    /**
     * Marks the loaded receipt as cancelled in the database by sending only its number and
     * in_cancelado set to true, then resets the screen to idle. No confirmation is asked here. An
     * empty or non-numeric number field makes parseInt throw, which shows the "not loaded" warning
     * and changes nothing.
     */
    private void cancelarReceita() {

        try {

            Receita receita = new Receita();
            receita.setNr_receita(Integer.parseInt(jTFnr_receita.getText()));
            receita.setIn_cancelado(Boolean.TRUE);

            this.receitaControl.cancel(receita);

            estado = -1;

            this.jCBtipoPesquisa.setSelectedIndex(0);
            tabela.remove();
            limparCampos();
            this.validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Receita n\u00e3o carregada na tela!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            jBCancelarReceita.grabFocus();
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Prints the receipt whose number is in the field. gravar calls it after an insert has filled
     * that field, and the Imprimir button calls it for a loaded receipt. A report failure of any
     * of the three kinds is shown, and the screen state is left as it was.
     */
    private void imprimirReceita() {

        if (this.jTFnr_receita.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Selecione uma receita para imprimir!",
                    "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
            return;
        }

        Integer nr_receita = Integer.parseInt(jTFnr_receita.getText());

        try {
            ReceitaReportDao relatorio = new ReceitaReportDao();
            relatorio.imprimirRelatorio(nr_receita);
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro ao executar o relat\u00f3rio!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Sizes the frame from the desktop pane's current size and then recentres it with setPosicao.
     * On screens less than 768 pixels tall, 70 is taken off the width. Otherwise 60 is taken off
     * the height. For example, a 1024 by 700 desktop on a 1366 by 768 screen gives a 1024 by 640
     * frame. getSize returns a new Dimension, so these subtractions do not resize the desktop
     * itself.
     */
    private void redimencionarInternalFrame() {

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        Dimension desktopSize = this.getDesktopPane().getSize();

        // The screen height comes from the default Toolkit, while the size applied comes from the
        // desktop pane, so the branch depends on the physical screen even when the desktop is
        // smaller.
        if (screenSize.height < 768) {
            desktopSize.width -= 70;
        } else {
            desktopSize.height -= 60;
        }

        this.setSize(desktopSize);
        setPosicao();
    }

    /**
     * Widget fields created in initComponents. The editing handlers rely on a few of them as
     * state: jTFnr_receita (empty means no receipt loaded), jCBcancelado (the stored cancelled
     * flag) and jBIncluir's enabled state, which confirmWindowClose reads.
     */
    private JButton jBAlterar;
    private JButton jBCancelar;
    private JButton jBCancelarReceita;
    private JButton jBDuplicarReceita;
    private JButton jBExcluir;
    private JButton jBGravar;
    private JButton jBImprimir;
    private JButton jBIncluir;
    private JButton jBPesquisar;
    private JButton jBaddPrincipioFormula;
    private JButton jBcadPaciente;
    private JButton jBcadProfissional;
    private JButton jBlimparCamposPesquisa;
    private JButton jBmoverFormula;
    private JButton jBmoverPrincipio;
    private JButton jBpesquisarFormula;
    private JCheckBox jCBcancelado;
    private JComboBox jCBenfermidade;
    private JComboBox jCBformula;
    private JComboBox jCBpaciente;
    private JComboBox jCBprincFormula;
    private JComboBox jCBprofissional;
    private JComboBox jCBtipoPesquisa;
    private JFormattedTextField jFTFdt_emissao;
    private JLabel jLBcancelado;
    private JLabel jLBcontraIndic;
    private JLabel jLBdescricaoFormula;
    private JLabel jLBenfermidade;
    private JLabel jLBindicacao;
    private JLabel jLBpaciente;
    private JLabel jLBposologia;
    private JLabel jLBprecaucao;
    private JLabel jLBprofissional;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLbAviso;
    private JLabel jLbDataEmissao;
    private JLabel jLbNrReceita;
    private JLabel jLbPesquisa;
    private JLabel jLbTipoPesquisa;
    private JPanel jPBotoes;
    private JPanel jPBotoes1;
    private JPanel jPCadastro;
    private JPanel jPConsulta;
    private JPanel jPformulas;
    private JPanel jPgeral;
    private JPanel jPpesquisaFormula;
    private JPanel jPreceita;
    private JScrollPane jSPConsulta;
    private JScrollPane jSPtableReceitaFormula;
    private JScrollPane jSPtableReceitaPrincipio;
    private JScrollPane jSPtableSelFormula;
    private JScrollPane jSPtableSelPrincipios;
    private JNumberLetterField jTFPesquisa;
    private JNumberLetterField jTFds_contraIndic;
    private JNumberLetterField jTFds_indicacao;
    private JNumberLetterField jTFds_posologia;
    private JNumberLetterField jTFds_precaucao;
    private JTextField jTFnr_receita;
    private JTabbedPane jTPJanela;
    private JTable jTableConsulta;
    private JTable jTableReceitaFormula;
    private JTable jTableReceitaPrincipio;
    private JTable jTableSelecionaFormula;
    private JTable jTableSelecionaPrincipios;
}

/*
 * Builds the main window: a maximized frame whose desktop pane hosts the internal screens, with a
 * top toolbar, a menu bar and a bottom bar showing the company record. main stores and applies a
 * look and feel through ConfigProperties, then creates the frame on the event thread. The
 * constructor lays out the widgets, creates the database, starts a background report preload,
 * refreshes the Sessao and loads the company. Each menu item or button opens one window kept in a
 * static field, reused while showing and rebuilt otherwise. Every exit goes through
 * confirmWindowClose, which refuses while other windows are open and backs up before exiting.
 */
package br.com.daltevel.view.principal;

import br.com.daltevel.control.CriarBaseDadosControl;
import br.com.daltevel.control.EmpresaControl;
import br.com.daltevel.enums.LookAndFeelSistema;
import br.com.daltevel.laf.MetalCustom;
import br.com.daltevel.laf.WindowsCustom;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.report.dao.ReceitaReportDao;
import br.com.daltevel.tools.ConfigProperties;
import br.com.daltevel.tools.H2Backup;
import br.com.daltevel.tools.Sessao;
import br.com.daltevel.tools.UtilDatas;
import br.com.daltevel.view.cadastro.EnfermidadeFrame;
import br.com.daltevel.view.cadastro.FormulaFrame;
import br.com.daltevel.view.cadastro.MunicipioFrame;
import br.com.daltevel.view.cadastro.PacienteFrame;
import br.com.daltevel.view.cadastro.PaisFrame;
import br.com.daltevel.view.cadastro.PrincipioAtivoFrame;
import br.com.daltevel.view.cadastro.ProfissionalFrame;
import br.com.daltevel.view.cadastro.TipoProfissionalFrame;
import br.com.daltevel.view.cadastro.UfFrame;
import br.com.daltevel.view.cadastro.UnidadePadraoFrame;
import br.com.daltevel.view.dialog.BackupDialog;
import br.com.daltevel.view.dialog.EmpresaDialog;
import br.com.daltevel.view.dialog.RestoreDialog;
import br.com.daltevel.view.movimento.ExportarImportarFrame;
import br.com.daltevel.view.movimento.ReceitaFrame;
import br.com.daltevel.view.utilitario.AlterarLookAndFeelFrame;
import br.com.daltevel.view.utilitario.ParametroUsuarioFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Tela Principale do Sistema com menu
 */
public class MenuFrame extends javax.swing.JFrame {

    /**
     * Shared session obtained from Sessao.getInstancy(). The constructor refreshes it with
     * atualizarSessao(), and atualizarNomeDoctoMenu reads the user's parameters from it each time
     * the window gains focus.
     */
    public Sessao sessao;
    /**
     * Controller used to read the company record. The constructor assigns it, and autenticacao
     * replaces it with a new instance on every call, including the calls made from logout.
     */
    private EmpresaControl empresaControl;
    /**
     * Computed once, when the class loads, by lower-casing the os.name property and looking for
     * "windows". Any name containing that word gives true. main uses it to choose how the look and
     * feel is set, and the constructor uses it to hide the Aparência menu item.
     */
    static boolean isWindowsOS = System.getProperty("os.name").toLowerCase().contains("windows");    
    
    /*Desktop Menu*/
    private static PaisFrame paisFrame;
    /**
     * These static fields, together with paisFrame, hold at most one window per screen type. A
     * menu item and a toolbar button that open the same screen share one field, so both reach the
     * same instance. The fields start null, and each handler relies on the NullPointerException
     * from calling isShowing() on null to take its creation path the first time.
     */
    private static UfFrame ufFrame;
    private static MunicipioFrame municipioFrame;
    private static EmpresaDialog empresaFrame;
    private static TipoProfissionalFrame tipoProfissionalFrame;
    private static ProfissionalFrame profissionalFrame;
    private static PacienteFrame pacienteFrame;
    private static EnfermidadeFrame enfermidadeFrame;
    private static PrincipioAtivoFrame principioAtivoFrame;
    private static UnidadePadraoFrame unidadePadraoFrame;
    private static FormulaFrame formulaFrame;
    private static ReceitaFrame receitaFrame;
    private static ExportarImportarFrame exportarimportarFrame;
    private static BackupDialog backupFrame;
    private static RestoreDialog restoreFrame;
    private static AlterarLookAndFeelFrame lafFrame;
    private static SobreFrame sobreFrame;
    private static ParametroUsuarioFrame configFrame;
    
    /**
     * Creates new form Menu
     */
    public MenuFrame() {
        // The session is fetched first. Its user parameters are loaded by atualizarSessao further
        // down, before main makes the frame visible and before any focus event can relabel the
        // Receita menu.
        sessao = Sessao.getInstancy(); // Monta objeto de Sessao
        // Creates every widget field used below. Each later step in the constructor touches those
        // fields, so this call must come first.
        initComponents();
        this.setLocationRelativeTo(null);
        getContentPane().setBackground(Color.LIGHT_GRAY);
        // Replaces the gray that initComponents gives the desktop pane, so the desktop and the
        // content pane both use Color.LIGHT_GRAY.
        DesktopPrincipal.setBackground(Color.LIGHT_GRAY);
        // Starts maximized. The 920x560 size set in initComponents is the size the window returns
        // to when the user restores it, and it is also the minimum size.
        this.setExtendedState(JFrame.MAXIMIZED_BOTH); // por default iniciar a tela Maximizada
        // Binds ESC to confirmWindowClose, so the key gets the same checks and prompt as the close
        // box.
        escCloseWindow(); // tecla ESC pede confirmação para sair do sistema
        
        /*Oculta barra de ferramentas da baixo como padrão!*/
        jToolBarInferior.setVisible(false);
        
        /*Instanciando o icone na barra de tarefas do Windows*/
        this.setIconImage(Toolkit.getDefaultToolkit().
                getImage(ClassLoader.getSystemResource("br/com/daltevel/picture/logo_daltevel.png")));
        
        // Must run after initComponents. It replaces the desktop pane's GroupLayout and the
        // toolbar sizes set there with values chosen from the screen height.
        setPosicaoToolBar(); // Monta Toolbar Superior
        
        // Appends to the title set in initComponents, so the version text follows the product
        // description in the title bar.
        this.setTitle(this.getTitle() +" - Versão "+"1.2.0");
        
        // The appearance choice is offered only on Windows. On other systems main always applies
        // MetalCustom and never reads a stored setting, so the Aparência item is hidden.
        if(isWindowsOS == false){
            jMIaparencia.setVisible(false);
        }
        
        // Any IOException, ClassNotFoundException or SQLException raised in this block shows the
        // exception message and ends the program with status -1.
        try {
            empresaControl = new EmpresaControl();
            // criarBaseDados runs before the report thread starts and before the session and the
            // company are read, so those later steps work against the base it sets up.
            CriarBaseDadosControl criarBaseDadosControl = new CriarBaseDadosControl();
            criarBaseDadosControl.criarBaseDados();
            
            /*Faz carregamento das libs para Report em Processo Paralelo*/
            carregaLibsReport();
            
            // Loads the session's data before autenticacao runs. atualizarNomeDoctoMenu later
            // calls getParametroUsuario() on this same session whenever the frame gains focus.
            sessao.atualizarSessao();
            // Shows the splash and fills the bottom bar with the company. autenticacao exits by
            // itself on its own errors, so when the constructor finishes, the company lookup did
            // not throw.
            autenticacao();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // No parent is passed, because the frame has not been made visible yet, so the dialog
            // is centered on the screen.
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            // Status -1 ends the JVM directly, without the confirmation prompt and the automatic
            // backup that a normal exit runs.
            System.exit(-1);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenuItem6 = new javax.swing.JMenuItem();
        jMenuItem7 = new javax.swing.JMenuItem();
        jMenuItem8 = new javax.swing.JMenuItem();
        jRadioButtonMenuItem1 = new javax.swing.JRadioButtonMenuItem();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenu2 = new javax.swing.JMenu();
        jToolBarInferior = new javax.swing.JToolBar();
        jLabel2 = new javax.swing.JLabel();
        jLBEmpresa = new javax.swing.JLabel();
        DesktopPrincipal = new javax.swing.JDesktopPane();
        jToolBarSuperior = new javax.swing.JToolBar();
        jBCadastroProfissional = new javax.swing.JButton();
        JBCadastroPaciente = new javax.swing.JButton();
        jSeparator9 = new javax.swing.JToolBar.Separator();
        JBcadastroFormula = new javax.swing.JButton();
        jSeparator12 = new javax.swing.JToolBar.Separator();
        JBEmissaoReceita = new javax.swing.JButton();
        jSeparator15 = new javax.swing.JToolBar.Separator();
        JBbackup = new javax.swing.JButton();
        JBrestore = new javax.swing.JButton();
        jSeparator16 = new javax.swing.JToolBar.Separator();
        JBExport = new javax.swing.JButton();
        jSeparator13 = new javax.swing.JToolBar.Separator();
        jBSair = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jMenuPrincipal = new javax.swing.JMenuBar();
        jMCad = new javax.swing.JMenu();
        jMICadPaciente = new javax.swing.JMenuItem();
        jSeparator8 = new javax.swing.JPopupMenu.Separator();
        jMITipoProfissional = new javax.swing.JMenuItem();
        jMIProfissional = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        jMiUnidadePadrao = new javax.swing.JMenuItem();
        jMiEnfermidade = new javax.swing.JMenuItem();
        jMiPrincAtivo = new javax.swing.JMenuItem();
        jMiFormula = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        jMICadPais = new javax.swing.JMenuItem();
        jMICadUf = new javax.swing.JMenuItem();
        jMICadMunicipio = new javax.swing.JMenuItem();
        jSeparator6 = new javax.swing.JPopupMenu.Separator();
        jMICadEmpresa = new javax.swing.JMenuItem();
        jMReceita = new javax.swing.JMenu();
        jMIemissaoReceita = new javax.swing.JMenuItem();
        jMUtilitarios = new javax.swing.JMenu();
        jMIExportar = new javax.swing.JMenuItem();
        jSeparator14 = new javax.swing.JPopupMenu.Separator();
        jMIBackup = new javax.swing.JMenuItem();
        jMIrestauracao = new javax.swing.JMenuItem();
        jMsistema = new javax.swing.JMenu();
        jMIaparencia = new javax.swing.JMenuItem();
        jMIconfigSistema = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        jMIsobre = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JPopupMenu.Separator();
        jMIsair = new javax.swing.JMenuItem();

        jMenuItem1.setText("jMenuItem1");

        jMenuItem2.setText("jMenuItem2");

        jMenuItem3.setText("jMenuItem3");

        jMenuItem4.setText("jMenuItem4");

        jMenuItem5.setText("jMenuItem5");

        jMenuItem6.setText("jMenuItem6");

        jMenuItem7.setText("jMenuItem7");

        jMenuItem8.setText("jMenuItem8");

        jRadioButtonMenuItem1.setSelected(true);
        jRadioButtonMenuItem1.setText("jRadioButtonMenuItem1");

        jMenu1.setText("File");
        jMenuBar1.add(jMenu1);

        jMenu2.setText("Edit");
        jMenuBar1.add(jMenu2);

        // The close box does nothing by itself. The windowClosing listener registered below routes
        // it to confirmWindowClose, which may refuse to exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("DalteVel - Software para Prescrição de Medicamentos Fitoterápicos e Suplementação Metabólica");
        // Matches the setSize at the end of this method, so the window can never be made smaller
        // than its starting size.
        setMinimumSize(new java.awt.Dimension(920, 560));
        // This focus listener and the window-focus listener below both call
        // atualizarNomeDoctoMenu. The Receita menu text is therefore re-read from the session each
        // time the user returns to the frame, for example after a dialog closes.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The bottom bar starts hidden from the constructor. criarBarraFerramentas shows it with
        // the company text, and logout hides it again.
        jToolBarInferior.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jToolBarInferior.setFloatable(false);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("Empresa:  ");
        jToolBarInferior.add(jLabel2);

        // Placeholder text. criarBarraFerramentas overwrites it with the company data. When the
        // company is null the label keeps whatever text it already had.
        jLBEmpresa.setText("empresa");
        jToolBarInferior.add(jLBEmpresa);

        DesktopPrincipal.setBackground(new java.awt.Color(204, 204, 204));

        jToolBarSuperior.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jToolBarSuperior.setFloatable(false);
        jToolBarSuperior.setAutoscrolls(true);
        // These sizes last only until setPosicaoToolBar replaces them: a 60-pixel-high horizontal
        // bar, or a 70-pixel-wide vertical bar on short screens.
        jToolBarSuperior.setMaximumSize(new java.awt.Dimension(3000, 65));
        jToolBarSuperior.setMinimumSize(new java.awt.Dimension(907, 65));
        jToolBarSuperior.setName(""); // NOI18N
        jToolBarSuperior.setPreferredSize(new java.awt.Dimension(907, 65));

        // Each toolbar icon is loaded from the classpath under /br/com/daltevel/picture. If an
        // image is not packaged there, getResource returns null and building the ImageIcon fails
        // while the frame is being constructed.
        jBCadastroProfissional.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_doctor.png"))); // NOI18N
        jBCadastroProfissional.setToolTipText("Cadastro de Profissional");
        jBCadastroProfissional.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        jBCadastroProfissional.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Like the other toolbar buttons, it is not focusable, so clicking it never takes keyboard
        // focus from the component that had it.
        jBCadastroProfissional.setFocusable(false);
        jBCadastroProfissional.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBCadastroProfissional.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jBCadastroProfissional.setMaximumSize(new java.awt.Dimension(50, 50));
        jBCadastroProfissional.setName("CAD_CLIENTE"); // NOI18N
        jBCadastroProfissional.setPreferredSize(new java.awt.Dimension(50, 50));
        jBCadastroProfissional.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBCadastroProfissional.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBCadastroProfissionalActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(jBCadastroProfissional);

        JBCadastroPaciente.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/cadastroPaciente.png"))); // NOI18N
        JBCadastroPaciente.setToolTipText("Cadastro de Paciente");
        JBCadastroPaciente.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBCadastroPaciente.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBCadastroPaciente.setFocusable(false);
        JBCadastroPaciente.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBCadastroPaciente.setMaximumSize(new java.awt.Dimension(50, 50));
        JBCadastroPaciente.setName(""); // NOI18N
        JBCadastroPaciente.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBCadastroPaciente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBCadastroPacienteActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBCadastroPaciente);

        jSeparator9.setToolTipText("");
        jToolBarSuperior.add(jSeparator9);

        JBcadastroFormula.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_formula.png"))); // NOI18N
        JBcadastroFormula.setToolTipText("Cadastro de Fórmula");
        JBcadastroFormula.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBcadastroFormula.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBcadastroFormula.setFocusable(false);
        JBcadastroFormula.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBcadastroFormula.setMaximumSize(new java.awt.Dimension(50, 50));
        JBcadastroFormula.setName(""); // NOI18N
        JBcadastroFormula.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBcadastroFormula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBcadastroFormulaActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBcadastroFormula);
        jToolBarSuperior.add(jSeparator12);

        JBEmissaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_receita.png"))); // NOI18N
        JBEmissaoReceita.setToolTipText("Emissão de Receita");
        JBEmissaoReceita.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBEmissaoReceita.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBEmissaoReceita.setFocusable(false);
        JBEmissaoReceita.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBEmissaoReceita.setMaximumSize(new java.awt.Dimension(50, 50));
        JBEmissaoReceita.setName(""); // NOI18N
        JBEmissaoReceita.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBEmissaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBEmissaoReceitaActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBEmissaoReceita);
        jToolBarSuperior.add(jSeparator15);

        JBbackup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_Backup.png"))); // NOI18N
        JBbackup.setToolTipText("Realizar backup da base de dados");
        JBbackup.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBbackup.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBbackup.setFocusable(false);
        JBbackup.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBbackup.setMaximumSize(new java.awt.Dimension(50, 50));
        JBbackup.setName(""); // NOI18N
        JBbackup.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBbackup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBbackupActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBbackup);

        JBrestore.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/restore.png"))); // NOI18N
        JBrestore.setToolTipText("Restaurar backup da base de dados");
        JBrestore.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBrestore.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBrestore.setFocusable(false);
        JBrestore.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBrestore.setMaximumSize(new java.awt.Dimension(50, 50));
        JBrestore.setName(""); // NOI18N
        JBrestore.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBrestore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBrestoreActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBrestore);
        jToolBarSuperior.add(jSeparator16);

        JBExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_import_export.png"))); // NOI18N
        JBExport.setToolTipText("Exportar/Importar Dados Fórmula");
        JBExport.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        JBExport.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBExport.setFocusable(false);
        JBExport.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JBExport.setMaximumSize(new java.awt.Dimension(50, 50));
        JBExport.setName(""); // NOI18N
        JBExport.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JBExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBExportActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(JBExport);
        jToolBarSuperior.add(jSeparator13);

        jBSair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/daltevel/picture/Close.png"))); // NOI18N
        jBSair.setToolTipText("Sair do Sistema");
        jBSair.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        jBSair.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jBSair.setFocusable(false);
        jBSair.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBSair.setMaximumSize(new java.awt.Dimension(50, 50));
        // Clicking Sair does not first run the input verification of the focused component, so a
        // field that fails validation cannot block the exit prompt.
        jBSair.setVerifyInputWhenFocusTarget(false);
        jBSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBSairActionPerformed(evt);
            }
        });
        jToolBarSuperior.add(jBSair);
        jToolBarSuperior.add(jSeparator1);

        // On the default layer, which is the same layer that internal frames get when added to the
        // desktop with add(), so those frames can be drawn over the toolbar.
        DesktopPrincipal.setLayer(jToolBarSuperior, javax.swing.JLayeredPane.DEFAULT_LAYER);

        // This layout pins the toolbar to the top and leaves the rest of the desktop empty.
        // setPosicaoToolBar builds a new layout right after initComponents, so changes made only
        // here do not survive.
        javax.swing.GroupLayout DesktopPrincipalLayout = new javax.swing.GroupLayout(DesktopPrincipal);
        DesktopPrincipal.setLayout(DesktopPrincipalLayout);
        DesktopPrincipalLayout.setHorizontalGroup(
            DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(DesktopPrincipalLayout.createSequentialGroup()
                .addComponent(jToolBarSuperior, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        DesktopPrincipalLayout.setVerticalGroup(
            DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jToolBarSuperior, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jMCad.setText("Cadastros");
        jMCad.setName("jMCad"); // NOI18N

        jMICadPaciente.setText("Paciente");
        jMICadPaciente.setName("CAD_PESSOA"); // NOI18N
        jMICadPaciente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMICadPacienteActionPerformed(evt);
            }
        });
        jMCad.add(jMICadPaciente);
        jMCad.add(jSeparator8);

        jMITipoProfissional.setText("Tipo Profissional");
        jMITipoProfissional.setName("CAD_EMPRESA"); // NOI18N
        jMITipoProfissional.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITipoProfissionalActionPerformed(evt);
            }
        });
        jMCad.add(jMITipoProfissional);

        jMIProfissional.setText("Profissional da Saúde");
        jMIProfissional.setName("CAD_EMPRESA"); // NOI18N
        jMIProfissional.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProfissionalActionPerformed(evt);
            }
        });
        jMCad.add(jMIProfissional);
        jMCad.add(jSeparator3);

        jMiUnidadePadrao.setText("Unidade Padrão de Medida");
        jMiUnidadePadrao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMiUnidadePadraoActionPerformed(evt);
            }
        });
        jMCad.add(jMiUnidadePadrao);

        jMiEnfermidade.setText("Enfermidade");
        jMiEnfermidade.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMiEnfermidadeActionPerformed(evt);
            }
        });
        jMCad.add(jMiEnfermidade);

        jMiPrincAtivo.setText("Princípio Ativo");
        jMiPrincAtivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMiPrincAtivoActionPerformed(evt);
            }
        });
        jMCad.add(jMiPrincAtivo);

        jMiFormula.setText("Fórmula");
        jMiFormula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMiFormulaActionPerformed(evt);
            }
        });
        jMCad.add(jMiFormula);
        jMCad.add(jSeparator4);

        jMICadPais.setText("País");
        jMICadPais.setName("CAD_PAIS"); // NOI18N
        jMICadPais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMICadPaisActionPerformed(evt);
            }
        });
        jMCad.add(jMICadPais);

        jMICadUf.setText("Unidade Federativa");
        jMICadUf.setName("CAD_UF"); // NOI18N
        jMICadUf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMICadUfActionPerformed(evt);
            }
        });
        jMCad.add(jMICadUf);

        jMICadMunicipio.setText("Município");
        jMICadMunicipio.setName("CAD_MUNICIPIO"); // NOI18N
        jMICadMunicipio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMICadMunicipioActionPerformed(evt);
            }
        });
        jMCad.add(jMICadMunicipio);
        jMCad.add(jSeparator6);

        jMICadEmpresa.setText("Empresa");
        jMICadEmpresa.setName("CAD_EMPRESA"); // NOI18N
        jMICadEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMICadEmpresaActionPerformed(evt);
            }
        });
        jMCad.add(jMICadEmpresa);

        jMenuPrincipal.add(jMCad);

        jMReceita.setText("Receita");
        jMReceita.setName(""); // NOI18N

        jMIemissaoReceita.setText("Emissão de Receita");
        jMIemissaoReceita.setToolTipText("");
        jMIemissaoReceita.setName(""); // NOI18N
        jMIemissaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIemissaoReceitaActionPerformed(evt);
            }
        });
        jMReceita.add(jMIemissaoReceita);

        jMenuPrincipal.add(jMReceita);

        jMUtilitarios.setText("Utilitários");

        jMIExportar.setText("Exportar/Importar Fórmulas");
        jMIExportar.setName("BACKUP"); // NOI18N
        jMIExportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIExportarActionPerformed(evt);
            }
        });
        jMUtilitarios.add(jMIExportar);
        jMUtilitarios.add(jSeparator14);

        jMIBackup.setText("Backup da Base de Dados");
        jMIBackup.setName("BACKUP"); // NOI18N
        jMIBackup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIBackupActionPerformed(evt);
            }
        });
        jMUtilitarios.add(jMIBackup);

        jMIrestauracao.setText("Restauração da Base de Dados");
        jMIrestauracao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIrestauracaoActionPerformed(evt);
            }
        });
        jMUtilitarios.add(jMIrestauracao);

        jMenuPrincipal.add(jMUtilitarios);

        jMsistema.setText("Sistema");

        // Hidden by the constructor when isWindowsOS is false, so appearance changes are reachable
        // only on Windows.
        jMIaparencia.setText("Aparência");
        jMIaparencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIaparenciaActionPerformed(evt);
            }
        });
        jMsistema.add(jMIaparencia);

        jMIconfigSistema.setText("Configurações - Usuário");
        jMIconfigSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIconfigSistemaActionPerformed(evt);
            }
        });
        jMsistema.add(jMIconfigSistema);
        jMsistema.add(jSeparator2);

        jMIsobre.setText("Sobre");
        jMIsobre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIsobreActionPerformed(evt);
            }
        });
        jMsistema.add(jMIsobre);
        jMsistema.add(jSeparator7);

        jMIsair.setText("Sair");
        jMIsair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIsairActionPerformed(evt);
            }
        });
        jMsistema.add(jMIsair);

        jMenuPrincipal.add(jMsistema);

        // jMenuPrincipal is the menu bar actually installed on the frame, with the Cadastros,
        // Receita, Utilitários and Sistema menus.
        setJMenuBar(jMenuPrincipal);

        // The content pane stacks the desktop pane, which takes all spare height, over the bottom
        // bar, which is fixed at 25 pixels high. Both span the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jToolBarInferior, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(DesktopPrincipal)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(DesktopPrincipal)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToolBarInferior, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Centers the 920x560 window. The constructor centers it again and then maximizes it, so
        // this position matters only once the user restores the window.
        setSize(new java.awt.Dimension(920, 560));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the Município screen inside the desktop pane. On the first call municipioFrame is
     * null, so isShowing() throws NullPointerException and the catch block creates, adds, shows
     * and places a new frame with setPosicao(). If an earlier frame was closed or hidden, a new
     * one replaces it the same way. If it is still showing, the same frame gets setVisible(true)
     * and setPosicao2() instead. Every internal-frame handler below follows this pattern.
     */
    private void jMICadMunicipioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMICadMunicipioActionPerformed
        try {
            if (municipioFrame.isShowing() == false) {
                municipioFrame = new MunicipioFrame();
                DesktopPrincipal.add(municipioFrame);
                municipioFrame.setVisible(true);
                municipioFrame.setPosicao();
            } else {
                municipioFrame.setVisible(true);
                municipioFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            municipioFrame = new MunicipioFrame();
            DesktopPrincipal.add(municipioFrame);
            municipioFrame.setVisible(true);
            municipioFrame.setPosicao();
        }
    }//GEN-LAST:event_jMICadMunicipioActionPerformed

    /**
     * Empresa opens as an EmpresaDialog owned by this frame, not as an internal frame, so it is
     * not added to the desktop pane and no positioning method is called. Both null and not showing
     * lead to a new dialog, and a showing one just gets setVisible(true) again. The backup,
     * restore, appearance and configuration handlers have the same shape.
     */
    private void jMICadEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMICadEmpresaActionPerformed
        try {
            if (empresaFrame.isShowing()) {
                empresaFrame.setVisible(true);
            } else {
                empresaFrame = new EmpresaDialog(this, true, false);
                empresaFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            empresaFrame = new EmpresaDialog(this, true, false);
            empresaFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMICadEmpresaActionPerformed

    /**
     * The UF screen follows the Município handling: a null or hidden ufFrame is rebuilt and placed
     * with setPosicao(), while a showing one is re-shown and placed with setPosicao2().
     */
    private void jMICadUfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMICadUfActionPerformed
        try {
            if (ufFrame.isShowing() == false) {
                ufFrame = new UfFrame();
                DesktopPrincipal.add(ufFrame);
                ufFrame.setVisible(true);
                ufFrame.setPosicao();
            } else {
                ufFrame.setVisible(true);
                ufFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            ufFrame = new UfFrame();
            DesktopPrincipal.add(ufFrame);
            ufFrame.setVisible(true);
            ufFrame.setPosicao();
        }
    }//GEN-LAST:event_jMICadUfActionPerformed

    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown

    }//GEN-LAST:event_formComponentShown

    /**
     * The Sair toolbar button takes the same route as ESC, the close box and the Sair menu item.
     */
    private void jBSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBSairActionPerformed
        confirmWindowClose();
    }//GEN-LAST:event_jBSairActionPerformed

    /**
     * Shares profissionalFrame with the Profissional da Saúde menu item. Whichever of the two
     * opens the screen first, the other one brings that same frame forward while it is showing,
     * instead of creating a second one.
     */
    private void jBCadastroProfissionalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBCadastroProfissionalActionPerformed
        try {
            if (profissionalFrame.isShowing() == false) {
                profissionalFrame = new ProfissionalFrame(false);
                DesktopPrincipal.add(profissionalFrame);
                profissionalFrame.setVisible(true);
                profissionalFrame.setPosicao();
            } else {
                profissionalFrame.setVisible(true);
                profissionalFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            profissionalFrame = new ProfissionalFrame(false);
            DesktopPrincipal.add(profissionalFrame);
            profissionalFrame.setVisible(true);
            profissionalFrame.setPosicao();
        }
    }//GEN-LAST:event_jBCadastroProfissionalActionPerformed

    /**
     * Reached because the default close operation does nothing. The window stays open unless
     * confirmWindowClose ends the program.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        confirmWindowClose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Shares pacienteFrame with the Paciente menu item, so the toolbar button and the menu never
     * create two patient screens at once. Both pass false to PacienteFrame.
     */
    private void JBCadastroPacienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBCadastroPacienteActionPerformed
        try {
            if (pacienteFrame.isShowing() == false) {
                pacienteFrame = new PacienteFrame(false);
                DesktopPrincipal.add(pacienteFrame);
                pacienteFrame.setVisible(true);
                pacienteFrame.setPosicao();
            } else {
                pacienteFrame.setVisible(true);
                pacienteFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            pacienteFrame = new PacienteFrame(false);
            DesktopPrincipal.add(pacienteFrame);
            pacienteFrame.setVisible(true);
            pacienteFrame.setPosicao();
        }
    }//GEN-LAST:event_JBCadastroPacienteActionPerformed

    /**
     * Shares receitaFrame with the Emissão de Receita toolbar button. The menu item's text is not
     * fixed; atualizarNomeDoctoMenu rewrites it from the session.
     */
    private void jMIemissaoReceitaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIemissaoReceitaActionPerformed
        try {
            if (receitaFrame.isShowing() == false) {
                receitaFrame = new ReceitaFrame();
                DesktopPrincipal.add(receitaFrame);
                receitaFrame.setVisible(true);
                receitaFrame.setPosicao();
            } else {
                receitaFrame.setVisible(true);
                receitaFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            receitaFrame = new ReceitaFrame();
            DesktopPrincipal.add(receitaFrame);
            receitaFrame.setVisible(true);
            receitaFrame.setPosicao();
        }
    }//GEN-LAST:event_jMIemissaoReceitaActionPerformed

    /**
     * Shares backupFrame with the backup toolbar button. While the dialog is showing,
     * validaTelasAbertas counts it as an open window, so the program cannot be exited until it is
     * closed.
     */
    private void jMIBackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIBackupActionPerformed
        try {
            if (backupFrame.isShowing()) {
                backupFrame.setVisible(true);
            } else {
                backupFrame = new BackupDialog(this, true);
                backupFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            backupFrame = new BackupDialog(this, true);
            backupFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMIBackupActionPerformed

    /**
     * Same null, hidden and showing handling for the País screen held in paisFrame. A hidden or
     * closed frame is replaced by a new instance that setPosicao() places.
     */
    private void jMICadPaisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMICadPaisActionPerformed

        try {
            if (paisFrame.isShowing() == false) {
                paisFrame = new PaisFrame();
                DesktopPrincipal.add(paisFrame);
                paisFrame.setVisible(true);
                paisFrame.setPosicao();
            } else {
                paisFrame.setVisible(true);
                paisFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            paisFrame = new PaisFrame();
            DesktopPrincipal.add(paisFrame);
            paisFrame.setVisible(true);
            paisFrame.setPosicao();
        }
    }//GEN-LAST:event_jMICadPaisActionPerformed

    /**
     * Same logic as the patient toolbar button and on the same static field. Opening from either
     * place reuses the frame while it is showing.
     */
    private void jMICadPacienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMICadPacienteActionPerformed
        try {
            if (pacienteFrame.isShowing() == false) {
                pacienteFrame = new PacienteFrame(false);
                DesktopPrincipal.add(pacienteFrame);
                pacienteFrame.setVisible(true);
                pacienteFrame.setPosicao();
            } else {
                pacienteFrame.setVisible(true);
                pacienteFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            pacienteFrame = new PacienteFrame(false);
            DesktopPrincipal.add(pacienteFrame);
            pacienteFrame.setVisible(true);
            pacienteFrame.setPosicao();
        }
    }//GEN-LAST:event_jMICadPacienteActionPerformed

    /**
     * The Sobre window gets no owner and is not added to the desktop pane. Otherwise it follows
     * the dialog pattern: rebuilt when null or not showing, and re-shown when showing.
     */
    private void jMIsobreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIsobreActionPerformed
        try {
            if (sobreFrame.isShowing()) {
                sobreFrame.setVisible(true);
            } else {
                sobreFrame = new SobreFrame();
                sobreFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            sobreFrame = new SobreFrame();
            sobreFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMIsobreActionPerformed

    /**
     * The Tipo Profissional screen uses its own static field, independent of profissionalFrame, so
     * both screens can be open in the desktop at the same time.
     */
    private void jMITipoProfissionalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMITipoProfissionalActionPerformed
        try {
            if (tipoProfissionalFrame.isShowing() == false) {
                tipoProfissionalFrame = new TipoProfissionalFrame();
                DesktopPrincipal.add(tipoProfissionalFrame);
                tipoProfissionalFrame.setVisible(true);
                tipoProfissionalFrame.setPosicao();
            } else {
                tipoProfissionalFrame.setVisible(true);
                tipoProfissionalFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            tipoProfissionalFrame = new TipoProfissionalFrame();
            DesktopPrincipal.add(tipoProfissionalFrame);
            tipoProfissionalFrame.setVisible(true);
            tipoProfissionalFrame.setPosicao();
        }
    }//GEN-LAST:event_jMITipoProfissionalActionPerformed

    /**
     * Builds ProfissionalFrame with false, the same argument the toolbar button passes, so the
     * screen behaves the same whichever control opens it.
     */
    private void jMIProfissionalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIProfissionalActionPerformed
        try {
            if (profissionalFrame.isShowing() == false) {
                profissionalFrame = new ProfissionalFrame(false);
                DesktopPrincipal.add(profissionalFrame);
                profissionalFrame.setVisible(true);
                profissionalFrame.setPosicao();
            } else {
                profissionalFrame.setVisible(true);
                profissionalFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            profissionalFrame = new ProfissionalFrame(false);
            DesktopPrincipal.add(profissionalFrame);
            profissionalFrame.setVisible(true);
            profissionalFrame.setPosicao();
        }
    }//GEN-LAST:event_jMIProfissionalActionPerformed

    /**
     * Enfermidade screen. A new frame is placed with setPosicao(), while a frame already showing
     * is only re-shown and placed with setPosicao2().
     */
    private void jMiEnfermidadeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMiEnfermidadeActionPerformed
        try {
            if (enfermidadeFrame.isShowing() == false) {
                enfermidadeFrame = new EnfermidadeFrame();
                DesktopPrincipal.add(enfermidadeFrame);
                enfermidadeFrame.setVisible(true);
                enfermidadeFrame.setPosicao();
            } else {
                enfermidadeFrame.setVisible(true);
                enfermidadeFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            enfermidadeFrame = new EnfermidadeFrame();
            DesktopPrincipal.add(enfermidadeFrame);
            enfermidadeFrame.setVisible(true);
            enfermidadeFrame.setPosicao();
        }
    }//GEN-LAST:event_jMiEnfermidadeActionPerformed

    /**
     * Princípio Ativo screen, using the same three cases: null, hidden and showing.
     */
    private void jMiPrincAtivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMiPrincAtivoActionPerformed
        try {
            if (principioAtivoFrame.isShowing() == false) {
                principioAtivoFrame = new PrincipioAtivoFrame();
                DesktopPrincipal.add(principioAtivoFrame);
                principioAtivoFrame.setVisible(true);
                principioAtivoFrame.setPosicao();
            } else {
                principioAtivoFrame.setVisible(true);
                principioAtivoFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            principioAtivoFrame = new PrincipioAtivoFrame();
            DesktopPrincipal.add(principioAtivoFrame);
            principioAtivoFrame.setVisible(true);
            principioAtivoFrame.setPosicao();
        }
    }//GEN-LAST:event_jMiPrincAtivoActionPerformed

    /**
     * Unidade Padrão de Medida screen. The field keeps the last instance even after it is closed,
     * and the isShowing() test is what decides to replace it.
     */
    private void jMiUnidadePadraoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMiUnidadePadraoActionPerformed
        try {
            if (unidadePadraoFrame.isShowing() == false) {
                unidadePadraoFrame = new UnidadePadraoFrame();
                DesktopPrincipal.add(unidadePadraoFrame);
                unidadePadraoFrame.setVisible(true);
                unidadePadraoFrame.setPosicao();
            } else {
                unidadePadraoFrame.setVisible(true);
                unidadePadraoFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            unidadePadraoFrame = new UnidadePadraoFrame();
            DesktopPrincipal.add(unidadePadraoFrame);
            unidadePadraoFrame.setVisible(true);
            unidadePadraoFrame.setPosicao();
        }
    }//GEN-LAST:event_jMiUnidadePadraoActionPerformed

    /**
     * Shares formulaFrame with the Fórmula toolbar button. The menu and the toolbar therefore
     * always operate on one Fórmula screen.
     */
    private void jMiFormulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMiFormulaActionPerformed
        try {
            if (formulaFrame.isShowing() == false) {
                formulaFrame = new FormulaFrame();
                DesktopPrincipal.add(formulaFrame);
                formulaFrame.setVisible(true);
                formulaFrame.setPosicao();
            } else {
                formulaFrame.setVisible(true);
                formulaFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            formulaFrame = new FormulaFrame();
            DesktopPrincipal.add(formulaFrame);
            formulaFrame.setVisible(true);
            formulaFrame.setPosicao();
        }
    }//GEN-LAST:event_jMiFormulaActionPerformed

    /**
     * Toolbar counterpart of the Emissão de Receita menu item, working on the same receitaFrame
     * field.
     */
    private void JBEmissaoReceitaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBEmissaoReceitaActionPerformed
        try {
            if (receitaFrame.isShowing() == false) {
                receitaFrame = new ReceitaFrame();
                DesktopPrincipal.add(receitaFrame);
                receitaFrame.setVisible(true);
                receitaFrame.setPosicao();
            } else {
                receitaFrame.setVisible(true);
                receitaFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            receitaFrame = new ReceitaFrame();
            DesktopPrincipal.add(receitaFrame);
            receitaFrame.setVisible(true);
            receitaFrame.setPosicao();
        }
    }//GEN-LAST:event_JBEmissaoReceitaActionPerformed

    /**
     * Toolbar counterpart of the Fórmula menu item, working on the same formulaFrame field.
     */
    private void JBcadastroFormulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBcadastroFormulaActionPerformed
        try {
            if (formulaFrame.isShowing() == false) {
                formulaFrame = new FormulaFrame();
                DesktopPrincipal.add(formulaFrame);
                formulaFrame.setVisible(true);
                formulaFrame.setPosicao();
            } else {
                formulaFrame.setVisible(true);
                formulaFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            formulaFrame = new FormulaFrame();
            DesktopPrincipal.add(formulaFrame);
            formulaFrame.setVisible(true);
            formulaFrame.setPosicao();
        }
    }//GEN-LAST:event_JBcadastroFormulaActionPerformed

    /**
     * Toolbar counterpart of the Backup da Base de Dados menu item. The new BackupDialog is owned
     * by this frame.
     */
    private void JBbackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBbackupActionPerformed
        try {
            if (backupFrame.isShowing()) {
                backupFrame.setVisible(true);
            } else {
                backupFrame = new BackupDialog(this, true);
                backupFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            backupFrame = new BackupDialog(this, true);
            backupFrame.setVisible(true);
        }
    }//GEN-LAST:event_JBbackupActionPerformed

    /**
     * Shares restoreFrame with the Restauração menu item. Both build the dialog as
     * RestoreDialog(this, true, false).
     */
    private void JBrestoreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBrestoreActionPerformed
        try {
            if (restoreFrame.isShowing()) {
                restoreFrame.setVisible(true);
            } else {
                restoreFrame = new RestoreDialog(this, true, false);
                restoreFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            restoreFrame = new RestoreDialog(this, true, false);
            restoreFrame.setVisible(true);
        }
    }//GEN-LAST:event_JBrestoreActionPerformed

    /**
     * Shares exportarimportarFrame with the export/import toolbar button. This is an internal
     * frame, so it is added to the desktop pane and placed like the cadastro screens.
     */
    private void jMIExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIExportarActionPerformed
        try {
            if (exportarimportarFrame.isShowing() == false) {
                exportarimportarFrame = new ExportarImportarFrame();
                DesktopPrincipal.add(exportarimportarFrame);
                exportarimportarFrame.setVisible(true);
                exportarimportarFrame.setPosicao();
            } else {
                exportarimportarFrame.setVisible(true);
                exportarimportarFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            exportarimportarFrame = new ExportarImportarFrame();
            DesktopPrincipal.add(exportarimportarFrame);
            exportarimportarFrame.setVisible(true);
            exportarimportarFrame.setPosicao();
        }
    }//GEN-LAST:event_jMIExportarActionPerformed

    /**
     * Toolbar counterpart of the Exportar/Importar Fórmulas menu item, working on the same field.
     */
    private void JBExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBExportActionPerformed
        try {
            if (exportarimportarFrame.isShowing() == false) {
                exportarimportarFrame = new ExportarImportarFrame();
                DesktopPrincipal.add(exportarimportarFrame);
                exportarimportarFrame.setVisible(true);
                exportarimportarFrame.setPosicao();
            } else {
                exportarimportarFrame.setVisible(true);
                exportarimportarFrame.setPosicao2();
            }

        } catch (NullPointerException npe) {
            exportarimportarFrame = new ExportarImportarFrame();
            DesktopPrincipal.add(exportarimportarFrame);
            exportarimportarFrame.setVisible(true);
            exportarimportarFrame.setPosicao();
        }
    }//GEN-LAST:event_JBExportActionPerformed

    /**
     * Menu counterpart of the restore toolbar button. While the dialog is showing, it also blocks
     * exit and logout through validaTelasAbertas.
     */
    private void jMIrestauracaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIrestauracaoActionPerformed
        try {
            if (restoreFrame.isShowing()) {
                restoreFrame.setVisible(true);
            } else {
                restoreFrame = new RestoreDialog(this, true, false);
                restoreFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            restoreFrame = new RestoreDialog(this, true, false);
            restoreFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMIrestauracaoActionPerformed

    /**
     * The appearance dialog is reachable only on Windows, because the constructor hides this item
     * elsewhere. main reads the chosen setting through ConfigProperties on the next start.
     */
    private void jMIaparenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIaparenciaActionPerformed
        try {
            if (lafFrame.isShowing()) {
                lafFrame.setVisible(true);
            } else {
                lafFrame = new AlterarLookAndFeelFrame(this, true);
                lafFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            lafFrame = new AlterarLookAndFeelFrame(this, true);
            lafFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMIaparenciaActionPerformed

    /**
     * The user-parameter dialog is owned by this frame. When focus comes back to the frame
     * afterwards, the focus handlers re-read the document name from the session and relabel the
     * Receita menu.
     */
    private void jMIconfigSistemaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIconfigSistemaActionPerformed
        try {
            if (configFrame.isShowing()) {
                configFrame.setVisible(true);
            } else {
                configFrame = new ParametroUsuarioFrame(this, true);
                configFrame.setVisible(true);
            }
        } catch (NullPointerException npe) {
            configFrame = new ParametroUsuarioFrame(this, true);
            configFrame.setVisible(true);
        }
    }//GEN-LAST:event_jMIconfigSistemaActionPerformed

    /**
     * Sair in the Sistema menu takes the same exit route as the other three.
     */
    private void jMIsairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMIsairActionPerformed
        confirmWindowClose();
    }//GEN-LAST:event_jMIsairActionPerformed

    /**
     * Fires when the frame itself gains keyboard focus. The window-focus handler below does the
     * same work, so both may run for one activation. The relabel only sets two texts, so running
     * it twice gives the same result.
     */
    private void formFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        atualizarNomeDoctoMenu();
    }//GEN-LAST:event_formFocusGained

    /**
     * Fires each time the window is activated, for example when a dialog owned by this frame
     * closes.
     */
    private void formWindowGainedFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowGainedFocus
        atualizarNomeDoctoMenu();
    }//GEN-LAST:event_formWindowGainedFocus

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // <editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        System.out.println(System.getProperty("os.name"));

        // Holds the stored look-and-feel index. It is consulted only on Windows.
        ConfigProperties config = new ConfigProperties();

        try {
            // Outside Windows, any stored setting is ignored and MetalCustom is always applied.
            if (!isWindowsOS) {
                javax.swing.UIManager.setLookAndFeel(new MetalCustom());
                
            }else{
                // On first use nothing is stored yet, so the system index is written first. A
                // write failure is reported in a dialog, but the code still goes on to read the
                // setting.
                if (config.isLookAndFeelUndefined()) {
                    if (isWindowsOS) {
                        try {
                            config.storeLookAndFeel(LookAndFeelSistema.SISTEMA.getIndice());
                        } catch (IOException e) {
                            JOptionPane.showMessageDialog(null, "Erro na gravação das configurações!\n" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        try {
                            config.storeLookAndFeel(LookAndFeelSistema.METAL.getIndice());
                        } catch (IOException e) {
                            JOptionPane.showMessageDialog(null, "Erro na gravação das configurações!\n" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
                // The stored index picks the theme. An index equal to neither METAL nor SISTEMA
                // leaves Swing's default look and feel in place.
                int cd_laf = config.readLookAndFeel();

                if (cd_laf == LookAndFeelSistema.METAL.getIndice()) {
                    UIManager.setLookAndFeel(new MetalCustom());
                } else if (cd_laf == LookAndFeelSistema.SISTEMA.getIndice()) {
                    // WindowsCustom installs itself through aplicarWindowsLookAndFeel instead of
                    // being passed to UIManager here.
                    WindowsCustom LaFWindows = new WindowsCustom();
                    LaFWindows.aplicarWindowsLookAndFeel();
                }
            }
        } catch (javax.swing.UnsupportedLookAndFeelException | ClassNotFoundException | InstantiationException
                | IllegalAccessException ex) {
            // A failed look-and-feel change is only logged, and startup continues with whatever
            // look and feel is current.
            Logger.getLogger(MenuFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new MenuFrame().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JDesktopPane DesktopPrincipal;
    private javax.swing.JButton JBCadastroPaciente;
    private javax.swing.JButton JBEmissaoReceita;
    private javax.swing.JButton JBExport;
    private javax.swing.JButton JBbackup;
    private javax.swing.JButton JBcadastroFormula;
    private javax.swing.JButton JBrestore;
    private javax.swing.JButton jBCadastroProfissional;
    private javax.swing.JButton jBSair;
    /**
     * Shows the formatted CPF/CNPJ, " - " and the company name, as written by
     * criarBarraFerramentas.
     */
    private javax.swing.JLabel jLBEmpresa;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenu jMCad;
    private javax.swing.JMenuItem jMIBackup;
    private javax.swing.JMenuItem jMICadEmpresa;
    private javax.swing.JMenuItem jMICadMunicipio;
    private javax.swing.JMenuItem jMICadPaciente;
    private javax.swing.JMenuItem jMICadPais;
    private javax.swing.JMenuItem jMICadUf;
    private javax.swing.JMenuItem jMIExportar;
    private javax.swing.JMenuItem jMIProfissional;
    private javax.swing.JMenuItem jMITipoProfissional;
    private javax.swing.JMenuItem jMIaparencia;
    private javax.swing.JMenuItem jMIconfigSistema;
    /**
     * Its text, like that of jMReceita, is replaced on each focus gain with the document name from
     * the user parameters.
     */
    private javax.swing.JMenuItem jMIemissaoReceita;
    private javax.swing.JMenuItem jMIrestauracao;
    private javax.swing.JMenuItem jMIsair;
    private javax.swing.JMenuItem jMIsobre;
    private javax.swing.JMenu jMReceita;
    private javax.swing.JMenu jMUtilitarios;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JMenuItem jMenuItem7;
    private javax.swing.JMenuItem jMenuItem8;
    private javax.swing.JMenuBar jMenuPrincipal;
    private javax.swing.JMenuItem jMiEnfermidade;
    private javax.swing.JMenuItem jMiFormula;
    private javax.swing.JMenuItem jMiPrincAtivo;
    private javax.swing.JMenuItem jMiUnidadePadrao;
    private javax.swing.JMenu jMsistema;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItem1;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator12;
    private javax.swing.JToolBar.Separator jSeparator13;
    private javax.swing.JPopupMenu.Separator jSeparator14;
    private javax.swing.JToolBar.Separator jSeparator15;
    private javax.swing.JToolBar.Separator jSeparator16;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JPopupMenu.Separator jSeparator6;
    private javax.swing.JPopupMenu.Separator jSeparator7;
    private javax.swing.JPopupMenu.Separator jSeparator8;
    private javax.swing.JToolBar.Separator jSeparator9;
    /**
     * The bottom bar holding the "Empresa:" caption and jLBEmpresa. Its visibility is switched by
     * the constructor, criarBarraFerramentas and logout.
     */
    private javax.swing.JToolBar jToolBarInferior;
    /**
     * The toolbar whose orientation and dimensions setPosicaoToolBar picks from the screen height.
     */
    private javax.swing.JToolBar jToolBarSuperior;
    // End of variables declaration//GEN-END:variables
  

    private void confirmWindowClose() {
        // Shared by ESC, the close box, the Sair button and the Sair menu item. Exit is refused
        // while validaTelasAbertas finds any other visible window or internal frame. That call
        // also brings the first one found to the front, so the user sees what to close.
        if (validaTelasAbertas()) {
            JOptionPane.showMessageDialog(this, "Existem telas abertas no sistema! feche todas as telas para sair do sistema!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // Any answer other than Yes, including dismissing the prompt, leaves the program running
        // with nothing changed.
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair do Sistema?", "Sair", JOptionPane.YES_NO_OPTION);
        if (opcao == JOptionPane.YES_OPTION) {
            // realiza backup automatico da base de dados
            backupAutomatico();
            // backupAutomatico catches its own IOException, so the program still exits with status
            // 0 after showing a backup error.
            System.exit(0);
        }
    }

    /**
     * Runs the automatic backup as a direct call, and confirmWindowClose only reaches System.exit
     * after this method returns. Only IOException is caught and reported here.
     */
    private void backupAutomatico() {
        try {
            new H2Backup().realizaBackupAuto();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, "Erro ao executar Backup Automático.\n" + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * WHEN_IN_FOCUSED_WINDOW makes ESC trigger this action from any component in the frame,
     * internal frames included, unless a component nearer the focus has its own ESC binding that
     * consumes the key first.
     */
    private void escCloseWindow() { //Para Fechar janela com a Tecla "ESC"
        JRootPane rootpane = this.getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE",
                new AbstractAction("ESCAPE") {
                    public void actionPerformed(ActionEvent e) {
                        confirmWindowClose();
                    }
                });
    }

    /**
     * Shows the bottom bar before filling it, so the bar appears even when the company is missing.
     */
    private void criarBarraFerramentas(Empresa empresa) {
        jToolBarInferior.setVisible(true);
        try{
            // With a company named "Clínica Exemplo" whose formatted document is
            // "00.000.000/0000-00", the label reads "00.000.000/0000-00 - Clínica Exemplo". A null
            // company throws here, and the empty catch leaves the label's previous text in place.
            jLBEmpresa.setText(empresa.getCpfCnpjFormatado()+" - "+empresa.getNm_empresa());
        }catch(NullPointerException e){
        }
    }

    /**
     * Runs at startup and again from logout. It shows the splash window, then loads the company
     * record and shows it in the bottom bar.
     */
    private void autenticacao() {
        // The splash is made visible before the company lookup, so it appears first on both the
        // startup and logout paths.
        mf2Splash splashFrame = new mf2Splash(this, true);
        splashFrame.setVisible(true);
        try {
            // A fresh controller replaces the one in the field on every call.
            empresaControl = new EmpresaControl();
            Empresa empresa = empresaControl.findOne();
            criarBarraFerramentas(empresa);
        } catch (SQLException | ClassNotFoundException | IOException ex) {
            JOptionPane.showMessageDialog(null, "Erro na autenticação do sistema.\nErro:"+ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            // Ends the program with status -1 without the confirmation prompt or the automatic
            // backup.
            System.exit(-1);
        }
    }

    /**
     * Returns true when any window other than this frame, or any internal frame in the desktop, is
     * visible. Top-level windows are checked first. For example, with the backup dialog showing,
     * it is brought to the front and true is returned without looking at internal frames. With
     * nothing open, both loops run to the end and the result is false.
     */
    private boolean validaTelasAbertas() {
        boolean in_telaAberta = false;
        for (Window window : Window.getWindows()) {
            // Window.getWindows() also lists windows that have been created but hidden.
            // isShowing() filters those out, and the instanceof test skips this frame.
            if (!(window instanceof MenuFrame) && window.isShowing()) {
                window.toFront();
                in_telaAberta = true;
                break;
            }

        }
        if (!in_telaAberta) {
            // Internal frames hidden with setVisible(false) do not count as open. The first
            // visible one is moved to the front of the desktop.
            for (JInternalFrame frame : DesktopPrincipal.getAllFrames()) {
                if (frame.isVisible()) {
                    frame.moveToFront();
                    in_telaAberta = true;
                    break;
                }
            }
        }
        return in_telaAberta;
    }

    /**
     * Public, so it can be called from other windows. It refuses while any screen is open.
     * Otherwise it hides the bottom bar and re-runs autenticacao, which shows the splash again and
     * rewrites the company label.
     */
    public void logout() {
        if (validaTelasAbertas()) {
            JOptionPane.showMessageDialog(this, "Existem telas abertas no sistema! feche todas as telas para fazer logout!", "Atenção", JOptionPane.WARNING_MESSAGE);
        } else {
            jToolBarInferior.setVisible(false);
            autenticacao();
        }
    }

    private void bloqueiaVersaoBeta() {
        try {
            UtilDatas utilDatas = new UtilDatas();
            Date dataAtual = new Date();
            Date dataExpira = utilDatas.toDate("20/12/2016");
            Empresa empresa = empresaControl.findOne();
            if (empresa == null) {
                empresa = new Empresa();
            }
            if (empresa.getDs_site() == null) {
                empresa.setDs_site("");
            }

            if (dataExpira.before(dataAtual) || empresa.getDs_site().equals("FIM-BETA")) {
                JOptionPane.showMessageDialog(this, "Período de utilização da versão beta expirou! Entre em contato com o administrador do sistema!", "Atenção", JOptionPane.WARNING_MESSAGE);
                Empresa emp = empresaControl.findOne();
                emp.setDs_site("FIM-BETA");
                empresaControl.update(emp);
                System.exit(-1);
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro ao Buscar Empresa. Erro: "+ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            System.exit(-1);
        }
    }

    /**
     * Starts the report preload on a new thread so the constructor does not wait for it. Any
     * failure is only logged. The thread's outcome is not tracked, and System.exit ends it
     * together with the program.
     */
    private void carregaLibsReport() {
        // cria uma nova thread!        
        Thread processo = new Thread(new Runnable() {
            public void run() {
                try {
                    // faz a chamada do metodo carregaLibsReport do dao                                            
                    new ReceitaReportDao().carregaLibsReport();
                } catch (IOException | ClassNotFoundException | SQLException ex) {
                    Logger.getLogger(MenuFrame.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        });
        // inicia o processo
        processo.start();
    }

    /**
     * Lays out the toolbar from the default toolkit's screen size, measured once during
     * construction. It replaces the desktop pane's layout in both branches, so it must run after
     * initComponents.
     */
    private void setPosicaoToolBar() {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        // The threshold is a screen height of 768. A 1366x768 screen gets the horizontal bar,
        // while a 1024x600 screen gets a vertical bar on the left edge.
        if (d.height < 768) {
            // Vertical mode: the bar is 70 pixels wide with a preferred height of 464, and it sits
            // at the left of the desktop.
            jToolBarSuperior.setOrientation(JToolBar.VERTICAL);
            jToolBarSuperior.setMaximumSize(new java.awt.Dimension(70, 1000));
            jToolBarSuperior.setMinimumSize(new java.awt.Dimension(70, 464));
            jToolBarSuperior.setPreferredSize(new java.awt.Dimension(70, 464));
            jToolBarSuperior.setSize(new java.awt.Dimension(70, 464));

            DesktopPrincipal.setLayer(jToolBarSuperior, javax.swing.JLayeredPane.DEFAULT_LAYER);
            javax.swing.GroupLayout DesktopPrincipalLayout = new javax.swing.GroupLayout(DesktopPrincipal);
            DesktopPrincipal.setLayout(DesktopPrincipalLayout);
            DesktopPrincipalLayout.setHorizontalGroup(
                    DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(DesktopPrincipalLayout.createSequentialGroup()
                            .addComponent(jToolBarSuperior, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE))
            );
            // The bar stretches to the full desktop height, with a maximum of Short.MAX_VALUE,
            // trailing-aligned.
            DesktopPrincipalLayout.setVerticalGroup(
                    DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jToolBarSuperior, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
        } else {
            // Horizontal mode: the bar is 60 pixels high and at least 907 wide, 5 pixels shorter
            // than the 65 used in initComponents.
            jToolBarSuperior.setOrientation(JToolBar.HORIZONTAL);
            jToolBarSuperior.setMaximumSize(new java.awt.Dimension(3000, 60));
            jToolBarSuperior.setMinimumSize(new java.awt.Dimension(907, 60));
            jToolBarSuperior.setPreferredSize(new java.awt.Dimension(907, 60));
            jToolBarSuperior.setSize(new java.awt.Dimension(907, 60));

            DesktopPrincipal.setLayer(jToolBarSuperior, javax.swing.JLayeredPane.DEFAULT_LAYER);
            javax.swing.GroupLayout DesktopPrincipalLayout = new javax.swing.GroupLayout(DesktopPrincipal);
            DesktopPrincipal.setLayout(DesktopPrincipalLayout);
            // The bar spans the desktop's full width.
            DesktopPrincipalLayout.setHorizontalGroup(
                    DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jToolBarSuperior, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            // The fixed 60-pixel bar is followed by a gap of at least 404 that grows. The desktop
            // therefore needs at least 60 + 404 = 464 pixels of height, the same 464 used in the
            // vertical branch.
            DesktopPrincipalLayout.setVerticalGroup(
                    DesktopPrincipalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(DesktopPrincipalLayout.createSequentialGroup()
                            .addComponent(jToolBarSuperior, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 404, Short.MAX_VALUE))
            );
        }
    }


    /**
     * Relabels the Receita menu from the user parameters in the session. If getDs_doctoemite()
     * returns "Prescrição", the menu reads "Prescrição" and its item reads "Emissão de
     * Prescrição". It depends on the session's getParametroUsuario() having been loaded by the
     * constructor's atualizarSessao call.
     */
    private void atualizarNomeDoctoMenu() {
        jMReceita.setText(this.sessao.getParametroUsuario().getDs_doctoemite());
        jMIemissaoReceita.setText("Emissão de "+this.sessao.getParametroUsuario().getDs_doctoemite());
    }
}

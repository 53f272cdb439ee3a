/*
 * Exports formula records to an XML file and imports them back, inside a Swing internal frame with
 * an Exportar and an Importar tab. On the export side the formulas from formulaControl.findAll(1)
 * are listed. Clicking one loads its principles, and the send button moves the formula and its
 * checked principles into two staging table models. The export button runs exportarDados on a
 * SwingWorker, which writes only the staged records and the diseases, active principles and units
 * they reference, or the whole database when nothing is staged. Importing takes a backup, runs
 * ImportarDados on a worker, then fills five result tables or rolls back.
 */
package br.com.daltevel.view.movimento;

import br.com.daltevel.cellrenderer.ButtonColumn;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.tablemodel.BTRemFormulaTableModel;
import br.com.daltevel.tablemodel.BTRemPrincipioFormulaTableModel;
import br.com.daltevel.tablemodel.CadPrincipioFormulaExportaTableModel;
import br.com.daltevel.tablemodel.EnfermidadeTableModel;
import br.com.daltevel.tablemodel.ExportarFormulaTableModel;
import br.com.daltevel.tablemodel.PrincipioAtivoTableModel;
import br.com.daltevel.tablemodel.SelPrincipioFormulaTableModel;
import br.com.daltevel.tablemodel.UnidadePadraoTableModel;
import br.com.daltevel.tools.ExportarDados;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.H2Backup;
import br.com.daltevel.tools.ImportarDados;
import br.com.daltevel.tools.ViewTools;
import br.com.daltevel.view.dialog.AjudaDialog;
import br.com.daltevel.view.dialog.DetalhesFormulaDialog;
import br.com.daltevel.view.dialog.ReferenciaPrincipioConsultaDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.jdom2.JDOMException;

/**
 * The table models are the frame's only selection state: staged formulas and principles live in
 * tabelaExportFormula and tabelaExportPrincipio, and nothing here stores them anywhere else before
 * an export.
 */
public class ExportarImportarFrame extends JInternalFrame {

    /**
     * Set inside the import worker's doInBackground and read by its done() on the event thread. It
     * stays null when the ImportarDados constructor throws, and done() treats that as a failed
     * import and skips the rollback.
     */
    ImportarDados importar;

    private final String NM_TABLE = "";

    public int estado = -1;

    /**
     * Created in the constructor and used across the frame: it lists the formulas for selection,
     * reloads a clicked formula with its principles, and supplies every formula and formula
     * principle when exporting with nothing staged.
     */
    private FormulaControl formulaControl;

    /**
     * Backs the selection table. prepararExportacao removes a staged formula from it and
     * retornaFormulaSelecionar appends it back, so a formula moves between this model and
     * tabelaExportFormula.
     */
    private ExportarFormulaTableModel tabela;

    /**
     * Holds the principles of the formula last loaded by carregaRegistro, each with a selection
     * flag. prepararExportacao reads the flagged rows and then clears this model.
     */
    private SelPrincipioFormulaTableModel tabelaprincipio;
    
    /**
     * Staged formulas. The row count of its table, jTableFormulaExportar, is what exportarDados
     * uses to choose between a selective export and a whole-database export.
     */
    private BTRemFormulaTableModel tabelaExportFormula;
    
    /**
     * Staged principles of all staged formulas together. Each row links back to its formula only
     * through getFormula().getId_formula(), which the removal methods compare to keep both staging
     * models in step.
     */
    private BTRemPrincipioFormulaTableModel tabelaExportPrincipio;

    /**
     * This and the next four models back the read-only result tabs on the import side, and they
     * are filled only after an import reports itself complete.
     */
    private EnfermidadeTableModel tabelaEnfermidade;
    
    private PrincipioAtivoTableModel tabelaPrincipioAtivo;
    
    private UnidadePadraoTableModel tabelaUnidPadrao;
    
    /**
     * Same model type as tabela, used here only to display imported formulas; no selection is read
     * from it.
     */
    private ExportarFormulaTableModel tabelaFormulaExportado;
    
    private CadPrincipioFormulaExportaTableModel tabelaPrincipioFormula;
    
    List<Formula> exportarFormulas = new ArrayList<>();

    List<PrincipioFormula> exportarPrincipios = new ArrayList<>();
    
    /**
     * Created together with formulaControl. Each control's findAll feeds a whole-database export,
     * and its findByCodigos feeds a staged export.
     */
    private EnfermidadeControl enfermidadeControl;
    
    private PrincipioAtivoControl principioAtivoControl;
    
    private UnidadePadraoControl unidadePadraoControl;
     
    /**
     * initComponents must come first because initFrame swaps typed models into the tables it
     * creates. All four controls must exist before initFrame, because initFrame queries
     * formulaControl straight away.
     */
    public ExportarImportarFrame() {

        initComponents();
        // The layouts place components at fixed sizes, for example 790 by 458 for the main tab
        // pane, so resizing is switched off instead of letting the content stretch.
        setResizable(false);
        setFrameIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/logo_daltevel.png")));

        try {
            // instanciar a classe formulaControl(classe de manipulaçao dos dado em Formula)
            formulaControl = new FormulaControl();

            enfermidadeControl = new EnfermidadeControl();

            principioAtivoControl = new PrincipioAtivoControl();
            
            unidadePadraoControl = new UnidadePadraoControl();
            
            // Runs inside the try so that a failure while building a control aborts construction.
            // A failure in initFrame's own formula query is caught inside initFrame and only
            // reported.
            initFrame();

        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            // Ends construction after the dialog. The new RuntimeException carries no cause and no
            // message, so the dialog is the only place the original error text appears.
            throw new RuntimeException();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTPJanelaPrincipal = new JTabbedPane();
        jPexportar = new JPanel();
        jTFnmCaminhoExport = new JTextField();
        jBSelDirExportar = new JButton();
        jLabel3 = new JLabel();
        jTPexportar = new JTabbedPane();
        jPseleciona = new JPanel();
        jSPtableSelFormula = new JScrollPane();
        jTableSelFormula = new JTable();
        jLabel1 = new JLabel();
        jSPtableSelPrincipios = new JScrollPane();
        jTableSelPrincipios = new JTable();
        jLabel2 = new JLabel();
        jBenviarFormulas = new JButton();
        jPexporta = new JPanel();
        jBexportar = new JButton();
        jLBalerta = new JLabel();
        jLabel5 = new JLabel();
        jSPtableFormulaExportar = new JScrollPane();
        jTableFormulaExportar = new JTable();
        jLabel6 = new JLabel();
        jSPtablePrincipioExportar = new JScrollPane();
        jTablePrincipioExportar = new JTable();
        jProgressBarStatusExport = new JProgressBar();
        jLabelResultado = new JLabel();
        jBHelp = new JButton();
        jPimportar = new JPanel();
        jTFnmCaminhoImport = new JTextField();
        jLabel7 = new JLabel();
        jBSelDirImportar = new JButton();
        jTabbedPane2 = new JTabbedPane();
        jPanel4 = new JPanel();
        jSPConsulta2 = new JScrollPane();
        jTableEnfermidade = new JTable();
        jPanel5 = new JPanel();
        jSPConsulta3 = new JScrollPane();
        jTablePrincipio = new JTable();
        jPanel6 = new JPanel();
        jSPConsulta4 = new JScrollPane();
        jTableUnidPadrao = new JTable();
        jPanel7 = new JPanel();
        jSPConsulta5 = new JScrollPane();
        jTableFormula = new JTable();
        jPanel8 = new JPanel();
        jSPConsulta6 = new JScrollPane();
        jTablePrincipiosAtivo = new JTable();
        jBimportarDados = new JButton();
        jProgressBarStatusImport = new JProgressBar();
        jLabelProgresso = new JLabel();
        jBHelp1 = new JButton();

        setClosable(true);
        // Closing is handled by hand: the window stays open until formInternalFrameClosing gets a
        // yes from confirmWindowClose, which then calls dispose.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new Dimension(800, 490));
        setPreferredSize(new Dimension(800, 490));
        // Only internalFrameClosing does any work. The other callbacks are empty because
        // InternalFrameListener requires all seven methods.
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

        jTPJanelaPrincipal.setPreferredSize(new Dimension(620, 380));

        jPexportar.setBorder(BorderFactory.createEtchedBorder());
        jPexportar.setPreferredSize(new Dimension(620, 380));

        // The field is not editable, so the export path can only come from the directory chooser
        // or be emptied by cancelling it.
        jTFnmCaminhoExport.setEditable(false);

        jBSelDirExportar.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/selecionar.png"))); // NOI18N
        jBSelDirExportar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBSelDirExportar.setMaximumSize(new Dimension(50, 20));
        jBSelDirExportar.setMinimumSize(new Dimension(50, 20));
        jBSelDirExportar.setPreferredSize(new Dimension(50, 20));
        jBSelDirExportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBSelDirExportarActionPerformed(evt);
            }
        });

        jLabel3.setText("Caminho para Salvar Dados da Exportação");

        // Placeholder with no rows and no columns; initJTableFormula replaces it before the frame
        // is shown.
        jTableSelFormula.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableSelFormula.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableSelFormula.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableSelFormula.setRowHeight(20);
        // Column resizing and reordering are off because the click handlers switch on column
        // positions, for example 3 for the details button. If columns could be moved,
        // getSelectedColumn would point at the wrong action.
        jTableSelFormula.getTableHeader().setResizingAllowed(false);
        jTableSelFormula.getTableHeader().setReorderingAllowed(false);
        // A click anywhere on a row loads that formula's principles into the table below. A click
        // on column 3 also opens the details dialog.
        jTableSelFormula.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableSelFormulaMouseClicked(evt);
            }
        });
        // Reloading on key release keeps the principle table in step when the selection is moved
        // with the keyboard. Any released key triggers a reload, including keys that do not move
        // the selection.
        jTableSelFormula.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTableSelFormulaKeyReleased(evt);
            }
        });
        jSPtableSelFormula.setViewportView(jTableSelFormula);

        jLabel1.setFont(new Font("Dialog", 1, 12)); // NOI18N
        jLabel1.setText("Fórmulas Cadastradas");

        jSPtableSelPrincipios.setCursor(new Cursor(Cursor.HAND_CURSOR));

        jTableSelPrincipios.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableSelPrincipios.setToolTipText("");
        jTableSelPrincipios.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableSelPrincipios.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableSelPrincipios.setName("jTableSelPrincipios"); // NOI18N
        jTableSelPrincipios.setRowHeight(20);
        jTableSelPrincipios.getTableHeader().setResizingAllowed(false);
        jTableSelPrincipios.getTableHeader().setReorderingAllowed(false);
        jTableSelPrincipios.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableSelPrincipiosMouseClicked(evt);
            }
        });
        jSPtableSelPrincipios.setViewportView(jTableSelPrincipios);

        jLabel2.setFont(new Font("Dialog", 1, 12)); // NOI18N
        jLabel2.setText("Principio Ativo das Fórmulas");

        // Moves the selected formula and its checked principles into the staging tables on the
        // Exportação tab.
        jBenviarFormulas.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_arrowDown.png"))); // NOI18N
        jBenviarFormulas.setText("Enviar Selecionado(s)");
        jBenviarFormulas.setToolTipText("Selecionar p/ Exportação");
        jBenviarFormulas.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBenviarFormulas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBenviarFormulasActionPerformed(evt);
            }
        });

        GroupLayout jPselecionaLayout = new GroupLayout(jPseleciona);
        jPseleciona.setLayout(jPselecionaLayout);
        // The selection tables are held at 735 pixels wide, with the send button aligned to their
        // right edge.
        jPselecionaLayout.setHorizontalGroup(
            jPselecionaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPselecionaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPselecionaLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel1, -1, -1, Short.MAX_VALUE)
                    .addComponent(jLabel2, Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                    .addComponent(jSPtableSelPrincipios, Alignment.LEADING)
                    .addGroup(jPselecionaLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPselecionaLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jBenviarFormulas)
                            .addComponent(jSPtableSelFormula, -2, 735, -2))))
                .addGap(87, 87, 87))
        );
        jPselecionaLayout.setVerticalGroup(
            jPselecionaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPselecionaLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(jLabel1, -2, 15, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSPtableSelFormula, -2, 100, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel2, -2, 15, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSPtableSelPrincipios, -2, 100, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jBenviarFormulas)
                .addGap(121, 121, 121))
        );

        // The selection tab comes before the Exportação tab, in the same order as the steps in the
        // export help text.
        jTPexportar.addTab("Selecione:", jPseleciona);

        jBexportar.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_import_export.png"))); // NOI18N
        jBexportar.setText("Exportar Dados");
        jBexportar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBexportar.setMargin(new Insets(2, 5, 2, 5));
        jBexportar.setMaximumSize(new Dimension(80, 25));
        jBexportar.setMinimumSize(new Dimension(80, 25));
        jBexportar.setPreferredSize(new Dimension(90, 30));
        // Starts exportarDados on a background worker. The path check and the confirmation both
        // happen inside exportarDados.
        jBexportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBexportarActionPerformed(evt);
            }
        });

        // The red warning describes the branch exportarDados takes when jTableFormulaExportar has
        // no rows.
        jLBalerta.setFont(new Font("Dialog", 1, 11)); // NOI18N
        jLBalerta.setForeground(new Color(255, 0, 0));
        jLBalerta.setText("Atenção... Caso Exportar sem Selecionar, será exportada toda a base de dados!!!");

        jLabel5.setFont(new Font("Dialog", 1, 12)); // NOI18N
        jLabel5.setText("Fórmulas Cadastradas");

        jTableFormulaExportar.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableFormulaExportar.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableFormulaExportar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableFormulaExportar.setRowHeight(20);
        jTableFormulaExportar.getTableHeader().setResizingAllowed(false);
        jTableFormulaExportar.getTableHeader().setReorderingAllowed(false);
        // Column 0 is the remove button and column 4 the details button, both installed by
        // initJTableFormulaExport.
        jTableFormulaExportar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableFormulaExportarMouseClicked(evt);
            }
        });
        jSPtableFormulaExportar.setViewportView(jTableFormulaExportar);

        jLabel6.setFont(new Font("Dialog", 1, 12)); // NOI18N
        jLabel6.setText("Principio Ativo das Fórmulas");

        jSPtablePrincipioExportar.setCursor(new Cursor(Cursor.HAND_CURSOR));

        jTablePrincipioExportar.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTablePrincipioExportar.setToolTipText("");
        jTablePrincipioExportar.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTablePrincipioExportar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTablePrincipioExportar.setName("jTablePrincipios"); // NOI18N
        jTablePrincipioExportar.setRowHeight(20);
        jTablePrincipioExportar.getTableHeader().setResizingAllowed(false);
        jTablePrincipioExportar.getTableHeader().setReorderingAllowed(false);
        // Only column 0, the remove button, reacts. Removing the last staged principle of a
        // formula also unstages that formula.
        jTablePrincipioExportar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTablePrincipioExportarMouseClicked(evt);
            }
        });
        jSPtablePrincipioExportar.setViewportView(jTablePrincipioExportar);

        // Left empty here; ExportarDados.exportarXML receives this label and writes its result
        // text into it.
        jLabelResultado.setFont(new Font("Dialog", 1, 14)); // NOI18N

        GroupLayout jPexportaLayout = new GroupLayout(jPexporta);
        jPexporta.setLayout(jPexportaLayout);
        jPexportaLayout.setHorizontalGroup(
            jPexportaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPexportaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPexportaLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPexportaLayout.createSequentialGroup()
                        .addGroup(jPexportaLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jSPtableFormulaExportar, -1, 740, Short.MAX_VALUE)
                            .addComponent(jLabel5, -1, -1, Short.MAX_VALUE)
                            .addComponent(jSPtablePrincipioExportar))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, jPexportaLayout.createSequentialGroup()
                        .addGroup(jPexportaLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel6, -1, -1, Short.MAX_VALUE)
                            .addGroup(jPexportaLayout.createSequentialGroup()
                                .addGroup(jPexportaLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(jLBalerta, -2, 564, -2)
                                    .addComponent(jProgressBarStatusExport, -2, 564, -2))
                                .addPreferredGap(ComponentPlacement.UNRELATED, -1, Short.MAX_VALUE)
                                .addComponent(jBexportar, -2, 155, -2)))
                        .addGap(3, 3, 3)
                        .addComponent(jLabelResultado, -2, 561, -2)
                        .addContainerGap())))
        );

        // Gives the alert label and the export progress bar the same width, so they line up under
        // the tables.
        jPexportaLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLBalerta, jProgressBarStatusExport});

        jPexportaLayout.setVerticalGroup(
            jPexportaLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPexportaLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(jLabelResultado, -2, 17, -2)
                .addGap(188, 188, 188))
            .addGroup(jPexportaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5, -2, 15, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSPtableFormulaExportar, -2, 98, -2)
                .addGap(12, 12, 12)
                .addComponent(jLabel6, -2, 15, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSPtablePrincipioExportar, -2, 98, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPexportaLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jBexportar, -2, 35, -2)
                    .addGroup(jPexportaLayout.createSequentialGroup()
                        .addComponent(jProgressBarStatusExport, -2, 14, -2)
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jLBalerta, -2, 14, -2)))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // The staging tables share this tab with the export button, so what will be written is
        // visible before the click.
        jTPexportar.addTab("Exportação", jPexporta);

        // Shows the export steps in a modal help dialog.
        jBHelp.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/help24.png"))); // NOI18N
        jBHelp.setToolTipText("Ajuda");
        jBHelp.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBHelp.setMaximumSize(new Dimension(58, 20));
        jBHelp.setMinimumSize(new Dimension(58, 20));
        jBHelp.setPreferredSize(new Dimension(58, 20));
        jBHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBHelpActionPerformed(evt);
            }
        });

        GroupLayout jPexportarLayout = new GroupLayout(jPexportar);
        jPexportar.setLayout(jPexportarLayout);
        jPexportarLayout.setHorizontalGroup(
            jPexportarLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPexportarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPexportarLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPexportarLayout.createSequentialGroup()
                        .addComponent(jTPexportar, -2, 763, -2)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPexportarLayout.createSequentialGroup()
                        .addGroup(jPexportarLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jTFnmCaminhoExport)
                            .addComponent(jLabel3, -1, -1, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(jPexportarLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jBSelDirExportar, -2, 27, -2)
                            .addComponent(jBHelp, -2, 27, -2))))
                .addContainerGap())
        );
        jPexportarLayout.setVerticalGroup(
            jPexportarLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPexportarLayout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(jPexportarLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel3, -1, -1, Short.MAX_VALUE)
                    .addComponent(jBHelp, -2, 20, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPexportarLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jTFnmCaminhoExport, -2, 20, -2)
                    .addComponent(jBSelDirExportar, -2, 20, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jTPexportar, -2, 342, -2)
                .addGap(104, 104, 104))
        );

        // The export panel is added first, so it is the tab shown when the frame opens.
        jTPJanelaPrincipal.addTab("Exportar", jPexportar);

        // Like the export path, this is filled only through the chooser, so
        // jBimportarDadosActionPerformed only has to check for a blank value.
        jTFnmCaminhoImport.setEditable(false);

        jLabel7.setText("Selecione o Arquivo de Importação:");

        // Opens the XML file chooser for the import.
        jBSelDirImportar.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/selecionar.png"))); // NOI18N
        jBSelDirImportar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBSelDirImportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBSelDirImportarActionPerformed(evt);
            }
        });

        // This and the other four result tables start empty and stay empty until an import
        // finishes successfully.
        jTableEnfermidade.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableEnfermidade.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableEnfermidade.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableEnfermidade.getTableHeader().setReorderingAllowed(false);
        jSPConsulta2.setViewportView(jTableEnfermidade);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta2, -1, 735, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta2, -1, 269, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The result tabs follow the order Enfermidade, Princípio Ativo, Unidade Padrão, Fórmula
        // and formula principles, which are the five kinds of list an export writes.
        jTabbedPane2.addTab("Enfermidade", jPanel4);

        jTablePrincipio.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTablePrincipio.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTablePrincipio.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTablePrincipio.getTableHeader().setReorderingAllowed(false);
        jSPConsulta3.setViewportView(jTablePrincipio);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta3, -1, 735, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta3, -1, 269, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane2.addTab("Princípio Ativo", jPanel5);

        jTableUnidPadrao.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableUnidPadrao.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableUnidPadrao.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableUnidPadrao.getTableHeader().setReorderingAllowed(false);
        jSPConsulta4.setViewportView(jTableUnidPadrao);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta4, -1, 735, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta4, -1, 269, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane2.addTab("Unidade Padrão", jPanel6);

        jTableFormula.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTableFormula.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableFormula.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jSPConsulta5.setViewportView(jTableFormula);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta5, -1, 735, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta5, -1, 269, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane2.addTab("Fórmula", jPanel7);

        jTablePrincipiosAtivo.setModel(new DefaultTableModel(
            new Object [][]
            {

            },
            new String []
            {

            }
        ));
        jTablePrincipiosAtivo.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTablePrincipiosAtivo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jSPConsulta6.setViewportView(jTablePrincipiosAtivo);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta6, -1, 735, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPConsulta6, -1, 269, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane2.addTab("Princ. Ativo da Fórmula", jPanel8);

        // The import is guarded by the blank-path check and preceded by an automatic backup before
        // the worker starts.
        jBimportarDados.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/icon_arrowDown.png"))); // NOI18N
        jBimportarDados.setText("Importar Dados");
        jBimportarDados.setToolTipText("Importar dados do arquivo selecionado para o sistema.");
        jBimportarDados.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBimportarDados.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBimportarDadosActionPerformed(evt);
            }
        });

        // ImportarDados receives this label and writes progress text into it. The import worker's
        // done() clears it on both outcomes.
        jLabelProgresso.setFont(new Font("Dialog", 1, 16)); // NOI18N

        jBHelp1.setIcon(new ImageIcon(getClass().getResource("/br/com/daltevel/picture/help24.png"))); // NOI18N
        jBHelp1.setToolTipText("Ajuda");
        jBHelp1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBHelp1.setMaximumSize(new Dimension(58, 20));
        jBHelp1.setMinimumSize(new Dimension(58, 20));
        jBHelp1.setPreferredSize(new Dimension(58, 20));
        // Same help dialog as on the export side, with the two import steps.
        jBHelp1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBHelp1ActionPerformed(evt);
            }
        });

        GroupLayout jPimportarLayout = new GroupLayout(jPimportar);
        jPimportar.setLayout(jPimportarLayout);
        jPimportarLayout.setHorizontalGroup(
            jPimportarLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPimportarLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPimportarLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addGroup(jPimportarLayout.createSequentialGroup()
                        .addComponent(jProgressBarStatusImport, -1, -1, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabelProgresso)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBimportarDados))
                    .addGroup(jPimportarLayout.createSequentialGroup()
                        .addGroup(jPimportarLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel7, -2, 719, -2)
                            .addComponent(jTFnmCaminhoImport, -2, 730, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPimportarLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jBHelp1, -2, 0, Short.MAX_VALUE)
                            .addComponent(jBSelDirImportar, -2, 27, -2))))
                .addContainerGap(-1, Short.MAX_VALUE))
            .addGroup(Alignment.TRAILING, jPimportarLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(jTabbedPane2, -2, 764, -2)
                .addGap(1061, 1061, 1061))
        );
        jPimportarLayout.setVerticalGroup(
            jPimportarLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPimportarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPimportarLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel7, -2, 16, -2)
                    .addComponent(jBHelp1, -2, -1, -2))
                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(jPimportarLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jTFnmCaminhoImport, -2, 19, -2)
                    .addComponent(jBSelDirImportar, -2, 20, -2))
                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(jPimportarLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPimportarLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jBimportarDados)
                        .addComponent(jLabelProgresso, -1, -1, Short.MAX_VALUE))
                    .addComponent(jProgressBarStatusImport, Alignment.TRAILING, -2, 20, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, -2, 320, -2)
                .addGap(124, 124, 124))
        );

        jTPJanelaPrincipal.addTab("Importar", jPimportar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTPJanelaPrincipal, Alignment.TRAILING, -2, 790, -2)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jTPJanelaPrincipal, -2, 458, -2)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Places the frame at the desktop origin at its fixed size; setPosicao or setPosicao2 can
        // move it afterwards.
        setBounds(0, 0, 800, 490);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called for every close request, including the title-bar close button, because the default
     * close operation does nothing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        confirmWindowClose();
    }

    /**
     * Runs exportarDados off the event thread so the progress bar can repaint while data is read
     * and written. A false result (no path, confirmation declined or a null list) leaves the frame
     * open. Success, or any caught SQL, I/O or class-loading error, disposes the frame after a
     * message dialog.
     */
    private void jBexportarActionPerformed(ActionEvent evt) {
        SwingWorker worker = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                try {
                    if (exportarDados()) {
                        JOptionPane.showMessageDialog(null, "Exportação realizada com Sucesso", "Sucesso", JOptionPane.INFORMATION_MESSAGE);
                        dispose();
                    }
                } catch (SQLException | IOException | ClassNotFoundException ex) {
                    JOptionPane.showMessageDialog(null, "Erro ao Exportar Dados! Erro: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
                    dispose();
                }
                // The raw SwingWorker carries no result; everything is reported through dialogs,
                // the export progress bar and the result label.
                return null;
            }

            @Override
            protected void done() {
                jLabelProgresso.setText("");
            }
        };
        worker.execute();
    }

    /**
     * Uses a directories-only chooser, since the chosen folder is the path exportarXML receives.
     * Cancel empties the field, so the next export stops at the missing-path warning.
     */
    private void jBSelDirExportarActionPerformed(ActionEvent evt) {
        JFileChooser arquivo = new JFileChooser();
        arquivo.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int retorno = arquivo.showOpenDialog(arquivo);
        if (retorno == JFileChooser.CANCEL_OPTION) {
            jTFnmCaminhoExport.setText("");
        } else {
            jTFnmCaminhoExport.setText(String.valueOf(arquivo.getSelectedFile()));
        }
    }

    /**
     * Column 3 is the details button installed by initJTableFormula; every other column only
     * reloads principles. Both branches call carregaRegistro first, so the principle table follows
     * the clicked row even when the details dialog opens.
     */
    private void jTableSelFormulaMouseClicked(MouseEvent evt) {
        switch (jTableSelFormula.getSelectedColumn()) {
            case 3:
                carregaRegistro();
                abrirDetalhes();
                break;
            default:
                carregaRegistro();
                break;
        }
    }

    /**
     * Formulas are staged only through this button; selecting a row never stages anything by
     * itself.
     */
    private void jBenviarFormulasActionPerformed(ActionEvent evt) {
        prepararExportacao();
    }

    /**
     * Column 0 unstages the clicked formula together with all its staged principles. Column 4
     * opens the formula's details. Other columns do nothing.
     */
    private void jTableFormulaExportarMouseClicked(MouseEvent evt) {
        switch (jTableFormulaExportar.getSelectedColumn()) {
            case 0:
                int linha = jTableFormulaExportar.getSelectedRow();
                removeFormulaExport(linha);
                break;
            case 4:
                abrirDetalhes2();
                break;
            default:
                break;
        }
    }

    /**
     * Passing true lets the removal of a formula's last staged principle also unstage the formula.
     * Example: formula 12 has staged principles at rows 0 and 1. Removing row 0 keeps the formula
     * staged; removing the remaining row then unstages formula 12 as well.
     */
    private void jTablePrincipioExportarMouseClicked(MouseEvent evt) {
        switch (jTablePrincipioExportar.getSelectedColumn()) {
            case 0:
                int linha = jTablePrincipioExportar.getSelectedRow();
                removePrincAtivoExport(linha, true);
                break;
            default:
                break;
        }
    }

    /**
     * The help text gives the three export steps and states that only personal formulas are
     * exported.
     */
    private void jBHelpActionPerformed(ActionEvent evt) {
        String ajuda = "Só será exportado as Fórmulas pessoal, as fórmulas de Sistema fica sob responsabilidade do Administrador do Software.\n\n"
                + "Ao exportar será exportado Enfermidades, Princípio Ativo Referências, Unidade Padrão, Fórmulas e Princípio Ativo da Fórmula...\n\n"
                + "Passo 1 - Selecione o caminho que deseja salvar o Arquivo de Exportação e clique no BOTÃO com o desenho de uma PASTA.\n\n"
                + "Passo 2 - (Caso queira exportar todos os registros passe para o passo 3) Na Aba Selecione:  "
                + "Para exportar somente as fórmulas desejadas basta selecionar na TABELA FÓRMULAS CADASTRADAS - clicando na linha desejada, "
                + "com isso automaticamente será carregado as informações na TABELA PRINCIPIO ATIVO DAS FÓRMULAS - na coluna SELECIONE é possível desmarcar os principios ativos que não serão exportados."
                + " Após isso,  clicar no BOTÃO ENVIAR SELECIONADO(S).\n\n"
                + "Passo 3 - Na Aba 'Exportação' clique no BOTÃO EXPORTAR DADOS e aguarde (o Passo 1 deve ter sido executado obrigatóriamente). ";
        AjudaDialog detalhes = new AjudaDialog(null, true, "Ajuda Exportar/Importar Dados", ajuda);
        detalhes.setVisible(true);
    }

    /**
     * The XML filter narrows the listing, but JFileChooser keeps its accept-all filter unless that
     * filter is removed. Cancel empties the path, so the import button refuses to run.
     */
    private void jBSelDirImportarActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter xmlfilter = new FileNameExtensionFilter("arquivos xml (*.xml)", "xml");
        chooser.setDialogTitle("Selecione o Arquivo de Importação");
        chooser.setFileFilter(xmlfilter);
        int retorno = chooser.showOpenDialog(chooser);
        if (retorno == JFileChooser.CANCEL_OPTION) {
            jTFnmCaminhoImport.setText("");
        } else {
            jTFnmCaminhoImport.setText(String.valueOf(chooser.getSelectedFile()));
        }
    }

    /**
     * A failed backup is only reported; the caller goes on to the import either way.
     */
    private void backupAutomatico() {
        try {
            new H2Backup().realizaBackupAuto();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Erro ao executar Backup Automático.\n" + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Checks the path, takes a backup, then runs ImportarDados on a worker thread. The trim makes
     * a path made only of spaces count as missing.
     */
    private void jBimportarDadosActionPerformed(ActionEvent evt) {

        if (jTFnmCaminhoImport.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Selecione o Arquivo para Importação.", "Arquivo não selecionado", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The backup runs on the event thread before the worker starts, so the frame does not
        // respond until the backup finishes.
        backupAutomatico();
        SwingWorker worker = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                // Reset first so that done() can tell a failed ImportarDados constructor (importar
                // still null) from a failure later in the import.
                importar = null;
                try {
                    importar = new ImportarDados();
                    // The progress bar and the label are handed to the importer, which updates
                    // them while it reads the file.
                    importar.importarArquivoXML(jTFnmCaminhoImport.getText(), jProgressBarStatusImport, jLabelProgresso);
                    return null;
                } catch (IOException | JDOMException | SQLException | IndexOutOfBoundsException ex) {
                    JOptionPane.showMessageDialog(null, "Erro na importação!\n" + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                    Logger.getLogger(ExportarImportarFrame.class.getName()).log(Level.SEVERE, null, ex);
                    throw new IOException(ex.getMessage());
                }

            }

            @Override
            protected void done() {
                // Runs on the event thread. Success requires both a constructed importer and its
                // importacaoConcluida flag; the five result tables are then refilled from the
                // importer's lists.
                if (importar != null && importar.importacaoConcluida) {
                    preencherJTableEnfermidade(importar.getListaEnfermidade());
                    preencherJTablePrincipioFormula(importar.getListaPrincipioFormula());
                    preencherJTableUnidPadrao(importar.getListaUnidPadrao());
                    preencherJTablePrincipioAtivo(importar.getListaCadPrincAtivo());
                    preencherJTableFormulas(importar.getListaFormula());
                    JOptionPane.showMessageDialog(null, "Importação Concluída com Sucesso!!!");
                    jLabelProgresso.setText("");
                    jProgressBarStatusImport.setValue(0);
                    // Clearing the path means a second click stops at the blank-path check until a
                    // file is chosen again.
                    jTFnmCaminhoImport.setText("");
                } else {
                    // Rolls back through the importer's own formulaControl; when importar is null
                    // the rollback is skipped and only the error dialog is shown.
                    if (importar != null) {
                        importar.formulaControl.rollback();
                    }
                    JOptionPane.showMessageDialog(null, "Não foi possivel realizar a importação! Entre em contato com o suporte!", "Erro!", JOptionPane.ERROR_MESSAGE);
                    jLabelProgresso.setText("");
                    jProgressBarStatusImport.setValue(0);
                }
            }
        };
        worker.execute();
    }

    /**
     * Fires on every released key, not only navigation keys. With no row selected, carregaRegistro
     * shows its warning.
     */
    private void jTableSelFormulaKeyReleased(KeyEvent evt) {
        carregaRegistro();
    }

    /**
     * Help for the import tab: choose the file, then import.
     */
    private void jBHelp1ActionPerformed(ActionEvent evt) {
        String ajuda = "Passo 1 - Selecione o Arquivo que deseja IMPORTAR clicando no BOTÃO com a imagem de uma PASTA.\n\n"
                + "Passo 2 - Clique no BOTÃO IMPORTAR DADOS e aguarde(o Passo 1 deve ter sido executado obrigatóriamente). ";
        AjudaDialog detalhes = new AjudaDialog(null, true, "Ajuda Exportar/Importar Dados", ajuda);
        detalhes.setVisible(true);
    }

    /**
     * Column 4 is the details button installed by initJTablePrincipio1; clicks on other columns
     * are ignored by this handler.
     */
    private void jTableSelPrincipiosMouseClicked(MouseEvent evt) {
        switch (jTableSelPrincipios.getSelectedColumn()) {
            case 4:
                abrirDetalhesPrincAtivo();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the title-bar close and the Escape binding. Any answer other than Yes, including
     * closing the dialog, leaves the frame open.
     */
    private void confirmWindowClose() {
        int opcao = JOptionPane.showConfirmDialog(this,
                "Deseja realmente sair?", "Sair", JOptionPane.YES_NO_OPTION);
        if (opcao == JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    /**
     * Escape is bound in the root pane's WHEN_IN_FOCUSED_WINDOW map, so it works whichever child
     * has focus. It goes through the same confirmation as the close button.
     */
    private void escCloseWindow() {
        JRootPane rootpane = getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }

    /**
     * Installs the typed table models before loading any data, since preencherJTableFormula writes
     * into tabela, which initJTableFormula creates.
     */
    private void initFrame() {
        setTitle("Exportar/Importar Fórmulas");
        setName("");

        escCloseWindow();

        initJTableFormula();

        initJTablePrincipio1();
        
        initJTableFormulaExport();
        
        initJTablePrincipioExport();
        
        initJTableEnfermidade();
        
        initJTableUnidPadrao();
        
        initJTablePrincipioAtivo();
        
        initJTableFormulas();

        initJTablePrincipioFormula();

        try {
            // findAll(1) is also the call a whole-database export uses, so the selection list and
            // a full export start from the same formula query.
            List<Formula> registros = formulaControl.findAll(1);
            preencherJTableFormula(registros);
        } catch (SQLException ex) {
            // On failure the frame still opens, with an empty selection table.
            Logger.getLogger(ExportarImportarFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }

        // Both bars run from 0 to 100. exportarDados sets fixed steps from 5 to 30 itself before
        // it hands the bar to exportarXML.
        jProgressBarStatusImport.setMinimum(0);
        jProgressBarStatusExport.setMinimum(0);

        // Aqui definimos o valor máximo.
        jProgressBarStatusImport.setMaximum(100);
        jProgressBarStatusExport.setMaximum(100);

        // Exibe o percentual sobre as barras de progresso.
        jProgressBarStatusImport.setStringPainted(true);
        jProgressBarStatusExport.setStringPainted(true);

    }

    /**
     * The widths 80, 350, 236 and 50 are for the four columns, and column 3 gets the details
     * button. Sorting happens inside the model rather than through a RowSorter, so view row
     * numbers stay valid indexes for getObject.
     */
    private void initJTableFormula() {
        tabela = new ExportarFormulaTableModel();
        jTableSelFormula.setModel(tabela);

        int[] cols_size = {80, 350, 236, 50};
        FormataJTable.formatarJtable(jTableSelFormula, cols_size);

        int col_bt_datail = 3;
        // Must stay equal to case 3 in jTableSelFormulaMouseClicked, or clicks on the button would
        // not open the details dialog.
        jTableSelFormula.setCellEditor(new ButtonColumn(jTableSelFormula, col_bt_datail, "/br/com/daltevel/picture/detalhes.png", "Detalhes"));

        final JTableHeader h = jTableSelFormula.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                // columnAtPoint returns -1 when the click lands past the last column, and that
                // value goes to sort unchanged.
                tabela.sort(colIndex);
            }
        });
    }

    /**
     * Clears the table first so a reload never duplicates rows; an empty list just leaves the
     * table empty.
     */
    private void preencherJTableFormula(List<Formula> lista) {
        tabela.remove();
        if (!lista.isEmpty()) {
            tabela.addListaObject(lista);
        }
    }

    /**
     * Shows a warning when no row is selected. Otherwise the row index is used directly with
     * tabela.getObject, which works because sorting is done inside the model.
     */
    private void abrirDetalhes() {
        int linha = jTableSelFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Obtém o objeto referente à linha selecionada.
        Formula formula = tabela.getObject(linha);
        DetalhesFormulaDialog detalhes = new DetalhesFormulaDialog(null, true, formula);
        detalhes.setVisible(true);
    }

    /**
     * Same as abrirDetalhes, but it reads the staged formulas in tabelaExportFormula.
     */
    private void abrirDetalhes2() {
        int linha = jTableFormulaExportar.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Obtém o objeto referente à linha selecionada.
        Formula formula = tabelaExportFormula.getObject(linha);
        DetalhesFormulaDialog detalhes = new DetalhesFormulaDialog(null, true, formula);
        detalhes.setVisible(true);
    }

    /**
     * Five columns, with the details button in column 4. A click on the column 0 header goes to
     * headerSelectAll instead of sort; clicks on every other header sort.
     */
    private void initJTablePrincipio1() {
        tabelaprincipio = new SelPrincipioFormulaTableModel();
        jTableSelPrincipios.setModel(tabelaprincipio);

        int[] cols_size = {80, 335, 100, 175, 25};
        FormataJTable.formatarJtable(jTableSelPrincipios, cols_size);

        int col_bt_datail = 4;
        // Must stay equal to case 4 in jTableSelPrincipiosMouseClicked.
        jTableSelPrincipios.setCellEditor(new ButtonColumn(jTableSelPrincipios, col_bt_datail, "/br/com/daltevel/picture/detalhes.png", "Detalhes do Principio Ativo"));

        final JTableHeader h = jTableSelPrincipios.getTableHeader();
        h.setReorderingAllowed(false);

        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                if (colIndex == 0) {
                    tabelaprincipio.headerSelectAll(); // seleciona ou deseleciona todos
                } else {
                    tabelaprincipio.sort(colIndex);
                }
            }
        });
    }

    /**
     * Every loaded principle starts selected through selecionaTodos, so sending without unchecking
     * anything stages all of the formula's principles.
     */
    private void preencherJTablePrincipio1(List<PrincipioFormula> lista) {
        tabelaprincipio.remove();
        if (!lista.isEmpty()) {
            tabelaprincipio.addListaObject(lista);
            tabelaprincipio.selecionaTodos();
        }
    }

    
    
    
    /**
     * Four columns, with the remove button in column 0; header clicks sort the staged principles.
     */
    private void initJTablePrincipioExport() {
        tabelaExportPrincipio = new BTRemPrincipioFormulaTableModel();
        jTablePrincipioExportar.setModel(tabelaExportPrincipio);

        int[] cols_size = {50, 335, 100, 231};
        FormataJTable.formatarJtable(jTablePrincipioExportar, cols_size);

        int col_bt_rem = 0;
        // Must stay equal to case 0 in jTablePrincipioExportarMouseClicked.
        jTablePrincipioExportar.setCellEditor(new ButtonColumn(jTablePrincipioExportar, col_bt_rem, "/br/com/daltevel/picture/icon_remove.png", "Remover"));

        final JTableHeader h = jTablePrincipioExportar.getTableHeader();
        h.setReorderingAllowed(false);

        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaExportPrincipio.sort(colIndex);
            }
        });
    }

    private void preencherJTablePrincipioExport(List<PrincipioFormula> lista) {
        tabelaExportPrincipio.remove();
        if (!lista.isEmpty()) {
            tabelaExportPrincipio.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhum Principio Ativo Cadastrado para Fórmula!", "Não há Principio Ativo na Fórmula Cadastrada", JOptionPane.WARNING_MESSAGE);
            dispose();
        }
    }

    /**
     * Five columns: the remove button sits in column 0 and the details button in column 4,
     * matching jTableFormulaExportarMouseClicked.
     */
    private void initJTableFormulaExport() {
        tabelaExportFormula = new BTRemFormulaTableModel();
        jTableFormulaExportar.setModel(tabelaExportFormula);

        int[] cols_size = {50, 80, 300, 236, 50};
        FormataJTable.formatarJtable(jTableFormulaExportar, cols_size);

        int col_bt_datail = 4;
        jTableFormulaExportar.setCellEditor(new ButtonColumn(jTableFormulaExportar, col_bt_datail, "/br/com/daltevel/picture/detalhes.png", "Detalhes"));

        int col_bt_rem = 0;
        jTableFormulaExportar.setCellEditor(new ButtonColumn(jTableFormulaExportar, col_bt_rem, "/br/com/daltevel/picture/icon_remove.png", "Remover"));

        final JTableHeader h = jTableFormulaExportar.getTableHeader();
        h.setReorderingAllowed(false);

        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaExportFormula.sort(colIndex);
            }
        });
    }

    private void preencherJTableFormulaExport(List<Formula> lista) {
        tabelaExportFormula.remove();
        if (!lista.isEmpty()) {
            tabelaExportFormula.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhuma Fórmula Cadastrada!", "Não há Fórmula Cadastrada", JOptionPane.WARNING_MESSAGE);
            dispose();
        }
    }

    /**
     * Re-reads the selected formula through findOne and findFormulaCompleta, so the principles
     * shown come from the database rather than from the row object. The inner catches return
     * before the table is touched, which leaves the previous formula's principles on screen. An
     * SQL error from findOne reaches the outer catch, with the same effect.
     */
    public void carregaRegistro() {
        int linha = jTableSelFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Starts as an empty list so that it is never null when handed on.
        List<PrincipioFormula> registros = new ArrayList<>();
        try {
            Formula formulaSelecionada = tabela.getObject(linha);
            formulaSelecionada = formulaControl.findOne(formulaSelecionada);
            try {
                formulaSelecionada = formulaControl.findFormulaCompleta(formulaSelecionada);
                registros = formulaSelecionada.getPrincipios();
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "Erro ao Definir o Fórmula Selecionada!", "Erro", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                return;
            }

            preencherJTablePrincipio1(registros);
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Appends each checked principle to the staged principles, then the formula to the staged
     * formulas. It then removes the formula from the selection table and clears the principle
     * table. With nothing checked, the formula is still staged, with no principles.
     */
    public void prepararExportacao() {
        int linha = jTableSelFormula.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma Fórmula para exportação!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        boolean selecionado = false;
        Formula formula = tabela.getObject(linha);
        int formulaOriginal = formula.getId_formula();
        List<PrincipioFormula> pFormula = tabelaprincipio.getListObject();
        for (PrincipioFormula principioFormula : pFormula) {
            // getListObject returns every row, so only rows whose selecionado flag is true are
            // staged.
            boolean selecao = principioFormula.getSelecionado();
            if (selecao == true) {
                selecionado = true;
                tratamentoPrincipioExport(principioFormula);
            }
        }

        Formula formulas = tabela.getObject(linha);
        tratamentoFormulaExport(formulas);
        // Removing the row keeps the same formula from being staged twice; it only comes back
        // through retornaFormulaSelecionar.
        tabela.remove(linha);
        tabelaprincipio.remove();
    }

    /**
     * Returns false without writing anything when the path is empty, the user does not confirm, or
     * any of the five lists is null. Otherwise it writes the XML and returns true. It is called on
     * the export worker thread.
     */
    public boolean exportarDados() throws SQLException, IOException, ClassNotFoundException {

        if (jTFnmCaminhoExport.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Informe o caminho para Salvar o Arquivo de Exportação!", "Informar Caminho", JOptionPane.WARNING_MESSAGE);
            return false;
        }

        int opcao = JOptionPane.showConfirmDialog(null, "Deseja realizar o processo de Exportação?", "Exportar", JOptionPane.YES_NO_OPTION);
        if (opcao != JOptionPane.YES_OPTION) {
            return false;
        }
        
        // The number of staged rows picks the mode. Above zero, only the staged records and what
        // they reference are exported; at zero, the whole database is exported.
        int qtdeFormulas = jTableFormulaExportar.getRowCount();
        
        List<Enfermidade> listaEnfermidade = new ArrayList<>();
        
        List<PrincipioAtivo> listaCadPrincAtivo = new ArrayList<>();
        
        List<UnidadePadrao> listaUnidPadrao = new ArrayList<>();
        
        List<Formula> listaFormula = new ArrayList<>();
        
        List<PrincipioFormula> listaPrincipioFormula = new ArrayList<>();

        // The related diseases, active principles and units are looked up by the codes found on
        // the staged rows. The staged formulas and principles are taken straight from the models.
        if (qtdeFormulas > 0) {
            
            jProgressBarStatusExport.setValue(5);
            listaEnfermidade = recuperaEnfermidade();
            
            jProgressBarStatusExport.setValue(10);
            listaCadPrincAtivo = recuperaCadPrincAtivo();
            
            jProgressBarStatusExport.setValue(15);
            listaUnidPadrao = recuperaUnidPadrao();
            
            jProgressBarStatusExport.setValue(25);
            listaFormula = tabelaExportFormula.getListObject(); 
            
            jProgressBarStatusExport.setValue(25);
            listaPrincipioFormula = tabelaExportPrincipio.getListObject();
            
            jProgressBarStatusExport.setValue(30);               
                   
        } else{   
            
            jProgressBarStatusExport.setValue(5);
            listaEnfermidade = enfermidadeControl.findAll();
            
            jProgressBarStatusExport.setValue(10);
            listaCadPrincAtivo = principioAtivoControl.findAll();
            
            jProgressBarStatusExport.setValue(15);
            listaUnidPadrao = unidadePadraoControl.findAll();
            
            jProgressBarStatusExport.setValue(20);
            listaFormula = formulaControl.findAll(1); 
            
            jProgressBarStatusExport.setValue(25);
            listaPrincipioFormula = formulaControl.findAllPrincFormula();
            
            jProgressBarStatusExport.setValue(30);              
            
        }

        // These checks only catch a null returned by a control. The recupera methods return an
        // empty list, not null, when they find nothing to query.
        if (listaEnfermidade == null) {
            jProgressBarStatusExport.setValue(0);
            JOptionPane.showMessageDialog(this, "Erro. Não foi possível exportar Cadastro Enfermidades!", "Erro Exportação", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if (listaCadPrincAtivo == null) {
            jProgressBarStatusExport.setValue(0);
            JOptionPane.showMessageDialog(this, "Erro. Não foi possível exportar Cadastro de Princípio Ativo!", "Erro Exportação", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if (listaUnidPadrao == null) {
            jProgressBarStatusExport.setValue(0);
            JOptionPane.showMessageDialog(this, "Erro. Não foi possível exportar Cadastro de Unidade Padrão!", "Erro Exportação", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if (listaFormula == null) {
            jProgressBarStatusExport.setValue(0);
            JOptionPane.showMessageDialog(this, "Erro. Não foi possível exportar Cadastro de Fórmulas!", "Erro Exportação", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if (listaPrincipioFormula == null) {
            jProgressBarStatusExport.setValue(0);
            JOptionPane.showMessageDialog(this, "Erro. Não foi possível exportar Princípio Ativo das Fórmulas!", "Erro Exportação", JOptionPane.ERROR_MESSAGE);
            return false;
        }        

        // Receives the path, the five lists in a fixed order, and the export bar and result label
        // for reporting.
        ExportarDados exporta = new ExportarDados();
        exporta.exportarXML(jTFnmCaminhoExport.getText(), listaEnfermidade, listaCadPrincAtivo, listaUnidPadrao, listaFormula, listaPrincipioFormula, jProgressBarStatusExport, jLabelResultado);
        return true;
    }

    /**
     * Unstages one formula. Its staged principles are removed first, then the formula goes back to
     * the selection table, and finally its row leaves the export table. The row index must come
     * from jTableFormulaExportar.
     */
    public void removeFormulaExport(int linha) {
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione uma fórmula para remover!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Obtém o objeto referente a linha selecionada.
        Formula formula = tabelaExportFormula.getObject(linha);
        int idFormula = formula.getId_formula();
        
        //remove o Principio da fórmula
        List<Integer> linhas = new ArrayList<>();
        // The first pass collects, in ascending order, the row of every staged principle that
        // belongs to this formula.
        int contador = 0;
        List<PrincipioFormula> principios = tabelaExportPrincipio.getListObject();
        for (PrincipioFormula principio : principios) {
            if(principio.getFormula().getId_formula() == idFormula){
                linhas.add(contador);
            }
            contador++;
        }
        
        // Each removal shifts the later rows up by one, so the n-th collected row is removed at
        // its index minus n. Example: matches at rows 1, 3 and 4 are removed at 1, 2 and 2.
        // Passing false stops removePrincAtivoExport from unstaging the formula itself, which
        // happens below.
        contador = 0;
        for (int cont: linhas) {
            removePrincAtivoExport(cont-contador, false);
            contador++;
        }
        
        // The formula is appended at the end of the selection list, so it does not go back to its
        // earlier sorted position.
        retornaFormulaSelecionar(formula);

        // remove a linha da tabela
        tabelaExportFormula.remove(linha);

    }

    /**
     * Removes one staged principle. When removeFormula is true and no other staged principle is
     * left for the same formula id, the formula row is found by id and unstaged through
     * removeFormulaExport, which then has no principles left to remove.
     */
    public void removePrincAtivoExport(int linha, boolean removeFormula) {
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um princípio ativo da fórmula para remover!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Obtém o objeto referente a linha selecionada.
        PrincipioFormula principio = tabelaExportPrincipio.getObject(linha);
        int idFormula = principio.getFormula().getId_formula();
        // remove a linha na tabela
        tabelaExportPrincipio.remove(linha);
        // verifica se ainda tem princípios na fórmula
        if (removeFormula) {
            // verificaPrincipioFormula runs after the removal above, so it only sees the
            // principles that remain.
            if (!verificaPrincipioFormula(idFormula)) {
                int contador = 0;
                List<Formula> formulas = tabelaExportFormula.getListObject();
                for (Formula formula : formulas) {
                    if (formula.getId_formula() == idFormula) {
                        removeFormulaExport(contador);
                    }
                    contador++;
                }
            }
        }

    }

    /**
     * Copies the current rows into a fresh list, adds the returned formula and reloads the model,
     * so the reloaded rows do not depend on what remove() does to the list that getListObject
     * returned.
     */
    public void retornaFormulaSelecionar(Formula formulaRetornar) {
        List<Formula> formulas = new ArrayList<>();
        List<Formula> formulasauxiliar = tabela.getListObject();
        for (Formula formula : formulasauxiliar) {
            formulas.add(formula);
        }
        formulas.add(formulaRetornar);
        tabela.remove();
        tabela.addListaObject(formulas);
    }

    /**
     * Same copy, append and reload pattern as retornaFormulaSelecionar, applied to the staged
     * formulas.
     */
    public void tratamentoFormulaExport(Formula formulado) {
        List<Formula> formulas = new ArrayList<>();
        List<Formula> formulasauxiliar = tabelaExportFormula.getListObject();
        for (Formula formula : formulasauxiliar) {
            formulas.add(formula);
        }
        formulas.add(formulado);
        tabelaExportFormula.remove();
        tabelaExportFormula.addListaObject(formulas);
    }

    /**
     * Same pattern for staged principles. Each call reloads the whole model, so staging a formula
     * with n checked principles reloads it n times.
     */
    public void tratamentoPrincipioExport(PrincipioFormula princFormula) {
        List<PrincipioFormula> principios = new ArrayList<>();
        List<PrincipioFormula> principiosauxiliar = tabelaExportPrincipio.getListObject();
        for (PrincipioFormula principio : principiosauxiliar) {
            principios.add(principio);
        }
        principios.add(princFormula);
        tabelaExportPrincipio.remove();
        tabelaExportPrincipio.addListaObject(principios);
    }

    /**
     * True when any staged principle still points at the formula id; an empty staging list gives
     * false.
     */
    public boolean verificaPrincipioFormula(int idFormula) {
        List<PrincipioFormula> pFormula = tabelaExportPrincipio.getListObject();
        for (PrincipioFormula principioFormula : pFormula) {
            if (idFormula == principioFormula.getFormula().getId_formula()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a parenthesised, comma-separated list from the disease code of every staged formula
     * and passes it to findByCodigos. Example: codes 4, 7 and 4 give "(4,7,4)", with the duplicate
     * kept. With no staged formula it shows an error and returns an empty list.
     */
    public List<Enfermidade> recuperaEnfermidade() throws SQLException {
        List<Enfermidade> listaRetorno = new ArrayList<>();
        List<Integer> listaAuxiliar = new ArrayList<>();
        List<Formula> listaFormulas = tabelaExportFormula.getListObject();
        for (Formula listaFormula : listaFormulas) {
            // Each staged formula must carry its Enfermidade object, because the code is read from
            // it.
            listaAuxiliar.add(listaFormula.getEnfermidade().getCd_enfermidade());
        }
        String auxiliar = "";
        for (Integer listaAuxiliar1 : listaAuxiliar) {
            if (auxiliar.equals("")) {
                auxiliar = auxiliar + listaAuxiliar1;
            } else {
                auxiliar = auxiliar + "," + listaAuxiliar1;
            }
        }
        if (auxiliar.equals("")) {
            JOptionPane.showMessageDialog(this, "Erro não foi preenchido a Lista Auxiliar de Enfermidades. Entre em contato com o Admin!", "Erro", JOptionPane.ERROR_MESSAGE);
            return listaRetorno;
        }

        // preencha a lista para retornar
        auxiliar = "("+auxiliar+")";
        listaRetorno = enfermidadeControl.findByCodigos(auxiliar);

        return listaRetorno;
    }

    /**
     * Builds the same kind of list from the active-principle codes of the staged principles. When
     * the staged formulas have no principles, the error dialog appears and an empty list comes
     * back. That list passes the null checks in exportarDados, so the export still runs.
     */
    public List<PrincipioAtivo> recuperaCadPrincAtivo() throws SQLException {
        List<PrincipioAtivo> listaRetorno = new ArrayList<>();
        List<Integer> listaAuxiliar = new ArrayList<>();
        List<PrincipioFormula> listaPrincipios = tabelaExportPrincipio.getListObject();
        for (PrincipioFormula listaPrincipio : listaPrincipios) {
            listaAuxiliar.add(listaPrincipio.getPrincAtivo().getCd_princativo());
        }
        String auxiliar = "";
        for (Integer listaAuxiliar1 : listaAuxiliar) {
            if (auxiliar.equals("")) {
                auxiliar = auxiliar + listaAuxiliar1;
            } else {
                auxiliar = auxiliar + "," + listaAuxiliar1;
            }
        }
        if (auxiliar.equals("")) {
            JOptionPane.showMessageDialog(this, "Erro não foi preenchido a Lista Auxiliar de Principio Ativo. Entre em contato com o Admin!", "Erro", JOptionPane.ERROR_MESSAGE);
            return listaRetorno;
        }
        
        auxiliar = "("+auxiliar+")";
        listaRetorno = principioAtivoControl.findByCodigos(auxiliar);

        return listaRetorno;
    }

    /**
     * Builds the same kind of list from the unit codes of the staged principles, and behaves the
     * same way as recuperaCadPrincAtivo when that list is empty.
     */
    public List<UnidadePadrao> recuperaUnidPadrao() throws SQLException {
        List<UnidadePadrao> listaRetorno = new ArrayList<>();
        List<Integer> listaAuxiliar = new ArrayList<>();
        List<PrincipioFormula> listaPrincipios = tabelaExportPrincipio.getListObject();
        for (PrincipioFormula listaPrincipio : listaPrincipios) {
            listaAuxiliar.add(listaPrincipio.getUnidPadrao().getCd_unidpad());
        }
        String auxiliar = "";
        for (Integer listaAuxiliar1 : listaAuxiliar) {
            if (auxiliar.equals("")) {
                auxiliar = auxiliar + listaAuxiliar1;
            } else {
                auxiliar = auxiliar + "," + listaAuxiliar1;
            }
        }
        if (auxiliar.equals("")) {
            JOptionPane.showMessageDialog(this, "Erro não foi preenchido a Lista Auxiliar de Unidade Padrão. Entre em contato com o Admin!", "Erro", JOptionPane.ERROR_MESSAGE);
            return listaRetorno;
        }
        auxiliar = "("+auxiliar+")";
        listaRetorno = unidadePadraoControl.findByCodigos(auxiliar);

        return listaRetorno;
    }

    /**
     * Import result fill: the table is cleared first, then loaded only when the importer's list is
     * non-empty. The other result-fill methods below work the same way.
     */
    private void preencherJTableEnfermidade(List<Enfermidade> lista) {
        tabelaEnfermidade.remove();
        if (!lista.isEmpty()) {
            tabelaEnfermidade.addListaObject(lista);
        }
    }

    /**
     * Two columns, with widths 60 and 655; header clicks sort.
     */
    private void initJTableEnfermidade() {
        tabelaEnfermidade = new EnfermidadeTableModel();
        jTableEnfermidade.setModel(tabelaEnfermidade);

        int[] cols_size = {60, 655};
        FormataJTable.formatarJtable(jTableEnfermidade, cols_size);

        final JTableHeader h = jTableEnfermidade.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaEnfermidade.sort(colIndex);
            }
        });
    }
    
    private void preencherJTableFormulas(List<Formula> lista){
        tabelaFormulaExportado.remove();
        if (!lista.isEmpty()) {
            tabelaFormulaExportado.addListaObject(lista);
        } 
    }
    
    /**
     * Four columns, shown with the same model type as the selection table; header clicks sort.
     */
    private void initJTableFormulas() {
        tabelaFormulaExportado = new ExportarFormulaTableModel();
        jTableFormula.setModel(tabelaFormulaExportado);
        
        int[] cols_size = {60, 315, 310, 30};
        FormataJTable.formatarJtable(jTableFormula, cols_size);

        final JTableHeader h = jTableFormula.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaFormulaExportado.sort(colIndex);
            }
        });
    }
    
    private void preencherJTablePrincipioAtivo(List<PrincipioAtivo> lista){
        tabelaPrincipioAtivo.remove();
        if (!lista.isEmpty()) {
            tabelaPrincipioAtivo.addListaObject(lista);
        }         
    }

    /**
     * Two columns, sized like the disease table; header clicks sort.
     */
    private void initJTablePrincipioAtivo() {
        tabelaPrincipioAtivo = new PrincipioAtivoTableModel();
        jTablePrincipio.setModel(tabelaPrincipioAtivo);

        int[] cols_size = {60, 655};
        FormataJTable.formatarJtable(jTablePrincipio, cols_size);

        final JTableHeader h = jTablePrincipio.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaPrincipioAtivo.sort(colIndex);
            }
        });
    }
    
    private void preencherJTableUnidPadrao(List<UnidadePadrao> lista){
        tabelaUnidPadrao.remove();
        if (!lista.isEmpty()) {
            tabelaUnidPadrao.addListaObject(lista);
        } 
    }
    
    /**
     * Three columns, with widths 60, 575 and 80; header clicks sort.
     */
    private void initJTableUnidPadrao() {
        tabelaUnidPadrao = new UnidadePadraoTableModel();
        jTableUnidPadrao.setModel(tabelaUnidPadrao);

        int[] cols_size = {60, 575, 80};
        FormataJTable.formatarJtable(jTableUnidPadrao, cols_size);

        final JTableHeader h = jTableUnidPadrao.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaUnidPadrao.sort(colIndex);
            }
        });
    }
    
    private void preencherJTablePrincipioFormula(List<PrincipioFormula> lista){
        tabelaPrincipioFormula.remove();
        if (!lista.isEmpty()) {
            tabelaPrincipioFormula.addListaObject(lista);
        }          
    }

    /**
     * Five columns for the imported formula principles; header clicks sort.
     */
    private void initJTablePrincipioFormula() {
        tabelaPrincipioFormula = new CadPrincipioFormulaExportaTableModel();
        jTablePrincipiosAtivo.setModel(tabelaPrincipioFormula);

        int[] cols_size = {60, 275, 100, 130, 150};
        FormataJTable.formatarJtable(jTablePrincipiosAtivo, cols_size);

        final JTableHeader h2 = jTablePrincipiosAtivo.getTableHeader();
        h2.setReorderingAllowed(false);
        h2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                int colIndex = h2.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabelaPrincipioFormula.sort(colIndex);
            }
        });
    }
    
    /**
     * Both positioning methods are public and are not called from within this class. setPosicao
     * only moves the frame.
     */
    public void setPosicao() {
        // Calcular posição para centralizar o form na área visivel.
        Dimension location = ViewTools.calculaPosicaoInternalFrame(this);
        // Reposicionar o form no desktop.
        setLocation(location.width, location.height);
    }

    /**
     * Uses calculaPosicaoFocoInternalFrame instead of calculaPosicaoInternalFrame, then tries to
     * select the frame, which a listener may veto with PropertyVetoException.
     */
    public void setPosicao2() {
        // Calcular posição para centralizar o form na área visivel.
        Dimension location = ViewTools.calculaPosicaoFocoInternalFrame(this);
        // Reposicionar o form no desktop.
        setLocation(location.width, location.height);
        // seleciona o form.
        try {
            setSelected(true);
        } catch (PropertyVetoException ex) {
            // Levanta o foco para o internal frame.
            requestFocus();
        }
    }
    
    /**
     * Opens the reference dialog for the active principle of the clicked row. It uses the row
     * index directly on tabelaprincipio, since sorting happens inside the model.
     */
    private void abrirDetalhesPrincAtivo() {
        int linha = jTableSelPrincipios.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Obtém o objeto referente à linha selecionada.
        PrincipioFormula ativo = tabelaprincipio.getObject(linha);

        ReferenciaPrincipioConsultaDialog detalhes = new ReferenciaPrincipioConsultaDialog(null, true, ativo.getPrincAtivo());
        detalhes.setVisible(true);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBHelp;
    private JButton jBHelp1;
    private JButton jBSelDirExportar;
    private JButton jBSelDirImportar;
    private JButton jBenviarFormulas;
    private JButton jBexportar;
    private JButton jBimportarDados;
    private JLabel jLBalerta;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabelProgresso;
    private JLabel jLabelResultado;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPexporta;
    private JPanel jPexportar;
    private JPanel jPimportar;
    /**
     * Set directly by exportarDados and then handed to exportarXML.
     */
    private JProgressBar jProgressBarStatusExport;
    /**
     * Handed to importarArquivoXML, and reset to 0 by the import worker's done() on both outcomes.
     */
    private JProgressBar jProgressBarStatusImport;
    private JPanel jPseleciona;
    private JScrollPane jSPConsulta2;
    private JScrollPane jSPConsulta3;
    private JScrollPane jSPConsulta4;
    private JScrollPane jSPConsulta5;
    private JScrollPane jSPConsulta6;
    private JScrollPane jSPtableFormulaExportar;
    private JScrollPane jSPtablePrincipioExportar;
    private JScrollPane jSPtableSelFormula;
    private JScrollPane jSPtableSelPrincipios;
    /**
     * Read by exportarDados; an empty value means no directory has been chosen.
     */
    private JTextField jTFnmCaminhoExport;
    private JTextField jTFnmCaminhoImport;
    private JTabbedPane jTPJanelaPrincipal;
    private JTabbedPane jTPexportar;
    private JTabbedPane jTabbedPane2;
    private JTable jTableEnfermidade;
    private JTable jTableFormula;
    private JTable jTableFormulaExportar;
    private JTable jTablePrincipio;
    private JTable jTablePrincipioExportar;
    private JTable jTablePrincipiosAtivo;
    /**
     * Its selected row drives carregaRegistro, prepararExportacao and abrirDetalhes.
     */
    private JTable jTableSelFormula;
    private JTable jTableSelPrincipios;
    private JTable jTableUnidPadrao;
    // End of variables declaration//GEN-END:variables
}

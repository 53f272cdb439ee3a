/*
 * Shows a Swing window for keeping Municipio records, each a code and a name, with a "Cadastro"
 * tab for editing one record and a "Pesquisa" tab for listing search results. Each button handler
 * calls one action method, which moves the shared `estado` field between idle, insert, update and
 * delete and calls the helper objects to clear the form and set the button states. `gravar` picks
 * insert or update from `estado`, and every database call goes through `municipioControl`, with
 * SQL errors shown in dialogs. A search fills the `tabela` model, and a double click or Enter on a
 * result row reloads that record through `findOne` into the form. The constructor must build the
 * widgets before `initFrame`, because `initFrame` configures those widgets and creates `tabela`,
 * and every later table call depends on it.
 */
package templates;

import LorvaTro.JNumberLetterField;

import br.com.daltevel.control.MunicipioControl;
import br.com.daltevel.model.Municipio;
import br.com.daltevel.tablemodel.MunicipioTableModel;
import br.com.daltevel.tools.AlterarFocoCampos;
import br.com.daltevel.tools.FormataJTable;
import br.com.daltevel.tools.GetCamposGenerico;
import br.com.daltevel.tools.LimparCampos;
import br.com.daltevel.tools.ValidaCamposObrigatorios;
import br.com.daltevel.tools.ValidaEstadoBotoes;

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
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;

/**
 * Single window whose state lives in its fields, so every handler runs on the Swing event thread
 * that `main` starts it on.
 */
public class TemplateFrame extends javax.swing.JFrame {

    /**
     * Must match the item order "Geral", "Código", "Descrição" given to the combo box in
     * initComponents, and as constant variables they can serve as the case labels in the switch
     * statements below.
     */
    private final int INDEX_GERAL = 0;
    private final int INDEX_COD = 1;
    private final int INDEX_DESC = 2;
    /**
     * These three helpers are built once in the constructor and reused by every action that clears
     * the form or changes which buttons apply.
     */
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Not final because gravar builds a fresh validator on each save, inside a try that can throw
     * checked exceptions.
     */
    private ValidaCamposObrigatorios validacampos;
    // -1: idle, 1: insert, 2: update, 3: delete
    public int estado = -1;
    /**
     * Match the order of the addTab calls: "Cadastro" is added first (0) and "Pesquisa" second
     * (1).
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;
    /**
     * Every insert, update, delete and lookup goes through this object, and each of those calls
     * can throw SQLException, which the callers turn into error dialogs.
     */
    private MunicipioControl municipioControl;
    /**
     * Stays null until initJTableConsulta runs from initFrame, yet pesquisar, excluir, gravar and
     * carregaRegistroCadastro all call it.
     */
    private MunicipioTableModel tabela;

    /**
     * Creates new form TemplateFrame
     */
    public TemplateFrame() {
        // Runs first because the helpers and initFrame work on the panels and fields that this
        // call creates.
        initComponents();
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();
        // The control is built inside the try because building it can throw IOException,
        // ClassNotFoundException or SQLException.
        try {
            municipioControl = new MunicipioControl();
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // The dialog has a null parent because the frame is not yet shown; the exception that
            // follows ends construction, so no frame without a control or table model is ever
            // returned.
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }

    /**
     * Builds the widget tree and wires each listener to one of the private handlers below; it sets
     * no record data.
     */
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
        jTFcd_municipio = new javax.swing.JTextField();
        jLbCodigo = new javax.swing.JLabel();
        jTFnm_municipio = new JNumberLetterField();
        jPConsulta = new javax.swing.JPanel();
        jCBtipoPesquisa = new javax.swing.JComboBox<>();
        jLbTipoPesquisa = new javax.swing.JLabel();
        jLbPesquisa = new javax.swing.JLabel();
        jBPesquisar = new javax.swing.JButton();
        jSPConsulta = new javax.swing.JScrollPane();
        jTableConsulta = new javax.swing.JTable();
        jTFPesquisa = new LorvaTro.JNumberLetterField();

        // Closing from the title bar does nothing by itself, so the close request goes through
        // formWindowClosing and confirmWindowClose, which decide whether to call dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setName(""); // NOI18N
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jTPJanela.setPreferredSize(new java.awt.Dimension(620, 380));

        jPCadastro.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPCadastro.setPreferredSize(new java.awt.Dimension(620, 380));

        jPBotoes.setBackground(new java.awt.Color(204, 204, 204));
        jPBotoes.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // Value 1 is FlowLayout.CENTER, with 30 px between the buttons and 10 px above and below
        // them.
        jPBotoes.setLayout(new java.awt.FlowLayout(1, 30, 10));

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

        // The code can't be typed in: setCamposTela fills it when a record is loaded, and alterar
        // and excluir treat an empty value as "no record loaded".
        jTFcd_municipio.setEditable(false);
        jTFcd_municipio.setToolTipText("Código");
        jTFcd_municipio.setFocusable(false);
        jTFcd_municipio.setName(""); // NOI18N

        jLbCodigo.setText("Código");

        jTFnm_municipio.setToolTipText("Descrição");
        jTFnm_municipio.setLatter(false);
        jTFnm_municipio.setName("DS_TIPOENDERECO"); // NOI18N
        // A 45-character limit, the same limit configCampoPesquisa applies to searches by
        // description.
        jTFnm_municipio.setTamanhoMax(45);
        jTFnm_municipio.setUppercase(true);

        // The code label and field keep a fixed width of 60 px, while the name field and button
        // bar stretch across the panel; the vertical gap of at least 219 px pushes the button bar
        // to the bottom.
        javax.swing.GroupLayout jPCadastroLayout = new javax.swing.GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTFnm_municipio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPBotoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)
                    .addComponent(jLbDescricao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPCadastroLayout.createSequentialGroup()
                        .addGroup(jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLbCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFcd_municipio, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbCodigo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFcd_municipio, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLbDescricao)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFnm_municipio, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 219, Short.MAX_VALUE)
                .addComponent(jPBotoes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Tab index 0, the value held in ABA_CADASTRO.
        jTPJanela.addTab("Cadastro", jPCadastro);

        jPConsulta.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new java.awt.Dimension(620, 380));

        // The index of each item here is what INDEX_GERAL, INDEX_COD and INDEX_DESC test for.
        jCBtipoPesquisa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Geral", "Código", "Descrição" }));
        jCBtipoPesquisa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Any change of selection reconfigures the search field through configCampoPesquisa.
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

        // An empty model that only holds a place: initJTableConsulta replaces it with the
        // MunicipioTableModel.
        jTableConsulta.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // With auto-resize off, the column widths set in initJTableConsulta stay fixed and the
        // scroll pane scrolls sideways when needed.
        jTableConsulta.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTableConsulta.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
        // Only a double click loads a record (see jTableConsultaMouseClicked); a single click just
        // selects the row.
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

        // This limit only lasts until initFrame calls configCampoPesquisa with a limit of 0 for
        // the default "Geral" mode.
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
                    .addComponent(jSPConsulta, javax.swing.GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE))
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
                .addComponent(jSPConsulta, javax.swing.GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Tab index 1, the value held in ABA_CONSULTA; incluir and alterar disable it while a
        // record is being edited.
        jTPJanela.addTab("Pesquisa", jPConsulta);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, javax.swing.GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, javax.swing.GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
        );

        // The size is set after the layout, so the 700x450 window overrides the preferred sizes; a
        // null argument centres the window on the screen.
        setSize(new java.awt.Dimension(700, 450));
        setLocationRelativeTo(null);
    }

    /**
     * The button handlers only delegate, so the logic of each action lives in one method that
     * other code can also call.
     */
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

    private void jBPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    /**
     * A click count of 2 marks a double click; on a single click the event passes with no action.
     */
    private void jTableConsultaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            carregaRegistroCadastro();
        }
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        confirmWindowClose();
    }

    /**
     * Example: choosing "Código" (index 1) calls configCampoPesquisa(true, false, true, 8), which
     * makes the field editable, sets the number flag and allows up to 8 characters; "Geral" makes
     * the field read-only with a limit of 0.
     */
    private void jCBtipoPesquisaActionPerformed(java.awt.event.ActionEvent evt) {
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL ->
                configCampoPesquisa(false, false, false, 0);
            case INDEX_COD ->
                configCampoPesquisa(true, false, true, 8);
            case INDEX_DESC ->
                configCampoPesquisa(false, false, true, 45);
        }
    }

    private void jTFPesquisaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter gives the character '\n', whose value 10 equals KeyEvent.VK_ENTER, so comparing
        // the key character to the key code works here.
        int key = evt.getKeyChar();
        if (key == KeyEvent.VK_ENTER) {
            pesquisar();
        }
    }

    private void jTableConsultaKeyPressed(java.awt.event.KeyEvent evt) {
        // The same Enter test as in the search field; it loads the row that is selected in the
        // table.
        int key = evt.getKeyChar();
        if (key == KeyEvent.VK_ENTER) {
            carregaRegistroCadastro();
        }
    }

    /**
     * Used by both the title-bar close and the ESC key; while Incluir is disabled it asks first,
     * and choosing "No" or closing the dialog returns something other than YES_OPTION, so the
     * window stays open.
     */
    private void confirmWindowClose() {
        if (!jBIncluir.isEnabled()) {
            int opcao = JOptionPane.showConfirmDialog(this,
                    "Deseja realmente sair?",
                    "Sair", JOptionPane.YES_NO_OPTION);
            if (opcao == JOptionPane.YES_OPTION) {
                dispose();
            }
        } else {
            dispose();
        }
    }

    /**
     * Binding in WHEN_IN_FOCUSED_WINDOW makes ESC work whichever child component has the focus.
     */
    private void escCloseWindow() {
        JRootPane rootpane = this.getRootPane();
        rootpane.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke("ESCAPE"), "ESCAPE");
        // getRootPane on a JRootPane returns that same pane, so the action lands in the action map
        // that the input map entry above refers to.
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }

    public static void main(String args[]) {

        // invokeLater builds and shows the frame on the Swing event thread, so the constructor and
        // every handler run there.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new TemplateFrame().setVisible(true);
            }
        });
    }

    /**
     * Runs once from the constructor: it names the window, overriding the empty name set in
     * initComponents, binds ESC, sets up focus moves in the form, puts the search field in "Geral"
     * mode, sets the buttons to their idle state and installs the table model.
     */
    private void initFrame() {
        setTitle("Cadastro de Município");
        setName("CAD_MUNICIPIO");
        escCloseWindow();
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);
        // Matches the combo box's initial selection, index 0 ("Geral").
        configCampoPesquisa(false, false, false, 0);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        initJTableConsulta();
    }

    /**
     * Enters insert mode with an empty form and disables the Pesquisa tab so the user can't load
     * another record mid-edit; gravar and cancelar enable it again.
     */
    private void incluir() {
        estado = 1;
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        limparcampos.limparCampos(jPCadastro);
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        jTFnm_municipio.grabFocus();
    }

    /**
     * Unlike incluir, it leaves the form as loaded, so the edit starts from the record's current
     * values and getCamposTela later reads its code.
     */
    private void alterar() {
        if (jTFcd_municipio.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!",
                    "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        jTFnm_municipio.grabFocus();
    }

    /**
     * `estado` becomes 3 before the confirm dialog so that getCamposTela includes the code; it
     * returns to -1 at the end whatever the user answers and whether or not the delete succeeds.
     */
    private void excluir() {
        if (jTFcd_municipio.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!",
                    "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this,
                "Deseja realmente excluir o registro?",
                "Excluir", JOptionPane.YES_NO_OPTION);
        if (opcao == JOptionPane.YES_OPTION) {
            try {
                municipioControl.delete(getCamposTela());
                // After a successful delete the search goes back to "Geral", and `tabela.remove()`
                // (the same call preencherJTable makes before loading new results) resets the
                // result list so the deleted row doesn't stay listed.
                jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
                tabela.remove();
                limparcampos.limparCampos(jPCadastro);
                validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }
        estado = -1;
    }

    /**
     * Saves the form: a failed check of required fields stops the save, then `estado` picks insert
     * (1) or update (2); any other value skips the database yet still resets the screen below.
     */
    private void gravar() {
        try {
            validacampos = new ValidaCamposObrigatorios();
            // A result of false ends the save with the form and `estado` left as they are, so the
            // user can fill in the fields and press Gravar again.
            if (!validacampos.validaCamposObrigatorios(jPCadastro, "CAD_TIPOENDERECO")) {
                return;
            }
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (estado == 1) {
            try {
                municipioControl.insert(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                // Returning here keeps insert mode and the disabled Pesquisa tab, so the user can
                // correct the data and retry without retyping it.
                return;
            }
        } else if (estado == 2) {
            try {
                municipioControl.update(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // Only reached after a successful save: it returns to idle, enables Pesquisa again, resets
        // the search to "Geral", resets the result list, clears the form and sets the idle
        // buttons.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        jCBtipoPesquisa.setSelectedIndex(INDEX_GERAL);
        tabela.remove();
        limparcampos.limparCampos(jPCadastro);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
    }

    /**
     * Asks for confirmation only in insert (1) or update (2) mode, where typed data would be lost;
     * from the idle state it clears the form at once.
     */
    private void cancelar() {
        if (estado == 1 || estado == 2) {
            int opcao = JOptionPane.showConfirmDialog(this,
                    "As informações digitadas serão perdidas! Deseja realmente cancelar?",
                    "Cancelar", JOptionPane.YES_NO_OPTION);
            if (opcao != JOptionPane.YES_OPTION) {
                return;
            }
        }
        estado = -1;
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);
        limparcampos.limparCampos(jPCadastro);
    }

    /**
     * The view row is passed straight to tabela.getObject; no RowSorter is installed here and
     * sorting is done through tabela.sort, so view and model indices stay aligned.
     */
    private void carregaRegistroCadastro() {
        int linha = jTableConsulta.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!", "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            Municipio tipoEndereco = tabela.getObject(linha);
            // Rereads the record from the database, so the form shows current values rather than
            // the table's copy; null means the record no longer exists.
            tipoEndereco = municipioControl.findOne(tipoEndereco);
            if (tipoEndereco == null) {
                JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Loading a record changes neither `estado` nor the buttons; the user still has to
            // press Alterar or Excluir.
            this.setCamposTela(tipoEndereco);
            jTPJanela.setSelectedIndex(ABA_CADASTRO);
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * In insert mode (1) the code is not read, because incluir cleared the field. Example: with
     * `estado` 2, code "15" and name "X", this returns a Municipio with code 15 and name "X".
     */
    private Municipio getCamposTela() {
        Municipio municipio = new Municipio();
        if (estado != 1) {
            municipio.setCd_municipio(getCampos.getInteger(jTFcd_municipio));
        }
        municipio.setNm_municipio(getCampos.getString(jTFnm_municipio));
        return municipio;
    }

    /**
     * Public, so other code can fill the form; the code goes in as decimal text, the form in which
     * getCamposTela reads it back.
     */
    public void setCamposTela(Municipio tipoEndereco) {
        jTFcd_municipio.setText(Integer.toString(tipoEndereco.getCd_municipio()));
        jTFnm_municipio.setText(tipoEndereco.getNm_municipio());
    }

    private void pesquisar() {
        Municipio municipio = new Municipio();
        List<Municipio> registros = new ArrayList<>();
        // Every branch that fails shows its message and returns, so preencherJTable is only
        // reached with a list that has been filled or confirmed empty.
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL -> {
                try {
                    registros = municipioControl.findAll();
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

            case INDEX_COD -> {
                try {
                    // An empty or non-numeric text such as "" or "12a" makes parseInt throw, which
                    // gives the "Informe o código!" warning; "42" is looked up with findOne.
                    municipio.setCd_municipio(Integer.parseInt(jTFPesquisa.getText()));
                    municipio = municipioControl.findOne(municipio);
                    // A null result fails the instanceof test, so the list stays empty and
                    // preencherJTable reports "Nenhum registro localizado!".
                    if (municipio instanceof Municipio) {
                        registros.add(municipio);
                    }
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o código!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

            case INDEX_DESC -> {
                // Text made only of spaces is refused, but accepted text is passed untrimmed to
                // findByName.
                if (jTFPesquisa.getText().trim().isEmpty()) {
                    JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!", "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                }
                try {
                    municipio.setNm_municipio(jTFPesquisa.getText());
                    registros = municipioControl.findByName(municipio);
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            // Reached only for an index outside the three cases above; it returns before the table
            // is touched.
            default -> {
                JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto! Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        preencherJTable(registros);
    }

    private void preencherJTable(List<Municipio> lista) {
        // The results are cleared first so that an empty search doesn't leave the previous results
        // on screen.
        tabela.remove();
        if (!lista.isEmpty()) {
            tabela.addListaObject(lista);
        } else {
            JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Pesquisa", JOptionPane.WARNING_MESSAGE);
            jTFPesquisa.grabFocus();
        }
    }

    /**
     * The text is cleared before the mode changes, so text typed under one search type never
     * carries over to another; the focus goes to the field when it is editable and to the
     * Pesquisar button otherwise.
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

    /**
     * Replaces the placeholder model from initComponents; it must run before any search, delete or
     * save, since those call tabela.
     */
    private void initJTableConsulta() {
        tabela = new MunicipioTableModel();
        jTableConsulta.setModel(tabela);
        // One width for each of the MunicipioTableModel's five columns, 649 px in all, fixed because
        // AUTO_RESIZE_OFF stops them stretching to the viewport.
        FormataJTable.formatarJtable(jTableConsulta, new int[]{60, 376, 30, 90, 93});
        JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // columnAtPoint gives -1 when the click lies past the last column; that value is
                // passed to tabela.sort unchanged.
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }

    /**
     * Widget fields, each assigned only in initComponents and read by the handlers and action
     * methods above.
     */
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
    private javax.swing.JLabel jLbTipoPesquisa;
    private javax.swing.JPanel jPBotoes;
    private javax.swing.JPanel jPCadastro;
    private javax.swing.JPanel jPConsulta;
    private javax.swing.JScrollPane jSPConsulta;
    private LorvaTro.JNumberLetterField jTFPesquisa;
    private javax.swing.JTextField jTFcd_municipio;
    private LorvaTro.JNumberLetterField jTFnm_municipio;
    private javax.swing.JTabbedPane jTPJanela;
    private javax.swing.JTable jTableConsulta;
}

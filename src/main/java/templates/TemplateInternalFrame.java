/*
 * Runs a two-tab window for municipality records: the Cadastro tab edits one record through
 * Incluir, Alterar, Excluir, Gravar and Cancelar, and the Pesquisa tab lists search results in a
 * table. The public estado field carries the current mode between calls. incluir and alterar set
 * it; gravar and cancelar read it to pick insert or update, or to decide whether to ask before
 * discarding; getCamposTela reads it to decide whether to send the code. All storage calls go
 * through municipioControl, and search results are held in tabela, which backs the results table.
 * Double-clicking a result or pressing Enter on it reloads that record from the repository into
 * the Cadastro fields, and the Pesquisa tab stays disabled while an include or edit is open.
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

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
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
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class TemplateInternalFrame extends javax.swing.JInternalFrame {
    // Inicializar com os index do tipo de pesquisa (jCBtipoPesquisa)
    private final int INDEX_GERAL = 0;
    private final int INDEX_COD = 1;
    private final int INDEX_DESC = 2;
    // Colocar o nome da table do banco de dados de acordo com o criado
    private final String NM_TABLE = "CAD_MUNICIPIO";
    
    // Inicializar todos os objetos
    private final ValidaEstadoBotoes validabotoes;
    private final LimparCampos limparcampos;
    private final GetCamposGenerico getCampos;
    /**
     * Not final, because gravar creates a new instance on every save attempt.
     */
    private ValidaCamposObrigatorios validacampos;
    
    /**
     * Mode of the Cadastro tab: -1 idle, 1 including, 2 altering, 3 during a delete. It is set by
     * incluir, alterar and excluir, and reset to -1 by gravar, cancelar and the end of excluir.
     */
    public int estado = -1;
    
    /**
     * These match the order of the addTab calls in initComponents: "Cadastro" is added first at
     * index 0 and "Pesquisa" second at index 1.
     */
    private final int ABA_CADASTRO = 0;
    private final int ABA_CONSULTA = 1;
    
    //Repositorio
    private MunicipioControl municipioControl;
    /**
     * Assigned in initJTableConsulta during construction, so it exists before any button, search
     * or table event can reach it.
     */
    private MunicipioTableModel tabela;
    
    /**
     * The construction order matters. Components are created first, then the helpers, and only
     * then initFrame, which uses both. If the repository cannot be set up, the message is shown
     * and an unchecked exception aborts construction, so no frame is returned.
     */
    public TemplateInternalFrame() {
        initComponents();
        
        // Ao inicializar a classe, já será inicializado estes objetos.
        validabotoes = new ValidaEstadoBotoes();
        limparcampos = new LimparCampos();
        getCampos = new GetCamposGenerico();
        
        // Não permitir alterar o tamanho da janela.
        setResizable(false);
        
        // MunicipioControl's constructor can throw I/O, class-loading and SQL errors, and
        // initFrame sits in the same try, so none of its setup runs if the repository fails.
        try {
            municipioControl = new MunicipioControl();
            initFrame();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            throw new RuntimeException();
        }
    }

    /**
     * Builds every component, wires each listener to a one-line handler below, and lays out both
     * tabs. It must run before anything else touches a component field.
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
        jLbDescricao = new JLabel();
        jTFcd_municipio = new JTextField();
        jLbCodigo = new JLabel();
        jTFnm_municipio = new JNumberLetterField();
        jPConsulta = new JPanel();
        jCBtipoPesquisa = new JComboBox<>();
        jLbTipoPesquisa = new JLabel();
        jLbPesquisa = new JLabel();
        jBPesquisar = new JButton();
        jSPConsulta = new JScrollPane();
        jTableConsulta = new JTable();
        jTFPesquisa = new JNumberLetterField();

        setClosable(true);
        // Closing does nothing by itself; the internal frame listener routes it to
        // confirmWindowClose, which calls dispose only when closing is allowed.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        addInternalFrameListener(new InternalFrameListener() {
            @Override public void internalFrameOpened(InternalFrameEvent evt) { }
            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            @Override public void internalFrameClosed(InternalFrameEvent evt) { }
            @Override public void internalFrameIconified(InternalFrameEvent evt) { }
            @Override public void internalFrameDeiconified(InternalFrameEvent evt) { }
            @Override public void internalFrameActivated(InternalFrameEvent evt) { }
            @Override public void internalFrameDeactivated(InternalFrameEvent evt) { }
         });

         jTPJanela.setPreferredSize(new Dimension(620, 380));

         jPCadastro.setBorder(BorderFactory.createEtchedBorder());
         jPCadastro.setPreferredSize(new Dimension(620, 380));

         jPBotoes.setBackground(new Color(204, 204, 204));
         jPBotoes.setBorder(BorderFactory.createEtchedBorder());
         // Centres the five action buttons with 30-pixel horizontal and 10-pixel vertical gaps.
         jPBotoes.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 10));

         jBIncluir.setText("Incluir");
         jBIncluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
         jBIncluir.setMaximumSize(new Dimension(80, 25));
         jBIncluir.setMinimumSize(new Dimension(80, 25));
         jBIncluir.setPreferredSize(new Dimension(90, 30));
         // Each button only forwards to a handler, which forwards to the method holding the logic,
         // so behaviour changes belong in incluir, alterar, excluir, gravar and cancelar.
         jBIncluir.addActionListener(new ActionListener() {
             @Override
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
             @Override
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
             @Override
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
             @Override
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
             @Override
             public void actionPerformed(ActionEvent evt) {
                jBCancelarActionPerformed(evt);
             }
         });
         jPBotoes.add(jBCancelar);

         jLbDescricao.setText("Descrição");
         jLbDescricao.setToolTipText("");

         // The code field cannot be typed into or focused. Only setCamposTela fills it, and
         // alterar and excluir treat an empty text here as "no record loaded".
         jTFcd_municipio.setEditable(false);
         jTFcd_municipio.setToolTipText("Código");
         jTFcd_municipio.setFocusable(false);
         jTFcd_municipio.setName(""); // NOI18N

         jLbCodigo.setText("Código");

         jTFnm_municipio.setToolTipText("Descrição");
         // The flags and the 80-character cap apply to the name field the user edits.
         // getCamposTela reads it and setCamposTela writes it.
         jTFnm_municipio.setLatter(false);
         jTFnm_municipio.setName("NM_MUNICIPIO"); // NOI18N
         jTFnm_municipio.setTamanhoMax(80);
         jTFnm_municipio.setUppercase(false);

         GroupLayout jPCadastroLayout = new GroupLayout(jPCadastro);
         jPCadastro.setLayout(jPCadastroLayout);
         jPCadastroLayout.setHorizontalGroup(
             jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(jPCadastroLayout.createSequentialGroup()
                 .addContainerGap()
                 .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(jTFnm_municipio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addComponent(jPBotoes, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                     .addComponent(jLbDescricao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addGroup(jPCadastroLayout.createSequentialGroup()
                         .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                             .addComponent(jLbCodigo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                             .addComponent(jTFcd_municipio, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                         .addGap(0, 0, Short.MAX_VALUE)))
                 .addContainerGap())
         );
         jPCadastroLayout.setVerticalGroup(
             jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(jPCadastroLayout.createSequentialGroup()
                 .addContainerGap()
                 .addComponent(jLbCodigo)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(jTFcd_municipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                 .addComponent(jLbDescricao)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(jTFnm_municipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 211, Short.MAX_VALUE)
                 .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addContainerGap())
         );
        
        jTPJanela.addTab("Cadastro", jPCadastro);
        
        jPConsulta.setBorder(BorderFactory.createEtchedBorder());
        jPConsulta.setPreferredSize(new Dimension(620, 380));
        
        // The item order here defines the indices that INDEX_GERAL, INDEX_COD and INDEX_DESC and
        // the combo's listener depend on.
        jCBtipoPesquisa.setModel(new DefaultComboBoxModel<>(new String[] { "Geral", "Código", "Descrição" }));
        jCBtipoPesquisa.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jCBtipoPesquisa.addActionListener(new ActionListener() {
            @Override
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
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBPesquisarActionPerformed(evt);
            }
        });

        // A placeholder with no rows and no columns; initJTableConsulta replaces it with tabela.
        jTableConsulta.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        // With auto-resize off, the column widths set later in initJTableConsulta are kept as
        // given instead of being stretched to the viewport.
        jTableConsulta.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTableConsulta.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTableConsulta.getTableHeader().setReorderingAllowed(false);
        jTableConsulta.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTableConsultaMouseClicked(evt);
            }
        });
        jTableConsulta.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTableConsultaKeyPressed(evt);
            }
        });
        jSPConsulta.setViewportView(jTableConsulta);

        // This cap is temporary. initFrame calls configCampoPesquisa for "Geral", which resets the
        // maximum to 0 and makes the field non-editable.
        jTFPesquisa.setTamanhoMax(45);
        jTFPesquisa.setUppercase(false);
        jTFPesquisa.addKeyListener(new KeyAdapter() {
            @Override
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
                    .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE))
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
                .addComponent(jSPConsulta, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                .addContainerGap())
        );
        
        jTPJanela.addTab("Pesquisa", jPConsulta);
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 644, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTPJanela, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)
        );
        
        // The constructor calls setResizable(false) after this, so the frame stays at 654 by 450.
        setBounds(0, 0, 654, 450);
    }
    
    /**
     * Reached for the frame's own close request; the Escape key reaches the same check through
     * escCloseWindow.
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
     * Reconfigures the search field for the chosen type. Código gets setNumber true, editable, at
     * most 8 characters. Descrição gets setNumber false, editable, at most 80. Geral gets a
     * cleared, non-editable field with a maximum of 0, since findAll takes no parameter.
     */
    private void jCBtipoPesquisaActionPerformed(ActionEvent evt) {
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case 0: configCampoPesquisa(false, false, false, 0);
                break;
            case 1: configCampoPesquisa(true, false, true, 8);
                break;
            case 2: configCampoPesquisa(false, false, true, 80);
                break;
        }
    }

    private void jBPesquisarActionPerformed(ActionEvent evt) {
        pesquisar();
    }

    /**
     * Only a double click loads the record; a single click just selects the row.
     */
    private void jTableConsultaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2)
            carregaRegistroCadastro();
    }

    private void jTableConsultaKeyPressed(KeyEvent evt) {
        // The Enter key delivers a key char of 10, a line feed, so Enter on a selected row works
        // like a double click.
        int key = evt.getKeyChar();
        if (key == 10)
           carregaRegistroCadastro();
    }

    private void jTFPesquisaKeyPressed(KeyEvent evt) {
        // Enter in the search field runs the same search as the Pesquisar button.
        int key = evt.getKeyChar();
        if (key == 10)
            pesquisar();
    }
    
    // Declaração dos componentes do padrão
    private JButton jBAlterar;
    private JButton jBCancelar;
    private JButton jBExcluir;
    private JButton jBGravar;
    private JButton jBIncluir;
    private JButton jBPesquisar;
    private JComboBox<String> jCBtipoPesquisa;
    private JLabel jLbCodigo;
    private JLabel jLbDescricao;
    private JLabel jLbPesquisa;
    private JLabel jLbTipoPesquisa;
    private JPanel jPBotoes;
    private JPanel jPCadastro;
    private JPanel jPConsulta;
    private JScrollPane jSPConsulta;
    private JNumberLetterField jTFPesquisa;
    private JTextField jTFcd_municipio;
    private JNumberLetterField jTFnm_municipio;
    private JTabbedPane jTPJanela;
    private JTable jTableConsulta;

    /**
     * A disabled Incluir button is taken as the cue that an edit may be open, so the user is asked
     * first. showConfirmDialog returns 0 for Yes; No or closing the dialog keeps the window open.
     * Otherwise the frame is disposed at once.
     */
    private void confirmWindowClose() {
        if(!jBIncluir.isEnabled()) {
            int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente sair?", "Sair", JOptionPane.YES_NO_OPTION);
            if (opcao == 0)
               dispose();
        } else
            dispose();
    }
    
    // Funcionalidade para fechar a janela apertando ESC
    private void escCloseWindow() {
        // Binding Escape under WHEN_IN_FOCUSED_WINDOW makes it fire whichever child holds focus.
        // The input map entry and the action map entry are linked only by the shared "ESCAPE" key
        // string.
        JRootPane rootpane = getRootPane();
        rootpane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
            put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),"ESCAPE");
        rootpane.getRootPane().getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirmWindowClose();
            }
        });
    }
    
    /**
     * One-time setup run from the constructor. It installs the Escape binding and field focus
     * handling, puts the search field in its "Geral" state, puts the buttons in their idle state
     * through validaCamposCancelar, and finally builds the results table model.
     */
    private void initFrame() {
        setTitle("Cadastro de Município");
        setName("CAD_MUNICIPIO");
        escCloseWindow();
        
        AlterarFocoCampos altFocoCampos = new AlterarFocoCampos();
        altFocoCampos.alterarFocoCampos(jPCadastro);
        // This leaves focus on the Pesquisar button because the field is not editable in "Geral"
        // mode.
        configCampoPesquisa(false, false, false, 0);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        
        initJTableConsulta();
    }
    
    /**
     * Starts a new record. estado 1 makes getCamposTela leave the code unset and makes gravar call
     * insert. The form is cleared so no loaded record's values carry over, and the Pesquisa tab is
     * locked until gravar or cancelar re-enables it.
     */
    private void incluir() {
        estado = 1;
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        limparcampos.limparCampos(jPCadastro);
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);       //Desabilitar Aba Consulta
        jTFnm_municipio.grabFocus();
    }
    
    /**
     * Starts editing the record already loaded. The form is not cleared, so the current values
     * become the starting point. estado 2 makes gravar call update with the code taken from the
     * read-only field.
     */
    private void alterar() {
        if (jTFcd_municipio.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Alterar!",
                    "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        estado = 2;
        jTPJanela.setEnabledAt(ABA_CONSULTA, false);       //Desabilitar Aba Consulta
        validabotoes.validaCamposIncluir(jPCadastro, jPBotoes);
        jTFnm_municipio.grabFocus();
    }
    
    /**
     * Deletes the loaded record after a Yes answer. estado 3 is set before getCamposTela so that
     * the code is included. The Pesquisa tab is never disabled on this path, so it needs no
     * re-enabling.
     */
    private void excluir() {
        if (jTFcd_municipio.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Nenhum registro selecionado para Excluir!",
                    "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        estado = 3;
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja realmente excluir o registro?",
                "Excluir", JOptionPane.YES_NO_OPTION);
        
        // On success the search combo is put back on Geral, whose listener clears and locks the
        // search field. remove is then called on tabela, and the form and buttons return to idle.
        // A SQL error leaves the form as it was and only shows the message.
        if (opcao == 0) {
            try {
                municipioControl.delete(getCamposTela());
                jCBtipoPesquisa.setSelectedIndex(0);
                tabela.remove();
                limparcampos.limparCampos(jPCadastro);
                validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro!", JOptionPane.ERROR_MESSAGE);
            }
        }
        // Reached on Yes, No and error alike, so excluir never leaves the mode at 3.
        estado = -1;
    }
    
    /**
     * Saves the form. Required fields are checked first against the "CAD_MUNICIPIO" definitions.
     * Then estado chooses insert (1) or update (2). Any failure returns early with estado and the
     * disabled tab untouched, so the user can correct the input and press Gravar again.
     */
    private void gravar() {
        try {
            validacampos = new ValidaCamposObrigatorios();
            // A false result means a required field failed its check, and the save stops without a
            // message from this method.
            if (!validacampos.validaCamposObrigatorios(jPCadastro, "CAD_MUNICIPIO"))
                return;
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        if (estado == 1) {
            try {
                municipioControl.insert(getCamposTela());
            } catch (SQLException sqlex) {
                JOptionPane.showMessageDialog(this, sqlex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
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
        // Runs only after a successful save, or when no save was needed. It returns to idle,
        // reopens the Pesquisa tab, resets the search to Geral, calls remove on tabela and clears
        // the form.
        estado = -1;
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);//Habilitar Aba Consulta
        jCBtipoPesquisa.setSelectedIndex(0);
        tabela.remove();
        limparcampos.limparCampos(jPCadastro);
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
    }
    
    /**
     * Asks for confirmation only while including or altering, because only then can typed data be
     * lost. Any answer other than Yes keeps the edit open. In idle mode it simply resets the
     * buttons and clears the form.
     */
    private void cancelar() {
        if (estado == 1 || estado == 2) {
            int opcao = JOptionPane.showConfirmDialog(this,
                    "As informações digitadas serão perdidas! Deseja realmente cancelar?",
                    "Cancelar", JOptionPane.YES_NO_OPTION);
            if (opcao != JOptionPane.YES_OPTION) return;
        }
        estado = -1;
        validabotoes.validaCamposCancelar(jPCadastro, jPBotoes);
        jTPJanela.setEnabledAt(ABA_CONSULTA, true);//Habilitar Aba Consulta
        limparcampos.limparCampos(jPCadastro);
    }
    
    /**
     * Loads the selected result into the Cadastro tab. The row object is used only as a key:
     * findOne fetches the current stored record, and a null result means it is no longer found.
     * This runs from a double click or Enter on the table.
     */
    private void carregaRegistroCadastro() {
        int linha = jTableConsulta.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Selecione um registro!",
                    "Atenção", JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        try {
            Municipio municipio = tabela.getObject(linha);
            
            municipio = municipioControl.findOne(municipio);
            if (municipio == null) {
                JOptionPane.showMessageDialog(this, "Nenhum registro localizado!", "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
            
            setCamposTela(municipio);
            // Switching tabs happens only after the fields are filled, so the Cadastro tab never
            // opens with a partly loaded record.
            jTPJanela.setSelectedIndex(ABA_CADASTRO);
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                    "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Builds the entity sent to insert, update and delete from the two fields. The code is skipped
     * only when estado is 1, because a new record has no code yet. In modes 2 and 3 it is read
     * from the read-only code field.
     */
    private Municipio getCamposTela() {
        Municipio municipio = new Municipio();
        if (estado != 1)
            municipio.setCd_municipio(getCampos.getInteger(jTFcd_municipio));
        municipio.setNm_municipio(getCampos.getString(jTFnm_municipio));
        return municipio;
    }
    
    /**
     * Fills both fields from a loaded record. The code is written as its decimal text, so 15
     * appears as "15", which is the text getCamposTela reads back.
     */
    public void setCamposTela(Municipio municipio) {
        jTFcd_municipio.setText(Integer.toString(municipio.getCd_municipio()));
        jTFnm_municipio.setText(municipio.getNm_municipio());
    }
    
    /**
     * Runs the search chosen in the combo and passes the result list to preencherJTable. Every
     * error path returns before that call, so a failed search leaves the previous rows in the
     * table.
     */
    private void pesquisar() {
        Municipio municipio = new Municipio();
        List<Municipio> registros = new ArrayList<>();
        
        switch (jCBtipoPesquisa.getSelectedIndex()) {
            case INDEX_GERAL:
                try {
                    registros = this.municipioControl.findAll();
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_COD:
                try { 
                    // An empty or non-numeric text makes parseInt throw NumberFormatException,
                    // which shows "Informe o código!". With the field capped at 8 characters, an
                    // all-digit entry is at most 99,999,999, well below the int limit of
                    // 2,147,483,647.
                    municipio.setCd_municipio(Integer.parseInt(jTFPesquisa.getText()));
                    municipio = this.municipioControl.findOne(municipio);
                    
                    // instanceof is false for null, so when findOne finds nothing the list stays
                    // empty and preencherJTable reports "Nenhum registro localizado!".
                    if (municipio instanceof Municipio)
                        registros.add(municipio);
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Informe o código!",
                            "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            case INDEX_DESC:
                // Text of only spaces is rejected here, but the untrimmed text is what gets passed
                // to findByName.
                if (jTFPesquisa.getText().trim().isEmpty()) {
                    JOptionPane.showMessageDialog(this, "Informe um parâmetro para pesquisa!",
                            "Atenção", JOptionPane.WARNING_MESSAGE);
                    jTFPesquisa.grabFocus();
                    return;
                }
                try { 
                    municipio.setNm_municipio(jTFPesquisa.getText());

                    registros = this.municipioControl.findByName(municipio);
                } catch (SQLException sqlex) {
                    JOptionPane.showMessageDialog(this, sqlex.getMessage(),
                        "Erro na consulta!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
            // Cannot be reached with the three combo items above; it would only be hit if an item
            // were added without a matching case.
            default:
                JOptionPane.showMessageDialog(this, "Tipo de pesquisa não previsto!"
                        + " Entre em contato com o Suporte", "Erro de Sistema!", JOptionPane.ERROR_MESSAGE);
                return;
        }
        preencherJTable(registros);
    }
    
    /**
     * remove is called on tabela for every search, including one with no results, before the new
     * list is added. An empty list shows a notice and returns focus to the search field.
     */
    private void preencherJTable(List<Municipio> lista) {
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
     * Resets the search field for a search type: the text is cleared, the setNumber and setLatter
     * flags are applied, and editability and the length cap are set. Focus goes to the field when
     * it can be typed into, and to the Pesquisar button otherwise.
     */
    private void configCampoPesquisa(boolean number, boolean latter, boolean editable, int tamMax) {
        jTFPesquisa.setText("");
        jTFPesquisa.setNumber(number);
        jTFPesquisa.setLatter(latter);
        jTFPesquisa.setEditable(editable);
        jTFPesquisa.setTamanhoMax(tamMax);
        
        if (editable)
            jTFPesquisa.grabFocus();
        else
            jBPesquisar.grabFocus();
    }
    
    /**
     * Installs tabela as the table's model, replacing the empty placeholder, and fixes the column
     * widths. A header click sorts tabela by the clicked column.
     */
    private void initJTableConsulta() {
        tabela = new MunicipioTableModel();
        jTableConsulta.setModel(tabela);
        
        // One width for each of the MunicipioTableModel's five columns, 608 in all, which fits the
        // 611-wide scroll pane without a horizontal bar.
        FormataJTable.formatarJtable(jTableConsulta, new int[] { 60, 335, 30, 90, 93 });
        JTableHeader h = jTableConsulta.getTableHeader();
        h.setReorderingAllowed(false);
        h.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // columnAtPoint returns -1 when the click lands past the last column, and that
                // value is passed to tabela.sort unchanged.
                int colIndex = h.columnAtPoint(new Point(evt.getX(), evt.getY()));
                tabela.sort(colIndex);
            }
        });
    }

    // Centralizar a janela (Classe deve ser utilizada em uma JinternalFrame)
    public void setPosicao() {
        // Requires the frame to already be inside a desktop pane, since getDesktopPane is called
        // without a check. For example, a 1000 by 700 desktop and the 654 by 450 frame give
        // (1000-654)/2 = 173 and (700-450)/2 = 125.
        Dimension d = this.getDesktopPane().getSize();
        this.setLocation((d.width - this.getSize().width) / 2,
                (d.height - this.getSize().height) / 2);
    }

    // Colocar a janela no lado superior esquerdo (Classe deve ser utilizda em uma JinternalFrame)
    public void setPosicao2() {
        // Integer division by 4 instead of 2 puts the frame a quarter of the way into the free
        // space. With the same 1000 by 700 desktop this gives 346/4 = 86 and 250/4 = 62, the
        // fractions being truncated.
        Dimension d = this.getDesktopPane().getSize();
        this.setLocation((d.width - this.getSize().width) / 4,
                (d.height - this.getSize().height) / 4);//dividir por 4 ele fica na posição superior esquerda
    }
}

/*
 * Builds a Swing window for entering one person's registration: a top strip with person type,
 * CPF/CNPJ number and name; a tabbed pane that switches between individual (Física) and company
 * (Jurídica) fields; a second tabbed pane whose address, telephone and e-mail tabs each pair an
 * entry strip with a table; and a bottom bar of record buttons. The constructor's initComponents
 * creates and configures every widget, wires anonymous listeners that forward to private handler
 * methods, nests the panels with GroupLayout and packs the frame. Four of the handlers move
 * keyboard focus onward. main picks Nimbus when it is installed, then creates the frame on the
 * event dispatch thread.
 */
package exemplos;

import LorvaTro.JNumberLetterField;

import br.ind.choop.jtableobject.jtable.JTableObject;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;

/**
 * Every widget lives in a private field that is assigned exactly once, inside initComponents. Any
 * handler method can therefore reach any control directly. The frame owns the whole component tree
 * and keeps no state besides these widgets.
 */
public class ExemploPessoa extends JFrame {

    /**
     * Creates new form ExemploPessoa
     */
    public ExemploPessoa() {
        // initComponents ends with pack, so by the time main calls setVisible the window already
        // has its final size and every listener is attached. Anything that must exist before the
        // form is shown has to be set up here or inside initComponents.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">  
    private void initComponents() {

        // All components are constructed first, before any is configured, so later layout code and
        // listeners can refer to any widget wherever it sits in the form. Moving a construction
        // below its first use would hand a still-null field to a layout or setter and fail.
        jPCadastro = new JPanel();
        jPBotoes = new JPanel();
        jBIncluir = new JButton();
        jBAlterar = new JButton();
        jBExcluir = new JButton();
        jBGravar = new JButton();
        jBCancelar = new JButton();
        jTabbedPanelComplementos = new JTabbedPane();
        jPEndereco = new JPanel();
        jPaddEndereco = new JPanel();
        jCBtipoEndereco = new JComboBox<>();
        jLBtipoEndereco = new JLabel();
        jFTFcd_cep = new JFormattedTextField();
        jLabel18 = new JLabel();
        jCBtipoLogradouro = new JComboBox<>();
        jLBtipoLogradouro = new JLabel();
        jTFds_logradouro = new JNumberLetterField();
        jLBds_logradouro = new JLabel();
        jTFnr_logradouro = new JNumberLetterField();
        jLBnr_logradouro = new JLabel();
        jTFnm_bairro = new JNumberLetterField();
        jLBnm_bairro = new JLabel();
        jTFds_complemento = new JNumberLetterField();
        jLBds_complemento = new JLabel();
        jLBcd_municipio = new JLabel();
        jTFcd_municipio = new JNumberLetterField();
        jBpesqMunicipio = new JButton();
        jBcadMunicipio = new JButton();
        jTFnm_municipio = new JNumberLetterField();
        jTFcd_uf = new JNumberLetterField();
        jLabel5 = new JLabel();
        jCBenderecoPrincipal = new JCheckBox();
        jBAdicionarEndereco = new JButton();
        jBCancAltEndereco = new JButton();
        jSPtableEndereco = new JScrollPane();
        jTableEndereco = new JTableObject();
        jPanel2 = new JPanel();
        jPaddTelefone = new JPanel();
        jLBtipoContato = new JLabel();
        jCBtp_contatoFone = new JComboBox<>();
        jBcadTipoContadoTel = new JButton();
        jTFnr_ddd = new JNumberLetterField();
        jLBnr_ddd = new JLabel();
        jTFnr_telefone = new JNumberLetterField();
        jLBnr_telefone = new JLabel();
        jTFnr_ramal = new JNumberLetterField();
        jLBnr_ramal = new JLabel();
        jTFnm_contato = new JNumberLetterField();
        jLBnm_contato = new JLabel();
        jCBin_sms = new JCheckBox();
        jBAdicionarTelefone = new JButton();
        jBCancAltTelefone = new JButton();
        jSPtableTelefone = new JScrollPane();
        jTableTelefone = new JTableObject();
        jPanel3 = new JPanel();
        jPaddEmail = new JPanel();
        jCBtp_contatoEmail = new JComboBox<>();
        jLBtp_contatoEmail = new JLabel();
        jBcadTipoContadoEmail = new JButton();
        jTFds_email = new JNumberLetterField();
        jLabel30 = new JLabel();
        jBAdicionarEmail = new JButton();
        jBCancAltEmail = new JButton();
        jSPtableEmail = new JScrollPane();
        jTableEmail = new JTableObject();
        jTabPaneTipoPessoa = new JTabbedPane();
        jPfisica = new JPanel();
        jCBtp_sexo = new JComboBox<>();
        jLBtp_sexo = new JLabel();
        // The three arguments are the display pattern, an input mask in which each # accepts one
        // digit, and the character shown in unfilled mask slots. An empty editor shows underscores
        // in the day, month and year positions, and typing eight digits fills them in order.
        JDCdt_emissaoRg = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLBdt_emissaorg = new JLabel();
        jTFds_emissorRg = new JNumberLetterField();
        jLBemissorRg = new JLabel();
        jLBuf_emissao = new JLabel();
        jTFnr_rg = new JNumberLetterField();
        jLBnr_rg = new JLabel();
        JDCdt_nascimento = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLBdt_nascimento = new JLabel();
        jCBcd_ufrg = new JComboBox<>();
        jPjuridica = new JPanel();
        jLBnm_fantasia = new JLabel();
        jTFnm_fantasia = new JNumberLetterField();
        jCBRegimeTribut = new JComboBox<>();
        jLBtp_regimetribut = new JLabel();
        jFTFcd_cnae = new JFormattedTextField();
        jLBcod_cnae = new JLabel();
        JDCdt_abertura = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLBdt_abertura = new JLabel();
        jTFnr_inscmunic = new JNumberLetterField();
        jLBinsc_municipal = new JLabel();
        jTFnr_inscestad = new JNumberLetterField();
        jLBinsc_estad = new JLabel();
        jPpessoa = new JPanel();
        jTFnm_pessoa = new JNumberLetterField();
        jLBnm_pessoa = new JLabel();
        jFTFnr_cpfcnpj = new JFormattedTextField();
        jLBnr_cpfcnpj = new JLabel();
        jCBtp_pessoa = new JComboBox<>();
        jLabel3 = new JLabel();

        // Closing this window ends the whole JVM, not just the frame that main creates.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jPCadastro.setBorder(BorderFactory.createEtchedBorder());
        // This preferred size does not decide the panel's size on screen. The content-pane layout
        // at the end of initComponents adds this panel with a fixed 883 by 634, which overrides
        // these 620 by 380.
        jPCadastro.setPreferredSize(new Dimension(620, 380));

        jPBotoes.setBackground(new Color(204, 204, 204));
        jPBotoes.setBorder(BorderFactory.createEtchedBorder());
        // FlowLayout centres the buttons with 30 pixels between and around them and 10 above and
        // below. With five 90-pixel buttons the row needs 5 × 90 + 6 × 30 = 630 pixels plus the
        // border, which fits inside the 850-pixel width the form layout gives this bar.
        jPBotoes.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 10));

        jBIncluir.setText("Incluir");
        jBIncluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // FlowLayout sizes its children by preferred size only, so the 90 by 30 preferred size set
        // below is what appears. The 80 by 25 maximum and minimum have no effect while this bar
        // keeps its FlowLayout; the same holds for the four buttons after this one.
        jBIncluir.setMaximumSize(new Dimension(80, 25));
        jBIncluir.setMinimumSize(new Dimension(80, 25));
        jBIncluir.setPreferredSize(new Dimension(90, 30));
        // Each listener in this method is an anonymous class whose only job is to call a named
        // private method of this frame. To change what a control does, edit that method rather
        // than the wiring here.
        jBIncluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBIncluirActionPerformed(evt);
            }
        });
        // Buttons appear left to right in the order they are added: Incluir, Alterar, Excluir,
        // Gravar, Cancelar.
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

        jPEndereco.setToolTipText("Endereço");
        // The name is a plain string returned by getName. It has no effect on layout or display,
        // and the tab title comes from addTab, not from this name.
        jPEndereco.setName("jPEndereco");

        jPaddEndereco.setBorder(BorderFactory.createEtchedBorder());

        jCBtipoEndereco.setToolTipText("Tipo de Endereço");
        jCBtipoEndereco.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Like the other input widgets, this box gets an upper-case name string through setName.
        // Nothing in this class reads those names back. initComponents gives this box no items, so
        // its list starts empty.
        jCBtipoEndereco.setName("ID_TIPOENDERECO");

        jLBtipoEndereco.setText("Tipo de Endereço");

        jFTFcd_cep.setToolTipText("CEP - Código de Endereçamento Postal");
        jFTFcd_cep.setName("CD_CEP");
        // jFTFcd_cepFocusLost runs whenever the CEP field loses focus, whether through Tab, a
        // click elsewhere or the whole window losing focus. Temporary focus losses count too, so
        // the handler can run more than once for one edit.
        jFTFcd_cep.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jFTFcd_cepFocusLost(evt);
            }
        });

        jLabel18.setText("CEP");

        jCBtipoLogradouro.setToolTipText("Tipo de Logradouro");
        jCBtipoLogradouro.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBtipoLogradouro.setName("ID_TPLOGRADOURO");

        jLBtipoLogradouro.setText("Tipo Logradouro");

        jTFds_logradouro.setToolTipText("Logradouro");
        jTFds_logradouro.setName("DS_LOGRADOURO");
        // setTamanhoMax and setUppercase are JNumberLetterField setters. Each text field below
        // sets them with its own value: 80 here, 15 for the street number, 50 for the
        // neighbourhood and 2 for the UF field.
        jTFds_logradouro.setTamanhoMax(80);
        jTFds_logradouro.setUppercase(true);

        jLBds_logradouro.setText("Logradouro");

        jTFnr_logradouro.setToolTipText("Número");
        jTFnr_logradouro.setName("NR_LOGRADOURO");
        jTFnr_logradouro.setTamanhoMax(15);
        jTFnr_logradouro.setUppercase(true);

        jLBnr_logradouro.setText("Número");

        jTFnm_bairro.setToolTipText("Bairro/Distrito");
        jTFnm_bairro.setName("NM_BAIRRO");
        jTFnm_bairro.setTamanhoMax(50);
        jTFnm_bairro.setUppercase(true);

        jLBnm_bairro.setText("Bairro/Distrito");

        jTFds_complemento.setToolTipText("Complemento");
        jTFds_complemento.setName("DS_COMPLEMENTO");
        jTFds_complemento.setTamanhoMax(20);
        jTFds_complemento.setUppercase(true);

        jLBds_complemento.setText("Complemento");

        jLBcd_municipio.setText("Município");

        jTFcd_municipio.setToolTipText("Código do Município");
        jTFcd_municipio.setName("CD_MUNICIPIO");
        // Unlike the read-only name and UF fields beside it, the municipality code field turns
        // setNumber on, uses a setTamanhoMax of 10 and has a focus-lost hook.
        jTFcd_municipio.setNumber(true);
        jTFcd_municipio.setTamanhoMax(10);
        // Leaving the code field calls jTFcd_municipioFocusLost. The hook fires on every focus
        // loss, including temporary ones, so its handler can run several times while the user
        // edits the address.
        jTFcd_municipio.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFcd_municipioFocusLost(evt);
            }
        });

        jBpesqMunicipio.setToolTipText("Pesquisar");
        jBpesqMunicipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The search button keeps its default focusability, so Tab moves from the code field to
        // it. The register button next to it is skipped.
        jBpesqMunicipio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBpesqMunicipioActionPerformed(evt);
            }
        });

        jBcadMunicipio.setToolTipText("Cadastrar");
        jBcadMunicipio.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Because this button is not focusable, Tab passes over it. Clicking it also leaves focus
        // where it was, for example in the municipality code field.
        jBcadMunicipio.setFocusable(false);
        jBcadMunicipio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBcadMunicipioActionPerformed(evt);
            }
        });

        // Not editable and not focusable: the user can neither type here nor tab into it, so only
        // code can change what it shows. Tab order through the address row skips it entirely.
        jTFnm_municipio.setEditable(false);
        jTFnm_municipio.setToolTipText("Nome do Município");
        jTFnm_municipio.setFocusable(false);
        jTFnm_municipio.setLatter(false);
        jTFnm_municipio.setName(""); // NOI18N
        jTFnm_municipio.setTamanhoMax(80);
        jTFnm_municipio.setUppercase(true);

        // Gets the same read-only, unfocusable treatment as the municipality name field, with a
        // setTamanhoMax of 2.
        jTFcd_uf.setEditable(false);
        jTFcd_uf.setToolTipText("Unidade Federativa");
        jTFcd_uf.setFocusable(false);
        jTFcd_uf.setTamanhoMax(2);
        jTFcd_uf.setUppercase(true);

        jLabel5.setText("UF");

        jCBenderecoPrincipal.setText("Endereço Principal");
        // The checkbox starts unchecked, the JCheckBox default, because initComponents never calls
        // setSelected on it.
        jCBenderecoPrincipal.setName("IN_PRINCIPAL");

        jBAdicionarEndereco.setText("Adicionar");
        jBAdicionarEndereco.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // A margin of 1 pixel on the left and right lets the Adicionar label fit inside the fixed
        // 70-pixel width that the entry panel layout gives this button.
        jBAdicionarEndereco.setMargin(new Insets(2, 1, 2, 1));
        jBAdicionarEndereco.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAdicionarEnderecoActionPerformed(evt);
            }
        });

        jBCancAltEndereco.setText("Cancelar");
        jBCancAltEndereco.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Not focusable, so Tab moves past Cancelar. Clicking it leaves keyboard focus in the
        // address field being edited.
        jBCancAltEndereco.setFocusable(false);
        jBCancAltEndereco.setMargin(new Insets(2, 1, 2, 1));
        jBCancAltEndereco.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancAltEnderecoActionPerformed(evt);
            }
        });

        // GroupLayout needs both a horizontal and a vertical group, and every component must
        // appear in both. A component placed on only one axis makes the layout throw
        // IllegalStateException when the panel is laid out.
        GroupLayout jPaddEnderecoLayout = new GroupLayout(jPaddEndereco);
        jPaddEndereco.setLayout(jPaddEnderecoLayout);
        // Horizontally, a leading column holds three stacked rows: the checkbox; type, CEP, street
        // type and street; and neighbourhood, complement and municipality, with Adicionar under
        // the municipality cells. A final column holds number, UF and Cancelar. Label/field pairs
        // sit in non-resizable parallel groups, which take the widest preferred size and stretch
        // members with an unbounded maximum. The type label prefers 120, so the type box is
        // widened to 120 as well.
        jPaddEnderecoLayout.setHorizontalGroup(
            jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                        .addComponent(jCBenderecoPrincipal)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLBtipoEndereco, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                            .addComponent(jCBtipoEndereco, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jFTFcd_cep, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLBtipoLogradouro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jCBtipoLogradouro, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTFds_logradouro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLBds_logradouro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLBnm_bairro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jTFnm_bairro, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(jLBds_complemento, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jTFds_complemento, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addComponent(jLBcd_municipio, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addComponent(jTFcd_municipio, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jBpesqMunicipio, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jBcadMunicipio, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTFnm_municipio, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jBAdicionarEndereco, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTFnr_logradouro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLBnr_logradouro, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                    .addComponent(jTFcd_uf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jBCancAltEndereco, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically there are three bands. The first holds labels above the type, CEP, street
        // type, street and number fields. After an 11-pixel gap comes the neighbourhood,
        // complement, municipality and UF band. After a wider unrelated gap comes the checkbox
        // beside Adicionar and Cancelar. The closing container gap grows without limit, so extra
        // height collects below the buttons instead of stretching the fields.
        jPaddEnderecoLayout.setVerticalGroup(
            jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                            .addComponent(jLBds_logradouro, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jTFds_logradouro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jFTFcd_cep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addComponent(jLBtipoLogradouro, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jCBtipoLogradouro, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLBtipoEndereco, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel18))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jCBtipoEndereco, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                        .addComponent(jLBnr_logradouro)
                        .addGap(5, 5, 5)
                        .addComponent(jTFnr_logradouro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(11, 11, 11)
                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                            .addComponent(jLBnm_bairro)
                            .addGap(5, 5, 5)
                            .addComponent(jTFnm_bairro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                            .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLBds_complemento)
                                .addComponent(jLBcd_municipio, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                            .addGap(5, 5, 5)
                            .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jTFds_complemento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTFcd_municipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jBpesqMunicipio, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBcadMunicipio, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPaddEnderecoLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTFnm_municipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFcd_uf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCBenderecoPrincipal, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPaddEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jBAdicionarEndereco, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBCancAltEndereco, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jSPtableEndereco.setBorder(BorderFactory.createEtchedBorder());

        // The initial model holds four empty row arrays and no column names, so it reports 4 rows
        // and 0 columns and the table shows no cells. Content appears only after a model with
        // columns is set.
        jTableEndereco.setModel(new DefaultTableModel(new Object [][] {{}, {}, {}, {}},new String [] {}
        ));
        // With JTable.AUTO_RESIZE_OFF, columns keep their own widths instead of being squeezed to
        // the viewport. When the columns together are wider than the tab, the scroll pane can
        // scroll them sideways.
        jTableEndereco.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clicks on the address table go to jTableEnderecoMouseClicked. mouseClicked fires only
        // when the press and the release happen at the same spot, so a drag across rows does not
        // trigger it.
        jTableEndereco.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableEnderecoMouseClicked(evt);
            }
        });
        // Setting the table as the viewport view lets the scroll pane scroll it when it outgrows
        // the 107-pixel height set below.
        jSPtableEndereco.setViewportView(jTableEndereco);

        GroupLayout jPEnderecoLayout = new GroupLayout(jPEndereco);
        jPEndereco.setLayout(jPEnderecoLayout);
        // The table's scroll pane sits 2 pixels further in than the entry panel on each side. Both
        // share the container gaps at the panel edges.
        jPEnderecoLayout.setHorizontalGroup(
            jPEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPEnderecoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPEnderecoLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(jSPtableEndereco)
                        .addGap(2, 2, 2))
                    .addComponent(jPaddEndereco, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The entry panel keeps its preferred height, followed by an unrelated gap and the table's
        // scroll pane fixed at 107 pixels. Any remaining height goes to the open-ended bottom gap.
        jPEnderecoLayout.setVerticalGroup(
            jPEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPEnderecoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPaddEndereco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSPtableEndereco, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Tabs keep insertion order: Endereço becomes tab 0 and is the one selected when the frame
        // opens, followed by Telefone and E-mail.
        jTabbedPanelComplementos.addTab("Endereço", jPEndereco);

        jPanel2.setToolTipText("Telefone");
        // The panel's name is jPTelefone, although its field is jPanel2. getName returns this
        // string, not the field name.
        jPanel2.setName("jPTelefone");

        jPaddTelefone.setBorder(BorderFactory.createEtchedBorder());

        jLBtipoContato.setText("Tipo de Contato");

        jCBtp_contatoFone.setToolTipText("Tipo de Contato");
        jCBtp_contatoFone.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBtp_contatoFone.setName("CD_TIPOCONTATO");
        // PopupMenuListener is an interface with three methods, and no adapter class is used here,
        // so the two unused callbacks need empty bodies. Only the closing of the drop-down is
        // acted on.
        jCBtp_contatoFone.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                // Runs when the phone contact-type list closes, whether or not a new item was
                // chosen. The handler moves focus to the DDD field.
                jCBtp_contatoFonePopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jBcadTipoContadoTel.setToolTipText("Cadastrar Tipo de Contato");
        jBcadTipoContadoTel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Because it is not focusable, Tab skips this register button and goes from the type box
        // onward. A click on it also leaves focus where it was.
        jBcadTipoContadoTel.setFocusable(false);
        jBcadTipoContadoTel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBcadTipoContadoTelActionPerformed(evt);
            }
        });

        jTFnr_ddd.setToolTipText("Código DDD");
        jTFnr_ddd.setName("NR_DDD");
        jTFnr_ddd.setNumber(true);
        jTFnr_ddd.setTamanhoMax(2);
        // Auto-advance is driven by key releases, not by document changes. Text inserted with the
        // mouse, with no key released in the field, does not move focus.
        jTFnr_ddd.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFnr_dddKeyReleased(evt);
            }
        });

        jLBnr_ddd.setText("DDD");
        jLBnr_ddd.setToolTipText("");

        jTFnr_telefone.setToolTipText("Número Telefone");
        jTFnr_telefone.setName("NR_TELEFONE");
        jTFnr_telefone.setNumber(true);
        jTFnr_telefone.setTamanhoMax(15);

        jLBnr_telefone.setText("Número Telefone");

        jTFnr_ramal.setToolTipText("Ramal");
        jTFnr_ramal.setName("NR_RAMAL");
        jTFnr_ramal.setNumber(true);
        jTFnr_ramal.setTamanhoMax(5);

        jLBnr_ramal.setText("Ramal");

        jTFnm_contato.setToolTipText("Nome do Contato");
        jTFnm_contato.setName("NM_CONTATO");
        // The contact name field turns setNumber off explicitly. Unlike the other name fields in
        // the form, it does not call setUppercase.
        jTFnm_contato.setNumber(false);
        jTFnm_contato.setTamanhoMax(45);

        jLBnm_contato.setText("Nome do Contato");

        jCBin_sms.setText("Autoriza receber SMS");
        jCBin_sms.setToolTipText("Contato autoriza receber SMS");
        // The SMS checkbox starts unchecked, since initComponents never selects it.
        jCBin_sms.setName("IN_SMS");

        jBAdicionarTelefone.setText("Adicionar");
        jBAdicionarTelefone.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The same 1-pixel side margin as the address Adicionar lets the label fit in the fixed
        // 70-pixel width.
        jBAdicionarTelefone.setMargin(new Insets(2, 1, 2, 1));
        jBAdicionarTelefone.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAdicionarTelefoneActionPerformed(evt);
            }
        });

        jBCancAltTelefone.setText("Cancelar");
        jBCancAltTelefone.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Not focusable, so it is skipped by Tab, and clicking it does not pull focus out of the
        // phone fields.
        jBCancAltTelefone.setFocusable(false);
        jBCancAltTelefone.setMargin(new Insets(2, 1, 2, 1));
        jBCancAltTelefone.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancAltTelefoneActionPerformed(evt);
            }
        });

        GroupLayout jPaddTelefoneLayout = new GroupLayout(jPaddTelefone);
        jPaddTelefone.setLayout(jPaddTelefoneLayout);
        // Horizontally the phone strip runs as follows: the 156-pixel type box with its 25-pixel
        // register button, DDD fixed at 35, telephone at 110, extension at 50, and the contact
        // name taking the free width. A final column holds the 172-pixel SMS checkbox above
        // Adicionar and Cancelar. The DDD and telephone pairs sit in non-resizable groups, so
        // their widths stay fixed.
        jPaddTelefoneLayout.setHorizontalGroup(
            jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addComponent(jCBtp_contatoFone, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBcadTipoContadoTel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLBtipoContato, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLBnr_ddd, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFnr_ddd, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLBnr_telefone, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                    .addComponent(jTFnr_telefone, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addComponent(jLBnr_ramal, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLBnm_contato, GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE))
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addComponent(jTFnr_ramal, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTFnm_contato, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(8, 8, 8)
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCBin_sms, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addComponent(jBAdicionarTelefone, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jBCancAltTelefone, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the four labels share one baseline row and the fields share the next, with
        // the SMS checkbox on the field baseline and the type box aligned to the bottom of that
        // band. Adicionar and Cancelar follow on their own row.
        jPaddTelefoneLayout.setVerticalGroup(
            jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLBnr_ddd)
                            .addComponent(jLBnr_telefone)
                            .addComponent(jLBnr_ramal)
                            .addComponent(jLBnm_contato))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTFnr_ddd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFnr_telefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFnr_ramal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFnm_contato, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCBin_sms, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPaddTelefoneLayout.createSequentialGroup()
                        .addComponent(jLBtipoContato)
                        .addGap(5, 5, 5)
                        .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jBcadTipoContadoTel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCBtp_contatoFone, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPaddTelefoneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBAdicionarTelefone, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBCancAltTelefone, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jSPtableTelefone.setBorder(BorderFactory.createEtchedBorder());

        // Like the address table, the phone table starts with four empty rows and zero columns, so
        // nothing is visible in it yet.
        jTableTelefone.setModel(new DefaultTableModel(new Object [][] {{}, {}, {}, {}},new String [] {}
        ));
        jTableTelefone.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clicks on the phone table are forwarded to jTableTelefoneMouseClicked, and only a press
        // and release at the same spot count as a click.
        jTableTelefone.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableTelefoneMouseClicked(evt);
            }
        });
        jSPtableTelefone.setViewportView(jTableTelefone);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPaddTelefone, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSPtableTelefone))
                .addContainerGap())
        );
        // The phone entry strip is held at 77 pixels and its table at 168. Both heights are fixed,
        // so a taller tab leaves the extra space to the bottom container gap.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPaddTelefone, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSPtableTelefone, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Telefone is added second and becomes tab 1 of the complements pane.
        jTabbedPanelComplementos.addTab("Telefone", jPanel2);

        jPanel3.setToolTipText("E-mail");
        jPanel3.setName("jPEmail");

        jPaddEmail.setBorder(BorderFactory.createEtchedBorder());

        jCBtp_contatoEmail.setToolTipText("Tipo de Contato");
        jCBtp_contatoEmail.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBtp_contatoEmail.setName("CD_TIPOCONTATO");
        // Closing the e-mail contact-type list moves focus to the e-mail field, mirroring what the
        // phone tab does with its DDD field.
        jCBtp_contatoEmail.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                jCBtp_contatoEmailPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });

        jLBtp_contatoEmail.setText("Tipo de Contato");

        jBcadTipoContadoEmail.setToolTipText("Cadastrar Tipo de Contato");
        jBcadTipoContadoEmail.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBcadTipoContadoEmail.setFocusable(false);
        jBcadTipoContadoEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBcadTipoContadoEmailActionPerformed(evt);
            }
        });

        jTFds_email.setToolTipText("E-mail");
        // The e-mail field turns both setLatter and setNumber off. Unlike most text fields in the
        // form, it does not call setUppercase.
        jTFds_email.setLatter(false);
        jTFds_email.setName("DS_EMAIL");
        jTFds_email.setNumber(false);
        jTFds_email.setTamanhoMax(80);

        jLabel30.setText("E-mail");

        jBAdicionarEmail.setText("Adicionar");
        jBAdicionarEmail.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBAdicionarEmail.setMargin(new Insets(2, 1, 2, 1));
        jBAdicionarEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBAdicionarEmailActionPerformed(evt);
            }
        });

        jBCancAltEmail.setText("Cancelar");
        jBCancAltEmail.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jBCancAltEmail.setFocusable(false);
        jBCancAltEmail.setMargin(new Insets(2, 1, 2, 1));
        jBCancAltEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBCancAltEmailActionPerformed(evt);
            }
        });

        GroupLayout jPaddEmailLayout = new GroupLayout(jPaddEmail);
        jPaddEmail.setLayout(jPaddEmailLayout);
        // Horizontally the e-mail strip is one row: the 156-pixel type box with its register
        // button, an 18-pixel gap, the e-mail field taking the free width, another 18-pixel gap,
        // then Adicionar and Cancelar at 70 pixels each.
        jPaddEmailLayout.setHorizontalGroup(
            jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddEmailLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddEmailLayout.createSequentialGroup()
                        .addComponent(jCBtp_contatoEmail, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBcadTipoContadoEmail, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLBtp_contatoEmail, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel30, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFds_email, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(jBAdicionarEmail, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jBCancAltEmail, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The trailing gap has minimum 0, preference 13 and no upper bound, so the strip can
        // shrink to its fields or grow below them.
        jPaddEmailLayout.setVerticalGroup(
            jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPaddEmailLayout.createSequentialGroup()
                .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLBtp_contatoEmail)
                    .addComponent(jLabel30))
                .addGap(5, 5, 5)
                .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jCBtp_contatoEmail, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBcadTipoContadoEmail, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPaddEmailLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jTFds_email, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBAdicionarEmail, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBCancAltEmail, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 13, Short.MAX_VALUE))
        );

        jSPtableEmail.setBorder(BorderFactory.createEtchedBorder());

        // The e-mail table starts with the same four-row, zero-column model as the other two
        // tables.
        jTableEmail.setModel(new DefaultTableModel(new Object [][] {{}, {}, {}, {}},new String [] {}
        ));
        jTableEmail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clicks on the e-mail table go to jTableEmailMouseClicked.
        jTableEmail.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableEmailMouseClicked(evt);
            }
        });
        jSPtableEmail.setViewportView(jTableEmail);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The 826-pixel figure only sets the scroll pane's preferred width. The form layout fixes
        // the whole complements pane at 855, so this does not widen the window.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPaddEmail, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSPtableEmail, GroupLayout.DEFAULT_SIZE, 826, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The e-mail table is held at 189 pixels, taller than the phone table's 168, because the
        // single-row e-mail strip above it is shorter.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPaddEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSPtableEmail, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // E-mail is added last and becomes tab 2.
        jTabbedPanelComplementos.addTab("E-mail", jPanel3);

        jPfisica.setName(""); // NOI18N

        // A DefaultComboBoxModel built from an array selects its first item. The
        // setSelectedIndex(-1) that follows is needed to leave the box blank, and getSelectedItem
        // then returns null until the user picks Masculino or Feminino.
        jCBtp_sexo.setModel(new DefaultComboBoxModel<>(new String[] { "Masculino", "Feminino" }));
        jCBtp_sexo.setSelectedIndex(-1);
        jCBtp_sexo.setToolTipText("Sexo");
        jCBtp_sexo.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBtp_sexo.setName("TP_SEXO");

        jLBtp_sexo.setText("Sexo");

        JDCdt_emissaoRg.setToolTipText("Data de Emissão do RG");
        // The same pair of epoch-millisecond bounds is set on all three date choosers to limit
        // their selectable range. Changing the range means editing all three.
        JDCdt_emissaoRg.setMaxSelectableDate(new Date(4102455662000L));
        JDCdt_emissaoRg.setMinSelectableDate(new Date(-2208973950000L));
        JDCdt_emissaoRg.setName("DT_EMISSAORG");

        jLBdt_emissaorg.setText("Data Emissão RG");

        jTFds_emissorRg.setToolTipText("Emissor do RG");
        jTFds_emissorRg.setLatter(true);
        jTFds_emissorRg.setName("DS_EMISSORRG");
        jTFds_emissorRg.setNumber(false);
        jTFds_emissorRg.setTamanhoMax(15);
        jTFds_emissorRg.setUppercase(true);

        jLBemissorRg.setText("Emissor RG");

        jLBuf_emissao.setText("UF Emissão");

        jTFnr_rg.setToolTipText("Número Registro Geral");
        jTFnr_rg.setLatter(true);
        jTFnr_rg.setName("NR_RG");
        jTFnr_rg.setNumber(true);
        // The RG field turns on setLatter, setNumber and setUppercase together, with a
        // setTamanhoMax of 11.
        jTFnr_rg.setTamanhoMax(11);
        jTFnr_rg.setUppercase(true);

        jLBnr_rg.setText("Nº RG");

        // The birth-date chooser uses the same pattern, mask and bounds as the emission-date
        // chooser.
        JDCdt_nascimento.setToolTipText("Data de Nascimento");
        JDCdt_nascimento.setMaxSelectableDate(new Date(4102455662000L));
        JDCdt_nascimento.setMinSelectableDate(new Date(-2208973950000L));
        JDCdt_nascimento.setName("DT_NASCIMENTO");

        jLBdt_nascimento.setText("Data de Nascimento");

        // The box for the RG issuer's UF gets no items in initComponents.
        jCBcd_ufrg.setToolTipText("Unidade Federativa do Emissor do RG");
        jCBcd_ufrg.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBcd_ufrg.setName("CD_UFRG");

        GroupLayout jPfisicaLayout = new GroupLayout(jPfisica);
        jPfisica.setLayout(jPfisicaLayout);
        // Horizontally there are two rows: sex and birth date; then RG number, issuer, UF and
        // emission date. A trailing gap with a preferred 383 pixels keeps the fields packed to the
        // left, and it is the part that grows when the tab widens.
        jPfisicaLayout.setHorizontalGroup(
            jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPfisicaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPfisicaLayout.createSequentialGroup()
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jCBtp_sexo, 0, 110, Short.MAX_VALUE)
                            .addComponent(jLBtp_sexo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLBdt_nascimento, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(JDCdt_nascimento, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPfisicaLayout.createSequentialGroup()
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTFnr_rg, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLBnr_rg, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLBemissorRg, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFds_emissorRg, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGap(12, 12, 12)
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLBuf_emissao, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(jCBcd_ufrg, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLBdt_emissaorg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(JDCdt_emissaoRg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(383, Short.MAX_VALUE))
        );
        // Vertically, the sex and birth-date band comes first, then an unrelated gap, then the RG
        // band. The bottom container gap prefers 16 pixels and absorbs any extra height.
        jPfisicaLayout.setVerticalGroup(
            jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPfisicaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPfisicaLayout.createSequentialGroup()
                        .addComponent(jLBdt_nascimento)
                        .addGap(5, 5, 5)
                        .addComponent(JDCdt_nascimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPfisicaLayout.createSequentialGroup()
                        .addComponent(jLBtp_sexo)
                        .addGap(5, 5, 5)
                        .addComponent(jCBtp_sexo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPfisicaLayout.createSequentialGroup()
                        .addComponent(jLBdt_emissaorg)
                        .addGap(5, 5, 5)
                        .addComponent(JDCdt_emissaoRg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPfisicaLayout.createSequentialGroup()
                            .addComponent(jLBnr_rg)
                            .addGap(5, 5, 5)
                            .addComponent(jTFnr_rg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPfisicaLayout.createSequentialGroup()
                            .addComponent(jLBemissorRg)
                            .addGap(5, 5, 5)
                            .addGroup(jPfisicaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jTFds_emissorRg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jCBcd_ufrg, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jLBuf_emissao)))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        // Física is added first, so it is the tab selected when the form opens.
        jTabPaneTipoPessoa.addTab("Física", jPfisica);

        jLBnm_fantasia.setText("Nome Fantasia");

        jTFnm_fantasia.setToolTipText("Nome Fantasia");
        jTFnm_fantasia.setName("NM_FANTASIA");
        jTFnm_fantasia.setTamanhoMax(80);
        jTFnm_fantasia.setUppercase(true);

        // As with the sex box, building the model selects its first entry, here the single-space
        // item. The next line therefore clears the selection to index -1, and the space item stays
        // a real choice the user can pick.
        jCBRegimeTribut.setModel(new DefaultComboBoxModel<>(new String[] { " ", "Simples Nacional", "Simples Nacional – excesso de sublimite de receita bruta", "Regime Normal. (v2.0)" }));
        jCBRegimeTribut.setSelectedIndex(-1);
        jCBRegimeTribut.setToolTipText("Regime Tributário");
        jCBRegimeTribut.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBRegimeTribut.setName("TP_REGIMETRIBUT");

        jLBtp_regimetribut.setText("Regime Tributário");

        jFTFcd_cnae.setToolTipText("Código CNAE");
        jFTFcd_cnae.setName("CD_CNAE");

        jLBcod_cnae.setText("Código CNAE");

        JDCdt_abertura.setToolTipText("Data de Abertura/Constituição");
        JDCdt_abertura.setMaxSelectableDate(new Date(4102455662000L));
        JDCdt_abertura.setMinSelectableDate(new Date(-2208973950000L));
        JDCdt_abertura.setName("DT_ABERTURA");

        jLBdt_abertura.setText("Data de Abertura");

        jTFnr_inscmunic.setToolTipText("Inscrição Municipal");
        jTFnr_inscmunic.setLatter(true);
        jTFnr_inscmunic.setName("NR_INSCMUNIC");
        jTFnr_inscmunic.setNumber(true);
        // The municipal registration field and the state registration field below both use
        // setLatter, setNumber and setUppercase with a setTamanhoMax of 30.
        jTFnr_inscmunic.setTamanhoMax(30);
        jTFnr_inscmunic.setUppercase(true);

        jLBinsc_municipal.setText("Inscrição Municipal");

        jTFnr_inscestad.setToolTipText("Inscrição Estadual");
        jTFnr_inscestad.setLatter(true);
        jTFnr_inscestad.setName("NR_INSCESTAD");
        jTFnr_inscestad.setNumber(true);
        jTFnr_inscestad.setTamanhoMax(30);
        jTFnr_inscestad.setUppercase(true);

        jLBinsc_estad.setText("Inscrição Estadual");

        GroupLayout jPjuridicaLayout = new GroupLayout(jPjuridica);
        jPjuridica.setLayout(jPjuridicaLayout);
        // Horizontally, the left part stacks the trade-name field over municipal registration,
        // state registration and CNAE, with the trade-name label fixed at 410. After an 18-pixel
        // gap, the right part stacks the 395-pixel tax-regime box and its label over the 130-pixel
        // opening date.
        jPjuridicaLayout.setHorizontalGroup(
            jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPjuridicaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPjuridicaLayout.createSequentialGroup()
                        .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLBinsc_municipal, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTFnr_inscmunic, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLBinsc_estad, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jTFnr_inscestad, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLBcod_cnae, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jFTFcd_cnae)))
                    .addComponent(jTFnm_fantasia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPjuridicaLayout.createSequentialGroup()
                        .addComponent(jLBnm_fantasia, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCBRegimeTribut, GroupLayout.PREFERRED_SIZE, 395, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLBtp_regimetribut, GroupLayout.PREFERRED_SIZE, 395, GroupLayout.PREFERRED_SIZE)
                    .addComponent(JDCdt_abertura, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLBdt_abertura, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the left part puts the trade name above the three registration/CNAE pairs.
        // On the right, a trailing group places the 19-pixel regime box below its label, and the
        // label's 25-pixel trailing gap sets that group's height before the opening date. The
        // bottom gap prefers 14 pixels.
        jPjuridicaLayout.setVerticalGroup(
            jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPjuridicaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPjuridicaLayout.createSequentialGroup()
                        .addComponent(jLBnm_fantasia)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFnm_fantasia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPjuridicaLayout.createSequentialGroup()
                                .addComponent(jLBinsc_municipal)
                                .addGap(5, 5, 5)
                                .addComponent(jTFnr_inscmunic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPjuridicaLayout.createSequentialGroup()
                                .addComponent(jLBinsc_estad)
                                .addGap(5, 5, 5)
                                .addComponent(jTFnr_inscestad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPjuridicaLayout.createSequentialGroup()
                                .addComponent(jLBcod_cnae)
                                .addGap(5, 5, 5)
                                .addComponent(jFTFcd_cnae, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(jPjuridicaLayout.createSequentialGroup()
                        .addGroup(jPjuridicaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jCBRegimeTribut, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPjuridicaLayout.createSequentialGroup()
                                .addComponent(jLBtp_regimetribut)
                                .addGap(25, 25, 25)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLBdt_abertura)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(JDCdt_abertura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 14, Short.MAX_VALUE))
        );

        // Jurídica is added second, so it becomes tab 1, behind Física.
        jTabPaneTipoPessoa.addTab("Jurídica", jPjuridica);

        jPpessoa.setBorder(BorderFactory.createEtchedBorder());

        jTFnm_pessoa.setToolTipText("");
        jTFnm_pessoa.setName("NM_PESSOA");
        jTFnm_pessoa.setTamanhoMax(80);
        jTFnm_pessoa.setUppercase(true);
        // Leaving the name field calls jTFnm_pessoaFocusLost, including on temporary focus loss
        // when the window is deactivated.
        jTFnm_pessoa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFnm_pessoaFocusLost(evt);
            }
        });

        jLBnm_pessoa.setText("Nome");

        jFTFnr_cpfcnpj.setToolTipText("");
        jFTFnr_cpfcnpj.setName("NR_CPFCNPJ");
        // Leaving the CPF/CNPJ field calls jFTFnr_cpfcnpjFocusLost. Like the other focus-lost
        // hooks, it also fires when the window loses focus.
        jFTFnr_cpfcnpj.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jFTFnr_cpfcnpjFocusLost(evt);
            }
        });

        jLBnr_cpfcnpj.setText("Número CPF");

        // This box gets no items in initComponents. It has two listeners: the popup listener
        // reacts only when the user's drop-down closes, while actionPerformed also fires when the
        // selection is changed from code.
        jCBtp_pessoa.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jCBtp_pessoa.setName("TP_PESSOA");
        jCBtp_pessoa.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                // Closing the person-type list hands focus to the CPF/CNPJ field through
                // jCBtp_pessoaPopupMenuWillBecomeInvisible.
                jCBtp_pessoaPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });
        jCBtp_pessoa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBtp_pessoaActionPerformed(evt);
            }
        });

        jLabel3.setText("Tipo de Pessoa");

        GroupLayout jPpessoaLayout = new GroupLayout(jPpessoa);
        jPpessoa.setLayout(jPpessoaLayout);
        // Horizontally there are three columns: person type at 130, CPF/CNPJ number at 145, and
        // the name taking the rest. The strip starts with a fixed 6-pixel gap instead of the
        // container gap used on its right edge.
        jPpessoaLayout.setHorizontalGroup(
            jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPpessoaLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCBtp_pessoa, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLBnr_cpfcnpj, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jFTFnr_cpfcnpj, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTFnm_pessoa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLBnm_pessoa, GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the name pair and the other two pairs are bottom-aligned. The name label is
        // held at 14 pixels and followed by a 1-pixel gap, so the name field lines up with its
        // neighbours.
        jPpessoaLayout.setVerticalGroup(
            jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPpessoaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPpessoaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPpessoaLayout.createSequentialGroup()
                            .addComponent(jLBnr_cpfcnpj)
                            .addGap(5, 5, 5)
                            .addComponent(jFTFnr_cpfcnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPpessoaLayout.createSequentialGroup()
                            .addComponent(jLabel3)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jCBtp_pessoa, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPpessoaLayout.createSequentialGroup()
                        .addComponent(jLBnm_pessoa, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFnm_pessoa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(1, 1, 1)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPCadastroLayout = new GroupLayout(jPCadastro);
        jPCadastro.setLayout(jPCadastroLayout);
        // The four sections share one leading column with fixed widths: complements tabs 855,
        // person-type tabs 851, button bar 850, and the person strip at its preferred width. The
        // trailing container gap grows, so extra width collects on the right.
        jPCadastroLayout.setHorizontalGroup(
            jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPanelComplementos, GroupLayout.PREFERRED_SIZE, 855, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPpessoa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTabPaneTipoPessoa, GroupLayout.PREFERRED_SIZE, 851, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, 850, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // From top to bottom: the person strip at 60 pixels, the person-type tabs at 145, the
        // complements tabs at 308, then the button bar at its preferred height, separated by
        // unrelated gaps. That is 60 + 145 + 308 = 513 pixels before gaps and buttons, inside the
        // 634 the content pane assigns.
        jPCadastroLayout.setVerticalGroup(
            jPCadastroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPCadastroLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPpessoa, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabPaneTipoPessoa, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPanelComplementos, GroupLayout.PREFERRED_SIZE, 308, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );

        // The content pane gets its own GroupLayout. Its parallel group holds a gap with minimum 0
        // and preference 901 next to the form panel, so the preferred content width is the larger
        // of 901 and 883, namely 901.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The form panel is fixed at 883 pixels wide between two flexible gaps with zero minimum,
        // which keeps it centred. At the preferred 901-pixel width, the 18 spare pixels go to
        // those two gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 901, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPCadastro, GroupLayout.PREFERRED_SIZE, 883, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        // The vertical axis uses the same arrangement with the panel fixed at 634 pixels. This
        // equals the 634 preferred gap, so at preferred height no spare space remains.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 634, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPCadastro, GroupLayout.PREFERRED_SIZE, 634, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );

        // pack sizes the frame to the content pane's preferred size, 901 by 634, plus the window
        // decorations. It has to come after every layout is set, because it reads the preferred
        // sizes those layouts report.
        pack();
    }// </editor-fold>                        

    /**
     * Invoked once per click on Incluir through the anonymous listener attached in initComponents.
     */
    private void jBIncluirActionPerformed(ActionEvent evt) {                                          

    }                                         

    private void jBAlterarActionPerformed(ActionEvent evt) {                                          

    }                                         

    private void jBExcluirActionPerformed(ActionEvent evt) {                                          

    }                                         

    private void jBGravarActionPerformed(ActionEvent evt) {                                         

    }                                        

    private void jBCancelarActionPerformed(ActionEvent evt) {                                           

    }                                          

    /**
     * Invoked each time the CEP field loses focus, temporary losses included.
     */
    private void jFTFcd_cepFocusLost(FocusEvent evt) {                                     

    }                                    

    private void jTFcd_municipioFocusLost(FocusEvent evt) {                                          

    }                                         

    private void jBpesqMunicipioActionPerformed(ActionEvent evt) {                                                
        
    }                                               

    private void jBcadMunicipioActionPerformed(ActionEvent evt) {                                               
        
    }                                              

    private void jBAdicionarEnderecoActionPerformed(ActionEvent evt) {                                                    
       
    }                                                   

    private void jBCancAltEnderecoActionPerformed(ActionEvent evt) {                                                  
       
    }                                                 

    private void jTableEnderecoMouseClicked(MouseEvent evt) {                                            

    }                                           

    private void jCBtp_contatoFonePopupMenuWillBecomeInvisible(PopupMenuEvent evt) {                                                               
        // Runs every time the phone contact-type list closes. Moving focus to the DDD field here
        // spares the user a Tab press before typing the number.
        jTFnr_ddd.grabFocus();
    }                                                              

    private void jBcadTipoContadoTelActionPerformed(ActionEvent evt) {                                                    
       
    }                                                   

    private void jTFnr_dddKeyReleased(KeyEvent evt) {                                      
        // Runs after every key release in the DDD field. Typing one digit gives length 1 and
        // nothing happens; a second digit gives length 2 and focus jumps to the telephone field.
        // Any key released while the text already holds two characters, even an arrow or Shift,
        // also moves focus. Lengths of 0, 1, or 3 and above do not.
        if(jTFnr_ddd.getText().length() == 2)
           jTFnr_telefone.grabFocus();
    }                                     

    private void jBAdicionarTelefoneActionPerformed(ActionEvent evt) {                                                    
        
    }                                                   

    private void jBCancAltTelefoneActionPerformed(ActionEvent evt) {                                                  
        
    }                                                 

    private void jTableTelefoneMouseClicked(MouseEvent evt) {                                            
        
    }                                           

    private void jCBtp_contatoEmailPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {                                                                
        // Runs every time the e-mail contact-type list closes and moves focus straight to the
        // e-mail field, as the phone tab does with DDD.
        jTFds_email.grabFocus();
    }                                                               

    private void jBcadTipoContadoEmailActionPerformed(ActionEvent evt) {                                                    
        
    }                                                   

    private void jBAdicionarEmailActionPerformed(ActionEvent evt) {                                                 
        
    }                                                

    private void jBCancAltEmailActionPerformed(ActionEvent evt) {                                               
        
    }                                              

    private void jTableEmailMouseClicked(MouseEvent evt) {                                         
        
    }                                        

    private void jTFnm_pessoaFocusLost(FocusEvent evt) {                                       
        
    }                                      

    private void jFTFnr_cpfcnpjFocusLost(FocusEvent evt) {                                         
        
    }                                        

    private void jCBtp_pessoaPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {                                                                
        // After the person-type list closes, focus goes to the CPF/CNPJ field, the next field to
        // its right in the top strip.
        jFTFnr_cpfcnpj.grabFocus();        
    }                                                               

    private void jCBtp_pessoaActionPerformed(ActionEvent evt) {                                             
       
    }                                            

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
       
        // The look and feel must be chosen before any component is constructed, because components
        // take their UI delegates from the look and feel current at creation. That is why this
        // runs before invokeLater builds the frame.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // Matching is by the display name Nimbus. If no installed look and feel has that
                // name, the loop ends without a change and the default look and feel stays.
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    // Stops at the first match, so setLookAndFeel is called at most once.
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four failures is logged at SEVERE with a null message and the exception.
            // Startup then continues with whatever look and feel was already in effect.
            Logger.getLogger(ExemploPessoa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ExemploPessoa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ExemploPessoa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ExemploPessoa.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {

            // run executes later on the event dispatch thread, after main has returned from
            // invokeLater.
            @Override
            public void run() {
                // The frame is built and shown on the event dispatch thread, where Swing
                // components must be created and used. setVisible comes after the constructor, so
                // the window appears already packed.
                new ExemploPessoa().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private JDateChooser JDCdt_abertura;
    /**
     * The three date choosers share the dd/MM/yyyy pattern, the digit mask and the same selectable
     * bounds set in initComponents.
     */
    private JDateChooser JDCdt_emissaoRg;
    private JDateChooser JDCdt_nascimento;
    /**
     * The record buttons, the per-tab Adicionar and Cancelar buttons, and the search and register
     * buttons each forward clicks to a private handler of the same stem.
     */
    private JButton jBAdicionarEmail;
    private JButton jBAdicionarEndereco;
    private JButton jBAdicionarTelefone;
    private JButton jBAlterar;
    private JButton jBCancAltEmail;
    private JButton jBCancAltEndereco;
    private JButton jBCancAltTelefone;
    private JButton jBCancelar;
    private JButton jBExcluir;
    private JButton jBGravar;
    private JButton jBIncluir;
    private JButton jBcadMunicipio;
    private JButton jBcadTipoContadoEmail;
    private JButton jBcadTipoContadoTel;
    private JButton jBpesqMunicipio;
    private JComboBox jCBRegimeTribut;
    private JComboBox jCBcd_ufrg;
    /**
     * Both checkboxes start unchecked, since initComponents never selects them.
     */
    private JCheckBox jCBenderecoPrincipal;
    private JCheckBox jCBin_sms;
    private JComboBox jCBtipoEndereco;
    private JComboBox jCBtipoLogradouro;
    private JComboBox jCBtp_contatoEmail;
    private JComboBox jCBtp_contatoFone;
    private JComboBox jCBtp_pessoa;
    private JComboBox jCBtp_sexo;
    private JFormattedTextField jFTFcd_cep;
    private JFormattedTextField jFTFcd_cnae;
    private JFormattedTextField jFTFnr_cpfcnpj;
    /**
     * Labels with descriptive names sit next to the field they caption in the layouts.
     */
    private JLabel jLBcd_municipio;
    private JLabel jLBcod_cnae;
    private JLabel jLBds_complemento;
    private JLabel jLBds_logradouro;
    private JLabel jLBdt_abertura;
    private JLabel jLBdt_emissaorg;
    private JLabel jLBdt_nascimento;
    private JLabel jLBemissorRg;
    private JLabel jLBinsc_estad;
    private JLabel jLBinsc_municipal;
    private JLabel jLBnm_bairro;
    private JLabel jLBnm_contato;
    private JLabel jLBnm_fantasia;
    private JLabel jLBnm_pessoa;
    private JLabel jLBnr_cpfcnpj;
    private JLabel jLBnr_ddd;
    private JLabel jLBnr_logradouro;
    private JLabel jLBnr_ramal;
    private JLabel jLBnr_rg;
    private JLabel jLBnr_telefone;
    private JLabel jLBtipoContato;
    private JLabel jLBtipoEndereco;
    private JLabel jLBtipoLogradouro;
    private JLabel jLBtp_contatoEmail;
    private JLabel jLBtp_regimetribut;
    private JLabel jLBtp_sexo;
    private JLabel jLBuf_emissao;
    /**
     * The generically named labels caption these fields: jLabel18 is CEP, jLabel3 is Tipo de
     * Pessoa, jLabel30 is E-mail and jLabel5 is UF.
     */
    private JLabel jLabel18;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel5;
    private JPanel jPBotoes;
    private JPanel jPCadastro;
    private JPanel jPEndereco;
    private JPanel jPaddEmail;
    private JPanel jPaddEndereco;
    private JPanel jPaddTelefone;
    /**
     * jPanel2 is the Telefone tab, named jPTelefone, and jPanel3 is the E-mail tab, named jPEmail.
     */
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPfisica;
    private JPanel jPjuridica;
    private JPanel jPpessoa;
    /**
     * Each scroll pane has an etched border and shows one of the three tables as its viewport
     * view.
     */
    private JScrollPane jSPtableEmail;
    private JScrollPane jSPtableEndereco;
    private JScrollPane jSPtableTelefone;
    private JNumberLetterField jTFcd_municipio;
    private JNumberLetterField jTFcd_uf;
    private JNumberLetterField jTFds_complemento;
    private JNumberLetterField jTFds_email;
    private JNumberLetterField jTFds_emissorRg;
    private JNumberLetterField jTFds_logradouro;
    private JNumberLetterField jTFnm_bairro;
    private JNumberLetterField jTFnm_contato;
    private JNumberLetterField jTFnm_fantasia;
    /**
     * The municipality name field and the UF field are display-only: neither editable nor
     * focusable.
     */
    private JNumberLetterField jTFnm_municipio;
    private JNumberLetterField jTFnm_pessoa;
    private JNumberLetterField jTFnr_ddd;
    private JNumberLetterField jTFnr_inscestad;
    private JNumberLetterField jTFnr_inscmunic;
    private JNumberLetterField jTFnr_logradouro;
    private JNumberLetterField jTFnr_ramal;
    private JNumberLetterField jTFnr_rg;
    private JNumberLetterField jTFnr_telefone;
    /**
     * jTabPaneTipoPessoa holds the Física and Jurídica tabs. jTabbedPanelComplementos holds
     * Endereço, Telefone and E-mail, in that tab order.
     */
    private JTabbedPane jTabPaneTipoPessoa;
    private JTabbedPane jTabbedPanelComplementos;
    /**
     * All three tables start with the four-row, zero-column model and have a mouse-click hook.
     */
    private JTableObject jTableEmail;
    private JTableObject jTableEndereco;
    private JTableObject jTableTelefone;
    // End of variables declaration                  
}

/*
 * Imports an exported XML file of diseases, active principles, units of measure and formulas into
 * the database, reporting progress on a Swing bar and label. The root's children are read in
 * document order, and the id attribute of each child, up to its first space, selects the record
 * kind. A TIPO record sets whether formulas are personal (P) or system (S), so it should come
 * before any FORMULA record. Diseases, principles and units are matched by exact name or
 * description and inserted only when absent, and formulas then look up those stored records. The
 * SemCommit writes are held until one commit issued after the last element.
 */
package br.com.daltevel.tools;

import br.com.daltevel.control.EmpresaControl;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.view.movimento.ExportarImportarFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.InputSource;

public class ImportarDados {

    /** CPF/CNPJ do proprietário do software, o único que exporta Fórmulas de Sistema. */
    static final String CPFCNPJ_PROPRIETARIO = "09267752000198";

    /**
     * Records gathered during the last import. Each call replaces them with new empty lists, so
     * they are null before the first call. Diseases and units appear only when newly inserted,
     * principles for every PRINCIPIO record, and formulas with their principle links only when
     * written.
     */
    List<Enfermidade> listaEnfermidade;
    List<PrincipioAtivo> listaCadPrincAtivo;
    List<UnidadePadrao> listaUnidPadrao;
    List<Formula> listaFormula;
    List<PrincipioFormula> listaPrincipioFormula;

    /**
     * Scratch objects overwritten for every record; they carry nothing from one call to the next.
     */
    Enfermidade enfermidade;
    EnfermidadeControl enfermidadeControl;

    PrincipioAtivo principioAtivo;
    ReferenciaPrincipioAtivo referenciaPrincipio;
    PrincipioAtivoControl principioAtivoControl;

    UnidadePadrao unidadePadrao;
    UnidadePadraoControl unidadePadraoControl;

    Formula formula;
    public FormulaControl formulaControl;

    PrincipioFormula principioFormula;

    ExportarImportarFrame tela;

    /**
     * Becomes true only after the last element is processed and the commit runs; an early return
     * or an exception leaves it false.
     */
    public boolean importacaoConcluida = false;

    /**
     * Creates the controls in order. A failure is only logged, so the control that failed and
     * those after it stay null, and the first import step that uses one of them throws
     * NullPointerException.
     */
    public ImportarDados() {
        try {
            this.enfermidadeControl = new EnfermidadeControl();
            this.principioAtivoControl = new PrincipioAtivoControl();
            this.unidadePadraoControl = new UnidadePadraoControl();
            this.formulaControl = new FormulaControl();
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            Logger.getLogger(ImportarDados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    /**
     * Reads the XML at caminho and processes each root child in turn, updating progresso and
     * labelProgresso. The file must be readable UTF-8 XML whose root children all carry an id
     * attribute of a known kind, or an exception ends the import before the commit.
     */
    public void importarArquivoXML(String caminho, JProgressBar progresso, JLabel labelProgresso) throws IOException, JDOMException, SQLException, ClassNotFoundException {
        String tipo_import = "";
        importacaoConcluida = false;

        listaEnfermidade = new ArrayList<>();
        listaCadPrincAtivo = new ArrayList<>();
        listaUnidPadrao = new ArrayList<>();
        listaFormula = new ArrayList<>();
        listaPrincipioFormula = new ArrayList<>();

        File xmlFile = new File(caminho);
        InputStream inputStream = new FileInputStream(xmlFile);
        // The reader decodes the bytes as UTF-8 itself, so the encoding named in the XML
        // declaration does not decide how the text is decoded.
        InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");
        InputSource inputSource = new InputSource(inputReader);

        // Garante que a codificação seja UTF-8 ao ler o arquivo
        inputSource.setEncoding( "UTF-8" );

        SAXBuilder builder = new SAXBuilder();
        // Impede a resolução de entidades externas no arquivo importado
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc;
        try {
            doc = builder.build(inputSource);
        } finally {
            // Closing the reader also closes the file stream beneath it, and the finally block
            // runs even when parsing fails.
            inputReader.close();
        }
        Element raiz = doc.getRootElement();

        int contadorElementos = 0;

        List<Element> lista = raiz.getChildren();

        // This total is used for the percentage and to detect the last element, which triggers the
        // commit.
        int quantidade = lista.size();

        labelProgresso.setText("Iniciando Importação...");

        for (Element e : lista) {
            String saida = "";
            String valor = e.getAttributeValue("id");

            // Keeps the id text up to its first space as the record kind. For example, an id of
            // "FORMULA 12" yields "FORMULA", and an id with no space is used whole.
            for (int i = 0; i < valor.length(); i++) {
                char c = valor.charAt(i);
                String posicao = String.valueOf(c);
                if (posicao.equals(" ")) {
                    break;
                }
                saida = saida + "" + posicao;
            }

            // TIPO fixes tipo_import for the rest of the file; a missing or empty TP counts as an
            // export from an older version.
            if (saida.equals("TIPO")) {
                tipo_import = e.getChildText("TP");
                if (tipo_import == null || tipo_import.isEmpty()) {
                    int opcao = JOptionPane.showConfirmDialog(null, "O Arquivo de Export é de uma versão mais antiga do Software, com isso o sistema fará a importação com Fórmulas Pessoal.","Versão Antiga",JOptionPane.YES_NO_OPTION );
                    if (opcao != JOptionPane.YES_OPTION){
                        // If the user declines, the import ends with no commit and with
                        // importacaoConcluida still false.
                        return;
                    }
                    tipo_import = "P";
                }

                EmpresaControl empresaControl = new EmpresaControl();
                Empresa empresa = empresaControl.findOne();
                // A system-formula file is refused when the stored company's CPF/CNPJ equals the
                // owner constant exactly. The exception aborts the import before any commit.
                if (empresa.getNr_cpfcnpj().equals(CPFCNPJ_PROPRIETARIO) && tipo_import.equals("S")){
                    JOptionPane.showMessageDialog(null, "Não é permitido IMPORTAR um arquivo de Fórmulas de Sistema. Proprietário do Software é o próprio ADM do Sistema.", "Erro!", JOptionPane.ERROR_MESSAGE);
                    throw new IndexOutOfBoundsException("Não é permitido IMPORTAR um arquivo de Fórmulas de Sistema. Proprietário do Software é o próprio ADM do Sistema.");
                }
            } else if (saida.equals("ENFERM")) {
                labelProgresso.setText("Importando Enfermidades...");
                enfermidade = new Enfermidade();
                enfermidade.setNm_enfermidade(e.getChildText("NOME"));
                // Looks up the exact name. An existing disease is left untouched and is not added
                // to listaEnfermidade, so a disease already in the database is skipped.
                List<Enfermidade> listag = enfermidadeControl.findByNameIdentico(enfermidade);
                if (listag.isEmpty()) {
                    enfermidade.setNm_enfermidade(e.getChildText("NOME"));
                    enfermidadeControl.insertSemCommit(enfermidade);
                    listaEnfermidade.add(enfermidade);
                }
            } else if (saida.equals("PRINCIPIO")) {
                labelProgresso.setText("Importando Princípio Ativo...");
                principioAtivo = new PrincipioAtivo();
                principioAtivo.setNm_princativo(e.getChildText("NOME"));
                // A new principle is inserted with all its references. For an existing principle,
                // each exported reference is merged into it instead.
                List<PrincipioAtivo> listag = principioAtivoControl.findByNameIdentico(principioAtivo);
                List<ReferenciaPrincipioAtivo> referencias = new ArrayList<>();
                if (listag.isEmpty()) {
                    principioAtivo.setNm_princativo(e.getChildText("NOME"));
                    // A PRINCIPIO element must have a REFERENCIAS child, and each reference needs
                    // an integer NR_SEQUENCIA or parseInt throws.
                    List<Element> auxiliar = e.getChild("REFERENCIAS").getChildren();
                    for (Element ele : auxiliar) {
                        referenciaPrincipio = new ReferenciaPrincipioAtivo();
                        referenciaPrincipio.setNr_sequencia(Integer.parseInt(ele.getChildText("NR_SEQUENCIA")));
                        referenciaPrincipio.setNm_referencia(ele.getChildText("NM_REFERENCIA"));
                        referenciaPrincipio.setDs_referencia(ele.getChildText("DS_REFERENCIA"));
                        referenciaPrincipio.setDs_observacao(ele.getChildText("DS_OBSERVACAO"));
                        referencias.add(referenciaPrincipio);
                    }
                    principioAtivo.setReferPrincipios(referencias);
                    principioAtivoControl.insertSemCommit(principioAtivo);
                } else {
                    for (PrincipioAtivo principio : listag) {
                        List<Element> auxiliar = e.getChild("REFERENCIAS").getChildren();
                        for (Element ele : auxiliar) {
                            PrincipioAtivo principiooo = new PrincipioAtivo();
                            // The principle is reloaded for each reference element, so references
                            // inserted in earlier passes are seen and not inserted twice.
                            principiooo = principioAtivoControl.findPrincipioCompleto(principio);
                            boolean referCadastrada = false;
                            for (ReferenciaPrincipioAtivo referencia : principiooo.getReferPrincipios()) {
                                if (referencia.getDs_referencia() != null) {
                                    // References are matched by DS_REFERENCIA. A match gets its
                                    // name and observation overwritten, and a stored reference
                                    // with a null description never matches.
                                    if (referencia.getDs_referencia().equals(ele.getChildText("DS_REFERENCIA"))) {
                                        referencia.setNm_referencia(ele.getChildText("NM_REFERENCIA"));
                                        referencia.setDs_observacao(ele.getChildText("DS_OBSERVACAO"));
                                        principioAtivoControl.updateReferenciaPrincipio(referencia);
                                        referCadastrada = true;
                                        break;
                                    }
                                }
                            }
                            // When no stored reference matched, the exported one is added to the
                            // reloaded principle; NR_SEQUENCIA from the file is not set on this
                            // path.
                            if (!referCadastrada) {
                                referenciaPrincipio = new ReferenciaPrincipioAtivo();
                                referenciaPrincipio.setNm_referencia(ele.getChildText("NM_REFERENCIA"));
                                referenciaPrincipio.setDs_referencia(ele.getChildText("DS_REFERENCIA"));
                                referenciaPrincipio.setDs_observacao(ele.getChildText("DS_OBSERVACAO"));
                                referenciaPrincipio.setPrincipioAtivo(principiooo);
                                principioAtivoControl.insertReferenciaPrincipio(referenciaPrincipio);
                            }
                            referencias.add(referenciaPrincipio);
                        }
                    }
                }
                // Added for every PRINCIPIO record, whether it was inserted or merged into an
                // existing one.
                listaCadPrincAtivo.add(principioAtivo);
            } else if (saida.equals("UNIDADE")) {
                labelProgresso.setText("Importando Unidade de Medida...");
                unidadePadrao = new UnidadePadrao();
                unidadePadrao.setDs_unidpad(e.getChildText("DESCRICAO"));
                // Follows the same rule as diseases: the unit is inserted with description and
                // sigla only when no unit has this exact description.
                List<UnidadePadrao> listag = unidadePadraoControl.findByDescIdentico(unidadePadrao);

                if (listag.isEmpty()) {
                    unidadePadrao.setDs_unidpad(e.getChildText("DESCRICAO"));
                    unidadePadrao.setDs_sigla(e.getChildText("SIGLA"));
                    unidadePadraoControl.insertSemCommit(unidadePadrao);
                    listaUnidPadrao.add(unidadePadrao);
                }
            } else if (saida.equals("FORMULA")) {
                labelProgresso.setText("Importando Fórmulas Fitoterápicas...");
                enfermidade = new Enfermidade();
                enfermidade.setNm_enfermidade(e.getChildText("DESC_ENFERMIDADE"));
                // The formula's disease is found by exact name. When none is found, the whole
                // FORMULA record is skipped without error; when several match, the first one is
                // used.
                List<Enfermidade> listaEnfermidades = enfermidadeControl.findByNameIdentico(enfermidade);
                if (!listaEnfermidades.isEmpty()) {
                    for (Enfermidade enfermidade1 : listaEnfermidades) {
                        enfermidade = enfermidade1;
                        break;
                    }
                    formula = new Formula();
                    List<Formula> listag = new ArrayList<>();
                    // A personal import looks for a personal formula with the same description,
                    // and that list later decides whether the record is written.
                    if (tipo_import.equals("P")){
                        formula.setTp_formula(tipo_import);
                        formula.setDs_formula(e.getChildText("DESCRICAO"));
                        listag = formulaControl.findByDescIdentico(formula);
                    } else {
                        formula.setTp_formula("P");
                        formula.setDs_formula(e.getChildText("DESCRICAO"));
                        listag = formulaControl.findByDescIdentico(formula);
                        if (!listag.isEmpty()){
                            boolean in_identico = false;
                            for (Formula formula1 : listag) {
                                in_identico = false;
                                System.out.println(formula1.getId_formula());
                                // Two text values are equal when they are the same string, or when
                                // one is null and the other is null or empty. For example, a
                                // missing POSOLOGIA matches a stored empty string, but "2x" never
                                // matches null.
                                boolean entra = e.getChildText("POSOLOGIA") == null && formula1.getDs_posologiapad() == null ||
                                    e.getChildText("POSOLOGIA") == null && "".equals(formula1.getDs_posologiapad()) ||
                                    "".equals(e.getChildText("POSOLOGIA")) &&  formula1.getDs_posologiapad() == null ||
                                    e.getChildText("POSOLOGIA") != null && e.getChildText("POSOLOGIA").equals(formula1.getDs_posologiapad());
                                if (entra){
                                    // The disease must also agree: either both are absent, or the
                                    // stored code equals the exported ENFERMIDADE code.
                                    entra = (e.getChildText("ENFERMIDADE") == null && formula1.getEnfermidade().getCd_enfermidade() == null) ||
                                        (formula1.getEnfermidade().getCd_enfermidade() == Integer.parseInt(e.getChildText("ENFERMIDADE")));
                                }
                                if (entra) {
                                    entra = (e.getChildText("INDICA") == null && formula1.getDs_indicacao() == null) ||
                                        (e.getChildText("INDICA") == null && "".equals(formula1.getDs_indicacao())) ||
                                        ("".equals(e.getChildText("INDICA")) && formula1.getDs_indicacao() == null) ||
                                        (e.getChildText("INDICA") != null && e.getChildText("INDICA").equals(formula1.getDs_indicacao()));
                                }
                                if (entra) {
                                    entra = (e.getChildText("CONTRA") == null && formula1.getDs_contraindicacao() == null) ||
                                        (e.getChildText("CONTRA") == null && "".equals(formula1.getDs_contraindicacao())) ||
                                        ("".equals(e.getChildText("CONTRA")) &&  formula1.getDs_contraindicacao() == null) ||
                                        (e.getChildText("CONTRA") != null && e.getChildText("CONTRA").equals(formula1.getDs_contraindicacao()));
                                }
                                if (entra){
                                    entra = (e.getChildText("PRECAUCAO") == null && formula1.getDs_precaucao() == null) ||
                                        (e.getChildText("PRECAUCAO") == null && "".equals(formula1.getDs_precaucao())) ||
                                        ("".equals(e.getChildText("PRECAUCAO")) &&  formula1.getDs_precaucao() == null) ||
                                        (e.getChildText("PRECAUCAO") != null && e.getChildText("PRECAUCAO").equals(formula1.getDs_precaucao()));
                                }

                                if (entra){
                                    entra = (e.getChildText("USO") == null && formula1.getDs_modouso() == null) ||
                                        (e.getChildText("USO") == null && "".equals(formula1.getDs_modouso())) ||
                                        ("".equals(e.getChildText("USO")) &&  formula1.getDs_modouso() == null) ||
                                        (e.getChildText("USO") != null && e.getChildText("USO").equals(formula1.getDs_modouso()));
                                }

                                if (entra){
                                    // Princípios
                                    List<Element> auxiliar = e.getChild("PRINCIPIOS").getChildren();
                                    // Principles are compared only when the stored and exported
                                    // counts match; otherwise in_identico stays false and the
                                    // formula is kept. With no principles on either side the loop
                                    // never runs, so such a formula is never marked.
                                    List<PrincipioFormula> registros = formulaControl.findFormulaCompleta(formula1).getPrincipios();
                                    for (Element ele : auxiliar) {
                                        if (registros.size() == auxiliar.size()){
                                            in_identico = false;
                                            BigDecimal qtdeBig = new BigDecimal(ele.getChildText("QUANTIDADE"));
                                            for(PrincipioFormula principioBanco : registros){
                                                // A stored principle matches an exported one when
                                                // name, unit description and quantity agree, and a
                                                // null stored name or unit description is not
                                                // checked. BigDecimal.equals also compares scale, so
                                                // 10.0 and 10.00 count as different.
                                                if (!((principioBanco.getPrincAtivo().getNm_princativo() != null && !principioBanco.getPrincAtivo().getNm_princativo().equals(ele.getChildText("DESCPRINCIPIO"))) ||
                                                    (principioBanco.getUnidPadrao().getDs_unidpad() != null && !principioBanco.getUnidPadrao().getDs_unidpad().equals(ele.getChildText("DESCUNID"))) ||
                                                    (principioBanco.getPrincAtivo() != null && !principioBanco.getQt_princativo().equals(qtdeBig)))){
                                                    in_identico = true;
                                                    break;
                                                }
                                            }
                                            // One exported principle with no stored match shows
                                            // that the formulas differ, so checking stops.
                                            if (!in_identico){
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Only a formula whose fields and every exported principle matched
                                // reaches this point. It is reloaded in full and saved with the
                                // excluded flag set.
                                if (in_identico){
                                    formula1 = formulaControl.findFormulaCompleta(formula1);
                                    formula1.setIn_excluido(true);
                                    formulaControl.update(formula1);
                                }
                            }
                        }
                        // The id from CODIGO, together with the import type, forms the key used to
                        // find a system formula imported earlier.
                        formula.setTp_formula(tipo_import);
                        formula.setId_formula(Integer.parseInt(e.getChildText("CODIGO")));
                        listag = formulaControl.findByChaves(formula);
                    }
                    // A personal formula is written only when no personal formula has the same
                    // description. A system formula always goes on to be written, as an insert or
                    // an update.
                    if (listag.isEmpty() || formula.getTp_formula().equals("S")) {
                        formula.setDs_formula(e.getChildText("DESCRICAO"));

                        // The formula takes the code of the disease found by DESC_ENFERMIDADE
                        // above.
                        if (enfermidade.getCd_enfermidade().equals("") || enfermidade.getCd_enfermidade() == null){
                            formula.getEnfermidade().setCd_enfermidade(Integer.parseInt(e.getChildText("ENFERMIDADE")));
                        } else {
                            formula.getEnfermidade().setCd_enfermidade(enfermidade.getCd_enfermidade());
                        }

                        formula.setDs_posologiapad(e.getChildText("POSOLOGIA"));
                        formula.setDs_indicacao(e.getChildText("INDICA"));
                        formula.setDs_contraindicacao(e.getChildText("CONTRA"));
                        formula.setDs_precaucao(e.getChildText("PRECAUCAO"));
                        formula.setDs_modouso(e.getChildText("USO"));
                        // Boolean.parseBoolean gives true only for the text true, in any letter
                        // case, so a missing EXCLUIDO gives false.
                        formula.setIn_excluido(Boolean.parseBoolean(e.getChildText("EXCLUIDO")));
                        formula.setTp_formula(tipo_import);
                        List<PrincipioFormula> principios = new ArrayList<>();
                        // Each exported principle is linked by exact name. A name with no stored
                        // principle is dropped without error, so the saved formula can have fewer
                        // principles than the file.
                        List<Element> auxiliar = e.getChild("PRINCIPIOS").getChildren();
                        for (Element ele : auxiliar) {
                            principioAtivo = new PrincipioAtivo();
                            principioAtivo.setNm_princativo(ele.getChildText("DESCPRINCIPIO"));
                            List<PrincipioAtivo> listaPrincipioAtivos = principioAtivoControl.findByNameIdentico(principioAtivo);
                            if (!listaPrincipioAtivos.isEmpty()) {
                                for (PrincipioAtivo principioAtivo1 : listaPrincipioAtivos) {
                                    principioAtivo = principioAtivo1;
                                    break;
                                }
                                principioFormula = new PrincipioFormula();
                                principioFormula.setFormula(formula);
                                principioFormula.setPrincAtivo(principioAtivo);

                                unidadePadrao = new UnidadePadrao();
                                unidadePadrao.setDs_unidpad(ele.getChildText("DESCUNID"));
                                // The first unit with this description is used. If none exists,
                                // the new object holding only the description is linked.
                                List<UnidadePadrao> listaUnidades = unidadePadraoControl.findByDescIdentico(unidadePadrao);
                                for (UnidadePadrao unidade : listaUnidades) {
                                    unidadePadrao = unidade;
                                    break;
                                }
                                principioFormula.setUnidPadrao(unidadePadrao);
                                // An empty QUANTIDADE stores a null quantity, but the child must
                                // be present, since isEmpty is called on its text.
                                BigDecimal bigDecimal = ele.getChildText("QUANTIDADE").isEmpty() ? null : new BigDecimal(ele.getChildText("QUANTIDADE"));
                                principioFormula.setQt_princativo(bigDecimal);
                                // Whether a link is a duplicate is decided by
                                // PrincipioFormula.equals before it is added.
                                if (!principios.contains(principioFormula)) {
                                    principios.add(principioFormula);
                                }
                            }
                        }
                        formula.setPrincipios(principios);
                        listaPrincipioFormula.addAll(principios);

                        // A system formula that was already imported is updated. Every other
                        // formula goes through a key check that inserts when no row has this key
                        // and updates otherwise.
                        if (formula.getTp_formula().equals("S") & !listag.isEmpty()){
                            formulaControl.updateSemCommit(formula);
                        } else {
                            // A formula without an id has no key to look up, so it is inserted.
                            List<Formula> listaTeste = formula.getId_formula() == null ? new ArrayList<>() : formulaControl.findByChaves(formula);
                            if (listaTeste.isEmpty()) {
                                formulaControl.insertSemCommit(formula);
                            } else {
                                formulaControl.updateSemCommit(formula);
                            }
                        }

                        listaFormula.add(formula);
                    }
                }
            } else {
                // An unknown record kind aborts the import at that element, before the commit.
                throw new IndexOutOfBoundsException("Arquivo Selecionado encontra-se fora dos Padrões da Importação.");
            }

            contadorElementos++;
            // The percentage is an integer rounded down: the 3rd of 8 elements gives 300 / 8 = 37.
            int valorProgresso = (contadorElementos * 100) / quantidade;
            progresso.setValue(valorProgresso);

            // The single commit runs only after the last element. An empty root skips the loop, so
            // nothing is committed and importacaoConcluida stays false.
            if (contadorElementos == quantidade) {
                formulaControl.commit();
                importacaoConcluida = true;
                labelProgresso.setText("Importação Concluída!");
            }
        }
    }

    public List<Enfermidade> getListaEnfermidade() {
        return listaEnfermidade;
    }

    public void setListaEnfermidade(List<Enfermidade> listaEnfermidade) {
        this.listaEnfermidade = listaEnfermidade;
    }

    public List<PrincipioAtivo> getListaCadPrincAtivo() {
        return listaCadPrincAtivo;
    }

    public void setListaCadPrincAtivo(List<PrincipioAtivo> listaCadPrincAtivo) {
        this.listaCadPrincAtivo = listaCadPrincAtivo;
    }

    public List<UnidadePadrao> getListaUnidPadrao() {
        return listaUnidPadrao;
    }

    public void setListaUnidPadrao(List<UnidadePadrao> listaUnidPadrao) {
        this.listaUnidPadrao = listaUnidPadrao;
    }

    public List<Formula> getListaFormula() {
        return listaFormula;
    }

    public void setListaFormula(List<Formula> listaFormula) {
        this.listaFormula = listaFormula;
    }

    public List<PrincipioFormula> getListaPrincipioFormula() {
        return listaPrincipioFormula;
    }

    public void setListaPrincipioFormula(List<PrincipioFormula> listaPrincipioFormula) {
        this.listaPrincipioFormula = listaPrincipioFormula;
    }

}

/*
 * Turns the in-memory lists of diseases, active principles, units and formulas into one JDOM tree
 * and writes it once, at the end, to a new UTF-8 file. exportarXML is the only entry point. It
 * resets the progress fields, then for each record calls novoRegistro to create the element with
 * its id attribute and adicionaCampo for each child field, and it calls atualizaProgresso after
 * the record is appended. Each principle is reloaded through PrincipioAtivoControl to get its
 * references. Each formula gathers its principles by scanning the whole PrincipioFormula list, and
 * the TIPO header comes from tipoExportacao, which reads the company from the database.
 */
package br.com.daltevel.tools;

import br.com.daltevel.control.EmpresaControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.enums.TipoFormula;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;
import br.com.daltevel.model.UnidadePadrao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Gera o arquivo XML de exportação das fórmulas no formato lido por
 * ImportarDados: um elemento raiz cujos filhos são identificados pelo
 * atributo "id" (TIPO, ENFERM n, PRINCIPIO n, UNIDADE n e FORMULA n, nesta
 * ordem).
 */
public class ExportarDados {

    /**
     * The file name is this prefix, then the timestamp built by geraNomeArquivo, then the
     * extension.
     */
    private static final String NOME_ARQUIVO = "EXPORTACAO_FORMULAS_";
    private static final String EXTENSAO_ARQUIVO = ".xml";

    /**
     * Progress state shared by exportarXML and atualizaProgresso; each call of exportarXML resets
     * it, so one instance must not run two exports at the same time.
     */
    private JProgressBar progresso;
    private int valorInicial;
    private int quantidade;
    private int contadorElementos;

    /**
     * Grava em "caminho" (diretório) o arquivo de exportação com os registros
     * informados. As referências dos princípios ativos são carregadas da base.
     */
    public void exportarXML(String caminho, List<Enfermidade> listaEnfermidade, List<PrincipioAtivo> listaCadPrincAtivo,
            List<UnidadePadrao> listaUnidPadrao, List<Formula> listaFormula, List<PrincipioFormula> listaPrincipioFormula,
            JProgressBar progresso, JLabel labelResultado) throws SQLException, IOException, ClassNotFoundException {

        this.progresso = progresso;
        // The caller may have already filled part of the bar, so the export fills only the range
        // from this value up to 100.
        this.valorInicial = progresso.getValue();
        // One step for the TIPO element plus one per disease, principle, unit and formula;
        // PrincipioFormula rows add no steps because they are written inside their formula's step.
        this.quantidade = 1 + listaEnfermidade.size() + listaCadPrincAtivo.size() + listaUnidPadrao.size() + listaFormula.size();
        this.contadorElementos = 0;

        labelResultado.setText("Iniciando Exportação...");
        Element raiz = new Element("EXPORTACAO");

        // With a null code the id is just the tag, so the header element gets the id TIPO.
        Element tipo = novoRegistro("TIPO", null);
        adicionaCampo(tipo, "TP", tipoExportacao());
        raiz.addContent(tipo);
        atualizaProgresso();

        labelResultado.setText("Exportando Enfermidades...");
        for (Enfermidade enfermidade : listaEnfermidade) {
            Element registro = novoRegistro("ENFERM", enfermidade.getCd_enfermidade());
            adicionaCampo(registro, "NOME", enfermidade.getNm_enfermidade());
            raiz.addContent(registro);
            atualizaProgresso();
        }

        labelResultado.setText("Exportando Princípio Ativo...");
        PrincipioAtivoControl principioAtivoControl = new PrincipioAtivoControl();
        for (PrincipioAtivo principio : listaCadPrincAtivo) {
            // The complete principle is fetched from the database, one query per principle, and
            // its code, name and references are exported from that fetched copy rather than from
            // the list entry.
            PrincipioAtivo principioCompleto = principioAtivoControl.findPrincipioCompleto(principio);
            Element registro = novoRegistro("PRINCIPIO", principioCompleto.getCd_princativo());
            adicionaCampo(registro, "NOME", principioCompleto.getNm_princativo());
            Element referencias = new Element("REFERENCIAS");
            for (ReferenciaPrincipioAtivo referencia : principioCompleto.getReferPrincipios()) {
                Element ref = new Element("REFERENCIA");
                adicionaCampo(ref, "NR_SEQUENCIA", referencia.getNr_sequencia());
                adicionaCampo(ref, "NM_REFERENCIA", referencia.getNm_referencia());
                adicionaCampo(ref, "DS_REFERENCIA", referencia.getDs_referencia());
                adicionaCampo(ref, "DS_OBSERVACAO", referencia.getDs_observacao());
                referencias.addContent(ref);
            }
            registro.addContent(referencias);
            raiz.addContent(registro);
            atualizaProgresso();
        }

        labelResultado.setText("Exportando Unidade de Medida...");
        for (UnidadePadrao unidade : listaUnidPadrao) {
            Element registro = novoRegistro("UNIDADE", unidade.getCd_unidpad());
            adicionaCampo(registro, "DESCRICAO", unidade.getDs_unidpad());
            adicionaCampo(registro, "SIGLA", unidade.getDs_sigla());
            raiz.addContent(registro);
            atualizaProgresso();
        }

        labelResultado.setText("Exportando Fórmulas Fitoterápicas...");
        for (Formula formula : listaFormula) {
            // The id carries the formula code, and the CODIGO field repeats it.
            Element registro = novoRegistro("FORMULA", formula.getId_formula());
            adicionaCampo(registro, "CODIGO", formula.getId_formula());
            adicionaCampo(registro, "DESCRICAO", formula.getDs_formula());
            // Each formula must carry its disease object, because both the disease code and the
            // disease name are read from it.
            adicionaCampo(registro, "ENFERMIDADE", formula.getEnfermidade().getCd_enfermidade());
            adicionaCampo(registro, "DESC_ENFERMIDADE", formula.getEnfermidade().getNm_enfermidade());
            adicionaCampo(registro, "POSOLOGIA", formula.getDs_posologiapad());
            adicionaCampo(registro, "INDICA", formula.getDs_indicacao());
            adicionaCampo(registro, "CONTRA", formula.getDs_contraindicacao());
            adicionaCampo(registro, "PRECAUCAO", formula.getDs_precaucao());
            adicionaCampo(registro, "USO", formula.getDs_modouso());
            adicionaCampo(registro, "EXCLUIDO", formula.getIn_excluido());
            Element principios = new Element("PRINCIPIOS");
            // For each formula the whole list is scanned and rows are matched with Formula.equals,
            // so F formulas and P rows cost F×P comparisons. A formula with no matching rows still
            // gets an empty PRINCIPIOS element.
            for (PrincipioFormula principioFormula : listaPrincipioFormula) {
                if (formula.equals(principioFormula.getFormula())) {
                    Element principio = new Element("PRINCIPIO");
                    adicionaCampo(principio, "DESCPRINCIPIO", principioFormula.getPrincAtivo().getNm_princativo());
                    // A row without a unit writes DESCUNID as empty text.
                    adicionaCampo(principio, "DESCUNID", principioFormula.getUnidPadrao() == null ? null : principioFormula.getUnidPadrao().getDs_unidpad());
                    adicionaCampo(principio, "QUANTIDADE", principioFormula.getQt_princativo());
                    principios.addContent(principio);
                }
            }
            registro.addContent(principios);
            raiz.addContent(registro);
            atualizaProgresso();
        }

        // caminho is the target directory. Because the name is generated, each export makes a new
        // file, except when two exports run within the same second and end up with the same name.
        File arquivo = new File(caminho, geraNomeArquivo());
        // Texto preservado como está: a importação compara os valores com equals.
        Format formato = Format.getPrettyFormat().setTextMode(Format.TextMode.PRESERVE).setEncoding("UTF-8");
        // try-with-resources closes the stream even when writing fails. The exception then
        // propagates, and the bar and the label keep their last values.
        try (OutputStream saida = new FileOutputStream(arquivo)) {
            new XMLOutputter(formato).output(new Document(raiz), saida);
        }

        // This is reached only after the stream is closed, so a full bar means the file has been
        // written.
        progresso.setValue(100);
        labelResultado.setText("Exportação Concluída! Arquivo: " + arquivo.getName());
    }

    /**
     * Tipo das fórmulas do arquivo, conforme a empresa que exporta.
     */
    private String tipoExportacao() throws SQLException, IOException, ClassNotFoundException {
        Empresa empresa = new EmpresaControl().findOne();
        // If there is no company row, the result is the personal type. SISTEMA is returned only
        // when the company's CPF/CNPJ equals the owner constant in ImportarDados.
        if (empresa != null && ImportarDados.CPFCNPJ_PROPRIETARIO.equals(empresa.getNr_cpfcnpj())) {
            return TipoFormula.SISTEMA.getCodigo();
        }
        return TipoFormula.PESSOAL.getCodigo();
    }

    private Element novoRegistro(String tipo, Integer codigo) {
        Element registro = new Element(tipo);
        // Example: tipo ENFERM with codigo 7 gives the id "ENFERM 7".
        registro.setAttribute("id", codigo == null ? tipo : tipo + " " + codigo);
        return registro;
    }

    /**
     * Adiciona o campo com o valor sem alteração; valor nulo vira texto vazio.
     */
    private void adicionaCampo(Element registro, String nome, Object valor) {
        String texto;
        if (valor == null) {
            texto = "";
        } else if (valor instanceof BigDecimal) {
            texto = ((BigDecimal) valor).toPlainString();
        } else {
            texto = valor.toString();
        }
        registro.addContent(new Element(nome).setText(texto));
    }

    /**
     * Worked example: with an initial value of 0 and quantidade 5, the fifth call sets 0 + 100*5/6
     * = 83 by integer division. Dividing by quantidade + 1 keeps even the last step below 100.
     */
    private void atualizaProgresso() {
        contadorElementos++;
        // O arquivo é gravado ao final: o valor 100 fica para depois da gravação.
        progresso.setValue(valorInicial + ((100 - valorInicial) * contadorElementos) / (quantidade + 1));
    }

    private String geraNomeArquivo() {
        // The pattern puts the year first and the seconds last, so the exported files sort by
        // creation time; it uses the default time zone.
        return NOME_ARQUIVO + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + EXTENSAO_ARQUIVO;
    }
}

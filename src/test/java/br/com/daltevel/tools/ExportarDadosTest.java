/*
 * Checks the XML export and import round trip, and how the import handles foreign files. The first
 * test fills a fresh database with diseases, units, principles with references and formulas, takes
 * a sorted text snapshot without codes, exports, recreates an empty database, imports the file and
 * compares the two snapshots. The second test rewrites the formula type in the exported file and
 * checks which of two same-named personal formulas the import flags as excluded. The helpers
 * recreate the database file and insert records through the control classes, and the snapshot
 * reads those records back through the same classes.
 */
package br.com.daltevel.tools;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.control.EmpresaControl;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.enums.TipoPessoa;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;
import br.com.daltevel.model.UnidadePadrao;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExportarDadosTest {

    @Test
    public void exportacaoImportadaNumaBaseNovaTrazOsMesmosRegistros() throws Exception {
        // Starts from an empty database plus the company record, so the snapshot holds only the
        // records created below.
        baseNovaComEmpresa();
        Enfermidade insonia = novaEnfermidade("Insônia");
        Enfermidade gastrite = novaEnfermidade("Gastrite");
        UnidadePadrao miligrama = novaUnidade("Miligrama", "mg");
        UnidadePadrao gota = novaUnidade("Gota", "gt");
        // The reference texts contain query-string ampersands, a newline and surrounding spaces,
        // and the formula below has &, < and >, so the snapshot comparison shows whether escaping
        // and whitespace survive the XML round trip.
        PrincipioAtivo passiflora = novoPrincipio("Passiflora",
                novaReferencia("Monografia", "http://exemplo.org/passiflora?a=1&b=2", "Uso tradicional"),
                novaReferencia("Estudo", "http://exemplo.org/estudo", "  Ensaio clínico\n(2010)  "));
        PrincipioAtivo camomila = novoPrincipio("Camomila",
                novaReferencia("Farmacopeia", "http://exemplo.org/camomila", "Flores secas"));
        // A principle without references must also be exported and come back unchanged.
        PrincipioAtivo espinheira = novoPrincipio("Espinheira-santa");
        // The quantity "150.5" checks that a decimal value keeps its scale; the snapshot prints
        // quantities with toPlainString.
        novaFormula("Calmante Noturno", insonia, "  1 cápsula\nantes de dormir ", "Insônia & ansiedade <leve>",
                principio(passiflora, miligrama, "150.5"), principio(camomila, gota, "20"));
        novaFormula("Protetor Gástrico", gastrite, "2 cápsulas ao dia", "Gastrite",
                principio(espinheira, miligrama, "300"), principio(camomila, gota, "10"));
        // Taken before the export; this is the expected snapshot after the import into the new
        // database.
        List<String> registrosExportados = retratoDaBase();

        File pasta = Files.createTempDirectory("exportacao").toFile();
        pasta.deleteOnExit();
        JProgressBar progresso = new JProgressBar(0, 100);
        // The bar starts at 30, so the check for 100 afterwards shows that the export itself drove
        // the bar to its end.
        progresso.setValue(30);
        FormulaControl formulaControl = new FormulaControl();
        new ExportarDados().exportarXML(pasta.getPath(), new EnfermidadeControl().findAll(),
                new PrincipioAtivoControl().findAll(), new UnidadePadraoControl().findAll(),
                formulaControl.findAll(1), formulaControl.findAllPrincFormula(), progresso, new JLabel());
        assertEquals(100, progresso.getValue());
        File[] arquivos = pasta.listFiles();
        // Exactly one file is expected in the new temporary folder, and that file is imported
        // below.
        assertEquals(1, arquivos.length);
        arquivos[0].deleteOnExit();
        assertTrue(arquivos[0].getName().endsWith(".xml"));

        // Recreating the database wipes every record, and the empty snapshot confirms that nothing
        // survived before the import.
        baseNovaComEmpresa();
        assertTrue(retratoDaBase().isEmpty());
        ImportarDados importar = new ImportarDados();
        importar.importarArquivoXML(arquivos[0].getPath(), new JProgressBar(0, 100), new JLabel());
        // The import reports success through this public flag.
        assertTrue(importar.importacaoConcluida);
        // List equality compares the sorted snapshots element by element, so a lost, duplicated or
        // altered record fails here.
        assertEquals(registrosExportados, retratoDaBase());
    }

    @Test
    public void importacaoDeSistemaExcluiSoAFormulaPessoalIdentica() throws Exception {
        baseNovaComEmpresa();
        Enfermidade insonia = novaEnfermidade("Insônia");
        UnidadePadrao miligrama = novaUnidade("Miligrama", "mg");
        PrincipioAtivo passiflora = novoPrincipio("Passiflora");
        PrincipioAtivo camomila = novoPrincipio("Camomila");
        novaFormula("Calmante Noturno", insonia, "1 cápsula", null,
                principio(passiflora, miligrama, "150"), principio(camomila, miligrama, "20"));
        File pasta = Files.createTempDirectory("exportacao").toFile();
        pasta.deleteOnExit();
        FormulaControl formulaControl = new FormulaControl();
        new ExportarDados().exportarXML(pasta.getPath(), new EnfermidadeControl().findAll(),
                new PrincipioAtivoControl().findAll(), new UnidadePadraoControl().findAll(),
                formulaControl.findAll(1), formulaControl.findAllPrincFormula(), new JProgressBar(0, 100), new JLabel());
        File arquivo = pasta.listFiles()[0];
        arquivo.deleteOnExit();
        String xml = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
        // Every exported formula type is changed from P to S before the import reads the file.
        Files.write(arquivo.toPath(), xml.replace("<TP>P</TP>", "<TP>S</TP>").getBytes(StandardCharsets.UTF_8));
        // A second personal formula with the same name and principles but a different dosage is
        // created after the export, so it exists only in the database and not in the file.
        novaFormula("Calmante Noturno", insonia, "2 cápsulas", null,
                principio(passiflora, miligrama, "150"), principio(camomila, miligrama, "20"));

        ImportarDados importar = new ImportarDados();
        importar.importarArquivoXML(arquivo.getPath(), new JProgressBar(0, 100), new JLabel());
        assertTrue(importar.importacaoConcluida);
        Formula chave = new Formula();
        chave.setTp_formula("P");
        chave.setDs_formula("Calmante Noturno");
        List<Formula> pessoais = formulaControl.findByDescIdentico(chave);
        // Both personal formulas with that name remain; the test relies on the returned order,
        // expecting the first to be flagged excluded and the second to stay active.
        assertEquals(2, pessoais.size());
        assertTrue(pessoais.get(0).getIn_excluido());
        assertFalse(pessoais.get(1).getIn_excluido());
    }

    @Test
    public void arquivoQueNaoEExportacaoERecusado() throws Exception {
        // Opens the existing database without recreating it, because this test compares no
        // records.
        BaseTeste.abrirBase();
        File arquivo = File.createTempFile("agenda", ".xml");
        arquivo.deleteOnExit();
        // A well-formed XML document whose elements match nothing the export writes.
        Files.write(arquivo.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<agenda><contato id=\"1\"><NOME>Maria</NOME></contato></agenda>\n").getBytes(StandardCharsets.UTF_8));

        ImportarDados importar = new ImportarDados();
        try {
            importar.importarArquivoXML(arquivo.getPath(), new JProgressBar(0, 100), new JLabel());
            fail("arquivo que não é de exportação importado");
        } catch (IndexOutOfBoundsException ex) {
            assertEquals("Arquivo Selecionado encontra-se fora dos Padrões da Importação.", ex.getMessage());
        }
        assertFalse(importar.importacaoConcluida);
    }

    /** Base nova (apagada e recriada) com a empresa cadastrada, como depois do primeiro acesso. */
    private static void baseNovaComEmpresa() throws Exception {
        // The connection is closed first so the database file is not in use when it is deleted and
        // the next abrirBase starts from a new file.
        Conexao.getInstancy().desconecta();
        new File("database.mv.db").delete();
        BaseTeste.abrirBase();
        Empresa empresa = new Empresa();
        empresa.setCd_empresa(1);
        empresa.setNr_cpfcnpj("11222333000181");
        empresa.setNm_empresa("Farmácia Teste");
        empresa.setDs_email("contato@farmacia.teste");
        empresa.setDs_logradouro("Rua das Flores");
        empresa.setNr_logradouro("10");
        empresa.setTp_pessoa(TipoPessoa.JURIDICA.getIndice());
        new EmpresaControl().insert(empresa);
    }

    /** Conteúdo dos cadastros exportados, sem os códigos (a base nova numera de novo). */
    private static List<String> retratoDaBase() throws Exception {
        List<String> retrato = new ArrayList<>();
        // Records are written as strings of descriptive fields only, because codes are numbered
        // anew in a new database.
        for (Object obj : new EnfermidadeControl().findAll()) {
            retrato.add("Enfermidade: " + ((Enfermidade) obj).getNm_enfermidade());
        }
        for (Object obj : new UnidadePadraoControl().findAll()) {
            UnidadePadrao unidade = (UnidadePadrao) obj;
            retrato.add("Unidade: " + unidade.getDs_unidpad() + "|" + unidade.getDs_sigla());
        }
        PrincipioAtivoControl principioAtivoControl = new PrincipioAtivoControl();
        for (Object obj : principioAtivoControl.findAll()) {
            // Each principle is reloaded in full so that its references can be read; each
            // reference adds its sequence, name, link and note.
            PrincipioAtivo principio = principioAtivoControl.findPrincipioCompleto((PrincipioAtivo) obj);
            StringBuilder sb = new StringBuilder("Princípio: " + principio.getNm_princativo());
            for (ReferenciaPrincipioAtivo ref : principio.getReferPrincipios()) {
                sb.append(" [").append(ref.getNr_sequencia()).append("|").append(ref.getNm_referencia())
                        .append("|").append(ref.getDs_referencia()).append("|").append(ref.getDs_observacao()).append("]");
            }
            retrato.add(sb.toString());
        }
        FormulaControl formulaControl = new FormulaControl();
        for (Object obj : formulaControl.findAll(0)) {
            // Each formula is reloaded in full so that its principles can be read; the type, texts
            // and excluded flag are all part of the snapshot.
            Formula formula = formulaControl.findFormulaCompleta((Formula) obj);
            StringBuilder sb = new StringBuilder("Fórmula: " + formula.getTp_formula() + "|" + formula.getDs_formula()
                    + "|" + formula.getEnfermidade().getNm_enfermidade() + "|" + formula.getDs_posologiapad()
                    + "|" + formula.getDs_indicacao() + "|" + formula.getDs_contraindicacao()
                    + "|" + formula.getDs_precaucao() + "|" + formula.getDs_modouso() + "|" + formula.getIn_excluido());
            List<String> principios = new ArrayList<>();
            for (PrincipioFormula pf : formula.getPrincipios()) {
                // toPlainString avoids exponent notation, so 150.5 prints as "150.5" and 300 as
                // "300" in both databases.
                principios.add(pf.getPrincAtivo().getNm_princativo() + "|" + pf.getUnidPadrao().getDs_unidpad()
                        + "|" + pf.getQt_princativo().toPlainString());
            }
            // Principles are sorted inside each formula so that their storage order does not
            // matter, and the whole list is sorted at the end so that query order does not matter
            // either.
            Collections.sort(principios);
            sb.append(" ").append(principios);
            retrato.add(sb.toString());
        }
        Collections.sort(retrato);
        return retrato;
    }

    private static Enfermidade novaEnfermidade(String nome) throws Exception {
        Enfermidade enfermidade = new Enfermidade();
        enfermidade.setNm_enfermidade(nome);
        // The same object is returned after the insert, and later helpers use it as the related
        // record.
        new EnfermidadeControl().insert(enfermidade);
        return enfermidade;
    }

    private static UnidadePadrao novaUnidade(String descricao, String sigla) throws Exception {
        UnidadePadrao unidade = new UnidadePadrao();
        unidade.setDs_unidpad(descricao);
        unidade.setDs_sigla(sigla);
        new UnidadePadraoControl().insert(unidade);
        return unidade;
    }

    private static ReferenciaPrincipioAtivo novaReferencia(String nome, String link, String observacao) {
        ReferenciaPrincipioAtivo referencia = new ReferenciaPrincipioAtivo();
        referencia.setNm_referencia(nome);
        referencia.setDs_referencia(link);
        referencia.setDs_observacao(observacao);
        return referencia;
    }

    private static PrincipioAtivo novoPrincipio(String nome, ReferenciaPrincipioAtivo... referencias) throws Exception {
        PrincipioAtivo principio = new PrincipioAtivo();
        principio.setNm_princativo(nome);
        List<ReferenciaPrincipioAtivo> lista = new ArrayList<>();
        // References are attached before the insert so that they are stored together with the
        // principle.
        Collections.addAll(lista, referencias);
        principio.setReferPrincipios(lista);
        new PrincipioAtivoControl().insert(principio);
        return principio;
    }

    private static PrincipioFormula principio(PrincipioAtivo principio, UnidadePadrao unidade, String quantidade) {
        PrincipioFormula princFormula = new PrincipioFormula();
        princFormula.setPrincAtivo(principio);
        princFormula.setUnidPadrao(unidade);
        // Building the BigDecimal from a string keeps the written scale, so "150.5" has scale 1.
        princFormula.setQt_princativo(new BigDecimal(quantidade));
        return princFormula;
    }

    private static void novaFormula(String descricao, Enfermidade enfermidade, String posologia, String indicacao,
            PrincipioFormula... principios) throws Exception {
        Formula formula = new Formula();
        // Every helper formula is type P, is not excluded, and has fixed contraindication,
        // precaution and usage texts; only the description, disease, dosage, indication and
        // principles vary.
        formula.setTp_formula("P");
        formula.setDs_formula(descricao);
        formula.setEnfermidade(enfermidade);
        formula.setDs_posologiapad(posologia);
        formula.setDs_indicacao(indicacao);
        formula.setDs_contraindicacao("Gestantes");
        formula.setDs_precaucao("Não dirigir");
        formula.setDs_modouso("Oral");
        formula.setIn_excluido(false);
        Collections.addAll(formula.getPrincipios(), principios);
        new FormulaControl().insert(formula);
    }
}

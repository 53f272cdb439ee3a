/*
 * Test helpers that open the application's database the way the program does at startup and insert
 * small linked sets of records through the Control classes. abrirBase must run first, as
 * CadastroFormulasTest does in its @BeforeClass. Each novo helper inserts any record its result
 * refers to before inserting the result itself, then hands back the object it inserted.
 */
package br.com.daltevel;

import br.com.daltevel.control.CriarBaseDadosControl;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.FormulaControl;
import br.com.daltevel.control.PacienteControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.ProfissionalControl;
import br.com.daltevel.control.TipoProfissionalControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.Profissional;
import br.com.daltevel.model.TipoProfissional;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.tools.Sessao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Base de dados dos testes (./database no diretório de trabalho dos testes,
 * target/testrun) e os registros de que vários testes precisam.
 */
public final class BaseTeste {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private BaseTeste() {
    }

    /** Cria ou abre a base como o programa faz ao iniciar e carrega a sessão. */
    public static void abrirBase() throws Exception {
        new CriarBaseDadosControl().criarBaseDados();
        Sessao.getInstancy().atualizarSessao();
    }

    public static Paciente novoPaciente(String nome) throws Exception {
        Paciente paciente = new Paciente();
        paciente.setNm_paciente(nome);
        // Fixed values, sex code 1 and birth date new Date(0), which is 1 January 1970 UTC, so
        // only the name differs between patients.
        paciente.setTp_sexo(1);
        paciente.setDt_nascimento(new Date(0));
        paciente.setDt_cadastro(new Date());
        new PacienteControl().insert(paciente);
        return paciente;
    }

    public static Profissional novoProfissional(String nome) throws Exception {
        // Each call inserts a new "Médico" type before the professional that points to it, so
        // repeated calls create repeated types.
        TipoProfissional tipo = new TipoProfissional();
        tipo.setDs_tipoprofis("Médico");
        new TipoProfissionalControl().insert(tipo);
        Profissional profissional = new Profissional();
        profissional.setNm_profissional(nome);
        profissional.setNr_regorgclasse("CRM 1234");
        profissional.setTipoprofis(tipo);
        new ProfissionalControl().insert(profissional);
        return profissional;
    }

    /** Fórmula pessoal com um princípio ativo em miligramas por princípio nomeado. */
    public static Formula novaFormula(String descricao, String... principios) throws Exception {
        // Every call inserts its own disease, named after the description, and its own milligram
        // unit, so separate formulas share none of these records.
        Enfermidade enfermidade = new Enfermidade();
        enfermidade.setNm_enfermidade("Enfermidade de " + descricao);
        new EnfermidadeControl().insert(enfermidade);
        UnidadePadrao unidade = new UnidadePadrao();
        unidade.setDs_unidpad("Miligrama");
        unidade.setDs_sigla("mg");
        new UnidadePadraoControl().insert(unidade);

        Formula formula = new Formula();
        formula.setTp_formula("P");
        formula.setDs_formula(descricao);
        formula.setEnfermidade(enfermidade);
        formula.setDs_posologiapad("1 cápsula ao dia");
        formula.setIn_excluido(false);
        // Quantities grow by 10 in argument order: novaFormula("X", "A", "B") gives A 10 mg and B
        // 20 mg, and with no principle names the formula gets no principles.
        int quantidade = 10;
        for (String nome : principios) {
            PrincipioAtivo principio = new PrincipioAtivo();
            principio.setNm_princativo(nome);
            principio.setReferPrincipios(new ArrayList<>());
            // Each principle is inserted, with an empty reference list, before the formula that
            // uses it.
            new PrincipioAtivoControl().insert(principio);
            PrincipioFormula princFormula = new PrincipioFormula();
            princFormula.setPrincAtivo(principio);
            princFormula.setUnidPadrao(unidade);
            princFormula.setQt_princativo(new BigDecimal(quantidade));
            quantidade += 10;
            formula.getPrincipios().add(princFormula);
        }
        // Inserted last, once its disease, unit and principles all exist.
        new FormulaControl().insert(formula);
        return formula;
    }
}

package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * O que a tela de fórmulas faz: carrega a fórmula completa, altera e grava, exclui, e recusa um
 * princípio ativo que a fórmula já tem.
 */
public class FormulaControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void formulaAlteradaGravaQuantidadeRemocaoEInclusaoDePrincipios() throws Exception {
        // The asserts below show the first principle of this helper formula as "Boldo" with unit
        // "mg".
        Formula formula = BaseTeste.novaFormula("Fórmula Digestiva", "Boldo", "Espinheira Santa");
        PrincipioAtivo alcachofra = new PrincipioAtivo();
        alcachofra.setNm_princativo("Alcachofra");
        alcachofra.setReferPrincipios(new ArrayList<>());
        new PrincipioAtivoControl().insert(alcachofra);
        FormulaControl control = new FormulaControl();

        Formula tela = control.findFormulaCompleta(formula);
        // Three edits go into one update: a new quantity on the first principle, removal of the
        // second and addition of a third. The read-back expects exactly two principles, in that
        // order.
        tela.getPrincipios().get(0).setQt_princativo(new BigDecimal("15.50"));
        tela.getPrincipios().remove(1);
        // Called before adding, as the screen does. It would throw RegraNegocioException, failing
        // the test, if Alcachofra were already in the list.
        control.validaAddPrincipio(tela.getPrincipios(), alcachofra);
        PrincipioFormula nova = new PrincipioFormula();
        nova.setFormula(tela);
        nova.setPrincAtivo(alcachofra);
        // A null unit is accepted; the read-back expects a unit object whose code is null.
        nova.setUnidPadrao(null);
        nova.setQt_princativo(new BigDecimal(5));
        tela.getPrincipios().add(nova);
        control.update(tela);
        // nada pendente: o que se lê abaixo foi confirmado pela gravação
        control.rollback();

        Formula lida = control.findFormulaCompleta(formula);
        assertEquals(2, lida.getPrincipios().size());
        PrincipioFormula boldo = lida.getPrincipios().get(0);
        assertEquals("Boldo", boldo.getPrincAtivo().getNm_princativo());
        // compareTo ignores scale, so 15.50 read back as 15.5 still matches, which
        // BigDecimal.equals would not accept.
        assertEquals(0, new BigDecimal("15.50").compareTo(boldo.getQt_princativo()));
        assertEquals("mg", boldo.getUnidPadrao().getDs_sigla());
        PrincipioFormula lidaNova = lida.getPrincipios().get(1);
        assertEquals("Alcachofra", lidaNova.getPrincAtivo().getNm_princativo());
        assertEquals(0, new BigDecimal(5).compareTo(lidaNova.getQt_princativo()));
        assertNull(lidaNova.getUnidPadrao().getCd_unidpad());
    }

    @Test
    public void formulaNaoReceitadaExcluidaComSeusPrincipios() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Avulsa", "Hortelã", "Gengibre");
        FormulaControl control = new FormulaControl();

        // The formula is not used by any prescription, so delete is expected to succeed. The
        // rollback afterwards shows the deletion was already committed.
        control.delete(formula);
        control.rollback();

        assertNull(control.findOne(formula));
    }

    @Test
    public void formulaReceitadaNaoExcluidaEFicaComSeusPrincipios() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Receitada", "Guaco", "Agrião");
        Receita receita = new Receita();
        receita.setPaciente(BaseTeste.novoPaciente("João Lima"));
        receita.setProfissional(BaseTeste.novoProfissional("Dra. Ana"));
        receita.setDt_emissao(new Timestamp(System.currentTimeMillis()));
        receita.setIn_cancelado(false);
        ReceitaFormula recFormula = new ReceitaFormula();
        recFormula.setFormula(formula);
        // The prescription formula has no principles of its own. Inserting the prescription
        // creates the reference that blocks deleting the formula.
        receita.getRecFormulas().add(recFormula);
        new ReceitaControl().insert(receita);
        FormulaControl control = new FormulaControl();

        try {
            control.delete(formula);
            fail("Fórmula receitada foi excluída");
        } catch (SQLException sqlex) {
            assertEquals("O registro não pode ser excluído porque está sendo utilizado em algum Cadastro/Movimento!", sqlex.getMessage());
        }

        // Both principles are still there after the refused delete, so the failed delete leaves
        // the formula's principles in place.
        assertEquals(2, control.findFormulaCompleta(formula).getPrincipios().size());
    }

    @Test
    public void principioQueAFormulaJaTemRecusado() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Expectorante", "Eucalipto");
        FormulaControl control = new FormulaControl();
        Formula tela = control.findFormulaCompleta(formula);
        // o combo da tela oferece outra instância, lida do cadastro de princípios ativos
        PrincipioAtivo doCombo = new PrincipioAtivoControl().findOne(tela.getPrincipios().get(0).getPrincAtivo());

        try {
            control.validaAddPrincipio(tela.getPrincipios(), doCombo);
            fail("Princípio ativo repetido foi aceito");
        } catch (RegraNegocioException rne) {
            // The message includes the principle's name between quotes.
            assertEquals("Princípio Ativo: 'Eucalipto' já existe nesta Fórmula!", rne.getMessage());
        }
    }
}

/*
 * Checks prescriptions with nested formulas and principles. The first test builds a prescription
 * from a helper formula, copying each principle with its quantity raised by one, and inserts it.
 * It then reads it back complete, lists it by patient and cancels it. The second duplicates a
 * prescription as the screen does: it loads the complete prescription, clears its number and
 * inserts it again. It expects a new number, the same nested content and the original left
 * unchanged.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.model.ReceitaPrincipioAtivo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceitaControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void receitaGravadaComFormulasEPrincipiosELidaCompleta() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula da Receita", "Camomila", "Melissa");
        Receita receita = new Receita();
        receita.setPaciente(BaseTeste.novoPaciente("Maria Souza"));
        receita.setProfissional(BaseTeste.novoProfissional("Dr. Carlos"));
        receita.setDt_emissao(new Timestamp(System.currentTimeMillis()));
        receita.setIn_cancelado(false);
        ReceitaFormula recFormula = new ReceitaFormula();
        recFormula.setFormula(formula);
        recFormula.setDs_posologia("2 vezes ao dia");
        // Each formula principle is copied with its unit and its quantity plus one. Since 11 is
        // expected back for the first principle, the helper's first quantity is 10.
        for (PrincipioFormula princ : formula.getPrincipios()) {
            ReceitaPrincipioAtivo recPrincipio = new ReceitaPrincipioAtivo();
            recPrincipio.setPrincAtivo(princ.getPrincAtivo());
            recPrincipio.setUnidPadrao(princ.getUnidPadrao());
            recPrincipio.setQt_princativo(princ.getQt_princativo().add(BigDecimal.ONE));
            recFormula.getRecPrincipios().add(recPrincipio);
        }
        receita.getRecFormulas().add(recFormula);
        // A single insert is expected to write the prescription, its formula and that formula's
        // principles, since nothing else is saved before the read-back.
        ReceitaControl control = new ReceitaControl();
        control.insert(receita);

        Receita lida = control.findReceitaCompleta(receita);
        assertEquals("Maria Souza", lida.getPaciente().getNm_paciente());
        assertEquals(1, lida.getRecFormulas().size());
        ReceitaFormula lidaFormula = lida.getRecFormulas().get(0);
        assertEquals("2 vezes ao dia", lidaFormula.getDs_posologia());
        assertEquals(2, lidaFormula.getRecPrincipios().size());
        // compareTo is used so that a scale difference in the stored quantity does not fail the
        // check.
        assertEquals(0, new BigDecimal(11).compareTo(lidaFormula.getRecPrincipios().get(0).getQt_princativo()));
        // The patient is new to this test, so exactly one prescription is listed for it.
        assertEquals(1, control.findByCodPaciente(receita.getPaciente().getCd_paciente()).size());

        receita.setIn_cancelado(true);
        // The flag is set on the object before cancel, and the read-back checks that it was
        // stored.
        control.cancel(receita);
        assertTrue(control.findOne(receita).getIn_cancelado());
    }

    @Test
    public void receitaDuplicadaGanhaOutroNumeroComAsMesmasFormulasEPrincipios() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Duplicada", "Alecrim");
        Receita receita = new Receita();
        receita.setPaciente(BaseTeste.novoPaciente("Rita Duarte"));
        receita.setProfissional(BaseTeste.novoProfissional("Dr. Rui"));
        receita.setDt_emissao(new Timestamp(System.currentTimeMillis()));
        receita.setIn_cancelado(false);
        ReceitaFormula recFormula = new ReceitaFormula();
        recFormula.setFormula(formula);
        ReceitaPrincipioAtivo recPrincipio = new ReceitaPrincipioAtivo();
        recPrincipio.setPrincAtivo(formula.getPrincipios().get(0).getPrincAtivo());
        // Only the first principle is copied, with no unit and a quantity of its own, to show that
        // the duplicate carries the prescription's values rather than the formula's.
        recPrincipio.setQt_princativo(new BigDecimal(7));
        recFormula.getRecPrincipios().add(recPrincipio);
        receita.getRecFormulas().add(recFormula);
        ReceitaControl control = new ReceitaControl();
        control.insert(receita);

        // como a tela duplica: a receita carregada completa é gravada como nova
        Receita copia = control.findReceitaCompleta(receita);
        // Clearing the number makes insert assign a new one. The copy still holds the loaded
        // formulas and principles, which insert writes under that new number.
        copia.setNr_receita(null);
        control.insert(copia);

        // insert set a number on the copy, and it must differ from the original's.
        assertTrue(!copia.getNr_receita().equals(receita.getNr_receita()));
        Receita lida = control.findReceitaCompleta(copia);
        assertEquals(1, lida.getRecFormulas().size());
        assertEquals(0, new BigDecimal(7).compareTo(lida.getRecFormulas().get(0).getRecPrincipios().get(0).getQt_princativo()));
        // The original still has its single formula, so inserting the copy created new child rows
        // instead of moving the existing ones.
        assertEquals(1, control.findReceitaCompleta(receita).getRecFormulas().size());
        // Both prescriptions belong to the same new patient, so two are listed.
        assertEquals(2, control.findByCodPaciente(receita.getPaciente().getCd_paciente()).size());
    }
}

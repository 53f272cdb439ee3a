/*
 * Stores a formula with two active principles through BaseTeste and reads it back with
 * findFormulaCompleta, checking the description, the linked disease, the principle count and the
 * first principle's name, quantity and unit.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioFormula;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CadastroFormulasTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void formulaGravadaComPrincipiosELidaCompleta() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Calmante", "Passiflora", "Valeriana");

        Formula lida = new FormulaControl().findFormulaCompleta(formula);
        assertEquals("Fórmula Calmante", lida.getDs_formula());
        assertEquals("Enfermidade de Fórmula Calmante", lida.getEnfermidade().getNm_enfermidade());
        assertEquals(2, lida.getPrincipios().size());
        PrincipioFormula primeiro = lida.getPrincipios().get(0);
        assertEquals("Passiflora", primeiro.getPrincAtivo().getNm_princativo());
        // compareTo is used because BigDecimal equals also compares scale, so a value read back as
        // 10.00 would fail equals although it numerically matches 10.
        assertEquals(0, new BigDecimal(10).compareTo(primeiro.getQt_princativo()));
        assertEquals("mg", primeiro.getUnidPadrao().getDs_sigla());
    }
}

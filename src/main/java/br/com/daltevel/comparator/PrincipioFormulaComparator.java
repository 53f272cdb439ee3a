/*
 * Orders PrincipioFormula entries by the natural order of getPrincAtivo().getNm_princativo(). Both
 * getPrincAtivo() results must be non-null, or compare throws NullPointerException.
 */
package br.com.daltevel.comparator;

import br.com.daltevel.model.PrincipioFormula;

import java.util.Comparator;

public class PrincipioFormulaComparator implements Comparator<PrincipioFormula> {

    @Override
    public int compare(PrincipioFormula o1, PrincipioFormula o2) {
        Comparable name1 = o1.getPrincAtivo().getNm_princativo();
        Comparable name2 = o2.getPrincAtivo().getNm_princativo();
        return name1.compareTo(name2);
    }

}

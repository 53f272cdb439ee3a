/*
 * Exercises the country, state and municipality controls against the database that
 * BaseTeste.abrirBase opens once for the class. Each test fills a model, writes it through its
 * control and reads it back with a new lookup. The country and state tests end by deleting their
 * row and expecting findOne to return null. The municipality tests leave their rows in place and
 * rely on country 1058 and state "SP" already being in the database.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Municipio;
import br.com.daltevel.model.Pais;
import br.com.daltevel.model.Uf;

import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class CadastroGeograficoTest {

    /**
     * Runs once before any test in the class; every control below is built without a connection
     * argument, so each one depends on the database opened here.
     */
    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void paisIncluidoAlteradoEExcluido() throws Exception {
        PaisControl control = new PaisControl();
        Pais pais = new Pais();
        // Explicit key; the delete at the end of the test removes it so the next run can insert
        // the same code again.
        pais.setCd_pais(1600);
        pais.setNm_pais("Chile");
        pais.setDs_sigla2("CL");
        pais.setDs_sigla3("CHL");
        control.insert(pais);
        pais.setNm_pais("República do Chile");
        control.update(pais);

        Pais lido = control.findOne(pais);
        assertEquals("República do Chile", lido.getNm_pais());
        assertEquals("CHL", lido.getDs_sigla3());
        Pais busca = new Pais();
        // The term is lowercase and only a fragment of the stored "República do Chile". The
        // expected single hit therefore requires findByName to match a fragment without regard to
        // case.
        busca.setNm_pais("chile");
        assertEquals(1, control.findByName(busca).size());

        control.delete(pais);
        assertNull(control.findOne(pais));
    }

    @Test
    public void ufIncluidaAlteradaEExcluida() throws Exception {
        UfControl control = new UfControl();
        Uf uf = new Uf();
        uf.setCd_uf("YY");
        uf.setNm_uf("Estado Novo");
        uf.setCd_ibge(98);
        control.insert(uf);
        uf.setNm_uf("Estado Alterado");
        // Clearing a value that was stored at insert checks that update writes the null over it
        // instead of skipping empty fields.
        uf.setCd_ibge(null);
        control.update(uf);

        Uf lido = control.findOne(uf);
        assertEquals("Estado Alterado", lido.getNm_uf());
        assertNull(lido.getCd_ibge());
        Uf busca = new Uf();
        // Again a lowercase fragment, here matching the start of "Estado Alterado".
        busca.setNm_uf("estado alter");
        assertEquals(1, control.findByName(busca).size());

        control.delete(uf);
        assertNull(control.findOne(uf));
    }

    @Test
    public void municipioGravadoComPaisEUfELidoDeVolta() throws Exception {
        Uf uf = new Uf();
        uf.setCd_uf("ZZ");
        uf.setNm_uf("Estado de Teste");
        new UfControl().insert(uf);
        // No IBGE code was set on this state, so it must come back null rather than zero.
        assertNull(new UfControl().findOne(uf).getCd_ibge());

        Municipio municipio = new Municipio();
        municipio.setNm_municipio("Vila do Teste");
        municipio.getPais().setCd_pais(1058);
        municipio.setUf(uf);
        municipio.setCd_ibge(9999999);
        MunicipioControl control = new MunicipioControl();
        control.insert(municipio);

        Municipio lido = control.findOne(municipio);
        assertEquals("Vila do Teste", lido.getNm_municipio());
        // Only the country key was set on the municipality. The name must therefore be filled in
        // by findOne from the country row.
        assertEquals("Brasil", lido.getPais().getNm_pais());
        assertEquals("ZZ", lido.getUf().getCd_uf());
        assertEquals(Integer.valueOf(9999999), lido.getCd_ibge());
        assertEquals(1, control.findByUf("ZZ").size());
    }

    @Test
    public void ufEmUsoPorMunicipioNaoPodeSerExcluida() throws Exception {
        Uf uf = new Uf();
        // Only the key is set. The name "São Paulo" checked at the end must come from a row that
        // already exists in the database.
        uf.setCd_uf("SP");
        Municipio municipio = new Municipio();
        municipio.setNm_municipio("Campinas");
        municipio.getPais().setCd_pais(1058);
        municipio.setUf(uf);
        new MunicipioControl().insert(municipio);

        try {
            new UfControl().delete(uf);
            fail("UF em uso excluída");
        } catch (SQLException ex) {
            assertEquals("O registro não pode ser excluído porque está sendo utilizado em algum Cadastro/Movimento!", ex.getMessage());
        }
        // The state row must still be readable with its name intact after the refused delete.
        assertEquals("São Paulo", new UfControl().findOne(uf).getNm_uf());
    }
}

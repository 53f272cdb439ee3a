/*
 * Checks that professionals and patients built by the BaseTeste helpers can be changed with update
 * and read back through a separate lookup: by CPF for the professional, by findOne for the
 * patient.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.Profissional;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CadastroPessoasTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void profissionalGravadoComTipoELidoPeloCpf() throws Exception {
        Profissional profissional = BaseTeste.novoProfissional("Dra. Ana Lima");
        // The CPF is stored as bare digits. getCpfFormatado must insert the dots and dash, giving
        // "529.982.247-25".
        profissional.setNr_cpfcnpj("52998224725");
        new ProfissionalControl().update(profissional);

        Profissional busca = new Profissional();
        busca.setNr_cpfcnpj("52998224725");
        Profissional lido = new ProfissionalControl().findByCPF(busca);
        assertEquals("Dra. Ana Lima", lido.getNm_profissional());
        // The type is never set in this test, so "Médico" must come from the helper and be joined
        // in by findByCPF.
        assertEquals("Médico", lido.getTipoprofis().getDs_tipoprofis());
        assertEquals("529.982.247-25", lido.getCpfFormatado());
    }

    @Test
    public void pacienteGravadoSemMunicipioELidoDeVolta() throws Exception {
        Paciente paciente = BaseTeste.novoPaciente("João da Silva");
        paciente.setNr_telefone1("1133334444");
        new PacienteControl().update(paciente);

        Paciente lido = new PacienteControl().findOne(paciente);
        assertEquals("João da Silva", lido.getNm_paciente());
        // Sex 1 is not set here, so it must come from the helper.
        assertEquals(Integer.valueOf(1), lido.getTp_sexo());
        assertEquals("1133334444", lido.getNr_telefone1());
        // No municipality is set, yet getMunicipio must return an object. The read has to build an
        // empty municipality with a null code rather than leave the reference null.
        assertNull(lido.getMunicipio().getCd_municipio());
    }
}

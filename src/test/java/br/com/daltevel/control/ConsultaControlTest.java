/*
 * Checks consultation CRUD and the per-patient history. novaConsulta inserts a consultation dated
 * now for a given patient and professional and returns it, so tests can change it, query by it or
 * delete it. The history test inserts another patient's consultation first. This proves that
 * findPaciente filters by patient and numbers each patient's consultations from 1 in insertion
 * order.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Consulta;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.Profissional;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ConsultaControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    /**
     * Returns the same object it inserted, so the caller holds whatever key insert set on it and
     * can pass it to findOne, update or delete.
     */
    private static Consulta novaConsulta(Paciente paciente, Profissional profissional, String relato) throws Exception {
        Consulta consulta = new Consulta();
        consulta.setPaciente(paciente);
        consulta.setProfissional(profissional);
        consulta.setDt_consulta(new Date());
        consulta.setDs_relatopaciente(relato);
        new ConsultaControl().insert(consulta);
        return consulta;
    }

    @Test
    public void consultaIncluidaAlteradaEExcluida() throws Exception {
        Paciente paciente = BaseTeste.novoPaciente("Paciente da Consulta");
        Profissional segundo = BaseTeste.novoProfissional("Dra. Segunda Opinião");
        Consulta consulta = novaConsulta(paciente, BaseTeste.novoProfissional("Dr. Primeiro"), "Dor de cabeça");
        ConsultaControl control = new ConsultaControl();

        // Switching to another professional checks that update rewrites the professional
        // reference, not only the text fields.
        consulta.setProfissional(segundo);
        consulta.setDs_dadosexames("Pressão 12/8");
        consulta.setDs_parecerprofis("Repouso e hidratação");
        control.update(consulta);

        Consulta lida = control.findOne(consulta);
        assertEquals("Dra. Segunda Opinião", lida.getProfissional().getNm_profissional());
        // The report was set only at insertion and must survive the update.
        assertEquals("Dor de cabeça", lida.getDs_relatopaciente());
        assertEquals("Pressão 12/8", lida.getDs_dadosexames());
        assertEquals("Repouso e hidratação", lida.getDs_parecerprofis());

        control.delete(consulta);
        assertNull(control.findOne(consulta));
    }

    @Test
    public void historicoTrazSoAsConsultasDoPacienteNumeradasPorPaciente() throws Exception {
        Paciente paciente = BaseTeste.novoPaciente("Paciente com Histórico");
        Profissional profissional = BaseTeste.novoProfissional("Dr. do Histórico");
        // Inserted first for a different patient. A filter that ignored the patient would return
        // three rows, and a numbering shared across patients would start this patient at 2.
        novaConsulta(BaseTeste.novoPaciente("Outro Paciente"), profissional, "De outro paciente");
        novaConsulta(paciente, profissional, "Primeira consulta");
        novaConsulta(paciente, profissional, "Retorno");

        Consulta filtro = new Consulta();
        filtro.setPaciente(paciente);
        List<Consulta> historico = new ConsultaControl().findPaciente(filtro);

        // Two of the three consultations belong to this patient. Their sequence numbers restart at
        // 1 even though another consultation was inserted before them.
        assertEquals(2, historico.size());
        assertEquals(Integer.valueOf(1), historico.get(0).getNr_sequencia());
        assertEquals("Primeira consulta", historico.get(0).getDs_relatopaciente());
        assertEquals(Integer.valueOf(2), historico.get(1).getNr_sequencia());
        assertEquals("Retorno", historico.get(1).getDs_relatopaciente());
        // The entries carry the professional's name, so findPaciente must fill in the professional
        // along with each consultation.
        assertEquals("Dr. do Histórico", historico.get(1).getProfissional().getNm_profissional());
    }
}

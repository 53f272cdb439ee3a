/*
 * Checks patient CPF validation and lookup by CPF, and that a patient referenced by a consultation
 * cannot be deleted and remains readable afterwards.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.Consulta;
import br.com.daltevel.model.Paciente;

import java.sql.SQLException;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class PacienteControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void cpfInvalidoRecusadoECpfJaCadastradoEncontrado() throws Exception {
        PacienteControl control = new PacienteControl();
        // The company test accepts 123.456.789-09, so here only the check digits 00 are wrong, and
        // that alone must make validation fail.
        assertFalse(control.validaCpfCnpj("123.456.789-00"));
        assertEquals("Número de CPF inválido!", control.getErro());
        assertTrue(control.validaCpfCnpj("987.654.321-00"));

        Paciente paciente = BaseTeste.novoPaciente("Paciente com CPF");
        // Stored as bare digits, and searched below in the same bare form.
        paciente.setNr_cpf("98765432100");
        control.update(paciente);

        Paciente busca = new Paciente();
        busca.setNr_cpf("98765432100");
        // Comparing keys shows that findByCPF returns the very record written by update.
        assertEquals(paciente.getCd_paciente(), control.findByCPF(busca).getCd_paciente());
    }

    @Test
    public void pacienteComConsultaNaoPodeSerExcluido() throws Exception {
        Paciente paciente = BaseTeste.novoPaciente("Paciente em Atendimento");
        Consulta consulta = new Consulta();
        consulta.setPaciente(paciente);
        consulta.setProfissional(BaseTeste.novoProfissional("Dr. Atendente"));
        consulta.setDt_consulta(new Date());
        // This consultation is the row that references the patient and blocks the delete below.
        new ConsultaControl().insert(consulta);

        PacienteControl control = new PacienteControl();
        try {
            control.delete(paciente);
            fail("Paciente com consulta excluído");
        } catch (SQLException ex) {
            assertEquals("O registro não pode ser excluído porque está sendo utilizado em algum Cadastro/Movimento!", ex.getMessage());
        }
        // After the refused delete the patient must still be found.
        assertNotNull(control.findOne(paciente));
    }
}

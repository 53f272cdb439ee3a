/*
 * Drives the registration screens as a user would through Tela: click Incluir, type into fields
 * named after columns, click Gravar, then query the control classes to confirm what was stored.
 * Further cases cover the length limit of the unit abbreviation, a principle saved with a
 * reference, a professional whose type code sits after a gap, and the patient screen clearing
 * consultation fields when another patient is loaded.
 */
package br.com.daltevel.view.cadastro;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.control.ConsultaControl;
import br.com.daltevel.control.EnfermidadeControl;
import br.com.daltevel.control.PrincipioAtivoControl;
import br.com.daltevel.control.ProfissionalControl;
import br.com.daltevel.control.TipoProfissionalControl;
import br.com.daltevel.control.UnidadePadraoControl;
import br.com.daltevel.model.Consulta;
import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.Profissional;
import br.com.daltevel.model.TipoProfissional;
import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.view.Tela;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cada tela de cadastro grava pelo caminho do usuário: Incluir, digitar, Gravar. */
public class TelasCadastroTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void enfermidadeGravadaPelaTela() throws Exception {
        EnfermidadeFrame tela = Tela.abrir(EnfermidadeFrame::new);
        // The field is fetched before Incluir so that its enabled state can be checked after
        // Incluir enables it and again after Gravar disables it.
        Component nome = Tela.procurar(tela, "NM_ENFERMIDADE");
        Tela.clicar(tela, "Incluir");
        assertTrue(nome.isEnabled());
        Tela.digitar(tela, "NM_ENFERMIDADE", "Enxaqueca");
        Tela.clicar(tela, "Gravar");
        assertFalse(nome.isEnabled());

        Enfermidade busca = new Enfermidade();
        busca.setNm_enfermidade("Enxaqueca");
        // Exactly one record with that name means Gravar stored it once.
        assertEquals(1, new EnfermidadeControl().findByNameIdentico(busca).size());
    }

    @Test
    public void unidadePadraoGravadaPelaTela() throws Exception {
        UnidadePadraoFrame tela = Tela.abrir(UnidadePadraoFrame::new);
        Tela.clicar(tela, "Incluir");
        Tela.digitar(tela, "DS_UNIDPAD", "Gota");
        Tela.digitar(tela, "DS_SIGLA", "gt");
        // colar no meio do campo não passa do tamanho máximo (6)
        Tela.naThreadSwing(() -> {
            ((JTextComponent) Tela.procurar(tela, "DS_SIGLA")).getDocument().insertString(1, "XYZWVU", null);
            return null;
        });
        Tela.clicar(tela, "Gravar");

        UnidadePadrao busca = new UnidadePadrao();
        busca.setDs_unidpad("Gota");
        List<UnidadePadrao> achadas = new UnidadePadraoControl().findByDescIdentico(busca);
        assertEquals("gXYZWt", achadas.get(0).getDs_sigla());
    }

    @Test
    public void principioAtivoGravadoPelaTelaComReferencia() throws Exception {
        PrincipioAtivoFrame tela = Tela.abrir(PrincipioAtivoFrame::new);
        Tela.clicar(tela, "Incluir");
        Tela.digitar(tela, "NM_PRINCATIVO", "Hypericum");
        Tela.digitar(tela, "NM_REFERENCIA", "Farmacopeia");
        Tela.digitar(tela, "DS_REFERENCIA", "http://localhost/hypericum");
        // Adicionar runs before Gravar so that the typed reference is part of what gets saved.
        Tela.clicar(tela, "Adicionar");
        Tela.clicar(tela, "Gravar");

        PrincipioAtivo busca = new PrincipioAtivo();
        busca.setNm_princativo("Hypericum");
        PrincipioAtivoControl control = new PrincipioAtivoControl();
        PrincipioAtivo gravado = (PrincipioAtivo) control.findByNameIdentico(busca).get(0);
        PrincipioAtivo completo = control.findPrincipioCompleto(gravado);
        assertEquals(1, completo.getReferPrincipios().size());
        assertEquals("http://localhost/hypericum", completo.getReferPrincipios().get(0).getDs_referencia());
    }

    @Test
    public void tipoProfissionalEProfissionalGravadosPelasTelasComLacunaNosCodigos() throws Exception {
        // Two types are inserted directly, and the first is deleted after the screen saves its new
        // type; this leaves a gap in the codes below the newer types, and the professional must
        // still receive the code of the type chosen by its description.
        TipoProfissionalControl tipoControl = new TipoProfissionalControl();
        TipoProfissional apagado = new TipoProfissional();
        apagado.setDs_tipoprofis("Nutricionista");
        tipoControl.insert(apagado);
        TipoProfissional depoisDaLacuna = new TipoProfissional();
        depoisDaLacuna.setDs_tipoprofis("Biomédico");
        tipoControl.insert(depoisDaLacuna);
        TipoProfissionalFrame telaTipo = Tela.abrir(TipoProfissionalFrame::new);
        Tela.clicar(telaTipo, "Incluir");
        Tela.digitar(telaTipo, "DS_TIPOPROFIS", "Farmacêutico");
        Tela.clicar(telaTipo, "Gravar");
        tipoControl.delete(apagado);
        List<TipoProfissional> tipos = tipoControl.findAll();
        // Takes the last element of findAll as the type saved by the screen, relying on the list's
        // order.
        int codigoTipo = tipos.get(tipos.size() - 1).getCd_tipoprofis();
        assertEquals("Farmacêutico", tipos.get(tipos.size() - 1).getDs_tipoprofis());

        ProfissionalFrame tela = Tela.abrir(() -> new ProfissionalFrame(false));
        JComboBox profissao = (JComboBox) Tela.procurar(tela, "CD_TIPOPROFIS");
        Tela.clicar(tela, "Incluir");
        Tela.digitar(tela, "NM_PROFISSIONAL", "Paulo Reis");
        Tela.digitar(tela, "NR_REGORGCLASSE", "CRF 55");
        Tela.naThreadSwing(() -> {
            // The combo is selected by its displayed text rather than by index.
            profissao.setSelectedItem("Farmacêutico");
            return null;
        });
        Tela.clicar(tela, "Gravar");

        Profissional busca = new Profissional();
        busca.setNm_profissional("Paulo Reis");
        ProfissionalControl control = new ProfissionalControl();
        Profissional gravado = (Profissional) control.findByName(busca).get(0);
        assertEquals(codigoTipo, (int) gravado.getTipoprofis().getCd_tipoprofis());
        assertEquals("CRF 55", gravado.getNr_regorgclasse());
        // No CPF/CNPJ was typed, so the stored value is null.
        assertNull(gravado.getNr_cpfcnpj());
        // After Gravar the combo is back at index 0; loading the saved professional through
        // setCamposTela must select the type's description again.
        assertEquals(0, profissao.getSelectedIndex());
        Tela.naThreadSwing(() -> {
            tela.setCamposTela(control.findOne(gravado));
            return null;
        });
        assertEquals("Farmacêutico", profissao.getSelectedItem());
    }

    @Test
    public void pacienteCarregadoPelaPesquisaNaoFicaComAConsultaDoAnterior() throws Exception {
        // Two patients are created, and only the first gets a consultation with a report text.
        Paciente primeiro = BaseTeste.novoPaciente("Paciente da Consulta Vista");
        BaseTeste.novoPaciente("Paciente Carregado Depois");
        Consulta consulta = new Consulta();
        consulta.setPaciente(primeiro);
        consulta.setProfissional(BaseTeste.novoProfissional("Dr. da Consulta Vista"));
        consulta.setDt_consulta(new Date());
        consulta.setDs_relatopaciente("Relato do primeiro paciente");
        new ConsultaControl().insert(consulta);

        PacienteFrame tela = Tela.abrir(() -> new PacienteFrame(false));
        // The tabs are found by type because they have no name; tab 1 holds the patient list and
        // tab 3 the consultation list, and each table is the first JTable found inside its tab.
        JTabbedPane abas = (JTabbedPane) Tela.procurar(tela, JTabbedPane.class::isInstance);
        JTable pacientes = (JTable) Tela.procurar((Container) abas.getComponentAt(1), JTable.class::isInstance);
        JTable consultas = (JTable) Tela.procurar((Container) abas.getComponentAt(3), JTable.class::isInstance);
        Tela.clicar(tela, "Pesquisar");
        // A double click on the patient row loads that patient; the single click that follows, in
        // column 5 of the first consultation row, loads that consultation into the fields.
        clicarNaLinha(pacientes, "Paciente da Consulta Vista", 1, 2);
        // o botão de detalhes da consulta (coluna 5) carrega os campos
        clicarNaLinha(consultas, null, 5, 1);
        JTextComponent relato = (JTextComponent) Tela.procurar(tela, "DS_RELATOPACIENTE");
        assertEquals("Relato do primeiro paciente", relato.getText());

        clicarNaLinha(pacientes, "Paciente Carregado Depois", 1, 2);
        // Loading the second patient, who has no consultation, must leave the report field empty
        // instead of keeping the previous text.
        assertEquals("", relato.getText());
    }

    /** Seleciona a linha com o texto na coluna (ou a primeira) e clica como o usuário. */
    private static void clicarNaLinha(JTable table, String texto, int coluna, int cliques) throws Exception {
        Tela.naThreadSwing(() -> {
            int linha = 0;
            // A null text selects row 0; otherwise rows are scanned until the value in the given
            // column equals the text.
            while (texto != null && !texto.equals(table.getValueAt(linha, coluna))) {
                linha++;
            }
            // changeSelection selects the cell as a mouse press would; the synthetic MOUSE_CLICKED
            // then reaches the table's mouse listeners with the given click count, so 2 acts as a
            // double click.
            table.changeSelection(linha, coluna, false, false);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, cliques, false));
            return null;
        });
    }
}

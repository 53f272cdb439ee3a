/*
 * Saves a prescription with a patient, a professional and one formula whose active ingredients are
 * copied from that formula, asks the report class to print it, then reads the rendered text out of
 * the report viewer it opened. The report can only be observed through that viewer window, so the
 * test finds the window, pulls its JasperPrint by reflection and flattens the text elements of the
 * first page into one string. An after-hook disposes every viewer so that the next lookup finds
 * only the window opened by the current test.
 */
package br.com.daltevel.report.dao;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.control.ReceitaControl;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.model.ReceitaPrincipioAtivo;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ReceitaReportDaoTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        // Opens the test database once for the class; the control and report calls below depend on
        // it.
        BaseTeste.abrirBase();
    }

    @After
    public void fecharVisualizador() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JasperViewer) {
                window.dispose();
            }
        }
    }

    @Test
    public void receitaGravadaImpressaComPacienteEPrincipios() throws Exception {
        Formula formula = BaseTeste.novaFormula("Fórmula Impressa", "Calêndula");
        Receita receita = new Receita();
        receita.setPaciente(BaseTeste.novoPaciente("Joana Impressa"));
        receita.setProfissional(BaseTeste.novoProfissional("Dr. Paulo Impressão"));
        receita.setDt_emissao(new Timestamp(System.currentTimeMillis()));
        receita.setIn_cancelado(false);
        ReceitaFormula recFormula = new ReceitaFormula();
        recFormula.setFormula(formula);
        recFormula.setDs_posologia("3 vezes ao dia");
        // Each principle of the saved formula becomes a prescription principle with the same
        // ingredient, unit and quantity, so the printed report has ingredient lines to show.
        for (PrincipioFormula princ : formula.getPrincipios()) {
            ReceitaPrincipioAtivo recPrincipio = new ReceitaPrincipioAtivo();
            recPrincipio.setPrincAtivo(princ.getPrincAtivo());
            recPrincipio.setUnidPadrao(princ.getUnidPadrao());
            recPrincipio.setQt_princativo(princ.getQt_princativo());
            recFormula.getRecPrincipios().add(recPrincipio);
        }
        receita.getRecFormulas().add(recFormula);
        // Printing asks for the prescription by the number read after this insert, so the record
        // must already be stored.
        new ReceitaControl().insert(receita);

        new ReceitaReportDao().imprimirRelatorio(receita.getNr_receita());

        JasperPrint print = relatorioAberto();
        // A single page is expected, and the text check below reads only page zero.
        assertEquals(1, print.getPages().size());
        StringBuilder textos = new StringBuilder();
        juntarTextos(print.getPages().get(0).getElements(), textos);
        assertTrue(textos.toString(), textos.indexOf("Paciente: Joana Impressa") >= 0);
        assertTrue(textos.toString(), textos.indexOf("Calêndula") >= 0);
    }

    /** O JasperPrint que o JasperViewer aberto pelo relatório mostra. */
    private JasperPrint relatorioAberto() throws Exception {
        for (Window window : Window.getWindows()) {
            // Only a visible viewer counts, so a window that was disposed but is still listed by
            // Window.getWindows() is skipped.
            if (window instanceof JasperViewer && window.isShowing()) {
                // The viewer keeps its JRViewer in the private field "viewer", and the JRViewer
                // keeps its controller in "viewerContext"; reflection follows that chain to the
                // JasperPrint on display.
                Field viewer = JasperViewer.class.getDeclaredField("viewer");
                viewer.setAccessible(true);
                Field contexto = JRViewer.class.getDeclaredField("viewerContext");
                contexto.setAccessible(true);
                JRViewerController controller = (JRViewerController) contexto.get(viewer.get(window));
                return controller.getJasperPrint();
            }
        }
        // Reached when no visible viewer exists; fail throws, so the null return only satisfies
        // the compiler.
        fail("O visualizador do relatório não foi aberto");
        return null;
    }

    private void juntarTextos(List<JRPrintElement> elementos, StringBuilder textos) {
        for (JRPrintElement elemento : elementos) {
            if (elemento instanceof JRPrintText) {
                textos.append(((JRPrintText) elemento).getFullText()).append('\n');
            } else if (elemento instanceof JRPrintFrame) {
                juntarTextos(((JRPrintFrame) elemento).getElements(), textos);
            }
        }
    }
}

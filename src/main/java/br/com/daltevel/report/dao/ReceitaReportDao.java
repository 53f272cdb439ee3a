/*
 * Builds and shows the printout for one prescription with JasperReports. imprimirRelatorio runs a
 * query for the prescription's formula rows through the statement and result set inherited from
 * Dao, and wraps the rows as the report data source. It then fills the parameter map with the
 * header and footer flags, the top margin, the company data, the issue date and the patient name,
 * and fills the compiled report from the classpath. Only a print with pages is shown, after any
 * showing report viewer is closed. carregaLibsReport fills the same report against the connection
 * with no parameters, shows nothing and discards the result.
 */
package br.com.daltevel.report.dao;

import br.com.daltevel.control.EmpresaControl;
import br.com.daltevel.control.MunicipioControl;
import br.com.daltevel.control.ReceitaControl;
import br.com.daltevel.dao.Dao;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.model.Municipio;
import br.com.daltevel.model.Receita;
import br.com.daltevel.tools.FormatarCampos;
import br.com.daltevel.tools.Sessao;
import br.com.daltevel.tools.UtilDatas;
import br.com.daltevel.tools.UtilImagem;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ReceitaReportDao extends Dao {

    /**
     * Absolute classpath path of the compiled report, read by both imprimirRelatorio and
     * carregaLibsReport.
     */
    private static final String REPORT_FILE = "/reports/ReceitaMedicamento.jasper";
    private static final String SUBREPORT_DIR = "reports/";
    /**
     * Rebuilt by carregaParametros on every print, and the helper methods below write into it, so
     * they must run after the map is created; one instance should not fill two reports at the same
     * time.
     */
    private Map<String, Object> parametros;
    private StringBuilder sb;
    private final ReceitaControl receitaControl;
    private final EmpresaControl empresaControl;
    private final MunicipioControl municipioControl;
    private final Sessao sessao = Sessao.getInstancy();

    public ReceitaReportDao() throws IOException, ClassNotFoundException, SQLException {
        receitaControl = new ReceitaControl();
        empresaControl = new EmpresaControl();
        municipioControl = new MunicipioControl();
    }

    /**
     * The query runs before the parameters are loaded. JRException and IOException reach the
     * caller as SQLException carrying only the message, while failures inside the helper methods
     * surface as RuntimeException.
     */
    public void imprimirRelatorio(Integer nr_receita) throws SQLException, ClassNotFoundException {
        String sql = sqlReceitaMedicamento(nr_receita);
        // pstmt and conexao come from Dao; the statement must be assigned before
        // super.executeSQL(), and the result set is read from the superclass afterwards.
        pstmt = conexao.prepareStatement(sql);
        super.executeSQL();
        JRResultSetDataSource jrRS = new JRResultSetDataSource(super.getResultset());
        carregaParametros(nr_receita);
        try (InputStream relatorioStream = this.getClass()
                    .getResourceAsStream(REPORT_FILE)) {
            JasperPrint print = JasperFillManager.fillReport(relatorioStream, parametros, jrRS);
            // A print with no pages is not shown and raises no error.
            boolean relatoriogerado = print.getPages().size() > 0;
            if (relatoriogerado) {
                // Open viewers are closed first so that only the newest report stays on screen;
                // the false argument to viewReport keeps the application running when the viewer
                // is closed.
                fecharJasperViewer();
                JasperViewer.viewReport(print, false);
            }
        } catch (JRException | IOException ex) {
            throw new SQLException(ex.getMessage());
        }
    }

    /**
     * Returns one row per formula of the prescription, joined with patient, professional and
     * professional type. Because every join is inner, a prescription without formulas, patient or
     * professional yields no rows and so no page. When in_impdescformula of SIS_PARUSUARIO row 1
     * is true the formula description is printed, otherwise a numbered label, e.g. the second row
     * becomes 'FÓRMULA 2' in the order the rows come out.
     */
    private String sqlReceitaMedicamento(Integer nr_receita) {
        sb = new StringBuilder();
        sb.append("select r.nr_receita,r.cd_paciente, r.cd_profissional,r.dt_emissao, pa.nm_paciente,");
        sb.append(" pr.nm_profissional, 'Registro: ' || pr.nr_regorgclasse as nr_regorgclasse, tp.ds_tipoprofis, form.*, ");
        sb.append(" CASE WHEN (select in_impdescformula from SIS_PARUSUARIO where id_parusuario = 1) = true THEN formula.ds_formula ELSE 'FÓRMULA ' || ROW_NUMBER() OVER () END as ds_formula");
        sb.append(" from mov_receita r");
        sb.append(" inner join mov_recformula form on (form.nr_receita = r.nr_receita)");
        sb.append(" inner join cad_formula formula on (formula.tp_formula = form.tp_formula and formula.id_formula = form.id_formula)");
        sb.append(" inner join pes_paciente pa on (pa.cd_paciente = r.cd_paciente)");
        sb.append(" inner join pes_profissional pr on (pr.cd_profissional = r.cd_profissional)");
        sb.append(" inner join pes_tipoprofis tp on (tp.cd_tipoprofis = pr.cd_tipoprofis)");
        // The prescription number is appended directly to the SQL text.
        sb.append(" where r.nr_receita = ");
        sb.append(nr_receita);
        return sb.toString();
    }

    /**
     * Creates a fresh map, then adds the fixed entries, the margin, the company data and the
     * prescription data in that order. REPORT_CONNECTION lets subreports run their own queries on
     * the same connection. Header and footer both read in_impcabecrod, so they are switched on or
     * off together.
     */
    private void carregaParametros(Integer nr_receita) {
        parametros = new HashMap();
        parametros.put("SUBREPORT_DIR", SUBREPORT_DIR);
        parametros.put("REPORT_CONNECTION", conexao);
        parametros.put("DS_DOCTOEMITE", sessao.getParametroUsuario().getDs_doctoemite());
        parametros.put("IMPRIMIR_CABECALHO", sessao.getParametroUsuario().isIn_impcabecrod());
        parametros.put("IMPRIMIR_RODAPE", sessao.getParametroUsuario().isIn_impcabecrod());

        adicionarMargemSuperior();
        carregaEmpresa();
        carregaReceita(nr_receita);
    }

    /**
     * When no company is found, none of the company parameters are set. tp_pessoa 1 labels the
     * document as CPF and any other value as CNPJ. With street 'Rua A', number 10 and municipality
     * 'Cidade - XX', ENDERECO becomes 'RUA A, 10 - CIDADE - XX   Fone: ' followed by both
     * formatted phones. SQLException and IOException are rethrown unchecked with their message.
     */
    private void carregaEmpresa() {
        try {
            Empresa empresa = empresaControl.findOne();
            if (empresa != null) {
                if (empresa.getTp_pessoa() == 1) {
                    parametros.put("TP_PESSOA", "CPF:");
                } else {
                    parametros.put("TP_PESSOA", "CNPJ:");
                }
                FormatarCampos formataCampo = new FormatarCampos();
                parametros.put("nr_cpfcnpj", formataCampo.formatCpfCnpj(empresa.getNr_cpfcnpj()));
                parametros.put("NM_EMPRESA", empresa.getNm_empresa());
                String endereco = "" + empresa.getDs_logradouro().toUpperCase()
                        + ", " + empresa.getNr_logradouro() + " - "
                        + buscarMunicipio(empresa.getCd_municipio()).toUpperCase() + "   Fone: "
                        + formataCampo.formataTelefone("", empresa.getNr_telefone1()) + " "
                        + formataCampo.formataTelefone("", empresa.getNr_telefone2());
                parametros.put("ENDERECO", endereco);
                // The logo is passed only for a non-empty image array, so an empty one leaves the
                // parameter unset.
                if (empresa.getIm_logo() != null && empresa.getIm_logo().length > 0) {
                    ImageIcon gto = UtilImagem.converteEmIcon(empresa.getIm_logo());
                    parametros.put("logo", gto.getImage());
                }
            }
        } catch (SQLException | IOException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Looks the prescription up by number and passes its issue date as text, through UtilDatas,
     * together with the patient name.
     */
    private void carregaReceita(Integer nr_receita) {
        UtilDatas utilData = new UtilDatas();
        Receita receita = new Receita();
        receita.setNr_receita(nr_receita);
        try {
            receita = (Receita) receitaControl.findOne(receita);
            parametros.put("DT_EMISSAO", utilData.toString(receita.getDt_emissao()));
            parametros.put("NM_PACIENTE", receita.getPaciente().getNm_paciente());
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns 'name - state code' for the municipality. The instanceof test also rejects a null
     * lookup result, in which case an empty string keeps the address line buildable.
     */
    private String buscarMunicipio(int cd_municipio) {
        Municipio municipio = new Municipio();
        try {
            municipio.setCd_municipio(cd_municipio);
            municipio = (Municipio) municipioControl.findOne(municipio);
            if (!(municipio instanceof Municipio)) {
                return "";
            }
            return "" + municipio.getNm_municipio() + " - " + municipio.getUf().getCd_uf() + "";
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Window.getWindows lists every window of the application; each JasperViewer still showing is
     * disposed.
     */
    private void fecharJasperViewer() {
        for (Window window : JasperViewer.getWindows()) {
            if (window instanceof JasperViewer && window.isShowing()) {
                window.dispose();
            }
        }
    }

    /**
     * Fills the report with an empty parameter map, using the connection itself as the data
     * source, and keeps nothing. Errors are rethrown as RuntimeException.
     */
    public void carregaLibsReport() {
        try (InputStream relatorioStream = this.getClass().
            getResourceAsStream(REPORT_FILE)) {
            JasperFillManager.fillReport(relatorioStream, new HashMap(), conexao);
        } catch (JRException | IOException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Writes one underscore per configured line into HEIGHT_HEADER, e.g. 3 gives '___'. A null
     * setting leaves the key unset, and zero or a negative value gives an empty string.
     */
    private void adicionarMargemSuperior() {
        Integer linhas = sessao.getParametroUsuario().getMargemSuperior();
        if (linhas != null) {
            StringBuilder espacoMargemSuperior = new StringBuilder();
            for (int i = 1; i <= linhas; i++) {
                espacoMargemSuperior.append("_");
            }
            parametros.put("HEIGHT_HEADER", espacoMargemSuperior.toString());
        }
    }
}

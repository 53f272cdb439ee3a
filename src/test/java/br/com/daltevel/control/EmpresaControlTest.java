/*
 * Checks the single company record and the CPF/CNPJ check. The first test removes any existing
 * company and inserts company 1 with a new municipality. It stores the logo through a separate
 * updateLogo call, then updates another field and expects the logo bytes to be unchanged. The
 * second test checks that validaCpfCnpj picks the CPF or CNPJ rule from the person type and leaves
 * the message in getErro.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.enums.TipoPessoa;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.model.Municipio;
import br.com.daltevel.tools.UtilImagem;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EmpresaControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    /** Como o cadastro da empresa grava: insert na primeira vez, o logo à parte, update depois. */
    @Test
    public void empresaIncluidaComLogoEAlteradaDepois() throws Exception {
        EmpresaControl control = new EmpresaControl();
        // findOne takes no key, so the test treats the company as a single record. A leftover from
        // an earlier run is deleted so the insert of code 1 starts clean.
        Empresa anterior = control.findOne();
        if (anterior != null) {
            control.delete(anterior);
        }
        assertNull(control.findOne());

        Municipio municipio = new Municipio();
        municipio.setNm_municipio("Cidade da Empresa");
        municipio.getPais().setCd_pais(1058);
        municipio.getUf().setCd_uf("SP");
        new MunicipioControl().insert(municipio);

        Empresa empresa = new Empresa();
        empresa.setCd_empresa(1);
        empresa.setTp_pessoa(TipoPessoa.JURIDICA.getIndice());
        empresa.setNr_cpfcnpj("11222333000181");
        empresa.setNm_empresa("Farmácia Modelo");
        empresa.setDs_email("contato@modelo.com.br");
        empresa.setDs_logradouro("Rua das Flores");
        empresa.setNr_logradouro("100");
        // The municipality code is never assigned in this test, so insert must have set it on the
        // municipality object.
        empresa.setCd_municipio(municipio.getCd_municipio());
        empresa.setNr_telefone1("1932334455");
        control.insert(empresa);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 120×60 image as PNG. Reading back a width of 120 shows that the stored
        // bytes decode as the same image.
        ImageIO.write(new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        // Carries only the key and the image, so updateLogo must leave the other company fields as
        // they were inserted.
        Empresa logo = new Empresa();
        logo.setCd_empresa(1);
        logo.setIm_logo(png.toByteArray());
        control.updateLogo(logo);

        Empresa lida = control.findOne();
        assertEquals("11222333000181", lida.getNr_cpfcnpj());
        assertEquals("Farmácia Modelo", lida.getNm_empresa());
        assertEquals("Rua das Flores", lida.getDs_logradouro());
        assertEquals(municipio.getCd_municipio(), lida.getCd_municipio());
        assertEquals(120, UtilImagem.converteEmIcon(lida.getIm_logo()).getIconWidth());

        lida.setNr_telefone1("19988776655");
        // The object being updated is the one just read, which holds the logo. assertArrayEquals
        // then confirms the update kept the exact bytes.
        control.update(lida);
        Empresa alterada = control.findOne();
        assertEquals("19988776655", alterada.getNr_telefone1());
        assertArrayEquals(png.toByteArray(), alterada.getIm_logo());
    }

    @Test
    public void cpfOuCnpjConformeTipoDePessoa() throws Exception {
        EmpresaControl control = new EmpresaControl();
        // Input with punctuation is accepted, so the check works on the digits.
        assertTrue(control.validaCpfCnpj(TipoPessoa.JURIDICA.getIndice(), "11.222.333/0001-81"));
        assertTrue(control.validaCpfCnpj(TipoPessoa.FISICA.getIndice(), "123.456.789-09"));

        // A valid CNPJ given with the physical-person type fails as a CPF, so the type decides
        // which rule runs.
        assertFalse(control.validaCpfCnpj(TipoPessoa.FISICA.getIndice(), "11.222.333/0001-81"));
        assertEquals("Número de CPF inválido!", control.getErro());
        // Only the last check digit differs from the valid CNPJ above, 1 becoming 2, so the check
        // digits are verified.
        assertFalse(control.validaCpfCnpj(TipoPessoa.JURIDICA.getIndice(), "11.222.333/0001-82"));
        assertEquals("Número de CNPJ inválido!", control.getErro());
    }
}

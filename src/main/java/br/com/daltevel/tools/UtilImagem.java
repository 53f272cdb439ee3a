package br.com.daltevel.tools;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class UtilImagem {

    /**
     * Converte os bytes de uma imagem gravada no banco em ícone.
     *
     * @param imagem bytes da imagem (PNG, JPG, GIF ou BMP)
     * @return o ícone
     * @throws IOException quando os bytes não são de uma imagem
     */
    public static ImageIcon converteEmIcon(byte[] imagem) throws IOException {
        BufferedImage buffered = ImageIO.read(new ByteArrayInputStream(imagem));
        if (buffered == null) {
            throw new IOException("Formato de imagem não reconhecido!");
        }
        return new ImageIcon(buffered);
    }
}

package br.com.daltevel.enums;

/**
 * Aparências que o sistema aplica ao iniciar (MenuFrame.main): METAL é a
 * aparência Java personalizada (MetalCustom) e SISTEMA a do Windows
 * (WindowsCustom). O índice é o valor gravado nas configurações
 * (ConfigProperties).
 */
public enum LookAndFeelSistema {

    METAL(1, "Metal (Java)"), SISTEMA(2, "Sistema (Windows)");

    private final int indice;
    private final String descricao;

    LookAndFeelSistema(int indice, String descricao) {
        this.indice = indice;
        this.descricao = descricao;
    }

    public int getIndice() {
        return indice;
    }

    public String getDescricao() {
        return descricao;
    }
}

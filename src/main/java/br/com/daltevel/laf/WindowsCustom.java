package br.com.daltevel.laf;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Aparência do Windows com as mesmas personalizações do MetalCustom. A classe
 * do Windows só existe no Java para Windows, por isso é carregada pelo nome e
 * aplicarWindowsLookAndFeel só deve ser chamado no Windows.
 */
public class WindowsCustom {

    private static final String WINDOWS_LOOK_AND_FEEL = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

    private final Color disabledForegroundColor = new Color(153, 153, 153);

    public WindowsCustom() {
        UIManager.put("TextField.inactiveForeground", disabledForegroundColor);
        UIManager.put("FormattedTextField.inactiveForeground", disabledForegroundColor);
        UIManager.put("ComboBox.disabledForeground", disabledForegroundColor);
        UIManager.put("TextArea.inactiveForeground", disabledForegroundColor);
        UIManager.put("PasswordField.inactiveForeground", disabledForegroundColor);
        UIManager.put("TextPane.inactiveForeground", disabledForegroundColor);
        UIManager.put("EditorPane.inactiveForeground", disabledForegroundColor);
        UIManager.put("Table.showGrid", true);
        UIManager.put("Table.alternateRowColor", new Color(232, 232, 232));
    }

    public void aplicarWindowsLookAndFeel() throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, UnsupportedLookAndFeelException {
        UIManager.setLookAndFeel(WINDOWS_LOOK_AND_FEEL);
    }
}

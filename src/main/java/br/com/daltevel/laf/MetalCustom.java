/*
 * Metal look and feel whose constructor writes its settings into the global UIManager defaults
 * rather than into its own defaults table. The settings are process-wide, so components created
 * after an instance is built pick them up.
 */
package br.com.daltevel.laf;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class MetalCustom extends MetalLookAndFeel{
    private final Color disabledForegroundColor = new Color(153, 153, 153);
    private final Color userBackgroundColor = new Color(255, 204, 255);    

    public MetalCustom(){
        // Set in the constructor so the flag is already present when Metal reads it during theme
        // setup; it turns off bold Metal fonts.
        UIManager.put("swing.boldMetal", Boolean.FALSE);            

        // Every inactive text component and the disabled combo box share this one colour field, so
        // changing the field recolours them all.
        UIManager.put("TextField.inactiveForeground", disabledForegroundColor);
        UIManager.put("FormattedTextField.inactiveForeground", disabledForegroundColor);
        UIManager.put("ComboBox.disabledForeground", disabledForegroundColor);
        UIManager.put("TextArea.inactiveForeground", disabledForegroundColor);
        UIManager.put("PasswordField.inactiveForeground", disabledForegroundColor);
        UIManager.put("TextPane.inactiveForeground", disabledForegroundColor);
        UIManager.put("EditorPane.inactiveForeground", disabledForegroundColor);
        // Grid lines and alternating row shading are global keys, so they apply to every table
        // created afterwards, not to one table.
        UIManager.put("Table.showGrid", true);
        UIManager.put("Table.alternateRowColor", new Color(232, 232, 232));
    }
}

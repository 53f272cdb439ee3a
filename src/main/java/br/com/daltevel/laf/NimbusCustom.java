/*
 * Nimbus look and feel tinted by overriding its base, blue-grey and control colours in the global
 * UIManager defaults when the constructor runs.
 */
package br.com.daltevel.laf;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

public class NimbusCustom extends NimbusLookAndFeel{

    public NimbusCustom(){
        UIManager.put("nimbusBase", new Color(255, 204, 255));
        UIManager.put("nimbusBlueGrey", new Color(255, 204, 255));
        UIManager.put("control", new Color(255, 249, 255));
    }
    
}

/*
 * Computes where to place an internal frame within its desktop pane. It subtracts the frame size
 * from the desktop size, divides the remaining space by 2 to center the frame or by 4 for a focus
 * position, and returns the result as a Dimension holding x and y. Screens at least 768 pixels
 * high add the horizontal toolbar height to the vertical space; smaller screens add the vertical
 * toolbar width to the horizontal space.
 */
package br.com.daltevel.tools;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JInternalFrame;

public class ViewTools
{
   public static final int MIN_HEIGHT_SCREEN_SIZE = 768,
                           HEIGHT_TOOLBAR_HORIZONTAL = 60,
                           WIDTH_TOOLBAR_HORIZONTAL = 907,
                           HEIGHT_TOOLBAR_VERTICAL = 464,
                           WIDTH_TOOLBAR_VERTICAL = 70;
  
   public static Dimension calculaPosicaoInternalFrame(JInternalFrame frame)
   {
      return posicaoInternalFrame(frame, 2);
   }
   
   public static Dimension calculaPosicaoFocoInternalFrame(JInternalFrame frame)
   {
      return posicaoInternalFrame(frame, 4);
   }
   
   private static Dimension posicaoInternalFrame(JInternalFrame frame, int divisor)
   {
      Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension screenSize = tk.getScreenSize();
      Dimension desktopSize = frame.getDesktopPane().getSize();
      
      //<editor-fold defaultstate="collapsed" desc="screenSize.height >= MIN_HEIGHT_SCREEN_SIZE">
      if (screenSize.height >= MIN_HEIGHT_SCREEN_SIZE)
         return new Dimension((desktopSize.width - frame.getSize().width) / divisor, (desktopSize.height + HEIGHT_TOOLBAR_HORIZONTAL - frame.getSize().height) / divisor);
      else
         return new Dimension((desktopSize.width + WIDTH_TOOLBAR_VERTICAL - frame.getSize().width) / divisor, (desktopSize.height - frame.getSize().height) / divisor);
      //</editor-fold>
   }
}

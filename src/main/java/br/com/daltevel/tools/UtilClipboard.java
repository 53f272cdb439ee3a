/*
 * Reads plain text from the system clipboard, which the constructor looks up once from the default
 * toolkit and the getter reuses. It returns an empty string when no string flavor is offered, and
 * wraps read failures in a generic Exception that carries the cause's message.
 */
package br.com.daltevel.tools;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class UtilClipboard 
{
   
   private final Clipboard clipboard;    
   
   public UtilClipboard()
   {
      clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
   }
   
   public String getTextoAreaTransferencia() throws Exception
   {
      String texto = "";
       
      try
      {
         // The flavor check makes an empty string, not an exception, the result when the clipboard
         // holds something other than text.
         if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor))             
            texto = clipboard.getData(DataFlavor.stringFlavor).toString();
      }
      catch(UnsupportedFlavorException | IOException ufe)
      {
         throw new Exception("Não foi possível copiar texto da área de transferência!\n" + ufe.getMessage());
      }
      return texto;
   }   
}

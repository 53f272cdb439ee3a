/*
 * Checks an e-mail address against one lower-cased regular expression. A rejection stores a
 * message for getErro. A success does not clear that message, so an earlier failure message
 * remains readable.
 */
package br.com.daltevel.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidaEmail {

   private String erro;      

   // =========================================================
   
   public boolean validarEmail(String email)
   {
      Pattern padrao;
      Matcher pesquisa;
      boolean statusMatch;
      
      // Local part: starts with a letter or digit and has at most 64 characters. Domain: 1 to 125
      // labels of 1 to 63 characters, each followed by a dot, then a final label of 2 to 63
      // letters.
      padrao = Pattern.compile("^[a-z0-9][a-z0-9\\._%+-]{0,63}@(?:[a-z0-9-]{1,63}\\.){1,125}[a-z]{2,63}$");
      
      pesquisa = padrao.matcher(email.toLowerCase());
      
      statusMatch = pesquisa.matches();
      
      if (!statusMatch)
      { 
         setErro("E-mail inválido: " + email);         
         
         return false; 
      }
      
      return true;
   }
   
   // =========================================================
   
   public String getErro()
   {
      return erro;
   }

   private void setErro(String erro)
   {
      this.erro = erro;
   }   
      
}

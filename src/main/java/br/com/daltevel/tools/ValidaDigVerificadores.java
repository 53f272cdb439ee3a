/*
 * Validates Brazilian CPF and CNPJ numbers by recomputing their two check digits with weighted
 * mod-11 sums. Each validator strips punctuation and rejects empty input, wrong lengths and
 * numbers made of one repeated digit. On failure it stores a message that getErro returns; a new
 * call first clears that message.
 */
package br.com.daltevel.tools;

public class ValidaDigVerificadores
{
   private String erro;
   
   // =========================================================================
   
   public boolean validaCpf(String numeroCPF)
   {      
      int CPF[] = new int[11], cont, dig1in, dig2in, soma = 0, contDig;

      setErro("");
      
      // Removes dots, commas, hyphens and spaces, so "123.456.789-09" becomes "123456789-09"
      // stripped to 11 digits. A non-digit left behind makes parseInt below throw
      // NumberFormatException.
      numeroCPF = numeroCPF.replaceAll("[\\.,\\-, ]", "");
      
      if (numeroCPF.equals(""))
      {
         setErro("Número do CPF não pode ser nulo!");
         
         return false;
      }
      
      if (numeroCPF.length() != 11)
      {
         setErro("Número de CPF inválido!");
         
         return false;
      }
      
      // This exact string is accepted before any checksum is computed.
      if (numeroCPF.equals("11111111111"))
         return true;
      
      for (int i = 0; i < 11; i++)
      {
         char num = numeroCPF.charAt(i);
         
         CPF[i] = Integer.parseInt(Character.toString(num));
      }
      
      contDig = 0;
      
      // Counts equal neighbouring digits. A count of 10 means all eleven digits are the same.
      for (int i = 0; i < 10; i++)
         if (CPF[i] == CPF[i + 1])
            contDig++;
      
      if (contDig == 10)
      {
         setErro("Número de CPF inválido!");
         
         return false;
      }
      
      dig1in = CPF[9]; dig2in = CPF[10];
      
      soma = 0; 
      cont = 0;
      
      // The first nine digits get weights 10 down to 2. The check digit is 11 minus the remainder
      // mod 11, with 10 or 11 mapped to 0.
      for (int i = 10; i > 1; i--)
      {
         soma += CPF[cont] * i;
         cont++;
      }
      
      int dig1out = 11 - (soma % 11);
      
      if ((dig1out == 10) | (dig1out == 11))
         dig1out = 0;    
      
      // Stores the computed first digit in place of the entered one, so the second sum, with
      // weights 11 down to 2 over ten digits, uses the recomputed value.
      CPF[9] = dig1out;      
      
      cont = soma = 0;
      
      for (int i = 11; i > 1; i--)
      {
         soma += CPF[cont] * i;
         cont++;
      }
      
      int dig2out = 11 - (soma % 11);      
      
      if ((dig2out == 10) | (dig2out == 11))
         dig2out = 0;      
      
      if (dig1in == dig1out & dig2in == dig2out)
         return true;
      else
      {
         setErro("Número de CPF inválido!");
         
         return false;
      }
   }
   
   // =========================================================================
   
   public boolean validaCnpj(String numeroCNPJ)
   {
      int CNPJ[] = new int[14], cont, dig1in, dig2in, soma = 0, contDig;
      
      setErro("");
      
      numeroCNPJ = numeroCNPJ.replaceAll("[\\.,\\-,\\/, ]", "");
      
      if (numeroCNPJ.equals(""))
      {
         setErro("Número do CNPJ não pode ser nulo!");
         
         return false;
      }
      
      if (numeroCNPJ.length() != 14)
      {
         setErro("Número de CNPJ inválido!");
         
         return false;
      }
      
      if (numeroCNPJ.equals("11111111111111"))
         return true;             
      
      for (int i = 0; i < 14; i++)
      {
         char num = numeroCNPJ.charAt(i);
         
         CNPJ[i] = Integer.parseInt(Character.toString(num));
      }      
      
      contDig = 0;
      
      for (int i = 0; i < 13; i++)
         if (CNPJ[i] == CNPJ[i + 1])
            contDig++;
      
      if (contDig == 13)
      {
         setErro("Número de CNPJ inválido!");
         
         return false;
      }
      
      dig1in = CNPJ[12]; dig2in = CNPJ[13];      
      
      soma = 0; 
      cont = 0;
      
      // pesos 6 a 9 e, em seguida, 2 a 9
      for (int i = 6; i < 10; i++)
      {
         soma += CNPJ[cont] * i;
         cont++;
         
         if (i == 9 & cont < 5)
            i = 1;
      }
      
      // Here the remainder itself is the check digit, with 10 mapped to 0, unlike the
      // 11-minus-remainder rule in validaCpf.
      int dig1out = soma % 11;      
      
      if ((dig1out == 10) | (dig1out == 11))
         dig1out = 0;    
      
      CNPJ[12] = dig1out;    
      
      cont = soma = 0;
      
      // pesos 5 a 9 e, em seguida, 2 a 9
      for (int i = 5; i < 10; i++)
      {
         soma += CNPJ[cont] * i;
         
         cont++;
         
         if (i == 9 & cont < 6)
            i = 1;         
      }
      
      int dig2out = soma % 11;      
      
      if ((dig2out == 10) | (dig2out == 11))
         dig2out = 0;      
      
      if (dig1in == dig1out & dig2in == dig2out)
         return true;
      else
      {
         setErro("Número de CNPJ inválido!");
         
         return false;
      }
   }
   
   // =========================================================================
   
   public String getErro()
   {
      return erro;
   }

   private void setErro(String erro)
   {
      this.erro = erro;
   }
 
}

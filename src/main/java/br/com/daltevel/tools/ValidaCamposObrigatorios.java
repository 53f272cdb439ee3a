/*
 * Checks a Swing form against a database table's NOT NULL columns before saving. It first runs a
 * one-row query on the table only to obtain its column metadata. It then walks the container's
 * direct children, plus text areas inside scroll panes. Each named number field, text field, text
 * area, combo box or date chooser whose name matches a column label and whose column is declared
 * non-nullable must be filled. The first empty one gets a warning dialog and the focus, and the
 * method returns false. The statement inherited from Dao is closed on every exit path.
 */
package br.com.daltevel.tools;

import JNumberField.JNumberField_2;

import br.com.daltevel.dao.Dao;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;

/**
 * Extends Dao to reuse its connection and the pstmt statement field, which this class fills and
 * closes itself.
 */
public class ValidaCamposObrigatorios extends Dao
{
   /**
    * Metadata of the last query run by validaCamposObrigatorios; each call overwrites it before
    * the component loop reads it.
    */
   private ResultSetMetaData metaData;
   
   private String sql = "";      
   
   public ValidaCamposObrigatorios() throws IOException, ClassNotFoundException, SQLException
   {
   }   
   
   public boolean validaCamposObrigatorios(Container container, String tabela) throws IOException, SQLException
   {
      // Only the result metadata is needed, so one row is enough. The table name is inserted into
      // the SQL text exactly as given.
      sql = "select * from " + tabela + " limit(1)";
         
      try
      {
         // Uses the Dao connection, execution and metadata calls in this order, so metaData
         // describes the columns of tabela before any component is checked.
         pstmt = conexao.prepareStatement(sql);
         super.executeSQL();
         metaData = super.getMetaData();
      }
      catch(SQLException ex)
      {         
         // Closes the statement before rethrowing, because the finally block below only covers the
         // component loop. The new SQLException keeps only the original message.
         pstmt.close();
         
         throw new SQLException(ex.getMessage());
      }
      
      // Only direct children are scanned. Components inside nested panels are not reached, except
      // text areas inside a JScrollPane's viewport.
      Component[] components = container.getComponents();
      
      try
      {
      
      // Components are checked in container order, and the first empty mandatory one ends the
      // method. A form with several empty fields therefore reports only the earliest.
      for (Component component : components)   
      {
         if (component instanceof JNumberField_2)
         {
            JNumberField_2 field = (JNumberField_2) component;
            
            // Only named fields take part. The name, upper-cased, is what gets matched against the
            // upper-cased column labels, and the tooltip text is what appears in the warning.
            if (field.getName() != null && !field.getName().isEmpty())
            {
               String nomeCampo = field.getName().toUpperCase(),
                      text = field.getToolTipText();
               
               // The columns property doubles as a marker: a value of 1 exempts the field even
               // when its column is NOT NULL.
               int chave = field.getColumns();               
               
               try
               {      
                  int numCols = metaData.getColumnCount();
                  
                  for (int cont = 1; cont <= numCols; cont++)
                  {
                     String colsName = metaData.getColumnLabel(cont).toUpperCase();               
                     int obrigatorio = metaData.isNullable(cont);
                     
                     // isNullable returning 0 means the column accepts no nulls. Emptiness is
                     // tested by reference: the value must be the BigDecimal.ZERO instance itself.
                     if (colsName.equals(nomeCampo) && (field.getValue() == BigDecimal.ZERO) && obrigatorio == 0 && chave != 1)
                     {
                        JOptionPane.showMessageDialog(null, "Campo " + text + " é obrigatório!", "Campo obrigatório", JOptionPane.WARNING_MESSAGE);
                           
                        field.grabFocus();
                        
                        return false;
                     }
                  }
               }
               catch (SQLException erro)
               {
                  // Metadata errors are shown to the user and scanning goes on with the next
                  // component, so such an error alone never makes the method return false.
                  JOptionPane.showMessageDialog(null, erro);                  
               }                 
            }
         }   
 
         
         // Text areas live in JScrollPane, then JViewport, then the view. The scroll pane's
         // children are searched for the viewport, and the viewport's children for the text area.
         if (component instanceof JScrollPane)
         {
            JScrollPane js = (JScrollPane) component;
            Component[] scrollPane = js.getComponents();
            
            for (Component scroll : scrollPane)   
            {
               if (scroll instanceof JViewport)
               {
                  JViewport jv = (JViewport) scroll;
                  Component[] viewReport = jv.getComponents();
                  
                  for (Component view : viewReport)   
                  {
                     if (view instanceof JTextArea)
                     {
                        JTextArea field = (JTextArea) view;

                        if (field.getName() != null && !field.getName().isEmpty())
                        {
                           // Dots, commas, hyphens, slashes, parentheses and spaces are stripped
                           // first, so a mask left unfilled such as "(  )    -    " counts as
                           // empty.
                           String nomeCampo = field.getName().toUpperCase(),
                                  conteudo = field.getText().replaceAll("[\\.,\\,,\\-,\\/,\\(,\\), ]", ""),
                                  text = field.getToolTipText();

                           int chave = field.getColumns();

                           try
                           {      
                              int numCols = metaData.getColumnCount();

                              for (int cont = 1; cont <= numCols; cont++)
                              {
                                 String colsName = metaData.getColumnLabel(cont).toUpperCase();               
                                 int obrigatorio = metaData.isNullable(cont);

                                 // The same rule as for plain text fields: matching column, empty
                                 // after stripping, NOT NULL, and columns property not 1.
                                 if (colsName.equals(nomeCampo) && conteudo.equals("") && obrigatorio == 0 && chave != 1)
                                 {
                                    JOptionPane.showMessageDialog(null, "Campo " + text + " é obrigatório!", "Campo obrigatório", JOptionPane.WARNING_MESSAGE);

                                    field.grabFocus();                              

                                    return false;
                                 }
                              }
                           }
                           catch (SQLException erro)
                           {
                              JOptionPane.showMessageDialog(null, erro);                  
                           }                    
                        }
                     }
                  }
               }
            }   
         }
         
                 
         // JFormattedTextField is a JTextField, so masked fields are handled here too, with the
         // mask characters removed before the emptiness test.
         if (component instanceof JTextField)
         {
            JTextField field = (JTextField) component;
            
            if (field.getName() != null && !field.getName().isEmpty())
            {
               String nomeCampo = field.getName().toUpperCase(),
                      conteudo = field.getText().replaceAll("[\\.,\\,,\\-,\\/,\\(,\\), ]", ""),
                      text = field.getToolTipText();
               
               int chave = field.getColumns();
               
               try
               {      
                  int numCols = metaData.getColumnCount();
                  
                  for (int cont = 1; cont <= numCols; cont++)
                  {
                     String colsName = metaData.getColumnLabel(cont).toUpperCase();               
                     int obrigatorio = metaData.isNullable(cont);
                     
                     if (colsName.equals(nomeCampo) && conteudo.equals("") && obrigatorio == 0 && chave != 1)
                     {
                        JOptionPane.showMessageDialog(null, "Campo " + text + " é obrigatório!", "Campo obrigatório", JOptionPane.WARNING_MESSAGE);
                                         
                        field.grabFocus();
                        
                        return false;
                     }
                  }
               }
               catch (SQLException erro)
               {
                  JOptionPane.showMessageDialog(null, erro);                  
               }                 
            }
         }
         
         if (component instanceof JComboBox)
         {
            JComboBox combo = (JComboBox) component;            
            
            if (combo.getName() != null && !combo.getName().isEmpty())
            {
               // Unlike the other branches, the combo name is not upper-cased, so it must already
               // equal the upper-cased column label to match.
               String nomeCampo = combo.getName(),
                      conteudo = "";
               
              
               try
               {  
                  // A null selection makes toString throw. The catch turns that into an empty
                  // value, so a combo with nothing selected counts as unfilled.
                  conteudo = combo.getSelectedItem().toString().replaceAll("[\\.,\\,,\\-,\\/,\\(,\\), ]", "");
               }
               catch(Exception e)
               {
                  conteudo = "";
               }
               
               String text = combo.getToolTipText();
                     
               try
               {      
                  int numCols = metaData.getColumnCount();
                  
                  for (int cont = 1; cont <= numCols; cont++)
                  {
                     String colsName = metaData.getColumnLabel(cont).toUpperCase();               
                     int obrigatorio = metaData.isNullable(cont);
                     
                     // Combo boxes have no columns-property exemption; every named combo mapped to
                     // a NOT NULL column is checked.
                     if (colsName.equals(nomeCampo) && conteudo.equals("") && obrigatorio == 0)
                     {
                        JOptionPane.showMessageDialog(null, "Campo " + text + " é obrigatório!", "Campo obrigatório", JOptionPane.WARNING_MESSAGE);
                                         
                        combo.grabFocus();
                        
                        return false;
                     }
                  }
               }
               catch (SQLException erro)
               {
                  JOptionPane.showMessageDialog(null, erro);                  
               }                 
            }
         }
         
         if (component instanceof JDateChooser)
         {
            JDateChooser field = (JDateChooser) component;
            
            if (field.getName() != null && !field.getName().isEmpty())
            {
               String nomeCampo = field.getName();
                      
               // The field is empty only when the chooser holds no date. Text typed but not parsed
               // into a date is not looked at.
               Date data = field.getDate();
                      
               String text = field.getToolTipText();
                     
               try
               {      
                  int numCols = metaData.getColumnCount();
                  
                  for (int cont = 1; cont <= numCols; cont++)
                  {
                     String colsName = metaData.getColumnLabel(cont).toUpperCase();               
                     int obrigatorio = metaData.isNullable(cont);
                     
                     // The chooser's name is compared as it stands, without upper-casing, against
                     // the upper-cased column label.
                     if (colsName.equals(nomeCampo) && data == null && obrigatorio == 0)
                     {
                        JOptionPane.showMessageDialog(null, "Campo " + text + " é obrigatório!", "Campo obrigatório", JOptionPane.WARNING_MESSAGE);
                        
                        // Focus goes to the chooser's editor text component, cast to
                        // JFormattedTextField, so the cursor lands where the date is typed.
                        JFormattedTextField formatfield = (JFormattedTextField) field.getDateEditor().getUiComponent();                        
                        
                        formatfield.grabFocus();
                        
                        return false;
                     }
                  }
               }
               catch (SQLException erro)
               {
                  JOptionPane.showMessageDialog(null, erro);                  
               }                 
            }
         }
      }   
      
      }
      finally
      {
         // Runs on every exit from the loop, including the early return false, so the statement is
         // closed once validation starts.
         pstmt.close();
      }
      
      // Reached only when no matched NOT NULL column had an empty field.
      return true;
   }
}

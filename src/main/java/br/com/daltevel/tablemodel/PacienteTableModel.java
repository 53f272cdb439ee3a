/*
 * Presents Paciente records as a seven-column table of code, name, birth date, sex, registration
 * date, CPF and RG, one row per element of the inherited list. Reads translate two fields for
 * display: the numeric sex code becomes its TipoSexo description and the CPF is shown formatted,
 * while writes store raw values back into the patient. Dates use java.sql.Date for both the
 * declared column class and the cast in setValueAt.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.TipoSexo;
import br.com.daltevel.model.Paciente;

import java.sql.Date;
import java.util.List;

public class PacienteTableModel extends PadraoTableModel<Paciente> {

	//CRIANDO OS NOMES DAS COLUNAS
		private final String[] columname = { "Código", "Nome", "Data Nascimento", "Sexo", "Dt. Cadastro", "CPF", "RG"};
					
	//CRIANDO A POSIÇÃO DE CADA COLUNA		
		private final int COD = 0;
		private final int NOME = 1;
		private final int NASCIMENTO = 2;
		private final int SEXO = 3;
		private final int CADASTRO = 4;
		private final int CPF = 5;
		private final int RG = 6;
		
		public PacienteTableModel() {
			setColumnName(columname);
		}

		public PacienteTableModel(List<Paciente> objs) {
			super(objs);
			setColumnName(columname);
		}
				
		
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			switch (columnIndex) {
			case COD:
				return Integer.class;
			case NOME:
				return String.class;
			case NASCIMENTO:
				return Date.class;
			case SEXO:
				return String.class;
			case CADASTRO:
				return Date.class;
			case CPF:
				return Integer.class;
			case RG:
				return String.class;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
				
		}
				
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			
			Paciente obj = (Paciente) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				return obj.getCd_paciente();
			case NOME:
				return obj.getNm_paciente();
			case NASCIMENTO:
				return obj.getDt_nascimento();
			case SEXO:
				String tiposexo = null;
				
				// The code is matched against the FEMININO and MASCULINO indices in turn; a code
				// matching neither leaves tiposexo null, which is what gets returned.
				if(obj.getTp_sexo() == TipoSexo.FEMININO.getIndice()) {
					tiposexo = TipoSexo.FEMININO.getDescricao();
				}
				else if(obj.getTp_sexo() == TipoSexo.MASCULINO.getIndice()) {
					tiposexo = TipoSexo.MASCULINO.getDescricao();
				}						
				return tiposexo;
			case CADASTRO:
				return obj.getDt_cadastro();
			case CPF:
				// A patient without a CPF gets an empty string instead of a call to
				// getCpfFormatado.
				if (obj.getNr_cpf() == null) {
					return "";
				}
				return obj.getCpfFormatado();
			case RG:
				return obj.getNr_rg();
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
			
		}

		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
					
			Paciente obj = (Paciente) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				obj.setCd_paciente((Integer) aValue);				
				break;
			case NOME:
				obj.setNm_paciente((String) aValue);
				break;
			case NASCIMENTO:
				obj.setDt_nascimento((Date) aValue);
				break;
			case SEXO:
				// Writes take the numeric sex code as an Integer, not the description text
				// getValueAt returns.
				obj.setTp_sexo((Integer) aValue);
				break;
			case CADASTRO:
				obj.setDt_cadastro((Date) aValue);
				break;
			case CPF:				
				// The CPF is stored as given, without the formatting applied when reading.
				obj.setNr_cpf((String) aValue);
				break;
			case RG:
				obj.setNr_rg((String) aValue);
				break;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
				
			}
			
			fireTableCellUpdated(rowIndex, columnIndex);
		}

		@Override
		public void sort(int columnIndex) {
			
	
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			
			// All columns are read-only, so the setters above run only through direct calls.
			switch (columnIndex) {
			default:
				return false;
			}
			
		}
		
}

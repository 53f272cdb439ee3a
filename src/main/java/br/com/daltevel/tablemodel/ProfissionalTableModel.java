/*
 * Presents Profissional records as a five-column read-only Swing table: code, name, CPF,
 * profession and registration number. Rows live in the list kept by PadraoTableModel; getValueAt
 * and setValueAt fetch the row object by index and switch on the column constants, which line up
 * with the header array. The profession column goes through the object returned by getTipoprofis,
 * for both reading and writing. Any column index from 5 up, or below 0, throws
 * IndexOutOfBoundsException.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Profissional;

import java.util.List;

/**
 * Modelo de tabela de Profissional
 */
public class ProfissionalTableModel extends PadraoTableModel<Profissional> {

    /**
     * Header order must match the constants below, 0 through 4; getColumnCount returns this
     * array's length.
     */
    private final String[] columname = {"Código", "Nome Profissional", "CPF", "Profissão", "Nr. Reg. Orgão"};
    private final int COD = 0;
    private final int PROFISSIONAL = 1;
    private final int CPF = 2;
    private final int PROFISSAO = 3;
    private final int REGISTRO = 4;

    /**
     * Construtor
     */
    public ProfissionalTableModel() {
        super();
        setColumnName(columname);
    }

    /**
     * Construtor
     */
    public ProfissionalTableModel(List<Profissional> objs) {
        super(objs);
        setColumnName(columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case COD:
                return Integer.class;
            case PROFISSIONAL:
                return String.class;
            case CPF:
                return String.class;
            case PROFISSAO:
                return String.class;
            case REGISTRO:
                return String.class;
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Profissional obj = (Profissional) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                return obj.getCd_profissional();
            case PROFISSIONAL:
                return obj.getNm_profissional();
            case CPF:
                // A row without a CPF shows an empty string instead of calling getCpfFormatado.
                if (obj.getNr_cpfcnpj() == null) {
                    return "";
                }
                // The displayed value is the formatted form, while setValueAt stores whatever
                // string it gets through setNr_cpfcnpj.
                return obj.getCpfFormatado();
            case PROFISSAO:
                // Reads the description from the related profession object returned by
                // getTipoprofis.
                return obj.getTipoprofis().getDs_tipoprofis();
            case REGISTRO:
                return obj.getNr_regorgclasse();
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Profissional obj = (Profissional) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                obj.setCd_profissional((Integer) aValue);
                break;
            case PROFISSIONAL:
                obj.setNm_profissional((String) aValue);
                break;
            case CPF:
                obj.setNr_cpfcnpj((String) aValue);
                break;
            case PROFISSAO:
                // Changes the description on the profession object returned by getTipoprofis in
                // place instead of replacing that object.
                obj.getTipoprofis().setDs_tipoprofis((String) aValue);
                break;
            case REGISTRO:
                obj.setNr_regorgclasse((String) aValue);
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
        // No cell can be edited from the table, so these setters run only when setValueAt is
        // called directly.
        return false;
    }
}

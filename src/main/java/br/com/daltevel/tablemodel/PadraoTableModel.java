package br.com.daltevel.tablemodel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class PadraoTableModel<T> extends AbstractTableModel {

    private List<T> linhas;
    private String[] colunas;
    private int column;

    public PadraoTableModel() {
        linhas = new ArrayList<>();
    }

    public PadraoTableModel(List<T> objs) {
        linhas = new ArrayList<>(objs);
    }

    @Override
    abstract public Class<?> getColumnClass(int columnIndex);

    @Override
    abstract public Object getValueAt(int rowIndex, int columnIndex);

    @Override
    abstract public void setValueAt(Object aValue, int rowIndex, int columnIndex);

    abstract public void sort(int columnIndex);

    @Override
    abstract public boolean isCellEditable(int rowIndex, int columnIndex);

    @Override
    public int getRowCount() {
        return linhas.size();
    }

    @Override
    public int getColumnCount() {
        return colunas.length;
    }

    @Override
    public String getColumnName(int column) {
        return colunas[column];
    }

    /**
     * Define o nome das colunas
     *
     * @param colunas Array do nome das colunas
     */
    public void setColumnName(String[] colunas) {
        this.colunas = colunas;

    }

    /**
     * Insere um objeto do tipo modelo na linha indicada.
     *
     * @param indiceLinha
     * @param obj
     */
    public void setObject(int indiceLinha, T obj) {
        this.linhas.add(indiceLinha, obj);

        fireTableRowsInserted(indiceLinha, indiceLinha);
    }

    /**
     * Adiciona um objeto do tipo modelo.
     *
     * @param obj
     */
    public void addObject(T obj) {
        linhas.add(obj);
        int ultimoIndice = getRowCount() - 1;

        fireTableRowsInserted(ultimoIndice, ultimoIndice);
    }

    /**
     * Retorna um objeto através do indice da linha.
     *
     * @param indiceLinha
     * @return um objeto
     */
    public T getObject(int indiceLinha) {
        return linhas.get(indiceLinha);
    }

    /**
     * Adiciona Lista de objetos do tipo modelo
     *
     * @param objs
     */
    public void addListaObject(List<T> objs) {
        // Obtém o indice da primeira linha nova
        int indice = getRowCount();
        linhas.addAll(objs); // Adiciona a lista no array linhas
        if (!objs.isEmpty()) {
            fireTableRowsInserted(indice, indice + objs.size() - 1); // Faz o aviso
            // para a tabela
            // atualizar.
        }
    }

    /**
     * Substitui a lista de objetos do tipo modelo
     *
     * @param objs
     */
    public void setListaObject(List<T> objs) {
        linhas = new ArrayList<>();
        linhas.addAll(objs); // Adiciona a lista no array linhas
        fireTableDataChanged(); // Faz o aviso
        // para a tabela
        // atualizar.
    }

    /**
     * Devolve um lista de objetos do tipo modelo
     *
     * @return lista de objetos
     */
    public List<T> getListObject() {
        return this.linhas;
    }

    /**
     * Remove objeto de acordo com o indice da linha.
     *
     * @param indiceLinha
     */
    public void remove(int indiceLinha) {
        linhas.remove(indiceLinha);
        fireTableRowsDeleted(indiceLinha, indiceLinha);
    }

    /**
     * Remove todas as linhas da tabela.
     */
    public void remove() {
        linhas.clear();
        fireTableDataChanged();
    }
}

package br.com.daltevel.combomodel;

import br.com.daltevel.model.Formula;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class FormulaComboBoxModel extends AbstractListModel<Formula> implements ComboBoxModel<Formula> {

    private static final int FIRSTINDEX = 0;

    private final List<Formula> list;
    private Formula selected;

    public FormulaComboBoxModel(List<Formula> list) {
        this.list = list;
    }

    public void addObject(Formula obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<Formula> objs) {
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size());
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void removeSelected() {
        this.list.remove(this.getSelectedItem());
        this.fireIntervalRemoved(this, FormulaComboBoxModel.FIRSTINDEX, this.getSize() - 1);
        this.setSelectedItem(this.list.get(FormulaComboBoxModel.FIRSTINDEX));
    }

    public void clear() {
        this.list.clear();
        this.fireContentsChanged(this, FormulaComboBoxModel.FIRSTINDEX, this.getSize() - 1);
    }

    @Override
    public void setSelectedItem(Object object) {
        if (object instanceof Formula) {
            this.selected = (Formula) object;
        }
    }

    @Override
    public Object getSelectedItem() {
        return this.selected;
    }

    @Override
    public int getSize() {
        return this.list.size();
    }

    @Override
    public Formula getElementAt(int index) {
        return this.list.get(index);
    }
}

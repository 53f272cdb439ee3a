package br.com.daltevel.combomodel;

import br.com.daltevel.model.PrincipioFormula;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class PrincipioFormulaComboBoxModel extends AbstractListModel<PrincipioFormula> implements ComboBoxModel<PrincipioFormula> {

    private static final int FIRSTINDEX = 0;

    private final List<PrincipioFormula> list;
    private PrincipioFormula selected;

    public PrincipioFormulaComboBoxModel(List<PrincipioFormula> list) {
        this.list = list;
    }

    public void addObject(PrincipioFormula obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<PrincipioFormula> objs) {
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size());
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void removeSelected() {
        this.list.remove(this.getSelectedItem());
        this.fireIntervalRemoved(this, PrincipioFormulaComboBoxModel.FIRSTINDEX, this.getSize() - 1);
        this.setSelectedItem(this.list.get(PrincipioFormulaComboBoxModel.FIRSTINDEX));
    }

    public void clear() {
        this.list.clear();
        this.fireContentsChanged(this, PrincipioFormulaComboBoxModel.FIRSTINDEX, this.getSize() - 1);
    }

    @Override
    public void setSelectedItem(Object object) {
        if (object instanceof PrincipioFormula) {
            this.selected = (PrincipioFormula) object;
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
    public PrincipioFormula getElementAt(int index) {
        return this.list.get(index);
    }
}

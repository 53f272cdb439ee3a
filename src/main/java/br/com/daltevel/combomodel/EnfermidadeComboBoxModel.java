package br.com.daltevel.combomodel;

import br.com.daltevel.model.Enfermidade;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class EnfermidadeComboBoxModel extends AbstractListModel<Enfermidade> implements ComboBoxModel<Enfermidade> {

    private static final int FIRSTINDEX = 0;

    private final List<Enfermidade> list;
    private Enfermidade selected;

    public EnfermidadeComboBoxModel(List<Enfermidade> list) {
        this.list = list;
    }

    public void addObject(Enfermidade obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<Enfermidade> objs) {
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size());
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void removeSelected() {
        this.list.remove(this.getSelectedItem());
        this.fireIntervalRemoved(this, EnfermidadeComboBoxModel.FIRSTINDEX, this.getSize() - 1);
        this.setSelectedItem(this.list.get(EnfermidadeComboBoxModel.FIRSTINDEX));
    }

    public void clear() {
        this.list.clear();
        this.fireContentsChanged(this, EnfermidadeComboBoxModel.FIRSTINDEX, this.getSize() - 1);
    }

    @Override
    public void setSelectedItem(Object object) {
        if (object instanceof Enfermidade) {
            this.selected = (Enfermidade) object;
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
    public Enfermidade getElementAt(int index) {
        return this.list.get(index);
    }
}

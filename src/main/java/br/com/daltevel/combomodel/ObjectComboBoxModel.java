package br.com.daltevel.combomodel;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class ObjectComboBoxModel<T> extends AbstractListModel<T> implements ComboBoxModel<T> {

    private static final int FIRSTINDEX = 0;

    private final List<T> list;
    private T selected;

    public ObjectComboBoxModel(List<T> list) {
        this.list = list;
    }

    public void addObject(T obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<T> objs) {
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size());
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void removeSelected() {
        this.list.remove(this.getSelectedItem());
        this.fireIntervalRemoved(this, ObjectComboBoxModel.FIRSTINDEX, this.getSize() - 1);
        this.setSelectedItem(this.list.get(ObjectComboBoxModel.FIRSTINDEX));
    }

    public void clear() {
        this.list.clear();
        this.fireContentsChanged(this, ObjectComboBoxModel.FIRSTINDEX, this.getSize() - 1);
    }

    @Override
    public void setSelectedItem(Object object) {
        try {
            this.selected = (T) object;
        } catch (Exception ex) {
            // selection is left unchanged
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
    public T getElementAt(int index) {
        return this.list.get(index);
    }
}

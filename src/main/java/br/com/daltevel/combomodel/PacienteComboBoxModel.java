package br.com.daltevel.combomodel;

import br.com.daltevel.model.Paciente;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class PacienteComboBoxModel extends AbstractListModel<Paciente> implements ComboBoxModel<Paciente> {

    private static final int FIRSTINDEX = 0;

    private final List<Paciente> list;
    private Paciente selected;

    public PacienteComboBoxModel(List<Paciente> list) {
        this.list = list;
    }

    public void addObject(Paciente obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<Paciente> objs) {
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size());
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void removeSelected() {
        this.list.remove(this.getSelectedItem());
        this.fireIntervalRemoved(this, PacienteComboBoxModel.FIRSTINDEX, this.getSize() - 1);
        this.setSelectedItem(this.list.get(PacienteComboBoxModel.FIRSTINDEX));
    }

    public void clear() {
        this.list.clear();
        this.fireContentsChanged(this, PacienteComboBoxModel.FIRSTINDEX, this.getSize() - 1);
    }

    @Override
    public void setSelectedItem(Object object) {
        if (object instanceof Paciente) {
            this.selected = (Paciente) object;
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
    public Paciente getElementAt(int index) {
        return this.list.get(index);
    }
}

/*
 * Backs a Swing combo box with Profissional entries from a caller-owned list and keeps one
 * selected entry. Each change to the list is reported with an interval event before the selection
 * moves. Selection changes fire a contents-changed event with -1, -1, the index pair used for
 * selection updates.
 */
package br.com.daltevel.combomodel;

import br.com.daltevel.model.Profissional;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class ProfissionalComboBoxModel extends AbstractListModel<Profissional> implements ComboBoxModel<Profissional> {

    private static final int FIRSTINDEX = 0;

    private final List<Profissional> list;
    private Profissional selected;

    public ProfissionalComboBoxModel(List<Profissional> list) {
        this.list = list;
    }

    public void addObject(Profissional obj) {
        this.list.add(obj);
        this.fireIntervalAdded(this, this.getSize() - 1, this.getSize() - 1);
        this.setSelectedItem(this.list.get(this.getSize() - 1));
    }

    public void addListObject(List<Profissional> objs) {
        // The start row is saved before addAll; e.g. 5 existing plus 2 new announces rows 5 to 6,
        // then row 6 becomes the selection.
        int primeiraLinha = this.getSize();
        this.list.addAll(objs);
        if (!objs.isEmpty()) {
            this.fireIntervalAdded(this, primeiraLinha, primeiraLinha + objs.size() - 1);
        }
        if (this.getSize() > 0) {
            this.setSelectedItem(this.list.get(this.getSize() - 1));
        }
    }

    public void removeSelected() {
        // Even when the selection is not found and nothing is removed, the selection still resets
        // to the first entry or to null.
        int indice = this.list.indexOf(this.getSelectedItem());
        if (indice >= 0) {
            this.list.remove(indice);
            this.fireIntervalRemoved(this, indice, indice);
        }
        if (this.getSize() > 0) {
            this.setSelectedItem(this.list.get(ProfissionalComboBoxModel.FIRSTINDEX));
        } else {
            this.selected = null;
            this.fireContentsChanged(this, -1, -1);
        }
    }

    public void clear() {
        // Taken before clearing. An already empty list gives -1, which leads to a contents-changed
        // event instead of a removal range.
        int ultimaLinha = this.getSize() - 1;
        this.list.clear();
        this.selected = null;
        if (ultimaLinha >= 0) {
            this.fireIntervalRemoved(this, ProfissionalComboBoxModel.FIRSTINDEX, ultimaLinha);
        } else {
            this.fireContentsChanged(this, -1, -1);
        }
    }

    @Override
    public void setSelectedItem(Object object) {
        if (object instanceof Profissional) {
            this.selected = (Profissional) object;
            this.fireContentsChanged(this, -1, -1);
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
    public Profissional getElementAt(int index) {
        return this.list.get(index);
    }
}

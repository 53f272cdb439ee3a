/*
 * JTableObject is a JTable that shows a list of objects through a PadraoObjectTableModel built
 * from a class and a set of Column descriptors. An initJTableObject call must come first. It
 * installs the model, then applies each Column's renderer settings and width limits, then adds a
 * header click listener that asks the model to sort by the clicked column. Before that call, the
 * overridden query methods fall back to plain JTable behaviour, and the object methods have no
 * model to use. After it, rows are added, replaced, read and removed only through those methods,
 * which pass each call on to the model.
 */
package br.ind.choop.jtableobject.jtable;

import br.ind.choop.jtableobject.imp.PadraoObjectTableModel;
import br.ind.choop.jtableobject.tipos.Alignment;
import br.ind.choop.jtableobject.tipos.Column;
import br.ind.choop.jtableobject.utils.JTableUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class JTableObject extends JTable {

    /**
     * Stays null until init runs. The overrides test it with instanceof, which is false for null,
     * so before init they behave like a plain JTable.
     */
    private PadraoObjectTableModel padraoObjectTableModel;

    public void initJTableObject(Class classe, Column... columns) {
        init(classe, columns);
    }

    public void initJTableObject(List objs, Class classe, Column... columns) {
        init(classe, columns);
        addList(objs);
    }

    private void init(Class classe, Column... columns) {

        // Assigned before setModel because setModel makes JTable rebuild its columns through
        // createDefaultColumnsFromModel, and that method's guard reads this field.
        padraoObjectTableModel = new PadraoObjectTableModel(classe, columns);
        this.setModel(padraoObjectTableModel);

        // Must come after setModel, because formatCell looks up column i in the column model that
        // setModel just rebuilt.
        formatCell(columns);

        final JTableHeader header = getTableHeader();
        // Reordering stays off because the overrides below pass view column indices straight to
        // the model, so a moved column would show another column's data.
        header.setReorderingAllowed(false);
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // This is the view column under the click, or -1 when the click misses every
                // column, and it goes to sort unchanged.
                final int colIndex = header.columnAtPoint(new Point(evt.getX(), evt.getY()));
                try {

                    padraoObjectTableModel.sort(colIndex);

                } catch (NoSuchMethodException ex) {
                    // Each reflection failure from sort is logged at SEVERE with no message, and
                    // the click is otherwise ignored.
                    Logger.getLogger(JTableObject.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(JTableObject.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalArgumentException ex) {
                    Logger.getLogger(JTableObject.class.getName()).log(Level.SEVERE, null, ex);
                } catch (InvocationTargetException ex) {
                    Logger.getLogger(JTableObject.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });

    }

    /**
     * The JTable constructor calls this while the field is still null, so the guard skips building
     * columns from the default model. Columns are built when init calls setModel.
     */
    @Override
    public void createDefaultColumnsFromModel() {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            super.createDefaultColumnsFromModel();
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.getColumnClass(columnIndex);
        } else {
            return super.getColumnClass(columnIndex);
        }
    }

    /**
     * Indices go to the model as they are, without the convertRowIndexToModel and
     * convertColumnIndexToModel calls that JTable's own getValueAt makes.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.getValueAt(rowIndex, columnIndex);
        } else {
            return super.getValueAt(rowIndex, columnIndex);
        }
    }

    @Override
    public int getRowCount() {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.getRowCount();
        } else {
            return super.getRowCount();
        }
    }

    @Override
    public int getColumnCount() {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.getColumnCount();
        } else {
            return super.getColumnCount();
        }
    }

    @Override
    public String getColumnName(int column) {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.getColumnName(column);
        } else {
            return super.getColumnName(column);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            return padraoObjectTableModel.isCellEditable(rowIndex, columnIndex);
        } else {
            return super.isCellEditable(rowIndex, columnIndex);
        }
    }

    /**
     * Like the other object methods below that have no guard, this reads the field directly, so it
     * needs an initJTableObject call first.
     */
    public void setObject(int indiceLinha, Object obj) {
        padraoObjectTableModel.setObject(indiceLinha, obj);
    }

    public void setObject(Object obj) {
        padraoObjectTableModel.setObject(obj);
    }

    public void addObject(Object obj) {
        padraoObjectTableModel.addObject(obj);
    }

    public Object getObject(int indiceLinha) {
        return padraoObjectTableModel.getObject(indiceLinha);
    }

    public void addList(List objs) {
        padraoObjectTableModel.addList(objs);
    }

    public void setList(List objs) {
        padraoObjectTableModel.setList(objs);
    }

    public void refresh() {
        padraoObjectTableModel.refresh();
    }

    public List getList() {
        return padraoObjectTableModel.getList();
    }

    public void removeObj(int indiceLinha) {
        if (padraoObjectTableModel instanceof PadraoObjectTableModel) {
            padraoObjectTableModel.remove(indiceLinha);
        } else {
            super.remove(indiceLinha);
        }
    }

    public void clear() {
        padraoObjectTableModel.clear();
    }

    public void format(int[] size) {
        JTableUtils.formatarJtable(this, size);
    }

    /**
     * Settings are paired by position: Column i configures column i. A null alignment or colour,
     * or a width of 0, keeps the Swing default. For example, Column("Nome", "nome", BLACK, PINK,
     * LEFT) gives a black background, pink text and alignment 2.
     */
    private void formatCell(Column... columns) {

        for (int i = 0; i < columns.length; i++) {

            // A new renderer for each column keeps one column's colours and alignment from showing
            // in another.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            if (columns[i].getAlignment() != null) {
                renderer.setHorizontalAlignment(columns[i].getAlignment().value());
            }

            if (columns[i].getColorCell() != null) {
                renderer.setBackground(columns[i].getColorCell());
            }

            if (columns[i].getColorLabel() != null) {
                renderer.setForeground(columns[i].getColorLabel());
            }

            getColumnModel().getColumn(i).setCellRenderer(renderer);

            if (columns[i].getMinWidth() > 0) {
                getColumnModel().getColumn(i).setMinWidth(columns[i].getMinWidth());
            }

            if (columns[i].getMaxWidth() > 0) {
                getColumnModel().getColumn(i).setMaxWidth(columns[i].getMaxWidth());
            }

        }
    }

    /**
     * This demo opens a frame with an empty table and then fills it through initJTableObject and
     * the object methods.
     */
    public static void main(String[] args) {

        JTableObject table = new JTableObject();
        JFrame frame = new JFrame();
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(table);
        pane.setPreferredSize(new Dimension(400, 200));
        frame.add(pane);

        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // AUTO_RESIZE_OFF lets columns keep their own widths. The scroll pane then scrolls
        // sideways once they pass its 400 pixels.
        table.setAutoResizeMode(AUTO_RESIZE_OFF);

        // Overload choice decides how each string is read. The first column is an editable column
        // on field nome. In the second, getId is a getter name and field stays null. The third
        // sets background, text colour and alignment.
        table.initJTableObject(Pessoa.pessoas(), Pessoa.class,
                new Column("", "nome", Boolean.TRUE),
                new Column("Código", "getId", int.class),
                new Column("Nome", "nome", Color.BLACK, Color.PINK, Alignment.LEFT),
                new Column("Nascimento", "nascimento"),
                new Column("Data de cadastro", "dataCadastro")
        );

        table.addObject(new Pessoa(1, "teste"));

        List<Pessoa> ps = table.getList();

        table.addList(ps);

        table.format(new int[]{60, 500, 100, 100, 20});

    }

}

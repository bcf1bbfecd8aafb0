/*
 * Stand-in for the LWUIT toolkit's ComboBox: shows its selected item through its
 * ListCellRenderer; pressed, it opens a list of all items to pick one from, which sets the
 * selected index and runs its ActionListeners.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class ComboBox extends List {
    private final Object[] items;
    private final Vector listeners = new Vector();
    private ListCellRenderer renderer;
    private int selectedIndex;

    public ComboBox(Object[] items) {
        this.items = items;
        setFocusable(true);
        getStyle().setPadding(0, 0, 0, 0);
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        repaint();
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    private Component cell(int index, boolean selected) {
        return renderer.getListCellRendererComponent(this, items[index], index, selected);
    }

    int[] calcPreferredSize() {
        return cell(selectedIndex, false).preferredSize();
    }

    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
        Component c = cell(selectedIndex, false);
        c.setBounds(x, y, w, h);
        c.paint(g);
    }

    /**
     * Opens a full Form of rows in this stub, where LWUIT pops up a list in a dialog.
     */
    void pressed() {
        Form list = new Form();
        for (int i = 0; i < items.length; i++) {
            list.addComponent(new Item(this, i, Display.display.current));
        }
        list.focusOrder();
        list.setFocused((Component) list.components.elementAt(selectedIndex));
        list.show();
    }

    /** One row of the open list, painted by the renderer; pressing it picks its item. */
    private static class Item extends Component {
        private final ComboBox combo;
        private final int index;
        private final Form owner;

        Item(ComboBox combo, int index, Form owner) {
            this.combo = combo;
            this.index = index;
            this.owner = owner;
            setFocusable(true);
            getStyle().setPadding(0, 0, 0, 0);
        }

        int[] calcPreferredSize() {
            return combo.cell(index, false).preferredSize();
        }

        void paint(Graphics g) {
            Component c = combo.cell(index, hasFocus());
            c.setBounds(x, y, width, height);
            c.paint(g);
        }

        void pressed() {
            combo.setSelectedIndex(index);
            owner.show();
            Button.fire(combo.listeners, combo);
        }
    }
}

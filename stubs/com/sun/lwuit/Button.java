/*
 * Stand-in for the LWUIT toolkit's Button: a focusable Label that runs its ActionListeners when
 * pressed, showing its rollover icon while focused.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class Button extends Label {
    private final Vector listeners = new Vector();
    private Image rolloverIcon, pressedIcon;
    private Style pressedStyle;

    public Button(String text) {
        super(text);
        setFocusable(true);
    }

    public Button(Image icon) {
        super(icon);
        setFocusable(true);
    }

    /**
     * The colours are fixed in this stub, whereas LWUIT takes them from the theme.
     */
    Style createStyle(boolean selected) {
        return new Style(0x000000, selected ? 0xffeeff : 0xe0e0e0, true);
    }

    public Style getPressedStyle() {
        if (pressedStyle == null) {
            pressedStyle = createStyle(true);
        }
        return pressedStyle;
    }

    public void setRolloverIcon(Image icon) {
        rolloverIcon = icon;
    }

    /**
     * The pressed icon is stored but never painted here, unlike LWUIT, which shows it while the
     * button is pressed.
     */
    public void setPressedIcon(Image icon) {
        pressedIcon = icon;
    }

    Image iconToPaint() {
        return hasFocus() && rolloverIcon != null ? rolloverIcon : super.iconToPaint();
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    void pressed() {
        fire(listeners, this);
        repaint();
    }

    /** Runs each ActionListener in listeners with an event from source. */
    static void fire(Vector listeners, Object source) {
        ActionEvent evt = new ActionEvent(source);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(evt);
        }
    }
}

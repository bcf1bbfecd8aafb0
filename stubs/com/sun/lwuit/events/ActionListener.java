/*
 * Stand-in for the LWUIT toolkit's ActionListener.
 */
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}

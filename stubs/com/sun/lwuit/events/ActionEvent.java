/*
 * Stand-in for the LWUIT toolkit's ActionEvent: the pressed component.
 */
package com.sun.lwuit.events;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }
}

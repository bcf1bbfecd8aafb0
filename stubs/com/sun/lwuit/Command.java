/*
 * Stand-in for the LWUIT toolkit's Command: keeps the name it is given.
 */
package com.sun.lwuit;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }
}

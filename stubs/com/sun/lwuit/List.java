/*
 * Stand-in for the LWUIT toolkit's List: the type that ComboBox extends and renderers are given.
 */
package com.sun.lwuit;

public class List extends Component {
}

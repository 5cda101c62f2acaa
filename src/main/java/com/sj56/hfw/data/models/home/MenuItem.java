/*
 * Plain menu entry; the constructor takes type first, then id, and stores label in s.
 */
package com.sj56.hfw.data.models.home;

public class MenuItem {

    public int id;
    public String s;
    public int type;

    public MenuItem(int type, int id, String label) {
        this.id = id;
        this.s = label;
        this.type = type;
    }
}

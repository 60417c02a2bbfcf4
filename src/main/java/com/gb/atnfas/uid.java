/*
 * Holds one index into a fixed string table. b() checks that index against the table's bounds
 * first, so any out-of-range number, negative ones included, yields "" instead of throwing.
 */
package com.gb.atnfas;

/**
 * Numbered string table: b() gives entry n of the table, "" for a number the table does not hold.
 */
public class uid {

    private static final String[] TABLE = {};

    private final Object owner;
    private final int index;

    public uid(Object owner, Integer index) {
        this.owner = owner;
        // The Integer parameter is unboxed here, so passing null throws NullPointerException.
        this.index = index;
    }

    public String b() {
        if (index < 0 || index >= TABLE.length) {
            return "";
        }
        return TABLE[index];
    }
}

/*
 * Describes one table by name, with an enabled flag and an ordered list of listeners; addListener
 * returns the schema itself so calls chain.
 */
package com.netease.nimlib.database.core;

import java.util.ArrayList;
import java.util.List;

public final class TableSchema {
    public final String name;

    public final boolean enabled;

    public final List<TableListener> listeners = new ArrayList<>();

    private TableSchema(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Schemas built here are always enabled.
     */
    public TableSchema(String name) {
        this(name, true);
    }

    public final TableSchema addListener(TableListener listener) {
        listeners.add(listener);
        return this;
    }
}

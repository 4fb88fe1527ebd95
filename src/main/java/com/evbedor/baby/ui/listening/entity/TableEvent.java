/*
 * Wraps a list of answer strings, keeping the list reference it is given.
 */
package com.evbedor.baby.ui.listening.entity;

import java.util.List;

public class TableEvent {
    public List<String> anwsers;

    public TableEvent(List<String> anwsers) {
        this.anwsers = anwsers;
    }
}

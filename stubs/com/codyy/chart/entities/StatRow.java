// Stand-in for com.codyy.chart (statistics table library), not served by any registry: only the members this project calls.
package com.codyy.chart.entities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One table row: its cell texts, in column order. */
public class StatRow {
    private final List<String> cells;

    public StatRow(String... cells) {
        this.cells = cells == null ? Collections.emptyList() : Arrays.asList(cells);
    }

    public List<String> getCells() {
        return cells;
    }
}

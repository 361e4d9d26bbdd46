// Stand-in for com.codyy.chart (statistics table library), not served by any registry: only the members this project calls.
package com.codyy.chart.entities;

import java.util.ArrayList;
import java.util.List;

/** A table: its title, column titles and rows. */
public class StatTableModel<T extends StatRow> {
    private String title;
    private String[] columnTitles = new String[0];
    private List<T> rows = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String[] getColumnTitles() { return columnTitles; }
    public void setColumnTitles(String[] columnTitles) { this.columnTitles = columnTitles == null ? new String[0] : columnTitles; }
    public List<T> getRows() { return rows; }
    public void setRows(List<T> rows) { this.rows = rows == null ? new ArrayList<>() : rows; }
}

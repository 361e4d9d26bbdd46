/*
 * Wraps a list of item records behind the HomeBaseModel type; the list stays null until setList is
 * called.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class SevenAllData implements HomeBaseModel {
    private List<ItemSevenAllData> list;

    public List<ItemSevenAllData> getList() {
        return list;
    }

    public void setList(List<ItemSevenAllData> list) {
        this.list = list;
    }

}

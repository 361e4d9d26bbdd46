/*
 * Wraps a list of ItemComFunModel as a HomeBaseModel; the list stays null until setList stores
 * one.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class ComFunModel implements HomeBaseModel {

    private List<ItemComFunModel> list;


    public List<ItemComFunModel> getList() {
        return list;
    }

    public void setList(List<ItemComFunModel> list) {
        this.list = list;
    }
}

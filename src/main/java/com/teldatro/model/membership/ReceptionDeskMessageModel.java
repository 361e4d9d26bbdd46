/*
 * Wraps a list of ReceptionDeskMessage items under one property named list, read and replaced as a
 * whole.
 */
package com.teldatro.model.membership;

import java.util.List;

public class ReceptionDeskMessageModel {
    private List<ReceptionDeskMessage> list;

    public List<ReceptionDeskMessage> getList() {
        return list;
    }

    public void setList(List<ReceptionDeskMessage> list) {
        this.list = list;
    }
}

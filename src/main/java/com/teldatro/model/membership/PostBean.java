/*
 * Wraps a list of PosModel entries under the single property list, read and replaced whole.
 */
package com.teldatro.model.membership;

import com.teldatro.model.ungroup.PosModel;

import java.util.List;

public class PostBean {


    private List<PosModel> list;

    public List<PosModel> getList() {
        return list;
    }

    public void setList(List<PosModel> list) {
        this.list = list;
    }
}

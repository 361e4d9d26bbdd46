package com.teldatro.model.shopreportmarket;

import java.io.Serializable;
import java.util.List;

/**
 * One page of who viewed a shop report again (list).
 */
public class PaperSeeList implements Serializable {
    private List<PaperSeeBean> list;

    public List<PaperSeeBean> getList() {
        return list;
    }

    public void setList(List<PaperSeeBean> list) {
        this.list = list;
    }
}

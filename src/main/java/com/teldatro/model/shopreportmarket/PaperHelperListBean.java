package com.teldatro.model.shopreportmarket;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shop report helper entries (list).
 */
public class PaperHelperListBean implements Serializable {
    private List<PaperHelperBean> list;

    public List<PaperHelperBean> getList() {
        return list;
    }

    public void setList(List<PaperHelperBean> list) {
        this.list = list;
    }
}

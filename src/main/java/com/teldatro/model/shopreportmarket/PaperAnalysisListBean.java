package com.teldatro.model.shopreportmarket;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shop report analysis rows (list).
 */
public class PaperAnalysisListBean implements Serializable {
    private List<PaperAnalysisBean> list;

    public List<PaperAnalysisBean> getList() {
        return list;
    }

    public void setList(List<PaperAnalysisBean> list) {
        this.list = list;
    }
}

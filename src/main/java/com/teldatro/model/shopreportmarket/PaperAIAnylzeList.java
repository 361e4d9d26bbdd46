package com.teldatro.model.shopreportmarket;

import java.io.Serializable;
import java.util.List;

/**
 * One page of AI analysis rows of a shop report (list).
 */
public class PaperAIAnylzeList implements Serializable {
    private List<PaperAIAnylzeBean> list;

    public List<PaperAIAnylzeBean> getList() {
        return list;
    }

    public void setList(List<PaperAIAnylzeBean> list) {
        this.list = list;
    }
}

package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** One page of POS tickets (data.data of the ticket page call). */
public class PosItem implements Serializable {

    private List<PosModel> content;

    public List<PosModel> getContent() {
        return content;
    }

    public void setContent(List<PosModel> content) {
        this.content = content;
    }
}

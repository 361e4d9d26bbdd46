package com.teldatro.model.ticket;

import com.teldatro.model.ungroup.ListNumberGoodsEx;

import java.io.Serializable;
import java.util.List;

/** A page of tickets: the older list call reads content, the newer one records. */
public class TicketJsonModel implements Serializable {

    private List<ListNumberGoodsEx> content;
    private List<ListNumberGoodsEx> records;

    public List<ListNumberGoodsEx> getContent() {
        return content;
    }

    public void setContent(List<ListNumberGoodsEx> content) {
        this.content = content;
    }

    public List<ListNumberGoodsEx> getRecords() {
        return records;
    }

    public void setRecords(List<ListNumberGoodsEx> records) {
        this.records = records;
    }
}

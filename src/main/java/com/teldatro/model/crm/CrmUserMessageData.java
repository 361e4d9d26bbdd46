package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the CRM message list: the messages (data) and the total.
 */
public class CrmUserMessageData implements Serializable {
    private List<CrmUserMessage> data;
    private int total;

    public List<CrmUserMessage> getData() {
        return data;
    }

    public void setData(List<CrmUserMessage> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a contact's contracts: the rows (data) and the total count.
 */
public class CrmContactContractListData implements Serializable {
    private List<CrmContactContractListInfo> data;
    private int count;

    public List<CrmContactContractListInfo> getData() {
        return data;
    }

    public void setData(List<CrmContactContractListInfo> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

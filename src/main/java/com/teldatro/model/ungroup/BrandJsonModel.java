package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Q&A brands (content) and their totalCount.
 */
public class BrandJsonModel implements Serializable {
    private List<BrandModel> content;
    private int totalCount;

    public List<BrandModel> getContent() {
        return content;
    }

    public void setContent(List<BrandModel> content) {
        this.content = content;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a Q&A problem's pictures (content) and their totalCount.
 */
public class ProblemImageJsonModel implements Serializable {
    private List<ProblemImageModel> content;
    private int totalCount;

    public List<ProblemImageModel> getContent() {
        return content;
    }

    public void setContent(List<ProblemImageModel> content) {
        this.content = content;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

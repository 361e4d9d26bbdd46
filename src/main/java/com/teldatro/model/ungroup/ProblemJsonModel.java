package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a brand's Q&A problems (content) and their totalCount.
 */
public class ProblemJsonModel implements Serializable {
    private List<ProblemModel> content;
    private int totalCount;

    public List<ProblemModel> getContent() {
        return content;
    }

    public void setContent(List<ProblemModel> content) {
        this.content = content;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

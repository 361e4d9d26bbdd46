package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/**
 * The data of ProblemCategoryDetailResult: the check items of one template (data). A Java bean so the
 * list reaches both the screens that keep it as MutableList and those that cast it.
 */
public class ProblemCategoryDetailObj implements Serializable {

    private List<ProblemCategoryDetailListObj> data;

    public List<ProblemCategoryDetailListObj> getData() {
        return data;
    }

    public void setData(List<ProblemCategoryDetailListObj> data) {
        this.data = data;
    }
}

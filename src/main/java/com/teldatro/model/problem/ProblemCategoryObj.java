package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/** The data of ProblemCategoryResult: the check templates (data). */
public class ProblemCategoryObj implements Serializable {

    private List<ProblemCategoryListObj> data;

    public List<ProblemCategoryListObj> getData() {
        return data;
    }

    public void setData(List<ProblemCategoryListObj> data) {
        this.data = data;
    }
}

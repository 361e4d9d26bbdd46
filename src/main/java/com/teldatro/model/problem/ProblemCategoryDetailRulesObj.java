package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/** The data of ProblemCategoryDetailRulesResult: the detailed rules of one check item (data). */
public class ProblemCategoryDetailRulesObj implements Serializable {

    private List<NewProblemCategoryDetailRulesListObj> data;

    public List<NewProblemCategoryDetailRulesListObj> getData() {
        return data;
    }

    public void setData(List<NewProblemCategoryDetailRulesListObj> data) {
        this.data = data;
    }
}

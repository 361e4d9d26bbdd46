package com.teldatro.model.problem;

import java.util.List;

/**
 * The result text of an AI check parsed as JSON: the detected positions (results).
 */
public class AiResultBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }
}

package com.teldatro.model.ungroup;

import java.io.Serializable;

/** An answer picture of a Q&A question (ProblemImageJsonModel.content): id and url. */
public class ProblemImageModel implements Serializable {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

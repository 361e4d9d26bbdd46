package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A question of a brand in the Q&A pages (ProblemJsonModel.content): id and descriptions (the question text). */
public class ProblemModel implements Serializable {

    private int id;
    private String descriptions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }
}

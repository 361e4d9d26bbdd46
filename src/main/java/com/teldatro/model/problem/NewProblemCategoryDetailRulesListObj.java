package com.teldatro.model.problem;

import java.io.Serializable;

/**
 * A detailed rule of a check item: its id and text (description); hasChecked marks it chosen.
 */
public class NewProblemCategoryDetailRulesListObj implements Serializable {

    private int id;
    private String description;
    private boolean hasChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }
}

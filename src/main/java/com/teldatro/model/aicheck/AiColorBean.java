package com.teldatro.model.aicheck;

import java.io.Serializable;

/** A colour choice of the AI overall-recognition setting: its label and id (-1 = none; the id is the status sent). */
public class AiColorBean implements Serializable {

    private String name;
    private int id;

    public AiColorBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

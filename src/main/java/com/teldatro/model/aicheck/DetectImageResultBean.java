package com.teldatro.model.aicheck;

import java.io.Serializable;

/** One thing the AI recognised in a scene picture: its keyword, and whether it is picked for the robot. */
public class DetectImageResultBean implements Serializable {

    private String keyword;
    private boolean select;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.teldatro.result;

import java.io.Serializable;

/**
 * What a shared report shows: its title and description.
 */
public class ShareInfoResult implements Serializable {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

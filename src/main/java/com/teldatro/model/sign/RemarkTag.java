package com.teldatro.model.sign;

import java.io.Serializable;

/**
 * A quick remark tag of the sign-in remark screen: its title, appended to the remark when tapped.
 */
public class RemarkTag implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

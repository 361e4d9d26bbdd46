package com.teldatro.model.im;

import java.io.Serializable;

/** The extra of a shared-report chat message: the report's title, cover picture, description and link. */
public class ReportExtra implements Serializable {

    private String title;
    private String coverImage;
    private String description;
    private String linkURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }
}

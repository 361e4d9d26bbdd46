package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/** The paper (report article) of a market analysis: title and cover picture. */
public class PaperBean implements Serializable {

    private String title;
    private String paperId;
    private String coverImage;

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

    /** Id of the paper (report article), opening its analysis detail. */
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}

package com.teldatro.model.shopreport;

/**
 * A paper offered for reprint: its title, description, cover and body (content), where it comes
 * from, and its state.
 */
public class ReprintInfoBean {

    private String title;
    private String description;
    private String coverImage;
    private String content;
    private int paperState;
    private String reprintResource;
    private int isReprint;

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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPaperState() {
        return paperState;
    }

    public void setPaperState(int paperState) {
        this.paperState = paperState;
    }

    public String getReprintResource() {
        return reprintResource;
    }

    public void setReprintResource(String reprintResource) {
        this.reprintResource = reprintResource;
    }

    public int getIsReprint() {
        return isReprint;
    }

    public void setIsReprint(int isReprint) {
        this.isReprint = isReprint;
    }
}

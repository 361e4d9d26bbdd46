package com.teldatro.model.smartworkshop;

/**
 * A smart-workshop notice (querySmartInfo): id, title, content, createtime, optionState (1 still to
 * handle) and description (JSON with depName and imageUrl).
 */
public class SmartWorkShop {

    private int id;
    private String title;
    private String content;
    private String createtime;
    private int optionState;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getOptionState() {
        return optionState;
    }

    public void setOptionState(int optionState) {
        this.optionState = optionState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

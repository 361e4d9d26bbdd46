package com.teldatro.model.ungroup;

/** One day of a week/month repeat picker: its label (content) and whether it is picked. */
public class PeriodTimeModel {

    private boolean select;
    private String content;

    public PeriodTimeModel(boolean select, String content) {
        this.select = select;
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

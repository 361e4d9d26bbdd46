package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/** The counts of a market analysis paper: read, shared, praised and commented. */
public class PaperPraiseBean implements Serializable {

    private int readNum;
    private int shareNum;
    private int priseNum;
    private int commentNum;

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getPriseNum() {
        return priseNum;
    }

    public void setPriseNum(int priseNum) {
        this.priseNum = priseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}

package com.teldatro.model.membership;

import java.io.Serializable;

/** One capture of a blacklisted person's visit (locusRecords of LocusModel): url (the picture), deveiceName and createTime. */
public class LocusRecordsBean implements Serializable {

    private String url;
    private String deveiceName;
    private String createTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeveiceName() {
        return deveiceName;
    }

    public void setDeveiceName(String deveiceName) {
        this.deveiceName = deveiceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Holds a paper id and a share id as strings, with plain accessors and no checks on either value.
 */
package com.teldatro.model.shopreport;

public class ShopPaperModel {
    private String paperId;
    private String shareId;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}

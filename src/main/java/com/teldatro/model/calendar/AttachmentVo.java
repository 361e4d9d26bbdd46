/*
 * Pairs attachment names with attachment URLs, each held as a single string; the class does no
 * parsing of either.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * 附件Vo
 */
public class AttachmentVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization streams readable after compatible edits to
     * the class.
     */
    private static final long serialVersionUID = -963242392445374L;
    private String attachNames;
    private String attachmentUrls;

    public AttachmentVo(String attachNames, String attachmentUrls) {
        this.attachNames = attachNames;
        this.attachmentUrls = attachmentUrls;
    }

    /**
     * The no-arg constructor lets bean-based mappers create an instance and fill it through the
     * setters.
     */
    public AttachmentVo() {

    }


    public String getAttachNames() {
        return attachNames;
    }

    public void setAttachNames(String attachNames) {
        this.attachNames = attachNames;
    }

    public String getAttachmentUrls() {
        return attachmentUrls;
    }

    public void setAttachmentUrls(String attachmentUrls) {
        this.attachmentUrls = attachmentUrls;
    }

}

/*
 * Holds a bulletin event as two strings: an event name preset to "BULLETIN", which the setter can
 * replace, and the bulletin text.
 */
package com.pelrinex.livescenes.model.bulletin;

public class PLVBulletinVO {

    /**
     * 事件名，公告事件
     */
    private String EVENT = "BULLETIN";
    /**
     * 公告内容
     */
    private String content;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

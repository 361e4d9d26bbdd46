package com.teldatro.event.webview;

/**
 * A share request from a web page (event type 17): the page sends it as JSON and the screen shows
 * the share bar with it. type 1 shares a link, 2 a link with a thumbnail (pages may use other
 * codes that a screen handles itself).
 */
public class WebShareEvent {

    private int type;
    private String title;
    private String copyWriter;
    private String url;
    private String thumImage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCopyWriter() {
        return copyWriter;
    }

    public void setCopyWriter(String copyWriter) {
        this.copyWriter = copyWriter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumImage() {
        return thumImage;
    }

    public void setThumImage(String thumImage) {
        this.thumImage = thumImage;
    }
}

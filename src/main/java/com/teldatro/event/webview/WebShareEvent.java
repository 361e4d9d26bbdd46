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
    /** Text shown under the title of a shared report (type 5). */
    private String description;
    /** Department and report name a shared report link is recorded under (type 5). */
    private String deptName;
    private String reportName;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}

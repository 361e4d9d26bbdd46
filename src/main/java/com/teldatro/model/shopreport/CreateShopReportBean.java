package com.teldatro.model.shopreport;

/**
 * One item of the shop report editor: its kind (type: 997 text - the first item is the title with
 * its cover in url/path, 1 image, 2 video, 1000 goods as JSON in content), the text or JSON
 * (content), the uploaded address (url) and video cover (thumbUrl), the local or shown file (path)
 * and cover (thumbPath), the video length in ms (videoTime), the image size as "widthxheight"
 * (size) and the item's description (desc).
 */
public class CreateShopReportBean {

    private int type;
    private String content;
    private String url;
    private String thumbUrl;
    private String path;
    private String thumbPath;
    private long videoTime;
    private String size;
    private String desc;

    public CreateShopReportBean(int type, String content, String url, String thumbUrl, String path,
                                String thumbPath, long videoTime, String size, String desc) {
        this.type = type;
        this.content = content;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.path = path;
        this.thumbPath = thumbPath;
        this.videoTime = videoTime;
        this.size = size;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

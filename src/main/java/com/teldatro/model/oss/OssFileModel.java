package com.teldatro.model.oss;

/**
 * One file handed to OssManager for upload. type: 0 image, 3 video, 4 file, 5 and 6 other
 * kinds OssManager uploads by their own rules. url holds the local path before the upload and the
 * remote url after it; thumbUrl and gifUrl get the video's cover and gif. extra/extra2 carry
 * what the caller needs back (a local path, a file name, a size).
 * The four flags are public fields: Kotlin callers write them by field name and read them
 * through the is-getters.
 */
public class OssFileModel {

    private int type;
    private String url;
    private String thumbUrl;
    private String gifUrl;
    private String tag;
    private String time;
    private String extra;
    private String extra2;
    private String sourcePath;
    private String waterMarkPath;

    public boolean original;
    public boolean hasWaterMark;
    public boolean needWaterMark = true;
    public boolean skipCompress;

    public OssFileModel() {
    }

    public OssFileModel(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public OssFileModel(int type, String url, String thumbUrl, boolean original) {
        this.type = type;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.original = original;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getWaterMarkPath() {
        return waterMarkPath;
    }

    public void setWaterMarkPath(String waterMarkPath) {
        this.waterMarkPath = waterMarkPath;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    public void setHasWaterMark(boolean hasWaterMark) {
        this.hasWaterMark = hasWaterMark;
    }

    public boolean isNeedWaterMark() {
        return needWaterMark;
    }

    public void setNeedWaterMark(boolean needWaterMark) {
        this.needWaterMark = needWaterMark;
    }

    public boolean isSkipCompress() {
        return skipCompress;
    }

    public void setSkipCompress(boolean skipCompress) {
        this.skipCompress = skipCompress;
    }
}

package com.teldatro.gallery.gallery.model;

import java.io.Serializable;

/**
 * One picked or captured media file: its path, media-store id, size in pixels and bytes, and its
 * kind (fileType 1001 = picture, 1002 = video, as GalleryConstant's select types).
 */
public class PhotoInfo implements Serializable {

    private String photoId;
    private String photoPath;
    private int width;
    private int height;
    private int fileType;
    private long length;
    private long modifiedDate;
    /** Video length in milliseconds. */
    private long duration;
    private boolean selected;
    /** Set by the picture viewer's editor: the item the edited picture belongs to, its page, url and caller kind. */
    private Object data;
    private int editPos;
    private String url;
    private int fromType;

    public PhotoInfo() {
    }

    public PhotoInfo(String photoPath, long length, int width, int height) {
        this.photoPath = photoPath;
        this.length = length;
        this.width = width;
        this.height = height;
    }

    /** A captured file handed back by the camera: photoCode and sdcardid carry nothing here. */
    public PhotoInfo(String photoPath, long photoId, int photoCode, int sdcardid, int type) {
        this.photoPath = photoPath;
        this.photoId = String.valueOf(photoId);
        this.fileType = type;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getEditPos() {
        return editPos;
    }

    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}

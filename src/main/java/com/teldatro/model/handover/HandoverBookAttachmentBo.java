package com.teldatro.model.handover;

import java.io.Serializable;

/**
 * A file attached to a handover book, work-circle post, task or problem. path is the local file
 * before upload, url the remote one; name the shown file name, attaType its MIME kind (as
 * MimeUtils.getAttrType gives it), type the attachment kind the server expects ("1" for files),
 * size the byte count and pid the icon resource picked for attaType. id and createTime are the
 * server's record of a saved attachment (cleared when a post is copied); tag names the upload of
 * a new one so the OSS result can be matched back to it.
 */
public class HandoverBookAttachmentBo implements Serializable {

    private String name;
    private String path;
    private String url;
    private String type;
    private String attaType;
    private long size;
    private Integer pid;
    private Integer id;
    private String createTime;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttaType() {
        return attaType;
    }

    public void setAttaType(String attaType) {
        this.attaType = attaType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

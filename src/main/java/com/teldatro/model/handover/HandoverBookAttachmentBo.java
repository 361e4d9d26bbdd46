package com.teldatro.model.handover;

import java.io.Serializable;

/**
 * A file attached to a handover book, work-circle post, task or problem. path is the local file
 * before upload, url the remote one; name the shown file name, attaType its MIME kind (as
 * MimeUtils.getAttrType gives it), type the attachment kind the server expects ("1" for files),
 * size the byte count and pid the icon resource picked for attaType.
 */
public class HandoverBookAttachmentBo implements Serializable {

    private String name;
    private String path;
    private String url;
    private String type;
    private String attaType;
    private long size;
    private int pid;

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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}

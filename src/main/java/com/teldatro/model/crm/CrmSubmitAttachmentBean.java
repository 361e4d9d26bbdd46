package com.teldatro.model.crm;

import java.io.Serializable;

/**
 * A contract attachment as saved with and read back from a contract: filetype (1 picture, 2 archive,
 * 3 document, 4 package, 5 video, 6 other), filename, fileurl and the file suffix.
 */
public class CrmSubmitAttachmentBean implements Serializable {

    private String filetype;
    private String filename;
    private String fileurl;
    private String suffix;

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}

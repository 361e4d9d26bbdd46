package com.teldatro.model.filemanage;

import java.io.Serializable;

/**
 * One root folder of the file manager: id, fileName, fileCode (owner-prefixed code) and updatetime
 * (ms).
 */
public class FileRootBean implements Serializable {
    private int id;
    private String fileName;
    private String fileCode;
    private Long updatetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }
}

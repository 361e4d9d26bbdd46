package com.teldatro.model.filemanage;

/**
 * A file or folder in a file-manager operation (upload, move, copy, delete; sent as a JSON list):
 * id and fileCode of an existing entry, fileName, fileType (0 picture, 2 video, 3 document; folders
 * use their own type), fileSize (text, e.g. "1.50M"), resourceUrl (the stored or local file) and
 * coverUrl.
 */
public class FileOperateBean {

    private Integer id;
    private String fileCode;
    private String fileName;
    private Integer fileType;
    private String fileSize;
    private String resourceUrl;
    private String coverUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

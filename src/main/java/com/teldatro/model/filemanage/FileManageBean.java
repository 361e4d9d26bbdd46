package com.teldatro.model.filemanage;

/**
 * One entry (folder or file) of the file manager lists (FileListBean.filelist and the record /
 * move-or-copy lists). fileType: 1 folder, 0 picture, 2 video, 3 other file; fileCode is the path-
 * like code (a user's own space starts with <userId>201); roleId 3 means the current user may
 * manage it; parentId -1 marks root entries; updatetime is epoch milliseconds; fileSize is display
 * text; resourceUrl / coverUrl the file and its cover; creater the creating user's id; fileId the
 * id a record entry points to; isPrivate is passed on to the privilege screen; selected is the
 * list's edit-mode mark.
 */
public class FileManageBean {

    private int id;
    private int fileId;
    private String fileName;
    private int fileType;
    private String fileCode;
    private int roleId;
    private int parentId;
    private Long updatetime;
    private String fileSize;
    private String resourceUrl;
    private String coverUrl;
    private Integer creater;
    private int isPrivate;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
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

    public Integer getCreater() {
        return creater;
    }

    public void setCreater(Integer creater) {
        this.creater = creater;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

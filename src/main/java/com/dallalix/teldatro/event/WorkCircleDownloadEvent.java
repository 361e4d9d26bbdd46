/*
 * Mutable record of download progress that carries a progress value and a file name, plus an
 * optional saved path, file type and completion flag. The two-argument constructor fills only
 * progress and name. The five-argument form fills every field, and the setters allow an instance
 * to be updated in place.
 */
package com.dallalix.teldatro.event;

/**
 * @ClassName WorkCircleDownloadEvent
 * @Description 首页工作圈下载任务事件更新
 */
public class WorkCircleDownloadEvent {

    /**
     * 文件类型
     */
    private int type = -1;

    /**
     * 下载进度
     */
    private int downloadPrgress;

    /**
     * 下载文件名
     */
    private String fileName;

    /**
     * 文件保存的路径
     */
    private String savedFilePath;

    /**
     * 是否完成
     */
    private boolean isDone;

    /**
     * type keeps its -1 default, savedFilePath stays null and isDone stays false.
     */
    public WorkCircleDownloadEvent(int downloadPrgress, String fileName) {
        this.downloadPrgress = downloadPrgress;
        this.fileName = fileName;
    }

    /**
     * The arguments come in the order path, type, flag, which differs from the declaration order
     * of the fields. When adding a call, match them by position and not by the field list.
     */
    public WorkCircleDownloadEvent(int downloadPrgress, String fileName,String savedFilePath,int type,boolean isDone) {
        this.downloadPrgress = downloadPrgress;
        this.fileName = fileName;
        this.savedFilePath = savedFilePath;
        this.type = type;
        this.isDone = isDone;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The getter and setter keep the field's spelling, so renaming the field means renaming both
     * accessors and every caller.
     */
    public int getDownloadPrgress() {
        return downloadPrgress;
    }

    public void setDownloadPrgress(int downloadPrgress) {
        this.downloadPrgress = downloadPrgress;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavedFilePath() {
        return savedFilePath;
    }

    public void setSavedFilePath(String savedFilePath) {
        this.savedFilePath = savedFilePath;
    }
}

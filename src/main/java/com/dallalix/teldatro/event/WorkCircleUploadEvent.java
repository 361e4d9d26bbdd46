/*
 * Mutable progress record for one upload task. It combines a progress value, a task index, a
 * completion flag, a file name and a matching id. The single constructor sets all five fields, so
 * the false initializer on isDone is always overwritten. The setters let a producer update an
 * instance in place.
 */
package com.dallalix.teldatro.event;

/**
 * @ClassName WorkCircleUploadEvent
 * @Description 首页工作圈上传任务事件更新
 */
public class WorkCircleUploadEvent {

    /**
     * 是否完成
     */
    private boolean isDone = false;

    /**
     * 上传进度
     */
    private int progress;

    /**
     * 上传任务索引
     */
    private int index;

    /**
     * 上传文件名
     */
    private String fileName;

    /**
     * 上传数据匹配标识
     */
    private String attachmentMatchId;

    /**
     * The parameter order differs from the field order: attachmentMatchId comes before fileName.
     * Both are strings, so swapping them still compiles.
     */
    public WorkCircleUploadEvent(int progress, int index, boolean isDone, String attachmentMatchId,String fileName) {
        this.progress = progress;
        this.index = index;
        this.isDone = isDone;
        this.fileName = fileName;
        this.attachmentMatchId = attachmentMatchId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAttachmentMatchId() {
        return attachmentMatchId;
    }

    public void setAttachmentMatchId(String attachmentMatchId) {
        this.attachmentMatchId = attachmentMatchId;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * index is a plain int that no code here checks against any range.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** A course's files on the cloud video service (CourseData.qCloud): the answer code (0 = found) and the files with their length in seconds. */
public class TxListInfo implements Serializable {

    private int code;
    private List<FileSetBean> fileSet;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FileSetBean> getFileSet() {
        return fileSet;
    }

    public void setFileSet(List<FileSetBean> fileSet) {
        this.fileSet = fileSet;
    }

    public static class FileSetBean implements Serializable {

        private String fileId;
        private String fileName;
        private int duration;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}

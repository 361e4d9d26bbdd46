package com.teldatro.model.handover;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One handling step of a work-circle event (saveNewSoptlightPromoteProcess): the text written, the
 * event handled (pid), the state (1 for the handler role, 2 otherwise), the uploaded pictures
 * (showPics) and the local paths still to upload (filePaths).
 */
public class SpotlightPromoteProcess {

    private String content;
    private List<String> filePaths = new ArrayList<>();
    private int pid;
    private int state;
    private List<PicBo> showPics;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<PicBo> getShowPics() {
        return showPics;
    }

    public void setShowPics(List<PicBo> showPics) {
        this.showPics = showPics;
    }

    /**
     * The request body: this step (Gson of the fields) under spotlightPromoteProcess, next to the
     * pass result and the ids of the book, the executor and the user awarded gold, in the same
     * wrapped form HandoverBookBo.getJsonValue builds.
     */
    public String getJsonValue(int isPass, int handoverBookId, int executorUserId, int goldAwardUserId) {
        return "{spotlightPromoteProcess:" + new Gson().toJson(this) + ", isPass: " + isPass
                + ", handoverBookId: " + handoverBookId + ", executorUserId: " + executorUserId
                + ", goldAwardUserId: " + goldAwardUserId + "}";
    }
}

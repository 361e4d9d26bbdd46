package com.teldatro.result.obj;

import java.io.Serializable;

/**
 * One preset point of a manual capture task (scenes of HandCaptureResult): sceneId, sceneName,
 * isComplete (1 captured), imageUrl (the capture taken) and progress (the upload's percent; -1 not
 * uploading, 100 done; local only).
 */
public class HandCaptureScenes implements Serializable {

    private String sceneId;
    private String sceneName;
    private int isComplete;
    private String imageUrl;
    private int progress = -1;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

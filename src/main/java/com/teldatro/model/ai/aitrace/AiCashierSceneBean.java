package com.teldatro.model.ai.aitrace;

/** A cashier scene of a store's device, picked to set up queue reminding. */
public class AiCashierSceneBean {

    private String deviceId;
    private String sceneId;
    private String sceneName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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
}

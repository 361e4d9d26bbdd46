/*
 * Describes one sign-in scene of a shop, tied to a department and a device, with int flags for
 * disabled, extended, configured and ignore-watching state. Each flag is an int read as 1 or 0 per
 * its comment; being primitives, any unset flag reads as 0.
 */
package com.teldatro.model.shop;

public class ShopScene {


    private String id;
    private String depId;
    private int sceneModel;
    private String sceneName;
    private String deviceId;
    //1禁用 0正常 是否已经在外出考勤中禁用了此场景
    private int isDisabled;
    //1有方到延伸签到场景，0未有方到延伸签到场景
    private int isExtended;
    //是否已添加签到配置 1已添加，0未添加
    private int hasConfig;
    //签到是否忽略微笑检测
    private int ignoreWatching;

    public int getIgnoreWatching() {
        return ignoreWatching;
    }

    public void setIgnoreWatching(int ignoreWatching) {
        this.ignoreWatching = ignoreWatching;
    }

    /**
     * Callers test for 1 (config added) or 0; a bean whose flag was never set also gives 0.
     */
    public int getHasConfig() {
        return hasConfig;
    }

    public void setHasConfig(int hasConfig) {
        this.hasConfig = hasConfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public int getSceneModel() {
        return sceneModel;
    }

    public void setSceneModel(int sceneModel) {
        this.sceneModel = sceneModel;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The getter hands back the raw int, so a value other than 1 or 0 passes through unchanged.
     */
    public int getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(int isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * Same rule as the other flags: 1 or 0, with 0 also meaning never set.
     */
    public int getIsExtended() {
        return isExtended;
    }

    public void setIsExtended(int isExtended) {
        this.isExtended = isExtended;
    }
}

/*
 * Pairs a Device with the scene bound to it, both read from JSON under the keys "device" and
 * "scene". SceneBean is a static nested Serializable class holding the scene's fields. Each field
 * carries a JSONField name equal to its Java name, so fastjson maps those exact keys. Getters and
 * setters only store and return values and apply no checks.
 */
package com.teldatro.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.teldatro.model.ungroup.Device;

import java.io.Serializable;

public class SignDeviceSence implements Serializable{

    /**
     * Device must itself be serializable at run time for Java serialization of this class to
     * succeed.
     */
    @JSONField(name = "device")
    private Device device;
    /**
     * A static nested type, so scenes can be created without an enclosing SignDeviceSence.
     */
    @JSONField(name = "scene")
    private SceneBean scene;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public SceneBean getScene() {
        return scene;
    }

    public void setScene(SceneBean scene) {
        this.scene = scene;
    }

    /**
     * Flag-like values such as status, isExtended and isDisabled are plain ints here; which
     * numbers mean what is not defined in this class.
     */
    public static class SceneBean implements Serializable {
        @JSONField(name = "sceneName")
        private String sceneName;
        /**
         * A missing status key leaves the default 0, which cannot be told apart from an explicit
         * 0.
         */
        @JSONField(name = "status")
        private int status;
        /**
         * Stored as an int rather than a boolean, so any integer the server sends is kept
         * unchanged.
         */
        @JSONField(name = "isExtended")
        private int isExtended;
        @JSONField(name = "isDisabled")
        private int isDisabled;
        /**
         * Typed as Object, so fastjson stores whatever JSON value arrives, such as a number,
         * string, nested object or null; callers must check the runtime type before use.
         */
        @JSONField(name = "toUserId")
        private Object toUserId;
        /**
         * Links the scene to a device by number; nothing here checks that it matches the device
         * field above.
         */
        @JSONField(name = "deviceId")
        private int deviceId;
        @JSONField(name = "sceneModel")
        private int sceneModel;
        /**
         * Kept as a plain string; the class neither parses nor checks the URL.
         */
        @JSONField(name = "defaultUrl")
        private String defaultUrl;
        /**
         * Also Object, with the same runtime type caveat as toUserId; preName below is a separate
         * string field.
         */
        @JSONField(name = "preId")
        private Object preId;
        /**
         * Object again, so callers must check its runtime type as well; it is a separate field
         * from the int status above.
         */
        @JSONField(name = "state")
        private Object state;
        @JSONField(name = "depId")
        private int depId;
        @JSONField(name = "preName")
        private String preName;
        @JSONField(name = "description")
        private String description;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "standardUrl")
        private String standardUrl;
        /**
         * An int, so a missing key gives preset 0.
         */
        @JSONField(name = "presetNo")
        private int presetNo;
        /**
         * A boolean field whose getter is named isValid, so the JSONField name pins the JSON key
         * to "valid".
         */
        @JSONField(name = "valid")
        private boolean valid;

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsExtended() {
            return isExtended;
        }

        public void setIsExtended(int isExtended) {
            this.isExtended = isExtended;
        }

        public int getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        public Object getToUserId() {
            return toUserId;
        }

        public void setToUserId(Object toUserId) {
            this.toUserId = toUserId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public int getSceneModel() {
            return sceneModel;
        }

        public void setSceneModel(int sceneModel) {
            this.sceneModel = sceneModel;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public void setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public Object getPreId() {
            return preId;
        }

        public void setPreId(Object preId) {
            this.preId = preId;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public int getDepId() {
            return depId;
        }

        public void setDepId(int depId) {
            this.depId = depId;
        }

        public String getPreName() {
            return preName;
        }

        public void setPreName(String preName) {
            this.preName = preName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStandardUrl() {
            return standardUrl;
        }

        public void setStandardUrl(String standardUrl) {
            this.standardUrl = standardUrl;
        }

        public int getPresetNo() {
            return presetNo;
        }

        public void setPresetNo(int presetNo) {
            this.presetNo = presetNo;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}

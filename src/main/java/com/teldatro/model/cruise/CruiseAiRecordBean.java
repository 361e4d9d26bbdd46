/*
 * Holds one image-detection record as mutable fields with plain getters and setters and no logic,
 * so each value is whatever the last setter stored. The boxed Integer fields start as null rather
 * than 0, so callers must check for null before unboxing them. Only the selection flag is
 * primitive, so it defaults to false.
 */
package com.teldatro.model.cruise;

public class CruiseAiRecordBean {
    private Integer id;
    private Integer checkTaskId;
    private Integer dbviewshopId;
    private Integer sceneConfigId;
    private String imageUrl;
    private String baiduResult;
    private Integer detectStatus;
    private Integer isRecheck;
    private Integer resultStatus;
    private Integer isVerify;
    /**
     * Typed as Object, so the getter returns whatever was stored without conversion; callers must
     * check its type and cast it to the structure they expect.
     */
    private Object warningConf;
    private Integer depId;
    private Integer enterpriseId;
    /**
     * Kept as a String, so nothing here parses or validates it; sorting or comparing records by
     * time means the caller has to parse it first.
     */
    private String createTime;
    private Integer deviceId;
    private String deviceName;
    /**
     * Primitive boolean, so a new instance reads false and this field can never be null, unlike
     * the Integer flags above.
     */
    private boolean isSelect;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCheckTaskId() {
        return checkTaskId;
    }

    public void setCheckTaskId(Integer checkTaskId) {
        this.checkTaskId = checkTaskId;
    }

    public Integer getDbviewshopId() {
        return dbviewshopId;
    }

    public void setDbviewshopId(Integer dbviewshopId) {
        this.dbviewshopId = dbviewshopId;
    }

    public Integer getSceneConfigId() {
        return sceneConfigId;
    }

    public void setSceneConfigId(Integer sceneConfigId) {
        this.sceneConfigId = sceneConfigId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBaiduResult() {
        return baiduResult;
    }

    public void setBaiduResult(String baiduResult) {
        this.baiduResult = baiduResult;
    }

    public Integer getDetectStatus() {
        return detectStatus;
    }

    public void setDetectStatus(Integer detectStatus) {
        this.detectStatus = detectStatus;
    }

    public Integer getIsRecheck() {
        return isRecheck;
    }

    public void setIsRecheck(Integer isRecheck) {
        this.isRecheck = isRecheck;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
    }

    public Integer getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(Integer isVerify) {
        this.isVerify = isVerify;
    }

    public Object getWarningConf() {
        return warningConf;
    }

    public void setWarningConf(Object warningConf) {
        this.warningConf = warningConf;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Under JavaBean naming, the isSelect/setSelect pair describes a property named select, not
     * isSelect, which matters to any tool that maps beans by their accessor names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

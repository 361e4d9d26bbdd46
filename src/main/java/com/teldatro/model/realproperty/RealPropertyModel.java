/*
 * Data record for one face registration or visit entry. It joins device, face and person ids,
 * validity and error fields, a visit count and time gap, and photo URLs. It also carries the last
 * receiver's ids and names, a nested BelongModel and a checked flag. Every field has a plain
 * getter and setter, and nothing is checked or derived. Callers must therefore keep related fields
 * consistent themselves, such as the several last-receiver ids and names.
 */
package com.teldatro.model.realproperty;

import java.util.List;

/**
 * Does not implement Serializable, unlike RealPropertyAllCustomerModel and
 * RealPropertyMyCustomerModel.
 */
public class RealPropertyModel {
    /**
     * 主键Id
     */
    private int id;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 企业id
     */
    private int enterpriseId;
    /**
     * 部门id
     */
    private int depId;
    /**
     * 设备Mac
     */
    private String deviceMac;
    /**
     * 人脸Url
     */
    private String faceUrl;
    /**
     * 名称
     */
    private String nickName;
    /**
     * 列表Id
     */
    private Object tagId;
    /**
     * 是否有效（0：失效；1：有效）
     */
    private int isValid;
    /**
     * 错误原因
     */
    private String errorReason;
    /**
     * 人员id
     */
    private int personId;
    /**
     * 注册类型（员工注册/VIP注册）
     */
    private String regType;
    /**
     * 对应设备上的人脸集合id
     */
    private String cameraFaceId;
    /**
     * 批次号Id
     */
    private int batchFlowId;
    /**
     * 来源于哪个列表
     */
    private int parentNodeId;
    /**
     * 当前粉丝所在列表，到访了几次
     */
    private int count;
    /**
     * 时间间隔
     */
    private int timeLag;
    /**
     * 客户拍照注册时所拍照片Url
     */
    private List<String> imageUrls;
    /**
     * 0:未登陆，1：登陆,4：员工未登陆
     */
    private int isRegister;
    /**
     * 上一个接待人
     */
    private String lastReceiver;
    /**
     * 上一接待人personId
     */
    private int lastReceiverPersonId;
    /**
     * 接待时间
     */
    private String receiveTime;
    /**
     * 上一个接待人Id
     */
    private int lastReceiverUserId;
    /**
     * 上一个接待人账户名
     */
    private String lastReceiverUserName;
    /**
     * 上一个接待人展示名称 如果是员工展示ServiceName，客户其余状态展示注册nickName
     */
    private String lastReceiverShowName;
    /**
     * 粉丝基本信息
     */
    private BelongModel belongeres;
    /**
     * 是否选中
     */
    private boolean checked;
    /**
     * 流程：1：已到访对话成功（对话，拍照，保存后）,2：来访邀约（客户邀约成功）3：保留客户
     */
    private int receptionProcess;

    /**
     * Has no description and is separate from lastReceiver; nothing in this class links the two.
     */
    private String receiver;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Typed as Object, so any value can be stored, and callers must check its type before casting
     * it.
     */
    public Object getTagId() {
        return tagId;
    }

    public void setTagId(Object tagId) {
        this.tagId = tagId;
    }

    public int getIsValid() {
        return isValid;
    }

    /**
     * Any int is stored, though the field comment names only 0 and 1. Left unset, the value is 0.
     */
    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getRegType() {
        return regType;
    }

    /**
     * regType is a String here, while BelongModel and RealPropertyAllCustomerModel use an int
     * regType. Moving a value between these types needs an explicit conversion.
     */
    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getCameraFaceId() {
        return cameraFaceId;
    }

    public void setCameraFaceId(String cameraFaceId) {
        this.cameraFaceId = cameraFaceId;
    }

    public int getBatchFlowId() {
        return batchFlowId;
    }

    public void setBatchFlowId(int batchFlowId) {
        this.batchFlowId = batchFlowId;
    }

    public int getParentNodeId() {
        return parentNodeId;
    }

    public void setParentNodeId(int parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    /**
     * Returns 0 when never set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTimeLag() {
        return timeLag;
    }

    public void setTimeLag(int timeLag) {
        this.timeLag = timeLag;
    }

    public String getLastReceiver() {
        return lastReceiver;
    }

    public void setLastReceiver(String lastReceiver) {
        this.lastReceiver = lastReceiver;
    }

    public int getLastReceiverPersonId() {
        return lastReceiverPersonId;
    }

    public void setLastReceiverPersonId(int lastReceiverPersonId) {
        this.lastReceiverPersonId = lastReceiverPersonId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getIsRegister() {
        return isRegister;
    }

    /**
     * Accepts any int; the field comment lists only 0, 1 and 4, and 0 is also the default.
     */
    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getLastReceiverUserId() {
        return lastReceiverUserId;
    }

    /**
     * Kept apart from lastReceiverPersonId. Both default to 0, and nothing here keeps them in
     * step.
     */
    public void setLastReceiverUserId(int lastReceiverUserId) {
        this.lastReceiverUserId = lastReceiverUserId;
    }

    public String getLastReceiverUserName() {
        return lastReceiverUserName;
    }

    public void setLastReceiverUserName(String lastReceiverUserName) {
        this.lastReceiverUserName = lastReceiverUserName;
    }

    public String getLastReceiverShowName() {
        return lastReceiverShowName;
    }

    public void setLastReceiverShowName(String lastReceiverShowName) {
        this.lastReceiverShowName = lastReceiverShowName;
    }

    public BelongModel getBelongeres() {
        return belongeres;
    }

    /**
     * Stores the given BelongModel reference, so later changes to that object are visible through
     * getBelongeres.
     */
    public void setBelongeres(BelongModel belongeres) {
        this.belongeres = belongeres;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Keeps the caller's list reference, so changes to that list are visible through getImageUrls.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The flag starts as false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getReceptionProcess() {
        return receptionProcess;
    }

    /**
     * Any int is stored. The default of 0 is not one of the process values 1 to 3 that the field
     * comment lists.
     */
    public void setReceptionProcess(int receptionProcess) {
        this.receptionProcess = receptionProcess;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}

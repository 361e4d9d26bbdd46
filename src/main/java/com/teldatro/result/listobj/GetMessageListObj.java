package com.teldatro.result.listobj;

import com.teldatro.model.train.MaterialWatermarkParams;

import java.io.Serializable;

/**
 * A message of the message centre or a socket push: id, kind (messageType, -1 unknown), the
 * object it is about (objectType, objectId, objectIds, objectURL), its text (content, description),
 * sender and receiver, time and status. Over-time reminders also carry the phone numbers to call
 * and the number of days; a to-do summary carries count.
 */
public class GetMessageListObj implements Serializable {

    private String id;
    private int messageType;
    private String content;
    private String customers;
    private String description;
    private String createTime;
    private String status;
    private int objectId;
    private String objectIds;
    private String objectType;
    private String objectURL;
    private String option;
    private String srcUserId;
    private Integer targetUserId;
    private String enterprisePhone;
    private String wdzPhone;
    private Integer days;
    /** 0: the app pops up a window for the message (blacklist arrival); other values or none: no popup. */
    private Integer openPopupWindows;
    private int count;
    /** The kind of notice, e.g. "TYPE_PROBLEM", "TYPE_TASK_CALENDAR". */
    private String category;
    /** Whether a pushed notice closes by itself. */
    private boolean isAutoClosed;
    /** A file the message offers for download (a course material with its water-mark details). */
    private String url;
    private MaterialWatermarkParams paramMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomers() {
        return customers;
    }

    public void setCustomers(String customers) {
        this.customers = customers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectIds() {
        return objectIds;
    }

    public void setObjectIds(String objectIds) {
        this.objectIds = objectIds;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectURL() {
        return objectURL;
    }

    public void setObjectURL(String objectURL) {
        this.objectURL = objectURL;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getSrcUserId() {
        return srcUserId;
    }

    public void setSrcUserId(String srcUserId) {
        this.srcUserId = srcUserId;
    }

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public void setEnterprisePhone(String enterprisePhone) {
        this.enterprisePhone = enterprisePhone;
    }

    public String getWdzPhone() {
        return wdzPhone;
    }

    public void setWdzPhone(String wdzPhone) {
        this.wdzPhone = wdzPhone;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getOpenPopupWindows() {
        return openPopupWindows;
    }

    public void setOpenPopupWindows(Integer openPopupWindows) {
        this.openPopupWindows = openPopupWindows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isAutoClosed() {
        return isAutoClosed;
    }

    public void setAutoClosed(boolean autoClosed) {
        isAutoClosed = autoClosed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public MaterialWatermarkParams getParamMap() {
        return paramMap;
    }

    public void setParamMap(MaterialWatermarkParams paramMap) {
        this.paramMap = paramMap;
    }
}

/*
 * Describes one day's shift in a schedule template: the date, a rest flag, the rest window, the
 * work time and the list of start and end time pairs. Fastjson fills these fields from JSON. Every
 * time value is kept as plain text, so nothing here parses or orders them. The class is
 * Serializable, so instances can be written with Java serialization.
 */
package com.teldatro.model.scheduling;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * createTime : null
 * dateShift : 2018-06-20
 * isRest : 0
 * restAfterTime : 18:00:00
 * restStartTime : 12:00:00
 * shiftTime :
 * templateId : 1323
 * workTime : 12:00
 */

public class ShiftDetailBean implements Serializable {

    /**
     * The sample shows null here, so this may be absent and stay null.
     */
    private String createTime;
    private String dateShift;
    /**
     * Boxed Integer, so a missing value stays null rather than 0; callers that unbox it must check
     * for null first.
     */
    private Integer isRest;
    private String restAfterTime;
    private String restStartTime;
    private String shiftTime;
    /**
     * Boxed as well, so an absent template id stays null.
     */
    private Integer templateId;
    /**
     * Fastjson reads and writes this field under the lowercase key templatename, so the JSON key
     * differs from the Java name.
     */
    @JSONField(name="templatename")
    private String templateName;
    /**
     * Held as text such as 12:00 and never parsed here.
     */
    private String workTime;
    /**
     * 是否选中,不是网络返回字段
     */
    private boolean isSelect;
    /**
     * 保存上下班列表数据，网络返回字段template_shift列表json格式
     */
    private List<ShiftTimeBean> shiftTimes;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDateShift() {
        return dateShift;
    }

    public void setDateShift(String dateShift) {
        this.dateShift = dateShift;
    }

    public Integer getIsRest() {
        return isRest;
    }

    public void setIsRest(Integer isRest) {
        this.isRest = isRest;
    }

    public String getRestAfterTime() {
        return restAfterTime;
    }

    public void setRestAfterTime(String restAfterTime) {
        this.restAfterTime = restAfterTime;
    }

    public String getRestStartTime() {
        return restStartTime;
    }

    public void setRestStartTime(String restStartTime) {
        this.restStartTime = restStartTime;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }

    /**
     * Returns the list as stored, so changes to it show up in this bean.
     */
    public List<ShiftTimeBean> getShiftTimes() {
        return shiftTimes;
    }

    public void setShiftTimes(List<ShiftTimeBean> shiftTimes) {
        this.shiftTimes = shiftTimes;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * Named isSelect rather than getIsSelect, so JavaBeans tooling sees a boolean property called
     * select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns the field without this because the parameter name select differs from the field name
     * isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}

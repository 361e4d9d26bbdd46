package com.teldatro.model.scheduling;

import java.io.Serializable;

/**
 * One weekday of a fixed-shift attendance group (groupWeeks): weekDay (1 Monday ... 7 Sunday), the
 * shift template worked that day (templateId, null for a rest day; templateName) and its shiftTime text.
 */
public class GroupWeeksBean implements Serializable {

    private Integer weekDay;
    private Integer templateId;
    private String templateName;
    private String shiftTime;

    public Integer getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(Integer weekDay) {
        this.weekDay = weekDay;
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

    public String getShiftTime() {
        return shiftTime;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }
}

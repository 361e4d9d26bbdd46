/*
 * Groups a submission history id, a summary text, a template name and flag, and a list of shop
 * view objects into one Serializable bean with plain accessors.
 */
package com.teldatro.model.cruise;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CruiseLiveCheckTaskResult implements Serializable {

    private String taskSubmitHistoryId;
    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    private String templateName;
    /**
     * Starts as an empty ArrayList, so a new instance returns a non-null list that callers can add
     * to directly. The setter can still replace it with null or a shared list, and the getter then
     * returns that as is.
     */
    private List<CruiseShopDBviewObj> parentViewShopBoList = new ArrayList<>();   //父门店列表
    private int isTemplate;

    public int getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public List<CruiseShopDBviewObj> getParentViewShopBoList() {
        return parentViewShopBoList;
    }

    public void setParentViewShopBoList(List<CruiseShopDBviewObj> parentViewShopBoList) {
        this.parentViewShopBoList = parentViewShopBoList;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTaskSubmitHistoryId() {
        return taskSubmitHistoryId;
    }

    public void setTaskSubmitHistoryId(String taskSubmitHistoryId) {
        this.taskSubmitHistoryId = taskSubmitHistoryId;
    }
}

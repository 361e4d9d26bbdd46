/*
 * Describes one detection result as plain fields with getters and setters, including its own list
 * of TestStandardBean entries. No method computes, checks or converts a value: setters store their
 * argument and getters return it unchanged. Instances appear as the elements of
 * ProblemAuditDetailsBean's testResult list.
 */
package com.teldatro.model.ProblemAudit;

import com.teldatro.model.problemaudit.TestStandardBean;

import java.util.List;

public class TestResultBean {

    private Integer id;
    private Integer taskLogId;
    private Integer modelLabelId;
    private Integer modelId;
    /**
     * normalNums is text while nums is an Integer, so comparing the two needs a conversion that
     * this class does not perform.
     */
    private String normalNums;
    private Integer nums;
    /**
     * A boxed Integer rather than a boolean, so it may be null as well as hold any number.
     */
    private Integer isNormal;
    private String detectContent;
    private Integer type;
    /**
     * Typed Integer, matching the detail bean; like the other boxed fields it is null until set.
     */
    private Integer warningConf;
    private String dbviewshopName;
    /**
     * The standards that belong to this one result, held separately from the detail bean's own
     * testStandard list.
     */
    private List<TestStandardBean> testStandard;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskLogId() {
        return taskLogId;
    }

    public void setTaskLogId(Integer taskLogId) {
        this.taskLogId = taskLogId;
    }

    public Integer getModelLabelId() {
        return modelLabelId;
    }

    public void setModelLabelId(Integer modelLabelId) {
        this.modelLabelId = modelLabelId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getNormalNums() {
        return normalNums;
    }

    public void setNormalNums(String normalNums) {
        this.normalNums = normalNums;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(Integer isNormal) {
        this.isNormal = isNormal;
    }

    public String getDetectContent() {
        return detectContent;
    }

    public void setDetectContent(String detectContent) {
        this.detectContent = detectContent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getWarningConf() {
        return warningConf;
    }

    public void setWarningConf(Integer warningConf) {
        this.warningConf = warningConf;
    }

    public String getDbviewshopName() {
        return dbviewshopName;
    }

    public void setDbviewshopName(String dbviewshopName) {
        this.dbviewshopName = dbviewshopName;
    }

    /**
     * Hands back the stored list itself, so edits made through the returned reference change this
     * result's standards.
     */
    public List<TestStandardBean> getTestStandard() {
        return testStandard;
    }

    public void setTestStandard(List<TestStandardBean> testStandard) {
        this.testStandard = testStandard;
    }

}

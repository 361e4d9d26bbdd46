/*
 * Holds the detail of one audited item as plain fields with getters and setters: identifying and
 * descriptive values, audit outcome text, and nested lists of results, standards and areas.
 * Setters store exactly what they are given and getters return it, with no checks or conversions.
 * The list fields keep the caller's list objects themselves, so the bean and the code that filled
 * it share the same lists.
 */
package com.teldatro.model.ProblemAudit;

import com.teldatro.model.problemaudit.AreaDetailBean;
import com.teldatro.model.problemaudit.TestStandardBean;

import java.util.List;

public class ProblemAuditDetailsBean {


    /**
     * Integer fields are boxed and stay null when no value is set; reading one into an int without
     * a null check throws NullPointerException.
     */
    private Integer applicationId;

    private String imageUrl;

    private String baiduResult;

    private String applicationName;
    private Integer type;
    /**
     * Typed Integer here and in TestResultBean, while ApplicationNameBean holds its warningConf as
     * a String.
     */
    private Integer warningConf;
    private Integer isArea;
    private Integer depId;
    private String deptName;
    private Integer reviewer;
    private String createTime;
    private String dbviewshopName;
    private String sceneName;
    /**
     * Audit result, audit time and reviewer name are free text; nothing here ties them to the
     * numeric reviewer field.
     */
    private String auditResult;
    private String auditTime;
    private String reviewerName;
    /**
     * Held as a String rather than a boolean or number, so callers compare it as text.
     */
    private String autoConfirm;
    /**
     * Each TestResultBean in this list carries its own testStandard list as well, in addition to
     * the bean-level testStandard below.
     */
    private List<TestResultBean> testResult;
    private List<TestStandardBean> testStandard;
    /**
     * A list of lists: each inner list groups AreaDetailBean entries, and either level may be null
     * or empty.
     */
    private List<List<AreaDetailBean>> areaDetails;

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getReviewer() {
        return reviewer;
    }

    public void setReviewer(Integer reviewer) {
        this.reviewer = reviewer;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDbviewshopName() {
        return dbviewshopName;
    }

    public void setDbviewshopName(String dbviewshopName) {
        this.dbviewshopName = dbviewshopName;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public String getAutoConfirm() {
        return autoConfirm;
    }

    public void setAutoConfirm(String autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    /**
     * Returns the stored list reference, not a copy, so changes a caller makes to it show through
     * this bean.
     */
    public List<TestResultBean> getTestResult() {
        return testResult;
    }

    public void setTestResult(List<TestResultBean> testResult) {
        this.testResult = testResult;
    }

    public List<TestStandardBean> getTestStandard() {
        return testStandard;
    }

    public void setTestStandard(List<TestStandardBean> testStandard) {
        this.testStandard = testStandard;
    }

    public Integer getWarningConf() {
        return warningConf;
    }

    public void setWarningConf(Integer warningConf) {
        this.warningConf = warningConf;
    }

    public Integer getIsArea() {
        return isArea;
    }

    public void setIsArea(Integer isArea) {
        this.isArea = isArea;
    }

    /**
     * Returns the stored nested list as is. Changes to the outer list or to any inner list are
     * shared with the bean.
     */
    public List<List<AreaDetailBean>> getAreaDetails() {
        return areaDetails;
    }

    public void setAreaDetails(List<List<AreaDetailBean>> areaDetails) {
        this.areaDetails = areaDetails;
    }


}

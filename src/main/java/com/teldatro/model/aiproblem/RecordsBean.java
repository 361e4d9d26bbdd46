/*
 * Holds one summary row of a problem as mutable fields with plain getters and setters, and
 * performs no validation or derivation. Numeric fields are boxed Integers, so any of them can be
 * null. The shop reference uses its own nested class rather than the one in ProblemDetailBean.
 */
package com.teldatro.model.aiproblem;

public class RecordsBean {

    /**
     * Integer fields read null when unset. Unboxing any of them into an int, as in arithmetic or a
     * switch, throws NullPointerException.
     */
    private Integer id;
    private String problemName;
    private DbviewShopBoBean dbviewShopBo;
    /**
     * A single attachment URL string, in contrast to the attachment object held by
     * ProblemDetailBean.
     */
    private String problemAttachUrl;
    private Integer checkType;
    private String processor;
    /**
     * Full and short creation times are set independently. Neither is derived from the other, so
     * they can disagree.
     */
    private String createTimeFull;
    private String createTimeShort;
    private Integer status;
    private Integer isExpired;
    private String deptName;
    private Integer isNeedOperate;
    private Integer isCopyMe;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public DbviewShopBoBean getDbviewShopBo() {
        return dbviewShopBo;
    }

    public void setDbviewShopBo(DbviewShopBoBean dbviewShopBo) {
        this.dbviewShopBo = dbviewShopBo;
    }

    public String getProblemAttachUrl() {
        return problemAttachUrl;
    }

    public void setProblemAttachUrl(String problemAttachUrl) {
        this.problemAttachUrl = problemAttachUrl;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public String getCreateTimeFull() {
        return createTimeFull;
    }

    public void setCreateTimeFull(String createTimeFull) {
        this.createTimeFull = createTimeFull;
    }

    public String getCreateTimeShort() {
        return createTimeShort;
    }

    public void setCreateTimeShort(String createTimeShort) {
        this.createTimeShort = createTimeShort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Integer getIsNeedOperate() {
        return isNeedOperate;
    }

    public void setIsNeedOperate(Integer isNeedOperate) {
        this.isNeedOperate = isNeedOperate;
    }

    public Integer getIsCopyMe() {
        return isCopyMe;
    }

    public void setIsCopyMe(Integer isCopyMe) {
        this.isCopyMe = isCopyMe;
    }

    /**
     * A separate class from ProblemDetailBean.DbviewShopBoBean despite sharing its simple name.
     * Its Integer id allows null, and an instance of one cannot be used where the other is
     * expected.
     */
    public static class DbviewShopBoBean {

        private Integer dbViewShopId;
        private String dbviewShopName;

        public Integer getDbViewShopId() {
            return dbViewShopId;
        }

        public void setDbViewShopId(Integer dbViewShopId) {
            this.dbViewShopId = dbViewShopId;
        }

        public String getDbviewShopName() {
            return dbviewShopName;
        }

        public void setDbviewShopName(String dbviewShopName) {
            this.dbviewShopName = dbviewShopName;
        }
    }
}

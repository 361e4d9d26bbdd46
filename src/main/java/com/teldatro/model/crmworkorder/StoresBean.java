package com.teldatro.model.crmworkorder;

/**
 * A store of an enterprise that a work order can be raised for (the store list of
 * WorkOrderManager.openStores): deptId and deptName.
 */
public class StoresBean {

    private Integer deptId;
    private String deptName;

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}

package com.teldatro.model.crm;

/**
 * One row of a contract's approval history: name (the person), time, status (the action; "comment"
 * for a remark, blank while pending) and msg (the remark).
 */
public class CrmApproveInfoBean {

    private String name;
    private String time;
    private String status;
    private String msg;

    public CrmApproveInfoBean(String name, String time, String status, String msg) {
        this.name = name;
        this.time = time;
        this.status = status;
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

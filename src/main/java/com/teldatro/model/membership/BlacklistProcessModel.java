/*
 * Record of one blacklist handling process: ids for the record, person, process, department and
 * enterprise, the operator names and times for each step, the status code and the warning time.
 * Values are stored as given, and times stay strings.
 */
package com.teldatro.model.membership;

public class BlacklistProcessModel {

    /**
     * id, personInfoId and processId are three separate ids; nothing here links or checks them.
     */
    private int id;
    private int personInfoId;
    private String operatorName;
    private String operatorTime;
    private int processId;
    private int depId;
    /**
     * The process and finish times are separate strings; nothing orders them or requires the
     * finish to come after the process.
     */
    private String operatorProcessTime;
    private String operatorFinishTime;
    private int enterpriseId;
    private String operatorProcessName;
    private String operatorFinishName;
    private String depName;
    /**
     * No check keeps the code within 1 to 3. The default 0 is none of those codes, so an unset
     * status reads as 0.
     */
    private int process;// 审核状态 1 待审核 2 通过 3 驳回
    /**
     * These field names also appear in BlackListModel, but no code here copies values between the
     * two classes.
     */
    private String warnTime;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonInfoId() {
        return personInfoId;
    }

    public void setPersonInfoId(int personInfoId) {
        this.personInfoId = personInfoId;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public int getProcessId() {
        return processId;
    }

    /**
     * processId is a separate int from process, and neither setter derives one from the other.
     */
    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getOperatorProcessTime() {
        return operatorProcessTime;
    }

    public void setOperatorProcessTime(String operatorProcessTime) {
        this.operatorProcessTime = operatorProcessTime;
    }

    public String getOperatorFinishTime() {
        return operatorFinishTime;
    }

    public void setOperatorFinishTime(String operatorFinishTime) {
        this.operatorFinishTime = operatorFinishTime;
    }

    public String getOperatorProcessName() {
        return operatorProcessName;
    }

    public void setOperatorProcessName(String operatorProcessName) {
        this.operatorProcessName = operatorProcessName;
    }

    public String getOperatorFinishName() {
        return operatorFinishName;
    }

    public void setOperatorFinishName(String operatorFinishName) {
        this.operatorFinishName = operatorFinishName;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getWarnTime() {
        return warnTime;
    }

    /**
     * equals and hashCode are not overridden, so equality is by identity.
     */
    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }


}

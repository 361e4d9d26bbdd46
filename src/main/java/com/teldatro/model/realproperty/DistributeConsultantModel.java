package com.teldatro.model.realproperty;

/**
 * A property consultant (置业顾问) offered when a visiting customer is assigned: id, userName,
 * faceUrl, isStatus (-1 resting, 0 free, 1 receiving), finishRecordBatch (receptions done today) and
 * whether it is the chosen one (checked, read as isChecked).
 */
public class DistributeConsultantModel {

    private int id;
    /** The consultant's person id, the one a customer is distributed to. */
    private int personId;
    private String userName;
    private String faceUrl;
    private int isStatus;
    private Integer finishRecordBatch;
    private boolean checked;

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public Integer getFinishRecordBatch() {
        return finishRecordBatch;
    }

    public void setFinishRecordBatch(Integer finishRecordBatch) {
        this.finishRecordBatch = finishRecordBatch;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package com.teldatro.model.ai.aitrace;

/** One record of a queue-remind (cashier) trace task, as the history list shows it. */
public class AiTraceHistoryBean {

    private String taskName;
    private String pictureUrl;
    private int personNum;
    private String cashierDescription;
    private String createTime;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getCashierDescription() {
        return cashierDescription;
    }

    public void setCashierDescription(String cashierDescription) {
        this.cashierDescription = cashierDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

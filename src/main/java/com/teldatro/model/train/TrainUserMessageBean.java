package com.teldatro.model.train;

/**
 * A training message of the user: id, objectType (which training page it opens, e.g.
 * "TYPE_PAPER_SYSTEM", "TYPE_TRAINING_SYSTEM"), taskName, content and createTime.
 */
public class TrainUserMessageBean {

    private Integer id;
    private String objectType;
    private String taskName;
    private String content;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

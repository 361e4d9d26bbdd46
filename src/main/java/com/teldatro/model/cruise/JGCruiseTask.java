/*
 * Holds jumpType, objectType and taskId through plain getters and setters with no logic; the int
 * fields read 0 and objectType reads null until set.
 */
package com.teldatro.model.cruise;

public class JGCruiseTask {

    private int jumpType;
    private String objectType;
    private int taskId;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}

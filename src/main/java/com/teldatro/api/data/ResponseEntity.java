package com.teldatro.api.data;

import java.util.List;

/**
 * A parsed reply: the single entity or the list (with its total count and type), or the failure
 * message.
 */
public class ResponseEntity<T> {
    private T successEntity;
    private List<T> successList;
    private int totalCount;
    private String type;
    private String failureMsg;

    public T getSuccessEntity() {
        return successEntity;
    }

    public void setSuccessEntity(T successEntity) {
        this.successEntity = successEntity;
    }

    public List<T> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<T> successList) {
        this.successList = successList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}

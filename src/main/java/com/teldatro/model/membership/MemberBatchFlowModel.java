package com.teldatro.model.membership;

/** One passenger-flow point of the member statement: createTime (the label) and count. */
public class MemberBatchFlowModel {

    private String createTime;
    private int count;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

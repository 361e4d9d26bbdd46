package com.teldatro.model.membership;

import java.util.List;

/** One edit of a reception record (getUpdateRecord): createTime, the editor (userName) and the changed fields (list). */
public class MemberReceptionUpdateRecord {

    private String createTime;
    private String userName;
    private List<MemberReceptionUpdateRecordModel> list;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<MemberReceptionUpdateRecordModel> getList() {
        return list;
    }

    public void setList(List<MemberReceptionUpdateRecordModel> list) {
        this.list = list;
    }
}

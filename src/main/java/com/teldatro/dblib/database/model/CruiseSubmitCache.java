package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Store patrol waiting to be submitted (columns as CruiseSubmitCacheDao maps them).
 */
@Entity
public class CruiseSubmitCache {
    @Id(autoincrement = true)
    private Long autoid;
    private long createTime;
    private String taskId;
    private String managerPath;
    private String personPath;
    private String commitDescCount;
    private String copyUserStr;
    private String copyUserIds;
    private String followUserStr;
    private String followUserIds;
    private String dutyUserName;
    private int dutyUserId;
    private String checkConfigStr;
    private String signOutPath;
    private String audioPath;
    private boolean approveState;
    private boolean unApproveState;
    private String unApproveReason;
    private String signList;

    public CruiseSubmitCache() {
    }

    public CruiseSubmitCache(Long autoid, long createTime, String taskId, String managerPath, String personPath, String commitDescCount, String copyUserStr, String copyUserIds, String followUserStr, String followUserIds, String dutyUserName, int dutyUserId, String checkConfigStr, String signOutPath, String audioPath, boolean approveState, boolean unApproveState, String unApproveReason, String signList) {
        this.autoid = autoid;
        this.createTime = createTime;
        this.taskId = taskId;
        this.managerPath = managerPath;
        this.personPath = personPath;
        this.commitDescCount = commitDescCount;
        this.copyUserStr = copyUserStr;
        this.copyUserIds = copyUserIds;
        this.followUserStr = followUserStr;
        this.followUserIds = followUserIds;
        this.dutyUserName = dutyUserName;
        this.dutyUserId = dutyUserId;
        this.checkConfigStr = checkConfigStr;
        this.signOutPath = signOutPath;
        this.audioPath = audioPath;
        this.approveState = approveState;
        this.unApproveState = unApproveState;
        this.unApproveReason = unApproveReason;
        this.signList = signList;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getManagerPath() {
        return managerPath;
    }

    public void setManagerPath(String managerPath) {
        this.managerPath = managerPath;
    }

    public String getPersonPath() {
        return personPath;
    }

    public void setPersonPath(String personPath) {
        this.personPath = personPath;
    }

    public String getCommitDescCount() {
        return commitDescCount;
    }

    public void setCommitDescCount(String commitDescCount) {
        this.commitDescCount = commitDescCount;
    }

    public String getCopyUserStr() {
        return copyUserStr;
    }

    public void setCopyUserStr(String copyUserStr) {
        this.copyUserStr = copyUserStr;
    }

    public String getCopyUserIds() {
        return copyUserIds;
    }

    public void setCopyUserIds(String copyUserIds) {
        this.copyUserIds = copyUserIds;
    }

    public String getFollowUserStr() {
        return followUserStr;
    }

    public void setFollowUserStr(String followUserStr) {
        this.followUserStr = followUserStr;
    }

    public String getFollowUserIds() {
        return followUserIds;
    }

    public void setFollowUserIds(String followUserIds) {
        this.followUserIds = followUserIds;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public int getDutyUserId() {
        return dutyUserId;
    }

    public void setDutyUserId(int dutyUserId) {
        this.dutyUserId = dutyUserId;
    }

    public String getCheckConfigStr() {
        return checkConfigStr;
    }

    public void setCheckConfigStr(String checkConfigStr) {
        this.checkConfigStr = checkConfigStr;
    }

    public String getSignOutPath() {
        return signOutPath;
    }

    public void setSignOutPath(String signOutPath) {
        this.signOutPath = signOutPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public boolean getApproveState() {
        return approveState;
    }

    public void setApproveState(boolean approveState) {
        this.approveState = approveState;
    }

    public boolean getUnApproveState() {
        return unApproveState;
    }

    public void setUnApproveState(boolean unApproveState) {
        this.unApproveState = unApproveState;
    }

    public String getUnApproveReason() {
        return unApproveReason;
    }

    public void setUnApproveReason(String unApproveReason) {
        this.unApproveReason = unApproveReason;
    }

    public String getSignList() {
        return signList;
    }

    public void setSignList(String signList) {
        this.signList = signList;
    }
}

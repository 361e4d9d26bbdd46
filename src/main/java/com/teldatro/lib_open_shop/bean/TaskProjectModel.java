package com.teldatro.lib_open_shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One task (project) of a shop's opening plan, as the open-shop task requests return it (Gson
 * fills the fields by name). It is the child row of {@link TaskDetailModel}'s expandable group.
 * Equality covers every field, so two reads of the same task count as one selection.
 */
public class TaskProjectModel implements Parcelable {

    public int id;
    public String projectName;
    public String depName;
    public int depId;
    /** -1 not started, 0 in progress, 1/2 finished or pending, 3 overdue, 4 closed */
    public int taskStatus;
    public long startTime;
    public Long taskStartTime;
    public long endTime;
    public long finishTime;
    /** 0 plain form task, 1 flow task */
    public int isFlow;
    public String attachUrl;
    public List<AttachModel> attachments;
    public String projectDescribes;
    public Integer bussinessKey;
    public Integer formId;
    public Integer flowUserId;
    public Integer approvalStatus;
    public List<String> flowUserIds;
    public String executeName;
    public String formVersion;
    public int readType;
    public List<String> readUserIds;
    public Integer isCanChange;
    public String thumbUrl;
    /** 1 locked */
    public Integer isLock;
    public String description;
    public List<Integer> executeIds;
    /** comma-separated user ids */
    public String executeUserIds;
    public List<ExecuteUser> executeUsers;
    public int isRest;
    /** days left (negative) or overdue (positive) */
    public int deadlineDay;
    public int isDownload;
    public int attachImageOnly;
    public int attachRemarkRequired;
    public String attachRemark;
    public String externalLinkText;
    public String externalLinkUrl;

    public TaskProjectModel() {
    }

    protected TaskProjectModel(Parcel in) {
        id = in.readInt();
        projectName = in.readString();
        depName = in.readString();
        depId = in.readInt();
        taskStatus = in.readInt();
        startTime = in.readLong();
        taskStartTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = in.readLong();
        finishTime = in.readLong();
        isFlow = in.readInt();
        attachUrl = in.readString();
        attachments = in.createTypedArrayList(AttachModel.CREATOR);
        projectDescribes = in.readString();
        bussinessKey = (Integer) in.readValue(Integer.class.getClassLoader());
        formId = (Integer) in.readValue(Integer.class.getClassLoader());
        flowUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        approvalStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        flowUserIds = in.createStringArrayList();
        executeName = in.readString();
        formVersion = in.readString();
        readType = in.readInt();
        readUserIds = in.createStringArrayList();
        isCanChange = (Integer) in.readValue(Integer.class.getClassLoader());
        thumbUrl = in.readString();
        isLock = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        if (in.readInt() == 1) {
            executeIds = new ArrayList<>();
            in.readList(executeIds, Integer.class.getClassLoader());
        }
        executeUserIds = in.readString();
        executeUsers = in.createTypedArrayList(ExecuteUser.CREATOR);
        isRest = in.readInt();
        deadlineDay = in.readInt();
        isDownload = in.readInt();
        attachImageOnly = in.readInt();
        attachRemarkRequired = in.readInt();
        attachRemark = in.readString();
        externalLinkText = in.readString();
        externalLinkUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(projectName);
        dest.writeString(depName);
        dest.writeInt(depId);
        dest.writeInt(taskStatus);
        dest.writeLong(startTime);
        dest.writeValue(taskStartTime);
        dest.writeLong(endTime);
        dest.writeLong(finishTime);
        dest.writeInt(isFlow);
        dest.writeString(attachUrl);
        dest.writeTypedList(attachments);
        dest.writeString(projectDescribes);
        dest.writeValue(bussinessKey);
        dest.writeValue(formId);
        dest.writeValue(flowUserId);
        dest.writeValue(approvalStatus);
        dest.writeStringList(flowUserIds);
        dest.writeString(executeName);
        dest.writeString(formVersion);
        dest.writeInt(readType);
        dest.writeStringList(readUserIds);
        dest.writeValue(isCanChange);
        dest.writeString(thumbUrl);
        dest.writeValue(isLock);
        dest.writeString(description);
        dest.writeInt(executeIds == null ? 0 : 1);
        if (executeIds != null) {
            dest.writeList(executeIds);
        }
        dest.writeString(executeUserIds);
        dest.writeTypedList(executeUsers);
        dest.writeInt(isRest);
        dest.writeInt(deadlineDay);
        dest.writeInt(isDownload);
        dest.writeInt(attachImageOnly);
        dest.writeInt(attachRemarkRequired);
        dest.writeString(attachRemark);
        dest.writeString(externalLinkText);
        dest.writeString(externalLinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskProjectModel> CREATOR = new Creator<TaskProjectModel>() {
        @Override
        public TaskProjectModel createFromParcel(Parcel in) {
            return new TaskProjectModel(in);
        }

        @Override
        public TaskProjectModel[] newArray(int size) {
            return new TaskProjectModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskProjectModel)) return false;
        TaskProjectModel that = (TaskProjectModel) o;
        return id == that.id && depId == that.depId && taskStatus == that.taskStatus
                && startTime == that.startTime && endTime == that.endTime
                && finishTime == that.finishTime && isFlow == that.isFlow
                && readType == that.readType && isRest == that.isRest
                && deadlineDay == that.deadlineDay && isDownload == that.isDownload
                && attachImageOnly == that.attachImageOnly
                && attachRemarkRequired == that.attachRemarkRequired
                && Objects.equals(projectName, that.projectName)
                && Objects.equals(depName, that.depName)
                && Objects.equals(taskStartTime, that.taskStartTime)
                && Objects.equals(attachUrl, that.attachUrl)
                && Objects.equals(attachments, that.attachments)
                && Objects.equals(projectDescribes, that.projectDescribes)
                && Objects.equals(bussinessKey, that.bussinessKey)
                && Objects.equals(formId, that.formId)
                && Objects.equals(flowUserId, that.flowUserId)
                && Objects.equals(approvalStatus, that.approvalStatus)
                && Objects.equals(flowUserIds, that.flowUserIds)
                && Objects.equals(executeName, that.executeName)
                && Objects.equals(formVersion, that.formVersion)
                && Objects.equals(readUserIds, that.readUserIds)
                && Objects.equals(isCanChange, that.isCanChange)
                && Objects.equals(thumbUrl, that.thumbUrl)
                && Objects.equals(isLock, that.isLock)
                && Objects.equals(description, that.description)
                && Objects.equals(executeIds, that.executeIds)
                && Objects.equals(executeUserIds, that.executeUserIds)
                && Objects.equals(executeUsers, that.executeUsers)
                && Objects.equals(attachRemark, that.attachRemark)
                && Objects.equals(externalLinkText, that.externalLinkText)
                && Objects.equals(externalLinkUrl, that.externalLinkUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, projectName, depName, depId, taskStatus, startTime, taskStartTime,
                endTime, finishTime, isFlow, attachUrl, attachments, projectDescribes, bussinessKey,
                formId, flowUserId, approvalStatus, flowUserIds, executeName, formVersion, readType,
                readUserIds, isCanChange, thumbUrl, isLock, description, executeIds, executeUserIds,
                executeUsers, isRest, deadlineDay, isDownload, attachImageOnly, attachRemarkRequired,
                attachRemark, externalLinkText, externalLinkUrl);
    }
}

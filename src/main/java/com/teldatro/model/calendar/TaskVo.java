/*
 * Carries one calendar task between the screens and their callers. It inherits the core task
 * fields from Task and adds lists of people, period and repeat settings, reminder lists,
 * attachment limits and display strings. Each field has a plain getter and setter that store or
 * return the value as given, with no checks, defaults or copying, so the object holds whatever the
 * last caller put in. The only behaviour is compareTo, which orders tasks by the id that Task
 * supplies. No call order is needed: fields never set stay null, or 0 for the primitive ones.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * 待办事项表内容
 */
public class TaskVo extends Task implements Serializable, Comparable<TaskVo> {
    /**
     * 重要性：普通
     */
    public final static int IMPORANCE_NORMAL = 0;
    /**
     * 重要性：中等
     */
    public final static int IMPORANCE_MIDDLE = 1;
    /**
     * 重要性：重要
     */
    public final static int IMPORANCE_HIGH = 2;
    /**
     * 任务类型为自己创建
     */
    public final static int CREATE_ME = 0;
    /**
     * 任务类型为别人创建
     */
    public final static int CREATE_OTHER = 1;
    /**
     * Fixed stream id for Java serialization. Instances written with this value can be read back
     * only by a class carrying the same number, so changing it makes earlier serialized forms
     * unreadable even when no field changed.
     */
    private static final long serialVersionUID = -969393439283863374L;
    /**
     * Ready-made text for showing the task's time. Nothing here derives it from startTime or
     * endTime, so it is not kept in step with them.
     */
    private String displayTime;
    /**
     * Held apart from the id inherited from Task, which compareTo uses; setting one leaves the
     * other unchanged.
     */
    private Integer taskId;
    /**
     * A primitive long, so a value that was never set reads as 0 rather than null, and callers
     * can't tell 0 from "not given".
     */
    private long headerId;
    private String creatorName;
    /**
     * The list getters in this class hand back the stored list itself, and the setters keep the
     * caller's list. A change made through either reference therefore shows in both.
     */
    private List<String> picUrls;
    private List<AttachmentVo> attachments;
    /**
     * Ids are kept exactly as passed; nothing here removes duplicates or null entries.
     */
    private List<Integer> executors;
    /**
     * The cc ids are a separate list from selectCcpersons further down; setting one does not fill
     * the other.
     */
    private List<Integer> ccpersonIds;
    private List<String> attachmentUrls;
    //补录日期
    private String periodThisDate;
    //提醒时间
    private List<TaskRemindTimeVo> taskNotifies;

    /**
     * This list, publishInspectorIds and the single inspectorId are three independent fields;
     * nothing here keeps them consistent with one another.
     */
    private List<Integer> inspectorIds;

    private List<Integer> publishInspectorIds;

    /**
     * These are Integer, not int, so a flag never set stays null. Unboxing it in a test such as
     * getIsAtAll() == 1 then throws NullPointerException.
     */
    private Integer isAtAll;
    private Integer isAtAllc;

    private Integer isAtAllz;

    /**
     * Held as a plain string; nothing here parses or checks its format.
     */
    private String thisPeriodTime;//此次的实际评价时间

    /**
     * The setter accepts any Integer, so codes outside the listed ones are stored without
     * complaint.
     */
    private Integer totalPeriodTime;//周期进行状态 0-立即开始 1-5/10/30/60分钟 2-1小时 3-2小时 4-3小时 5-6小时 6-12小时 7-1天

    /**
     * Same element type as templateRelations below, so the compiler can't catch a list set into
     * the wrong one.
     */
    private List<TaskRelationModel> taskRelations;
    private List<TaskRelationModel> templateRelations;

    public List<TaskRelationModel> getTaskRelations() {
        return taskRelations;
    }

    public void setTaskRelations(List<TaskRelationModel> taskRelations) {
        this.taskRelations = taskRelations;
    }

    public List<TaskRelationModel> getTemplateRelations() {
        return templateRelations;
    }

    public void setTemplateRelations(List<TaskRelationModel> templateRelations) {
        this.templateRelations = templateRelations;
    }

    public String getThisPeriodTime() {
        return thisPeriodTime;
    }

    public void setThisPeriodTime(String thisPeriodTime) {
        this.thisPeriodTime = thisPeriodTime;
    }

    public Integer getTotalPeriodTime() {
        return totalPeriodTime;
    }

    public void setTotalPeriodTime(Integer totalPeriodTime) {
        this.totalPeriodTime = totalPeriodTime;
    }

    /**
     * These accessors sit above the periodType and periodContent fields they use. Java resolves
     * members regardless of their order in the class, so the fields may be moved freely.
     */
    public Integer getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    /**
     * Null until set; periodContent and periodTimes are separate fields and are not derived from
     * it.
     */
    private Integer periodType;

    public String getPeriodContent() {
        return periodContent;
    }

    public void setPeriodContent(String periodContent) {
        this.periodContent = periodContent;
    }

    private String periodContent;

    /**
     * A single inspector id, independent of the inspectorIds and publishInspectorIds lists.
     */
    private Integer inspectorId;

    /**
     * Any Integer is accepted; the setter does not check the value against the CREATE_ME and
     * CREATE_OTHER constants.
     */
    private Integer taskCreateType;


    public Integer getTaskCreateType() {
        return taskCreateType;
    }

    public void setTaskCreateType(Integer taskCreateType) {
        this.taskCreateType = taskCreateType;
    }

    public String getLastExecutorName() {
        return lastExecutorName;
    }

    public void setLastExecutorName(String lastExecutorName) {
        this.lastExecutorName = lastExecutorName;
    }

    public String getLastExecuteOperation() {
        return lastExecuteOperation;
    }

    public void setLastExecuteOperation(String lastExecuteOperation) {
        this.lastExecuteOperation = lastExecuteOperation;
    }

    /**
     * lastExecutorName and lastExecuteOperation are set separately; updating one leaves the other
     * as it was.
     */
    private String lastExecutorName;
    private String lastExecuteOperation;


    /** When the task starts and ends, as the message that opens it sends them. */
    private String startTime;
    /**
     * startTime and endTime are a separate pair from startTimeStr and endTimeStr; nothing here
     * formats one pair from the other.
     */
    private String endTime;
    private String startTimeStr;
    private String endTimeStr;

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public List<String> getPeriodTimes() {
        return periodTimes;
    }

    public void setPeriodTimes(List<String> periodTimes) {
        this.periodTimes = periodTimes;
    }

    /**
     * A list of strings with no format check; each entry is stored as given.
     */
    private List<String> periodTimes;

    public String getCreatorPicture() {
        return creatorPicture;
    }

    public void setCreatorPicture(String creatorPicture) {
        this.creatorPicture = creatorPicture;
    }

    /**
     * Like creatorName, this is filled in only by whoever calls the setter; the class does not
     * look it up.
     */
    private String creatorPicture;

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }


    /**
     * Returns 0 when no header id was set, because the field is primitive.
     */
    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public List<AttachmentVo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVo> attachments) {
        this.attachments = attachments;
    }

    public List<Integer> getExecutors() {
        return executors;
    }

    public void setExecutors(List<Integer> executors) {
        this.executors = executors;
    }

    public List<String> getAttachmentUrls() {
        return attachmentUrls;
    }

    public void setAttachmentUrls(List<String> attachmentUrls) {
        this.attachmentUrls = attachmentUrls;
    }

    public Integer getInspectorId() {
        return inspectorId;
    }

    public void setInspectorId(Integer inspectorId) {
        this.inspectorId = inspectorId;
    }

    /**
     * Returns null until a caller sets it; nothing derives it from the other period fields.
     */
    public String getPeriodThisDate() {
        return periodThisDate;
    }

    public void setPeriodThisDate(String periodThisDate) {
        this.periodThisDate = periodThisDate;
    }

    /**
     * Reminder entries are stored as given; their order and any duplicates are kept.
     */
    public List<TaskRemindTimeVo> getTaskNotifies() {
        return taskNotifies;
    }

    public void setTaskNotifies(List<TaskRemindTimeVo> taskNotifies) {
        this.taskNotifies = taskNotifies;
    }


    public List<Integer> getInspectorIds() {
        return inspectorIds;
    }

    public void setInspectorIds(List<Integer> inspectorIds) {
        this.inspectorIds = inspectorIds;
    }

    public Integer getIsAtAllz() {
        return isAtAllz;
    }

    public void setIsAtAllz(Integer isAtAllz) {
        this.isAtAllz = isAtAllz;
    }

    public List<Integer> getCcpersonIds() {
        return ccpersonIds;
    }

    public void setCcpersonIds(List<Integer> ccpersonIds) {
        this.ccpersonIds = ccpersonIds;
    }

    public List<Integer> getPublishInspectorIds() {
        return publishInspectorIds;
    }

    public void setPublishInspectorIds(List<Integer> publishInspectorIds) {
        this.publishInspectorIds = publishInspectorIds;
    }

    public Integer getIsAtAllc() {
        return isAtAllc;
    }

    public void setIsAtAllc(Integer isAtAllc) {
        this.isAtAllc = isAtAllc;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    /**
     * storeReportId is a String while isStoreReport is an Integer flag; the class does not tie one
     * to the other.
     */
    private String storeReportId;
    private Integer isStoreReport;
    /**
     * Null unless set, and independent of taskId, sourceTaskId and the inherited id.
     */
    private Integer updateTaskId;
    /**
     * subTasks and subTaskDetail hold different element types and are set separately; one is not
     * built from the other.
     */
    private List<TaskChild> subTasks;
    private List<TaskChildDetail> subTaskDetail;
    private Integer isExecutionDetail;
    /**
     * The annotation marks only the field, so callers of getExecutionDetaill and
     * setExecutionDetaill get no deprecation warning; both still read and write it.
     */
    @Deprecated
    private List<String> executionDetaill;
    /**
     * Besides the deprecated list of strings there are two typed lists: this one of
     * TaskExecutionDetail and executionDetails of TaskExecuteInfo. Each has its own getter and
     * setter and they share no data.
     */
    private List<TaskExecutionDetail> executionDetail;
    private List<String> taskUrls;
    private Integer groupId;

    public String getStoreReportId() {
        return storeReportId;
    }

    public void setStoreReportId(String storeReportId) {
        this.storeReportId = storeReportId;
    }

    public Integer getIsStoreReport() {
        return isStoreReport;
    }

    public void setIsStoreReport(Integer isStoreReport) {
        this.isStoreReport = isStoreReport;
    }

    public Integer getUpdateTaskId() {
        return updateTaskId;
    }

    public void setUpdateTaskId(Integer updateTaskId) {
        this.updateTaskId = updateTaskId;
    }

    public List<TaskChild> getSubTasks() {
        return subTasks;
    }

    public void setSubTasks(List<TaskChild> subTasks) {
        this.subTasks = subTasks;
    }

    public List<TaskChildDetail> getSubTaskDetail() {
        return subTaskDetail;
    }

    public void setSubTaskDetail(List<TaskChildDetail> subTaskDetail) {
        this.subTaskDetail = subTaskDetail;
    }

    public Integer getIsExecutionDetail() {
        return isExecutionDetail;
    }

    public void setIsExecutionDetail(Integer isExecutionDetail) {
        this.isExecutionDetail = isExecutionDetail;
    }

    public List<String> getExecutionDetaill() {
        return executionDetaill;
    }

    public void setExecutionDetaill(List<String> executionDetaill) {
        this.executionDetaill = executionDetaill;
    }

    public List<TaskExecutionDetail> getExecutionDetail() {
        return executionDetail;
    }

    public void setExecutionDetail(List<TaskExecutionDetail> executionDetail) {
        this.executionDetail = executionDetail;
    }

    public List<String> getTaskUrls() {
        return taskUrls;
    }

    public void setTaskUrls(List<String> taskUrls) {
        this.taskUrls = taskUrls;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the taskDeps field declared further down; it is null until set.
     */
    public List<Integer> getTaskDeps() {
        return taskDeps;
    }

    public void setTaskDeps(List<Integer> taskDeps) {
        this.taskDeps = taskDeps;
    }

    /**
     * Orders tasks by the id inherited from Task, in ascending order, which Collections.sort
     * follows.
     */
    @Override
    public int compareTo(TaskVo other) {
        // Subtracts one id from the other. For ids 3 and 7 the result is 3 - 7 = -4, so this task
        // sorts first; equal ids give 0. If either getId() returns null, the intValue() call
        // throws NullPointerException.
        return this.getId().intValue() - other.getId().intValue();
    }

    /**
     * taskStatusIsClosed and isClosed are two separate Integer fields; setting one does not change
     * the other.
     */
    public Integer getTaskStatusIsClosed() {
        return taskStatusIsClosed;
    }

    public void setTaskStatusIsClosed(Integer taskStatusIsClosed) {
        this.taskStatusIsClosed = taskStatusIsClosed;
    }

    public Integer getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(Integer isClosed) {
        this.isClosed = isClosed;
    }

    /**
     * Null until set, so unboxing it in a comparison throws NullPointerException.
     */
    private Integer isClosed;

    public Integer getSourceTaskId() {
        return sourceTaskId;
    }

    public void setSourceTaskId(Integer sourceTaskId) {
        this.sourceTaskId = sourceTaskId;
    }

    /**
     * The source task id and source start and end times are set independently; nothing checks that
     * they describe the same task.
     */
    private Integer sourceTaskId;

    public String getSourceStartTime() {
        return sourceStartTime;
    }

    public void setSourceStartTime(String sourceStartTime) {
        this.sourceStartTime = sourceStartTime;
    }

    public String getSourceEndTime() {
        return sourceEndTime;
    }

    public void setSourceEndTime(String sourceEndTime) {
        this.sourceEndTime = sourceEndTime;
    }

    /**
     * Kept as strings; unlike startTime, nothing here fixes their format.
     */
    private String sourceStartTime;
    private String sourceEndTime;

    /**
     * Returns the TaskExecuteInfo list, not the TaskExecutionDetail list of getExecutionDetail;
     * the names differ only by the final s.
     */
    public List<TaskExecuteInfo> getExecutionDetails() {
        return executionDetails;
    }

    public void setExecutionDetails(List<TaskExecuteInfo> executionDetails) {
        this.executionDetails = executionDetails;
    }

    //执行返回的详细信息
    private List<TaskExecuteInfo> executionDetails;


    /**
     * 模板id
     */
    private Integer templateId;

    /**
     * 选择执行人类型 0有权限的人，1有标签的人，2图片识别,3部门成员选择
     */

    private Integer executorSelectType;

    /**
     * 选择抄送人类型 0有权限的人，1有标签的人，2图片识别
     */

    private Integer ccSelectType;

    /**
     * 选择检视人类型 0有权限的人，1有标签的人，2图片识别
     */

    private Integer inspectorSelectType;
    /**
     * 执行人相关信息
     */
    private List<TaskSelectUser> selectExecutors;
    /**
     * 前端传——当指定指定类型为标签的人的时候，使用部门选项id集合
     */
    private List<Integer> taskDeps;

    /**
     * 任务是否已关闭
     */
    private Integer taskStatusIsClosed;

    /**
     * 抄送人
     */
    private List<TaskSelectUser> selectCcpersons;

    /**
     * 前端传——当指定指定类型为标签的人的时候，使用部门成员集合
     */

    private List<TaskStoreMemberModel> selectDepExecutors;

    /**
     * Null when the task was not made from a template.
     */
    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    /**
     * Returns the stored code unchecked; any Integer set here comes back as is.
     */
    public Integer getInspectorSelectType() {
        return inspectorSelectType;
    }

    public void setInspectorSelectType(Integer inspectorSelectType) {
        this.inspectorSelectType = inspectorSelectType;
    }

    public List<TaskSelectUser> getSelectExecutors() {
        return selectExecutors;
    }

    public void setSelectExecutors(List<TaskSelectUser> selectExecutors) {
        this.selectExecutors = selectExecutors;
    }

    public Integer getExecutorSelectType() {
        return executorSelectType;
    }

    public void setExecutorSelectType(Integer executorSelectType) {
        this.executorSelectType = executorSelectType;
    }


    /**
     * The getter and setter come before their field, selectInspectors; declaration order does not
     * matter in Java.
     */
    public List<TaskSelectUser> getSelectInspectors() {
        return selectInspectors;
    }

    public void setSelectInspectors(List<TaskSelectUser> selectInspectors) {
        this.selectInspectors = selectInspectors;
    }

    /**
     * 检视人
     */
    private List<TaskSelectUser> selectInspectors;


    public List<TaskSelectUser> getSelectCcpersons() {
        return selectCcpersons;
    }

    public void setSelectCcpersons(List<TaskSelectUser> selectCcpersons) {
        this.selectCcpersons = selectCcpersons;
    }

    public List<TaskStoreMemberModel> getSelectDepExecutors() {
        return selectDepExecutors;
    }

    public void setSelectDepExecutors(List<TaskStoreMemberModel> selectDepExecutors) {
        this.selectDepExecutors = selectDepExecutors;
    }

    /**
     * The cc code is kept apart from executorSelectType and inspectorSelectType, and each may hold
     * a different value.
     */
    public Integer getCcSelectType() {
        return ccSelectType;
    }

    public void setCcSelectType(Integer ccSelectType) {
        this.ccSelectType = ccSelectType;
    }

    /**
     * 附件的全文搜索条数
     */
    private int attachLimit;

    /**
     * An int, so a limit never set reads as 0 rather than null.
     */
    public int getAttachLimit() {
        return attachLimit;
    }

    /**
     * Negative values are accepted; nothing here checks the range.
     */
    public void setAttachLimit(int attachLimit) {
        this.attachLimit = attachLimit;
    }


    /**
     * 启用任务明细批注功能
     */
    private Boolean enableDetailComment;

    /**
     * A Boolean with three states, null when never set. Unboxing it in an if then throws
     * NullPointerException, whereas Boolean.TRUE.equals(getEnableDetailComment()) reads null as
     * false.
     */
    public Boolean getEnableDetailComment() {
        return enableDetailComment;
    }

    public void setEnableDetailComment(Boolean enableDetailComment) {
        this.enableDetailComment = enableDetailComment;
    }


    /**
     * 执行时间 0-1周 1-1个月 2-3个月 3-半年
     */
    private int overdueExecutionTime;

    /**
     * An int, so a value never set reads as 0, the first code listed in the field comment, and
     * can't be told apart from an explicit 0.
     */
    public int getOverdueExecutionTime() {
        return overdueExecutionTime;
    }

    public void setOverdueExecutionTime(int overdueExecutionTime) {
        this.overdueExecutionTime = overdueExecutionTime;
    }

    /**
     * 截止消息提醒
     */
    private List<TaskMessageNotifyTimeBean> notifies;

    /**
     * notifies and startOfNotifies share the element type TaskMessageNotifyTimeBean, so the
     * compiler can't catch a list set into the wrong one.
     */
    public List<TaskMessageNotifyTimeBean> getNotifies() {
        return notifies;
    }

    public void setNotifies(List<TaskMessageNotifyTimeBean> notifies) {
        this.notifies = notifies;
    }

    /**
     * 检视人消息提醒
     */
    private List<TaskMessageUnInspectorNotifyTimeBean> inspectorNotifies;

    /**
     * inspectorNotifies and ccNotifies share the element type
     * TaskMessageUnInspectorNotifyTimeBean; only the setter name keeps them apart.
     */
    public List<TaskMessageUnInspectorNotifyTimeBean> getInspectorNotifies() {
        return inspectorNotifies;
    }

    public void setInspectorNotifies(List<TaskMessageUnInspectorNotifyTimeBean> inspectorNotifies) {
        this.inspectorNotifies = inspectorNotifies;
    }

    /**
     * 抄送人消息提醒
     */
    private List<TaskMessageUnInspectorNotifyTimeBean> ccNotifies;

    public List<TaskMessageUnInspectorNotifyTimeBean> getCcNotifies() {
        return ccNotifies;
    }

    public void setCcNotifies(List<TaskMessageUnInspectorNotifyTimeBean> ccNotifies) {
        this.ccNotifies = ccNotifies;
    }


    /**
     * 开始前消息提醒
     */
    private List<TaskMessageBeforeDeadlineNotifyTimeBean> appointorNotifies;

    /**
     * appointorNotifies and afterStartNotifies share the element type
     * TaskMessageBeforeDeadlineNotifyTimeBean, so one list can be swapped for the other without a
     * compile error.
     */
    public List<TaskMessageBeforeDeadlineNotifyTimeBean> getAppointorNotifies() {
        return appointorNotifies;
    }

    public void setAppointorNotifies(List<TaskMessageBeforeDeadlineNotifyTimeBean> appointorNotifies) {
        this.appointorNotifies = appointorNotifies;
    }

    /**
     * 执行人筛选
     */
    private List<TaskDeptRoleInfo> executorsFilters;

    /**
     * executorsFilters and inspectorFilters both hold TaskDeptRoleInfo entries and are set
     * separately.
     */
    public List<TaskDeptRoleInfo> getExecutorsFilters() {
        return executorsFilters;
    }

    public void setExecutorsFilters(List<TaskDeptRoleInfo> executorsFilters) {
        this.executorsFilters = executorsFilters;
    }

    /**
     * 检视人筛选、抄送人筛选
     */
    private List<TaskDeptRoleInfo> inspectorFilters;

    public List<TaskDeptRoleInfo> getInspectorFilters() {
        return inspectorFilters;
    }

    public void setInspectorFilters(List<TaskDeptRoleInfo> inspectorFilters) {
        this.inspectorFilters = inspectorFilters;
    }

    /**
     * 截止时间结束前通知
     */
    private TaskExpireNotifyBean expireNotify;

    /**
     * Holds one object rather than a list, unlike the other reminder fields, and is null until
     * set.
     */
    public TaskExpireNotifyBean getExpireNotify() {
        return expireNotify;
    }

    public void setExpireNotify(TaskExpireNotifyBean expireNotify) {
        this.expireNotify = expireNotify;
    }

    /**
     * 截止时间结束后通知
     */
    private TaskExpireUnInspectedNotifyBean expireUnInspectedNotify;

    /**
     * A single object of a different type from expireNotify; each of the two is set on its own.
     */
    public TaskExpireUnInspectedNotifyBean getExpireUnInspectedNotify() {
        return expireUnInspectedNotify;
    }

    public void setExpireUnInspectedNotify(TaskExpireUnInspectedNotifyBean expireUnInspectedNotify) {
        this.expireUnInspectedNotify = expireUnInspectedNotify;
    }

    /**
     * 最大附件尺寸
     */
    private int attachMaxLimit;

    /**
     * An int that reads as 0 when never set; it is separate from attachLimit and from the string
     * attachmentLimit.
     */
    public int getAttachMaxLimit() {
        return attachMaxLimit;
    }

    public void setAttachMaxLimit(int attachMaxLimit) {
        this.attachMaxLimit = attachMaxLimit;
    }

    /**
     * 开始前通知
     */
    private List<TaskMessageNotifyTimeBean> startOfNotifies;

    public List<TaskMessageNotifyTimeBean> getStartOfNotifies() {
        return startOfNotifies;
    }

    public void setStartOfNotifies(List<TaskMessageNotifyTimeBean> startOfNotifies) {
        this.startOfNotifies = startOfNotifies;
    }

    /**
     * 开始后通知
     */
    private List<TaskMessageBeforeDeadlineNotifyTimeBean> afterStartNotifies;

    public List<TaskMessageBeforeDeadlineNotifyTimeBean> getAfterStartNotifies() {
        return afterStartNotifies;
    }

    public void setAfterStartNotifies(List<TaskMessageBeforeDeadlineNotifyTimeBean> afterStartNotifies) {
        this.afterStartNotifies = afterStartNotifies;
    }

    /**
     * 第三方定向任务
     */
    private String thirdPartyId;

    /**
     * thirdPartyId is a String and thirdPartyType an Integer; nothing requires them to be set
     * together.
     */
    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public Integer getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(Integer thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    private Integer thirdPartyType;

    /**
     * Both questionnaire URLs are plain strings kept as given, with no check on their form.
     */
    public String getQuestionnaireTemplateUrl() {
        return questionnaireTemplateUrl;
    }

    public void setQuestionnaireTemplateUrl(String questionnaireTemplateUrl) {
        this.questionnaireTemplateUrl = questionnaireTemplateUrl;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public void setQuestionnaireUrl(String questionnaireUrl) {
        this.questionnaireUrl = questionnaireUrl;
    }

    private String questionnaireTemplateUrl;
    private String questionnaireUrl;

    public String getAttachmentLimit() {
        return attachmentLimit;
    }

    public void setAttachmentLimit(String attachmentLimit) {
        this.attachmentLimit = attachmentLimit;
    }

    /**
     * A String limit, separate from the int fields attachLimit and attachMaxLimit; the three are
     * not kept in step.
     */
    private String attachmentLimit;

    /**
     * Null unless the task came from a draft.
     */
    private Integer taskDraftId;

    public Integer getTaskDraftId() {
        return taskDraftId;
    }

    public void setTaskDraftId(Integer taskDraftId) {
        this.taskDraftId = taskDraftId;
    }

    /**
     * Returns the string exactly as stored; nothing here parses or formats it.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Task settings the create, detail and operation screens read and send.
    private Integer strongReminderType; // strong reminder: 1 reminds executors until they read
    private Integer enableInapplicable; // 1 lets an executor mark the task not applicable
    private Integer enableReject; // 1 lets an executor refuse the task
    private Integer overdueInspectionType; // what happens to unchecked submissions after the check cut-off
    /**
     * Held as text, so a caller parsing it with Long.parseLong gets NumberFormatException on
     * non-numeric input.
     */
    private String timeLimitInspectionTime; // check cut-off time, milliseconds
    private Integer timeLimitInspectionDuration; // check cut-off length after the end
    private Integer timeLimitInspectionType; // unit of the check cut-off length
    /**
     * Splitting "3,7" on commas gives "3" and "7". Nothing here trims spaces or checks that each
     * piece is a number.
     */
    private String lableId; // comma separated label ids
    private String richRemark; // remark as rich text (html body)
    private String cron; // repeat rule of a periodic task
    /**
     * As fixed-width HH:mm:ss text, two values compare in time order with String.compareTo, for
     * example "08:30:00" before "17:00:00". Nothing here checks the format.
     */
    private String dayStartTime; // daily start time of a periodic task, HH:mm:ss
    private String dayEndTime; // daily end time of a periodic task, HH:mm:ss
    /**
     * Held as a string of milliseconds. Comparing such strings directly gives time order only when
     * their lengths match: "999" sorts after "1000", so parse to long first.
     */
    private String periodEndTime; // end of the repeat period, milliseconds
    private Integer isConfigure; // 1 when executors must upload a picture or video
    private Integer cannotOverdueExecution; // 1 when an overdue task can't be executed
    private Integer overdueTaskDefaultClose; // 1 when an overdue task closes by itself
    private Integer cannotSubmitAfterRejection; // 1 when a rejected executor can't submit again
    /**
     * Null when never set, which is neither 0 nor 1.
     */
    private Integer isUpdate; // 0 when the task may no longer be changed

    public Integer getStrongReminderType() {
        return strongReminderType;
    }

    public void setStrongReminderType(Integer strongReminderType) {
        this.strongReminderType = strongReminderType;
    }

    public Integer getEnableInapplicable() {
        return enableInapplicable;
    }

    public void setEnableInapplicable(Integer enableInapplicable) {
        this.enableInapplicable = enableInapplicable;
    }

    public Integer getEnableReject() {
        return enableReject;
    }

    public void setEnableReject(Integer enableReject) {
        this.enableReject = enableReject;
    }

    public Integer getOverdueInspectionType() {
        return overdueInspectionType;
    }

    public void setOverdueInspectionType(Integer overdueInspectionType) {
        this.overdueInspectionType = overdueInspectionType;
    }

    public String getTimeLimitInspectionTime() {
        return timeLimitInspectionTime;
    }

    public void setTimeLimitInspectionTime(String timeLimitInspectionTime) {
        this.timeLimitInspectionTime = timeLimitInspectionTime;
    }

    public Integer getTimeLimitInspectionDuration() {
        return timeLimitInspectionDuration;
    }

    public void setTimeLimitInspectionDuration(Integer timeLimitInspectionDuration) {
        this.timeLimitInspectionDuration = timeLimitInspectionDuration;
    }

    public Integer getTimeLimitInspectionType() {
        return timeLimitInspectionType;
    }

    public void setTimeLimitInspectionType(Integer timeLimitInspectionType) {
        this.timeLimitInspectionType = timeLimitInspectionType;
    }

    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getRichRemark() {
        return richRemark;
    }

    public void setRichRemark(String richRemark) {
        this.richRemark = richRemark;
    }

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public String getPeriodEndTime() {
        return periodEndTime;
    }

    public void setPeriodEndTime(String periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

    public Integer getIsConfigure() {
        return isConfigure;
    }

    public void setIsConfigure(Integer isConfigure) {
        this.isConfigure = isConfigure;
    }

    public Integer getCannotOverdueExecution() {
        return cannotOverdueExecution;
    }

    public void setCannotOverdueExecution(Integer cannotOverdueExecution) {
        this.cannotOverdueExecution = cannotOverdueExecution;
    }

    public Integer getOverdueTaskDefaultClose() {
        return overdueTaskDefaultClose;
    }

    public void setOverdueTaskDefaultClose(Integer overdueTaskDefaultClose) {
        this.overdueTaskDefaultClose = overdueTaskDefaultClose;
    }

    public Integer getCannotSubmitAfterRejection() {
        return cannotSubmitAfterRejection;
    }

    public void setCannotSubmitAfterRejection(Integer cannotSubmitAfterRejection) {
        this.cannotSubmitAfterRejection = cannotSubmitAfterRejection;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    // Enterprise (group) of the creator, sent with a new task.
    private Integer enterpriseId;

    /**
     * Null until the caller sets it; nothing here fills it in.
     */
    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    // Start of the repeat period, milliseconds.
    private String periodStartTime;

    /**
     * Same millisecond text as periodEndTime; nothing here checks that the start comes before the
     * end.
     */
    public String getPeriodStartTime() {
        return periodStartTime;
    }

    public void setPeriodStartTime(String periodStartTime) {
        this.periodStartTime = periodStartTime;
    }
}

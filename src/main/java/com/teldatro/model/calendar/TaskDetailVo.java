/*
 * Holds the full detail view of a task on top of TaskVo: people lists by role, comments, inspector
 * display data, progress counters, rates held as strings, labels, department and forwarding
 * records, and two feature switches. The class only stores these values. None of the counts, rates
 * or lists is computed or cross-checked here, so whoever fills it must keep them consistent.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

public class TaskDetailVo extends TaskVo implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized TaskDetailVo data readable after compatible class
     * changes.
     */
    private static final long serialVersionUID = -8783188047261081433L;
    /**
     * Each person list is a separate reference with no default, so an unset list reads null, not
     * empty.
     */
    private List<TaskUsersVo> inspectorList;

    private List<TaskUsersVo> ccpersonList;

    /**
     * alltaskExecutorsList and taskUsersList are both lists of TaskUsersVo kept apart; this class
     * never derives one from the other.
     */
    private List<TaskUsersVo> alltaskExecutorsList;

    private List<TaskUsersVo> taskUsersList;

    private List<TaskCommentVo> taskCommentList;
    //巡检员名字
    private String inspectorName;
    //巡检人头像
    private String inspectorPicture;

    /**
     * The counters are primitive ints and read 0 until set. Nothing here enforces that
     * notStartedTasks, onGoingTasks and completedTasks add up to totalTasks.
     */
    private int notStartedTasks;

    private int onGoingTasks;

    private int totalTasks ;

    private int completedTasks;  //已完成的任务数

    /**
     * This is an int flag rather than a boolean, so callers compare it against the number they
     * expect.
     */
    private int isDone;//是否已完成

    /**
     * The three rates are strings, so their format comes from the code that fills them, and no
     * arithmetic is done on them here.
     */
    private String executeRate;

    private String checkRate;

    private String completionRate;

    private List<TaskLabelModel> allTaskLabel;

    /**
     * departmentDetail and taskDepVos share the TaskDeptInfo type but are separate fields, so
     * setting one leaves the other unchanged.
     */
    private List<TaskDeptInfo> departmentDetail;

    private List<TaskForwardInfo> forwardRecords;

    private List<TaskDeptInfo> taskDepVos;

    /**
     * Boolean wrappers, so each switch can be null when unset; unboxing one into a boolean without
     * a null check throws NullPointerException.
     */
    private Boolean enableAI;

    private Boolean enableRealtimeShooting;

    /**
     * The setters store the caller's list itself, so later edits to that list are visible through
     * the getter.
     */
    public List<TaskUsersVo> getTaskUsersList() {
        return taskUsersList;
    }

    public void setTaskUsersList(List<TaskUsersVo> taskUsersList) {
        this.taskUsersList = taskUsersList;
    }

    public List<TaskCommentVo> getTaskCommentList() {
        return taskCommentList;
    }

    public void setTaskCommentList(List<TaskCommentVo> taskCommentList) {
        this.taskCommentList = taskCommentList;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getInspectorPicture() {
        return inspectorPicture;
    }

    public void setInspectorPicture(String inspectorPicture) {
        this.inspectorPicture = inspectorPicture;
    }

    public List<TaskUsersVo> getInspectorList() {
        return inspectorList;
    }

    public void setInspectorList(List<TaskUsersVo> inspectorList) {
        this.inspectorList = inspectorList;
    }

    public List<TaskUsersVo> getCcpersonList() {
        return ccpersonList;
    }

    public void setCcpersonList(List<TaskUsersVo> ccpersonList) {
        this.ccpersonList = ccpersonList;
    }

    public List<TaskUsersVo> getAlltaskExecutorsList() {
        return alltaskExecutorsList;
    }

    public void setAlltaskExecutorsList(List<TaskUsersVo> alltaskExecutorsList) {
        this.alltaskExecutorsList = alltaskExecutorsList;
    }

    public int getNotStartedTasks() {
        return notStartedTasks;
    }

    public void setNotStartedTasks(int notStartedTasks) {
        this.notStartedTasks = notStartedTasks;
    }

    public int getOnGoingTasks() {
        return onGoingTasks;
    }

    public void setOnGoingTasks(int onGoingTasks) {
        this.onGoingTasks = onGoingTasks;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public void setTotalTasks(int totalTasks) {
        this.totalTasks = totalTasks;
    }

    public int getCompletedTasks() {
        return completedTasks;
    }

    public void setCompletedTasks(int completedTasks) {
        this.completedTasks = completedTasks;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public String getExecuteRate() {
        return executeRate;
    }

    public void setExecuteRate(String executeRate) {
        this.executeRate = executeRate;
    }

    public String getCheckRate() {
        return checkRate;
    }

    public void setCheckRate(String checkRate) {
        this.checkRate = checkRate;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public List<TaskLabelModel> getAllTaskLabel() {
        return allTaskLabel;
    }

    public void setAllTaskLabel(List<TaskLabelModel> allTaskLabel) {
        this.allTaskLabel = allTaskLabel;
    }

    public List<TaskDeptInfo> getDepartmentDetail() {
        return departmentDetail;
    }

    public void setDepartmentDetail(List<TaskDeptInfo> departmentDetail) {
        this.departmentDetail = departmentDetail;
    }

    public List<TaskForwardInfo> getForwardRecords() {
        return forwardRecords;
    }

    public void setForwardRecords(List<TaskForwardInfo> forwardRecords) {
        this.forwardRecords = forwardRecords;
    }


    public List<TaskDeptInfo> getTaskDepVos() {
        return taskDepVos;
    }

    public void setTaskDepVos(List<TaskDeptInfo> taskDepVos) {
        this.taskDepVos = taskDepVos;
    }

    public Boolean getEnableAI() {
        return enableAI;
    }

    public void setEnableAI(Boolean enableAI) {
        this.enableAI = enableAI;
    }

    public Boolean getEnableRealtimeShooting() {
        return enableRealtimeShooting;
    }

    public void setEnableRealtimeShooting(Boolean enableRealtimeShooting) {
        this.enableRealtimeShooting = enableRealtimeShooting;
    }
}

/*
 * Maps task, template, draft, tag, gallery, agent and organisation operations onto HTTP endpoints.
 * Each method forwards the caller's form parameters and callback, plus a fixed relative path, to
 * the httpRequestLoader inherited from BaseApi, and the reply reaches the caller only through that
 * callback. The callback's generic type names the model the caller expects. Where a Class argument
 * is also passed, the loader is given the element or result type explicitly. The only state is the
 * shared singleton, so callers normally reach every method through getInstance().
 */
package com.teldatro.api.calendar;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.MoreInfoBean;
import com.teldatro.model.calendar.TaskAgentListModel;
import com.teldatro.model.calendar.TaskConfiguration;
import com.teldatro.model.calendar.TaskDepUserListData;
import com.teldatro.model.calendar.TaskDeptSimpleInfo;
import com.teldatro.model.calendar.TaskDetailVo;
import com.teldatro.model.calendar.TaskDraftModel;
import com.teldatro.model.calendar.TaskExecutorPicData;
import com.teldatro.model.calendar.TaskExecutorUser;
import com.teldatro.model.calendar.TaskFormModel;
import com.teldatro.model.calendar.TaskLabelModel;
import com.teldatro.model.calendar.TaskListByCreateTime;
import com.teldatro.model.calendar.TaskMessage;
import com.teldatro.model.calendar.TaskModifyResultData;
import com.teldatro.model.calendar.TaskOverviewListByCreateTime;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.model.calendar.TaskPersonnelDetailBean;
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListData;
import com.teldatro.model.calendar.TaskPicDetailData;
import com.teldatro.model.calendar.TaskPicVideoListData;
import com.teldatro.model.calendar.TaskPublisherUserModel;
import com.teldatro.model.calendar.TaskSaveExecutorPicVideoBean;
import com.teldatro.model.calendar.TaskStoreModeSummaryListData;
import com.teldatro.model.calendar.TaskSummarizeStoreDetailBean;
import com.teldatro.model.calendar.TaskTagModel;
import com.teldatro.model.calendar.TaskTemplateDetailInfo;
import com.teldatro.model.calendar.TaskTemplateModel;
import com.teldatro.model.calendar.TaskUsersVo;
import com.teldatro.model.calendar.TaskVo;

import java.util.List;

/**
 * Holds no per-request state, so one instance can serve every caller. Paths are grouped by prefix:
 * task/taskModule/v2, task/template, teldatro-task, teldatro-approval-process and
 * /teldatro-organize.
 */
public class CalendarApi extends BaseApi {

    /**
     * Created lazily by getInstance(). Being volatile, a thread that reads it after creation sees
     * the fully built object.
     */
    private static volatile CalendarApi calendarApi;

    /**
     * After the first call, every call returns the same object.
     */
    public static CalendarApi getInstance() {

        // The class lock is taken before the null check, so two threads racing on the first call
        // cannot both construct an instance. The cost is that every call pays for the lock, not
        // just the first.
        synchronized (CalendarApi.class) {
            if (calendarApi == null) {
                calendarApi = new CalendarApi();
            }
        }
        return calendarApi;
    }

    /**
     * Returns the raw reply as a String, so the caller must interpret it itself.
     */
    public void checkCanForward(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/checkCanForward", okGoRequestParams, callback);
    }

    public void confirmRead(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/confirmRead", okGoRequestParams, callback);
    }

    public void taskUrging(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/urging", okGoRequestParams, callback);
    }

    /**
     * Deletes a single task. Periodic tasks go through deletePeriodTask instead, a separate
     * endpoint, and both hand back an untyped Object.
     */
    public void deleteTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<Object> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/deleteTask", okGoRequestParams, callback);
    }
    public void deletePeriodTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<Object> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/deletePeriodTask", okGoRequestParams, callback);
    }

    /**
     * closeTask and openTask post to separate endpoints rather than toggling through one call, so
     * each direction must be invoked explicitly.
     */
    public void closeTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<Object> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/closeTask", okGoRequestParams, callback);
    }

    public void openTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<Object> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/openTask", okGoRequestParams, callback);
    }

    /**
     * Shares the TaskModifyResultData result type with modifyTask, so both flows can be handled by
     * one kind of callback.
     */
    public void createTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskModifyResultData> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/createTask", okGoRequestParams, callback);
    }

    /**
     * Drafts live under the teldatro-task prefix, not task/taskModule/v2 like createTask. Moving
     * one set of paths does not move the other.
     */
    public void saveDraft(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("teldatro-task/task/draft/save", okGoRequestParams, callback);
    }

    /**
     * Parses the draft into TaskDetailVo, the same model getTaskDetail returns, so draft and
     * live-task screens can share it.
     */
    public void getDraftDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskDetailVo> callback) {


        httpRequestLoader.postFormParseRequest("teldatro-task/task/draft/detail", okGoRequestParams, callback);
    }


    /**
     * Sits under the task/template prefix, like getTemplateCheckIsCopied and getTemplateDetail,
     * not under task/taskModule/v2.
     */
    public void createTemplate(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/template/create", okGoRequestParams, callback);
    }

    public void modifyTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskModifyResultData> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/modifyTask", okGoRequestParams, callback);
    }

    public void forwardTask(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/forward", okGoRequestParams, callback);
    }

    /**
     * Passes TaskLabelModel.class alongside the callback. Every method here with a List result
     * hands the loader the element class this way, since the list's element type is not otherwise
     * given to it as a value.
     */
    public void getTaskLabel(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskLabelModel>> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/getTaskLabel", okGoRequestParams, TaskLabelModel.class, callback);
    }

    /**
     * Uses GET, while the similar getTaskLabel uses POST. The server path ends in the plural
     * getTaskTemplates.
     */
    public void getTaskTemplate(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskTemplateModel>> callback) {


        httpRequestLoader.getFormParseRequest("task/taskModule/v2/getTaskTemplates", okGoRequestParams, TaskTemplateModel.class, callback);
    }

    public void getTaskDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskDetailVo> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/getTaskDetail", okGoRequestParams, callback);
    }

    /**
     * A GET whose reply stays a raw String. Unlike most fetches here, no model is applied.
     */
    public void getAllTasks(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.getFormParseRequest("task/taskModule/v2/getAllTasks", okGoRequestParams, callback);
    }

    /**
     * The server path spells it getTaskDepUserDetail. The result uses the same TaskDetailVo model
     * as getTaskDetail.
     */
    public void getTaskDeptUserDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskDetailVo> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/getTaskDepUserDetail", okGoRequestParams, callback);
    }

    /**
     * The path targets deleteTaskComment, not deleteComment, so searching the server side by this
     * method name will miss it.
     */
    public void deleteComment(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/deleteTaskComment", okGoRequestParams, callback);
    }


    /**
     * Per-user counterpart of deptTaskOneClick. The two post to different paths.
     */
    public void taskOneClick(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskOneClick", okGoRequestParams, callback);
    }


    /**
     * Per-user batch check on taskBatch. The department version is taskDeptCheckBatch on
     * depTaskBatch.
     */
    public void taskUserCheckBatch(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskBatch", okGoRequestParams, callback);
    }

    public void deptTaskOneClick(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/deptTaskOneClick", okGoRequestParams, callback);
    }


    public void taskDeptCheckBatch(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/depTaskBatch", okGoRequestParams, callback);
    }

    /**
     * Despite the List in its name, the reply is parsed as a single TaskDetailVo, with no element
     * class passed.
     */
    public void taskOneClickList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskDetailVo> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskOneClickList", okGoRequestParams, callback);
    }

    /**
     * A single endpoint serves both adding a comment and changing status, and the reply is an
     * untyped Object.
     */
    public void addTaskCommentOrChangeStatus(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<Object> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/addTaskCommentOrChangeStatus", okGoRequestParams, callback);
    }

    /**
     * The only method whose path comes from the caller. Whatever string is passed is sent as is,
     * so callers decide which status endpoint is hit.
     */
    public void changeTaskUserStatus(String baseUrl, OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest(baseUrl, okGoRequestParams, callback);
    }

    public void changeTaskUserWithDrawal(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/changeTaskUserWithdrawal", okGoRequestParams, callback);
    }

    /**
     * Forwards at user level. deptForwardTaskUser posts to forwardDepTaskUser for the department
     * level.
     */
    public void forwardTaskUser(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/forwardTaskUser", okGoRequestParams, callback);
    }

    public void deptForwardTaskUser(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/forwardDepTaskUser", okGoRequestParams, callback);
    }

    /**
     * The method name and the path differ: it posts to rejectInspection. The related cancel action
     * is postCancelCheck on cancelInspection.
     */
    public void rejectAuditResult(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/rejectInspection", okGoRequestParams, callback);
    }

    /**
     * Tags use the teldatro-task prefix and a GET. saveOrUpdateTag writes them back through
     * tagTaskUser.
     */
    public void getTaskTagList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskTagModel>> callback) {


        httpRequestLoader.getFormParseRequest("teldatro-task/task/tag/list", okGoRequestParams, TaskTagModel.class, callback);
    }

    public void saveOrUpdateTag(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("teldatro-task/task/tag/tagTaskUser", okGoRequestParams, callback);
    }
    public void reportTaskUserLocation(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/reportTaskUserLocation", okGoRequestParams, callback);
    }
    public void getTaskUserDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskUsersVo> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/getTaskUserDetail", okGoRequestParams, callback);
    }
    /**
     * The server path is delSavedComments.
     */
    public void postDeleteSaveComments(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/delSavedComments", okGoRequestParams, callback);
    }

    /**
     * Only this method and getTaskByCreateTime use the longer loader overload. The leading false
     * and the 300000 are passed through unchanged and are identical in both, and the element class
     * is given as TaskPeriod.
     */
    public void getTaskByPeriodV2(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskPeriod>> callback) {
        httpRequestLoader.postFormParseRequest(false,"task/taskModule/v2/getTaskByPeriod", okGoRequestParams,300000, TaskPeriod.class, callback);
    }

    /**
     * Uses the same extended overload and values as getTaskByPeriodV2. Here the class passed is
     * the whole result type, not a list element.
     */
    public void getTaskByCreateTime(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskListByCreateTime> callback) {
        httpRequestLoader.postFormParseRequest(false,"task/taskModule/v2/getTaskByCreateTime", okGoRequestParams,300000, TaskListByCreateTime.class, callback);
    }

    /**
     * getTaskOverviewList and getTaskDetailedList both parse into TaskOverviewListByCreateTime but
     * hit different paths: overview and getTaskByExcutor.
     */
    public void getTaskOverviewList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskOverviewListByCreateTime> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/overview", okGoRequestParams, callback);
    }

    public void getTaskDetailedList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskOverviewListByCreateTime> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/getTaskByExcutor", okGoRequestParams, callback);
    }

    /**
     * Modification records come from the changeTaskList path, parsed as a list of TaskDetailVo
     * entries.
     */
    public void getTaskModifyRecord(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskDetailVo>> callback) {


        httpRequestLoader.postFormParseRequest("task/taskModule/v2/changeTaskList", okGoRequestParams, TaskDetailVo.class, callback);
    }

    public void getTaskMessage(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskMessage>> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskMessage", okGoRequestParams, TaskMessage.class, callback);
    }

    /**
     * Configuration reads and the sub-user lookup below share the
     * teldatro-task/task/taskConfiguration path.
     */
    public void getTaskConfiguration(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskConfiguration> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/taskConfiguration/getTaskConfiguration", okGoRequestParams, callback);
    }

    public void getSubSelectUsersByKey(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskPublisherUserModel>> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/taskConfiguration/getSubSelectUsersByKey", okGoRequestParams, TaskPublisherUserModel.class, callback);
    }

    /**
     * Passes TaskDraftModel.class for a single result, not a list. Deletion goes through
     * deleteTaskDraft on the same draft prefix.
     */
    public void getTaskDraftList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskDraftModel> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/draft/list", okGoRequestParams, TaskDraftModel.class, callback);
    }

    public void deleteTaskDraft(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/draft/delete", okGoRequestParams, callback);
    }

    /**
     * The only call under teldatro-approval-process. It uses OnResponseCallback, not
     * OnResponseCallback2, while still passing the TaskFormModel element class.
     */
    public void getTaskFormList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<List<TaskFormModel>> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-approval-process/process/getGroupAndFormByCategory", okGoRequestParams, TaskFormModel.class, callback);
    }
    /**
     * The first of three picture summaries: taskPictureSummary gives TaskPicVideoListData, the V2
     * path gives TaskPicDetailData, and taskDetailPictureSummary gives TaskExecutorPicData.
     */
    public void getTaskPicVideo(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskPicVideoListData> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskPictureSummary", okGoRequestParams, callback);
    }

    public void getTaskPicVideoV2(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskPicDetailData> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskPictureSummaryV2", okGoRequestParams, callback);
    }
    public void getTaskExecutorPic(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskExecutorPicData> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/taskDetailPictureSummary", okGoRequestParams, callback);
    }

    /**
     * Posts to the short path read, marking pending messages as read; the reply is a String.
     */
    public void postTaskPendingMessageRead(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/read", okGoRequestParams, callback);
    }

    /**
     * Both template lookups here use GET. The copied-check reply stays a raw String.
     */
    public void getTemplateCheckIsCopied(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.getFormParseRequest("task/template/checkIsCopied", okGoRequestParams, callback);
    }

    public void getTemplateDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskTemplateDetailInfo> callback) {
        httpRequestLoader.getFormParseRequest("task/template/detail", okGoRequestParams, callback);
    }

    /**
     * Organisation paths begin with a slash, unlike the task paths. How that joins with a base
     * address is decided by the loader, so the leading slash should be kept as it is.
     */
    public void getUserRole(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<MoreInfoBean> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/userOrganize/getUserCard", okGoRequestParams, callback);
    }

    /**
     * Hits the same getUserOrDepByUser path as getDepByUserRole. The only difference is the
     * element class, so here the reply is parsed as Integer values.
     */
    public void getUserByUserRole(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<List<Integer>> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/userManagement/getUserOrDepByUser", okGoRequestParams, Integer.class, callback);
    }

    /**
     * Same endpoint as getUserByUserRole, but each element is parsed into TaskDeptSimpleInfo.
     */
    public void getDepByUserRole(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<List<TaskDeptSimpleInfo>> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/userManagement/getUserOrDepByUser", okGoRequestParams, TaskDeptSimpleInfo.class, callback);
    }

    public void getUserDepPathByUserId(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/userOrganize/getUserDepPathByOneUserId", okGoRequestParams, callback);
    }

    /**
     * Cancels an inspection via cancelInspection, the counterpart to rejectAuditResult.
     */
    public void postCancelCheck(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/cancelInspection", okGoRequestParams, callback);
    }

    /**
     * Department member lists come from the organisation service and are parsed as a single
     * TaskDepUserListData through OnResponseCallback.
     */
    public void getDepUserList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<TaskDepUserListData> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getDepartmentMemberList", okGoRequestParams, callback);
    }
    /**
     * Executors are returned as a list, with TaskExecutorUser supplied as the element class.
     */
    public void postExecutorUserList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskExecutorUser>> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/executors", okGoRequestParams, TaskExecutorUser.class, callback);
    }
    /**
     * Personnel-mode and store-mode summaries each have a summary call and a detail call, all
     * GETs. Only the detail calls pass an element class, because they return lists.
     */
    public void getPersonnelModeSummary(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskPersonnelModeSummaryListData> callback) {
        httpRequestLoader.getFormParseRequest("task/taskModule/v2/personnelModeSummary", okGoRequestParams, callback);
    }
    public void getStoreModeSummary(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskStoreModeSummaryListData> callback) {
        httpRequestLoader.getFormParseRequest("task/taskModule/v2/storeModeSummary", okGoRequestParams, callback);
    }
    public void getPersonnelModeSummaryDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskPersonnelDetailBean>> callback) {
        httpRequestLoader.getFormParseRequest("task/taskModule/v2/personnelModeSummaryDetail", okGoRequestParams, TaskPersonnelDetailBean.class, callback);
    }

    public void getStoreModeSummaryDetail(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskSummarizeStoreDetailBean>> callback) {
        httpRequestLoader.getFormParseRequest("task/taskModule/v2/storeModeSummaryDetail", okGoRequestParams, TaskSummarizeStoreDetailBean.class, callback);
    }
    /**
     * Posts to executorPicAndVideos, returning TaskSaveExecutorPicVideoBean entries.
     */
    public void getSaveTaskExecutorPicVideos(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskSaveExecutorPicVideoBean>> callback) {
        httpRequestLoader.postFormParseRequest("task/taskModule/v2/executorPicAndVideos", okGoRequestParams, TaskSaveExecutorPicVideoBean.class, callback);
    }

    /**
     * Saves to the gallery under teldatro-task. The two list calls below split it into grouped
     * (taskGroups) and ungrouped results.
     */
    public void saveImageToGallery(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/gallery/save", okGoRequestParams, callback);
    }

    /**
     * The result type is String even on OnResponseCallback2, so the grouped gallery list reaches
     * the caller unparsed.
     */
    public void getClassifyTaskTempGallery(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<String> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-task/task/gallery/list/taskGroups", okGoRequestParams, callback);
    }

    public void getNoneClassifyTaskTempGallery(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<String> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-task/task/gallery/list/ungrouped", okGoRequestParams, callback);
    }
    /**
     * The agent calls (list, apply, taskList, approval) share the teldatro-task/task/agent prefix.
     * The list passes TaskAgentListModel.class for a single result.
     */
    public void getTaskAgentList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<TaskAgentListModel> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-task/task/agent/list", okGoRequestParams, TaskAgentListModel.class, callback);
    }

    public void applyTaskAgent(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/agent/apply", okGoRequestParams, callback);
    }
    public void getAgentTaskList(OkHttpRequestParams okGoRequestParams, final OnResponseCallback2<List<TaskVo>> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-task/task/agent/taskList", okGoRequestParams,TaskVo.class, callback);
    }

    /**
     * Despite its general name, this posts only to the agent approval path.
     */
    public void approval(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-task/task/agent/approval", okGoRequestParams, callback);
    }
    /**
     * Posts to getDepartmentUsersMap and returns the reply as a raw String for the caller to
     * parse.
     */
    public void getUserListByStore(OkHttpRequestParams okGoRequestParams, final OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/userOrganize/getDepartmentUsersMap", okGoRequestParams, callback);
    }

}

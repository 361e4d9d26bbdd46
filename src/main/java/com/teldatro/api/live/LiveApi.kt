package com.teldatro.api.live

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataManager
import com.teldatro.model.train.ExamModel
import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.model.train.AttachProgressBean
import com.teldatro.model.train.CollectListBean
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.model.train.TrainUserMessageBean
import com.teldatro.model.ungroup.CourseInfor

/**
 * The private constructor means a LiveApi can be obtained only through the companion's lazy
 * instance, so every caller goes through the same object and the same inherited loader.
 */
class LiveApi private constructor() : BaseApi() {

    /**
     * This is the only /training/config call here. It is also one of the few on the /training side
     * whose handler is declared with a model type: OnResponseCallback2 carries a
     * LearnTimeRankingBean, while most neighbouring methods hand the handler a String.
     */
    fun getVideoTotalTime(params: OkHttpRequestParams?, callback: OnResponseCallback2<LearnTimeRankingBean>) {
        httpRequestLoader.postFormParseRequest("/training/config/getVideoTotalTimeV2", params, callback)
    }

    /**
     * From here through getRecordList, the /training/app/learn calls all post forms and take
     * OnResponseCallback<String>. The handler gets the reply as a String and must turn it into a
     * model itself.
     */
    fun selectMyProject(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectMyProject", params, callback)
    }

    /**
     * The method name says "Info" while the path says selectProjectById. When matching a method to
     * a server endpoint, search by the path string rather than the method name.
     */
    fun selectMyProjectInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectProjectById", params, callback)
    }

    fun selectMyProjectTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectTaskByShiftId", params, callback)
    }

    /**
     * The callback is non-null, so a caller must always pass a handler, even one that ignores the
     * reply.
     */
    fun projectTaskClickStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/clickTask", params, callback)
    }

    fun selectMyProjectItem(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAppTrainingShift", params, callback)
    }

    /**
     * The attendance calls from here to signWithCode each post to their own endpoint. None of them
     * calls another, so any order the server expects between them is up to the caller.
     */
    fun selectAttendList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectAttendList", params, callback)
    }

    fun getAttendRole(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectRoleByScheduleId", params, callback)
    }

    fun getActivityInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/selectAttendDetailByScheduleId", params, callback)
    }

    fun getScanCodeBean(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getManagerScanCode", params, callback)
    }

    fun getAttendUserList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAttendUserList", params, callback)
    }

    fun getAttendRecordListInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getMyAttendRecord", params, callback)
    }

    /**
     * preAttend and signWithCode are separate requests. This class does not run one after the
     * other, so a screen that needs both must chain them in its own callbacks.
     */
    fun preAttend(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/preAttend", params, callback)
    }

    fun signWithCode(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/scanCode", params, callback)
    }

    /**
     * In this audit group the method names use approve and evaluate while the paths use audit:
     * getApproveCount posts to getAuditNum, getEvaluate to getAuditResult and commitApprove to
     * saveAudit.
     */
    fun getApproveCount(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAuditNum", params, callback)
    }

    fun getApproveList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAuditList", params, callback)
    }

    fun getEvaluate(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAuditResult", params, callback)
    }

    fun commitApprove(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/saveAudit", params, callback)
    }

    fun getAuditDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getAuditDetail", params, callback)
    }

    /**
     * getRecordList is the last of the /training/app/learn posts and maps to
     * getTrainingProgressList. The name and path do not match word for word.
     */
    fun getRecordList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/app/learn/getTrainingProgressList", params, callback)
    }

    /**
     * This is the first method to use getFormParseRequest. The loader is picked per method, not
     * per group. In the jobMap calls, getMapList, getMapDetail and getMapCertificateTaskList go
     * through the get loader, while getMapMapList, getMapCertificateList and getMapOfflineTaskList
     * post.
     */
    fun getMapList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/jobMap/getMapsByUser", params, callback)
    }

    fun getMapDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/jobMap/getTrainingMapDetail", params, callback)
    }

    fun getMapMapList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/jobMap/selectMapsByMapId", params, callback)
    }

    /**
     * Despite the getMap name, this posts to /training/jobCertification rather than
     * /training/jobMap.
     */
    fun getMapStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/jobCertification/checkJobCertificationStatus", params, callback)
    }

    fun getMapCertificateList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/jobMap/getUserCertificationByMapId", params, callback)
    }

    fun getMapCertificateTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/jobMap/selectJobStagesById", params, callback)
    }

    fun getMapOfflineTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/jobMap/getUserTask", params, callback)
    }

    /**
     * Uses the get loader against /training/material, unlike most material calls further down,
     * which post.
     */
    fun getMaterialStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/material/selectMaterialStatusById", params, callback)
    }

    /**
     * Although named for exams, this goes to /training/jobMap/selectPaperCountById through the get
     * loader.
     */
    fun getExamCountStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/jobMap/selectPaperCountById", params, callback)
    }

    /**
     * The callback type is nullable, so a caller that only reports viewing time and ignores the
     * reply may pass null. The method forwards whatever it gets to the loader unchanged.
     */
    fun saveTrainingMaterialTimeCount(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("/training/navigation/saveTrainingViewTime", params, callback)
    }

    /**
     * This is the first /training/course call. It posts, with a non-null String handler.
     */
    fun getLastTime(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/course/selectLastViewTime", params, callback)
    }

    /**
     * The three getMine* calls share the /training/resource prefix and take
     * OnResponseCallback2<String>. That is a different interface from the OnResponseCallback used
     * above, so a handler written for one type does not fit a method declared with the other.
     */
    fun getMineCourseTrain(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getMyResourceByPage", params, callback)
    }

    fun getMineCollect(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getMyCollectResourceByPage", params, callback)
    }

    fun getMineHistory(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getMyHistoryResourceByPage", params, callback)
    }

    /**
     * The two learning-history paths use hyphenated segments, calendar and day-list, unlike the
     * camelCase path names elsewhere. Both take OnResponseCallback2<String>.
     */
    fun getLearningHistoryCalendar(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/learning-history/calendar", params, callback)
    }

    fun getLearningHistoryDayList(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/learning-history/day-list", params, callback)
    }

    /**
     * getPlanDetail and getPlanTaskList use plan in their names but post to selectAppCourse and
     * selectAppCourseContent under /training/course.
     */
    fun getPlanDetail(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/course/selectAppCourse", params, callback)
    }

    fun getPlanTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/course/selectAppCourseContent", params, callback)
    }

    /**
     * This one, unlike the two plan calls just above it, takes OnResponseCallback rather than
     * OnResponseCallback2, though all three share the /training/course prefix.
     */
    fun getHistoryTrainTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/course/selectAppTrainingHistory", params, callback)
    }

    /**
     * This is the only call on the /training/app/learn prefix that uses the get loader. It maps to
     * getShowDetail, which does not match the checkFinish name.
     */
    fun checkFinish(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/app/learn/getShowDetail", params, callback)
    }

    /**
     * Uses the get loader, like getMaterialStatus, on the /training/material prefix.
     */
    fun allSearch(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/material/selectAllSearch", params, callback)
    }

    fun getMyCertificate(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/certificate/selectMyAppCertificateByPage", params, callback)
    }

    /**
     * The name says recycle while the path is updateAppDetailShow. The callback is nullable, so
     * callers may skip handling the reply.
     */
    fun recycleCertificate(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("/training/certificate/updateAppDetailShow", params, callback)
    }

    /**
     * saveLastWatch posts to /training/navigation, the same prefix as
     * saveTrainingMaterialTimeCount, and like it accepts a null callback.
     */
    fun saveLastWatch(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("/training/navigation/saveUserLastView", params, callback)
    }

    /**
     * Posts to updateAppCourseRelearnNew. The callback is nullable, as with the other save and
     * update calls here.
     */
    fun updaterRelearnStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("/training/course/updateAppCourseRelearnNew", params, callback)
    }

    fun getCheckOperateList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("training/app/operate/joinCheck", params, callback)
    }

    /**
     * getWorkJobDetailById and uploadJobWork share the /training/work prefix. selectJobStatus,
     * further down, is on the same prefix but takes a different callback type.
     */
    fun getWorkJobDetailById(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/work/selectTrainingWorkUserAnswerVo", params, callback)
    }

    fun uploadJobWork(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/work/saveUserAnswer", params, callback)
    }

    /**
     * From here to selectTrainGrowthData, the callback is the HTTP library's
     * StringHttpRequestCallback rather than the app's OnResponseCallback. These seven methods,
     * updateMessage included, take a handler from okhttplib directly.
     */
    fun selectTrainPower(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/course/selectIsCoursePower", params, callback)
    }

    fun updateMessage(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        // Goes to the teldatro-organize prefix, not /training, although it sits in this training
        // class.
        httpRequestLoader.postFormParseRequest("teldatro-organize/message/updateMessage", params, callback)
    }

    /**
     * Shares /training/work with the two methods above, but takes a StringHttpRequestCallback. A
     * handler written for getWorkJobDetailById cannot be reused here.
     */
    fun selectJobStatus(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/work/selectWorkIsOverTime", params, callback)
    }

    /**
     * In the four homePage calls, the method names and paths differ: Exam maps to
     * selectTrainingHomePaper, Practice to selectTrainingHomeCourse and Growth to
     * selectTrainingHomeJob.
     */
    fun selectTrainTotalData(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/homePage/selectTrainingHomeTotalData", params, callback)
    }

    fun selectTrainExamData(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/homePage/selectTrainingHomePaper", params, callback)
    }

    fun selectTrainPracticeData(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/homePage/selectTrainingHomeCourse", params, callback)
    }

    fun selectTrainGrowthData(params: OkHttpRequestParams?, callback: StringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("/training/homePage/selectTrainingHomeJob", params, callback)
    }

    /**
     * getMaterialNewType posts to /training/material, while its partner getMaterialNewList posts
     * to /training/resource, so the two "new material" calls sit on different prefixes.
     */
    fun getMaterialNewType(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/material/getAppTrainingMaterialType", params, callback)
    }

    fun getMaterialNewList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getResourceByPage", params, callback)
    }

    /**
     * Posts to /training/resource with a plain String handler. getRecommendCourse further down
     * posts to /training/recommend instead.
     */
    fun getRecommendResourceList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getRecommendResourceList", params, callback)
    }

    fun getTrainContent(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/train/getTrainContent", params, callback)
    }

    /**
     * This is the only call on the /training/team prefix.
     */
    fun getIsJoinTeamStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/team/getIsJoinTeamStudy", params, callback)
    }

    /**
     * The self-study calls post to /training/study. Each of get, join, exit and delete is its own
     * request. Only getSelfStudyList takes OnResponseCallback2, so its handler type differs from
     * the other four.
     */
    fun getSelfStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/study/getSelfStudy", params, callback)
    }

    fun joinSelfStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/study/joinSelfStudy", params, callback)
    }

    fun exitSelfStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/study/exitSelfStudy", params, callback)
    }

    fun deleteSelfStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/study/deleteSelfStudy", params, callback)
    }

    fun getSelfStudyList(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/training/study/getSelfStudyList", params, callback)
    }

    /**
     * The name says MaterialDetailInfo, but the path is comment/saveMaterialComment. It is not the
     * same endpoint as updateMaterialDetailInfo in the service block below.
     */
    fun saveMaterialDetailInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/comment/saveMaterialComment", params, callback)
    }

    /**
     * selectCurriculumPower asks /training/resource/getResourceStatus, while selectTrainPower
     * above asks /training/course/selectIsCoursePower. The two are separate endpoints that take
     * different callback types.
     */
    fun selectCurriculumPower(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getResourceStatus", params, callback)
    }

    /**
     * The course comment calls post to /training/comment. Requesting, publishing and deleting take
     * non-null handlers, while liking and unliking accept null.
     */
    fun requestCourseCommentList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/comment/getCommentByPage", params, callback)
    }

    fun publishCourseCommentList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/comment/saveComment", params, callback)
    }

    fun deleteCourseComment(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/comment/deleteComment", params, callback)
    }

    /**
     * Returns star data through a non-null String handler. The like and unlike calls below are
     * separate requests.
     */
    fun getStarCourseComment(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/comment/getUserCommentStars", params, callback)
    }

    /**
     * starCourseComment and cancelStarCourseComment are each one request. Neither checks the
     * current like state first, so the caller decides which one to send.
     */
    fun starCourseComment(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("/training/comment/likeComment", params, callback)
    }

    /**
     * Unlike likeComment just above, this path string has no leading slash. Keep it verbatim, as
     * the loader builds the URL from it.
     */
    fun cancelStarCourseComment(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("training/comment/cancelLikeComment", params, callback)
    }

    /**
     * The recommend calls post to /training/recommend: recommended trainings, banners by type and
     * the default sort value for a type.
     */
    fun getRecommendCourse(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/recommend/getRecommendTrains", params, callback)
    }

    fun getBannerByType(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/recommend/getTypeBannerList", params, callback)
    }

    /**
     * getSearchHistory and clearSearchHistory post to /training/history. Clearing is a separate
     * request and does not refresh the list, so a screen must fetch the list again itself.
     */
    fun getSearchHistory(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/history/getHistoryList", params, callback)
    }

    fun clearSearchHistory(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/history/clearUserHistoryList", params, callback)
    }

    fun getCourseDefaultSortValue(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/recommend/getTypeDefaultSortValue", params, callback)
    }

    /**
     * The current and expired task lists are two endpoints under /training/c/task, not one call
     * with a flag.
     */
    fun getMainStudyPlanList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/c/task/getTaskList", params, callback)
    }

    fun getExpireMainStudyPlanList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/c/task/getExpireTaskList", params, callback)
    }

    /**
     * Posts to /training/review/getReviewByPage, despite the teacher-plan name.
     */
    fun getMainTeacherPlanList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/review/getReviewByPage", params, callback)
    }

    /**
     * The String? type argument means the handler must accept a null result. The methods with this
     * type argument further down share that rule. The path targets the teldatro-franchise prefix.
     */
    fun getSurveyList(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("teldatro-franchise/template/listUserTemplate", params, callback)
    }

    /**
     * Most report calls from here take String? handlers. Exceptions in this stretch:
     * getTrainingDetailReport and getResourceByPageForAdmin take non-null String.
     */
    fun getAppStudyOverview(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppStudyOverview", params, callback)
    }

    fun getAppExamOverview(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppPaperOverview", params, callback)
    }

    fun getAppExamDistribute(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppPaperDistribution", params, callback)
    }

    fun getAppTrainOverview(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppTrainOverview", params, callback)
    }

    fun getAppDepartmentReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppDepartmentReport", params, callback)
    }

    fun getAppPaperDepJoin(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppPaperDepJoin", params, callback)
    }

    /**
     * The method name is getAppPaperResult, but the path is getPaperResultByPage.
     */
    fun getAppPaperResult(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getPaperResultByPage", params, callback)
    }

    fun getAppUserReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getAppUserReport", params, callback)
    }

    fun getTrainingDetailReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/report/getTrainingDetailReportByApp", params, callback)
    }

    /**
     * Sits among the report calls but posts to /training/resource/getResourceByPageForAdmin, with
     * a non-null String handler.
     */
    fun getResourceByPageForAdmin(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/resource/getResourceByPageForAdmin", params, callback)
    }

    /**
     * getAppUserExamJoin maps to report/getPaperUserData. The exam and paper names are used
     * interchangeably between methods and paths.
     */
    fun getAppUserExamJoin(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/report/getPaperUserData", params, callback)
    }

    /**
     * The aiKnowledge calls list chat records, fetch one session's messages, delete a record, get
     * the greeting and rate a message, each as a separate post with a String? handler.
     */
    fun getAiChatRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getRecordList", params, callback)
    }

    fun getSessionsChatContent(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getMsgRecord", params, callback)
    }

    fun deleteSessionsChatContent(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/deleteRecordById", params, callback)
    }

    fun getGreeting(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getKnowledgeApp", params, callback)
    }

    /**
     * This is the only aiKnowledge call that uses the get loader.
     */
    fun getAiUserAssistantRole(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.getFormParseRequest("/training/aiKnowledge/getUserAssistantRole", params, callback)
    }

    /**
     * Unlike its aiKnowledge neighbours, this takes a non-null String handler.
     */
    fun getSourceMaterialId(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getMaterialIdByReferId", params, callback)
    }

    /**
     * The aiCoach task calls post to /training/aiCoach with String? handlers. getLastDuration and
     * saveUserScene take non-null String instead.
     */
    fun getOralTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getMyProjectList", params, callback)
    }

    fun getOralTaskDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getAppProjectDetail", params, callback)
    }

    fun getOralTaskNewDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        // The endpoint name is the same as in getOralTaskDetail, but it sits under the
        // /teldatro-training-ai prefix rather than /training/aiCoach. The two are separate
        // requests, not aliases.
        httpRequestLoader.postFormParseRequest("/teldatro-training-ai/aliyunCoach/getAppProjectDetail", params, callback)
    }

    fun getLastDuration(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getLastDuration", params, callback)
    }

    /**
     * getOralTaskQuestion maps to getUserRecord, while saveUserRecord posts to a path of the same
     * name. Reading and saving a record are two requests.
     */
    fun getOralTaskQuestion(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getUserRecord", params, callback)
    }

    fun saveUserRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/saveUserRecord", params, callback)
    }

    fun saveUserScene(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/saveUserScene", params, callback)
    }

    /**
     * getHistoryRecord and getHistoryRecord2 are different endpoints: the first posts to
     * aiCoach/getAppProjectHistory, the second to aliyunAiCoach/getRecordList. They are not two
     * versions of one call.
     */
    fun getHistoryRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getAppProjectHistory", params, callback)
    }

    fun getHistoryRecord2(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aliyunAiCoach/getRecordList", params, callback)
    }

    fun getUserRecordReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiCoach/getAppProjectReport", params, callback)
    }

    /**
     * OnResponseCallback<*> accepts a callback with any type argument, so the compiler cannot
     * check that the handler's type matches the reply. getTrainingChapter and the two
     * update*Chapter calls below take the same kind of callback.
     */
    fun getAiModelEngine(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getAppList", params, callback)
    }

    /**
     * Posts to aiKnowledge/getAppId with a non-null String handler. getAiModelEngine above uses a
     * star-projected callback instead.
     */
    fun getCenterAppId(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/getAppId", params, callback)
    }

    fun rateMsgRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/aiKnowledge/rateMsgRecord", params, callback)
    }

    /**
     * This is the only call on the /training/credit prefix. It takes a String? handler.
     */
    fun getUserCreditByMonth(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/credit/getUserCreditByMonth", params, callback)
    }

    fun getUserActivityList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Live activity calls go to the /teldatro-training-live prefix. This call and
        // getActivityById use the get loader, while the two methods after them post.
        httpRequestLoader.getFormParseRequest("/teldatro-training-live/appLiveActivity/getUserActivityList", params, callback)
    }

    fun getActivityById(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/teldatro-training-live/liveActivity/getActivityById", params, callback)
    }

    /**
     * The method name speaks of live power, but the path is liveActivity/getGuestUrl. Like
     * getAiUserAssistantRolePower below, it posts to the /teldatro-training-live prefix.
     */
    fun getUserLivePower(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/teldatro-training-live/liveActivity/getGuestUrl", params, callback)
    }

    /**
     * Despite the AI-assistant name, this posts to
     * /teldatro-training-live/liveActivity/teacherSSO. It is a separate endpoint from
     * getAiUserAssistantRole on /training/aiKnowledge.
     */
    fun getAiUserAssistantRolePower(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/teldatro-training-live/liveActivity/teacherSSO", params, callback)
    }

    /**
     * The map and job calls from here post or get under /training/post: module info, joining a
     * scheme, the user's sequence list, their path and the growth report.
     */
    fun getMapJobDetailById(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/post/module/getPostModuleInfo", params, callback)
    }

    fun joinMapScheme(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/post/user/savePostAndUser", params, callback)
    }

    /**
     * getUserSequenceList and getUserJobPath both use the get loader. Their paths, getUserPost and
     * getUserPostSequence, are swapped relative to the method names.
     */
    fun getUserSequenceList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/post/app/getUserPost", params, callback)
    }

    fun getUserJobPath(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.getFormParseRequest("/training/post/app/getUserPostSequence", params, callback)
    }

    fun getMapGrowthReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/training/post/user/getPostUserDetail", params, callback)
    }

    fun getLiveCustomParam(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Despite the live-oriented name, this goes to aiMakingCourse/accountResource on the
        // /teldatro-training-ai prefix, using the get loader.
        httpRequestLoader.getFormParseRequest("/teldatro-training-ai/aiMakingCourse/accountResource", params, callback)
    }

    /**
     * In the level-map calls, only getLevelMapDetail uses the get loader. The four
     * /training/level/user calls after it post.
     */
    fun getLevelMapDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("/training/level/map/info", params, callback)
    }

    fun getLevelUserMap(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/level/user/getUserLevelMapList", params, callback)
    }

    fun getLevelMapPathRoute(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/level/user/getUserLevelList", params, callback)
    }

    fun getLevelMapStage(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/level/user/getLevelViewVo", params, callback)
    }

    /**
     * addLevelUser posts to saveLevelUser. The level views before it are separate requests, so a
     * caller needs to fetch them again to see the change.
     */
    fun addLevelUser(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/level/user/saveLevelUser", params, callback)
    }

    fun getLevelUserReport(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/training/level/user/getLevelUserDetail", params, callback)
    }

    fun getTemplateSubmitInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Uses the get loader against the teldatro-franchise prefix, like getSurveyList, which
        // posts instead.
        httpRequestLoader.getFormParseRequest("teldatro-franchise/template/getTemplateSubmitInfo", params, callback)
    }


    //region 课程（培训）相关接口：课程模块的 service/*.action 请求
    fun getTrainingLabelByEnp(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<TrainSecondLabelsBean>>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingLabelByEnp.action", params, callback)
    }

    fun getTrainingLabelByNavId(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<TrainSecondLabelsBean>>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingLabelByNavId.action", params, callback)
    }

    /**
     * getTrainingByNavId and getTrainingByLabelIdByPage both deliver a CollectListBean, the same
     * model as getCollect and getHistoryByPage. One handler type can serve all four.
     */
    fun getTrainingByNavId(params: OkHttpRequestParams?, callback: OnResponseCallback2<CollectListBean>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingByNavId.action", params, callback)
    }

    fun getTrainingByLabelIdByPage(params: OkHttpRequestParams?, callback: OnResponseCallback2<CollectListBean>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingByLabelIdByPage.action", params, callback)
    }

    /**
     * The method is named getTrain, but the path is getTraining.action. The handler is declared to
     * receive a List of CourseInfor.
     */
    fun getTrain(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<CourseInfor>>) {
        httpRequestLoader.postFormParseRequest("service/getTraining.action", params, callback)
    }

    fun getCollect(params: OkHttpRequestParams?, callback: OnResponseCallback2<CollectListBean>) {
        httpRequestLoader.postFormParseRequest("service/getCollect.action", params, callback)
    }

    fun getHistoryByPage(params: OkHttpRequestParams?, callback: OnResponseCallback2<CollectListBean>) {
        httpRequestLoader.postFormParseRequest("service/getHistoryByPage.action", params, callback)
    }

    /**
     * Reading the collect state and changing it are two separate posts. updateCollect does not
     * report the new state through getTrainingCollectState's handler.
     */
    fun getTrainingCollectState(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingCollectState.action", params, callback)
    }

    fun updateCollect(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("service/updateCollect.action", params, callback)
    }

    /**
     * updateHistory and delMessage accept a null callback for callers that ignore the reply. The
     * method passes it on unchanged.
     */
    fun updateHistory(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("service/updateHistory.action", params, callback)
    }

    fun delMessage(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("service/delMessage.action", params, callback)
    }

    /**
     * The handler is declared to receive a List of TrainUserMessageBean. delMessage above is the
     * matching delete call.
     */
    fun getUserMessageByTrainingPage(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<TrainUserMessageBean>>) {
        httpRequestLoader.postFormParseRequest("service/getUserMessageByTrainingPage.action", params, callback)
    }

    /**
     * OnResponseCallback2<*> leaves the handler's type argument unchecked. The two chapter update
     * calls after it use the star-projected OnResponseCallback in the same way.
     */
    fun getTrainingChapter(params: OkHttpRequestParams?, callback: OnResponseCallback2<*>) {
        httpRequestLoader.postFormParseRequest("service/getTrainingChapter.action", params, callback)
    }

    fun updateUserTrainingChapter(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        httpRequestLoader.postFormParseRequest("service/updateUserTrainingChapter.action", params, callback)
    }

    fun updateUserChapterPaper(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        httpRequestLoader.postFormParseRequest("service/updateUserChapterPaper.action", params, callback)
    }

    /**
     * The method is named "Old", but the path is plain updateTrainingProgress.action, with no
     * version marker.
     */
    fun updateOldTrainingProgress(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("service/updateTrainingProgress.action", params, callback)
    }

    /**
     * The handler is declared to receive an AttachProgressBean rather than a String.
     */
    fun getAttachProgress(params: OkHttpRequestParams?, callback: OnResponseCallback2<AttachProgressBean>) {
        httpRequestLoader.postFormParseRequest("service/getAttachProgress.action", params, callback)
    }

    fun getMaterialDetailInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("service/getMaterialDetailInfo.action", params, callback)
    }

    fun updateMaterialDetailInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("service/updateMaterialDetailInfo.action", params, callback)
    }

    fun getMaterialList(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("service/getMaterialList.action", params, callback)
    }
    //endregion

    // region 直播课堂
    /** The host's live room ends: the training's shown status is updated. */
    fun updateTrainingStatusById(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        // The path comes from the DataManager.TrainUrl constant rather than a literal, so the
        // endpoint is changed there, not in this file. The callback is nullable, like the other
        // update calls in this class.
        httpRequestLoader.postFormParseRequest(DataManager.TrainUrl.UPDATE_TRAINING_STATUS_BY_ID, params, callback)
    }

    /** One page of the exam papers of a training. */
    fun getPaperByTrainingIdByPage(params: OkHttpRequestParams?, callback: OnResponseCallback2<ExamModel>) {
        // The path is the DataManager.TrainUrl.GET_EXAMINATION_LIST constant. The handler is
        // declared to receive an ExamModel through OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(DataManager.TrainUrl.GET_EXAMINATION_LIST, params, callback)
    }
    //endregion

    companion object {
       /**
        * A property named instance would get a JVM getter called getInstance(), which would clash
        * with the explicit getInstance() below. The JvmName annotation renames that getter to
        * avoid the clash. SYNCHRONIZED mode builds LiveApi once, even when several threads ask at
        * the same moment.
        */
       @get:JvmName("instanceValue") private val instance: LiveApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
           LiveApi()
       }
       /**
        * JvmStatic lets Java callers write LiveApi.getInstance() without going through the
        * Companion object.
        */
       @JvmStatic
       fun getInstance(): LiveApi = instance
    }


}

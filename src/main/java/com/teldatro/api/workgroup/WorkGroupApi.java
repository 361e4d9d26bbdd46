/*
 * Wraps the work-group endpoints (circles, topics, replies, grades, messages, ads, user cards and
 * invoice recognition) in a shared WorkGroupApi instance. Each method fires one request, and its
 * outcome arrives only through the given callback. Requests go out in three ways: through the get
 * or post form helpers of the inherited httpRequestLoader, through the static OkHttpRequest.get
 * used by getTopicPageList, or through an OkHttpApiManager.Builder chain that ends in
 * build().start(). Most URLs are getNewServerUrl(5) plus a path, but createHandoverBook and
 * getCirclePageList pass a bare relative path, and getTopicDetail takes its whole URL from the
 * caller.
 */
package com.teldatro.api.workgroup;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.handover.ForceRemindMsgData;
import com.teldatro.model.ungroup.AdBean;
import com.teldatro.model.workgroup.CircleDetailBean;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.model.workgroup.CircleUserListBean;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.model.workgroup.JoinUserList;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.model.workgroup.TopicListBean;
import com.teldatro.model.workgroup.TopicReplyMeList;
import com.teldatro.model.workgroup.TopivFavorList;
import com.teldatro.model.workgroup.UserOrganizeInfo;
import com.teldatro.model.workgroup.WorkgroupInvoiceData;
import com.teldatro.result.HandOverResult;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;

public class WorkGroupApi extends BaseApi {

    /**
     * Null until the first getInstance call, then shared by every caller.
     */
    private static volatile WorkGroupApi workGroupApi;

    /**
     * The constructor is private and empty, so instances come only from getInstance, and BaseApi's
     * no-argument constructor still runs implicitly.
     */
    private WorkGroupApi() {
    }

    /**
     * Locks on the class for every call, so concurrent first calls cannot create two instances.
     */
    public static WorkGroupApi getInstance() {
        synchronized (WorkGroupApi.class) {
            if (workGroupApi == null) {
                workGroupApi = new WorkGroupApi();
            }
        }
        return workGroupApi;
    }


    /**
     * HandOverResult.class is the element class for the List-typed callback. getCircleList and
     * getTopicSimpleList pass their own class the same way.
     */
    public void getReminderBosList(OkHttpRequestParams params, OnResponseCallback2<List<HandOverResult>> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/getReminderBos";
        httpRequestLoader.getFormParseRequest(url, params, HandOverResult.class, callback);
    }

    /**
     * 名称：根据工作圈id和工作圈type，返回工作圈信息
     * <p>
     * 说明：根据工作圈id和工作圈type，返回工作圈信息，如果未传id，则获取全部门店,如果未传type，按升序排列，返回所有类型工作圈信息
     * <p>
     * 传参：
     * id	工作圈ID
     * type	工作圈类型
     * token	用户登录标示
     */
    public void createHandoverBook(OkHttpRequestParams params, BaseHttpRequestCallback<String> callback) {
        // Despite the create name, this requests getNewHandoverBookBo through the get helper, and
        // no server base is put in front of the path.
        String url = "workCircle/getNewHandoverBookBo";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 工作圈列表接口
     *
     * @param params
     * @param callback
     */
    public void getCircleList(OkHttpRequestParams params, OnResponseCallback2<List<CircleDetailBean>> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/getWorkWorldCircleList";
        httpRequestLoader.getFormParseRequest(url, params, CircleDetailBean.class, callback);
    }

    /**
     * 退出工作圈
     * * @param params
     *
     * @param callback
     */
    public void quiteCircle(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // Like joinCircle, this goes through getFormParseRequest, and the callback is typed to
        // receive a String.
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/deleteWorkWorldCircleVsUser";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }


    /**
     * 加入工作圈
     * * @param params
     *
     * @param callback
     */
    public void joinCircle(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/saveWorkWorldCircleVsUser";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 根据权限 获取用户列表
     */
    public void getUserList(OkHttpRequestParams params, OnResponseCallback<CircleUserListBean> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/getWorkWorldCircleUserPageList";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 工作圈点赞
     */
    public void likeList(OkHttpRequestParams params, OnResponseCallback callback) {
        // Grading a circle uses circle/saveWorkWorldGrade through the get helper, separate from
        // grade, which posts to grade/save.
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/saveWorkWorldGrade";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 删除评论
     */
    public void deleteCircleComment(OkHttpRequestParams params, OnResponseCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/deleteSelfWorkWorldReply";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 评论置顶
     */
    public void replaySetTop(OkHttpRequestParams params, OnResponseCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "reply/setTop";
        // Posts to the reply path group rather than circle, and its raw OnResponseCallback
        // declares no result type.
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 根据工作圈id获取工作圈详情
     *
     * @param params   id
     * @param callback
     */
    public void getWorkWorldCircleListDetail(OkHttpRequestParams params, OnResponseCallback2<CircleDetailBean> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "circle/getWorkWorldCircleListDetail";
        // No element class is passed because the callback expects one CircleDetailBean, whereas
        // getCircleList passes CircleDetailBean.class for a List.
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 创建主题
     */
    public void createTopic(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/create";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 话题分享标题
     */
    public void getTopicSimpleList(OkHttpRequestParams params, OnResponseCallback<List<TopicBean>> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/simpleList";
        httpRequestLoader.getFormParseRequest(url, params, TopicBean.class, callback);
    }

    /**
     * 获取话题分页列表接口
     */
    public void getTopicPageList(OkHttpRequestParams params, OnResponseCallback<TopicListBean> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/pageList";
        // The only method here that goes through the static OkHttpRequest.get helper instead of
        // httpRequestLoader.
        OkHttpRequest.get(url, params, callback);
    }

    /**
     * 回复接口
     *
     * @param params   回复实体类
     * @param callback 回调
     */
    public void addReply(OkHttpRequestParams params, OnResponseCallback2<CircleReply> callback) {
        // The typed OnResponseCallback2 receives the created reply as a CircleReply.
        String url = NewAddressUtils.getNewServerUrl(5) + "reply/add";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 根据Mid获取话题详情
     *
     * @param params
     * @param callback
     */
    public void getTopicDetail(String url, OkHttpRequestParams params, StringHttpRequestCallback callback) {
        // The caller supplies the full URL, so no NewAddressUtils base is added, and
        // setDataClass(null) sets no model class. Builder setters appear in different orders
        // across methods, for example setUrl first here and last in getGradeMeList; only build()
        // has to come before start().
        new OkHttpApiManager.Builder().setUrl(url).setParams(params).setDataClass(null).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).build().start();
    }

    /**
     * 根据mid获取话题内容
     *
     * @param params
     * @param callback 回调
     */
    public void getTopicBody(OkHttpRequestParams params, StringHttpRequestCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/topicBody";
        // Same builder chain as getTopicDetail, with a null data class and GET, but with a fixed
        // URL on the getNewServerUrl(5) base.
        new OkHttpApiManager.Builder().setUrl(url).setParams(params).setDataClass(null).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).build().start();
    }

    /**
     * @param params   点赞用实体类
     * @param callback 点赞回调的回调
     */
    public void grade(OkHttpRequestParams params, OnResponseCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "grade/save";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    public void getGradeMeList(OkHttpRequestParams params, OnResponseCallback<TopivFavorList> callback) {
        // No setDataClass call here, unlike getTopicDetail and getAd; the builder gets only
        // params, GET, the callback and the URL.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setUrl(NewAddressUtils.getNewServerUrl(5) + "topicMessage/gradeMeList").build().start();
    }


    public void getIndexCount(OkHttpRequestParams params, OnResponseCallback<IndexCountBean> callback) {
        // The same builder pattern as getGradeMeList, with IndexCountBean as the callback's result
        // type.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setUrl(NewAddressUtils.getNewServerUrl(5) + "topicMessage/getIndexCount").build().start();
    }

    public void getForceRemindMsg(OkHttpRequestParams params, OnResponseCallback<ForceRemindMsgData> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "workCircle/queryStrongReminder";
        // Uses the workCircle path group with the getNewServerUrl(5) base, as getHasTopicRole
        // does.
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    public void getHasTopicRole(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "workCircle/hasTopicRole";
        // A role check sent with the post helper; the String callback leaves reading the answer to
        // the caller.
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }

    /**
     * 获取与我相关的消息
     */
    public void getReplyMeList(OkHttpRequestParams params, OnResponseCallback<TopicReplyMeList> callback) {
        // Built the same way as getGradeMeList, differing only in path and result type.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setUrl(NewAddressUtils.getNewServerUrl(5) + "topicMessage/replyMeList").build().start();
    }

    /**
     * 获取参与话题用户列表
     *
     * @param params
     * @param callback
     */
    public void getTopicJoinNum(OkHttpRequestParams params, OnResponseCallback<JoinUserList> callback) {
        // Despite the Num in its name, the callback is typed for a JoinUserList.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setUrl(NewAddressUtils.getNewServerUrl(5) + "topic/joinUserList").build().start();
    }


    /**
     * 工作圈文章列表
     *
     * @param params
     * @param callback
     */
    public void getCirclePageList(OkHttpRequestParams params, BaseHttpRequestCallback<String> callback) {
        // The only builder chain here with a bare relative URL; every other chain adds the
        // getNewServerUrl(5) base or takes its URL from the caller.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setUrl("workCircle/getWorkWorldCircleArticlePageList").build().start();
    }


    /**
     * 关闭文章
     *
     * @param params
     * @param callback
     */
    public void closeTopic(OkHttpRequestParams params, OnResponseCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/close";
        // closeTopic posts while deleteTopic uses the get helper, and both take a raw
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }


    /**
     * 删除文章
     *
     * @param params
     * @param callback
     */
    public void deleteTopic(OkHttpRequestParams params, OnResponseCallback callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "topic/delete";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    /**
     * 获取广告
     */
    public void getAd(OkHttpRequestParams params, OnResponseCallback<List<AdBean>> callback) {
        // AdBean.class is set as the data class so the List<AdBean> callback gets its element
        // type. This is the builder's counterpart to the extra class argument in the loader calls.
        new OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setCallback(callback).setDataClass(AdBean.class).setUrl(NewAddressUtils.getNewServerUrl(5) + "app-deals/app").build().start();
    }

    /**
     * 获取用户名片信息
     *
     * @param params
     * @param callback
     */
    public void getUserCardInfo(OkHttpRequestParams params, OnResponseCallback<UserOrganizeInfo> callback) {
        String url = NewAddressUtils.getNewServerUrl(5) + "userOrganize/getUserCard";
        // The userOrganize path uses the same getNewServerUrl(5) base as the circle and topic
        // calls.
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }

    //区分混合票据是票据识别   还是   票据识别    type  为 2  属于  混合票据
    public void getRecognizeInvoices(OkHttpRequestParams params, OnResponseCallback<WorkgroupInvoiceData> callback) {
        // This method adds nothing to params, so any type value must already be in them when it is
        // called.
        String url = NewAddressUtils.getNewServerUrl(5) + "invoice/recognizeMixedInvoices";
        httpRequestLoader.getFormParseRequest(url, params, callback);
    }
}

/*
 * Loads a work-group topic and its replies and carries out actions on it: grading, deleting a
 * reply, closing the topic and listing joined users. Each public method builds its parameters with
 * WorkGroupParamsSet from the HttpCycleContext and sends one request through the WorkGroupApi
 * singleton. It handles the answer in an anonymous OnResponseCallback with three branches:
 * onSuccess, onSuccessError (error code and message) and onFailure (status code and message).
 * getTopicDetail chains into getTopicBody on success, so replies are requested only after the
 * topic detail has arrived. Each call to the view is wrapped in try/catch, so an exception from
 * getView() or the view is printed and does not propagate out of the callback.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicDetailView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.model.workgroup.JoinUserList;
import com.teldatro.model.workgroup.TopicDetailBean;
import com.teldatro.model.workgroup.TopicReplyBodyListBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.ReportErrorUtils;

public class WorkGroupTopicDetailPresenter extends BaseMvpPresenter<IWorkGroupTopicDetailView> {
    @Override
    public void initialize() {

    }

    /**
     * Fetches one topic by id and passes the bean to view.getTopicDetail. Both error branches end
     * in view.connectFailure with the received message, so the view gets the same call for a
     * rejected request and a failed one.
     */
    public void getTopicDetail(final HttpCycleContext hc, final int topicId){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.getTopicDetail(WorkGroupParamsSet.getTopicDetail(hc,topicId),new OnResponseCallback<TopicDetailBean>(){
            @Override
            protected void onSuccess(TopicDetailBean bean) {
                super.onSuccess(bean);
                try{
                    // The view is updated before the reply request is sent, and its exceptions are
                    // caught here, so the first reply page is requested even if the view throws.
                    getView().getTopicDetail(bean);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // load the first page of replies once the topic itself is shown
                getTopicBody(hc, 1, -1, topicId, 1,true);
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                // A server-side rejection is reported to the view as a failure.
                super.onSuccessError(code, msg);
                try {
                    getView().connectFailure(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().connectFailure(error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only this branch also reports the exception through ReportErrorUtils; the
                    // onSuccessError branch only prints it.
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }

    /**
     * floor, about, topicId and pageNum are forwarded unchanged to
     * WorkGroupParamsSet.getTopicBody. isRefresh is not sent; it is only echoed back to the view
     * with the result, so the view receives the same flag it asked with.
     */
    public void getTopicBody(final HttpCycleContext hc, int floor, int about,int topicId,int pageNum, final boolean isRefresh){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.getTopicBody(WorkGroupParamsSet.getTopicBody(hc,floor,about,topicId,pageNum),new OnResponseCallback<TopicReplyBodyListBean>(){
            @Override
            protected void onSuccess(TopicReplyBodyListBean bean) {
                super.onSuccess(bean);
                try{
                    // A null bean is reported as a null list.
                    getView().getTopicDetailResult(bean == null ? null : bean.getRecords(), isRefresh);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try{
                    // The error branches pass a null list, just as a null bean does on success, so
                    // the view cannot tell an empty response from a rejected or failed request.
                    getView().getTopicDetailResult(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getTopicDetailResult(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sends the same grade request as grade() with the same parameters, but calls view.like() only
     * on success. The error and failure branches do nothing beyond their super calls, so the view
     * is not told about them.
     */
    public void LikeList(final HttpCycleContext hc, String subjectid, String subject){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.grade(WorkGroupParamsSet.grade(hc,subjectid,subject),new OnResponseCallback(){
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().like();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
            }
        });
    }
    /**
     * On success, hands the same replyId and reply object back to view.deleteCircleComment. On
     * onSuccessError it always shows the workgroup_topic_is_closed text as a long toast, whatever
     * code and msg say; onFailure shows nothing.
     */
    public void deleteComment(final Activity context, final HttpCycleContext hc, final int replyId, final CircleReply reply){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.deleteCircleComment(WorkGroupParamsSet.deleteComment(hc,replyId),new OnResponseCallback(){
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().deleteCircleComment(replyId, reply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                // This runs outside any try block, so a null context throws inside the callback;
                // callers must pass a live Activity.
                CommonUtils.showLongToast(context, context.getString(R.string.workgroup_topic_is_closed));
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * Calls view.like() in all three branches, so the view hears back whatever the outcome. Only
     * onSuccessError adds the topic-closed toast, and it needs a non-null context for the same
     * reason as in deleteComment.
     */
    public void grade(final Activity context, final HttpCycleContext hc, String subjectid, String subject){
        final WorkGroupApi api = WorkGroupApi.getInstance();


        api.grade(WorkGroupParamsSet.grade(hc,subjectid,subject), new OnResponseCallback<Object>(){

            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().like();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                CommonUtils.showLongToast(context, context.getString(R.string.workgroup_topic_is_closed));
                try {
                    getView().like();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().like();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests one page of joined users through api.getTopicJoinNum and passes its records and the
     * echoed isRefresh to the view. If the response object is null, getRecords() throws inside the
     * try, and the exception is printed and reported instead of reaching the view.
     */
    public void getJoinUserList(final HttpCycleContext hc, Integer topicId,Integer pageNum, final boolean isRefresh){
        final WorkGroupApi api = WorkGroupApi.getInstance();
        api.getTopicJoinNum(WorkGroupParamsSet.getJoinUserList(hc,topicId,pageNum), new OnResponseCallback<JoinUserList>() {

            @Override
            protected void onSuccess(JoinUserList joinUserList) {
                super.onSuccess(joinUserList);
                try {
                    getView().getJoinUserListResult(joinUserList.getRecords(),isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }


            @Override
            protected void onSuccessError(String code, String msg) {
                // Neither error branch calls the view, so it receives no result for a rejected or
                // failed page.
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * Calls view.closeSuccess only on success; rejection and failure produce no view call, so the
     * view sees no change in those cases.
     */
    public void closeTopic(final HttpCycleContext hc, final int topicId){
        final WorkGroupApi api = WorkGroupApi.getInstance();
        api.closeTopic(WorkGroupParamsSet.closeTopic(hc,topicId), new OnResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().closeSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
            }
        });
    }
}

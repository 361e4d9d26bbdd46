/*
 * Loads and acts on the full topic list for IWorkGroupTopicAllView: paged topic records, likes
 * through the grade request, and paged lists of joined users. Each request builds its parameters
 * with WorkGroupParamsSet from the caller's HttpCycleContext. Each returns through a callback that
 * calls the view inside a try block, printing exceptions and, on most paths, reporting them with
 * ReportErrorUtils. The refresh flag is never sent to the server; it is only handed back to the
 * view with each result.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicAllView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.JoinUserList;
import com.teldatro.model.workgroup.TopicListBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

public class WorkGroupTopicAllPresenter extends BaseMvpPresenter<IWorkGroupTopicAllView> {
    @Override
    public void initialize() {

    }

    /**
     * 获取所有社区帖子
     *
     * @param httpCycleContext
     * @param topicKeyword
     * @param page
     * @param size
     * @param isRefresh
     */
    public void getTopicPageList(HttpCycleContext httpCycleContext, String topicKeyword, int page, int size, final boolean isRefresh) {
        // Only the page's records reach the view. A rejected call gives the view null with the
        // refresh flag, while a failed call goes to connectFailure instead, so the two error kinds
        // reach different view methods.
        WorkGroupApi.getInstance().getTopicPageList(WorkGroupParamsSet.getTopicPageList(httpCycleContext, topicKeyword, page, size), new OnResponseCallback<TopicListBean>() {
            @Override
            protected void onSuccess(TopicListBean topicListBean) {
                super.onSuccess(topicListBean);
                try {
                    getView().getTopicPageList(topicListBean.getRecords(), isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                try {
                    getView().getTopicPageList(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                try {
                    getView().connectFailure();
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }

    /**
     * 点赞帖子
     *
     * @param httpCycleContext
     * @param gradeObjectType
     * @param gradeObjectId
     */
    public void grade(HttpCycleContext httpCycleContext, final String gradeObjectType, final String gradeObjectId) {
        // On success the view's like is called with the type and id the caller passed. Any
        // rejection, whatever its code, shows a long toast of the workgroup_topic_is_closed string
        // resource, and a failed call only defers to the base callback.
        WorkGroupApi.getInstance().grade(WorkGroupParamsSet.grade(httpCycleContext, gradeObjectType, gradeObjectId), new OnResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().like(gradeObjectType, gradeObjectId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                ToastUtils.showLong(R.string.workgroup_topic_is_closed);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
            }
        });
    }

    public void getJoinUserList(HttpCycleContext httpCycleContext, Integer page, Integer size, final boolean isRefresh) {
        // Joined users are fetched with getTopicJoinNum and paged by page and size; only the
        // records are passed on with the refresh flag, and both error callbacks leave the view
        // uncalled.
        WorkGroupApi.getInstance().getTopicJoinNum(WorkGroupParamsSet.getJoinUserList(httpCycleContext, page, size), new OnResponseCallback<JoinUserList>() {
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
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
            }
        });
    }
}

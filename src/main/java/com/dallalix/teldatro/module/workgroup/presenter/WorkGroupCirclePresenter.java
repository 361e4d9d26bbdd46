/*
 * Builds the circle feed: it fetches the user's circles and keeps the joined ones behind a locally
 * made first entry. It then fetches a page of articles, links each article to its circle and hands
 * the combined list to IWorkGroupCircleView. It also sends like and comment-delete requests and
 * loads a paged user list, passing the caller's arguments or the response back to the view. Every
 * request goes through WorkGroupApi with WorkGroupParamsSet parameters. Every view call sits in a
 * try block, so an exception while reaching the view is printed rather than thrown out of the
 * callback.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupCircleView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.CircleArticleBean;
import com.teldatro.model.workgroup.CircleArticleListBean;
import com.teldatro.model.workgroup.CircleDetailBean;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.model.workgroup.CircleUserListBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkGroupCirclePresenter extends BaseMvpPresenter<IWorkGroupCircleView> {
    /**
     * Nothing to set up here; all work starts from the request methods.
     */
    @Override
    public void initialize() {

    }

    /**
     * 获取用户加入的圈子列表
     *
     * @param cycleContext
     * @param articleKeyword
     */
    public void getWorkWorldCircleList(final HttpCycleContext cycleContext, final String articleKeyword) {
        // First step of a two-request chain: the article request is issued from this success
        // callback, so it only runs once the circle list has arrived.
        WorkGroupApi.getInstance().getCircleList(WorkGroupParamsSet.getCircleList(cycleContext), new OnResponseCallback2<List<CircleDetailBean>>() {
            @Override
            protected void onSuccess(List<CircleDetailBean> circleList) {
                super.onSuccess(circleList);
                List<CircleDetailBean> circleDetailBeanList = new ArrayList<>();
                // The first entry is made locally rather than read from the server, with an empty
                // icon URL and a name from a string resource, and it always stays at index 0.
                CircleDetailBean circleAll = new CircleDetailBean();
                circleAll.setIconUrl("");
                circleAll.setName(getContext().getString(R.string.workgroup_find_circle));
                circleDetailBeanList.add(circleAll);
                //只插入加入了的圈子
                if (!ListUtils.isEmpty(circleList)) {
                    for (CircleDetailBean circleDetailBean : circleList) {
                        if (circleDetailBean.getJoinFlag() == 1) {
                            circleDetailBeanList.add(circleDetailBean);
                        }
                    }
                }
                // Chains into the article request with an empty circle id and refresh set, passing
                // the filtered list along for the header and for linking articles.
                getWorkWorldCircleArticlePageList(cycleContext, "", articleKeyword, true, circleDetailBeanList);
            }

            // Either error path only passes the message to connectError; no article request
            // follows.
            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                try {
                    getView().connectError(errMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                try {
                    getView().connectError(strMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取分页文章
     *
     * @param cycleContext
     * @param circleId
     * @param articleKeyword
     */
    public void getWorkWorldCircleArticlePageList(final HttpCycleContext cycleContext, String circleId, final String articleKeyword, final boolean isRefresh, final List<CircleDetailBean> circleDetailBeanList) {
        WorkGroupApi.getInstance().getCirclePageList(WorkGroupParamsSet.getWorkWorldCircleArticlePageList(cycleContext, "", circleId, articleKeyword), new OnResponseCallback<CircleArticleListBean>() {
            @Override
            protected void onSuccess(CircleArticleListBean circleArticleListBean) {
                super.onSuccess(circleArticleListBean);
                List<CircleArticleBean> data = new ArrayList<>();
                // On a refresh the result starts with one header item, marked by setHead(true),
                // that carries the whole circle list; otherwise it holds only articles. Example: a
                // refresh with 5 articles yields 6 items, a later page of 5 yields 5.
                if (isRefresh) {
                    CircleArticleBean userCircleList = new CircleArticleBean();
                    userCircleList.setHead(true);
                    userCircleList.setCircleDetailBeanList(circleDetailBeanList);
                    data.add(userCircleList);
                }
                // Links each article to the entry whose id equals its circleId; if several entries
                // match, the last one wins, and an article with no match is left unchanged.
                for (CircleArticleBean circleArticleBean : circleArticleListBean.getData()) {
                    for (CircleDetailBean circleDetailBean : circleDetailBeanList) {
                        if (circleArticleBean.getCircleId() == circleDetailBean.getId()) {
                            circleArticleBean.setCircleDetailBean(circleDetailBean);
                        }
                    }
                }
                data.addAll(circleArticleListBean.getData());
                try {
                    getView().getWorkWorldCircleArticlePageListResult(data, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both error callbacks hand the view null with the same refresh flag instead of a
            // list.
            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                try {
                    getView().getWorkWorldCircleArticlePageListResult(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                try {
                    getView().getWorkWorldCircleArticlePageListResult(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void LikeList(HttpCycleContext cycleContext, String likeObjectType, String likeObjectId) {
        // On success the view's like gets the caller's type and id, not anything from the
        // response; both error callbacks only defer to the base callback, so the view hears
        // nothing of a failed like.
        WorkGroupApi.getInstance().likeList(WorkGroupParamsSet.likeList(cycleContext, likeObjectType, likeObjectId), new OnResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().like(likeObjectType, likeObjectId);
                } catch (Exception e) {
                    e.printStackTrace();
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

    public void deleteComment(HttpCycleContext httpCycleContext, final int commentId, final CircleReply circleReply) {
        // On success the view gets the caller's commentId and CircleReply; errors reach only the
        // base callback.
        WorkGroupApi.getInstance().deleteCircleComment(WorkGroupParamsSet.deleteComment(httpCycleContext, commentId), new OnResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().deleteCircleComment(commentId, circleReply);
                } catch (Exception e) {
                    e.printStackTrace();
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

    public void getWorkGroupUserList(Activity context, HttpCycleContext httpCycleContext, int pageNum, int pageSize,final boolean isRefresh) {
        // The view gets the response's list with the refresh flag on success, and null with the
        // same flag on either error.
        WorkGroupApi.getInstance().getUserList(WorkGroupParamsSet.getUserList(httpCycleContext, pageNum, pageSize), new OnResponseCallback<CircleUserListBean>() {
            @Override
            protected void onSuccess(CircleUserListBean circleUserListBean) {
                super.onSuccess(circleUserListBean);
                try {
                    getView().getUserList(circleUserListBean.getList(),isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                try {
                    getView().getUserList(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                try {
                    getView().getUserList(null, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

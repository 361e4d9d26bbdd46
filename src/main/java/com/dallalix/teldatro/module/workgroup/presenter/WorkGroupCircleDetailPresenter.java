/*
 * Drives the circle detail screen by sending WorkGroupApi requests and passing the results to the
 * view. Loading takes two steps: getCircleDetail fetches the circle, and on success it calls
 * getArticleList with isFresh true, which puts a head item holding that detail before the
 * articles. Like, join, quit and delete report to the view only on success; join and quit show a
 * toast on error, and the article and member list calls hand the view null. Every view call is
 * wrapped so that an exception is printed rather than thrown into the HTTP callback.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupCircleDetailView;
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
import com.teldatro.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkGroupCircleDetailPresenter extends BaseMvpPresenter<IWorkGroupCircleDetailView> {

    @Override
    public void initialize() {

    }

    /**
     * Nothing reaches the view if the detail request errors or fails; only success continues into
     * the article load.
     */
    public void getCircleDetail(HttpCycleContext httpCycleContext, String circleId) {
        WorkGroupApi.getInstance().getWorkWorldCircleListDetail(WorkGroupParamsSet.getWorkWorldCircleListDetail(httpCycleContext, circleId), new OnResponseCallback2<CircleDetailBean>() {
            @Override
            protected void onSuccess(CircleDetailBean data) {
                super.onSuccess(data);
                try {
                    // Chains into the first article page with no keyword, so the view gets the
                    // detail and the articles in one callback.
                    getArticleList(httpCycleContext, circleId, null, true, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
            }
        });
    }

    /**
     * circleDetailBean is read only when isFresh is true; keyword is forwarded to the page-list
     * parameters, and getCircleDetail passes null for it.
     */
    public void getArticleList(HttpCycleContext httpCycleContext, String circleId, String keyword, boolean isFresh, CircleDetailBean circleDetailBean) {
        WorkGroupApi.getInstance().getCirclePageList(WorkGroupParamsSet.getWorkWorldCircleArticlePageList(httpCycleContext, circleId, keyword, ""), new OnResponseCallback<CircleArticleListBean>() {
            @Override
            protected void onSuccess(CircleArticleListBean data) {
                super.onSuccess(data);
                List<CircleArticleBean> list = new ArrayList<>();
                // A refresh starts the list with a synthetic head item carrying the circle detail,
                // so a page of 10 articles yields 11 items; a non-refresh page holds only
                // articles.
                if (isFresh) {
                    CircleArticleBean circleArticleBean = new CircleArticleBean();
                    circleArticleBean.setHead(true);
                    circleArticleBean.setCircleDetailBean(circleDetailBean);
                    list.add(circleArticleBean);
                }
                list.addAll(data.getData());
                try {
                    // The view receives the same isFresh flag, which tells it whether a head item
                    // comes first.
                    getView().getCircleArticleResult(list, isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // Null with the flag tells the view that this kind of load produced nothing.
                    getView().getCircleArticleResult(null, isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                try {
                    // A failed request is treated like a server error: the view gets null.
                    getView().getCircleArticleResult(null, isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success, type and id are echoed back to the view unchanged; errors and failures make no
     * view call.
     */
    public void LikeList(HttpCycleContext httpCycleContext, final String type, final String id) {
        WorkGroupApi.getInstance().likeList(WorkGroupParamsSet.likeList(httpCycleContext, type, id), new OnResponseCallback<Object>() {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().like(type, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                // With no view callback here, a rejected like leaves the view unchanged.
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
            }
        });
    }

    public void quiteCircle(final Activity activity, HttpCycleContext httpCycleContext, final int circleId) {
        // The activity goes to the callback constructor as well as to the toasts below.
        WorkGroupApi.getInstance().quiteCircle(WorkGroupParamsSet.quitCircle(httpCycleContext, circleId), new OnResponseCallback<Object>(activity) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    // The view is told the id that was quit, the same value sent to the server.
                    getView().quitWorkGroupCircle(circleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                // The toast joins the label, code and message with no separator; for example code
                // 500 and message busy give quit onSuccessError:500busy.
                ToastUtil.showShortToast(activity,"quit onSuccessError:" + code + msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                // Transport failures use the same format; for example errCode -1 with message
                // timeout gives quit onFailure:-1timeout.
                ToastUtil.showShortToast(activity,"quit onFailure:" + errCode + errMsg);
            }
        });
    }

    /**
     * Mirrors quiteCircle: the view gets joinId only on success, and errors become toasts.
     */
    public void joinCircle(final Activity activity, HttpCycleContext httpCycleContext, final int joinId) {
        WorkGroupApi.getInstance().joinCircle(WorkGroupParamsSet.joinCircle(httpCycleContext, joinId), new OnResponseCallback<Object>(activity) {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().joinWorkGroupCircle(joinId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                ToastUtil.showShortToast(activity,"join onSuccessError:" + code + msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ToastUtil.showShortToast(activity,"join onFailure:" + errCode + errMsg);
            }
        });
    }

    /**
     * On success circleReply is handed back unchanged along with the id; errors and failures make
     * no view call.
     */
    public void deleteComment(HttpCycleContext httpCycleContext, final int id,CircleReply circleReply) {
        WorkGroupApi.getInstance().deleteCircleComment(WorkGroupParamsSet.deleteComment(httpCycleContext, id), new OnResponseCallback<Object>() {
            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().deleteCircleComment(id,circleReply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
            }
        });
    }

    /**
     * pageSize is sent with the circle id; the member list goes to the view with isFresh on
     * success, and null otherwise.
     */
    public void getWorkGroupUserList(Activity activity, HttpCycleContext httpCycleContext, int circleId, int pageSize, final boolean isFresh) {
        WorkGroupApi.getInstance().getUserList(WorkGroupParamsSet.getUserList(httpCycleContext, circleId, pageSize), new OnResponseCallback<CircleUserListBean>() {
            @Override
            protected void onSuccess(CircleUserListBean data) {
                super.onSuccess(data);
                try {
                    getView().getUserList(data.getList(), isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // Null here, and in onFailure below, signals that there is no member list for
                    // this load.
                    getView().getUserList(null,isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                try {
                    getView().getUserList(null,isFresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Manages the user's circles for IWorkGroupMyCircleView: it loads the full circle list, and quits
 * or joins a circle by id. Each request goes through WorkGroupApi with WorkGroupParamsSet
 * parameters. On success the view gets either the server list or the circle id the caller passed.
 * On either error the user sees a short toast built from a fixed prefix, the error code and the
 * message, and the view is not called.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupMyCircleView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.CircleDetailBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ToastUtil;

import java.util.List;

public class WorkGroupMyCirclePresenter extends BaseMvpPresenter<IWorkGroupMyCircleView> {
    @Override
    public void initialize() {

    }

    /**
     * 获取圈子列表
     * @param context
     * @param cycleContext
     */
    public void getWorkGroupCircleList(final Activity context, final HttpCycleContext cycleContext){
        // Unlike the circle feed presenter, no joinFlag filtering is applied, so the view receives
        // the list exactly as the server sent it.
        WorkGroupApi.getInstance().getCircleList(WorkGroupParamsSet.getCircleList(cycleContext), new OnResponseCallback2<List<CircleDetailBean>>() {
            @Override
            protected void onSuccess(List<CircleDetailBean> circleDetailBeans) {
                super.onSuccess(circleDetailBeans);
                try {
                    getView().getCircleList(circleDetailBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                // Code and message are joined with no separator. Example: code "E1" and message
                // "busy" show "getCircleList onsuccessError:E1busy".
                ToastUtil.showShortToast(context,"getCircleList onsuccessError:"+errCode+errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                // Here the integer code is concatenated the same way: 404 and "not found" give "
                // error:404not found".
                ToastUtil.showShortToast(context,"  error:"+errorCode+strMsg);
            }
        });
    }

    /**
     * 退出圈子
     * @param context
     * @param cycleContext
     * @param circleId
     */
    public void quiteCircle(final Activity context, final HttpCycleContext cycleContext, final int circleId){
        // The callback is built with the activity, and on success the view gets the circleId
        // captured from the call, so the result does not depend on the response body.
        WorkGroupApi.getInstance().quiteCircle(WorkGroupParamsSet.quitCircle(cycleContext,circleId), new OnResponseCallback(context) {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().quitWorkGroupCircle(circleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                ToastUtil.showShortToast(context,"quit onSuccessError:"+errCode+errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                ToastUtil.showShortToast(context,"quit onFailure:"+errorCode+strMsg);
            }
        });
    }

    /**
     * 加入圈子
     * @param context
     * @param cycleContext
     * @param circleId
     */
    public void joinCircle(final Activity context, final HttpCycleContext cycleContext, final int circleId){
        // Mirrors quiteCircle with the join request; success reports the same circleId to
        // joinWorkGroupCircle.
        WorkGroupApi.getInstance().joinCircle(WorkGroupParamsSet.joinCircle(cycleContext,circleId), new OnResponseCallback(context) {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().joinWorkGroupCircle(circleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                ToastUtil.showShortToast(context,"join onSuccessError:"+errCode+errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                ToastUtil.showShortToast(context,"join onFailure:"+errorCode+strMsg);
            }
        });
    }

}

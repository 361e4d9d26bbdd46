/*
 * Presenter for editing one robot checker. findRobotCheckerById loads the checker into
 * IAiRobotDetailView, detectByImg runs detection on an image and point, and
 * saveOrUpdateRobotChecker submits the edited checker. Each call builds parameters with
 * AiCheckParamsSet, goes through AiCheckApi and ends in one view method. Detection and saving
 * report failures to the view as null or false, while loading leaves failures to the base
 * callback. View calls are wrapped, so an exception while updating the view is printed rather than
 * thrown.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiRobotDetailView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AiRobotDetailPresenter extends BaseMvpPresenter<IAiRobotDetailView> {
    @Override
    public void initialize() {

    }


    /**
     * On a server error or a failed request the view gets no call, so it is never told that
     * loading the checker failed.
     */
    public void findRobotCheckerById(Activity mActivity, HttpCycleContext cycleContext, String robotCheckerId) {
        AiCheckApi.getInstance().findRobotCheckerById(AiCheckParamsSet.findRobotCheckerById(cycleContext, robotCheckerId), new OnResponseCallback2<AiRobotDetailBean>(mActivity) {
            @Override
            public void onSuccess(AiRobotDetailBean bean) {
                super.onSuccess(bean);
                try {
                    getView().findRobotCheckerByIdResult(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });

    }

    /**
     * The coordinates x and y and the type are strings passed through unchanged. The view receives
     * the parsed DetectImageBean on success and null on either error path, so null is its only
     * failure signal.
     */
    public void detectByImg(Activity mActivity, HttpCycleContext cycleContext, String robotShopId, String sceneId, String imgUrl, String x, String y, String type) {
        AiCheckApi.getInstance().detectByImg(AiCheckParamsSet.detectByImg(cycleContext, robotShopId, sceneId, imgUrl, x, y, type), new OnResponseCallback2<DetectImageBean>(mActivity) {
            @Override
            public void onSuccess(DetectImageBean bean) {
                super.onSuccess(bean);
                try {
                    getView().detectImageResult(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().detectImageResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().detectImageResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the checker fields as strings plus a final argument that is fixed at 1 for every call
     * from this presenter. The reply is parsed as an AiRobotDetailBean, but only a success flag
     * reaches the view: true on success, false on a server error or a failure.
     */
    public void saveOrUpdateRobotChecker(Activity mActivity, HttpCycleContext cycleContext, String checkerId, String name, String shopId, String sceneId, String imgUrl, String x, String y, String width, String height, String similarity, String remark) {
        AiCheckApi.getInstance().saveOrUpdateRobotChecker(AiCheckParamsSet.saveOrUpdateRobotChecker(cycleContext,
                checkerId,
                name,
                shopId,
                sceneId,
                imgUrl,
                x,
                y,
                width,
                height,
                similarity,
                remark,
                1), new OnResponseCallback2<AiRobotDetailBean>(mActivity) {
            @Override
            public void onSuccess(AiRobotDetailBean bean) {
                // The returned bean is dropped here, so the saved values reach the view only
                // through a separate load such as findRobotCheckerById.
                super.onSuccess(bean);
                try {
                    getView().updateRobotCheckerResult(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().updateRobotCheckerResult(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().updateRobotCheckerResult(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}

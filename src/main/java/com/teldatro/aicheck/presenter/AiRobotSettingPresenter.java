/*
 * Serves a robot setting screen with three independent requests. getSnapPic takes a snapshot
 * through SignApi with VideoParamsSet parameters. detectByImg runs detection on an image point
 * through AiCheckApi. saveOrUpdateRobotChecker saves a list of checkers in one batch. Each result
 * goes to one IAiRobotSettingView method, and on a server error or failed request that method
 * receives null instead of data. The presenter keeps no state between calls, so any ordering of
 * the steps is up to the view, and exceptions while updating the view are caught and printed.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiRobotSettingView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.api.sign.SignApi;
import com.teldatro.api.video.VideoParamsSet;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.aicheck.SaveRobotBathBean;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class AiRobotSettingPresenter extends BaseMvpPresenter<IAiRobotSettingView> {
    /**
     * Nothing to prepare, because each request carries everything it needs in its arguments.
     */
    @Override
    public void initialize() {

    }

    /**
     * 抓拍获取实时图片
     *
     * @param mActivity
     * @param cycleContext
     * @param deviceId
     * @param deviceChannel
     */
    public void getSnapPic(Activity mActivity, HttpCycleContext cycleContext, String deviceId, String deviceChannel) {
        // This request goes to the signing and video APIs, not AiCheckApi, and the device id and
        // channel are passed through unchanged. Both error paths pass null to getSnapPicResult, so
        // the view cannot tell a server error from a network failure.
        SignApi.getInstance().snapshot(VideoParamsSet.snapshot(cycleContext, deviceId, deviceChannel), new OnResponseCallback2<ShakeCheckEntity>(mActivity) {
            @Override
            public void onSuccess(ShakeCheckEntity obj) {
                super.onSuccess(obj);
                try {
                    getView().getSnapPicResult(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().getSnapPicResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().getSnapPicResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * This uses the same request and the same null-on-error handling as detectByImg in the robot
     * detail presenter, but the result goes to this screen's detectImageResult.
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
     * The whole list goes out in one saveRobotCheckerBatch request and is handed to the parameter
     * builder as is, with no null or empty check here. The view receives the returned list of
     * AiRobotDetailBean, or null when the server answers with an error or the request fails.
     */
    public void saveOrUpdateRobotChecker(Activity mActivity, HttpCycleContext cycleContext, List<SaveRobotBathBean> list) {
        AiCheckApi.getInstance().saveRobotCheckerBatch(AiCheckParamsSet.saveRobotCheckerBatch(
                cycleContext,
                list
                ),
                new OnResponseCallback2<List<AiRobotDetailBean>>(mActivity) {
            @Override
            public void onSuccess(List<AiRobotDetailBean> bean) {
                super.onSuccess(bean);
                try {
                    getView().saveOrUpdateRobotCheckerResult(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().saveOrUpdateRobotCheckerResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().saveOrUpdateRobotCheckerResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}

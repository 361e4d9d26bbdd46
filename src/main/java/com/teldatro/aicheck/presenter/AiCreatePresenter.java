/*
 * Presenter that fetches the scene list for one robot shop through AiCheckApi and hands the
 * List<ShopSceneModel> to IAiCreateView. Errors are left to the base callback and never reach the
 * view.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiCreateView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class AiCreatePresenter extends BaseMvpPresenter<IAiCreateView> {
    @Override
    public void initialize() {

    }


    /**
     * The list is passed on as received, with no null or empty check here. An exception raised by
     * the view is caught and printed. On an error the view is not called, so it keeps whatever
     * scenes it already held.
     */
    public void getScenes(Activity mActivity, HttpCycleContext cycleContext, String robotShopId) {
        AiCheckApi.getInstance().getScenes(AiCheckParamsSet.getScenes(cycleContext, robotShopId), new OnResponseCallback2<List<ShopSceneModel>>(mActivity) {
            @Override
            public void onSuccess(List<ShopSceneModel> list) {
                super.onSuccess(list);
                try {
                    getView().getScenesResult(list);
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


}

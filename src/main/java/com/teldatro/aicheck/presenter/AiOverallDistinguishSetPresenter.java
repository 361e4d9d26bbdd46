/*
 * Backs the global recognition settings screen. getRobotDbViewShops loads the selectable shops
 * into IAiOverallDistinguishSetView, and saveGlobalRecognition submits the settings. The two
 * methods report differently. The load goes through the view, with null meaning failure. The save
 * never touches the view and works on the Activity directly: it shows a toast, broadcasts an
 * AiEventBean on the default EventBus, and closes the screen on success.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.iview.IAiOverallDistinguishSetView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.aicheck.RobotDbViewBean;
import com.teldatro.model.aicheck.event.AiEventBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiOverallDistinguishSetPresenter extends BaseMvpPresenter<IAiOverallDistinguishSetView> {
    @Override
    public void initialize() {

    }


    /**
     * Only the base parameters from the cycle context are sent, with no filter. Both error paths
     * hand null to the view, so the view must treat null as a failed load.
     */
    public void getRobotDbViewShops(Activity activity, HttpCycleContext cycleContext) {
        AiCheckApi.getInstance().getRobotDbViewShops(AiCheckParamsSet.getBaseParams(cycleContext), new OnResponseCallback2<List<RobotDbViewBean>>(activity) {
            @Override
            public void onSuccess(List<RobotDbViewBean> obj) {
                super.onSuccess(obj);
                try {
                    getView().getRobotDbViewShopsResult(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().getRobotDbViewShopsResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().getRobotDbViewShopsResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every field is passed as a string with no checks in this method; threshold and statusIn are
     * neither parsed nor validated before sending.
     */
    public void saveGlobalRecognition(Activity mActivity, HttpCycleContext cycleContext, String id, String name, String threshold, String sceneIds, String robotShopIds, String description, String statusIn) {
        AiCheckApi.getInstance().saveGlobalRecognition(AiCheckParamsSet.saveGlobalRecognition(cycleContext,  id,  name,  threshold,  sceneIds,  robotShopIds,  description,  statusIn), new OnResponseCallback(mActivity) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // On success the order is: toast, then post an AiEventBean to the default EventBus
                // for any subscribers, then finish. On either error path only a failure toast is
                // shown and the screen stays open. None of these handlers has a try/catch.
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.success));
                EventBus.getDefault().post(new AiEventBean());
                mActivity.finish();
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.failed));
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.failed));
            }
        });
    }
}

/*
 * Turns one shop id into a VideoSettingApi status request and splits the outcome into two view
 * calls: getStoreInfoSuccess with the parsed ShopStatus, or getStoreInfoError for every other
 * result. An exception raised by the view in any callback is only logged.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.ui.activity.iview.IStoreHomeView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.videosetting.VideoSettingApi;
import com.teldatro.api.videosetting.VideoSettingParamsSet;
import com.teldatro.model.ungroup.ShopStatus;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

/**
 * initialize does nothing; getStoreInfo asks for the shop's status and answers the view.
 */
@Deprecated
public class StoreHomePresenter extends BaseMvpPresenter<IStoreHomeView> {
    @Override
    public void initialize() {
	}

    /**
     * The integer shop id is turned into a string and combined with the activity by
     * VideoSettingParamsSet.deviceId to form the request parameters; for shop 42 the string passed
     * is 42.
     */
    public void getStoreInfo(BaseActivity activity, int shopId) {
        VideoSettingApi.getInstance().getStoreInfo(VideoSettingParamsSet.deviceId(activity, String.valueOf(shopId)),
                new OnResponseCallback<ShopStatus>() {
                    @Override
                    public void onSuccess(ShopStatus shopStatus) {
                        super.onSuccess(shopStatus);
                        try {
                            // A successful call with a null body is treated the same as a failure,
                            // so getStoreInfoSuccess never receives null.
                            if (shopStatus != null) {
                                getView().getStoreInfoSuccess(shopStatus);
                            } else {
                                getView().getStoreInfoError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String resultCode, String errorMessage) {
                        super.onSuccessError(resultCode, errorMessage);
                        try {
                            // Server-reported errors and transport failures both collapse into the
                            // same getStoreInfoError call, which carries no code or message.
                            getView().getStoreInfoError();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        try {
                            getView().getStoreInfoError();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

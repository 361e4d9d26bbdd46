/*
 * Fetches an enterprise's country code list and hands it to the attached country-choice view.
 * getCountryList builds the request parameters through CommonParamsSet, sends them through the
 * shared CommonApi instance, and turns each callback outcome into one view call carrying a list
 * and a flag. Each view call is wrapped in try/catch, so an exception raised by getView() or the
 * view is printed instead of reaching the callback's caller.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.IChooseCountryView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.model.ungroup.Country;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class ChooseCountryPresenter extends BaseMvpPresenter<IChooseCountryView> {

    @Override
    public void initialize() {

    }

    /**
     * 获取机构国家码列表
     *
     * @param cycleContext
     * @param enterpriseId
     */
    public void getCountryList(HttpCycleContext cycleContext, String enterpriseId) {
        OkHttpRequestParams params = CommonParamsSet.getCountryCode(cycleContext, enterpriseId);
        CommonApi.getInstance().getCountryCode(params, new OnResponseCallback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> data) {
                super.onSuccess(data);
                try {
                    // On success the list is passed through unchanged, with the flag false.
                    getView().getCountrysList(data, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    // A server-reported error gives a null list with the flag false; only
                    // onFailure below passes true, which lets the view tell a transport failure
                    // apart from a rejected request.
                    getView().getCountrysList(null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().getCountrysList(null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

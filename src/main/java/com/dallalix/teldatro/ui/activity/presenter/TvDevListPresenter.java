/*
 * Loads the TV device list, filtered by a search key, and reports it to ITvDevListView through a
 * single onGetDeviceList(boolean, list) method. A new TvMessionApi is made for each request, with
 * parameters built by TvMessionParamSet.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.ui.activity.iview.ITvDevListView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.tvmession.TvMessionApi;
import com.teldatro.api.tvmession.TvMessionParamSet;
import com.teldatro.model.ungroup.TvDeviceModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class TvDevListPresenter extends BaseMvpPresenter<ITvDevListView> {

    @Override
    public void initialize() {

    }


    public void getDeviceList(HttpCycleContext baseHttpCycleContext,String searchKey){
        TvMessionApi api = new TvMessionApi();
        api.getTvDevList(TvMessionParamSet.getTvDevListParams(baseHttpCycleContext, searchKey), new OnResponseCallback2<List<TvDeviceModel>>() {
            @Override
            public void onSuccess(List<TvDeviceModel> data) {
                try{
                    // The true flag marks success; both error paths below send false with a null
                    // list, so the list is null whenever the flag is false.
                    getView().onGetDeviceList(true,data);
                }catch (Exception e){

                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMessage) {
                super.onSuccessError(errorCode, errorMessage);
                try{
                    getView().onGetDeviceList(false,null);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                try{
                    getView().onGetDeviceList(false,null);
                }catch (Exception e){

                }
            }
        });
    }
}

/*
 * Checks with the server whether an apply type may be used, and reads the newest cached
 * apply-state response from the local database, reporting both to the view. Results reach the view
 * as (resultType, obj) pairs: 0 means started, 1 success and 2 failure, and the cache path uses
 * only 1 and 2. On resume and on pause the view is asked to recheck its red point. Most view calls
 * sit in try/catch, so an exception while reaching the view is only printed and does not escape
 * the network or Rx callback.
 */
package com.dallalix.teldatro.ui.fragment.presenter;

import android.util.SparseArray;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.ui.fragment.iview.IAttendanceApplicationView;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.dblib.DBApplication;
import com.teldatro.dblib.database.model.DataCache;
import com.teldatro.dblib.gen.DataCacheDao;
import com.teldatro.model.ungroup.ApplyEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AttendanceApplicationPresenter extends BaseMvpPresenter<IAttendanceApplicationView> {

    @Override
    public void initialize() {


    }

    /**
     * Both resume and pause ask for the red-point check, so the indicator is re-evaluated when the
     * screen becomes active and again when it is left.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            getView().checkNeedShowRedPoint();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        super.pause();
        try {
            getView().checkNeedShowRedPoint();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Posts the token and apply type to groupIsApply. The view gets 0 on start, then 1 with
     * applyType as obj when the reply's result field equals ok ignoring case, or 2 with null
     * otherwise. The cached user is dereferenced without a null check, so a user must be logged in
     * before calling.
     */
    public void doCheckEnableApplyRequest(final HttpCycleContext httpCycleContext, final int applyType){
        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);

        params.addBodyParameter("token", LoginUtils.getCachedUser().token);
        params.addBodyParameter("applyType", applyType + "");
        OkHttpRequest.post("service/groupIsApply.action", params,new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                try {
                    getView().doCheckEnableApplyRequestResult(0,null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                try {
                    getView().doCheckEnableApplyRequestResult(2,null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String t) {
                // res stays false when the body is not JSON or has no result field, so a malformed
                // reply is reported as 2, just like a refusal. Example: a result of OK gives 1,
                // and a result of no gives 2.
                boolean res = false ;
                try {
                    res = "ok".equalsIgnoreCase(new JSONObject(t).optString("result"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (res){
                        // Returning the requested applyType lets the view match this approval to
                        // the type it asked about.
                        getView().doCheckEnableApplyRequestResult(1,applyType);
                    }else {
                        getView().doCheckEnableApplyRequestResult(2,null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queries cached groupIsApplys rows on an io thread, newest id first, parses only the newest
     * row on the main thread, and gives the view 1 with a SparseArray mapping applyType to
     * applyStart. A non-success status or any error in the chain gives 2 with null. When nothing
     * is cached, the view is not called at all.
     */
    public void getGroupIsApplysFromCache() {
        DataCacheDao dataCacheDao = DBApplication.getDBApplication().getDaoSession().getDataCacheDao();
        // With no DAO the method returns before subscribing, and the view gets no result.
        if (dataCacheDao == null) return;
        Observable.just(dataCacheDao)
                .subscribeOn(Schedulers.io())
                .map(new Function<DataCacheDao, List<DataCache>>() {
                    @Override
                    public List<DataCache> apply(@io.reactivex.annotations.NonNull DataCacheDao dataCacheDao) throws Exception {
                        // Descending id order puts the newest cached response at index 0, which is
                        // the only row the subscriber reads.
                        List<DataCache> dataList = dataCacheDao.queryBuilder().where(DataCacheDao.Properties.Name.eq("service/groupIsApplys.action")).orderDesc(DataCacheDao.Properties.Id).list();
                        // An empty result becomes a fresh empty list, because RxJava 2 does not
                        // allow map to return null.
                        if (ListUtils.isEmpty(dataList)) return new ArrayList<>();
                        return dataList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DataCache>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<DataCache> dataCaches) throws Exception {
                        // An empty list ends here with no view callback. The view only hears about
                        // the cache when at least one row exists.
                        if (dataCaches != null && dataCaches.size() > 0) {
                            DataCache dataCache = dataCaches.get(0);
                            ResponseData<ApplyEntity> responseData = DataProvider.providerGroupIsApplysData(BaseApplication.getContext(), dataCache.getValue());
                            // 24577: success status code of the parsed response
                            if (responseData.getStatusCode() == 24577) {
                                // Keyed by applyType. If two entries share an applyType, put
                                // replaces the earlier value, so the last entry's applyStart wins.
                                SparseArray dataSparseArray = new SparseArray<>();
                                for (ApplyEntity applyEntity : responseData.getResponseEntity().getSuccessList()) {
                                    dataSparseArray.put(applyEntity.applyType, applyEntity.applyStart);
                                }
                                getView().doGetGroupIsApplysFromCache(1, dataSparseArray);
                            } else {
                                getView().doGetGroupIsApplysFromCache(2, null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the query, from mapping, or from an exception thrown in the
                    // success consumer all end here and are reported as 2.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        try {
                            getView().doGetGroupIsApplysFromCache(2, null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}

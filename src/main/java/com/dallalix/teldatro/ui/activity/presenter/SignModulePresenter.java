/*
 * Posts the cached user's token to the groupIsApplys service action. On a valid reply it stores
 * the raw response in the local data cache and then posts a GroupIsApplyEvent over EventBus.
 * Nothing is passed to ISignModuleView; the result is left in the cache row and signalled by the
 * event.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.event.GroupIsApplyEvent;
import com.dallalix.teldatro.ui.activity.iview.ISignModuleView;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.DataCache;
import com.teldatro.model.ungroup.ApplyEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;

public class SignModulePresenter extends BaseMvpPresenter<ISignModuleView> {



    @Override
    public void initialize() {

    }

    public void doGetGroupIsApplysRequest(HttpCycleContext baseHttpCycleContext){
        OkHttpRequestParams params = new OkHttpRequestParams(baseHttpCycleContext);
        User user = LoginUtils.getCachedUser();

        params.addBodyParameter("token", user.token);

        OkHttpRequest.post(false, "service/groupIsApplys.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData<ApplyEntity> data = DataProvider.providerGroupIsApplysData(getContext(),responseInfo);

                // Every link is checked for null before use; a reply with status 24577 but no
                // success list counts as failure, so nothing is cached or posted.
                boolean success = data != null && data.getStatusCode() == 24577
                        && data.getResponseEntity() != null && data.getResponseEntity().getSuccessList() != null;


                if(success){


                    DataCache dataCache = new DataCache();
                    // Stores the whole unparsed reply under the action path as its name, with the
                    // current time in milliseconds as a string, through the application context's
                    // DbService.
                    dataCache.setName("service/groupIsApplys.action");
                    dataCache.setUpdateTime(System.currentTimeMillis()+"");
                    dataCache.setValue(responseInfo);
                    DbService.getInstance(BaseApplication.getContext()).insertOrReplaceDataCache(dataCache);

                    GroupIsApplyEvent event = new GroupIsApplyEvent();
                    // Posted only after the cache write; the event carries no fields, so the reply
                    // itself exists only in the cache row written above.
                    EventBus.getDefault().post(event);
                }
            }

            // Start and failure are ignored: a failed request produces no view call, no cache
            // write and no event.
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }

        });
    }

}

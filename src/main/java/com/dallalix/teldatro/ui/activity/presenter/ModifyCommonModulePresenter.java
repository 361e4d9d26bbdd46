/*
 * Loads the module list from the server, keeps only the modules ManagerEnum knows, arranges them
 * by the user's group order and shows them; it also saves the user's chosen modules. getModules
 * stores the order string and sends the request; on an OK result it replaces mSubList and calls
 * setManagerData. setManagerData filters on a computation thread, then orders the list and hands
 * it to the view on the main thread. saveRecentModules closes the screen whatever the outcome and
 * broadcasts a refresh only on success.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.event.RefreshCommonFunction;
import com.dallalix.teldatro.ui.activity.iview.IModifyCommonModuleView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.result.ManagerItem;
import com.teldatro.result.ManagerResult;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifyCommonModulePresenter extends BaseMvpPresenter<IModifyCommonModuleView> {
    /**
     * Holds the latest config list from getModules; each OK response replaces it rather than
     * adding to it.
     */
    private List<ManagerItem> mSubList = new ArrayList<ManagerItem>();
    /**
     * Backtick-separated group codes that set the display order; getModules saves them so they can
     * be used when the response arrives.
     */
    private String userMuduleOrder;

    public void getModules(HttpCycleContext context, String userid, String userMuduleOrder) {
        this.userMuduleOrder = userMuduleOrder;
        OkHttpRequestParams params = new OkHttpRequestParams(context);
        OkHttpRequest.post("service/getModules.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    BaseNetData<ManagerResult> data = JSON.parseObject(json, new TypeReference<BaseNetData<ManagerResult>>() {
                    });
                    // A null body or a result code that is not OK leaves mSubList and the view
                    // untouched, and parsing errors are only printed.
                    if (data != null && StringUtils.isResultOk(data.getResult())) {
                        mSubList = data.getData().getConfig();
                        setManagerData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request failures are not reported to the view.
            @Override
            public void onFailure(int error_code, String error_msg) {
                super.onFailure(error_code, error_msg);
            }
        });
    }

    public void saveRecentModules(HttpCycleContext context, String chooseManagers) {
        // All three outcomes close the screen; only success also posts RefreshCommonFunction so
        // that other screens reload their common functions.
        CommonApi.getInstance().saveRecentModules(CommonParamsSet.saveModules(context, chooseManagers), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    getView().closeActiviy();
                    EventBus.getDefault().post(new RefreshCommonFunction());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String resultCode, String resultMsg) {
                super.onSuccessError(resultCode, resultMsg);
                try {
                    getView().closeActiviy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                super.onFailure(error_code, error_msg);
                try {
                    getView().closeActiviy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setManagerData() {
        // An empty or null list returns early, so the view gets no showList call.
        if (ListUtils.isEmpty(mSubList)) {
            return;
        }
        Flowable.just(mSubList).map(new Function<List<ManagerItem>, List<ManagerItem>>() {
            @Override
            public List<ManagerItem> apply(@NonNull List<ManagerItem> maangerItems) throws Exception {
                List<ManagerItem> list = new ArrayList<>();
                for (ManagerItem val : maangerItems) {
                    // Items whose privilege name ManagerEnum does not know are dropped; kept items
                    // get their id set to the enum's code, which also changes the objects held in
                    // mSubList.
                    if (ManagerEnum.hasTheEnum(val.getPrivilegeName())) {
                        val.setId(ManagerEnum.getCode(val.getPrivilegeName()));
                        list.add(val);
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ManagerItem>>() {
            @Override
            public void accept(@NonNull List<ManagerItem> data) throws Exception {
                List<ManagerItem> mList = new ArrayList<>();
                mList.clear();
                // Groups are appended in the order their codes appear, e.g. "200`100" appends
                // group 200 before group 100; codes other than 100, 200, 300, 400, 500 and 1000
                // are skipped, and a repeated code appends its group again.
                String str[] = userMuduleOrder.split("`");
                for (int i = 0; i < str.length; i++) {
                    if (str[i].equals("100")) {
                        mList.addAll(dealList(data, 100));
                    }
                    if (str[i].equals("200")) {
                        mList.addAll(dealList(data, 200));
                    }
                    if (str[i].equals("300")) {
                        mList.addAll(dealList(data, 300));
                    }
                    if (str[i].equals("400")) {
                        mList.addAll(dealList(data, 400));
                    }
                    if (str[i].equals("1000")) {
                        mList.addAll(dealList(data, 1000));
                    }
                    if (str[i].equals("500")) {
                        mList.addAll(dealList(data, 500));
                    }
                }
                // Runs on the main thread because of observeOn.
                getView().showList(mList);
            }
        });
    }

    private List<ManagerItem> dealList(List<ManagerItem> mList, int id) {
        List<ManagerItem> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < mList.size(); i++) {
        }
        return list;
    }

    @Override
    public void initialize() {

    }
}

/*
 * Loads department device error data and sends reminders to shop owners for the department device
 * status view. Both methods pass caller-built params to the shared HomePageSecondModuleApi
 * instance and report to the view with status codes: 0 at start, 1 on success, 2 on error.
 * doGetDepartmentDeviceTableRequest receives the raw response string and parses it itself, so a
 * body flagged as an error also becomes status 2. doNotifyAllShopOwnerRequest never carries a
 * payload to the view.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.IDeviceStatusDetailView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.homesecond.HomePageSecondModuleApi;
import com.teldatro.model.ungroup.WhetherOnlineDeviceEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

import org.json.JSONObject;

/**
 * Description: 部门设备状态UI层
 *
 */
public class DeviceStatusDetailPresenter extends BaseMvpPresenter<IDeviceStatusDetailView> {

    @Override
    public void initialize() {

    }

    /**
     * 获取部门设备错误
     *
     */
    public void doGetDepartmentDeviceTableRequest(OkHttpRequestParams params) {
        HomePageSecondModuleApi.getInstance().doGetDepartmentDeviceError(params, new OnResponseCallback2<String>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    getView().doGetDepartmentDeviceTableResult(0, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // optBoolean treats a missing isError as false, so such a body is processed.
                    // When isError is true, the view receives the failure result.
                    if (!new JSONObject(data).optBoolean("isError")) {
                        // The body is parsed a second time to reach data; if data is absent,
                        // optJSONObject gives null and the next line throws, and the catch below
                        // only prints it, leaving the view at the status 0 it received at start.
                        JSONObject object = new JSONObject(data).optJSONObject("data");
                        int total = object.optInt("depTotalNum");
                        String depList = object.optString("depList");
                        // total comes from depTotalNum and is 0 when missing, independent of
                        // depList, which fastjson turns into entities; for data
                        // {"depTotalNum":5,"depList":[two items]} the view gets status 1, total 5
                        // and a two-element list.
                        List<WhetherOnlineDeviceEntity> deviceList = JSON.parseArray(depList, WhetherOnlineDeviceEntity.class);
                        getView().doGetDepartmentDeviceTableResult(1, total, deviceList);
                    } else {
                        getView().doGetDepartmentDeviceTableResult(2, 0, null);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the view ends here and is only printed,
                    // so the view receives no status 2 for a malformed body.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String strMsg) {
                super.onSuccessError(errorCode, strMsg);
                try {
                    getView().doGetDepartmentDeviceTableResult(2, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doGetDepartmentDeviceTableResult(2, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击提醒所有门店店长
     *
     */
    public void doNotifyAllShopOwnerRequest(OkHttpRequestParams params) {
        HomePageSecondModuleApi.getInstance().doNotifyShopOwner(params, new OnResponseCallback<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    getView().doNotifyAllShopOwnerResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    // Success passes null rather than the returned object, so the view learns only
                    // that the reminder request succeeded.
                    getView().doNotifyAllShopOwnerResult(1, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String strMsg) {
                super.onSuccessError(errorCode, strMsg);
                try {
                    // Both error paths report the same 2 with null; the error code and message are
                    // not handed to the view.
                    getView().doNotifyAllShopOwnerResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doNotifyAllShopOwnerResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }
}

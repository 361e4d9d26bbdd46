/*
 * Requests a device status trend for a time range and reports it to the device-detail view.
 * doGetDevicesStatusTrendRequest assembles the query itself, builds the endpoint from the base
 * address returned by NewAddressUtils.getNewServerUrl(1), issues a GET and maps callbacks to
 * status codes: 0 when started, 1 with data, 2 with null on failure.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.IDeviceDetailView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.model.ungroup.DeviceStatusTrendEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.StringUtils;

/**
 * Description: 部门设备状态UI层 设备详情
 *
 */
public class DeviceDetailPresenter extends BaseMvpPresenter<IDeviceDetailView> {

    @Override
    public void initialize() {

    }


    /**
     * 获取设备状态趋势
     * @param cycleContext
     * @param enterpriseId
     * @param startTime
     * @param endTime
     */
    public void doGetDevicesStatusTrendRequest(HttpCycleContext cycleContext, String enterpriseId, String startTime, String endTime) {
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        // enterpriseId is sent only when non-empty, so a null or empty id leaves the parameter
        // off; startTime and endTime are added as given, with no check.
        if (!StringUtils.isEmpty(enterpriseId)) {
            params.addBodyParameter("enterpriseId", enterpriseId);
        }

        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("type", 0);
        params.addBodyParameter("lang", 0);

        String url = NewAddressUtils.getNewServerUrl(1) + "/teldatro-device/device-report/getDeviceStatusTrend";
        OkHttpRequest.get(url, params, new OnResponseCallback<DeviceStatusTrendEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    getView().doGetDevicesStatusTrendResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Unlike the other handlers, this one does not call super.onSuccess before passing the
            // entity to the view.
            @Override
            public void onSuccess(DeviceStatusTrendEntity data) {
                try {
                    getView().doGetDevicesStatusTrendResult(1, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // No onSuccessError override exists on this callback, so how a server-reported error
            // is handled rests with OnResponseCallback itself rather than with this presenter.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doGetDevicesStatusTrendResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

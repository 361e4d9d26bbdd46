/*
 * Receives the cloud response for one group and stamps it with the response time. It then sends
 * the group as a one-element list through getGroupSchemaBean, with a GroupAddCallback to continue.
 * The manager, callback and homeId it holds are read by that GroupAddCallback.
 */
package com.tuya.sdk.device;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupQueryListener implements Business.ResultListener<GroupRespBean> {
    public final DeviceDataManager dataManager;

    /**
     * The callback is raw-typed; GroupAddCallback hands it to syncGroupDevices, which expects a
     * GroupBean result.
     */
    public final ITuyaDataCallback callback;

    public final long homeId;

    public GroupQueryListener(DeviceDataManager dataManager,
                              ITuyaDataCallback callback,
                              long homeId) {
        this.dataManager = dataManager;
        this.callback = callback;
        this.homeId = homeId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, GroupRespBean devRespBean, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, GroupRespBean groupRespBean, String apiName) {
        List<GroupRespBean> groupRespBeans = new ArrayList<>();
        // The timestamp is set before the bean enters the schema and caching path.
        groupRespBean.setResptime(bizResponse.getT());
        groupRespBeans.add(groupRespBean);
        dataManager.getGroupSchemaBean(groupRespBeans, new GroupAddCallback(this, groupRespBean));
    }

}

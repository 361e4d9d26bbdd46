package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingAreaManager;
import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

/*
 * Stand-in for AreaManagerHolder of the smart-lighting SDK, which no registry serves: the area
 * manager. The app calls none of it: each call answers an error; there is no unassigned area.
 */
public final class AreaManagerHolder implements ILightingAreaManager {
    private static final AreaManagerHolder INSTANCE = new AreaManagerHolder();

    public static AreaManagerHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public void createArea(long homeId, long areaPid, String areaName, int controlMode, ITuyaResultCallback<SimpleAreaBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void putDevicesInNoneArea(long homeId, List devices, Business.ResultListener callback) {
        if (callback != null) callback.onFailure(new BusinessResponse(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG), null, null);
    }

    @Override
    public void getAreaList(long homeId, ITuyaResultCallback<List<SimpleAreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public AreaBean getUnSubAreaBean() {
        return null;
    }
}

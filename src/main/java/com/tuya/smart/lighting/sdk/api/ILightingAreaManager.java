/*
 * Declares area operations scoped by home id: creating an area under areaPid with an int control
 * mode, listing a home's areas, and putting devices in no area. Only getUnSubAreaBean returns its
 * result directly.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public interface ILightingAreaManager {

    void createArea(long homeId, long areaPid, String areaName, int controlMode, ITuyaResultCallback<SimpleAreaBean> callback);

    /**
     * devices is a raw List, so its element type is not checked at compile time.
     */
    void putDevicesInNoneArea(long homeId, List devices, Business.ResultListener callback);

    void getAreaList(long homeId, ITuyaResultCallback<List<SimpleAreaBean>> callback);

    AreaBean getUnSubAreaBean();
}

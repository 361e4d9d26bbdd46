/*
 * Builds request bodies for TV device registration and listing, each starting from the base
 * parameters for the given HttpCycleContext and then adding string fields. Every builder assigns
 * the inherited params field and returns it, so a later builder call reassigns the same field that
 * an earlier result was read from.
 */
package com.teldatro.api.tvmession;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class TvMessionParamSet extends BaseHttpParamsSet {
    public static OkHttpRequestParams getRegisterParams(final HttpCycleContext context, final String depId, final String mac, final String macName, final String equipType) {
        params = getBaseParams(context);
        // The department id goes out under the shopId key, and every key in this body carries the
        // equipmentRegister. prefix.
        params.addBodyParameter("equipmentRegister.shopId", depId);
        params.addBodyParameter("equipmentRegister.mac", mac);
        params.addBodyParameter("equipmentRegister.macName", macName);
        // A null type leaves the key out of the body entirely instead of sending it as an empty
        // value.
        if (equipType != null) {
            params.addBodyParameter("equipmentRegister.equipType", equipType);
        }
        return params;
    }

    public static OkHttpRequestParams getTvDevListParams(final HttpCycleContext context, final String depId) {
        params = getBaseParams(context);
        params.addBodyParameter("id", depId);
        return params;
    }

    /**
     * 获取小湾tv设备注册参数
     *
     * @param device_department_id Integer
     * @param device_mac           String
     * @param device_name          String
     * @param device_type          Integer
     */
    public static OkHttpRequestParams getRegisterXiaoWanDeviceParams(final HttpCycleContext context, final String device_department_id, final String device_mac, final String device_name, final String device_type) {
        params = getBaseParams(context);
        // Same three fields as getRegisterParams but under flat snake_case keys, with the
        // department id sent as dep_id.
        params.addBodyParameter("dep_id", device_department_id);
        params.addBodyParameter("device_mac", device_mac);
        params.addBodyParameter("device_name", device_name);
        // Only the type is optional here. Department id, MAC and name are added without a null check.
        if (device_type != null) {
            params.addBodyParameter("device_type", device_type);
        }
        return params;
    }
}

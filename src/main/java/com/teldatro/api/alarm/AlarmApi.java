/*
 * Wraps the alarm endpoints of the teldatro-device service in one shared client. Each method hands
 * the caller's params and callback to the inherited httpRequestLoader with a fixed path, so
 * results come back only through the callback. Calls whose callback expects a List also pass the
 * element class, and the rest pass the callback alone. Only the alarm list is fetched by GET; all
 * others post form data.
 */
package com.teldatro.api.alarm;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.alarm.AlarmDepDevice;
import com.teldatro.model.alarm.AlarmDepInfo;
import com.teldatro.model.alarm.AlarmDepResult;
import com.teldatro.model.alarm.AlarmDepSettingResult;
import com.teldatro.model.alarm.AlarmDeviceResult;
import com.teldatro.model.alarm.AlarmDeviceStatus;
import com.teldatro.model.ungroup.AlarmInfor;

import java.util.List;

public class AlarmApi extends BaseApi {

    /**
     * Private, so the holder's instance is the only one.
     */
    private AlarmApi() {
        super();
    }

    /**
     * AlarmApiHolder is initialised on the first call here, so the instance is created lazily and,
     * by JVM class-initialisation rules, exactly once even under concurrent first calls.
     */
    public static final AlarmApi getInstance() {
        return AlarmApiHolder.INSTANCE;
    }

    public void getAlarmList(OkHttpRequestParams params, OnResponseCallback<List<AlarmInfor>> callback) {
        // AlarmInfor.class names the element type of the List handed to the callback.
        httpRequestLoader.getFormParseRequest("/teldatro-device/alert/getDevicesAlertList", params, AlarmInfor.class, callback);
    }

    public void handleAlarm(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        // The reply reaches the callback as a plain String.
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/handleAlarm", params, callback);
    }


    // 门店报警设置列表: the shops with their alarm switch and device counts
    public void getShopSettingList(OkHttpRequestParams params, OnResponseCallback<AlarmDepResult> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/getShopSettingList", params, callback);
    }

    // 设置是否从云平台推送报警 for every shop; answers the shops with their new switch
    public void configAllDevice(OkHttpRequestParams params, OnResponseCallback2<List<AlarmDepInfo>> callback) {
        // AlarmDepInfo.class gives the element type for the OnResponseCallback2 list.
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/configAllDevice", params, AlarmDepInfo.class, callback);
    }

    // 对部门下的所有设备开启或者关闭报警开关
    public void alarmOpenOrOffDep(OkHttpRequestParams params, OnResponseCallback2<List<AlarmDeviceStatus>> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/alarmOpenOrOffDep", params, AlarmDeviceStatus.class, callback);
    }

    // 开启或者关闭某一个设备的报警开关
    public void openOrOffOneDevice(OkHttpRequestParams params, OnResponseCallback<AlarmDeviceResult> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/openOrOffOneDevice", params, callback);
    }

    // 获取门店下所有设备的报警状态 (settings screen)
    public void getAllDeviceStatus(OkHttpRequestParams params, OnResponseCallback<AlarmDepSettingResult> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/getAllDeviceStatus", params, callback);
    }

    // 获取门店下所有设备的报警状态 (device list)
    public void getAllDeviceStatusByDepIdNew(OkHttpRequestParams params, OnResponseCallback2<List<AlarmDepDevice>> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/getAllDeviceStatusByDepIdNew", params, AlarmDepDevice.class, callback);
    }

    // 保存门店报警配置 (devices, watch time, dates, weekdays, people to remind)
    public void alarmSetConfigInfo(OkHttpRequestParams params, OnResponseCallback2<List<AlarmDeviceStatus>> callback) {
        // Shares AlarmDeviceStatus as its element type with alarmOpenOrOffDep, so both callbacks
        // get the same model.
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/setConfigInfo", params, AlarmDeviceStatus.class, callback);
    }

    private static class AlarmApiHolder {
        private static final AlarmApi INSTANCE = new AlarmApi();
    }

}

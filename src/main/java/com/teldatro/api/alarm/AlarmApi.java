package com.teldatro.api.alarm;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.model.ungroup.AlarmInfor;

import java.util.List;

/**
 * Singleton API wrapper for the device alert endpoints.
 */
public class AlarmApi extends BaseApi {

    private AlarmApi() {
        super();
    }

    public static final AlarmApi getInstance() {
        return AlarmApiHolder.INSTANCE;
    }

    public void getAlarmList(OkHttpRequestParams params, OnResponseCallback<List<AlarmInfor>> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-device/alert/getDevicesAlertList", params, AlarmInfor.class, callback);
    }

    public void handleAlarm(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-device/alert/handleAlarm", params, callback);
    }

    /**
     * The holder class loads only on the first getInstance call, so the instance is created lazily
     * and class initialization makes it thread-safe without locking.
     */
    private static class AlarmApiHolder {
        private static final AlarmApi INSTANCE = new AlarmApi();
    }

}

package com.tuya.sdk.device;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the device plugin component of the smart-lighting device SDK, which no registry serves.
 * A device's cloud record is kept by the backend stand-in under "tuya.m.device" (the resource the
 * area device list reads; a device's record id is its devId): renaming updates it, removing drops
 * it, queryDev reads it. No device is reachable: its data points, properties, factory reset and
 * icon upload fail (NETWORK_ERROR), it reports no MQTT link, and listeners hear nothing.
 */
public class TuyaDevicePlugin extends AbstractComponentService implements ITuyaDevicePlugin {
    public static final String API_DEVICE_UPDATE = "tuya.m.device.update";
    public static final String API_DEVICE_REMOVE = "tuya.m.device.remove";
    public static final String API_DEVICE_GET = "tuya.m.device.get";
    static final String ERROR_CODE = "NETWORK_ERROR";
    static final String ERROR_MSG = "no device reachable";

    @Override
    public void init(Application application) {
    }

    @Override
    public void dependencies() {
    }

    @Override
    public ITuyaDevice newDeviceInstance(String devId) {
        return new CloudDevice(devId);
    }

    @Override
    public ITuyaDeviceListManager getTuyaSmartDeviceInstance() {
        return (devId, callback) -> {
            ApiParams params = new ApiParams(API_DEVICE_GET, "1.0");
            params.putPostData("id", devId);
            new Business().asyncRequest(params, DeviceBean.class, new Business.ResultListener<DeviceBean>() {
                @Override
                public void onFailure(BusinessResponse response, DeviceBean result, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, DeviceBean result, String apiName) {
                    callback.onSuccess(result);
                }
            });
        };
    }

    private static Business.ResultListener<Object> answer(IResultCallback callback) {
        return new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                if (callback != null) callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                if (callback != null) callback.onSuccess();
            }
        };
    }

    private static void unreachable(IResultCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    static final class CloudDevice implements ITuyaDevice {
        private final String devId;
        private final Business business = new Business();

        CloudDevice(String devId) {
            this.devId = devId;
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            ApiParams params = new ApiParams(API_DEVICE_UPDATE, "1.0");
            params.putPostData("id", devId);
            params.putPostData("name", name);
            business.asyncRequest(params, Object.class, answer(callback));
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            ApiParams params = new ApiParams(API_DEVICE_REMOVE, "1.0");
            params.putPostData("id", devId);
            business.asyncRequest(params, Object.class, answer(callback));
        }

        @Override
        public void onDestroy() {
            business.onDestroy();
        }

        @Override
        public boolean isMqttConnect() {
            return false;
        }

        @Override
        public void getDeviceProperty(IPropertyCallback<Map> callback) {
        }

        @Override
        public void getDp(String code, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void getDpList(List<String> dpIdList, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void publishCommands(Map<String, Object> commands, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void publishDps(String dps, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void queryData(String dps, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void registerDevListener(IDevListener devListener) {
        }

        @Override
        public void registerDeviceListener(IDeviceListener deviceListener) {
        }

        @Override
        public void resetFactory(IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void saveDeviceProperty(String code, String value, IResultCallback callback) {
            unreachable(callback);
        }

        @Override
        public void unRegisterDevListener() {
        }

        @Override
        public void updateIcon(File file, IResultCallback callback) {
            unreachable(callback);
        }
    }
}

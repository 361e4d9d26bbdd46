package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/*
 * Stand-in for TuyaHomeSdk of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: a pairing token is refused (onFailure), a started pairing ends in onError, a gateway's sub-device list fails.
 */
public final class TuyaHomeSdk {
    public static final String ERROR_CODE = "NETWORK_ERROR";
    public static final String ERROR_MSG = "no device or cloud reachable";
    private static final ITuyaDeviceActivator ACTIVATOR = new NoDeviceActivator();

    private TuyaHomeSdk() {
    }

    public static ITuyaDeviceActivator getActivatorInstance() {
        return ACTIVATOR;
    }

    public static ITuyaGateway newGatewayInstance(String devId) {
        return new ITuyaGateway() {
            @Override
            public void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback) {
                if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
            }
        };
    }

    private static final class NoDeviceActivator implements ITuyaDeviceActivator {
        @Override
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            if (callback != null) callback.onFailure(ERROR_CODE, ERROR_MSG);
        }

        @Override
        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return new FailingActivator(builder.getListener());
        }

        @Override
        public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder) {
            return new FailingActivator(builder.getListener());
        }

        @Override
        public ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
            return new FailingActivator(builder.getListener());
        }
    }

    /** A pairing that finds no device: start() reports onError once, until stopped. */
    private static final class FailingActivator implements ITuyaActivator {
        private ITuyaSmartActivatorListener listener;

        FailingActivator(ITuyaSmartActivatorListener listener) {
            this.listener = listener;
        }

        @Override
        public void start() {
            if (listener != null) listener.onError(ERROR_CODE, ERROR_MSG);
        }

        @Override
        public void stop() {
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }
}

package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

/*
 * Part of the stand-in for the smart-lighting SDK's internals (com.tuya.sdk.lighting_sdk), which no
 * registry serves: hands a Business answer on to the SDK's result callbacks, and answers the SDK
 * calls the app never makes with an error.
 */
final class CloudCall {
    static final String NOT_HERE = "NOT_SUPPORTED";
    static final String NOT_HERE_MSG = "not in the lighting SDK stand-in";

    private CloudCall() {
    }

    interface Mapper<A, B> {
        B map(A answer);
    }

    /** A Business listener that answers callback with the mapped result, or its onError. */
    static <A, B> Business.ResultListener<A> to(ITuyaResultCallback<B> callback, Mapper<A, B> mapper) {
        return new Business.ResultListener<A>() {
            @Override
            public void onFailure(BusinessResponse response, A result, String apiName) {
                if (callback != null) callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, A result, String apiName) {
                if (callback != null) callback.onSuccess(mapper.map(result));
            }
        };
    }

    static void notHere(ITuyaResultCallback<?> callback) {
        if (callback != null) callback.onError(NOT_HERE, NOT_HERE_MSG);
    }

    static void notHere(IResultCallback callback) {
        if (callback != null) callback.onError(NOT_HERE, NOT_HERE_MSG);
    }
}

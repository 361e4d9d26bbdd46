package com.tuya.iotapp.network.response;

/**
 * Answer of an IoT cloud request, delivered on the main thread: the parsed result, or the
 * cloud's error code and message.
 */
public interface ResultListener<T> {

    void onFailure(String errorCode, String errorMsg);

    void onSuccess(T bizResult);
}

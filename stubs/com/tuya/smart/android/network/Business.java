package com.tuya.smart.android.network;

/*
 * Stand-in for Business of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class Business {
    public interface ResultListener<T> {
        void onFailure(Object response, T result, String apiName);

        void onSuccess(Object response, T result, String apiName);
    }
}

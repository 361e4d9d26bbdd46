package com.tuya.sdk.lighting_sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for LightingProjectManagerProvider of the smart-lighting SDK, which no registry serves.
 * The signed-in account's projects come from the lighting cloud, here the backend stand-in
 * ("tuya.m.cl.project.list", the resource "tuya.m.cl.project.add" writes; a record's id is its
 * homeId when it has none). The other calls (the app makes none) answer an error.
 */
public final class LightingProjectManagerProvider implements ILightingProjectManager {
    public static final String API_PROJECT_LIST = "tuya.m.cl.project.list";
    private static final LightingProjectManagerProvider INSTANCE = new LightingProjectManagerProvider();
    private final Business business = new Business();

    public static LightingProjectManagerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void getProjectList(ITuyaGetHomeListCallback callback) {
        ApiParams params = new ApiParams(API_PROJECT_LIST, "1.0");
        business.asyncArrayList(params, JsonObject.class, new Business.ResultListener<ArrayList<JsonObject>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<JsonObject> result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<JsonObject> result, String apiName) {
                List<HomeBean> homes = new ArrayList<>();
                for (JsonObject record : result) {
                    if (!record.has("homeId") && record.has("id")) record.add("homeId", record.get("id"));
                    homes.add(new Gson().fromJson(record, HomeBean.class));
                }
                callback.onSuccess(homes);
            }
        });
    }

    @Override
    public void createProject(String name, String describe, String coverLanPath, String coverOnlinePath, ITuyaHomeResultCallback callback) {
        if (callback != null) callback.onError(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG);
    }

    @Override
    public void getProjectConfig(long projectId, ITuyaResultCallback<List<AreaConfig>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void delete(long projectId, String areaId, IResultCallback callback) {
        CloudCall.notHere(callback);
    }
}

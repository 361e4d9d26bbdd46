package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Stand-in for LightingProjectImpl of the smart-lighting SDK, which no registry serves: one project.
 * Its info and detail come through the project's ProjectBusiness (the backend stand-in); the other
 * calls (the app makes none) answer an error, and the caches are empty.
 */
public class LightingProjectImpl implements ILightingProject {
    private final long projectId;

    public LightingProjectImpl(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public void getProjectInfo(ITuyaHomeResultCallback callback) {
        new ProjectBusiness().getProject(projectId, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse response, HomeBean result, String apiName) {
                if (callback != null) callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, HomeBean result, String apiName) {
                if (callback != null) callback.onSuccess(result);
            }
        });
    }

    @Override
    public void getProjectDetail(ITuyaHomeResultCallback callback) {
        getProjectInfo(callback);
    }

    @Override
    public void getAreaConfig(ITuyaResultCallback<List<AreaConfig>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getValidationConfig(ITuyaResultCallback<HashMap<String, ValidationConfig>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void delete(String projectId, IResultCallback callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getAreaLevels(boolean needRecursion, boolean needLoadSummary, ITuyaResultCallback<AreaListInProjectResponse> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getAreaList(ITuyaResultCallback<List<AreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getCollectionAreaList(boolean firstLevelOnly, ITuyaResultCallback<List<AreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void findValidationConfigByTag(String tag, ITuyaResultCallback<ValidationConfig> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void updateProjectInfo(String projectId, String name, String describe, String coverLanPath, IResultCallback callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public List<AreaBean> getAreaBeanList() {
        return new ArrayList<>();
    }

    @Override
    public AreaListInProjectResponse getAreaListInProjectResponse() {
        return null;
    }

    @Override
    public List<SimpleAreaBean> getProjectTotalAreaCache() {
        return new ArrayList<>();
    }
}

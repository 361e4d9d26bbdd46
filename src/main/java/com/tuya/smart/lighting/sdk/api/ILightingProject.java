/*
 * Declares project-level reads and edits: project info and detail, area and validation
 * configuration, area levels and area lists, updating name, describe and coverLanPath, and
 * deletion. Results arrive through callbacks, except getAreaBeanList, getAreaListInProjectResponse
 * and getProjectTotalAreaCache, which return values directly.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.List;

public interface ILightingProject {

    void getProjectInfo(ITuyaHomeResultCallback tuyaHomeResultCallback);

    void getAreaConfig(final ITuyaResultCallback<List<AreaConfig>> callback);

    void getValidationConfig(ITuyaResultCallback<HashMap<String, ValidationConfig>> callback);

    /**
     * Takes projectId as a String, while ILightingProjectManager.delete takes a long projectId
     * plus an areaId.
     */
    void delete(String projectId, final IResultCallback callback);

    void getProjectDetail(ITuyaHomeResultCallback tuyaHomeResultCallback);

    /**
     * Two flags select recursion and summary loading; the result is an AreaListInProjectResponse
     * rather than a bare list.
     */
    void getAreaLevels(boolean needRecursion, boolean needLoadSummary, ITuyaResultCallback<AreaListInProjectResponse> callback);

    void getAreaList(ITuyaResultCallback<List<AreaBean>> callback);

    void getCollectionAreaList(boolean firstLevelOnly, ITuyaResultCallback<List<AreaBean>> callback);

    /**
     * Yields a single ValidationConfig for a tag, whereas getValidationConfig yields a map keyed
     * by String.
     */
    void findValidationConfigByTag(String tag, ITuyaResultCallback<ValidationConfig> callback);

    /**
     * 更新工程信息
     *
     * @param name
     * @param describe
     * @param coverLanPath
     * @param callback
     */
    void updateProjectInfo(String projectId, String name, String describe, String coverLanPath, final IResultCallback callback);

    List<AreaBean> getAreaBeanList();

    AreaListInProjectResponse getAreaListInProjectResponse();

    List<SimpleAreaBean> getProjectTotalAreaCache();
}

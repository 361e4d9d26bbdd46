/*
 * Declares retrieving the project list, creating a project from name, describe and two cover
 * paths, reading a project's area configs, and deleting by projectId and areaId, each answering
 * through a callback.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ILightingProjectManager {
    void getProjectList(final ITuyaGetHomeListCallback tuyaGetHomeListCallback);

    void createProject(String name, String describe, String coverLanPath, String coverOnlinePath, ITuyaHomeResultCallback tyResultCallback);

    void getProjectConfig(long projectId, ITuyaResultCallback<List<AreaConfig>> callback);

    void delete(long projectId, String areaId, IResultCallback callback);
}

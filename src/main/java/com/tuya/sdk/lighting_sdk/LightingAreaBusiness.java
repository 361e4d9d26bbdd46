/*
 * Builds cloud requests for areas in a project: dp control of an area, area and group id lookups,
 * saving devices to areas, task results, sig mesh device lists, mesh local id allocation and mesh
 * filter lists. Each method fills an ApiParams with an API name, a version, body fields and
 * usually the project gid. It then hands off to asyncRequest for a single bean or asyncArrayList
 * for a list. Results and errors come back only through the ResultListener passed in, and no state
 * is kept between calls.
 */
package com.tuya.sdk.lighting_sdk;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.ProjectSigMeshDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.RelationUpdateBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域管理相关api
 */
public class LightingAreaBusiness extends Business {
    /**
     * Most API names are public constants, but saveDeviceRoom and getMeshFilterList write their
     * names inline.
     */
    public static final String API_MESH_DEVICE_LIST = "tuya.m.cl.device.project.mesh.list";
    public static final String API_GROUP_LOCAL_ID_GET = "tuya.m.cl.group.local.id.get";
    public static final String API_GROUP_AREA_LIST = "tuya.m.my.group.area.list";
    public static final String API_AREA_DP_PUBLISH = "tuya.m.cl.area.dp.publish";
    public static final String API_DEVICE_RELATIONS_SAVE = "tuya.m.cl.device.relations.save";
    public static final String API_UNASSIGNED_RELATION_SAVE = "tuya.m.cl.area.unassigned.relation.save";
    public static final String API_AREA_REF_INFO = "tuya.m.area.ref.info";
    public static final String API_ROOM_ADD = "tuya.m.bl.room.add";
    public static final String API_DEVICE_TASK_RESULT_GET = "tuya.m.cl.device.task.result.get";
    public static final String API_MESH_LOCAL_ID_ALLOC = "tuya.m.device.ble.mesh.local.id.alloc";

    /**
     * 区域控制
     * @param gid 项目id
     * @param areaId 区域id
     * @param dps 区域属性
     * @param listener 结果回调
     */
    public void publishAreaDps(long gid, long areaId, String dps, ResultListener<Boolean> listener) {
        // The gid goes both into the body and into setGid, so the server receives it in two
        // places.
        ApiParams apiParams = new ApiParams(API_AREA_DP_PUBLISH, "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("dps", dps);
        apiParams.putPostData("gid", gid);

        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 获取区域列表
     *
     * @param gid 项目id
     * @param listener 结果回调
     */
    public void getAreaList(long gid, ResultListener<ArrayList<AreaBean>> listener) {
        // The request is parsed element by element into AreaBean, giving the listener an
        // ArrayList.
        ApiParams apiParams = new ApiParams(API_GROUP_AREA_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        apiParams.putPostData("gid", gid);

        asyncArrayList(apiParams, AreaBean.class, listener);
    }

    /**
     * 保存区域设备关系
     *
     * @param gid 项目id
     * @param areaId 区域id
     * @param devIds 设备id
     * @param listener 结果回调
     */
    public void saveDeviceRelations(long gid, long areaId, List<String> devIds, final ResultListener<SaveDeviceToGroupResp> listener) {
        ApiParams apiParams = new ApiParams(API_DEVICE_RELATIONS_SAVE, "1.0");
        apiParams.putPostData("areaId", areaId);
        // devIds is turned into one JSON array string by fastjson, so ["a","b"] is sent as the
        // text ["a","b"] rather than as a list value.
        apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));
        apiParams.putPostData("gid", gid);

        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        // The reply is read as SaveDeviceToGroupResp, which callers elsewhere use to start task
        // polling.
        asyncRequest(apiParams, SaveDeviceToGroupResp.class, listener);
    }

    /**
     * 保存设备到区域
     * @param gid 项目id
     * @param roomId 区域id
     * @param devIds 设备id
     * @param listener 结果回调
     */
    public void saveDeviceRoom(long gid, long roomId, List<String> devIds, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.room.save", "1.0");
        apiParams.setSessionRequire(true);
        // Unlike the other save calls, devIds is put into the body as the List itself, not as a
        // JSON string.
        apiParams.putPostData("devIds", devIds);
        apiParams.putPostData("areaId", roomId);
        apiParams.setGid(gid);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 保存区域设备关系，返回关系更新结果
     *
     * @param gid 项目id
     * @param areaId 区域id
     * @param devIds 设备id
     * @param listener 成功回调
     */
    public void saveDeviceRelationsUpdate(long gid, long areaId, List<String> devIds, final ResultListener<RelationUpdateBean> listener) {
        // Same API and body as saveDeviceRelations; only the response type differs, parsed here as
        // RelationUpdateBean.
        ApiParams apiParams = new ApiParams(API_DEVICE_RELATIONS_SAVE, "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));
        apiParams.putPostData("gid", gid);

        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, RelationUpdateBean.class, listener);
    }

    /**
     * 保存未归属区域设备关系
     *
     * @param gid 项目id
     * @param devIds 设备id
     * @param listener 成功回调
     */
    public void saveUnassignedRelations(long gid, List<String> devIds, final ResultListener<Boolean> listener) {
        // No areaId is sent; only the gid and the device ids identify what is saved.
        ApiParams apiParams = new ApiParams(API_UNASSIGNED_RELATION_SAVE, "1.0");
        apiParams.setGid(gid);

        apiParams.putPostData("gid", gid);
        apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));

        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 新建区域
     * @param gid 项目id
     * @param name 区域名称
     * @param listener 成功回调
     */
    public void addRoom(long gid, String name, final ResultListener<AreaBean> listener) {
        // name is sent as given, with no check for empty or null.
        ApiParams apiParams = new ApiParams(API_ROOM_ADD, "1.0");
        apiParams.putPostData("name", name);
        apiParams.putPostData("gid", gid);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, AreaBean.class, listener);
    }

    /**
     * 获取区域信息
     *
     * @param listener 成功回调
     */
    public void getRefInfo(final ResultListener<AreaRefInfoBean> listener) {
        // No gid, body fields or session requirement are set, so the request carries only the API
        // name and version.
        ApiParams apiParams = new ApiParams(API_AREA_REF_INFO, "1.0");
        asyncRequest(apiParams, AreaRefInfoBean.class, listener);
    }

    /**
     * 获取设备操作结果
     * @param taskId 任务id
     * @param listener 成功回调
     */
    public void getTaskResult(String taskId, final ResultListener<DeviceTaskResultBean> listener) {
        ApiParams apiParams = new ApiParams(API_DEVICE_TASK_RESULT_GET, "1.0");
        // The same taskId can be asked for repeatedly; each call sends a separate request.
        apiParams.putPostData("taskId", taskId);

        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, DeviceTaskResultBean.class, listener);
    }

    /**
     * 获取区域下群组的本地id
     *
     * @param gid 项目id
     * @param areaId 区域id
     * @param listener 成功回调
     */
    public void getLocalGroupIds(long gid, long areaId, final ResultListener<ArrayList<LocalGroupIdBean>> listener) {
        // The request is scoped to one area by areaId and to the project by gid.
        ApiParams apiParams = new ApiParams(API_GROUP_LOCAL_ID_GET, "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncArrayList(apiParams, LocalGroupIdBean.class, listener);
    }

    /**
     * 获取项目下所有sig mesh设备
     *
     * @param gid 项目id
     * @param listener 成功回调
     */
    public void getProjectMeshDevices(long gid, final ResultListener<ProjectSigMeshDeviceBean> listener) {
        // Only the gid scopes this request; the whole reply becomes one ProjectSigMeshDeviceBean.
        ApiParams apiParams = new ApiParams(API_MESH_DEVICE_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, ProjectSigMeshDeviceBean.class, listener);
    }

    /**
     * 分配mesh设备localId
     *
     * @param meshId mesh id
     * @param type 类型
     * @param listener 成功回调
     */
    public void allocMeshLocalId(String meshId, String type, final ResultListener<String> listener) {

        // This is the only request in the class that uses API version 2.0.
        ApiParams apiParams = new ApiParams(API_MESH_LOCAL_ID_ALLOC, "2.0");
        apiParams.setSessionRequire(true);

        apiParams.putPostData("meshId", meshId);
        apiParams.putPostData("type", type);

        // The listener gets the reply parsed as a plain String.
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * 获取设备的mesh标签列表
     *
     * @param gid 项目id
     * @param areaId 区域id
     * @param devIds 设备id
     * @param listener 成功回调
     */
    public void getMeshFilterList(long gid, long areaId, List<String> devIds, final ResultListener<ArrayList<FilterGroup>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.mesh.filter.list", "1.0");
        apiParams.setSessionRequire(true);

        // devIds is serialized to a JSON string as in saveDeviceRelations, and the reply is parsed
        // as a list of FilterGroup.
        apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));
        apiParams.putPostData("areaId", areaId);

        apiParams.setGid(gid);

        asyncArrayList(apiParams, FilterGroup.class, listener);
    }
}

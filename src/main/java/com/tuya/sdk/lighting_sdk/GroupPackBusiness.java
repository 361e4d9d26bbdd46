package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组业务Api
 */
public class GroupPackBusiness extends Business {
    /**
     * 更新组包数据
     * @param groupPackId 组包id
     * @param groupPackName 组包名称
     * @param listener 结果回调
     */
    public void updatePackage(String groupPackId, String groupPackName, final ResultListener<Boolean> listener) {
        // Package calls identify the package by its string id under the key "groupPackageId".
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.update", "1.0");
        apiParams.putPostData("groupPackageId", groupPackId);
        apiParams.putPostData("name", groupPackName);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 组包数据添加
     * @param areaId 区域id
     * @param name 组包名称
     * @param topCategory 品类名称
     * @param listener 结果回调
     */
    public void addPackage(long areaId, String name, String topCategory, final ResultListener<GroupPackBean> listener) {
        // Posts areaId but sets no gid for the new package.
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.add", "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("topCategory", topCategory);

        asyncRequest(apiParams, GroupPackBean.class, listener);
    }

    /**
     * 删除组包数据
     * @param groupPackId 组包id
     * @param listener 结果回调
     */
    public void deletePackage(String groupPackId, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.delete", "1.0");
        apiParams.putPostData("groupPackageId", groupPackId);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 组包数据获取
     * @param groupPackId 组包id
     * @param listener 结果回调
     */
    public void getPackage(String groupPackId, final ResultListener<GroupPackBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.get", "1.0");
        apiParams.putPostData("groupPackageId", groupPackId);

        asyncRequest(apiParams, GroupPackBean.class, listener);
    }

    /**
     * 组包数据列表获取
     * @param areaId 区域id
     * @param limit 每页数量
     * @param offsetKey 页偏移
     * @param listener 结果回调
     */
    public void listPackages(long areaId, int limit, String offsetKey, final ResultListener<GroupPackListBean> listener) {
        // limit caps the page size and offsetKey gives the page position. Both are posted
        // unchanged.
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.list", "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);

        asyncRequest(apiParams, GroupPackListBean.class, listener);
    }

    /**
     * 为组包加减设备
     * @param groupPackId 组包id
     * @param addDevices 添加的设备
     * @param deleteDevices 删除的设备
     * @param listener 结果回调
     */
    public void saveDevicesToPackage(String groupPackId, List<String> addDevices, List<String> deleteDevices, final ResultListener<SaveDeviceToGroupResp> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.save", "1.0");
        // A null list becomes an empty array, so both deleteDevIds and addDevIds are always
        // posted. The lists are sent as arrays, not JSON text.
        apiParams.putPostData("deleteDevIds", deleteDevices != null ? deleteDevices.toArray():new ArrayList<String>().toArray());
        apiParams.putPostData("addDevIds", addDevices != null ? addDevices.toArray(): new ArrayList<>().toArray());
        apiParams.putPostData("groupPackageId", groupPackId);

        asyncRequest(apiParams, SaveDeviceToGroupResp.class, listener);
    }

    /**
     * 组包加减的设备列表获取
     * @param gid 项目id
     * @param areaId 区域id
     * @param groupPackId 组包id
     * @param topCategory 品类
     * @param limit 每页数目
     * @param offsetKey 页偏移
     * @param listener 结果回调
     */
    public void getJoinableDevices(long gid, long areaId, String groupPackId, String topCategory, int limit, String offsetKey, final ResultListener<GroupDeviceListRespBean> listener) {
        // gid is set only through setGid. The area, package, category and paging values are posted
        // as given.
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.join.or.no.list", "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackId);
        apiParams.putPostData("topCategory", topCategory);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);

        asyncRequest(apiParams, GroupDeviceListRespBean.class, listener);
    }

    /**
     * 根据组包id 获取已添加的设备列表
     * @param gid 项目id
     * @param groupPackId 组包id
     * @param limit 每页数目
     * @param offsetKey 页偏移
     * @param listener 结果回调
     */
    public void getPackageDevices(long gid, String groupPackId, int limit, String offsetKey, final ResultListener<GroupDeviceListRespBean> listener) {
        // Paging works as in listPackages.
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.device.list", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackId);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);

        asyncRequest(apiParams, GroupDeviceListRespBean.class, listener);
    }

    /**
     * 通过组包id 获取标签列表
     * @param gid 项目id
     * @param packageId 组包id
     * @param devIds 设备id
     * @param action 模式
     * @param listener 结果回调
     */
    public void getPackageMeshFilter(long gid, String packageId, List<String> devIds, int action, final ResultListener<ArrayList<FilterGroup>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.mesh.filter.list", "1.0");
        apiParams.putPostData("groupPackageId", packageId);
        apiParams.setGid(gid);
        // devIds must not be null, because toArray is called on it directly, unlike in
        // saveDevicesToPackage.
        apiParams.putPostData("devIds", devIds.toArray());
        // action is posted as a plain int.
        apiParams.putPostData("action", action);

        asyncArrayList(apiParams, FilterGroup.class, listener);
    }

    /**
     * 组包控制
     * @param gid 项目id
     * @param groupPackId 组包id
     * @param dps 属性
     * @param listener 结果回调
     */
    public void publishPackageDps(long gid, String groupPackId, String dps, final ResultListener<Boolean> listener) {
        // dps is the property JSON string, posted unchanged.
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.dp.publish", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackId);
        apiParams.putPostData("dps", dps);

        asyncRequest(apiParams, Boolean.class, listener);
    }
}

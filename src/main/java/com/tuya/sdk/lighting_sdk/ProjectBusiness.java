/*
 * Builds project-level cloud requests: saving the control mode, fetching or adding a project, and
 * reading user permissions. Each method fills an ApiParams and passes it to the inherited async
 * helpers, which deliver the parsed HomeBean, Boolean or permission bean to the listener.
 * setProjectGetParams is static so that the get request can be built without an instance.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.lighting.sdk.enums.ControlModeEnum;

/**
 * 工程/项目相关api
 */
public class ProjectBusiness extends Business {

    public static final String API_PROJECT_MODE_SAVE = "tuya.m.cl.project.mode.save";
    public static final String API_PROJECT_ADD = "tuya.m.cl.project.add";
    public static final String API_PROJECT_GET = "tuya.m.cl.project.get";
    public static final String API_USER_PERMISSIONS = "tuya.m.cl.user.permissions";

    /**
     * 灯光模式修改
     * @param gid 项目id
     * @param controlModeEnum 控制模式
     * @param listener 结果回调
     */
    public void setControlMode(long gid, ControlModeEnum controlModeEnum, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_PROJECT_MODE_SAVE, "1.0");

        // controlModeEnum must not be null, since getType is called on it directly; only its type
        // value is sent.
        apiParams.putPostData("controlMode", controlModeEnum.getType());
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Adds nothing to the base cleanup and only delegates to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The gid is sent only as a body field; setGid is not called here, unlike the other project
     * calls.
     */
    public static ApiParams setProjectGetParams(long gid) {
        ApiParams apiParams = new ApiParams(API_PROJECT_GET, "1.0");

        apiParams.setSessionRequire(true);
        apiParams.putPostData("gid", gid);
        return apiParams;
    }

    /**
     * 获取项目信息
     * @param projectId 项目/工程id
     * @param homeResultListener 获取结果的监听器
     */
    public void getProject(long projectId, ResultListener<HomeBean> homeResultListener) {
        // projectId is passed as the gid of the get request.
        ApiParams apiParams = setProjectGetParams(projectId);
        asyncRequest(apiParams, HomeBean.class, homeResultListener);
    }

    /**
     * Field mapping is by position: areas goes to geoName, address to detail, the contact details
     * to leaderName and leaderMobile, and countryCode to areas. No session requirement is set.
     */
    public void addProject(String projectName, double longitude, double latitude, String areas, String address, String contactName, String contactPhone, int source, String countryCode, ResultListener<HomeBean> homeResultListener) {
        ApiParams apiParams = new ApiParams(API_PROJECT_ADD, "1.0");

        apiParams.putPostData("name", projectName);
        apiParams.putPostData("lat", latitude);
        apiParams.putPostData("lon", longitude);
        apiParams.putPostData("geoName", areas);
        apiParams.putPostData("detail", address);
        apiParams.putPostData("leaderName", contactName);
        apiParams.putPostData("leaderMobile", contactPhone);
        apiParams.putPostData("source", source);
        apiParams.putPostData("areas", countryCode);

        asyncRequest(apiParams, HomeBean.class, homeResultListener);
    }

    /**
     * 获取用户权限
     * @param listener 结果回调
     */
    public void getUserPermissions(final ResultListener<UserPermissionData> listener) {
        // Takes no arguments; the session requirement is the only scoping.
        ApiParams apiParams = new ApiParams(API_USER_PERMISSIONS, "1.0");
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, UserPermissionData.class, listener);
    }

}

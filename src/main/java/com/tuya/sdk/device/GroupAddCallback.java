/*
 * Continues a single-group fetch once its product schema is available. It links the group to its
 * home and, when it has one, to its mesh, then hands the first cached group bean to
 * syncGroupDevices. It reads homeId, the callback and the manager from the GroupQueryListener that
 * created it. Errors pass unchanged to that listener's callback.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class GroupAddCallback implements ITuyaDataCallback<List<GroupBean>> {
    public final GroupQueryListener groupQueryListener;

    public final GroupRespBean groupRespBean;

    public GroupAddCallback(GroupQueryListener groupQueryListener,
                            GroupRespBean groupRespBean) {
        this.groupQueryListener = groupQueryListener;
        this.groupRespBean = groupRespBean;
    }

    @Override
    public void onSuccess(List<GroupBean> groupBeans) {
        // Without the home plugin no relation is added, but the device sync below still runs.
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        // The home link is always added; the mesh link only for groups with a mesh id. They are added before the
        // device sync starts.
        if (homePlugin != null) {
            homePlugin.getRelationInstance().addGroupToHome(groupQueryListener.homeId, groupRespBean.getId());
            if (!TextUtils.isEmpty(groupRespBean.getMeshId())) {
                homePlugin.getRelationInstance().addGroupToMesh(groupRespBean.getMeshId(), groupRespBean.getId());
            }
        }
        // An empty list and a null first entry both report "group is null". Relations added above
        // stay in place.
        if (groupQueryListener.callback != null && groupBeans.size() > 0) {
            if (groupBeans.get(0) == null) {
                groupQueryListener.callback.onError("group", "group is null");
            } else {
                groupQueryListener.dataManager.syncGroupDevices(groupQueryListener.homeId, groupBeans.get(0), groupQueryListener.callback);
            }
        } else if (groupQueryListener.callback != null) {
            groupQueryListener.callback.onError("group", "group is null");
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (groupQueryListener.callback != null) {
            groupQueryListener.callback.onError(errorCode, errorMessage);
        }
    }
}

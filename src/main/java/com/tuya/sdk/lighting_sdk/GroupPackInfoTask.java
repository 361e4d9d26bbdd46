/*
 * Fetches a group pack's details from the group pack plugin and passes them on in extended form.
 * execute casts its input to the pack id and calls applyGroupPackId. That method stores the id and
 * then either reports an error for an empty id or starts requestGroupPackInfo. On success the
 * result is converted with GroupPackConverter, stored through updateGroupPackBean, and dispatched
 * to the next task.
 */
package com.tuya.sdk.lighting_sdk;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

public class GroupPackInfoTask extends DeviceTransferTask {
    public String groupPackId;

    public GroupPackInfoTask(long homeId, String groupPackId, DefaultDeviceTransferListener listener) {
        // Only the pack id drives this task, so the base constructor receives -1 and null for the
        // other slots.
        super(homeId, -1, null, listener);
        this.groupPackId = groupPackId;
    }

    @Override
    public int execute(Object object) {
        String groupPackId = (String) object;
        return applyGroupPackId(groupPackId);
    }

    @Override
    public void release() {

    }

    private void requestGroupPackInfo(String groupPackId) {
        PluginManager.service(ITuyaLightingGroupPackPlugin.class).newGroupPackInstance(groupId, groupPackId).getPackedGroupInfo(new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
               // On failure the error goes to the listener and the next task is not dispatched.
               listener.onError(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(GroupPackBean result) {
                GroupPackBeanExt groupPackBeanExt = GroupPackConverter.toGroupPackBeanExt(result);
                updateGroupPackBean(GroupPackConverter.toGroupPackBeanExt(result));
                // The next task receives the converted bean, not the raw GroupPackBean.
                getNextTask().dispatch(groupPackBeanExt);
            }
        });
    }

    /**
     * Always returns 0; TextUtils.isEmpty treats both null and an empty string as a missing id.
     */
    public int applyGroupPackId(String groupPackId) {
        this.groupPackId = groupPackId;
        if (TextUtils.isEmpty(this.groupPackId)) {
            listener.onError("", "internal error,groupPackId cannot be null");
        } else {
            requestGroupPackInfo(this.groupPackId);
        }
        return 0;
    }


}

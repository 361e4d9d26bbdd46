/*
 * Sends events for a single group id to an IGroupListener from two sources: MQTT messages handled
 * through MqttManager and events posted on the SDK event bus. The constructor registers with both
 * sources. unregister2 removes both registrations, and until it is called the monitor keeps
 * receiving messages. Registration is per message class and not per group, so each handler checks
 * the group id before it calls the listener.
 */
package com.tuya.sdk.device;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.device.confusebean.MQ_37_GroupChangedBean;
import com.tuya.smart.interior.device.confusebean.MQ_47_GroupDpsUpdateBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IGroupListener;

public class GroupMonitor implements IDeviceMqttProtocolListener, GroupEventSubscriber {
    public static final String TAG = "TuyaGroupMonitorManager";
    public final long groupId;
    public final IGroupListener listener;

    public GroupMonitor(long groupId, IGroupListener listener) {
        if (listener == null) {
            // A null listener is rejected before any registration happens, so no half-registered
            // monitor is left behind.
            throw new IllegalArgumentException();
        }

        this.groupId = groupId;

        MqttManager.getInstance().registerDeviceMqttListener(
                MQ_37_GroupChangedBean.class, this);
        MqttManager.getInstance().registerDeviceMqttListener(
                MQ_47_GroupDpsUpdateBean.class, this);
        this.listener = listener;
        TuyaSdk.getEventBus().register(this);
    }

    public void unregister2() {
        // Removes the same three registrations that the constructor added.
        TuyaSdk.getEventBus().unregister(GroupMonitor.this);
        MqttManager.getInstance().unRegisterDeviceMqttListener(
                MQ_37_GroupChangedBean.class, this);
        MqttManager.getInstance().unRegisterDeviceMqttListener(
                MQ_47_GroupDpsUpdateBean.class, this);
    }

    @Override
    public void onEventMainThread(GroupDpsEvent event) {
        if (event == null) {
            return;
        }

        long groupId = event.getGroupId();
        // The bus delivers these events for every group, so events for other ids are dropped here.
        if (listener != null && groupId == this.groupId) {
            listener.onDpUpdate(groupId, event.getDps());
        }
    }

    @Override
    public void onResult(Object arg) {
        if (arg instanceof MQ_37_GroupChangedBean) {
            MQ_37_GroupChangedBean bean =
                    (MQ_37_GroupChangedBean) arg;
            handleGroupChanged(bean);

        } else if (arg instanceof MQ_47_GroupDpsUpdateBean) {
            MQ_47_GroupDpsUpdateBean bean = (MQ_47_GroupDpsUpdateBean) arg;
            handleDpsUpdate(bean);
        }

    }

    private void handleGroupChanged(MQ_37_GroupChangedBean bean) {
        // Only modes 0 and 2 are acted on; any other mode is ignored.
        if (bean.getMode() == 0) { // dismiss group

            if (listener != null && bean.getGroupId() == groupId) {
                listener.onGroupRemoved(bean.getGroupId());
            }
        } else if (bean.getMode() == 2) { // group change
            if (listener != null && bean.getGroupId() == groupId) {
                listener.onGroupInfoUpdate(groupId);
            }
        }
    }

    public void onEventMainThread(GroupStatusEvent event) {
        if (event == null) {
            return;
        }

        long groupId = event.getGroupId();
        int code = event.getStatus();
        // Only status 1 is reported as a removal; other status codes are ignored.
        if (listener != null && groupId == this.groupId && code == 1) {
            listener.onGroupRemoved(groupId);
        }
    }


    private void handleDpsUpdate(MQ_47_GroupDpsUpdateBean bean) {
        if (listener != null) {
            // The null check comes after the listener check but before any field of the message is
            // read.
            if (bean == null) return;
            if (bean.getGroupId() == groupId) {
                GroupRespBean groupRespBean = GroupCacheManager.getInstance().getGroupRespBean(groupId);
                // Groups cached as standard receive the dp code map. Non-standard groups, or
                // groups missing from GroupCacheManager, receive the raw dp value instead.
                if (groupRespBean != null && groupRespBean.isStandard()) {
                    listener.onDpCodeUpdate(bean.getGroupId(), bean.getDpCodeMap());
                } else {
                    listener.onDpUpdate(bean.getGroupId(), bean.getDp());
                }
            }


        }
    }
}

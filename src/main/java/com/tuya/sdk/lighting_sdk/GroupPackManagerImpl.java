/*
 * Implements the lighting group-pack manager as a shared instance that forwards work to three
 * places. Listener registration goes to the GroupPackListenerHub singleton, packed-group creation
 * goes to PackedGroupTaskChain, and list queries go to a GroupPackBusiness request. A successful
 * list query also writes the total group count into the lighting plugin's cached area info for
 * that room before passing the result on.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public class GroupPackManagerImpl implements ILightingGroupPackManager {
    public static final GroupPackManagerImpl INSTANCE = new GroupPackManagerImpl();
    /**
     * One request helper per manager instance, used only by getPackedGroupList.
     */
    public GroupPackBusiness groupPackBusiness = new GroupPackBusiness();

    public static GroupPackManagerImpl getInstance() {
            return INSTANCE;
        }

    @Override
    public void clearGroupPackListener() {
            GroupPackListenerHub.getInstance().clearListeners();
        }

    @Override
    public void createPackedGroup(long gid, long roomId, final String name, List<ComplexDeviceBean> complexDeviceBeans, final String productId, final DefaultDeviceTransferListener listener) {
            // The complex device beans are converted to device ids twice, once to build the chain
            // and once to start it; roomId, name and productId go to the chain unchanged.
            PackedGroupTaskChain.create(gid, roomId, name, GroupPackConverter.toDeviceIds(complexDeviceBeans), productId, listener).start(GroupPackConverter.toDeviceIds(complexDeviceBeans));
        }

    @Override
    public ILightingGroupPackListener getGroupPackListener() {
            return GroupPackListenerHub.getInstance();
        }

    @Override
    public void getPackedGroupList(final long roomId, int page, String sorts, final ITuyaResultCallback<GroupPackListBean> callback) {
            this.groupPackBusiness.listPackages(roomId, page, sorts, new Business.ResultListener<GroupPackListBean>() {
                public void onFailure(BusinessResponse businessResponse, GroupPackListBean groupPackListBean, String str) {
                    // callback must be non-null; the server's error code and message are passed
                    // straight through.
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                public void onSuccess(BusinessResponse businessResponse, GroupPackListBean result, String str) {
                    ILightingPlugin iLightingPlugin = PluginManager.service(ILightingPlugin.class);
                    // The area's group size is updated only when the lighting plugin is available,
                    // the result is non-null and the room has cached area info; in every case the
                    // callback still receives the result, which may be null.
                    if (iLightingPlugin != null && result != null) {
                        SimpleAreaBean currentAreaInfo = iLightingPlugin.getAreaDisposeInstance().getCurrentAreaInfo(roomId);
                        if (currentAreaInfo != null) {
                            currentAreaInfo.setGroupSize(result.getTotal());
                        }
                    }
                    callback.onSuccess(result);
                }
            });
        }

    @Override
    public void registerGroupPackListener(ILightingGroupPackListener iLightingGroupPackListener) {
            GroupPackListenerHub.getInstance().addListener(iLightingGroupPackListener);
        }

    @Override
    public void unRegisterGroupPackListener(ILightingGroupPackListener iLightingGroupPackListener) {
            GroupPackListenerHub.getInstance().removeListener(iLightingGroupPackListener);
        }
}

/*
 * Wraps the light pack cloud calls for one home and, when given one, one pack id, turning each
 * business response into an SDK callback. fetchGroupPack also stores the fetched pack in
 * groupPackBean and registers its groups with the local group, home and mesh caches.
 * fetchJoinedGroups and updateGroupPackInfo build on fetchGroupPack, and updateGroupPackInfo
 * relies on the stored bean for local control. Calls that create, delete or rename a pack notify
 * the pack listener from the lighting group pack plugin before answering the caller.
 */
package com.tuya.sdk.lighting_sdk;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.model.GroupModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.interior.device.ITuyaGroupCache;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

public class GroupPackModel {
    public static final String TAG = "GroupPackModel";
    /**
     * Empty when the model is built with only a home id; fetchGroupPack then does nothing, and the
     * other calls that take the pack id send this value as it is.
     */
    public String packId;
    public long homeId;
    /**
     * Set only by a successful fetchGroupPack; sendLocalControl reads it and gives up while it is
     * null.
     */
    public GroupPackBean groupPackBean;
    /**
     * Each model creates its own business object, and every request of this model goes through it.
     */
    public final GroupPackBusiness business;


    public GroupPackModel(long homeId) {
        // Delegates with an empty pack id, which is enough for createGroupPack because it needs
        // none.
        this(homeId, "");
    }

    public GroupPackModel(long homeId, String packId) {
        this.packId = packId;
        this.homeId = homeId;
        business = new GroupPackBusiness();
    }

    public void fetchGroupPack(final ITuyaResultCallback<GroupPackBean> resultCallback) {
        // Returns without calling the callback, so callers such as fetchJoinedGroups and
        // updateGroupPackInfo then never hear back.
        if (TextUtils.isEmpty(packId)) {
            return;
        }
        business.getPackage(packId, new Business.ResultListener<GroupPackBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupPackBean groupPackBean, String s) {
                // Unlike most methods below, this one accepts a null callback.
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, GroupPackBean groupPackBean, String s) {
                // Registers the pack's groups and asks for their master devices before the bean is
                // stored and the caller is told.
                cacheDeviceIds(groupPackBean);
                GroupPackModel.this.groupPackBean = groupPackBean;
                if (resultCallback != null) {
                    resultCallback.onSuccess(groupPackBean);
                }
            }
        });
    }

    private void cacheDeviceIds(GroupPackBean bean) {
        // registerGroups yields master device ids only for type 3 groups that have one. When there
        // are any, the device data cache is asked to load those devices, with no callback for the
        // result.
        List<String> masterDeviceIds = registerGroups(bean);
        if (masterDeviceIds != null && masterDeviceIds.size() > 0) {
            PluginManager.service(ITuyaDevicePlugin.class)
                    .newTuyaDeviceDataCacheManager()
                    .getDeviceListByDevIds(masterDeviceIds, null);
        }
    }

    //在mesh中注册group
    private List<String> registerGroups(GroupPackBean bean) {
        // Returns null when there are no joined groups, which cacheDeviceIds treats like an empty
        // list.
        if (bean == null || bean.getJoinedGroups() == null || bean.getJoinedGroups().size() <= 0) {
            return null;
        }

        List<String> masterDeviceIds = new ArrayList<>();
        ITuyaGroupPlugin tuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        ITuyaGroupCache groupCache = tuyaGroupPlugin.getGroupCacheInstance();
        ITuyaHomePlugin tuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);
        for (GroupBean groupBean : bean.getJoinedGroups()) {
            if (groupBean == null) {
                continue;
            }

            // Every non-null group, whatever its type, is stamped with this pack's id and put into
            // the local group cache when one exists.
            groupBean.setGroupPackId(bean.getGroupPackageId());

            //本地GroupCache
            if (groupCache != null) {
                tuyaGroupPlugin.getGroupCacheInstance().addGroup(groupBean);
            }


            // Only type 3 groups with a master device id are linked to this model's home and to
            // their mesh, and only they add their master device id to the result.
            if (groupBean.getGroupType() == 3) {
                if (TextUtils.isEmpty(groupBean.getMasterDevId())) {
                    continue;
                }
                tuyaHomePlugin.getRelationInstance().addGroupToHome(homeId, groupBean.getId());
                tuyaHomePlugin.getRelationInstance().addGroupToMesh(groupBean.getMeshId(), groupBean.getId());
                masterDeviceIds.add(groupBean.getMasterDevId());
            }
        }
        return masterDeviceIds;
    }

    /**
     * 创建灯包
     *
     * @param homeId
     * @param name
     * @param iconUrl
     */
    public void createGroupPack(long homeId, String name, String iconUrl, final ITuyaResultCallback<GroupPackBean> resultCallback) {
        // The callback is called without a null check, so it must not be null. On success the
        // pack-added event goes out before the caller gets the bean.
        business.addPackage(homeId, name, iconUrl, new Business.ResultListener<GroupPackBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupPackBean groupPackBean, String s) {
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, GroupPackBean groupPackBean, String s) {
                ITuyaLightingGroupPackPlugin lightingPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (lightingPlugin != null) {
                    lightingPlugin.getGroupPackManager().getGroupPackListener().onGroupPackAdded(groupPackBean);
                }
                resultCallback.onSuccess(groupPackBean);
            }
        });
    }

    /**
     * 加载设备列表
     *
     * @param pageNum
     * @param lastId
     * @param resultCallback
     */
    public void fetchGroupDevices(int pageNum, String lastId, final ITuyaResultCallback<GroupDeviceListRespBean> resultCallback) {
        // Pages through the pack's devices by pageNum and lastId. The response reaches the caller
        // only after GroupModel has put its devices into the cache for this home, and a cache
        // failure is reported as the call's error.
        business.getPackageDevices(homeId, packId, pageNum, lastId, new Business.ResultListener<GroupDeviceListRespBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, final GroupDeviceListRespBean groupPackBean, String s) {
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final GroupDeviceListRespBean groupPackBean, String s) {
                new GroupModel().putGroupDeviceInCache(homeId, groupPackBean, new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        resultCallback.onSuccess(groupPackBean);
                    }

                    @Override
                    public void onError(String code, String error) {
                        resultCallback.onError(code, error);
                    }
                });
            }
        });
    }

    /**
     * 加载设备列表
     *
     * @param pageNum
     * @param lastId
     * @param resultCallback
     */
    public void fetchGroupDevicesForHome(long homeId, long groupId, String name, int pageNum, String lastId, final ITuyaResultCallback<GroupDeviceListRespBean> resultCallback) {
        // Follows the same flow as fetchGroupDevices but lists devices that can join, filtered by
        // group, name and this model's pack id. Caching uses the homeId argument, which shadows
        // the field.
        business.getJoinableDevices(homeId, groupId, packId, name, pageNum, lastId, new Business.ResultListener<GroupDeviceListRespBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, final GroupDeviceListRespBean groupPackBean, String s) {
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final GroupDeviceListRespBean groupPackBean, String s) {
                new GroupModel().putGroupDeviceInCache(homeId, groupPackBean, new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        resultCallback.onSuccess(groupPackBean);
                    }

                    @Override
                    public void onError(String code, String error) {
                        resultCallback.onError(code, error);
                    }
                });
            }
        });
    }

    /**
     * 移动设备到灯包
     *
     * @param devIds
     * @param resultListener
     */
    public void saveDevicesToGroup(List<String> devIds, List<String> needOpenDevIds, Business.ResultListener<SaveDeviceToGroupResp> resultListener) {
        // Forwards straight to the business layer, so the listener gets the raw response with no
        // cache or listener update.
        business.saveDevicesToPackage(packId, devIds, needOpenDevIds, resultListener);
    }

    public void filterDevicesInGroupPack(List<String> devIds, boolean isAdd, final ITuyaResultCallback<ArrayList<FilterGroup>> resultCallback) {
        // isAdd true sends 0 and false sends 1 as the filter mode; the resulting groups are passed
        // on as received.
        business.getPackageMeshFilter(homeId, packId, devIds, isAdd ? 0 : 1, new Business.ResultListener<ArrayList<FilterGroup>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<FilterGroup> groupDeviceListRespBeans, String s) {
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<FilterGroup> groupDeviceListRespBeans, String s) {
                resultCallback.onSuccess(groupDeviceListRespBeans);
            }
        });

    }


    /**
     * 删除灯包
     *
     * @param callback
     */
    public void deleteGroupPack(final IResultCallback callback) {
        business.deletePackage(packId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean groupDeviceListRespBeans, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean groupDeviceListRespBeans, String s) {
                // Listeners learn of the deletion, keyed by this model's packId, before the
                // caller's onSuccess runs.
                ITuyaLightingGroupPackPlugin plugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (plugin != null) {
                    plugin.getGroupPackManager().getGroupPackListener().onGroupPackDeleted(packId);
                }
                callback.onSuccess();
            }
        });
    }

    public void fetchJoinedGroups(final ITuyaResultCallback<List<GroupBean>> resultCallback) {
        // Goes through fetchGroupPack, so it also refreshes groupPackBean and the caches before it
        // reports the joined groups.
        fetchGroupPack(new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean result) {
                if (result == null) {
                    // A null pack is turned into an error with an empty code.
                    resultCallback.onError("", "internal error,GroupPackBean cannot be null");
                } else {
                    resultCallback.onSuccess(result.getJoinedGroups());
                }
            }

            @Override
            public void onError(String code, String error) {
                resultCallback.onError(code, error);
            }
        });

    }

    public void updateGroupPackInfo(final String name, final IResultCallback callback) {
        // Fetches the pack first because sendLocalControl needs groupPackBean. The name is then
        // published locally to each type 3 group and also to the cloud. The callback reflects only
        // the cloud request, because local results are just logged.
        fetchGroupPack(new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean result) {
                sendLocalControl(name, callback);
                business.publishPackageDps(homeId, packId, name, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    private void sendLocalControl(String name, final IResultCallback callback) {
        // Without a fetched pack nothing is sent and only an error is logged.
        if (groupPackBean == null) {
            L.e(TAG, "control error,please invoke getGroupPackInfo method at first");
            return;
        }

        if (groupPackBean.getJoinedGroups() == null) {
            return;
        }

        List<GroupBean> meshGroups = new ArrayList<>();
        for (GroupBean groupBean : groupPackBean.getJoinedGroups()) {
            if (groupBean == null) {
                continue;
            }
            // Each type 3 group gets its own LocalGroupController, and its outcome is only logged,
            // never passed to the caller.
            if (groupBean.getGroupType() == 3) {
                LocalGroupController localGroupController = new LocalGroupController(groupBean);
                localGroupController.publishDps(name, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.e(TAG, "local control error-->" + error);
                    }

                    @Override
                    public void onSuccess() {
                        L.i(TAG, "local control success");
                    }
                });
            }
        }

        if (meshGroups.size() <= 0) {
            return;
        }
    }

    public void changeGroupPackName(final String name, final IResultCallback callback) {
        // Renames the pack in the cloud and, on success, announces the new name to pack listeners
        // before the callback; groupPackBean is not updated.
        business.updatePackage(packId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ITuyaLightingGroupPackPlugin plugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
                if (plugin != null) {
                    plugin.getGroupPackManager().getGroupPackListener().onGroupPackInfoChanged(packId, name);
                }
                callback.onSuccess();
            }
        });
    }
}

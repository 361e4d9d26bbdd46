/*
 * Launches a device or group control panel. Each public entry point records state and posts work
 * to the main thread, and that work funnels into gotoPanelViewController. There the home id and
 * device bean are checked, the icon-font version is refreshed and the check manager resolves a UI
 * path. On success the load callback gets onSuccess, then gotoPanelActivity builds the intent from
 * the stored state. The lazily created singleton keeps device id, extra bundles and callbacks
 * across launches until they are overwritten or onDestroy clears them. It also deletes cached
 * panel directories on a background executor.
 */
package com.tuya.sdk.panel.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.panel.common.utils.CommonUtil;
import com.tuya.sdk.panel.download.check.IconfontUpdateModel;
import com.tuya.sdk.panel.download.check.OnRNCheckListener;
import com.tuya.sdk.panel.download.check.TuyaRNCheckManager;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.panel.api.ITuyaPanel;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.TYRCTSmartPanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuyaPanel implements ITuyaPanel {

    /**
     * Passed as the group id for device launches; because gotoPanelActivity only takes the group
     * branch when groupId > 0, -1 always routes to the device branch.
     */
    private static final long DEFAULT_GROUP = -1L;

    /**
     * Shared by all launches and used in error reports, so an error raised before it is reassigned
     * carries the previous launch's id.
     */
    private String mDeviceId;
    /**
     * 启动panel 时 Bundle
     */
    private Bundle mLaunchExtraData;

    /**
     * 上下文扩展实体类
     */
    private Bundle mContextExtraData;

    private static TuyaPanel mInstance;

    /**
     * Bound to the main looper so every posted launch runs on the UI thread whatever thread the
     * caller used; onDestroy drops posts that have not run yet.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ITuyaPanelLoadCallback mLoadCallback;

    private ITuyaPressedRightMenuListener mPressedRightMenuListener;

    private IconfontUpdateModel mIconfontUpdateModel;

    /**
     * Lazily creates one shared instance on first call with no locking.
     */
    public static TuyaPanel getInstance() {
        if (mInstance == null) {
            mInstance = new TuyaPanel();
        }
        return mInstance;
    }

    /**
     * Creates the model on first use; on later calls it reuses the same object after calling its
     * onDestroy, so each launch starts from that model's reset state.
     */
    private IconfontUpdateModel getIconfontUpdateModel() {
        if (mIconfontUpdateModel == null) {
            mIconfontUpdateModel = new IconfontUpdateModel(TuyaPanelSDK.getApplication());
        } else {
            mIconfontUpdateModel.onDestroy();
        }
        return mIconfontUpdateModel;
    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final String devId, final ITuyaPanelLoadCallback loadListener) {
        mDeviceId = devId;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                loadListener.onStart(devId);
                if (deviceBean != null) {
                    gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
                } else {
                    loadListener.onError(devId, 1906, "The device info is null");
                }
            }
        });

    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final DeviceBean deviceBean, Bundle data, final ITuyaPanelLoadCallback loadListener) {
        // A null bean is reported synchronously on the caller's thread with whatever device id the
        // previous launch stored, before anything is posted.
        if (deviceBean == null) {
            loadListener.onError(mDeviceId, 1906, "The device info is null");
            return;
        }
        mDeviceId = deviceBean.devId;
        // Leaves mContextExtraData untouched, so a bundle set by the six-argument overload still
        // reaches later intents.
        mLaunchExtraData = data;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onStart(mDeviceId);
                gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
            }
        });
    }

    @Override
    public void gotoPanelViewControllerWithGroup(final Activity activity, final long homeId, final long groupId, final ITuyaPanelLoadCallback loadListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A missing group yields a null bean, which gotoPanelViewController reports as
                // error 1906. Otherwise an online member device is picked from the group.
                // mDeviceId is not updated here, so callbacks receive the last device id.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId) == null ? null
                        : CommonUtil.getOnlineDev(TuyaHomeSdk.getDataInstance().getGroupBean(groupId).getDeviceBeans());
                //用选中的组id 跳转设备面板
                gotoPanelViewController(activity, homeId, deviceBean, groupId, loadListener);
            }
        });
    }

    /**
     * Stores the callback first so getTuyaPanelLoadCallback returns it even when validation fails.
     * The checks then run in order: home id 0 gives error 1905 before a null bean gives 1906.
     */
    private void gotoPanelViewController(final Activity activity, final long homeId, final DeviceBean devBean, final long groupId, final ITuyaPanelLoadCallback loadCallback) {

        this.mLoadCallback = loadCallback;
        if (homeId == 0L) {
            if (loadCallback != null) {
                loadCallback.onError(mDeviceId, 1905, "home id is null");
            }
            return;
        }

        if (devBean == null) {
            if (loadCallback != null) {
                loadCallback.onError(mDeviceId, 1906, "The device info is null");
            }
            return;
        }

        // Starts the icon-font version query before the panel check, whether or not the check
        // later succeeds.
        getIconfontUpdateModel().getIconfontVersion();

        // The check manager receives loadCallback itself for its own reporting; only when it calls
        // gotoPanel with a UI path is onSuccess sent, and it is sent before the activity starts.
        TuyaRNCheckManager.getInstance().check(devBean, groupId, loadCallback, new OnRNCheckListener() {
            @Override
            public void gotoPanel(String uiPath) {
                if (loadCallback != null) {
                    loadCallback.onSuccess(mDeviceId);
                }
                gotoPanelActivity(activity, homeId, devBean.getDevId(), groupId, uiPath);
            }
        });
    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final DeviceBean deviceBean, Bundle launchExtraData, Bundle extraData, final ITuyaPanelLoadCallback loadListener) {
        if (deviceBean == null) {
            loadListener.onError(mDeviceId, 1906, "The device info is null");
            return;
        }
        mDeviceId = deviceBean.devId;
        mContextExtraData = extraData;
        mLaunchExtraData = launchExtraData;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onStart(mDeviceId);
                gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
            }
        });
    }

    /**
     * For example groupId 7 opens the standard panel with extra_group_id 7, while the default -1
     * looks up the device again. Devices whose product category is "sp" go to a camera panel
     * activity named by string, with needCamera set.
     */
    private void gotoPanelActivity(Activity activity, long homeId, String devId, long groupId, String uiPath) {

        Intent intent;
        if (groupId > 0) {
            intent = new Intent(activity, TYRCTSmartPanelActivity.class);
            intent.putExtra("extra_group_id", groupId);
        } else {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // The device is looked up again here rather than taking the bean from the caller, and
            // the product bean is dereferenced without a null check.
            if (bean != null && "sp".equals(bean.getProductBean().getCategory())) {
                intent = new Intent();
                intent.setClassName(activity, "com.tuya.smart.ipc.camera.rnpanel.activity.TYRCTSmartCameraPanelActivity");
                intent.putExtra("needCamera", true);
            } else {
                intent = new Intent(activity, TYRCTSmartPanelActivity.class);
            }
        }
        intent.putExtra("devId", devId);
        intent.putExtra("debug", false);
        // Both bundles come from instance fields, so they reflect the most recent entry point
        // call, not necessarily the one that started this check.
        if (null != this.mLaunchExtraData) {
            intent.putExtra("extraInfo", this.mLaunchExtraData);
        }
        if (null != this.mContextExtraData) {
            intent.putExtra("panel_transmission", this.mContextExtraData);
        }
        intent.putExtra("home_id", homeId);
        intent.putExtra("uiPath", uiPath);
        //是否是通用面板标识
        intent.putExtra("isUniversalPanel", false);
        activity.startActivity(intent);
    }

    @Override
    public void setPressedRightMenuListener(ITuyaPressedRightMenuListener listener) {
        this.mPressedRightMenuListener = listener;
    }

    public ITuyaPressedRightMenuListener getPressedRightMenuListener() {
        return mPressedRightMenuListener;
    }

    @Override
    public ITuyaPanelLoadCallback getTuyaPanelLoadCallback() {
        return mLoadCallback;
    }

    @Override
    public void clearPanelCache() {
        // Deletion runs off the calling thread through the executor's discard-policy method, so
        // the call returns before any directory is removed.
        TuyaExecutor.getInstance().excutorDiscardPolicy(new Runnable() {
            @Override
            public void run() {
                List<String> cacheDir = getCacheDir();
                for (String dir : cacheDir) {
                    FileUtil.delete(new File(dir));
                }
            }
        });
    }

    /**
     * Returns the React Native bundle and i18n subdirectories of the cache root, plus the
     * deletable cache directory.
     */
    public List<String> getCacheDir() {
        List<String> cacheDir = new ArrayList<>();
        cacheDir.add(StorageUtil.getTuyaCacheDirectory() + "/rn");
        cacheDir.add(StorageUtil.getTuyaCacheDirectory() + "/i18n");
        cacheDir.add(StorageUtil.getTuyaDeletableCacheDirectory());
        return cacheDir;
    }

    //回收所有监听
    @Override
    public void onDestroy() {
        // Pending posted launches are removed and callbacks nulled, but mDeviceId and both extra
        // bundles keep their values for the next launch.
        if (mIconfontUpdateModel != null) {
            mIconfontUpdateModel.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        TuyaRNCheckManager.getInstance().onDestroy();
        mLoadCallback = null;
        mPressedRightMenuListener = null;
    }
}

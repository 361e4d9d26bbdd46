/*
 * Sorts the results of one process-wide scan request into the shared ScanDeviceCache lists by
 * bound state. Each advertisement becomes a BLEScanBean; a bean whose device UUID is already in
 * its list refreshes that entry, and a new one is appended and announced to the ScanListener
 * through onBindFound or onUnbindFound. stopScan stops the request and empties the cache,
 * stopWithoutClearCache stops it and keeps the cache, and updateCacheAfterBind drops a newly bound
 * device from the unbound list.
 */
package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.List;

public final class BleDeviceScanner {
    private static final String TAG = "tyble_Scanner";

    private static BleDeviceScanner instance;

    public static synchronized BleDeviceScanner getInstance() {
        if (instance == null) {
            instance = new BleDeviceScanner();
        }
        return instance;
    }

    /**
     * Told about list changes by the scan callback and by updateCacheAfterBind; when null, the
     * lists still change but nobody is told.
     */
    private ScanListener listener;
    private BleScanRequest scanner;

    private BleDeviceScanner() {
        // One request, in ADD mode with a 30000 ms (30 s) scan time, is built here and handed to
        // ScanManager by both stop methods.
        scanner = new BleScanRequest.Builder()
                .setMode(ScanMode.ADD)
                .setScanTime(30000L)
                .setCallback(new ScanCallback() {
                    @Override
                    public void onScanStart() {
                        Logger.info(TAG, "onScanStart() called");
                    }


                    @Override
                    public void onScanResult(ScanResult result) {
                        BLEScanBean scanBean = ScanBeanFactory.create(result.name, result.address, result.advertData, result.scanRecord);
                        // Advertisements that ScanBeanFactory cannot turn into a bean are dropped
                        // without touching the lists.
                        if (scanBean == null) return;
                        Logger.warn(TAG, "address = " + result.address + ", name = " + result.name + "，category = " + scanBean.category + ",deviceType = " + scanBean.deviceType);

                        // 当前蓝牙设备已绑，更新绑定列表里的这条数据
                        if (scanBean.isBind && updateDeviceList(scanBean, ScanDeviceCache.INSTANCE.bindDevices)) return;
                        // 当前蓝牙未绑，更新未绑列表里的这条数据
                        if (!scanBean.isBind && updateDeviceList(scanBean, ScanDeviceCache.INSTANCE.unbindDevices)) return;

                        // 列表内不包含该条数据
                        if (!scanBean.isBind) {
                            // Reached only when the list matching the bean's bound flag has no
                            // entry with the same device UUID; the short-circuit && above made
                            // sure only that list was searched.
                            ScanDeviceCache.INSTANCE.addDevice(scanBean, ScanDeviceCache.INSTANCE.unbindDevices);
                            Logger.info(TAG, "foundDevice to unbind list." + scanBean.toString());
                            if (listener != null) {
                                listener.onUnbindFound();
                            }
                        } else {
                            ScanDeviceCache.INSTANCE.addDevice(scanBean, ScanDeviceCache.INSTANCE.bindDevices);
                            Logger.info(TAG, "foundDevice to bind list." + scanBean.toString());
                            if (listener != null) {
                                listener.onBindFound();
                            }
                        }
                    }

                    @Override
                    public void onScanCancel() {
                        Logger.info(TAG, "onScanCancel() called");
                    }

                    @Override
                    public void onScanStop() {
                        Logger.info(TAG, "onScanStop() called");
                    }
                }).build();
    }



    /**
     * Linear search by devUuId with TextUtils.equals, so a null uuId matches the first bean whose
     * devUuId is null; returns null when nothing matches.
     */
    private BLEScanBean findDeviceByUuid(String uuId, List<BLEScanBean> devices) {
        for (BLEScanBean bleScanBean : devices) {
            if (TextUtils.equals(bleScanBean.devUuId, uuId)) {
                return bleScanBean;
            }
        }
        return null;
    }



    /**
     * Returns true when some bean in devices has the same device UUID, whether or not it changed;
     * that entry is overwritten via copyObj only when the addresses differ, so a repeat from the
     * same address leaves it untouched.
     */
    private boolean updateDeviceList(BLEScanBean bleScanBean, List<BLEScanBean> devices) {
        for (BLEScanBean bleScanBean1 : devices) {
            if (bleScanBean1.isDevUUIDEquals(bleScanBean)) {
                // 两个对象数据不一样的话才需要更新
                if (!bleScanBean1.isAddressEquals(bleScanBean)) {
                    bleScanBean1.copyObj(bleScanBean);
                }
                return true;
            }
        }
        return false;
    }

    public void stopScan() {
        Logger.info(TAG, "stop.....");

        // Stops the request, then clears both shared lists; stopWithoutClearCache keeps them for
        // later reads.
        ScanManager.getInstance(AppContextHolder.get()).stop(scanner);
        ScanDeviceCache.INSTANCE.clear();
    }

    public void updateCacheAfterBind(String devUuId) {
        Logger.info(TAG, "updateCacheDataForBindSuccessDev " + devUuId);
        // 在未绑定列表里找
        BLEScanBean bleScanBean = findDeviceByUuid(devUuId, ScanDeviceCache.INSTANCE.unbindDevices);
        // 未绑列表找到了
        if (bleScanBean != null) {
            // Only the unbound entry is removed; the bean is not moved into the bound list, and
            // onUnbindFound tells the listener that list changed.
            ScanDeviceCache.INSTANCE.unbindDevices.remove(bleScanBean);
            Logger.info(TAG, "remove... ");
            if (listener != null) {
                listener.onUnbindFound();
            }
        } else {
            Logger.info(TAG, "updateCacheDataForBindSuccessDev ... none find.");
        }
    }

    public void stopWithoutClearCache() {
        Logger.info(TAG, "stopWithNoneClearCache.....");
        ScanManager.getInstance(AppContextHolder.get()).stop(scanner);
    }

    public interface ScanListener {
        void onBindFound();

        void onUnbindFound();
    }
}

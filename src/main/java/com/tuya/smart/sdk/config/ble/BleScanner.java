/*
 * Runs a timed scan for a TuyaBleScanCallback and reports newly seen unbound devices. Each result
 * becomes a BLEScanBean; under a lock on the class, a bean already present in its list by device
 * UUID is refreshed in place, and a new unbound bean is added both to this scanner's list and to
 * ScanDeviceCache before notifyScanResult forwards it. Bound beans are never added or reported.
 * startScan sets the callback and timeout and empties every list before starting; stopScan drops
 * the callback and stops.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.ScanType;
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback;
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BleScanner {
    private static final String TAG = "tyble_Scanner";

    private static BleScanner instance;

    private TuyaBleScanCallback callback;
    /**
     * Kept alongside ScanDeviceCache but emptied only by startScan, so entries survive stopScan.
     */
    private List<BLEScanBean> unbindDevices = Collections.synchronizedList(new ArrayList<>());
    private List<BLEScanBean> bindDevices = Collections.synchronizedList(new ArrayList<>());
    private BleScanRequest scanner;

    public static synchronized BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }

    private BleScanner() {
        ScanType scanType = ScanType.SINGLE;
        // Built once with a 30000 ms default; startScan replaces the scan time with its timeout
        // argument before each run.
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
                        BLEScanBean bleScanBean = ScanBeanFactory.create(result.name, result.address, result.advertData, result.scanRecord);
                        if (bleScanBean == null) {
                            return;
                        }
                        // The lock makes lookup and add one step, so two results with the same
                        // UUID arriving together cannot both be added.
                        synchronized (BleScanner.class) {

                            // 当前蓝牙设备已绑，更新绑定列表里的这条数据
                            if (bleScanBean.isBind) {
                                boolean contain = updateDeviceList(bleScanBean, bindDevices);
                                if (contain) {
                                    return;
                                }
                            }
                            // 当前蓝牙未绑，更新未绑列表里的这条数据
                            if (!bleScanBean.isBind) {
                                boolean contain = updateDeviceList(bleScanBean, unbindDevices);
                                if (contain) {
                                    return;
                                }
                            }


                            // 列表内不包含该条数据
                            if (!bleScanBean.isBind) {
                                unbindDevices.add(bleScanBean);
                                ScanDeviceCache.INSTANCE.addDevice(bleScanBean, ScanDeviceCache.INSTANCE.unbindDevices);
                                notifyScanResult(bleScanBean);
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

    private synchronized void notifyScanResult(BLEScanBean bleScanBean) {
        if (callback == null) return;
        // Only beans whose category equals 200 are passed on; others stay in the lists but the
        // caller is not told.
        if (bleScanBean.category == 200) {
            callback.onResult(bleScanBean);
        }
    }

    /**
     * Same rule as ScanDeviceCache.addDevice: a UUID match counts as present and is overwritten
     * via copyObj only when its address differs.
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
        // Cleared before stopping, so results arriving while the stop takes effect find no
        // callback and are dropped.
        callback = null;
        ScanManager.getInstance(AppContextHolder.get()).stop(scanner);
    }

    public void startScan(int timeout, TuyaBleScanCallback callback) {
        this.callback = callback;
        ScanType scanType = ScanType.SINGLE;
        // The int timeout replaces the 30000 ms default and stays in effect for later runs of this
        // reused request.
        scanner.setScanTime(timeout);
        // Both local lists and the shared cache are emptied first, so every device of the new run
        // counts as new and is reported again.
        unbindDevices.clear();
        bindDevices.clear();
        ScanDeviceCache.INSTANCE.clear();
        ScanManager.getInstance(AppContextHolder.get()).start(scanner);
    }
}

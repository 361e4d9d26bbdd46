/*
 * Process-wide pair of synchronized lists, unbound and bound, filled by both scanners and emptied
 * by clear.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ScanDeviceCache {
    INSTANCE;

    public List<BLEScanBean> unbindDevices = Collections.synchronizedList(new ArrayList<>());
    public List<BLEScanBean> bindDevices = Collections.synchronizedList(new ArrayList<>());

    public void clear() {
        unbindDevices.clear();
        bindDevices.clear();
    }

    /**
     * Adds scanBean unless some entry has the same device UUID; that entry is then overwritten via
     * copyObj only when its address differs, so each UUID appears once per list.
     */
    public void addDevice(BLEScanBean scanBean, List<BLEScanBean> devices) {
        for (BLEScanBean bleScanBean : devices) {
            if (bleScanBean.isDevUUIDEquals(scanBean)) {
                if (!bleScanBean.isAddressEquals(scanBean)) {
                    bleScanBean.copyObj(scanBean);
                }
                return;
            }
        }
        devices.add(scanBean);
    }
}

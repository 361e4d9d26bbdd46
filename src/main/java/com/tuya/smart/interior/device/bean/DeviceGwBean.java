package com.tuya.smart.interior.device.bean;

import com.tuya.smart.sdk.api.IStorageCache;

/**
 * 用于缓存设备数据需要实现
 */
public class DeviceGwBean extends DeviceRespBean implements IStorageCache {
}

package com.teldatro.model.ungroup;

/**
 * @类名: DeviceStatus
 * @描述: 视频监控  设备状态的实体类
 * 
 */
public class DeviceStatus {
}

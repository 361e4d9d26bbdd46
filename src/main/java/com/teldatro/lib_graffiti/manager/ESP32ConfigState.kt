/*
 * Models each step of scanning for, connecting to and provisioning an ESP32 device as one sealed
 * state, so a screen can switch on a single value. Stateless steps are singleton objects. Data
 * states carry the device, the WiFi SSID or a failure reason that the step needs. getPageType
 * groups the states into four pages, and toString gives a readable label.
 */
package com.teldatro.lib_graffiti.manager

/**
 * 配网状态
 */
sealed class ESP32ConfigState {
    // 空闲状态
    object Idle : ESP32ConfigState()

    // 扫描中
    object Scanning : ESP32ConfigState()

    // 扫描完成
    data class ScanComplete(val devices: List<ESP32ConfigManager.ESP32Device>) : ESP32ConfigState()

    // 扫描失败
    data class ScanFailed(val reason: String) : ESP32ConfigState()

    // 正在连接设备
    data class Connecting(val device: ESP32ConfigManager.ESP32Device) : ESP32ConfigState()

    // 已连接设备
    data class Connected(val device: ESP32ConfigManager.ESP32Device) : ESP32ConfigState()

    // 连接失败
    data class ConnectionFailed(val device: ESP32ConfigManager.ESP32Device, val reason: String) : ESP32ConfigState()

    /**
     * Disconnected carries only a reason and no device, and it maps back to the scan page.
     */
    data class Disconnected(val reason: String) : ESP32ConfigState()


    // 准备输入WiFi
    data class WifiInputReady(val device: ESP32ConfigManager.ESP32Device) : ESP32ConfigState()

    // 正在配网
    data class Provisioning(val device: ESP32ConfigManager.ESP32Device, val ssid: String) : ESP32ConfigState()

    // 配网成功
    data class ProvisionSuccess(val device: ESP32ConfigManager.ESP32Device, val ssid: String) : ESP32ConfigState()

    // 配网失败
    data class ProvisionFailed(
        val device: ESP32ConfigManager.ESP32Device,
        val ssid: String,
        val reason: String
    ) : ESP32ConfigState()

    // 获取当前页面类型
    fun getPageType(): ConfigPage {
        /**
         * The when has no else branch, so adding a new subclass stops compilation until it is
         * mapped here. ProvisionFailed stays on WIFI_CONFIG_PAGE, and only ProvisionSuccess
         * reaches SUCCESS_PAGE.
         */
        return when (this) {
            is Idle, is Scanning, is ScanComplete, is ScanFailed, is Disconnected -> ConfigPage.SCAN_PAGE
            is Connecting, is Connected, is ConnectionFailed -> ConfigPage.CONNECTING_PAGE
            is WifiInputReady, is Provisioning, is ProvisionFailed -> ConfigPage.WIFI_CONFIG_PAGE
            is ProvisionSuccess -> ConfigPage.SUCCESS_PAGE
        }
    }

    override fun toString(): String {
        // The when covers every subclass. The ScanComplete branch formats devices.size, so three
        // devices give "扫描完成 (3个设备)", and device-bearing states show device.name.
        return when (this) {
            is Idle -> "闲置"
            is Scanning -> "扫描中"
            is ScanComplete -> "扫描完成 (${devices.size}个设备)"
            is ScanFailed -> "扫描失败: $reason"
            is Connecting -> "正在连接: ${device.name}"
            is Connected -> "已连接: ${device.name}"
            is ConnectionFailed -> "连接失败: ${device.name}, $reason"
            is WifiInputReady -> "准备输入WiFi: ${device.name}"
            is Provisioning -> "正在配网: ${device.name}, SSID: $ssid"
            is ProvisionSuccess -> "配网成功: ${device.name}, SSID: $ssid"
            is ProvisionFailed -> "配网失败: ${device.name}, SSID: $ssid, 原因: $reason"
            is Disconnected -> "已断开: $reason"
        }
    }
}

/*
 * Holds the keys shared by screens for Intent extras and SharedPreferences entries, plus a few
 * numeric request and state codes. These values act as stored identifiers, so renaming a key stops
 * the code from finding data written under the old name. PreferName.SHARE_WIFI is a var, so
 * reassigning it changes which preferences file later SHARE_WIFI lookups open.
 */
package com.teldatro.lib_graffiti

/**
 * @name: Constant
 * @description: 全局常量
 */
object Constant {
    /**
     * The pick-Wi-Fi request and result codes are both 2.
     */
    const val GET_PICK_WIFI_NETWORK_REQUEST = 2

    const val GET_PICK_WIFI_NETWORK_RESULT = 2


    /**
     * The general request and result codes are both 1, different from the Wi-Fi pair above.
     */
    const val GET_REQUEST_CODE = 1

    const val GET_RESULT_CODE = 1

    const val INTENT_KEY_TOKEN = "token"
    /**
     * Also used as a SharedPreferences key: the adapter reads the department ID from SHARE_WIFI
     * under this name.
     */
    const val INTENT_KEY_DEPID = "depId"
    const val INTENT_KEY_SECRET = "secret"
    const val INTENT_KEY_SSID = "ssid"
    const val INTENT_KEY_WIFI_PASSWORD = "password"
    const val INTENT_KEY_DEVICE_WFCON = "WFCON"
    const val INTENT_KEY_DEVICE_WSDCQ = "WSDCQ"
    const val INTENT_KEY_CONNECT_TYPE = "connectType"
    const val INTENT_KEY_IS_PARENT_DLQ = "isParentDlq"

    const val INTENT_KEY_REGION = "region"
    const val INTENT_KEY_IOTKKVO = "iotKkVo"
    const val INTENT_KEY_DEVICE_CZ = "CZ"
    const val INTENT_KEY_DEVICE_DLQ = "DLQ"
    const val INTENT_KEY_DEVICE_YWBJ = "YWBJ"
    const val INTENT_KEY_DEVICE_CONNECT_ERROR = "ERROR"

    const val INTENT_KEY_ID = "id"
    const val INTENT_KEY_DEVICE = "device"

    /**
     * 激活码
     */
    const val INTENT_KEY_ACTIVATOR_TOKEN = "activator_token"
    /**
     * Carries the device's objectName to the device reset screen.
     */
    const val INTENT_KEY_DEVICE_NAME = "device_name"
    const val INTENT_KEY_DEVICE_NAMES = "device_names"
    const val INTENT_KEY_DEVICE_ID = "device_id"
    const val INTENT_KEY_DEVICE_MAC = "device_mac"
    const val INTENT_KEY_DEVICE_INFOR = "device_infor"
    const val INTENT_KEY_BLE_SCAN_BEAN = "ble_scan_bean"
    const val INTENT_KEY_USER_NAME = "user_name"
    const val KV_USER_NAME = "kv_user_name"

    object State {
        /**
         * On is 1 and off is 0.
         */
        const val AIR_SWITCH_ON = 1
        const val AIR_SWITCH_OFF = 0
    }

    object HUMIDITY {
        /**
         * Humidity uses 2 and 3 while temperature uses 0 and 1, so the four alert levels never
         * share a value.
         */
        const val HIGH = 2
        const val LOW = 3
    }

    object Temperture {
        const val HIGH = 0
        const val LOW = 1
    }

    // intent传值
    const val ASSET_ID = "assetId"
    const val INTENT_KEY_ASSET_ID = "asset_id"
    const val INTENT_KEY_RSSIS = "rssis"
    const val INTENT_KEY_DEVICE_MACS = "device_macs"

    // 涂鸦SDK
    const val TUYA_SIGN = "tuya_sign"

    const val INTENT_KEY_DEVICE_LIST = "device_list"
    const val TUYA_DEVICE_DATE_WEEKLY = "weekly"
    const val TUYA_DEVICE_DATE_MONTHLY = "monthly"
    const val TUYA_DEVICE_DATE_DAILY = "daily"
    const val TUYA_DEVICE_TEMPERTURE_WARN = "Temperture"
    const val TUYA_DEVICE_HUMIDITY_WARN = "Humidity"
    const val TUYA_DEVICE_STATE_WARN = "STATE"
    const val TUYA_DEVICE_ENVIRON_DATA1 = "DATA1"
    const val TUYA_DEVICE_ENVIRON_DATA2 = "DATA2"

    // 涂鸦设备分类
    const val TUYA_CATEGORY_CGQ = "1"
    /**
     * Categories are kept as strings, not ints.
     */
    const val TUYA_CATEGORY_WG = "2"
    const val TUYA_CATEGORY_DG = "3"

    // wifi信息键名配置
    const val SHARE_WIFI_PASSWORD = "WifiPassword"
    const val SHARE_WIFI_USERNAME = "WifiUserName"
    /**
     * Written in the SHARE_WIFI preferences as the string form of a device's type.
     */
    const val SHARE_WIFI_CATEGORYID = "categoryId"
    object PreferName {
        /**
         * This is the only mutable member.
         */
        var SHARE_WIFI: String = "SHARE_WIFI"
    }

    /**
     * 配网方式
     */
    const val CONFIG_TYPE_EZ = "EZ"
    /**
     * The Zigbee value matches the literal label that the adapter shows for Zigbee devices.
     */
    const val CONFIG_TYPE_AP = "AP"
    const val CONFIG_TYPE_ZIGBEE = "Zigbee"
    const val CONFIG_TYPE_BLE = "BLE"
    const val CONFIG_TYPE_QR = "QR"
    const val INTENT_KEY_CONFIG_TYPE = "config_type"
}

/*
 * Groups the constants used by Wi-Fi provisioning: the provisioning mode, the overall result, the
 * step being run, and string error codes. The enums carry no data of their own.
 */
package com.lorreno.opensdk.data;

public class DeviceConfig2 {

    /**
     * Enum constants get ordinal() values in declaration order, so inserting or reordering entries
     * changes those values.
     */
    public enum ConfigMode{
        SoftAP,
        SoftAPWiFi,
        SmartConfig,
        IotSoftAp,
        BlueTooth,
        DeviceInit,
        SearchDevice,//搜索设备
    };

    /**
     * The constants are lowercase, so name() yields exactly "success" or "failure".
     */
    public enum ConfigResult{
        success,
        failure
    };

    /**
     * 配网步骤
     */
    public enum ConfigStep{
        /**
         * 初始步骤
         */
        Start,
        /**
         * 扫描步骤
         */
        Scan,
        /**
         * 连接步骤
         */
        Connect,
        /**
         * 实际的配网步骤
         */
        Config,
        /**
         * 配网结束
         */
        End
    }

    /**
     * An inner class, but every member is a static final String constant, so they are read as
     * DeviceConfig2.ErrorStrings.NAME without creating an instance. The codes mix camelCase and
     * lowercase, so they must be compared exactly as written.
     */
    public class ErrorStrings {
        /**
         * 获取IoT设备信息错误
         */
        public final static String GET_IOT_DEVICE_INFO_ERROR = "getIotDeviceInfo_error";
        /**
         * "配网过程产生异常."
         */
        public final static String CONFIG_WIFI_EXCEPTION = "config_wifi_exception";
        /**
         * "超时."
         */
        public final static String TIME_OUT = "time_out";
        /**
         * "设置WiFi配置时发生错误."
         */
        public final static String SET_WIFI_CONFIG_ERROR = "set_wifi_config_error";
        /**
         * "packetdata数据异常."
         */
        public final static String PACKETDATA_ERROR = "packetdata_error";
        /**
         * "第二次扫描异常"
         */
        public final static String SECONDSCAN_ERROR = "secondscan_error";
        /**
         * "第三次扫描异常"
         */
        public final static String THIRDSCAN_ERROR = "thirdscan_error";
        /**
         * "initdeviceex接口内部发生异常."
         */
        public final static String INITDEVICEEX_ERROR = "initdeviceex_error";
        /**
         * "initDeviceByIpEx接口内部发生异常."
         */
        public final static String INIT_DEVICE_BY_IP_EX_ERROR = "initDeviceByIpEx_error";
        /**
         * "SearchDevices接口内部发生异常."
         */
        public final static String SEARCH_DEVICES_ERROR = "SearchDevices_error";
        /**
         * "searchByIpAsync接口内部发生异常"
         */
        public final static String SEARCH_BY_IP_ASYNC_ERROR = "searchByIpAsync_error";
        /**
         * "GetDevWifiListInfo接口内部发生异常"
         */
        public final static String GET_DEV_WIFI_LIST_INFO_ERROR = "GetDevWifiListInfo_error";
        /**
         * "getSoftApWifiListNoSc接口内部发生异常"
         */
        public final static String GET_SOFT_AP_WIFI_LIST_NO_SC_ERROR = "getSoftApWifiListNoSc_error";
        /**
         * "getNewDevConfig接口内部发生异常"
         */
        public final static String GET_NEW_DEV_CONFIG_ERROR = "getNewDevConfig_error";
        /**
         * "SetNewDevConfig接口内部发生异常"
         */
        public final static String SET_NEW_DEV_CONFIG_ERROR = "SetNewDevConfig_error";
        /**
         * "SetDevWifiInfo接口内部发生异常"
         */
        public final static String SET_DEV_WIFI_INFO_ERROR = "SetDevWifiInfo_error";
    }
}

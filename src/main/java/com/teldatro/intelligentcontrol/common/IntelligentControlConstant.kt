/*
 * Groups the string keys, device type codes and integer request and result codes used across the
 * intelligent-control screens. Most key constants hold their own names as values. Together the
 * request and result codes use each number from 1000 to 1009 exactly once, so a new code outside
 * that range clashes with none of them.
 */
package com.teldatro.intelligentcontrol.common

/**
 * description:智能设备常量
 */
object IntelligentControlConstant {
    const val GATEWAY_NAME = "GATEWAY_NAME"            //网关名称
    const val DEV_ID = "DEV_ID"                        //设备ID
    const val DEV_NAME = "DEV_NAME"                    //设备名称
    const val PRODUCE_ID = "PRODUCE_ID"                //产品Id
    const val SUB_DEV_NAME = "SUB_DEV_NAME"            //子设备名称
    const val DEVICE_BEAN = "DEVICE_BEAN"              //设备bean
    const val DEVICE_LIST_SERVER = "DEVICE_LIST_SERVER"//设备列表


    const val HUMIDITY = "humidity"             //湿度
    const val TEMPERATURE = "temperature"       //温度
    const val DEVICE_DPS = "DEVICE_DPS"         //设备dps

    /**
     * These three codes are Strings, not Ints, so they only match string values.
     */
    const val INT_TEMPERATURE = "1"              //手表浏览温度
    const val INT_HUMIDITY = "2"                 //手表浏览湿度
    const val INT_POWER = "3"                    //手表浏览电量

    const val SHOP_ID = "SHOP_ID"                       //门店Id
    const val SSID = "SSID"                             //ssid
    const val SSID_PASSWORD = "SSID_PASSWORD"           //wifi密码

    const val WF_CZ = "wf_cz"
    const val WF_WSDCG = "wf_wsdcg"                        //温湿度传感器
    const val WF_ZIG_WFCON = "wf_zig_wfcon"                //zigbee网关
    const val WF_ZIG_YWBJ = "zig_ywbj"                     //zigbee烟雾报警器

    //Result 返回标记
    const val REQUEST_GATEWAY_CONNECT = 1006        //网关配网界面
    const val REQUEST_WIFI_TEMPERATURE_CONNECT = 1009//wifi温湿度传感器
    const val REQUEST_SUB_CONNECT = 1003                //添加子设备
    const val REQUEST_UPDATE_LIST = 1002                //更新列表
    const val REQUEST_UPDATE_NAME = 1001                //更新设备名称
    const val REQUEST_UPDATE_SUB_NAME = 1007            //更新子设备名称

    /**
     * Request codes and result codes share one numbering, so no request code here equals a result
     * code.
     */
    const val RESULT_YES = 1000                     //确定

    //返回状态为 添加成功
    const val RESULT_ADD_SUB_SUCCESS = 1004    //添加子设备为提交状态

    const val RESULT_CONNECTED = 1005           //连接成功
    const val RESULT_SUB_DEV_UPDATE_NAME = 1008 //修改子设备名称
}

/*
 * String keys for sensor readings and a data flag, string codes for three readings, and integer
 * request and result codes used together with string keys for device data.
 */
package com.teldatro.intelligentcontrol.common

object Constant {


    const val TEMPERATURE = "temperature"
    const val HUMIDITY = "humidity"
    const val WFCON = "wfcon"


    const val INT_HUMIDITY = "101"
    const val INT_POWER = "102"
    const val INT_TEMPERATURE = "103"


    const val REQUEST_UPDATE_NAME = 1001
    const val REQUEST_UPDATE_LIST = 1002
    const val REQUEST_SUB_CONNECT = 1003
    const val RESULT_ADD_SUB_SUCCESS = 1004
    const val REQUEST_GATEWAY_CONNECT = 1006
    /**
     * The numbers do not follow declaration order, but every integer code here is distinct, and
     * RESULT_YES sits below the 1001 to 1008 range.
     */
    const val RESULT_CONNECTED = 1005
    const val REQUEST_UPDATE_SUB_NAME = 1007
    const val RESULT_SUB_DEV_UPDATE_NAME = 1008
    const val DEVICE_BEAN = "DEVICE_BEAN"
    const val DEV_ID = "DEV_ID"
    const val DEV_NAME = "DEV_NAME"
    const val SUB_DEV_NAME = "SUB_DEV_NAME"
    const val DEVICE_DPS = "DEVICE_DPS"
    const val GATEWAY_NAME = "GATEWAY_NAME"

    const val RESULT_YES = 1000


}

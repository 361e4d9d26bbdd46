/*
 * Splits one registration result into successful and failed devices; both lists start empty.
 */
package com.tuya.iotapp.activator.bean

data class DeviceRegistrationResultBean(
    var successDevices: MutableList<SuccessDeviceBean> = ArrayList(),
    var errorDevices: MutableList<ErrorDeviceBean> = ArrayList()
)

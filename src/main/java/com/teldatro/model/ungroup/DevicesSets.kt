/*
 * Holds an id with a list of DeviceSimple entries and converts those entries into full Device
 * objects tagged with one department name.
 */
package com.teldatro.model.ungroup

data class DevicesSets(var id: Int?, var devices: List<DeviceSimple>?){
    /**
     * Builds one Device per entry, in list order, and returns an empty list when devices is null.
     * Missing values fall back to defaults: the department id and third-party type become "0", and
     * online fills both status and online. settingEnable defaults to 1, and the other numeric
     * flags default to 0.
     */
    fun convertToDevices(deptName: String?) : MutableList<Device>{
        val defaultInt = 0
        val list = mutableListOf<Device>()
        devices?.forEach {
            val device = Device()
            device.id = it.deviceId
            device.depId = it.deptId ?: "0"
            device.depName = deptName
            device.status = it.online ?: 0
            device.online = it.online ?: 0
            device.offlineTimeStamp = it.offlineTimeStamp
            device.thirdpartType = it.thirdPartType ?: "0"
            device.isSlave = it.slaveFlag ?: 0
            device.name = it.deviceName
            device.supportMultiPlay = it.supportMultiPlay ?: defaultInt
            device.ptzEnable = it.canPtzFlag ?: 0
            device.accessType = it.accessType ?: defaultInt
            device.settingEnable = it.settingEnable ?: 1
            device.devIcon = it.devIcon
            device.dtype = it.dtype
            device.deviceStatusId = it.deviceStatusId
            device.thumbUrl = it.thumbUrl
            list.add(device)
        }
        return list
    }
}

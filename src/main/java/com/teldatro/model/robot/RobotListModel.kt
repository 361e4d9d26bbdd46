/*
 * Holds one robot's list data and lets it serve as a selectable list item: the name is shown and
 * appIsChoose tracks selection.
 */
package com.teldatro.model.robot

data class RobotListModel(
    var id: Int,
    var deviceType: String?,
    var dtype: Int?,
    var name: String?,
    var mac: String?=null,
    var online: Int?,

    var batteryList:MutableList<BatteryInfo>? = mutableListOf(),

    var algoSupportList:MutableList<AlgoSupportListModel>?=mutableListOf(),
    var robotHomeModel: RobotHomeModel?=null,
    var deviceId:Int?=null,
    var robotStatus:Int?=null,//机器人工作状态

    //速度设置
    var linearVelocity: Float? = null,//前进后退速度
    var angularVelocity: Float? = null,//左右旋转速度
    var mappingLinearVelocity: Float? = null,//前进后退速度
    var mappingAngularVelocity: Float? = null,//左右旋转速度

    var appIsChoose: Boolean = false,
):RobotCommonChoose{

    /**
     * Placeholder entry with only a name and selection; id, dtype and online are 0, deviceType is
     * empty, the lists are empty, and the rest are null.
     */
    constructor(name: String, appIsChoose: Boolean
    ):this(0 , "",0,name,null,0, mutableListOf(),
        mutableListOf(),null,null,null,null,null, null, null, appIsChoose)

    override fun changeChooseState() {
        appIsChoose =!appIsChoose
    }

    override fun getItemName(): String {
        // A null name shows as an empty string.
        return name?:""
    }

    override fun getState(): Boolean {
        return appIsChoose
    }
}

/*
 * Holds one floor's data and selection flag, serving it to RobotCommonChoose lists.
 */
package com.teldatro.model.robot

data class RobotFloorInfo(
    //楼层，负数为地下楼层
    var floor: Int? = 0,
    var floorId: Int? = 0,
    var floorName: String? = "",
    //楼层版本号
    var mapVersion: String? = "",
    var appIsChoose:Boolean? = false
): RobotCommonChoose {

    /**
     * Floor -2 yields "B2", 3 yields "F3", null yields "F0".
     */
    val floorSimpleName: String
        get() = (if ((floor ?: 0) < 0) "B" else "F") + kotlin.math.abs(floor ?: 0)

    override fun getItemName(): String {
        return floorSimpleName
    }

    override fun changeChooseState() {
        // A null flag stays null, so getState keeps returning false.
        appIsChoose = appIsChoose ?.not()
    }

    override fun getState(): Boolean {
        return appIsChoose == true
    }

}

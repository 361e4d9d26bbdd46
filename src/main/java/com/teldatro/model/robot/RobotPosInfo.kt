/*
 * Describes one robot position point with coordinates, flags, type and map versions, plus UI-only
 * flags for the add button, editing and selection, and exposes its selection through
 * RobotCommonChoose backed by appIsChoose.
 */
package com.teldatro.model.robot

data class RobotPosInfo(
        var canUseFlag: String? = null,
        var chargeStationFlag: Int? = null,
        var id: Int? = null,
        var name: String? = null,
        var onlineFlag: Int? = null,
        var robotId: Int? = null,
        var robotLocalMapVersion: String? = null,
        var robotMapVersion: String? = null,
        var x: Float? = null,
        var y: Float? = null,
        var z: Float? = null,
        var isAdd: Boolean = false, //是否为添加按钮，默认为普通数据
        var isEdit: Boolean = false, //是否在编辑状态
        var isPageChoose: Boolean = false, //是否为选中状态，只为页面上选中未选中的全选项使用
        var positionType: Int? = null, //点位分类 1-默认充电点 2-自定义充电点 3-默认巡检点 4-自定义巡检点
        var appIsChoose: Boolean = false//用于app标识状态，便于多选框体验，已选中的特殊处理
) : RobotCommonChoose {
    /**
     * Flips the flag, so two calls restore the original state; getState reads the same field.
     */
    override fun changeChooseState() {
        appIsChoose = !appIsChoose
    }

    override fun getState(): Boolean {
        return appIsChoose
    }

    /**
     * Falls back to an empty string when name is null, so callers always get a non-null label.
     */
    override fun getItemName(): String {
        return this.name ?: ""
    }
}

/*
 * Holds one task type that a user can pick, through RobotCommonChoose; it starts unselected.
 */
package com.teldatro.model.robot

data class RobotTaskTypeInfo(
    var taskType: Int,
    var taskTypeName: String,
    var isChoose: Boolean = false
) : RobotCommonChoose {

    override fun changeChooseState() {
        // Each call flips the flag, so two calls restore it.
        isChoose = !isChoose
    }

    override fun getState(): Boolean {
        return this.isChoose
    }

    override fun getItemName(): String {
        return this.taskTypeName
    }
}

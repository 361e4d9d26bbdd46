/*
 * Selectable option pairing a type key with a display name; toggling flips isChoose in place, and
 * the RobotCommonChoose queries read it.
 */
package com.teldatro.lib_robot.ui.activity

import com.teldatro.model.robot.RobotCommonChoose

data class RepeatType(val type:String,val name:String,var isChoose:Boolean =false):RobotCommonChoose {
    override fun changeChooseState() {
        isChoose = !isChoose
    }

    override fun getItemName(): String {
        return name
    }

    override fun getState(): Boolean {
        return isChoose
    }

}

/*
 * Contract for a selectable option that reports its chosen state, changes it on request and
 * supplies a nullable name.
 */
package com.teldatro.model.robot

/**
 * 通用选项
 * */
interface RobotCommonChoose {
    fun getState(): Boolean
    fun changeChooseState()
    fun getItemName(): String?
}

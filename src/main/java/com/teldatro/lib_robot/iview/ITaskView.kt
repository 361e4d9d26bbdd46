/*
 * Callback contract for a shop robot task screen that loads the task list, receives a video URL
 * and toggles a task's enable flag.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskView : MvpView {
    fun getShopRobotTaskListSuccess(data: ShopRobotTaskModel)
    fun getShopRobotTaskListError(errorMessage: String?)
    fun getVideoUrl(url: String)
    /**
     * Both enable callbacks echo the list index and the requested enable value, so the view knows
     * which row to update or revert.
     */
    fun changeRobotTaskEnableSuccess(index: Int, enable: Int)
    /**
     * Unlike most error callbacks here, this message is non-null.
     */
    fun changeRobotTaskEnableError(index: Int, enable: Int, errorMessage: String)
}

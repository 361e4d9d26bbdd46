/*
 * Welcome-guests task callbacks for loading a task's detail, creating the task and toggling its
 * enable state. The create and toggle successes carry no data, unlike the index-echoing toggle in
 * ITaskView.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IWelcomeGuestsView : MvpView {
    fun onGetWelcomeGuestsDetailSuccess(data: CreateTaskUpLoadInfo?)
    fun onGetWelcomeGuestsDetailError(errorMessage: String?)
    fun onCreateTaskSuccess()
    fun onCreateTaskError(errorMessage: String?)
    fun changeRobotTaskEnableSuccess()
    fun changeRobotTaskEnableError(errorMessage: String?)
}

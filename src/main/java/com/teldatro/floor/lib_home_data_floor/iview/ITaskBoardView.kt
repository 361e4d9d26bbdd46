/*
 * Callbacks that ITaskBoardPresenter invokes: one receives a loaded task board with the request's
 * organizeIds and isChangeModel, and the other receives an error message that may be null.
 */
package com.teldatro.floor.lib_home_data_floor.iview

import com.teldatro.model.homItemData.OAViewInfo3
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Description : 任务看板View
 */

interface ITaskBoardView : MvpView {
    fun getTaskBoardDataSuccess(
        info: OAViewInfo3,
        organizeIds: String,
        isChangeModel: Boolean? = false
    )

    fun getTaskBoardDataError(errorMessage: String?)
}

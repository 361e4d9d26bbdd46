/*
 * Requests task board data through HomePageApi and passes the result to the attached
 * ITaskBoardView. Each callback reaches the view through the nullable view property, so a result
 * that arrives while no view is set is dropped. A successful response with null data is replaced
 * by an empty OAViewInfo3. Server-reported errors and request failures both go to the same error
 * method.
 */
package com.teldatro.floor.lib_home_data_floor.ipresenter

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.floor.lib_home_data_floor.iview.ITaskBoardView
import com.teldatro.model.homItemData.OAViewInfo3
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 *Description : 任务看板Presenter
 */

class ITaskBoardPresenter : BaseMvpPresenter<ITaskBoardView>() {
    override fun initialize() {}

    //获取任务看板数据
    fun getTaskBoardData(
        startTime: String,
        endTime: String,
        isStoreMode: Int,
        organizeIds: String,
        parentIds: String,
        level: Int?,
        isChangeModel: Boolean? = false
    ) {
        HomePageApi.getInstance()
            .getTaskBoard(
                HomePageParamsSet.getTaskBoard(
                    startTime,
                    endTime,
                    isStoreMode,
                    organizeIds,
                    parentIds,
                    level
                ),
                object : OnResponseCallback2<OAViewInfo3>() {
                    override fun onSuccess(data: OAViewInfo3?) {
                        super.onSuccess(data)
                        val info = data ?: OAViewInfo3()
                        // organizeIds and isChangeModel are handed back unchanged, so the view
                        // receives the request's own values together with its result.
                        view?.getTaskBoardDataSuccess(info, organizeIds, isChangeModel)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getTaskBoardDataError(errorMessage)
                    }

                    // A failure passes only its message to the view, and errorCode is not
                    // forwarded.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getTaskBoardDataError(msg)
                    }
                }
            )
    }
}

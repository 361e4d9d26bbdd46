/*
 * Presenter that loads the latest SKU records for a shelf-management query. RobotParamsSet turns
 * the whole ShelfManagerPostInfo into request parameters, and the result or the error text goes to
 * the attached IShelfManagerView.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IShelfManagerView
import com.teldatro.model.robot.ShelfManagerPostInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShelfManagerPresenter : BaseMvpPresenter<IShelfManagerView>(){

    override fun initialize() {

    }

    fun getLatestLogByDepId(context: HttpCycleContext,
                            shelfManagerPostInfo: ShelfManagerPostInfo,
                            currentTab: Int) {
        RobotApi.getInstance()?.apply {
            getLatestLogByDepId(RobotParamsSet.getLatestLogByDepId(context, shelfManagerPostInfo),
                object : OnResponseCallback<MutableList<SkuGoodInfo>>() {
                override fun onSuccess(data: MutableList<SkuGoodInfo>?) {
                    super.onSuccess(data)
                    // currentTab is echoed back so the view can place the list on the tab that
                    // asked. A null body becomes an empty list, and non-null data is copied.
                    view?.getLatestLogByDepIdSuccess(data?.toMutableList() ?: mutableListOf<SkuGoodInfo>(), currentTab)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getLatestLogByDepIdFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getLatestLogByDepIdFail(msg)
                }

            })
        }
    }

}

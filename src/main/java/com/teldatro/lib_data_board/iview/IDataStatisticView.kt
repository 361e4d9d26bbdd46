/*
 * Declares two view callbacks for login statistics results, each taking a success flag and a
 * nullable payload.
 */
package com.teldatro.lib_data_board.iview

import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.LoginStatisticsUser
import com.teldatro.ui.base.mvp.view.MvpView

interface IDataStatisticView : MvpView {

    fun getLoginAccountResult(success: Boolean, statisticsInfo: LoginStatisticsInfo?)

    fun getLoginAccountListResult(success: Boolean, loginAccountList: LoginStatisticsUser?)

}

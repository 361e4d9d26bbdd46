/*
 * Callbacks for a view showing one switch device: a summary, a list of electric readings, the
 * result of a switch command and the current on/off state. Each request has its own success and
 * failure callback.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.AirSwitchSummary
import com.teldatro.lib_graffiti.model.bean.AirSwitchElectricBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IAirSwitchView : MvpView {
    fun getAirSwitchSummarySuccess(summary: AirSwitchSummary)
    fun getAirSwitchSummaryFailed(errorMsg: String)
    
    fun getAirSwitchElectricDataSuccess(electricList: ArrayList<AirSwitchElectricBean>)
    fun getAirSwitchElectricDataFailed(errorMsg: String)
    
    fun deviceSwitchSuccess(msg: String)
    fun deviceSwitchFailed(msg: String)
    
    fun getStatusByIdSuccess(switchState: Boolean)
    fun getStatusByIdFailed(msg: String)
}

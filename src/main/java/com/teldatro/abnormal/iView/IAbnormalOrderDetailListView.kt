/*
 * Callbacks for one Abnormal detail load (success or error) and for completed read-state and state
 * updates.
 */
package com.teldatro.abnormal.iView

import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.view.MvpView

interface IAbnormalOrderDetailListView : MvpView {

    fun getOrderDetailSuccess(detailBean: Abnormal?)

    fun getOrderDetailError(msg: String?)

    fun getReadState()

    fun updateState()
}

/*
 * The detail always arrives non-null, unlike most views here. Errors may be null, and examine
 * success carries no data.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmPreDeliveryDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmPreDeliveryDetailView: MvpView {
    fun getDetailSuccess(detail: CrmPreDeliveryDetailInfo)

    fun onError(msg: String?)

    fun examineSuccess()
}

/*
 * Delivers store rent detail records; data may be null, so callers pair it with isSuccess.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.shop.StoreRentModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreRentView : MvpView {
    fun getStoreRentRecords(
        data: List<StoreRentModel.StoreRentDetailModel>?,
        isSuccess: Boolean
    )
}

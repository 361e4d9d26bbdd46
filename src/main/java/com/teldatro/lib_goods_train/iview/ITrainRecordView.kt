/*
 * Callbacks delivering training records or a failure to a view; both default to no-ops.
 */
package com.teldatro.lib_goods_train.iview

import com.teldatro.model.goodstrain.GoodsRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainRecordView : MvpView {
    fun getRecordSuccess(records: MutableList<GoodsRecord>?) {}

    fun getRecordFailure() {}
}

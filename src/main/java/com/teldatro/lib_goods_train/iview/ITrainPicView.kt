/*
 * View callbacks for submit outcome, errors and training status; all default to no-ops.
 */
package com.teldatro.lib_goods_train.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainPicView : MvpView {
    fun submitSuccess(id: Int, version: String?) {}
    fun submitFailure(msg: String?) {}
    fun onFailure(msg: String?) {}
    fun trainResult(status: Int) {}
}

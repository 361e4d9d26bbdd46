/*
 * The same callbacks as IAnotherPersonView: the merge outcome and the merge list, with a message
 * on each error.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IVisitMergeView : MvpView {
    fun mergeSuccess()
    fun mergeError(msg:String)

    fun getMergeListSuccess(realEstateMergeListModel:RealEstateMergeListModel)
    fun getMergeListError(msg:String)
}

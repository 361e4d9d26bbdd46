/*
 * Callbacks for merging records and for loading the merge list. Both error callbacks carry a
 * message string.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAnotherPersonView : MvpView {
    fun mergeSuccess()
    fun mergeError(msg:String)

    fun getMergeListSuccess(realEstateMergeListModel:RealEstateMergeListModel)
    fun getMergeListError(msg:String)
}

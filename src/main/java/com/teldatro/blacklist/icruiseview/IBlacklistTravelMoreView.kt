/*
 * Delivers LocusModel lists through refresh or load methods, with one error callback shared by
 * both.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.LocusModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistTravelMoreView : MvpView {
    fun getLocusError()
    fun getLocusRefresh(list: List<LocusModel>)
    fun getLocusLoad(list: List<LocusModel>)
}

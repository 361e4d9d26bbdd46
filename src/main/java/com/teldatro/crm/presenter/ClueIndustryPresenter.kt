/*
 * Presenter typed to IClueIndustryView through BaseMvpPresenter, with a tree request that takes an
 * activity, an HTTP cycle context and a system id.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.iview.IClueIndustryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ClueIndustryPresenter : BaseMvpPresenter<IClueIndustryView>() {

    fun getTree(
        activity: Activity?,
        cycleContext: HttpCycleContext?,
        systemid: String?,
    ) {

    }

    override fun initialize() {

    }

}

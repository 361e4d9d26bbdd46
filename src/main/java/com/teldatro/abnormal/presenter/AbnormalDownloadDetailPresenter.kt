/*
 * Presenter for the abnormal download detail screen. Its initialize hook does nothing, and getList
 * reads the cached abnormal entries of the logged-in user directly from the database.
 */
package com.teldatro.abnormal.presenter

import android.content.Context
import com.teldatro.abnormal.iView.IAbnormalDownloadView
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

class AbnormalDownloadDetailPresenter : BaseMvpPresenter<IAbnormalDownloadView>() {

    override fun initialize() {

    }

    fun getList(context: Context): List<AbnormalInfoCache> {
        // A cached user is required first, because the !! throws a NullPointerException when none
        // is cached.
        return DbService.getInstance(context).findAbnormalInfoCacheList(LoginUtils.getCachedUser()!!.id.toString())
    }
}

/*
 * Loads the logged-in user's cached abnormal-order video records from the local database and
 * passes them to IAbnormalOrderVideoDownloadView. Both public overloads call the private query,
 * one with a ticket id and one with an empty one, and pass isRefresh to setList unchanged. The
 * query returns its list directly, so it runs on the caller's thread.
 */
package com.teldatro.abnormal.presenter

import android.content.Context
import com.teldatro.abnormal.iView.IAbnormalOrderVideoDownloadView
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

class AbnormalOrderVideoDownloadPresenter:BaseMvpPresenter<IAbnormalOrderVideoDownloadView>() {
    override fun initialize() {
    }

    fun getAbnormalOrderVideoList(
        context: Context,
        ticketId: String,
        isRefresh: Boolean
    ){
        try {
            view?.setList(
                getAbnormalOrderVideoList(context, ticketId),
                isRefresh
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an empty ticket id; how that is matched is decided inside findAbnormalInfoCacheList.
     */
    fun getAbnormalOrderVideoList(context:Context, isRefresh:Boolean){
        try {
            view?.setList(getAbnormalOrderVideoList(context, ""),
                isRefresh)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAbnormalOrderVideoList(context: Context, ticketId: String): MutableList<AbnormalInfoCache>{
        // With no cached user, ?.id gives null and toString() turns it into the text null, which
        // is then used as the user key.
        return DbService.getInstance(context).findAbnormalInfoCacheList(LoginUtils.getCachedUser()?.id.toString(), ticketId)
    }
}

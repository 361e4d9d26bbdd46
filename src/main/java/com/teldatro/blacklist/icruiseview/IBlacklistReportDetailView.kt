/*
 * Delivers a nullable list of BlacklistReportModel for report details, or an error with no detail.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistReportDetailView : MvpView {
    fun reportDetails(blacklistReportModel: List<BlacklistReportModel>?)
    fun reportDetailsError()
}

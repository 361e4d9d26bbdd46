/*
 * Callbacks for a report screen: one summary BlacklistReportModel and five analyses, by type, sex,
 * age, hour and workday versus weekend. Each result may be null and has its own error callback, so
 * each part reports success or failure separately.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlacklistAgeModel
import com.teldatro.model.membership.BlacklistHistogramModel
import com.teldatro.model.membership.BlacklistPieModel
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.model.membership.BlacklistSexModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistReportView : MvpView {
    fun reportDetails(blacklistReportModel: BlacklistReportModel?)
    fun reportDetailsError()
    fun typeAnalyse(blacklistPieModels: List<BlacklistPieModel>?)
    fun typeAnalyseError()
    fun sexAnalyse(blacklistSexModels: List<BlacklistSexModel>?)
    fun sexAnalyseError()
    fun ageAnalyse(blacklistAgeModels: List<BlacklistAgeModel>?)
    fun ageAnalyseError()
    fun hourlyAnalyse(blacklistHistogramModels: List<BlacklistHistogramModel>?)
    fun hourlyAnalyseError()
    /**
     * Reuses BlacklistHistogramModel, the same model the hourly analysis gets.
     */
    fun workAndWeekAnalyse(blacklistWeekendModels: List<BlacklistHistogramModel>?)
    fun workAndWeekAnalyseError()

}

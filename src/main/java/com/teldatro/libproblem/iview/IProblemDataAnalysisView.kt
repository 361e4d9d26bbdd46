/*
 * Callbacks that a problem data-analysis screen implements, one for each statistic. The statistics
 * are the overview, the user and check-item rankings, the shop rankings, overdue rectification,
 * the reform-time rankings, the data source and the shop summary. Each success callback receives a
 * non-null bean or list. The only failure callback is onFailure, which takes a nullable message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemCheckItem
import com.teldatro.model.problem.ProblemDataAnalysis
import com.teldatro.model.problem.ProblemDataSource
import com.teldatro.model.problem.ProblemOverRect
import com.teldatro.model.problem.ProblemReformConsumeRank
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.model.problem.ProblemShopSummaryBean
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.model.problem.ProblemUserReformConsumeRank
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDataAnalysisView : MvpView {
    fun getDataOverview(bean: ProblemDataAnalysis)
    fun getUserRectNumRank(list: List<ProblemUserItem>)
    fun getCheckItemRank(list: List<ProblemCheckItem>)
    fun getDataRectRankNum(list: List<ProblemShopRank>)
    fun getDataOverRect(bean: ProblemOverRect)
    fun getReformConsumeRank(bean: ProblemReformConsumeRank)
    fun getUserReformConsumeRank(bean: ProblemUserReformConsumeRank)
    fun getDataSource(bean: ProblemDataSource)
    fun getShopSummary(bean: ProblemShopSummaryBean)
    fun onFailure(msg: String?)
}

/*
 * Callbacks for a detail screen: one gets a shop-dimension record, one gets a failure message, and
 * one gets an organization-tree result with a success flag and error text.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemShopDimension
import com.teldatro.ui.base.mvp.view.MvpView

interface IDataDetailsView : MvpView {
    fun getRectDetail(bean: ProblemShopDimension)
    fun onFailure(msg: String?)
    fun onGetOrganizesTree(result: String?, isSuccess: Boolean, errorMsg: String?)
}

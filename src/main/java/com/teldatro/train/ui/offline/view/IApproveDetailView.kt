/*
 * View callbacks for an approval screen: loading approval details, committing an approval, and
 * loading evaluation data, each reporting success.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ApproveDetail
import com.teldatro.model.train.EvaluateBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IApproveDetailView : MvpView{
    fun getApproveInfo(bean: ApproveDetail?, isSuccess: Boolean)
    fun commitApprove(isSuccess: Boolean)
    fun getEvaluate(info: EvaluateBean?, isSuccess: Boolean)
}

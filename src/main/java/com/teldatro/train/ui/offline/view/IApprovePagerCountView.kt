/*
 * View callback receiving approval counts, possibly null, and whether fetching them succeeded.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ApproveCount
import com.teldatro.ui.base.mvp.view.MvpView

interface IApprovePagerCountView : MvpView {
    fun getCount(bean: ApproveCount?, isSuccess: Boolean)
}

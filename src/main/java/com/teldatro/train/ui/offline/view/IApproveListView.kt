/*
 * View callback receiving an approval list, possibly null, plus a success flag.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ApproveBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IApproveListView : MvpView{
    fun getApproveList(info: List<ApproveBean>?, isSuccess: Boolean)
}

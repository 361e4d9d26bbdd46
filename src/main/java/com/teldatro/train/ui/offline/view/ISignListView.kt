/*
 * View callback receiving a nullable list of attendance entries plus a success flag.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.AttendBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ISignListView: MvpView{
    fun getActivityList(wrapList: List<AttendBean>?, isSuccess: Boolean)
}

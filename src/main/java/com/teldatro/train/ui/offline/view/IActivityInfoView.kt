/*
 * View callback receiving activity details and whether loading them succeeded.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IActivityInfoView : MvpView{
    fun getActivityInfo(info: ActivityBeanInfo?, isSuccess: Boolean)
}

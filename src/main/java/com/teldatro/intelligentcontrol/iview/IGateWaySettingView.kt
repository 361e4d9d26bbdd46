/*
 * Adds nothing to MvpView; its presenter has no results to report.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IGateWaySettingView : MvpView

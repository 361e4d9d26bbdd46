/*
 * Adds nothing to MvpView, so presenters can use only its shared contract.
 */
package com.teldatro.scheduling.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ISchedulingArrayShiftSettingView :MvpView

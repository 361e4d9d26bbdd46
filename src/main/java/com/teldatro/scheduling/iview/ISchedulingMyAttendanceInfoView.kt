/*
 * Adds no methods, so this view offers only what MvpView declares.
 */
package com.teldatro.scheduling.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ISchedulingMyAttendanceInfoView :MvpView

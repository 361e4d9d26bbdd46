/*
 * Extends MvpView without any callbacks for a presenter to call.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ITemperatureSensorView : MvpView

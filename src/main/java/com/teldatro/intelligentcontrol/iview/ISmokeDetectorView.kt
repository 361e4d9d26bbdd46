/*
 * Only a type extending MvpView, with no methods of its own.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ISmokeDetectorView : MvpView

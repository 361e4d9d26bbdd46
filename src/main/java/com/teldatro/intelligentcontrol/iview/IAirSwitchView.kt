/*
 * View contract with no callbacks of its own beyond those MvpView declares.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IAirSwitchView : MvpView

/*
 * Declares no callbacks beyond MvpView, so it serves only as a type.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMachineIndoorView : MvpView

/*
 * Adds no callbacks of its own beyond those of MvpView.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMoreInfoView : MvpView

/*
 * Empty MVP view contract that adds no methods to MvpView.
 */
package com.teldatro.lib_pos.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ITicketDetailView : MvpView

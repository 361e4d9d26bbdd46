/*
 * Declares a view type with no callbacks beyond those inherited from MvpView.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistDetailEditView : MvpView

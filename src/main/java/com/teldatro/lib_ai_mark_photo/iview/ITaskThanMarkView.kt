/*
 * View contract for the marking screen, adding nothing to MvpView.
 */
package com.teldatro.lib_ai_mark_photo.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskThanMarkView : MvpView

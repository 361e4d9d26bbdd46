/*
 * Marker view type that adds no callbacks to MvpView.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IPictureCenterHomeView : MvpView {
}

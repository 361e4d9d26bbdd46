/*
 * A view type with no callbacks; its presenter is typed against it.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsMarkView : MvpView {
}

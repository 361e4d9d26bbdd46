/*
 * Empty view contract that adds no members beyond MvpView.
 */
package com.teldatro.libtask.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskConfigView : MvpView {
}

/*
 * An empty view contract that adds nothing to MvpView.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMessageActivityView : MvpView {
}

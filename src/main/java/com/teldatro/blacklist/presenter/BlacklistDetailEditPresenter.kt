/*
 * Presenter for the blacklist detail edit view, with no requests and an empty initialize.
 */
package com.teldatro.blacklist.presenter

import com.teldatro.blacklist.icruiseview.IBlacklistDetailEditView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistDetailEditPresenter : BaseMvpPresenter<IBlacklistDetailEditView>() {

    override fun initialize() {
    }
}

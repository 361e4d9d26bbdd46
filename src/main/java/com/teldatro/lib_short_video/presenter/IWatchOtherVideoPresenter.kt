/*
 * Sends no requests and adds nothing to BaseMvpPresenter beyond binding it to a nullable
 * IWatchOtherVideoView.
 */
package com.teldatro.lib_short_video.presenter

import com.teldatro.lib_short_video.ivew.IWatchOtherVideoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IWatchOtherVideoPresenter : BaseMvpPresenter<IWatchOtherVideoView?>() {
    override fun initialize() {}
}

/*
 * Declares no callbacks of its own; it only extends MvpView.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.ui.base.mvp.view.MvpView

interface IWatchOtherVideoView : MvpView {
}

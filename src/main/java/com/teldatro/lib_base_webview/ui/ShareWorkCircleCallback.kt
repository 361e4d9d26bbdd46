/*
 * Handles the share bar's work-circle choice by opening the handover-book creation screen with the
 * shared URL as its only picture.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.event.webview.WebShareEvent
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.utils.IntentUtils

class ShareWorkCircleCallback(private val res: WebShareEvent, val activity: UpLoadWebActivity): OnShareModeBarClickCallback() {

    override fun onWorkCircleClick() {
        super.onWorkCircleClick()
        val mPicList: MutableList<String> = mutableListOf()
        mPicList.add(res.url)
        IntentUtils.goToCreateHandoverBook(activity, "", mPicList, 0)
    }
}

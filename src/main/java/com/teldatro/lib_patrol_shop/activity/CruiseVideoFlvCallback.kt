/*
 * FLV playback callback that ignores success, failure and cost events and hands service notices to
 * the interface's default handling.
 */
package com.teldatro.lib_patrol_shop.activity

import com.dallalix.lib_video.fragment.VideoPlayFragment

class CruiseVideoFlvCallback : VideoPlayFragment.IVideoFLVActionCallback {

    override fun onGetFlvSuccess(flvAdress : String?) {

    }

    override fun onGetFlvFailed()

    {

    }

    override fun onCostInfo(isExpired : Boolean , allowDuration : Int)
    {

    }

    override fun onServiceNotice(nowFree : Boolean? , isInterval : Boolean , noticeContent : String?)
    {
        super.onServiceNotice(nowFree,isInterval,noticeContent)
    }
}

/*
 * Hands custom event segments to the time bar, then calls its no-argument setCustomEventList; this
 * is skipped when no time bar exists.
 */
package com.dallalix.lib_video.fragment

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 *  设置自定义事件,如“抓拍等”
 * @param bean
 */
internal fun VideoDownloadFragment.applyCustomEventList(bean: List<RecordDataExistTimeSegment>?) {
    if (binding?.timeBarView != null) {
        binding?.timeBarView?.setCustomEventList(bean)
        binding?.timeBarView?.setCustomEventList()
    }
}

/*
 * Gives the time bar its marker segments and sets its pos flag; this is skipped when no time bar
 * exists.
 */
package com.dallalix.lib_video.fragment

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * 设置打点数据
 * @param bean
 */
internal fun VideoDownloadFragment.applyPosList(bean: List<RecordDataExistTimeSegment>?) {
    if (binding?.timeBarView != null) {
        binding?.timeBarView?.setRecordDataFlowTimeClipsList(bean)
        binding?.timeBarView?.setPosFlag(true)
    }
}

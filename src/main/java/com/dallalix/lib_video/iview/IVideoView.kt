/*
 * Every member has an empty default body, so implementers such as IVideoDownloadView and
 * IVideoPlayView override only the day-data callbacks they use. The two getDayDataSuccess
 * overloads differ by a dateString argument.
 */
package com.dallalix.lib_video.iview

import com.teldatro.ui.base.mvp.view.MvpView
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import java.util.ArrayList

interface IVideoView : MvpView {

    fun getDayDataSuccess(
        tagId: Int,
        videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?
    ) {

    }

    fun getDayDataSuccess(
        tagId: Int,
        dateString: String,
        videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?
    ) {

    }


    fun getDayEventsSuccess(
        tagId: Int,
        videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?
    ) {

    }

    /**
     * dateString defaults to null, so callers may pass only the error message.
     */
    fun getDayDataError(errorMsg: String?, dateString: String? = null) {

    }

}

/*
 * Extends IVideoView, so implementers inherit its day-data callbacks with their empty default
 * bodies. It adds callbacks for download results, month records, POS tickets, speech keywords,
 * bitrate and custom events. None of these new members has a body, so every implementer must
 * define all of them.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.model.video.VideoDownLoadResult

interface IVideoDownloadView : com.dallalix.lib_video.iview.IVideoView {
    fun videoDownloadSuccess(data: VideoDownLoadResult?)

    /**
     * Error callbacks here take both a result code and a message, and either may be null.
     */
    fun videoDownloadError(resultCode: String?, errorMessage: String?)

    fun getMonthRecordsSuccess(days: List<CruiseDailyRecord>?)

    /**
     * The year and month arrive as separate ints alongside the nullable days string.
     */
    fun getMonthDataSuccess(days: String?, year: Int, month: Int)

    fun getNearTime(time: String?)

    fun getPosListSuccess(iposTickets: List<IposTicket>?)

    fun getPosListError(resultCode: String?, errorMessage: String?)

    fun getKeyWord(keyWordList: List<SpeechKeyWord>?)

    fun getBitrate(data: String?)

    fun getVoiceMessage(keyWordList: List<SpeechKeyWord>?)

    fun getCustomEvent(records: List<CustomEventBean>?)

    fun deleteCustomSuccess()

    fun onFailure(msg: String?)

    fun getMatchKeyWord(keyWordList : List<SpeechKeyWord>?)
}

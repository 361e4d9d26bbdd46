/*
 * Holds a playback's published subtitle tracks, downloads and parses each track's SRT file in the
 * background, and returns the text each user-selected track shows at a given time. A selected
 * track yields text only after its file has loaded into the map.
 */
package com.pelrinex.livescenes.playback.subtitle

import com.pelrinex.foundationsdk.component.coroutine.PLVGlobalScope
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.net.api.api_common_network_request
import com.pelrinex.livescenes.playback.subtitle.vo.PLVPlaybackSubtitleVO
import com.pelrinex.livescenes.playback.video.PLVPlaybackVideoViewListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PLVPlaybackSubtitleHandler(private val playbackListener: PLVPlaybackVideoViewListener) {

    private val subtitles = mutableListOf<PLVPlaybackSubtitleVO>()
    /**
     * Entries are added as each download finishes. A track with no entry is still loading, had no
     * srtUrl, or failed.
     */
    private val subtitleFiles = mutableMapOf<PLVPlaybackSubtitleVO, PLVPlaybackSubtitleFile>()
    private var updateSubtitlesJob: Job? = null
    private val selectSubtitleList = mutableListOf<PLVPlaybackSubtitleVO>()


    fun updateSubtitles(subtitleData: List<PLVPlaybackSubtitleVO>?) {
        // Cancelling the previous job also cancels its child downloads before the lists are
        // cleared.
        updateSubtitlesJob?.cancel()
        subtitles.clear()
        subtitleFiles.clear()
        updateSubtitlesJob = PLVGlobalScope.launch {
            subtitleData?.filter { it.isPublished() }?.forEach { subtitle ->
                subtitles.add(subtitle)
                // Each download is a child coroutine the loop does not wait for, so the listener
                // below fires before files arrive. With null data, the listener gets an empty
                // list.
                launch {
                    val srtUrl = subtitle.srtUrl ?: return@launch
                    runCatching {
                        withContext(Dispatchers.IO) {
                            api_common_network_request.get(srtUrl).string()
                        }
                    }.onSuccess {
                        subtitleFiles[subtitle] = PLVPlaybackSubtitleFile.parseSrt(it)
                    }.onFailure {
                        PLVCommonLog.exception(it)
                    }
                }
            }
            playbackListener.onSubtitleSettingListener?.onSubtitleUpdated(subtitles)
        }
    }

    //获取所有字幕信息列表
    fun getAllSubtitles(): List<PLVPlaybackSubtitleVO> {
        return subtitles
    }

    //设置用户选择的字幕列表
    fun setSelectSubtitles(subtitles: List<PLVPlaybackSubtitleVO>) {
        selectSubtitleList.clear()
        selectSubtitleList.addAll(subtitles)
    }

    //获取用户选择的字幕列表
    fun getSelectSubtitles(): List<PLVPlaybackSubtitleVO> {
        return selectSubtitleList
    }

    //获取指定时间的字幕列表
    fun getSubtitleAtTime(timeMs: Long): List<String?> {
        // Returns one entry per selected track, in selection order. An entry is null where the
        // file is missing or no cue covers timeMs.
        return selectSubtitleList.map { subtitleFiles[it]?.getSubtitleTextAtTime(timeMs)?.text }
    }

}

/*
 * Settings that LCLivePresenter.playOPSDStrean unpacks field by field into
 * playManager.playOPSDStream; that call does not read targetDetectFrame or associcatChannels.
 */
package com.lc.media.components.live.source

import com.lorreno.lc_common.talk.AudioSampleCfg
import com.lorreno.lc_common.talk.VideoSampleCfg

class LCOpenLiveSource : LCRealSource() {
    var accessToken: String = ""
    var playToken: String = ""
    var playTokenKey: String = ""
    var imageSize: Int = -1
    var forceMts: Boolean = false
    var isTls: Boolean = false
    var targetDetectFrame: Boolean = false
    internal var videoSampleCfg: VideoSampleCfg? = null
    internal var audioSampleCfg: AudioSampleCfg? = null
    val associcatChannels = arrayListOf<LCOpenLiveSource>()
}

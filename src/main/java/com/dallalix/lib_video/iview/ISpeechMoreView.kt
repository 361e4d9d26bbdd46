/*
 * A single callback that hands an MvpView a nullable list of SpeechKeyWord entries.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.view.MvpView

interface ISpeechMoreView : MvpView {
    fun getVoiceMessage(keyWordList: List<SpeechKeyWord>?)
}

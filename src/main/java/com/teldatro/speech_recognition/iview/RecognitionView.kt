/*
 * View callback that receives the key word list parsed from the server.
 */
package com.teldatro.speech_recognition.iview

import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.view.MvpView

interface RecognitionView:MvpView {
    fun getKeyWord(keyWordList: List<SpeechKeyWord>)
}

/*
 * Keeps one app-wide TextToSpeech engine set to Chinese and lets callers speak before the engine
 * is ready. The engine starts in the constructor and reports back through onInit. Until then,
 * speak stores text in pendingTextQueue, which onInit drains in order once it succeeds. The
 * queue's monitor guards both the isInitialized check in speak and the drain, so no text slips in
 * between. shutdown releases the engine and clears the singleton, so the next getInstance builds a
 * new helper.
 */
package com.teldatro.libaicheck.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

class TtsHelper private constructor(context: Context) : TextToSpeech.OnInitListener {
    
    companion object {
        private const val TAG = "TtsHelper"
        
        @Volatile
        private var instance: TtsHelper? = null
        
        /**
         * Uses double-checked locking on the volatile instance; only the application context is
         * kept.
         */
        fun getInstance(context: Context): TtsHelper {
            return instance ?: synchronized(this) {
                instance ?: TtsHelper(context.applicationContext).also { instance = it }
            }
        }
    }
    
    /**
     * Stays null if the constructor threw and becomes null after shutdown; every call goes through
     * ?., so it then does nothing.
     */
    private var tts: TextToSpeech? = null
    
    @Volatile
    private var isInitialized = false
    
    private val pendingTextQueue = ConcurrentLinkedQueue<String>()
    
    init {
        try {
            tts = TextToSpeech(context.applicationContext, this)
        } catch (e: Exception) {
            Log.e(TAG, "初始化 TextToSpeech 发生异常: ${e.message}")
        }
    }
    
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Falls back to SIMPLIFIED_CHINESE when the CHINA voice data is missing or
            // unsupported; the fallback's result is not checked.
            val result = tts?.setLanguage(Locale.CHINA)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(TAG, "中文 TTS 语音包不可用或不支持，尝试使用 SIMPLIFIED_CHINESE")
                tts?.setLanguage(Locale.SIMPLIFIED_CHINESE)
            }
            synchronized(pendingTextQueue) {
                isInitialized = true
                Log.d(TAG, "TTS 初始化成功")
                
                // 处理队列中待播报的文本
                while (pendingTextQueue.isNotEmpty()) {
                    val text = pendingTextQueue.poll()
                    if (text != null) {
                        // QUEUE_ADD keeps queued texts in their original order.
                        speakInternal(text, TextToSpeech.QUEUE_ADD)
                    }
                }
            }
        } else {
            Log.e(TAG, "TTS 初始化失败, status = $status")
        }
    }
    
    fun speak(text: String, queueMode: Int = TextToSpeech.QUEUE_FLUSH) {
        if (text.isBlank()) {
            return
        }
        
        synchronized(pendingTextQueue) {
            if (!isInitialized) {
                Log.d(TAG, "TTS 尚未初始化完成，暂存文本到队列: $text")
                // QUEUE_FLUSH before init keeps only the newest text: speak("A") then speak("B")
                // speaks only B, while QUEUE_ADD would keep both.
                if (queueMode == TextToSpeech.QUEUE_FLUSH) {
                    pendingTextQueue.clear()
                }
                pendingTextQueue.offer(text)
                return
            }
        }
        
        speakInternal(text, queueMode)
    }
    
    private fun speakInternal(text: String, queueMode: Int) {
        try {
            if (tts?.language != Locale.CHINA && tts?.language != Locale.SIMPLIFIED_CHINESE) {
                tts?.setLanguage(Locale.CHINA)
            }
            tts?.setPitch(1.0f)
            tts?.setSpeechRate(1.0f)
            
            // Listeners set through setOnUtteranceProgressListener receive this id in their
            // callbacks.
            val utteranceId = "utt_${System.currentTimeMillis()}"
            tts?.speak(text, queueMode, null, utteranceId)
            Log.d(TAG, "TTS 播报: $text")
        } catch (e: Exception) {
            Log.e(TAG, "TTS 播报异常: ${e.message}")
        }
    }
    
    /**
     * Drops pending text and current speech but keeps the engine usable.
     */
    fun stop() {
        try {
            pendingTextQueue.clear()
            tts?.stop()
        } catch (e: Exception) {
            Log.e(TAG, "停止 TTS 失败: ${e.message}")
        }
    }
    
    fun setOnUtteranceProgressListener(listener: UtteranceProgressListener?) {
        try {
            tts?.setOnUtteranceProgressListener(listener)
        } catch (e: Exception) {
            Log.e(TAG, "设置 TTS 监听失败: ${e.message}")
        }
    }
    
    fun shutdown() {
        try {
            pendingTextQueue.clear()
            tts?.stop()
            tts?.shutdown()
        } catch (e: Exception) {
            Log.e(TAG, "注销 TTS 失败: ${e.message}")
        }
        tts = null
        isInitialized = false
        synchronized(TtsHelper::class.java) {
            instance = null
        }
    }
}

/*
 * Keeps the live subtitle state for one channel: the latest original-language subtitle, and a list
 * that pairs each original subtitle with its translation. Both are exposed through derived states
 * that stay null unless the channel settings enable subtitles and the latest ENABLE socket event
 * allows showing them. initData must run first; it reads the channel's subtitle settings and fills
 * the state from the HTTP subtitle list. Socket events then go through onSubtitleSocketMessage,
 * whose handlers merge incremental ADD slices and TRANSLATE results into the list.
 */
package com.pelrinex.livescenes.video.subtitle

import com.pelrinex.foundationsdk.component.coroutine.subscribeAsResult
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.livescenes.access.PLVChannelFeature
import com.pelrinex.livescenes.access.PLVChannelFeatureManager
import com.pelrinex.livescenes.net.PLVApiManager
import com.pelrinex.livescenes.socket.PLVSocketWrapper
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleResponse
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSocketEventAdd
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSocketEventEnable
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSocketEventTranslate
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleTranslation
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleVO
import com.pelrinex.socket.net.PLVSocketApiHelper
import net.torlevo.android.common.libs.encdec.decodeFromJson
import net.torlevo.android.common.libs.encdec.toJson
import net.torlevo.android.common.libs.lang.state.DerivedState
import net.torlevo.android.common.libs.lang.state.MutableState
import net.torlevo.android.common.libs.lang.state.derivedStateOf
import net.torlevo.android.common.libs.lang.state.mutableStateOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class PLVLiveRealTimeSubtitleHandler {
    private var isInitial: Boolean = false
    /**
     * The single-thread dispatcher stops launched blocks from running in parallel, so fields are
     * shared without locks, though a block suspended in a load can interleave with later events.
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler logs
     * uncaught exceptions.
     */
    private val subtitleProcessScope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
                + SupervisorJob()
                + CoroutineExceptionHandler { _, e -> PLVCommonLog.exception(e) }
    )

    private var channelId: String? = null
    private var viewerId : String? = null

    private var originLanguage: String? = null
    private var translateLanguage: String? = null

    private val realTime = mutableStateOf<PLVLiveSubtitleVO?>(null)
    private val translations = mutableStateOf<List<PLVLiveSubtitleTranslation>?>(null)
    private val enableSubtitle = mutableStateOf(false)
    private val showSubtitle = mutableStateOf(true)

    /**
     * Both values are null unless enableSubtitle (from channel settings) and showSubtitle (from
     * ENABLE events, true by default) are both true.
     */
    val realTimeSubtitle = derivedStateOf { if (enableSubtitle.value == true && showSubtitle.value == true) realTime.value else null }
    val translateSubtitle = derivedStateOf { if (enableSubtitle.value == true && showSubtitle.value == true) translations.value else null }
    /**
     * Caps how many entries translations keeps; Int.MAX_VALUE means no trimming when the settings
     * give no displayLimit.
     */
    private var subtitleLimit: Int = Int.MAX_VALUE

    fun initData(channelId: String, viewerId: String) = subtitleProcessScope.launch {
        // Only the first call takes effect; later calls are ignored, even with different ids.
        if (isInitial) return@launch
        isInitial = true
        this@PLVLiveRealTimeSubtitleHandler.channelId = channelId
        this@PLVLiveRealTimeSubtitleHandler.viewerId = viewerId
        // Missing settings leave subtitles disabled, and the API load below also returns early in
        // that case.
        val data = PLVChannelFeatureManager.onChannel(channelId).get(PLVChannelFeature.LIVE_SUBTITLE_SETTING)
        enableSubtitle.value = data?.enable ?: false
        originLanguage = data?.originLanguage
        translateLanguage = data?.defaultTranslationLanguage
        subtitleLimit = data?.displayLimit ?: Int.MAX_VALUE
        loadCurrentSubtitleFromApi()
    }

    fun onSubtitleSocketMessage(event: String, message: String) = subtitleProcessScope.launch {
        // Event names are matched exactly; any other name is ignored.
        when (event) {
            "ENABLE" -> {
                onSubtitleSocketMessageEnable(message)
            }
            "ADD" -> {
                onSubtitleSocketMessageAdd(message)
            }
             "TRANSLATE" -> {
                onSubtitleSocketMessageTranslate(message)
            }
             else -> {
                // do nothing
            }
        }
    }

    fun setTranslateLanguage(language: String) = subtitleProcessScope.launch {
        // Normalizes for example "ENGLISH" or "english" to "English", so case variants of the
        // current language don't subscribe again.
        val newLanguage = language.lowercase().replaceFirstChar { it.uppercaseChar() }
        if (translateLanguage == newLanguage) return@launch
        translateLanguage = newLanguage
        PLVSocketWrapper.getInstance().emit("subtitles", mapOf("EVENT" to "LISTEN_LANGUAGE", "language" to newLanguage).toJson())
        // Only translations are reloaded; realTime keeps its live value.
        loadCurrentSubtitleFromApi(loadRealTime = false, loadTranslation = true)
    }

    private fun onSubtitleSocketMessageAdd(message: String) {
        // Messages that fail to decode are dropped.
        val event = message.decodeFromJson<PLVLiveSubtitleSocketEventAdd>() ?: return
        realTime.value = handleSubtitleAppend(realTime.value, event)
        // Updates the entry with the same index, or else starts a new entry that has no
        // translation yet, with a null index stored as 0.
        val srcTranslations = translations.value?.find { it.index == event.index }
        val currentTranslations = if (srcTranslations != null) {
            srcTranslations.copy(
                origin = handleSubtitleAppend(srcTranslations.origin, event),
                translate = srcTranslations.translate
            )
        } else {
            PLVLiveSubtitleTranslation(
                index = event.index ?: 0,
                origin = handleSubtitleAppend(null, event),
                translate = null
            )
        }
        // Rebuilds the list by removing the old entry for this index, adding the updated one,
        // sorting ascending and keeping the newest subtitleLimit. For example, with limit 3,
        // entries 1,2,3 plus new index 4 become 2,3,4.
        val newTranslations = mutableListOf<PLVLiveSubtitleTranslation>().also {
            it += (translations.value?.filter { it.index != event.index } ?: emptyList())
            it += currentTranslations
        }.sortedBy { it.index }.takeLast(subtitleLimit)
        translations.value = newTranslations
    }

    private fun onSubtitleSocketMessageTranslate(message: String) {
        val event = message.decodeFromJson<PLVLiveSubtitleSocketEventTranslate>() ?: return
        // A translation whose index is not in the list is dropped, so it must arrive after the ADD
        // for that index.
        val srcTranslations = translations.value?.find { it.index == event.index } ?: return
        val currentTranslations = srcTranslations.copy(
            index = srcTranslations.index,
            origin = srcTranslations.origin,
            translate = PLVLiveSubtitleVO(
                index = event.index ?: 0,
                isEndSubtitle = true,
                text = event.result ?: "",
                textStartIndex = 0,
                language = event.language ?: ""
            )
        )
        val newTranslations = mutableListOf<PLVLiveSubtitleTranslation>().also {
            it += (translations.value?.filter { it.index != event.index } ?: emptyList())
            it += currentTranslations
        }.sortedBy { it.index }.takeLast(subtitleLimit)
        translations.value = newTranslations
    }

    private suspend fun onSubtitleSocketMessageEnable(message: String) {
        val event = message.decodeFromJson<PLVLiveSubtitleSocketEventEnable>() ?: return
        val enable = event.enable ?: false
        if (enable) {
            // Reload failures are logged so the show flag is still updated; cancellation is
            // rethrown so the coroutine still cancels.
            try {
                loadCurrentSubtitleFromApi()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                PLVCommonLog.exception(e)
            }
        }
        // Set after the reload, so fresh data is in place when the subtitles become visible again.
        showSubtitle.value = enable
    }

    // A slice with the same index replaces the text from replaceIndex onwards; any other index starts a new subtitle
    private fun handleSubtitleAppend(src: PLVLiveSubtitleVO?, event: PLVLiveSubtitleSocketEventAdd): PLVLiveSubtitleVO {
        // A new subtitle starts when there is no previous one, the event has no index, or the
        // index differs.
        return if (src == null || event.index == null || src.index != event.index) {
            PLVLiveSubtitleVO(
                index = event.index ?: 0,
                isEndSubtitle = event.sliceType == 2,
                text = event.text ?: "",
                textStartIndex = event.replaceIndex ?: 0,
                language = event.language ?: ""
            )
        } else {
            // Keeps the first (replaceIndex − textStartIndex) characters and appends the slice.
            // For example, with src text "Hello wor" starting at 0 and a slice "world" at
            // replaceIndex 6, the result is "Hello " + "world" = "Hello world". A negative count
            // becomes 0, which replaces the whole text.
            val needRemoveCount = (event.replaceIndex ?: 0) - src.textStartIndex
            PLVLiveSubtitleVO(
                index = src.index,
                isEndSubtitle = event.sliceType == 2,
                text = src.text.take(needRemoveCount.coerceAtLeast(0)) + event.text,
                textStartIndex = kotlin.math.min(src.textStartIndex, event.replaceIndex ?: 0),
                language = src.language
            )
        }
    }

    private suspend fun loadCurrentSubtitleFromApi(loadRealTime: Boolean = true, loadTranslation: Boolean = true) {
        // Does nothing before initData has set both ids.
        val channelId = this.channelId ?: return
        val viewerId = this.viewerId ?: return
        // Settings are read again on each load, so a load after subtitles were switched off does
        // nothing.
        val data = PLVChannelFeatureManager.onChannel(channelId).get(PLVChannelFeature.LIVE_SUBTITLE_SETTING)
        if (data == null || !data.enable) return
        val list = withContext(Dispatchers.IO) {
            // Gets a chat token, then requests the list with it; getOrThrow passes any failure on
            // to the caller.
            val chatToken = PLVSocketApiHelper.getChatToken(viewerId, channelId, "student", null).subscribeAsResult().getOrThrow()
            PLVApiManager.getPlvApichatApiKt().getSubtitlesList(null, channelId, null, null, -1, chatToken.data.token).getOrThrow().data?.list
        }?.mapNotNull {
            // Each item is decoded only for its index and sliceType. The texts are read from the
            // keys named by originLanguage and translateLanguage, and a missing key gives empty
            // text.
            val result = it?.let { it.toJson() }?.decodeFromJson<PLVLiveSubtitleResponse.Data.Item>() ?: return@mapNotNull null
            val originResult = it.get(originLanguage)?.asString
            val translateResult = it.get(translateLanguage)?.asString
            PLVLiveSubtitleTranslation(
                index = result.index ?: 0,
                origin = PLVLiveSubtitleVO(
                    index = result.index ?: 0,
                    isEndSubtitle = result.sliceType == 2,
                    text = originResult ?: "",
                    textStartIndex = 0,
                    language = originLanguage ?: ""
                ),
                translate = PLVLiveSubtitleVO(
                    index = result.index ?: 0,
                    isEndSubtitle = result.sliceType == 2,
                    text = translateResult ?: "",
                    textStartIndex = 0,
                    language = translateLanguage ?: ""
                )
            )
        }?.sortedBy { it.index }?.takeLast(subtitleLimit) ?: emptyList()
        if (loadRealTime) {
            // An empty list returns here, so translations are left unchanged too when realTime is
            // being loaded.
            realTime.value = list.lastOrNull()?.origin ?: return
        }
        if (loadTranslation) {
            // Replaces the whole list, including any live entries merged from socket events before
            // the load finished.
            translations.value = list
        }
    }
}

/*
 * Makes a fixed number of LCComPlugin players (channelNum, two by default) act as one
 * multi-channel player, with window ids running from startIndex. The constructor creates every
 * plugin and registers the same window observer and play observer on each. onCreateView must run
 * before any view-based call: it builds the LCTwoCastWindow, attaches each plugin's play window
 * and joins all of them into one player group. Commands such as play, stop, snapshot and record go
 * to every plugin, while most queries read slot 0. Callbacks from all windows pass through
 * playObserver, which forwards most of them only once, keyed to startIndex.
 */
package com.lc.media.components.multi_cast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.cloud.LCCloudSource
import com.lc.media.components.compose.LCComPlugin
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.dev.source.BaseDevSource
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCTwoCastWindow
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.play.PlayManager

/**
 * replaceCoverPath is called with a base path and a channel's window id, and its result is the
 * path that channel uses, so each channel writes its own snapshot, cover or recording file.
 */
class LCMultiCastComposePlugin(
    private val context: Context,
    private val isPipMode: Boolean,
    private val replaceCoverPath: (String, Int) -> String,
    private val channelNum: Int = 2,// two channel
    private val startIndex: Int = 0 // begin from ZERO
) : ILCMultiCastComposePlugin {
    /**
     * Stays null until onCreateView runs, so every method that forwards to the window does nothing
     * before then.
     */
    private var multiCastWindow: LCTwoCastWindow? = null
    /**
     * Holds an adapter passed to setAdapter before the window exists, so that onCreateView can
     * apply it later.
     */
    private var coverViewAdapter: LCCoverViewAdapter<*>? = null
    /**
     * The slot is the window id minus startIndex. For example, with startIndex 4 and channelNum 2,
     * windows 4 and 5 use slots 0 and 1.
     */
    private val composePluginList: Array<LCComPlugin?> = Array(channelNum) { null }
    /**
     * Created lazily on the first onCreateView, and the same handle is reused if views are built
     * again.
     */
    private val groupHandle: Long by lazy {
        PlayManager.createPlayerGroup()
    }
    private val mulPlayWindowObserver =
        object : LCPlayWindowObserver() {
            // Passes the selected window id to the cast window's swap.
            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                multiCastWindow?.swap(winId)
            }
        }

    /**
     * Counts onPlaySuccess calls from all channels since the startIndex window last reported
     * loading.
     */
    private var successCount = 0
    private val playObserver = object : LCComObserver() {
        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // Loading on the startIndex window marks a new attempt: the counter resets and outside
            // observers get one loading event.
            if (winId == startIndex) {
                successCount = 0
                playObservers.forEach { it.onPlayLoading(winId) }
                multiCastWindow?.updatePlayStatus(false)
            }
        }

        // Password retrieval, IVS, received-data, record-finish, snapshot-success and sound events
        // are forwarded for every window, without filtering by startIndex.
        override fun onDevPasRetrieval(winId: Int, password: String, username: String) {
            super.onDevPasRetrieval(winId, password, username)
            playObservers.forEach { it.onDevPasRetrieval(winId, password, username) }
        }

        override fun onDevPasRetrievalStart(winId: Int) {
            super.onDevPasRetrievalStart(winId)
            playObservers.forEach { it.onDevPasRetrievalStart(winId) }
        }

        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            //只回调一次
            if (successCount % channelNum == channelNum - 1) {
                playObservers.forEach { it.onPlaySuccess(startIndex) }
                multiCastWindow?.updatePlayStatus(true)
            }
            successCount++
        }

        override fun onAutoTrackInfo(winId: Int, data: String?, type: Boolean) {
            super.onAutoTrackInfo(winId, data, type)
            if (winId == startIndex) {
                playObservers.forEach { it.onAutoTrackInfo(winId, data, type) }
            }
        }

        override fun onDataAnalysis(winId: Int, info: String?) {
            super.onDataAnalysis(winId, info)
            if (winId == startIndex) {
                playObservers.forEach { it.onDataAnalysis(winId, info) }
            }
        }

        override fun onIVSInfo(winId: Int, statis: Int) {
            super.onIVSInfo(winId, statis)
            playObservers.forEach { it.onIVSInfo(winId, statis) }
        }

        // A failure on any channel stops every plugin and reports a single failure under
        // startIndex, so no channel keeps playing after another one fails.
        override fun onPlayFailure(winId: Int, code: Int, info: String?) {
            super.onPlayFailure(winId, code, info)
            composePluginList.forEach {
                it?.playStopAsync(false, false)
            }
            multiCastWindow?.updatePlayStatus(false)
            playObservers.forEach { it.onPlayFailure(startIndex, code, info) }
        }

        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onPlayStop(winId) }
                multiCastWindow?.updatePlayStatus(false)
            }
        }

        override fun onPrepareSuccess(winId: Int) {
            super.onPrepareSuccess(winId)
            // Prepare success is reported once, when the last window id prepares, and under
            // startIndex. With startIndex 0 and channelNum 2, this happens when window 1 prepares.
            if (winId == startIndex + channelNum - 1) {
                playObservers.forEach { it.onPrepareSuccess(startIndex) }
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onRecordFail(winId) }
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onNetworkDisconnected(winId) }
            }
        }

        override fun onProgressStatus(winId: Int, info: String?) {
            super.onProgressStatus(winId, info)
            if (winId == startIndex) {
                playObservers.forEach { it.onProgressStatus(winId, info) }
            }
        }

        override fun onReceiveData(winId: Int, dataType: Int) {
            super.onReceiveData(winId, dataType)
            playObservers.forEach { it.onReceiveData(winId, dataType) }
        }

        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach { it.onRecordFinish(winId, coverPath, duration) }
        }

        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onRecordSuccess(winId) }
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onSnapPicFail(winId) }
            }
        }

        override fun onSnapPicSuccess(winId: Int, filePath: String) {
            super.onSnapPicSuccess(winId, filePath)
            playObservers.forEach { it.onSnapPicSuccess(winId, filePath) }
        }

        override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
            super.onResolutionChanged(winId, width, height)
            if (winId == startIndex) {
                playObservers.forEach { it.onResolutionChanged(winId, width, height) }
            }
        }

        override fun onPlaySpeedChanged(winId: Int, curSpped: Float, preSpeed: Float) {
            super.onPlaySpeedChanged(winId, curSpped, preSpeed)
            if (winId == startIndex) {
                playObservers.forEach { it.onPlaySpeedChanged(winId, curSpped, preSpeed) }
            }
        }

        override fun onComPlayFinished(winId: Int) {
            super.onComPlayFinished(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onComPlayFinished(winId) }
                multiCastWindow?.updatePlayStatus(false)
            }
        }

        override fun onComPlayPause(winId: Int) {
            super.onComPlayPause(winId)
            if (winId == startIndex) {
                playObservers.forEach { it.onComPlayPause(winId) }
            }
        }

        override fun onComPlayerTime(winId: Int, playTime: Long) {
            super.onComPlayerTime(winId, playTime)
            if (winId == startIndex) {
                playObservers.forEach { it.onComPlayerTime(winId, playTime) }
            }
        }

        override fun onSoundChanged(winId: Int, openAudio: Boolean) {
            super.onSoundChanged(winId, openAudio)
            playObservers.forEach { it.onSoundChanged(winId, openAudio) }
        }

        override fun onStreamInfo(winId: Int, type: Int, log: String?) {
            super.onStreamInfo(winId, type, log)
            if (winId == startIndex) {
                playObservers.forEach { it.onStreamInfo(winId, type, log) }
            }
        }

        override fun onStreamLogInfo(winId: Int, info: String?) {
            super.onStreamLogInfo(winId, info)
            if (winId == startIndex) {
                playObservers.forEach { it.onStreamLogInfo(winId, info) }
            }
        }

        override fun onIVSRawInfo(
            winId: Int, buffer: String?, type: Long, len: Long, realLen: Long
        ) {
            super.onIVSRawInfo(winId, buffer, type, len, realLen)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onIVSRawInfo(
                        winId, buffer, type, len, realLen
                    )
                }
            }
        }
    }
    /**
     * This is initialised before the init block creates the plugins, so it already exists by the
     * time any plugin can fire a callback into playObserver.
     */
    private val playObservers = ArrayList<LCComObserver>()

    init {
        // Creates one plugin per window id from startIndex to startIndex + channelNum - 1.
        // Double-click is turned off on each, and each gets the same two observers.
        for (index in startIndex until channelNum + startIndex) {
            val composePlugin = LCComPlugin(context).apply {
                setSupportDoubleClick(false)
                addWindowObserver(mulPlayWindowObserver)
                addObserver(playObserver)
            }
            composePluginList[index - startIndex] = composePlugin
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        onQuaChanged: ((Int) -> Unit),
        gradientColor: Int?
    ): View {
        //Window
        multiCastWindow =
            LCTwoCastWindow(
                inflater = inflater,
                container = container,
                isPip = isPipMode
            )

        gradientColor?.let {
            multiCastWindow?.setGradientDrawableColor(it)
        }
        multiCastWindow?.onQuaChanged(onQuaChanged)
        // Play windows are added from the last channel to the first
        var viewIndex = 0
        // Views are added from the highest window id down. With startIndex 0 and channelNum 2,
        // window 1 takes view index 0 and window 0 takes index 1. Only the startIndex plugin
        // passes true to addPlayerGroup.
        for (winIndex in startIndex + channelNum - 1 downTo startIndex) {
            composePluginList[winIndex - startIndex]?.let {
                it.onCreateView(inflater, container, winIndex)
                it.addPlayerGroup(groupHandle, winIndex == startIndex)
                multiCastWindow!!.addView(it.playWindow!!, viewIndex)
            }
            viewIndex++
        }
        // Applies an adapter that was stored by setAdapter before the window existed.
        coverViewAdapter?.let { multiCastWindow?.setAdapter(startIndex, it) }
        // The non-null assertion relies on the assignment at the top of this method.
        return multiCastWindow!!.rootView
    }

    override fun supportTranslate(support: Boolean) {
        composePluginList.forEach {
            it?.supportTranslate(support)
        }
    }

    override fun playRecordStream(params: RecordRemoteSource?) {
        // Cloud sources go to startCloudPlay. Anything else is cast to BaseDevSource, which gives
        // null for a null source or for any other type.
        if (params is LCCloudSource) {
            startCloudPlay(params)
        } else {
            val source = params as? BaseDevSource
            startDevPlay(source)
        }
    }

    /**
     * Lets callers derive each channel's cloud source from the window id. By default, every
     * channel gets the same object.
     */
    var getCloudSource: ((LCCloudSource, Int) -> LCCloudSource) = { cloudSource, _ -> cloudSource }

    private fun startCloudPlay(source: LCCloudSource) {
        repeat(channelNum) {
            // Channels that are already PLAYING or LOADING are skipped, so only idle channels
            // start.
            composePluginList[it]?.takeIf { plugin ->
                plugin.getPlayState() != "PLAYING" && plugin.getPlayState() != "LOADING"
            }?.playCloudRecordStream(getCloudSource(source, startIndex + it))
        }
    }

    private fun startDevPlay(source: BaseDevSource?) {
        repeat(channelNum) {
            composePluginList[it]?.takeIf { plugin ->
                plugin.getPlayState() != "PLAYING" && plugin.getPlayState() != "LOADING"
            }?.playDeviceRecordStream(
                if (source == null) null else source.apply {
                    // cid is set to this channel's window id on the shared source object just
                    // before that channel's call. After the loop it holds the last channel's id.
                    cid = startIndex + it
                },
            )
        }
    }

    override fun playStop(isKeepLastFrame: Boolean) {
        composePluginList.forEach {
            it?.playStop(isKeepLastFrame)
        }
    }

    override fun playStopAsync(isByUser: Boolean) {
        composePluginList.forEach {
            it?.playStopAsync(isByUser)
        }
    }

    /**
     * 小窗口ID
     */
    override fun getSmallWinId(): Int {
        // Returns 0 before onCreateView has created the window.
        multiCastWindow?.let { return it.getSmallWinId() }
        return 0
    }

    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(
        coverViewAdapter: C
    ) {
        (multiCastWindow?.setAdapter(startIndex, coverViewAdapter)) ?: let {
            this.coverViewAdapter = coverViewAdapter
        }

    }

    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setChildAdapter(
        coverViewAdapter: C
    ) {
        composePluginList.forEach {
            it?.setAdapter(coverViewAdapter)
        }
    }

    override fun setWindowChangedListener(onWindowChanged: ((List<Int>, List<Int>, Boolean) -> Unit)) {
        multiCastWindow?.onWindowChanged(onWindowChanged)
    }

    fun supportGestureZoom(winId: Int, isSupport: Boolean) {
        // The window id is turned into a slot, so an id outside startIndex to startIndex +
        // channelNum - 1 throws an index exception.
        composePluginList[winId - startIndex]?.supportGestureZoom(isSupport)
    }

    override fun setWindowSpace(space: Int) {
        multiCastWindow?.setWindowSpace(space)

    }

    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        var result = false
        // Snapshots each channel from the last slot to slot 0, each with its own path. Only the
        // last result, from slot 0, is returned.
        for (index in channelNum - 1 downTo 0) {
            composePluginList[index]?.let {
                result = it.snapPic(replaceCoverPath(filePath, startIndex + index), isCallback)
            }
        }
        return result
    }

    override fun startRecord(coverPath: String, filePath: String) {
        // Starts recording on every channel, last slot first, with a separate cover path and file
        // path for each window id.
        for (index in channelNum - 1 downTo 0) {
            composePluginList[index]?.let {
                val recordPath = replaceCoverPath(filePath, startIndex + index)
                it.startRecord(
                    replaceCoverPath(
                        coverPath, startIndex + index
                    ), recordPath
                )
            }
        }
    }

    override fun isRecording(): Boolean {
        // Recording state is read from slot 0 only.
        composePluginList[0]?.let { return it.isRecording() }
        return false
    }

    override fun stopRecord() {
        for (index in channelNum - 1 downTo 0) {
            composePluginList[index]?.let { it.stopRecord() }
        }
    }

    override fun setPipMode(isPipMode: Boolean) {
        multiCastWindow?.setPipMode(isPipMode)
    }

    override fun isPipMode(): Boolean {
        multiCastWindow?.let { return it.isPipMode() }
        return false
    }

    override fun addObserver(observer: LCComObserver) {
        playObservers.add(observer)
    }

    override fun getPlayState(): String {
        // Slot 0's state stands for the whole group, and "STOPPED" is returned if that slot is
        // empty.
        return composePluginList[0]?.getPlayState() ?: "STOPPED"
    }

    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        composePluginList.forEach {
            it?.addWindowObserver(observer)
        }
    }

    override fun getWinId(): Int {
        composePluginList[0]?.let { return it.getWinId() }
        return 0
    }

    override fun getPlaySpeed(): Float {
        composePluginList[0]?.let { return it.getPlaySpeed() }
        return 1f
    }

    override fun setQua(mQua: Int) {
        multiCastWindow?.setQua(mQua)
    }

    override fun recoverEZoom(winId: Int) {
        composePluginList.forEach {
            it?.let { plugin ->
                if (plugin.playWindow?.winId == winId) {
                    plugin.recoverEZoom()
                }
            }
        }
    }

    /**
     * Returns one entry per slot in slot order, with null for an empty slot or a missing source.
     */
    override fun getPlaySources(): ArrayList<RecordRemoteSource?> {
        val playSources = ArrayList<RecordRemoteSource?>()
        composePluginList.forEach {
            playSources.add(it?.getPlaySource())
        }
        return playSources
    }

    override fun getPlaySource(): RecordRemoteSource? {
        return composePluginList[0]?.getPlaySource()
    }

    /**
     * The same source object is handed to every plugin.
     */
    override fun setPlaySource(source: RecordRemoteSource?) {
        composePluginList.forEach {
            it?.setPlaySource(source)
        }
    }

    override fun reverseQuadrant(turLeft: Boolean) {
        multiCastWindow?.reverseQuadrant(turLeft)
    }

    override fun setPlaySpeed(speed: Float) {
        composePluginList.forEach {
            it?.setPlaySpeed(speed)
        }
    }

    override fun renderVideo(isOpen: Boolean) {
        composePluginList.forEach {
            it?.renderVideo(isOpen)
        }
    }

    override fun setSwapChangedListener(onSwapChanged: ((List<Int>, List<Int>) -> Unit)) {
        multiCastWindow?.onSwapChanged(onSwapChanged)
    }


    override fun pauseAsync() {
        composePluginList.forEach {
            it?.pauseAsync()
        }
    }

    override fun resumeAsync() {
        composePluginList.forEach {
            it?.resumeAsync()
        }
    }

    /**
     * debugInfo and getDebugInfo both return slot 0's debugInfo, or an empty string if slot 0 is
     * empty.
     */
    override fun debugInfo(): String {
        composePluginList[0]?.let {
            return it.debugInfo
        }
        return ""
    }

    override fun getDebugInfo(): String {
        composePluginList[0]?.let {
            return it.debugInfo
        }
        return ""
    }

    override fun playAudio(isCallback: Boolean) {
        // Audio is started on slot 0 only. stopAudio likewise acts on slot 0 alone.
        composePluginList[0]?.playAudio(isCallback)
    }

    override fun continuePlay() {
        (getPlaySource() as? BaseDevSource)?.let {
            composePluginList.forEach {
                it?.continuePlay()
            }
        }
    }


    override fun stopAudio(isCallback: Boolean) {
        composePluginList[0]?.stopAudio(isCallback)
    }

    override fun setSupportWindowSwap(support: Boolean) {
        multiCastWindow?.setSupportWindowSwap(support)
    }

    override fun onDestory() {
        // Destroys the cast window first, then each plugin in slot order.
        multiCastWindow?.onDestroy()
        composePluginList.forEach {
            it?.onDestroy()
        }
    }

}

/*
 * Combines one main playback window with up to two extra windows into a single recorded-stream
 * player. Extra windows are created for a source's associated channels and shown in a two- or
 * three-window layout. Main and extra windows share one player group while a multi-window layout
 * is active. Playback events from every window pass through one internal observer, which merges
 * them before forwarding to registered record observers, and gesture events are forwarded to
 * gesture observers. onCreateView must run first, because layout building, cover views and the
 * multi-window paths all act on the container views it looks up.
 */
package com.lc.media.components.openSDK

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.compose.LCComPlugin
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.compose.source.LCOpenRecordSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.openSDK.observer.LCOpenGestureObserver
import com.lc.media.components.openSDK.observer.LCOpenRecordObserver
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.log.LCLogger
import com.lorreno.common.play.PlayManager

/**
 * The two path callbacks receive a device id and a channel id. configFilePath supplies the
 * snapshot target, and configVideoPath must return at least two entries, because startRecord reads
 * indexes 0 and 1.
 */
class LCOpenMediaRecordPlugin(
    val context: Context,
    private val configFilePath: (did: String, cid: Int) -> String = { _, _ -> "" },
    private val configVideoPath: (did: String, cid: Int) -> Array<String> = { _, _ ->
        arrayOf(
            "",
            ""
        )
    }
) : ILCOpenMediaRecordPlugin {

    companion object {
        private const val TAG = "LCOpenMediaRecordPlugin---------------"
    }

    // Holds the cover overlay found by onCreateView, and setAdapter fills it. It stays null until
    // onCreateView runs, so setAdapter does nothing before then.
    private var playCover: ViewGroup? = null
    // Holds the container for the single window or the multi-window layout. It is replaced on each
    // onCreateView call.
    private var windowGroup: ViewGroup? = null
    // The gradient, screen mode and fill color are cached here so that a multi-window view built
    // later gets the values set before it existed.
    private var gradientColor: Int? = null
    private var screenType: Int? = null
    private var fillColor: Int? = null

    // Created once on first use. Every window joins this same handle in initTwoCastView and
    // initThreeCastView.
    private val groupHandle by lazy {
        PlayManager.createPlayerGroup()
    }

    // Holds the extra windows in order: index 0 is the second window and index 1 the third. They
    // are reused across calls and cleared only by closeCastWindow.
    private val otherPluginList by lazy {
        ArrayList<LCComPlugin>()
    }

    // Lazy because playObserver and pageLiveWindowObserver are declared further down, and an eager
    // initializer here would read them before they are set. The first access inflates the main
    // window with no parent, which is why initCastView later checks whether its root view is
    // attached.
    private val comPlugin by lazy {
        LCComPlugin(context).also {
            // The main window is given position 0, while extra windows are given their list index
            // plus one.
            it.onCreateView(LayoutInflater.from(it.context), null, 0)
            it.addWindowObserver(pageLiveWindowObserver)
            it.addObserver(playObserver)
            it.setSupportSlide(true)
        }
    }

    // Holds the current LCTwoCastView or LCThreeCastView. It is null in single-window mode, and
    // many setters use that null check to decide whether the change takes effect now or only
    // later.
    internal var twoCastView: BaseMultiCastLayout? = null
    // Counts onPlaySuccess events from all windows since the last reset. Success is reported once
    // the count reaches the associated channel count plus one for the main window.
    private var successCount = 0
    // Counts finished windows, and only onPlayLoading clears it. For example, with one associated
    // channel, the second finish event triggers onPlayFinished.
    private var finishCount = 0
    private var isPip = true

    // Stored so extra windows created by createPairWindow or openCastWindow get the same child
    // adapter as the main window.
    @Suppress("INACCESSIBLE_TYPE")
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null

    /**
     * 插件是否支持拖动
     */
    private var supportTranslate = false

    /**
     * 是否拦截事件
     */
    private var isExIntelConsumed = false

    // Stored listeners are passed to each multi-window view when it is built, and the setters also
    // attach them to any view that already exists.
    private var onQuaChanged: (quadrant: Int) -> Unit = { }

    // 界面停靠回调
    private var onSwapChanged: (listPriority: List<Int>, listQuadrant: List<Int>) -> Unit =
        { _, _ -> }

    // 界面翻转或置顶的回调
    private var onWindowChanged: (listPriority: List<Int>, listQuadrant: List<Int>, isExpand: Boolean) -> Unit =
        { _, _, _ -> }

    // Record observers receive merged events from all windows, reported under the main window's
    // id.
    private val playObservers = ArrayList<LCOpenRecordObserver>()
    // Receives callbacks from every window. Some are filtered to the main window's id, while
    // others are forwarded for any window.
    private val playObserver: LCComObserver = object : LCComObserver() {

        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // A load from any window resets both counters, so a new round of success and finish
            // counting starts, even though only the main window's load is forwarded.
            successCount = 0
            finishCount = 0
            twoCastView?.updatePlayStatus(false)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onPlayLoading(winId) }
            }
        }

        override fun onComPlayerTime(winId: Int, playTime: Long) {
            super.onComPlayerTime(winId, playTime)
            // Time updates are forwarded only from the main window and only after every window has
            // reported success. This keeps observers from seeing progress while some windows are
            // still loading.
            if (winId == comPlugin.getWinId() && successCount == getAssocicatChannelsCount() + 1) {
                playObservers.forEach {
                    it.onPlayerTime(winId, playTime)
                }
            }
        }

        // A finish from any window clears the success count and adds to the finish count. The
        // finish is reported once, under the main window's id, when all windows have finished.
        override fun onComPlayFinished(winId: Int) {
            super.onComPlayFinished(winId)
            successCount = 0
            finishCount++
            if (finishCount == getAssocicatChannelsCount() + 1) {
                // This runs only when the finish count equals the associated channel count plus
                // one. Any later extra finish events before the next load push the count past that
                // value and are not reported.
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach { it.onPlayFinished(comPlugin.getWinId()) }
            }
        }

        override fun onComPlayPause(winId: Int) {
            super.onComPlayPause(winId)
            successCount = 0
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onPlayPause(winId) }
            }
        }

        //回放播放成功
        override fun onPlaySuccess(winId: Int) {
            // Success events are not filtered by window id, because every window has to succeed
            // before playback counts as started.
            super.onPlaySuccess(winId)
            LCMediaLogger.log(
                4,
                "LCOpenMediaRecordPlugin-----",
                "onPlaySuccess updatePlayStatus winId:$winId  successCount:$successCount channels:${getAssocicatChannelsCount()}"
            )
            // Worked example: with two associated channels the count must reach 3, which covers
            // the main window plus two extras, before the play status turns on and observers hear
            // of success.
            successCount++
            if (successCount == getAssocicatChannelsCount() + 1) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach { it.onPlaySuccess(comPlugin.getWinId()) }
            }
        }

        // A stop from any window clears the success count. The status change and the observer call
        // happen only for the main window.
        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            successCount = 0
            if (winId == comPlugin.getWinId()) {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach { it.onPlayStop(winId) }
            }
        }

        //回放播放失败
        override fun onPlayFailure(winId: Int, code: String, type: Int, info: String?) {
            // A failure in any window stops every window without keeping the last frame and with
            // callbacks turned off, so stopping does not produce further stop events. A single
            // failure is then reported under the main window's id.
            super.onPlayFailure(winId, code, type, info)
            successCount = 0
            twoCastView?.updatePlayStatus(false)
            comPlugin.playStopAsync(isKeepLastFrame = false, isCallback = false)
            otherPluginList.forEach {
                it.playStopAsync(isKeepLastFrame = false, isCallback = false)
            }
            playObservers.forEach {
                it.onPlayFailure(comPlugin.getWinId(), code, type)
            }
        }

        // Stream metadata callbacks from here on follow one rule: those checking the main window's
        // id are dropped for extra windows, and the rest pass through with the caller's own window
        // id.
        override fun onAutoTrackInfo(winId: Int, context: String?, enable: Boolean) {
            super.onAutoTrackInfo(winId, context, enable)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onAutoTrackInfo(winId, context, enable) }
            }
        }

        override fun onDataAnalysis(winId: Int, data: String?) {
            super.onDataAnalysis(winId, data)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onDataAnalysis(winId, data) }
            }
        }

        override fun onProgressStatus(winId: Int, logMessage: String?) {
            super.onProgressStatus(winId, logMessage)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onProgressStatus(winId, logMessage) }
            }
        }

        // Received-data counts are forwarded for every window, so observers see each window's id.
        override fun onReceiveData(winId: Int, len: Int) {
            super.onReceiveData(winId, len)
            playObservers.forEach { it.onReceiveData(winId, len) }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onRecordFail(winId) }
            }
        }

        // A successful record start is reported to observers as onRecordStart.
        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onRecordStart(winId) }
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onNetworkDisconnected(winId) }
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onSnapPicFail(winId) }
            }
        }

        // Snapshot results are forwarded for every window, because snapShot captures every window
        // with a source.
        override fun onSnapPicSuccess(winId: Int, filePath: String) {
            super.onSnapPicSuccess(winId, filePath)
            playObservers.forEach { it.onSnapPicSuccess(winId, filePath) }
        }

        override fun onStreamInfo(winId: Int, code: Int, info: String?) {
            super.onStreamInfo(winId, code, info)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onStreamInfo(winId, code, info) }
            }
        }

        override fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
            super.onSoundChanged(winId, isAudioOpen)
            playObservers.forEach { it.onSoundChanged(winId, isAudioOpen) }
        }

        override fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
            super.onPlaySpeedChanged(winId, oSpeed, nSpeed)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onPlaySpeedChanged(winId, oSpeed, nSpeed) }
            }
        }

        override fun onDevPasRetrieval(winId: Int, password: String, username: String) {
            super.onDevPasRetrieval(winId, password, username)
            playObservers.forEach { it.onDevPasRetrieval(winId, password, username) }
        }

        override fun onDevPasRetrievalStart(winId: Int) {
            super.onDevPasRetrievalStart(winId)
            playObservers.forEach { it.onDevPasRetrievalStart(winId) }
        }

        override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
            super.onResolutionChanged(winId, width, height)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onResolutionChanged(winId, width, height) }
            }
        }

        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach { it.onRecordFinish(winId, coverPath, duration) }
        }

        override fun onStreamLogInfo(winId: Int, logMessage: String?) {
            super.onStreamLogInfo(winId, logMessage)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onStreamLogInfo(winId, logMessage) }
            }
        }

        override fun onIVSInfo(winId: Int, ivsDirection: Int) {
            super.onIVSInfo(winId, ivsDirection)
            playObservers.forEach { it.onIVSInfo(winId, ivsDirection) }
        }

        override fun onIVSRawInfo(
            winId: Int,
            pBuf: String?,
            lType: Long,
            lLen: Long,
            lReallen: Long
        ) {
            super.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach { it.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen) }
            }
        }

        // Assist frames are forwarded for every window without a window id check.
        override fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
            super.onAssistFrameInfo(winId, frameInfo)
            playObservers.forEach { it.onAssistFrameInfo(winId, frameInfo) }
        }
    }

    // Gesture observers receive gestures from all windows through pageLiveWindowObserver.
    internal val playWindowObservers = ArrayList<LCOpenGestureObserver>()
    // Lazy for the same reason as comPlugin: it is registered on each window as that window is
    // created.
    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        object : LCPlayWindowObserver() {

            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                // Tapping a small window swaps it with the large one instead of reporting a click.
                // Any other result, including when no multi-window view exists, is reported as a
                // single click.
                when (twoCastView?.isSmallWindow(winId)) {
                    true -> {
                        twoCastView?.swap(winId)
                    }

                    else -> {
                        playWindowObservers.forEach {
                            it.onSingleClick(winId)
                        }
                    }
                }
            }

            override fun onDoubleClick(winId: Int) {
                super.onDoubleClick(winId)
                playWindowObservers.forEach {
                    it.onDoubleClick(winId)
                }
            }

            override fun onLongClick(winId: Int) {
                super.onLongClick(winId)
                playWindowObservers.forEach {
                    it.onLongClick(winId)
                }
            }

            override fun onLongUpClick(winId: Int) {
                super.onLongUpClick(winId)
                playWindowObservers.forEach {
                    it.onLongUpClick(winId)
                }
            }

            /**
             * Swipes that start on a small window are ignored, so observers only see swipes on the
             * main, full-size area.
             */
            override fun onSlideUpPage(winId: Int) {
                super.onSlideUpPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true) {
                    return
                }
                playWindowObservers.forEach {
                    it.onUpSwipe(winId)
                }
            }

            override fun onSlideDownPage(winId: Int) {
                super.onSlideDownPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true) {
                    return
                }
                playWindowObservers.forEach {
                    it.onDownSwipe(winId)
                }
            }

            override fun onSlideNextPage(winId: Int) {
                super.onSlideNextPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true) {
                    return
                }
                playWindowObservers.forEach {
                    it.onRightSwipe(winId)
                }
            }

            override fun onSlideLastPage(winId: Int) {
                super.onSlideLastPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true) {
                    return
                }
                playWindowObservers.forEach {
                    it.onLeftSwipe(winId)
                }
            }

            override fun onEZoomChanged(winId: Int, scale: Float) {
                super.onEZoomChanged(winId, scale)
                playWindowObservers.forEach {
                    it.onEZoomChanged(winId, scale)
                }
            }

            override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
                super.onPTZZoomEndEvent(winId, zoomFocusType)
                playWindowObservers.forEach {
                    it.onPTZZoomEndEvent(winId, zoomFocusType)
                }
            }

            /**
             * Pan movement and its begin and end events are forwarded as processPan calls for
             * every window.
             */
            override fun onTranslate(winId: Int, dx: Float, dy: Float) {
                super.onTranslate(winId, dx, dy)
                playWindowObservers.forEach {
                    it.processPan(winId, dx, dy)
                }
            }

            override fun onTranslateBegin(winId: Int) {
                super.onTranslateBegin(winId)
                playWindowObservers.forEach {
                    it.processPanBegin(winId)
                }
            }

            override fun onTranslateEnd(winId: Int) {
                super.onTranslateEnd(winId)
                playWindowObservers.forEach {
                    it.processPanEnd(winId)
                }
            }
        }
    }

    // Attaches the inflated layout to the container, then shows the main window alone.
    override fun onCreateView(container: ViewGroup, gradientColor: Int?) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.play_compose_window_layout,
            container,
            true
        )
        // Children of the previous container are removed before the reference is replaced, so the
        // main window's root view can be attached to the new container.
        windowGroup?.removeAllViews()
        windowGroup = view.findViewById(R.id.cast_play_layout)
        this.gradientColor = gradientColor
        playCover = view.findViewById(R.id.cast_play_cover)
        // No multi-window view exists yet, so this attaches the main window's root to the new
        // container.
        initCastView()
    }

    // pairCount includes the main window, so pairCount 3 creates two extra windows and the
    // three-window layout. Only pairCount values 1 to 3 choose a layout.
    override fun createPairWindow(pairCount: Int) {
        LCMediaLogger.log(
            4,
            TAG,
            "createPairWindow pairCount:$pairCount windowGroup:${windowGroup?.hashCode()}  coverViewAdapter:${coverViewAdapter?.hashCode()}"
        )
        // Nothing happens if onCreateView has not set windowGroup.
        windowGroup?.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Only missing extra windows are created. Existing ones are kept with their current
            // state.
            for (i in 0 until pairCount.dec()) {
                if (otherPluginList.size <= i) {
                    // New extra windows get the cached drag and interception settings and the
                    // stored child adapter, so they behave like the main window.
                    LCComPlugin(windowGroup!!.context).also { plugin ->
                        plugin.onCreateView(LayoutInflater.from(this.context), this, i.inc())
                        plugin.addWindowObserver(pageLiveWindowObserver)
                        plugin.addObserver(playObserver)
                        plugin.setSupportSlide(true)
                        plugin.supportTranslate(supportTranslate)
                        plugin.setExIntelConsumed(isExIntelConsumed)
                        coverViewAdapter?.apply {
                            plugin.setAdapter(this)
                        }
                        otherPluginList.add(plugin)
                    }
                }
            }
            // 0 gives the single window, 1 the two-window layout, and 2 the three-window layout
            // using the first two extras.
            when (pairCount.dec()) {
                0 -> initCastView()
                // 双分屏
                1 -> initTwoCastView(otherPluginList[0])
                2 -> {
                    val plugin = otherPluginList[0]
                    val plugin2 = otherPluginList[1]
                    initThreeCastView(plugin, plugin2)
                }
            }
        }
    }

    // Starts one extra window for each associated channel, creating windows that are missing, then
    // picks the layout from the channel count the same way createPairWindow does.
    private fun openCastWindow(source: List<LCOpenRecordSource>) {
        windowGroup?.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // When enough extra windows already exist, sources are assigned in list order. Any
            // surplus extras are detached by the layout init that follows.
            if (otherPluginList.size >= source.size) {
                for (index in source.indices) {
                    val plugin = otherPluginList[index]
                    plugin.playOpenRecordStream(source[index])
                }
                when (source.size) {
                    0 -> initCastView()
                    1 -> initTwoCastView(otherPluginList[0])
                    2 -> {
                        val plugin = otherPluginList[0]
                        val plugin2 = otherPluginList[1]
                        initThreeCastView(plugin, plugin2)
                    }
                }
            } else {
                // Existing extras are reused first, and a new window is created for each index
                // past the end of the list.
                for (index in source.indices) {
                    if (otherPluginList.size > index) {
                        otherPluginList[index].playOpenRecordStream(source[index])
                        continue
                    }
                    // The new window takes position index plus one, after the main window at
                    // position 0.
                    LCComPlugin(windowGroup!!.context).also { plugin ->
                        plugin.onCreateView(LayoutInflater.from(this.context), this, index.inc())
                        plugin.addWindowObserver(pageLiveWindowObserver)
                        plugin.addObserver(playObserver)
                        plugin.setSupportSlide(true)
                        coverViewAdapter?.apply {
                            plugin.setAdapter(this)
                        }
                        otherPluginList.add(plugin)
                        // The window was just appended at this index, so the lookup returns the
                        // new plugin.
                        otherPluginList[index].playOpenRecordStream(source[index])
                    }
                }
                // Worked example: two channels with one existing extra reuse index 0, create index
                // 1, and then build the three-window layout.
                when (source.size) {
                    0 -> initCastView()
                    1 -> initTwoCastView(otherPluginList[0])
                    2 -> {
                        val plugin = otherPluginList[0]
                        val plugin2 = otherPluginList[1]
                        initThreeCastView(plugin, plugin2)
                    }
                }
            }
        }
    }

    // Builds or refreshes the two-window layout with the main window and otherPlugin.
    private fun initTwoCastView(otherPlugin: LCComPlugin) {
        LCLogger.d(TAG, "initTwoCastView  $twoCastView")
        // Extra windows beyond the first lose their source and group membership, so a leftover
        // third window stops being part of group playback.
        otherPluginList.forEachIndexed { index, plugin ->
            if (index > 0) {
                plugin.setOpenRecordSource(null)
                plugin.delFromPlayGroup()
            }
        }
        // If a two-window view already exists, only the stored screen mode is reapplied and the
        // layout is redone, and group membership stays unchanged.
        when (twoCastView) {
            is LCTwoCastView -> {
                // A stored screen mode is applied only when one has been set.
                screenType?.apply {
                    twoCastView?.screenMode = this
                }
                twoCastView?.onWindowLayout()
            }

            else -> {
                // The main window joins the shared group with true and the extra window with
                // false, before the view is rebuilt.
                comPlugin.addPlayerGroup(groupHandle, true)
                otherPlugin.addPlayerGroup(groupHandle, false)
                // Clearing the container and the old multi-window view first prevents the play
                // windows from being left under a previous parent.
                windowGroup?.removeAllViews()
                twoCastView?.removeAllViews()
                twoCastView = null
                val view = LayoutInflater.from(context).inflate(
                    R.layout.play_page_two_window_layout,
                    windowGroup,
                    true
                ).findViewById<LCTwoCastView>(R.id.two_cast_view)
                gradientColor?.apply {
                    view.setGradientDrawableColor(this)
                }
                // The main window is placed first and the extra window second.
                view.addView(comPlugin.playWindow!!, 0)
                view.addView(otherPlugin.playWindow!!, 1)
                // Listeners, pip mode and colors stored earlier are applied to the new view, so
                // setters called in single-window mode still take effect.
                view.addWindowChanged(onWindowChanged)
                view.onQuaChanged = onQuaChanged
                view.addSwapChanged(onSwapChanged)
                view.setPipMode(isPip)
                fillColor?.apply {
                    view.setFillViewColor(this)
                }
                this.twoCastView = view
            }
        }
    }

    // The three-window counterpart of initTwoCastView: all three windows join the shared group and
    // the view is rebuilt only when the current view is not already a three-window layout.
    private fun initThreeCastView(twoPlugin: LCComPlugin, threePlugin: LCComPlugin) {
        LCLogger.d(TAG, "initThreeCastView  $twoCastView")
        when (twoCastView) {
            is LCThreeCastView -> {
                screenType?.apply {
                    twoCastView?.screenMode = this
                }
                twoCastView?.onWindowLayout()
            }

            else -> {
                // Here only the main window is passed true when joining the group.
                comPlugin.addPlayerGroup(groupHandle, true)
                twoPlugin.addPlayerGroup(groupHandle, false)
                threePlugin.addPlayerGroup(groupHandle, false)
                windowGroup?.removeAllViews()
                twoCastView?.removeAllViews()
                twoCastView = null
                val view = LayoutInflater.from(context).inflate(
                    R.layout.play_page_three_window_layout,
                    windowGroup,
                    true
                ).findViewById<LCThreeCastView>(R.id.three_cast_view)
                gradientColor?.apply {
                    view.setGradientDrawableColor(this)
                }
                // Windows are added in the order main, second, third.
                view.addView(comPlugin.playWindow!!)
                view.addView(twoPlugin.playWindow!!)
                view.addView(threePlugin.playWindow!!)
                // Called after all three windows are added, since it works on the children now
                // present.
                view.rectifyWindow()
                view.addWindowChanged(onWindowChanged)
                view.onQuaChanged = onQuaChanged
                view.addSwapChanged(onSwapChanged)
                screenType?.apply {
                    view.screenMode = this
                }
                fillColor?.apply {
                    view.setFillViewColor(this)
                }
                this.twoCastView = view
            }
        }
    }

    // Returns to single-window mode. Every extra window loses its source and group membership, and
    // the main window leaves the group as well.
    private fun initCastView() {
        // Extra windows are detached here but not stopped or removed from the list, so a later
        // multi-window call can reuse them.
        otherPluginList.forEach {
            it.setOpenRecordSource(null)
            it.delFromPlayGroup()
        }
        comPlugin.delFromPlayGroup()
        // True only when the main window's root is a direct child of the current container. It is
        // false on the first call, because the main window was inflated without a parent.
        val ret = comPlugin.playWindow?.rootView?.parent == windowGroup
        LCLogger.d(TAG, "initCastView  $twoCastView  ret:$ret")
        // 多分屏或主窗口未挂在容器上时，重建单窗口布局
        if (twoCastView != null || !ret) {
            // The container is rebuilt only when a multi-window view exists or the main root is
            // detached. Otherwise the existing single-window layout is left as it is.
            windowGroup?.removeAllViews()
            twoCastView?.removeAllViews()
            twoCastView = null
            LCMediaLogger.log(
                4,
                TAG,
                "initCastView isVisible:${comPlugin.playWindow?.rootView?.visibility == View.VISIBLE}  width:${comPlugin.playWindow?.rootView?.width} height:${comPlugin.playWindow?.rootView?.height}"
            )
            // The root is made visible before it is added again, in case a layout change left it
            // hidden.
            comPlugin.playWindow?.rootView?.visibility = View.VISIBLE
            windowGroup?.addView(
                comPlugin.playWindow?.rootView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    // Margins apply only to a multi-window view and are not stored for later views.
    override fun setMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        twoCastView?.setMargin(marginLeft, marginTop, marginRight, marginBottom)
    }

    // The color is stored so that views built later also get it.
    override fun setFillViewColor(color: Int) {
        fillColor = color
        twoCastView?.setFillViewColor(color)
    }

    // Returns the zoom of the window showing the channel, or 1 when no window matches that id.
    override fun getEZoomScale(cid: Int): Float {
        val priorityWinId = getPriorityWinId(cid)
        if (priorityWinId == comPlugin.getWinId()) {
            return comPlugin.getEZoomScale()
        } else {
            otherPluginList.forEach {
                if (priorityWinId == it.getWinId()) {
                    return it.getEZoomScale()
                }
            }
        }
        // Reached only when the id from getPriorityWinId matches neither the main window nor any
        // extra window.
        return 1F
    }

    // Observers are kept in a list without a duplicate check, so adding one twice delivers each
    // event twice.
    override fun addWindowObserver(observer: LCOpenGestureObserver) {
        playWindowObservers.add(observer)
    }

    override fun removeWindowObserver(observer: LCOpenGestureObserver) {
        playWindowObservers.remove(observer)
    }

    override fun addRecordObserver(observer: LCOpenRecordObserver) {
        playObservers.add(observer)
    }

    override fun removeRecordObserver(observer: LCOpenRecordObserver) {
        playObservers.remove(observer)
    }

    // Stops and detaches every extra window, clears their adapter and source, then empties the
    // list, so the next multi-window call creates fresh windows.
    private fun closeCastWindow() {
        twoCastView?.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Each extra window leaves the group before it stops.
        otherPluginList.forEach {
            it.delFromPlayGroup()
            it.playStop(false, false)
            it.clearAdapter()
            it.setOpenRecordSource(null)
        }
        comPlugin.delFromPlayGroup()
        // The multi-window view is removed while twoCastView still holds it.
        twoCastView?.removeView()
        otherPluginList.clear()
    }

    // Zoom support changes only the window resolved for the channel. It does nothing if the
    // resolved id matches no window.
    override fun supportGestureZoom(cid: Int, support: Boolean) {
        val priorityWinId = getPriorityWinId(cid)
        if (comPlugin.getWinId() == priorityWinId) {
            comPlugin.supportGestureZoom(support)
        } else {
            otherPluginList.firstOrNull { it.getWinId() == priorityWinId }
                ?.supportGestureZoom(support)
        }
    }

    // Extra windows are set up and started before the main window, and a source without associated
    // channels switches back to the single window.
    override fun playRecordStream(source: LCOpenRecordSource) {
        val lcOpenRecordSources = source.associcatChannels
        // Both null and an empty channel list take the single-window branch.
        when (!lcOpenRecordSources.isNullOrEmpty()) {
            true -> {
                openCastWindow(lcOpenRecordSources)
            }

            else -> {
                initCastView()
            }
        }
        // The main window starts last. Its source also supplies the associated channel count that
        // the success and finish counters compare against.
        comPlugin.playOpenRecordStream(source)
    }

    // Maps a channel id to a window id. The main window is the default, and extra windows whose
    // source has that cid override it.
    private fun getPriorityWinId(cid: Int): Int {
        var priorityWinId = comPlugin.getWinId()
        // The whole list is scanned, so when several extras share the cid, the last one wins. For
        // example, with extras showing cids 5 and 7, cid 7 returns the second extra's id, and cid
        // 9 returns the main window's id.
        otherPluginList.forEach {
            if (it.getOpenRecordSource()?.cid == cid) {
                priorityWinId = it.getWinId()
            }
        }
        return priorityWinId
    }

    // Only the two-window layout supports changing the priority window, so with three windows or a
    // single window this does nothing.
    override fun setMainWindow(cid: Int) {
        (twoCastView as? LCTwoCastView)?.apply {
            this.setPriorityWinId(getPriorityWinId(cid))
        }
    }

    // The flag is stored so extra windows created by createPairWindow inherit it.
    override fun supportTranslate(support: Boolean) {
        this.supportTranslate = support
        comPlugin.supportTranslate(support)
        otherPluginList.forEach { it.supportTranslate(support) }
    }

    // The speed is applied to every window so they stay in step, but the getter reads the main
    // window only.
    override fun setPlaySpeed(speed: Float) {
        comPlugin.setPlaySpeed(speed)
        otherPluginList.forEach { it.setPlaySpeed(speed) }
    }

    override fun getPlaySpeed(): Float {
        return comPlugin.getPlaySpeed()
    }

    // The listener is always stored and attached when the next multi-window view is built. With a
    // multi-window view present, it is also attached directly.
    override fun setSwapChangedListener(onSwapChanged: (listPriority: List<Int>, listQuadrant: List<Int>) -> Unit) {
        this.onSwapChanged = onSwapChanged
        twoCastView?.addSwapChanged(onSwapChanged)
    }

    // Without a multi-window view this always reports the event as intercepted.
    override fun isIntercepted(event: MotionEvent): Boolean {
        return twoCastView?.isIntercepted(event) ?: true
    }

    // The flag is stored so extra windows created by createPairWindow inherit it.
    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        this.isExIntelConsumed = isExIntelConsumed
        comPlugin.setExIntelConsumed(isExIntelConsumed)
        otherPluginList.forEach { it.setExIntelConsumed(isExIntelConsumed) }
    }

    override fun pauseAsync() {
        comPlugin.pauseAsync()
        otherPluginList.forEach { it.pauseAsync() }
    }

    // Resuming clears the success count, so all windows must report success again before time
    // updates are forwarded.
    override fun resumeAsync() {
        successCount = 0
        comPlugin.resumeAsync()
        otherPluginList.forEach { it.resumeAsync() }
    }

    override fun continuePlay() {
        comPlugin.continuePlay()
        otherPluginList.forEach { it.continuePlay() }
    }

    // Stops all windows with the same setting for keeping the last frame, using the synchronous
    // stop rather than the async one used on failure.
    override fun stopRecordStream(isKeepLastFrame: Boolean) {
        comPlugin.playStop(isKeepLastFrame)
        otherPluginList.forEach { it.playStop(isKeepLastFrame) }
    }

    // Seeking resets the success count for the same reason as resume. The second value is passed
    // to every window as a Long.
    override fun seek(playTime: Int) {
        successCount = 0
        comPlugin.seekAsync(playTime.toLong())
        otherPluginList.forEach { it.seekAsync(playTime.toLong()) }
    }

    // Places the adapter's view for the main window into the cover layer, filling it. The adapter
    // is not stored, so it is not applied to extra windows.
    @Suppress("INACCESSIBLE_TYPE")
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(
        coverViewAdapter: C
    ) {
        // Nothing is added before onCreateView has found the cover layer.
        playCover?.apply {
            // The view is requested before the old cover is removed. A null view is still passed
            // to addView.
            val view = coverViewAdapter.getView(comPlugin.getWinId(), null, this)
            removeAllViews()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            view?.apply {
                layoutParams = params
            }
            addView(view)
        }
    }

    // Sets the adapter for the main window and stores it for extra windows created later. Extra
    // windows that already exist keep their previous adapter.
    @Suppress("INACCESSIBLE_TYPE")
    override fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>) {
        this.coverViewAdapter = coverViewAdapter
        comPlugin.setAdapter(coverViewAdapter)
    }

    // The listener is always stored, and it is also attached at once when a multi-window view
    // exists.
    override fun setWindowChangedListener(onWindowChanged: (listPriority: List<Int>, listQuadrant: List<Int>, isExpand: Boolean) -> Unit) {
        this.onWindowChanged = onWindowChanged
        twoCastView?.addWindowChanged(onWindowChanged)
    }

    // Extra windows are captured first, skipping any without a source. The return value reflects
    // only the main window's snapshot.
    override fun snapShot(isCallback: Boolean): Boolean {
        otherPluginList.forEach {
            val openRecordSource = it.getOpenRecordSource()
            if (openRecordSource != null) {
                val configFilePath =
                    configFilePath(openRecordSource.did, openRecordSource.cid)
                it.snapPic(configFilePath, isCallback)
            }
        }
        // Without a main source, false is returned even if extra windows were captured.
        val openRecordSource = comPlugin.getOpenRecordSource()
        if (openRecordSource != null) {
            val configFilePath =
                configFilePath(openRecordSource.did, openRecordSource.cid)
            return comPlugin.snapPic(configFilePath, isCallback)
        } else {
            return false
        }
    }

    // Rendering is turned on or off for all windows together.
    override fun renderVideo(bEnable: Boolean) {
        comPlugin.renderVideo(bEnable)
        otherPluginList.forEach { it.renderVideo(bEnable) }
    }

    // Each window with a source records to the two paths configVideoPath gives for its device and
    // channel. Extra windows start before the main window.
    override fun startRecord() {
        otherPluginList.forEach {
            val openRecordSource = it.getOpenRecordSource()
            if (openRecordSource != null) {
                val configVideoPath =
                    configVideoPath(openRecordSource.did, openRecordSource.cid)
                it.startRecord(configVideoPath[0], configVideoPath[1])
            }
        }
        // Without a main source, the main window does not record, while extra windows that have
        // sources may already have started.
        val openRecordSource = comPlugin.getOpenRecordSource()
        if (openRecordSource != null) {
            val configVideoPath =
                configVideoPath(openRecordSource.did, openRecordSource.cid)
            comPlugin.startRecord(configVideoPath[0], configVideoPath[1])
        }
    }

    // Extra windows stop recording before the main window, matching the order in startRecord.
    override fun stopRecord() {
        otherPluginList.forEach { it.stopRecord() }
        comPlugin.stopRecord()
    }

    // Only the main window's recording state is reported.
    override fun isRecording(): Boolean {
        return comPlugin.isRecording()
    }

    override fun playAudio(isCallback: Boolean): Boolean {
        return comPlugin.playAudio(isCallback)
    }

    override fun stopAudio(isCallback: Boolean): Boolean {
        return comPlugin.stopAudio(isCallback)
    }

    // All extra windows are set, but only the main window's result is returned.
    override fun setEnableHWDecode(isEnable: Boolean): Boolean {
        otherPluginList.forEach { it.setEnableHWDecode(isEnable) }
        return comPlugin.setEnableHWDecode(isEnable)
    }

    // Resets zoom only on the window resolved for the channel, and does nothing if the resolved id
    // matches no window.
    override fun recoverEZoom(cid: Int) {
        val priorityWinId = getPriorityWinId(cid)
        if (comPlugin.getWinId() == priorityWinId) {
            comPlugin.recoverEZoom()
        } else {
            otherPluginList.firstOrNull { priorityWinId == it.getWinId() }?.recoverEZoom()
        }
    }

    // Resets zoom on every window.
    override fun recoverEZooms() {
        comPlugin.recoverEZoom()
        otherPluginList.forEach { it.recoverEZoom() }
    }

    // With no associated channels the main window's state is returned unchanged. Otherwise the
    // states of all windows are merged.
    override fun getPlayState(): String {
        if (getAssocicatChannelsCount() == 0) {
            return comPlugin.getPlayState()
        }
        val plugins: MutableList<LCComPlugin> = ArrayList()
        plugins.add(comPlugin)
        plugins.addAll(otherPluginList)
        // LOADING ranks above PLAYING, which ranks above PAUSE. For example, one window loading
        // and two playing gives LOADING, and states outside these three give STOPPED.
        return when {
            plugins.any { it.getPlayState() == "LOADING" } -> "LOADING"
            plugins.any { it.getPlayState() == "PLAYING" } -> "PLAYING"
            plugins.any { it.getPlayState() == "PAUSE" } -> "PAUSE"
            else -> "STOPPED"
        }
    }

    // The setting is not stored, so it is lost when no multi-window view exists or when a new one
    // is built.
    override fun setSupportWindowSwap(support: Boolean) {
        if (twoCastView == null) {
            return
        }
        twoCastView?.supportWindowSwap = support
    }

    // Shows or hides every small window in the current layout, then dismisses the fill view.
    override fun showLittleScreen(isShow: Boolean, isAnimator: Boolean) {
        LCLogger.d(TAG, "displayPlayWindow isShow:$isShow isAnimator:$isAnimator")
        twoCastView?.apply {
            getSmallWindows()?.forEach {
                it.displayPlayWindow(isShow, isAnimator)
            }
        }
        // The fill view is dismissed whether the windows are being shown or hidden.
        twoCastView?.dismissFillView()
    }

    // Expanding is supported only by the three-window layout.
    override fun expandWindow(cid: Int, isExpand: Boolean) {
        val priorityWinId = getPriorityWinId(cid)
        (twoCastView as? LCThreeCastView)?.expandWindow(priorityWinId, isExpand)
    }

    // Quadrant changes act only on an existing multi-window view and are not stored.
    override fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        twoCastView?.reverseQuadrant(toLeft, isAnimator)
    }

    // The quadrant value is passed through unchanged to the current multi-window view.
    override fun setQuadrant(mQua: Int) {
        twoCastView?.setQua(mQua)
    }

    // The callback is stored for the next multi-window view and also set on the current one, if
    // any.
    override fun onQuaChanged(onQuaChanged: (quadrant: Int) -> Unit) {
        this.onQuaChanged = onQuaChanged
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }
    }

    // Reads from the live view and falls back to 3 when none exists. The setter stores the value
    // so init methods can apply it to later views.
    override var screenMode: Int
        get() = twoCastView?.screenMode ?: 3
        set(value) {
            twoCastView?.apply {
                this.screenMode = value
            }
            this.screenType = value
        }

    // Only the three-window layout is corrected before the layout is redone.
    override fun refreshWindow() {
        (twoCastView as? LCThreeCastView)?.rectifyWindow()
        twoCastView?.onWindowLayout()
    }

    // Read from the main window's current source, and 0 when there is no source or no channel
    // list. The success and finish checks add one to this for the main window.
    private fun getAssocicatChannelsCount(): Int {
        return comPlugin.getOpenRecordSource()?.associcatChannels?.size ?: 0
    }

    // Returns an empty string when the main window has no source or the presenter returns null.
    override fun getCurrentStreamMode(): String {
        val openRecordSource = comPlugin.getOpenRecordSource()
        if (openRecordSource != null) {
            return comPlugin.presenter.getPlayLinkType(
                openRecordSource.did,
                openRecordSource.pid
            ) ?: ""
        }
        return ""
    }

    // Returns the main window's source, which includes the associated channel list passed to
    // playRecordStream.
    override fun getPlaySource(): LCOpenRecordSource? {
        return comPlugin.getOpenRecordSource()
    }

    // closeCastWindow empties otherPluginList, so the extras are copied first and destroyed after
    // it. All observers are dropped, and no callbacks reach former listeners.
    override fun uninitPlayWindow() {
        // The copy is taken before closeCastWindow empties the list, so those windows can still be
        // destroyed afterwards.
        val extraPlugins = ArrayList(otherPluginList)
        closeCastWindow()
        twoCastView?.onDestroy()
        comPlugin.onDestroy()
        extraPlugins.forEach {
            it.onDestroy()
        }
        otherPluginList.clear()
        playObservers.clear()
        playWindowObservers.clear()
    }
}

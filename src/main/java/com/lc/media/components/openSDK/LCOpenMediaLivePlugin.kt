/*
 * Drives live playback of a device channel plus any associated channels listed in its
 * LCOpenLiveSource, with one LCLivePlugin per channel: the lazily built main plugin and secondary
 * plugins kept in otherPluginList by position. playRtspReal picks the layout from the number of
 * associated channels and starts each stream. The layouts are the single main window, an
 * LCTwoCastView for one extra channel, or an LCThreeCastView for two; the chosen view is held in
 * twoCastView, which is null in the single layout. Every plugin reports to one shared
 * playObserver, which merges per-window events for the observers added through addLiveObserver,
 * mostly keyed to the main window id, while page slides go to the gesture observers. onCreateView
 * has to run before playback so that windowGroup and playCover exist. Settings such as screen
 * mode, fill color, adapters and listeners are cached so that views and plugins built later get
 * them too.
 */
package com.lc.media.components.openSDK

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.live.LCLivePlugin
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.openSDK.observer.LCOpenGestureObserver
import com.lc.media.components.openSDK.observer.LCOpenLiveObserver
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.LCPointToPointView
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter.LCCoverHolder
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.log.LCLogger

/**
 * Observers handed to addLiveObserver use this name; they receive the merged events that
 * playObserver forwards.
 */
typealias LCLivePlayObserver = LCOpenLiveObserver

/**
 * configFilePath gives the snapshot file path for a device id and channel. configVideoPath gives
 * the two strings that startRecord passes as its first and second arguments, so it must return at
 * least two entries.
 */
class LCOpenMediaLivePlugin(
    private val context: Context,
    private val configFilePath: (did: String, channelId: Int) -> String = { _, _ -> "" },
    private val configVideoPath: (did: String, channelId: Int) -> Array<String> = { _, _ -> arrayOf("", "") }
) : ILCOpenMediaLivePlugin {
    companion object {
        private const val TAG = "LCOpenMediaLivePlugin-------------"
    }

    // Multi-window view currently shown in windowGroup, either LCTwoCastView or LCThreeCastView,
    // or null while only the main window is shown.
    internal var twoCastView: BaseMultiCastLayout? = null
    // Container inside the inflated layout that holds either the main play window or the
    // multi-window view; set by onCreateView.
    private var windowGroup: ViewGroup? = null
    // Container for the single cover view built by setAdapter.
    private var playCover: ViewGroup? = null
    // Color handed to each multi-window view when it is built.
    private var gradientColor: Int? = null

    // 主视角和次视角的播放状态监听，用于整体loading动画显示
    // 需要主视角和所有次视角都播放成功后，loading动画的状态回调才为播放成功
    private var successCount = 0

    // Kept so that a multi-window view built later by initTwoCastView or initThreeCastView is
    // wired to the latest listener; the setters also pass it to a view that already exists.
    private var onWindowChanged: ((small: List<Int>, big: List<Int>, isBih: Boolean) -> Unit) =
        { _, _, _ -> }
    private var onQuaChanged: ((mCurQua: Int) -> Unit) = { }
    private var onSwapChanged: ((small: List<Int>, big: List<Int>) -> Unit) = { _, _ -> }
    // Last screen mode requested; reapplied whenever a multi-window view is created or reused,
    // because getScreenMode reads the mode from the view.
    private var screenType: Int? = null
    private var fillColor: Int? = null
    private var pointChanged: ((type: Int, pH: Float, pV: Float) -> Unit)? = null
    // Kept so that secondary plugins created later in openCastWindow get the same adapter as the
    // existing ones.
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverHolder>? = null
    // Also cached so that secondary plugins created later get the same value.
    private var isExIntelConsumed: Boolean = false
    private var isRenderPrivateDataEnabled: Boolean = false
    // Secondary plugins, one per associated channel at the same index; entries are reused by later
    // calls to openCastWindow and are only cleared in uninitPlayWindow.
    private val otherPluginList: ArrayList<LCLivePlugin> by lazy { arrayListOf() }
    // Single group shared by every plugin; the main plugin joins with true and each secondary
    // plugin joins with false.
    private val groupHandle by lazy { PlayerGroupCreator() }

    // 播放窗口的滑动手势转为翻页回调
    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        // Every plugin registers this object, so a slide on any window turns into the matching
        // page callback on all gesture observers.
        object : LCPlayWindowObserver() {
            override fun onSlideUpPage(winId: Int) {
                slideUpPage()
            }

            override fun onSlideDownPage(winId: Int) {
                slideDownPage()
            }

            override fun onSlideLastPage(winId: Int) {
                slideLastPage()
            }

            override fun onSlideNextPage(winId: Int) {
                slideNextPage()
            }
        }
    }

    // Number of associated channels in the main plugin's source, or 0 when there is no source or
    // it is not an LCOpenLiveSource; onPlaySuccess compares its counter against this plus one.
    private val associcatChannelsCount: Int
        get() = ((this.livePlugin.getPlaySource() as? LCOpenLiveSource)?.associcatChannels?.size)
            ?: 0

    // Built on first access, which must come after construction because the block reads
    // playObserver, a property initialized later in declaration order. The main plugin gets view
    // index 0; secondary plugins use their list index plus one.
    private val livePlugin: LCLivePlugin by lazy {
        LCLivePlugin(context).apply {
            this.addWindowObserver(pageLiveWindowObserver)
            this.onCreateView(LayoutInflater.from(this.context), null, 0)
            this.addObserver(playObserver)
            this.setSupportSlide(true)
        }
    }

    // Shared by the main plugin and every secondary plugin, so winId tells which window raised the
    // event; many events reach playObservers only when they come from the main window.
    private val playObserver = object : LCLiveObserver() {
            override fun onPlayFailure(winId: Int, code: String, type: Int, info: String?) {
                super.onPlayFailure(winId, code, type, info)
                // A failure on any window stops every stream without keeping the last frame and is
                // reported under the main window id, so observers see the whole group fail as one.
                twoCastView?.updatePlayStatus(false)
                livePlugin.playStopAsync(false, false)
                otherPluginList.forEach { it.playStopAsync(false, false) }
                playObservers.forEach { it.onPlayFailure(livePlugin.getWinId(), code, type) }
            }

            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)

                // In picture-in-picture mode with winId shown as a small window, private data
                // rendering is turned off. When winId is the main window it goes off on the main
                // plugin, otherwise on each secondary plugin; the check runs once per secondary
                // plugin.
                otherPluginList.forEach {
                    if (twoCastView?.isPipMode == true && twoCastView?.isSmallWindow(winId) == true) {
                        this.takeIf { _ ->
                            livePlugin.getWinId() == winId
                        }?.let { _ ->
                            livePlugin.setRenderPrivateData(bEnable = false)
                        } ?: it.setRenderPrivateData(bEnable = false)
                    }
                }

                LCMediaLogger.log(
                    Log.INFO,
                    "LCOpenMediaLivePlugin",
                    "onPlaySuccess updatePlayStatus winId:$winId  successCount:$successCount otherPluginList.size:${otherPluginList.size} "
                )
                // Each window counts its own success, and the group is reported as playing once
                // all of them have. Example: with two associated channels, the third success makes
                // the count equal 2 + 1, so updatePlayStatus(true) and onPlaySuccess fire then,
                // under the main window id.
                successCount++
                if (successCount == associcatChannelsCount + 1) {
                    twoCastView?.updatePlayStatus(true)
                    playObservers.forEach { it.onPlaySuccess(livePlugin.getWinId()) }
                }
            }

            override fun onPlayLoading(winId: Int) {
                super.onPlayLoading(winId)
                // Loading on any window restarts the success count, so a window that reconnects
                // has to succeed again before the group counts as playing; only the main window's
                // loading is forwarded.
                successCount = 0
                twoCastView?.updatePlayStatus(false)
                if (livePlugin.getWinId() == winId)
                    playObservers.forEach { it.onPlayLoading(winId) }
            }

            override fun onDataAnalysis(winId: Int, data: String?) {
                super.onDataAnalysis(winId, data)
                playObservers.forEach { it.onDataAnalysis(winId, data) }
            }

            override fun onNetStatus(winId: Int, context: String?, status: Int) {
                super.onNetStatus(winId, context, status)
                playObservers.forEach { it.onNetStatus(winId, context, status) }
            }

            override fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
                super.onAssistFrameInfo(winId, frameInfo)
                playObservers.forEach { it.onAssistFrameInfo(winId, frameInfo) }
            }

            override fun onPtzAngleChanged(
                winId: Int,
                typeofRotation: Int,
                horizontalAngle: Double,
                verticalAngle: Double
            ) {
                super.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
                playObservers.forEach {
                    it.onPtzAngleChanged(
                        winId,
                        typeofRotation,
                        horizontalAngle,
                        verticalAngle
                    )
                }
            }

            override fun onProgressStatus(winId: Int, logMessage: String?) {
                super.onProgressStatus(winId, logMessage)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onProgressStatus(livePlugin.getWinId(), logMessage) }
            }

            override fun onSnapPicSuccess(winId: Int, filePath: String) {
                super.onSnapPicSuccess(winId, filePath)
                playObservers.forEach { it.onSnapPicSuccess(winId, filePath) }
            }

            override fun onSnapPicFail(winId: Int) {
                super.onSnapPicFail(winId)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onSnapPicFail(winId) }
            }

            override fun onRecordSuccess(winId: Int) {
                super.onRecordSuccess(winId)
                if (winId == livePlugin.getWinId())
                    // A successful record start on the main window is forwarded as onRecordStart;
                    // results from secondary windows are not forwarded.
                    playObservers.forEach { it.onRecordStart(winId) }
            }

            override fun onRecordFail(winId: Int) {
                super.onRecordFail(winId)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onRecordFail(winId) }
            }

            override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
                super.onRecordFinish(winId, coverPath, duration)
                playObservers.forEach { it.onRecordFinish(winId, coverPath, duration) }
            }

            override fun onNetworkDisconnected(winId: Int) {
                super.onNetworkDisconnected(winId)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onNetworkDisconnected(livePlugin.getWinId()) }
            }

            override fun onStreamInfo(winId: Int, code: Int, info: String?) {
                super.onStreamInfo(winId, code, info)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onStreamInfo(winId, code, info) }
            }

            override fun onStreamLogInfo(winId: Int, logMessage: String?) {
                super.onStreamLogInfo(winId, logMessage)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onStreamLogInfo(winId, logMessage) }
            }

            override fun onStreamSourceSwitch(winId: Int) {
                super.onStreamSourceSwitch(winId)
                playObservers.forEach { it.onStreamSourceSwitch(winId) }
            }

            override fun onPlayStop(winId: Int) {
                super.onPlayStop(winId)
                LCMediaLogger.log(Log.INFO, "onPlayStop", "updatePlayStatus winId:$winId")
                // Only a stop on the main window marks the view as not playing and notifies
                // observers.
                if (winId == livePlugin.getWinId()) {
                    twoCastView?.updatePlayStatus(false)
                    playObservers.forEach { it.onPlayStop(winId) }
                }
            }

            override fun onReceiveData(winId: Int, len: Int) {
                super.onReceiveData(winId, len)
                playObservers.forEach { it.onReceiveData(winId, len) }
            }

            override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
                super.onResolutionChanged(winId, width, height)
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onResolutionChanged(winId, width, height) }
            }

            override fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
                super.onSoundChanged(winId, isAudioOpen)
                playObservers.forEach { it.onSoundChanged(winId, isAudioOpen) }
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
                if (winId == livePlugin.getWinId())
                    playObservers.forEach { it.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen) }
            }

            override fun onDevPasRetrievalStart(winId: Int) {
                super.onDevPasRetrievalStart(winId)
                playObservers.forEach { it.onDevPasRetrievalStart(winId) }
            }

            override fun onDevPasRetrieval(winId: Int, password: String, username: String) {
                super.onDevPasRetrieval(winId, password, username)
                playObservers.forEach { it.onDevPasRetrieval(winId, password, username) }
            }
        }

    // Receivers of the merged live events; cleared in uninitPlayWindow.
    private val playObservers = arrayListOf<LCLivePlayObserver>()
    // Receivers of page slides and double clicks coming from the play windows.
    internal val mulPlayWindowObservers = arrayListOf<LCOpenGestureObserver>()

    override fun getPointChanged(): ((type: Int, pH: Float, pV: Float) -> Unit)? {
        return pointChanged
    }

    override fun setPointChanged(value: ((type: Int, pH: Float, pV: Float) -> Unit)?) {
        pointChanged = value
        // The callback reaches a view only when a three-window view is shown now; otherwise
        // initThreeCastView applies the stored value when it builds one.
        value?.let { (twoCastView as? LCThreeCastView)?.onPointChanged(it) }
    }

    override fun getScreenMode(): Int {
        // Returns 3 when no multi-window view exists, without reading screenType.
        return twoCastView?.screenMode ?: 3
    }

    override fun setScreenMode(value: Int) {
        twoCastView?.screenMode = value
        // Cached so a view built later starts in this mode.
        screenType = value
    }

    /**
     * 设置方向盘
     */
    override fun setWatchPoint(isOpen: Boolean) {
        (twoCastView as? LCThreeCastView)?.let { view ->
            view.openPointView(isOpen)
            // Opening the point view resets electronic zoom on the main plugin and every secondary
            // plugin; nothing happens unless a three-window view is shown.
            if (isOpen) {
                livePlugin.recoverEZoom()
                otherPluginList.forEach {
                    it.recoverEZoom()
                }
            }
        }
    }

    override fun onCreateView(container: ViewGroup, gradientColor: Int?) {
        // The layout is attached to container at once. The previous windowGroup's views are
        // cleared before its reference is replaced, and then the main window is placed in the new
        // one.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.open_media_live_layout,
            container,
            true
        )
        windowGroup?.removeAllViews()
        windowGroup = layout.findViewById(R.id.page_play_layout)
        playCover = layout.findViewById(R.id.cover_layout)
        this.gradientColor = gradientColor
        initCastView()
    }

    /**
     * 设置默认主窗口
     */
    override fun setMainWindow(cid: Int) {
        // Only a two-window view accepts a priority window. The cid is mapped to a window id
        // through getPriorityWinId, so an unknown cid selects the main window.
        when (val v = twoCastView) {
            is LCTwoCastView -> {
                v.setPriorityWinId(getPriorityWinId(cid))
            }

            else -> {}
        }
    }

    override fun setMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        twoCastView?.setMargin(marginLeft, marginTop, marginRight, marginBottom)
    }

    override fun setFillViewColor(color: Int) {
        this.fillColor = color
        twoCastView?.setFillViewColor(color)
    }

    override fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverHolder>) {
        // Stored for secondary plugins created later, and applied now to the main plugin and every
        // existing secondary plugin.
        this.coverViewAdapter = coverViewAdapter
        livePlugin.setAdapter(coverViewAdapter)
        otherPluginList.forEach {
            it.setAdapter(coverViewAdapter)
        }
    }

    override fun <C : LCCoverViewAdapter<out LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        // Builds one cover view for the main window id and makes it the only child of playCover,
        // stretched to fill it; before onCreateView, playCover is null and nothing happens.
        playCover?.let { layout ->
            val view = coverViewAdapter.getView(livePlugin.getWinId(), null, layout)
            layout.removeAllViews()
            val layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            view?.layoutParams = layoutParams
            layout.addView(view)
        }
    }

    fun setSwapChangedListener(onSwapChanged: (small: List<Int>, big: List<Int>) -> Unit) {
        // The listener is always stored, so a view built later receives it; an existing
        // multi-window view also gets it directly.
        twoCastView?.addSwapChanged(onSwapChanged)
        this.onSwapChanged = onSwapChanged
    }

    override fun setQuadrant(mQua: Int) {
        // Forwarded only to a view that exists now; unlike the listeners, the quadrant is not
        // cached.
        twoCastView?.setQua(mQua)
    }

    override fun onQuaChanged(onQuaChanged: (mCurQua: Int) -> Unit) {
        // Also stored so that views created later get it.
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }
        this.onQuaChanged = onQuaChanged
    }

    override fun setWindowChangedListener(onWindowChanged: (small: List<Int>, big: List<Int>, isBih: Boolean) -> Unit) {
        twoCastView?.addWindowChanged(onWindowChanged)
        this.onWindowChanged = onWindowChanged
    }

    private fun getPriorityWinId(cid: Int): Int {
        // Starts from the main window id and takes the window id of any secondary plugin whose
        // source has this cid; if several match, the last one in the list wins. Example: with
        // secondary sources of cid 1 and 2, cid 2 gives the second plugin's window id and cid 5
        // gives the main one.
        var winId = livePlugin.getWinId()
        otherPluginList.forEach {
            if (it.getPlaySource()?.cid == cid) {
                winId = it.getWinId()
            }
        }
        return winId
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // The cover layouts of all windows are hidden in picture-in-picture mode and shown again
        // when it ends, and then the multi-window view is told.
        livePlugin.playWindow?.coverLayout?.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        otherPluginList.forEach {
            it.playWindow?.coverLayout?.visibility =
                if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        }
        twoCastView?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * 三目接入，方案调整，已弃用
     */
    @Deprecated("三目接入，方案调整，已弃用")
    private fun closeCastWindow() {
        // Returns to one window: each secondary plugin leaves the group, stops, and drops its
        // adapter and source, then the main plugin leaves the group and the multi-window view
        // removes its view.
        twoCastView?.layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT
        otherPluginList.forEach {
            it.delFromPlayGroup()
            it.playStop(false, false)
            it.clearAdapter()
            it.setPlaySource(null)
        }
        livePlugin.delFromPlayGroup()
        twoCastView?.removeView()
    }

    override fun playRtspReal(openLiveSource: LCOpenLiveSource?) {
        // A null argument replays the main plugin's current source. When there is no source at
        // all, the layout is left unchanged and null goes to playDeviceRTStream.
        val playsource =
            openLiveSource ?: (livePlugin.getPlaySource() as? LCOpenLiveSource)
        // A source with associated channels opens the multi-window layout, which also starts each
        // secondary stream; a null or empty list returns to the single window.
        playsource?.let { source ->
            source.associcatChannels?.takeIf { it.isNotEmpty() }?.let { portThreePlayData ->
                openCastWindow(portThreePlayData)
            } ?: let { initCastView() }
        }
        // The main stream starts after the layout is set and the secondary streams have been
        // started.
        livePlugin.playDeviceRTStream(playsource)
    }

    override fun stopRtspReal(isKeepLastFrame: Boolean) {
        // Secondary plugins stop first, then the main one, all with the same keep-last-frame
        // choice.
        otherPluginList.forEach {
            it.playStop(isKeepLastFrame)
        }
        livePlugin.playStop(isKeepLastFrame = isKeepLastFrame)
    }

    override fun renderVideo(bEnable: Boolean) {
        otherPluginList.forEach {
            it.renderVideo(bEnable)
        }
        livePlugin.renderVideo(bEnable)
    }

    internal fun slideUpPage() {
        // Each slide is reported with 0 as the argument, whichever window produced it.
        mulPlayWindowObservers.forEach { it.onUpSwipe(0) }
    }

    internal fun slideDownPage() {
        mulPlayWindowObservers.forEach { it.onDownSwipe(0) }
    }

    internal fun slideLastPage() {
        mulPlayWindowObservers.forEach { it.onLeftSwipe(0) }
    }

    internal fun slideNextPage() {
        mulPlayWindowObservers.forEach { it.onRightSwipe(0) }
    }

    /**
     * 初始化单视角布局
     */
    private fun initCastView() {
        // Every secondary plugin loses its source and leaves the group, and so does the main
        // plugin, even when the layout is kept.
        otherPluginList.forEach {
            it.setPlaySource(null)
            it.delFromPlayGroup()
        }
        livePlugin.delFromPlayGroup()
        // ret is true when the main window's root view already sits directly in windowGroup.
        val ret =
            livePlugin.playWindow?.rootView?.parent == windowGroup
        LCLogger.d(TAG, "initCastView  $twoCastView  ret:$ret")
        // Already in the single layout with the main window in place, so there is nothing to
        // rebuild.
        if (twoCastView == null && ret) {
            return
        }
        // Otherwise the multi-window view is dropped and the main root view is shown filling
        // windowGroup.
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        LCMediaLogger.log(Log.INFO,
            TAG,
            "initCastView isVisible:${livePlugin.playWindow?.rootView
                ?.let { it.visibility == View.VISIBLE }}  width:${livePlugin.playWindow?.rootView?.width} height:${livePlugin.playWindow?.rootView?.height}")
        livePlugin.playWindow?.rootView?.visibility = View.VISIBLE
        windowGroup?.addView(livePlugin.playWindow?.rootView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * 初始化双视角布局
     */
    private fun initTwoCastView(live2Plugin: LCLivePlugin) {
        // Only the first secondary plugin stays in use for two windows; later ones lose their
        // source and leave the group.
        otherPluginList.forEachIndexed { index, lcLivePlugin ->
            if (index > 0) {
                lcLivePlugin.setPlaySource(null)
                lcLivePlugin.delFromPlayGroup()
            }
        }
        // The group is joined before the early return, so a reused view still gets both plugins
        // grouped, with the main plugin as the one passed true.
        livePlugin.addPlayerGroup(groupHandle, true)
        live2Plugin.addPlayerGroup(groupHandle, false)
        LCLogger.d(TAG, "initTwoCastView  $twoCastView")
        // An existing two-window view is kept; it only takes the cached screen mode and lays out
        // its windows again.
        if (twoCastView is LCTwoCastView) {
            screenType?.let {
                twoCastView?.screenMode = it
            }
            (twoCastView as LCTwoCastView).onWindowLayout()
            return
        }
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null

        val castLayout = LayoutInflater.from(context).inflate(
            R.layout.play_page_two_window_layout,
            windowGroup,
            true
        )
        // The main window goes in at position 0 and the second window at 1; the !! throws if
        // either plugin has no play window.
        val lcTwoCastView = (castLayout.findViewById<LCTwoCastView>(R.id.two_cast_view)).apply {
            this@LCOpenMediaLivePlugin.gradientColor?.let {
                this.setGradientDrawableColor(it)
            }
            this.addView(livePlugin.playWindow!!, 0)
            this.addView(live2Plugin.playWindow!!, 1)
            // The cached listeners and settings are applied so that the new view behaves like the
            // one it replaces.
            this.addWindowChanged(onWindowChanged)
            this.onQuaChanged = this@LCOpenMediaLivePlugin.onQuaChanged
            this.addSwapChanged(onSwapChanged)
            screenType?.let {
                this.screenMode = it
            }
            fillColor?.let {
                this.setFillViewColor(it)
            }
            this.onDoubleClick = { winId ->
                mulPlayWindowObservers.forEach { it.onDoubleClick(winId) }
            }
            // After a swap, windows in the small list draw target detection frames when their
            // source asks for them, and the others draw none. Example: with the main window small,
            // the second big, and targetDetectFrame true on both, only the main plugin renders it.
            this.addSwapChanged { small, _ ->
                val isMainSmall = small.contains(livePlugin.getWinId())
                (livePlugin.getPlaySource() as? LCOpenLiveSource)?.let { source ->
                    livePlugin.setRenderPrivateData(if (isMainSmall) source.targetDetectFrame else false)
                }

                otherPluginList.forEach {
                    val isSmall = small.contains(it.getWinId())
                    (it.getPlaySource() as? LCOpenLiveSource)?.let { source ->
                        it.setRenderPrivateData(if (isSmall) source.targetDetectFrame else false)
                    }
                }
            }
            // On a window change the rule flips for picture-in-picture: a small window in that
            // mode renders no private data, and every other window follows its source's
            // targetDetectFrame. Outside picture-in-picture mode, all windows follow their source.
            this.addWindowChanged(onWindowChanged = { small, _, pipMode ->
                val isMainSmallPip = small.contains(livePlugin.getWinId()) && pipMode
                (livePlugin.getPlaySource() as? LCOpenLiveSource)?.let { source ->
                    livePlugin.setRenderPrivateData(if (!isMainSmallPip) source.targetDetectFrame else false)
                }

                otherPluginList.forEach {
                    val isSmallPip = small.contains(it.getWinId()) && pipMode
                    (it.getPlaySource() as? LCOpenLiveSource)?.let { source ->
                        it.setRenderPrivateData(if (!isSmallPip) source.targetDetectFrame else false)
                    }
                }
            })
        }
        twoCastView = lcTwoCastView
    }

    /**
     * 初始化三目视角界面
     */
    private fun initThreeCastView(twoPlugin: LCLivePlugin, threePlugin: LCLivePlugin) {
        LCLogger.d(TAG, "initThreeCastView  $twoCastView")
        // An existing three-window view is only laid out again; unlike the two-window case, the
        // group is joined only when a new view is built.
        if (twoCastView is LCThreeCastView) {
            screenType?.let {
                twoCastView?.screenMode = it
            }
            (twoCastView as? LCThreeCastView)?.onWindowLayout()
            return
        }
        // The main plugin joins as the one passed true, and the other two join with false.
        livePlugin.addPlayerGroup(groupHandle, true)
        twoPlugin.addPlayerGroup(groupHandle, false)
        threePlugin.addPlayerGroup(groupHandle, false)
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null

        val castLayout = LayoutInflater.from(context).inflate(
            R.layout.play_page_three_window_layout,
            windowGroup,
            true
        )
        // The point view comes from the same inflated layout and is handed to the three-window
        // view before the windows are added.
        val pointView = castLayout.findViewById<LCPointToPointView>(R.id.ptp_view)
        val lcThreeCastView =
            (castLayout.findViewById<LCThreeCastView>(R.id.three_cast_view)).apply {
                this@LCOpenMediaLivePlugin.gradientColor?.let {
                    this.setGradientDrawableColor(it)
                }
                this.pointView = pointView
                this.addView(livePlugin.playWindow!!)
                this.addView(twoPlugin.playWindow!!)
                this.addView(threePlugin.playWindow!!)
                // rectifyWindow runs after all three windows are added, so it sees the full set.
                this.rectifyWindow()
                this.addWindowChanged(onWindowChanged)
                this.onQuaChanged = this@LCOpenMediaLivePlugin.onQuaChanged
                this.addSwapChanged(onSwapChanged)
                // Uses the callback stored by setPointChanged, if there is one.
                getPointChanged()?.let {
                    this.onPointChanged(it)
                }
                screenType?.let {
                    this.screenMode = it
                }
                fillColor?.let {
                    this.setFillViewColor(it)
                }
            }
        twoCastView = lcThreeCastView
    }

    override fun getPlaySource(): LCOpenLiveSource? {
        return (livePlugin.getPlaySource() as? LCOpenLiveSource)
    }

    /**
     * 禁止CastView滑动
     */
    override fun isIntercepted(event: MotionEvent): Boolean {
        // With no multi-window view, true is returned.
        return twoCastView?.isIntercepted(event) ?: true
    }

    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        // Cached for secondary plugins created later, then applied to all existing plugins.
        this.isExIntelConsumed = isExIntelConsumed
        livePlugin.setExIntelConsumed(isExIntelConsumed)
        otherPluginList.forEach {
            it.setExIntelConsumed(isExIntelConsumed)
        }
    }

    //是否主轨迹景别
    internal fun isMainTrackWindow() = livePlugin.isMainTrackWindow()

    /**
     * 设置cid对应窗口是否支持手势缩放
     * @param cid 画面cid
     */
    override fun supportGestureZoom(cid: Int, support: Boolean) {
        // The cid picks a window through getPriorityWinId; if that id matches no plugin, nothing
        // changes.
        val winId = getPriorityWinId(cid)
        val liveId = livePlugin.getWinId()
        if (liveId == winId) {
            livePlugin.setOpenPTZ(support)
        } else {
            otherPluginList.firstOrNull { it.getWinId() == winId }?.setOpenPTZ(support)
        }
    }

    override fun recoverEZoom(cid: Int) {
        val winId = getPriorityWinId(cid)
        val liveId = livePlugin.getWinId()
        if (liveId == winId) {
            livePlugin.recoverEZoom()
        } else {
            otherPluginList.firstOrNull { it.getWinId() == winId }?.recoverEZoom()
        }
    }

    override fun setSupportWindowSwap(support: Boolean) {
        // Without a multi-window view the flag is dropped, not cached.
        twoCastView ?: return
        twoCastView?.supportWindowSwap = support
    }

    override fun recoverEZooms() {
        livePlugin.recoverEZoom()
        otherPluginList.forEach {
            it.recoverEZoom()
        }
    }

    override fun playAudio(isCallback: Boolean): Boolean {
        return livePlugin.playAudio(isCallback)
    }

    override fun stopAudio(isCallback: Boolean): Boolean {
        return livePlugin.stopAudio(isCallback)
    }

    override fun snapShot(isCallback: Boolean): Boolean {
        // Each secondary plugin that has a source snaps into the path made for its device id and
        // channel. The value returned is the main plugin's result, or false when it has no source.
        return otherPluginList.forEach {
            it.getPlaySource()?.let { source ->
                it.snapPic(configFilePath(source.did, source.cid), isCallback)
            }
        }.let {
            livePlugin.getPlaySource()?.let { source ->
                livePlugin.snapPic(
                    configFilePath(source.did, source.cid),
                    isCallback
                )
            } ?: false
        }
    }

    override fun isRecording(): Boolean {
        return livePlugin.isRecording()
    }

    override fun startRecord() {
        // Secondary recordings start before the main one; each path array is read at indices 0 and
        // 1.
        otherPluginList.forEach {
            it.getPlaySource()?.let { source ->
                configVideoPath(source.did, source.cid).let { path ->
                    it.startRecord(path[0], path[1])
                }
            }
        }.let {
            livePlugin.getPlaySource()?.let { source ->
                configVideoPath(source.did, source.cid).let {
                    livePlugin.startRecord(it[0], it[1])
                }
            }
        }
    }

    override fun stopRecord() {
        // Secondary plugins stop first; the main plugin's stopRecord ends the call.
        otherPluginList.forEach {
            it.stopRecord()
        }
        return livePlugin.stopRecord()
    }

    override fun setEnableHWDecode(isEnable: Boolean): Boolean {
        otherPluginList.forEach {
            it.setEnableHWDecode(isEnable)
        }
        // Returns only the main plugin's result.
        return livePlugin.setEnableHWDecode(isEnable)
    }

    override fun getPlayState(): String {
        return livePlugin.getPlayState()
    }

    override fun getEZoomScale(cid: Int): Float {
        // A cid that maps to no plugin gives 1f.
        val priorityWinId = getPriorityWinId(cid)
        return if (priorityWinId == livePlugin.getWinId()) livePlugin.getEZoomScale()
        else otherPluginList.firstOrNull { it.getWinId() == priorityWinId }?.getEZoomScale() ?: 1f

    }

    override fun continuePlay() {
        otherPluginList.forEach {
            it.continuePlay()
        }
        return livePlugin.continuePlay()
    }

    override fun addWindowObserver(observer: LCOpenGestureObserver) {
        mulPlayWindowObservers.add(observer)
    }

    override fun removeWindowObserver(observer: LCOpenGestureObserver) {
        mulPlayWindowObservers.remove(observer)
    }

    override fun addLiveObserver(observer: LCOpenLiveObserver) {
        playObservers.add(observer)
    }

    /**
     * 移除监听
     * @param observer 监听回调
     */
    override fun removeLiveObserver(observer: LCOpenLiveObserver) {
        playObservers.remove(observer)
    }

    override fun showLittleScreen(isShow: Boolean, isAnimator: Boolean) {
        // Shows or hides every small window the multi-window view reports, then removes its fill
        // view; without such a view nothing happens.
        twoCastView?.getSmallWindows()?.forEach {
            it.displayPlayWindow(isShow, isAnimator)
        }
        twoCastView?.dismissFillView()
    }

    /**
     * 展开或者还原窗口
     * @param cid 画面cid
     * @param isExpand 展开画面
     */
    override fun expandWindow(cid: Int, isExpand: Boolean) {
        val winId = getPriorityWinId(cid)
        // Only a three-window view can expand; the cid is first mapped to a window id.
        if (twoCastView is LCThreeCastView) {
            (twoCastView as? LCThreeCastView)?.expandWindow(winId, isExpand)
        }
    }

    /**
     * 通知修正画面
     */
    override fun refreshWindow() {
        // A three-window view first realigns its windows, then any multi-window view lays out
        // again.
        if (twoCastView is LCThreeCastView) {
            (twoCastView as? LCThreeCastView)?.rectifyWindow()
        }
        twoCastView?.onWindowLayout()
    }

    /**
     * 关闭跟踪
     */
    internal fun closeAutoTrack() {
        livePlugin.closeAutoTrack()
    }

    override fun getCurrentStreamMode(): String {
        // Returns an empty string when the main plugin has no source or the presenter knows no
        // link type for its device and pid.
        val playSource = livePlugin.getPlaySource() ?: return ""
        return livePlugin.presenter
            .getPlayLinkType(playSource.did, playSource.pid) ?: ""
    }

    /**
     * 多窗口设置自动跟踪
     */
    internal fun setMutiWindowAutoTrackEnable(
        winId: Int,
        isEnable: Boolean,
        trackType: Int,
        senceType: Int
    ) {
        // Only the main plugin receives the setting.
        livePlugin.setMutiWindowAutoTrackEnable(isEnable, trackType, senceType)
    }

    //设置跟踪框
    internal fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int) {
        livePlugin.setPickRegion(centerX, centerY, xSize, ySize)
    }

    /**
     * 开启主轨迹画面
     */
    internal fun openAutoTrack() {
        livePlugin.openAutoTrack()
    }

    /**
     * 设置子画面跟踪目标
     */
    internal fun setChildTrackWindow() {
        livePlugin.setChildTrackWindow()
    }

    /**
     * 设置主画面跟踪目标
     */
    internal fun setMainTrackWindow() {
        livePlugin.setMainTrackWindow()
    }

    /**
     * 设置主轨迹景别，其它跟随
     */
    internal fun swapAutoTrack() {
        livePlugin.swapAutoTrack()
    }

    /**
     * 打开次视频窗口
     */
    internal fun openChildView(
        container: ViewGroup,
        adapter: CoverViewAdapter?,
        childWindowListener: LCChildWindowListener
    ): View {
        // The !! throws a NullPointerException when the main plugin returns no child view.
        return livePlugin.openChildView(container, adapter, childWindowListener)!!
    }

    /**
     * 关闭处理
     */
    override fun uninitPlayWindow() {
        // Teardown runs in this order: the multi-window view, each secondary plugin, then the main
        // one. The lists are emptied, so a later openCastWindow builds new secondary plugins and
        // no observer stays registered.
        twoCastView?.onDestroy()
        otherPluginList.forEach {
            it?.onDestroy()
        }
        otherPluginList.clear()
        livePlugin.onDestroy()
        playObservers.clear()
        mulPlayWindowObservers.clear()
    }

    /**
     * 打开多目视频窗口
     */
    private fun openCastWindow(portThreePlayData: ArrayList<LCOpenLiveSource>) {
        // Without a windowGroup from onCreateView, nothing is opened or played.
        windowGroup?.let { group ->
            group.layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT
            // Entry i goes to otherPluginList[i]. A missing plugin is created with view index i +
            // 1, wired like the main one, and started; an existing one is updated and restarted
            // with the new source. Example: two entries and one stored plugin reuse index 0 and
            // create index 1.
            portThreePlayData.forEachIndexed { index, data ->
                if (otherPluginList.size <= index) {
                    val live2Plugin = LCLivePlugin(group.context).apply {
                        this.onCreateView(LayoutInflater.from(group.context), group, index + 1)
                        this.addWindowObserver(pageLiveWindowObserver)
                        this.addObserver(playObserver)
                        this.setSupportSlide(true)
                        coverViewAdapter?.let { this.setAdapter(it) }
                        this.setExIntelConsumed(isExIntelConsumed)
                        this.playDeviceRTStream(data)
                        // For a new plugin, private data rendering is set after the stream starts;
                        // for a reused plugin it is set before.
                        this.setRenderPrivateData(isRenderPrivateDataEnabled)
                    }
                    otherPluginList.add(live2Plugin)
                } else {
                    otherPluginList[index].apply {
                        this.setExIntelConsumed(isExIntelConsumed)
                        this.setRenderPrivateData(isRenderPrivateDataEnabled)
                        this.playDeviceRTStream(data)
                    }
                }
            }

            // One entry gives the two-window layout and two entries give the three-window layout;
            // with more entries, the plugins are created and started but the layout is left as it
            // is.
            if (portThreePlayData.isEmpty()) {
                initCastView()
            } else if (portThreePlayData.size == 1) {
                initTwoCastView(otherPluginList[0])
            } else if (portThreePlayData.size == 2) {
                initThreeCastView(otherPluginList[0], otherPluginList[1])
            }
        }
    }

    internal fun slidePageAnimation(isNextPage: Boolean) {
        // The window slides in from its own width. Example: with a 1080-pixel-wide root view, a
        // next page starts at x = 1080 and a previous page at x = -1080, and both end at 0 after
        // 150 ms. A missing or unmeasured view gives 0, so it does not move.
        var startX: Float = livePlugin.playWindow?.rootView?.width?.toFloat()
            ?: 0f
        if (!isNextPage) {
            startX = -startX
        }
        val translateAnimation = TranslateAnimation(startX, 0f, 0f, 0f)
        translateAnimation.duration = 150
        livePlugin.playWindow?.rootView?.startAnimation(translateAnimation)
    }
}

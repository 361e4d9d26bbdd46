/*
 * Combines one main local-file player window with up to two extra player windows, one per
 * associated channel, into a single player that the rest of the app drives through
 * ILCLocalPluginEx. onCreateView must run first, because it finds the container that every later
 * layout is inflated into. playLocalFile starts the main plugin, creates or reuses one extra
 * plugin per associated channel, and picks a one-, two- or three-window layout for them. Every
 * plugin reports to the same two inner observers. Those observers count events across windows, or
 * pass on only the events from the window whose file runs longest, before forwarding them to
 * listeners that callers register. Most control calls are sent to the main plugin and then to each
 * extra plugin.
 */
package com.lc.media.components.local_play

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.local_play.observer.LCLocalObserver
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.log.LCLogger

/**
 * replaceCoverPath maps a snapshot or record path to a per-window path, keyed by the extra
 * window's winId. The default returns the path unchanged, so every extra window would get the
 * caller's path as is.
 */
class LCLocalPluginEx(
    val context: Context,
    private val replaceCoverPath: ((path: String, cid: Int) -> String) = { p, _ -> p }
) : ILCLocalPluginEx {

    companion object {
        private const val TAG = "LCLocalPluginEx--------"
    }

    // The multi-window layout currently shown, either LCTwoCastView or LCThreeCastView. It is null
    // in single-window mode and before any layout is built, and most layout-related calls then do
    // nothing or return a default.
    private var twoCastView: BaseMultiCastLayout? = null

    // Container found by onCreateView that setAdapter fills with the cover view; it stays null
    // until onCreateView runs.
    private var playCover: ViewGroup? = null

    // Parent that receives the single main window or the inflated multi-window layout;
    // openCastWindow does nothing while it is null.
    private var windowGroup: ViewGroup? = null

    // Optional gradient color from onCreateView, applied to each multi-window layout as it is
    // built.
    private var gradientColor : Int? = null

    // Kept so that extra plugins created later by openCastWindow get the same child adapter that
    // setChildAdapter gave the main plugin.
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null

    // Extra plugins, one per associated channel, in the order of source.associcatChannels; index 0
    // is the second window.
    private val otherPluginList by lazy { arrayListOf<LCLocalPlugin>() }
    // The main plugin is built on first use with no parent and window index 0. Both inner
    // observers are attached here, so its events reach the counting and filtering logic below.
    private val comPlugin: LCLocalPlugin by lazy {
        val plugin = LCLocalPlugin(context)
        plugin.onCreateView(LayoutInflater.from(plugin.context), null, 0)
        plugin.addWindowObserver(pageLiveWindowObserver)
        plugin.addObserver(playObserver)
        plugin.setSupportSlide(true)
        plugin
    }

    // Last screen mode set by the caller, kept so that layouts built later can be given the same
    // mode.
    private var screenType:Int? = null

    override var screenMode: Int
        get() {
            // Falls back to 3 when no multi-window layout exists; the setter still records the
            // value in screenType in that case.
            return twoCastView?.screenMode ?: 3
        }
        set(value) {
            twoCastView?.screenMode = value
            screenType = value
        }

    // Picture-in-picture flag, on by default; it is passed to openCastWindow and applied when the
    // two-window layout is built.
    private var isPip = true

    // Stored listeners are handed to each new multi-window layout in initTwoCastView and
    // initThreeCastView, so they survive layout rebuilds.
    private var onQuaChanged: ((qua: Int) -> Unit) = {}

    private var onSwapChanged: ((orders: List<Int>, ids: List<Int>) -> Unit) = { orders, ids -> }

    private var onWindowChanged: ((orders: List<Int>, ids: List<Int>, isChanged: Boolean) -> Unit) =
        { _, _, _ -> }

    // Inflates the compose layout and attaches it to container immediately. The winId argument is
    // not used by this method.
    override fun onCreateView(container: ViewGroup, gradientColor: Int?,winId: Int) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.play_compose_window_layout, container, true)
        windowGroup = inflate.findViewById(R.id.cast_play_layout)
        this.gradientColor = gradientColor
        //声明遮盖图
        playCover = inflate.findViewById(R.id.cast_play_cover)
    }

    // Counts play-success events across all windows since the last loading or pause event. Success
    // is reported to listeners only when every window has succeeded.
    private var successCount = 0

    private var isExIntelConsumed = false

    // Counts local-play-finished events across all windows; only onPlayLoading resets it.
    private var finishCount = 0

    // Caller-registered play listeners; the inner playObserver forwards filtered or aggregated
    // events to them.
    private val playObservers = arrayListOf<LCLocalObserver>()

    // winId of the window whose file has the longest duration seen so far, set in onLocalFileTime.
    // Many events are forwarded only from this window, and audio is played on it. The value -1
    // matches no window.
    private var maxCid = -1

    // Longest file duration seen so far, in the units of the onLocalFileTime timestamps, used to
    // choose maxCid.
    private var fileLength = 0L

    // Shared by the main plugin and every extra plugin, so each callback receives events from all
    // windows and must tell them apart by winId.
    private val playObserver = object : LCLocalObserver() {
        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            // The success event fires once, for the main winId, when the count equals the
            // associated channels plus the main window. For example, two associated channels need
            // three successes. If the count passes that value, the event does not fire again.
            successCount++
            if (successCount == getAssocicatChannelsCount() + 1) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach {
                    it.onPlaySuccess(comPlugin.getWinId())
                }
            }
        }

        override fun onAutoTrackInfo(winId: Int, context: String?, isVideoFrameInfo: Boolean) {
            super.onAutoTrackInfo(winId, context, isVideoFrameInfo)
            // Only the longest file's window is forwarded, so listeners see one stream of these
            // events rather than one per window.
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onAutoTrackInfo(winId, context, isVideoFrameInfo)
            }
        }

        override fun onDataAnalysis(winId: Int, data: String?) {
            super.onDataAnalysis(winId, data)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onDataAnalysis(winId, data)
            }
        }

        override fun onIVSInfo(lPlayHandle: Int, lIVSDirection: Int) {
            super.onIVSInfo(lPlayHandle, lIVSDirection)
            playObservers.forEach {
                it.onIVSInfo(lPlayHandle, lIVSDirection)
            }
        }

        // A failure in any single window stops every window and is reported under the main winId,
        // whichever window failed.
        override fun onPlayFailure(winId: Int, errCode: Int, errMsg: String?) {
            super.onPlayFailure(winId, errCode, errMsg)
            twoCastView?.updatePlayStatus(false)
            this@LCLocalPluginEx.comPlugin.playStop(false, false)
            this@LCLocalPluginEx.otherPluginList.forEach {
                it.playStop(false, false)
            }
            playObservers.forEach {
                it.onPlayFailure(
                    this@LCLocalPluginEx.comPlugin.getWinId(),
                    errCode,
                    errMsg
                )
            }
        }

        // Only a stop from the longest file's window marks the layout as stopped and reaches
        // listeners.
        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            if (winId != maxCid) {
                return
            }
            twoCastView?.updatePlayStatus(false)
            playObservers.forEach {
                it.onPlayStop(winId)
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onRecordFail(winId)
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onNetworkDisconnected(winId)
            }
        }

        override fun onProgressStatus(winId: Int, logInfo: String?) {
            super.onProgressStatus(winId, logInfo)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onProgressStatus(winId, logInfo)
            }
        }

        // Receive-data, record-finish, snapshot-success, IVS and sound events are forwarded from
        // every window, unlike the filtered events around them.
        override fun onReceiveData(winId: Int, dwDataSize: Int) {
            super.onReceiveData(winId, dwDataSize)
            playObservers.forEach {
                it.onReceiveData(winId, dwDataSize)
            }
        }

        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach {
                it.onRecordFinish(winId, coverPath, duration)
            }
        }

        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onRecordSuccess(winId)
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onSnapPicFail(winId)
            }
        }

        override fun onSnapPicSuccess(winId: Int, filePath: String) {
            super.onSnapPicSuccess(winId, filePath)
            playObservers.forEach {
                it.onSnapPicSuccess(winId, filePath)
            }
        }

        override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
            super.onResolutionChanged(winId, width, height)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onResolutionChanged(winId, width, height)
            }
        }

        override fun onLocalPlayFinished(winId: Int) {
            super.onLocalPlayFinished(winId)
            // Works like the success counter: the finished event fires once, with the main winId,
            // after every window has finished.
            finishCount++
            if (finishCount == getAssocicatChannelsCount() + 1) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach {
                    it.onLocalPlayFinished(comPlugin.getWinId())
                }
            }
        }

        override fun onLocalPlayPuase(lPlayHandle: Int) {
            super.onLocalPlayPuase(lPlayHandle)
            // The success counter is reset on a pause from any window, before the winId filter, so
            // resuming requires all windows to succeed again.
            successCount = 0
            if (lPlayHandle != maxCid) {
                return
            }
            playObservers.forEach {
                it.onLocalPlayPuase(lPlayHandle)
            }
        }

        override fun onLocalFileTime(winId: Int, lBegineTime: Long, lEndTime: Long) {
            super.onLocalFileTime(winId, lBegineTime, lEndTime)
            // The comparison is strict, so of two files with equal durations the first one
            // reported keeps maxCid. For example, window 0 spanning 0..100 and then window 1
            // spanning 0..250 gives fileLength 250 and maxCid 1. A zero-length file never becomes
            // maxCid.
            if (fileLength < (lEndTime - lBegineTime)) {
                fileLength = (lEndTime - lBegineTime)
                maxCid = winId
            }
            playObservers.forEach {
                it.onLocalFileTime(winId, lBegineTime, lEndTime)
            }
        }

        override fun onLocalPlayerTime(lPlayHandle: Int, lPlayTime: Long) {
            super.onLocalPlayerTime(lPlayHandle, lPlayTime)
            if (lPlayHandle != maxCid) {
                return
            }
            playObservers.forEach {
                it.onLocalPlayerTime(lPlayHandle, lPlayTime)
            }
        }

        override fun onSoundChanged(winId: Int, current: Boolean) {
            super.onSoundChanged(winId, current)
            playObservers.forEach {
                it.onSoundChanged(winId, current)
            }
        }

        override fun onStreamInfo(winId: Int, streamNo: Int, info: String?) {
            super.onStreamInfo(winId, streamNo, info)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onStreamInfo(winId, streamNo, info)
            }
        }

        override fun onStreamLogInfo(winId: Int, logInfo: String?) {
            super.onStreamLogInfo(winId, logInfo)
            if (winId != maxCid) {
                return
            }
            playObservers.forEach {
                it.onStreamLogInfo(winId, logInfo)
            }
        }

        override fun onIVSRawInfo(
            playHandle: Int,
            pBuf: String?,
            lType: Long,
            lLen: Long,
            lReallen: Long
        ) {
            super.onIVSRawInfo(playHandle, pBuf, lType, lLen, lReallen)
            if (playHandle != maxCid) {
                return
            }
            playObservers.forEach {
                it.onIVSRawInfo(playHandle, pBuf, lType, lLen, lReallen)
            }
        }

        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // Both counters are reset by a loading event from any window, but only loading of the
            // main window updates the layout and reaches listeners.
            successCount = 0
            finishCount = 0
            if (winId != comPlugin.getWinId()) {
                return
            }
            twoCastView?.updatePlayStatus(false)
            playObservers.forEach {
                it.onPlayLoading(winId)
            }
        }
    }

    private val playWindowObservers = arrayListOf<LCPlayWindowObserver>()

    // Also shared by every plugin. Window gestures are forwarded to registered window listeners,
    // except that a tap on a small window is used to swap it with the large window.
    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        object : LCPlayWindowObserver() {
            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                // A selected small window is swapped into the large position, and the selection is
                // not forwarded.
                if (twoCastView?.isSmallWindow(winId) == true) {
                    twoCastView?.swap(winId)
                } else {
                    playWindowObservers.forEach {
                        it.onWindowSelected(winId)
                    }
                }
            }

            override fun onEZoomChanged(winId: Int, zoomRatio: Float) {
                super.onEZoomChanged(winId, zoomRatio)
                playWindowObservers.forEach {
                    it.onEZoomChanged(winId, zoomRatio)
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

            override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
                super.onPTZZoomEndEvent(winId, zoomFocusType)
                playWindowObservers.forEach {
                    it.onPTZZoomEndEvent(winId, zoomFocusType)
                }
            }

            override fun onTranslateEnd(winId: Int) {
                super.onTranslateEnd(winId)
                playWindowObservers.forEach {
                    it.onTranslateEnd(winId)
                }
            }

            override fun onTranslate(winId: Int, dX: Float, dY: Float) {
                super.onTranslate(winId, dX, dY)
                playWindowObservers.forEach {
                    it.onTranslate(winId, dX, dY)
                }
            }

            override fun onTranslateBegin(winId: Int) {
                super.onTranslateBegin(winId)
                playWindowObservers.forEach {
                    it.onTranslateBegin(winId)
                }
            }
        }
    }

    // Plays each associated source in an extra window and then builds or refreshes the matching
    // layout. priorityCid is not used by this method.
    private fun openCastWindow(
        viceSources: List<LCLocalSource>,
        priorityCid: Int,
        isPip: Boolean
    ) {
        if (windowGroup == null) {
            return
        }
        // The container is stretched to its parent's full height before the windows are laid out.
        windowGroup?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        // When enough plugins already exist, they are reused in order and the current layout is
        // only refreshed. Surplus plugins beyond viceSources.size are left as they are.
        if (otherPluginList.size >= viceSources.size) {
            viceSources.forEachIndexed { index, lcPlaySources ->
                otherPluginList[index].playLocalFile(lcPlaySources)
            }

            (twoCastView as? LCThreeCastView)?.rectifyWindow()

            // The saved screen mode is reapplied before layout, so a refreshed layout keeps the
            // caller's mode.
            screenType?.let {
                twoCastView?.screenMode = it
            }
            twoCastView?.onWindowLayout()
        } else {
            // Otherwise a new plugin is created for each source, wired to the same observers and
            // adapter as the main plugin, and started. Nothing is created when the container has
            // no context.
            viceSources.forEachIndexed { index, lcPlaySources ->
                windowGroup?.context?.let {
                    // The window index passed to onCreateView is index + 1, because index 0
                    // belongs to the main plugin.
                    val plugin = LCLocalPlugin(it)
                    plugin.onCreateView(
                        LayoutInflater.from(windowGroup?.context), windowGroup, index + 1
                    )
                    plugin.addWindowObserver(pageLiveWindowObserver)
                    plugin.addObserver(playObserver)
                    plugin.setSupportSlide(true)
                    coverViewAdapter?.let { plugin.setAdapter(it) }
                    otherPluginList.add(plugin)
                    otherPluginList[index].playLocalFile(lcPlaySources)
                }
            }

            // The layout follows the source count: none gives the single window, one gives two
            // windows and two give three windows. With more than two sources no layout is built
            // here.
            if (viceSources.isEmpty()) {
                initCastView()
            } else if (viceSources.size == 1) {
                initTwoCastView(otherPluginList[0])
            } else if (viceSources.size == 2) {
                initThreeCastView(otherPluginList[0], otherPluginList[1])
            }
        }
    }

    // Returns early if a two-window layout is already shown. Otherwise it clears the container and
    // the old layout and inflates a new one into windowGroup.
    private fun initTwoCastView(otherPlugin: LCLocalPlugin) {
        LCLogger.d(TAG, "initTwoCastView  $twoCastView")
        if (this.twoCastView is LCTwoCastView) {
            return
        }
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.play_page_two_window_layout, windowGroup, true)
            .findViewById<BaseMultiCastLayout>(R.id.two_cast_view)

        (inflate as LCTwoCastView).apply {
            // 设置半透明渐变过渡
            gradientColor?.let {
                setGradientDrawableColor(it)
            }
            // The main window goes at child index 0 and the extra window at index 1. playWindow!!
            // throws if either plugin has no window yet.
            addView(comPlugin.playWindow!!, 0)
            addView(otherPlugin.playWindow!!, 1)
            // The stored listeners, quadrant callback and PIP flag are applied here because the
            // caller may have set them before this layout existed.
            addWindowChanged(onWindowChanged)
            onQuaChanged = this@LCLocalPluginEx.onQuaChanged
            addSwapChanged(onSwapChanged)
            // 多通道优先窗口
            setPipMode(isPip = isPip)
            twoCastView = inflate
        }
    }

    // Works like initTwoCastView but for three windows. It also calls rectifyWindow after adding
    // the views and applies the saved screen mode once the layout is stored.
    private fun initThreeCastView(
        twoPlugin: LCLocalPlugin,
        threePlugin: LCLocalPlugin,
    ) {
        LCLogger.d(TAG, "initThreeCastView  $twoCastView")
        if (this.twoCastView is LCThreeCastView) {
            return
        }
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.play_page_three_window_layout, windowGroup, true)
            .findViewById<BaseMultiCastLayout>(R.id.three_cast_view)
        (inflate as LCThreeCastView).apply {
            // 设置半透明渐变过渡
            gradientColor?.let {
                setGradientDrawableColor(it)
            }
            addView(comPlugin.playWindow!!)
            addView(twoPlugin.playWindow!!)
            addView(threePlugin.playWindow!!)
            rectifyWindow()
            addWindowChanged(onWindowChanged)
            onQuaChanged = this@LCLocalPluginEx.onQuaChanged
            addSwapChanged(onSwapChanged)
            twoCastView = inflate
            screenType?.let {
                twoCastView?.screenMode = it
            }
        }
    }

    private fun initCastView() {
        // Checks whether the main window's root view is already a direct child of the container.
        val isExited = comPlugin.playWindow?.rootView?.parent == windowGroup
        LCLogger.d(TAG, "initCastView  $twoCastView  ret:$isExited")
        // The single window is rebuilt only if a multi-window layout is shown or the main window
        // is not in the container. Calling this twice in single-window mode therefore does nothing
        // the second time.
        if (twoCastView != null || !isExited) {
            windowGroup?.removeAllViews()
            twoCastView?.removeAllViews()
            twoCastView = null
            val inflate = comPlugin.playWindow
            LCMediaLogger.log(
                Log.INFO, TAG, "initCastView isVisible:${
                    inflate?.rootView?.let { it.visibility == View.VISIBLE }
                }" + "  width:${inflate?.rootView?.width} height:${inflate?.rootView?.height}"
            )
            // The root view is made visible and added at full size, because a previous layout may
            // have hidden or resized it.
            inflate?.rootView?.visibility = View.VISIBLE
            windowGroup?.addView(
                inflate?.rootView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    // 展开窗口， 收缩窗口
    override fun expandWindow(winId: Int, isPriority: Boolean) {
        (twoCastView as? LCThreeCastView)?.expandWindow(winId, isPriority)
    }

    // Three-window layouts are rectified before any layout pass; with no layout this does nothing.
    override fun refreshWindow() {
        (twoCastView as? LCThreeCastView)?.rectifyWindow()
        twoCastView?.onWindowLayout()
    }

    // Tears down the extra windows. Each one leaves its play group, stops, and drops its adapter
    // and source. The main plugin then leaves its play group and the layout view is removed.
    private fun closeCastWindow() {
        twoCastView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        otherPluginList.forEach {
            it.delFromPlayGroup()
            it.playStop(false, false)
            // 清除播放窗口上的Adapter
            it.clearAdapter()
            // 清楚播放窗口上的数据源
            it.setPlaySource(null)
        }
        comPlugin.delFromPlayGroup()
        twoCastView?.removeView()
        // Clearing the list means the next openCastWindow creates fresh plugins.
        otherPluginList.clear()
    }


    // The main source always plays in comPlugin; its associcatChannels decide between the
    // multi-window path and the single-window path.
    override fun playLocalFile(source: LCLocalSource) {
        comPlugin.playLocalFile(source)
        val viceSources = source.associcatChannels
        if (viceSources.isNotEmpty()) {
            openCastWindow(viceSources, 0, isPip)
        } else {
            initCastView()
        }
    }

    // Seeks every window to the same timestamp so the channels stay aligned.
    override fun seekAsync(seekTimeStamp: Long) {
        comPlugin.seekAsync(seekTimeStamp)
        otherPluginList.forEach {
            it.seekAsync(seekTimeStamp)
        }
    }

    // Finds the extra window whose source has the given cid. If none matches it returns the main
    // winId; the main plugin's own source is not checked.
    private fun getPriorityWinId(cid: Int): Int {
        val wId = comPlugin.getWinId()
        otherPluginList.forEach {
            if (it.getPlaySource()?.cid == cid) {
                return it.getWinId()
            }
        }
        return wId
    }

    // Stored and forwarded to every current plugin; plugins created later by openCastWindow are
    // not given it.
    private var supportTranslate = false

    override fun supportTranslate(support: Boolean) {
        this.supportTranslate = support
        this.comPlugin.supportTranslate(support)
        otherPluginList.forEach {
            it.supportTranslate(support)
        }
    }

    override fun supportGestureZoom(support: Boolean) {
        this.comPlugin.supportGestureZoom(support)
        this.otherPluginList.forEach {
            it.supportGestureZoom(support)
        }
    }

    override fun setSwapChangedListener(onSwapChanged: ((orders: List<Int>, ids: List<Int>) -> Unit)) {
        // The listener is always stored for layouts built afterwards; when a layout exists, it
        // also goes straight to it.
        twoCastView?.addSwapChanged(onSwapChanged)
        this.onSwapChanged = onSwapChanged
    }

    // Returns true whenever no multi-window layout exists.
    override fun isIntercepted(ev: MotionEvent): Boolean {
        return twoCastView?.isIntercepted(ev) ?: true
    }

    // Sent to the main plugin and to each current extra plugin; the value is also stored on this
    // object.
    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        this.isExIntelConsumed = isExIntelConsumed
        this.comPlugin.setExIntelConsumed(isExIntelConsumed)
        otherPluginList.forEach {
            it.setExIntelConsumed(isExIntelConsumed)
        }
    }

    override fun pause() {
        comPlugin.pause()
        otherPluginList.forEach {
            it.pause()
        }
    }

    override fun resume() {
        comPlugin.resume()
        otherPluginList.forEach {
            it.resume()
        }
    }

    override fun debugInfo(): String = comPlugin.debugInfo

    override fun playStopAsync(isByUser: Boolean) {
        comPlugin.playStopAsync(isByUser)
        otherPluginList.forEach {
            it.playStopAsync(isByUser)
        }
    }

    // Returns -1 unless the two-window layout is shown.
    override fun getSmallWinId(): Int {
        return (twoCastView as? LCTwoCastView)?.getSmallWinId() ?: -1
    }

    override fun playStop(isKeepLastFrame: Boolean) {
        comPlugin.playStop(isKeepLastFrame)
        otherPluginList.forEach {
            it.playStop(isKeepLastFrame)
        }
    }

    // Builds one cover view for the main winId and puts it in place of the cover container's
    // children, filling it. Nothing happens before onCreateView has found that container.
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(
        coverViewAdapter: C
    ) {
        playCover?.let {
            val view = coverViewAdapter.getView(comPlugin.getWinId(), null, it)
            it.removeAllViews()
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view?.layoutParams = params
            it.addView(view)
        }
    }

    // Only the main plugin receives the adapter now; extra plugins receive the stored copy when
    // openCastWindow creates them.
    override fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>) {
        this.coverViewAdapter = coverViewAdapter
        comPlugin.setAdapter(coverViewAdapter)
    }

    // As with the swap listener, the stored value is what initTwoCastView and initThreeCastView
    // later attach.
    override fun setWindowChangedListener(onWindowChanged: ((orders: List<Int>, ids: List<Int>, isChanged: Boolean) -> Unit)) {
        twoCastView?.addWindowChanged(onWindowChanged)
        this.onWindowChanged = onWindowChanged
    }

    // Each extra window snaps to its path after mapping by replaceCoverPath with its winId. The
    // result is only the main window's, and isCallback is not used.
    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        otherPluginList.forEach {
            it.snapPic(replaceCoverPath(filePath, it.getWinId()))
        }
        return comPlugin.snapPic(filePath)
    }

    override fun renderVideo(render: Boolean) {
        comPlugin.renderVideo(render)
        otherPluginList.forEach {
            it.renderVideo(render)
        }
    }

    // Extra windows start recording first, each to its own mapped cover and file paths, and the
    // main window records to the paths as given.
    override fun startRecord(coverPath: String, filePath: String) {
        otherPluginList.forEach { plugin ->
            plugin.startRecord(
                replaceCoverPath(coverPath, plugin.getWinId()),
                replaceCoverPath(filePath, plugin.getWinId())
            )
        }
        comPlugin.startRecord(coverPath, filePath)
    }

    // Reports only the main window's recording state.
    override fun isRecording(): Boolean {
        return comPlugin.isRecording()
    }

    // Extra windows are stopped first, then the main window, reversing the start order of
    // startRecord.
    override fun stopRecord() {
        otherPluginList.forEach {
            it.stopRecord()
        }
        comPlugin.stopRecord()
    }

    // 获取数字放大状态
    override fun getEZoomScale(winId: Int): Float {
        // A winId that matches no window yields 1f. If several extra windows share the winId, the
        // last one wins.
        return when (winId) {
            comPlugin.getWinId() -> comPlugin.getEZoomScale()
            else -> {
                var scale = 1f
                otherPluginList.forEach {
                    if (it.getWinId() == winId) {
                        scale = it.getEZoomScale()
                    }
                }
                scale
            }
        }
    }


    /**
     * 画中画
     */

    override fun setPipMode(isPip: Boolean, priorityCid: Int) {
        // The cid is turned into a window id through getPriorityWinId, so an unknown cid makes the
        // main window the priority.
        this.isPip = isPip
        this.twoCastView?.setPipMode(isPip, priorityWinId = getPriorityWinId(priorityCid))
    }

    override fun setPipMode(isPip: Boolean) {
        this.isPip = isPip
        this.twoCastView?.setPipMode(isPip = isPip)
    }

    // Returns false when no multi-window layout exists.
    override fun isPipMode(): Boolean {
        return twoCastView?.isPipMode ?: false
    }

    /**
     * 观察者回调
     */

    override fun addObserver(observer: LCLocalObserver) {
        // Duplicates are not filtered, so an observer added twice receives each event twice.
        playObservers.add(observer)
    }

    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        playWindowObservers.add(observer)
    }

    /**
     * 播放源
     */

    override fun getPlaySource(): LCLocalSource? {
        return comPlugin.getPlaySource()
    }

    // Returns null when no window has this winId.
    override fun getPlaySource(winId: Int): LCLocalSource? {
        return when (winId) {
            comPlugin.getWinId() -> comPlugin.getPlaySource()
            else -> {
                var source: LCLocalSource? = null
                otherPluginList.forEach {
                    if (it.getWinId() == winId) {
                        source = it.getPlaySource()
                    }
                }
                return source
            }
        }
    }

    // The main source comes first, then the extra sources in list order; windows with no source
    // are skipped.
    override fun getPlaySources(): ArrayList<LCLocalSource> {
        val listSource = arrayListOf<LCLocalSource>()
        comPlugin.getPlaySource()?.let { listSource.add(it) }
        otherPluginList.forEach {
            it.getPlaySource()?.let { source -> listSource.add(source) }
        }
        return listSource
    }

    // The same source, or null, is given to every window.
    override fun setPlaySource(source: LCLocalSource?) {
        otherPluginList.forEach {
            it.setPlaySource(source)
        }
        comPlugin.setPlaySource(source)
    }

    // With no multi-window layout, this and the quadrant setters below do nothing.
    override fun reverseQuadrant(reverseLeft: Boolean, isAnimal: Boolean) {
        twoCastView?.reverseQuadrant(reverseLeft, isAnimal)
    }

    /**
     * 获取WinId
     */

    override fun getWinId(): Int {
        return comPlugin.getWinId()
    }

    /**
     * 设置Quadrant
     */

    override fun setQua(qua: Int) {
        twoCastView?.setQua(qua)
    }

    /**
     * 设置Quadrant改变事件
     */

    fun onQuaChanged(onQuaChanged: ((qua: Int) -> Unit)) {
        // Stored as well, so a layout built later receives the callback in initTwoCastView or
        // initThreeCastView.
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }
        this.onQuaChanged = onQuaChanged
    }

    // Resets the zoom on every window.
    override fun recoverEZooms() {
        comPlugin.recoverEZoom()
        otherPluginList.forEach {
            it.recoverEZoom()
        }
    }

    // Only the window with this winId is reset; an unknown winId resets nothing.
    override fun recoverEZoom(winId: Int) {
        if (comPlugin.getWinId() == winId) {
            comPlugin.recoverEZoom()
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.recoverEZoom()
                }
            }
        }
    }


    override fun getPlayState(): String {
        return comPlugin.getPlayState()
    }

    /**
     * 开启音频
     */
    override fun playAudio(isCallback: Boolean): Boolean {
        // Audio follows the longest file's window, maxCid. Returns false while maxCid matches no
        // window, for example -1 before any file time arrives.
        if (maxCid == comPlugin.getWinId()) {
            return comPlugin.playAudio(isCallback)
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == maxCid) {
                    return it.playAudio(isCallback)
                }
            }
        }
        return false
    }

    /**
     * 关闭音频
     */
    override fun stopAudio(isCallback: Boolean): Boolean {
        // Stops audio on the same maxCid window that playAudio uses, with the same false result
        // when none matches.
        if (maxCid == comPlugin.getWinId()) {
            return comPlugin.stopAudio(isCallback)
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == maxCid) {
                    return it.stopAudio(isCallback)
                }
            }
        }
        return false
    }


    /**
     * 获取诊断信息
     */
    override fun getDebugInfo(): String {
        return comPlugin.debugInfo
    }

    /**
     * 多通道切换
     */

    override fun setSupportWindowSwap(isSupport: Boolean) {
        // Without a multi-window layout this does nothing; a layout built later is not given the
        // value.
        twoCastView?.supportWindowSwap = isSupport
    }

    // Returns false when no multi-window layout exists.
    override fun isSmallWinId(wid: Int): Boolean {
        return twoCastView?.isSmallWindow(wid) ?: false
    }

    /**
     * 设置RequestId
     */

    override fun setRequestId(requestId: String) {
        // Only the main plugin receives the request id.
        comPlugin.setRequestId(requestId)
    }

    /** 控制播放窗口显隐
     * @param winId 窗口winId
     * @param isShow true:播放窗口可见，反之不可见
     * @param isSmooth 是否有渐进动画
     */
    override fun displayPlayWindow(winId: Int, isShow: Boolean, isSmooth: Boolean) {
        // Shows or hides only the window whose winId matches. The layout's fill view is then
        // dismissed even when no window matched.
        LCLogger.d(TAG, "displayPlayWindow  winId:$winId isShow:$isShow isAnimator:$isSmooth")
        if (winId == comPlugin.getWinId()) {
            comPlugin.displayPlayWindow(isShow, isSmooth)
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.displayPlayWindow(isShow, isSmooth)
                }
            }
        }
        twoCastView?.dismissFillView()
    }

    /**
     * 获取关联通道数
     */

    private fun getAssocicatChannelsCount(): Int {
        // Returns 0 when the main plugin has no source or the source has no associated channel
        // list. The success and finish counters above compare against this value plus one.
        val playSource = comPlugin.getPlaySource()
        playSource?.let {
            val associcatChannels = it.associcatChannels
            associcatChannels?.let {
                return associcatChannels.size
            }
        }
        return 0
    }

    /**
     * 销毁播放Window相关
     * 资源管理
     */
    override fun onDestory() {
        // A copy is made because closeCastWindow clears otherPluginList. Without the copy the
        // extra plugins would never get onDestroy.
        val extraPlugins = ArrayList(otherPluginList)
        closeCastWindow()
        twoCastView?.onDestroy()
        comPlugin.onDestroy()
        extraPlugins.forEach { it.onDestroy() }
        // Listeners are dropped last, after every plugin is destroyed.
        playObservers.clear()
        playWindowObservers.clear()
    }
}

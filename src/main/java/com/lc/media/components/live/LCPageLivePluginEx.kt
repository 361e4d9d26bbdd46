/*
 * Runs one main live player plus extra players for the main source's associated channels, and
 * arranges them in a one-, two- or three-window layout inside windowGroup while paging through a
 * source list held by playerManager. Sources enter through addLiveSources or prepareLiveSource.
 * prepareLiveSource places the source in playerManager, gives it to the main plugin, and
 * openCastWindow reuses or creates extra plugins and picks the layout from the channel count.
 * Every plugin reports to the shared playObserver, which forwards most events to the registered
 * playObservers only for the main window id. onCastCreateView must run before sources are
 * prepared, because openCastWindow does nothing while windowGroup is null. Listeners and colours
 * set through this class are stored and applied again to each layout built later.
 */
package com.lc.media.components.live

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import com.lc.media.components.R
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.live.manager.PagePlayerManagerImpl
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.LCPointToPointView
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.log.LCLogger

/**
 * replaceCoverPath turns the main snapshot or recording path and an extra window's id into the
 * path that window writes to; by default it returns the path unchanged.
 */
class LCPageLivePluginEx(
    private val context: Context,
    private val replaceCoverPath: (String, Int) -> String = { path, _ -> path },
) : ILCPageLivePluginEx {


    companion object {
        private const val TAG = "LCPageLivePluginEx-------------"
        /**
         * Maximum player count; it is not read anywhere in this class.
         */
        private const val MAX_PLAYER_SIZE = 128
        /**
         * Minimum gap in milliseconds between two accepted page slides; for example, a second
         * slideNextPage 300 ms after the first returns at once.
         */
        private const val SLIDE_DUTION = 500
    }

    // Time of the last slide attempt that passed the debounce. It starts at 0, so the first slide
    // is never blocked by the interval check.
    private var slideStartTime: Long = 0
    // The setter passes a new non-null callback straight to a three-window layout that already
    // exists, and initThreeCastView applies the stored value to layouts built later; setting null
    // does not clear it on the current layout.
    override var pointChanged: ((index: Int, x: Float, y: Float) -> Unit)? = null
        set(value) {
            field = value
            pointChanged?.let {
                (twoCastView as? LCThreeCastView)?.onPointChanged(it)
            }
        }

    // Holds the paged list of sources, with empty slots as null, and is created on first use.
    private val playerManager: PagePlayerManagerImpl by lazy {
        CreatePagePlayerManager()
    }
    // The main player, created on first access. It registers the page window observer and the
    // shared playObserver, builds its view with no parent at index 0, and enables sliding. Its win
    // id is the one most forwarded events are filtered on.
    private val livePlugin: LCLivePlugin by lazy {
        LCLivePlugin(context).apply {
            addWindowObserver(pageLiveWindowObserver)
            val inflater = LayoutInflater.from(this.context)
            this.onCreateView(inflater, null, 0)
            addObserver(playObserver)
            setSupportSlide(true)
        }
    }
    // Current multi-window layout: LCTwoCastView or LCThreeCastView, or null in single-window
    // mode. The runtime type decides which init paths return early.
    internal var twoCastView: BaseMultiCastLayout? = null
    // Extra players, where entry i serves associated channel i. openCastWindow only grows the
    // list, later pages reuse its entries, and only onDestroy empties it.
    private val otherPluginList: ArrayList<LCLivePlugin> by lazy {
        ArrayList<LCLivePlugin>()
    }
    // Kept so that plugins created later in openCastWindow get the same cover adapter.
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null
    private val playObservers = ArrayList<LCLiveObserver>()
    // Number of onPlaySuccess events since the last onPlayLoading from any window; see
    // onPlaySuccess for how it decides when the whole layout counts as playing.
    private var successCount = 0

    // Shared by the main and every extra plugin. Callbacks such as prepare success, stream info,
    // record success and snapshot failure are forwarded only when winId is the main window's,
    // while net status, frame info, sound, PTZ, snapshot success, record finish and password
    // retrieval are forwarded for any window.
    private val playObserver = object : LCLiveObserver() {
        override fun onNetStatus(winId: Int, context: String?, status: Int) {
            super.onNetStatus(winId, context, status)
            playObservers.forEach {
                it.onNetStatus(winId, context, status)
            }
        }

        override fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
            super.onAssistFrameInfo(winId, frameInfo)
            playObservers.forEach {
                it.onAssistFrameInfo(winId, frameInfo)
            }
        }

        override fun onPrepareSuccess(winId: Int) {
            super.onPrepareSuccess(winId)
            if (livePlugin.getWinId() == winId) {
                playObservers.forEach {
                    it.onPrepareSuccess(winId)
                }
            }
        }

        // The loop runs once per extra plugin, so nothing in it happens without extras. In PIP
        // mode, when winId is a small window, private-data rendering is turned off on the main
        // plugin if winId is the main window, otherwise on the plugin being visited.
        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            otherPluginList.forEach {
                if (twoCastView?.isPipMode == true) {
                    if (twoCastView?.isSmallWindow(winId) == true) {
                        if (livePlugin.getWinId() == winId) {
                            livePlugin.setRenderPrivateData(false)
                        } else {
                            it.setRenderPrivateData(false)
                        }
                    }

                }
            }
            LCMediaLogger.log(
                Log.INFO, TAG,
                "onPlaySuccess updatePlayStatus winId:$winId  successCount:$successCount" +
                        " otherPluginList.size:${otherPluginList.size} "
            )
            // Success is reported once, when the main window and all associated channels have
            // started. With two associated channels, the third success (1 + 2) marks the layout
            // playing and reports the main win id, whichever window succeeded last.
            successCount++
            if (successCount == 1 + getAssocicatChannelsCount()) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach {
                    it.onPlaySuccess(livePlugin.getWinId())
                }

            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onNetworkDisconnected(winId)
                }
            }
        }

        // A failure in any window stops every window without keeping the last frame and without
        // stop callbacks, and the failure is reported under the main win id.
        override fun onPlayFailure(winId: Int, code: Int, info: String?) {
            super.onPlayFailure(winId, code, info)
            twoCastView?.updatePlayStatus(false)
            livePlugin.playStopAsync(isKeepLastFrame = false, isCallback = false)
            otherPluginList.forEach {
                it.playStopAsync(isKeepLastFrame = false, isCallback = false)
            }

            playObservers.forEach {
                it.onPlayFailure(livePlugin.getWinId(), code, info)
            }
        }

        override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
            super.onResolutionChanged(winId, width, height)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onResolutionChanged(winId, width, height)
                }
            }
        }

        override fun onProgressStatus(winId: Int, logMessage: String?) {
            super.onProgressStatus(winId, logMessage)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onProgressStatus(winId, logMessage)
                }
            }
        }

        override fun onStreamSourceSwitch(winId: Int) {
            super.onStreamSourceSwitch(winId)
            playObservers.forEach {
                it.onStreamSourceSwitch(winId)
            }
        }

        override fun onStreamLogInfo(winId: Int, logMessage: String?) {
            super.onStreamLogInfo(winId, logMessage)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onStreamLogInfo(winId, logMessage)
                }
            }
        }

        override fun onStreamInfo(winId: Int, code: Int, info: String?) {
            super.onStreamInfo(winId, code, info)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onStreamInfo(winId, code, info)
                }
            }
        }

        override fun onSnapPicSuccess(winId: Int, filePath: String) {
            super.onSnapPicSuccess(winId, filePath)
            playObservers.forEach {
                it.onSnapPicSuccess(winId, filePath)
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onSnapPicFail(winId)
                }
            }
        }

        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach {
                it.onRecordFinish(winId, coverPath, duration)
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onRecordFail(winId)
                }
            }
        }

        override fun onReceiveData(winId: Int, len: Int) {
            super.onReceiveData(winId, len)
            playObservers.forEach {
                it.onReceiveData(winId, len)
            }
        }

        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // Any window's loading resets the count, so a single reloading channel delays the
            // combined success until every window has succeeded again.
            successCount = 0
            twoCastView?.updatePlayStatus(false)
            if (livePlugin.getWinId() == winId) {
                playObservers.forEach {
                    it.onPlayLoading(winId)
                }
            }
        }

        override fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
            super.onSoundChanged(winId, isAudioOpen)
            playObservers.forEach {
                it.onSoundChanged(winId, isAudioOpen)
            }
        }

        override fun onPtzAngleChanged(
            winId: Int,
            typeofRotation: Int,
            horizontalAngle: Double,
            verticalAngle: Double,
        ) {
            super.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
            playObservers.forEach {
                it.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
            }
        }

        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onRecordSuccess(winId)
                }
            }
        }

        override fun onDataAnalysis(winId: Int, data: String?) {
            super.onDataAnalysis(winId, data)
            playObservers.forEach {
                it.onDataAnalysis(winId, data)
            }
        }

        override fun onIVSRawInfo(
            winId: Int,
            pBuf: String?,
            lType: Long,
            lLen: Long,
            lReallen: Long,
        ) {
            super.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
            if (winId == livePlugin.getWinId()) {
                playObservers.forEach {
                    it.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
                }
            }
        }

        override fun onIVSInfo(winId: Int, ivsDirection: Int) {
            super.onIVSInfo(winId, ivsDirection)
            playObservers.forEach {
                it.onIVSInfo(winId, ivsDirection)
            }
        }

        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            LCMediaLogger.log(Log.INFO, "onPlayStop", "updatePlayStatus winId:$winId")
            // Only the main window's stop marks the layout as not playing; stops of extra windows
            // are swallowed.
            if (winId == livePlugin.getWinId()) {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach {
                    it.onPlayStop(winId)
                }
            }
        }

        override fun onDevPasRetrieval(winId: Int, password: String, username: String) {
            super.onDevPasRetrieval(winId, password, username)
            playObservers.forEach {
                it.onDevPasRetrieval(winId, password, username)
            }
        }

        override fun onDevPasRetrievalStart(winId: Int) {
            super.onDevPasRetrievalStart(winId)
            playObservers.forEach {
                it.onDevPasRetrievalStart(winId)
            }
        }
    }

    // Returns to single-window mode: extra plugins lose their sources and leave the player group,
    // then the main window's root view is placed directly in windowGroup, filling it.
    private fun initCastView() {
        otherPluginList
            .forEach {
                it.setPlaySource(null)
                it.delFromPlayGroup()
            }
        livePlugin.delFromPlayGroup()
        // True when the main root view is already a direct child of windowGroup. Together with no
        // layout, that means single-window mode is already in place and the view is not removed
        // and added again.
        val ret = livePlugin.playWindow?.rootView?.parent == windowGroup
        LCLogger.d(TAG, "initCastView  $twoCastView  ret:$ret")
        if (twoCastView == null && ret) {
            return
        }

        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        LCMediaLogger.log(
            Log.INFO, TAG,
            "initCastView isVisible:${
                livePlugin.playWindow?.rootView?.visibility?.equals(
                    View.VISIBLE
                )
            }  width:${
                livePlugin.playWindow?.rootView?.width
            } height:${
                livePlugin.playWindow?.rootView?.height
            }"
        )
        // Forced visible before attaching, so a main view that was hidden elsewhere shows up in
        // the single-window layout.
        livePlugin.playWindow?.rootView?.visibility = View.VISIBLE
        windowGroup?.addView(
            livePlugin.playWindow?.rootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

    }

    // Player group shared by all windows, created on first use; the !! throws if CreatePlayerGroup
    // returns null. The main plugin joins as the reference member, and extras join as
    // non-reference members.
    private val groupHandle by lazy {
        CreatePlayerGroup()!!
    }

    // Stored so that layouts built later get the same fill colour.
    private var fillColor: Int? = null

    override fun setFillViewColor(color: Int) {
        fillColor = color
        twoCastView?.setFillViewColor(color)
    }

    // Every extra plugin except the first loses its source and leaves the group, and the main and
    // first extra join the group. An existing two-window layout is only laid out again. Otherwise
    // the layout is inflated into windowGroup with the main window at slot 0 and the extra at slot
    // 1, and stored callbacks, colours and two bounding-box listeners are attached.
    private fun initTwoCastView(otherPlugin: LCLivePlugin) {
        otherPluginList.forEachIndexed { index, lclivePlugin ->
            if (index > 0) {
                lclivePlugin.setPlaySource(null)
                lclivePlugin.delFromPlayGroup()
            }
        }
        livePlugin.addPlayerGroup(groupHandle, true)
        otherPlugin.addPlayerGroup(groupHandle, false)
        LCLogger.d(TAG, "initTwoCastView  $twoCastView")
        if (twoCastView is LCTwoCastView) {
            twoCastView?.onWindowLayout()
            return
        }

        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.play_page_two_window_layout,
            windowGroup,
            true
        )
        val twoCastLayout = inflate.findViewById<View>(R.id.two_cast_view) as LCTwoCastView
        gradientColor?.let {
            twoCastLayout.setGradientDrawableColor(it)
        }
        twoCastLayout.addView(livePlugin.playWindow!!, 0)
        twoCastLayout.addView(otherPlugin.playWindow!!, 1)
        twoCastLayout.addWindowChanged(onWindowChanged)
        twoCastLayout.onQuaChanged = onQuaChanged
        twoCastLayout.addSwapChanged(onSwapChanged)
        fillColor?.let {
            twoCastLayout.setFillViewColor(it)
        }
        twoCastLayout.onDoubleClick = {
            mulPlayWindowObservers.forEach { observer ->
                observer.onDoubleClick(it)
            }
        }
        // After a swap, only windows whose ids are in the small list render private data, and only
        // when their LCLiveSource supports bounding boxes. For small = [main id], the main window
        // gets isSupportBoundingBox and every extra gets false. Sources that are not LCLiveSource
        // are left untouched.
        twoCastLayout.addSwapChanged { small, _ ->
            val b = livePlugin.getWinId() in small
            (livePlugin.getPlaySource() as? LCLiveSource)?.let { source ->
                livePlugin.setRenderPrivateData(
                    bEnable =
                    if (b) {
                        source.isSupportBoundingBox
                    } else {
                        false
                    }
                )
            }
            otherPluginList.forEach {
                val b = it.getWinId() in small
                (it.getPlaySource() as? LCLiveSource)?.let { source ->
                    it.setRenderPrivateData(
                        bEnable =
                        if (b) {
                            source.isSupportBoundingBox
                        } else {
                            false
                        }
                    )
                }
            }
        }
        // When isSmall is false, every window with an LCLiveSource takes its isSupportBoundingBox
        // value. For small = [5] with isSmall true, window 5 is set false and the others take
        // their supported value.
        twoCastLayout.addWindowChanged { small, _, isSmall ->
            // bounding boxes stay off only for a window that is shown small
            val b = !(livePlugin.getWinId() in small && isSmall)
            (livePlugin.getPlaySource() as? LCLiveSource)?.let { source ->
                livePlugin.setRenderPrivateData(
                    bEnable =
                    if (b) {
                        source.isSupportBoundingBox
                    } else {
                        false
                    }
                )
            }
            otherPluginList.forEach {
                val b = !(it.getWinId() in small && isSmall)
                (it.getPlaySource() as? LCLiveSource)?.let { source ->
                    it.setRenderPrivateData(
                        bEnable =
                        if (b) {
                            source.isSupportBoundingBox
                        } else {
                            false
                        }
                    )
                }
            }
        }

        twoCastView = twoCastLayout
    }

    // An existing three-window layout is only laid out again, and the group is not rejoined in
    // that case. Otherwise the main window joins as reference, both extras join, and the layout is
    // built with windows added in the order main, second, third. The point-to-point view is wired
    // in before rectifyWindow, and the stored callbacks and colours are applied.
    private fun initThreeCastView(twoPlugin: LCLivePlugin, threePlugin: LCLivePlugin) {
        LCLogger.d(TAG, "initThreeCastView  $twoCastView")
        if (twoCastView is LCThreeCastView) {
            twoCastView?.onWindowLayout()
            return
        }
        livePlugin.addPlayerGroup(groupHandle, isRefrence = true)
        twoPlugin.addPlayerGroup(groupHandle, isRefrence = false)
        threePlugin.addPlayerGroup(groupHandle, isRefrence = false)

        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.play_page_three_window_layout,
            windowGroup,
            true
        )

        val ptpView = inflate.findViewById<LCPointToPointView>(R.id.ptp_view)
        val threeCastLayout = inflate.findViewById<View>(R.id.three_cast_view) as LCThreeCastView
        gradientColor?.let {
            threeCastLayout.setGradientDrawableColor(it)
        }
        threeCastLayout.pointView = ptpView
        threeCastLayout.addView(livePlugin.playWindow!!)
        threeCastLayout.addView(twoPlugin.playWindow!!)
        threeCastLayout.addView(threePlugin.playWindow!!)
        threeCastLayout.rectifyWindow()
        threeCastLayout.addWindowChanged(onWindowChanged)
        threeCastLayout.onQuaChanged = onQuaChanged
        threeCastLayout.addSwapChanged(onSwapChanged)
        pointChanged?.let {
            threeCastLayout.onPointChanged(it)
        }
        fillColor?.let {
            threeCastLayout.setFillViewColor(it)
        }
        twoCastView = threeCastLayout
    }

    // Stored callbacks start as no-ops and are handed to each layout when it is built.
    private var onQuaChanged: (Int) -> Unit = {}
    private var gradientColor: Int? = null

    private var onSwapChanged: (List<Int>, List<Int>) -> Unit = { _, _ -> }

    private var onWindowChanged: (List<Int>, List<Int>, Boolean) -> Unit = { _, _, _ -> }

    // Callers always see one window selected at index 0, whatever number of extra windows is
    // shown.
    override val selectWinId: Int
        get() = 0
    override val windowCount: Int
        get() = 1

    override fun isMaximized(): Boolean = true
    // Reads as 3 while no layout exists, and a value set with no layout is dropped.
    override var screenMode: Int
        get() = twoCastView?.screenMode ?: 3
        set(value) {
            twoCastView?.screenMode = value
        }

    // Acts only on a three-window layout; opening the point view also resets the electronic zoom
    // of every player.
    override fun setP2PSwitch(isOpen: Boolean) {
        (twoCastView as? LCThreeCastView)?.let {
            it.openPointView(isOpen)
            if (isOpen) {
                livePlugin.recoverEZoom()
                otherPluginList.forEach { plugin ->
                    plugin.recoverEZoom()
                }
            }
        }

    }

    private var windowGroup: ViewGroup? = null

    // The window layout is inflated without attaching it to container, and the caller adds the
    // returned view. windowGroup must be set here before openCastWindow can build any layout, and
    // initCastView then places the main window in it.
    override fun onCastCreateView(container: ViewGroup, gradientColor: Int?, winId: Int): View {
        val inflate =
            LayoutInflater.from(context)
                .inflate(R.layout.play_page_window_layout, container, false)
        windowGroup = inflate.findViewById<ViewGroup>(R.id.page_play_layout)
        this.gradientColor = gradientColor
        initCastView()
        return inflate
    }

    override fun setMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        twoCastView?.setMargin(marginLeft, marginTop, marginRight, marginBottom)
    }

    // Applied to existing plugins now and stored for plugins created later.
    fun setAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>) {
        this.coverViewAdapter = coverViewAdapter
        livePlugin.setAdapter(coverViewAdapter)
        otherPluginList.forEach {
            it.setAdapter(coverViewAdapter)
        }
    }

    fun setSwapChangedListener(onSwapChanged: ((small: List<Int>, big: List<Int>) -> Unit)) {
        // The callback is always kept for layouts built later, and with a layout present it also
        // goes to that view.
        twoCastView?.addSwapChanged(onSwapChanged)
        this.onSwapChanged = onSwapChanged
    }


    fun setQua(mQua: Int) {
        twoCastView?.setQua(mQua)
    }


    // Stored for later layouts and also assigned to the current layout if there is one.
    fun onQuaChanged(onQuaChanged: ((quadrant: Int) -> Unit)) {
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }
        this.onQuaChanged = onQuaChanged
    }

    // Like the swap listener, kept for later layouts and added to the current one.
    fun setWindowChangedListener(onWindowChanged: ((smallIds: List<Int>, bigIds: List<Int>, isSmall: Boolean) -> Unit)) {
        twoCastView?.addWindowChanged(onWindowChanged)
        this.onWindowChanged = onWindowChanged
    }

    fun getPipMode(): Boolean {
        return twoCastView?.isPipMode ?: false
    }

    fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean = true) {
        twoCastView?.reverseQuadrant(toLeft, isAnimator)
    }

    // Starts from the main win id. If several extra plugins hold a source with this cid, the last
    // one in list order wins; if none match, the main win id is returned.
    private fun getPriorityWinId(cid: Int): Int {
        var priorityWinId: Int = livePlugin.getWinId()
        otherPluginList.forEach {
            val source = it.getPlaySource()
            if (source != null && source.cid == cid) {
                priorityWinId = it.getWinId()
            }
        }
        return priorityWinId
    }

    fun setPipMode(isPip: Boolean, priorityCid: Int){
        twoCastView?.setPipMode(isPip, getPriorityWinId(priorityCid))
    }

    // Leaves the choice of window to the layout, unlike the overload that resolves a cid.
    fun setPipMode(isPip: Boolean) {
        twoCastView?.setPipMode(isPip)
    }

    // Cover layouts are hidden while the activity is in picture-in-picture mode and shown again
    // when it leaves.
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        livePlugin.playWindow?.coverLayout?.visibility = if (isInPictureInPictureMode){
            View.GONE
        } else {
            View.VISIBLE
        }
        otherPluginList.forEach {
            it.playWindow?.coverLayout?.visibility = if (isInPictureInPictureMode){
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        twoCastView?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * 三目接入，方案调整，已弃用
     */
    @Deprecated("三目接入，方案调整，已弃用")
    private fun closeCastWindow(){
        (twoCastView)?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        otherPluginList.forEach {
            it.delFromPlayGroup()
            it.playStop(false, false)
            it.clearAdapter()
            it.setPlaySource(null)
        }
        livePlugin.delFromPlayGroup()
        twoCastView?.removeView()
    }

    // Stops every window, removes the main source from playerManager and clears all sources before
    // the layout view is removed. Extra plugins stay in otherPluginList for reuse.
    override fun removePlayWindow(winId: Int) {
        playStop()
        livePlugin.getPlaySource()?.let {
            playerManager.removePlayer(it)
        }
        livePlugin.setPlaySource(null)
        otherPluginList.forEach {
            it.setPlaySource(null)
        }
        twoCastView?.removeView()
    }

    // Writes realSource into the slot at playerManager.startIndex. A result other than -1 means
    // the source already sits in another slot, which is blanked so it appears only once. When
    // startIndex is past the end, the gap is padded with null: with playerSize 2 and startIndex 4,
    // count is 2, i = 0 and 1 add null, and i = 2 adds the source at index 4.
    override fun prepareLiveSource(winId: Int, realSource: LCRealSource) {
        val startIndex = playerManager.startIndex
        val containsPlayer = playerManager.containsPlayer(realSource)
        val liveSource = realSource as? LCLiveSource
        if (containsPlayer != -1) {
            playerManager.editPlayer(containsPlayer, null)
        }
        if (startIndex >= playerManager.playerSize) {
            val count = startIndex - playerManager.playerSize
            for (i in 0..count) {
                if (i == count) {
                    playerManager.addPlayer(realSource)
                } else {
                    playerManager.addPlayer(null)
                }
            }
        } else {
            playerManager.editPlayer(startIndex, realSource)
        }
        // The source must be set before openCastWindow and prepare, because the layout and the
        // success count read the main plugin's source.
        livePlugin.setPlaySource(realSource)
        liveSource?.let {
            openCastWindow(liveSource.associcatChannels)
        }
        livePlugin.prepareLiveSource(realSource)
    }

    // Appends the source; an existing copy is blanked first so the source sits only at the end of
    // the list.
    override fun addLiveSource(realSource: LCRealSource) {
        val containsPlayer = playerManager.containsPlayer(realSource)
        if (containsPlayer == -1) {
            playerManager.addPlayer(realSource)
        } else {
            playerManager.editPlayer(containsPlayer, null)
            playerManager.addPlayer(realSource)
        }
    }

    // Replaces the whole list and stops the main window. The range index..index holds only index,
    // so with five sources and index 2 all five are added and only the third is prepared.
    // prepareLiveSource blanks the slot just added and rewrites the source at
    // playerManager.startIndex.
    override fun addLiveSources(soureList: List<LCRealSource>, index: Int) {
        playerManager.clearPlayers()
        livePlugin.getPlaySource()?.let {
            livePlugin.playStop(false)
            livePlugin.setPlaySource(null)
        }
        playerManager.initPageIndexOfSplitState(index + 1)
        soureList.forEachIndexed { itemIndex, realSource ->
            playerManager.addPlayer(realSource)
            if (itemIndex in index..index) {
                prepareLiveSource(0, realSource ?: return@forEachIndexed)
            }
        }
    }

    // A window is started only if it has a source and its state is neither LOADING nor PLAYING, so
    // a repeated call does not restart running streams.
    override fun startPlayCurPage() {
        if (livePlugin.getPlaySource() != null &&
            getPlayState() != "LOADING" &&
            getPlayState() != "PLAYING"
        ) {
            livePlugin.playDeviceRTStream()
        } else {
            LCMediaLogger.log(Log.INFO, TAG, "this window is loading or playing ")
        }
        otherPluginList.forEach {
            if (it.getPlayState() != "PLAYING" &&
                it.getPlayState() != "LOADING" &&
                it.getPlaySource() != null
            ) {
                it.playDeviceRTStream()
            }
        }
    }

    // Starts every window regardless of winId. The main plugin is checked only for LOADING or
    // PLAYING, not for a source, while extras also need a source.
    override fun startPlay(winId: Int) {
        (if (livePlugin.getPlayState() == "PLAYING" ||
            livePlugin.getPlayState() == "LOADING"
        ) null else livePlugin)?.playDeviceRTStream()
        otherPluginList.forEach {
            if (it.getPlayState() != "PLAYING" &&
                it.getPlayState() != "LOADING" &&
                it.getPlaySource() != null
            ) {
                it.playDeviceRTStream()
            }
        }
    }

    // Extras are stopped before the main window, in both stop methods.
    override fun playStopAll(isKeepLastFrame: Boolean) {
        otherPluginList.forEach {
            it.playStop(isKeepLastFrame)
        }
        livePlugin.playStop(isKeepLastFrame)
    }

    override fun playStop(winId: Int, isKeepLastFrame: Boolean) {
        otherPluginList.forEach {
            it.playStop(isKeepLastFrame)
        }
        livePlugin.playStop(isKeepLastFrame)
    }

    override fun renderVideo(bEnable: Boolean) {
        otherPluginList.forEach {
            it.renderVideo(bEnable)
        }
        livePlugin.renderVideo(bEnable)
    }

    // Only notifies the multi-window observers with window index 0; no playback changes here.
    internal fun slideUpPage() {
        mulPlayWindowObservers.forEach {
            it.onSlideUpPage(0)
        }
    }

    internal fun slideDownPage() {
        mulPlayWindowObservers.forEach {
            it.onSlideDownPage(0)
        }
    }


    /**
     * 下一页
     */
    internal fun slideNextPage() {
        // slideStartTime is updated before the page bounds check, so a rejected slide at the last
        // page still starts a new 500 ms debounce window.
        val interval = System.currentTimeMillis() - slideStartTime
        if (interval < SLIDE_DUTION) {
            return
        }
        slideStartTime = System.currentTimeMillis()
        // Moves forward only from page 1 up to one before the last page; with five pages, a call
        // on page 5 returns.
        if (getCurPageIndex() < 1 || getCurPageIndex() >= getTotalPages()) {
            return
        }
        playStopAll()
        playerManager.nextPage()
        // The slot for the new page is the main window's position plus the manager's new start
        // index; a null slot reports an empty window instead of preparing anything.
        val player = playerManager.getPlayer(
            livePlugin.getWinPos() + playerManager.startIndex
        )
        livePlugin.setPlaySource(null)
        player?.let {
            livePlugin.setPlaySource(it)
            (it as? LCLiveSource)?.let {
                openCastWindow(it.associcatChannels)
            }
            livePlugin.prepareLiveSource(it)
        } ?: kotlin.run {
            mulPlayWindowObservers.forEach {
                it.onWindowEmpty(0)
            }
        }
        slidePageAnimation(isNextPage = true)
        mulPlayWindowObservers.forEach {
            it.onPageChanged(getCurPageIndex(), getTotalPages())
        }
    }


    // Does nothing while windowGroup is null. Extra plugin i is reused if it exists, or else
    // created with view index i + 1 inside the container, and the stored adapter, flags and
    // channel source are applied. Zero, one or two channels select the single, two- or
    // three-window layout; with more than two, no layout change is made here.
    private fun openCastWindow(associcatChannels: ArrayList<LCLiveSource>) {
        windowGroup?.let { group ->
            val container = group
            container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            for (i in 0 until associcatChannels.size) {
                if (otherPluginList.size > i) {
                    val one = otherPluginList[i]
                    one.setExIntelConsumed(isExIntelConsumed)
                    one.setPlaySource(associcatChannels.get(i))
                    one.setRenderPrivateData(bEnable = isRenderPrivateDataEnabled)
                } else {
                    val one = LCLivePlugin(container.context)
                    val inflater = LayoutInflater.from(container.context)
                    one.onCreateView(inflater, container, i + 1)
                    one.addWindowObserver(pageLiveWindowObserver)
                    one.addObserver(playObserver)
                    one.setSupportSlide(true)
                    coverViewAdapter?.let {
                        one.setAdapter(it)
                    }
                    one.setExIntelConsumed(isExIntelConsumed)
                    one.setPlaySource(associcatChannels.get(i))
                    one.setRenderPrivateData(bEnable = isRenderPrivateDataEnabled)
                    otherPluginList.add(one)
                }
            }
            when {
                associcatChannels.size == 0 -> {
                    initCastView()
                }
                associcatChannels.size == 1 -> {
                    initTwoCastView(otherPluginList[0])
                }
                associcatChannels.size == 2 -> {
                    initThreeCastView(otherPluginList[0], otherPluginList[1])
                }
            }
        }
    }

    // Counts the main source's associated channels; it is 0 when there is no source or the source
    // is not an LCLiveSource.
    private fun getAssocicatChannelsCount(): Int {
        livePlugin.getPlaySource()?.let {
            return (it as? LCLiveSource)?.associcatChannels?.size ?: 0
        }
        return 0
    }

    internal fun slideLastPage() {
        // The same debounce as slideNextPage; the bounds below allow going back only from page 2
        // through the last page.
        val interval = System.currentTimeMillis() - slideStartTime
        if (interval < SLIDE_DUTION) {
            return
        }
        slideStartTime = System.currentTimeMillis()

        if (getCurPageIndex() <= 1 || getCurPageIndex() > getTotalPages()) {
            return
        }
        playStopAll()
        playerManager.previousPage()
        val player = playerManager.getPlayer(
            livePlugin.getWinPos() + playerManager.startIndex
        )
        livePlugin.setPlaySource(null)
        player?.let {
            livePlugin.setPlaySource(it)
            (it as? LCLiveSource)?.let {
                openCastWindow(it.associcatChannels)
            }
            livePlugin.prepareLiveSource(it)
        } ?: kotlin.run {
            mulPlayWindowObservers.forEach {
                it.onWindowEmpty(0)
            }
        }

        slidePageAnimation(false)
        mulPlayWindowObservers.forEach {
            it.onPageChanged(getCurPageIndex(), getTotalPages())
        }
    }

    // Slides the main window in from one window width to the right for the next page or from the
    // left for the previous page, over 150 ms. With a width of 1080, the start offset is 1080 or
    // -1080. If the main window has no root view, no animation is built.
    override fun slidePageAnimation(isNextPage: Boolean) {
        val x1 = livePlugin.playWindow?.rootView?.width
        var x2 = (x1)?.let { 0f + it }
        if (!isNextPage) {
            x2 = -(x2 ?: 0f)
        }
        var animation: TranslateAnimation? = null
        if (x2 != null) {
            animation = TranslateAnimation(x2, 0f, 0f, 0f)
        }
        animation?.duration = 150L
        livePlugin.playWindow?.rootView?.startAnimation(animation)
    }

    private fun getCurPageIndex(): Int {
        // Page numbers here count from 1, as the bounds checks in the slide methods assume.
        return playerManager.getCurPages(true, livePlugin.getWinPos() + 1)
    }

    // One slot per page, so the page count equals the number of slots, including empty ones.
    private fun getTotalPages(): Int {
        return playerManager.playerSize
    }

    // Returns the main or matching extra window's source, or null when no window has this id.
    override fun getPlaySource(winId: Int): LCRealSource? {
        return if (winId == livePlugin.getWinId()) {
            livePlugin.getPlaySource()
        } else {
            var oTarget: LCRealSource? = null
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    oTarget = it.getPlaySource()
                }
            }
            oTarget
        }
    }

    override fun isIntercepted(event: MotionEvent): Boolean {
      // Events are reported as intercepted whenever no multi-window layout exists.
      return  twoCastView?.isIntercepted(event)
        ?: true
    }

    // Both flags are stored so that extra plugins created later in openCastWindow start with the
    // current values.
    private var isExIntelConsumed = false
    private var isRenderPrivateDataEnabled = false

    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        this.isExIntelConsumed = isExIntelConsumed
        livePlugin.setExIntelConsumed(isExIntelConsumed)
        otherPluginList.forEach {
            it.setExIntelConsumed(isExIntelConsumed)
        }
    }

    // The main source comes first and then the extras in list order; entries may be null.
    override fun getPlaySources(): MutableList<LCRealSource?> {
        val list = ArrayList<LCRealSource?>()
        list.add(livePlugin.getPlaySource())
        otherPluginList.forEach {
            list.add(it.getPlaySource())
        }
        return list
    }

    override fun isMainTrackWindow(): Boolean = livePlugin.isMainTrackWindow()

    override fun getDebugInfo(winId: Int): String {
       // winId is not used here: debug info, stream handle, recording state, audio, play state and
       // request id all come from or go to the main plugin alone.
       return livePlugin.debugInfo
    }

    override fun supportGestureZoom(winId: Int, support: Boolean) {
        if (livePlugin.getWinId() == winId) {
            livePlugin.setOpenPTZ(support)
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.setOpenPTZ(support)
                }
            }
        }
    }

    override fun getStreamHandle(winId: Int): LongArray {
      return livePlugin.getStreamHandle()
    }

    override fun isSmallWinId(winId: Int): Boolean {
        return twoCastView?.isSmallWindow(winId) ?: false
    }

    override fun recoverEZoom(winId: Int) {
        if (livePlugin.getWinId() == winId) {
            livePlugin.recoverEZoom()
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.recoverEZoom()
                }
            }
        }
    }

    override fun recoverEZooms() {
        livePlugin.recoverEZoom()
        otherPluginList.forEach {
            it.recoverEZoom()
        }
    }

    // Only a two-window layout can report a small window; otherwise -1 is returned.
    override fun getSmallWinId(): Int {
        return (twoCastView as? LCTwoCastView)?.getSmallWinId() ?: -1
    }

    override fun playAudio(winId: Int, isCallback: Boolean) {
        livePlugin.playAudio(isCallback = isCallback)
    }

    override fun stopAudio(winId: Int, isCallback: Boolean) {
        livePlugin.stopAudio(isCallback = isCallback)
    }

    // The main plugin snaps if its source has this cid. Otherwise every extra with a matching cid
    // snaps, and the last one's result is returned; false when none match.
    override fun snapPic(filePath: String, cid: Int, isCallback: Boolean): Boolean {
        var ret = false
        val source = livePlugin.getPlaySource()
        ret = if (source != null && source.cid == cid) {
            livePlugin.snapPic(filePath = filePath, isCallback = isCallback)
        } else {
            for (element in otherPluginList) {
                if (element.getPlaySource()?.cid == cid) {
                    ret = element.snapPic(filePath, isCallback)
                }
            }
            ret
        }
        return ret
    }

    // Extras write to paths from replaceCoverPath with their own win ids, but only the main
    // plugin's result is returned.
    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        otherPluginList.forEach {
            it.snapPic(replaceCoverPath(filePath, it.getWinId()), isCallback)
        }
        return livePlugin.snapPic(filePath = filePath, isCallback = isCallback)
    }

    override fun isRecording(winId: Int): Boolean {
    return    livePlugin.isRecording()
    }

    // Extras record first, each with cover and file paths passed through replaceCoverPath, and
    // then the main plugin records to the given paths.
    override fun startRecord(coverPath: String, filePath: String, winId: Int) {
        otherPluginList.forEach { plugin ->
            plugin.startRecord(
                replaceCoverPath(coverPath, plugin.getWinId()),
                replaceCoverPath(filePath, plugin.getWinId())
            )
        }
        livePlugin.startRecord(coverPath, filePath)
    }

    override fun stopRecord(winId: Int) {
        otherPluginList.forEach { plugin ->
            plugin.stopRecord()
        }
        livePlugin.stopRecord()
    }

    // The setting is applied to every window, but only the main plugin's result is returned.
    override fun setEnableHWDecode(winId: Int, isEnable: Boolean): Boolean {
        otherPluginList.forEach { plugin ->
            plugin.setEnableHWDecode(isEnable = isEnable)
        }
        return livePlugin.setEnableHWDecode(isEnable)
    }

    override fun getPlayState(winId: Int): String {
        return livePlugin.getPlayState()
    }

    override fun getEZoomScale(winId: Int): Float {
        // Stays 1.0 when no window has this id.
        var ret = 1.0F
        if (winId == livePlugin.getWinId()) {
            ret = livePlugin.getEZoomScale()
        } else {
            for (element in otherPluginList) {
                if (element.getWinId() == winId) {
                    ret = element.getEZoomScale()
                }
            }
        }
        return ret
    }

    override fun continuePlay(winId: Int) {
        otherPluginList.forEach { plugin ->
            plugin.continuePlay()
        }
        livePlugin.continuePlay()
    }

    override fun setRequestId(winId: Int, requestId: String) {
        livePlugin.setRequestId(requestId)
    }

    // Stored so extras created later in openCastWindow get the same setting.
    override fun setRenderPrivateData(bEnable: Boolean) {
        isRenderPrivateDataEnabled = bEnable
        livePlugin.setRenderPrivateData(bEnable)
        otherPluginList.forEach { plugin ->
            plugin.setRenderPrivateData(bEnable)
        }
    }

    // One instance, created on first use, is shared by the main and every extra plugin.
    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        PageLiveWindowObserver(this)
    }

    // Receive page, slide, empty-window and double-click events raised by this class.
    internal val mulPlayWindowObservers = ArrayList<LCMulPlayWindowObserver>()
    override fun addMultiWindowObserver(observer: LCMulPlayWindowObserver) {
        this.mulPlayWindowObservers.add(observer)
    }

    override fun addObserver(observer: LCLiveObserver) {
        playObservers.add(observer)
    }

    override fun setSupportWindowSwap(support: Boolean) {
        this.twoCastView?.supportWindowSwap = support
    }

    override fun displayPlayWindow(winId: Int, isShow: Boolean, isAnimator: Boolean) {
        if (winId == livePlugin.getWinId()) {
            livePlugin.displayPlayWindow(isShow, isAnimator)
        } else {
            for (element in otherPluginList) {
                if (element.getWinId() == winId) {
                    element.displayPlayWindow(isShow, isAnimator)
                }
            }
        }
        // The layout's fill view is dismissed after any show or hide, whichever window was
        // targeted.
        twoCastView?.dismissFillView()
    }

    override fun expandWindow(winId: Int, isExpand: Boolean) {
        (twoCastView as? LCThreeCastView)?.let {
            it.expandWindow(winId, isExpand)
        }
    }

    override fun refreshWindow() {
        (twoCastView as? LCThreeCastView)?.let {
            it.rectifyWindow()
        }
        twoCastView?.onWindowLayout()
    }

    internal fun closeAutoTrack() {
        // Auto-track calls go to the main plugin only; the winId given to
        // setMutiWindowAutoTrackEnable is not passed on.
        livePlugin.closeAutoTrack()
    }

    internal fun setMutiWindowAutoTrackEnable(
        winId: Int,
        isEnable: Boolean,
        trackType: Int,
        senceType: Int,
    ) {
        livePlugin.setMutiWindowAutoTrackEnable(isEnable, trackType, senceType)
    }

    internal fun setPickRegion(pickCenterX: Int, pickCenterY: Int, xSize: Int, ySize: Int) {
        livePlugin.setPickRegion(pickCenterX, pickCenterY, xSize, ySize)
    }

    internal fun openAutoTrack() {
        livePlugin.openAutoTrack()
    }

    internal fun setChildTrackWindow() {
        livePlugin.setChildTrackWindow()
    }

    internal fun setMainTrackWindow() {
        livePlugin.setMainTrackWindow()
    }

    internal fun swapAutoTrack() {
        livePlugin.swapAutoTrack()
    }

    internal fun openChildView(
        windowGroup: ViewGroup,
        liveAdapter: CoverViewAdapter?,
        windowListener: LCChildWindowListener,
    ): View? {
       return livePlugin.openChildView(windowGroup, liveAdapter, windowListener)
    }

    override fun onDestroy() {
        // The layout is torn down first, then every extra plugin is destroyed and the list
        // emptied, then the main plugin is destroyed. Last, the source list and all registered
        // observers are cleared.
        twoCastView?.onDestroy()
        otherPluginList.forEach {
            it.onDestroy()
        }
        otherPluginList.clear()
        livePlugin.onDestroy()
        playerManager.clearPlayers()
        playObservers.clear()
        mulPlayWindowObservers.clear()
    }


}

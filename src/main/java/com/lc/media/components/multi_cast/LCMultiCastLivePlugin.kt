/*
 * Combines channelNum LCLivePlugin instances, one per window id from startIndex, into a single
 * LCTwoCastWindow and one shared player group, so several channels play, record and snapshot as
 * one live view. The init block creates the plugins and attaches the shared window and play
 * observers; onCreateView must then build the window, add each plugin's view and apply any cover
 * adapter saved earlier. Most commands go to every plugin, while single-value queries read only
 * slot 0. Per-channel events pass through playObserver to the external observers, and many of them
 * are forwarded only for the startIndex window, so callers see one stream of events.
 */
package com.lc.media.components.multi_cast

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lorreno.common.play.PlayManager
import com.lc.media.components.live.LCLivePlugin
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCTwoCastWindow
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * @desc ：多预览直播
 */
class LCMultiCastLivePlugin(
    private val context: Context,
    private val isPipMode: Boolean,
    private val replaceCoverPath: (String, Int) -> String,
    private val channelNum: Int = 2,
    private val startIndex: Int = 0
) :
    ILCMultiCastLivePlugin {
    /**
     * Stays null until onCreateView runs, so calls that use it through ?. do nothing before then.
     */
    private var multiCastWindow: LCTwoCastWindow? = null
    /**
     * Slot i holds the plugin for window id startIndex + i; every lookup subtracts startIndex, so
     * a winId or cid outside [startIndex, startIndex + channelNum) throws.
     */
    private val livePluginList: Array<LCLivePlugin?> = arrayOfNulls(channelNum)
    /**
     * Created on first use, which is in onCreateView, so every plugin joins the same group handle.
     */
    private val groupHandle by lazy {
        PlayManager.createPlayerGroup()
    }

    /**
     * Holds an adapter passed to setAdapter before the window exists, until onCreateView applies
     * it.
     */
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null
    /**
     * Counts onPlaySuccess calls since the startIndex window last began loading; its parity
     * decides when success is reported.
     */
    private var successCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        onQuaChanged: (Int) -> Unit,
        gradientColor: Int?,
    ): View {
        multiCastWindow = LCTwoCastWindow(inflater, container, isPipMode).apply {
            gradientColor?.let {
                setGradientDrawableColor(it)
            }
            this.onQuaChanged(onQuaChanged)
            // After a swap, a plugin whose window is in the small list renders private data only
            // if its source supports bounding boxes, and any other plugin has it turned off.
            onSwapChanged { small, _ ->
                livePluginList.forEach {
                    val isInclude = small.contains(it?.getWinId())
                    (it?.getPlaySource() as? LCLiveSource)?.run {
                        it.setRenderPrivateData(if (isInclude) this.isSupportBoundingBox else false)
                    }
                }
            }
            // The small list here has the opposite effect: private data is turned off only for a
            // small window when isInverted is true, and every other plugin follows
            // isSupportBoundingBox.
            onWindowChanged { small, _, isInverted ->
                livePluginList.forEach {
                    val isInclude = if (small.contains(it?.getWinId()) && isInverted) false else true
                    (it?.getPlaySource() as? LCLiveSource)?.run {
                        it.setRenderPrivateData(if (isInclude) this.isSupportBoundingBox else false)
                    }
                }
            }
        }
        // 窗口从最后一路开始依次添加,index为添加位置
        var index = 0
        // Adds windows from the last id down to the first. With startIndex 0 and channelNum 2,
        // winId 1 goes in at position 0 and winId 0 at position 1.
        for (winId in startIndex + channelNum - 1 downTo startIndex) {
            livePluginList[winId - startIndex]?.apply {
                this.onCreateView(inflater, container, winId)
                // Only the startIndex window passes true to the player group.
                this.addPlayerGroup(groupHandle, winId == startIndex)
                // The plugin's playWindow exists only after its onCreateView call just above, so
                // these two steps must stay in this order.
                multiCastWindow!!.addView(playWindow!!, index)
            }
            index++
        }
        // Applies an adapter that setAdapter stored before the window was created.
        coverViewAdapter?.let {
            multiCastWindow!!.setAdapter(startIndex, it)
        }
        return multiCastWindow!!.rootView
    }

    /**
     * The list keeps slot order, and a plugin whose source is not an LCLiveSource adds null.
     */
    override fun getPlaySources(): ArrayList<LCLiveSource?> {
        val list = arrayListOf<LCLiveSource?>()
        livePluginList.forEach {
            list.add(it?.getPlaySource() as? LCLiveSource)
        }
        return list
    }

    override fun reverseQuadrant(toLeft: Boolean) {
        this.multiCastWindow?.reverseQuadrant(toLeft)
    }

    override fun startPlay() {
        // Starts only the plugins whose state is neither PLAYING nor LOADING, so a second call
        // does not restart streams that are running.
        livePluginList.forEach { it?.run { if (this.getPlayState() != "PLAYING" && this.getPlayState() != "LOADING") this else null }?.playDeviceRTStream() }
    }

    /**
     * Each source goes to the slot given by its cid minus startIndex. Each source must be an
     * LCRealSource, because the cast throws otherwise.
     */
    override fun addLiveSources(realSource: LCLiveSource, pairSource: LCLiveSource) {
        livePluginList[realSource.cid - startIndex]?.let { it1 ->
            it1.prepareLiveSource(
                realSource as LCRealSource
            )
        }
        livePluginList[pairSource.cid - startIndex]?.let { it2 ->
            it2.prepareLiveSource(
                pairSource as LCRealSource
            )
        }
    }

    override fun playStop(isKeepLastFrame: Boolean) {
        livePluginList.forEach {
            it?.playStop(isKeepLastFrame)
        }
    }

    /**
     * Compares against each plugin's playWindow id, so a plugin without a window is skipped.
     */
    override fun recoverEZoom(winId: Int) {
        livePluginList.forEach {
            if (it?.playWindow?.winId == winId) {
                it?.recoverEZoom()
            }
        }
    }

    /**
     * Before onCreateView the adapter is only stored, and after it the adapter goes straight to
     * the window.
     */
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        if (multiCastWindow != null) {
            multiCastWindow!!.setAdapter(startIndex, coverViewAdapter)
        } else {
            this.coverViewAdapter = coverViewAdapter
        }
    }

    /**
     * Passes the same adapter object to every child plugin.
     */
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setChildAdapter(
        coverViewAdapter: C
    ) {
        livePluginList.forEach {
            it?.setAdapter(coverViewAdapter)
        }
    }

    override fun isIntercepted(event: MotionEvent): Boolean {
        // With no window yet, the event counts as intercepted.
        return multiCastWindow?.isIntercepted(event) ?: true
    }

    override fun getSmallWinId(): Int {
        return multiCastWindow?.getSmallWinId() ?: 0
    }

    override fun setPriorityWinId(cid: Int) {
        // Finds the first plugin whose source cid matches. If none matches, the priority window
        // does not change.
        livePluginList.firstOrNull {
            if (it?.getPlaySource()?.cid == cid) {
                true
            } else {
                false
            }
        }?.let {
            multiCastWindow?.setPriorityWinId(it.getWinId())
        }
    }

    override fun setSwapChangedListener(onSwapChanged: (List<Int>, List<Int>) -> Unit) {
        multiCastWindow?.onSwapChanged(onSwapChanged)
    }

    /**
     * Always returns true, whatever the plugins do with the setting.
     */
    override fun setEnableHWDecode(isEnable: Boolean): Boolean {
        livePluginList.forEach {
            it?.setEnableHWDecode(isEnable)
        }
        return true
    }

    override fun setWindowChangedListener(onWindowChanged: (List<Int>, List<Int>, Boolean) -> Unit) {
        multiCastWindow?.onWindowChanged(onWindowChanged)
    }

    fun supportGestureZoom(support: Boolean) {
        livePluginList.forEach {
            it?.setOpenPTZ(support)
        }
    }

    /**
     * winId is a window id, not a slot index, so startIndex is subtracted.
     */
    fun supportGestureZoom(winId: Int, support: Boolean) {
        livePluginList[winId - startIndex]?.setOpenPTZ(support)
    }

    override fun setWindowSpace(windowSpace: Int) {
        multiCastWindow?.setWindowSpace(windowSpace)
    }

    /**
     * Each channel writes to replaceCoverPath(filePath, its window id). Because the loop runs down
     * to slot 0, the result returned is the one from slot 0, and the results of the other slots
     * are overwritten.
     */
    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        var result = false
        for (id in channelNum - 1 downTo 0) {
            livePluginList[id]?.let { result = it.snapPic(replaceCoverPath(filePath, id + startIndex), isCallback) }
        }
        return result
    }

    override fun snapPic(winId: Int, filePath: String, isCallback: Boolean): Boolean {
        return livePluginList[winId - startIndex]?.snapPic(filePath, isCallback) ?: false
    }

    /**
     * The cover path and the file path both get each channel's window id, so every channel records
     * to its own files.
     */
    override fun startRecord(coverPath: String, filePath: String) {
        for (id in channelNum - 1 downTo 0) {
            livePluginList[id]?.let {
                it.startRecord(replaceCoverPath(coverPath, id + startIndex), replaceCoverPath(filePath, id + startIndex))
            }
        }
    }

    override fun isRecording(): Boolean {
        // Recording state is read only from slot 0, on the assumption that all channels start and
        // stop recording together.
        livePluginList[0]?.let { return it.isRecording() }
        return false
    }

    override fun renderVideo(bEnable: Boolean) {
        livePluginList.forEach {
            it?.renderVideo(bEnable)
        }
    }

    override fun stopRecord() {
        for (id in channelNum - 1 downTo 0) {
            livePluginList[id]?.let {
                it.stopRecord()
            }
        }
    }

    override fun setPipMode(isPip: Boolean) {
        multiCastWindow?.setPipMode(isPip)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        livePluginList.forEach { plugin ->
            plugin?.let {
                it.playWindow?.apply {
                    // Cover layouts are hidden while in picture-in-picture mode and shown again
                    // when it ends.
                    coverLayout.visibility = if (!isInPictureInPictureMode) View.VISIBLE else View.GONE
                }
            }
        }
        multiCastWindow?.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun isPipMode(): Boolean {
        return multiCastWindow?.isPipMode() ?: false
    }

    /**
     * Selecting any child window swaps it in the shared window.
     */
    private val mulPlayWindowObserver: LCPlayWindowObserver = object : LCPlayWindowObserver() {
        override fun onWindowSelected(winId: Int) {
            super.onWindowSelected(winId)
            multiCastWindow?.swap(winId)
        }
    }

    private val playObserver: LCLiveObserver = object : LCLiveObserver() {
        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // Loading is reported only for the startIndex window, and the success counter is reset
            // there so that pairing starts fresh.
            if (winId == startIndex) {
                successCount = 0
                playObservers.forEach {
                    it.onPlayLoading(winId)
                }
                multiCastWindow?.updatePlayStatus(false)
            }
        }

        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            // In picture-in-picture mode the window shown small does not render private data.
            if (multiCastWindow?.isPipMode() == true && multiCastWindow?.getSmallWinId() == winId) {
                getLivePlugin(winId)?.setRenderPrivateData(false)
            }
            // 两路都播放成功后才通知
            if (successCount % 2 != 0) {
                playObservers.forEach {
                    it.onPlaySuccess(startIndex)
                }
                multiCastWindow?.updatePlayStatus(true)
            }
            // The counter is increased after the check, and this is what makes the parity test
            // pair the calls up.
            successCount++
        }

        override fun onAutoTrackInfo(winId: Int, context: String?, enable: Boolean) {
            super.onAutoTrackInfo(winId, context, enable)
            playObservers.forEach {
                it.onAutoTrackInfo(winId, context, enable)
            }
        }

        override fun onDataAnalysis(winId: Int, data: String?) {
            super.onDataAnalysis(winId, data)
            playObservers.forEach {
                it.onDataAnalysis(winId, data)
            }
        }

        override fun onIVSInfo(winId: Int, ivsDirection: Int) {
            super.onIVSInfo(winId, ivsDirection)
            playObservers.forEach {
                it.onIVSInfo(winId, ivsDirection)
            }
        }


        // A failure on any channel stops every plugin without waiting and reports the failure as
        // if it came from startIndex.
        override fun onPlayFailure(winId: Int, code: Int, info: String?) {
            super.onPlayFailure(winId, code, info)
            //有一路失败,停止全部
            livePluginList.forEach {
                it?.playStopAsync(false, false)
            }
            multiCastWindow?.updatePlayStatus(false)
            playObservers.forEach {
                it.onPlayFailure(startIndex, code, info)
            }
        }

        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onPlayStop(winId)
                }
                multiCastWindow?.updatePlayStatus(false)
            }
        }

        override fun onPrepareSuccess(winId: Int) {
            super.onPrepareSuccess(winId)
            // Prepare success is reported once, when the last window in the range is ready, and
            // under the startIndex id.
            if (winId == startIndex + channelNum - 1) {
                playObservers.forEach {
                    it.onPrepareSuccess(startIndex)
                }
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onRecordFail(winId)
                }
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onNetworkDisconnected(winId)
                }
            }
        }

        override fun onProgressStatus(winId: Int, logMessage: String?) {
            super.onProgressStatus(winId, logMessage)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onProgressStatus(winId, logMessage)
                }
            }
        }

        override fun onPtzAngleChanged(
            winId: Int,
            typeofRotation: Int,
            horizontalAngle: Double,
            verticalAngle: Double
        ) {
            super.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
            playObservers.forEach {
                it.onPtzAngleChanged(winId, typeofRotation, horizontalAngle, verticalAngle)
            }
        }

        override fun onReceiveData(winId: Int, len: Int) {
            super.onReceiveData(winId, len)
            playObservers.forEach {
                it.onReceiveData(winId, len)
            }
        }

        // Record finish, snapshot success, sound, PTZ, receive-data and password events are
        // forwarded for every window with their own winId, unlike the events filtered to
        // startIndex.
        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach {
                it.onRecordFinish(winId, coverPath, duration)
            }
        }

        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onRecordSuccess(winId)
                }
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onSnapPicFail(winId)
                }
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
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onResolutionChanged(winId, width, height)
                }
            }
        }

        override fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
            super.onSoundChanged(winId, isAudioOpen)
            playObservers.forEach {
                it.onSoundChanged(winId, isAudioOpen)
            }
        }

        override fun onStreamInfo(winId: Int, code: Int, info: String?) {
            super.onStreamInfo(winId, code, info)
            if (winId == startIndex) {
                playObservers.forEach { observer ->
                    observer.onStreamInfo(winId, code, info)
                }
            }
        }

        override fun onDevPasRetrieval(winId: Int, password: String, username: String) {
            super.onDevPasRetrieval(winId, password, username)
            playObservers.forEach { observer ->
                observer.onDevPasRetrieval(winId, password, username)
            }
        }

        override fun onDevPasRetrievalStart(winId: Int) {
            super.onDevPasRetrievalStart(winId)
            playObservers.forEach { observer ->
                observer.onDevPasRetrievalStart(winId)
            }
        }

        override fun onStreamLogInfo(winId: Int, logMessage: String?) {
            super.onStreamLogInfo(winId, logMessage)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onStreamLogInfo(winId, logMessage)
                }
            }
        }

        override fun onIVSRawInfo(winId: Int, pBuf: String?, lType: Long, lLen: Long, lReallen: Long) {
            super.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
            if (winId == startIndex) {
                playObservers.forEach {
                    it.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
                }
            }
        }
    }

    /**
     * Runs after the observer properties above it have been set and before playObservers below it,
     * so the plugins get non-null observers. Moving these declarations below the init block would
     * register nulls.
     */
    init {
        for (winId in startIndex until startIndex + channelNum) {
            LCLivePlugin(context).apply {
                // Child plugins have sliding turned off and double-click turned on. Swapping is
                // done through mulPlayWindowObserver.
                this.setSupportSlide(false)
                this.setSupportDoubleClick(true)
                addWindowObserver(mulPlayWindowObserver)
                addObserver(playObserver)
                livePluginList[winId - startIndex] = this
            }
        }
    }

    /**
     * External observers added through addObserver. Every playObserver callback forwards to them.
     */
    private val playObservers = ArrayList<LCLiveObserver>()

    /**
     * Looks up by each plugin's own window id rather than by slot, and returns null when no plugin
     * matches.
     */
    private fun getLivePlugin(winId: Int) = livePluginList.firstOrNull {
        if (it?.getWinId() == winId) {
            true
        } else {
            false
        }
    }

    override fun addObserver(observer: LCLiveObserver) {
        playObservers.add(observer)
    }

    /**
     * Slot 0 stands for the whole group. STOPPED is returned if that slot is empty.
     */
    override fun getPlayState(): String = livePluginList[0]?.getPlayState() ?: "STOPPED"

    /**
     * Each observer is added to every child plugin, so its callbacks carry the real window id of
     * each channel.
     */
    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        livePluginList.forEach {
            it?.addWindowObserver(observer)
        }
    }

    /**
     * Always reports the window id of the first slot, not whichever window the user selected.
     */
    override fun getSelectWinId() = livePluginList[0]?.getWinId() ?: 0

    override fun setQua(mQua: Int) {
        multiCastWindow?.setQua(mQua)
    }

    override fun getPlaySource() = (livePluginList[0]?.getPlaySource() as? LCLiveSource)

    /**
     * Audio is played and stopped only on the first channel.
     */
    override fun playAudio(isCallback: Boolean) {
        livePluginList[0]?.playAudio(isCallback)
    }

    override fun stopAudio(isCallback: Boolean) {
        livePluginList[0]?.stopAudio(isCallback)
    }

    override fun getDebugInfo(): String {
        livePluginList[0]?.let {
            return it.debugInfo
        }
        return ""
    }

    override fun setSupportWindowSwap(support: Boolean) {
        multiCastWindow?.setSupportWindowSwap(support)
    }

    /**
     * Destroys the shared window first and then each plugin. The player group handle is not
     * released here.
     */
    override fun onDestory() {
        multiCastWindow?.onDestroy()
        livePluginList.forEach {
            it?.onDestroy()
        }
    }
}

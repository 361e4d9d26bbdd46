/*
 * Shows one live video window at a time and pages through an ordered list of sources by horizontal
 * swipes, giving every page one slot. PagePlayerManagerImpl holds that list, which may contain
 * null gaps, along with the page position, and LCLivePlugin does the actual playing and rendering.
 * Swipe events come back from LCLivePlugin through pageLiveWindowObserver, which moves the page
 * and prepares the source at the new slot. Other gestures and page changes are passed on to the
 * single registered LCMulPlayWindowObserver. onCreateView must run first, because it registers the
 * swipe observer and turns sliding on.
 */
package com.lc.media.components.live

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import com.lc.media.components.live.manager.PagePlayerManagerImpl
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver

class LCPageLivePlugin(private val context: Context) : ILCPageLivePlugin {

    companion object {
        private const val TAG = "LCPageLivePlugin"
        private const val MAX_PLAYER_SIZE: Int = 128
    }

    /**
     * Created once on first use, and shared by every page operation. Its slots are indexed by
     * window position plus startIndex.
     */
    private val playerManager: PagePlayerManagerImpl by lazy {
        PagePlayerManagerImpl(1)
    }

    /**
     * Only one observer is kept, so a later addMultiWindowObserver call replaces the earlier one.
     */
    private var mulPlayWindowObserver: LCMulPlayWindowObserver? = null

    private val livePlugin: LCLivePlugin by lazy {
        LCLivePlugin(context)
    }

    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        object : LCPlayWindowObserver() {
            override fun onSlideLastPage(winId: Int) {
                super.onSlideLastPage(winId)
                // Page numbers are treated as 1-based here, and the page count equals the slot
                // count. A backward swipe is therefore acted on only when an earlier page exists.
                // For example, with 3 slots, page 1 is ignored, while page 2 moves to page 1.
                if (getCurPageIndex() in 2..getTotalPages()) {
                    slideLastPage()
                    mulPlayWindowObserver?.onPageChanged(getCurPageIndex(), getTotalPages())
                }
            }

            override fun onSlideNextPage(winId: Int) {
                super.onSlideNextPage(winId)
                // A forward swipe is acted on only when a later page exists. With 3 slots, pages 1
                // and 2 advance, and page 3 is ignored.
                if (getCurPageIndex() in 1..<getTotalPages()) {
                    slideNextPage()
                    mulPlayWindowObserver?.onPageChanged(getCurPageIndex(), getTotalPages())
                }
            }

            /**
             * Vertical swipes, selection, double tap and zoom events do not change the page. They
             * are only forwarded to the multi-window observer, if one is set.
             */
            override fun onSlideUpPage(winId: Int) {
                super.onSlideUpPage(winId)
                mulPlayWindowObserver?.onSlideUpPage(winId)
            }

            override fun onSlideDownPage(winId: Int) {
                super.onSlideDownPage(winId)
                mulPlayWindowObserver?.onSlideDownPage(winId)
            }

            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                mulPlayWindowObserver?.onWindowSelected(winId)
            }

            override fun onDoubleClick(winId: Int) {
                super.onDoubleClick(winId)
                mulPlayWindowObserver?.onDoubleClick(winId)
            }

            override fun onEZoomChanged(winId: Int, scale: Float) {
                super.onEZoomChanged(winId, scale)
                mulPlayWindowObserver?.onEZoomChanged(winId, scale)
            }

            override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
                super.onPTZZoomEndEvent(winId, zoomFocusType)
                mulPlayWindowObserver?.onPTZZoomEndEvent(winId, zoomFocusType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup,
        winId: Int
    ): View {
        val inflate = livePlugin.onCreateView(inflater, container, winId)
        // The observer is lazy and is built once, so repeated calls register that same instance
        // again.
        livePlugin.addWindowObserver(pageLiveWindowObserver)
        livePlugin.setSupportSlide(true)
        return inflate
    }

    /**
     * With a single window, the selected id is always 0.
     */
    override fun getSelectWinId(): Int {
        return 0
    }

    /**
     * Stops playback, removes the current source from the slot list, and leaves the window without
     * a source. The winId argument is not used.
     */
    override fun removePlayWindow(winId: Int) {
        playStop()
        livePlugin.getPlaySource()?.let {
            playerManager.removePlayer(it)
        }
        livePlugin.setPlaySource(null)
    }

    override fun getWindowCount(): Int {
        return 1
    }

    override fun isMaximized(): Boolean {
        return true
    }

    override fun prepareLiveSource(winId: Int, realSource: LCRealSource) {
        // The new source goes into the first slot of the current page.
        val index = playerManager.startIndex
        //已添加的item,先删除老的
        val curOldPosition = playerManager.containsPlayer(realSource)
        // A source may appear in only one slot. Its previous slot is blanked so the same source is
        // not shown on two pages.
        if (curOldPosition != -1) {
            //有可能存在老的item已经被滑出可视范围，再次添加的时候出现在当前可视范围内的情况，需要先移除老的
            playerManager.editPlayer(curOldPosition, null)
        }
        //添加或替换item
        if (index >= playerManager.playerSize) {
            // Pads the list with null gaps so the source lands exactly at index. For example, with
            // 2 slots and index 4, lastPosition is 2. The loop then adds null, null and the
            // source, at positions 2, 3 and 4.
            val lastPosition = index - playerManager.playerSize
            for (i in 0..lastPosition) {
                //比如：当前的分割数是1*1,点击windows1的时候会切换到index=0的source,如果当page中加入到第2页，item数量超过page1的时候，那么就需要提前添加一些空source占位，超多page1的item动作完成
                if (i == lastPosition)
                    playerManager.addPlayer(realSource)
                else
                    playerManager.addPlayer(null)
            }
        } else {
            //替换新的
            playerManager.editPlayer(index, realSource)
        }
        // The list is updated first, so later swipes find this source at its slot.
        livePlugin.prepareLiveSource(realSource)
    }

    /**
     * Appends the source to the slot list without preparing or playing it.
     */
    override fun addLiveSource(realSource: LCRealSource) {
        //已添加的item,先删除老的
        val curOldPosition = playerManager.containsPlayer(realSource)
        if (curOldPosition == -1) {
            playerManager.addPlayer(realSource)
            return
        }
        //有可能存在老的item已经被滑出可视范围，再次添加的时候出现在当前可视范围内的情况，需要先移除老的
        playerManager.editPlayer(curOldPosition, null)
        playerManager.addPlayer(realSource)
    }

    override fun addLiveSources(
        soureList: List<LCRealSource>,
        index: Int
    ) {
        // Replaces the whole list. Any current source is stopped without keeping the last frame
        // and then detached.
        playerManager.clearPlayers()
        livePlugin.getPlaySource()?.let {
            livePlugin.playStop(false)
            livePlugin.setPlaySource(null)
        }
        // The page is set from the 1-based form of index before any source is added.
        playerManager.initPageIndexOfSplitState(index + 1)
        for (i in soureList.indices) {
            playerManager.addPlayer(soureList[i])
            //播放index位置的一路
            if (index <= i && i <= index) {
                soureList[i]?.let {
                    prepareLiveSource(0, it)
                }
            }
        }
    }

    override fun startPlayCurPage() {
        // Skips when there is no source or the stream is already loading or playing, so a live
        // request is not sent twice.
        if (livePlugin.getPlaySource() == null || getPlayState() == "LOADING" || getPlayState() == "PLAYING"
        ) {
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "this window is loading or playing "
            )
            return
        }
        livePlugin.playDeviceRTStream()
    }

    override fun startPlay(winId: Int) {
        // Unlike startPlayCurPage, this does not check for a missing source. The winId argument is
        // ignored.
        if ((livePlugin.getPlayState() == "PLAYING" || livePlugin.getPlayState() == "LOADING"))
            return
        livePlugin.playDeviceRTStream()
    }

    override fun playStopAll(isKeepLastFrame: Boolean) {
        livePlugin.playStop(isKeepLastFrame)
    }

    override fun playStop(winId: Int, isKeepLastFrame: Boolean) {
        livePlugin.playStop(isKeepLastFrame)
    }

    override fun renderVideo(bEnable: Boolean) {
        livePlugin.renderVideo(bEnable)
    }

    private fun slideNextPage() {
        // Playback is stopped before the page moves, so the old stream is not left running behind
        // the new page.
        playStopAll()
        playerManager.nextPage()
        // The slot is looked up after nextPage, so it reflects the new startIndex. A null gap
        // leaves the window empty and reports window 0 as empty.
        playerManager.getPlayer(livePlugin.getWinPos() + playerManager.startIndex)
            ?.let {
                livePlugin.setPlaySource(null)
                livePlugin.prepareLiveSource(it)
            } ?: run {
            livePlugin.setPlaySource(null)
            mulPlayWindowObserver?.onWindowEmpty(0)
        }
        // Forward moves slide the new page in from the right, and backward moves slide it in from
        // the left.
        slidePageAnimation(true)
    }

    /**
     * Mirrors slideNextPage, except that it moves to the previous page and animates in the
     * opposite direction.
     */
    private fun slideLastPage() {
        playStopAll()
        playerManager.previousPage()
        playerManager.getPlayer(livePlugin.getWinPos() + playerManager.startIndex)?.let {
            livePlugin.setPlaySource(null)
            livePlugin.prepareLiveSource(it)
        } ?: run {
            livePlugin.setPlaySource(null)
            mulPlayWindowObserver?.onWindowEmpty(0)
        }
        slidePageAnimation(false)
    }

    override fun slidePageAnimation(isNextPage: Boolean) {
        var translateAnimation: TranslateAnimation? = null
        // xValue is null when the root view is not available. For a forward move this means no
        // animation is built. For a backward move it becomes -0, which gives an animation that
        // does not move.
        var xValue = livePlugin.playWindow?.rootView?.width?.toFloat()
        if (!isNextPage) {
            xValue = -(xValue ?: 0f)
        }
        xValue?.let {
            // Moves the view along X from the full width, or its negative, back to 0. For example,
            // with a width of 1080, a forward slide runs from 1080 to 0 over 150 ms.
            translateAnimation = TranslateAnimation(
                it,
                0.0f,
                0.0f,
                0.0f
            )
        }
        translateAnimation?.duration = 150
        livePlugin.playWindow?.rootView?.startAnimation(translateAnimation)
    }

    private fun getCurPageIndex(): Int {
        // Converts the 0-based window position to 1-based before asking for the current page.
        return playerManager.getCurPages(true, livePlugin.getWinPos() + 1)
    }

    private fun getTotalPages(): Int {
        // The total number of pages is the number of slots, including null gaps.
        return playerManager.playerSize
    }

    /**
     * This method and the per-window methods after it pass straight through to the single
     * LCLivePlugin and ignore winId.
     */
    override fun getPlaySource(winId: Int): LCRealSource? {
       return livePlugin.getPlaySource()
    }

    override fun getDebugInfo(winId: Int): String {
        return livePlugin.debugInfo
    }

    override fun setOpenPTZ(winId: Int, isOpenPTZ: Boolean) {
        livePlugin.setOpenPTZ(isOpenPTZ)
    }

    override fun getStreamHandle(winId: Int): LongArray {
        return livePlugin.getStreamHandle()
    }

    override fun recoverEZoom(winId: Int) {
        livePlugin.recoverEZoom()
    }

    override fun recoverEZooms() {
        // Only one window exists, so resetting all zoom is the same as resetting zoom for that one
        // window.
        recoverEZoom()
    }

    override fun playAudio(winId: Int, isCallback: Boolean) {
        livePlugin.playAudio(isCallback)
    }

    override fun stopAudio(winId: Int, isCallback: Boolean) {
        livePlugin.stopAudio(isCallback)
    }

    override fun snapPic(filePath: String, winId: Int, isCallback: Boolean): Boolean {
        return livePlugin.snapPic(filePath, isCallback)
    }

    override fun isRecording(winId: Int): Boolean {
        return livePlugin.isRecording()
    }

    override fun startRecord(
        coverPath: String,
        filePath: String, winId: Int
    ) {
        livePlugin.startRecord(coverPath, filePath)
    }

    override fun stopRecord(winId: Int) {
        livePlugin.stopRecord()
    }

    override fun setEnableHWDecode(winId: Int, isEnable: Boolean): Boolean {
        return livePlugin.setEnableHWDecode(isEnable)
    }

    override fun getPlayState(winId: Int): String {
        return livePlugin.getPlayState()
    }

    override fun getEZoomScale(winId: Int): Float {
        return livePlugin.getEZoomScale()
    }

    override fun continuePlay(winId: Int) {
        livePlugin.continuePlay()
    }

    override fun setRequestId(winId: Int, requestId: String) {
        livePlugin.setRequestId(requestId)
    }

    override fun addMultiWindowObserver(observer: LCMulPlayWindowObserver) {
        mulPlayWindowObserver = observer
    }

    override fun addObserver(observer: LCLiveObserver) {
        livePlugin.addObserver(observer)
    }

    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        livePlugin.setAdapter(coverViewAdapter)
    }

    override fun closeAutoTrack() {
        livePlugin.closeAutoTrack()
    }

    override fun setMutiWindowAutoTrackEnable(
        winId: Int,
        isEnable: Boolean,
        trackType: Int,
        senceType: Int
    ) {
        livePlugin.setMutiWindowAutoTrackEnable(isEnable, trackType, senceType)
    }

    override fun openAutoTrack() {
        livePlugin.openAutoTrack()
    }

    override fun swapAutoTrack() {
        livePlugin.swapAutoTrack()
    }

    override fun openChildView(container: ViewGroup) {
        livePlugin.openChildView(container)
    }

    override fun onDestroy() {
        // Releases the underlying player first, then drops all slots. Any later page operation
        // starts again from an empty list.
        livePlugin.onDestroy()
        playerManager.clearPlayers()
    }
}

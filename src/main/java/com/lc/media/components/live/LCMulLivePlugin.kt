/*
 * Plays live video in a grid of windowCount cells, one LCLivePlugin per cell, hosted in an
 * LCMultiWindow. The ordered list of sources lives in playerManager and is split into pages of
 * windowCount entries. Each cell shows the entry at playerManager.startIndex plus its own window
 * position. Gestures from every cell come back through one shared observer, which switches between
 * one maximized cell and the full grid, moves between pages and reports the page numbers to the
 * window. onCreateView must run first, because it builds the cells and attaches any observers
 * stored before it.
 */
package com.lc.media.components.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.manager.PlayerManagerImpl
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCMultiWindow
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lc.media.components.utils.LCMediaConfig

/**
 * desc   : 多通道实时视频
 */
class LCMulLivePlugin(private val context: Context, private val windowCount: Int = 4) : ILCMulLivePlugin {

    /**
     * One slot per cell, filled by onCreateView; until then every per-cell call does nothing.
     * Methods taking winId use it directly as an index, so it must lie in 0 until windowCount or
     * the array access throws.
     */
    private val livePluginList: Array<LCLivePlugin?> = arrayOfNulls(windowCount)


    /**
     * Ordered source list shared by all cells. It can hold null entries, which keep later sources
     * at fixed positions.
     */
    private val playerManager: PlayerManagerImpl by lazy { PlayerManagerImpl(windowCount) }

    /**
     * Kept so cells built later in onCreateView get the observer too.
     */
    private var liveObserver: LCLiveObserver? = null

    /**
     * Kept for the same reason as liveObserver, and attached to the window once it exists.
     */
    private var mulWindowObserver: LCMulPlayWindowObserver? = null
    /**
     * When false, a double click is forwarded to the window instead of toggling between maximized
     * and grid layout.
     */
    private var supportWindowModeChanged = true
    /**
     * Created once and registered on every cell, so all cell gestures pass through these handlers.
     */
    private val mulPlayWindowObserver: LCPlayWindowObserver by lazy {
        object : LCPlayWindowObserver() {

            /**
             * If the window is maximized, the grid comes back; otherwise the clicked cell is
             * maximized. The page numbers are then sent again, because curPageIndex and totalPages
             * both depend on the layout.
             */
            override fun onDoubleClick(winId: Int) {
                super.onDoubleClick(winId)
                if (supportWindowModeChanged) {
                    if (mulPlayWindow?.isMaximized() == true)
                        mulPlayWindow?.resume(winId)
                    else
                        mulPlayWindow?.maximize(winId)
                    // For example, with isEasy4ip, 9 sources and 4 cells, totalPages becomes 3 in
                    // the grid and 9 when maximized.
                    mulPlayWindow?.onPageChanged(curPageIndex, totalPages)
                } else {
                    mulPlayWindow?.onDoubleClick(winId)
                }

            }

            override fun onLongClick(winId: Int) {
                super.onLongClick(winId)
                mulPlayWindow?.setDraggingWindow(winId)
            }

            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                mulPlayWindow?.setWindowBorder(winId)

            }

            override fun onSlideDownPage(winId: Int) {
                super.onSlideDownPage(winId)
                mulPlayWindow?.onSlideDownPage(winId)
            }

            override fun onSlideUpPage(winId: Int) {
                super.onSlideUpPage(winId)
                mulPlayWindow?.onSlideUpPage(winId)
            }

            override fun onSlideLastPage(winId: Int) {
                super.onSlideLastPage(winId)
                // Stops at the first page. Also ignores an index past totalPages, so the page
                // never moves before index 1.
                if (curPageIndex <= 1 || curPageIndex > totalPages) return
                slideLastPage()
                mulPlayWindow?.onPageChanged(curPageIndex, totalPages)
            }

            override fun onSlideNextPage(winId: Int) {
                super.onSlideNextPage(winId)
                // Stops at the last page, so the page never moves past totalPages.
                if (curPageIndex < 1 || curPageIndex >= totalPages) return
                slideNextPage()
                mulPlayWindow?.onPageChanged(curPageIndex, totalPages)
            }

            override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
                super.onPTZZoomEndEvent(winId, zoomFocusType)
                mulPlayWindow?.onPTZZoomEndEvent(winId, zoomFocusType)
            }

            override fun onEZoomChanged(winId: Int, scale: Float) {
                super.onEZoomChanged(winId, scale)
                mulPlayWindow?.onEZoomChanged(winId, scale)
            }


        }
    }


    /**
     * Null until onCreateView runs; every use is null-safe, except the root view returned there.
     */
    var mulPlayWindow: LCMultiWindow? = null

    /**
     * Cells are built in order 0 until windowCount, and each gets its index as its id. Their play
     * windows are added to the container in that same order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, isSingleWindow: Boolean): View {
        mulPlayWindow = LCMultiWindow(inflater, container, isSingleWindow, windowCount)
        repeat(windowCount) { i ->
            val livePlugin = LCLivePlugin(context).apply {
                onCreateView(inflater, container, i)
                setSupportSlide(true)
                addWindowObserver(mulPlayWindowObserver)
                liveObserver?.let {
                    addObserver(it)
                }
                mulPlayWindow?.addCellWindow(playWindow!!)
            }

            livePluginList[i] = livePlugin

        }
        mulWindowObserver?.let {
            mulPlayWindow?.addMultiWindowObserver(it)
        }
        // Deleting a cell stops it and removes its source from the shared list, so paging will not
        // load that source again.
        mulPlayWindow?.onDelete { id ->
            val livePlugin = livePluginList[id]
            livePlugin?.apply {

                playStop()
                playSource?.let {
                    playerManager.removePlayer(it)
                }
                playSource = null

            }
        }
        // Keeps the list order in step with the cells after a drag swap. Otherwise, paging would
        // load each source into the wrong cell.
        mulPlayWindow?.onSwapWindowChanged { from, to ->
            playerManager.swap(from, to)

        }
        // When the reported mode is 1, every other cell is stopped without keeping its last frame,
        // and only winId keeps playing.
        mulPlayWindow?.onWindowModeChanged { winId, _, mode ->
            if (mode == 1) {
                livePluginList.forEach { livePlayer->
                    if (livePlayer==null||livePlayer.winId!=winId){
                        livePlayer?.playStop(false)
                    }
                }
            }
        }

        return mulPlayWindow!!.rootView
    }


    /**
     * Applies to each cell that has been created.
     */
    override fun renderVideo(bEnable: Boolean) {
        livePluginList.forEach {
            it?.renderVideo(bEnable)
        }
    }

    /**
     * Stored as well as attached, so a call made before onCreateView still takes effect.
     */
    override fun addMultiWindowObserver(observer: LCMulPlayWindowObserver) {
        mulWindowObserver = observer
        mulPlayWindow?.addMultiWindowObserver(observer)
    }


    /**
     * Stored for cells created later; cells that already exist get the observer at once.
     */
    override fun addObserver(observer: LCLiveObserver) {
        liveObserver = observer
        livePluginList.forEach {
            it?.addObserver(observer)
        }
    }

    /**
     * Does the same cleanup as the window's delete callback set in onCreateView.
     */
    override fun removePlayWindow(winId: Int) {
        val livePlugin = livePluginList[winId]
        livePlugin?.apply {
            playStop()
            playSource?.let {
                playerManager.removePlayer(it)
            }
            playSource = null
        }
    }

    /**
     * If another cell already shows realSource, the two cells are swapped instead of loading the
     * source twice. Otherwise the source goes into the list at startIndex plus this cell's
     * position. Any earlier copy is set to null there, so it cannot show up on two pages.
     */
    override fun prepareLiveSource(winId: Int, realSource: LCLiveSource) {
        val livePlugin = livePluginList[winId]
        livePlugin?.apply {
            getWinIDByPlaySource(realSource).let {
                // 如果多通道是选择的形式那么需要先获取realsource是否存在
                if (it != -1) {
                    // 存在并且不是当前
                    if (it != winId) {
                        mulPlayWindow?.swapCellWindow(it, winId)
                    }
                } else {
                    // 不存在则重新赋值
                    val needWinPos = playerManager.startIndex + getWinPos()
                    playerManager.containsPlayer(realSource).let { index ->
                        if (index != -1) {
                            playerManager.editPlayer(index, null)
                        }
                    }
                    if (needWinPos >= playerManager.playerSize) {
                        val addCount = needWinPos - playerManager.playerSize
                        repeat(addCount + 1) { i ->
                            if (i != addCount) playerManager.addPlayer(null)
                            else playerManager.addPlayer(realSource)
                        }
                    } else {
                        playerManager.editPlayer(needWinPos, realSource)
                    }
                    livePluginList[winId]?.prepareLiveSource(realSource)
                }
            }
        }

    }

    /**
     * Returns the winId of the first cell whose current source equals realSource, or -1 if no cell
     * shows it.
     */
    private fun getWinIDByPlaySource(realSource: LCLiveSource): Int {
        return livePluginList.firstOrNull { it -> it?.playSource?.let { it == realSource } ?: false }?.winId ?: -1
    }

    /**
     * A source already in the list has its old slot set to null, rather than removed, so the
     * indices of the other entries stay the same. It is then appended, which moves it to the end.
     */
    override fun addLiveSource(realSource: LCLiveSource) {
        val index = playerManager.containsPlayer(realSource)
        if (index == -1) {
            playerManager.addPlayer(realSource)
        } else {
            playerManager.editPlayer(index, null)
            playerManager.addPlayer(realSource)
        }
    }

    /**
     * Replaces the whole list and stops every cell, then loads only the page that contains index.
     * Example with 4 cells and index 6: cell 2 is selected, page 2 is set, and list entries 4 to 7
     * go to the cells at positions 0 to 3.
     */
    override fun addLiveSources(soureList: List<LCLiveSource>, index: Int, isMaximized: Boolean) {

        playerManager.clearPlayers()
        livePluginList.forEach {
            it?.let {
                if (it.playSource != null) {
                    it.playStop(false)
                    it.playSource = null
                }
            }
        }

        //index转化为cellWindowId
        (index % windowCount).let { cellWindowId ->
            if (isMaximized) {
                // Before the window is laid out, only the mode and selection are recorded instead
                // of calling maximize or resume.
                if (mulPlayWindow?.isInit() == true) {
                    mulPlayWindow?.maximize(cellWindowId)
                } else {
                    mulPlayWindow?.isOneWindow = true
                    mulPlayWindow?.selectedWinId = cellWindowId
                }
            } else {
                if (mulPlayWindow?.isInit() == true) {
                    mulPlayWindow?.resume(cellWindowId)
                } else {
                    mulPlayWindow?.isOneWindow = false
                    mulPlayWindow?.selectedWinId = cellWindowId
                }
            }


            // The page number passed here counts from 1, while pageNum below counts from 0.
            playerManager.initPageIndexOfSplitState(index / windowCount + 1)
            val pageNum: Int = index / windowCount
            val startIndex: Int = pageNum * windowCount
            val endIndex: Int = startIndex + windowCount - 1
            for (i in soureList.indices) {
                playerManager.addPlayer(soureList[i])
                if (i in startIndex..endIndex) {
                    // A null entry in the list still takes a slot, so positions stay aligned, and
                    // its cell shows the empty state.
                    // Slot i already holds the source, so the cell at that position is loaded directly.
                    val cellPlugin = livePluginList.firstOrNull { it?.getWinPos() == i % windowCount }
                    soureList[i]?.let {
                        cellPlugin?.prepareLiveSource(it)
                    } ?: mulPlayWindow?.showWindowEmpty(cellPlugin?.winId ?: (i % windowCount))
                }
            }
        }

    }

    /**
     * In maximized mode only the selected cell is started, or cell 0 if none is selected. In the
     * grid, each cell that has a source is started. Cells that are already loading or playing are
     * skipped in both modes.
     */
    override fun startPlayCurPage() {

        var isPlay = false
        if (mulPlayWindow?.isMaximized() == true){
            livePluginList?.get(mulPlayWindow?.getSelectedWindow()?.winId?:0)?.takeIf { it.playSource != null && it.playState != "LOADING" && it.playState != "PLAYING" }?.apply {
                playDeviceRTStream()
                isPlay = true
            }

            if (!isPlay)  LCMediaLogger.log(4, TAG, "this window is loading or playing ")
        }else{
            livePluginList.forEach { livePlayer ->
                livePlayer?.takeIf { it.playSource != null && it.playState != "PLAYING"&&it.playState != "LOADING" }?.apply {
                    playDeviceRTStream()
                }

            }
        }


    }

    /**
     * Unlike startPlayCurPage, this does not check for a source first.
     */
    override fun startPlay(winId: Int) {
        livePluginList?.get(winId)?.takeIf { it.playState != "PLAYING"&&it.playState!= "LOADING" }?.apply {
            playDeviceRTStream()
        }
    }

    /**
     * Stops each created cell. isKeepLastFrame decides whether its last frame stays on screen.
     */
    override fun playStopAll(isKeepLastFrame: Boolean) {
        livePluginList.forEach { livePlayer ->
            livePlayer?.playStop(isKeepLastFrame)
        }
    }

    override fun playStop(winId: Int,isKeepLastFrame: Boolean) {
        livePluginList[winId]?.playStop(isKeepLastFrame)
    }

    /**
     * The same adapter instance goes to every cell.
     */
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        livePluginList.forEach { livePlayer ->
            livePlayer?.setAdapter(coverViewAdapter)
        }
    }

    override fun selectWindowId(winId: Int) {
        mulPlayWindow?.setWindowBorder(winId)
    }


    /**
     * Stops every cell before reloading. In the grid it loads the whole next page. When maximized,
     * it moves to the next position and loads the next page only when the last position is passed.
     */
    private fun slideNextPage() {
        playStopAll()
        mulPlayWindow?.let {
            it.getSelectedWindow()?.let { selectWindow ->
                if (it.isMaximized()) {
                    var pageOriginData = false
                    // Example with 4 cells: position 3 moves to the next page and loads position
                    // 0, while position 1 stays on the page and loads position 2.
                    val loadPos = if (selectWindow.winPos == windowCount - 1) {
                        pageOriginData = true
                        playerManager.nextPage()
                        0
                    } else {
                        selectWindow.winPos + 1
                    }
                    livePluginList.firstOrNull { livePlayer ->
                        livePlayer?.playWindow?.winPos == loadPos
                    }?.let { livePlayer ->
                        mulPlayWindow?.maximize(livePlayer.winId)
                    }

                    livePluginList.forEach { livePlayer ->
                        livePlayer?.apply {
                            // After a page change, every cell reloads from the list for the new
                            // page. Without a page change, only the newly maximized cell reloads
                            // the source it already has.
                            if (pageOriginData) {
                                playerManager.getPlayer(playerManager.startIndex + getWinPos()).let {
                                    playSource = null
                                    it?.apply {
                                        prepareLiveSource(this)
                                        return@let
                                    }
                                    mulPlayWindow?.showWindowEmpty(winId)
                                }
                            } else if (loadPos == getWinPos()) {
                                playSource?.let {
                                    prepareLiveSource(it)
                                    return@apply
                                }
                                mulPlayWindow?.showWindowEmpty(winId)
                            }

                        }
                    }

                } else {
                    getNextPageData()
                }
                mulPlayWindow?.slidePageAnimation(true)
            }

        }
    }

    /**
     * Works like slideNextPage in the other direction. From position 0 it goes to the previous
     * page and maximizes the last position, for example (0 + 4 - 1) % 4 = 3 with 4 cells.
     */
    private fun slideLastPage() {
        playStopAll()
        mulPlayWindow?.let {
            it.getSelectedWindow()?.let { selectWindow ->
                if (it.isMaximized()) {
                    var pageOriginData = false
                    val loadPos = if (selectWindow.winPos == 0) {
                        pageOriginData = true
                        playerManager.previousPage()
                        (selectWindow.winPos + windowCount - 1) % windowCount
                    } else {
                        pageOriginData = false
                        (selectWindow.winPos - 1) % windowCount
                    }
                    livePluginList.firstOrNull { livePlayer ->
                        livePlayer?.playWindow?.winPos == loadPos
                    }?.let { livePlayer ->
                        mulPlayWindow?.maximize(livePlayer.winId)
                    }
                    livePluginList.forEach { livePlayer ->
                        livePlayer?.apply {
                            if (pageOriginData) {
                                playerManager.getPlayer(playerManager.startIndex + getWinPos()).let {
                                    playSource = null
                                    it?.apply {
                                        prepareLiveSource(this)
                                        return@let
                                    }
                                    mulPlayWindow?.showWindowEmpty(winId)
                                }
                            } else if (loadPos == getWinPos()) {
                                playSource?.let {
                                    prepareLiveSource(it)
                                    return@apply
                                }
                                mulPlayWindow?.showWindowEmpty(winId)
                            }

                        }
                    }


                } else {
                    getLastPageData()
                }
                mulPlayWindow?.slidePageAnimation(false)
            }


        }


    }

    /**
     * Advances the list page first, so addPlayerOfPageToCellWindowManager reads the new
     * startIndex.
     */
    private fun getNextPageData() {
        playerManager.nextPage()
        addPlayerOfPageToCellWindowManager()
    }

    private fun getLastPageData() {
        playerManager.previousPage()
        addPlayerOfPageToCellWindowManager()
    }

    /**
     * Clears each cell's source, then loads the list entry at startIndex plus the cell's position.
     * A null or missing entry shows the empty state instead.
     */
    private fun addPlayerOfPageToCellWindowManager() {
        val startIndex = playerManager.startIndex
        livePluginList.forEach { livePlayer ->
            livePlayer?.apply {
                playerManager.getPlayer(startIndex + getWinPos()).let {
                    playSource = null
                    it?.apply {
                        prepareLiveSource(this)
                        return@let
                    }
                    mulPlayWindow?.showWindowEmpty(winId)
                }

            }
        }
    }

    /**
     * With a selected cell, passes the layout and the cell's 1-based position to the list. With no
     * selected cell, it asks as if the window were maximized.
     */
    private val curPageIndex: Int
        get() {
            mulPlayWindow?.getSelectedWindow()?.winPos?.let {
                return playerManager.getCurPages(mulPlayWindow?.isMaximized() == true,it+1)
            }
            return playerManager.getCurPages(true)
        }

    /**
     * With isEasy4ip, maximized mode counts one page per source and grid mode rounds up by whole
     * grids: 9 sources in 4 cells gives 3. Otherwise the count is always playerSize. Both give 0
     * before the window exists.
     */
    private val totalPages: Int
        get() {

            return if (LCMediaConfig.isEasy4ip) {
                mulPlayWindow?.let {
                    if (it.isMaximized()) playerManager.playerSize else playerManager.playerSize / windowCount + if (playerManager.playerSize % windowCount == 0) 0 else 1
                } ?: 0
            } else {
                mulPlayWindow?.let {
                    playerManager.playerSize
                } ?: 0
            }

        }

    /**
     * Returns null when the cell's source is not an LCLiveSource.
     */
    override fun getPlaySource(winId: Int): LCLiveSource? {
        return livePluginList[winId]?.playSource as? LCLiveSource
    }

    override fun getDebugInfo(winId: Int): String {
        return livePluginList[winId]?.debugInfo ?: ""
    }

    override fun setOpenPTZ(winId: Int, isOpenPTZ: Boolean) {
        livePluginList[winId]?.setOpenPTZ(isOpenPTZ)
    }

    /**
     * A zero-filled array of two is returned when the cell does not exist.
     */
    override fun getStreamHandle(winId: Int): LongArray {
        return livePluginList[winId]?.getStreamHandle() ?: LongArray(2)
    }

    /**
     * Reports true before the window exists.
     */
    override fun isMaximized(): Boolean {
        return mulPlayWindow?.isMaximized() ?: true
    }

    override fun recoverEZoom(winId: Int) {
        livePluginList[winId]?.recoverEZoom()
    }

    override fun recoverEZooms() {
        livePluginList.forEach {
            it?.recoverEZoom()
        }
    }

    /**
     * Works only when maximized, then sends the page numbers for the new layout.
     */
    override fun setMultiWindow(winId: Int) {
        if (mulPlayWindow?.isMaximized() == true) {
            mulPlayWindow?.resume(winId)
            mulPlayWindow?.onPageChanged(curPageIndex, totalPages)
        }
    }

    /**
     * Works only in the grid; a missing window gives null, not false, so it does nothing.
     */
    override fun setSingleWindow(winId: Int) {
        if (mulPlayWindow?.isMaximized() == false) {
            mulPlayWindow?.maximize(winId)
            mulPlayWindow?.onPageChanged(curPageIndex, totalPages)
        }
    }

    override fun playAudio(winId: Int, isCallback: Boolean) {
        livePluginList[winId]?.playAudio(isCallback)
    }

    override fun stopAudio(winId: Int, isCallback: Boolean) {
        livePluginList[winId]?.stopAudio(isCallback)
    }

    /**
     * Falls back to 0 when there is no window or no selection.
     */
    override fun getSelectWinId(): Int {
        return mulPlayWindow?.getSelectedWindowId() ?: 0
    }

    override fun snapPic(filePath: String, winId: Int, isCallback: Boolean): Boolean {

        return livePluginList[winId]?.snapPic(filePath,isCallback)?:false

    }

    override fun isRecording(winId: Int): Boolean {
        return livePluginList[winId]?.isRecording()?:false
    }

    override fun startRecord(coverPath: String, filePath: String,winId: Int) {
        livePluginList[winId]?.startRecord(coverPath,filePath)
    }

    override fun stopRecord(winId: Int) {
        livePluginList[winId]?.stopRecord()
    }

    override fun setEnableHWDecode(winId: Int, isEnable: Boolean): Boolean {
        return livePluginList[winId]?.setEnableHWDecode(isEnable)?:false
    }

    override fun setFreezeMode(isFreezeMode: Boolean) {
        livePluginList.forEach {livePlugin->
            livePlugin?.setFreezeMode(isFreezeMode)
        }
    }

    /**
     * Reads the state of cell 0 alone; setFreezeMode sets the same value on every cell.
     */
    override fun isFreezeMode(): Boolean {
        return livePluginList.get(0)?.isFreezeMode()?:false
    }

    override fun onPlayWindowChanged(width: Int, height: Int) {
        mulPlayWindow?.onPlayWindowChanged(width,height)
    }

    override fun setSupportSlide(isSupportSlide: Boolean) {
        livePluginList.forEach {livePlugin->
            livePlugin?.setSupportSlide(isSupportSlide)
        }
    }

    override fun setSupportLongClick(isSupport: Boolean) {
        livePluginList.forEach {livePlugin->
            livePlugin?.setSupportLongClick(isSupport)
        }
    }

    /**
     * "STOPPED" is reported for a cell that does not exist.
     */
    override fun getPlayState(winId: Int): String {
        return livePluginList[winId]?.playState?: "STOPPED"
    }

    override fun getWindowCount(): Int {
        return windowCount
    }

    /**
     * Falls back to a scale of 1.0 when the cell does not exist.
     */
    override fun getEZoomScale(winId: Int): Float{
        return livePluginList[winId]?.eZoomScale?:1.0f
    }

    override fun continuePlay(winId: Int) {
        livePluginList[winId]?.continuePlay()
    }

    override fun setSupportWindowModeChanged(isSupport: Boolean) {
       this.supportWindowModeChanged = isSupport
    }

    override fun setRequestId(winId: Int, requestId: String) {
        livePluginList[winId]?.setRequestId(requestId)
    }

    /**
     * Destroys the cells before their container, then empties the list.
     */
    override fun onDestroy() {
        livePluginList.forEach {
            it?.onDestroy()
        }
        mulPlayWindow?.onDestroy()
        playerManager.clearPlayers()
    }

    override fun openChildView(winId: Int, container: ViewGroup) {
        livePluginList[winId]?.openChildView(container)
    }

    override fun setMutiWindowAutoTrackEnable(
        winId:Int,
        isEnable: Boolean,
        trackType: Int,
        senceType: Int
    ) {
        livePluginList[winId]?.setMutiWindowAutoTrackEnable(isEnable,trackType,senceType)
    }

    override fun openAutoTrack(winId: Int) {
        livePluginList[winId]?.openAutoTrack()

    }

    override fun swapAutoTrack(winId: Int) {
        livePluginList[winId]?.swapAutoTrack()

    }

    override fun closeAutoTrack(winId: Int) {
        livePluginList[winId]?.closeAutoTrack()
    }


    companion object {

        private const val MAX_PLAYER_SIZE = 128

        /**
         * Tag used when startPlayCurPage logs a skipped cell.
         */
        private const val TAG = "LCMulLivePlugin"

    }


}

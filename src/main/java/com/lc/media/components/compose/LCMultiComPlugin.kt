/*
 * Shows one record source in one, two or three play windows, with one primary LCComPlugin and
 * extra LCComPlugin windows for the source's associated channels. playRecordStream starts the
 * primary window, then openCastWindow creates or reuses extra plugins, starts each associated
 * source and picks a layout: the primary alone (initCastView), an LCTwoCastView or an
 * LCThreeCastView, with the windows joined to one shared player group. Most control calls go to
 * the primary and to every extra plugin, while most queries are answered by the primary alone.
 * Every plugin reports through the shared playObserver and pageLiveWindowObserver, which filter or
 * combine events before passing them to registered observers. onCreateView must run first: until
 * windowGroup is set, the layout methods do nothing.
 */
package com.lc.media.components.compose

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lc.media.components.R
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.cloud.LCCloudSource
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.dev.source.BaseDevSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.log.LCLogger
import com.lorreno.common.play.PlayManager

/**
 * 点聚播放插件
 */
class LCMultiComPlugin(
    val context: Context,
    private val replaceCoverPath: (String, Int) -> String = { coverPath, _ ->
        coverPath
    }
) : ILCMultiComPlugin {
    companion object{
        private const val TAG = "LCMultiComPlugin---------------"
    }

    // Created once, on first use, and shared by every window joined in a two- or three-window
    // layout; the primary always joins with true and the extras with false.
    private val groupHandle by lazy {
        PlayManager.createPlayerGroup()
    }

    // The current multi-window layout, assigned only an LCTwoCastView or an LCThreeCastView; null
    // while only the primary is shown. Many setters act on it only when it exists.
    internal var twoCastView: BaseMultiCastLayout? = null
    // Extra windows, where list index i holds the plugin created with win id i + 1. The list only
    // grows during playback and is emptied only by closeCastWindow and onDestory.
    private val otherPluginList: ArrayList<LCComPlugin> by lazy {
        ArrayList()
    }
    // The primary window, created with win id 0 on first access and no container, so its view is
    // attached only when initCastView or a layout adds it. It registers the internal observers so
    // its events pass through the same filtering as the extra windows.
    private val comPlugin by lazy {
        LCComPlugin(context).apply {
            onCreateView(LayoutInflater.from(context), null, 0)
            addWindowObserver(pageLiveWindowObserver)
            addObserver(playObserver)
            setSupportSlide(true)
        }
    }

    // Count of onPlaySuccess events since the last load or pause; compared with the number of
    // windows to report one combined success.
    private var successCount = 0
    // Count of onComPlayFinished events, reset only by onPlayLoading; compared with the number of
    // windows to report one combined finish.
    private var finishCount = 0

    private var windowGroup: ViewGroup? = null
    // Settings from here to isExIntelConsumed are cached so that plugins and layouts created later
    // get the same values the caller set earlier.
    private var gradientColor: Int? = null
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null
    private var playCover: ViewGroup? = null
    private var fillColor: Int? = null
    private var screenType: Int? = null
    private var supportTranslate = false
    private var isExIntelConsumed: Boolean = false

    // attachToRoot is true, so inflate returns the container itself, and both child views are
    // looked up through it. The single-window layout is then built at once.
    override fun onCreateView(container: ViewGroup, gradientColor: Int?, winId: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.play_compose_window_layout, container, true)
        windowGroup = view.findViewById(R.id.cast_play_layout)
        this.gradientColor = gradientColor
        playCover = view.findViewById(R.id.cast_play_cover)
        initCastView()
    }

    // Sent to every window so that the joined streams play at the same speed.
    override fun setPlaySpeed(speed: Float) {
        comPlugin.setPlaySpeed(speed)
        otherPluginList.forEach {
            it.setPlaySpeed(speed)
        }
    }

    // pairCount counts all windows, the primary included, so count is the number of extra windows.
    // For example, pairCount 3 gives count 2, creates win ids 1 and 2 if they are missing, and
    // builds the three-window layout. Counts above 2 create plugins but leave the layout
    // unchanged, and pairCount 0 gives -1, which matches no case.
    override fun createPairWindow(pairCount: Int) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "createPairWindow pairCount:${pairCount} windowGroup:${windowGroup?.hashCode()}  coverViewAdapter:${coverViewAdapter?.hashCode()}"
        )
        windowGroup?.let {
            val count = pairCount - 1
            // The group is made to fill its parent before any layout is rebuilt inside it.
            it.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            // 填充新数据
            for (i in 0 until count) {
                // Plugins that already exist are reused with their current state; only missing
                // indexes get a new plugin.
                if (otherPluginList.size <= i) {
                    val plugin = LCComPlugin(it.context)
                    // The window is inflated into windowGroup with win id i + 1, so id 0 is left
                    // to the primary.
                    plugin.onCreateView(LayoutInflater.from(it.context), it, i + 1)
                    plugin.addWindowObserver(pageLiveWindowObserver)
                    plugin.addObserver(playObserver)
                    plugin.setSupportSlide(true)
                    // New windows get the cached settings, so a value set before they existed
                    // still applies to them.
                    plugin.supportTranslate(supportTranslate)
                    plugin.setExIntelConsumed(isExIntelConsumed)
                    // Only the adapter cached by setChildAdapter at this moment is applied; a
                    // later setChildAdapter call reaches only the primary.
                    coverViewAdapter?.let {
                        plugin.setAdapter(it)
                    }
                    otherPluginList.add(plugin)
                }
            }
            // 多路的嵌入方式
            when (count) {
                0 -> {
                    initCastView()
                }
                1 -> {
                    val plugin = otherPluginList[0]
                    initTwoCastView(plugin)
                }
                2 -> {
                    val plugin = otherPluginList[0]
                    val plugin2 = otherPluginList[1]
                    initThreeCastView(plugin, plugin2)
                }
            }
        }
    }

    /**
     * 开启关联窗口播放
     *
     */
    private fun openCastWindow(pairList: List<RecordRemoteSource>) {
        // Plays each associated source in the extra window at the same index (win id index + 1),
        // then picks the layout from pairList.size. The first branch runs when enough plugins
        // already exist. The second creates missing plugins while it iterates. For example, with 2
        // channels and 1 existing plugin, index 1 is created, both sources play, and the
        // three-window layout is built. Lists longer than 2 play in every window they fill but
        // change no layout.
        windowGroup?.let {
            it.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

            // Every source needs a plugin at its index, so this branch only plays.
            if (otherPluginList.size >= pairList.size) {
                // Dispatch is by the source's runtime type: cloud sources and device sources use
                // different play calls. Any other type goes to showExcetion with a block that
                // throws IllegalArgumentException.
                pairList.forEachIndexed { index, source ->
                    if (source is LCCloudSource) {
                        otherPluginList[index].playCloudRecordStream(source)
                    } else if (source is BaseDevSource) {
                        otherPluginList[index].playDeviceRecordStream(source)
                    } else {
                        otherPluginList[index].showExcetion {
                            throw IllegalArgumentException("source is invalid")
                        }
                    }
                }
                // 填充新数据
                when (pairList.size) {
                    0 -> {
                        initCastView()
                    }
                    1 -> {
                        val plugin = otherPluginList[0]
                        initTwoCastView(plugin)
                    }
                    2 -> {
                        val plugin = otherPluginList[0]
                        val plugin2 = otherPluginList[1]
                        initThreeCastView(plugin, plugin2)
                    }
                }
            } else {
                // Here some indexes have no plugin yet, so each missing one is created with the
                // same setup as in createPairWindow before its source is played.
                pairList.forEachIndexed { index, _ ->
                    if (otherPluginList.size <= index) {
                        val plugin = LCComPlugin(it.context)
                        plugin.onCreateView(LayoutInflater.from(it.context), it, index + 1)
                        plugin.addWindowObserver(pageLiveWindowObserver)
                        plugin.addObserver(playObserver)
                        plugin.setSupportSlide(true)
                        plugin.supportTranslate(supportTranslate)
                        plugin.setExIntelConsumed(isExIntelConsumed)
                        coverViewAdapter?.let { adapter ->
                            plugin.setAdapter(adapter)
                        }
                        otherPluginList.add(plugin)
                    }

                    val source = pairList[index]
                    if (source is LCCloudSource) {
                        otherPluginList[index].playCloudRecordStream(source)
                    } else if (source is BaseDevSource) {
                        otherPluginList[index].playDeviceRecordStream(source)
                    } else {
                        otherPluginList[index].showExcetion {
                            throw IllegalArgumentException("source is invalid")
                        }
                    }
                }
                // 填充新数据
                when (pairList.size) {
                    0 -> {
                        initCastView()
                    }
                    1 -> {
                        val plugin = otherPluginList[0]
                        initTwoCastView(plugin)
                    }
                    2 -> {
                        val plugin = otherPluginList[0]
                        val plugin2 = otherPluginList[1]
                        initThreeCastView(plugin, plugin2)
                    }
                }

            }
        }
    }

    /**
     * 初始化两路播放布局
     *
     */
    private fun initTwoCastView(plugin: LCComPlugin) {
        LCLogger.d(TAG, "initTwoCastView  $twoCastView")
        // The lambda parameter hides the method's plugin parameter, so this loop goes over the
        // list, not the argument.
        otherPluginList.forEachIndexed { index, plugin ->
            if (index > 0) {
                plugin.setPlaySource(null)
                plugin.delFromPlayGroup()
            }
        }
        if (twoCastView is LCTwoCastView) {
            screenType?.let {
                twoCastView?.screenMode = it
            }
            twoCastView?.onWindowLayout()
            return
        }
        // The group is joined before the views move; the primary is the one added with true.
        comPlugin.addPlayerGroup(groupHandle, true)
        plugin.addPlayerGroup(groupHandle, false)
        // Both the container and the old layout are emptied so that each play window has no parent
        // before it is added again.
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val view = LayoutInflater.from(context)
            .inflate(R.layout.play_page_two_window_layout, windowGroup, true)
            .findViewById<LCTwoCastView>(R.id.two_cast_view)
            .apply {
                gradientColor?.let {
                    setGradientDrawableColor(it)
                }
                // The play windows must already exist, which each plugin's onCreateView provides;
                // a null window throws here.
                addView(comPlugin.playWindow!!, 0)
                addView(plugin.playWindow!!, 1)
                // The stored listeners are attached here, which is how callbacks set while no
                // layout existed reach the new one.
                addWindowChanged(onWindowChanged)
                onQuaChanged = this@LCMultiComPlugin.onQuaChanged
                addSwapChanged(onSwapChanged)
            // Applies the cached isPip, which is true by default; the three-window layout does not
            // get this call when built.
            setPipMode(isPip)
            }
        fillColor?.let {
            view.setFillViewColor(it)
        }
        twoCastView = view
    }

    /**
     * 初始化三路播放布局
     *
     */
    private fun initThreeCastView(
        twoPlugin: LCComPlugin,
        plugin3: LCComPlugin
    ) {
        // Like initTwoCastView, but with no detach step: any plugins past the second stay as they
        // are. An existing three-window layout only gets the screen mode and relayout. A new one
        // adds the windows in order (primary, second, third), then runs rectifyWindow before
        // listeners are attached and the cached screen mode and fill color are applied.
        LCLogger.d(TAG, "initThreeCastView  $twoCastView")
        if (twoCastView is LCThreeCastView) {
            screenType?.let {
                twoCastView?.screenMode = it
            }
            twoCastView?.onWindowLayout()
            return
        }
        comPlugin.addPlayerGroup(groupHandle, true)
        twoPlugin.addPlayerGroup(groupHandle, false)
        plugin3.addPlayerGroup(groupHandle, false)
        windowGroup?.removeAllViews()
        twoCastView?.removeAllViews()
        twoCastView = null
        val view = LayoutInflater.from(context)
            .inflate(R.layout.play_page_three_window_layout, windowGroup, true)
            .findViewById<LCThreeCastView>(R.id.three_cast_view)
            .apply {
                gradientColor?.let {
                    setGradientDrawableColor(it)
                }
                addView(comPlugin.playWindow!!)
                addView(twoPlugin.playWindow!!)
                addView(plugin3.playWindow!!)
                rectifyWindow()
                addWindowChanged(onWindowChanged)
                onQuaChanged = this@LCMultiComPlugin.onQuaChanged
                addSwapChanged(onSwapChanged)
            }
        screenType?.let {
            view.screenMode = it
        }
        fillColor?.let {
            view.setFillViewColor(it)
        }
        twoCastView = view
    }

    // Reads 3 when no layout exists. The setter caches the value so a layout built later starts in
    // the same mode.
    override var screenMode: Int
        get() = twoCastView.let {
            it?.screenMode ?: 3
        }
        set(value) = run {
            twoCastView?.screenMode = value
            screenType = value
        }


    /**
     * 初始化窗口容器
     *
     */
    private fun initCastView() {
        otherPluginList.forEach {
            it.setPlaySource(null)
            it.delFromPlayGroup()
        }
        comPlugin.delFromPlayGroup()
        val ret = comPlugin.playWindow?.rootView?.parent == windowGroup
        LCLogger.d(TAG, "initCastView  $twoCastView  ret:$ret")
        if (twoCastView != null || !ret) {
            windowGroup?.removeAllViews()
            twoCastView?.removeAllViews()
            twoCastView = null
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "initCastView isVisible:${comPlugin.playWindow?.rootView?.let { it.visibility == View.VISIBLE }}  width:${comPlugin.playWindow?.rootView?.width} height:${comPlugin.playWindow?.rootView?.height}"
            )
            // The root view is made visible before it is added back to fill windowGroup.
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

    // Has no effect before onCreateView, because windowGroup is still null.
    override fun setPlayLayoutParams(params: ViewGroup.LayoutParams) {
        windowGroup?.layoutParams = params ?: return
    }

    // Not cached: only the current layout gets the margins, and a layout built later does not.
    override fun setMargin(
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int
    ) {
        twoCastView?.setMargin(marginLeft, marginTop, marginRight, marginBottom)
    }

    /**
     * 播放背景填充色
     */
    override fun setFillViewColor(color: Int) {
        fillColor = color
        twoCastView?.setFillViewColor(color)
    }

    // Returns only the primary window's handles.
    override fun getStreamHandle(): LongArray {
        return comPlugin.getStreamHandle()
    }

    // The primary is checked first. Otherwise every extra window with a matching win id is
    // updated, and an id that matches nothing changes nothing.
    override fun supportGestureZoom(winId: Int, support: Boolean) {
        var plugin: LCComPlugin? = null
        if (comPlugin.getWinId() == winId) {
            plugin = comPlugin
        }
        plugin?.let {
            it.supportGestureZoom(support)
        } ?: kotlin.run {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.supportGestureZoom(support)
                }
            }
        }
    }

    /**
     * 关闭关联窗口播放
     *
     */
    private fun closeCastWindow() {
        twoCastView?.apply {
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        }
        otherPluginList.forEach {
            it.delFromPlayGroup()
            it.playStop(false, false)
            it.clearAdapter()
            it.setPlaySource(null)
        }
        comPlugin.delFromPlayGroup()
        twoCastView?.removeView()
        otherPluginList.clear()
    }

    // The primary plays first; then the source's associated channels decide the layout. An empty
    // list returns to the single-window view.
    override fun playRecordStream(source: RecordRemoteSource) {
        if (source is LCCloudSource) {
            comPlugin.playCloudRecordStream(source)
        } else if (source is BaseDevSource) {
            comPlugin.playDeviceRecordStream(source)
        } else {
            comPlugin.showExcetion {
                throw IllegalArgumentException("source is invalid")
            }
        }
        val pairList = source.associcatChannels
        if (pairList.isNotEmpty()) {
            openCastWindow(pairList)
        } else {
            initCastView()
        }
    }

    // Maps a channel id to a win id for picture-in-picture priority. It starts with the primary's
    // win id, and the last extra window whose source has this cid replaces it. The primary's own
    // cid is not checked, so a cid that matches no extra window gives the primary.
    private fun getPriorityWinId(cid:Int): Int {
        var priorityWinId = comPlugin.getWinId()
        otherPluginList.forEach {
            val source = it.getPlaySource()
            if(source?.cid == cid){
                priorityWinId = it.getWinId()
            }
        }
        return priorityWinId
    }

    // Cached for windows created later, then applied to every existing window.
    override fun supportTranslate(support: Boolean) {
        supportTranslate = support
        comPlugin.supportTranslate(support)
        otherPluginList.forEach {
            it.supportTranslate(support)
        }
    }

    // Both stored callbacks start as no-ops and are attached to each layout when it is built.
    private var onSwapChanged: (oldOrientation: List<Int>, newOrientation: List<Int>) -> Unit =
        {_,_->}

    private var onWindowChanged: (oldOrientation: List<Int>, newOrientation: List<Int>, isExitTrackMode: Boolean) -> Unit =
        {_,_,_->}

    override fun setSwapChangedListener(onSwapChanged: (List<Int>, List<Int>) -> kotlin.Unit) {
        // The callback is always stored and attached when a layout is built. If a layout exists,
        // it is also attached directly.
        twoCastView?.addSwapChanged(onSwapChanged)
        this.onSwapChanged = onSwapChanged
    }

    // With no multi-window layout, the event always counts as intercepted.
    override fun isIntercepted(event: MotionEvent): Boolean {
        twoCastView?.let {
            return it.isIntercepted(event)
        }
        return true
    }

    // Cached for later windows and sent to every current one, like supportTranslate.
    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        this.isExIntelConsumed = isExIntelConsumed
        comPlugin.setExIntelConsumed(isExIntelConsumed)
        otherPluginList.forEach {
            it.setExIntelConsumed(isExIntelConsumed)
        }
    }

    // Pause and resume go to every window so the joined streams stay aligned.
    override fun pauseAsync() {
        comPlugin.pauseAsync()
        otherPluginList.forEach {
            it.pauseAsync()
        }
    }

    override fun resumeAsync() {
        comPlugin.resumeAsync()
        otherPluginList.forEach {
            it.resumeAsync()
        }
    }

    override fun debugInfo(): String {
        return comPlugin.debugInfo
    }

    override fun playStopAsync(isByUser: Boolean) {
        comPlugin.playStopAsync(isByUser)
        otherPluginList.forEach {
            it.playStopAsync(isByUser)
        }
    }

    override fun continuePlay() {
        comPlugin.continuePlay()
        otherPluginList.forEach {
            it.continuePlay()
        }
    }

    // -1 means no two-window layout: either no layout at all or a three-window layout.
    override fun getSmallWinId(): Int {
        return twoCastView?.let {
            if(it is LCTwoCastView){
                it.getSmallWinId()
            } else -1
        }?:-1
    }

    override fun playStop(isKeepLastFrame: Boolean) {
        comPlugin.playStop(isKeepLastFrame)
        otherPluginList.forEach {
            it.playStop(isKeepLastFrame)
        }
    }

    // Puts a cover view from this adapter into playCover, built for the primary's win id and
    // filling the cover area. The adapter is neither cached nor passed to any plugin;
    // setChildAdapter does that.
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        this.playCover?.let {
            val view: View? = coverViewAdapter.getView(comPlugin.getWinId(), null, it)
            it.removeAllViews()
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            view?.run {
                this.layoutParams = lp
            }
            it.addView(view)
        }
    }

    // Cached so that extra windows created later get it; the only current window it is set on is
    // the primary.
    override fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>) {
        this.coverViewAdapter = coverViewAdapter
        comPlugin.setAdapter(coverViewAdapter)
    }

    // Every window receives the same source.
    override fun setPlaySource(source: RecordRemoteSource?) {
        otherPluginList.forEach {
            it.setPlaySource(source)
        }
        comPlugin.setPlaySource(source)
    }

    override fun setWindowChangedListener(onWindowChanged: (List<Int>, List<Int>, Boolean) -> Unit) {
        twoCastView?.addWindowChanged(onWindowChanged)
        this.onWindowChanged = onWindowChanged
    }



    // Each extra window's path goes through replaceCoverPath with its win id; the default lambda
    // returns the path unchanged, so by default all windows write to one path. Only the primary's
    // result is returned.
    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        otherPluginList.forEach {
            it.snapPic(filePath = replaceCoverPath(filePath,it.getWinId()))
        }
        return comPlugin.snapPic(filePath)
    }

    override fun renderVideo(enable: Boolean) {
        comPlugin.renderVideo(enable)
        otherPluginList.forEach {
            it.renderVideo(enable)
        }
    }

    // Extra windows start first, each with paths mapped by replaceCoverPath in the same way as
    // snapPic; the primary starts last with the paths unchanged.
    override fun startRecord(coverPath: String, filePath: String) {
        otherPluginList.forEach {
            it.startRecord(replaceCoverPath(coverPath,it.getWinId()), replaceCoverPath(filePath,it.getWinId()))
        }
        comPlugin.startRecord(coverPath, filePath)
    }

    override fun isRecording(): Boolean {
        return comPlugin.isRecording()
    }

    // Stops in the same order as startRecord: extra windows first, the primary last.
    override fun stopRecord() {
        otherPluginList.forEach {
            it.stopRecord()
        }
        comPlugin.stopRecord()
    }

    override fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        twoCastView?.reverseQuadrant(toLeft, isAnimator)
    }

    override fun getWinId(): Int {
        return comPlugin.getWinId()
    }

    override fun getPlaySpeed():Float{
        return comPlugin.getPlaySpeed()
    }

    // Returns 1f when no window has this win id. If several extra windows match, the last one
    // wins.
    override fun getEZoomScale(winId: Int): Float {
        var scale = 1f
        if (winId == comPlugin.getWinId()) {
            scale = comPlugin.getEZoomScale()
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    scale = it.getEZoomScale()
                }
            }
        }
        return scale
    }

    // The flag is cached for layouts built later, and the layout receives the win id chosen by
    // getPriorityWinId for this channel id.
    override fun setPipMode(isPip: Boolean,priorityCid: Int) {
        this.isPip = isPip
        twoCastView?.setPipMode(isPip,getPriorityWinId(priorityCid))
    }

    // Default used by initTwoCastView until a setPipMode call changes it.
    private var isPip = true
    override fun setPipMode(isPip: Boolean) {
        this.isPip = isPip
        twoCastView?.setPipMode(isPip)
    }

    // False whenever no layout exists.
    override fun isPipMode(): Boolean {
        return twoCastView?.isPipMode?:false
    }


    // Stored and attached to each layout when it is built, like the swap and window listeners.
    private var onQuaChanged:(mQua:Int) -> Unit = {}

    // Not cached: with no layout the quality value is dropped.
    override fun setQua(mQua: Int) {
        twoCastView?.setQua(mQua)
    }

    fun onQuaChanged(onQuaChanged: (mQua: Int) -> Unit) {
        // Like the swap and window listeners, the callback is always stored and, if a layout
        // exists, also attached directly.
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }
        this.onQuaChanged = onQuaChanged
    }

    override fun recoverEZooms() {
        comPlugin.recoverEZoom()
        otherPluginList.forEach {
            it.recoverEZoom()
        }
    }


    // The primary is checked first and returns early; otherwise every extra window with this win
    // id is reset.
    override fun recoverEZoom(winId: Int) {
        if(comPlugin.getWinId() == winId){
            comPlugin.recoverEZoom()
            return
        }
        otherPluginList.forEach {
            if(it.getWinId() == winId){
                it.recoverEZoom()
            }
        }
    }

    override fun getPlayState(): String {
        return comPlugin.getPlayState()
    }

    override fun playAudio(isCallback: Boolean): Boolean {
        return comPlugin.playAudio(isCallback)
    }

    override fun stopAudio(isCallback: Boolean): Boolean {
        return comPlugin.stopAudio(isCallback)
    }


    override fun getDebugInfo(): String {
        return comPlugin.debugInfo
    }

    override fun getPlaySource(): RecordRemoteSource? {
        return comPlugin.getPlaySource()
    }

    // null when no window has this win id; among extra windows, the last match is returned.
    override fun getPlaySource(winId: Int): RecordRemoteSource? {
        if(comPlugin.getWinId() == winId){
            return comPlugin.getPlaySource()
        }
        var source: RecordRemoteSource? = null
        otherPluginList.forEach {
            if(it.getWinId() == winId){
                source = it.getPlaySource()
            }
        }
        return source
    }

    // The primary's source comes first, then each extra window's source in list order; windows
    // with no source add null entries.
    override fun getPlaySources(): ArrayList<RecordRemoteSource?> {
        val sources = ArrayList<RecordRemoteSource?>()
        sources.add(comPlugin.getPlaySource())
        otherPluginList.forEach {
            sources.add(it.getPlaySource())
        }
        return sources
    }

    // Not cached, so it applies only to the current layout.
    override fun setSupportWindowSwap(isSupport: Boolean) {
        twoCastView?.supportWindowSwap = isSupport
    }

    override fun isSmallWinId(winId: Int): Boolean {
        if (twoCastView != null) {
            return twoCastView!!.isSmallWindow(winId)
        }
        return false
    }

    override fun setRequestId(requestId: String) {
        comPlugin.setRequestId(requestId)
    }

    // Only the window with this win id is shown or hidden, but the layout's fill view is dismissed
    // in every case.
    override fun displayPlayWindow(winId: Int, isShow: Boolean, isAnimator: Boolean) {
        LCLogger.d(TAG, "displayPlayWindow  winId:$winId isShow:$isShow isAnimator:$isAnimator")
        if (winId == comPlugin.getWinId()) {
            comPlugin.displayPlayWindow(isShow, isAnimator)
        } else {
            otherPluginList.forEach {
                if (it.getWinId() == winId) {
                    it.displayPlayWindow(isShow, isAnimator)
                }
            }
        }
        twoCastView?.dismissFillView()
    }

    // Does nothing unless the current layout is three-window.
    override fun expandWindow(winId: Int, isExpand: Boolean) {
        (twoCastView as? LCThreeCastView)?.expandWindow(winId, isExpand)
    }

    // The three-window layout is rectified first, then any layout is laid out again.
    override fun refreshWindow() {
        (twoCastView as? LCThreeCastView)?.rectifyWindow()
        twoCastView?.onWindowLayout()
    }

    // Outside observers; they get only what playObserver forwards.
    private val playObservers: ArrayList<LCComObserver> = ArrayList()

    override fun addObserver(observer: LCComObserver){
        playObservers.add(observer)
    }

    // Shared by every window. Events reported as a group are combined from all windows and tagged
    // with the primary's win id. Some events are forwarded only when they come from the primary.
    // The rest are forwarded from any window with that window's own win id.
    private val playObserver: LCComObserver = object : LCComObserver() {
        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // Any window starting to load resets both counters, so counting starts over for the
            // new attempt.
            successCount = 0
            finishCount = 0
            twoCastView?.updatePlayStatus(false)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onPlayLoading(winId)
                }
            }
        }

        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            LCMediaLogger.log(
                Log.INFO,
                "onPlaySuccess",
                "updatePlayStatus winId:${winId}  successCount:${successCount}"
            )
            successCount++
            if (successCount == getAssocicatChannelsCount() + 1) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach {
                    it.onPlaySuccess(comPlugin.getWinId())
                }
            }
        }

        // Forwarded from every window with that window's own win id.
        override fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
            super.onAssistFrameInfo(winId, frameInfo)
            playObservers.forEach {
                it.onAssistFrameInfo(winId, frameInfo)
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

        override fun onAutoTrackInfo(winId: Int, info: String?, code: Boolean) {
            super.onAutoTrackInfo(winId, info, code)
            if(winId == comPlugin.getWinId()){
                playObservers.forEach {
                    it.onAutoTrackInfo(winId, info, code)
                }
            }
        }

        override fun onDataAnalysis(winId: Int, url: String?) {
            super.onDataAnalysis(winId, url)
            if(winId == comPlugin.getWinId()){
                playObservers.forEach {
                    it.onDataAnalysis(winId, url)
                }
            }
        }

        override fun onIVSInfo(winId: Int, size: Int) {
            super.onIVSInfo(winId, size)
            playObservers.forEach {
                it.onIVSInfo(winId, size)
            }
        }

        // A failure in any window stops every window and is reported once under the primary's win
        // id.
        override fun onPlayFailure(winId: Int, errorCode: Int, msg: String?) {
            super.onPlayFailure(winId, errorCode, msg)
            twoCastView?.updatePlayStatus(false)
            comPlugin.playStopAsync(false,false)
            otherPluginList.forEach {
                it.playStopAsync(false,false)
            }
            playObservers.forEach {
                it.onPlayFailure(comPlugin.getWinId(),errorCode, msg)
            }
        }

        // Only the primary's stop changes the layout's status or is forwarded.
        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            if (winId == comPlugin.getWinId()) {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach {
                    it.onPlayStop(winId)
                }
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onRecordFail(winId)
                }
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onNetworkDisconnected(winId)
                }
            }
        }

        override fun onProgressStatus(winId: Int, url: String?) {
            super.onProgressStatus(winId, url)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onProgressStatus(winId, url)
                }
            }
        }

        // Forwarded from every window, with that window's own win id, like frame info and snapshot
        // success.
        override fun onReceiveData(winId: Int, receiveLength: Int) {
            super.onReceiveData(winId, receiveLength)
            playObservers.forEach {
                it.onReceiveData(winId, receiveLength)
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
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onRecordSuccess(winId)
                }
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId == comPlugin.getWinId()) {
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

        override fun onResolutionChanged(winId: Int, mWidth: Int, mHeight: Int) {
            super.onResolutionChanged(winId, mWidth, mHeight)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onResolutionChanged(winId, mWidth, mHeight)
                }
            }
        }

        override fun onPlaySpeedChanged(winId: Int, lastSpeed: Float, newSpeed: Float) {
            super.onPlaySpeedChanged(winId, lastSpeed, newSpeed)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onPlaySpeedChanged(winId, lastSpeed, newSpeed)
                }
            }
        }

        override fun onComPlayFinished(winId: Int) {
            super.onComPlayFinished(winId)
            finishCount++
            if (finishCount == getAssocicatChannelsCount() + 1) {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach {
                    it.onComPlayFinished(comPlugin.getWinId())
                }
            }
        }

        override fun onComPlayPause(winId: Int) {
            super.onComPlayPause(winId)
            // A pause from any window clears successCount, so the next round of successes must
            // again reach the full window count.
            successCount = 0
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onComPlayPause(winId)
                }
            }
        }

        override fun onComPlayerTime(winId: Int, timestamp: Long) {
            super.onComPlayerTime(winId, timestamp)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onComPlayerTime(winId, timestamp)
                }
            }
        }

        override fun onSoundChanged(winId: Int, isOpen: Boolean) {
            super.onSoundChanged(winId, isOpen)
            playObservers.forEach {
                it.onSoundChanged(winId, isOpen)
            }
        }

        override fun onStreamInfo(winId: Int, streamId: Int, streamInfo: String?) {
            super.onStreamInfo(winId, streamId, streamInfo)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onStreamInfo(winId, streamId, streamInfo)
                }
            }
        }

        override fun onStreamLogInfo(winId: Int, logInfo: String?) {
            super.onStreamLogInfo(winId, logInfo)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onStreamLogInfo(winId, logInfo)
                }
            }
        }

        override fun onIVSRawInfo(
            winId: Int,
            info: String?,
            ftype: Long,
            size: Long,
            extsize: Long
        ) {
            super.onIVSRawInfo(winId, info, ftype, size, extsize)
            if (winId == comPlugin.getWinId()) {
                playObservers.forEach {
                    it.onIVSRawInfo(winId, info, ftype, size, extsize)
                }
            }
        }

    }

    /**
     * 窗口事件回调
     */
    internal val playWindowObservers: ArrayList<LCPlayWindowObserver> = ArrayList()

    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        playWindowObservers.add(observer)
    }

    // Shared by every window's gestures. A tap on a small window swaps it into the main position
    // instead of being forwarded, and slide gestures on a small window are dropped. All other
    // gestures are forwarded unchanged.
    private val pageLiveWindowObserver: LCPlayWindowObserver by lazy {
        object : LCPlayWindowObserver() {

            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                if (twoCastView?.isSmallWindow(winId) == true) {
                    twoCastView?.swap(winId)
                } else {
                    playWindowObservers.forEach {
                        it.onWindowSelected(winId)
                    }
                }
            }

            override fun onEZoomChanged(winId: Int, scale: Float) {
                super.onEZoomChanged(winId, scale)
                playWindowObservers.forEach {
                    it.onEZoomChanged(winId, scale)
                }
            }

            override fun onDoubleClick(winId: Int) {
                super.onDoubleClick(winId)
                playWindowObservers.forEach {
                    it.onDoubleClick(winId)
                }
            }

            override fun onLongUpClick(winId: Int) {
                super.onLongUpClick(winId)
                playWindowObservers.forEach {
                    it.onLongUpClick(winId)
                }
            }

            /**
             * Page slides are forwarded only from a window that is not small, so a small window
             * cannot turn the page.
             */
            override fun onSlideDownPage(winId: Int) {
                super.onSlideDownPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true)
                    return
                playWindowObservers.forEach {
                    it.onSlideDownPage(winId)
                }
            }

            override fun onSlideUpPage(winId: Int) {
                super.onSlideUpPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true)
                    return
                playWindowObservers.forEach {
                    it.onSlideUpPage(winId)
                }
            }

            override fun onSlideLastPage(winId: Int) {
                super.onSlideLastPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true)
                    return
                playWindowObservers.forEach {
                    it.onSlideLastPage(winId)
                }
            }

            override fun onSlideNextPage(winId: Int) {
                super.onSlideNextPage(winId)
                if (twoCastView?.isSmallWindow(winId) == true)
                    return
                playWindowObservers.forEach {
                    it.onSlideNextPage(winId)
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

            override fun onTranslate(winId: Int, dx: Float, dy: Float) {
                super.onTranslate(winId, dx, dy)
                playWindowObservers.forEach {
                    it.onTranslate(winId, dx, dy)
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

    // Window count minus one, taken from the primary's current source; 0 when it has no source, so
    // a single window completes the count by itself.
    private fun getAssocicatChannelsCount(): Int {
        return comPlugin.getPlaySource()?.associcatChannels?.size ?: 0
    }

    // The list is copied first because closeCastWindow empties otherPluginList, and the copy lets
    // every extra plugin still get onDestroy. Playback is closed before the layout and plugins are
    // destroyed, and the observer lists are emptied last.
    override fun onDestory() {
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

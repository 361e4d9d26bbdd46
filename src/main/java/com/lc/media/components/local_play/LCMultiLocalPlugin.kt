/*
 * Plays one or two local sources side by side by pairing a primary LCLocalPlugin with an optional
 * secondary one inside an LCTwoCastView. onCreateView must run first: it inflates the layout,
 * mounts the primary window and wires both internal observers; playLocalStream then plays the main
 * source and either builds or reuses the secondary plugin (openCastWindow) or tears it down
 * (closeCastWindow). Most control calls are sent to both plugins, while events from both plugins
 * enter one shared playObserver that filters or merges them before reaching registered observers.
 * Settings and listeners given before the view or secondary exists are kept in fields and applied
 * when those are created.
 */
package com.lc.media.components.local_play

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.local_play.observer.LCLocalObserver
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter.LCCoverHolder
import com.lc.media.components.ui.live.LCTwoCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lorreno.common.play.PlayManager

/**
 * 支持双目录播放,内部维护两个 [LCLocalPlugin] 控制两个画面科目
 */
class LCMultiLocalPlugin(val context: Context, private val replaceCoverPath:(String,Int)->String = {str,_->str}) : ILCMultiLocalPlugin {
    // Set only by onCreateView; while it is null, layout, swap, quadrant and PiP calls do nothing.
    internal var twoCastView: LCTwoCastView? = null
    //公共的播放操作插件
    private val comPlugin: LCLocalPlugin by lazy { LCLocalPlugin(context) }
    //副播放插件
    private var otherComPlugin: LCLocalPlugin? = null
    //是否应在画中画模式下显示双目
    private var isPip: Boolean = true
    //使其支持滑动
    private var supportTranslate = false
    //消费智能规则
    private var isExIntelConsumed: Boolean = false
    //窗口切换的四象限变换
    private var onQuaChanged: (Int) -> Unit={}
    //多窗口的交换回调
    private var onSwapChanged: (List<Int>, List<Int>) -> Unit = {old,new->}
    //多窗口切换的位置变换
    private var onWindowChanged: (List<Int>, List<Int>,Boolean) -> Unit = {old,new,isScaled->}
    //副窗口使用的封面适配器
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverHolder>? = null
    //中间层封面
    private var playCover: ViewGroup? = null
    //播放成功的次数
    private var successCount: Int = 0
    //播放结束次数
    private var finishCount: Int = 0
    //复合播放的观察者
    private val playObservers = ArrayList<LCLocalObserver>()
    //插件加载视图
    override fun onCreateView(container: ViewGroup, gradientColor: Int?, winId: Int) {
        // With attachToRoot set to true, inflate returns the container itself, so the lookups
        // below search the whole container.
        val inflate = LayoutInflater.from(context).inflate(R.layout.play_compose_window_layout, container, true)
        twoCastView = inflate.findViewById(R.id.cast_play_layout)
        gradientColor?.let {
            twoCastView!!.setGradientDrawableColor(it)
        }
        playCover = inflate.findViewById(R.id.cast_play_cover)
        // The primary window gets the caller's winId, while the secondary is created with winId 1
        // in openCastWindow.
        comPlugin.onCreateView(LayoutInflater.from(inflate.context), container, winId)
        comPlugin.addWindowObserver(pageLiveWindowObserver)
        comPlugin.addObserver(playObserver)
        comPlugin.setSupportSlide(true)
        // Index 0 puts the primary window beneath the secondary, which openCastWindow adds at
        // index 1.
        twoCastView!!.addView(comPlugin.playWindow!!, 0)
        // Callbacks stored by the listener setters before the view existed are handed to the view
        // here.
        twoCastView!!.onQuaChanged = onQuaChanged
        twoCastView!!.addSwapChanged(onSwapChanged)
        twoCastView!!.addWindowChanged(onWindowChanged)
        // Double clicks reported by the two-cast view are passed straight to the registered window
        // observers.
        twoCastView!!.onDoubleClick = {
            playWindowObservers.forEach { observer ->
                observer.onDoubleClick(it)
            }
        }
    }

    //尝试打开双目播放窗口时
    private fun openCastWindow(source: LCLocalSource?, isPip: Boolean) {
        // Nothing happens if onCreateView has not run yet.
        twoCastView?.let { view ->
            view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The secondary plugin is built only when none exists, so repeated pair playback
            // reuses it and skips this block.
            otherComPlugin ?: view.let {
                otherComPlugin = LCLocalPlugin(it.context)
                otherComPlugin!!.onCreateView(LayoutInflater.from(it.context), it as ViewGroup, 1)
                otherComPlugin!!.addWindowObserver(pageLiveWindowObserver)
                otherComPlugin!!.addObserver(playObserver)
                otherComPlugin!!.setSupportSlide(true)
                // Both plugins join the same lazily created player group, the primary with flag
                // true and the secondary with false.
                comPlugin.addPlayerGroup(groupHandle, true)
                otherComPlugin!!.addPlayerGroup(groupHandle, false)
                //副窗口沿用已设置的封面适配器
                coverViewAdapter?.let { otherComPlugin!!.setAdapter(it) }
                it.addView(otherComPlugin!!.playWindow!!, 1)
            }
            // The stored translate and consume settings are reapplied on every call so a reused
            // secondary matches the current state.
            otherComPlugin!!.supportTranslate(supportTranslate)
            otherComPlugin!!.setExIntelConsumed(isExIntelConsumed)
            // Because source is nullable, this check fails only for null; a null source hands
            // showExcetion a block that throws IllegalArgumentException.
            if (source is LCLocalSource) {
                otherComPlugin!!.playLocalFile(source)
            } else {
                otherComPlugin!!.showExcetion {
                    throw IllegalArgumentException("source is invalid")
                }
            }
            // Uses the stored isPip value from setPipMode, with priorityCid 0.
            view.setPipMode(isPip, 0)
        }
    }

    //用来销毁其它正在播放或不再播放的子view
    private fun closeCastWindow() {
        twoCastView?.let { it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
        // The secondary is removed from the player group, stopped, cleared and destroyed before
        // the reference is dropped; when there is no secondary, only the primary leaves the group
        // and the view is updated.
        otherComPlugin?.apply {
            delFromPlayGroup()
            playStop(false, false)
            clearAdapter()
            setPlaySource(null)
            onDestroy()
        }
        comPlugin.delFromPlayGroup()
        twoCastView?.removeView()
        // Clearing the reference makes the next openCastWindow build a new secondary and returns
        // event handling to single-window mode.
        otherComPlugin = null
    }

    //播放双目录文件列表
    override fun playLocalStream(
        source: LCLocalSource?,
        pairSource: LCLocalSource?
    ) {
        // A null pairSource selects closeCastWindow, so passing only a main source turns the
        // secondary window off.
        comPlugin.playLocalFile(source)
        pairSource?.let {
            openCastWindow(pairSource, isPip)
        } ?: closeCastWindow()
    }

    override fun supportTranslate(support: Boolean) {
        // Kept so a secondary created later receives the same value in openCastWindow.
        supportTranslate = support
        comPlugin.supportTranslate(support)
        otherComPlugin?.supportTranslate(support)
    }

    override fun setSwapChangedListener(onSwapChanged:  (List<Int>, List<Int>) -> Unit) {
        // If twoCastView is not created yet, the callback is kept in the field that onCreateView
        // later gives to the view.
        twoCastView?.addSwapChanged(onSwapChanged)?: run{
            this.onSwapChanged = onSwapChanged
        }
    }

    // Returns true when no view exists.
    override fun isIntercepted(event: MotionEvent) = twoCastView ?.isIntercepted(event)?:true

    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        // Kept so openCastWindow can apply it to a secondary created or reused later.
        this.isExIntelConsumed = isExIntelConsumed
        comPlugin.setExIntelConsumed(isExIntelConsumed)
        otherComPlugin?.setExIntelConsumed(isExIntelConsumed)
    }

    override fun pause() {
        comPlugin.pause()
        otherComPlugin?.pause()
    }

    override fun resume() {
        comPlugin.resume()
        otherComPlugin?.resume()
    }

    override fun debugInfo(): String {
        // Only the primary plugin's debug info is returned.
        return comPlugin.debugInfo
    }

    override fun playStopAsync(isByUser: Boolean) {
        comPlugin.playStopAsync(isByUser)
        otherComPlugin?.playStopAsync(isByUser)
    }

    override fun playStop(isKeepLastFrame: Boolean) {
        comPlugin.playStop(isKeepLastFrame)
        otherComPlugin?.playStop(isKeepLastFrame)
    }

    // Fills the shared cover layer with a view built for the primary winId, replacing any earlier
    // cover; this does nothing before onCreateView.
    override fun <C : LCCoverViewAdapter<out LCCoverHolder>> setAdapter(coverViewAdapter: C) {
        //支持播放窗口适配器
        playCover?.let {
            val view = coverViewAdapter.getView(comPlugin.winId, null, it)
            it.removeAllViews()
            view?.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.addView(view)
        }
    }

    override fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverHolder>) {
        // Stored so that openCastWindow gives the same adapter to the secondary when it builds it.
        this.coverViewAdapter = coverViewAdapter
        comPlugin.setAdapter(coverViewAdapter)
    }

    override fun setWindowChangedListener(onWindowChanged: (List<Int>, List<Int>,Boolean) -> Unit) {
        // As with the swap listener, the callback is stored until onCreateView passes it to the
        // view.
        twoCastView?.addWindowChanged(onWindowChanged)?: run {
            this.onWindowChanged = onWindowChanged
        }
    }

    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        // The secondary snapshot path is made by replaceCoverPath with its winId; the default
        // lambda returns the path unchanged, so both snapshots get the same path. Only the primary
        // result is returned.
        otherComPlugin?.let { it.snapPic(replaceCoverPath(filePath, it.winId)) }
        return comPlugin.snapPic(filePath)
    }

    override fun renderVideo(bEnable: Boolean) {
        comPlugin.renderVideo(bEnable)
        otherComPlugin?.renderVideo(bEnable)
    }

    override fun startRecord(coverPath: String, filePath: String) {
        // Both recording paths for the secondary are passed through replaceCoverPath with its
        // winId, in the same way as snapPic.
        otherComPlugin?.let { it.startRecord(replaceCoverPath(coverPath, it.winId), replaceCoverPath(filePath, it.winId)) }
        comPlugin.startRecord(coverPath, filePath)
    }

    // Reports the primary plugin only.
    override fun isRecording() = comPlugin.isRecording()

    override fun stopRecord() {
        otherComPlugin?.stopRecord()
        comPlugin.stopRecord()
    }

    override fun getEZoomScale(winId: Int): Float {
        // A winId equal to the primary's returns its scale; any other winId returns the
        // secondary's scale without checking its winId, or 1f when no secondary exists.
        return when (comPlugin.winId) {
            winId -> {
                comPlugin.getEZoomScale()
            }

            else -> {
                otherComPlugin?.getEZoomScale() ?: 1f
            }
        }
    }

    override fun setPipMode(isPip: Boolean, priorityCid: Int) {
        // Stored so the next openCastWindow applies it to the view.
        this.isPip = isPip
        twoCastView?.setPipMode(isPip, priorityCid)
    }

    // Returns false in single-window mode, whatever the view reports.
    override fun isPipMode() = otherComPlugin?.let {
        twoCastView?.isPipMode == true
    } ?: false

    override fun addObserver(observer: LCLocalObserver) {
        playObservers.add(observer)
    }

    // Receives window events from pageLiveWindowObserver and from the view's double-click
    // callback.
    internal val playWindowObservers = ArrayList<LCPlayWindowObserver>()
    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        playWindowObservers.add(observer)
    }

    override fun getPlaySource(): LCLocalSource? {
        return comPlugin.getPlaySource()
    }

    override fun getPlaySources(): ArrayList<LCLocalSource> {
        // Holds the primary source first, then the secondary's, skipping nulls, so the list has
        // zero to two entries.
        return ArrayList<LCLocalSource>().apply {
            comPlugin.getPlaySource()?.let { add(it) }
            otherComPlugin?.let {
                it.getPlaySource()?.let { source -> add(source) }
            }
        }
    }

    override fun setPlaySource(source: LCLocalSource) {
        // The same source is given to both plugins.
        otherComPlugin?.setPlaySource(source)
        comPlugin.setPlaySource(source)
    }

    override fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        // Quadrant reversal applies only while a secondary window exists.
        otherComPlugin?.run {
            twoCastView?.reverseQuadrant(toLeft, isAnimator)
        }
    }

    override fun getWinId(): Int {
        return comPlugin.winId
    }

    override fun setQua(mQua: Int) {
        twoCastView?.setQua(mQua)
    }
    // Sets the view's callback directly when the view exists; otherwise stores it for
    // onCreateView.
    fun onQuaChanged(onQuaChanged: (qua: Int) -> Unit) {
        twoCastView?.apply { this.onQuaChanged = onQuaChanged }?: run{
            this.onQuaChanged = onQuaChanged
        }
    }

    override fun recoverEZooms() {
        comPlugin.recoverEZoom()
        otherComPlugin?.recoverEZoom()
    }

    override fun recoverEZoom(winId: Int) {
        // A winId matching neither plugin changes nothing.
        when (comPlugin.winId) {
            winId -> {
                comPlugin.recoverEZoom()
            }

            else -> otherComPlugin?.let {
                if(it.winId == winId){
                    otherComPlugin?.recoverEZoom()
                }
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

    override fun setSupportWindowSwap(support: Boolean) {
        // Ignored before onCreateView.
        twoCastView ?: return
        twoCastView!!.supportWindowSwap = support
    }

    override fun isSmallWinId(winId: Int): Boolean {
        // Returns false in single-window mode.
        return otherComPlugin?.let {
            twoCastView?.getSmallWinId() == winId
        } ?: false
    }

    //设置请求id
    override fun setRequestId(requestId: String) {
        comPlugin.setRequestId(requestId)
    }

    override fun onDestory() {
        // The cast window is torn down before the view and the primary are destroyed, and the
        // observer lists are cleared last.
        closeCastWindow()
        twoCastView?.onDestroy()
        comPlugin.onDestroy()
        otherComPlugin?.onDestroy()
        playObservers.clear()
        playWindowObservers.clear()
    }

    // Attached to both plugins. Most events are forwarded only for the primary winId; IVS info,
    // received data, record finish, snapshot success and sound changes are forwarded for either
    // window, while success and finish events are merged in pairs.
    private val playObserver = object : LCLocalObserver() {

        override fun onAutoTrackInfo(winId: Int, context: String?, enable: Boolean) {
            super.onAutoTrackInfo(winId, context, enable)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onAutoTrackInfo(winId, context, enable)
            }
        }

        override fun onDataAnalysis(winId: Int, data: String?) {
            super.onDataAnalysis(winId, data)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onDataAnalysis(winId, data)
            }
        }

        override fun onIVSInfo(winId: Int, ivsDirection: Int) {
            super.onIVSInfo(winId, ivsDirection)
            playObservers.forEach { observer ->
                observer.onIVSInfo(winId, ivsDirection)
            }
        }

        override fun onIVSRawInfo(winId: Int, pBuf: String?, lType: Long, lLen: Long, lReallen: Long) {
            super.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onIVSRawInfo(winId, pBuf, lType, lLen, lReallen)
            }
        }

        override fun onLocalPlayFinished(winId: Int) {
            super.onLocalPlayFinished(winId)
            // In single-window mode each finish is forwarded with its own winId.
            otherComPlugin ?: run {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach { observer ->
                    observer.onLocalPlayFinished(winId)
                }
                return
            }
            //双目播放时每两次结束才通知一次
            if (finishCount++ % 2 != 0) {
                twoCastView?.updatePlayStatus(false)
                playObservers.forEach { observer ->
                    observer.onLocalPlayFinished(comPlugin.winId)
                }
            }
        }

        override fun onLocalPlayPuase(winId: Int) {
            super.onLocalPlayPuase(winId)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onLocalPlayPuase(winId)
            }
        }

        override fun onLocalPlayerTime(winId: Int, playTime: Long) {
            super.onLocalPlayerTime(winId, playTime)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onLocalPlayerTime(winId, playTime)
            }
        }

        override fun onNetworkDisconnected(winId: Int) {
            super.onNetworkDisconnected(winId)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onNetworkDisconnected(winId)
            }
        }

        override fun onPlayFailure(winId: Int, code: Int, info: String?) {
            super.onPlayFailure(winId, code, info)
            //播放失败停止其它
            twoCastView?.updatePlayStatus(false)
            otherComPlugin?.let {
                comPlugin.playStopAsync(false, false)
                it.playStopAsync(false, false)
            }
            playObservers.forEach { observer ->
                observer.onPlayFailure(comPlugin.winId, code, info)
            }
        }

        override fun onPlayLoading(winId: Int) {
            super.onPlayLoading(winId)
            // The counters are reset before the winId filter, so a loading event from the
            // secondary window also restarts pair counting.
            successCount = 0
            finishCount = 0
            if (winId != comPlugin.winId) return
            twoCastView?.updatePlayStatus(false)
            playObservers.forEach { observer ->
                observer.onPlayLoading(winId)
            }
        }

        override fun onPlaySuccess(winId: Int) {
            super.onPlaySuccess(winId)
            // In single-window mode each success is forwarded at once with its own winId.
            otherComPlugin ?: run {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach { observer ->
                    observer.onPlaySuccess(winId)
                }
                return
            }
            // Same pairing as finish: with counter 0 the first success is held back, and with
            // counter 1 the second is forwarded under the primary winId.
            if (successCount++ % 2 != 0) {
                twoCastView?.updatePlayStatus(true)
                playObservers.forEach { observer ->
                    observer.onPlaySuccess(comPlugin.winId)
                }
            }

        }

        override fun onPlayStop(winId: Int) {
            super.onPlayStop(winId)
            if (winId != comPlugin.winId) return
            twoCastView?.updatePlayStatus(false)
            playObservers.forEach { observer ->
                observer.onPlayStop(winId)
            }
        }

        override fun onReceiveData(winId: Int, len: Int) {
            super.onReceiveData(winId, len)
            playObservers.forEach { observer ->
                observer.onReceiveData(winId, len)
            }
        }

        override fun onRecordFail(winId: Int) {
            super.onRecordFail(winId)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onRecordFail(winId)
            }
        }

        override fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
            super.onRecordFinish(winId, coverPath, duration)
            playObservers.forEach { observer ->
                observer.onRecordFinish(winId, coverPath, duration)
            }
        }

        override fun onRecordSuccess(winId: Int) {
            super.onRecordSuccess(winId)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onRecordSuccess(winId)
            }
        }

        override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
            super.onResolutionChanged(winId, width, height)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onResolutionChanged(winId, width, height)
            }
        }

        override fun onSnapPicFail(winId: Int) {
            super.onSnapPicFail(winId)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onSnapPicFail(winId)
            }
        }

        override fun onSnapPicSuccess(winId: Int, filePath: String) {
            super.onSnapPicSuccess(winId, filePath)
            playObservers.forEach { observer ->
                observer.onSnapPicSuccess(winId, filePath)
            }
        }

        override fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
            super.onSoundChanged(winId, isAudioOpen)
            playObservers.forEach { observer ->
                observer.onSoundChanged(winId, isAudioOpen)
            }
        }

        override fun onStreamInfo(winId: Int, code: Int, info: String?) {
            super.onStreamInfo(winId, code, info)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onStreamInfo(winId, code, info)
            }
        }

        override fun onStreamLogInfo(winId: Int, logMessage: String?) {
            super.onStreamLogInfo(winId, logMessage)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onStreamLogInfo(winId, logMessage)
            }
        }
        override fun onProgressStatus(winId: Int, logMessage: String?) {
            super.onProgressStatus(winId, logMessage)
            if (winId != comPlugin.winId) return
            playObservers.forEach { observer ->
                observer.onProgressStatus(winId, logMessage)
            }
        }
    }

    // Created on first use in openCastWindow and shared by both plugins.
    private val groupHandle by lazy {
        PlayManager.createPlayerGroup()
    }

    // Attached to both plugins, so window events from either window pass through here.
    private val pageLiveWindowObserver by lazy {
        object : LCPlayWindowObserver() {
            override fun onWindowSelected(winId: Int) {
                super.onWindowSelected(winId)
                // Selecting the small window swaps it with the large one instead of notifying
                // observers; any other selection is forwarded.
                if (twoCastView?.getSmallWinId() == winId) {
                    twoCastView?.swap(winId)
                }else {
                    playWindowObservers.forEach { observer ->
                        observer.onWindowSelected(winId)
                    }
                }
            }

            /**
             * The remaining window events are forwarded unchanged with the original winId.
             */
            override fun onEZoomChanged(winId: Int, eZoom: Float) {
                super.onEZoomChanged(winId, eZoom)
                playWindowObservers.forEach { observer ->
                    observer.onEZoomChanged(winId, eZoom)
                }
            }

            override fun onDoubleClick(winId: Int) {
                super.onDoubleClick(winId)
                playWindowObservers.forEach { observer ->
                    observer.onDoubleClick( winId)
                }
            }

            override fun onLongClick(winId: Int) {
                super.onLongClick(winId)
                playWindowObservers.forEach { observer ->
                    observer.onLongClick( winId)
                }
            }

            override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
                super.onPTZZoomEndEvent(winId, zoomFocusType)
                playWindowObservers.forEach { observer ->
                    observer.onPTZZoomEndEvent(winId, zoomFocusType)
                }
            }

            override fun onTranslateEnd(winId: Int) {
                super.onTranslateEnd(winId)
                playWindowObservers.forEach { observer ->
                    observer.onTranslateEnd( winId)
                }
            }

            override fun onTranslate(winId: Int, dx: Float, dy: Float) {
                super.onTranslate(winId, dx, dy)
                playWindowObservers.forEach { observer ->
                    observer.onTranslate( winId, dx, dy)
                }
            }

            override fun onTranslateBegin(winId: Int) {
                super.onTranslateBegin(winId)
                playWindowObservers.forEach { observer ->
                    observer.onTranslateBegin( winId)
                }
            }

        }
    }
}

/*
 * Base class for a media play plugin that ties a presenter, a play listener and a gesture callback
 * to a main play window and an optional child window. Construction builds the presenter and
 * listener and binds them. onCreateView then builds the LCPlayWindow and attaches the main surface
 * texture listener and the gesture callback, while openChildView inflates a second texture view
 * used for auto-tracking. The auto-track methods move the presenter's track surface between the
 * main and child surfaces, and some first wait on main-thread retries until the main surface is
 * valid. Playback, record and audio calls mostly pass straight to the presenter, gesture flags go
 * to the gesture callback, and onDestroy cancels pending retries and tears everything down.
 */
package com.lc.media.components.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.lc.media.components.R
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.LCChildGestureLayout
import com.lc.media.components.ui.LCChildSurfaceTexture
import com.lc.media.components.ui.LCGestureCallback
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.LCSurfaceTexture
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.config.LCWindowConfig
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import com.lc.media.components.utils.LCObserver
import com.lorreno.common.log.LCLogger

/**
 * T is the observer type accepted by addObserver, and P is a presenter bound to the listener type
 * L. Subclasses supply the presenter, the listener and the gesture callback through the abstract
 * factories.
 */
abstract class BasePlayPlugin<T : LCObserver, L : BasePlayListener, P : BasePlayPresenter<L>>(
    val context: Context
) : IBasePlayPlugin<T> {

    companion object {
        private const val TAG = "BasePlayPlugin"
        /**
         * Upper bound for the surface polling loops. A counter must exceed it before failure is
         * reported, so a wait gives up after 41 delayed checks.
         */
        private const val RETRY_COUNT = 40
        /**
         * Message for the RuntimeException raised through showExcetion when a call needs the play
         * window before onCreateView has run.
         */
        const val PLAY_WINDOW_NOT_CREATE = "play window not create"
    }

    /**
     * Kept here so a config set before onCreateView is still applied when the window is created.
     */
    internal var windowConfig: LCWindowConfig = LCWindowConfig()
    internal var playWindow: LCPlayWindow? = null
    private var observer: LCPlayWindowObserver? = null

    //流观察对象
    internal var internalObserver: T? = null
    private var childTextureView: TextureView? = null

    private var surfaceTexture: LCSurfaceTexture<L>? = null
    private var childSurfaceTexture: LCChildSurfaceTexture<L>? = null

    /**
     * Main-thread handler that schedules the surface polling retries. onDestroy removes everything
     * posted to it.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val presenter: P

    /**
     * Holds an adapter only when setAdapter was called before the window existed; onCreateView
     * applies it.
     */
    private var coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>? = null

    /**
     * retryCount counts the isSurfaceValid loop and retryCount1 counts the isSurfaceValid1 loop.
     * Two pending waits on the same loop share and increment the same counter.
     */
    private var retryCount = 0
    private var retryCount1 = 0
    /**
     * Remembered so a window created later by onCreateView gets the same setting.
     */
    private var supportTranslate = false

    internal val playListener: L

    /**
     * Kotlin runs initializers in textual order, so the presenter exists before the listener is
     * created, and both exist before gestureCallback is built below. Overrides of the factories
     * run before the subclass's own fields are initialized, so they cannot rely on them.
     */
    init {
        this.presenter = createPresenter()
        playListener = createPlayListener()
        presenter.setPlayListener(playListener)
    }

    internal abstract fun createPresenter(): P

    internal abstract fun createPlayListener(): L

    internal abstract fun createGestureCallback(): LCGestureCallback

    internal val gestureCallback = createGestureCallback()

    abstract var debugInfo: String


    /**
     * Must run before any method that needs playWindow or the main surface texture. It applies a
     * pending adapter and config, copies the window id into the listener and the gesture callback,
     * and hooks the main texture listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, winId: Int): View {
        playWindow = LCPlayWindow(inflater, container, winId)
        if (coverViewAdapter != null) {
            playWindow?.setAdapter(coverViewAdapter!!)
        }
        playListener.winId = winId
        playWindow?.windowConfig = windowConfig
        surfaceTexture = LCSurfaceTexture<L>(presenter, playListener)
        gestureCallback.winId = playWindow!!.winId
        // RTL is read once from the inflater context's locale when the view is created.
        gestureCallback.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(
                inflater.context.resources.configuration.locale
            ) == ViewCompat.LAYOUT_DIRECTION_RTL
        playWindow!!.setSurfaceTextureListener(surfaceTexture!!)
        playWindow!!.setGestureCallback(gestureCallback)
        playWindow!!.supportTranslate(supportTranslate)
        return playWindow!!.rootView
    }

    /**
     * Returns null when there is no main window. Each call replaces childSurfaceTexture, and the
     * inflated root is expected to be an LCChildGestureLayout because the code below dereferences
     * it with !!.
     */
    override fun openChildView(
        container: ViewGroup,
        coverViewAdapter: CoverViewAdapter?,
        childWindowListener: LCChildWindowListener?
    ): View? {
        playWindow?.let {
            val childView =
                LayoutInflater.from(it.rootView.context).inflate(
                    R.layout.play_child_window_layout,
                    container, false
                )
            var childGestureLayout: LCChildGestureLayout? = null
            if (childView is LCChildGestureLayout) {
                childGestureLayout = childView
            }
            childGestureLayout?.childWindowListener = childWindowListener

            childSurfaceTexture = LCChildSurfaceTexture(presenter)
            if (coverViewAdapter != null) {
                val childContainer =
                    childGestureLayout!!.findViewById<ViewGroup>(R.id.child_cover_layout)

                // Only the adapter's view at position 0 is used, with no convert view. The
                // container is emptied first so that repeated opens do not stack covers.
                val view = coverViewAdapter.getView(0, null, childContainer)

                childContainer.removeAllViews()

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                view?.let {
                    view.layoutParams = layoutParams
                }
                childContainer.addView(view)
            }

            val textureView =
                childGestureLayout!!.findViewById<TextureView>(R.id.play_child_window)

            // childTextureView is kept so onDestroy can detach it from its parent.
            textureView.surfaceTextureListener = childSurfaceTexture
            childTextureView = textureView
            return childGestureLayout
        }
        return null
    }

    override fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int) {
        presenter.setPickRegion(centerX, centerY, xSize, ySize)
    }

    /**
     * The flags are always stored on the child surface texture. They reach the presenter only when
     * the child surface already exists, and nothing happens when no child window is open.
     */
    override fun setMutiWindowAutoTrackEnable(
        isEnable: Boolean,
        trackType: Int,
        senceType: Int
    ) {
        childSurfaceTexture?.isEnable = isEnable
        childSurfaceTexture?.trackType = trackType
        childSurfaceTexture?.senceType = senceType
        LCMediaLogger.log(
            Log.INFO,
            "setMutiWindow",
            "isEnable:$isEnable  childSurfaceTexture?.surface:${childSurfaceTexture?.surface}"
        )
        if (childSurfaceTexture?.surface != null) {
            presenter.setMutiWindowAutoTrackEnable(
                isEnable,
                trackType,
                childSurfaceTexture?.surface,
                senceType
            )
        }
    }

    override fun displayPlayWindow(isShow: Boolean, isAnimator: Boolean) {
        playWindow?.displayPlayWindow(isShow, isAnimator)
    }

    /**
     * Stored even without a window; onCreateView copies it into the window later.
     */
    override fun setWindowConfig(windowConfig: LCWindowConfig) {
        this.windowConfig = windowConfig
        LCLogger.d(TAG, "setWindowConfig:$windowConfig")
        if (playWindow == null) {
            return
        }
        this.playWindow!!.windowConfig = windowConfig
    }

    /**
     * Waits only for the main surface to be valid. The child render is skipped if the child
     * surface is still null at that moment.
     */
    override fun openAutoTrack() {
        isSurfaceValid1 {
            if (childSurfaceTexture?.surface != null) {
                presenter.renderChildView(childSurfaceTexture!!.surface!!, true)
            }

            if (surfaceTexture?.surface != null) {
                presenter.setAutoTrackUIView(surfaceTexture!!.surface!!)
            }
        }
    }

    /**
     * Resets retryCount1 so this wait gets a full retry budget before the child is marked as the
     * track window.
     */
    fun setChildTrackWindow() {
        retryCount1 = 0
        isSurfaceValid1 {
            childSurfaceTexture?.isTrackWindow = true
            if (childSurfaceTexture?.surface != null) {
                presenter.setAutoTrackUIView(childSurfaceTexture?.surface)
            }
        }
    }

    /**
     * The child flag is cleared immediately, but the presenter is switched to the main surface
     * only once that surface is valid.
     */
    fun setMainTrackWindow() {
        childSurfaceTexture?.isTrackWindow = false
        isSurfaceValid1 {
            if (surfaceTexture?.surface != null) {
                presenter.setAutoTrackUIView(surfaceTexture!!.surface!!)
            }
        }
    }

    /**
     * Does nothing when the presenter has no sub surface. If the current sub surface is the child
     * surface it switches to the main one; in every other case it switches to the child, which may
     * be null.
     */
    override fun swapAutoTrack() {
        if (presenter.subSurface != null) {
            if (presenter.subSurface == childSurfaceTexture?.surface) {
                presenter.setAutoTrackUIView(surfaceTexture?.surface)
            } else {
                presenter.setAutoTrackUIView(childSurfaceTexture?.surface)
            }
        }
    }

    /**
     * True only when the main surface exists and is the presenter's current sub surface.
     */
    override fun isMainTrackWindow(): Boolean {
        return surfaceTexture?.surface != null && presenter.subSurface == surfaceTexture?.surface
    }

    /**
     * Order matters: the track view is returned to the main surface and child rendering is stopped
     * while the child surface is still reachable. Only then are childSurfaceTexture and
     * presenter.subSurface cleared.
     */
    override fun closeAutoTrack() {
        childSurfaceTexture?.isTrackWindow = false
        if (surfaceTexture?.surface != null) {
            presenter.setAutoTrackUIView(surfaceTexture!!.surface!!)
        }
        if (childSurfaceTexture?.surface != null) {
            presenter.renderChildView(childSurfaceTexture!!.surface!!, false)
        }
        childSurfaceTexture = null
        presenter.subSurface = null
    }

    override fun supportTranslate(support: Boolean) {
        supportTranslate = support
        playWindow?.supportTranslate(support)
    }

    /**
     * With a window the adapter is forwarded and not stored. Without one it is stored for
     * onCreateView to apply.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(
        coverViewAdapter: C
    ) {
        if (playWindow != null) {
            playWindow?.setAdapter(coverViewAdapter)
        } else {
            this.coverViewAdapter = coverViewAdapter
        }
    }

    override fun supportGestureZoom(support: Boolean) {
        gestureCallback.supportZoom = support
    }

    override fun clearAdapter() {
        playWindow?.clearAdapter()
    }

    /**
     * When the window is missing, the exception is thrown only if logging is open; otherwise the
     * call is silently ignored.
     */
    override fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        playWindow?.apply { this.isExIntelConsumed = isExIntelConsumed }
            ?: showExcetion { throw  RuntimeException(PLAY_WINDOW_NOT_CREATE) }
    }

    internal val winId: Int
        get() = getWinId()

    override fun getWinId(): Int {
        // Returns 0 when no window exists.
        return playWindow?.winId ?: 0
    }

    /**
     * Without a window it throws if logging is open, and returns 0 otherwise.
     */
    internal fun getWinPos(): Int {
        return playWindow?.winPos ?: run {
            showExcetion { throw  RuntimeException(PLAY_WINDOW_NOT_CREATE) }
            0
        }
    }

    /**
     * Runs func at once when the main surface is valid. Otherwise it reschedules itself every 50
     * ms; after 41 failed retries, about 2050 ms, it reports code 100003 and drops func.
     */
    internal fun isSurfaceValid(func: () -> Unit) {
        if (playWindow != null && surfaceTexture?.surface != null && surfaceTexture!!.surface!!.isValid) {
            retryCount = 0
            func()
        } else {

            if (retryCount > RETRY_COUNT) {
                retryCount = 0
                playListener.onPlayFailure(100003, "surface is valid")
                return
            }
            retryCount++
            handler.postDelayed({
                isSurfaceValid(func)
            }, 50)
        }
    }

    /**
     * Same polling as isSurfaceValid but on its own counter and with each retry logged. The
     * auto-track methods use this one.
     */
    internal fun isSurfaceValid1(func: () -> Unit) {
        if (playWindow != null && surfaceTexture?.surface != null && surfaceTexture!!.surface!!.isValid) {
            retryCount1 = 0
            func()
        } else {
            LCMediaLogger.log(Log.INFO, "isSurfaceValid1", "retryCount1:$retryCount1")
            if (retryCount1 > RETRY_COUNT) {
                retryCount1 = 0
                playListener.onPlayFailure(100003, "surface is valid")
                return
            }
            retryCount1++
            handler.postDelayed({
                isSurfaceValid1(func)
            }, 50)
        }
    }

    /**
     * Runs playFunction only when paramCheck returns true; otherwise it reports code 100004 to the
     * listener.
     */
    internal fun isParamValid(paramCheck: () -> Boolean, playFunction: () -> Unit) {
        return if (paramCheck()) {
            playFunction()
        } else {
            playListener.onPlayFailure(100004, "param is valid")
        }
    }

    /**
     * Runs func only while logging is open, so the RuntimeExceptions passed in only surface in
     * that mode.
     */
    internal fun showExcetion(func: () -> Unit) {
        if (LCMediaLogger.isLogOpen()) {
            func()
        }
    }

    override fun addObserver(observer: T) {
        playListener.addObserver(observer)
    }

    override fun addPlayerGroup(groupHandle: Long, isRefrence: Boolean) {
        presenter.addPlayerGroup(groupHandle, isRefrence)
    }

    override fun delFromPlayGroup() {
        presenter.delFromPlayGroup()
    }

    override fun setEnableHWDecode(isEnable: Boolean): Boolean {
        return presenter.setEnableHWDecode(isEnable)
    }

    /**
     * Unlike addObserver, accepts any LCObserver and not only T.
     */
    internal fun addObserver1(observer: LCObserver) {
        playListener.addObserver(observer)
    }


    override fun addWindowObserver(observer: LCPlayWindowObserver) {
        this.gestureCallback.addObserver(observer)
    }

    override fun setFreezeMode(isFreezeMode: Boolean) {
        gestureCallback.isFreezeMode = isFreezeMode
    }

    override fun isFreezeMode(): Boolean {
        return gestureCallback.isFreezeMode
    }

    override fun setSupportSlide(isSupportSlide: Boolean) {
        gestureCallback.isSupportSlide = isSupportSlide
    }

    override fun setSupportDoubleClick(isSupport: Boolean) {
        gestureCallback.supportDoubleClick = isSupport
    }

    override fun setSupportLongClick(isSupport: Boolean) {
        gestureCallback.supportLongClick = isSupport
    }


    internal fun setSEnhanceMode(noiseLevel: Int): Boolean {
        return presenter.setSEnhanceMode(noiseLevel)
    }

    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        // An empty path becomes null, so the presenter is never asked to snap without a file.
        val path = if (filePath.isEmpty()) {
            null
        } else {
            filePath
        }
        return if (path != null) {
            presenter.snapPic(path, isCallback)
        } else {
            false
        }
    }

    override fun startRecord(coverPath: String, filePath: String) {
        // If either path is empty nothing happens and no callback is sent.
        if (coverPath.isNotEmpty() && filePath.isNotEmpty()) {
            // The cover snapshot is taken without a callback. Recording starts only if it
            // succeeds, and a failed snapshot is reported through onRecordFail.
            if (snapPic(coverPath, false)) {
                presenter.startRecord(filePath)
            } else {
                playListener.onRecordFail()
            }
        }
    }

    override fun stopRecord() {
        presenter.stopRecord()
    }


    override fun isRecording(): Boolean {
        return presenter.isRecording()
    }

    override fun playAudio(isCallback: Boolean): Boolean {
        return presenter.playAudio(isCallback)
    }

    override fun stopAudio(isCallback: Boolean): Boolean {
        return presenter.stopAudio(isCallback)
    }

    internal val eZoomScale: Float
        get() = getEZoomScale()

    override fun getEZoomScale(): Float {
            var scale = 1f
            // Returns 1 unless the state is PLAYING or PAUSE.
            if (playState == "PLAYING" || playState == "PAUSE") {
                scale = presenter.getScale()
            }
            return scale
        }

    override fun recoverEZoom() {
        // Passes the reciprocal of the current scale, for example 0.5 when the scale is 2.
        gestureCallback.doDoingZoom(1f / presenter.getScale())
    }

    internal val playState: String
        get() = getPlayState()

    /**
     * The state string comes from the listener, so it reflects the last status the listener
     * recorded.
     */
    override fun getPlayState(): String = playListener.playStatus

    override fun playStop(isKeepLastFrame: Boolean, isCallback: Boolean) {
        val playerStatus = playState
        // A stop is sent only from PLAYING, LOADING or PAUSE; other states are ignored with no
        // callback.
        if (playerStatus == "PLAYING" || playerStatus == "LOADING"
            || playerStatus == "PAUSE"
        ) {
            presenter.stopPlay(isKeepLastFrame, isCallback)
            LCMediaLogger.log(Log.INFO, TAG, "playStop:$this")
        }
    }

    override fun playStopAsync(isKeepLastFrame: Boolean, isCallback: Boolean) {
        val playerStatus = playState
        // Same state gate as playStop, but uses the presenter's async stop.
        if (playerStatus == "PLAYING" || playerStatus == "LOADING"
            || playerStatus == "PAUSE"
        ) {
            presenter.stopPlayAsync(isKeepLastFrame, isCallback)
            LCMediaLogger.log(Log.INFO, TAG, "playStopAsync:$this")
        }
    }

    override fun setRequestId(requestId: String) {
        presenter.setRequestId(requestId)
    }

    override fun renderVideo(bEnable: Boolean) {
        presenter.renderVideo(bEnable)
    }


    override fun onDestroy() {
        // Pending retries are cancelled first so no polling callback runs after the surfaces and
        // presenter are torn down.
        handler.removeCallbacksAndMessages(null)
        surfaceTexture = null
        childSurfaceTexture = null
        // The child texture view is removed from whatever ViewGroup holds it before the window,
        // presenter and listener are destroyed.
        if (childTextureView?.parent is ViewGroup) {
            (childTextureView!!.parent as? ViewGroup)?.removeView(childTextureView)
        }
        playWindow?.onDestory()
        presenter.let {
            it.onDestory()
        }

        playListener.onDestory()
        gestureCallback.deleteObservers()
    }


    override fun setViewProportion(bEnable: Boolean) {
        presenter.setViewProportion(bEnable)
    }

    override fun onViewSizeChange(width: Int, height: Int) {
        presenter.onViewSizeChange(width, height)
    }
}

/*
 * Wraps a page live plugin with an auto-tracking child window shown inside a track view.
 * onCreateView must run first: it inflates the track layout, puts the cast view at index 0, fills
 * the cover layout from the adapter and registers a window-change callback. startTrack opens the
 * child window once, stores it as subView, and turns on auto tracking with a pick region; later
 * calls only change pip mode and main/child placement. Play events from the observer added in
 * init, PTZ changes and picture-in-picture changes all set subView visibility through the shared
 * flags isPTZVisible and isInPictureInPictureMode, which stopTrack resets.
 */
package com.lc.media.components.live

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.live.LCTrackView

class LCTrackLivePlugin(val context: Context, val pageLivePlugin: LCPageLivePluginEx) {

    companion object {
        private const val TAG = "LCTrackLivePlugin"
    }

    /**
     * Set true only when startTrack opens the child window and cleared by stopTrack; it gates
     * setPickRegion and the main/child swap in setPipMode.
     */
    private var isTrackOpen: Boolean = false
    private var isPTZVisible: Boolean = true
    /**
     * Records whether the track window was main when PTZ was hidden, so onPTZControlChanged can
     * make it main again when PTZ is shown.
     */
    private var isMainTrack: Boolean = false
    private var isInPictureInPictureMode: Boolean = false
    private var coverLayout: ViewGroup? = null
    /**
     * Stored as 1 or 0 from startTrack's Boolean, so stopTrack disables auto track with the same
     * scene value it was enabled with.
     */
    private var senceType: Int = 0
    private var winId = 0

    private var trackView: LCTrackView? = null
    private var subView: ViewGroup? = null

    init {
        // Loading, failure and stop hide subView only while the track view is in pip mode; outside
        // pip mode these events leave visibility unchanged.
        pageLivePlugin.addObserver(object : LCLiveObserver() {
            override fun onPlayLoading(winId: Int) {
                super.onPlayLoading(winId)
                if ( trackView?.isPipMode() == true ) { // 画中画模式隐藏云台
                    subView?.visibility = View.INVISIBLE
                }
            }

            override fun onPlayFailure(winId: Int, code: Int, info: String?) {
                super.onPlayFailure(winId, code, info)
                if ( trackView?.isPipMode() == true ) { // 画中画模式隐藏云台
                    subView?.visibility = View.INVISIBLE
                }
            }

            override fun onPlayStop(winId: Int) {
                super.onPlayStop(winId)
                if ( trackView?.isPipMode() == true ) { // 画中画模式隐藏云台
                    subView?.visibility = View.INVISIBLE
                }
            }

            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)
                // A play success never undoes a hidden PTZ or system picture-in-picture, so
                // onPTZControlChanged(false) stays in force across replays.
                if ( isInPictureInPictureMode || !isPTZVisible ) return
                subView?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * This must be called before startTrack, because startTrack returns early while trackView is
     * null.
     */
    fun onCreateView(container: ViewGroup, adapter: CoverViewAdapter, gradientColor: Int? = null, winId: Int = 0) {
        this.winId = winId
        // With attachToRoot true, inflate returns container itself, so the lookups below search
        // the whole container.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.play_track_window_layout, container, true)
        trackView = view.findViewById(R.id.cast_play_layout)
        if (gradientColor != null) {
            trackView!!.setGradientDrawableColor(gradientColor)
        }
        // Index 0 draws the cast view beneath the child window that startTrack later inserts at
        // index 1.
        trackView!!.addView(pageLivePlugin.onCastCreateView(container, gradientColor, winId) as ViewGroup, 0)
        val coverLayout = view.findViewById<ViewGroup>(R.id.cast_play_cover)
        // The adapter gets no view to reuse, and any old children are cleared so only the new
        // cover fills the cover layout.
        val coverView = adapter.getView(winId, null, coverLayout)
        coverLayout.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        coverView?.layoutParams = params
        coverLayout.addView(coverView)
        this.coverLayout = coverLayout
        // Example: the window becomes visible while the play state is "LOADING", so subView is
        // hidden; it is shown only when the state is "PLAYING", neither PiP nor hidden PTZ
        // applies, or the window turns invisible without those flags.
        trackView?.addWindowChanged { isVisible ->
            if ((isVisible && pageLivePlugin.getPlayState() != "PLAYING") || isInPictureInPictureMode || !isPTZVisible) {
                subView?.visibility = View.INVISIBLE
            } else {
                subView?.visibility = View.VISIBLE
            }
        }
    }
    fun setQua(mQua: Int) {
        trackView?.setQua(mQua)
    }
    fun onQuaChanged(onQuaChanged: (quaIndex: Int) -> Unit){
        trackView?.onQuaChanged = onQuaChanged
    }
    interface TrackWindowListener {
        fun onSwapAutoTrack()
        fun onTrackDoubleTap()
        fun onTrackSingleTapUp()
    }
    /**
     * On a repeat call only pip mode is reapplied (second argument true) and the track moves to
     * the child window when not pip; the first call builds the child window and starts auto
     * tracking.
     */
    @SuppressLint("VisibleForTests")
    fun startTrack(centerX: Int, centerY: Int, xSize: Int, ySize: Int, isPip: Boolean, senceType: Boolean, adapter: CoverViewAdapter? = null, trackListener: TrackWindowListener? = null) {
        LCMediaLogger.log(Log.INFO, TAG, "startTrack:" + isPip + "  isTrackOpen:" + isTrackOpen + "  senceType = " + senceType)
        this.senceType = if (senceType) 1 else 0
        if (isTrackOpen) {
            trackView?.setPipMode(isPip, true)
            if (!isPip) {
                pageLivePlugin.setChildTrackWindow()
            }
        } else {
            // Returns before setting isTrackOpen, so a call made before onCreateView can be
            // retried later.
            if (trackView == null) return
            isTrackOpen = true
            // Horizontal slides are ignored in pip mode, but vertical slides are always forwarded;
            // a single tap in pip mode swaps auto track and reports onSwapAutoTrack, otherwise
            // onTrackSingleTapUp.
            val subWindow = pageLivePlugin.openChildView(trackView!!, adapter, object :
                    LCChildWindowListener {
                    override fun onSlideLastPage() {
                        if (trackView?.isPipMode() == true) return
                        pageLivePlugin.slideLastPage()
                    }

                    override fun onSlideNextPage() {
                        if (trackView?.isPipMode() == true) return
                        pageLivePlugin.slideNextPage()
                    }

                    override fun onSlideUpPage() {
                        pageLivePlugin.slideUpPage()
                    }

                    override fun onSlideDownPage() {
                        pageLivePlugin.slideDownPage()
                    }

                    override fun onDoubleTap() {
                        trackListener?.apply { onTrackDoubleTap() }
                    }

                    override fun onSingleTapUp() {
                        if (trackView?.isPipMode() == true) {
                            pageLivePlugin.swapAutoTrack()
                            trackListener?.apply { onSwapAutoTrack() }
                        } else {
                            trackListener?.apply { onTrackSingleTapUp() }
                        }
                    }
                }) as ViewGroup?

            if (subWindow != null) {
                // If openChildView returns null, subView stays null, so every visibility change
                // does nothing, yet auto tracking is still enabled below.
                trackView!!.addView(subWindow, 1)
                this.subView = subWindow
                trackView!!.setPipMode(isPip)
            }
            pageLivePlugin.setMutiWindowAutoTrackEnable(0, true, 1, this.senceType)
            pageLivePlugin.setPickRegion(centerX, centerY, xSize, ySize)
            pageLivePlugin.openAutoTrack()
            if (!isPip) {
                pageLivePlugin.setChildTrackWindow()
            }
        }
    }

    fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "setPickRegion centerX:" + centerX + "  centerY:" + centerY + "  xSize:" + xSize + "  ySize:" + ySize)
        // Ignored until startTrack has opened tracking, so regions set earlier are dropped rather
        // than queued.
        if (isTrackOpen) {
            pageLivePlugin.setPickRegion(centerX, centerY, xSize, ySize)
        }
    }

    fun isOpenTrack() = isTrackOpen

    fun setPipMode(isPip: Boolean, priorityWinId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "setPipMode:" + isPip)
        // Holds true when trackView already has the requested mode, so the main/child swap below
        // runs only when the mode actually flips or trackView is null.
        val isChanged = trackView != null && trackView!!.isPipMode() == isPip
        trackView?.setPipMode(isPip)
        if (isTrackOpen && !isChanged) {
            if (isPip) {
                if (!pageLivePlugin.isMainTrackWindow()) {
                    pageLivePlugin.setMainTrackWindow()
                }
            } else {
                if (pageLivePlugin.isMainTrackWindow()) {
                    pageLivePlugin.setChildTrackWindow()
                }
            }
        }
        // The page plugin is told about the mode on every call, whatever the track state.
        pageLivePlugin.setPipMode(isPip, priorityWinId)
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    fun onPTZControlChanged(isVisible: Boolean) {
        LCMediaLogger.log(Log.INFO, TAG, "onPTZControlChanged  isVisible:$isVisible")
        // Repeated calls with the same value do nothing; hiding saves whether the track is main
        // and demotes it to child, showing promotes it only if it was main.
        if (isPTZVisible != isVisible) {
            isPTZVisible = isVisible
            if (isVisible) {
                subView?.visibility = View.VISIBLE
                if (isMainTrack) {
                    pageLivePlugin.setMainTrackWindow()
                }
            } else {
                subView?.visibility = View.INVISIBLE
                isMainTrack = pageLivePlugin.isMainTrackWindow()
                if (isMainTrack) {
                    pageLivePlugin.setChildTrackWindow()
                }
            }
        }
    }

    fun setTrackViewVisible(isVisible: Boolean) {
        LCMediaLogger.log(Log.INFO, TAG, "setTrackViewVisible:" + isVisible + "  isMainTrack:" + isMainTrack + "  isInPictureInPictureMode:" + isInPictureInPictureMode)
        // System picture-in-picture always forces INVISIBLE here; isPTZVisible is not consulted.
        @Suppress("NAME_SHADOWING") val isVisible = isVisible && !isInPictureInPictureMode
        subView?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun stopTrack() {
        LCMediaLogger.log(Log.INFO, TAG, "stopTrack")
        if (trackView != null) {
            // Puts the full height back before the track view removes its content.
            trackView!!.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        isTrackOpen = false
        isPTZVisible = true
        isMainTrack = false
        pageLivePlugin.setMutiWindowAutoTrackEnable(0, false, 1,senceType)
        // Only subView is dropped; trackView is kept, so startTrack can open tracking again
        // without another onCreateView.
        subView = null
        pageLivePlugin.closeAutoTrack()
        trackView?.removeView()
    }
    fun onDestroy(){
        stopTrack()
    }
}

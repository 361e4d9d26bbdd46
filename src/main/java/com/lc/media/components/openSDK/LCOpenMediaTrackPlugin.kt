/*
 * Runs an auto-tracking child window on top of a live playback page, passing every tracking
 * command to LCOpenMediaLivePlugin. onCreateView must run first: it inflates the track layout,
 * fills the cover from the adapter and hooks window-change visibility. startTrack then opens the
 * child view, inserts it into the track view and enables auto-track with a pick region. The child
 * view's visibility depends on the shared flags isPTZVisible and isInPictureInPictureMode, which
 * playback callbacks, PTZ changes and picture-in-picture changes update. stopTrack resets those
 * flags and closes auto-track.
 */
package com.lc.media.components.openSDK

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.lc.media.components.R
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.openSDK.observer.LCOpenLiveObserver
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.live.LCTrackView

internal class LCOpenMediaTrackPlugin(
    val context: Context,
    val pageLivePlugin: LCOpenMediaLivePlugin,
) {
    companion object {
        private const val TAG: String = "LCTrackLivePlugin"
    }
    /**
     * Child view returned by openChildView; it is null before startTrack and after stopTrack, so
     * visibility changes do nothing then.
     */
    private var subView: ViewGroup? = null
    private var coverLayout: ViewGroup? = null
    private var trackView: LCTrackView? = null
    private var isPTZVisible = true
    private var isTrackOpen: Boolean = false
    /**
     * Records whether the tracking window was the main one when PTZ controls were hidden, so that
     * showing them again can restore it.
     */
    private var isMainTrack = false
    /**
     * Holds 1 or 0 from the Boolean given to startTrack, and stopTrack reuses it when disabling
     * auto-track.
     */
    private var senceType = 0
    private var isInPictureInPictureMode = false

    /**
     * Loading, failure and stop hide the child view only in pip mode; success shows it unless the
     * activity is in picture-in-picture or PTZ controls are hidden.
     */
    init {
        pageLivePlugin.addLiveObserver(object : LCOpenLiveObserver() {
            override fun onPlayLoading(winId: Int) {
                super.onPlayLoading(winId)
                if (trackView?.isPipMode() == true) {
                    subView?.visibility = View.INVISIBLE
                }
            }

            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)
                if (!isInPictureInPictureMode && isPTZVisible) {
                    subView?.visibility = View.VISIBLE
                }
            }

            override fun onPlayFailure(winId: Int, code: String, type: Int) {
                super.onPlayFailure(winId, code, type)
                if (trackView?.isPipMode() == true) {
                    subView?.visibility = View.INVISIBLE
                }
            }

            override fun onPlayStop(winId: Int) {
                super.onPlayStop(winId)
                if (trackView?.isPipMode() == true) {
                    subView?.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Because attachToRoot is true, the returned view is the container when one is given, so the
     * id lookups below search the whole container.
     */
    fun onCreateView(container: ViewGroup?, adapter: CoverViewAdapter, gradientColor: Int? = null) {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.play_track_window_layout, container, true) as ViewGroup
        trackView = layout.findViewById(R.id.cast_play_layout)
        gradientColor?.let {
            trackView!!.setGradientDrawableColor(it)
        }
        val coverView = layout.findViewById(R.id.cast_play_cover) as ViewGroup
        val coverLayoutParam = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Only position 0 of the adapter is used as the cover; old cover children are cleared
        // before it is added.
        val cover = adapter.getView(0, null, coverView)
        coverView.removeAllViews()
        cover?.layoutParams = coverLayoutParam
        coverView.addView(cover)
        coverLayout = coverView
        // Example: hasWindow false, not in picture-in-picture, PTZ visible gives VISIBLE even
        // while not playing; hasWindow true with a state other than "PLAYING" gives INVISIBLE.
        trackView!!.addWindowChanged { hasWindow: Boolean ->
            if (hasWindow && pageLivePlugin.getPlayState() != "PLAYING"
                || isInPictureInPictureMode || !isPTZVisible
            ) {
                subView?.visibility = View.INVISIBLE
            } else {
                subView?.visibility = View.VISIBLE
            }
        }
    }

    fun setQua(mQua: Int) {
        trackView?.setQua(mQua)
    }

    fun onQuaChanged(onQuaChanged: ((Int) -> Unit)) {
        trackView?.onQuaChanged = onQuaChanged
    }

    /**
     * If tracking is already open, this only switches pip mode and moves tracking to the child
     * window when not pip; otherwise it does the first open. Without a trackView from
     * onCreateView, nothing happens and isTrackOpen stays false.
     */
    fun startTrack(
        centerX: Int,
        centerY: Int,
        xSize: Int,
        ySize: Int,
        isPip: Boolean,
        senceType: Boolean,
        adapter: CoverViewAdapter? = null,
        trackListener: TrackWindowListener? = null,
    ) {
        LCMediaLogger.log(
            4,
            TAG,
            "startTrack:$isPip  isTrackOpen:$isTrackOpen  senceType = $senceType"
        )
        this.senceType = if (senceType) 1 else 0
        if (isTrackOpen) {
            trackView?.setPipMode(isPip, true)
            if (!isPip) {
                pageLivePlugin.setChildTrackWindow()
            }
        } else {
            trackView?.let {
                // Set before opening the child view, so later calls take the already-open branch.
                isTrackOpen = true
                val view = pageLivePlugin.openChildView(it,
                    adapter,
                    object : LCChildWindowListener {
                        // Horizontal slides are ignored in pip mode, while vertical slides are
                        // always forwarded.
                        override fun onSlideLastPage() {
                            if (trackView?.isPipMode() == true) {
                                return
                            }
                            pageLivePlugin.slideLastPage()
                        }

                        override fun onSlideNextPage() {
                            if (trackView?.isPipMode() == true) {
                                return
                            }
                            pageLivePlugin.slideNextPage()
                        }

                        override fun onSlideUpPage() {
                            pageLivePlugin.slideUpPage()
                        }

                        override fun onSlideDownPage() {
                            pageLivePlugin.slideDownPage()
                        }

                        override fun onDoubleTap() {
                            trackListener?.onTrackDoubleTap()
                        }

                        // In pip mode a single tap swaps the auto-track windows instead of
                        // reporting a plain tap.
                        override fun onSingleTapUp() {
                            if (trackView?.isPipMode() == true) {
                                pageLivePlugin.swapAutoTrack()
                                trackListener?.onSwapAutoTrack()
                            } else {
                                trackListener?.onTrackSingleTapUp()
                            }
                        }
                    })
                view?.let { v ->
                    val group = v as ViewGroup
                    // Index 1 assumes trackView already holds at least one child;
                    // ViewGroup.addView throws if the index exceeds the child count.
                    it.addView(group, 1)
                    subView = group
                    it.setPipMode(isPip)
                }
                // Order: enable auto-track for window 0 with track type 1, set the pick region,
                // open auto-track, then move to the child window when not pip.
                pageLivePlugin.setMutiWindowAutoTrackEnable(
                    winId = 0,
                    isEnable = true,
                    trackType = 1,
                    senceType = this.senceType)
                pageLivePlugin.setPickRegion(
                    centerX = centerX,
                    centerY = centerY,
                    xSize = xSize,
                    ySize = ySize
                )
                pageLivePlugin.openAutoTrack()
                if (!isPip) {
                    pageLivePlugin.setChildTrackWindow()
                }
            }
        }
    }

    /**
     * Ignored until startTrack has opened tracking.
     */
    fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int) {
        LCMediaLogger.log(
            4,
            TAG,
            "setPickRegion centerX:$centerX  centerY:$centerY  xSize:$xSize  ySize:$ySize"
        )
        if (isTrackOpen) {
            pageLivePlugin.setPickRegion(centerX, centerY, xSize, ySize)
        }
    }

    fun isOpenTrack() = isTrackOpen

    /**
     * Main and child windows are swapped only when tracking is open and the mode actually changes.
     * Example: current pip false, call with true, so refresh is false; if the page is not the main
     * track window, it becomes it. A null trackView also yields refresh false.
     */
    fun setPipMode(isPip: Boolean, priorityWinId: Int) {
        LCMediaLogger.log(4, TAG, "setPipMode:$isPip")
        val refresh = trackView?.isPipMode() == isPip
        trackView?.setPipMode(isPip)
        if (isTrackOpen && !refresh) {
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
    }

    /**
     * Only stores the flag, which later visibility decisions read.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    fun onPTZControlChanged(isVisible: Boolean) {
        LCMediaLogger.log(
            4,
            TAG,
            "onPTZControlChanged  isVisible:$isVisible"
        )
        // Acts only on a real change. Hiding saves whether tracking was main and moves it to the
        // child window; showing restores main if it was saved.
        if (isPTZVisible != isVisible) {
            isPTZVisible = isVisible
            isVisible.takeIf { it }?.let {
                subView?.visibility = View.VISIBLE
                if (isMainTrack) {
                    pageLivePlugin.setMainTrackWindow()
                }
            } ?: kotlin.run {
                subView?.visibility = View.INVISIBLE
                isMainTrack = pageLivePlugin.isMainTrackWindow()
                if (isMainTrack) {
                    pageLivePlugin.setChildTrackWindow()
                }
            }
        }
    }

    fun setTrackViewVisible(isVisible: Boolean) {
        LCMediaLogger.log(
            4,
            TAG,
            "setTrackViewVisible:$isVisible  " +
                    "isMainTrack:$isMainTrack  isInPictureInPictureMode:$isInPictureInPictureMode")
        // Picture-in-picture mode overrides a request to show.
        val visible = isVisible  && !isInPictureInPictureMode
        subView?.visibility = if (visible)  View.VISIBLE else View.INVISIBLE
    }

    /**
     * Resets all flags so the next startTrack does a full open, disables auto-track with the
     * stored scene type, and removes the child view.
     */
    fun stopTrack() {
        LCMediaLogger.log(4, TAG, "stopTrack")
        trackView?.let {
            it.layoutParams.height = MATCH_PARENT
        }
        isTrackOpen = false
        isPTZVisible = true
        isMainTrack = false
        pageLivePlugin.setMutiWindowAutoTrackEnable(
            winId = 0,
            isEnable = false,
            trackType = 1,
            senceType = senceType)
        subView = null
        pageLivePlugin.closeAutoTrack()
        trackView?.removeView()
    }
    /**
     * Teardown is the same as stopping tracking.
     */
    fun onDestroy() {
        stopTrack()
    }

    /**
     * Gesture callbacks raised from the child window set up in startTrack.
     */
    interface TrackWindowListener {
        fun onTrackSingleTapUp()
        fun onTrackDoubleTap()
        fun onSwapAutoTrack()
    }
}

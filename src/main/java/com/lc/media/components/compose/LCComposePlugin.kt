/*
 * Wraps a device-playback plugin and a cloud-playback plugin behind one player, stacking both of
 * their views in one container and showing whichever one matches the current source. onCreateView
 * must run first, because it inflates the shared layout that getWinId and setAdapter look up.
 * playRecordStream stores the source in playSource, and most later calls route on its type: an
 * LCCloudSource goes to the cloud plugin and anything else goes to the device plugin. While
 * playSource is null, routed calls do nothing or return a default. Settings such as proportion,
 * zoom gestures, translation and observers go to both plugins at once.
 */
package com.lc.media.components.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lc.media.components.R
import com.lc.media.components.cloud.LCCloudPlugin
import com.lc.media.components.cloud.LCCloudSource
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.dev.LCDevPlugin
import com.lc.media.components.dev.source.BaseDevSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * Both child plugins are built eagerly from the same context, so each instance holds exactly one
 * of each for its whole life.
 */
@Deprecated("使用 LCMultiComPlugin 代替")
class LCComposePlugin constructor(context: Context) {
    private val devPlugin = LCDevPlugin(context)

    private val cloudPlugin = LCCloudPlugin(context)

    /**
     * Holds the root inflated by onCreateView and stays null until then; getWinId treats null as a
     * window that was never created.
     */
    internal var composeView: ViewGroup? = null

    private var devView: View? = null

    private var cloudView: View? = null

    /**
     * Keeps the last non-null source given to playRecordStream, because a call without an argument
     * does not clear it; its runtime type selects the plugin for every routed call.
     */
    var playSource: RecordRemoteSource? = null

    /**
     * winId is passed unchanged to both plugins.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, winId: Int = 0): View? {
        val rootView =
            inflater.inflate(R.layout.play_compose_layout, container, false) as ViewGroup
        composeView = rootView
        // Each plugin view is kept so playRecordStream can toggle its visibility. Both are added
        // to the same FrameLayout, so the cloud view, added later, lies on top. A null view from a
        // plugin is neither stored nor added.
        devPlugin.onCreateView(inflater, composeView, winId)?.apply {
            devView = this
            composeView!!.findViewById<FrameLayout>(R.id.play_containor).addView(this)
        }

        cloudPlugin.onCreateView(inflater, composeView, winId)?.apply {
            cloudView = this
            composeView!!.findViewById<FrameLayout>(R.id.play_containor).addView(this)
        }

        return composeView
    }

    /**
     * Does nothing before onCreateView or when the layout has no compose_cover_layout.
     */
    fun <H : LCCoverViewAdapter.LCCoverHolder, C : LCCoverViewAdapter<H>> setAdapter(coverViewAdapter: C) {
        composeView?.apply {
            val view = findViewById<LinearLayout>(R.id.compose_cover_layout)
            view?.apply {
                // Only adapter position 0 is used, and it is asked for with no view to reuse.
                val cover = coverViewAdapter.getView(0, null, this)
                // Old children are cleared so that repeated calls show a single cover rather than
                // stacking them.
                removeAllViews()
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                cover?.apply {
                    layoutParams = lp
                }
                addView(cover)
            }
        }
    }

    /**
     * Forwarding to both plugins keeps the setting in place when playback switches between cloud
     * and device sources.
     */
    fun setViewProportion(bEnable: Boolean) {
        devPlugin.setViewProportion(bEnable)
        cloudPlugin.setViewProportion(bEnable)
    }

    fun supportGestureZoom(support: Boolean) {
        devPlugin.supportGestureZoom(support)
        cloudPlugin.supportGestureZoom(support)
    }

    fun onViewSizeChange(width: Int, height: Int) {
        devPlugin.onViewSizeChange(width, height)
        cloudPlugin.onViewSizeChange(width, height)
    }

    /**
     * Registering with both plugins means the observer gets callbacks whichever source type is
     * playing.
     */
    fun addObserver(observer: LCComObserver) {
        devPlugin.addObserver1(observer)
        cloudPlugin.addObserver1(observer)
    }

    fun addWindowObserver(observer: LCPlayWindowObserver) {
        devPlugin.addWindowObserver(observer)
        cloudPlugin.addWindowObserver(observer)
    }

    /**
     * Before onCreateView this returns 0. The RuntimeException is raised only when media logging
     * is on, so whether the caller sees an exception depends on that flag.
     */
    fun getWinId(): Int {
        return if (composeView != null) {
            if (playSource is LCCloudSource) {
                cloudPlugin.getWinId()
            } else {
                devPlugin.getWinId()
            }
        } else {
            showExcetion {
                throw RuntimeException("play window not create")
            }
            0
        }
    }

    @JvmOverloads
    fun playRecordStream(source: RecordRemoteSource? = null) {
        // When both are null, the exception is raised only with logging on; otherwise the call
        // falls through to the device branch with playSource still null.
        if (source == null && playSource == null) {
            showExcetion {
                throw NullPointerException("no playSource")
            }
        }

        if (source != null) {
            playSource = source
        }

        if (playSource is LCCloudSource) {
            cloudView?.apply {
                visibility = View.VISIBLE
            }
            devView?.apply {
                visibility = View.GONE
            }
            // For example, a first call with cloud source A shows the cloud view, hides the device
            // view and hands A to the cloud plugin. A later call without an argument keeps A in
            // playSource, but the cloud plugin then receives null.
            cloudPlugin.playCloudRecordStream(if (source is LCCloudSource) {
                source
            } else {
                null
            })
        } else {
            cloudView?.apply {
                visibility = View.GONE
            }
            devView?.apply {
                visibility = View.VISIBLE
            }
            // A source that is neither LCCloudSource nor BaseDevSource still takes this branch,
            // and the device plugin receives null.
            devPlugin.playDeviceRecordStream(if (source is BaseDevSource) {
                source
            } else {
                null
            })
        }
    }

    fun renderVideo(bEnable: Boolean) {
        cloudPlugin.renderVideo(bEnable)
        devPlugin.renderVideo(bEnable)
    }

    fun setPlaySpeed(speed: Float) {
        playSource?.apply {
            if (this is LCCloudSource) {
                cloudPlugin.setPlaySpeed(speed)
            } else {
                devPlugin.setPlaySpeed(speed)
            }
        }
    }

    /**
     * Returns 1.0f when no source has been set.
     */
    fun getPlaySpeed() :Float {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.getPlaySpeed()
            } else {
                devPlugin.getPlaySpeed()
            }
        } ?: 1.0f
    }


    fun seekAsync(playTime: Long) {
        playSource?.apply {
            if (this is LCCloudSource) {
                cloudPlugin.seekAsync(playTime)
            } else {
                devPlugin.seekAsync(playTime)
            }
        }
    }

    /**
     * Returns 1.0f when no source has been set, matching getPlaySpeed.
     */
    fun getEZoomScale(): Float {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.eZoomScale
            } else {
                devPlugin.eZoomScale
            }
        } ?: 1.0f
    }

    /**
     * Unlike the other routed calls, this only acts for a BaseDevSource; a cloud source, a null
     * source or any other type does nothing.
     */
    fun continuePlay(){
        if(playSource is BaseDevSource){
            devPlugin.continuePlay()
        }
    }

    fun recoverEZoom() {
         playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.recoverEZoom()
            } else {
                devPlugin.recoverEZoom()
            }
        }
    }

    fun setSupportDoubleClick(isSupport: Boolean) {
         playSource?.let {
             if (it is LCCloudSource) {
                 cloudPlugin.setSupportDoubleClick(isSupport)
             } else {
                 devPlugin.setSupportDoubleClick(isSupport)
             }
         }
    }

    fun pauseAsync() {
        playSource?.apply {
            if (this is LCCloudSource) {
                cloudPlugin.pauseAsync()
            } else {
                devPlugin.pauseAsync()
            }
        }
    }

    fun resumeAsync() {
        playSource?.apply {
            if (this is LCCloudSource) {
                cloudPlugin.resumeAsync()
            } else {
                devPlugin.resumeAsync()
            }
        }
    }

    /**
     * Reports "STOPPED" when no source has been set.
     */
    fun getPlayState(): String {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.playState
            } else {
                devPlugin.playState
            }
        }?:"STOPPED"
    }


    fun playStop(isByUser: Boolean) {
         playSource?.let {
                if (it is LCCloudSource) {
                    cloudPlugin.playStop(isByUser)
                } else {
                    devPlugin.playStop(isByUser)
                }
            }
    }

    fun playStopAsync(isByUser: Boolean) {
        playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.playStopAsync(isByUser)
            } else {
                devPlugin.playStopAsync(isByUser)
            }
        }
    }

    /**
     * Returns false without taking a picture when no source has been set.
     */
    fun snapPic(filePath: String, isCallback: Boolean = true): Boolean {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.snapPic(filePath, isCallback)
            } else {
                devPlugin.snapPic(filePath, isCallback)
            }
        }?:false
    }

    fun startRecord(coverPath: String, filePath: String) {
        playSource?.apply {
            if (this is LCCloudSource) {
                cloudPlugin.startRecord(coverPath, filePath)
            } else {
                devPlugin.startRecord(coverPath, filePath)
            }
        }
    }

    fun stopRecord() {
        playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.stopRecord()
            } else {
                devPlugin.stopRecord()
            }
        }
    }

    /**
     * Returns false when no source has been set.
     */
    fun isRecording(): Boolean {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.isRecording()
            } else {
                devPlugin.isRecording()
            }
        }?:false
    }


    /**
     * Both audio calls return false when no source has been set.
     */
    fun playAudio(isCallback: Boolean = true): Boolean {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.playAudio(isCallback)
            } else {
                devPlugin.playAudio(isCallback)
            }
        }?:false
    }

    fun stopAudio(isCallback: Boolean = true): Boolean {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.stopAudio(isCallback)
            } else {
                devPlugin.stopAudio(isCallback)
            }
        }?:false
    }

    /**
     * Goes to both plugins, regardless of playSource.
     */
    fun supportTranslate(support: Boolean) {
        cloudPlugin.supportTranslate(support)
        devPlugin.supportTranslate(support)
    }

    /**
     * Returns an empty string when no source has been set.
     */
    fun debugInfo(): String {
        return playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.debugInfo
            } else {
                devPlugin.debugInfo
            }
        }?:""
    }

    fun setRequestId(requestId: String) {
        playSource?.let {
            if (it is LCCloudSource) {
                cloudPlugin.setRequestId(requestId)
            } else {
                devPlugin.setRequestId(requestId)
            }
        }
    }

    // Runs the given block only while media logging is enabled.
    internal fun showExcetion(func: () -> Unit) {
        // takeIf yields null when logging is off, so func, and any exception it throws, is skipped
        // and the caller continues with its own fallback.
        this.takeIf { LCMediaLogger.isLogOpen() }?.let {
            func()
        }
    }

    /**
     * Both plugins are released, cloud first; composeView and playSource keep their values.
     */
    fun onDestory() {
        cloudPlugin.onDestroy()
        devPlugin.onDestroy()
    }
}

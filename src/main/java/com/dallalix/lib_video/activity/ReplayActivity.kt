/*
 * Plays one video, whose path comes from the launching intent, in the ijkplayer view, and can
 * attach a media controller tied to the action bar. initViews reads the extras, loads the native
 * player libraries and starts playback. It then works out a display height from the screen width
 * and any cached video size. The toolbar button and the back key first return landscape to
 * portrait, and leave only from portrait. Player teardown runs once, from either onPause while
 * finishing or onDestroy, whichever comes first.
 */
package com.dallalix.lib_video.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Message
import android.view.KeyEvent
import android.view.View

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityReplayBinding
import com.dallalix.lib_video.utils.VideoFileManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils

import tv.danmaku.ijk.media.ijkplayerview.widget.media.AndroidMediaController
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class ReplayActivity : ToolbarActivity() {

    /**
     * Video path from the "data" extra, also used as the key for the VideoFileManager cache
     * lookup.
     */
    private var localUrl: String? = null
    private var mMediaController: AndroidMediaController? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Pixel height from the screen width and the video's aspect ratio, or 16:9 when no usable
     * cached size exists.
     */
    private var playHeight: Int = 0
    /**
     * Set at the end of destroyLocation so that any later call returns at once.
     */
    var isDestroy = false
    /**
     * Comes from the "progress_video" extra, which defaults to true when absent.
     */
    private var isShowTime = true
    var binding: ActivityReplayBinding? = null
    override fun provideViewBindingView(): View {
        binding = ActivityReplayBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun addEvents() {
        binding?.let {
            it.replayBack.setOnClickListener {
                // In landscape the button only rotates to portrait; in portrait it leaves; in any
                // other orientation the click does nothing.
                if (DensityUtils.isLandscape(this)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else if (DensityUtils.isPortrait(this)) {
                    onBackPressed()
                }
            }
        }
    }

    override fun initViews() {
        localUrl = intent.getStringExtra("data")
        isShowTime = intent.getBooleanExtra("progress_video", true)
        // The native libraries are loaded before the view gets a path, because the playback below
        // uses the native player.
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkwdzffmpeg.so")

        // When the extra is false, no controller is built and mMediaController stays null.
        if (isShowTime) {
            val actionBar = supportActionBar
            mMediaController = AndroidMediaController(this, false)
            mMediaController!!.setSupportActionBar(actionBar)
            binding?.videoPlPlayView?.apply {
                setMediaController(mMediaController)
            }
        }

        if (!StringUtils.isBlank(localUrl)) {
            binding?.videoPlPlayView?.setVideoPath(localUrl)
            binding?.videoPlPlayView?.start()
        } else {
            CommonUtils.showToast(this@ReplayActivity, getString(R.string.not_have_play_url))
            finish()
        }

        val size = Point()
        // getRealSize includes system decorations, so the width is the full physical width in the
        // current orientation.
        windowManager.defaultDisplay.getRealSize(size)

        screenWidth = size.x
        screenHeight = size.y
        val videoCache = VideoFileManager.getInstance().getVideoCache(localUrl)
        // Both sizes must be positive, which also avoids dividing by zero; for example, a width of
        // 1080 with a cached 1920x1080 video gives 1080*1080/1920 = 607 after integer division.
        if (videoCache != null && videoCache.width > 0 && videoCache.height > 0) {
            playHeight = screenWidth * videoCache.height / videoCache.width
        } else {
            // With the same 1080 width, this gives 1080*9/16 = 607.
            playHeight = screenWidth * 9 / 16
        }
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
        // Playback starts again on every return to the foreground, after the orientation layout
        // hook has run.
        binding?.videoPlPlayView?.start()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here when finishing frees the player before onDestroy; the isDestroy flag then
        // makes the onDestroy call do nothing.
        if (isFinishing) {
            destroyLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLocation()
    }

    fun destroyLocation() {
        if (isDestroy) return
        // With background play off, the player is stopped and released; otherwise it is moved to
        // background mode and not released.
        if (binding?.videoPlPlayView?.isBackgroundPlayEnabled == false) {
            binding?.videoPlPlayView?.stopPlayback()
            binding?.videoPlPlayView?.release(true)
            binding?.videoPlPlayView?.stopBackgroundPlay()
        } else {
            binding?.videoPlPlayView?.enterBackground()
        }
        // Matches native_profileBegin in initViews.
        IjkMediaPlayer.native_profileEnd()
        isDestroy = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, so super only sees other keys; in an orientation
        // that is neither portrait nor landscape, back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    onBackPressed()
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                else -> {

                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Writes the new orientation into the current resources configuration before branching on
        // it.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait();
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape();
            }
            else -> {

            }
        }
    }

    private fun landScape() {
    }

    private fun portrait() {
    }

}

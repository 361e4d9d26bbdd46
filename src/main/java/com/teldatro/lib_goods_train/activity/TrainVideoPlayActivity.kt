/*
 * Shows one of two training videos, a horizontal view and a 45-degree look-down view, in a single
 * looping ExoPlayer whose paths and flags come from intent extras. initViews reads the extras,
 * sets the labels and visibility of the buttons and title, then calls initializePlayer to load and
 * prepare the starting video. onStart resumes playback, onStop pauses it and onDestroy releases
 * the player. The perspective tabs swap the media item on the same player and restyle the tabs.
 * The play/pause icon follows the player's isPlaying callback, while the button's visibility is
 * driven by taps and a delayed hide runnable.
 */
package com.teldatro.lib_goods_train.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ActivityTrainVideoPlayerBinding
import com.teldatro.lib_goods_train.event.TrainNextEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus

class TrainVideoPlayActivity : ToolbarActivity() {

    private lateinit var binding: ActivityTrainVideoPlayerBinding
    private var exoPlayer: ExoPlayer? = null
    private var horizontalPath: String? = null
    private var lookDownPath: String? = null
    /**
     * Cached copy of the player's state, written only by the onIsPlayingChanged listener and read
     * by updatePlayPauseButton to pick the icon.
     */
    private var isPlaying = false
    private val hideControlsHandler = Handler(Looper.getMainLooper())
    /**
     * Hides only the play/pause button, so the overlay stays clickable and a tap can still toggle
     * playback.
     */
    private val hideControlsRunnable = Runnable {
        binding.btnPlayPause.visibility = View.GONE
    }
    private var isFromTakePhoto = true
    /**
     * Picks which path initializePlayer loads first; its inverse is passed to updatePerspectiveUI
     * so the highlighted tab matches that video.
     */
    private var isFormHorizontal = true

    override fun provideViewBindingView(): View {
        binding = ActivityTrainVideoPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 播放/暂停按钮点击事件
        binding.btnPlayPause.setOnClickListener {
            togglePlayPause()
        }

        // 控制覆盖层点击事件
        binding.controlOverlay.setOnClickListener {
            togglePlayPause()
        }

        binding.btvGoBack.setOnClickListener {
            finish()
        }

        binding.btvNext.setOnClickListener {
            // The event is posted before finish, so whatever listens for TrainNextEvent is told
            // while this screen is still closing.
            EventBus.getDefault().post(TrainNextEvent(true))
            finish()
        }

        binding.ll45Perspective.setOnClickListener {
            switchToLookDownVideo()
            updatePerspectiveUI(true)
        }

        binding.llHorizontalPerspective.setOnClickListener {
            switchToHorizontalVideo()
            updatePerspectiveUI(false)
        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Every extra falls back to its default of true or null when absent.
        isFormHorizontal = intent.getBooleanExtra("boolean", true)
        horizontalPath = intent.getStringExtra("picture")
        lookDownPath = intent.getStringExtra("data")
        isFromTakePhoto = intent.getBooleanExtra("boolean_second", true)

        binding.btvGoBack.text = if (isFromTakePhoto) {
            getString(R.string.ai_goback_takephoto)
        } else {
            getString(R.string.return_retransmit)
        }

        // With only one path the switcher is hidden and the title names the single view. Next
        // stays visible only when coming from take photo with no look-down path. For example, take
        // photo with only a horizontal path keeps Next, while a look-down path alone always hides
        // it.
        if (lookDownPath.isNullOrEmpty() || horizontalPath.isNullOrEmpty()) {
            // 只有俯视视频时始终隐藏下一步按钮
            if (!isFromTakePhoto || !lookDownPath.isNullOrEmpty()) {
                binding.btvNext.visibility = View.GONE
            }
            binding.llSwitchPerspective.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            if (lookDownPath.isNullOrEmpty()) {
                binding.tvTitle.text = getString(R.string.horizontal_perspective)
            } else {
                binding.tvTitle.text = getString(R.string.degree_perspective_45)
            }
        } else {
            binding.btvNext.visibility = View.VISIBLE
            binding.btvNext.text = if (isFromTakePhoto) {
                getString(R.string.submit_training)
            } else {
                getString(R.string.upload_training)
            }
            binding.llSwitchPerspective.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            // A false horizontal flag means the look-down video is loaded, so the 45-degree tab is
            // highlighted.
            updatePerspectiveUI(!isFormHorizontal)
        }

        initializePlayer()
    }

    private fun initializePlayer() {
        // 初始化ExoPlayer
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer

        // 设置视频源
        if (isFormHorizontal) {
            horizontalPath?.let {
                val mediaItem = MediaItem.fromUri(it)
                exoPlayer?.setMediaItem(mediaItem)
            }
        } else {
            lookDownPath?.let {
                val mediaItem = MediaItem.fromUri(it)
                exoPlayer?.setMediaItem(mediaItem)
            }
        }

        // 设置播放器属性
        exoPlayer?.apply {
            // REPEAT_MODE_ONE loops the current video. prepare is called without play, so playback
            // starts from the play call in onStart.
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
        }

        // 监听播放状态变化
        exoPlayer?.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
            }

            // Fires for user taps and for lifecycle pauses alike, so the icon stays in sync when
            // onStop pauses the player.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                this@TrainVideoPlayActivity.isPlaying = isPlaying
                updatePlayPauseButton()
            }
        })
    }

    private fun togglePlayPause() {
        exoPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
                binding.btnPlayPause.visibility = View.VISIBLE
            } else {
                player.play()
                showControlsTemporarily() // 播放后3秒自动隐藏
            }
        }
    }

    private fun updatePlayPauseButton() {
        val icon = if (isPlaying) R.drawable.img_pause_bg else R.drawable.img_play_bg
        binding.btnPlayPause.setImageResource(icon)
    }

    private fun showControlsTemporarily() {
        // Alpha is reset to 0 and faded to 1 over 200 ms, so the fade replays on every call.
        binding.btnPlayPause.visibility = View.VISIBLE
        binding.btnPlayPause.alpha = 0f
        binding.btnPlayPause.animate()
            .alpha(1f)
            .setDuration(200)
            .start()

        // 取消之前的隐藏计划
        hideControlsHandler.removeCallbacks(hideControlsRunnable)

        // 3秒后自动隐藏控制按钮
        hideControlsHandler.postDelayed(hideControlsRunnable, 3000)
    }

    override fun onStart() {
        super.onStart()
        exoPlayer?.play()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理Handler回调
        hideControlsHandler.removeCallbacks(hideControlsRunnable)
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onClick(v: View?) {
    }

    /**
     * setMediaItem replaces the current item on the same player and needs prepare again before
     * play. Playback starts even if the user had paused, and a null path leaves the current video
     * as it was.
     */
    private fun switchToLookDownVideo() {
        lookDownPath?.let {
            val mediaItem = MediaItem.fromUri(it)
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()
        }
    }

    private fun switchToHorizontalVideo() {
        horizontalPath?.let {
            val mediaItem = MediaItem.fromUri(it)
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.play()
        }
    }

    /**
     * Exactly one tab gets the white background and the other gets grey.
     */
    private fun updatePerspectiveUI(is45Perspective: Boolean) {
        if (is45Perspective) {
            binding.ll45Perspective.setBackgroundResource(R.drawable.bg_white_radius_18)
            binding.llHorizontalPerspective.setBackgroundResource(R.drawable.bg_grey_radius_18)
        } else {
            binding.llHorizontalPerspective.setBackgroundResource(R.drawable.bg_white_radius_18)
            binding.ll45Perspective.setBackgroundResource(R.drawable.bg_grey_radius_18)
        }
    }
}

package com.oblaria.cameraview.videoedit

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Message
import android.view.Surface
import android.view.TextureView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.oblaria.cameraview.CameraBaseActivity
import com.oblaria.cameraview.R
import com.oblaria.cameraview.ffmpeg.FFmpegManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogUtil
import com.oblaria.cameraview.view.ThumbnailView

/**
 * Cuts a video (extra TAG_PATH): plays it, shows a strip of its frames with a range picker, and on
 * "finish" keeps only the chosen part. Started for a result, it returns the new path as TAG_PATH;
 * otherwise it posts the new video (code 1002) on RxBus.
 */
class CutTimeActivity : CameraBaseActivity() {

    private var videoPath: String? = null
    private var durationMs = 0L
    private var startFraction = 0f
    private var endFraction = 1f
    private var player: MediaPlayer? = null

    override fun provideContentViewId(): Int = R.layout.activity_cut_time

    override fun initViews() {
        videoPath = intent.getStringExtra("TAG_PATH")
        durationMs = readDuration(videoPath)
        showFrames(requireViewById(R.id.ll_thumbnail))
        requireViewById<TextureView>(R.id.textureView).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                play(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                releasePlayer()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    override fun addEvents() {
        requireViewById<ImageView>(R.id.rl_close).setOnClickListener { finish() }
        requireViewById<ThumbnailView>(R.id.thumbnailView).setOnScrollBorderListener(object : ThumbnailView.OnScrollBorderListener {
            override fun onScrollBorder(start: Float, end: Float) {
                startFraction = start
                endFraction = end
                player?.seekTo((durationMs * start).toInt())
            }
        })
        requireViewById<TextView>(R.id.tv_finish_video).setOnClickListener { cut() }
    }

    override fun handlerMessage(message: Message) {
    }

    private fun readDuration(path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            CameraLogUtil.e(e.message)
            0L
        } finally {
            retriever.release()
        }
    }

    /** Ten frames of the video side by side under the range picker. */
    private fun showFrames(strip: LinearLayout) {
        val path = videoPath ?: return
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            for (i in 0 until FRAME_COUNT) {
                val frame = retriever.getFrameAtTime(durationMs * 1000 * i / FRAME_COUNT) ?: continue
                val image = ImageView(this)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setImageBitmap(frame)
                strip.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        } catch (e: Exception) {
            CameraLogUtil.e(e.message)
        } finally {
            retriever.release()
        }
    }

    private fun play(surface: Surface) {
        val path = videoPath ?: return
        try {
            player = MediaPlayer()
            player?.apply {
                setDataSource(path)
                setSurface(surface)
                isLooping = true
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            CameraLogUtil.e(e.message)
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun cut() {
        val path = videoPath ?: return
        val startSec = (durationMs * startFraction / 1000).toInt()
        val endSec = (durationMs * endFraction / 1000).toInt()
        if (FFmpegUtil.getInstance() == null) {
            Toast.makeText(this, R.string.cut_video_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val output = CameraBitmapUtils.buildVideoPath(this, mConfiguration, 1)
        startDialog(null)
        FFmpegManager.cutVideoTime(path, startSec, endSec, output, object : FFmpegUtil.Callback {
            override fun onStart() {}

            override fun onFailure() {
                closeDialog()
                CameraLogUtil.e("cut failed: $path")
                Toast.makeText(this@CutTimeActivity, R.string.cut_video_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onComplete() {
                closeDialog()
                if (callingActivity != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("TAG_PATH", output))
                } else {
                    RxBus.getDefault().post(CameraVideoResultEvent("", output, (endSec - startSec) * 1000L, 1002))
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    companion object {
        private const val FRAME_COUNT = 10
    }
}

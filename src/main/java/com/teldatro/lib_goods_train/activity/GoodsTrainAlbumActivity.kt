/*
 * Lets the user pick two videos from the gallery, a horizontal one and a look-down one. It
 * previews each and extracts 20 JPEG frames from each into its own timestamped folder on an IO
 * coroutine. It then opens TrainPicActivity with both folder paths. Each gallery pick stores the
 * video path, starts extraction, swaps the add tile for a preview and refreshes the upload
 * button's dimming. Upload goes ahead only when both folders hold exactly 20 files; otherwise
 * isClickTrain is set so that a finished extraction repeats the same click. EventBus events can
 * also trigger that click or close the screen.
 */
package com.teldatro.lib_goods_train.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ActivityGoodsTrainAlbumBinding
import com.teldatro.lib_goods_train.event.GoBackHomeEvent
import com.teldatro.lib_goods_train.event.TrainNextEvent
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsTrainAlbumActivity : ToolbarActivity() {

    lateinit var binding: ActivityGoodsTrainAlbumBinding



    //真实横向路径
    private var horizontalPath: String? = null
    //真实俯视路径
    private var lookDownPath: String? = null
    //横向抽帧路径
    private var horizontalFramesPath: String? = null
    //俯视抽帧路径
    private var lookDownFramesPath: String? = null
    /**
     * Set when an upload click found the frames incomplete, so the next extraction that finishes
     * re-runs the upload click; cleared once TrainPicActivity is opened.
     */
    private var isClickTrain = false
    /**
     * Only the FFmpeg path changes this flag; the MediaMetadataRetriever path leaves it true, so
     * with that path the upload gate relies on the file count alone.
     */
    private var isFinishFrames=true

    override fun provideViewBindingView(): View {
        binding = ActivityGoodsTrainAlbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.flHorizontalAdd.setOnClickListener {
            GalleryUtils.openGalleryAllMuti(1, 1002, object : GalleryManager.OnHandlerResultCallback {
                // Only the first picked item is used, and picking it both starts frame extraction
                // and shows the preview straight away, without waiting for the frames.
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                    // The camera shortcut is hidden as soon as either slot holds a video, and it
                    // is shown again only when both slots are empty.
                    binding.ivTakePhoto.visibility=View.GONE
                    horizontalPath = resultList[0].photoPath
                    //抽帧
                    extractFramesInBackground(true)
                    binding.flHorizontalAdd.visibility = View.GONE
                    binding.cslHorizontalPic.visibility = View.VISIBLE
                    ImageLoader.load(this@GoodsTrainAlbumActivity, horizontalPath, binding.ifvHorizontalPic)
                    checkVideoPath()
                }

                override fun onHandlerFailure(requestCode: Int, message: String?) {
                }
            })
        }
        binding.flAdd.setOnClickListener {
            GalleryUtils.openGalleryAllMuti(1, 1002, object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                    binding.ivTakePhoto.visibility=View.GONE
                    lookDownPath = resultList[0].photoPath
                    //抽帧
                    extractFramesInBackground(false)
                    binding.flAdd.visibility = View.GONE
                    binding.cslPic.visibility = View.VISIBLE
                    ImageLoader.load(this@GoodsTrainAlbumActivity, lookDownPath, binding.ifvPic)
                    checkVideoPath()
                }

                override fun onHandlerFailure(requestCode: Int, message: String?) {
                }
            })
        }
        // Both video paths are always passed; the "boolean" flag tells the player which of the two
        // slots was tapped, true for the horizontal one.
        binding.cslHorizontalPic.setOnClickListener {
            var bundle = Bundle();
            bundle.putBoolean("boolean", true)
            bundle.putString("picture", horizontalPath);
            bundle.putString("data", lookDownPath);
            bundle.putBoolean("boolean_second",false)
            readyGo(TrainVideoPlayActivity::class.java, bundle)
        }
        binding.cslPic.setOnClickListener {
            var bundle = Bundle();
            bundle.putBoolean("boolean", false)
            bundle.putString("picture", horizontalPath);
            bundle.putString("data", lookDownPath);
            bundle.putBoolean("boolean_second",false)
            readyGo(TrainVideoPlayActivity::class.java, bundle)
        }
        binding.ivHorizontalRemove.setOnClickListener {
            // Empty strings rather than null mark a cleared slot; checkVideoPath and the upload
            // guards use isNullOrEmpty, so both count as absent. Frames already written stay on
            // disk, and only the reference to them is dropped.
            horizontalPath = ""
            horizontalFramesPath = ""
            binding.flHorizontalAdd.visibility = View.VISIBLE
            binding.cslHorizontalPic.visibility = View.GONE
            if (lookDownPath.isNullOrEmpty()){
                binding.ivTakePhoto.visibility=View.VISIBLE
            }
            checkVideoPath()
        }
        binding.ivRemove.setOnClickListener {
            lookDownPath = ""
            lookDownFramesPath = ""
            binding.flAdd.visibility = View.VISIBLE
            binding.cslPic.visibility = View.GONE
            if (horizontalPath.isNullOrEmpty()){
                binding.ivTakePhoto.visibility=View.VISIBLE
            }
            checkVideoPath()
        }
        // Switches to recording in the camera and closes this screen, so any picks made here are
        // discarded.
        binding.ivTakePhoto.setOnClickListener {
            readyGo(CameraVideoGoodsTrainActivity::class.java)
            finish()

        }
        binding.btvUpload.setOnClickListener {
            // The guards run in order: both frame folders must be assigned and the FFmpeg job must
            // not be running, otherwise the click does nothing and does not set isClickTrain.
            if (horizontalFramesPath.isNullOrEmpty())
                return@setOnClickListener
            if (lookDownFramesPath.isNullOrEmpty())
                return@setOnClickListener
            if (!isFinishFrames)
                return@setOnClickListener
            // Example: if the horizontal folder has 20 frames and the look-down one has 12 so far,
            // the check fails, a toast is shown and isClickTrain becomes true; the coroutine that
            // finishes the look-down extraction then clicks again.
            if (checkExtractVideoFramesSuccess()){
                var bundle = Bundle()
                bundle.putString("picture",horizontalFramesPath)
                bundle.putString("data",lookDownFramesPath)
                isClickTrain = false
                readyGo(TrainPicActivity::class.java, bundle)
            }else {
                isClickTrain = true
                ToastUtil.showToast(this,getString(R.string.please_wait_video_generating_images))
            }

        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        // Starts dimmed because no video is picked yet; the alpha only signals state, and the
        // click listener stays active either way.
        binding.btvUpload.alpha = 0.3f


    }

   override fun onClick(v: View?) {
    }

    /**
     * 检查视频路径
     */
    fun checkVideoPath() {
        // Checks the chosen video paths, not the frame folders, so the button can look ready while
        // extraction is still running.
        if (horizontalPath.isNullOrEmpty() || lookDownPath.isNullOrEmpty()) {
            binding.btvUpload.alpha = 0.3f
        } else {
            binding.btvUpload.alpha = 1f

        }
    }

    /**
     * 检查是否抽帧成功
     */
    private fun checkExtractVideoFramesSuccess(): Boolean {
        // Only called after the upload handler has confirmed both folder paths are non-empty, so
        // File is never built from a null path here.
        var horizontalCount = getFileCount(horizontalFramesPath)
        var lookDownCount = getFileCount(lookDownFramesPath)
        // 20 matches the frameCount passed to extraction; any frame that fails to decode or save
        // leaves the count short, and the check then never passes for that folder.
        return horizontalCount == 20 && lookDownCount == 20

    }

    /**
     * Counts every entry in the folder; listFiles returns null on an I/O error, and that case
     * counts as 0.
     */
    private fun getFileCount(filePath: String?): Int {
        val dir = File(filePath)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            return files?.size ?: 0
        }
        return 0
    }

    /**
     * 后台抽帧
     */
    fun extractFramesInBackground(isHorizontal: Boolean) {
        // Runs off the main thread because decoding and JPEG compression of 20 frames is slow; the
        // lifecycleScope ties the job to this activity, so the job is dropped when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 创建带时间戳的文件夹
                val outputDir = Constants.Path.BASE_VIDEO_PATH + "frames/" + System.currentTimeMillis() + "/"
                // The folder name comes from the current time in milliseconds, so picking a
                // replacement video gets a fresh folder and its frames are never mixed with those
                // of the earlier video.
                val outputFile = File(outputDir)

                if (!outputFile.exists()) {
                    outputFile.mkdirs()
                }

                // The path is stored before extraction starts, so an upload click made during
                // extraction passes the empty-path guard and then fails the count check, which
                // sets isClickTrain.
                if (isHorizontal) {
                    horizontalFramesPath = outputDir
                } else {
                    lookDownFramesPath = outputDir
                }

                val videoPath = if (isHorizontal) {
                    horizontalPath
                } else {
                    lookDownPath
                }

                extractFramesWithMediaRetriever(videoPath, outputDir, 20)

                // performClick touches views and so has to run on the main thread; this retry
                // happens only when an earlier click was turned away.
                withContext(Dispatchers.Main) {
                    if (isClickTrain) {
                        binding.btvUpload.performClick()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {

                }
            }
        }

    }


    /**
     * 使用MediaMetadataRetriever进行抽帧
     */
    @Throws(IOException::class)
    fun extractFramesWithMediaRetriever(
        videoPath: String?,
        outputDir: String,
        frameCount: Int
    ) {
        val retriever = MediaMetadataRetriever()

        try {
            // setDataSource throws for an unreadable path; the outer catch logs it and finally
            // still releases the retriever, leaving the folder empty.
            retriever.setDataSource(videoPath)

            // 获取视频时长（毫秒）
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration becomes 0, which makes every timestamp 0, so all frames are taken
            // from the start of the video.
            val durationMs = durationStr?.toLong() ?: 0L

            // 计算每帧之间的时间间隔（微秒）
            val intervalUs = durationMs * 1000 / frameCount

            // 创建输出目录
            val outputFile = File(outputDir)
            if (!outputFile.exists()) {
                outputFile.mkdirs()
            }

            // 提取每一帧
            for (i in 0 until frameCount) {
                // Example: a 10,000 ms video with 20 frames gives intervalUs = 10,000,000 / 20 =
                // 500,000, so frames are taken at 0, 0.5 s and so on up to 9.5 s; the last frame
                // of the video is never reached.
                val timeUs = i * intervalUs

                // 取最近的关键帧
                val bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                // A null bitmap is skipped silently, so the folder can end up with fewer than
                // frameCount files.
                bitmap?.let {
                    // Zero-padded names such as frame_0007.jpg keep the files in time order when
                    // sorted by name.
                    val frameFile = File(outputDir, "frame_${String.format("%04d", i)}.jpg")
                    // The JPEG is written next to the frame folder, not inside it, and is renamed
                    // in only once complete, so getFileCount never counts a half-written frame.
                    val tmpFile = File(outputFile.parentFile, "${outputFile.name}_${frameFile.name}.tmp")
                    try {
                        val fos = FileOutputStream(tmpFile)
                        it.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.close()
                        // A failed rename leaves the temp file in the parent folder, and that
                        // frame is then missing from the count.
                        if (!tmpFile.renameTo(frameFile)) {
                            Log.e("ExtractFrames", "Failed to save frame $i")
                        }
                    } catch (e: IOException) {
                        Log.e("ExtractFrames", "Failed to save frame $i: ${e.message}")
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("ExtractFrames", "Error extracting frames: ${e.message}")
        } finally {
            retriever.release()
        }
    }

    // 使用FFmpeg抽帧
    private fun extractVideoFrames(isHorizontal: Boolean) {
        try {
            // Uses the same timestamped folder scheme and the same 20-frame target as the
            // MediaMetadataRetriever path, so checkExtractVideoFramesSuccess works for either.
            val outputDir = Constants.Path.BASE_VIDEO_PATH + "frames/" + System.currentTimeMillis() + "/"
            if (isHorizontal) {
                horizontalFramesPath = outputDir
            } else {
                lookDownFramesPath = outputDir
            }

            val outputFile = File(outputDir)
            if (!outputFile.exists()) {
                outputFile.mkdirs()
            }
            val videoPath = if (isHorizontal) {
                horizontalPath
            } else {
                lookDownPath
            }
            val cmd = FFWdzUtil.buildVideoFrameExtractCount(
                videoPath,
                outputDir,
                20,
                "jpg"
            )

            val fFmpegUtil = FFmpegUtil.getInstance()
            // The FFmpeg job runs through FFmpegUtil's queue instead of a coroutine; onStart and
            // onComplete switch isFinishFrames, which holds back upload clicks while the job is
            // running.
            fFmpegUtil?.enQueueTask(cmd, 1, object : FFmpegUtil.Callback {
                override fun onStart() {
                    isFinishFrames = false
                }

                override fun onComplete() {
                    isFinishFrames = true
                    // Repeats an upload click that was turned away earlier, in the same way as the
                    // coroutine path does.
                    if (isClickTrain) {
                        binding.btvUpload.performClick()
                    }

                }

                override fun onFailure() {
                }

                override fun onProgress(progress: Float) {
                }

            })
        } catch (e: Exception) {
        }
    }

    /**
     * A TrainNextEvent posted from elsewhere acts like a tap on the upload button, with the same
     * guards and the same wait-and-retry behaviour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TrainNextEvent?){
        if (event != null) {
            binding.btvUpload.performClick()
        }
    }

    /**
     * Closes this screen when a GoBackHomeEvent is received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GoBackHomeEvent?){
        if (event != null) {
            finish()
        }
    }


}

/*
 * A test screen that runs a watermarking job on one fixed video path and shows its progress.
 * initViews writes the starting texts and asks for storage permissions. The start button checks
 * that the input exists, deletes any old output, locks the buttons and builds a
 * VideoWatermarkProcessor with a drawable and a progress callback. The callback reads the progress
 * value as a state and updates the views on the main thread. Stop and onDestroy both stop the
 * processor and clear it, and onDestroy also clears the nullable binding that every view access
 * goes through.
 */
package com.dallalix.teldatro.video.watermark

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityVideoWatermarkTestBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File

/**
 * 视频插水印测试 Activity
 *
 * 测试视频水印处理功能
 */
class VideoWatermarkTestActivity : ToolbarActivity() {

    companion object {
        private const val TAG = "VideoWatermarkTest"
        /**
         * Matched in onRequestPermissionsResult so that only this activity's own storage request
         * is handled there.
         */
        private const val PERMISSION_REQUEST_CODE = 1001

        // 测试输入文件路径（需要在设备上手动上传）
        private const val INPUT_VIDEO = "/sdcard/Download/Teldatro/Video/teldatro_1764568636444_512535266_2097792.mp4"

        // 输出路径
        private const val OUTPUT_VIDEO = "/sdcard/Download/Teldatro/Video/ovopark_1764568636444_512535266_2097792_test.mp4"
    }


    /**
     * Set in addContentView and nulled in onDestroy; every access uses safe calls, so a progress
     * callback that arrives after destroy leaves the views alone.
     */
    private var binding: ActivityVideoWatermarkTestBinding? = null
    /**
     * Holds the running job so that stop and onDestroy can reach it; it is null before the first
     * start and after each stop.
     */
    private var processor: VideoWatermarkProcessor? = null

    override fun addContentView() {

        binding = ActivityVideoWatermarkTestBinding.inflate(layoutInflater)

        setContentView(binding?.root)

    }

    override fun addEvents() {
        binding?.btnStart?.setOnClickListener {
            startWatermarkTask()
        }

        binding?.btnStop?.setOnClickListener {
            stopWatermarkTask()
        }
    }

    override fun onNavigationClick(): Boolean = true

    override fun initViews() {
        setTitle("视频插水印测试")

        binding?.tvStatus?.text = "状态：就绪"
        binding?.tvProgress?.text = "进度：0%"
        binding?.tvLog?.text = "日志：\n等待开始..."

        checkPermissions()
    }

    /**
     * 检查权限
     */
    private fun checkPermissions() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Only permissions that are not yet granted are requested; if both are held, no dialog
        // appears.
        val needRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        if (needRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest, PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // all() is true on an empty array, so a request that returns no results shows no
            // toast.
            val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!granted) {
                ToastUtil.showToast(this, "需要存储权限才能运行测试")
            }
        }
    }

    /**
     * 开始水印处理任务
     */
    private fun startWatermarkTask() {
        KLog.d(TAG, "Starting watermark task")

        // 检查输入文件是否存在
        val inputFile = File(INPUT_VIDEO)
        if (!inputFile.exists()) {
            val errorMsg = "输入文件不存在: $INPUT_VIDEO\n请使用 adb push 上传测试视频"
            appendLog(errorMsg)
            ToastUtil.showToast(this, "输入文件不存在")
            return
        }

        // 删除之前的输出文件
        val outputFile = File(OUTPUT_VIDEO)
        // The result of delete is ignored; a file that cannot be deleted is still passed on as the
        // output path.
        if (outputFile.exists()) {
            outputFile.delete()
            appendLog("删除旧的输出文件")
        }

        // 更新 UI
        binding?.tvStatus?.text = "状态：处理中..."
        binding?.tvProgress?.text = "进度：0%"
        // Disabling start keeps a second click from replacing the processor field while a job
        // runs.
        binding?.btnStart?.isEnabled = false
        binding?.btnStop?.isEnabled = true

        appendLog("开始处理...")


        appendLog("输入：$INPUT_VIDEO")

        appendLog("输出：$OUTPUT_VIDEO")

        appendLog("水印：R.drawable.ico_video2_black")

        // 启动处理
        processor = VideoWatermarkProcessor(
            this,
            INPUT_VIDEO,
            OUTPUT_VIDEO,
            R.drawable.ico_video2_black,
            { progress ->
                runOnUiThread {
                    // Progress is read as a code: below zero means failure, exactly 100 means
                    // done, and any other value is a percentage.
                    if (progress < 0) {
                        // 失败状态
                        binding?.tvStatus?.text = "状态：失败"
                        binding?.tvProgress?.text = "进度：错误"
                        binding?.btnStart?.isEnabled = true
                        binding?.btnStop?.isEnabled = false

                        val errorMsg = "处理失败！请查看日志"
                        appendLog(errorMsg)
                        ToastUtil.showToast(this@VideoWatermarkTestActivity, "处理失败")
                    } else if (progress == 100) {
                        // 完成状态
                        binding?.tvStatus?.text = "状态：完成"
                        binding?.tvProgress?.text = "进度：100%"
                        binding?.btnStart?.isEnabled = true
                        binding?.btnStop?.isEnabled = false

                        appendLog("处理完成！")
                        appendLog("输出文件：$OUTPUT_VIDEO")
                        appendLog("使用 adb pull 拉取文件到本地查看")

                        ToastUtil.showToast(this@VideoWatermarkTestActivity, "处理完成")
                    } else {
                        // 进度更新
                        binding?.tvProgress?.text = "进度：${progress}%"
                        // Only multiples of ten reach the log, to keep it short. For example, 40
                        // is logged but 37 only updates the progress text.
                        if (progress % 10 == 0) {
                            appendLog("进度：${progress}%")
                        }
                    }
                }
            }
        ).apply { start() }
    }

    /**
     * 停止处理
     */
    private fun stopWatermarkTask() {
        KLog.d(TAG, "Stopping watermark task")
        appendLog("正在停止...")
        // The job is stopped before its reference is dropped, so no running processor is left
        // without a way to stop it.
        processor?.stop()
        processor = null

        // The status reads stopped even if no job was running.
        binding?.tvStatus?.text = "状态：已停止"
        binding?.btnStart?.isEnabled = true
        binding?.btnStop?.isEnabled = false

        appendLog("已停止")
    }

    /**
     * 追加日志
     */
    private fun appendLog(log: String) {
        // The log only grows. Since initViews fills it with placeholder text, new lines are
        // appended after that text rather than replacing it.
        val currentText = binding?.tvLog?.text?.toString() ?: ""
        val newText = if (currentText.isEmpty()) {
            log
        } else {
            currentText + "\n" + log
        }
        binding?.tvLog?.text = newText

        // 滚动到底部
        binding?.scrollView?.post {
            // Run through post so the scroll happens after the new text has been laid out and the
            // content height includes it.
            binding?.scrollView?.fullScroll(android.view.View.FOCUS_DOWN)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any job still running when the screen goes away, and the binding is cleared
        // afterwards so later callbacks skip all view updates.
        processor?.stop()
        processor = null

        binding = null
    }

    override fun onClick(v: android.view.View?) {
    }

    override fun handlerLocalMessage(message: android.os.Message?) {
    }

}

package com.teldatro.libaicheck.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.adapter.HorizontalPhotoAdapter
import com.teldatro.libaicheck.databinding.ActivityCheckExecuteBinding
import com.teldatro.libaicheck.model.CheckStep
import com.teldatro.libaicheck.utils.BitmapUtils
import com.teldatro.libaicheck.utils.TtsHelper
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.widget.CommonDialog
import java.io.File

/**
 * Executes a started check step by step: shows the step (title, important badge, sub-steps,
 * reference photos), takes the step's photos with the camera, and when the last step is done
 * uploads the photos and opens CheckCompleteActivity with what it reads. Opened by CheckTabFragment
 * and HistoryAdapter with store_name, room_number, task_id, shooting_mode and steps.
 */
class CheckExecuteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckExecuteBinding

    private var taskId = ""
    private var shootingMode = "per_sub_step"
    private var steps: ArrayList<CheckStep> = ArrayList()
    private var currentIndex = 0

    /** Local photo paths by step position, the form CheckCompleteActivity reads as "photo_paths". */
    private val stepLocalPhotoPaths = HashMap<Int, ArrayList<String>>()
    /** Seconds from the start of the check at which each photo was taken, in the same order. */
    private val stepPhotoSeconds = HashMap<Int, ArrayList<Long>>()
    private val markedPhotoPaths = HashSet<String>()
    private val startTime = System.currentTimeMillis()

    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flashOn = false
    private var voiceOn = true
    private var uploadDisposable: RxBusResultDisposable<OssManagerEvent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckExecuteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        taskId = intent.getStringExtra("task_id") ?: ""
        shootingMode = intent.getStringExtra("shooting_mode") ?: "per_sub_step"
        @Suppress("UNCHECKED_CAST")
        steps = intent.getSerializableExtra("steps") as? ArrayList<CheckStep> ?: ArrayList()
        if (steps.isEmpty()) {
            Toast.makeText(this, "未获取到检查步骤！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Photos are taken, no video is recorded here: CheckCompleteActivity then shows its no-video hint.
        binding.layoutRecordingIndicator.visibility = View.GONE
        binding.rvRefPhotos.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        addEvents()
        showStep(0)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            showCameraFallback()
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
    }

    private fun addEvents() {
        binding.btnTopExit.setOnClickListener { confirmExit() }
        binding.btnTopPrev.setOnClickListener { if (currentIndex > 0) showStep(currentIndex - 1) }
        binding.btnTopNa.setOnClickListener {
            // N/A: the step is left as skipped.
            steps[currentIndex].isCompleted = false
            goNext()
        }
        binding.btnBottomNext.setOnClickListener {
            val step = steps[currentIndex]
            if (shootingMode == "per_sub_step" && !step.allowSkip && photosOf(currentIndex).isEmpty()) {
                Toast.makeText(this, getString(R.string.aicheck_execute_need_photo), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            step.isCompleted = true
            step.hasPhoto = photosOf(currentIndex).isNotEmpty()
            goNext()
        }
        binding.btnBottomMark.setOnClickListener {
            val last = photosOf(currentIndex).lastOrNull() ?: return@setOnClickListener
            if (!markedPhotoPaths.remove(last)) markedPhotoPaths.add(last)
            updatePhotoViews()
        }
        binding.btnCapturePhoto.setOnClickListener { takePhoto() }
        binding.layoutPhotoThumbnailContainer.setOnClickListener { previewPhotos() }
        binding.btnFlashToggle.setOnClickListener {
            flashOn = !flashOn
            imageCapture?.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            binding.ivFlashIcon.alpha = if (flashOn) 1f else 0.5f
        }
        binding.btnSwitchCamera.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            if (imageCapture != null) startCamera()
        }
        binding.btnVoiceToggle.setOnClickListener {
            voiceOn = !voiceOn
            binding.ivVoiceIcon.alpha = if (voiceOn) 1f else 0.5f
            if (!voiceOn) TtsHelper.getInstance(this).stop()
        }
    }

    private fun photosOf(index: Int): ArrayList<String> = stepLocalPhotoPaths.getOrPut(index) { ArrayList() }

    private fun showStep(index: Int) {
        currentIndex = index
        val step = steps[index]
        binding.tvStepIndexBadge.text = "${index + 1}/${steps.size}"
        binding.tvMainCheckTitle.text = step.name
        binding.tvStepImportantBadge.visibility = if (step.isImportant) View.VISIBLE else View.GONE
        binding.btnTopPrev.visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
        binding.btnTopNa.visibility = if (step.allowSkip) View.VISIBLE else View.GONE
        binding.btnBottomNext.text = if (index == steps.size - 1) "完成" else "下一步"

        binding.layoutSubStepsContainer.removeAllViews()
        for (sub in step.subSteps) {
            val row = TextView(this)
            row.text = "• ${sub.name}"
            row.setTextColor(ContextCompat.getColor(this, if (sub.isImportant) R.color.aicheck_red_important else R.color.aicheck_text_muted_gray))
            binding.layoutSubStepsContainer.addView(row)
        }
        if (step.precautionImages.isNotEmpty()) {
            binding.rvRefPhotos.visibility = View.VISIBLE
            binding.rvRefPhotos.adapter = HorizontalPhotoAdapter(step.precautionImages.toMutableList(), isLocal = false, isSmallSize = true) { position, _ ->
                val intent = Intent(this, CheckImagePreviewActivity::class.java)
                intent.putStringArrayListExtra("photo_paths", ArrayList(step.precautionImages))
                intent.putExtra("current_index", position)
                intent.putExtra("is_editable", false)
                startActivity(intent)
            }
        } else {
            binding.rvRefPhotos.visibility = View.GONE
        }
        updatePhotoViews()
        if (voiceOn) TtsHelper.getInstance(this).speak(step.name)
    }

    private fun updatePhotoViews() {
        val photos = photosOf(currentIndex)
        val last = photos.lastOrNull()
        binding.layoutPhotoThumbnailContainer.visibility = if (last == null) View.GONE else View.VISIBLE
        binding.tvNoPhotosHint.visibility = if (last == null) View.VISIBLE else View.GONE
        binding.tvPhotoBadge.text = photos.size.toString()
        binding.ivPhotoThumbnailCornerMark.visibility = if (last != null && markedPhotoPaths.contains(last)) View.VISIBLE else View.GONE
        if (last != null) {
            val bitmap = BitmapUtils.decodeSampledBitmapFromFile(File(last), 150, 150)
            if (bitmap != null) binding.ivPhotoThumbnail.setImageBitmap(BitmapUtils.getRotateBitmap(bitmap, last))
        }
    }

    private fun goNext() {
        if (currentIndex < steps.size - 1) showStep(currentIndex + 1) else finishCheck()
    }

    private fun showCameraFallback() {
        binding.cameraPreview.visibility = View.GONE
        binding.layoutCameraFallback.visibility = View.VISIBLE
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build()
                val capture = ImageCapture.Builder()
                    .setFlashMode(if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
                    .build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
                preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                imageCapture = capture
                binding.cameraPreview.visibility = View.VISIBLE
                binding.layoutCameraFallback.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                imageCapture = null
                showCameraFallback()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture
        if (capture == null) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show()
            return
        }
        val index = currentIndex
        val file = File(getExternalFilesDir(null) ?: filesDir, "aicheck_${taskId}_${System.currentTimeMillis()}.jpg")
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    photosOf(index).add(file.absolutePath)
                    stepPhotoSeconds.getOrPut(index) { ArrayList() }.add(seconds)
                    if (index == currentIndex) updatePhotoViews()
                }

                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(this@CheckExecuteActivity, "拍照失败：${exception.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun previewPhotos() {
        val photos = photosOf(currentIndex)
        if (photos.isEmpty()) return
        val intent = Intent(this, CheckImagePreviewActivity::class.java)
        intent.putStringArrayListExtra("photo_paths", ArrayList(photos))
        intent.putExtra("current_index", photos.size - 1)
        intent.putStringArrayListExtra("marked_photo_paths", ArrayList(markedPhotoPaths))
        intent.putExtra("allow_skip", steps[currentIndex].allowSkip)
        intent.putExtra("step_index", currentIndex)
        startActivityForResult(intent, REQUEST_CODE_PREVIEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_PREVIEW || resultCode != RESULT_OK || data == null) return
        val stepIndex = data.getIntExtra("step_index", -1)
        val newPaths = data.getStringArrayListExtra("photo_paths")
        data.getStringArrayListExtra("marked_photo_paths")?.let {
            markedPhotoPaths.clear()
            markedPhotoPaths.addAll(it)
        }
        if (stepIndex != -1 && newPaths != null) {
            // Deleted photos drop their taking time too, so the two lists stay paired by index.
            val paths = photosOf(stepIndex)
            val seconds = stepPhotoSeconds.getOrPut(stepIndex) { ArrayList() }
            for (i in paths.size - 1 downTo 0) {
                if (!newPaths.contains(paths[i])) {
                    paths.removeAt(i)
                    if (i < seconds.size) seconds.removeAt(i)
                }
            }
        }
        updatePhotoViews()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }

    private fun confirmExit() {
        CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, "退出",
            getString(R.string.aicheck_execute_exit_msg, AiCheckConfig.getActionName(this)),
            object : CommonDialog.OnDlgClkListener {
                override fun onCancel() {}
                override fun onDlgOneBtnClk() {}
                override fun onDlgPositiveBtnClk() { finish() }
                override fun onDlgNegativeBtnClk() {}
            }).show()
    }

    override fun onBackPressed() {
        confirmExit()
    }

    /** Uploads the photos (if any), then opens the result screen with the remote urls by step id. */
    private fun finishCheck() {
        if (uploadDisposable != null) return
        val picList = ArrayList<OssFileModel>()
        val owners = ArrayList<Int>()
        steps.indices.forEach { i -> photosOf(i).forEach { picList.add(OssFileModel(0, it)); owners.add(i) } }
        if (picList.isEmpty()) {
            openComplete(HashMap(), HashMap())
            return
        }
        val disposable = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                RxBus.getDefault().remove(this)
                if (uploadDisposable == this) uploadDisposable = null
                val list = event?.picList
                if (event == null || event.type != 3 || list == null || list.size != owners.size) {
                    runOnUiThread { Toast.makeText(this@CheckExecuteActivity, "图片上传失败，请重试", Toast.LENGTH_SHORT).show() }
                    return
                }
                val urls = HashMap<Any, ArrayList<String>>()
                val seconds = HashMap<Any, ArrayList<Long>>()
                val taken = HashMap<Int, Int>()
                list.forEachIndexed { n, model ->
                    val i = owners[n]
                    val k = taken.getOrDefault(i, 0)
                    taken[i] = k + 1
                    urls.getOrPut(steps[i].id) { ArrayList() }.add(model.url ?: "")
                    seconds.getOrPut(steps[i].id) { ArrayList() }.add(stepPhotoSeconds[i]?.getOrNull(k) ?: 0L)
                }
                runOnUiThread { openComplete(urls, seconds) }
            }
        }
        uploadDisposable = disposable
        OssManager.with(this, true)
            .setPicList(picList)
            .setBusinessCode("room-inspection")
            .subscribe(disposable)
            .start()
    }

    private fun openComplete(urls: HashMap<Any, ArrayList<String>>, seconds: HashMap<Any, ArrayList<Long>>) {
        val intent = Intent(this, CheckCompleteActivity::class.java).apply {
            putExtra("steps", steps)
            putExtra("photo_paths", stepLocalPhotoPaths)
            putStringArrayListExtra("marked_photo_paths", ArrayList(markedPhotoPaths))
            putExtra("video_path", "")
            putExtra("task_id", taskId)
            putExtra("shooting_mode", shootingMode)
            putExtra("step_remote_image_urls", urls)
            putExtra("step_remote_image_pic_seconds", seconds)
        }
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadDisposable?.let { RxBus.getDefault().remove(it) }
        uploadDisposable = null
        try {
            TtsHelper.getInstance(this).stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val REQUEST_CODE_PREVIEW = 1001
        private const val REQUEST_CODE_CAMERA = 1002
    }
}

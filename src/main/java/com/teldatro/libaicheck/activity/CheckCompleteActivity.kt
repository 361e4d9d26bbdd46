/*
 * Shows the summary screen at the end of an inspection run and submits the result. initViews reads
 * from the launching Intent the steps, per-step local photo paths, marked photos, video path, task
 * id, shooting mode and the remote image URL and capture-second maps, then shows them in a step
 * list, a six-column marked-photo grid and a video player. After confirmation, uploadAndSubmitFlow
 * uploads a local video through OssManager and waits for one RxBus event, then submitTask posts a
 * JSON body built from the shared maps. Each stage reports through one reused status dialog, whose
 * three-second countdown returns home after success. onActivityResult keeps the local path lists
 * and the remote lists index-aligned when a preview removes photos.
 */
package com.teldatro.libaicheck.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.adapter.CompleteStepAdapter
import com.teldatro.libaicheck.adapter.HorizontalPhotoAdapter
import com.teldatro.libaicheck.databinding.ActivityCheckCompleteBinding
import com.teldatro.libaicheck.model.CheckStep
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonDialog

import java.io.File

class CheckCompleteActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCheckCompleteBinding
    private var loadingDialog: AlertDialog? = null
    /**
     * Created lazily by showSubmitStatusDialog and reused across the uploading, success and
     * failure states; it is set back to null whenever it is dismissed, so the next call builds a
     * fresh dialog.
     */
    var submitStatusDialog: Dialog? = null
    /**
     * The countdown Runnable currently posted on mainHandler. Every path that shows, dismisses or
     * destroys cancels it first, so at most one countdown ticks at a time.
     */
    private var countdownTimer: Runnable? = null
    
    // RxBus disposable
    private var videoUploadDisposable: RxBusResultDisposable<OssManagerEvent>? = null
    
    // Flow handling
    private var taskId: String = ""
    /**
     * Holds either a local file path or an http(s) URL. Only an existing local file is uploaded; a
     * URL is only played.
     */
    private var videoPath: String = ""
    /**
     * Keys are step ids exactly as they came in the Intent extra, so their type is not fixed. For
     * each step, URL i belongs to the local photo at index i of that step's list in
     * stepLocalPhotoPaths.
     */
    private var stepRemoteImageUrls: HashMap<Any, ArrayList<String>> = HashMap()
    /**
     * Parallel to stepRemoteImageUrls: entry i is the capture second of URL i. A missing entry is
     * sent as 0.
     */
    private var stepRemoteImagePicSeconds: HashMap<Any, ArrayList<Long>> = HashMap()
    private var steps: ArrayList<CheckStep> = ArrayList()
    /**
     * Decides where image media goes in the submit body. "one_shot" puts every image in the
     * task-level media array with a stepId. "per_sub_step" nests the images under each step.
     */
    private var shootingMode: String = "per_sub_step" // "per_sub_step" or "one_shot"

    /**
     * Keyed by the step's position in steps, not by its id. The lists are index-aligned with the
     * remote URL lists, and that alignment is what lets an image find its marked state.
     */
    private var stepLocalPhotoPaths: HashMap<Int, ArrayList<String>> = HashMap()
    /**
     * An image is sent with isMarked 1 when the local path at its index is in this set.
     */
    private val markedPhotoPaths = HashSet<String>()
    
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only results that carry this request code are applied in onActivityResult.
     */
    private val REQUEST_CODE_PREVIEW = 1001

    override fun addEvents() {
        binding.btnCompleteReturn.setOnClickListener { showCompleteConfirmationDialog() }
        binding.viewToolbar.btnMainBack.setOnClickListener { navigateToHome() }
    }

    private fun showLoading(msg: String) {
        loadingDialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setCancelable(false)
            .create()
        loadingDialog?.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * state 1 shows a spinner with no countdown. State 2 means success and any other value means
     * failure; both show an icon and count down. Example: the text shows "3s", then "2s" after one
     * second and "1s" after two; at three seconds the dialog closes. Success then goes home, while
     * failure leaves the user here to submit again. The body runs on the UI thread, so network and
     * RxBus callbacks can call it directly.
     */
    private fun showSubmitStatusDialog(state: Int, msg: String) {
        runOnUiThread {
            // A dialog cannot be shown for an activity that is finishing or destroyed, so the
            // update is dropped in that case.
            if (isFinishing || isDestroyed) return@runOnUiThread

            // Cancel any earlier countdown first. Otherwise an old tick could dismiss the dialog
            // that is now showing a new state, or navigate away.
            countdownTimer?.let { mainHandler.removeCallbacks(it) }
            countdownTimer = null
            
            // One dialog instance serves every state; its views are only rebound below.
            if (submitStatusDialog == null) {
                submitStatusDialog = Dialog(this, R.style.CommonDialog).apply {
                    setContentView(R.layout.dialog_check_submit_status)
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    
                    // A transparent window background lets the layout's own shape and margins
                    // show.
                    window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                    window?.setGravity(Gravity.CENTER)
                }
            }
            
            // Not null here, because the block above runs on the main thread just before this
            // line.
            val dialog = submitStatusDialog!!
            val progressBar = dialog.findViewById<ProgressBar>(R.id.pb_loading)
            val statusIcon = dialog.findViewById<ImageView>(R.id.iv_status_icon)
            val msgTextView = dialog.findViewById<TextView>(R.id.tv_status_msg)
            val countdownText = dialog.findViewById<TextView>(R.id.tv_countdown)
            
            msgTextView.text = msg
            
            if (state == 1) { // Uploading
                progressBar.visibility = View.VISIBLE
                statusIcon.visibility = View.GONE
                countdownText.visibility = View.GONE
            } else {
                progressBar.visibility = View.GONE
                statusIcon.visibility = View.VISIBLE
                countdownText.visibility = View.VISIBLE
                
                if (state == 2) { // Success
                    statusIcon.setImageResource(R.drawable.ic_check_success)
                } else { // Failure (3 or others)
                    statusIcon.setImageResource(R.drawable.ic_check_fail)
                }
                
                // The Runnable captures this local and lowers it on each tick.
                var countdown = 3
                countdownText.text = "${countdown}s"
                
                countdownTimer = object : Runnable {
                    override fun run() {
                        countdown--
                        if (countdown <= 0) {
                            dialog.dismiss()
                            submitStatusDialog = null
                            // Only success leaves the screen.
                            if (state == 2) {
                                navigateToHome()
                            }
                            // If failed, stay here
                        } else {
                            countdownText.text = "${countdown}s"
                            mainHandler.postDelayed(this, 1000)
                        }
                    }
                }
                // The first tick fires one second after the dialog appears.
                mainHandler.postDelayed(countdownTimer!!, 1000)
            }
            
            // The dialog is reused, so going from state 1 to state 2 updates the visible dialog
            // instead of showing it twice.
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    private fun dismissSubmitStatusDialog() {
        runOnUiThread {
            countdownTimer?.let { mainHandler.removeCallbacks(it) }
            countdownTimer = null
            submitStatusDialog?.dismiss()
            submitStatusDialog = null
        }
    }

    /**
     * An empty task id, or one starting with "offline_", skips all network work and goes straight
     * home. Otherwise an existing local video is uploaded first. A URL or a missing file goes
     * straight to submitTask with an empty video URL, and that adds no video entry to the body.
     */
    private fun uploadAndSubmitFlow() {
        if (taskId.isEmpty() || taskId.startsWith("offline_")) {
             // Skip upload if no valid taskId (e.g. offline/debug mode)
             navigateToHome()
             return
        }

        var shouldUpload = videoPath.isNotEmpty() && !videoPath.startsWith("http://") && !videoPath.startsWith("https://")
        if (shouldUpload) {
            val file = File(videoPath)
            shouldUpload = file.exists()
        }

        if (shouldUpload) {
            showSubmitStatusDialog(1, "图片、视频上传中...")
            uploadVideoFile(File(videoPath))
        } else {
            showSubmitStatusDialog(1, "图片、视频上传中...")
            submitTask("")
        }
    }

    /**
     * Wraps the file as a single OssFileModel built with type value 3, the same value the listener
     * checks on the returned event.
     */
    private fun uploadVideoFile(file: File) {
        val picList = ArrayList<OssFileModel>()
        picList.add(OssFileModel(3, file.absolutePath, null, false))

        // This is a one-shot listener. On its first event, whether success or failure, it
        // unregisters itself, so a repeated submit registers a fresh one. It clears the field only
        // if the field still points to this listener, so a newer listener stays tracked.
        val disposable = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                RxBus.getDefault().remove(this)
                if (videoUploadDisposable == this) {
                    videoUploadDisposable = null
                }
                
                // Only an event of type 3 with at least one entry counts as success. The first
                // entry's url is used, and a null url becomes an empty string, which makes
                // submitTask leave out the video entry.
                if (event != null && event.type == 3) {
                    val list = event.picList
                    if (list != null && list.isNotEmpty()) {
                        val relativePath = list[0].url
                        val url = relativePath ?: ""
                        runOnUiThread {
                            submitTask(url)
                        }
                    } else {
                        runOnUiThread {
                            showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
                        }
                    }
                } else {
                    runOnUiThread {
                        showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
                    }
                }
            }
        }
        // Kept so that onDestroy can unregister the listener if the screen closes before the event
        // arrives.
        videoUploadDisposable = disposable

        // Failures thrown while setting up or starting the upload show the failure dialog here.
        // Failures later in the upload arrive through the listener.
        try {
            OssManager.with(this, false)
                .setPicList(picList)
                .setBusinessCode("room-inspection")
                .setVideoGif(false)
                .setCompressVideo(false)
                .subscribe(disposable)
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
            }
        }
    }

    /**
     * Builds {taskId, media?, steps[]} and posts it. taskId goes as a number when it parses as a
     * Long and as a string otherwise, so "12345" becomes 12345 and "abc" stays "abc".
     */
    private fun submitTask(remoteVideoUrl: String) {
        val root = JSONObject()
        try {
            root.put("taskId", taskId.toLong())
        } catch (e: Exception) {
            root.put("taskId", taskId)
        }
        
        // Media array (task-level)
        val mediaArray = JSONArray()
        
        // Add Video if available
        if (remoteVideoUrl.isNotEmpty()) {
            val videoObj = JSONObject()
            videoObj.put("mediaType", "video")
            videoObj.put("mediaUrl", remoteVideoUrl)
            videoObj.put("thumbnailUrl", null)
            mediaArray.add(videoObj)
        }
        
        // For One Shot mode: add all images to task level media array
        if (shootingMode == "one_shot") {
            // Example: the step at index 0 has id 7, urls [u1,u2], seconds [12] and local paths
            // [p1,p2], with p2 marked. This gives u1 with picSeconds 12 and isMarked 0, and u2
            // with picSeconds 0 and isMarked 1, both with stepId 7.
            steps.forEachIndexed { stepIdx, step ->
                val stepId = step.id
                // Map keys and step.id may differ in type, for example Long against String, so
                // they are matched by their string form.
                val urls = stepRemoteImageUrls.entries.find { it.key.toString() == stepId.toString() }?.value
                val seconds = stepRemoteImagePicSeconds.entries.find { it.key.toString() == stepId.toString() }?.value
                
                if (urls != null && urls.isNotEmpty()) {
                    // Local paths are looked up by the step's position, while remote data is
                    // looked up by step id.
                    val localPaths = stepLocalPhotoPaths[stepIdx]
                    urls.forEachIndexed { urlIdx, url ->
                        val imageObj = JSONObject()
                        imageObj.put("mediaType", "image")
                        imageObj.put("mediaUrl", url)
                        imageObj.put("picSeconds", seconds?.getOrNull(urlIdx) ?: 0L)
                        imageObj.put("stepId", stepId)
                        val localPath = localPaths?.getOrNull(urlIdx) ?: ""
                        val isMarked = if (localPath.isNotEmpty() && markedPhotoPaths.contains(localPath)) 1 else 0
                        imageObj.put("isMarked", isMarked)
                        mediaArray.add(imageObj)
                    }
                }
            }
        }
        
        // media is left out entirely when there is no video and no one-shot image.
        if (mediaArray.size > 0) {
            root.put("media", mediaArray)
        }

        val stepsArray = JSONArray()
        // Every step gets an entry in either mode, carrying its id and skip flag.
        steps.forEachIndexed { stepIdx, step ->
            val stepObj = JSONObject()
            stepObj.put("stepId", step.id)
            
            // isSkipped: true if NOT completed (was skipped)
            val isSkipped = if (!step.isCompleted) 1 else 0
            stepObj.put("isSkipped", isSkipped)
            
            // Step-level media (only for per_sub_step mode)
            if (shootingMode == "per_sub_step") {
                // Same fields as the one-shot images except stepId, which is not needed because
                // the array sits inside the step object.
                val stepId = step.id
                val urls = stepRemoteImageUrls.entries.find { it.key.toString() == stepId.toString() }?.value
                val seconds = stepRemoteImagePicSeconds.entries.find { it.key.toString() == stepId.toString() }?.value
                if (urls != null && urls.isNotEmpty()) {
                    val localPaths = stepLocalPhotoPaths[stepIdx]
                    val stepMediaArray = JSONArray()
                    urls.forEachIndexed { urlIdx, url ->
                        val imageObj = JSONObject()
                        imageObj.put("mediaType", "image")
                        imageObj.put("mediaUrl", url)
                        imageObj.put("picSeconds", seconds?.getOrNull(urlIdx) ?: 0L)
                        val localPath = localPaths?.getOrNull(urlIdx) ?: ""
                        val isMarked = if (localPath.isNotEmpty() && markedPhotoPaths.contains(localPath)) 1 else 0
                        imageObj.put("isMarked", isMarked)
                        stepMediaArray.add(imageObj)
                    }
                    if (stepMediaArray.size > 0) {
                        stepObj.put("media", stepMediaArray)
                    }
                }
            }
            
            stepsArray.add(stepObj)
        }
        root.put("steps", stepsArray)
        
        // applicationJson sends root as the JSON request body.
        val requestParams = OkHttpRequestParams()
        requestParams.applicationJson(root)
        
        // Only a parsed body with code 200 shows success. A non-200 code, a null or unparsable
        // body, or a business or transport error all end in the failure dialog. Every branch
        // switches to the UI thread first.
        OkHttpRequest.post("roomcheck/inspection/tasks/submit", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                try {
                    val json = JSON.parseObject(data)
                    if (json != null) {
                        val code = json.getIntValue("code")
                        if (code == 200) {
                            runOnUiThread {
                                showSubmitStatusDialog(2, getString(R.string.aicheck_complete_msg, AiCheckConfig.getActionName(this@CheckCompleteActivity)))
                            }
                            // Returning here skips the failure dialog below.
                            return
                        } else {
                            val msg = json.getString("message") ?: "提交失败(code:$code)"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached for a non-200 code, a null parse result or a parsing exception.
                runOnUiThread {
                    showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                runOnUiThread {
                    showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                runOnUiThread {
                    showSubmitStatusDialog(3, "上传出错！\n请重新点击提交按钮")
                }
            }
        })
    }

    /**
     * With CLEAR_TOP, an existing MainActivity in this task comes to the front and the activities
     * above it close; finish then removes this screen in any case.
     */
    private fun navigateToHome() {
        val intent = Intent(this, com.teldatro.libaicheck.activity.MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    /**
     * Extras that are missing or of the wrong type fall back to empty collections, "per_sub_step"
     * mode, or an empty task id that makes submitting skip the network. The casts check only the
     * container type, not the element types.
     */
    override fun initViews() {
        // Init Toolbar
        binding.viewToolbar.tvToolbarTitle.text = "检查结果"
        
        binding.tvCompleteAccumulated.text = getString(R.string.aicheck_complete_check_details,AiCheckConfig.getActionName(this))
        
        // as? gives an empty list when the extra is missing or is some other type.
        steps = intent.getSerializableExtra("steps") as? ArrayList<CheckStep> ?: ArrayList()
        stepLocalPhotoPaths = intent.getSerializableExtra("photo_paths") as? HashMap<Int, ArrayList<String>> ?: HashMap()
        val paths = intent.getStringArrayListExtra("marked_photo_paths")
        markedPhotoPaths.clear()
        paths?.let { markedPhotoPaths.addAll(it) }
        
        videoPath = intent.getStringExtra("video_path") ?: ""
        taskId = intent.getStringExtra("task_id") ?: ""
        shootingMode = intent.getStringExtra("shooting_mode") ?: "per_sub_step"

        // Copies only entries with a non-null key and an ArrayList value; the key types are kept
        // as they are.
        val urlsMap = intent.getSerializableExtra("step_remote_image_urls") as? HashMap<*, *>
        stepRemoteImageUrls.clear()
        urlsMap?.forEach { (key, value) ->
            if (key != null && value is ArrayList<*>) {
                stepRemoteImageUrls[key] = value as ArrayList<String>
            }
        }

        val secondsMap = intent.getSerializableExtra("step_remote_image_pic_seconds") as? HashMap<*, *>
        stepRemoteImagePicSeconds.clear()
        secondsMap?.forEach { (key, value) ->
            if (key != null && value is ArrayList<*>) {
                stepRemoteImagePicSeconds[key] = value as ArrayList<Long>
            }
        }

        binding.rvSteps.layoutManager = LinearLayoutManager(this)
        // The adapter receives these same collection objects, not copies.
        val adapter = CompleteStepAdapter(this, steps, stepLocalPhotoPaths, markedPhotoPaths)
        binding.rvSteps.adapter = adapter
        
        setupMarkedPhotosView()
        
        val videoView = binding.videoView
        val ivPlayOverlay = binding.ivPlayOverlay
        val tvNoVideoHint = binding.tvNoVideoHint
        // An http(s) URL is streamed with setVideoURI, and a local path is played only when the
        // file exists. Otherwise the player is hidden and the hint is shown.
        val isHttpVideo = videoPath.startsWith("http://") || videoPath.startsWith("https://")
        val hasLocalVideo = videoPath.isNotEmpty() && File(videoPath).exists()

        if (isHttpVideo || hasLocalVideo) {
            tvNoVideoHint.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            ivPlayOverlay.visibility = View.VISIBLE

            val mediaController = MediaController(this)
            mediaController.setAnchorView(videoView)
            videoView.setMediaController(mediaController)

            if (isHttpVideo) {
                videoView.setVideoURI(Uri.parse(videoPath))
            } else {
                videoView.setVideoPath(videoPath)
            }

            // The overlay acts as the play button. It hides during playback and comes back when
            // playback completes.
            ivPlayOverlay.setOnClickListener {
                ivPlayOverlay.visibility = View.GONE
                videoView.start()
            }

            videoView.setOnCompletionListener {
                ivPlayOverlay.visibility = View.VISIBLE
            }
        } else {
            videoView.visibility = View.GONE
            ivPlayOverlay.visibility = View.GONE
            tvNoVideoHint.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the countdown so it cannot dismiss the dialog or navigate after destruction, and
     * dismisses the dialog so no window outlives the activity. It also unregisters a pending
     * upload listener, so a late event does not reach this screen.
     */
    override fun onDestroy() {
        countdownTimer?.let { mainHandler.removeCallbacks(it) }
        countdownTimer = null
        submitStatusDialog?.dismiss()
        submitStatusDialog = null
        super.onDestroy()
        videoUploadDisposable?.let { RxBus.getDefault().remove(it) }
        videoUploadDisposable = null
    }

    /**
     * With no marked photos the card is hidden. Otherwise it shows the count as "N张" and a
     * six-column grid. The adapter list and the preview list are both copied from the same
     * unchanged set, so a tapped index points at the same photo in the preview.
     */
    private fun setupMarkedPhotosView() {
        if (markedPhotoPaths.isEmpty()) {
            binding.layoutMarkedPhotosCard.visibility = View.GONE
        } else {
            binding.layoutMarkedPhotosCard.visibility = View.VISIBLE
            binding.tvMarkedPhotosCount.text = "${markedPhotoPaths.size}张"
            // 使用GridLayoutManager支持6列网格布局
            binding.rvMarkedPhotos.layoutManager = GridLayoutManager(this, 6)
            binding.rvMarkedPhotos.adapter = HorizontalPhotoAdapter(
                items = ArrayList(markedPhotoPaths),
                isLocal = true,
                isSmallSize = true,
                markedPaths = markedPhotoPaths
            ) { index, _ ->
                try {
                    val intent = Intent(this, CheckImagePreviewActivity::class.java)
                    intent.putStringArrayListExtra("photo_paths", ArrayList(markedPhotoPaths))
                    // A negative index is clamped to the first photo.
                    intent.putExtra("current_index", if (index < 0) 0 else index)
                    intent.putStringArrayListExtra("marked_photo_paths", ArrayList(markedPhotoPaths))
                    intent.putExtra("allow_skip", true)
                    intent.putExtra("is_editable", false)
                    // Started with startActivity, so this preview does not report back through
                    // onActivityResult.
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only the positive button starts the upload and submit flow; the other callbacks do nothing.
     */
    private fun showCompleteConfirmationDialog() {
        CommonDialog(
            this,
            CommonDialog.DlgStyle.TWO_BTN,
            getString(R.string.aicheck_complete_confirm_title),
            getString(R.string.aicheck_complete_confirm_msg, AiCheckConfig.getActionName(this)),
            object : CommonDialog.OnDlgClkListener {
                override fun onCancel() {}
                override fun onDlgOneBtnClk() {}
                override fun onDlgPositiveBtnClk() {
                    uploadAndSubmitFlow()
                }
                override fun onDlgNegativeBtnClk() {}
            }
        ).show()
    }

    /**
     * A returned marked list replaces the whole marked set. For a valid step index, every old
     * local path missing from the new list has its remote URL and second at the same index
     * removed. Example: local [a,b,c], urls [u0,u1,u2] and new [a,c] drop index 1, which leaves
     * [u0,u2]. The local list then becomes the new list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK && data != null) {
            val newPhotoPaths = data.getStringArrayListExtra("photo_paths")
            val newMarkedPaths = data.getStringArrayListExtra("marked_photo_paths")
            val stepIndex = data.getIntExtra("step_index", -1)
            
            if (newMarkedPaths != null) {
                markedPhotoPaths.clear()
                markedPhotoPaths.addAll(newMarkedPaths)
            }
            
            if (stepIndex != -1 && newPhotoPaths != null) {
                // If photos were deleted in preview, remove them from the remote lists too.
                val step = steps.getOrNull(stepIndex)
                if (step != null) {
                    val localPaths = stepLocalPhotoPaths[stepIndex]
                    if (localPaths != null) {
                        // 找到对应的stepId（可能是String或Long类型的key）
                        val stepId = step.id
                        // Keys are matched by string form because they may be String or Long.
                        val urlKey = stepRemoteImageUrls.keys.find { it.toString() == stepId.toString() }
                        val secondsKey = stepRemoteImagePicSeconds.keys.find { it.toString() == stepId.toString() }
                        val remoteUrls = urlKey?.let { stepRemoteImageUrls[it] }
                        val remoteSeconds = secondsKey?.let { stepRemoteImagePicSeconds[it] }

                        // 从后往前删除，避免索引错位问题
                        // 检查每个本地路径是否在newPhotoPaths中，如果不在，说明被删除了
                        for (i in (localPaths.size - 1) downTo 0) {
                            // Going from the last index to the first means each removeAt leaves
                            // the lower indexes that are still to be checked unchanged.
                            val path = localPaths[i]
                            // 如果路径不在newPhotoPaths中，说明被删除了
                            if (!newPhotoPaths.contains(path)) {
                                // 删除对应的远程URL和图片时间
                                remoteUrls?.let { urls ->
                                    if (i < urls.size) {
                                        // The bounds check covers remote lists that are shorter
                                        // than the local list.
                                        urls.removeAt(i)
                                    }
                                }
                                remoteSeconds?.let { seconds ->
                                    if (i < seconds.size) {
                                        seconds.removeAt(i)
                                    }
                                }
                            }
                        }
                    }
                }

                // Update step photo paths
                val existingPaths = stepLocalPhotoPaths[stepIndex]
                // The existing list is updated in place, so other holders of that list object see
                // the new paths.
                if (existingPaths != null) {
                    existingPaths.clear()
                    existingPaths.addAll(newPhotoPaths)
                } else {
                    stepLocalPhotoPaths[stepIndex] = ArrayList(newPhotoPaths)
                }
            }

            // Refresh steps adapter
            binding.rvSteps.adapter = CompleteStepAdapter(this, steps, stepLocalPhotoPaths, markedPhotoPaths)
            
            // Rebuilt so the marked count and grid reflect the set returned by the preview.
            setupMarkedPhotosView()
        }
    }

    override fun onClick(v: View?) {}

    /**
     * Creates the binding that every other method reads through the lateinit field.
     */
    override fun provideViewBindingView(): View {
        binding = com.teldatro.libaicheck.databinding.ActivityCheckCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}

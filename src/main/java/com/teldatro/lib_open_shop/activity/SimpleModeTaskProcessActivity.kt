/*
 * Lets a user attach pictures, videos and other files to a store-opening task project, add a
 * remark and submit them. initViews builds the dialogs and the two attachment adapters, then asks
 * the presenter for the project. The getUserProject callback stores projectModel, restores any
 * draft cached under CACHE_KEY + projectId and switches between editable and read-only views.
 * Gallery, camera and file-picker results all end in uploadPicture, which uploads through
 * OssManager and adds each uploaded file to the picture adapter or the file adapter. Saving passes
 * both adapters' lists to presenter.saveTask, and a successful result clears the cached draft.
 */
package com.teldatro.lib_open_shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.gson.reflect.TypeToken
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskAttachAdapter
import com.teldatro.lib_open_shop.adapter.UploadOpenShopPictureAdapter
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ActivityProcessTaskBinding
import com.teldatro.lib_open_shop.fragment.OverTimeReasonInputDialogFragment
import com.teldatro.lib_open_shop.presenter.TaskProcessPresenter
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_open_shop.view.TaskProcessView
import com.teldatro.lib_open_shop.widget.ContentCacheDialog
import com.teldatro.lib_open_shop.widget.DialogChooseTypeFileFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import java.io.File
import java.util.Locale

class SimpleModeTaskProcessActivity : BaseMvpActivity<TaskProcessView, TaskProcessPresenter>(), TaskProcessView {

    /**
     * Selects which watermark flag applies to an upload in shouldAddPictureWaterMark. Files from
     * the document picker use OTHER and are never watermarked.
     */
    private enum class UploadSource {
        CAMERA,
        ALBUM,
        OTHER
    }

    /**
     * Intent extra keys. CACHE_KEY is also the prefix of the draft's EasyDataStore key, which has
     * projectId appended, so project 42 is stored under "CACHE_KEY42".
     */
    companion object {
        const val PROJECT_ID = "PROJECT_ID"
        const val IS_REEDIT = "IS_REEDIT"
        const val CACHE_KEY = "CACHE_KEY"
        const val IS_MESSAGE = "IS_MESSAGE"
    }

    private lateinit var binding: ActivityProcessTaskBinding
    /**
     * Holds the non-picture attachments. Its mList is joined with the picture adapter's mList
     * wherever the whole attachment set is needed.
     */
    private lateinit var adapter: TaskAttachAdapter
    /**
     * Holds the picture attachments that uploadPicture routes here after a successful upload.
     */
    private lateinit var uploadOpenShopPictureAdapter: UploadOpenShopPictureAdapter
    private lateinit var chooseDialog: DialogChooseTypeFileFragment
    private lateinit var contentDialog: ContentCacheDialog
    /**
     * When true, leaving never offers to cache a draft, and getUserProject ignores any cached
     * draft.
     */
    private var isReEdit = false
    private var isMessage = 0
    private var projectId = 0
    private val tag = "SimpleModeTaskProcess"
    /**
     * Stays null until the presenter calls getUserProject. Saving does nothing while it is null,
     * and every attachImageOnly check treats null as "not image only".
     */
    private var projectModel: TaskProjectModel? = null
    private lateinit var overtimeDialog: OverTimeReasonInputDialogFragment
    /**
     * Both watermark flags are read once in initViews from the company config: false selects the
     * shooting setting and true selects the album setting.
     */
    private var needShootPicWaterMark: Boolean = false
    private var needAlbumPicWaterMark: Boolean = false

    /**
     * Draft shape written to EasyDataStore as JSON when the user leaves and chooses to cache. Its
     * fields are nullable because older cached values may hold only a list.
     */
    private data class TaskAttachCache(
        val attachments: List<AttachModel>? = null,
        val attachRemark: String? = null
    )

    override fun createPresenter(): TaskProcessPresenter = TaskProcessPresenter()

    /**
     * A null bundle or missing keys leave the defaults: project 0, not re-edit and message flag 0.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            projectId = it.getInt(PROJECT_ID, 0)
            isReEdit = it.getBoolean(IS_REEDIT)
            isMessage = it.getInt(IS_MESSAGE, 0)
        }
    }

    override fun addContentView() {
        binding = ActivityProcessTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Back-key handling matches the ivBack click listener. The method returns true so the system
     * never finishes the activity by itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isReEdit) {
                // Without any attachment and with a blank remark there is nothing to keep, so the
                // activity finishes at once. Otherwise the cache prompt decides.
                val picList = adapter.mList + uploadOpenShopPictureAdapter.mList
                if (ListUtils.isEmpty(picList)) {
                    val content = binding.etAttachRemark.text?.toString()
                    if (content.isNullOrBlank()) {
                        finish()
                        return true
                    }
                }
                contentDialog.showDialog()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun addEvents() {
        // Same rule as onKeyDown: finish directly when not re-editing and nothing has been
        // entered, otherwise ask whether to cache the draft.
        binding.ivBack.setOnClickListener {
            if (!isReEdit) {
                val picList = adapter.mList + uploadOpenShopPictureAdapter.mList
                if (ListUtils.isEmpty(picList)) {
                    val content = binding.etAttachRemark.text?.toString()
                    if (content.isNullOrBlank()) {
                        finish()
                        return@setOnClickListener
                    }
                }
                contentDialog.showDialog()
            } else {
                finish()
            }
        }

        // The back button on the abnormal-state layout finishes without any draft prompt.
        binding.ivBackAbnormal.setOnClickListener { finish() }

        binding.tvStandard.setOnClickListener {
            SimpleModeTaskUiHelper.openStandard(projectModel?.attachUrl)
        }

        binding.flSelectAttach.setOnClickListener { showGetPicDialog() }

        binding.btnSave.setOnClickListener {
            // Ignores clicks that repeat within 600 ms, so a double tap cannot submit twice.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            val project = projectModel ?: return@setOnClickListener

            // After the project's endTime (epoch millis) has passed, an overtime reason must be
            // entered first, and the dialog's sendInfo callback submits it as the description.
            // Before the deadline the task is submitted with an empty description.
            if (project.endTime < System.currentTimeMillis()) {
                // A new dialog is created on every late save, so the isShowing check below runs
                // against this fresh instance.
                overtimeDialog = OverTimeReasonInputDialogFragment(
                    this,
                    projectModel?.description ?: "",
                    object : OverTimeReasonInputDialogFragment.OnIssueCallback {
                        override fun sendInfo(reason: String) {
                            doTask(reason)
                        }
                    }
                )
                if (!overtimeDialog.isShowing) {
                    overtimeDialog.show()
                }
            } else {
                doTask("")
            }
        }
    }

    /**
     * Submits both adapters' lists together. An empty combined list stops with a toast. When
     * attachRemarkRequired is 1, a remark that is empty after trimming also stops. The trimmed
     * remark is what reaches the presenter.
     */
    fun doTask(description: String) {
        val picList = adapter.mList + uploadOpenShopPictureAdapter.mList
        if (ListUtils.isEmpty(picList)) {
            ToastUtil.showToast(this, getString(R.string.select_file_first))
            return
        } else {
            val attachRemark = binding.etAttachRemark.text?.toString()?.trim().orEmpty()
            if (projectModel?.attachRemarkRequired == 1 && attachRemark.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.open_attach_remark_required_toast))
                return
            }
            presenter.saveTask(picList, projectId, description, attachRemark)
        }
    }

    override fun initViews() {
        SimpleModeTaskUiHelper.setupImmersionBar(this)

        needShootPicWaterMark = CompanyConfigUtils.isOpenPicMark(false, this)
        needAlbumPicWaterMark = CompanyConfigUtils.isOpenPicMark(true, this)

        // Chooser result codes: 1 opens the gallery, 2 the camera and 3 the document picker. Other
        // codes do nothing.
        chooseDialog = DialogChooseTypeFileFragment(object : DialogChooseTypeFileFragment.OnConfirmClickListener {
            override fun onConfirm(type: Int) {
                when (type) {
                    1 -> selectPictureFromGallery()
                    2 -> takePhoto()
                    3 -> chooseAttachment()
                }
            }
        })
        // projectModel is normally still null at this point because the project is requested at
        // the end of initViews. showGetPicDialog sets this flag again just before showing the
        // chooser.
        chooseDialog.setImageOnly(projectModel?.attachImageOnly == 1)

        if (isReEdit) {
            binding.tvGlobalName.text = getString(R.string.task_modify_title)
            binding.btnSave.text = getString(R.string.message_re_submit)
        } else {
            binding.tvGlobalName.text = getString(R.string.task_commit_text)
            binding.btnSave.text = getString(R.string.membership_submit)
        }

        // Removal callbacks delete by adapter position. The lambdas read the lateinit fields
        // lazily, so the adapters exist by the time any removal happens.
        adapter = SimpleModeTaskUiHelper.setupAttachList(this, binding.rvAttachList, false) { position ->
            adapter.removeList(position)
        }

        uploadOpenShopPictureAdapter = SimpleModeTaskUiHelper.setupPictureList(
            this,
            binding.rvGalleryOpenShop,
            false,
            getPictureList = { uploadOpenShopPictureAdapter.mList },
            onRemove = { position -> uploadOpenShopPictureAdapter.removeList(position) }
        )

        // Choosing to cache stores the combined attachments and the untrimmed remark as a
        // TaskAttachCache JSON. Declining stores an empty string, which getUserProject treats as
        // having no draft. Either way the activity then finishes.
        contentDialog = ContentCacheDialog(this, object : ContentCacheDialog.CallBack {
            override fun onClick(isCache: Boolean) {
                if (isCache) {
                    val array = adapter.mList + uploadOpenShopPictureAdapter.mList
                    val remark = binding.etAttachRemark.text?.toString().orEmpty()
                    EasyDataStore.putData(
                        this@SimpleModeTaskProcessActivity,
                        CACHE_KEY + projectId,
                        GsonUtils.toJson(TaskAttachCache(array, remark))
                    )
                } else {
                    EasyDataStore.putData(this@SimpleModeTaskProcessActivity, CACHE_KEY + projectId, "")
                }
                contentDialog.dismissDialog()
                finish()
            }
        })

        // Requested last, so the adapters and dialogs already exist when the getUserProject
        // callback uses them.
        presenter.getUserProject(projectId, isMessage)
    }

    /**
     * The chooser is shown only once camera, audio and storage permissions are granted. On
     * refusal, the PermissionEntity is saved as JSON under its permissionType, and a toast appears
     * only when permissionStatus is 1.
     */
    private fun showGetPicDialog() {
        chooseDialog.setImageOnly(projectModel?.attachImageOnly == 1)

        val cameraAccessReason = getString(R.string.request_access_work_camera_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, cameraAccessReason, "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {

                override fun permissionRequestSuccess(permission: String?) {
                    chooseDialog.show(supportFragmentManager, "chooseDialog")
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val key = permissionEntity?.permissionType
                    val value = JsonUtil.objectToJson(permissionEntity)
                    if (key != null) {
                        EasyDataStore.putData(this@SimpleModeTaskProcessActivity, key, value)
                    }
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(this@SimpleModeTaskProcessActivity, getString(R.string.no_permission_pictures_r_w))
                    }
                }

                override fun permissionRequestCancel() = Unit
            },
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must equal the request code passed to startActivityForResult in chooseAttachment.
        // Cancelled results and other codes are ignored.
        val choiceCode = 34
        if (resultCode == Activity.RESULT_OK && requestCode == choiceCode) {
            try {
                // Image-only projects reject any file from the document picker, even a picture.
                if (projectModel?.attachImageOnly == 1) {
                    ToastUtil.showToast(this, getString(R.string.nosupport_message))
                    return
                }
                if (data != null) {
                    // A null Uri or a path that cannot be resolved gives a blank path, and the
                    // user is told the file is gone.
                    val filePath = data.data?.let { FileUtils.getPathFromUri(this, it) }
                    if (StringUtils.isBlank(filePath)) {
                        ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                        return
                    }
                    if (filePath != null) {
                        // Only types accepted by OpenShopFileTypeUtils are uploaded. The default
                        // OTHER source means no watermark.
                        if (OpenShopFileTypeUtils.isOpenShopUploadSupportFile(filePath)) {
                            uploadPicture(arrayListOf(filePath))
                        } else {
                            ToastUtil.showToast(this, getString(R.string.nosupport_message))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while resolving or uploading is reported to the user as a deleted
                // file.
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
            }
        }
    }

    /**
     * Opens the system content picker for any MIME type. The result arrives in onActivityResult
     * with request code 34.
     */
    private fun chooseAttachment() {
        if (projectModel?.attachImageOnly == 1) {
            ToastUtil.showToast(this, getString(R.string.nosupport_message))
            return
        }

        val storageAccessReason = getString(R.string.request_access_file_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, storageAccessReason, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {

                override fun permissionRequestSuccess(permission: String?) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    startActivityForResult(intent, 34)
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val key = permissionEntity?.permissionType
                    val value = JsonUtil.objectToJson(permissionEntity)
                    if (key != null) {
                        EasyDataStore.putData(this@SimpleModeTaskProcessActivity, key, value)
                    }
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(this@SimpleModeTaskProcessActivity, getString(R.string.download_pdf_no_permission))
                    }
                }

                override fun permissionRequestCancel() = Unit
            },
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Opens the camera for still photos only, with camera switching and video cutting turned off.
     */
    private fun takePhoto() {
        VideoManager.with(this)
            .setTakePhoto(true)
            .setTakeVideo(false)
            .noSwitchCamera()
            .noCutVideo()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(resultEvent: CameraVideoResultEvent?) {
                    // Clears RxBus before handling the result, as the upload callback also does.
                    RxBus.getDefault().clear()
                    try {
                        // Only event type 1001 is treated as a captured photo. A null imagePath
                        // leads to an empty list being passed to uploadPicture.
                        if (resultEvent?.type == 1001) {
                            val pathList = ArrayList<String>()
                            resultEvent?.imagePath?.let { pathList.add(it) }
                            uploadPicture(pathList, UploadSource.CAMERA)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).execute()
    }

    /**
     * Allows up to 99999 selections. Every selected photo path is uploaded with the ALBUM
     * watermark setting.
     */
    fun selectPictureFromGallery() {
        val requestCode = 1001
        GalleryUtils.openGalleryAllMuti(99999, requestCode, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(reqCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val pathList = ArrayList<String>()
                resultList.forEach { pathList.add(it.photoPath) }
                uploadPicture(pathList, UploadSource.ALBUM)
            }

            override fun onHandlerFailure(reqCode: Int, errorMsg: String) {
                CommonUtils.showToast(this@SimpleModeTaskProcessActivity, getString(R.string.no_permission_pictures_r_w))
            }
        })
    }

    /**
     * Uploads local paths and adds each result to the matching adapter. On image-only projects,
     * one non-picture path rejects the whole batch. The type code is 3 for video, 0 for jpg and 4
     * for anything else. extra holds the lowercased file name, so "/sdcard/DCIM/IMG_01.JPG"
     * becomes "img_01.jpg", and extra2 holds the size as a decimal string.
     */
    private fun uploadPicture(list: List<String>, source: UploadSource = UploadSource.OTHER) {
        if (projectModel?.attachImageOnly == 1) {
            for (path in list) {
                if (!FileTypeUtils.isPictureFile(path)) {
                    ToastUtil.showToast(this, getString(R.string.nosupport_message))
                    return
                }
            }
        }
        val shouldApplyWaterMark = shouldAddPictureWaterMark(source)
        val ossFileModels = ArrayList<OssFileModel>()
        for (path in list) {
            val ossFileModel = OssFileModel()
            ossFileModel.url = path
            ossFileModel.isOriginal = false

            when (FileTypeUtils.fileTypeOther(path)) {
                "video" -> ossFileModel.type = 3
                "jpg" -> ossFileModel.type = 0
                else -> ossFileModel.type = 4
            }

            val name = path.substring(path.lastIndexOf("/") + 1)
            ossFileModel.extra = name.lowercase(Locale.getDefault())
            ossFileModel.extra2 = FileUtil.getFileOrDirSize(File(path)).toString()
            if (FileTypeUtils.isPictureFile(path)) {
                // Only pictures carry the per-file watermark flag. Other types keep the
                // OssFileModel default.
                ossFileModel.needWaterMark = shouldApplyWaterMark
            }
            ossFileModels.add(ossFileModel)
        }

        try {
            OssManager.with(this, true)
                .setPicList(ossFileModels)
                .setVideoGif(false)
                .setWaterMark(shouldApplyWaterMark, "")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        // Event type 3 carries the uploaded files, and type 4 signals a failure.
                        // Other types are ignored.
                        RxBus.getDefault().clear()
                        when (ossManagerEvent?.type) {
                            3 -> {
                                ossManagerEvent?.picList?.forEach { file ->
                                    val url = file.url
                                    if (!FileTypeUtils.isPictureFile(url)) {
                                        // The URL decides the adapter: non-pictures go to the file
                                        // list and pictures to the picture list. The size string
                                        // in extra2 is parsed back to a Long for AttachModel.
                                        adapter.mList.add(AttachModel(file.extra, file.url, file.extra2.toLong()))
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        uploadOpenShopPictureAdapter.mList.add(AttachModel(file.extra, file.url, file.extra2.toLong()))
                                        uploadOpenShopPictureAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            4 -> ToastUtil.showToast(this@SimpleModeTaskProcessActivity, getString(R.string.upload_video_fail))
                        }
                    }
                })
                .setBusinessCode("store-opening")
                .start()
        } catch (e: Exception) {
            // Exceptions thrown while setting up or starting the upload are logged and shown with
            // the same toast as an upload failure.
            Log.e(tag, "uploadPicture error: ${e.message}")
            ToastUtil.showToast(this, getString(R.string.upload_video_fail))
        }
    }

    private fun shouldAddPictureWaterMark(source: UploadSource): Boolean {
        return when (source) {
            UploadSource.CAMERA -> needShootPicWaterMark
            UploadSource.ALBUM -> needAlbumPicWaterMark
            UploadSource.OTHER -> false
        }
    }

    /**
     * A null model is ignored, leaving the page as it was. readModel is true when the cached user
     * id is not among the comma-separated executeUserIds, or when taskStatus is 3. For example,
     * "12,34" with user "34" and status 1 stays editable.
     */
    override fun getUserProject(model: TaskProjectModel?) {
        if (model == null) return
        projectModel = model

        val userId = model.executeUserIds?.split(",") ?: emptyList()
        val readModel = !userId.contains(LoginUtils.getCachedUserId()) || model.taskStatus == 3
        SimpleModeTaskUiHelper.bindProjectInfo(
            model,
            binding.tvDepName,
            binding.tvProjectName,
            binding.tvSuggestion,
            binding.tvExternalLink
        )

        if (!TextUtils.isEmpty(projectModel?.attachUrl)) {
            binding.tvStandard.visibility = View.VISIBLE
        } else {
            binding.tvStandard.visibility = View.GONE
        }

        // Server attachments are used unless a non-empty draft is cached and this is not a
        // re-edit. In that case the draft's list, which may be null, replaces them, and the
        // draft's remark is used.
        var attachments = model.attachments
        var cacheRemark = ""
        if (!isReEdit) {
            val json = EasyDataStore.getData(this@SimpleModeTaskProcessActivity, CACHE_KEY + projectId, "") as String
            if (!TextUtils.isEmpty(json)) {
                val cache = parseTaskAttachCache(json)
                attachments = cache.attachments
                cacheRemark = cache.attachRemark.orEmpty()
            }
        }

        binding.etAttachRemark.hint = if (model.attachRemarkRequired == 1) {
            getString(R.string.open_hint_remark_must)
        } else {
            getString(R.string.open_hint_remark)
        }
        // An empty cached remark falls back to the server's remark, or to empty.
        binding.etAttachRemark.setText(cacheRemark.ifEmpty { model.attachRemark ?: "" })

        // When the attachment list is null, the adapters keep their previous read mode and
        // contents.
        if (attachments != null) {
            adapter.setIsReadMode(readModel)
            uploadOpenShopPictureAdapter.setIsReadMode(readModel)
            SimpleModeTaskUiHelper.refreshAttachments(attachments, uploadOpenShopPictureAdapter, adapter)
        }

        // Read-only mode hides the remark field, the attach button and the save button together.
        if (readModel) {
            binding.etAttachRemark.visibility = View.GONE
            binding.flSelectAttach.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            binding.etAttachRemark.visibility = View.VISIBLE
            binding.flSelectAttach.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    override fun showPrivilegePage(show: Boolean, status: Int) {
        SimpleModeTaskUiHelper.showPrivilegePage(
            this,
            show,
            status,
            binding.rlNormalLayout,
            binding.llAbnormalLayout,
            binding.ivAbnormalIcon,
            binding.tvAbnormalText
        )
    }

    /**
     * On success the cached draft is cleared, so the next visit shows the server's attachments.
     */
    override fun taskProcessResult(isSuccess: Boolean) {
        if (isSuccess) {
            finish()
            ToastUtil.showToast(this, getString(R.string.task_commit_success))
            EasyDataStore.putData(this, CACHE_KEY + projectId, "")
        } else {
            ToastUtil.showToast(this, getString(R.string.task_commit_fail))
        }
    }

    override fun dealClickAction(clickView: View) = Unit

    // The cache holds either a TaskAttachCache object or a plain attachment list
    private fun parseTaskAttachCache(json: String): TaskAttachCache {
        // Input that does not start with "{" after trimming leading whitespace, including blank
        // input, is read as a bare AttachModel list with an empty remark. Anything else is read as
        // a TaskAttachCache. A null parse result or an exception gives an empty cache whose null
        // attachments make getUserProject skip the refresh.
        return try {
            if (json.isBlank() || !json.trimStart().startsWith("{")) {
                TaskAttachCache(GsonUtils.fromJson(json, object : TypeToken<List<AttachModel>>() {}.type) ?: emptyList(), "")
            } else {
                GsonUtils.fromJson(json, object : TypeToken<TaskAttachCache>() {}.type) ?: TaskAttachCache()
            }
        } catch (e: Exception) {
            TaskAttachCache()
        }
    }
}

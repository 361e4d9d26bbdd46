/*
 * Lets a user attach files to a project task and submit them. initViews sets up both attachment
 * adapters and the dialogs, then asks the presenter for the project. The presenter calls back into
 * getUserProject, which fills the header, decides whether the screen is read-only and seeds the
 * two lists from a cached draft or from the server attachments. New files come from the gallery,
 * the camera or a file picker and go through uploadPicture. That method uploads them and routes
 * each result into the picture grid or the other-file list. Submitting merges both lists for
 * presenter.saveTask, and leaving with unsent attachments offers to cache them under CACHE_KEY
 * plus projectId.
 */
package com.teldatro.lib_new_product.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTaskAttachAdapter
import com.teldatro.lib_new_product.adapter.NewProductUploadPictureAdapter
import com.teldatro.lib_new_product.bean.AttachModel
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductProcessTaskBinding
import com.teldatro.lib_new_product.fragment.NewProductOverTimeReasonInputDialogFragment
import com.teldatro.lib_new_product.presenter.TaskProcessPresenter
import com.teldatro.lib_new_product.utils.NewProductFileTypeUtils
import com.teldatro.lib_new_product.view.TaskProcessView
import com.teldatro.lib_new_product.widget.ContentCacheDialog
import com.teldatro.lib_new_product.widget.DialogChooseTypeFileFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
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

/**
 * Implements TaskProcessView so that the presenter can report back through getUserProject,
 * showPrivilegePage and taskProcessResult.
 */
class NewProductSimpleModeTaskProcessActivity : BaseMvpActivity<TaskProcessView, TaskProcessPresenter>(), TaskProcessView {

    /**
     * These are the intent extra keys read in getIntentData. CACHE_KEY is also the prefix of the
     * per-project draft key, so project 42 stores its draft under "CACHE_KEY42".
     */
    companion object {
        const val PROJECT_ID = "PROJECT_ID"
        const val IS_REEDIT = "IS_REEDIT"
        const val IS_MESSAGE = "IS_MESSAGE"
        const val CACHE_KEY = "CACHE_KEY"
    }

    private lateinit var binding: ActivityNewProductProcessTaskBinding

    /**
     * Stays 0 when the extra is missing. It is used in both presenter calls and in the draft cache
     * key.
     */
    private var projectId: Int = 0
    /**
     * When true, going back closes the screen without the save prompt, and getUserProject ignores
     * any cached draft.
     */
    private var isReEdit: Boolean = false

    private lateinit var adapter: NewProductTaskAttachAdapter

    private lateinit var chooseDialog: DialogChooseTypeFileFragment

    /**
     * Read from the intent and passed unchanged to presenter.getUserProject.
     */
    private var isMessage: Int = 0

    /**
     * Null until getUserProject delivers a model. Until then the save button does nothing and the
     * standard link opens the reader with a null URL.
     */
    private var projectModel: TaskProjectModel? = null

    private lateinit var overtimeDialog: NewProductOverTimeReasonInputDialogFragment

    /**
     * Holds the picture attachments shown in the grid, while adapter holds every other file. The
     * two lists together form what is submitted or cached.
     */
    private lateinit var uploadOpenShopPictureAdapter: NewProductUploadPictureAdapter
    override fun createPresenter(): TaskProcessPresenter {
        return TaskProcessPresenter()
    }

    /**
     * A null bundle leaves all three fields at their defaults.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            projectId = it.getInt(PROJECT_ID, 0)
            isReEdit = it.getBoolean(IS_REEDIT)
            isMessage = it.getInt(IS_MESSAGE, 0)
        }
    }

    override fun addContentView() {
        binding = ActivityNewProductProcessTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Behaves like the ivBack click. In non-re-edit mode, if either list holds an attachment, the
     * cache dialog opens and its callback finishes the screen. Returning true consumes the key so
     * the default back handling does not also close the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isReEdit) {
                val list = mutableListOf<AttachModel>().apply {
                    addAll(adapter.mList)
                    addAll(uploadOpenShopPictureAdapter.mList)
                }
                if (!ListUtils.isEmpty(list)) {
                    // 弹出提示框是否保存
                    contentDialog.showDialog()
                } else {
                    finish()
                }
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            if (!isReEdit) {
                val list = mutableListOf<AttachModel>().apply {
                    addAll(adapter.mList)
                    addAll(uploadOpenShopPictureAdapter.mList)
                }
                if (!ListUtils.isEmpty(list)) {
                    contentDialog.showDialog()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        // The back button on the abnormal layout closes the screen without any prompt.
        binding.ivBackAbnormal.setOnClickListener {
            finish()
        }
        // Opens the project's standard attachment in the reader. Picture URLs add the download
        // flag and repeat the URL under "EXTAR", and document files add the share flag.
        binding.tvStandard.setOnClickListener {
            val bundle = Bundle()
            if (FileTypeUtils.isPictureFile(projectModel?.attachUrl ?: "")) {
                bundle.putBoolean("NEED_DOWNLOAD", true)
                bundle.putString("EXTAR", projectModel?.attachUrl ?: "")
            }
            if (FileTypeUtils.isDocFile(projectModel?.attachUrl ?: "")) {
                bundle.putBoolean("NEED_SHARE", true)
            }
            bundle.putString("URL", projectModel?.attachUrl)
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
        }
        binding.flSelectAttach.setOnClickListener {
            showGetPicDialog()
        }

        // Taps within 600 ms of the previous one are ignored. An endTime (in epoch milliseconds)
        // earlier than now means the task is overdue, so a reason must be entered in the dialog
        // before doTask runs. Otherwise the task is submitted with an empty reason.
        binding.btnSave.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            projectModel?.let { model ->
                if (model.endTime < System.currentTimeMillis()) {
                    // A new dialog is built on every overdue tap, prefilled with the project's
                    // description, and its callback passes the typed reason to doTask.
                    overtimeDialog = NewProductOverTimeReasonInputDialogFragment(this, projectModel?.description
                            ?: "", object : NewProductOverTimeReasonInputDialogFragment.OnIssueCallback {
                        override fun sendInfo(reason: String) {
                            doTask(reason)
                        }
                    })
                    if (!overtimeDialog.isShowing) {
                        overtimeDialog.show()
                    }
                } else {
                    doTask("")
                }
            }
        }
    }

    /**
     * Merges the other-file list first and the picture list second, then hands them to the
     * presenter with the reason. An empty merge only shows a toast and sends no request. The
     * outcome arrives in taskProcessResult.
     */
    fun doTask(description: String) {
        val list = mutableListOf<AttachModel>().apply {
            addAll(adapter.mList)
            addAll(uploadOpenShopPictureAdapter.mList)
        }
        if (!ListUtils.isEmpty(list)) {
            presenter.saveTask(list, projectId, description)
        } else {
            ToastUtil.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.select_file_first))
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white) // 状态栏背景色
                .statusBarDarkFont(true) // 状态栏图片颜色，深色:true，浅色:false
                .navigationBarColor(R.color.white) // 底部导航栏背景色
                .navigationBarDarkIcon(true) // 底部导航栏图片颜色，深色:true，浅色:false
                .init()
        // Chooser position 1 opens the gallery, 2 the camera and 3 the file picker. Any other
        // position does nothing.
        chooseDialog = DialogChooseTypeFileFragment(object : DialogChooseTypeFileFragment.OnConfirmClickListener {
            override fun onConfirm(position: Int) {
                if (position == 1) {
                    selectPictureFromGallery()
                } else if (position == 2) {
                    takePhoto()
                } else if (position == 3) {
                    chooseAttachment()
                }
            }
        })
        // The title and button text follow the mode: modify and re-submit when re-editing, commit
        // and submit otherwise.
        if (isReEdit) {
            binding.tvGlobalName.text = getString(R.string.task_modify_title)
            binding.btnSave.text = getString(R.string.message_re_submit)
        } else {
            binding.tvGlobalName.text = getString(R.string.task_commit_text)
            binding.btnSave.text = getString(R.string.membership_submit)
        }
        // On preview, types accepted by isNewProductSupportFile open in the in-app reader. Any
        // other type goes to an ACTION_VIEW intent on the URL, with a toast if no installed app
        // can handle it.
        adapter = NewProductTaskAttachAdapter(this, object : NewProductTaskAttachAdapter.OnItemListener {
            override fun onItemPreview(model: AttachModel) {
                if (NewProductFileTypeUtils.isNewProductSupportFile(model.fileUrl)) {
                    val bundle = Bundle()
                    bundle.putString("URL", model.fileUrl)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri = Uri.parse(model.fileUrl)
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.no_application_support_this_file))
                    }
                }
            }

            override fun onItemRemove(position: Int) {
                adapter.removeList(position)
            }

        })
        binding.rvAttachList.layoutManager = LinearLayoutManager(this)
        binding.rvAttachList.adapter = adapter

        // Preview passes every picture URL plus the tapped position so the reader opens in gallery
        // mode at that picture. If the list is empty, the reader opens with an empty bundle.
        uploadOpenShopPictureAdapter = NewProductUploadPictureAdapter(this, object : NewProductUploadPictureAdapter.OnUploadCallBack {
            override fun watch(model: AttachModel, position: Int) {
                val bundle = Bundle()
                val mList = uploadOpenShopPictureAdapter.mList
                if (!(mList == null || mList.isEmpty())) {
                    val list = arrayListOf<String>()
                    for (item in mList) {
                        list.add(item.fileUrl)
                    }
                    bundle.putStringArrayList("URL", list)
                    bundle.putBoolean("IS_GALLERY_MODE", true)
                    bundle.putInt("m_POSITION", position)
                }
                OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
            }

            override fun onRemove(position: Int) {
                uploadOpenShopPictureAdapter.removeList(position)
            }

        })
        // The picture grid uses four columns.
        binding.rvGalleryOpenShop.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.rvGalleryOpenShop.adapter = uploadOpenShopPictureAdapter

        // Choosing save serialises the merged list to JSON under the project's draft key, but only
        // when it is non-empty, so an empty list leaves any older draft in place. Choosing not to
        // save overwrites the draft with an empty string. Either choice dismisses the dialog and
        // finishes the screen.
        contentDialog = ContentCacheDialog(this, object : ContentCacheDialog.CallBack {
            override fun onClick(save: Boolean) {
                if (save) {
                    val list = mutableListOf<AttachModel>().apply {
                        addAll(adapter.mList)
                        addAll(uploadOpenShopPictureAdapter.mList)
                    }
                    if (!ListUtils.isEmpty(list)) {
                        EasyDataStore.putData(this@NewProductSimpleModeTaskProcessActivity, CACHE_KEY + projectId, GsonUtils.toJson(list))
                    }
                } else {
                    EasyDataStore.putData(this@NewProductSimpleModeTaskProcessActivity, CACHE_KEY + projectId, "")
                }
                contentDialog.dismissDialog()
                finish()
            }
        })

        // Loading the project comes last because its callback writes into the adapters, which must
        // already exist.
        presenter.getUserProject(projectId, isMessage)
    }

    /**
     * Assigned in initViews, so the back handlers that use it work only after initViews has run.
     */
    private lateinit var contentDialog: ContentCacheDialog

    /**
     * Asks for media or storage, audio and camera access together, because any of the chooser's
     * three sources may follow. Android 13 and later use the granular media permissions, while
     * older versions use external storage read and write. The chooser appears only on success, and
     * cancelling does nothing.
     */
    private fun showGetPicDialog() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            )
        }
        val requestHint = getString(R.string.request_access_work_camera_reason)
        val instance = PermissionUtil.getInstance()
        instance?.requestPermissionAndShowDialog(this, requestHint, "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                chooseDialog.show(supportFragmentManager, "chooseDialog")
            }

            override fun permissionRequestCancel() {}

            // A refusal stores the entity as JSON under its permissionType key in EasyDataStore.
            // The toast appears only when permissionStatus equals 1.
            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionType = entity?.permissionType
                val data = JsonUtil.objectToJson(entity)
                if (permissionType != null) {
                    EasyDataStore.putData(this@NewProductSimpleModeTaskProcessActivity, permissionType, data)
                }
                if (entity != null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.no_permission_pictures_r_w))
                }
            }
        }, *permissions)
    }

    /**
     * Handles the file picker result that chooseAttachment started with request code 34. The
     * content URI is turned into a file path, and a blank path or any exception shows the
     * file-deleted toast. Only paths accepted by isNewProductUploadSupportFile are uploaded;
     * others get an unsupported-file toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 34 && data != null) {
            try {
                val uri = data.data
                val videoPath = if (uri != null) {
                    FileUtils.getPathFromUri(this, uri)
                } else null
                if (StringUtils.isBlank(videoPath)) {
                    ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                    return
                }

                if (videoPath != null) {
                    if (NewProductFileTypeUtils.isNewProductUploadSupportFile(videoPath)) {
                        uploadPicture(arrayListOf(videoPath))
                    } else {
                        ToastUtil.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.nosupport_message))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
            }

        }
    }

    /**
     * Asks only for media or storage read access, since the picker needs no camera or audio. On
     * success it opens ACTION_GET_CONTENT for any MIME type, and onActivityResult receives the
     * result under code 34.
     */
    private fun chooseAttachment() {
        val requestHint = getString(R.string.request_access_file_storage_reason)
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val instance = PermissionUtil.getInstance()
        instance?.requestPermissionAndShowDialog(this, requestHint, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(intent, 34)
            }

            override fun permissionRequestCancel() {}

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionType = entity?.permissionType
                val data = JsonUtil.objectToJson(entity)
                if (permissionType != null) {
                    EasyDataStore.putData(this@NewProductSimpleModeTaskProcessActivity, permissionType, data)
                }
                if (entity != null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.download_pdf_no_permission))
                }
            }
        }, *permissions)
    }

    /**
     * Opens the camera in photo-only mode with camera switching and video cutting turned off. Each
     * event clears the bus, and only events of type 1001 are used. A null image path passes an
     * empty list to uploadPicture.
     */
    private fun takePhoto() {
        VideoManager.with(this).setTakePhoto(true).setTakeVideo(false).noSwitchCamera().noCutVideo()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(event: CameraVideoResultEvent?) {
                        RxBus.getDefault().clear()
                        try {
                            if (event?.type != null && event.type == 1001) {
                                val list = mutableListOf<String>()
                                val imagePath = event.imagePath
                                if (imagePath != null) {
                                    list.add(imagePath)
                                }
                                uploadPicture(list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).execute()
    }

    /**
     * Opens the gallery with a selection cap of 99999 and request code 1001. Every chosen path is
     * uploaded in one batch, and a failure shows the storage permission toast.
     */
    fun selectPictureFromGallery() {
        GalleryUtils.openGalleryAllMuti(99999, 1001, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val list = mutableListOf<String>()
                for (photoInfo in resultList) {
                    list.add(photoInfo.photoPath)
                }
                uploadPicture(list)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                CommonUtils.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.no_permission_pictures_r_w))
            }
        })
    }

    /**
     * Builds one OssFileModel per local path. fileTypeOther sets the type: "video" becomes 3,
     * "jpg" becomes 0 and anything else becomes 4. extra holds the lower-cased file name after the
     * last slash, so "/sdcard/DCIM/IMG_01.JPG" becomes "img_01.jpg", and extra2 holds the file
     * size as text. Both fields come back on the uploaded models and become the AttachModel name
     * and size, with extra2 parsed to Long.
     */
    private fun uploadPicture(list: MutableList<String>) {
        val pics = mutableListOf<OssFileModel>()
        for (s in list) {
            val ossFileModel = OssFileModel()
            ossFileModel.url = s
            ossFileModel.original = false
            val fileType = FileTypeUtils.fileTypeOther(s)
            if ("video" == fileType) {
                ossFileModel.type = 3
            } else if ("jpg" == fileType) {
                ossFileModel.type = 0
            } else {
                ossFileModel.type = 4
            }
            ossFileModel.extra = s.substring(s.lastIndexOf("/") + 1).lowercase(Locale.getDefault())
            ossFileModel.extra2 = FileUtil.getFileOrDirSize(File(s)).toString()
            pics.add(ossFileModel)
        }
        try {
            // The upload runs under the business code "store-opening". An event of type 3 carries
            // the uploaded models, and each one is routed by isPictureFile on its remote URL:
            // pictures go to the grid and everything else to the list. Type 4, or an exception
            // while starting, shows the upload failure toast, and other types are ignored.
            OssManager.with(this, true).setPicList(pics).setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(t: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    if (t?.type != null && t.type == 3) {
                        val picList = t.picList
                        if (picList != null) {
                            for (model in picList) {
                                val url = model.url
                                if (!FileTypeUtils.isPictureFile(url)) {
                                    adapter.mList.add(AttachModel(model.extra, model.url, model.extra2.toLong()))
                                    adapter.notifyDataSetChanged()
                                } else {
                                    uploadOpenShopPictureAdapter.mList.add(AttachModel(model.extra, model.url, model.extra2.toLong()))
                                    uploadOpenShopPictureAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else if (t?.type != null && t.type == 4) {
                        ToastUtil.showToast(this@NewProductSimpleModeTaskProcessActivity, getString(R.string.upload_video_fail))
                    }
                }
            }).setBusinessCode("store-opening").start()
        } catch (e: Exception) {
            ToastUtil.showToast(this, getString(R.string.upload_video_fail))
        }
    }

    /**
     * A null model changes nothing. forbid makes the screen read-only when executeUserIds is null,
     * when the cached user id is not among its comma-separated entries, or when taskStatus is 3.
     * For example, ids "12,34" with user "34" and status 1 leave the screen editable.
     */
    override fun getUserProject(model: TaskProjectModel?) {
        model?.let {
            this.projectModel = it

            var forbid = it.executeUserIds?.split(",")?.contains(LoginUtils.getCachedUserId()) != true || it.taskStatus == 3

            // The header shows objectName and projectName separated by a space.
            binding.tvProjectName.text = "${it.objectName} ${it.projectName}"
            if (!TextUtils.isEmpty(projectModel?.attachUrl)) {
                binding.tvStandard.visibility = View.VISIBLE
            } else {
                binding.tvStandard.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.projectDescribes)) {
                binding.tvSuggestion.text = it.projectDescribes
                binding.tvSuggestion.visibility = View.VISIBLE
            } else {
                binding.tvSuggestion.visibility = View.GONE
            }

            // Starts from the server attachments. In non-re-edit mode, a non-empty cached draft
            // replaces them entirely.
            var list: List<AttachModel>? = it.attachments
            if (!isReEdit) {
                val json = EasyDataStore.getData(this, CACHE_KEY + projectId, "")
                if (!TextUtils.isEmpty(json)) {
                    list = GsonUtils.fromJson<List<AttachModel>>(json, object : TypeToken<List<AttachModel>>() {}.type)
                }
            }

            // Splits the list into pictures and other files by fileUrl and sets read mode before
            // refreshing. If no list exists, neither adapter changes and read mode is not applied.
            if (list != null) {
                val picList = mutableListOf<AttachModel>()
                val videoList = mutableListOf<AttachModel>()
                for (model in list) {
                    if (FileTypeUtils.isPictureFile(model.fileUrl)) {
                        picList.add(model)
                    } else {
                        videoList.add(model)
                    }
                }
                adapter.setIsReadMode(forbid)
                uploadOpenShopPictureAdapter.setIsReadMode(forbid)
                uploadOpenShopPictureAdapter.refreshList(picList)
                adapter.refreshList(videoList)
            }

            // In read-only mode both the add-attachment area and the submit button are hidden.
            if (forbid) {
                binding.flSelectAttach.visibility = View.GONE
                binding.btnSave.visibility = View.GONE
            } else {
                binding.flSelectAttach.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When show is true, the normal layout is swapped for the abnormal one, and statuses 0 to 3
     * each pick an icon and a message. Any other status shows the abnormal layout with its icon
     * and text left as they were. When show is false, the normal layout returns.
     */
    override fun showPrivilegePage(show: Boolean, status: Int) {
        if (show) {
            binding.llAbnormalLayout.visibility = View.VISIBLE
            binding.rlNormalLayout.visibility = View.GONE
            when (status) {
                0 -> {
                    binding.ivAbnormalIcon.background = ContextCompat.getDrawable(this, R.drawable.ico_project_fail)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_can_not_read)
                }
                1 -> {
                    binding.ivAbnormalIcon.background = ContextCompat.getDrawable(this, R.drawable.ico_open_shop_finish)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_finish)
                }
                2 -> {
                    binding.ivAbnormalIcon.background = ContextCompat.getDrawable(this, R.drawable.ico_open_shop_delete)
                    binding.tvAbnormalText.text = getString(R.string.task_open_shop_delete)
                }
                3 -> {
                    binding.ivAbnormalIcon.background = ContextCompat.getDrawable(this, R.drawable.ico_project_fail)
                    binding.tvAbnormalText.text = getString(R.string.task_stop_abnormal_new_product)
                }
            }
        } else {
            binding.llAbnormalLayout.visibility = View.GONE
            binding.rlNormalLayout.visibility = View.VISIBLE
        }
    }

    /**
     * On success the screen finishes, shows a toast and clears the draft, so the next visit loads
     * the server attachments. On failure only a toast appears and both lists stay as they are for
     * another try.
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
}

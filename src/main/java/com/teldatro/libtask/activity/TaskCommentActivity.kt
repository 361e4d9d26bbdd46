/*
 * This Android screen lets the user write a comment on a task, mention contacts with @, attach up
 * to picNum photos or videos from the gallery or camera, and submit it. initViews looks up the
 * task by the id in the intent, and the TextWatcher opens the contact picker when the user types
 * @. Attachments collect in picBos and are drawn by refreshImageLayout. On commit, validateData
 * runs first. With attachments, initDataThread tags them, uploads them through OssManager and then
 * calls saveComment(initUploadData(list)); without attachments it calls saveComment directly. The
 * commit menu item stays disabled while a submission is in flight and is re-enabled on each
 * failure path.
 */
package com.teldatro.libtask.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskCommentBinding
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.WorkCircleImageView
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.UserModel
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Screen for composing and submitting one comment on the task whose id arrives in the intent.
 */
class TaskCommentActivity : ToolbarActivity() {
    /**
     * Assigned in addContentView; every other view access goes through it, and reading a lateinit
     * before assignment throws.
     */
    private lateinit var mBinding: ActivityTaskCommentBinding
    /**
     * Stays null when the holder has no entry for the id or the lookup throws; initViews then
     * stops early and onOptionsItemSelected refuses to submit.
     */
    private var taskDetailVo: TaskDetailVo? = null
    /**
     * Commit action captured in onCreateOptionsMenu. The callbacks dereference it with !!, so they
     * rely on the menu already having been created.
     */
    var menuItem: MenuItem? = null
    /**
     * Screen width split into IMAGE_PER_ROW equal parts, for example 1080 px / 6 = 180 px per
     * thumbnail.
     */
    private var singleImageSize = 0 //每个图片的宽高
    /**
     * Compared against picNum in the image button handler; showGetPicDialog separately checks
     * picBos against the same limit.
     */
    private val pathList = ArrayList<String>()
    /**
     * Items of the source dialog, chosen by privilege in initViews; the tapped index is matched
     * against FROM_CAMERA and FROM_GALLERY.
     */
    private var getPicFrom = arrayOf<String>()//选择图片来源,相机还是相册


    /**
     * Selected attachments in display and upload order. The pickers are only offered picNum minus
     * this size, so the list normally stays within picNum.
     */
    private val picBos = ArrayList<PicBo>()
    private val replyUserName = ""


    /**
     * Text length before each edit. afterTextChanged compares against it, so a deletion never
     * triggers the @ contact picker.
     */
    private var currentLength: Int = 0
    /**
     * Elapsed-realtime millisecond stamp of the last accepted gallery result, used to drop
     * repeated callbacks within TIMEOUT.
     */
    private var lastTime = 0f
    /**
     * Debounce window in milliseconds. For example, a result accepted at 5000 blocks another
     * arriving at 5600, because 600 < 1000.
     */
    private val TIMEOUT = 1000f
    override fun addContentView() {
        mBinding = ActivityTaskCommentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

    }

    override fun addEvents() {
        // Gates the picker on pathList; showGetPicDialog repeats the limit check against picBos
        // before showing the dialog.
        mBinding.taskCommentImage.setOnClickListener {
            if (pathList.size < picNum) {
                showGetPicDialog()
            } else {
                CommonUtils.showToast(this@TaskCommentActivity, getString(R.string.lib_task_handover_pictures_limit))
            }
        }
        // Explicit @ button: isInput is false, so no typed character is removed before the
        // mentions are appended.
        mBinding.handoverCommentAt.setOnClickListener {
            getContact("CONTACT_MUTI", false)
        }
        mBinding.taskCommentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only an exact length of 500 shows the toast. Typing up to 500 triggers it, but a
                // paste jumping from 490 to 510 does not.
                if (s.toString().length == 500) {
                    CommonUtils.showToast(this@TaskCommentActivity, getString(R.string.lib_task_handover_input_work_limit))
                }
                // Fires only when the text grew or kept its length. It checks the last character
                // of realText, not the character at the cursor.
                if (s.toString().length >= currentLength) {
                    if (mBinding.taskCommentInput.realText.toString().length > 0) {
                        val result = mBinding.taskCommentInput.realText.substring(mBinding.taskCommentInput.realText.toString().length - 1, mBinding.taskCommentInput.realText.toString().length)
                        if (result == "@") {
                            // isInput true makes the picker callback strip this trailing @ before
                            // inserting the chosen names.
                            getContact("CONTACT_MUTI", true)
                        }
                    }
                }
            }
        })
    }

    override fun initViews() {
        enableSlide(true)
        // The privilege decides which string array fills the attachment source dialog.
        getPicFrom = if (LoginUtils.isPrivileges("TASK_PERFORM_PHOTO")) {
            resources.getStringArray(R.array.get_media_resource_from)
        } else {
            resources.getStringArray(R.array.handover_get_picture_from_disable_gallery)
        }
        showKeyboard()
        try {
            // A missing extra falls back to id 0. Any exception is printed and leaves taskDetailVo
            // null.
            taskDetailVo = TaskDataHolder.get(intent.getIntExtra("INTENT_TASK_ID", 0))?.taskDetailVo
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs before the null check, so thumbnail size is set even when the task is missing; the
        // title and mention builder are skipped in that case.
        initImageSize()
        if (taskDetailVo == null)
            return
        title = getString(R.string.lib_task_handover_comment_title)
        initBuilder()
    }

    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        singleImageSize = metrics.widthPixels / IMAGE_PER_ROW
    }

    private fun getContact(type: String, isInput: Boolean) {
        // The callback returns early on an empty selection, leaving any typed @ in place. The
        // "all" choice becomes a single placeholder User with id -1, which initUploadData later
        // turns into isAtAll = 1.
        ContactManager.openContact(this, type, false, true, false, null
        ) { s, userList, isAtAll, requestViewIndex ->
            if (ListUtils.isEmpty(userList)) {
                return@openContact
            }
            val users: MutableList<User> =
                ArrayList()
            if (isAtAll) {
                val user = User()
                user.showName = getString(R.string.lib_task_handover_all)
                user.id = -1
                users.add(user)
            } else {
                users.addAll(userList as MutableList<User>)
            }
            if (isInput && !ListUtils.isEmpty(userList)) {
                // Drops the last character of realText, which is the @ that opened the picker, for
                // example "hi @" becomes "hi ".
                mBinding.taskCommentInput.setText(mBinding.taskCommentInput.realText.substring(0, mBinding.taskCommentInput.realText.length - 1))
            }
            appendAtUsers(users)
        }
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun onNavigationClick(): Boolean {
        // Hides the soft keyboard before the finish transition starts.
        hideKeyBoard()
        ActivityCompat.finishAfterTransition(this)
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        // Switches the commit title when replyUserName is non-empty.
        if (!StringUtils.isEmpty(replyUserName)) {
            menuItem?.setTitle(R.string.lib_task_handover_comment_submit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Disabled before any work to block double submission. Here it is re-enabled only when
            // validation fails; otherwise the upload or save callbacks re-enable it.
            menuItem!!.isEnabled = false
            if (taskDetailVo != null && validateData()) {
                // Attachments need the asynchronous upload path first; plain text goes straight to
                // saveComment with no attachment list.
                if (!ListUtils.isEmpty(picBos)) {
                    initDataThread()
                } else {
                    saveComment(initUploadData(null))
                }
            } else {
                menuItem!!.isEnabled = true
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {}

    private fun showKeyboard() {
        // The request runs once on the Timer's own thread 300 ms later, then cancel ends that
        // timer.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputManager = mBinding.taskCommentInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mBinding.taskCommentInput, 0)
                timer.cancel()
            }
        }, 300)
    }

    private fun hideKeyBoard() {
        val inputManager = mBinding.taskCommentInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mBinding.taskCommentInput.windowToken, 0)
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {

                // Matches the request code passed to navigation in OnClicked. The viewer returns
                // the possibly edited list under IMAGE_DETAIL_VIEWS.
                24 -> {
                    if (data == null) {
                        return
                    }
                    if (data.extras == null) {
                        return
                    }
                    // The list is replaced only when it already had entries and the returned list
                    // is non-empty, so an empty result leaves picBos unchanged.
                    if (picBos.size > 0) {
                        val result = data.extras?.getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                        if (result.size > 0) {
                            picBos.clear()
                            picBos.addAll(result)
                            refreshImageLayout()
                        }
                    }
                }

            }
        }
    }

    /**
     * Handles thumbnail events from WorkCircleImageView. OnDelete removes the entry and redraws,
     * and OnClicked opens the full-screen viewer.
     */
    private val onWorkCircleCommentImageClickedListener: OnWorkCircleCommentImageClickedListener =
            object : OnWorkCircleCommentImageClickedListener {

                override fun OnDelete(workCircleImageView: WorkCircleImageView?, picbo: PicBo?) {
                    try {
                        // The view is removed first, but refreshImageLayout rebuilds both rows
                        // from picBos anyway, so the list is what decides the result. Exceptions
                        // are only logged.
                        mBinding.taskCommentImageDisplayLayout.removeView(workCircleImageView)
                        picbo?.let { removePicBo(it) }
                        refreshImageLayout()


                    } catch (e: Exception) {
                        Log.e("SHAWN", e.toString())
                    }
                }

                override fun OnClicked(view: View?, index: Int) {
                    val compat = view?.let {
                        // Scale-up animation starting from the tapped thumbnail's bounds; no
                        // animation is built when the view is null.
                        ActivityOptionsCompat.makeScaleUpAnimation(it,
                                0, 0,
                                it.width, it.height)
                    }
                    // Sends the whole attachment list plus the tapped index; the result comes back
                    // through onActivityResult with code 24.
                    OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                            .withBoolean("LOCAL_IMAGE", true)
                            .withInt("CURRENT_INDEX", index)
                            .withSerializable("IMAGE_DETAIL_VIEWS", picBos)
                            .withOptionsCompat(compat)
                            .navigation(this@TaskCommentActivity, 24)
                }
            }

    private fun selectPictureFromGallery() {
        // Offers only the remaining slots, for example 12 - 5 = 7 when five items are attached.
        GalleryUtils.openGalleryAllMuti(picNum - picBos.size,
                1003,
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        TLog.e("SHAWN", "ENTER")
                        // Drops a result arriving within TIMEOUT of the previous accepted one, so
                        // a repeated callback cannot add the same files twice.
                        if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
                            return
                        } else {
                            lastTime = SystemClock.elapsedRealtime().toFloat()
                        }
                        initImages(resultList, false)
                        refreshImageLayout()
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                })
    }

    /**
     * Reads only the image bounds: inJustDecodeBounds fills outWidth and outHeight without
     * allocating pixels. BitmapFactory sets both to -1 when the file cannot be decoded.
     */
    private fun getPicInfoByPath(resultString: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        val f = File(resultString)
        BitmapFactory.decodeFile(f.absolutePath, opts)
        photoInfo.height = opts.outHeight
        photoInfo.width = opts.outWidth
        photoInfo.photoPath = resultString
        return photoInfo
    }

    /**
     * fileType 1001 becomes an image PicBo carrying width, height and an original flag (1 or 0).
     * fileType 1002 becomes a path with type 99, which the rest of the class treats as video. Any
     * other type is skipped.
     */
    private fun initImages(list: List<PhotoInfo>, isOrigin: Boolean) {
        for (photoInfo in list) {
            if (photoInfo.fileType == 1001) {
                picBos.add(PicBo(null, photoInfo.width, photoInfo.height, if (isOrigin) 1 else 0, "", photoInfo.photoPath))
            } else if (photoInfo.fileType == 1002) {
                picBos.add(PicBo(photoInfo.photoPath, 99))
            }
        }
    }

    private fun showGetPicDialog() {
        // Repeats the limit check on picBos, because the image button only checks pathList.
        if (picBos.size >= picNum) {
            CommonUtils.showToast(this, getString(R.string.lib_task_handover_create_pictures_limit, picNum))
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setItems(getPicFrom) { dialog: DialogInterface?, which: Int ->
                when (which) {
                    FROM_GALLERY -> {
                        selectPictureFromGallery()
                    }
                    FROM_CAMERA -> {

                        // API 33 and above use the media-specific read permissions; older versions
                        // request the legacy external storage pair. Audio and camera are requested
                        // in both cases.
                        val ss = if (Build.VERSION.SDK_INT >= 33) {
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)
                        }else {
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)
                        }
                        // RxPermissions emits a single true only if every requested permission is
                        // granted. PermissionUtil then runs a second storage check before the
                        // camera opens.
                        RxPermissions(this@TaskCommentActivity)
                            .request(*ss)
                            .subscribe(
                                    { granted: Boolean ->
                                        if (granted) {
                                            val permissionUtil = PermissionUtil.getInstance()
                                            if (permissionUtil != null && permissionUtil.requestStorageComm(this@TaskCommentActivity)) {
                                                takeVideoOrPhoto()
                                            } else {
                                                ToastUtil.showToast(this@TaskCommentActivity, R.string.lib_task_no_permission_r_w)
                                            }
                                        } else {
                                            // 拒绝授权
                                            ToastUtil.showToast(this@TaskCommentActivity, R.string.lib_task_no_permission_r_w)
                                        }
                                    })
                    }
                    else -> {
                    }
                }
            }
            builder.create().show()
        }
    }


    private fun takeVideoOrPhoto() {
        // Configures the camera with a 3 * 60 * 1000 = 180000 video limit and the remaining slot
        // count, then handles the single result event.
        VideoManager.with(this)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime((3 * 60 * 1000).toLong())
                .setBurstPhotoMode(false)
                .setLimitNum(picNum - picBos.size)
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                        RxBus.getDefault().clear()
                        try {
                            val type = cameraVideoResultEvent?.type
                            // The 1001 branch reads image paths, preferring pathList and falling
                            // back to the single imagePath. The 1002 branch reads the video path.
                            if (type != null && type == 1001) {
                                if (!ListUtils.isEmpty(cameraVideoResultEvent.pathList)) {
                                    for (imagePath in cameraVideoResultEvent.pathList) {
                                        val imageInfo = getPicInfoByPath(imagePath)
                                        picBos.add(PicBo(null, imageInfo.width, imageInfo.height, 0, "", imageInfo.photoPath))
                                    }
                                } else {
                                    val imagePath = cameraVideoResultEvent.imagePath
                                    if (imagePath != null) {
                                        val imageInfo = getPicInfoByPath(imagePath)
                                        picBos.add(PicBo(null, imageInfo.width, imageInfo.height, 0, "", imageInfo.photoPath))
                                    }
                                }
                            } else if (type != null && type == 1002) {
                                // Video duration is divided by 1000 before storage, for example
                                // 45000 becomes 45.
                                picBos.add(PicBo(cameraVideoResultEvent.videoPath, 99, cameraVideoResultEvent.videoTime / 1000))
                            }
                            // Called after either branch so the thumbnails match picBos. Any
                            // exception is printed and skips the redraw.
                            refreshImageLayout()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).execute()
    }

    /**
     * Videos (type 99) are matched by url and photos by path; entries with a blank key never
     * match. The first match found is removed.
     */
    private fun removePicBo(targetBo: PicBo) {
        var removeIndex: Int = 0
        for (i in 0 until picBos.size) {
            if (targetBo.type != null && targetBo.type == 99) {//video
                if (StringUtils.isBlank(picBos[i].url) || picBos[i].url != targetBo.url) {
                    continue
                }
            } else {//photo
                if (StringUtils.isBlank(picBos[i].path) || picBos[i].path != targetBo.path) {
                    continue
                }
            }
            removeIndex = i
            break
        }
        picBos.removeAt(removeIndex)
    }


    /**
     * Rebuilds every thumbnail from picBos each time, passing each list index so OnClicked reports
     * the position in picBos.
     */
    private fun refreshImageLayout() {
        if (picBos.size > 0) {
            // More than IMAGE_PER_ROW items split across two rows: indices 0–5 go in the first row
            // and the rest in the second. For example, 8 items become 6 + 2.
            if (picBos.size > IMAGE_PER_ROW) {
                mBinding.taskCommentImageDisplayLayoutTwo.visibility = View.VISIBLE
                mBinding.taskCommentImageDisplayLayout.visibility = View.VISIBLE
                mBinding.taskCommentImageDisplayLayout.removeAllViews()
                mBinding.taskCommentImageDisplayLayoutTwo.removeAllViews()
                for (i in picBos.indices) {
                    val view = WorkCircleImageView(this, onWorkCircleCommentImageClickedListener, picBos[i], i, false, false)
                    view.setImageSize(singleImageSize)
                    view.setClickListener()
                    if (i < IMAGE_PER_ROW) {
                        mBinding.taskCommentImageDisplayLayout.addView(view)
                    } else {
                        mBinding.taskCommentImageDisplayLayoutTwo.addView(view)
                    }
                }
            } else {
                mBinding.taskCommentImageDisplayLayoutTwo.visibility = View.GONE
                mBinding.taskCommentImageDisplayLayout.visibility = View.VISIBLE
                mBinding.taskCommentImageDisplayLayout.removeAllViews()
                for (i in picBos.indices) {
                    val view = WorkCircleImageView(this, onWorkCircleCommentImageClickedListener, picBos[i], i, false, false)
                    view.setImageSize(singleImageSize)
                    view.setClickListener()
                    mBinding.taskCommentImageDisplayLayout.addView(view)
                }
            }
        } else {
            // With no attachments both rows are hidden.
            mBinding.taskCommentImageDisplayLayoutTwo.visibility = View.GONE
            mBinding.taskCommentImageDisplayLayout.visibility = View.GONE
        }
    }

    /**
     * Mentions shared with the rich edit builder for highlighting. appendAtUsers adds to it and
     * initUploadData reads it.
     */
    private val atUserModel = ArrayList<UserModel>()
    private fun initBuilder() {
        // Binds the input to atUserModel with the mention colour. The jump listener is empty
        // because typed @ is handled by the TextWatcher in addEvents.
        val builder = RichEditBuilder()
        builder.setEditText(mBinding.taskCommentInput)
                .setUserModels(atUserModel)
                .setColorAtUser("#1E86E4")
                .setEditTextAtUtilJumpListener(object: OnEditTextUtilJumpListener {
                    override fun notifyAt() {
                    }

                    override fun notifyTopic() {
                    }

                })
                .builder()
    }

    private fun appendAtUsers(users: List<User>) {
        val realText = mBinding.taskCommentInput.realText
        val stringBuilder = StringBuilder(realText)
        for (user in users) {
            val text = "@" + user.showName
            atUserModel.add(UserModel(text, user.id.toString() + ""))
            stringBuilder.append(" $text  ")
        }
        mBinding.taskCommentInput.resolveInsertText(this, stringBuilder.toString(), atUserModel, null)
    }

    private fun initDataThread() {
        // Tagging runs on an io thread and the Boolean result arrives on the main thread. The
        // emitter sends a single value.
        Flowable.create({ emitter: FlowableEmitter<Boolean> -> emitter.onNext(doSomeThingBeforeUpload()) }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: Boolean ->
                    if (result) {
                        if (ListUtils.isEmpty(picBos)) {
                            return@subscribe
                        }

                        // Entries of type 99 are sent as kind 3 with their url; all others as kind
                        // 0 with their local path.
                        val videoList = ArrayList<OssFileModel>()
                        for (picBo in picBos) {
                            val type = picBo.type
                            if (type != null && type == 99) {
                                videoList.add(OssFileModel(3, picBo.url))
                            } else {
                                videoList.add(OssFileModel(0, picBo.path))
                            }
                        }

                        // Uploads with image and video compression. Event type 3 delivers the
                        // uploaded list to saveComment; type 4 re-enables commit and shows the
                        // failure toast.
                        OssManager.with(this@TaskCommentActivity)
                                .setCompressImage(true)
                                .setCompressVideo(true)
                                .setPicList(videoList)
                                .setBusinessCode("oa-task")
                                .setVideoGif(false)
                                .setNeedRemoveFileNameBlank(true)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                                        RxBus.getDefault().clear()

                                        val type = ossManagerEvent?.type
                                        if (type != null && type == 3) {
                                            saveComment(initUploadData(ossManagerEvent.picList))
                                        } else if (type != null && type == 4) {
                                            menuItem!!.isEnabled = true
                                            CommonUtils.showToast(this@TaskCommentActivity, getString(R.string.lib_task_handover_submit_fail))
                                        }
                                    }


                                    // A stream error re-enables commit and clears isUploading,
                                    // without a toast.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        menuItem!!.isEnabled = true
                                        isUploading = false
                                    }
                                }).start()

                    } else {
                        // A false from doSomeThingBeforeUpload ends the submission here and lets
                        // the user try again.
                        menuItem!!.isEnabled = true//提交时可以再次点击
                        isUploading = false//防止重复修改
                        CommonUtils.showToast(this@TaskCommentActivity, getString(R.string.lib_task_handover_submit_fail))
                    }
                }
    }
    var isUploading = false
    /**
     * Sets isUploading and gives each attachment a tag of the cached user id, an underscore and
     * System.nanoTime(), for example "42_123456789". Returns false, resetting the flag, if
     * anything throws.
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        return try {
            isUploading = true
            if (!ListUtils.isEmpty(picBos)) {
                for (picBo in picBos) {
                    picBo.setTag(cachedUser.id.toString() + "_" + System.nanoTime())
                }
            }
            true
        } catch (e: Exception) {
            TLog.e("", e.toString())
            isUploading = false
            false
        }
    }

    /**
     * Posts the comment as a JSON string built by toJSONString. Every outcome re-enables commit.
     * On success it returns the same TaskCommentVo in the "data" extra with RESULT_OK and
     * finishes.
     */
    internal fun saveComment(taskCommentVo: TaskCommentVo) {
        CalendarApi.getInstance()
            .addTaskCommentOrChangeStatus(CalendarParamsSet.addTaskCommentOrChangeStatus(this, JSONObject.toJSONString(taskCommentVo)), object : OnResponseCallback<Any?>(this@TaskCommentActivity) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)

                    menuItem!!.isEnabled = true
                    CommonUtils.showToast(this@TaskCommentActivity, resources.getString(R.string.lib_task_handover_submit_success))
                    val intent = Intent()
                    intent.putExtra("data", taskCommentVo)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    menuItem!!.isEnabled = true
                    // TASK_NOT_EXIST finishes the screen without setting a result; any other error
                    // code only shows the failure toast.
                    if (!StringUtils.isBlank(resultCode) && resultCode == "TASK_NOT_EXIST") {
                        CommonUtils.showToast(this@TaskCommentActivity, resources.getString(R.string.lib_task_taks_not_exist))
                        finish()
                        return
                    }
                    CommonUtils.showToast(this@TaskCommentActivity, resources.getString(R.string.lib_task_handover_submit_fail))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    menuItem!!.isEnabled = true
                    CommonUtils.showToast(this@TaskCommentActivity, resources.getString(R.string.lib_task_handover_submit_fail))
                }
            })
    }


    private fun validateData(): Boolean {
        // Checks the displayed text, not realText. Whitespace-only input is rejected even when
        // attachments are present.
        if (!StringUtils.isBlank(mBinding.taskCommentInput.text.toString())) {
            return true
        }
        CommonUtils.showToast(this, getString(R.string.lib_task_handover_comment_empty_toast))
        return false
    }



    /**
     * Builds the request from the input text, the task, the cached user, the mentions and any
     * uploaded files. A null or empty list produces no attachments.
     */
    internal fun initUploadData(list: List<OssFileModel>?): TaskCommentVo {
        val taskCommentVo = TaskCommentVo()
        taskCommentVo.content = mBinding.taskCommentInput.text.toString()
        // Safe to unwrap because onOptionsItemSelected submits only when taskDetailVo is non-null.
        taskCommentVo.taskId = taskDetailVo!!.id
        taskCommentVo.userId = cachedUser.id
        taskCommentVo.userName = cachedUser.showName
        val builder = StringBuilder()
        for (model in atUserModel) {
            // The -1 placeholder sets isAtAll instead of joining reminders; ids are joined with
            // commas. For example, ids 5, -1 and 9 give "5,9," trimmed to "5,9" with isAtAll = 1.
            // A user mentioned twice appears twice.
            if (model.user_id.toInt() != -1) {
                builder.append(model.user_id).append(",")
            } else {
                taskCommentVo.isAtAll = 1
            }
        }
        if (builder.isNotEmpty()) {
            taskCommentVo.reminders = builder.substring(0, builder.length - 1)
        }
        if (!ListUtils.isEmpty(list)) {
            val attachList: MutableList<TaskAttach> =
                java.util.ArrayList()
            for (model in list!!) {
                val attach = TaskAttach(model)
                attachList.add(attach)
            }
            taskCommentVo.taskAttach = attachList
        }
        // Periodic tasks also carry taskDay: startTime is read as epoch milliseconds and formatted
        // as yyyy-MM-dd in the default time zone.
        if (taskDetailVo!!.isPeriod != null && taskDetailVo!!.isPeriod == 1) {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            taskCommentVo.taskDay = df.format(taskDetailVo!!.startTime.toLong())
        }
        return taskCommentVo
    }

    /**
     * FROM_CAMERA and FROM_GALLERY are dialog item indexes. picNum caps the attachments at twelve,
     * which fills two rows of IMAGE_PER_ROW.
     */
    companion object {
        private const val FROM_CAMERA = 0
        private const val FROM_GALLERY = 1
        private const val IMAGE_PER_ROW = 6
        private const val picNum = 12
    }
}

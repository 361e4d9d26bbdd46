/*
 * Lets the user write a comment or a reply on a HandoverBookBo, attach photos or videos from the
 * camera or gallery, mention contacts with @, and post the result. On commit, initUploadData
 * builds a HandoverBookCommentBo and starts a three-phase upload chain that runs through
 * uploadOss, resignData and the OssUploadEvent subscriber: images first, then video thumbnails,
 * then video files. The fields itemCount, current and total, together with the imageUploaded and
 * thumbUploaded flags, are the shared state that tells each step which entry and which phase it is
 * on. Each finished upload arrives as an EventBus event on the main thread, which stores the
 * returned URL on the PicBo with the matching tag and calls back into uploadOss for the next
 * entry. When the last phase ends, saveComment posts the JSON and hands the updated HandoverBookBo
 * back to the caller, and resetStatus clears the chain state so that a new commit starts from
 * images again.
 */
package com.teldatro.libworkgroup.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.common.Constants
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.WorkCircleImageView
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.UserModel
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkCircleCommentActivity : ToolbarActivity() {

    private val pathList = ArrayList<String>()
    /**
     * Labels for the attachment-source dialog. The clicked index is matched against FROM_CAMERA
     * (0) and FROM_GALLERY (1), so the array must list the camera entry first and the gallery
     * entry second.
     */
    private var getPicFrom: Array<String> = emptyArray()
    /**
     * Attachments in display order. Entries with type 99 go through the video phases of the upload
     * and every other entry goes through the image phase. Each entry gets a tag before upload, and
     * upload results are written back into its url or thumbUrl.
     */
    private val picBos = ArrayList<PicBo>()
    /**
     * -1 means the comment is not a reply; any other value is copied into replyPid.
     */
    private var replyId: Int = -1
    /**
     * An empty value means a plain comment; a non-empty value switches the title and the commit
     * menu text to reply wording.
     */
    private var replyUserName: String = ""

    private var handoverBookBo: HandoverBookBo? = null
    /**
     * Rebuilt from scratch by initUploadData on every commit, then serialized to JSON by
     * saveComment.
     */
    private var handoverBookComment: HandoverBookCommentBo? = null//要保存的评论
    private var circleProgressDialog: CircleProgressDialog? = null

    private lateinit var mAt: ImageView

    private lateinit var mUploadImage: ImageView

    private lateinit var mCommentInput: RichEditText

    private lateinit var mUploadImageLayout: LinearLayout

    private lateinit var mUploadImageLayoutTwo: LinearLayout
    /**
     * Number of entries the current phase will upload, shown as the denominator in the progress
     * dialog. setMaxPic counts the images and initVideoList recounts the videos.
     */
    private var total: Int = 0 //总共需要上传多少张
    //当前上传
    private var current: Int = 0
    /**
     * Index into picBos of the entry being handled. uploadOss advances it when it skips an entry
     * and the success handler advances it after an upload; reaching picBos.size ends the phase.
     */
    private var itemCount: Int = 0
    /**
     * Edge length in pixels of each thumbnail tile, set by initImageSize.
     */
    private var singleImageSize: Int = 0

    /**
     * Phase flags. The success handler derives the phase from them: 0 while imageUploaded is
     * false, 1 after images but before thumbnails, 2 after both. resetStatus clears all three.
     */
    private var imageUploaded: Boolean = false
    private var thumbUploaded: Boolean = false
    private var videoUploaded: Boolean = false

    /**
     * Receives callbacks from every WorkCircleImageView that refreshImageLayout builds.
     */
    private var onWorkCircleCommentImageClickedListener = object : OnWorkCircleCommentImageClickedListener {
        // Removes the tile and drops the matching PicBo, then rebuilds both rows so that the
        // remaining tiles get indices that match picBos again.
        override fun OnDelete(workCircleImageView: WorkCircleImageView?, picbo: PicBo?) {
            try {
                mUploadImageLayout.removeView(workCircleImageView)
                if (picbo != null) {
                    removePicBo(picbo)
                }
                refreshImageLayout()
            } catch (e: Exception) {
                Log.e("SHAWN", e.toString())
            }

        }

        // Opens the media viewer on picBos, starting at the tapped index, with a scale-up
        // animation from the tile. Request code 0x18 is 24, which is the case onActivityResult
        // handles to take back the edited list.
        override fun OnClicked(view: View?, index: Int) {
            var options: ActivityOptionsCompat? = null
            if (view != null) {
                options = ActivityOptionsCompat
                        .makeScaleUpAnimation(view, 0, 0, view.getWidth(),
                                view.getHeight())
            }

            //图片详情页
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withSerializable("IMAGE_DETAIL_VIEWS", picBos)
                    .withBoolean("LOCAL_IMAGE", true)
                    .withInt("CURRENT_INDEX", index)
                    .withOptionsCompat(options)
                    .navigation(this@WorkCircleCommentActivity, 0x18)
        }
    }
    private var isAtAll: Boolean = false
    private var currentLength: Int = 0
    private var imagePath: String = ""
    /**
     * Mentions collected by appendAtUsers. The same list is handed to RichEditBuilder in
     * initBuilder, and initUploadData reads it to fill reminders and isAtAll.
     */
    private val atUserModel = ArrayList<UserModel>()
    /**
     * Debounce state for gallery results: a result that arrives less than TIMEOUT milliseconds
     * after the last accepted one is ignored.
     */
    private var lastTime: Float = 0.toFloat()
    private val TIMEOUT = 1000.toFloat()

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_circle_comment
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun addEvents() {
        mAt = findViewById(R.id.handover_comment_at)
        mUploadImage = findViewById(R.id.handover_comment_image)
        mCommentInput = findViewById(R.id.handover_comment_input)
        mUploadImageLayout = findViewById(R.id.handover_comment_image_display_layout)
        mUploadImageLayoutTwo = findViewById(R.id.handover_comment_image_display_layout_two)

        mUploadImage.setOnClickListener {
            if (pathList.size < picNum) {
                showGetPicDialog()
            } else {
                CommonUtils.showToast(this@WorkCircleCommentActivity, getString(R.string.handover_pictures_limit))
            }
        }

        // The @ button opens the multi-contact picker without touching the text already typed.
        mAt.setOnClickListener { getContact("CONTACT_MUTI", false) }

        // The two callbacks below work together to detect a freshly typed "@". beforeTextChanged
        // stores the old length so that afterTextChanged can tell growth or same-length
        // replacement apart from deletion.
        mCommentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Shows the limit toast when the text reaches exactly 500 characters.
                if (s.toString().length == 500) {
                    CommonUtils.showToast(this@WorkCircleCommentActivity, getString(R.string.handover_input_work_limit))
                }
                // The picker opens with isInput true only when the text did not shrink and the
                // real text ends in "@". For example, typing "hi@" opens it, but deleting "hi@x"
                // back to "hi@" does not, because the length falls from 4 to 3.
                if (s.toString().length >= currentLength) {
                    if (mCommentInput.realText.toString().length >= 1) {
                        val endString = mCommentInput.realText.substring(mCommentInput.realText.toString().length - 1, mCommentInput.realText.toString().length)
                        if (endString == "@") {
                            getContact("CONTACT_MUTI", true)
                        }
                    }
                }

            }
        })
    }

    override fun initViews() {
        getPicFrom = resources.getStringArray(R.array.handover_get_picture_from)

        showKeyboard()

        handoverBookBo = intent.getSerializableExtra("HANDBOOK_MODEL") as HandoverBookBo
        initImageSize()
        if (handoverBookBo == null) {
            return
        }
        // Without these extras the values stay at -1 and empty, which makes this a plain comment.
        replyId = intent.getIntExtra("REPLY_USER_ID", -1)
        replyUserName = intent.getStringExtra("REPLY_USER_NAME").orEmpty()

        title = if (!StringUtils.isEmpty(replyUserName)) {
            getString(R.string.handover_comment_reply) + replyUserName
        } else {
            getString(R.string.handover_comment_title)
        }
        initProgressDialog()
        initBuilder()
    }

    /**
     * Divides the screen width by IMAGE_PER_ROW so that six tiles fill one row; for example, 1080
     * px / 6 = 180 px per tile.
     */
    private fun initImageSize() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        singleImageSize = dm.widthPixels / IMAGE_PER_ROW
    }

    /**
     * Dismisses the progress dialog through DialogUtil before the activity is torn down.
     */
    override fun onDestroy() {
        if (circleProgressDialog != null) {
            DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCommentActivity, false)
        }
        super.onDestroy()
    }

    /**
     * Opens the contact picker. An empty result changes nothing. An "everyone" result becomes a
     * single User with id -1 and the localized "all" label; otherwise the picked users are used.
     * The users are then appended as mentions.
     */
    private fun getContact(contactType: String, isInput: Boolean) {
        ContactManager.openContact(this, contactType, false, true, false, null, object : OnContactResultCallback {
            override fun onResult(contactType: String?, contacts: List<User>?, isAtAll: Boolean, requestIndex: Int) {
                if (ListUtils.isEmpty(contacts)) {
                    return
                }
                var users: MutableList<User> = ArrayList()
                if (isAtAll) {
                    val user = User()
                    user.showName = getString(R.string.handover_all)
                    user.id = -1
                    users.add(user)
                } else {
                    users.addAll(contacts!!)
                }
                // When the picker was opened by a typed "@", the trailing "@" is cut off first,
                // because appendAtUsers adds its own "@". For example, "hi@" becomes "hi" before "
                // @Name  " is appended.
                if (isInput) {
                    if (!ListUtils.isEmpty(contacts)) {
                        val content = mCommentInput.realText
                        val lastStr = content.substring(0, mCommentInput.realText.length - 1)
                        mCommentInput.setText(lastStr)
                    }
                }
                appendAtUsers(users)
            }
        })
    }

    /**
     * Hides the keyboard before finishing with the activity transition.
     */
    override fun onNavigationClick(): Boolean {
        hideKeyBoard()
        ActivityCompat.finishAfterTransition(this)
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val commitTv = menu.findItem(R.id.action_commit)
        if (!StringUtils.isEmpty(replyUserName)) {
            commitTv.setTitle(R.string.handover_comment_submit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Commit runs validation first; only a comment that passes starts the upload chain.
            R.id.action_commit -> if (validateData()) {
                initDataThread()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Shows the soft keyboard 300 ms later from a Timer thread. The task cancels its own timer, so
     * it fires only once.
     */
    private fun showKeyboard() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                val inputManager = mCommentInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mCommentInput, 0)
            }
        }, 300)
    }

    private fun hideKeyBoard() {
        val inputManager = mCommentInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mCommentInput.windowToken, 0)
    }

    private fun initDataThread() {
        initUploadData()
    }

    /**
     * Posts the comment JSON while a wait dialog is shown. On a response, the server entity is
     * appended to the model's comment list when statusCode matches the value the code checks for;
     * otherwise the failure message is toasted. After either branch the model is returned with
     * RESULT_OK and the activity finishes. On a network failure the chain state is reset so that
     * the user can commit again.
     */
    private fun saveComment() {
        startDialogCantDismiss(resources.getString(R.string.please_wait))
        val params = OkHttpRequestParams(this)
        params.applicationJson(JSON.parseObject(handoverBookComment!!.jsonValue))
        OkHttpRequest.post("workCircle/saveSpecificHandoverBookComment", params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                val provider = DataProvider.getInstance()
                val data = provider.providerHandoverBookCommentBo(this@WorkCircleCommentActivity, t)
                if (data.statusCode == 24577) {
                    handoverBookBo!!.comment.add(data.responseEntity.successEntity)
                } else {
                    CommonUtils.showToast(this@WorkCircleCommentActivity, data.responseEntity.failureMsg)
                }
                closeDialog()
                val intent = Intent()
                intent.putExtra("result", handoverBookBo as Serializable?)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(errorNo: Int, strMsg: String?) {
                super.onFailure(errorNo, strMsg)
                resetStatus()
                closeDialog()
            }
        })
    }

    /**
     * Any result other than RESULT_OK is ignored. Case 33 adds the image at imagePath with its
     * measured size. Case 24 is the media viewer returning; its list replaces picBos only when
     * both the current list and the returned list are non-empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            33 -> {
                val photoInfo = getPicInfoByPath(imagePath)
                picBos.add(PicBo(null, photoInfo.width, photoInfo.height, 0, "", photoInfo.photoPath))
                refreshImageLayout()
            }
            24 -> {
                if (data != null && data.extras != null) {
                    if (picBos.size > 0) {
                        val extras = data.extras
                        val list = extras!!
                                .getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                        if (list != null && list.size > 0) {
                            picBos.clear()
                            picBos.addAll(list)
                            refreshImageLayout()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * A comment is valid when it has non-blank text or at least one attachment. Otherwise a toast
     * is shown and nothing is sent.
     */
    private fun validateData(): Boolean {
        if (!StringUtils.isBlank(mCommentInput.text.toString())) {
            return true
        }
        if (!ListUtils.isEmpty(picBos)) {
            return true
        }
        CommonUtils.showToast(this, getString(R.string.handover_comment_empty_toast))
        return false
    }

    /**
     * Copies the text, the reply target and the parent id into a fresh HandoverBookCommentBo.
     * Mentions are joined as comma-separated ids: ids 5 and 8 give "5,8,", which is trimmed to
     * "5,8". The -1 "all" mention sets isAtAll to 1 instead of adding an id.
     */
    private fun initUploadData() {
        handoverBookComment = HandoverBookCommentBo()

        handoverBookComment!!.content = mCommentInput.text.toString()
        if (replyId != -1) {
            handoverBookComment!!.replyPid = replyId
        }
        handoverBookComment!!.pid = handoverBookBo!!.id
        val sb = StringBuilder()
        for (i in atUserModel.indices) {
            if (atUserModel[i].user_id.toInt() != -1) {
                sb.append(atUserModel[i].user_id).append(",")
            } else {
                handoverBookComment!!.isAtAll = 1
            }
        }
        if (sb.isNotEmpty()) {
            handoverBookComment!!.reminders = sb.substring(0, sb.length - 1)
        }

        // Each attachment gets a tag made of the cached user id and nanoTime so that upload events
        // can be matched back to it. With attachments the image phase starts at entry 0; without
        // any, the comment is saved directly.
        if (!ListUtils.isEmpty(picBos)) {
            for (picBo in picBos) {
                picBo.tag = getCachedUser()!!.id.toString() + "_" + System.nanoTime()
            }
            setMaxPic()
            uploadOss(FROM_CAMERA)
        } else {
            saveComment()
        }

    }

    private fun selectPictureFromGallery() {
        // The gallery may return at most the remaining slots, picNum minus the current
        // attachments; for example, 12 - 5 = 7.
        GalleryUtils.openGalleryAllMuti(picNum - picBos.size, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                TLog.e("SHAWN", "ENTER")
                // elapsedRealtime is in milliseconds, so results within one second of the last
                // accepted one are dropped.
                if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
                    return
                }
                lastTime = SystemClock.elapsedRealtime().toFloat()
                initImages(resultList, false)
                refreshImageLayout()

            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }

    /**
     * Reads only the image bounds, so no bitmap memory is allocated. If the file cannot be
     * decoded, BitmapFactory leaves the width and height at -1.
     */
    private fun getPicInfoByPath(filePath: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val options = BitmapFactory.Options()
        // 只读取尺寸，不解码图片
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(File(filePath).absolutePath, options)
        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = filePath
        return photoInfo
    }

    /**
     * Gallery entries of fileType 1001 become image PicBos with their size and an origin flag.
     * Entries of fileType 1002 become type 99 PicBos whose duration is divided by 1000 and
     * truncated to whole seconds, so 65400 gives 65. Entries of any other type are skipped.
     */
    private fun initImages(imagePaths: List<PhotoInfo>, isOrigin: Boolean) {
        for (photoInfo in imagePaths) {
            if (photoInfo.fileType == 1001) {
                picBos.add(PicBo(null, photoInfo.width,
                        photoInfo.height, if (isOrigin) 1 else 0, "", photoInfo.photoPath))
            } else if (photoInfo.fileType == 1002) {
                val bo = PicBo(photoInfo.photoPath, 99)
                bo.settTime((photoInfo.duration / 1000).toLong())
                picBos.add(bo)
            }
        }
    }

    private fun showGetPicDialog() {
        // Stops adding once picNum attachments exist; otherwise it offers the camera or the
        // gallery.
        if (picBos.size >= picNum) {
            CommonUtils.showToast(this, getString(R.string.handover_create_pictures_limit, picNum))
            return
        }


        AlertDialog.Builder(this@WorkCircleCommentActivity).setItems(getPicFrom, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                FROM_CAMERA -> {
                    when {
                        // API 33 (TIRAMISU) and later request the media-specific read permissions,
                        // and earlier versions request the storage permissions. Both branches also
                        // need the camera and audio permissions, and any denial shows a toast
                        // instead of opening the camera.
                        Build.VERSION.SDK_INT >= 33 -> {
                            RxPermissions(this@WorkCircleCommentActivity)
                                    .request(Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CAMERA)
                                    .subscribe {
                                        if (it) {
                                            takeVideoOrPhoto()
                                        } else {
                                            ToastUtil.showToast(this@WorkCircleCommentActivity, R.string.no_permission_r_w)
                                        }
                                    }
                        }
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                            RxPermissions(this@WorkCircleCommentActivity)
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                    .subscribe {
                                        if (it) {
                                            takeVideoOrPhoto()
                                        } else {
                                            ToastUtil.showToast(this@WorkCircleCommentActivity, R.string.no_permission_r_w)
                                        }
                                    }
                        }
                    }
                }
                FROM_GALLERY -> selectPictureFromGallery()
            }
        }).create().show()
    }

    private fun takeVideoOrPhoto() {
        VideoManager.with(this)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(300000)
                .setOpenMediaSave(LoginUtils.isOpenMediaSave(this))
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    // The default RxBus is cleared first. Type 1001 then adds a photo with its
                    // measured size, and type 1002 adds a type 99 video PicBo with its time
                    // converted to seconds. Any exception is printed, and entries added before it
                    // remain in the list.
                    override fun onEvent(event: CameraVideoResultEvent?) {
                        RxBus.getDefault().clear()
                        try {
                            var photoInfo = PhotoInfo()
                            if (event != null) {
                                when (event.type) {
                                    1001 -> {
                                        val imagePath = event.imagePath
                                        if (imagePath != null) {
                                            photoInfo = getPicInfoByPath(imagePath)
                                            picBos.add(PicBo(null, photoInfo.width, photoInfo.height, 0, "", photoInfo.photoPath))
                                        }
                                    }
                                    1002 -> {
                                        val bo = PicBo(event.videoPath, 99)
                                        bo.settTime(Math.ceil((event.videoTime / 1000).toDouble()).toLong())
                                        picBos.add(bo)
                                    }
                                }
                            }

                            refreshImageLayout()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }).execute()
    }

    /**
     * Finds the entry to remove: videos (type 99) are matched on url and other entries on path,
     * and the search stops at the first match.
     */
    private fun removePicBo(targetBo: PicBo) {
        var index = 0
        for (i in picBos.indices) {
            if (targetBo.type != null && targetBo.type == 99) {
                if (!StringUtils.isBlank(picBos[i].url) && picBos[i].url == targetBo.url) {
                    index = i
                    break
                }
            } else {
                if (!StringUtils.isBlank(picBos[i].path) && picBos[i].path == targetBo.path) {
                    index = i
                    break
                }
            }
        }
        picBos.removeAt(index)
    }

    private fun initProgressDialog() {
        circleProgressDialog = CircleProgressDialog(this)
        // Dismissing the dialog by any means resets the upload chain state.
        circleProgressDialog!!.setOnDismissListener { resetStatus() }
    }

    /**
     * Rebuilds the tiles from scratch so that each tile's index equals its position in picBos. Up
     * to six entries fill the first row. From seven on, indices 0 to 5 go to the first row and the
     * rest go to the second, so nine entries give 6 + 3. With no entries both rows are hidden.
     */
    private fun refreshImageLayout() {
        if (picBos.size > 0) {
            if (picBos.size > 6) {
                mUploadImageLayoutTwo.setVisibility(View.VISIBLE)
                mUploadImageLayout.setVisibility(View.VISIBLE)
                mUploadImageLayout.removeAllViews()
                mUploadImageLayoutTwo.removeAllViews()
                for (i in picBos.indices) {
                    val workCircleImageView = WorkCircleImageView(this,
                            onWorkCircleCommentImageClickedListener,
                            picBos[i], i, false, false)
                    workCircleImageView.setImageSize(singleImageSize)
                    workCircleImageView.setClickListener()
                    if (i < 6) {
                        mUploadImageLayout.addView(workCircleImageView)
                    } else {
                        mUploadImageLayoutTwo.addView(workCircleImageView)
                    }
                }
            } else {
                mUploadImageLayoutTwo.setVisibility(View.GONE)
                mUploadImageLayout.setVisibility(View.VISIBLE)
                mUploadImageLayout.removeAllViews()
                for (i in picBos.indices) {
                    val workCircleImageView = WorkCircleImageView(this,
                            onWorkCircleCommentImageClickedListener,
                            picBos[i], i, false, false)
                    workCircleImageView.setImageSize(singleImageSize)
                    workCircleImageView.setClickListener()
                    mUploadImageLayout.addView(workCircleImageView)
                }
            }
        } else {
            mUploadImageLayoutTwo.setVisibility(View.GONE)
            mUploadImageLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Binds the input to atUserModel so that mentions render in the given color. The topic and at
     * jump callbacks do nothing.
     */
    private fun initBuilder() {
        val builder = RichEditBuilder()
        builder.setEditText(mCommentInput)
                .setUserModels(atUserModel)
                .setColorAtUser("#1E86E4")
                .setEditTextAtUtilJumpListener(object : OnEditTextUtilJumpListener {
                    override fun notifyTopic() {

                    }

                    override fun notifyAt() {

                    }
                })
                .builder()
    }

    private fun appendAtUsers(users: List<User>) {
        val orignal = mCommentInput.realText
        val sb = StringBuilder(orignal)
        for (user in users) {
            val showName = "@" + user.showName
            atUserModel.add(UserModel(showName, "" + user.id))
            sb.append(" " + showName + "  ")
        }
        mCommentInput.resolveInsertText(this, sb.toString(), atUserModel, null)
    }

    /**
     * Adds the number of non-video entries to total for the image phase. It adds without clearing
     * total first, so total must start at zero.
     */
    private fun setMaxPic() {
        for (picBo in picBos) {
            if (picBo.type == null || picBo.type != 99) {
                total += 1
            }
        }
    }


    // from: 0 上传图片, 1 上传视频缩略图, 2 上传视频
    private fun uploadOss(from: Int) {
        // Handles picBos[itemCount] for phase from. An entry that does not belong to the phase is
        // skipped by bumping itemCount and recursing, and reaching the end hands over to
        // resignData. An entry that belongs to the phase starts an asynchronous upload, and its
        // OssUploadEvent resumes the chain; this method never advances past an entry it uploads.
        try {
            var tempPath: String? = null
            val tag = picBos[itemCount].tag
            when (from) {
                FROM_CAMERA -> {
                    // Videos are skipped in the image phase. With [image, video, image], the first
                    // image's event leaves itemCount at 1, so this branch moves it to 2 and
                    // recurses to upload the second image.
                    if (picBos[itemCount].type != null && picBos[itemCount].type == 99) {
                        itemCount++
                        if (itemCount == picBos.size) {
                            itemCount = 0
                            resignData(from)
                        } else {
                            uploadOss(from)
                        }
                        return
                    }
                    if (!circleProgressDialog!!.isShowing) {
                        DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCommentActivity, true)
                    }
                    val path = picBos[itemCount].path
                    circleProgressDialog!!.setTitle(getString(R.string.upload_image_start))
                    circleProgressDialog!!.showCurrentNum(current, total, 0)

                    // An entry that already has an http url is not uploaded again. A success event
                    // carrying that url is posted at once, so the same handler moves on.
                    if (!StringUtils.isBlank(picBos[itemCount].url) && picBos[itemCount].url.startsWith("http")) {
                        EventBus.getDefault().post(OssUploadEvent(true, tag, picBos[itemCount].url))
                    } else {
                        if (OssCreateManager.getInstance().isAvailable) {
                            val fileSize = FileUtils.getFileSize(path)
                            // Files over 5 MB (5 × 1024 × 1024 bytes) are compressed first. On
                            // success, the compressed path is uploaded if the first result reports
                            // that it was compressed; on failure, the original path is uploaded.
                            if (fileSize > 1024 * 1024 * 5) {
                                val inputs = ArrayList<CompressImageModel>()
                                inputs.add(CompressImageModel(path))
                                CompressImageManager.build(this@WorkCircleCommentActivity, null, inputs,
                                        null, object : CompressImage.CompressListener{
                                    override fun onCompressFailed(images: java.util.ArrayList<CompressImageModel>?, error: String?) {
                                        OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCommentActivity, tag, path, "working-circle", LoginUtils.getCachedUser()?.groupId)
                                    }

                                    override fun onCompressProgress(progress: Float) {

                                    }

                                    override fun onCompressSuccess(images: java.util.ArrayList<CompressImageModel>?) {
                                        OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCommentActivity, tag, if (!ListUtils.isEmpty(images)  && images!![0].isCompressed) images[0].compressPath else path, "working-circle", LoginUtils.getCachedUser()?.groupId)
                                    }
                                }).compress()
                            } else {
                                OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCommentActivity, tag, path, "working-circle", LoginUtils.getCachedUser()?.groupId)
                            }
                        } else {
                            // When OSS is not available the chain stops: the dialog is closed, OSS
                            // is initialised again, the counters and flags are reset, and an
                            // upload-failure toast is shown. The user then has to commit again.
                            closeDialog()
                            OssCreateManager.getInstance().initOss(mContext)
                            resetStatus()
                            CommonUtils.showToast(this@WorkCircleCommentActivity, resources.getString(R.string.upload_video_fail))
                        }
                    }
                }
                else -> {
                    if (picBos[itemCount].type != null && picBos[itemCount].type == 99) {
                        if (!circleProgressDialog!!.isShowing) {
                            DialogUtil.controlDialogShow(circleProgressDialog!!, this@WorkCircleCommentActivity, true)
                        }
                        circleProgressDialog!!.showCurrentNum(current, total, 0)
                        // Phase 1 uploads the thumbnail under tag + "_thumb". The success handler
                        // matches entries by objectName containing the tag, and in this phase it
                        // stores the url into thumbUrl.
                        if (from == 1) {
                            circleProgressDialog!!.setTitle(getString(R.string.update_viedo_thumb_start))
                            tempPath = WorkCircleUtils.getVideoThumb(picBos[itemCount].thumbUrl).toString()
                            if (!StringUtils.isBlank(picBos[itemCount].thumbUrl) && picBos[itemCount].thumbUrl.startsWith("http")) {
                                EventBus.getDefault().post(OssUploadEvent(true, tag, picBos[itemCount].thumbUrl))
                            } else {
                                if (OssCreateManager.getInstance().isAvailable) {
                                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus(tag + "_" + "thumb", tempPath, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
                                } else {
                                    closeDialog()
                                    resetStatus()
                                    OssCreateManager.getInstance().initOss(mContext)
                                    CommonUtils.showToast(this@WorkCircleCommentActivity, resources.getString(R.string.upload_video_fail))
                                }
                            }
                        } else {
                            // Phase 2 uploads the video file found in url under the plain tag. As
                            // with images, an http url is treated as already uploaded.
                            circleProgressDialog!!.setTitle(getString(R.string.update_viedo_start))
                            tempPath = picBos[itemCount].url

                            if (!StringUtils.isBlank(picBos[itemCount].url) && picBos[itemCount].url.startsWith("http")) {
                                EventBus.getDefault().post(OssUploadEvent(true, tag, picBos[itemCount].url))
                            } else {
                                if (OssCreateManager.getInstance().isAvailable) {
                                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus(tag, tempPath, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
                                } else {
                                    closeDialog()
                                    resetStatus()
                                    OssCreateManager.getInstance().initOss(mContext)
                                    CommonUtils.showToast(this@WorkCircleCommentActivity, resources.getString(R.string.upload_video_fail))
                                }
                            }
                        }

                        return
                    }
                    // Non-video entries are skipped in phases 1 and 2, the same way videos are
                    // skipped in phase 0.
                    itemCount++
                    if (itemCount == picBos.size) {
                        itemCount = 0
                        resignData(from)
                    } else {
                        uploadOss(from)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, for example itemCount past the end of the list, hides the dialog and
            // shows a submit-failure toast.
            DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCommentActivity, false)
            CommonUtils.showToast(this@WorkCircleCommentActivity, getString(R.string.handover_submit_fail))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            // Phase derived from the flags, because the event carries no phase of its own.
            var from = 0
            if (imageUploaded) {
                from = if (thumbUploaded) {
                    2
                } else {
                    1
                }
            }

            current++
            itemCount++
            for (picBo in picBos) {
                // Only the first entry whose tag appears in objectName is updated.
                if (!StringUtils.isBlank(picBo.tag) && event.objectName?.contains(picBo.tag) == true) {
                    if (from == 1) {
                        picBo.thumbUrl = event.url
                    } else {
                        picBo.url = event.url
                    }
                    break
                }
            }
            if (itemCount == picBos.size) {
                itemCount = 0
                resignData(from)
            } else {
                uploadOss(from)
            }
        } else {
            DialogUtil.controlDialogShow(
                    circleProgressDialog,
                    this,
                    false
            )
            CommonUtils.showToast(
                    this@WorkCircleCommentActivity,
                    if (event.errorMsg.isNullOrEmpty()) getString(com.teldatro.lib_common.R.string.upload_video_fail) else event.errorMsg
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        if (perCentBean.code == 0) {
            if (!circleProgressDialog!!.isShowing) {
                DialogUtil.controlDialogShow(
                        circleProgressDialog,
                        this,
                        true
                )
                return
            }
            circleProgressDialog!!.showProgress(0, perCentBean.currentProgress.toInt(), perCentBean.totalProgress.toInt(), 0)
        }
    }

    /**
     * Starts phase 1 once images are done. It clears the counters, gives every entry a fresh tag,
     * and counts videos into total. With at least one video the thumbnail upload begins; otherwise
     * the comment is saved as it is.
     */
    private fun initVideoList() {
        try {
            closeDialog()
            total = 0
            itemCount = 0
            current = 0
            for (picBo in picBos) {
                picBo.tag = getCachedUser()!!.id.toString() + "_" + System.nanoTime()
                if (picBo.type != null && picBo.type == 99) {
                    total += 1
                }
            }
            if (total > 0) {
                uploadOss(1)
                closeDialog()
            } else {
                saveComment()
            }

        } catch (e: Exception) {
            DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCommentActivity, false)
            Log.e("SHAWN", e.toString())
        }

    }


    /**
     * Ends a phase. Phase 0 marks images done, copies picBos (now holding image urls) into
     * showPics and moves on to videos. Phase 1 marks thumbnails done and starts phase 2. Phase 2
     * copies picBos again with the video urls and saves the comment.
     */
    private fun resignData(from: Int) {
        itemCount = 0
        current = 0
        when (from) {
            FROM_CAMERA -> {
                imageUploaded = true
                handoverBookComment!!.showPics.clear()
                handoverBookComment!!.showPics.addAll(picBos)
                initVideoList()
            }
            1 -> {
                thumbUploaded = true
                uploadOss(2)
            }
            2 -> {
                videoUploaded = true
                handoverBookComment!!.showPics.clear()
                handoverBookComment!!.showPics.addAll(picBos)
                saveComment()
            }
        }
    }

    /**
     * Returns the chain to its start state so that the next commit begins at phase 0. It is called
     * when the dialog is dismissed, when the save fails and when OSS is unavailable.
     */
    private fun resetStatus() {
        itemCount = 0
        current = 0
        total = 0
        imageUploaded = false
        thumbUploaded = false
        videoUploaded = false
    }

    override fun onClick(view: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /**
     * FROM_CAMERA also stands for phase 0 in uploadOss and resignData. picNum caps attachments at
     * 12, and IMAGE_PER_ROW sets six tiles per row.
     */
    companion object {
        private val FROM_CAMERA = 0
        private val FROM_GALLERY = 1
        private val picNum = 12
        private val IMAGE_PER_ROW = 6
    }

}

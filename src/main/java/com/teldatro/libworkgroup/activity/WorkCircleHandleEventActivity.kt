/*
 * Records how a user handles a spotlight-promote event (type 0) with text plus photos or videos,
 * or completes a handover task (any other type) with text alone. initViews reads the intent extras
 * and, for the event case, sizes and wires the media grid, which camera captures and the image
 * viewer's result keep filling. The commit menu item drives the event chain: validate,
 * initUploadData, an optional OSS upload, saveSpotLightProcess, then readCertainBook, which
 * returns a result and finishes. The non-zero type path sends a single completeTask request
 * instead. isUploading and the wait dialog are shared across that chain and reset by whichever
 * step ends it.
 */
package com.teldatro.libworkgroup.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.handover.SpotlightPromoteProcess
import com.teldatro.oss.OssUploadCallback
import com.teldatro.oss.OssUploadManager
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.Serializable

class WorkCircleHandleEventActivity: ToolbarActivity(){

    private lateinit var mContent: EditText
    private lateinit var mGridView: WorkCircleGridView

    //图片信息
    private var isUploading = false
    /**
     * Pixel edge of one grid cell, set by initImageSize before initGridView reads it.
     */
    private var singleImageSize = 0
    /**
     * Count of media in the grid, changed only through OnImageSizeChange and checked against
     * MAX_PIC_NUM before a capture.
     */
    private var imageCollectionSize = 0
    private var type = 0
    private var imagePath = ""

    private var approveId = ""
    private var isApprove = 0
    private var handoverBookId =0

    /**
     * -1 means the extra was absent; initViews then calls finish() for the event path.
     */
    private var spotlightPromoteId = -1//处理的事件
    private var executorUserId = 0//执行人id
    private var goldAwardUserId = 0
    private var promoteProcess: SpotlightPromoteProcess? = null
    private val MAX_PIC_NUM = 12
    private val IMAGES_PER_ROW = 4
    /**
     * Always empty here; initGridView passes a fresh mutable copy of it to the grid.
     */
    private val imageViews: List<WorkCircleImageView> = ArrayList()
    private var operRole = -1//操作人角色
    private var disableGallery = true
    /**
     * -1 selects the plain handle title, 1 the pass title, any other value the not-pass title, and
     * it also picks the result state in readCertainBook.
     */
    private var isPass = -1

    override fun provideContentViewId(): Int {
        return R.layout.activity_handover_handle_event
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard tied to the text field whenever the screen leaves the
        // foreground.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mContent.windowToken, 0)
    }



    override fun addEvents() {
        mContent = findViewById(R.id.handover_handle_event_edit)
        mGridView = findViewById(R.id.handover_handle_event_grid)
        mContent.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Fires only when the length is exactly 500, e.g. typing from 499 to 500 shows
                    // one toast and 501 shows none.
                    if (s.toString().length == 500) CommonUtils.showToast(this@WorkCircleHandleEventActivity,
                        getString(R.string.handover_input_work_limit)) }
            })
        mGridView.setOnItemClickListener {
                parent: AdapterView<*>?, view: View, position: Int, id: Long -> //图片点击事件
            if (!mGridView.isResource(position)) {
                val compat: ActivityOptionsCompat
                compat = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0,
                    view.width, view.height
                )
                // Request code 24 is matched in onActivityResult to take back the list the viewer
                // returns.
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(compat)
                        .withSerializable(
                            "IMAGE_DETAIL_VIEWS",
                            mGridView.images as Serializable
                        )
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", position)
                        .navigation(this, 24)
            } }
    }

    /**
     * Must run after addEvents, since it uses the views that addEvents looks up.
     */
    override fun initViews() {
        type = intent.getIntExtra("type", 0)
        approveId  = intent.getStringExtra("approveId") ?: ""
        isApprove = intent.getIntExtra("isApprove", 0)
        handoverBookId = intent.getIntExtra("HANDOVER_BOOK_ID", -1)
        executorUserId = intent.getIntExtra("HANDOVER_EXECUTORUSER_ID", -1)
        goldAwardUserId = intent.getIntExtra("HANDOVER_GOLDAWARDUSER_ID", -1)
        disableGallery = intent.getBooleanExtra("INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN", true)
        // Type 1 hides the grid and skips all event setup, so promoteProcess stays null on that
        // path.
        if(type == 1) {
            mGridView.visibility = View.GONE
        }else{
            mGridView.visibility = View.VISIBLE
            spotlightPromoteId = intent.getIntExtra("SPOT_LIGHT_ID", -1)
            operRole = intent.getIntExtra("OPER_ROLE", -1)
            isPass = intent.getIntExtra("IS_PASS", -1)
            setTitle(getString(if (isPass == -1) R.string.handover_handle
            else if (isPass == 1) R.string.handover_pass else R.string.handover_not_pass))
            // A passing result gets the optional-text hint, which matches validate skipping the
            // empty check when isPass is 1.
            if (isPass == 1) mContent.setHint(R.string.handover_input_empty_toast)
            else mContent.setHint(R.string.handover_text_hint_must_filled)
            if (spotlightPromoteId == -1 || operRole == -1) finish()
            promoteProcess = SpotlightPromoteProcess()
            initImageSize()
            initGridView()
        }
    }

    private fun initImageSize() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Four cells per row, e.g. a 1080 px wide screen gives 1080 / 4 = 270 px per image.
        singleImageSize = dm.widthPixels / IMAGES_PER_ROW//图片的实际大小
    }

    private val clickListener: OnWorkCircleGridViewClickListener = object : OnWorkCircleGridViewClickListener{
        override fun onCameraRequest(currentPostInImages: Int) {
            // The check is strict, so with 11 items a 12th capture is still allowed, and at 12 the
            // limit toast is shown.
            if(imageCollectionSize < MAX_PIC_NUM) RxPermissions(this@WorkCircleHandleEventActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe{ if(it) takeVideoOrPhoto() else ToastUtil.showToast(this@WorkCircleHandleEventActivity, R.string.no_permission_r_w) }
            else CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_pictures_limit))
        }
        override fun OnImageSizeChange(isAdd: Boolean) {
            // Keeps the local count and the grid's totalImageSize equal on each add or remove.
            if (isAdd) imageCollectionSize++ else imageCollectionSize--
            mGridView.totalImageSize = imageCollectionSize
        }
        override fun onImageClicked(pics: List<PicBo>?, currentIndex: Int, picview: View?, moduleViewIndex: Int, currentPostInImages: Int) { }
    }

    private fun takeVideoOrPhoto(){
        // 3 * 60 * 1000 = 180000 ms, so videos are capped at three minutes.
        VideoManager.with(this).setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime((3 * 60 * 1000).toLong()).subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(event: CameraVideoResultEvent?) {
                        RxBus.getDefault().clear()
                        try {
                            // Any other event type is ignored; a null path hitting !! lands in the
                            // catch and is only printed.
                            when(event?.type){
                                1001-> { //拍照
                                    CameraLogUtil.d("main", "videopath = " + event!!.imagePath)
                                    mGridView.initImage(getPicInfoByPath(event.imagePath!!))
                                }
                                1002 -> {//拍视频
                                    CameraLogUtil.d("main", "videopath = " + event!!.videoPath)
                                    mGridView.initVideo(event.videoPath)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
        }).execute()
    }

    private fun initGridView() {
        // The grid gets the cell size, the callbacks above, the 12-item cap, 4 per row, the
        // current user id and whether the gallery is disabled.
        mGridView.initGridView(this, singleImageSize, imageViews.toMutableList(), clickListener, MAX_PIC_NUM, IMAGES_PER_ROW, false, cachedUser.id, disableGallery)
        mGridView.isEnableVideoSelect = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                24 -> {
                    val bundle = data!!.extras
                    if (bundle != null) {
                        val list = bundle.getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                        // An empty list from the viewer leaves the grid unchanged.
                        if(list.size > 0) mGridView.updateImageView(list)
                    } }
                33 -> mGridView.initImage(getPicInfoByPath(imagePath))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.handover_submit)
        return true
    }

    /**
     * With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without allocating
     * pixels; a file that cannot be decoded leaves them at -1.
     */
    private fun getPicInfoByPath(path:String):PhotoInfo{
        val photoInfo = PhotoInfo()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, options)
        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Only type 0 runs the event chain; every other type completes the handover task.
            if(type == 0){
                // isUploading blocks a second tap while an upload or save is in flight. It is
                // cleared on every failure path and in the onFinish of the last request made.
                if(isUploading) return true
                initDataThread()
            }else{
                 WorkCircleApi.getInstance().completeTask(
                    WorkCircleParamsSet.completeTask(this, handoverBookId.toString() + "", approveId, if (isApprove == 0) 1 else 0, "", mContent.text.toString()),
                    object : OnResponseCallback<Any?>(this@WorkCircleHandleEventActivity) {
                        override fun onSuccess(data: Any?) {
                            super.onSuccess(data)
                            // The screen closes only on success; both error callbacks leave it
                            // open with a failure toast.
                            finish()
                        }
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_submit_fail))
                        } override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_submit_fail))
                        } })
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Left empty: this screen takes no action on network changes, clicks or local messages.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {

    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    //初始化上传数据
    private fun initUploadData(): Boolean {
        try {
            // Set before any work, so a second commit tap is ignored from this point on.
            isUploading = true
            // The trim removes leading and trailing spaces and control characters.
            promoteProcess!!.content = mContent.text.toString().trim { it <= ' ' }
            // Cleared on each attempt so paths from an earlier try do not pile up.
            promoteProcess!!.filePaths.clear()
            promoteProcess!!.pid = spotlightPromoteId
            // Operator role 1 maps to state 1; every other role maps to 2.
            promoteProcess!!.state = if(operRole == 1) 1 else 2
            if (!ListUtils.isEmpty(mGridView.images))
                for (picBo in mGridView.images) {
                    // Each image gets a tag of user id and nanosecond time, e.g.
                    // "42_8123456789012".
                    picBo.setTag(cachedUser.id.toString() + "_" + System.nanoTime())
                }
            return true
        } catch (e: Exception) {
            TLog.e("", e.toString())
            isUploading = false
            return false
        }
    }

    //提交数据（含oss上传）
    private fun initDataThread() {
        // A failed validation returns without touching isUploading, so the user can edit and try
        // again.
        if (validate()) {
            startDialogCantDismiss(getString(R.string.dialog_wait_message))
                if (initUploadData()) {
                    // The dialog closes as soon as the data is ready; saveSpotLightProcess opens
                    // its own.
                    closeDialog()
                    // With no media the save goes out at once; otherwise the uploader must finish
                    // first and its result list becomes showPics.
                    if(ListUtils.isEmpty(mGridView.images)) saveSpotLightProcess()
                    else OssUploadManager(this, mGridView.images, object : OssUploadCallback{
                        override fun onFinish(picBoList: List<PicBo>) {
                            promoteProcess!!.showPics = picBoList
                            saveSpotLightProcess()
                        }

                        override fun onOssInitFail(picBoList: List<PicBo>) {
                            // OSS init and upload failures only release the guard, so the user can
                            // tap commit again.
                            isUploading = false
                        }

                        override fun onFail(picBoList: List<PicBo>) {
                            isUploading = false
                        }

                    }).apply { setBusinessCode("working-circle") }.start()
                } else {
                    isUploading = false
                    CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                }
        }
    }

    private fun validate(): Boolean {
        // A passing result may be submitted with no text.
        if (isPass == 1) return true
        // Whitespace-only text counts as empty and blocks the submit with a toast.
        return if (StringUtils.isEmpty(mContent.text.toString().trim { it <= ' ' })) {
            CommonUtils.showToast(this, getString(R.string.handover_comment_empty_toast))
            false
        } else true
    }

    private fun saveSpotLightProcess(){
        startDialogCantDismiss(resources.getString(R.string.please_wait))
        val params = OkHttpRequestParams(this)
        // The body is the JSON from getJsonValue, built from the pass flag, book id, executor and
        // gold-award user ids, sent as application/json.
        params.applicationJson(JSON.parseObject(promoteProcess!!.getJsonValue(isPass, handoverBookId, executorUserId, goldAwardUserId)))
        OkHttpRequest.post("workCircle/saveNewSoptlightPromoteProcess", params, object : StringHttpRequestCallback() {
            // Records whether readCertainBook took over resetting the guard and dialog.
            private var readStarted = false
            override fun onSuccess(responseString: String?) {
                try {
                    // An unparsable body or a missing isError field throws and lands in the catch,
                    // showing the retry toast.
                    if (!JSONObject.parseObject(responseString).getBoolean("isError")) { readCertainBook(); readStarted = true }//提交处理结果后设置已阅通知书
                    else CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.error_please_again))
                } catch (e: Exception) {
                    CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.error_please_again))
                }
            } override fun onFinish() {
                super.onFinish()
                // onFinish runs after success or failure. The guard and dialog are reset here unless
                // the read request was started, whose onFinish resets them instead.
                if (!readStarted) {
                    isUploading = false
                    closeDialog()
                }
            } }) }

    /**
     * Marks the handover book read and, on success, hands the book id, read mode and new state
     * back to the caller.
     */
    private fun readCertainBook(){
        // Opened while the save dialog is still up, because the save step skipped its reset once
        // this call began.
        startDialog(getString(R.string.dialog_wait_message))
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId)
        OkHttpRequest.get("workCircle/hasReadCertainBook", params, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                try {
                    if (!JSON.parseObject(responseString).getBoolean("isError")) {
                        val i = Intent()
                        i.putExtra("HANDOVER_BOOK_ID", handoverBookId)
                        i.putExtra("READ_MODE", true)
                        // isPass -1 gives state 1, isPass 1 gives state 3, any other value gives
                        // state 2.
                        i.putExtra("CURRENT_STATE", if (isPass != -1) if(isPass == 1) 3 else 2 else 1)
                        setResult(RESULT_OK, i)
                        finish()
                    } else CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_submit_fail))
                } catch (e: Exception) {
                    CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_submit_fail))
                } } override fun onFailure(error: Int, msg: String?) {
                super.onFailure(error, msg)
                // On a failed or erroneous read the screen stays open, so the user can submit
                // again once onFinish clears the guard.
                CommonUtils.showToast(this@WorkCircleHandleEventActivity, getString(R.string.handover_submit_fail)) }
            override fun onFinish() {
                super.onFinish()
                // The last step of the event chain, so it always releases the guard and the
                // dialog.
                isUploading = false
                closeDialog() } }) }
}

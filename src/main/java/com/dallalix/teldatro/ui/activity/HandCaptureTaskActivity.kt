/*
 * Shows the scenes of a hand-capture task in a two-column grid and lets the user photograph each
 * scene in turn. A photo is optionally watermarked, sent to OssManager, and the returned URL is
 * then posted to the server together with the scene id. Network callbacks report progress as
 * mHandler messages (4096 for progress, 4098 for success), and handlerLocalMessage applies them to
 * the adapter rows. mPosition and mImageUrl are set before the camera starts and are read again in
 * onActivityResult. Back navigation checks whether any upload is still running.
 */
package com.dallalix.teldatro.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityHandCaptureTaskBinding
import com.dallalix.teldatro.event.HandCaptureRefreshEvent
import com.dallalix.teldatro.event.HandCaptureTaskEvent
import com.dallalix.teldatro.ui.adapter.HandCaptureTaskAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.HandCaptureResult
import com.teldatro.result.obj.HandCaptureScenes
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 手动抓拍任务：逐个场景拍照，上传到 OSS 后提交到服务器
 */
class HandCaptureTaskActivity : ToolbarActivity() {
    private val TAG = HandCaptureTaskActivity::class.java.simpleName
    private var result: HandCaptureResult? = null
    private var adapter: HandCaptureTaskAdapter? = null
    /**
     * Path of the current photo. takePhoto sets it before the camera starts, onActivityResult may
     * replace it with the watermarked copy or an empty string, and uploadOSS then reads it.
     */
    var mImageUrl: String? = null
    /**
     * Adapter index of the scene being photographed; onActivityResult and uploadOSS read it after
     * the camera returns.
     */
    private var mPosition = 0
    /**
     * Set to true as soon as any server submit starts, even one that later fails; onBackClicked
     * then posts HandCaptureRefreshEvent.
     */
    private var isChange = false
    /**
     * Created on the first back press while uploads are running, then reused on later presses.
     */
    private var dialog: MaterialDialog? = null
    private var mBinding: ActivityHandCaptureTaskBinding? = null

    /**
     * 已上传并完成任务的数量
     */
    private var completeNum = 0

    var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null

    /**
     * arg1 is the adapter position and arg2 the progress value, both filled in by uploadPhotos'
     * callbacks.
     */
    override fun handlerLocalMessage(message: Message?) {
        message ?: return
        val position = message.arg1
        val progress = message.arg2
        when (message.what) {
            // 上传进度
            4096 -> {
                // Changes only the one row, so the other cells are not rebound.
                adapter?.list?.get(position)?.progress = progress
                adapter?.notifyItemChanged(position)
            }
            // 上传成功
            4098 -> {
                adapter?.list?.get(position)?.progress = 100
                adapter?.notifyItemChanged(position)
                // Counts up from the value checkComplete gave in initViews; for example, 2 of 5
                // already complete shows "2/5", and one success then shows "3/5".
                completeNum++
                mBinding?.handCaptureTaskProgress?.text = ("${getString(R.string.hand_capture_complete_already)}${completeNum}/${result?.scenes?.size}")

                // Finishes once checkUploading reports every scene either uploaded (progress 100)
                // or already complete. It posts both events, then shows a dialog that cannot be
                // dismissed and whose only button cancels pending requests and closes the screen.
                if (adapter?.list?.let { checkUploading(it) }!!) {
                    EventBus.getDefault().post(HandCaptureRefreshEvent())
                    EventBus.getDefault().post(WdzReadMsgEvent())
                    AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.hand_capture_complete).setPositiveButton(R.string.commit) { dialog, _ ->
                        dialog.dismiss()
                        OkHttpRequest.cancelAll()
                        ActivityCompat.finishAfterTransition(this@HandCaptureTaskActivity)
                    }.show()
                }
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /**
     * Sends the toolbar's navigation click through the same exit checks as the hardware back key.
     */
    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

    override fun onNetDisconnected() {

    }

    /**
     * mBinding stays null until this runs; later view access goes through safe calls, except the
     * !! in initViews.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivityHandCaptureTaskBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initViews() {
        // The transition name pairs with finishAfterTransition, which is used on every exit path
        // here.
        ViewCompat.setTransitionName(mBinding?.toolbarTitle!!, "picture")
        // A missing "DATA" extra leaves result null; the title then falls back to the generic
        // string and the empty state is shown below.
        result = this@HandCaptureTaskActivity.intent.getSerializableExtra("DATA") as HandCaptureResult?
        setTitle(if (result == null) getString(R.string.hand_capture_title) else result?.deptName)
        val mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding?.handCaptureTaskRecyclerview?.layoutManager = mLayoutManager
        // 禁用动画，以免"闪动"效果
        (mBinding?.handCaptureTaskRecyclerview?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter = HandCaptureTaskAdapter(this, object : HandCaptureTaskAdapter.IHandCaptureActionCallBack {
            override fun takePhoto(position: Int) {
                // Stored before the permission flow, because onActivityResult only has the request
                // code to go on.
                mPosition = position
                performCodeWithPermission(getString(R.string.access_phone_info),
                        object : BaseActivity.PermissionCallback {
                            override fun hasPermission() {
                                // Storage access is checked after camera permission. The new file
                                // is passed as EXTRA_OUTPUT so the camera writes the full image
                                // there, and request code 200 is matched in onActivityResult.
                                if (PermissionUtil.getInstance()?.requestStorageComm(this@HandCaptureTaskActivity) == true) {
                                    mImageUrl = BitmapUtils.buildImagePath(0)
                                    val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(this@HandCaptureTaskActivity, StorageUtils.createNewFile(mImageUrl!!)))
                                    startActivityForResult(openCameraIntent, 200)
                                } else {
                                    ToastUtil.showToast(this@HandCaptureTaskActivity, R.string.no_permission_r_w)
                                }
                            }

                            override fun noPermission() {
                                CommonUtils.showToast(this@HandCaptureTaskActivity, getString(R.string.no_camrea_album))
                            }
                        }, Manifest.permission.CAMERA)
            }

            // Skips the OSS step and submits the given path straight to the server as picUrl.
            override fun reUpload(position: Int, path: String) {
                uploadPhotos(position, path)
            }
        })
        mBinding?.handCaptureTaskRecyclerview?.adapter = adapter

        // When there is no task or it has no scenes, the grid and counter are hidden and an empty
        // message is shown.
        if (result == null || ListUtils.isEmpty(result?.scenes)) {
            mBinding?.handCaptureTaskRecyclerview?.visibility = View.GONE
            mBinding?.handCaptureTaskProgress?.visibility = View.GONE
            mBinding?.handCaptureTaskState?.setEmptyResource(R.layout.view_empty)
            mBinding?.handCaptureTaskState?.showEmptyWithMsg(getString(R.string.hand_capture_no_scenes))
        } else {
            adapter?.list = result?.scenes
            adapter?.notifyDataSetChanged()
            // Starts the counter from scenes the server already marks with isComplete == 1.
            completeNum = checkComplete(result?.scenes!!)
            mBinding?.handCaptureTaskProgress?.text = ("${getString(R.string.hand_capture_complete_already)}${completeNum}/${result?.scenes?.size}")
        }
    }

    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }

    /**
     * Runs on a background thread despite its name. It posts onBackClicked to mHandler with a 600
     * ms delay rather than exiting immediately.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(handCaptureTaskEvent: HandCaptureTaskEvent?) {
        handCaptureTaskEvent?.let {
            mHandler.postDelayed({
                onBackClicked()
            }, 600)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful capture with request code 200 is handled; a cancelled camera leaves
        // the scene unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                200 -> {
                    KLog.i(TAG, "onActivityResult!~REQUEST_CAPTURE_CODE:$requestCode, resultCode:$resultCode, data:$data")
                    // Watermarking runs only when the company water-state string is non-empty. If
                    // resizing fails or no watermark config exists, the bitmap passed to
                    // saveBitmap is null; an empty result sets mImageUrl to "", and uploadOSS then
                    // returns early.
                    if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
                        val mWaterConfig = WaterConfigUtils.getConfigWaterMark(this@HandCaptureTaskActivity, result?.deptName)
                        var convertViewNew = BitmapUtils.reSizeImage(mImageUrl)
                        convertViewNew = if (convertViewNew != null && mWaterConfig != null) {
                            mWaterConfig.createWatermarkNew(this@HandCaptureTaskActivity, convertViewNew)
                        } else {
                            null
                        }
                        val newUrl = BitmapUtils.saveBitmap(convertViewNew)
                        mImageUrl = if (TextUtils.isEmpty(newUrl)) "" else newUrl
                    }
                    // Progress 0 marks the row as busy, so checkProgress, and with it the back
                    // key, treats it as still uploading.
                    adapter?.list?.get(mPosition)?.imageUrl = mImageUrl
                    adapter?.list?.get(mPosition)?.progress = 0
                    adapter?.notifyItemChanged(mPosition)
                    KLog.i(TAG, "mPosition:$mPosition, mImageUrl:${mImageUrl}")
                    // needWaterPic is false here; inside uploadOSS it is only logged.
                    uploadOSS(mImageUrl, false)
                }

                else -> {
                }
            }
        }
    }


    /**
     * 上传本地图片 到OSS服务
     */
    private fun uploadOSS(imageUrl: String?, needWaterPic: Boolean = true) {
        KLog.i(TAG, "uploadOSS(imageUrl: $imageUrl needWaterPic:$needWaterPic")
        // Also covers the empty path left by a failed watermark save; the row then keeps progress
        // 0.
        if (imageUrl.isNullOrEmpty()) {
            KLog.e(TAG, "uplodate pic list is Empty!!~")
            return
        }
        startDialog(getString(R.string.dialog_upload_message))
        // 记下发起上传时的位置，回调时 mPosition 可能已变化
        val uploadPosition = mPosition
        // Handles one OSS result: it closes the dialog, unregisters itself and submits the first
        // returned URL. If no URL comes back, nothing is submitted.
        val ossDisposable = object : RxBusResultDisposable<OssManagerEvent>() {

            protected override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                closeDialog()
                RxBus.getDefault().remove(this)
                KLog.i(TAG, "upload oss url :${ossManagerEvent?.picList?.get(0)?.url}")
                ossManagerEvent?.picList?.get(0)?.url?.let { uploadPhotos(uploadPosition, it) }
            }
        }

        // A single file is sent, with compression on, under business code "inspection".
        val picList: MutableList<OssFileModel> = ArrayList<OssFileModel>()
        picList.add(OssFileModel(0, imageUrl, null, false))
        OssManager.with(this@HandCaptureTaskActivity, false).setPicList(picList).setBusinessCode("inspection").setVideoGif(false).setCompressImage(true).subscribe(ossDisposable).start()
    }

    /**
     * The back key is consumed here so that onBackClicked decides whether to exit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 点击返回，考虑情况：
     */
    private fun onBackClicked() {
        // 1. 有过提交，通知刷新
        if (isChange) {
            EventBus.getDefault().post(HandCaptureRefreshEvent())
        }
        // 2. 没有正在上传的图片，直接退出
        if (adapter?.list?.let { checkProgress(it) }!!) {
            ActivityCompat.finishAfterTransition(this)
            return
        }
        // 3. 仍有图片正在上传，提示
        if (dialog == null) {
            dialog = MaterialDialog(this)
        }
        dialog?.setMessage(getString(R.string.hand_capture_quit_confirm))?.setCancelable(true)?.setNegativeButton(R.string.cancel) { v: View? -> dialog?.dismiss() }?.setPositiveButton(R.string.commit) { v: View? ->
            dialog?.dismiss()
            // Confirming cancels all pending OkHttp requests before closing; choosing cancel only
            // hides the dialog.
            OkHttpRequest.cancelAll()
            ActivityCompat.finishAfterTransition(this)
        }?.show()
    }

    /**
     * Progress -1 means failed and 100 means done; any other value counts as busy. For example,
     * [100, -1] returns true, while [100, 40] or a freshly shot photo at 0 returns false.
     */
    private fun checkProgress(list: List<HandCaptureScenes>): Boolean {
        if (ListUtils.isEmpty(list)) {
            return true
        }
        for (entity: HandCaptureScenes in list) {
            if (!(entity.progress == -1 || entity.progress == 100)) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike checkProgress, an empty list gives false. A row passes if its progress is 100 or its
     * isComplete is non-zero; for example, [progress 100, isComplete 0] and [progress -1,
     * isComplete 1] together give true.
     */
    private fun checkUploading(list: List<HandCaptureScenes>): Boolean {
        if (ListUtils.isEmpty(list)) {
            return false
        }
        for (entity: HandCaptureScenes in list) {
            if (entity.progress != 100 && entity.isComplete == 0) {
                return false
            }
        }
        return true
    }

    /**
     * Counts only isComplete == 1; other non-zero values pass checkUploading but are not counted
     * here.
     */
    private fun checkComplete(list: List<HandCaptureScenes>): Int {
        var result = 0
        if (ListUtils.isEmpty(list)) {
            return result
        }
        for (entity: HandCaptureScenes in list) {
            if (entity.isComplete == 1) {
                result++
            }
        }
        return result
    }

    /**
     * Posts the dept id, task id, the scene id at position, the full path and its file name with a
     * 60 s timeout. For the file name, "a/b/c.jpg" gives "c.jpg", and a path with no slash is sent
     * whole because -1 + 1 is 0.
     */
    private fun uploadPhotos(position: Int, path: String?) {
        KLog.i(TAG, "uploadPhotos!~position:$position, path:$path")
        val requestParams = OkHttpRequestParams(this@HandCaptureTaskActivity)
        requestParams.addBodyParameter("deptId", result?.deptId)
        requestParams.addBodyParameter("picName", path?.substring(path.lastIndexOf("/") + 1))
        requestParams.addBodyParameter("picUrl", path)
        requestParams.addBodyParameter("presetId", result?.scenes?.get(position)?.sceneId)
        requestParams.addBodyParameter("taskId", result?.id)

        OkHttpRequest.post("shopweb-check/handCaptureTask/handleHandCaptureTask", requestParams, 60 * 1000L, object : StringHttpRequestCallback() {
            override fun onStart() {
                super.onStart()
                isChange = true
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                KLog.i(TAG, "uploadPhotos onSuccess :$result")
                // A null or empty body does nothing, and isError shows the re-upload hint; in both
                // cases the row keeps its current progress. Only a good reply sends the 4098
                // success message.
                if (result != null && result.isNotEmpty()) {
                    val jo = JSONObject(result)
                    if (jo.optBoolean("isError")) {
                        SnackbarUtils.showCommit(mBinding?.handCaptureTaskLayout, getString(R.string.upload_failed_click_image_re_upload))
                        return
                    }
                    val msg = Message.obtain()
                    msg.arg1 = position
                    msg.what = 4098
                    mHandler.sendMessage(msg)
                }
            }

            override fun onProgress(progress: Int, networkSpeed: Long, done: Boolean) {
                super.onProgress(progress, networkSpeed, done)
                // Only multiples of 10 below 100 (0, 10, …, 90) are forwarded; reaching 100 is
                // left to the 4098 message.
                if (progress % 10 == 0 && progress != 100) {
                    val msg = Message.obtain()
                    msg.arg1 = position
                    msg.arg2 = progress
                    msg.what = 4096
                    mHandler.sendMessage(msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // -1 marks the row as failed, so checkProgress no longer blocks exit, and the
                // snackbar invites a tap to re-upload.
                adapter?.list?.get(position)?.progress = -1
                adapter?.notifyItemChanged(position)
                SnackbarUtils.showCommit(mBinding?.handCaptureTaskLayout, getString(R.string.upload_failed_click_image_re_upload))
            }
        })
    }
}

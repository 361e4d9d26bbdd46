/*
 * Shows a remote picture in a zoomable view, lets the user draw freehand or circular marks on
 * overlay layers sized to the picture's on-screen area, merges the active layer with a scaled copy
 * of the picture into a PNG, and uploads it as base64. Control runs from onCreate through
 * initViews and initPhotoView, which loads the bitmap and calls invalidateView to size both layers
 * once layout is known. Saving runs on an AsyncTask that posts status codes handled by
 * handlerLocalMessage, which uploads and then posts a TuyaPicSaveEvent and finishes. A separate
 * download path streams the original picture to a local folder and reports progress as
 * WorkCircleDownloadEvent objects, which onEventMainThread filters by file name. The layer size
 * and offset fields written by invalidateView are the shared state that createBitmap later reads.
 */
package com.teldatro.lib_checkcenter.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ActivityCheckCenterPicModifyBinding
import com.teldatro.lib_checkcenter.event.TuyaPicSaveEvent
import com.teldatro.lib_utils.image.ImageCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import com.umeng.analytics.MobclickAgent
import com.socks.library.KLog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckCenterPicModifyActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckCenterPicModifyBinding
    /**
     * Filled with the image URL only when the download button is tapped; its local file name is
     * what onEventMainThread compares against incoming download events.
     */
    var picBo: PicBo = PicBo()
    /**
     * Set before a download starts and cleared on every exit path (file already present,
     * onFailure, and the finally block of onResponse), so repeated taps cannot start parallel
     * downloads.
     */
    var isDownloading = false
    private var mFromWhere = 0
    private var mImageLayoutWidth = 0
    private var mImageLayoutHeight = 0
    private var mOriginWidth = 0
    private var mOriginHeight = 0
    /**
     * Layer size and offset in view pixels, computed in invalidateView after layout; they stay 0
     * until the first layout pass, and saveTuyaBitmap reports failure while either size is 0.
     */
    private var mTuyaWidth = 0
    private var mTuyaHeight = 0
    private var mTuyaLeft = 0
    private var mTuyaTop = 0
    private var mTuyaViewLayoutParams: RelativeLayout.LayoutParams? = null
    /**
     * Chooses which layer undo and redo act on and which single layer createBitmap merges, so
     * marks left on the hidden layer are not saved.
     */
    private var mCurrentMode = TUYA_MODE
    /**
     * Written on the AsyncTask background thread in saveTuyaBitmap.
     */
    private var mSavedBitmap: Bitmap? = null
    private var mOriginBitmap: Bitmap? = null
    private var mImageUrl: String? = null
    private var mImageId: String? = null
    /**
     * The -1 default survives only when the intent has no extras; with a bundle present, a missing
     * key reads as 0 from getInt.
     */
    private var mPresetId = -1
    /**
     * With a bundle present but no INTENT_CAN_EDIT key, getBoolean yields false and the edit
     * button is hidden.
     */
    private var isCanOperate = true
    /**
     * A single fixed file that each save overwrites; handlerLocalMessage checks that it exists
     * before uploading it.
     */
    private val mSaveImagePath = Constants.Path.UPLOAD_DIR + "temp_modify_pic.png"
    override fun initToolBar() {
        super.initToolBar()
        // binding is lateinit, so this must run before anything that touches the views, such as
        // initViews and addEvents.
        binding = ActivityCheckCenterPicModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are copied into fields before initViews runs, because initViews decides
        // visibility and loading from mImageUrl and isCanOperate.
        intent.extras?.let { bundle ->
            mFromWhere = bundle.getInt("INTENT_FROM_WHERE")
            mImageId = bundle.getString("INTENT_IMAGE_ID")
            mPresetId = bundle.getInt("INTENT_PRESET_ID")
            mImageUrl = bundle.getString("INTENT_IMAGE_URL")
            isCanOperate = bundle.getBoolean("INTENT_CAN_EDIT")
        }
        super.onCreate(savedInstanceState)
        initViews()
        addEvents()
    }

    override fun addEvents() {
        binding.checkCenterPicModifyEditMode.setOnClickListener {
            editMode()
        }
        binding.checkCenterPicModifyBack.setOnClickListener {
            finish()
        }
        binding.checkCenterPicModifyCancel.setOnClickListener {
            unEditMode()
        }
        binding.checkCenterPicModifySave.setOnClickListener {
            saveTuyaBitmap()
        }
        // Undo and redo go only to the layer matching mCurrentMode; any other mode value does
        // nothing.
        binding.checkCenterPicModifyRedoMark.setOnClickListener {
            when (mCurrentMode) {
                TUYA_MODE -> binding.checkCenterPicModifyTuyaView.redo()
                CIRCLE_MODE -> binding.checkCenterPicModifyCircleView.redo()
                else -> {}
            }
        }
        binding.checkCenterPicModifyUndoMark.setOnClickListener {
            when (mCurrentMode) {
                TUYA_MODE -> binding.checkCenterPicModifyTuyaView.undo()
                CIRCLE_MODE -> binding.checkCenterPicModifyCircleView.undo()
                else -> {}
            }
        }
        // Switching mark type calls invalidateView, which clears both layers, so marks drawn in
        // the previous mode are discarded; before the picture loads, invalidateView is skipped
        // because it dereferences mOriginBitmap.
        binding.checkCenterPicModifyRadioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.check_center_pic_modify_path_mark) {
                mCurrentMode = TUYA_MODE
                binding.checkCenterPicModifyTitle.text = getString(R.string.arbitrary_shape)
                binding.checkCenterPicModifyTuyaView.visibility = View.VISIBLE
                binding.checkCenterPicModifyCircleView.visibility = View.GONE
                if (mOriginBitmap != null) invalidateView()
            } else if (checkedId == R.id.check_center_pic_modify_circle_mark) {
                mCurrentMode = CIRCLE_MODE
                binding.checkCenterPicModifyTitle.text = getString(R.string.circular_mark)
                binding.checkCenterPicModifyTuyaView.visibility = View.GONE
                binding.checkCenterPicModifyCircleView.visibility = View.VISIBLE
                if (mOriginBitmap != null) invalidateView()
            }
        }
        binding.checkCenterPicModifyStateview.setOnRetryClickListener {
            initPhotoView()
        }
        binding.checkCenterPicModifyLoadMode.setOnClickListener {
            picBo.setUrl(mImageUrl)
            picBo.setType(90)
            // A tap while a download is running is ignored.
            if (isDownloading) {
                return@setOnClickListener
            }
            isDownloading = true
            // An empty result means no file with picBo's local name exists in the download folder;
            // an existing file only triggers the success toast and is not downloaded again.
            if (isDownLoadExist(picBo).isEmpty()) {
                downloadFile(picBo, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
            } else {
                isDownloading = false
                CommonUtils.showToast(
                    this,
                    String.format(
                        getString(R.string.handover_save_image_success),
                        Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                    )
                )
            }
        }
    }

    override fun initViews() {
        if (isCanOperate) {
            binding.checkCenterPicModifyEditMode.visibility = View.VISIBLE
        } else {
            binding.checkCenterPicModifyEditMode.visibility = View.GONE
        }
        // A null or empty URL shows the empty state; otherwise loading starts, and the retry
        // button reruns the same load.
        if (!TextUtils.isEmpty(mImageUrl)) {
            initPhotoView()
        } else {
            binding.checkCenterPicModifyStateview.showEmpty()
        }
    }

    private fun initPhotoView() {
        binding.checkCenterPicModifyStateview.showLoading()
        // On success the bitmap is kept, zoom is reset to a 1.0 to 3.5 range at scale 1, the
        // layers are resized and editing is enabled; on error the state view offers retry, which
        // calls initPhotoView again.
        ImageLoader.load(this, mImageUrl, binding.checkCenterPicModifyPhoto, object :ImageCallback{
            override fun onStart() {
            }

            override fun onSuccess(bitmap: Bitmap?) {
               // This bitmap is the source for both the layer geometry in invalidateView and the
               // background drawn by createBitmap.
               mOriginBitmap = bitmap
                binding.checkCenterPicModifyPhoto.setMinimumScale(1.0f)
                binding.checkCenterPicModifyPhoto.setMaximumScale(3.5f)
                // The centered-fit geometry computed in invalidateView matches the picture only at
                // scale 1, which is also why editMode turns zooming off.
                binding.checkCenterPicModifyPhoto.setScale(1f)
                invalidateView()
                binding.checkCenterPicModifyStateview.showContent()
                binding.checkCenterPicModifyEditMode.setEnabled(true)

            }

            override fun onError() {
                binding.checkCenterPicModifyStateview.showRetry()
            }
        })
    }



    /**
     * 根据原图与现图之间的比例对涂鸦的布局大小进行重新定义
     */
    private fun invalidateView() {
        // Both layers are cleared before resizing, so any recalculation (mode switch, cancel) also
        // erases existing marks.
        binding.checkCenterPicModifyTuyaView.clear()
        binding.checkCenterPicModifyCircleView.clear()
        mOriginWidth = mOriginBitmap!!.width
        mOriginHeight = mOriginBitmap!!.height
        // View sizes are valid only after layout, so the computation waits for the next global
        // layout pass, and the listener removes itself first so it runs once per invalidateView
        // call.
        binding.checkCenterPicModifyPhoto.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.checkCenterPicModifyPhoto.viewTreeObserver.removeGlobalOnLayoutListener(this)
                mImageLayoutWidth = binding.checkCenterPicModifyPhoto.width
                mImageLayoutHeight = binding.checkCenterPicModifyPhoto.height
                var tuyaWidth = mImageLayoutWidth
                // The mark layer takes the full view width, or the full view height when the image
                // is taller than the view, and the other side follows the image's aspect ratio.
                // For example, a 2000x1500 image in a 1080x1920 view gives
                // 1080*1500/2000 = 810 high, placed at top (1920-810)/2 = 555. Integer division
                // truncates both values.
                var tuyaHeight = mImageLayoutWidth * mOriginHeight / mOriginWidth
                // Example: a 1000x3000 picture in a 1080x1920 view first gives 1080*3000/1000 =
                // 3240 high, which exceeds 1920, so height becomes 1920 and width 1920*1000/3000 =
                // 640, placed at left (1080-640)/2 = 220.
                if (tuyaHeight > mImageLayoutHeight) {
                    tuyaHeight = mImageLayoutHeight
                    tuyaWidth = mImageLayoutHeight * mOriginWidth / mOriginHeight
                }
                mTuyaWidth = tuyaWidth
                mTuyaHeight = tuyaHeight
                mTuyaLeft = (mImageLayoutWidth - tuyaWidth) / 2
                mTuyaTop = (mImageLayoutHeight - tuyaHeight) / 2
                // One LayoutParams object is given to both layers so they cover exactly the same
                // area, and each layer's init receives the same size.
                mTuyaViewLayoutParams = RelativeLayout.LayoutParams(mTuyaWidth, mTuyaHeight)
                mTuyaViewLayoutParams!!.leftMargin = mTuyaLeft
                mTuyaViewLayoutParams!!.topMargin = mTuyaTop
                binding.checkCenterPicModifyTuyaView.layoutParams = mTuyaViewLayoutParams
                binding.checkCenterPicModifyTuyaView.init(mTuyaWidth, mTuyaHeight)
                binding.checkCenterPicModifyCircleView.layoutParams = mTuyaViewLayoutParams
                binding.checkCenterPicModifyCircleView.init(mTuyaWidth, mTuyaHeight)
            }
        })
    }

    override fun onClick(v: View) {

    }

    /**
     * START opens the progress dialog; SUCCESS uploads the saved file; FAILED and NO_SDCARD close
     * the dialog and show a toast.
     */
    override fun handlerLocalMessage(msg: Message) {
        when (msg.what) {
            MSG_SAVE_BITMAP_START -> {
                startDialog(getString(R.string.being_saved))
            }
            MSG_SAVE_BITMAP_SUCCESS -> {
                // If the PNG is missing, the dialog closes with no message and no upload.
                if (!File(mSaveImagePath).exists()) {
                    closeDialog()
                    return
                }
                val params = OkHttpRequestParams(this)
                val jsonObject = JSONObject()
                try {
                    // toString on a null mImageId yields the text "null", which is sent as picId.
                    jsonObject["picId"] = mImageId.toString()
                    // If encoding throws, the exception is only printed and the request is still
                    // sent without imgData.
                    jsonObject["imgData"] = BitmapUtils.imgToBase64(mSaveImagePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                params.applicationJson(jsonObject)
                OkHttpRequest.post("shopweb-media/picture/markPicture", params,
                    object : StringHttpRequestCallback() {
                        override fun onSuccess(response: String?) {


                            TLog.d(TAG, response.toString())
                            closeDialog()
                            // A null response closes the dialog and leaves the activity open with
                            // nothing else done.
                            if (response == null) {
                                return
                            }
                            val responseObj = JSONObject.parseObject(response)
                            // Failure is reported only when isError is true and code differs from
                            // "0"; isError false, or isError true with code "0", falls through to
                            // the success path.
                            if (responseObj.getBoolean("isError")) {
                                if ("0" != responseObj["code"]) {
                                    CommonUtils.showToast(
                                        this@CheckCenterPicModifyActivity,
                                        responseObj.getString("message")
                                    )
                                    return
                                }
                            }
                            CommonUtils.showToast(this@CheckCenterPicModifyActivity, getString(R.string.save_success))
                            // The event carries mPresetId and mFromWhere from the intent, and the
                            // activity then closes.
                            EventBus.getDefault().post(
                                TuyaPicSaveEvent(mPresetId, mFromWhere)
                            )
                            finish()
                        }

                        // A network failure keeps the activity open, so the marks remain and
                        // saving can be tried again.
                        override fun onFailure(failureCode: Int, msg: String?) {
                            closeDialog()
                            CommonUtils.showToast(
                                this@CheckCenterPicModifyActivity,
                                String.format(
                                    getString(R.string.server_response_error),
                                    failureCode
                                )
                            )
                        }

                        override fun onStart() {}
                    })
            }
            MSG_SAVE_BITMAP_FAILED -> {
                closeDialog()
                CommonUtils.showToast(this@CheckCenterPicModifyActivity, getString(R.string.failed_to_save_pic))
            }
            MSG_SAVE_BITMAP_NO_SDCARD -> {
                closeDialog()
                CommonUtils.showToast(this@CheckCenterPicModifyActivity, getString(R.string.insert_memory_card))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page tracking is started here and ended in onPause, so each start pairs with an end.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    private fun editMode() {
        binding.checkCenterPicModifyTitle.text = getString(R.string.arbitrary_shape)
        // RadioGroup.check fires no change callback when the path option is already checked, so
        // the layers keep their marks; otherwise the listener sets TUYA_MODE and rebuilds the
        // layers.
        binding.checkCenterPicModifyRadioGroup.check(R.id.check_center_pic_modify_path_mark)
        val composer = YoYo.with(Techniques.SlideInUp).duration(200L)
        composer.playOn(binding.checkCenterPicModifyEditLayout)
        binding.checkCenterPicModifyEditLayout.visibility = View.VISIBLE
        binding.checkCenterPicModifyBack.visibility = View.GONE
        binding.checkCenterPicModifyEditMode.visibility = View.GONE
        binding.checkCenterPicModifyCancel.visibility = View.VISIBLE
        binding.checkCenterPicModifySave.visibility = View.VISIBLE
        binding.checkCenterPicModifyTuyaView.visibility = View.VISIBLE
        binding.checkCenterPicModifyCircleView.visibility = View.GONE

        binding.checkCenterPicModifyLoadMode.visibility= View.GONE
        //禁用手势
        binding.checkCenterPicModifyPhoto.setZoomable(false)
    }

    private fun unEditMode() {
        binding.checkCenterPicModifyTitle.text = getString(R.string.title_add_mark)

        // Cancelling discards all marks, because invalidateView clears both layers before they are
        // hidden.
        invalidateView()
        val composer = YoYo.with(Techniques.SlideOutDown).duration(200L)
        composer.playOn(binding.checkCenterPicModifyEditLayout)
        binding.checkCenterPicModifyBack.visibility = View.VISIBLE
        binding.checkCenterPicModifyEditMode.visibility = View.VISIBLE
        binding.checkCenterPicModifyCancel.visibility = View.GONE
        binding.checkCenterPicModifySave.visibility = View.GONE
        binding.checkCenterPicModifyTuyaView.visibility = View.GONE
        binding.checkCenterPicModifyCircleView.visibility = View.GONE
        binding.checkCenterPicModifyLoadMode.visibility= View.VISIBLE
        //开启手势
        binding.checkCenterPicModifyPhoto.setZoomable(true)
    }


    /**
     * onPreExecute runs on the main thread and posts START; doInBackground builds the composite,
     * writes the PNG and posts exactly one result code.
     */
    private fun saveTuyaBitmap() {
        object : AsyncTask<Void?, Int?, Void?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_START)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // A zero layer size, as before the first layout pass, skips creation and leads to
                // FAILED.
                mSavedBitmap = if (mTuyaWidth > 0 && mTuyaHeight > 0) createBitmap() else null
                if (mSavedBitmap != null) {
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            val saveFile = File(mSaveImagePath)
                            val saveParent = saveFile.parentFile
                            if (saveParent != null && !saveParent.exists()) {
                                saveParent.mkdirs()
                            }
                            // A directory occupying the target path is removed so a file can be
                            // created in its place.
                            if (saveFile.exists()) {
                                if (saveFile.isDirectory) {
                                    saveFile.deleteRecursively()
                                }
                            }
                            if (!saveFile.exists()) {
                                saveFile.createNewFile()
                            }
                            fileOutputStream = FileOutputStream(saveFile)
                            // PNG is lossless, so the quality value of 100 has no effect; a false
                            // return means encoding failed and leads to FAILED.
                            val compressed = mSavedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            mHandler.sendEmptyMessage(if (compressed) MSG_SAVE_BITMAP_SUCCESS else MSG_SAVE_BITMAP_FAILED)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
                        } finally {
                            try {
                                fileOutputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_NO_SDCARD)
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
                }
                return null
            }
        }.execute()
    }

    /**
     * 将绘制的图层与图片叠加
     */
    private fun createBitmap(): Bitmap {
        // The output has the layer's on-screen size, not the original resolution; a 2000x1500
        // picture shown at 1080x810 is saved as 1080x810.
        val result = Bitmap.createBitmap(mTuyaWidth, mTuyaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val scale = Matrix()
        // Example: 1080/2000 = 0.54 and 810/1500 = 0.54, so the scaled background exactly covers
        // the result drawn at 0,0.
        scale.postScale(mTuyaWidth.toFloat() / mOriginWidth, mTuyaHeight.toFloat() / mOriginHeight)
        val backgroundBmp = if (mOriginBitmap != null) Bitmap.createBitmap(
            mOriginBitmap!!,
            0,
            0,
            mOriginWidth,
            mOriginHeight,
            scale,
            true
        ) else null
        if (backgroundBmp != null) {
            canvas.drawBitmap(backgroundBmp, 0f, 0f, null)
        }
        // Only the layer for the current mode is merged, drawn at 0,0 because it was sized to the
        // same width and height as the result.
        when (mCurrentMode) {
            TUYA_MODE -> {
                val paths = binding.checkCenterPicModifyTuyaView.resultBitmap
                if (paths != null) {
                    canvas.drawBitmap(paths, 0f, 0f, null)
                }
            }
            CIRCLE_MODE -> {
                val circle = binding.checkCenterPicModifyCircleView.getResultBitmap()
                if (circle != null) {
                    canvas.drawBitmap(circle, 0f, 0f, null)
                }
            }
            else -> {}
        }
        canvas.save()
        canvas.restore()
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mSavedBitmap != null) {
            mSavedBitmap = null
        }
        if (mOriginBitmap != null) {
            mOriginBitmap = null
        }
        System.gc()
    }

    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {
    }

    /***---------下载-------*/
    private fun isDownLoadExist(pb: PicBo): String {
        // 保存的文件名
        val saveFileName = pb.getLocalFileName()
        // The folder constant and the file name are concatenated directly, with no separator
        // added, and the full path is returned only when the file exists.
        val filePath = Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + saveFileName
        val file =
            File(filePath)
        return if (file.exists()) {
            filePath
        } else {
            ""
        }
    }

    /**
     * 开启子线程下载任务
     *
     * @param savePath 下载路径
     */
    fun downloadFile(picBo: PicBo?, savePath: String?) {
        // A new OkHttpClient is built for each call, and enqueue delivers both callbacks on a
        // background thread, so results reach the UI only through EventBus events.
        val url = picBo!!.getUrl()
        val startTime = System.currentTimeMillis()
        Log.i("DOWNLOAD", "startTime=$startTime")
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url!!)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 下载失败
                e.printStackTrace()
                // A failed connection posts progress -1 with an empty path, then clears
                // isDownloading so the button works again.
                EventBus.getDefault().post(
                    WorkCircleDownloadEvent(
                        -1,
                        picBo.getLocalFileName(), "",
                        0, true
                    )
                )
                isDownloading = false
                Log.i("DOWNLOAD", "download failed")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null
                try {
                    // The body stream is opened before the status check, so a non-2xx reply throws
                    // into the catch below, which deletes the file and posts a -1 event.
                    `is` = response.body!!.byteStream()
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val total = response.body!!
                        .contentLength()
                    // The download folder is created when missing before the target file is
                    // opened.
                    val file = File(savePath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val file2 = File(
                        savePath, picBo.getLocalFileName()
                    )
                    fos = FileOutputStream(file2)
                    var sum: Long = 0
                    while (`is`.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        // 下载进度
                        val progress = if (total > 0) (sum * 1.0f / total.toFloat() * 100).toInt() else 0
                        EventBus.getDefault().post(
                            WorkCircleDownloadEvent(
                                progress,
                                picBo.getLocalFileName(),
                                if (progress == 100) file2
                                        .absolutePath else "",
                                0, false
                            )
                        )
                    }
                    fos.flush()
                    // 下载完成
                    EventBus.getDefault().post(
                        WorkCircleDownloadEvent(
                            100,
                            picBo.getLocalFileName(),
                            file2.absolutePath, 0, true
                        )
                    )
                    Log.i("DOWNLOAD", "download success")
                    val totalTime = System.currentTimeMillis() - startTime
                    Log.i("DOWNLOAD", "totalTime=$totalTime")
                    // Asks the media scanner to index the new file; the callback only logs the
                    // scanned path.
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(file2.absolutePath),
                        null,
                        object : MediaScannerConnection.OnScanCompletedListener {
                            override fun onScanCompleted(path: String, uri: Uri) {
                                KLog.i(
                                    TAG,
                                    "on scan completed path: $path"
                                )
                            }
                        })
                    KLog.i(
                        TAG,
                        "send broadcast to file: " + file2.absolutePath
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any partial file is deleted so a later tap does not mistake it for a
                    // finished download in isDownLoadExist.
                    File(savePath, picBo.getLocalFileName()).delete()
                    // 下载出现异常
                    EventBus.getDefault().post(
                        WorkCircleDownloadEvent(-1, picBo.getLocalFileName(),
                            "",
                            0, true, 0
                        )
                    )
                    Log.e("DOWNLOAD", "download failed:" + e.message)
                } finally {
                    try {
                        `is`?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    isDownloading = false
                }
            }
        })
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorkCircleDownloadEvent?) {
        // Events are ignored unless they have type 0 and a file name equal to picBo's local name,
        // so downloads of other pictures have no effect here.
        if (event != null && event.type == 0 && picBo.getLocalFileName() == event.fileName) {
            val progress = event.downloadPrgress
            if (progress == -1) { // 下载失败
                // Both failure paths in downloadFile post an empty path, which does not contain
                // the folder, so they show handover_download_image_fail.
                if (event.savedFilePath!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                    CommonUtils.showToast(this, getString(R.string.download_fail))
                } else {
                    CommonUtils.showToast(
                        this,
                        getString(R.string.handover_download_image_fail)
                    )
                }
                return
            }
            // Progress events reach 100 without isDone and are ignored; only the final event
            // stores the path in picBo and shows the success toast.
            if (progress == 100 && event.isDone) { // 下载完成
                picBo.setPath(event.savedFilePath)
                if (event.savedFilePath!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                    CommonUtils.showToast(
                        this,
                        String.format(
                            getString(R.string.handover_save_image_success),
                            Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                        )
                    )
                }
            }
        }
    }

    companion object {
        val TAG = "CheckCenterPicModifyActivity"

        /**
         * Distinct codes for the save flow, sent through mHandler and matched in
         * handlerLocalMessage.
         */
        private const val MSG_SAVE_BITMAP_START = 0x50001
        private const val MSG_SAVE_BITMAP_SUCCESS = 0x50002
        private const val MSG_SAVE_BITMAP_FAILED = 0x50003
        private const val MSG_SAVE_BITMAP_NO_SDCARD = 0x50004
        /**
         * Values of mCurrentMode used by addEvents and createBitmap to choose a layer.
         */
        private const val TUYA_MODE = 0
        private const val CIRCLE_MODE = 1
    }
}

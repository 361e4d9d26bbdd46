/*
 * Uploads a list of OssFileModel items one at a time in phases, optionally converting HEIC images,
 * compressing and watermarking them, and writes the returned URLs back into the same models. A
 * caller builds an instance with with(), chains the setters, calls subscribe() and then start().
 * start() registers for EventBus results, counts the items off the main thread and picks the first
 * phase. Each phase walks the whole list from index 0, uploads only the items that belong to it
 * and skips the rest, and each successful OssUploadEvent moves on through onNextUpload(). After
 * phase 6 the run posts OssManagerEvent code 3 on RxBus; a failure or a dismissal of the dialog
 * posts code 4 instead, and the index, phase, counter and timing fields are shared mutable state
 * cleared by resetStatus().
 */
package com.teldatro.oss

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.content.Context
import android.text.TextUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.oblaria.cameraview.util.TimeUtil
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.core.VideoCompressManager
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkConfigUtil
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CircleProgressDialog
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * OSS上传文件管理类
 */
class OssManager private constructor(private val context: Context, private var isShow: Boolean) {

    /**
     * Secondary constructor used by with(context); it always shows the progress dialog.
     */
    private constructor(context: Context) : this(context, true)

    private var disposable: RxBusResultDisposable<BaseResultEvent>? = null
    /**
     * Index into picList for the current phase. resignData() sets it to 0 and onNextUpload()
     * pre-increments it, so a value equal to picList.size ends the phase.
     */
    private var current = 0//当前oss上传文件的次序

    /**
     * Running number for the dialog's item counter. It is bumped only when uploadOss() reaches the
     * counter step with a non-empty title, so skipped items don't advance it.
     */
    private var itemIndex = 0
    private var picList: List<OssFileModel> = ArrayList()
    /**
     * Number of items whose type is not negative, counted in initImageSize(). It is passed as the
     * total for the n/total labels in uploadOss(), and a value of 0 there ends the phase at once.
     */
    private var totalSize = 0
    //classify upload images,videos,voices,icons and attachments begin 开关控制
    private var videoThumb = true//视频缩略图开关
    private var videoGif = true//视频gif开关
    private var compressImage = false//压缩图片
    private var compressVideo = false//压缩视频
    //classify upload images,videos,voices,icons and attachments end
    //classify upload images,videos,voices,icons and attachments begin 数量区分
    private var imageSize = 0//图片数量
    private var videoSize = 0//视频数量
    private var voiceSize = 0//语音数量
    private var iconSize = 0//icon数量
    private var attachmentSize = 0 //附件数量
    private var userID: String = ""

    /**
     * Fallback watermark path handed to the compressor when an item has no waterMarkPath of its
     * own.
     */
    private var waterMarkPath: String? = null

    private var currentUploadType: Int = 0 //当前上传的类型：0图片 1视频缩略图 2视频gif 3视频 4附件 5语音 6图标


    private var compressStartTime = 0L //压缩开始
    private var uploadStartTime = 0L //上传开始
    private var ossStartTime = 0L //总OSS上传开始

    private var totalCompressTimeMs = 0L //多个文件累计
    private var totalUploadTimeMs = 0L //多个文件累计

    /**
     * Public flag. When true, thumbnail uploads (phase 1) pass a true flag to
     * asyncPutImageEventBus, and on the uncompressed path the run advances without waiting for an
     * upload result.
     */
    var isThumbForbiddenInvoke = false

    /**
     * Default business code sent with every upload; setBusinessCode(null) keeps it.
     */
    private var businessCode = "teldatro-basic-platform"

    private var uploadTitle: String? = null//正在上传的文件类型

    var shopName = ""//水印用

    private var isUserCancel = true//弹窗关闭时是否视为用户取消

    companion object {
        private const val TAG = "OssManager"

        /**
         * Factory with the dialog shown. The constructors are private, so instances come only from
         * these two methods.
         */
        @JvmStatic
        fun with(context: Context): OssManager {
            return OssManager(context)
        }

        /**
         * With isShow false no dialog is created, and every dialog call in this class is guarded
         * by isShow.
         */
        @JvmStatic
        fun with(context: Context, isShow: Boolean): OssManager {
            return OssManager(context, isShow)
        }
    }

    private var needRemoveFileNameBlank = false   // 是否需要从上传的文件名中删除所有空格字符（默认不删除）

    private var jobId : String? = null   // OSS上传返回的任务ID，有值时不回填url

    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * Global switch checked in handleWaterMark() together with each item's isNeedWaterMark; it is
     * set through setWaterMark().
     */
    private var needWaterMark = false

    /**
     * When true, uploadOssType() converts .heic sources to JPEG before uploading.
     */
    private var needTransferHEIC = true


    init {
        // The user id becomes the prefix of every item's upload tag in initImageSize().
        userID = AppDataAttach.getUserDef(1) ?: ""
        // The dialog is created and shown at construction time, before start() is called.
        if (isShow) {
            initProgressDialog()
        }
    }


    /**
     * 是否压缩图片
     */
    fun setCompressImage(mCompressImage: Boolean): OssManager {
        this.compressImage = mCompressImage
        return this
    }

    /**
     * 是否压缩视频
     */
    fun setCompressVideo(mCompressVideo: Boolean): OssManager {
        this.compressVideo = mCompressVideo
        return this
    }

    /**
     * 水印路径
     */
    fun setWaterMarkPath(waterMarkPath: String?): OssManager {
        this.waterMarkPath = waterMarkPath
        return this
    }

    /**
     * 视频gif
     */
    fun setVideoGif(mVideoGif: Boolean): OssManager {
        this.videoGif = mVideoGif
        return this
    }

    /**
     * 视频缩略图
     */
    fun setVideoThumb(mVideoThumb: Boolean): OssManager {
        this.videoThumb = mVideoThumb
        return this
    }

    /**
     * 设置用户id
     */
    fun setUserID(mUserID: String): OssManager {
        this.userID = mUserID
        return this
    }

    /**
     * 设置图片url地址链接集合
     */
    fun setPicList(picList: List<OssFileModel>): OssManager {
        // The list is kept by reference. The upload writes tag, url, thumbUrl and gifUrl straight
        // into these models, and HEIC conversion replaces url.
        this.picList = picList
        return this
    }

    /**
     * 设置是否禁止ThumbnailUpload方法的调用
     * 默认false
     */
    fun setThumbForbidden(isForbidden: Boolean): OssManager {
        this.isThumbForbiddenInvoke = isForbidden
        return this
    }

    /**
     * OSS上传时的业务code
     */
    fun setBusinessCode(businessCode: String?): OssManager {
        businessCode?.let { this.businessCode = businessCode }
        return this
    }

    /**
     * Passed unchanged as the last argument of every asyncPutImageEventBus call.
     */
    fun setFormCode(formCode: Int): OssManager {
        this.formCode = formCode
        return this
    }

    /**
     * Declared after its setter, but as a property initialiser it still runs during construction,
     * before any setter can be called.
     */
    private var formCode: Int = 0

    /**
     * 设置是否需要加水印
     */
    fun setWaterMark(needWaterMark: Boolean, shopName: String): OssManager {
        this.needWaterMark = needWaterMark
        if (needWaterMark) {
            // Enabling the watermark also forces image compression on; disabling it leaves
            // compressImage as it was.
            compressImage = true
        }
        // An empty shop name keeps the previous value.
        if (!StringUtils.isEmpty(shopName)) {
            this.shopName = shopName
        }
        return this
    }

    /**
     * RxBus订阅
     */
    fun subscribe(rxBusResultSubscriber: RxBusResultDisposable<out BaseResultEvent?>): OssManager {
        @Suppress("UNCHECKED_CAST")
        this.disposable = rxBusResultSubscriber as RxBusResultDisposable<BaseResultEvent>
        return this
    }

    /**
     * 设置是否需要转码[HEIC格式的文件]
     */
    fun setNeedTransferHEIC(needTransferHEIC: Boolean): OssManager {
        this.needTransferHEIC = needTransferHEIC
        return this
    }

    /**
     * 设置是否需要删除文件名中的所有空格字符
     */
    fun setNeedRemoveFileNameBlank(needRemoveFileNameBlank: Boolean): OssManager {
        this.needRemoveFileNameBlank = needRemoveFileNameBlank
        return this
    }

    /**
     * 开始oss上传
     */
    fun start() {
        KLog.i(TAG, "start()()")
        // Re-arms cancel handling so a dismissal during this run counts as a user cancel.
        isUserCancel = true
        ossStartTime = System.currentTimeMillis()
        // EventBus rejects a second registration of the same subscriber, so a repeated start()
        // checks first. Registration is what delivers OssUploadEvent and PerCentBean to the
        // handlers below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Attaches the caller's subscriber to the RxBus stream of OssManagerEvent, so it receives
        // the code 3 or 4 posted by finish(), fail() or the dismiss listener.
        val d = RxBus.getDefault().toObservable(OssManagerEvent::class.java)
                .subscribeWith(disposable!!) as Disposable
        RxBus.getDefault().add(d)
        // Counting and phase selection run asynchronously, and the first upload starts from their
        // callback.
        initImageSize()
    }


    /**
     * 所有的资源上传完
     */
    private fun finish() {
        KLog.i(TAG, "ALEX", "finish()()")

        //调试
        val totalTimeSec = (System.currentTimeMillis() - ossStartTime) / 1000.0
        val totalTimeStr = String.format("%.1f", totalTimeSec)
        val compressTimeSec = totalCompressTimeMs / 1000.0
        val compressTimeStr = String.format("%.1f", compressTimeSec)
        val uploadTimeSec = totalUploadTimeMs / 1000.0
        val uploadTimeStr = String.format("%.1f", uploadTimeSec)
        KLog.i(TAG, "=== OSS上传统计 === 总耗时:${totalTimeStr}s, 总压缩耗时:${compressTimeStr}s, 总上传耗时:${uploadTimeStr}s ===")

        // Runs before the event is posted, leaving the index, phase and counters at zero while
        // picList and jobId are kept for the event.
        resetStatus()
        if (isShow) {
            // Clearing isUserCancel before dismissing stops the dismiss listener from treating
            // this programmatic close as a cancel and posting a second event.
            isUserCancel = false
            circleProgressDialog?.dismiss()
        }
        KLog.i(TAG, "finish# post OssManagerEvent()!RxBus.default hasObservers:${RxBus.getDefault().hasObservers()}")
        // Code 3 carries the filled-in models and the jobId from the last successful upload event.
        RxBus.getDefault().post(OssManagerEvent(3, picList, jobId))
        // Unregisters from EventBus so later upload and progress events are not handled here.
        onDestroy()
    }

    /**
     * Unregisters only when registered, so calling it again after finish() or fail() does nothing
     * more.
     */
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 失败
     */
    private fun fail(errorMsg: String?) {
        resetStatus()
        if (isShow) {
            // Same guard as in finish(): the listener must see false, or a failed run would also
            // report a cancel.
            isUserCancel = false
            circleProgressDialog?.dismiss()
        }

        // Shows the given message, or the generic upload-failure string when it is null or empty.
        CommonUtils.showToast(context, if (errorMsg.isNullOrEmpty()) context.getString(R.string.upload_video_fail) else errorMsg)

        // Code 4 reports failure. The models keep whatever URLs were written before it.
        RxBus.getDefault().post(OssManagerEvent(4, picList))
        onDestroy()
    }

    /**
     * 初始化dialog
     */
    private fun initProgressDialog() {
        circleProgressDialog = CircleProgressDialog(context)
        // Any dismissal while isUserCancel is true, such as the user closing the dialog, is
        // handled as a cancel: state is reset, video compression is stopped and code 4 is posted.
        circleProgressDialog?.setOnDismissListener {
            if (isUserCancel) {
                resetStatus()
                CommonUtils.showToast(context, context.getString(R.string.upload_file_cancel))
                VideoCompressManager.getInstance().cancel()
                RxBus.getDefault().post(OssManagerEvent(4, picList))
                onDestroy()
            }
        }

        circleProgressDialog?.show()
    }

    /**
     * OSS上传成功与否的logic
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            // Time since uploadStartTime is added to the run total, e.g. 1200 ms logs as 1.2 s.
            val uploadTimeSec = (System.currentTimeMillis() - uploadStartTime) / 1000.0
            totalUploadTimeMs += (System.currentTimeMillis() - uploadStartTime)
            val uploadTimeStr = String.format("%.1f", uploadTimeSec)
            KLog.i(TAG, "OSS上传成功~ 单次上传耗时:${uploadTimeStr}s, type:$currentUploadType current:$current")
            // The result is written to the item at current, so current must not move between
            // starting an upload and receiving its event.
            val model = picList[current]
            // The jobId is stored on every success, so the last one wins. When it is non-empty,
            // the URL fields are left untouched.
            jobId = event.jobId
            if (StringUtils.isEmpty(event.jobId)) {

                // The phase decides which field gets the URL. In phase 1 a video's thumbnail
                // result goes to thumbUrl, in phase 2 to gifUrl, and phases 0 and 3 to 6 all write
                // url.
                when (currentUploadType) {

                    0, 3, 4, 5, 6 -> {
                        //原图/视频/附件/语音/图标赋值
                        model.url = event.url
                    }
                    1 -> {
                        model.thumbUrl = event.url //视频缩略图赋值
                    }
                    2 -> {
                        model.gifUrl = event.url //视频gif赋值
                    }
                }
            }
            KLog.e(TAG, "ALEX OssUploadEvent type:$currentUploadType current:$current")
            onNextUpload()
        } else {
            // A failed upload aborts the whole run instead of skipping the item.
            fail(event.errorMsg)
        }
    }

    /**
     * 进度条监听 便利EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        // Logs the percentage, e.g. 30 of 120 gives 25. Only beans with code 0 update the dialog,
        // so the code 16 beans posted during compression are logged but not drawn.
        KLog.i(TAG, "上传进度：" + perCentBean.currentProgress * 100 / perCentBean.totalProgress)
        if (perCentBean.code == 0 && isShow) {
            circleProgressDialog?.showProgress(0, perCentBean.currentProgress.toInt(), perCentBean.totalProgress.toInt(), 0)
        }
    }

    /**
     * 当前上传完成图片 递增执行下一张
     */
    private fun onNextUpload() {
        // The pre-increment moves to the next index before it is logged and compared.
        KLog.i(TAG, "onNextUpload() current:" + (++current) + " pickList.size " + picList.size)
        // Reaching the end of the list ends the current phase, not necessarily the run.
        if (current >= picList.size) {
            // Phase 6 is the last one and ends the run once its pass is done.
            if (currentUploadType >= 6) {
                KLog.i(TAG, "结束本轮oss上传!")
                finish()
            } else {
                // Phases go 0 through 6, and disabled video thumbnail or gif phases are jumped
                // over. From 0 with thumbnails off this lands on 2 or 3, and from 1 with gif off
                // it lands on 3.
                if (currentUploadType == 0 && !videoThumb) {
                    currentUploadType = if (videoGif) 2 else 3 //未开启视频缩略图时跳过缩略图上传
                } else if (currentUploadType == 1 && !videoGif) {
                    currentUploadType = 3 //未开启视频gif时跳过gif上传
                } else {
                    currentUploadType++
                }
                // resignData() restarts at index 0 for the new phase, so every phase scans the
                // full list.
                resignData()
            }
        } else {
            // The same total, picList.size, is passed for every item; only the icon phase in
            // startUpload() uses it.
            uploadOssType(picList.size, picList[current])
        }
    }


    /**
     * 启动OSS
     */

    private fun uploadOssType(total: Int, model: OssFileModel) {
        KLog.i(TAG, "uploadOssType#currentUploadType:$currentUploadType model.type:${model.type}")
        //HEIC格式的图片要先转成jpg，再进行上传，由needTransferHEIC控制是否转码
        if (needTransferHEIC) {
            // Matches the .heic extension case-insensitively; a null url skips conversion.
            if (model.url != null && model.url.lowercase(Locale.getDefault()).endsWith(".heic")) {
                // Conversion is asynchronous. The image is loaded as a bitmap and written as a
                // JPEG under the upload directory with a millisecond timestamp name. model.url is
                // then replaced by that local path, and uploading continues from the callback.
                ImageLoader.download(context, model.url, object : ImageDownloadCallback {
                    override fun onError(e: Exception?) {
                        super.onError(e)
                        fail(e?.message)
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        // A null bitmap fails the run with the generic message.
                        bitmap?.let {
                            val targetFilePath = Constants.Path.UPLOAD_DIR + System.currentTimeMillis() + ".jpg"
                            BitmapUtils.writeImage2SD(it, targetFilePath)
                            model.url = targetFilePath
                            startUpload(total, model)
                        } ?: fail(null)
                    }
                })
                // Returns so the upload starts only from the download callback.
                return
            }
        }
        startUpload(total, model)

    }

    internal fun startUpload(total: Int, model: OssFileModel) {
        KLog.i(TAG, "startUpload#currentUploadType:$currentUploadType model.type:${model.type}")
        // Dispatches on the item's type against the active phase: images upload in phase 0, videos
        // in phases 1 to 3, attachments in 4, voice in 5 and icons in 6. Every other combination
        // or type is skipped through onNextUpload().
        when (model.type) {
            0 -> {
                if (currentUploadType == 0) {
                    // Images keep their isOriginal flag, which makes uploadOss() bypass
                    // compression.
                    uploadOss(totalSize, model.url, model.tag, 0, isOriginal = model.isOriginal, isThumb = false, model = model)
                } else {
                    onNextUpload()
                }
            }

            3 -> {
                KLog.i(TAG, "startUpload#OSS_VIDEO~currentUploadType:$currentUploadType")
                // For a video the phase selects the source: 1 its thumbnail, 2 its gif, 3 the
                // video itself. In any other phase the empty string makes it skip.
                val url = when (currentUploadType) {

                    3 -> {
                        model.url ?: ""
                    }

                    1 -> {
                        model.thumbUrl ?: ""
                    }
                    2 -> {
                        model.gifUrl ?: ""
                    }
                    else -> {
                        ""
                    }
                }

                KLog.i(TAG, "video url:$url")

                // A video with no thumbnail or gif URL is skipped in that phase instead of
                // failing.
                if ("" != url) {
                    // isThumb marks the thumbnail phase, which combines with
                    // isThumbForbiddenInvoke in uploadOss().
                    uploadOss(totalSize, url, model.tag, 3, isOriginal = false, isThumb = currentUploadType == 1, model = model)
                } else {
                    onNextUpload()
                }
            }

            5 -> {
                if (currentUploadType == 5) {
                    uploadOss(totalSize, model.url, model.tag, 5, isOriginal = model.isOriginal, isThumb = false, model = model)
                } else {
                    onNextUpload()
                }
            }

            4 -> {
                if (currentUploadType == 4) {
                    // Attachments are uploaded as they are, because compression in uploadOss()
                    // applies only to file types 0 and 3.
                    uploadOss(totalSize, model.url, model.tag, 4, isOriginal = false, isThumb = false, model = model)
                } else {
                    onNextUpload()
                }
            }

            // Icons bypass uploadOss(), so they get no dialog title or counter, no http shortcut,
            // no client availability check and no watermark before the upload is sent.
            6 -> {
                if (currentUploadType == 6) {
                    // Compression is attempted only for non-original icons that aren't marked to
                    // skip it.
                    if (compressImage && !model.isOriginal && !model.isSkipCompress) {//压缩图片完毕后再执行上传


                        val compressList = ArrayList<CompressImageModel>()
                        compressList.add(CompressImageModel(model.url).apply { isVideo = false })
                        CompressImageManager.build(context, null, compressList, model.waterMarkPath
                                ?: waterMarkPath, object : CompressImage.CompressListener {
                            // Uses the compressed file only when the compressor reports it was
                            // compressed, otherwise the original url.
                            override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                                OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                        model.tag,
                                        if (!ListUtils.isEmpty(images) && images!![0].isCompressed) images[0].compressPath else model.url,
                                        businessCode,
                                        LoginUtils.getCachedUser()?.groupId,
                                        false,
                                        needRemoveFileNameBlank,
                                        if (total > 1) "${current + 1}/$total" else "", formCode)
                            }

                            // A failed compression still uploads the original file.
                            override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                                OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                        model.tag,
                                        model.url,
                                        businessCode,
                                        LoginUtils.getCachedUser()?.groupId,
                                        false,
                                        needRemoveFileNameBlank,
                                        if (total > 1) "${current + 1}/$total" else "", formCode)
                            }

                            override fun onCompressProgress(progress: Float) {
                            }

                        }).compress()
                    } else {
                        OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                model.tag,
                                model.url,
                                businessCode,
                                LoginUtils.getCachedUser()?.groupId,
                                false,
                                needRemoveFileNameBlank,
                                if (total > 1) "${current + 1}/$total" else "", formCode)
                    }
                } else {
                    onNextUpload()
                }
            }
            else -> {
                onNextUpload()
            }
        }

    }


    private fun uploadOss(total: Int, path: String, tag: String, fileType: Int, isOriginal: Boolean, isThumb: Boolean, model: OssFileModel) {
        KLog.i(TAG, "uploadOss#path:$path isThumb:$isThumb isOriginal:$isOriginal,total:$total picList size:${picList.size}")
        // A total of 0, meaning no item with a non-negative type, sets current to the list size,
        // so onNextUpload() ends the phase at once.
        if (total <= 0) {
            current = picList.size
            onNextUpload()
            return
        }

        // An empty path skips the item without posting an upload event.
        if (com.teldatro.utils.StringUtils.isEmpty(path)) {
            onNextUpload()
            return
        }

        if (isShow) {
            circleProgressDialog!!.setTitle(uploadTitle)
        }
        KLog.e(TAG, "ALEX setDialogShowProgressText itemIndex:$itemIndex total:$total ,isThumb:$isThumb")
        // The counter is shown only when a phase title is set, and itemIndex is passed before it
        // is incremented.
        if (!TextUtils.isEmpty(uploadTitle) && isShow) {
            circleProgressDialog!!.showCurrentNum(itemIndex++, total, 0)
        }

        KLog.e(TAG, "prepare to upload path:$path , model.isHasWaterMark :${model.isHasWaterMark}")
        // A path that is already an http URL is not uploaded again. A success event carrying the
        // path as its url is posted, so the model field gets the same URL and the run moves on.
        if (!com.teldatro.utils.StringUtils.isBlank(path) && path.startsWith("http")) {
            EventBus.getDefault().post(OssUploadEvent(true, tag, path))
            return
        }
        //推测是Oss客户端没创建好
        if (!OssCreateManager.getInstance().isAvailable) {
            OssCreateManager.getInstance().initOss(context)
            fail(context.getString(R.string.upload_fail_oss_init_error))
            return
        }

        // Compresses only when the item is not original, not marked to skip compression and not
        // already watermarked, and the matching switch is on: compressImage for type 0 or
        // compressVideo for type 3. Thumbnail and gif uploads also pass type 3, so compressVideo
        // sends them through the compressor too, with isVideo decided from the file path.
        if (!isOriginal && !model.isSkipCompress && !model.isHasWaterMark && ((compressImage && fileType == 0) || (compressVideo && fileType == 3))) {
            compressStartTime = System.currentTimeMillis()

            KLog.i(TAG, "开始压缩~！" + "OSS_IMAGE:${fileType == 0} " +
                    ", OSS_VIDEO :${fileType == 3} " +
                    ",是否已经添加过水印~ hasWatermark: ${model.isHasWaterMark} ,path:$path " +
                    ", isVideo:${FileTypeUtils.isVideoFile(path)}")

            val compressList = ArrayList<CompressImageModel>()
            compressList.add(CompressImageModel(path).apply { isVideo = FileTypeUtils.isVideoFile(path) })
            // The item's own waterMarkPath takes precedence over the one set on the manager.
            CompressImageManager.build(context, null, compressList, model.waterMarkPath
                    ?: waterMarkPath, object : CompressImage.CompressListener {
                override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                    val finishTimeSec = (System.currentTimeMillis() - compressStartTime) / 1000.0
                    totalCompressTimeMs += (System.currentTimeMillis() - compressStartTime)
                    // The dialog title follows the compressor's result: the video title for a
                    // video, the image title otherwise.
                    val isVideo = if (!ListUtils.isEmpty(images)) images!![0].isVideo else false
                    val finishTimeStr = String.format("%.1f", finishTimeSec)
                    KLog.i(TAG, "onCompressSuccess~ 压缩耗时:${finishTimeStr}s, isVideo:$isVideo" + " ~start upload picutre~")
                    uploadStartTime = System.currentTimeMillis()

                    if (isShow) {
                        if (!ListUtils.isEmpty(images) && images!![0].isVideo) {
                            circleProgressDialog!!.setTitle(context.getString(R.string.update_viedo_start))
                        } else {
                            circleProgressDialog!!.setTitle(context.getString(R.string.upload_image_start))
                        }
                    }

                    // Uploads the compressed path when compression produced one (an empty string
                    // if compressPath is null), otherwise the original path, after
                    // handleWaterMark() has had the chance to stamp it.
                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                            tag,
                            handleWaterMark(if (!ListUtils.isEmpty(images) && images!![0].isCompressed) images[0].compressPath ?: "" else path, model),
                            businessCode,
                            LoginUtils.getCachedUser()?.groupId,
                            isThumb && isThumbForbiddenInvoke,
                            needRemoveFileNameBlank,
                            if (total > 1) "${current + 1}/$total" else "", formCode)
                }

                override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                    val finishTimeSec = (System.currentTimeMillis() - compressStartTime) / 1000.0
                    totalCompressTimeMs += (System.currentTimeMillis() - compressStartTime)
                    val finishTimeStr = String.format("%.1f", finishTimeSec)
                    KLog.i(TAG, "onCompressFailed~ 压缩耗时:${finishTimeStr}s, error:$error")
                    uploadStartTime = System.currentTimeMillis()

                    if (isShow) {
                        if (!ListUtils.isEmpty(images) && images!![0].isVideo) {
                            circleProgressDialog!!.setTitle(context.getString(R.string.update_viedo_start))
                        } else {
                            circleProgressDialog!!.setTitle(context.getString(R.string.upload_image_start))
                        }
                    }
                    // Falls back to the uncompressed path and always passes false for the
                    // thumbnail flag.
                    OssCreateManager.getInstance().ossService
                            .asyncPutImageEventBus(tag,
                                    handleWaterMark(path, model),
                                    businessCode,
                                    LoginUtils.getCachedUser()?.groupId,
                                    false,
                                    needRemoveFileNameBlank,
                                    if (total > 1) "${current + 1}/$total" else "", formCode)
                }

                override fun onCompressProgress(progress: Float) {
                    KLog.i(TAG, "onCompressProgress:$progress")
                    // Builds a label such as "2/5" when current is 1 and total is 5; it is empty
                    // for a single file.
                    val p = if (total > 1) "${current + 1}/$total" else ""
                    if (isShow) {
                        if (FileTypeUtils.isVideoFile(path)) {
                            circleProgressDialog?.setTitle(context.getString(R.string.video_file_compress) + p + " " + progress.toInt() + "%")
                        } else {
                            circleProgressDialog?.setTitle(context.getString(R.string.other_file_compress) + p + " " + progress.toInt() + "%")
                        }
                    }
                    EventBus.getDefault().post(PerCentBean(16, progress.toLong(), 100).apply {
                        isVideo = FileTypeUtils.isVideoFile(path)
                        indexProgress = p
                    })
                }

            }).compress()

        } else {
            KLog.i(TAG, "非压缩执行上传~：isThumb:$isThumb ，isThumbForbiddenInvoke：$isThumbForbiddenInvoke，skipCompress:${model.isSkipCompress}")
            // Starts the per-file timer that onEventMainThread() reads on success.
            uploadStartTime = System.currentTimeMillis()
            OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                    tag,
                    handleWaterMark(path, model),
                    businessCode,
                    LoginUtils.getCachedUser()?.groupId,
                    isThumb && isThumbForbiddenInvoke,
                    needRemoveFileNameBlank,
                    if (total > 1) "${current + 1}/$total" else "", formCode)
            // With the thumbnail flag set, the run advances immediately instead of waiting for an
            // OssUploadEvent for this item.
            if (isThumb && isThumbForbiddenInvoke) {
                onNextUpload()
            }
        }
    }

    /**
     * 处理需要添加水印的情况，仅限图片
     */
    private fun handleWaterMark(path: String, model: OssFileModel): String {
        // Stamps only images, and only when both the item and the manager ask for it. The stamp
        // combines the shop name, the current time and date from TimeUtil, and the cached user's
        // display name.
        if (model.type == 0 && model.isNeedWaterMark && needWaterMark) {
            val opName = shopName
            val opDate = TimeUtil.getHHmmss() + " " + TimeUtil.getYMD()
            val watermark = WaterMarkConfigUtil.getOpConfigWaterMark(context, opName, opDate, null, null, LoginUtils.getCachedUser()?.showName)
            // If no watermark config is returned, or createWatermark() gives null, the input path
            // is uploaded unchanged.
            watermark?.let {
                val finalPath = it.createWatermark(context, path)
                finalPath?:path
            }?.apply { return this }
        }
        return path
    }


    /**
     * 重置数据
     */
    private fun resetStatus() {
        // Clears the indices, timers, counters and phase, but keeps picList, jobId, uploadTitle
        // and the switches set through the setters.
        itemIndex = 0
        current = 0
        totalSize = 0

        compressStartTime = 0L
        uploadStartTime = 0L
        totalCompressTimeMs = 0L
        totalUploadTimeMs = 0L

        imageSize = 0
        videoSize = 0
        voiceSize = 0
        iconSize = 0
        attachmentSize = 0

        currentUploadType = 0
    }

    /**
     * 根据文件类型的不同进行初始化并且判断区分
     */
    @SuppressLint("CheckResult")
    private fun initImageSize() {
        KLog.i(TAG, "initImageSize() picList.size:" + picList.size)
        try {
            // The counters are cleared here as well because start() does not call resetStatus()
            // first.
            attachmentSize = 0
            voiceSize = 0
            imageSize = 0
            videoSize = 0
            iconSize = 0
            current = 0
            itemIndex = 0
            // Counting and thumbnail generation run on an IO thread, and the phase choice and
            // first upload run back on the main thread. The subscription result isn't kept.
            Flowable.create<Boolean>({ emitter ->
                try {
                    for (model in picList) {
                        // Every item gets a fresh tag each run, e.g. "42_123456789" for user 42.
                        // Items with a negative type are tagged but not counted.
                        model.tag = "${userID}_${System.nanoTime()}"
                        if (model.type > -1) {
                            when (model.type) {
                                4 -> {//附件
                                    attachmentSize++
                                }
                                6 -> {//分享图标
                                    iconSize++
                                }
                                5 -> {//语音
                                    voiceSize++
                                }
                                3 -> {//视频
                                    videoSize++
                                    //生成本地视频的预览图
                                    if (com.teldatro.utils.StringUtils.isEmpty(model.thumbUrl) && !model.url.startsWith("http")) {
                                        model.thumbUrl = VideoThumbUtils.getThumbnail(context, model.url)
                                    }
                                }
                                0 -> {//图片
                                    imageSize++
                                }
                            }
                            totalSize++
                        }
                    }
                    KLog.i(TAG, "videosize:" + videoSize + ",voicesize:" + voiceSize
                            + ",imagesize:" + imageSize + ",attachmentSize:" + attachmentSize
                            + ",iconSize:" + iconSize)
                } catch (e: Exception) {
                    // Errors while counting are only printed. onNext still fires, so uploading
                    // starts with the counts reached so far.
                    e.printStackTrace()
                }
                emitter.onNext(true)
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { b ->
                        when {
                            // The first phase is the first non-empty category in the order image,
                            // video, attachment, voice, icon. For videos the thumbnail and gif
                            // switches choose between 1, 2 and 3, and if nothing matches the phase
                            // keeps its value.
                            imageSize > 0 -> {
                                //图片
                                currentUploadType = 0
                            }
                            videoSize > 0 -> {
                                currentUploadType = when {
                                    videoThumb -> 1
                                    videoGif -> 2
                                    else -> 3
                                }
                            }
                            attachmentSize > 0 -> {
                                //附件
                                currentUploadType = 4
                            }
                            voiceSize > 0 -> {
                                //语音
                                currentUploadType = 5
                            }
                            iconSize > 0 -> {
                                //图标
                                currentUploadType = 6
                            }
                        }
                        KLog.i(TAG, "subscribe() currentUploadType:$currentUploadType")
                        resignData()
                    }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only errors while setting up the Flowable reach here. They fail the run with the
            // exception's message in the error text.
            fail(context.getString(R.string.upload_fail_error_message, e.message))
        }
    }

    /**
     * 由于上传oss顺序要进行先图片->视频->文件->语音 为了避免代码重复，将每一步赋值抽出
     */
    private fun resignData() {
        // Starts a phase by resetting both indices, picking the dialog title and uploading from
        // the first item.
        KLog.i(TAG, "resignData()~currentUploadType：$currentUploadType")
        itemIndex = 0
        current = 0
        // Phase 6 has no title branch, so the previous title stays.
        when (currentUploadType) {
            0 -> {
                uploadTitle = context.getString(R.string.upload_image_start)
            }

            1 -> {
                uploadTitle = context.getString(R.string.update_viedo_thumb_start)
            }

            2 -> {
                uploadTitle = context.getString(R.string.update_viedo_gif_start)
            }
            3 -> {
                uploadTitle = context.getString(R.string.update_viedo_start)
            }
            4 -> {
                uploadTitle = context.getString(R.string.update_file_start)
            }
            5 -> {
                uploadTitle = context.getString(R.string.update_voice_start)
            }

        }
        KLog.i(TAG, "current:$current --> url is empty? model.url=${picList[current].url},thumbUrl:${picList[current].thumbUrl}")

        // Each phase begins at picList[0]; items of other types are skipped one by one through
        // startUpload().
        uploadOssType(picList.size, picList[current])
    }

}

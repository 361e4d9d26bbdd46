/*
 * Shows a grid of media tiles (photos and videos) for a work-circle post and lets the user add
 * more from the gallery, the camera or a file picker. Every tile lives in imageViews, which is the
 * same list the adapter wraps, so each change edits that list in place and then calls setAddImage
 * or setGridViewHeight plus notifyDataSetChanged. When the grid can still grow, a trailing "add"
 * resource tile is kept at the end: methods that append tiles first call removeAddImage, append,
 * then call setAddImage to put it back. Gallery videos can pass through a chain: compressVideo,
 * then handAfterCompressVideo, then mergeImageToVideo for the watermark, then getGifAndSetVideo.
 * Each stage works through a shared list with an index counter, one item at a time, and ends in
 * initVideo.
 */
package com.teldatro.widget

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.common.Constants
import com.teldatro.compress.CompressConfig
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.listener.OnWorkCircleGridSelectPhotoSuccessListener
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.listener.OnWorkCircleGridViewFileClickListener
import com.teldatro.listener.OnWorkCircleGridViewTempClickListener
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.ZJDateTimeSelecterNew.JavaGridViewAdapter
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * GridView whose cells are WorkCircleImageView tiles; initGridView must run before any tile
 * method, because it sets IMAGES_PER_ROW, singleImageSize and the adapter.
 */
class WorkCircleGridView : GridView {
    private val TAG = "WorkCircleGridView"

    /**
     * Replaced by the context passed to initGridView; isContextAvailable checks it when it is an
     * Activity, and every dialog and toast is built on it.
     */
    internal var context: Context
    /**
     * Built on this.imageViews itself, so tiles added to or removed from that list show up after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private var mAdapter: JavaGridViewAdapter? = null
    /**
     * Built once and shared by showGetPicDialog, showGetPicDialog2 and showGetPicDialog3;
     * whichever builds it first fixes its items and click handler for later calls.
     */
    private var selectPicDialog: AlertDialog? = null
    internal var gridViewSelectPhotoFileListener: OnWorkCircleGridViewFileClickListener? = null

    /**
     * Runs on the main looper, so the 500 ms delayed steps of the video watermark chain come back
     * to the UI thread before they touch the dialog and tiles.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Ordered tiles; when an add tile exists it is always the last element, which removeAddImage
     * and OnDelete rely on.
     */
    private var imageViews: MutableList<WorkCircleImageView> = ArrayList()
    /**
     * Item labels for the default source picker, chosen in initGridView from disableGallery and
     * disableTakePhotoOrVideo.
     */
    internal var getPicFrom = arrayOf<String>()
    /**
     * When false, OnDelete hides the whole grid once only one tile (normally the add tile) is
     * left; showLayoutOnlyHasAdd sets it to false.
     */
    private var showLayoutHasAddOnly = true
    /**
     * Tile limit; setAddImage leaves out the add tile once imageViews.size equals it, and the
     * dialogs compare totalImageSize against it.
     */
    var maxPicNum: Int = 0
    /**
     * Column count, used as the divisor in setGridViewHeight; it starts at 0, so the height code
     * must not run before initGridView.
     */
    private var IMAGES_PER_ROW = 0
    /**
     * Side length of one tile in pixels, also used as the height of one grid row.
     */
    private var singleImageSize: Int = 0
    private var hasOrigin = true
    /**
     * In read mode no add tile is created or removed, and the source pickers do not open.
     */
    private var readMode: Boolean = false
    var userId: Int? = null
        private set
    var disableGallery: Boolean = false
    private var isSubModuleGrid = false
    /**
     * Index of the enclosing sub-module, passed to mItemClickListener when the grid was set up
     * through setSubModule; -1 otherwise.
     */
    private var moduleIndex = -1
    var index = -1
    var gridViewClickListener: OnWorkCircleGridViewClickListener? = null
    internal var mItemClickListener: OnWorkCircleSubItemClickListener? = null
    private var circleProgressDialog: CircleProgressDialog? = null
    private var compressUtils: CompressUtil? = null
    /**
     * Position in allNeedCompressvideoPaths of the video now being compressed; compressVideo reads
     * it and its callbacks advance it.
     */
    private var curCompressIndex: Int = 0
    /**
     * Position in allNeedAddVideoWaterMarkPhotos of the video now being watermarked; every
     * completion or failure callback of mergeImageToVideo advances it.
     */
    private var curAddVideoWaterMarkIndex: Int = 0

    var isAiMode: Boolean = false
        private set
    var isNeedUseTempGallery: Boolean = false
    /**
     * Receives the PicBos built in AI mode; the AI branch of selectPictureFromGallery dereferences
     * it with !!, so setAiMode(true, …) needs a non-null listener.
     */
    private var gridViewSelectPhotoListener: OnWorkCircleGridSelectPhotoSuccessListener? = null
    /**
     * Department text for watermarks; when empty, addPicWaterMark and mergeImageToVideo fill it
     * from the stored PREF_KEY_STRING_CURRENT_SHOPNAME value and keep it.
     */
    var deptName: String = ""
    /**
     * Formats the current time for the photo watermark in addPicWaterMark.
     */
    private val markSdf: SimpleDateFormat
    internal var gridViewTempSelectPhotoListener: OnWorkCircleGridViewTempClickListener? = null
    var isNeedCompressVideoAfterSelect: Boolean = false//相册需要压缩视频
    var isEnableVideoSelect: Boolean = false//允许独立选取视频
    /**
     * Size limit in megabytes: handAfterCompressVideo compares file lengths with mVideoLimit *
     * 1024 * 1024, so 100 means 104857600 bytes; 0 or below turns that check off.
     */
    var mVideoLimit: Int = 100//视频格式的文件限制大小
    var needAlbumPicWaterMark: Boolean = false//相册图片是否否添加水印
    var needAlbumVideoWaterMark: Boolean = false//相册视频是否否添加水印
    var needShootPicWaterMark: Boolean = false//拍照图片是否否添加水印
    var needShootVideoWaterMark: Boolean = false//是相机拍照视频否否添加水印
    var isNeedFileSelect: Boolean = false//是否需要文件选择功能
    var isNeedGalleryTakePhoto: Boolean = true//是否需要从相册中支持拍照
    var isNeedAddImg = true//是否需要加号添加图片功能
    var isOnlyVideo: Boolean = false//是否为只能使用视频
    /**
     * Count of media the caller already holds; this class only reads it, both as the remaining
     * gallery quota (maxPicNum - totalImageSize) and for the limit check in the dialogs.
     */
    var totalImageSize: Int = 0
    /**
     * 文件类型为视频是否开动态图显示
     */
    var enableVideoGif: Boolean = false
    /**
     * 是否需要自动展示视频时长
     */
    var enableShowVideoTime: Boolean = false

    // 图片点击监听
    private val imageClickedListener = object : OnWorkCircleCommentImageClickedListener {

        // Removes the deleted tile and, for media this class generated, deletes the generated file
        // on disk, recognised by a marker in its path.
        override fun OnDelete(imageView: WorkCircleImageView?, picBo: PicBo?) {
            imageViews.remove(imageView)
            // Checks each marker on its own, so a path that matches more than one rule is handled
            // by each matching branch; tiles with an empty path skip deletion.
            if (!StringUtils.isEmpty(picBo!!.getPath())) {
                // Compressed album videos are recognised by "compress_video" in their path and
                // only deleted when compression after selection is on.
                if (isNeedCompressVideoAfterSelect) {
                    val filePath = picBo.getPath()
                    if (filePath.contains("compress_video")) {
                        val needDeleFile = File(picBo.getPath())
                        needDeleFile.delete()
                    }
                }
                // Watermarked album photos are written under Constants.Path.TEMP_DIR, so a path
                // containing it is treated as a generated copy.
                if (needAlbumPicWaterMark) {
                    val filePath = picBo.getPath()
                    if (filePath.contains(Constants.Path.TEMP_DIR)) {
                        val needDeleFile = File(picBo.getPath())
                        needDeleFile.delete()
                    }
                }
                // Watermarked album videos carry VIDEO_MERGE_TAG in their file name (see
                // mergeImageToVideo).
                if (needAlbumVideoWaterMark) {
                    val filePath = picBo.getPath()
                    if (filePath.contains(VIDEO_MERGE_TAG)) {
                        val needDeleFile = File(picBo.getPath())
                        needDeleFile.delete()
                    }
                }
            }

            // Tells the owner the count went down, the counterpart of OnImageSizeChange(true) when
            // tiles are added.
            if (gridViewClickListener != null) {
                gridViewClickListener!!.OnImageSizeChange(false)
            }

            // Brings the add tile back when the grid was full and therefore had none. Example:
            // maxPicNum 9 with nine photos; after one delete size is 8 == 9 - 1 and the last tile
            // is a photo, so setAddImage appends the add tile. With maxPicNum 1 it always calls
            // setAddImage.
            if (maxPicNum == 1 || imageViews.size == maxPicNum - 1 && !imageViews[imageViews.size - 1].isResourceImage
                && isNeedAddImg
            ) {
                setAddImage()
            } else {
                setGridViewHeight()
                mAdapter?.notifyDataSetChanged()
            }
            // One remaining tile here is usually the add tile alone, meaning no media is left.
            if (imageViews.size == 1 && !showLayoutHasAddOnly) {
                visibility = View.GONE
            }
        }

        // Opens one of the three source pickers; a repeat click within 600 ms, as judged by
        // CommonUtils.isFastRepeatClick, is ignored.
        override fun OnClicked(imageView: View?, position: Int) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            // Precedence is temp gallery, then file selection, then the default picker; a
            // sub-module grid passes its index and moduleIndex, a plain grid passes -1, -1 so the
            // choice goes to gridViewClickListener.
            if (isSubModuleGrid) {
                if (isNeedUseTempGallery) {
                    showGetPicDialog2(index, moduleIndex, gridViewTempSelectPhotoListener)
                } else if (isNeedFileSelect) {
                    showGetPicDialog3(index, moduleIndex, gridViewSelectPhotoFileListener)
                } else {
                    showGetPicDialog(index, moduleIndex)
                }
            } else {
                if (isNeedUseTempGallery) {
                    showGetPicDialog2(-1, -1, gridViewTempSelectPhotoListener)
                } else if (isNeedFileSelect) {
                    showGetPicDialog3(-1, -1, gridViewSelectPhotoFileListener)
                } else {
                    showGetPicDialog(-1, -1)
                }
            }
        }
    }
    /**
     * Elapsed-realtime milliseconds of the last accepted gallery result; a result within TIMEOUT
     * (1000 ms) of it is dropped, so a callback fired twice adds tiles only once.
     */
    private var lastTime = 0f
    private val TIMEOUT = 1000f
    /**
     * Videos waiting for compression, one CompressImageModel each; compressVideo walks it by
     * curCompressIndex, and handAfterCompressVideo filters it afterwards.
     */
    private val allNeedCompressvideoPaths = mutableListOf<CompressImageModel>()
    /**
     * Independent copies of the last gallery result, which handAfterCompressVideo edits to point
     * at compressed files without touching the gallery's own objects.
     */
    private val mediaList = mutableListOf<PhotoInfo>()
    /**
     * Videos waiting for the watermark, walked by mergeImageToVideo; their photoPath is replaced
     * with the merged file on success.
     */
    private val allNeedAddVideoWaterMarkPhotos = mutableListOf<PhotoInfo>()

    /**
     * Every constructor stores the context and builds markSdf, since both are non-null fields set
     * only here and in initGridView.
     */
    constructor(context: Context) : super(context) {
        this.context = context
        markSdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN.value, Locale.getDefault())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        markSdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN.value, Locale.getDefault())
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.context = context
        markSdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN.value, Locale.getDefault())
    }

    /**
     * Marks this grid as part of a sub-module: later source picks go to mItemClickListener with
     * moduleIndex instead of to gridViewClickListener.
     */
    fun setSubModule(moduleIndex: Int, mItemClickListener: OnWorkCircleSubItemClickListener?) {
        this.moduleIndex = moduleIndex
        this.mItemClickListener = mItemClickListener
        isSubModuleGrid = true
    }

    /**
     * Starts from an empty tile list and passes the current userId property, which is null unless
     * set earlier, so the call lands on the full overload with hasOrigin true and
     * disableTakePhotoOrVideo false.
     */
    fun initGridView(
        context: Context,
        singleImageSize: Int,
        maxPicNum: Int,
        imagesPerRow: Int,
        readMode: Boolean,
        disableGallery: Boolean,
        clickListener: OnWorkCircleGridViewClickListener?
    ) {
        initGridView(
            context,
            singleImageSize,
            ArrayList(),
            clickListener,
            maxPicNum,
            imagesPerRow,
            readMode,
            userId,
            disableGallery
        )
    }

    /**
     * Read-only setup: tile size comes from ScreenUtils for the given columns, maxPicNum is 0,
     * readMode and disableGallery are true, so no add tile appears.
     */
    fun initGridView(
        context: Context, imagesPerRow: Int,
        clickListener: OnWorkCircleGridViewClickListener?
    ) {
        val imageSize = ScreenUtils.getImageSize(context, imagesPerRow, 200)
        initGridView(context, imageSize, ArrayList(), clickListener, 0, imagesPerRow, true, 0, true)
    }


    /**
     * Same as the full overload with hasOrigin fixed to true.
     */
    fun initGridView(
        context: Context,
        singleImageSize: Int,
        imageViews: MutableList<WorkCircleImageView>?,
        clickListener: OnWorkCircleGridViewClickListener?,
        maxPicNum: Int,
        imagesPerRow: Int,
        readMode: Boolean,
        userId: Int,
        disableGallery: Boolean,
        disableTakePhotoOrVideo: Boolean
    ) {
        this.initGridView(
            context, singleImageSize, imageViews, clickListener, maxPicNum, imagesPerRow, readMode,
            userId, disableGallery, true, disableTakePhotoOrVideo
        )
    }

    /**
     * Sets isNeedAddImg to false before initializing, so setAddImage never appends an add tile for
     * this grid.
     */
    fun initGridViewNoAddBtn(
        context: Context,
        singleImageSize: Int,
        imageViews: MutableList<WorkCircleImageView>?,
        clickListener: OnWorkCircleGridViewClickListener?,
        maxPicNum: Int,
        imagesPerRow: Int,
        readMode: Boolean,
        userId: Int,
        disableGallery: Boolean,
        disableTakePhotoOrVideo: Boolean
    ) {
        this.isNeedAddImg = false
        this.initGridView(
            context, singleImageSize, imageViews, clickListener, maxPicNum, imagesPerRow, readMode,
            userId, disableGallery, true, disableTakePhotoOrVideo
        )
    }

    /**
     * Main setup; the other initGridView overloads and initGridViewNoAddBtn end here.
     */
    fun initGridView(
        context: Context, singleImageSize: Int,
        imageViews: MutableList<WorkCircleImageView>?,
        clickListener: OnWorkCircleGridViewClickListener?,
        maxPicNum: Int, imagesPerRow: Int,
        readMode: Boolean, userId: Int?,
        disableGallery: Boolean,
        hasOrigin: Boolean = true,
        disableTakePhotoOrVideo: Boolean = false
    ) {
        this.context = context
        // Keeps the caller's list itself when one is given, so the caller and this view then share
        // the same tile list.
        this.imageViews = imageViews ?: ArrayList()

        this.gridViewClickListener = clickListener
        this.maxPicNum = maxPicNum
        IMAGES_PER_ROW = imagesPerRow
        this.singleImageSize = singleImageSize

        // Chooses the picker labels: gallery disabled gives
        // handover_get_picture_from_disable_gallery, camera disabled gives
        // handover_get_picture_from_disable_take_photo, and both flags true or both false give
        // get_media_resource_from.
        getPicFrom = if (disableGallery) {
            if (disableTakePhotoOrVideo) {
                context.resources.getStringArray(R.array.get_media_resource_from)
            } else {
                context.resources.getStringArray(R.array.handover_get_picture_from_disable_gallery)
            }
        } else {
            if (disableTakePhotoOrVideo) {
                context.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            } else {
                context.resources.getStringArray(R.array.get_media_resource_from)
            }
        }
        setNumColumns(imagesPerRow)
        this.readMode = readMode
        this.userId = userId
        this.hasOrigin = hasOrigin
        this.disableGallery = disableGallery

        // Adds the add tile before the new adapter exists; setAddImage skips notify while mAdapter
        // is null, and setAdapter then shows the prepared list.
        setAddImage()
        mAdapter = JavaGridViewAdapter(this.imageViews)
        setAdapter(mAdapter)
    }

    fun setAiMode(
        aiMode: Boolean,
        selectPhotoSuccessListener: OnWorkCircleGridSelectPhotoSuccessListener?
    ) {
        this.isAiMode = aiMode
        gridViewSelectPhotoListener = selectPhotoSuccessListener
        // AI mode turns off video-only, separate video selection, taking photos from the gallery
        // and both photo watermarks, so gallery picks go through the photo-only branch of
        // selectPictureFromGallery.
        if (aiMode) {
            isOnlyVideo = false
            isEnableVideoSelect = false
            isNeedGalleryTakePhoto = false
            needAlbumPicWaterMark = false
            needShootPicWaterMark = false
        }
    }

    /**
     * 相册选择图片，需要时在这做加水印操作
     */
    fun initImageFromGalleryCheckWatermark(photoInfo: PhotoInfo): PicBo {
        // The tile keeps the gallery path unless a watermark copy is made below.
        val picBo = PicBo(null, photoInfo.width, photoInfo.height, 0, "", photoInfo.photoPath)
        // addPicWaterMark runs on the calling thread and returns the new file path; an empty
        // result leaves the original path and the flag unset.
        if (needAlbumPicWaterMark) {
            val filePath = photoInfo.photoPath
            val waterMarkPath = addPicWaterMark(filePath)
            if (!StringUtils.isEmpty(waterMarkPath)) {
                picBo.setPath(waterMarkPath)
                picBo.setHasAddWaterMarkByTakePhoto(true)
            }
        }

        // After asynchronous compression the Activity may be gone; then no tile is added and the
        // PicBo is returned to the caller only.
        if (!isContextAvailable()) {
            KLog.w(TAG, "skip initImageFromGalleryCheckWatermark: context unavailable")
            return picBo
        }

        // The usual add sequence: show the grid, drop the add tile, append the new tile, notify
        // the owner, then setAddImage re-adds the add tile and refreshes height and adapter.
        visibility = View.VISIBLE
        removeAddImage()

        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()

        return picBo
    }

    /**
     * Only an Activity context is checked, against isFinishing and isDestroyed; any other context
     * counts as available.
     */
    private fun isContextAvailable(): Boolean {
        val activity = context
        if (activity is Activity) {
            return !activity.isFinishing && !activity.isDestroyed
        }
        return true
    }

    /**
     * 拍照后设置水印
     */
    fun initImageAddWaterMark(photoInfo: PhotoInfo): PicBo {
        // For photos taken with the camera: no processing is done, only the PicBo is flagged as
        // watermarked at capture.
        visibility = View.VISIBLE
        removeAddImage()

        val picBo = PicBo(null, photoInfo.width, photoInfo.height, 0, "", photoInfo.photoPath)
        // Set without checking needShootPicWaterMark, so callers should use this method only for
        // images that already carry the mark.
        picBo.setHasAddWaterMarkByTakePhoto(true)
        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()

        return picBo
    }

    /**
     * Adds a photo tile with its path as given, with no watermark or compression.
     */
    fun initImage(photoInfo: PhotoInfo): PicBo {
        visibility = View.VISIBLE
        removeAddImage()

        val picBo = PicBo(null, photoInfo.width, photoInfo.height, 0, "", photoInfo.photoPath)
        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()

        return picBo
    }

    /**
     * Builds a video PicBo through the two-argument PicBo constructor; this overload sets no
     * duration.
     */
    fun initVideo(videoPath: String?) {
        visibility = View.VISIBLE
        removeAddImage()

        val picBo = PicBo(videoPath, 99)
        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()
    }

    /**
     * tTime is stored as given; getGifAndSetVideo passes duration / 1000, so 15300 becomes 15.
     */
    fun initVideo(videoPath: String?, tTime: Long) {
        visibility = View.VISIBLE
        removeAddImage()
        val picBo = PicBo(videoPath, 99)
        picBo.settTime(tTime)
        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()
    }

    /**
     * Like the duration overload, but also stores gifPath as the PicBo's first thumbnail URL for
     * the animated preview.
     */
    fun initVideo(videoPath: String?, gifPath: String?, tTime: Int) {
        visibility = View.VISIBLE
        removeAddImage()
        val picBo = PicBo(videoPath, 99)
        picBo.setThumbUrl1(gifPath)
        picBo.settTime(tTime.toLong())
        val imageView = createImageView(picBo)
        imageView.setImageSize(singleImageSize)
        imageViews.add(imageView)
        if (gridViewClickListener != null) {
            gridViewClickListener!!.OnImageSizeChange(true)
        }
        setAddImage()
    }

    /**
     * 从相册中选择，包括视频
     */
    fun selectPictureFromGallery() {
        // Video-only mode: opens the combined gallery with request code 1002 and sends results
        // through handleSelectPicOrVideo. When videos are compressed after selection it passes -1
        // instead of mVideoLimit, and the size check happens later in handAfterCompressVideo.
        if (isOnlyVideo) {
            GalleryUtils.openGalleryAllMutiWithVideoLimit(
                maxPicNum - totalImageSize,
                1002,
                (if (!isNeedCompressVideoAfterSelect) mVideoLimit else -1),
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(
                        requestCode: Int,
                        isOriginalImage: Boolean,
                        resultList: List<PhotoInfo>
                    ) {
                        handleSelectPicOrVideo(isOriginalImage, resultList)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                }
            )
            return
        }

        // Photo-picking branch: the quota is maxPicNum - totalImageSize, for example 9 - 4 = 5
        // more items, and isNeedGalleryTakePhoto decides whether the gallery offers the camera.
        if (!isEnableVideoSelect) {
            GalleryUtils.showGalleryMutiWithVideoLimit(maxPicNum - totalImageSize, false, 5f, mVideoLimit,
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(
                        reqeustCode: Int, isOriginalImage: Boolean, resultList: List<PhotoInfo>
                    ) {
                        // Same one-second debounce as handleSelectPicOrVideo, written inline; a
                        // result inside the window is dropped.
                        if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
                        } else {
                            lastTime = SystemClock.elapsedRealtime().toFloat()
                            // AI mode builds tiles for every result through initImages, keeping
                            // the original-image flag, and hands the PicBos to
                            // gridViewSelectPhotoListener.
                            if (isAiMode) {
                                val arrayList = ArrayList<PicBo>()
                                arrayList.addAll(initImages(resultList, isOriginalImage))
                                gridViewSelectPhotoListener!!.onSelectPhoto(arrayList)
                            } else {
                                // Outside AI mode only items with fileType 1001 become tiles;
                                // other types from this callback are ignored.
                                for (photo in resultList) {
                                    if (photo.fileType == 1001) {   // 照片
                                        if (needAlbumPicWaterMark) {
                                            compressAndAddPicWaterMark(photo)
                                        } else {
                                            initImageFromGalleryCheckWatermark(photo)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                }, isNeedGalleryTakePhoto
            )
        } else {
            // Photos and videos together, request code 1003, handled by handleSelectPicOrVideo.
            GalleryUtils.openGalleryAllMutiWithVideoLimit(
                maxPicNum - totalImageSize,
                1003,
                (if (!isNeedCompressVideoAfterSelect) mVideoLimit else -1),
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(
                        reqeustCode: Int,
                        isOriginalImage: Boolean,
                        resultList: List<PhotoInfo>
                    ) {
                        handleSelectPicOrVideo(isOriginalImage, resultList)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                }
            )
        }
    }

    /**
     * Sorts a gallery result into photos, which are added at once, and videos, which may be queued
     * for compression and watermarking.
     */
    fun handleSelectPicOrVideo(isOriginal: Boolean, resultList: List<PhotoInfo>) {
        // Repeat delivery within TIMEOUT is ignored, so the queues below are not rebuilt while a
        // run is still starting.
        if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
            return
        }
        lastTime = SystemClock.elapsedRealtime().toFloat()
        // Round-trips each item through fastjson to get new PhotoInfo objects;
        // handAfterCompressVideo later changes their paths, leaving the originals in resultList
        // untouched.
        mediaList.clear()
        for (photo in resultList) {
            val json = JSON.toJSON(photo)
            val copy = JSON.parseObject(json.toString(), PhotoInfo::class.java)
            mediaList.add(copy)
        }
        // Both queues are cleared for each accepted result, so they only hold videos from the
        // current selection.
        allNeedAddVideoWaterMarkPhotos.clear()
        allNeedCompressvideoPaths.clear()
        // fileType 1001 is handled as a photo and 1002 as a video; any other type is skipped.
        for (photo in resultList) {
            if (photo.fileType == 1001) {
                if (needAlbumPicWaterMark) {
                    compressAndAddPicWaterMark(photo)
                } else {
                    initImageFromGalleryCheckWatermark(photo)
                }
            } else if (photo.fileType == 1002) {

                // A video may sit in both queues; compression runs first, then
                // handAfterCompressVideo rebuilds the watermark queue from the compressed copies.
                if (needAlbumVideoWaterMark) {
                    allNeedAddVideoWaterMarkPhotos.add(photo)
                }
                if (isNeedCompressVideoAfterSelect) {
                    val compressPath = CompressImageModel(photo.photoPath)
                    compressPath.isVideo = true
                    compressPath.duration = photo.duration
                    allNeedCompressvideoPaths.add(compressPath)
                }
                // With neither step enabled the video goes straight to thumbnail and tile
                // creation.
                if (!needAlbumVideoWaterMark && !isNeedCompressVideoAfterSelect) {
                    getGifAndSetVideo(photo.photoPath, photo.duration)
                }
            }
        }
        // Compression wins when both queues are filled, because its end step starts the watermark
        // run; the watermark branch alone runs only when nothing needs compressing.
        if (!ListUtils.isEmpty(allNeedCompressvideoPaths)) {
            curCompressIndex = 0
            initProgressDialog()
            circleProgressDialog?.setTitle(context.getString(R.string.video_file_compress))
            compressVideo()
        } else if (!ListUtils.isEmpty(allNeedAddVideoWaterMarkPhotos)) {
            curAddVideoWaterMarkIndex = 0
            initProgressDialog()
            circleProgressDialog?.setTitle(context.getString(R.string.add_video_water_mark))
            mergeImageToVideo()
        }
    }

    /**
     * Compresses one photo with CompressImageManager's default config and then hands it to
     * initImageFromGalleryCheckWatermark, which applies the watermark to whichever file it
     * receives.
     */
    private fun compressAndAddPicWaterMark(photoInfo: PhotoInfo) {
        val compressPathList = ArrayList<CompressImageModel>()
        val compressPath = CompressImageModel(photoInfo.photoPath)
        compressPath.isVideo = false
        compressPathList.add(compressPath)
        // Compression finishes asynchronously, so several photos from one selection may be added
        // in the order their compression ends, not their gallery order.
        CompressImageManager.build(
            context,
            null,
            compressPathList,
            null,
            object : CompressImage.CompressListener {
                override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                    if (!isContextAvailable()) {
                        KLog.w(TAG, "skip onCompressSuccess: context unavailable")
                        return
                    }
                    // Points the PhotoInfo at the compressed file and reads the first result only,
                    // since exactly one model was queued.
                    photoInfo.photoPath = images!![0].compressPath
                    initImageFromGalleryCheckWatermark(photoInfo)
                }

                // On failure the photo is still added, from its original path.
                override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                    if (!isContextAvailable()) {
                        KLog.w(TAG, "skip onCompressFailed: context unavailable")
                        return
                    }
                    initImageFromGalleryCheckWatermark(photoInfo)
                }

                override fun onCompressProgress(progress: Float) {
                }
            }
        ).compress()

    }

    /**
     * Watermarks the video at curAddVideoWaterMarkIndex, then chains to the next one until the
     * queue is done and every queued video becomes a tile.
     */
    private fun mergeImageToVideo() {
        circleProgressDialog?.showCurrentNum(
            curAddVideoWaterMarkIndex,
            allNeedAddVideoWaterMarkPhotos.size, 0
        )
        val originVideo = allNeedAddVideoWaterMarkPhotos[curAddVideoWaterMarkIndex]
        // Falls back to the stored shop name and keeps it in deptName for later videos.
        deptName = if (StringUtils.isEmpty(deptName)) {
            EasyDataStore.getData(context, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
        } else {
            deptName
        }
        // One fixed file name serves every video, because videos are processed one at a time and
        // each callback deletes the file before the next round writes it again.
        val markPicPath = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
        try {
            val waterMark = WaterConfigUtils.getVideoConfigWaterMark(context, deptName)
            // The overlay is drawn at the video's own size; unknown (0) dimensions fall back to
            // 720x1280.
            val width = if (originVideo.width > 0) originVideo.width else 720
            val height = if (originVideo.height > 0) originVideo.height else 1280
            // The watermark config draws onto a full-size bitmap; the PNG written below is what
            // gets overlaid on the video. Any exception here is printed and the merge still runs.
            val wartermarkBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val resultBitmap = waterMark?.createWatermarkNew(context, wartermarkBitmap)
            val canvas = Canvas(wartermarkBitmap)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            val alterFile = File(markPicPath)
            val out = BufferedOutputStream(FileOutputStream(alterFile))
            resultBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Output is VIDEO_CAHCE_DIR + "merge_" + millis + ".mp4"; the "merge_" prefix is what
        // OnDelete later looks for before deleting the file.
        val mergeVideoPath = Constants.Path.VIDEO_CAHCE_DIR + VIDEO_MERGE_TAG + System.currentTimeMillis() + ".mp4"
        val parentFile = File(mergeVideoPath).parentFile
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        // Two engines: TestingConfig.isCompressMediaCodec selects CompressUtil, otherwise an
        // FFmpeg overlay command is queued.
        if (TestingConfig.isCompressMediaCodec()) {
            // CompressUtil is created once per view with the application context, and
            // CompressManager is initialized at that moment only.
            if (compressUtils == null) {
                compressUtils = CompressUtil(context.applicationContext)
                val application = context.applicationContext
                if (application != null) {
                    CompressManager.getInstance().initialize(application);
                }
            }
            // CompressUtil is given the source video, true, the watermark PNG and, after the
            // callback, the output path mergeVideoPath.
            compressUtils?.compress(originVideo.photoPath, true, markPicPath, object : CompressCallback {
                override fun onCompressSuccess(mergeVideo: String?) {
                    KLog.d(TAG, "onCompressSuccess")
                    // The counter moves on before the delayed check, so the check sees the next
                    // index. Example with 3 videos: after the third callback the index is 3 >= 3
                    // and the run ends.
                    curAddVideoWaterMarkIndex++
                    originVideo.photoPath = mergeVideo
                    val waterMarkFile = File(markPicPath)
                    if (waterMarkFile.exists()) {
                        waterMarkFile.delete()
                    }
                    // After 500 ms on the main thread, the run either ends (dismiss the dialog,
                    // create tiles for every queued video using its current path) or recurses for
                    // the next index.
                    mHandler.postDelayed({
                        if (curAddVideoWaterMarkIndex >= allNeedAddVideoWaterMarkPhotos.size) {
                            circleProgressDialog!!.dismiss()
                            for (photo in allNeedAddVideoWaterMarkPhotos) {
                                getGifAndSetVideo(photo.photoPath, photo.duration)
                            }
                        } else {
                            mergeImageToVideo()
                        }
                    }, 500)
                }

                // On failure the video keeps its previous path, so it is still added, without the
                // watermark, when the run ends.
                override fun onCompressFailed(imagePath: String?, error: String?) {
                    curAddVideoWaterMarkIndex++
                    val waterMarkFile = File(markPicPath)
                    if (waterMarkFile.exists()) {
                        waterMarkFile.delete()
                    }
                    mHandler.postDelayed({
                        if (curAddVideoWaterMarkIndex >= allNeedAddVideoWaterMarkPhotos.size) {
                            circleProgressDialog!!.dismiss()
                            for (photo in allNeedAddVideoWaterMarkPhotos) {
                                getGifAndSetVideo(photo.photoPath, photo.duration)
                            }
                        } else {
                            mergeImageToVideo()
                        }
                    }, 500)
                }

                // Progress is capped at 100 and values of 0 or less are not shown.
                override fun onCompressProgress(progress: Float) {
                    KLog.i(TAG, "onProgress()#$progress")
                    if (progress > 0) {
                        circleProgressDialog!!.showProgress(
                            0,
                            progress.toInt().coerceAtMost(100), 100,
                            0
                        )
                    }
                }
            }, mergeVideoPath)

        } else {
            // FFWdzUtil builds the command that overlays markPicPath on the video into
            // mergeVideoPath; the callbacks below follow the same advance, clean-up and continue
            // steps as the CompressUtil branch.
            val cmd = FFWdzUtil.buildMp4OverLaySmartAudio(originVideo.photoPath, markPicPath, mergeVideoPath)
            var baseTask = FFmpegUtil.getInstance()
            // Only onComplete replaces the path with the merged file; onFailure leaves the source
            // path.
            baseTask?.enQueueTask(cmd, 0L, object : FFmpegUtil.Callback {
                override fun onFailure() {
                    curAddVideoWaterMarkIndex++
                    val waterMarkFile = File(markPicPath)
                    if (waterMarkFile.exists()) {
                        waterMarkFile.delete()
                    }
                    mHandler.postDelayed({
                        if (curAddVideoWaterMarkIndex >= allNeedAddVideoWaterMarkPhotos.size) {
                            circleProgressDialog!!.dismiss()
                            for (photo in allNeedAddVideoWaterMarkPhotos) {
                                getGifAndSetVideo(photo.photoPath, photo.duration)
                            }
                        } else {
                            mergeImageToVideo()
                        }
                    }, 500)
                }

                // originVideo is the list element itself, so setting its photoPath here is what
                // the final tile loop reads.
                override fun onComplete() {
                    curAddVideoWaterMarkIndex++
                    originVideo.photoPath = mergeVideoPath
                    val waterMarkFile = File(markPicPath)
                    if (waterMarkFile.exists()) {
                        waterMarkFile.delete()
                    }
                    mHandler.postDelayed({
                        if (curAddVideoWaterMarkIndex >= allNeedAddVideoWaterMarkPhotos.size) {
                            circleProgressDialog!!.dismiss()
                            for (photo in allNeedAddVideoWaterMarkPhotos) {
                                getGifAndSetVideo(photo.photoPath, photo.duration)
                            }
                        } else {
                            mergeImageToVideo()
                        }
                    }, 500)
                }

                override fun onStart() {
                }

                override fun onProgress(progress: Float) {
                    circleProgressDialog!!.showProgress(
                        0,
                        progress.toInt().coerceAtMost(100), 100,
                        0
                    )

                }
            })
        }
    }

    /**
     * Creates a video tile, first trying an animated GIF preview when enableVideoGif is on;
     * duration / 1000 is passed as the tile time.
     */
    private fun getGifAndSetVideo(finalPath: String?, duration: Long) {
        // A non-cancelable wait dialog blocks input while FFmpeg cuts the GIF.
        if (enableVideoGif) {
            val dialog = SweetAlertDialog(context, 5)
            dialog.progressHelper.barColor = Color.parseColor("#A5DC86")
            dialog.setTitleText(context.getString(R.string.waitting_tips))
            dialog.setCancelable(false)
            dialog.show()
            // The timestamped name keeps GIFs from different videos apart in IMAGE_CAHCE_DIR.
            val gifPath = Constants.Path.IMAGE_CAHCE_DIR + "gif_" + System.currentTimeMillis() + ".gif"
            val cmd = FFmpegFactory.cutVideoGif(finalPath, gifPath, "1", "10", "150*150")
            var baseTask = FFmpegUtil.getInstance()
            baseTask?.enQueueTask(cmd, 0L, object : FFmpegUtil.Callback {
                override fun onFailure() {
                    dialog.dismiss()
                    initVideo(finalPath, duration / 1000)
                }

                // A command can complete without leaving an output file, so the GIF is used only
                // if the file exists; otherwise the tile is created without it.
                override fun onComplete() {
                    dialog.dismiss()
                    if (File(gifPath).exists()) {
                        initVideo(finalPath, gifPath, (duration / 1000).toInt())
                    } else {
                        initVideo(finalPath, duration / 1000)
                    }
                }

                override fun onStart() {
                }

                override fun onProgress(progress: Float) {
                }
            })
        } else {
            // Without GIF previews the tile is added at once, on the calling thread.
            initVideo(finalPath, duration / 1000)
        }
    }

    fun setOnTempGalleryClickListener(listener: OnWorkCircleGridViewTempClickListener) {
        gridViewTempSelectPhotoListener = listener
    }

    fun setOnFileClickListener(listener: OnWorkCircleGridViewFileClickListener) {
        gridViewSelectPhotoFileListener = listener
    }

    /**
     * Appends the add tile when allowed, then always refreshes height and adapter; with
     * isNeedAddImg off only the height is refreshed.
     */
    private fun setAddImage() {
        if (!isNeedAddImg) {
            setGridViewHeight()
            return
        }
        // Compares against maxPicNum with the add tile already removed, so a full grid (size ==
        // maxPicNum) or read mode gets no add tile.
        if (imageViews.size != maxPicNum && !readMode) {
            // Created as resource and add button, which sets its isResourceImage, the flag that
            // images, imagePath and removeAddImage use to skip or find it.
            val imageView = createImageView(PicBo(), true, true)
            imageView.setImageSize(singleImageSize)
            imageView.setImageByResource(R.drawable.ico_than_uppic)
            imageViews.add(imageView)
        }

        setGridViewHeight()
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Asks for camera, audio and media permissions, then shows the source picker; the chosen item
     * index goes to mItemClickListener or gridViewClickListener.
     */
    fun showGetPicDialog(index: Int, moduleViewIndex: Int) {
        // From API 33 (Android 13) the per-type media permissions replace the external storage
        // ones.
        val permissionList: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA"
            )
        } else {
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA"
            )
        }
        // Assumes the view's context is an Activity; PermissionUtil shows the reason dialog and
        // reports through the listener below.
        PermissionUtil.getInstance()!!
            .requestPermissionAndShowDialog(context as Activity?, context
                .getString(R.string.request_access_work_camera_reason), "CAMERA", object :
                PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {

                    // Read mode or a full quota never opens the picker; the quota case shows a
                    // toast with maxPicNum.
                    if (!readMode) {
                        if (totalImageSize < maxPicNum) {//个数未超出限制;
                            // The built dialog is cached, so its items and handler come from the
                            // first call that created it.
                            if (selectPicDialog == null) {
                                selectPicDialog = AlertDialog.Builder(
                                    context
                                ).setItems(getPicFrom) { _, which ->
                                    // 选中的来源交给外部监听处理
                                    if (moduleViewIndex != -1) {
                                        mItemClickListener!!.onItemClickListener(moduleViewIndex,
                                            index, which)
                                    } else {
                                        gridViewClickListener!!.OnItemClicked(index, which)
                                    }
                                }.create()
                            }

                            // Showing only when not already visible avoids stacking the same
                            // dialog on fast repeat taps.
                            if (!selectPicDialog!!.isShowing) {
                                selectPicDialog!!.show()
                            }
                        } else {
                            CommonUtils .showToast(
                                context, context.getString(
                                    R.string.handover_create_pictures_limit, maxPicNum
                                )
                            )
                        }
                    }
                }

                // Stores the refusal details as JSON under the permission type key; the toast
                // appears only when permissionStatus equals 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permission = entity!!.permissionType ?: ""
                    val json = JsonUtil.objectToJson(entity)
                    EasyDataStore.putData(context, permission, json)
                    if (1 == entity.permissionStatus) {
                        CommonUtils .showToast(
                            context,
                            context.getString(R.string.no_permission_pictures_r_w)
                        )
                    }
                }

                override fun permissionRequestCancel() {}
            }, *permissionList)

    }

    /**
     * Temp-gallery variant of the picker: item 2 opens the native file picker through the temp
     * listener, and other items are forwarded as in showGetPicDialog.
     */
    fun showGetPicDialog2(
        index: Int,
        moduleViewIndex: Int,
        callback: OnWorkCircleGridViewTempClickListener?
    ) {
        gridViewTempSelectPhotoListener = callback

        // With the gallery disabled the shorter get_media_resource_from2_1 list is used, which
        // changes which label sits at each index.
        var picFrom2 = context.resources.getStringArray(R.array.get_media_resource_from2)

        if (disableGallery) {
            picFrom2 = context.resources.getStringArray(R.array.get_media_resource_from2_1)
        }
        // Unlike showGetPicDialog, this always requests CAMERA, RECORD_AUDIO and the external
        // storage permissions, whatever the API level.
        PermissionUtil.getInstance()!!
            .requestPermissionAndShowDialog(context as Activity?, context
                .getString(R.string.request_access_work_camera_reason), "CAMERA", object :
                PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {

                    if (!readMode) {
                        if (totalImageSize < maxPicNum) {//个数未超出限制;
                            // Shares selectPicDialog with the other two variants, so a dialog
                            // built earlier by another variant is the one shown here.
                            if (selectPicDialog == null) {
                                selectPicDialog = AlertDialog.Builder(
                                    context
                                ).setItems(
                                    picFrom2
                                ) { _, which ->
                                    if (which == 2) {
                                        //原生文件选择
                                        gridViewTempSelectPhotoListener?.onSelectPhotoFile()
                                    } else if (moduleViewIndex != -1) {
                                        mItemClickListener?.onItemClickListener(moduleViewIndex,
                                            index, which)
                                    } else {
                                        gridViewClickListener?.OnItemClicked(index, which)
                                    }
                                }.create()
                            }
                            if (!selectPicDialog!!.isShowing) {
                                selectPicDialog!!.show()
                            }
                        } else {
                            CommonUtils .showToast(
                                context, context.getString(
                                    R.string.handover_create_pictures_limit, maxPicNum
                                )
                            )
                        }
                    }
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permission = entity!!.permissionType ?: ""
                    val json = JsonUtil.objectToJson(entity)
                    EasyDataStore.putData(context, permission, json)
                    if (1 == entity.permissionStatus) {
                        CommonUtils .showToast(
                            context,
                            context.getString(R.string.no_permission_pictures_r_w)
                        )
                    }
                }

                override fun permissionRequestCancel() {}
            },
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }

    /**
     * File-select variant: item 1 opens the native file picker, item 2 calls onSelectDingDingFile,
     * and items 0 and 3 and above are forwarded as source choices.
     */
    fun showGetPicDialog3(
        index: Int,
        moduleViewIndex: Int,
        callback: OnWorkCircleGridViewFileClickListener?
    ) {
        // Stored so the cached dialog's handler, which reads the field, uses the latest listener.
        gridViewSelectPhotoFileListener = callback
        val picFrom3 = context.resources.getStringArray(R.array.get_media_resource_from3)


        PermissionUtil.getInstance()!!
            .requestPermissionAndShowDialog(context as Activity?, context
                .getString(R.string.request_access_work_camera_reason), "CAMERA", object :
                PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {

                    if (!readMode) {
                        if (totalImageSize < maxPicNum) {//个数未超出限制;
                            if (selectPicDialog == null) {
                                selectPicDialog = AlertDialog.Builder(
                                    context
                                ).setItems(
                                    picFrom3
                                ) { _, which ->
                                    if (which == 1) {
                                        //原生文件选择
                                        gridViewSelectPhotoFileListener?.onSelectPhotoFile()
                                    } else if (which == 2) {
                                        //钉钉文件选择
                                        gridViewSelectPhotoFileListener?.onSelectDingDingFile()
                                    } else if (moduleViewIndex != -1) {
                                        mItemClickListener?.onItemClickListener(moduleViewIndex,
                                            index, which)
                                    } else {
                                        gridViewClickListener?.OnItemClicked(index, which)
                                    }
                                }.create()
                            }
                            if (!selectPicDialog!!.isShowing) {
                                selectPicDialog!!.show()
                            }
                        } else {
                            CommonUtils .showToast(
                                context, context.getString(
                                    R.string.handover_create_pictures_limit, maxPicNum
                                )
                            )
                        }
                    }
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permission = entity!!.permissionType ?: ""
                    val json = JsonUtil.objectToJson(entity)
                    EasyDataStore.putData(context, permission, json)
                    if (1 == entity.permissionStatus) {
                        CommonUtils .showToast(
                            context,
                            context.getString(R.string.no_permission_pictures_r_w)
                        )
                    }
                }

                override fun permissionRequestCancel() {}
            },
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }

    /**
     * PicBos of all media tiles in display order, leaving out the add tile; empty when there are
     * none.
     */
    val images: List<PicBo> get() {
        val bos = ArrayList<PicBo>()
        if (!ListUtils.isEmpty(imageViews)) {
            for (imageView in imageViews) {
                if (!imageView.isResourceImage) {
                    bos.add(imageView.picBo)
                }
            }
        }
        return bos
    }

    /**
     * One string per media tile: the local path when present, otherwise the PicBo's URL, so both
     * new and already uploaded items appear.
     */
    val imagePath: List<String> get() {
        val images = ArrayList<String>()
        if (!ListUtils.isEmpty(imageViews)) {
            for (imageView in imageViews) {
                if (!imageView.isResourceImage) {
                    images.add(
                        if (StringUtils.isEmpty(imageView.picBo.getPath())) {
                            imageView.picBo.getUrl()
                        } else {
                            imageView.picBo.getPath()
                        }
                    )
                }
            }
        }
        return images
    }

    /**
     * Sizes the grid to fit all rows: rows are imageViews.size divided by IMAGES_PER_ROW, rounded
     * up, times singleImageSize. Example: 7 tiles, 3 per row, 7 % 3 = 1, so 7 / 3 + 1 = 3 rows. It
     * edits the current layoutParams, so the view must already have them.
     */
    private fun setGridViewHeight() {
        val params = layoutParams
        var everyColHight = singleImageSize
        val rowCount: Int
        if (imageViews.size % IMAGES_PER_ROW == 0) {
            rowCount = imageViews.size / IMAGES_PER_ROW
        } else {
            rowCount = imageViews.size / IMAGES_PER_ROW + 1
        }
        // Each row is one square tile tall; no vertical spacing is added.
        params.height = everyColHight * rowCount

        layoutParams = params
    }

    /**
     * dialog
     */
    private fun initProgressDialog() {
        // A new non-cancelable dialog is created for each stage; the stage's end code dismisses
        // it.
        circleProgressDialog = CircleProgressDialog(context)
        circleProgressDialog!!.setCancelable(false)
        circleProgressDialog!!.show()
    }

    /**
     * 视频压缩后处理
     */
    private fun handAfterCompressVideo() {
        // Drops videos over mVideoLimit, checking the compressed file first and otherwise the
        // original, and removes them through the iterator while walking the list.
        val filterInvalid = allNeedCompressvideoPaths.iterator()
        while (filterInvalid.hasNext()) {
            val filterModel = filterInvalid.next()
            // Example: mVideoLimit 100 and a 120 MB compressed file; 125829120 > 104857600, so a
            // toast appears, the compressed file is deleted and the entry is removed.
            if (mVideoLimit > 0 && !StringUtils.isEmpty(filterModel.compressPath) && File(filterModel.compressPath!!).length() > mVideoLimit * 1024 * 1024) {
                CommonUtils .showToast(
                    context, context
                        .getString(R.string.task_video_too_large, mVideoLimit)
                )
                File(filterModel.compressPath!!).delete()
                filterInvalid.remove()
            } else if (mVideoLimit > 0 && !StringUtils.isEmpty(filterModel.originalPath) && File(filterModel.originalPath!!).length() > mVideoLimit * 1024 * 1024) {
                CommonUtils .showToast(
                    context, context
                        .getString(R.string.task_video_too_large, mVideoLimit)
                )

                // Only the queue entry is removed here; the original file belongs to the gallery
                // and is left in place.
                filterInvalid.remove()
            }
        }

        //确认是否还有合格的压缩视频
        if (ListUtils.isEmpty(allNeedCompressvideoPaths)) {
            // With no valid video left, the watermark queue from the selection is cleared so those
            // videos are not processed either.
            allNeedAddVideoWaterMarkPhotos.clear();
        }

        // 需要添加水印的
        if (needAlbumVideoWaterMark) {
            // Rebuilds the watermark queue from the videos that survived, so removed videos are
            // left out.
            if (!ListUtils.isEmpty(allNeedCompressvideoPaths)) {
                allNeedAddVideoWaterMarkPhotos.clear()
                // 更新photos
                for (model in allNeedCompressvideoPaths) {
                    // Matches on the original path, because mediaList copies still hold the
                    // gallery path at this point.
                    for (photo in mediaList) {
                        // A failed compression leaves compressPath empty, so the copy keeps its
                        // original path and size but is still queued for the watermark.
                        if (model.originalPath.equals(photo.photoPath)) {
                            if (!StringUtils.isEmpty(model.compressPath)) {
                                photo.photoPath = model.compressPath
                                photo.width = getVideoWidth(model.compressPath)
                                photo.height = getVideoHeight(model.compressPath)
                            }

                            // The copy is queued even when compression failed, and break stops at
                            // the first match, so each survivor is queued at most once.
                            allNeedAddVideoWaterMarkPhotos.add(photo)
                            break
                        }
                    }
                }
            }
        }
        // 需要添加水印
        if (!ListUtils.isEmpty(allNeedAddVideoWaterMarkPhotos)) {
            // The watermark run then creates the tiles when it ends.
            curAddVideoWaterMarkIndex = 0
            initProgressDialog()
            circleProgressDialog?.setTitle(context.getString(R.string.add_video_water_mark))
            mergeImageToVideo()
        } else if (!ListUtils.isEmpty(allNeedCompressvideoPaths)) {
            // No watermark: each surviving video becomes a tile from its compressed path, or its
            // original one when compression produced nothing.
            for (model in allNeedCompressvideoPaths) {
                getGifAndSetVideo(
                    if (StringUtils.isEmpty(model.compressPath))
                        model.originalPath
                    else model.compressPath, model.duration
                )
            }
        }
    }

    /**
     * 获取视频的宽高
     */
    fun getVideoWidth(filePath: String?): Int {
        // Returns the pixel width of a decoded frame, or 0 when the file cannot be read or yields
        // no frame.
        var bitmap: Bitmap? = null
        // A new retriever per call, released in finally; getVideoHeight decodes a frame again on
        // its own.
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.getFrameAtTime()
            if (bitmap != null) {
                return bitmap.width
            }

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return 0
    }

    /**
     * Height counterpart of getVideoWidth: the frame's height, or 0 on failure.
     */
    fun getVideoHeight(filePath: String?): Int {
        var bitmap: Bitmap? = null
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.getFrameAtTime()
            if (bitmap != null) {
                return bitmap.height
            }

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return 0
    }

    /**
     * Compresses the single video at curCompressIndex; its callbacks call this method again until
     * the queue is done, then call handAfterCompressVideo.
     */
    private fun compressVideo() {
        val videoPath = ArrayList<CompressImageModel>()
        // Assumes curCompressIndex is within range; handleSelectPicOrVideo sets it to 0 before the
        // first call, only when the list is non-empty.
        val firstData = allNeedCompressvideoPaths.get(curCompressIndex)
        videoPath.add(firstData)
        circleProgressDialog?.showCurrentNum(
            curCompressIndex,
            allNeedCompressvideoPaths.size, 0
        )
        val config = CompressConfig.getDefaultConfig();
        // Output uses the "video/avc" (H.264) format, starting from the library's default config.
        config.setVideoMediaFormat("video/avc");
        CompressImageManager.build(
            context,
            config,
            videoPath,
            null,
            object : CompressImage.CompressListener {
                override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                    KLog.e("kaka", "onCompressSuccess")
                    // Success and failure both advance, so one bad file never stalls the queue;
                    // handAfterCompressVideo reads compressPath from the same model objects
                    // afterwards.
                    curCompressIndex++
                    if (curCompressIndex >= allNeedCompressvideoPaths.size) {
                        circleProgressDialog?.dismiss()
                        handAfterCompressVideo()
                    } else {
                        compressVideo()
                    }
                }

                override fun onCompressProgress(progress: Float) {
                    circleProgressDialog?.showProgress(
                        0,
                        progress.toInt(), 100,
                        0
                    )
                }

                // A failed item stays in the list; handAfterCompressVideo later uses its original
                // path unless the size check drops it.
                override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                    KLog.e("kaka", "onCompressFailed:" + error)
                    curCompressIndex++
                    if (curCompressIndex >= allNeedCompressvideoPaths.size) {
                        circleProgressDialog?.dismiss()
                        handAfterCompressVideo()
                    } else {
                        compressVideo()
                    }
                }
            }
        ).compress()

    }

    /**
     * Adds one tile per gallery item in a single pass and returns their PicBos; the original-image
     * choice is stored as 1 or 0 in each PicBo.
     */
    private fun initImages(imagePaths: List<PhotoInfo>, isOrigin: Boolean): List<PicBo> {
        visibility = View.VISIBLE
        removeAddImage()

        val picBos = ArrayList<PicBo>()
        for (imagePath in imagePaths) {
            // No watermark is applied here; this path is used by AI mode, which turns picture
            // watermarks off.
            val picBo = PicBo(
                null, imagePath.width, imagePath.height,
                if (isOrigin) 1 else 0, "", imagePath.photoPath
            )
            picBos.add(picBo)

            val imageView = createImageView(picBo)
            imageView.setImageSize(singleImageSize)
            imageViews.add(imageView)

            if (gridViewClickListener != null) {
                gridViewClickListener!!.OnImageSizeChange(true)
            }
        }

        setAddImage()
        return picBos
    }

    /**
     * Shows PicBos that already exist, cropped to fill each square tile, and tells the owner once
     * per item.
     */
    fun initImages(picBos: List<PicBo>) {
        visibility = View.VISIBLE
        removeAddImage()

        for (picBo in picBos) {
            val imageView = createImageView(picBo)
            imageView.setImageSize(singleImageSize)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            imageViews.add(imageView)
            if (gridViewClickListener != null) {
                gridViewClickListener!!.OnImageSizeChange(true)
            }
        }

        setAddImage()
    }

    /**
     * 添加照片水印
     */
    private fun addPicWaterMark(path: String): String? {
        // The WaterMarkUtil instance is configured here, one text line per enabled company option,
        // then asked to render.
        val waterMarkUtil = WaterMarkUtil.getInstance(context)

        // The name line needs a cached logged-in user, since showName is read through !!.
        if (CompanyConfigUtils.getOpenPicMarkShowName(context)) {
            val currentUser = LoginUtils.getCachedUser()
            waterMarkUtil!!.setWaterTxt(currentUser!!.showName, 0)
        }

        // The time line is the moment of watermarking, formatted by markSdf, not when the photo
        // was taken.
        if (CompanyConfigUtils.getOpenPicMarkDay(context)) {
            val currentSdf = markSdf.format(Date())
            waterMarkUtil!!.setWaterTxt(currentSdf, 0)
        }
        // Uses the stored shop name when deptName is empty and keeps the result for later calls.
        if (CompanyConfigUtils.getOpenPicMarkDepartment(context)) {
            deptName = if (StringUtils.isEmpty(deptName)) {
                EasyDataStore.getData(context, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            } else {
                deptName
            }

            waterMarkUtil!!.setWaterTxt(deptName, 0)
        }

        // The diagonal flag is set on every call either way, so a value from an earlier call does
        // not carry over.
        if (CompanyConfigUtils.getOpenPicMarkInvalid(context)) {
            waterMarkUtil!!.setDiagonal(true)
        } else {
            waterMarkUtil!!.setDiagonal(false)
        }

        // Returns the new file's path; initImageFromGalleryCheckWatermark treats an empty result
        // as "keep the original".
        return waterMarkUtil.createWatermark(context, path)
    }

    /**
     * Shows up to a page of PicBos and marks the tile at index maxPicNum - 1 with moreCount;
     * unlike the other add methods it does not notify gridViewClickListener.
     */
    fun initImages(picBos: List<PicBo>, moreCount: Int) {
        visibility = View.VISIBLE
        removeAddImage()
        val size = picBos.size
        for (i in 0 until size) {
            val picBo = picBos[i]
            val imageView = createImageView(picBo)
            imageView.setImageSize(singleImageSize)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // Example: maxPicNum 9, nine items and moreCount 4, so the ninth tile (index 8) shows
            // the extra count; shorter lists mark nothing.
            if (i == maxPicNum - 1) {
                imageView.setShowMoreCount(moreCount)
            }
            imageViews.add(imageView)
        }
        setAddImage()
    }

    /**
     * Removes the trailing add tile so new media go before it; in read mode no add tile exists, so
     * nothing is removed.
     */
    private fun removeAddImage() {
        if (!ListUtils.isEmpty(imageViews)) {
            // Only the last element is checked, relying on the add tile always being last.
            if (imageViews[imageViews.size - 1].isResourceImage && !readMode) {
                imageViews.removeAt(imageViews.size - 1)
            }
        }
    }

    /**
     * Re-binds the first picBos.size tiles in order without changing the list or the adapter;
     * imageViews must hold at least that many tiles.
     */
    fun updateImageView(picBos: List<PicBo>) {
        val size = picBos.size
        var imageView: WorkCircleImageView
        for (i in 0 until size) {
            imageView = imageViews[i]
            imageView.initPicBo(picBos[i])
        }
    }

    /**
     * Empties the grid and, when allowed, restores the lone add tile; height and adapter are
     * refreshed again, which also covers grids without an add tile, where the height becomes 0.
     */
    fun removeAllImages() {
        imageViews.clear()
        if (isNeedAddImg) {
            setAddImage()
        }
        setGridViewHeight()
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Sets showLayoutHasAddOnly to false, which makes OnDelete hide the grid when a single tile
     * remains.
     */
    fun showLayoutOnlyHasAdd() {
        showLayoutHasAddOnly = false
    }

    /**
     * Position must index an existing tile; true for the add tile.
     */
    fun isResource(position: Int): Boolean {
        return imageViews[position].isResourceImage
    }

    /**
     * Every tile shares imageClickedListener and takes readMode and the video display flags from
     * the grid at creation time, so later changes to those flags affect only new tiles.
     */
    private fun createImageView(
        picBo: PicBo,
        isResource: Boolean = false,
        isAddBtn: Boolean = false
    ): WorkCircleImageView {
        // Position is the list size before the add; for the add tile it is size - 1. Example: with
        // three media tiles at 0, 1 and 2, the add tile also gets 2.
        return WorkCircleImageView(
            context,
            imageClickedListener,
            picBo,
            if (isAddBtn) imageViews.size - 1 else imageViews.size,
            isResource,
            readMode,
            enableShowVideoTime,
            enableVideoGif
        )
    }

    companion object {
        /**
         * File name prefix for watermarked videos from mergeImageToVideo; OnDelete deletes files
         * whose path contains it.
         */
        const val VIDEO_MERGE_TAG = "merge_"
    }


}

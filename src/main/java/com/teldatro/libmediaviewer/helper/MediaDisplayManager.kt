/*
 * Configures and drives a media grid for picking, shooting and viewing photos and videos. A
 * Builder collects options with defaults, build() copies them into the manager, and into() must
 * then be called with a WorkCircleGridView: it seeds the grid with the initial PicBo list, pushes
 * the options onto the grid and installs item-click handling. After that the grid calls back into
 * the manager as its listener: a camera request passes a permission check and opens the camera
 * through VideoManager, whose result event adds the captured photo or video to the grid, while
 * count changes keep imageCollectionSize in step. In AI mode, selections and captures go through
 * MarkPhotoManager, and the returned marks are merged into the grid's images by path.
 */
package com.teldatro.libmediaviewer.helper

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_ai_mark_photo.MarkPhotoManager
import com.teldatro.lib_ai_mark_photo.event.MarkResultEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libmediaviewer_2.R
import com.teldatro.listener.OnWorkCircleGridSelectPhotoSuccessListener
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.rxactivityresult.RxActivityResult
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.Serializable
import java.util.ArrayList

/**
 * Holds a copy of the builder's options and acts as the grid's click listener. mGrid is lateinit,
 * so into() has to run before selectedMedias(), OnImageSizeChange() or any camera result;
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class MediaDisplayManager private constructor(builder: Builder) : OnWorkCircleGridViewClickListener {

    companion object {
        private val TAG = MediaDisplayManager::class.java.simpleName
    }

    private lateinit var mActivity: Activity
    private var picBoList: List<PicBo>? = null
    private var singleImageSize = 0
    private var maxPicNum = 0
    private var isReadMode = false
    private var row = 0
    private var disableGallery = false
    private var disableTakePhotoOrVideo = false
    private var enableVideo = false
    private var enableTakeVideo = false
    private var onlyVideo = false

    /**
     * Count of media in the grid as this manager tracks it. into() sets it from the initial list,
     * capped at maxPicNum; OnImageSizeChange moves it by one, and onCameraRequest compares it with
     * maxPicNum before opening the camera.
     */
    private var imageCollectionSize = 0
    private var iImageSizeListener: IImageSizeListener? = null
    /**
     * One name pair is shared by all four watermark kinds, so whichever enabled watermark setter
     * ran last decides the text for every watermark.
     */
    private var userName: String? = null
    private var deptName: String? = null
    private var needAlbumPicWaterMark = false
    private var needShootPicWaterMark = false
    private var needAlbumVideoWaterMark = false
    private var needShootVideoWaterMark = false
    private var isNeedAddImg = false
    private var needSwitchCamera = false
    /**
     * -1 means no index is pending. onCameraRequest stores the clicked index, and the next photo
     * or video result resets it to -1.
     */
    private var requestCameraIndex = -1

    private var mVideoLimit = 0/** 选择视频大小(M)为单位 */

    private var mTakeVideoTime = 0/** 录制视频的时长 单位是毫秒*/

    private var enableGif = false

    private var isAiMode = false

    private var needGalleryTakePhoto = true

    private var isBurstPhotoMode = false //是否开启连拍

    private var needCompressVideoAfterSelect = false //相册选择视频后是否需要进行压缩 默认不需要

    private var needFileSelect = false //相册是否可以选择文件；默认不可以

    private var needUseTempGallery = false //选择媒体资源时 是否使用自定义相册页面

    private var prohibitDragProgressBar = false // 是否禁止拖动预览视频进度条 默认false

    private var enableVideoMultipleSpeed = false // 是否支持倍速播放 默认不支持

    internal lateinit var mGrid: WorkCircleGridView

    /**
     * Runs once from build(). Reassigning Builder properties afterwards does not change this
     * instance.
     */
    init {
        picBoList = builder.picBoList
        mActivity = builder.context
        singleImageSize = builder.singleImageSize
        maxPicNum = builder.maxPicNum
        isReadMode = builder.isReadMode
        row = builder.row
        disableGallery = builder.disableGallery
        disableTakePhotoOrVideo = builder.disableTakePhotoOrVideo
        enableVideo = builder.enableVideo
        enableTakeVideo = builder.enableTakeVideo
        onlyVideo = builder.onlyVideo
        iImageSizeListener = builder.callback
        needAlbumPicWaterMark = builder.needAlbumPicWaterMark
        needAlbumVideoWaterMark = builder.needAlbumVideoWaterMark
        needShootPicWaterMark = builder.needShootPicWaterMark
        needShootVideoWaterMark = builder.needShootVideoWaterMark
        needSwitchCamera = builder.needSwitchCamera
        userName = builder.userName
        deptName = builder.deptName
        isNeedAddImg = builder.isNeedAddImg
        mVideoLimit = builder.mVideoLimit
        mTakeVideoTime = builder.mTakeVideoTime
        enableGif = builder.enableGif
        isAiMode = builder.isAiMode
        needGalleryTakePhoto = builder.needGalleryTakePhoto
        isBurstPhotoMode = builder.isBurstPhotoMode
        needCompressVideoAfterSelect = builder.needCompressVideoAfterSelect
        needUseTempGallery = builder.needUseTempGallery
        needFileSelect = builder.needFileSelect
        prohibitDragProgressBar = builder.prohibitDragProgressBar
        enableVideoMultipleSpeed = builder.enableVideoMultipleSpeed
    }


    /**
     * Defaults: up to 12 items, video picking and recording on, camera switching on, an add button
     * shown, a 100 M video size limit and 180000 ms of recording.
     */
    class Builder(val context: Activity) {
        var picBoList: List<PicBo>? = null
        var singleImageSize = 0
        var maxPicNum = 12
        var isReadMode = false
        var row = 0
        var disableGallery = false
        var disableTakePhotoOrVideo = false
        var enableVideo = true
        var enableTakeVideo = true
        var onlyVideo = false
        var needAlbumPicWaterMark = false
        var needShootPicWaterMark = false
        var needAlbumVideoWaterMark = false
        var needShootVideoWaterMark = false
        var needSwitchCamera = true
        var isNeedAddImg = true
        var userName: String? = null
        var deptName: String? = null
        var mVideoLimit = 100// 默认100M内
        /**
         * 1000 * 3 * 60 = 180000 ms; takeVideoOrPhoto converts it to Long for VideoManager.
         */
        var mTakeVideoTime = 1000 * 3 * 60  // 默认3分钟 单位毫秒
        var callback: IImageSizeListener? = null
        var enableGif = false
        var isAiMode = false
        var needGalleryTakePhoto = true
        var isBurstPhotoMode = false
        var needCompressVideoAfterSelect = false
        var needUseTempGallery = false
        var needFileSelect = false
        var prohibitDragProgressBar = false // 是否禁止拖动预览视频进度条 默认false
        var enableVideoMultipleSpeed = false // 是否支持倍速播放 默认不支持

        fun picBoList(value: List<PicBo>?) = apply { this.picBoList = value }
        fun singleImageSize(value: Int) = apply { this.singleImageSize = value }
        fun maxPicNum(value: Int) = apply { this.maxPicNum = value }
        fun isReadMode(value: Boolean) = apply { this.isReadMode = value }
        fun row(value: Int) = apply { this.row = value }
        fun disableGallery(value: Boolean) = apply { this.disableGallery = value }
        fun disableTakePhotoOrVideo(value: Boolean) = apply { this.disableTakePhotoOrVideo = value }
        fun enableVideo(value: Boolean) = apply { this.enableVideo = value }
        fun enableTakeVideo(value: Boolean) = apply { this.enableTakeVideo = value }

        fun setOnImageSizeListener(value: IImageSizeListener?) = apply { this.callback = value }

        /**
         * 设置相册照片水印
         */
        fun setAlbumPicWaterMark(needAlbumPicWaterMark: Boolean, userName: String?, deptName: String?) = apply {
            // The names are stored only when the flag is true. Passing false clears this watermark
            // kind but keeps any names that an earlier setter stored.
            this.needAlbumPicWaterMark = needAlbumPicWaterMark
            if (needAlbumPicWaterMark) {
                this.userName = userName
                this.deptName = deptName
            }
        }

        /**
         * 设置拍摄照片水印
         */
        fun setShootPicWaterMark(needShootPicWaterMark: Boolean, userName: String?, deptName: String?) = apply {
            this.needShootPicWaterMark = needShootPicWaterMark
            if (needShootPicWaterMark) {
                this.userName = userName
                this.deptName = deptName
            }
        }

        /**
         * 设置相册视频水印
         */
        fun setAlbumVideoWaterMark(needAlbumVideoWaterMark: Boolean, userName: String?, deptName: String?) = apply {
            this.needAlbumVideoWaterMark = needAlbumVideoWaterMark
            if (needAlbumVideoWaterMark) {
                this.userName = userName
                this.deptName = deptName
            }
        }

        /**
         * 设置拍摄视频水印
         */
        fun setShootVideoWaterMark(needShootVideoWaterMark: Boolean, userName: String?, deptName: String?) = apply {
            this.needShootVideoWaterMark = needShootVideoWaterMark
            if (needShootVideoWaterMark) {
                this.userName = userName
                this.deptName = deptName
            }
        }

        fun needAddImg(needAddImg: Boolean) = apply { this.isNeedAddImg = needAddImg }

        /**
         * 只处理视频
         */
        fun onlyVideo(onlyVideo: Boolean) = apply { this.onlyVideo = onlyVideo }

        /**设置选择视频大小限制 根据业务传参设定*/
        fun setVideoLimit(limit: Int) = apply {
            this.mVideoLimit = limit
        }

        /**设置录制视频时长*/
        fun setTakeVideoTime(takeVideoTime: Int) = apply {
            this.mTakeVideoTime = takeVideoTime
        }

        /**
         * 设置是否要展示切换摄像头
         */
        fun setSwitchCamera(needSwitchCamera: Boolean) = apply {
            this.needSwitchCamera = needSwitchCamera
        }

        /**
         * 是否显示gif标识
         * */
        fun setEnableGif(enableGif: Boolean) = apply { this.enableGif = enableGif }

        /**
         * 是否开启人工智能功能
         * */
        fun setAiMode(aiMode: Boolean) = apply { this.isAiMode = aiMode }


        /**
         * 相册是否需要拍照入口
         */
        fun setGalleryTakePhoto(needGalleryTakePhoto: Boolean) = apply { this.needGalleryTakePhoto = needGalleryTakePhoto }

        /**
         * 是否开启拍摄模式下的连拍模式
         */
        fun setBurstPhotoMode(isBurstPhotoMode: Boolean) = apply { this.isBurstPhotoMode = isBurstPhotoMode }

        /**
         * 相册选择视频是否需要进行压缩
         */
        fun setNeedCompressVideoAfterSelect(needCompressVideoAfterSelect : Boolean) = apply {
            this.needCompressVideoAfterSelect = needCompressVideoAfterSelect
        }

        /**
         * 选择媒体资源时 是否使用自定义相册页面
         */
        fun setNeedUseTempGallery(needUseTempGallery : Boolean) = apply {
            this.needUseTempGallery = needUseTempGallery
        }

        /**
         * 设置是否可以选择文件 默认不开启
         */
        fun setNeedFileSelect(needFileSelect : Boolean) = apply {
            this.needFileSelect = needFileSelect
        }

        /**
         * 是否禁止拖动预览视频进度条 默认false
         */
        fun setProhibitDragVideoProgressBar(prohibitDragProgressBar : Boolean) = apply {
            this.prohibitDragProgressBar = prohibitDragProgressBar
        }

        /**
         * 是否支持倍速播放 默认不支持
         */
        fun setEnableVideoMultipleSpeed(enableVideoMultipleSpeed : Boolean) = apply {
            this.enableVideoMultipleSpeed = enableVideoMultipleSpeed
        }

        // The builder setters under the "_2" names the task screens call them by.
        fun setBurstPhotoMode_2(isBurstPhotoMode: Boolean) = setBurstPhotoMode(isBurstPhotoMode)
        fun setNeedCompressVideoAfterSelect_2(needCompressVideoAfterSelect: Boolean) = setNeedCompressVideoAfterSelect(needCompressVideoAfterSelect)
        fun setNeedUseTempGallery_2(needUseTempGallery: Boolean) = setNeedUseTempGallery(needUseTempGallery)
        fun setEnableVideoMultipleSpeed_2(enableVideoMultipleSpeed: Boolean) = setEnableVideoMultipleSpeed(enableVideoMultipleSpeed)
        fun setAiMode_2(aiMode: Boolean) = setAiMode(aiMode)

        /**
         * The manager is inert until into() attaches it to a grid view.
         */
        fun build() = MediaDisplayManager(this)
    }

    /**
     * Sets up the grid in a fixed order: initialise the grid, load the images, set the count,
     * install handlers, then copy the flags. The count and flags are set after
     * initGridView/initGridViewNoAddBtn, so the grid is configured before they are applied.
     */
    fun into(workCircleGridView: WorkCircleGridView) : Unit {
        mGrid = workCircleGridView
        val images = ArrayList<WorkCircleImageView>()
        // The two init calls take identical arguments and differ only in whether the grid shows
        // its add button.
        if (isNeedAddImg){
            mGrid.initGridView(mActivity, singleImageSize, images, null, maxPicNum, row, isReadMode, 0, disableGallery, disableTakePhotoOrVideo)
        }else{
            mGrid.initGridViewNoAddBtn(mActivity, singleImageSize, images, null, maxPicNum, row, isReadMode, 0, disableGallery, disableTakePhotoOrVideo)
        }

        // The initial list is truncated to maxPicNum. For example, 15 PicBos with maxPicNum 12
        // load subList(0, 12), so imageCollectionSize becomes 12. A null or empty list leaves the
        // grid empty with a count of 0.
        if (!ListUtils.isEmpty(picBoList)) {
            imageCollectionSize = if (picBoList!!.size <= maxPicNum) {
                picBoList!!.size
            } else {
                maxPicNum
            }
            mGrid.initImages(if (picBoList!!.size <= maxPicNum) picBoList!! else picBoList!!.subList(0, maxPicNum))
        } else {
            imageCollectionSize = 0
        }
        // The grid keeps its own copy of the count; takeVideoOrPhoto reads it to work out how many
        // more shots are allowed.
        mGrid.totalImageSize = imageCollectionSize
        mGrid.setOnItemClickListener { parent, itemView, position, id ->
            if (mGrid.isResource(position)){
                return@setOnItemClickListener
            }
            if (!isReadMode) {
                // In edit mode with AI on, a tap opens MarkPhotoManager at the tapped index for
                // all grid images instead of the plain viewer.
                if (isAiMode) {
                    // AI 标记
                    MarkPhotoManager.Builder(mActivity)
                            .setCurrentIndex(position)
                            .setPicBoList(mGrid.images).build()
                            .subscribe(object : RxBusResultDisposable<MarkResultEvent>() {
                                override fun onEvent(t: MarkResultEvent) {
                                    if (!ListUtils.isEmpty(t.picList)) {
                                        // Merges marks by comparing paths across both lists. Every
                                        // grid image with a matching path gets the target's
                                        // pointFS, width and height, and if several targets share
                                        // a path, the last one wins. Images with no match keep
                                        // their values.
                                        for (source in mGrid.images) {
                                            for (target in t.picList) {
                                                if (source.path == target.path) {
                                                    source.pointFS = target.pointFS
                                                    source.width = target.width
                                                    source.height = target.height
                                                }
                                            }
                                        }
                                    }
                                }

                            }).execute()
                } else {
                    // The viewer opens with a scale-up animation from the tapped cell's bounds.
                    val options = ActivityOptionsCompat.makeScaleUpAnimation(
                            itemView, 0, 0, itemView.width, itemView.height)
                    val bundle = Bundle()

                    bundle.putSerializable(
                            "IMAGE_DETAIL_VIEWS",
                            mGrid.images as Serializable)
                    bundle.putBoolean(
                            "LOCAL_IMAGE", true)
                    bundle.putInt(
                            "CURRENT_INDEX", position)
                    // Opens the viewer for a result with the grid images marked as local. When the
                    // viewer returns a non-empty IMAGE_DETAIL_VIEWS list, it replaces the grid's
                    // content through updateImageView, so edits made in the viewer are kept.
                    val activityResult = RxActivityResult(mActivity)

                    (activityResult
                            .request(bundle, Class.forName("com.teldatro.libmediaviewer.ui.activity.ImageDetailViewActivity"), 24, options)
                            ?.subscribe {
                                Log.v(TAG, "accept")
                                if (it.extras != null) {
                                    val picBos = it.extras!!.getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                                    if (!ListUtils.isEmpty(picBos)) {
                                        mGrid.updateImageView(picBos)
                                    }
                                }
                            })

                }
            } else {
                // The flag becomes true as soon as any image has an AI recognition result of 0 or
                // an empty recognition area. With an empty grid the loop never runs, so the flag
                // stays false.
                var addAiRecognitionResult = false
                for (it in mGrid.images) {
                    if (it.getaIRecognitionResult() == 0 || it.recognitionArea.isNullOrEmpty()) {
                        addAiRecognitionResult = true
                        break
                    }
                }
                // Only when every image has a recognition result do taps open MarkPhotoManager in
                // show-only mode. No subscriber is attached, so nothing is merged back into the
                // grid.
                if (!addAiRecognitionResult) {
                    // AI 标记
                    MarkPhotoManager.Builder(mActivity)
                            .setCurrentIndex(position)
                            .setPicBoList(mGrid.images)
                            .setOnlyShow(true).build().execute()
                } else {
                    val options = ActivityOptionsCompat.makeScaleUpAnimation(itemView, 0, 0, itemView.width, itemView.height)
                    // This read-only path goes through OvoRouter without waiting for a result. It
                    // marks the images as not local and passes on the video drag and speed
                    // options, which the edit-mode viewer call does not send.
                    OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withOptionsCompat(options)
                            .withSerializable("IMAGE_DETAIL_VIEWS", mGrid.images as Serializable)
                            .withBoolean("LOCAL_IMAGE", false)
                            .withInt("CURRENT_INDEX", position)
                            .withBoolean("INTENT_DISABLE_VIDEO_PROGRESS_DRAG", prohibitDragProgressBar)
                            .withBoolean("INTENT_SUPPORT_SPEED_PLAY", enableVideoMultipleSpeed)
                            .navigation(mActivity)

                }
            }

        }
        // These flags are copied to the grid only once. Changing the manager's fields later has no
        // effect on an attached grid.
        mGrid.isEnableVideoSelect = enableVideo
        if (!isReadMode) {
            // In read mode the manager is not registered, so onCameraRequest and OnImageSizeChange
            // are never triggered by the grid.
            mGrid.gridViewClickListener = this
        }

        mGrid.isOnlyVideo = onlyVideo
        mGrid.mVideoLimit = mVideoLimit
        mGrid.enableVideoGif = enableGif
        mGrid.isNeedGalleryTakePhoto = needGalleryTakePhoto
        mGrid.isNeedCompressVideoAfterSelect = needCompressVideoAfterSelect

        //Set water mark for shoot ，album, cruise functions
        mGrid.needAlbumPicWaterMark = needAlbumPicWaterMark
        mGrid.needAlbumVideoWaterMark = needAlbumVideoWaterMark
        mGrid.needShootPicWaterMark = needShootPicWaterMark
        mGrid.needShootVideoWaterMark = needShootVideoWaterMark
        mGrid.isNeedUseTempGallery = needUseTempGallery
        mGrid.isNeedFileSelect = needFileSelect

        //在相册内选择照片后 直接进行AI标记
        mGrid.setAiMode(isAiMode, object : OnWorkCircleGridSelectPhotoSuccessListener {
            // Called by the grid after photos are picked from the album in AI mode. The picked
            // PicBos are sent to MarkPhotoManager, and the results are merged into the grid images
            // by path, the same way as for taps.
            override fun onSelectPhoto(imagePaths: List<PicBo>) {
                MarkPhotoManager.Builder(mActivity)
                        .setPicBoList(imagePaths)
                        .build()
                        .subscribe(object : RxBusResultDisposable<MarkResultEvent>() {
                            override fun onEvent(t: MarkResultEvent) {
                                if (!ListUtils.isEmpty(t.picList)) {
                                    for (source in mGrid.images) {
                                        for (target in t.picList) {
                                            if (source.path == target.path) {
                                                source.pointFS = target.pointFS
                                                source.width = target.width
                                                source.height = target.height
                                            }
                                        }
                                    }
                                }
                            }

                        }).execute()
            }
        })

    }

    /**
     * 获取选取的资源信息 集合
     * */
    fun selectedMedias(): List<PicBo> {
        // Returns the grid's own list, not a copy, and requires into() to have run.
        return mGrid.images
    }

    /**
     * Opens the camera only while the tracked count is below maxPicNum. At the limit, a toast
     * shows maxPicNum instead; with 12 of 12 items, no permission request is made.
     */
    override fun onCameraRequest(clickedIndex: Int) {//拍照的监听事件
        if (imageCollectionSize < maxPicNum) {
            requestCameraIndex = clickedIndex
            // Android 13 and later (TIRAMISU) request media read permissions; older versions
            // request external storage read and write. Both sets add RECORD_AUDIO and CAMERA,
            // because recording video needs audio.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
            else
                arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)

            // With RxPermissions, request(...) emits a single boolean that is true only if every
            // permission in the array was granted. Otherwise only a toast is shown.
            RxPermissions(mActivity).request(*permissions).subscribe { aBoolean ->
                if (aBoolean) {
                    takeVideoOrPhoto()
                } else {
                    ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                }
            }
        } else {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.handover_create_pictures_limit, maxPicNum))
        }


    }

    override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, view: View?, index: Int, moduleViewIndex: Int) {

    }

    /**
     * The grid reports each addition or removal with one call, so the count moves by exactly one
     * per call. The new value goes to the grid and, if set, to the IImageSizeListener.
     */
    override fun OnImageSizeChange(add: Boolean) {
        if (add) {
            imageCollectionSize++
        } else {
            imageCollectionSize--
        }
        mGrid.totalImageSize = imageCollectionSize
        if (iImageSizeListener != null) {
            iImageSizeListener!!.imageSize(imageCollectionSize)
        }
    }

    /**
     * Start to shoot a video or take a photo
     */
    private fun takeVideoOrPhoto() {
        // Builds the VideoManager request from the current options, then subscribes to its result
        // event before execute() opens the camera.
        val videoManager = VideoManager.with(mActivity)

        if (needShootPicWaterMark) {
            // A blank department name falls back to the stored PREF_KEY_STRING_CURRENT_SHOPNAME
            // value. The fallback is written into the deptName field, so later captures reuse it
            // without reading the store again.
            if (StringUtils.isEmpty(deptName)) {
                deptName = EasyDataStore.getData(mActivity, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            }
            videoManager.setWaterMark(CompanyConfigUtils.getWaterState(false, mActivity), userName, deptName)
        }

        if (needShootVideoWaterMark) {
            if (StringUtils.isEmpty(deptName)) {
                deptName = EasyDataStore.getData(mActivity, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            }
            videoManager.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, mActivity), userName, deptName)
        }
        // AI mode always turns off video recording. Otherwise onlyVideo forces video-only capture,
        // and when onlyVideo is false, enableTakeVideo decides whether video is allowed next to
        // photos.
        if (isAiMode) {
            videoManager.setTakeVideo(false)
        } else {
            if (onlyVideo) {
                videoManager.setTakePhoto(false).setTakeVideo(true)
            } else {
                videoManager.setTakeVideo(enableTakeVideo)
            }
        }


        // The capture limit is the remaining room in the grid. With maxPicNum 12 and
        // totalImageSize 5, setLimitNum receives 7.
        videoManager.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(mTakeVideoTime.toLong())//设置可录制视频时间
                .setSwitchCamera(needSwitchCamera)//是否可切换摄像头
                .setBurstPhotoMode(isBurstPhotoMode)
                .setLimitNum(maxPicNum - mGrid.totalImageSize)//设置选择数量
                .setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
                .noCutVideo()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {

                    override fun onEvent(event: CameraVideoResultEvent?) {
                        // The default RxBus is cleared first, before the event is handled.
                        RxBus.getDefault().clear()
                        try {
                            // 1001: photo, 1002: video
                            when (event?.type) {
                                1001 -> {
                                    CameraLogUtil.d("main", "videopath = " + event.imagePath)
                                    // While requestCameraIndex holds a value other than -1, the
                                    // result resets it to -1 and returns without adding anything
                                    // to the grid.
                                    if (requestCameraIndex != -1) {
                                        requestCameraIndex = -1
                                        return
                                    }

                                    // In burst mode with a non-empty pathList, each path is added
                                    // as its own image, watermarked when needShootPicWaterMark is
                                    // set. This branch does not run AI marking.
                                    if (isBurstPhotoMode && !ListUtils.isEmpty(event.pathList)) {
                                        event.pathList.forEach {
                                            if (needShootPicWaterMark) {
                                                mGrid.initImageAddWaterMark(getPicInfoByPath(it))
                                            } else {
                                                mGrid.initImage(getPicInfoByPath(it))
                                            }
                                        }
                                    } else {
                                        val imagePath = event.imagePath
                                        // The PicBo returned by the grid is the one passed to AI
                                        // marking, so the merge that follows matches the path the
                                        // grid actually holds.
                                        val picBo = if (needShootPicWaterMark) {
                                            mGrid.initImageAddWaterMark(getPicInfoByPath(imagePath!!))
                                        } else {
                                            mGrid.initImage(getPicInfoByPath(imagePath!!))
                                        }
                                        if (isAiMode) {
                                            val placedPicBoList = ArrayList<PicBo>()
                                            placedPicBoList.add(picBo)
                                            MarkPhotoManager.Builder(mActivity)
                                                    .setPicBoList(placedPicBoList)
                                                    .build()
                                                    .subscribe(object : RxBusResultDisposable<MarkResultEvent>() {
                                                        override fun onEvent(t: MarkResultEvent) {
                                                            if (!ListUtils.isEmpty(t.picList)) {
                                                                for (source in mGrid.images) {
                                                                    // Only the first returned mark is used, because
                                                                    // exactly one captured picture was sent.
                                                                    if (source.path == t.picList[0].path) {
                                                                        source.pointFS = t.picList[0].pointFS
                                                                        source.width = t.picList[0].width
                                                                        source.height = t.picList[0].height
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }).execute()
                                        }
                                    }
                                }
                                1002 -> {
                                    CameraLogUtil.d("main", "videopath = " + event.videoPath)
                                    if (requestCameraIndex != -1) {
                                        requestCameraIndex = -1
                                        return
                                    }
                                    // Videos go through initVideo with their path only, without
                                    // watermark or AI handling.
                                    mGrid.initVideo(event.videoPath)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while adding the result, including the !! on a null
                            // imagePath, is caught and printed, so the camera result is dropped
                            // without crashing.
                            e.printStackTrace()
                        }

                    }
                }).execute()
    }


    /**
     * Reads only the image size and path into a PhotoInfo; no pixels are loaded.
     */
    private fun getPicInfoByPath(path: String) : PhotoInfo {
        val photoInfo = PhotoInfo()
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // a bitmap. If the file cannot be decoded, both stay -1, and those values are copied into
        // the PhotoInfo.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, options)
        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    /**
     * Reads the CRUISE_MEDIA_SAVE preference, which is true when it has not been stored. The
     * camera call in takeVideoOrPhoto takes its value from LoginUtils.isOpenMediaSave instead.
     */
    fun isOpenMediaSave(): Boolean {
        return EasyDataStore.getData(mActivity, "CRUISE_MEDIA_SAVE", true) as Boolean
    }

    /**
     * 返回图片数量改变的监听
     */
    interface IImageSizeListener {
        /**
         * 图片数量改变时回调
         */
        fun imageSize(imageSize: Int)
    }
}

/*
 * Shows a grid of photo and video attachments in which the final list entry, whose url is empty,
 * acts as the add button. getView binds the thumbnails and routes taps. The add slot asks for
 * media, camera and audio permissions, then starts camera capture or gallery picking. Other cells
 * open a viewer or, when editable, the image editor, downloading remote images first. New items
 * from the camera event handler and from getPicList are inserted at index 0 so the add slot stays
 * last. Additions and deletions are reported through IPhotoGridClickCallback.onAddClick, and
 * attachType "1" marks a video while any other value is treated as a photo.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

/**
 * The list is expected to end with the empty-url add slot, which is why the size checks below
 * subtract one from mList.size.
 */
class PhotoGridAddAdapter : BaseListViewAdapter<CruiseShopParentListPic> {
    private val TAG = "PhotoGridWithIdAdapter"

    /**
     * Created on the first takeVideo call and reused for later captures.
     */
    var manager: VideoManager? = null
    /**
     * Labels for the source-choice dialog; index 0 starts takeVideo and index 1 starts takePhoto.
     */
    var getPicFrom = arrayOf<String>()
    /**
     * Maximum number of real attachments, not counting the add slot; takeVideo refuses at this
     * count and takePhoto asks the gallery only for the remainder.
     */
    private var maxpic = 30
    /**
     * Passed into both the camera watermark and the gallery-photo watermark.
     */
    var mShopName = ""
    /**
     * When false, the delete badge is never shown on filled cells.
     */
    private var mShowDelete = false

    // 0：查看模式，1：可编辑
    var isEdit = 0
    /**
     * Kept so a single result handler is reused across captures until it is disposed.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * Notified of list changes and image taps; null is allowed and every call site checks it
     * first.
     */
    var callback: IPhotoGridClickCallback? = null

    /**
     * Builds the adapter without a callback or shop name, so watermarks get an empty shop name and
     * no change events are sent.
     */
    constructor(activity: Activity, showDelete: Boolean, isEdit: Int) : super(activity) {
        mShowDelete = showDelete
        this.isEdit = isEdit
    }

    /**
     * Builds the adapter with the shop name used for watermarks and the callback that hears about
     * list changes and taps.
     */
    constructor(
        activity: Activity,
        showDelete: Boolean,
        isEdit: Int,
        mShopName: String,
        callback: IPhotoGridClickCallback
    ) : super(activity) {
        mShowDelete = showDelete
        this.isEdit = isEdit
        this.mShopName = mShopName
        this.callback = callback
    }

    /**
     * Returns true as soon as one entry has attachType "1"; an empty or null list gives false.
     */
    fun hasVideoType(): Boolean {
        if (mList != null && mList.size > 0) {
            for (pic in mList) {
                if (pic?.attachType == "1") {
                    return true
                }
            }
        }
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        // Reloaded on every bind so the dialog labels always come from current resources.
        getPicFrom = mActivity.resources.getStringArray(R.array.get_media_resource_from)
        KLog.v(TAG, "getView:position = $position,convertView=$convertView")
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_photo_grid, null)
        }

        val ivPhoto = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_photo)
        val ivDel = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_delete)
        val ivPlay = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_play)
        val photoInfo = mList[position]
        KLog.v(TAG, "photoInfo=$photoInfo")
        // 图片
        if (photoInfo != null) {
            // The last position is the add slot; the add icon is drawn only while its url is
            // empty, and the delete and play badges are hidden there.
            if (position == mList.size - 1) {
                if (TextUtils.isEmpty(photoInfo.url)) {
                    // 没有图片时显示添加按钮
                    ImageLoader.loadRound(mActivity, R.drawable.handover_icon_add_image, ivPhoto, 5)
                    ivDel!!.visibility = View.GONE
                    ivPlay!!.visibility = View.GONE
                }
                KLog.d("photo", position.toString() + ":" + "无")
            } else {

                if (!TextUtils.isEmpty(photoInfo.url)) {
                    // 有图
                    if ("1" == photoInfo.attachType) {
                        ivPlay!!.visibility = View.VISIBLE
                        //支持远程未下载的视频播放
                        if (photoInfo.url != null && photoInfo.url!!.startsWith("http")) {
                            if (StringUtils.isEmpty(photoInfo.thumbUrl)) {
                                ImageLoader.loadRound(
                                    mActivity,
                                    photoInfo.thumbUrl,
                                    ivPhoto,
                                    5,
                                    R.drawable.nopicture
                                )
                            } else {
                                ImageLoader.loadRound(mActivity, photoInfo.thumbUrl, ivPhoto, 5)
                            }
                        } else {
                            ImageLoader.loadRound(mActivity, photoInfo.url, ivPhoto, 5)
                        }
                    } else {
                        ivPlay!!.visibility = View.GONE
                        // Remote photos are requested through getOssMiniImage at 200 by 200 so the
                        // grid loads a small version rather than the full image.
                        if (photoInfo.url != null && photoInfo.url!!.startsWith("http")) {
                            ImageLoader.loadRound(
                                mActivity,
                                WorkCircleUtils.getOssMiniImage(photoInfo.url.toString(), 200, 200),
                                ivPhoto,
                                5
                            )
                        } else {
                            ImageLoader.loadRound(mActivity, photoInfo.url, ivPhoto, 5)
                        }
                    }
                    ivDel!!.visibility = if (mShowDelete) View.VISIBLE else View.GONE

                    KLog.d("photo", position.toString() + ":" + "有")
                }
            }
            // Opens the viewer on the url-filtered list; position still matches because the only
            // empty-url entry is expected to be the trailing add slot.
            ivPlay!!.setOnClickListener {
                // Taps arriving within 600 ms of the previous one are ignored.
                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                IntentUtils.goToViewImage(
                    mActivity,
                    it,
                    getFilterPic(mList)?.let { resultToList(it) },
                    false,
                    position
                )
            }
            ivPhoto.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                if (position == mList.size - 1) { // 点击添加
                    // From API 33 the media-specific read permissions take the place of the
                    // external-storage permissions.
                    val requestArray: Array<String?> = if (Build.VERSION.SDK_INT < 33) {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    val rxPermissions = RxPermissions(mActivity)
                    // RxPermissions emits true only when every requested permission is granted;
                    // any denial shows a toast and nothing opens.
                    rxPermissions.request(
                        *requestArray
                    ).subscribe { aBoolean: Boolean ->
                        if (aBoolean) {
                            // 是否当前部门可以设置本地上传
                            if (!CompanyConfigUtils.isDepLocalUpload(mActivity)) {
                                // Departments without local upload go straight to the camera and
                                // never see the gallery option.
                                takeVideo()
                                return@subscribe
                            }
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setItems(
                                getPicFrom
                            ) { dialog: DialogInterface?, which: Int ->
                                when (which) {
                                    1 -> takePhoto()
                                    0 -> takeVideo()
                                    else -> {}
                                }
                            }
                            val dialog = builder.create()
                            dialog.show()
                        } else {
                            ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                            return@subscribe
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(photoInfo.url)) {
                        return@setOnClickListener
                    }
                    // 查看大图
                    if (callback != null) {
                        callback!!.onImageClick(position, photoInfo.url)
                    }
                    if ("1" == photoInfo.attachType) {  //如果是视频
                        IntentUtils.goToViewImage(
                            mActivity,
                            it,
                            getFilterPic(mList)?.let { resultToList(it) },
                            false,
                            position
                        )
                        return@setOnClickListener
                    }
                    /*
					 * 1、如果图片是只读的或者是在查看模式(isEdit=0)，则编辑入口不做处理
					 * 2、如果图片是拍照或是手动添加的图片(isEdit=1)，则可以进入编辑界面
					 */
                    when (isEdit) {
                        0 -> IntentUtils.goToViewImage(
                            mActivity,
                            it,
                            getFilterPic(mList)?.let { resultToList(it) },
                            false,
                            position
                        )

                        1 -> {
                            // The editor works on a local file path, so remote images are
                            // downloaded first and edited from the cached copy.
                            if (photoInfo.url != null && photoInfo.url!!.startsWith("http")) {
                                val imgUrls = ArrayList<String>()
                                imgUrls.add("" + photoInfo.url)
                                downloadPhoto(mActivity, imgUrls, position)
                            } else {
                                gotoPhotoEdit("" + photoInfo.url, position)
                            }
                        }
                    }
                }
            }
            ivDel!!.setOnClickListener {
                // Removes the index captured at bind time; notifyDataSetChanged rebinds every cell
                // so the listeners pick up shifted positions.
                mList.removeAt(position)
                notifyDataSetChanged()
                if (callback != null) {
                    callback!!.onAddClick(mList)
                }
            }
        }

        return convertView
    }

    /**
     * Shows a loading dialog while the urls download into the image cache directory, then opens
     * the editor on the downloaded path for the same position.
     */
    fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, position: Int) {
        val dialog = MaterialLoadingDialog(mActivity)
        val listener: OnPicDownloadListener = object : OnPicDownloadListener {
            override fun onPicDownloadFinish(path: String) {
                dialog.dismiss()
                gotoPhotoEdit(path, position)
            }

            // Any failed url cancels every task in imgUrls, closes the dialog and shows a network
            // error.
            override fun onError(url: String) {
                //取消所有下载
                DownloadUtil.clearAllTask(imgUrls)
                dialog.dismiss()
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
            }

            override fun onAllDownloadEnd() {
            }
        }
        // Clears all running downloads first, so only this request can report back to the
        // listener.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        // The dialog is shown after the download starts; cancelling it cancels the tasks for these
        // urls.
        dialog.setMessage(mActivity.getString(R.string.waitting_tips)).show()
        // 添加取消下载
        dialog.setOnCancelListener { DownloadUtil.clearAllTask(imgUrls) }
    }

    /**
     * Opens the image editor with a fresh output path and, on success, swaps the entry at position
     * for the edited file.
     */
    fun gotoPhotoEdit(path: String, position: Int) {
        GalleryUtils.openImageEdit(
            path, BitmapUtils.buildImagePath(
                1
            ), object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    //修改成功后，刷新数据
                    try {
                        // The id is cleared and the url points at the edited file; if position is
                        // no longer in range or resultList is empty, the exception is printed and
                        // the list stays as it was.
                        mList[position].id = ""
                        mList[position].url = resultList[0].photoPath
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Editor failures leave the entry unchanged.
                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                }
            })
    }


    //item点击回调接口
    interface IPhotoGridClickCallback {
        // 列表变化（添加或删除）
        fun onAddClick(list: List<CruiseShopParentListPic>)

        // 点击图片
        fun onImageClick(position: Int, url: String?)
    }

    /**
     * Maps each entry to a PicBo for the viewer, giving videos type 99 and everything else 0.
     */
    fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val picBos = ArrayList<PicBo>()
        for (picBo in mList) {
            picBos.add(PicBo(picBo.url, if ("1" == picBo.attachType) 99 else 0))
        }
        return picBos
    }

    // 用于集成了VideoSDK的数据处理
    fun takeVideo() {
        // size minus one skips the add slot: with 30 real items plus the slot, 30 >= 30 shows the
        // limit toast.
        if (mList.size - 1 >= maxpic) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.introspection_maxpic))
            return
        }
        if (manager == null) {
            manager = VideoManager.with(mActivity)
        }
        // A new handler is built only when none exists or the previous one was disposed.
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    try {
                        KLog.i(TAG, "takeVideo~result#CameraVideoResultEvent~")
                        val pic = CruiseShopParentListPic()
                        // 1001 is a photo capture and 1002 is a video capture; any other type adds
                        // the entry with only its defaults set.
                        when (event?.type) {
                            1001 -> {
                                // 拍照返回信息
                                pic.url = event.imagePath
                                pic.attachType = "0"
                            }
                            1002 -> {
                                // 录像返回的信息
                                val file = File(event.videoPath)
                                // A video whose file is missing is dropped, and nothing is added
                                // or reported.
                                if (!file.exists()) return
                                pic.url = event.videoPath
                                pic.attachType = "1"
                                // Size is stored in whole KB, so 2,560,000 bytes becomes "2500";
                                // the duration goes from ms to whole seconds, so 12,345 ms becomes
                                // "12".
                                pic.size = "" + file.length() / 1024
                                val videoTime = event.videoTime.toInt()
                                pic.videoTime = "" + videoTime / 1000
                            }
                        }
                        if (mList != null) {
                            // Inserting at index 0 keeps the add slot at the end of the list.
                            mList.add(0, pic)
                        }
                        notifyDataSetChanged()
                        if (callback != null) {
                            callback!!.onAddClick(mList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The company setting allows 600,000 ms (10 minutes) of recording; otherwise the limit is
        // 60,000 ms (1 minute).
        val videoTime = if (CompanyConfigUtils.getIsShopTourMinutes(mActivity)) (60 * 1000 * 10).toLong() else (1000 * 60).toLong()
        // Recording shorter than 5,000 ms is the configured minimum; the watermark carries the
        // cached user's showName and the shop name, and the handler is subscribed before execute
        // starts the capture.
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(videoTime)
            ?.setMinVideoTime(5 * 1000)?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, mActivity),
                LoginUtils.getCachedUser()?.showName,
                mShopName
            )
            ?.setFlashModel(2)
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    // 从相册选择图片或视频
    fun takePhoto() {
        WaterMarkUtil.getInstance(mActivity)
        // Asks the gallery for the remaining room: 4 real items plus the add slot gives 30 - 4 =
        // 26 selectable files, under request code 1003.
        GalleryUtils.openGalleryAllMuti(maxpic - (mList.size - 1), 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                getPicList(resultList, isOriginal)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
        })
    }

    /**
     * Converts the picked gallery files into entries and reports the new list.
     */
    private fun getPicList(list: List<PhotoInfo>, isOriginal: Boolean) {
        var picPath: String? = ""
        // Each item is inserted at index 0, so the picked order is reversed ahead of existing
        // items: picking A then B gives [B, A, …, add slot].
        for (photoInfo in list) {
            val pic = CruiseShopParentListPic()
            //视频类型视频大小，视频时长，
            if (photoInfo.fileType == 1002) {
                pic.url = photoInfo.photoPath
                pic.attachType = "1"
                val size = photoInfo.length
                pic.size = "" + size.toInt() / 1024
                val videoTime = photoInfo.duration.toInt()
                pic.videoTime = "" + videoTime / 1000
            } else {
                picPath = photoInfo.photoPath
                // Photos are watermarked only when the watermark setting is non-empty. The result
                // is saved as a new file, and a null save path becomes an empty string. Without a
                // watermarked bitmap the picked path is kept.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    val waterMarkUtil = WaterConfigUtils.getConfigWaterMark(mActivity, mShopName)
                    val bitmap: Bitmap? = BitmapUtils.reSizeImage(photoInfo.photoPath)
                    var newbitmap: Bitmap? = null
                    if (bitmap != null && waterMarkUtil != null) {
                        newbitmap = waterMarkUtil.createWatermarkNew(mActivity, bitmap)
                    }
                    if (newbitmap != null) {
                        picPath = BitmapUtils.saveBitmap(newbitmap)
                        if (picPath == null) {
                            picPath = ""
                        }
                    }
                }
                pic.url = picPath
                pic.attachType = "0"
            }
            // Every entry from one pick gets the same isOriginal flag that the gallery returned.
            pic.isOriginal = isOriginal

            mList.add(0, pic)
        }
        if (callback != null) {
            callback!!.onAddClick(mList)
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps only entries with a non-empty url, dropping the add slot; it never returns null, even
     * though the return type allows it.
     */
    fun getFilterPic(list: List<CruiseShopParentListPic>): List<CruiseShopParentListPic>? {
        val result = ArrayList<CruiseShopParentListPic>()
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].url)) {
                result.add(list[i])
            }
        }
        return result
    }


}

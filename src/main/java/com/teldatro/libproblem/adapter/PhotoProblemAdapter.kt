/*
 * Shows a grid of photo and video attachments held in mList, where the code treats the last
 * position as an add slot rather than a real attachment. Tapping that slot asks for media, camera
 * and audio permissions, then records through VideoManager or picks from the gallery through
 * GalleryUtils. Each new attachment goes in at index 0, so the slot stays last. Tapping an
 * existing item either previews every item that has a url or, for images when isEdit is 1, opens
 * an editor whose output replaces that item's url. Deleting removes the entry and redraws the
 * whole grid.
 */
package com.teldatro.libproblem.adapter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.libproblem.R
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.User
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * Shows each item's delete icon when showDelete is true; isEdit picks the image tap action (0
 * previews, 1 edits). Other isEdit values leave image taps with no action.
 */
class PhotoProblemAdapter(activity: Activity, var showDelete: Boolean, var isEdit: Int) : BaseRecyclerViewAdapter<CruiseShopParentListPic?>(activity) {
    private val TAG = "PhotoGridWithIdAdapter"
    /**
     * Labels for the source chooser dialog; index 0 starts takeVideo and index 1 starts takePhoto.
     */
    private val getPicFrom: Array<String> = mActivity.getResources().getStringArray(R.array.get_media_resource_from)
    /**
     * Caps real attachments. Checks compare it with mList.size - 1 so the add slot is not counted;
     * with 31 entries there are 30 real ones and takeVideo refuses.
     */
    private var maxpic = 30
    /**
     * When true, tapping the add slot skips the chooser dialog and goes straight to takeVideo.
     */
    var onlyTakePhoto = false
    fun setTakePhoto(isOnlyTakePhoto: Boolean) {
        onlyTakePhoto = isOnlyTakePhoto
    }

    /**
     * Created on the first takeVideo call and reused after that.
     */
    var manager: VideoManager? = null
    /**
     * Receives camera results and adds them to mList; takeVideo builds a new one only when none
     * exists or the current one is disposed.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent?>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPhotoGridBinding = ItemPhotoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val pic: CruiseShopParentListPic? = mList.get(position)!!
        if (pic != null) {
            // Every position except the last gets a thumbnail when it has a url; the last one gets
            // the add icon when its url is empty.
            if (position != mList.size - 1) {
                if (!TextUtils.isEmpty(pic.url)) {

                    // attachType "1" marks a video, and every other value is handled as an image.
                    if ("1" == (pic.attachType)) {
                        // 显示视频播放图标
                        viewHolder.binding.itemPhotoGridPlay.setVisibility(View.VISIBLE)
                        // Remote videos show their thumbUrl, while local video paths go to the
                        // loader as they are.
                        if (pic.url?.startsWith("http") == true) {
                            if (StringUtils.isEmpty(pic.thumbUrl)) {
                                ImageLoader.loadRound(
                                    mActivity,
                                    pic.thumbUrl,
                                    viewHolder.binding.itemPhotoGridPhoto,
                                    5,
                                    R.drawable.nopicture
                                )
                            } else {
                                ImageLoader.loadRound(
                                    mActivity,
                                    pic.thumbUrl,
                                    viewHolder.binding.itemPhotoGridPhoto,
                                    DeviceUtils.dp2px(mActivity, 8)
                                )
                            }
                        } else {
                            ImageLoader.loadRound(
                                mActivity,
                                pic.url,
                                viewHolder.binding.itemPhotoGridPhoto,
                                DeviceUtils.dp2px(mActivity, 8)
                            )
                        }

                    } else {
                        // 不显示视频播放图标
                        viewHolder.binding.itemPhotoGridPlay.setVisibility(View.GONE)
                        // Remote images are loaded through WorkCircleUtils.getOssMiniImage with
                        // 200 by 200; local files load from the path itself.
                        if (pic.url?.startsWith("http") == true) {
                            ImageLoader.loadRound(
                                mActivity,
                                WorkCircleUtils.getOssMiniImage("${pic.url}", 200, 200),
                                viewHolder.binding.itemPhotoGridPhoto,
                                DeviceUtils.dp2px(mActivity, 8)
                            )
                        } else {
                            ImageLoader.loadRound(
                                mActivity,
                                pic.url,
                                viewHolder.binding.itemPhotoGridPhoto,
                                DeviceUtils.dp2px(mActivity, 8)
                            )
                        }

                    }
                    viewHolder.binding.itemPhotoGridDelete.setVisibility(if (showDelete) View.VISIBLE else View.GONE)
                    KLog.d("photo", position.toString() + ":有")
                }
            } else {
                if (TextUtils.isEmpty(pic.url)) {
                    viewHolder.binding.itemPhotoGridPhoto.setImageResource(R.drawable.ico_than_uppic)
                    viewHolder.binding.itemPhotoGridDelete.setVisibility(View.GONE)
                    viewHolder.binding.itemPhotoGridPlay.setVisibility(View.GONE)
                }
                KLog.d("photo", position.toString() + ":无")
            }

            // Uses the position captured at bind time, while the photo listener below reads
            // adapterPosition when tapped.
            viewHolder.binding.itemPhotoGridPlay.setOnClickListener { v ->
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return@setOnClickListener
                }
                IntentUtils.goToViewImage(
                    mActivity,
                    v,
                    resultToList(getFilterPic(mList as MutableList<CruiseShopParentListPic>)),
                    false,
                    position
                )
            }

            viewHolder.binding.itemPhotoGridPhoto.setOnClickListener { v ->
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return@setOnClickListener
                }
                // Reads the position again at tap time, because the bound one can be stale after
                // itemMove or a delete.
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // The last position is the add slot, so this tap starts capture instead of
                // preview.
                if (position == mList.size - 1) {
                    // From Android 13 the image and video read permissions replace the storage
                    // pair; camera and audio are asked for in both cases because the camera flow
                    // records video.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf<String>(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    //权限强弹窗
                    val reason =
                        mActivity.getString(R.string.request_access_work_camera_reason)

                    // With a safe call, a null instance means the tap does nothing.
                    PermissionUtil.getInstance()
                        ?.requestPermissionAndShowDialog(
                            mActivity,
                            reason,
                            "CAMERA",
                            object :
                                PermissionUtil.PermissionRequestSuccessDialogListener {
                                override fun permissionRequestSuccess(permissionName: String?) {
                                    if (onlyTakePhoto) {
                                        takeVideo()
                                    } else {
                                        AlertDialog.Builder(mActivity)
                                            .setItems(getPicFrom) { dialog, which ->
                                                if (which == 0) {
                                                    takeVideo()
                                                } else if (which == 1) {
                                                    takePhoto()
                                                }
                                            }
                                            .create()
                                            .show()
                                    }
                                }

                                // A refusal only shows a toast, and a cancel is ignored.
                                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                                    CommonUtils.showToast(
                                        mActivity,
                                        mActivity.getString(R.string.no_permission_pictures_r_w)
                                    )
                                }

                                override fun permissionRequestCancel() {}

                            },
                            *permissions
                        )

                } else {
                    // Videos always open the previewer; images preview or go to editing depending
                    // on isEdit.
                    if (!TextUtils.isEmpty(pic.url)) {
                        if ("1" == (pic.attachType)) {
                            IntentUtils.goToViewImage(
                                mActivity,
                                v,
                                resultToList(getFilterPic(mList as MutableList<CruiseShopParentListPic>)),
                                false,
                                position
                            )
                        } else if (isEdit == 0) {
                            IntentUtils.goToViewImage(
                                mActivity,
                                v,
                                resultToList(getFilterPic(mList as MutableList<CruiseShopParentListPic>)),
                                false,
                                position
                            )
                        } else if (isEdit == 1) {
                            // Remote images are downloaded first, and the editor then opens on the
                            // downloaded path.
                            if (pic.url?.startsWith("http") == true) {
                                val picPath: MutableList<String> = ArrayList()
                                picPath.add("${pic.url}")

                                downloadPhoto(mActivity, picPath, position)
                            } else {
                                gotoPhotoEdit(
                                    "${pic.url}",
                                    position
                                )
                            }
                        }
                    }
                }
            }

            // No repeat-tap guard here. The entry is removed at the current adapter position and
            // the whole grid is redrawn.
            viewHolder.binding.itemPhotoGridDelete.setOnClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                mList.removeAt(position)
                notifyDataSetChanged()
            }

        }
    }

    private inner class ViewHolder internal constructor(var binding: ItemPhotoGridBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Clears all pending download tasks, downloads imgUrls into the image cache directory and
     * shows a loading dialog meanwhile. On success the dialog closes and the editor opens for the
     * captured position. On error the tasks for these urls are cleared and a network toast is
     * shown. onAllDownloadEnd does nothing.
     */
    fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, position: Int) {
        val loadingDialog = MaterialLoadingDialog(mActivity)

        val listener: OnPicDownloadListener = object : OnPicDownloadListener {
            override fun onPicDownloadFinish(urlPath: String) {
                loadingDialog.dismiss()
                gotoPhotoEdit(urlPath, position)
            }

            override fun onError(url: String) {
                DownloadUtil.clearAllTask(imgUrls)
                loadingDialog.dismiss()
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
            }

            override fun onAllDownloadEnd() {
            }
        }
        //下载图片
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        loadingDialog.setMessage(mActivity.getString(R.string.waitting_tips)).show()
        /**
         * Any dismiss of the loading dialog, including the ones in the listener, also cancels it.
         */
        loadingDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                dialog.cancel()
            }
        })
    }

    /**
     * Opens the image editor with an output path from BitmapUtils.buildImagePath(1). On success
     * the first result's path becomes the item's url and its id is set to empty. A stale position
     * or an empty result throws, which is caught and printed, leaving the list as it was. Editor
     * failures are ignored.
     */
    fun gotoPhotoEdit(picPath: String, position: Int) {
        GalleryUtils.openImageEdit(
            picPath,
            BitmapUtils.buildImagePath(1),
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: MutableList<out PhotoInfo>
                ) {
                    try {
                        mList[position]!!.id = ""
                        mList[position]!!.url = resultList[0].photoPath
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }

            }
        )
    }

    /**
     * Converts items for the previewer, with type 99 for videos (attachType "1") and 0 for all
     * else. For example, [image, video] becomes [(url, 0), (url, 99)].
     */
    fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (pic in mList) {
            list.add(PicBo(pic.url, if (("1" == pic.attachType)) 99 else 0))
        }
        return list
    }


    /**
     * Moves one item by swapping neighbours step by step, so the items in between shift by one.
     * Moving from 1 to 3 swaps (1,2) then (2,3): the item at 1 ends at 3, and those at 2 and 3
     * move to 1 and 2. When both positions are equal nothing is swapped, but notifyItemMoved is
     * still called.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else if (toPosition + 1 <= fromPosition) {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 视频录制
     */
    fun takeVideo() {

        // Stops at the limit, counting all entries except the trailing add slot.
        if (this.mList.size - 1 >= maxpic) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.introspection_maxpic))
            return
        }

        if (manager == null) {
            manager = VideoManager.with(mActivity)
        }

        // One listener serves photo and video results and stays subscribed across calls until
        // disposed.
        if (rxBusDisposable == null || rxBusDisposable?.isDisposed() == true) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    try {

                        // Starts as a blank item and is only added to the list once a usable path
                        // arrives.
                        var pic: CruiseShopParentListPic? = CruiseShopParentListPic();
                        var type: Int? = cameraVideoResultEvent?.getType();
                        // 1001：拍照结果，1002：录像结果
                        if (type != null && 1001 == type) {
                            pic!!.attachType = "0"
                            pic!!.url = cameraVideoResultEvent!!.getImagePath()
                            if (pic!!.url != null) {
                                mList?.add(0, pic)
                                notifyDataSetChanged();
                            }
                        } else if (type != null && 1002 == type) {
                            // Videos are added only when the recorded file exists on disk.
                            var file = File(cameraVideoResultEvent!!.getVideoPath());
                            if (file != null && file.exists()) {
                                pic!!.attachType = "1"
                                pic!!.url = cameraVideoResultEvent!!.getVideoPath()
                                // Size is stored in whole KB by integer division, so 2,560,000
                                // bytes gives "2500".
                                pic!!.size = "" + (file.length().toInt()) / 1024
                                // Duration is stored in whole seconds, so 12,345 ms gives "12".
                                pic!!.videoTime = "" + (cameraVideoResultEvent!!.getVideoTime()
                                    .toInt()) / 1000
                                if (pic!!.url != null) {
                                    mList?.add(0, pic)
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The recording limit is 600,000 ms when the company config enables the shop-tour minutes
        // setting, otherwise 60,000 ms.
        var time: Long = if (CompanyConfigUtils.getIsShopTourMinutes(
                mActivity
            )
        ) 10 * 60 * 1000L else 60 * 1000L


        // Configures the recorder, then subscribes the result listener before execute so results
        // from this run reach it. The minimum length is 5000 and the watermark uses the cached
        // user's showName.
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(time)
            ?.setMinVideoTime(5000)
            ?.setFlashModel(2)
            ?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, mActivity),
                LoginUtils.getCachedUser()?.showName,
                ""
            )
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    /**
     * 拍照
     */
    fun takePhoto() {

        WaterMarkUtil.getInstance(mActivity)
        // Requests only the remaining capacity: with 11 entries there are 10 real ones, so 20 may
        // be picked. The request code is 1003.
        GalleryUtils.openGalleryAllMuti(
            maxpic - (this.mList.size - 1),
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: MutableList<out PhotoInfo>
                ) {
                    getPicList(resultList, isOriginal)
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    // Only a failure whose message equals the max-size-zero text shows the limit
                    // toast; other failures are silent.
                    if (errorMsg == mActivity.getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(
                            mActivity,
                            mActivity.getString(R.string.introspection_maxpic)
                        )
                    }
                }

            }
        )
    }

    /**
     * Each picked file goes in at index 0, so the last picked ends up first. The grid is redrawn
     * once after the loop.
     */
    private fun getPicList(list: MutableList<out PhotoInfo>, isOriginal: Boolean) {
        for (info in list) {
            var pic: CruiseShopParentListPic = CruiseShopParentListPic()
            // 1002：视频文件
            if (info.getFileType() == 1002) {
                pic.attachType = "1"
                pic.url = info.getPhotoPath()
                // The length is turned into KB and the duration into seconds by integer division,
                // as in the recording path.
                pic.size = "" + (info.getLength().toInt()) / 1024
                pic.videoTime = "" + (info.getDuration().toInt()) / 1000
            } else {
                var resultPath = info.photoPath
                // When watermarking is configured, the image is resized, watermarked and saved,
                // and the saved path replaces the picked one. Without a watermarked bitmap the
                // picked path is kept. If saving fails the url is left empty, and getFilterPic
                // then leaves the item out of previews.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    var mine: User? = LoginUtils.getCachedUser()
                    var bitmap: Bitmap? = null
                    var util: WaterMarkUtil? = WaterConfigUtils
                        .getConfigWaterMark(
                            mActivity, mine?.showName
                        )
                    var bit: Bitmap? = BitmapUtils.reSizeImage(info.getPhotoPath())
                    // A watermark is made only when both the resized bitmap and the watermark
                    // config exist.
                    if (bit != null && util != null) {
                        bitmap = util.createWatermarkNew(mActivity, bit)
                    }
                    if (bitmap != null) {
                        resultPath = BitmapUtils.saveBitmap(bitmap)
                        if (resultPath == null) {
                            resultPath = ""
                        }
                    }
                }
                pic.attachType = "0"
                pic.url = resultPath
            }
            // Every item in the batch gets the same original-image flag from the picker.
            pic.isOriginal = isOriginal
            mList.add(0, pic)
        }
        notifyDataSetChanged()

    }

    /**
     * Keeps only entries with a non-empty url, so the empty add slot is left out. For example, [a
     * with url, b without, add slot] gives [a].
     */
    fun getFilterPic(list: List<CruiseShopParentListPic>): List<CruiseShopParentListPic> {
        val picsWithUrl: MutableList<CruiseShopParentListPic> = ArrayList<CruiseShopParentListPic>()
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].url)) {
                picsWithUrl.add(list[i])
            }
        }
        return picsWithUrl
    }

}

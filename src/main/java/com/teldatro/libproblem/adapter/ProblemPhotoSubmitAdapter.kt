/*
 * Drives a grid of media attachments in which slot 0 is an "add" tile and every later slot shows a
 * captured or picked photo or video. Tapping the add tile requests media permissions and opens a
 * chooser, then launches either the camera through VideoManager, whose results arrive on an RxBus
 * subscriber, or a multi-select gallery that can watermark photos. Every capture or pick path
 * appends to the shared mList, refreshes the whole grid and reports the attachment count, which
 * excludes slot 0, through numChange. Tapping an existing item opens a viewer or, in edit mode, an
 * image editor that overwrites the item's url.
 */
package com.teldatro.libproblem.adapter

import android.Manifest.permission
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
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemPhotoSubmitGridBinding
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

/**
 * The list is expected to keep its add-tile entry at index 0, so every count here is mList.size -
 * 1. Each time that count changes, it is passed to numChange.
 */
class ProblemPhotoSubmitAdapter(activity: Activity, var showDelete: Boolean, var isEdit: Int, private val numChange: (Int) -> Unit) :
    BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    private val TAG = "PhotoGridWithIdAdapter"
    /**
     * The order of these chooser entries matters: index 0 starts the camera and index 1 opens the
     * gallery.
     */
    val getPicFrom = mActivity.resources.getStringArray(R.array.get_media_resource_from)

    /**
     * Upper limit on attachments, not counting the add tile. With 30 items beyond slot 0, the
     * camera refuses to start and the gallery is offered no picks.
     */
    private var maxpic = 30
    /**
     * When true, tapping the add tile goes straight to the camera and skips the permission request
     * and the chooser.
     */
    var onlyTakePhoto = false
    /**
     * Created on first use in takeVideo and reused for later recordings.
     */
    var manager: VideoManager? = null
    /**
     * Receives camera results. It is rebuilt only when it is missing or already disposed, so one
     * subscriber handles repeated recordings.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemPhotoSubmitGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * Views are configured by position, and the listeners capture this position to index into
     * mList and into the filtered viewer list.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val pic = mList[position]!!
        if (pic != null) {
            //初始位置的界面显示
            if (position == 0) {
                // The add tile is recognised by an empty url. It shows the upload icon, with no
                // delete or play overlay.
                if (TextUtils.isEmpty(pic.url)) {
                    holder.binding.itemPhotoGridPhoto.setImageResource(R.drawable.ico_than_uppic)
                    holder.binding.itemPhotoGridDelete.visibility = View.GONE
                    holder.binding.itemPhotoGridPlay.visibility = View.GONE
                }
            } else {
                if (!TextUtils.isEmpty(pic.url)) {
                    // An attachType of "1" marks a video. Its thumbnail is loaded from thumbUrl,
                    // which the capture paths set to the video file path.
                    if ("1" == pic.attachType) {
                        holder.binding.itemPhotoGridPlay.visibility = View.VISIBLE
                        ImageLoader.loadRound(
                            mActivity, pic.thumbUrl,
                            holder.binding.itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 8)
                        )
                    } else {
                        holder.binding.itemPhotoGridPlay.visibility = View.GONE
                        ImageLoader.loadRound(
                            mActivity, pic.url,
                            holder.binding.itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 8)
                        )
                    }

                    // The delete badge appears only when the adapter was built with showDelete,
                    // and only on items that have a url.
                    holder.binding.itemPhotoGridDelete.visibility =
                        if (showDelete) View.VISIBLE else View.GONE
                }
            }

            holder.binding.itemPhotoGridPlay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (CommonUtils.isFastRepeatClick(600))
                        return
                    // The viewer receives only entries with a url, so the add tile drops out.
                    // position - 1 therefore maps the grid slot to the viewer index, as long as
                    // slot 0 is the only entry without a url.
                    IntentUtils.goToViewImage(
                        mActivity,
                        v,
                        resultToList(getFilterPic(mList)),
                        false,
                        position - 1,
                        intArrayOf()
                    )
                }
            })

            holder.binding.itemPhotoGridPhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return
                    }
                    //第一项即为添加图片界面
                    if (position == 0) {
                        // This check runs before the permission request, so camera-only mode
                        // starts recording without asking for storage or media access here.
                        if (onlyTakePhoto) {
                            takeVideo()
                            return
                        }
                        // RxPermissions emits true only when every permission in the array is
                        // granted. Otherwise the user gets a no-permission toast.
                        RxPermissions(mActivity)
                            .request(
                                *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(
                                        permission.READ_MEDIA_IMAGES,
                                        permission.READ_MEDIA_VIDEO,
                                        permission.RECORD_AUDIO,
                                        permission.CAMERA
                                    )
                                } else {
                                    arrayOf(
                                        permission.READ_EXTERNAL_STORAGE,
                                        permission.WRITE_EXTERNAL_STORAGE,
                                        permission.RECORD_AUDIO,
                                        permission.CAMERA
                                    )
                                }
                            )
                            .subscribe { aBoolean ->
                                if (aBoolean) {
                                    val builder = AlertDialog.Builder(mActivity)
                                    builder.setItems(getPicFrom, object :
                                        DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface, which: Int) {
                                            // which is the index of the tapped entry in
                                            // getPicFrom.
                                            when (which) {
                                                0 -> takeVideo()
                                                1 -> takePhoto()
                                            }
                                        }
                                    })
                                    builder.create().show()
                                } else {
                                    ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                                }
                            }
                        return
                    }
                    // Videos always open in the viewer. For photos, isEdit 0 opens the viewer and
                    // isEdit 1 opens the editor; any other value does nothing.
                    if (!TextUtils.isEmpty(pic.url)) {
                        if ("1" == pic.attachType) {
                            IntentUtils.goToViewImage(
                                mActivity,
                                v,
                                resultToList(getFilterPic(mList)),
                                false,
                                position - 1,
                                intArrayOf()
                            )
                            return
                        }
                        if (isEdit == 0) {
                            IntentUtils.goToViewImage(
                                mActivity,
                                v,
                                resultToList(getFilterPic(mList)),
                                false,
                                position - 1,
                                intArrayOf()
                            )
                        } else if (isEdit == 1) {
                            // An editor needs a local file, so a url starting with "http" is first
                            // downloaded to the image cache. A local path goes straight to the
                            // editor.
                            if (pic.url!!.startsWith("http")) {
                                val imgUrls = ArrayList<String>()
                                imgUrls.add(pic.url!!)
                                downloadPhoto(mActivity, imgUrls, position)
                            } else {
                                gotoPhotoEdit(pic.url!!, position)
                            }
                        }
                    }
                }
            })

            // Removes the item at the bound position, redraws the whole grid so the remaining
            // positions are rebound, and then reports the new count.
            holder.binding.itemPhotoGridDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mList.removeAt(position)
                    notifyDataSetChanged()
                    numChange(mList.size - 1)
                }
            })
        }
    }

    /**
     * 下载图片
     *
     * @param activity 上下文
     * @param imgUrls  图片地址
     */
    fun downloadPhoto(activity: Activity, imgUrls: List<String>, position: Int) {
        // Downloads the given urls with a blocking loading dialog. When a file finishes, the
        // dialog closes and the local path is passed to gotoPhotoEdit for the same grid slot.
        KLog.i(TAG, "downloadPhoto~$imgUrls")
        val dialog = MaterialLoadingDialog(activity)
        val listener: OnPicDownloadListener = object : OnPicDownloadListener {
            override fun onPicDownloadFinish(path: String) {
                dialog.dismiss()
                gotoPhotoEdit(path, position)
            }

            override fun onError(url: String) {
                // On failure, the queued tasks for these urls are cleared, the dialog is closed
                // and a network-error toast is shown.
                DownloadUtil.clearAllTask(imgUrls)
                dialog.dismiss()
                CommonUtils.showToast(
                    activity,
                    activity.getString(com.teldatro.lib_common.R.string.network_connection_exception)
                )
            }

            override fun onAllDownloadEnd() {
            }
        }
        // Pending download tasks are cleared before the new download starts.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        dialog.setMessage(activity.getString(com.teldatro.lib_common.R.string.waitting_tips)).show()
        // Closing the dialog also cancels it.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                dialog.cancel()
            }
        })
    }

    private fun gotoPhotoEdit(path: String, position: Int) {
        // The editor writes its output to a new path from BitmapUtils.buildImagePath(1). Nothing
        // happens if editing fails.
        GalleryUtils.openImageEdit(
            path,
            BitmapUtils.buildImagePath(1),
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: MutableList<out PhotoInfo>
                ) {
                    // The edited file replaces the slot's url and the id is blanked. Any
                    // exception, such as an empty result list, is printed and the list is left as
                    // it was.
                    try {
                        //保存返回的图片路径
                        mList[position].id = ""
                        mList[position].url = resultList[0].photoPath
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}

            })
    }

    /**
     * Converts grid entries into viewer items, using type 99 for videos (attachType "1") and 0 for
     * everything else, in the same order.
     */
    private fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (picture in mList) {
            val pic = PicBo(picture.url, if ("1" == picture.attachType) 99 else 0)
            list.add(pic)
        }
        return list
    }

    /**
     * Same as assigning onlyTakePhoto directly.
     */
    fun setTakePhoto(isOnlyTakePhoto: Boolean) {
        onlyTakePhoto = isOnlyTakePhoto
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the photo, play and delete views.
     */
    private inner class ViewHolder(var binding: ItemProblemPhotoSubmitGridBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * 拍摄图片或视频
     */
    private fun takeVideo() {
        /**
         * The limit is checked before the camera opens. Results are appended without a further
         * check.
         */
        if (mList.size - 1 >= maxpic) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.maxpic_12))
            return
        }
        if (manager == null) {
            manager = VideoManager.with(mActivity)
        }
        /**
         * Event type 1001 is a photo and 1002 is a video. Any other type is ignored. Each accepted
         * result is appended after existing items, and the grid is refreshed.
         */
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    //处理拍摄结果
                    try {
                        val pic = CruiseShopParentListPic()
                        val type = event?.type
                        if (type != null && type == 1001) {
                            //拍摄图片
                            pic.attachType = "0"
                            pic.url = event.imagePath
                            if (pic.url != null) {
                                mList?.add(pic)
                                notifyDataSetChanged()
                            }
                            numChange(mList.size - 1)
                        } else if (type != null && type == 1002) {
                            //拍摄视频
                            //检测文件是否存在
                            val file = File(event.videoPath)
                            // A video is added only if its file exists on disk, so a recording
                            // without a file leaves the list and the count unchanged.
                            if (file.exists()) {
                                pic.attachType = "1"
                                pic.url = event.videoPath
                                pic.thumbUrl = event.videoPath
                                // The size is stored in whole kilobytes, for example 2,097,152
                                // bytes becomes "2048". The duration is stored in whole seconds,
                                // for example 12,345 ms becomes "12".
                                pic.size = "" + file.length() / 1024
                                pic.videoTime = "" + event.videoTime.toInt() / 1000
                                if (pic.url != null) {
                                    mList?.add(pic)
                                    notifyDataSetChanged()
                                }
                                numChange(mList.size - 1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Recording is capped at 60 seconds by default, or 10 minutes when the company config flag
         * is set. Every recording must last at least 5 seconds.
         */
        var time = (60 * 1000).toLong()
        if (CompanyConfigUtils.getIsShopTourMinutes(mActivity)) {
            time = (10 * 60 * 1000).toLong() //设置录制时长
        }
        /**
         * Configures the folder, time limits, flash mode and watermarks on the shared manager,
         * then subscribes the result handler and starts the camera. The non-null assertion relies
         * on the subscriber having been created above.
         */
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)?.setTakeVideoTime(time)
            ?.setMinVideoTime((5 * 1000).toLong())
            ?.setFlashModel(2)?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, mActivity),
                LoginUtils.getCachedUser()?.showName,
                ""
            )
            ?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, mActivity))
            ?.subscribe(rxBusDisposable!!)?.execute()
    }

    private fun takePhoto() {
        WaterMarkUtil.getInstance(mActivity)
        // The picker is limited to the remaining capacity. For example, with 5 list entries (4
        // attachments) it allows 30 - 4 = 26 picks. 1003 is the request code.
        GalleryUtils.openGalleryAllMuti(
            maxpic - (mList.size - 1),
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    getPicList(resultList, isOriginal)
                }

                // The gallery reports an exhausted quota as an error message. Only that specific
                // message is turned into the maximum-reached toast, and other errors are silent.
                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    if (errorMsg == mActivity.getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.maxpic_12))
                    }
                }
            })
    }

    /**
     * Converts each picked file into a grid entry in pick order. A single refresh and count report
     * follow the whole batch.
     */
    private fun getPicList(resultList: List<PhotoInfo>, isOriginal: Boolean) {
        for (photoInfo in resultList) {
            val bean = CruiseShopParentListPic()
            // fileType 1002 marks a video. Like camera videos, it stores its own path as the
            // thumbnail, its size in kilobytes and its duration in seconds.
            if (photoInfo.fileType == 1002) {
                bean.attachType = "1"
                bean.url = photoInfo.photoPath
                bean.thumbUrl = photoInfo.photoPath
                bean.size = ("" + photoInfo.length.toInt() / 1024)
                bean.videoTime = "" + (photoInfo.duration.toInt() / 1000)
            } else {
                // A photo keeps its original path unless the company watermark setting is
                // non-empty. In that case the photo is resized, watermarked and saved as a new
                // file, and that file's path is used instead.
                var path = photoInfo.photoPath
                //添加水印
                if (!TextUtils.isEmpty(
                        CompanyConfigUtils.getWaterState(
                            true,
                            mActivity
                        )
                    )
                ) {
                    val util = WaterConfigUtils.getConfigWaterMark(mActivity, LoginUtils.getCachedUser()?.showName)
                    var waterBitmap: Bitmap? = null
                    // If resizing fails or no watermark config exists, no watermarked bitmap is
                    // made and the original path is kept.
                    val bitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                    if (bitmap != null && util != null) {
                        waterBitmap = util.createWatermarkNew(mActivity, bitmap)
                    }
                    // 保存图片
                    if (waterBitmap != null) {
                        path = BitmapUtils.saveBitmap(waterBitmap)
                        // If saving the watermarked bitmap returns null, the url becomes empty.
                        // getFilterPic then leaves that entry out of the viewer list.
                        if (path == null) {
                            path = ""
                        }
                    }
                }
                bean.attachType = "0"
                bean.url = path
            }
            // Every picked entry records whether the gallery returned it in original mode.
            bean.isOriginal = isOriginal
            mList.add(bean)
        }
        notifyDataSetChanged()
        numChange(mList.size - 1)
    }

    /**
     * Returns, in order, only the entries whose url is non-empty; the input list is not changed.
     * An empty input gives an empty result.
     */
    fun getFilterPic(list: MutableList<CruiseShopParentListPic>): List<CruiseShopParentListPic> {
        val tempList = ArrayList<CruiseShopParentListPic>()
        val len = list.size
        for (i in 0 until len) {
            if (!TextUtils.isEmpty(list[i].url)) {
                tempList.add(list[i])
            }
        }
        return tempList
    }


}

/*
 * Binds a grid of photo and video attachments in which a tap on position 0 acts as the add button:
 * it requests media and camera permissions, then offers a two-item chooser that either records
 * through VideoManager or picks files through the gallery. Both paths turn their results into
 * CruiseShopParentListPic entries appended to mList, redraw the grid and pass onAddClick the list
 * and the index of the first new entry. A tap on any other tile that has a url forwards its
 * position and url to onImageClick. maxpic caps the total, counted as mList.size - 1.
 */
package com.teldatro.lib_display_than.adapter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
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
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemGoodsPhotoGridBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList

class GoodsPhotoAddAdapter(
    activity: Activity,
    private val onImageClick: (position: Int, url: String) -> Unit,
    private val onAddClick: (list: MutableList<CruiseShopParentListPic>, position: Int) -> Unit

) :
    BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {

    private val TAG: String = "PhotoGridWithIdAdapter"
    /**
     * Chooser labels; the dialog maps index 0 to takeVideo and index 1 to takePhoto, so the array
     * order must follow that mapping.
     */
    private var getPicFrom = mActivity.resources.getStringArray(R.array.get_media_resource_from)

    /**
     * Created lazily by takeVideo on first use and reused for later recordings.
     */
    var manager: VideoManager? = null
    /**
     * Receives the camera result; takeVideo rebuilds it only when it is absent or already
     * disposed, so one live subscriber is reused across recordings.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * Upper bound on attachments, compared against mList.size - 1; with 31 entries takeVideo
     * refuses, and takePhoto would ask the gallery for 30 - 30 = 0 more.
     */
    private var maxpic = 30
    var picList: MutableList<CruiseShopParentListPic> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemGoodsPhotoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     * Shows the selection marker from isClick, then chooses the image source: an empty url shows
     * the upload icon, attachType "1" is a video whose remote form loads thumbUrl and whose local
     * form loads the file path, and anything else is a picture loaded with 5 as the rounding
     * argument.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val pic = mList[position]!!
        if (pic != null) {
            if (pic.isClick) {
                holder.binding.itemPhotoSelect.visibility = View.VISIBLE
            } else {
                holder.binding.itemPhotoSelect.visibility = View.GONE
            }
            // 添加
            if (TextUtils.isEmpty(pic.url)) {
                holder.binding.itemPhotoGridPhoto.setImageResource(R.drawable.ico_than_uppic)
            } else {
                //判断是视频还是图片
                if ("1" == pic.attachType) {
                    //视频
                    if (pic.url?.startsWith("http") == true) {
                        if (StringUtils.isEmpty(pic.thumbUrl)) {
                            ImageLoader.loadRound(
                                mActivity,
                                pic.thumbUrl,
                                holder.binding.itemPhotoGridPhoto,
                                5,
                                R.drawable.nopicture
                            )
                        } else {
                            ImageLoader.load(
                                holder.binding.itemPhotoGridPhoto.context,
                                pic.thumbUrl,
                                holder.binding.itemPhotoGridPhoto
                            )
                        }
                    } else {
                        ImageLoader.load(
                            holder.binding.itemPhotoGridPhoto.context,
                            pic.url,
                            holder.binding.itemPhotoGridPhoto
                        )
                    }
                } else {
                    // Remote pictures are requested through getOssMiniImage with 200 by 200
                    // arguments; local paths are loaded as they are.
                    if (pic.url?.startsWith("http") == true) {
                        ImageLoader.loadRound(
                            mActivity, WorkCircleUtils.getOssMiniImage(pic.url.toString(), 200, 200),
                            holder.binding.itemPhotoGridPhoto, 5
                        )
                    } else {
                        ImageLoader.loadRound(mActivity, pic.url, holder.binding.itemPhotoGridPhoto, 5)
                    }
                }
                KLog.d("photo", "$position:有")
            }

            //点击事件
            holder.binding.itemPhotoGridPhoto.setOnClickListener {
                // Taps are filtered through isFastRepeatClick with a 600 ms window before any
                // permission request or dialog starts.
                if (!CommonUtils.isFastRepeatClick(600)) {
                    if (position == 0) {
                        var permissions: Array<String>
                        // From API 33 the broad storage permissions are replaced by per-media
                        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, so the set depends on the
                        // running SDK; audio and camera are requested in both cases for recording.
                        if (Build.VERSION.SDK_INT >= 33) {
                            permissions = arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                            )
                        } else {
                            permissions = arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                            )
                        }
                        RxPermissions(mActivity)
                            .request(*permissions)
                            .subscribe {
                                // The Boolean emitted by request is true only when every
                                // permission in the array was granted; any denial shows a toast
                                // instead of the chooser.
                                if (it) {
                                    AlertDialog.Builder(mActivity)
                                        .setItems(getPicFrom) { _, which ->
                                            when (which) {
                                                0 -> takeVideo()
                                                1 -> takePhoto()
                                            }
                                        }
                                        .create()
                                        .show()
                                } else {
                                    ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                                }
                            }
                    } else {
                        // Tiles without a url do nothing on tap; the url is known non-empty here,
                        // so the !! below cannot throw.
                        if (!TextUtils.isEmpty(pic.url)) {
                            onImageClick(position, pic.url!!)
                        }


                    }
                }
            }

        }
    }

    /**
     * Opens the gallery editor on path and, on success, replaces the url of the entry at position
     * with the first edited file and clears its id; failures are ignored, and an exception during
     * the update, such as from an empty result list, is only printed.
     */
    private fun gotoPhotoEdit(path: String, position: Int) {
        //相册内裁剪
        GalleryUtils.openImageEdit(path, BitmapUtils.buildImagePath(1),
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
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

            })
    }

    private fun takeVideo() {
        // The minus one leaves one entry out of the count; with maxpic 30, a list of 31 entries
        // already holds 30 attachments and recording is refused with a toast.
        if (mList.size - 1 >= maxpic) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.introspection_maxpic))
            return
        }
        if (manager == null) {
            manager = VideoManager.with(mActivity)
        }
        // A new subscriber is built only when none exists or the previous one has been disposed;
        // otherwise the live one is attached again.
        if (rxBusDisposable == null || rxBusDisposable != null && rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    try {
                        var pic: CruiseShopParentListPic? = CruiseShopParentListPic()
                        // Type 1001 carries a still image and 1002 a video; any other type, or a
                        // video whose file does not exist, leaves pic null so nothing is added.
                        when (event?.type) {
                            //图片
                            1001 -> {
                                pic!!.attachType = "0"
                                pic.url = event!!.imagePath
                            }

                            //视频
                            1002 -> {
                                val file = File(event!!.videoPath)
                                if (file.exists()) {
                                    pic!!.attachType = "1"
                                    pic.url = event.videoPath
                                    // Size is stored in KB and duration in seconds, both as
                                    // strings; a 2,560,000-byte file gives "2500", and a videoTime
                                    // of 12,400 ms gives "12" by integer division.
                                    pic.size = "" + (file.length() / 1024)
                                    pic.videoTime = "" + (event.videoTime.toInt() / 1000)
                                } else {
                                    pic = null
                                }
                            }

                            else -> pic = null
                        }

                        if (null != pic && null != pic.url) {
                            if (mList != null) {
                                mList.add(pic)
                            }
                            notifyDataSetChanged()
                            // The new entry was appended last, so its index is mList.size - 1.
                            onAddClick(mList, mList.size - 1)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (manager != null) {
            // Sets a 30 s maximum and 5 s minimum recording time, saves into BASE_VIDEO_PATH,
            // attaches the result subscriber and starts recording; because the chain uses safe
            // calls, a null from any setter skips the remaining calls, including execute.
            manager!!
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                ?.setTakeVideoTime(30000L)
                ?.setMinVideoTime(5000L)
                ?.setFlashModel(2)
                ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
                ?.subscribe(rxBusDisposable!!)
                ?.execute()
        }
    }

    private fun takePhoto() {
        WaterMarkUtil.getInstance(mActivity)
        // Asks for at most the remaining capacity; with 11 entries the gallery allows 30 - 10 = 20
        // more, and 1004 is passed as the request code for this pick.
        GalleryUtils.openGalleryAllMuti(
            maxpic - (mList.size - 1),
            1004, object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    getPicList(resultList, isOriginal)
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }

            })

    }

    /**
     * Converts each picked PhotoInfo: fileType 1002 becomes a video with size in KB and duration
     * in seconds, anything else a picture, and every entry carries the gallery's isOriginal flag.
     * onAddClick receives the index where the batch starts; with 5 entries before and 3 picked,
     * that is 8 - 3 = 5, and an empty result still calls it with mList.size.
     */
    private fun getPicList(it: List<PhotoInfo>, isOriginal: Boolean){
        for (photoInfo in it) {
            val pic = CruiseShopParentListPic()
            //视频
            if (photoInfo.fileType == 1002) {
                pic.attachType = "1"
                pic.url = photoInfo.photoPath
                pic.size = "" + (photoInfo.length.toInt() / 1024)
                pic.videoTime = "" + (photoInfo.duration.toInt() / 1000)
            } else {
                pic.attachType = "0"
                pic.url = photoInfo.photoPath
            }

            pic.isOriginal = isOriginal
            mList.add(pic)
        }
        onAddClick(mList, mList.size - it.size)
        notifyDataSetChanged()
    }

    /**
     * Returns a new list of only the entries with a non-empty url, keeping their order and leaving
     * the input list unchanged; entries that bind as the upload icon are dropped.
     */
    fun getFilterPic(list: MutableList<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> {
        val picFilterList = ArrayList<CruiseShopParentListPic>()
        val size = list.size
        for (i in 0 until size) {
            if (!TextUtils.isEmpty(list[i].url)) {
                picFilterList.add(list[i])
            }
        }

        return picFilterList
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches itemPhotoSelect and
     * itemPhotoGridPhoto directly.
     */
    private inner class ViewHolder(var binding: ItemGoodsPhotoGridBinding) : RecyclerView.ViewHolder(binding.root)
}

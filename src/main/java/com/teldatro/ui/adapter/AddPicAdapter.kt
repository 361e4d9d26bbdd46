/*
 * Shows a grid of picked photos and videos followed by an add cell, and lets the user add items by
 * recording with the camera or by picking from the gallery. All items live in the inherited mList,
 * and binding treats its last entry as the add cell. New items are inserted at index 0, so that
 * entry stays last. Tapping the add cell asks for media permissions and then offers a chooser,
 * whose camera or gallery callbacks insert entries and refresh the grid. Tapping any other cell
 * opens the image editor on it, the delete button removes it, and itemMove reorders the list for
 * drag gestures.
 */
package com.teldatro.ui.adapter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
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
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * 增高加号的adapter
 */
class AddPicAdapter(activity: Activity, var showDelete: Boolean, var maxpic: Int, private val onAddClick: () -> Unit) :
    BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {
    /**
     * When true, an add cell that is the only entry shows the "need picture" icon instead of the
     * normal add icon; setAblePic sets it.
     */
    var isNeedPic = false
    /**
     * Labels for the chooser dialog; the click handler maps index 0 to takeVideo and index 1 to
     * takePhoto, so the array order must match.
     */
    private var getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from)
    /**
     * Created lazily on the first takeVideo call and reused after that.
     */
    var manager: VideoManager? = null
    /**
     * One camera result subscriber, kept so that repeated takeVideo calls reuse it until it is
     * disposed.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * 加号viewholders
     *
     */
    private class ViewHolder(var binding: ItemPhotoGridBinding) : RecyclerView.ViewHolder(binding.root)

    private val TAG = "PhotoGridWithIdAdapter"


    /**
     * 创建viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * 绑定viewholder，
     * 在这里加载本地
     *
     * @param viewHolder
     * @param position
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val pic = mList[position]

        // Index of the add cell; every position before it is a real attachment.
        val lastIndex = mList.size - 1

        if (pic != null) {
            if (position != lastIndex) {
                // Real entries with an empty url are left as the recycled view last drew them.
                if (!TextUtils.isEmpty(pic.url)) {
                    //video
                    if ("1" == pic.attachType) {
                        holder.binding.itemPhotoGridPlay.visibility = View.VISIBLE
                        ImageLoader.loadRound(mActivity, pic.url, holder.binding.itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 8))
                    } else {
                        holder.binding.itemPhotoGridPlay.visibility = View.GONE
                        ImageLoader.loadRound(mActivity, pic.url, holder.binding.itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 8))
                    }
                    holder.binding.itemPhotoGridDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
                }
            } else {//最后一个itemview
                if (TextUtils.isEmpty(pic.url)) {
                    // For example, with isNeedPic true and only the add cell in the list (size 1),
                    // the "need picture" icon is used; once one photo is added (size 2), the plain
                    // add icon is shown.
                    holder.binding.itemPhotoGridPhoto.setImageResource(if (isNeedPic && mList.size == 1) R.drawable.ico_need_uppic else R.drawable.ico_than_uppic)
                    holder.binding.itemPhotoGridDelete.visibility = View.GONE
                    holder.binding.itemPhotoGridPlay.visibility = View.GONE
                }
            }
            // Opens the viewer over the non-empty-url entries, using the position captured at bind
            // time as the start index.
            holder.binding.itemPhotoGridPlay.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener

                IntentUtils.goToViewImage(
                    mActivity,
                    it, resultToList(getFilterPic(mList)), false, position, intArrayOf()
                )
            }

            holder.binding.itemPhotoGridPhoto.setOnClickListener {

                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                // The position is read again at click time because inserts at index 0 shift rows
                // after they are bound.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                // Any cell except the last holds an image, so a tap edits it in place instead of
                // adding.
                if (position != mList.size - 1) {
                    gotoPhotoEdit(pic.url.toString(), position)
                    return@setOnClickListener
                }

                // Android 13 (API 33) replaced the broad storage permissions with per-media read
                // permissions, so the requested set depends on the SDK level.
                val ss = if (Build.VERSION.SDK_INT >= 33){
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                }

                // The chooser appears only if every requested permission is granted; otherwise a
                // toast reports the missing permission.
                RxPermissions(mActivity).request(
                    *ss
                ).subscribe { aBoolean ->
                    if (java.lang.Boolean.TRUE == aBoolean) {
                        AlertDialog.Builder(mActivity)
                            .setItems(getPicFrom) { dialog, which ->
                                when (which) {
                                    0 -> takeVideo()
                                    1 -> takePhoto()
                                }
                            }.create().show()
                    } else {
                        ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                    }
                }
                // Runs as soon as the permission request is issued, not after the user answers or
                // picks anything.
                onAddClick()
            }
            holder.binding.itemPhotoGridDelete.setOnClickListener {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Uses the current adapter position and then redraws the whole grid, so the
                // positions captured by other rows are refreshed.
                mList.removeAt(position)
                notifyDataSetChanged()
            }

        }

    }

    fun gotoPhotoEdit(path: String, position: Int) {
        // The edited image is written to a new path from BitmapUtils.buildImagePath(1). The
        // callback swaps it into the same slot.
        GalleryUtils.openImageEdit(path, BitmapUtils.buildImagePath(1), object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                try {
                    // The id is cleared so the entry counts as a new local file. An empty result
                    // list or a stale position throws here, and the exception is caught and
                    // printed.
                    mList[position].id = ""
                    mList[position].url = resultList[0].photoPath
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }

        })
    }

    /**
     * 转换为预览用的PicBo列表，视频类型为99
     *
     * @param mList
     *
     * @return
     */
    private fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (pic in mList) {
            // Videos are tagged 99 and everything else 0 for the preview screen; for example,
            // entries with types "1" and "0" become PicBo types 99 and 0.
            list.add(PicBo(pic.url,if ("1" == pic.attachType) 99 else 0))
        }
        return list
    }


    private fun takeVideo() {
        // mList.size - 1 leaves out the add cell. With maxpic 9 and 10 entries, 9 >= 9 holds, so
        // only the limit toast is shown.
        if (mList.size - 1 >= maxpic) {
            ToastUtil.showToast(mActivity,mActivity.getString(R.string.maxpic_12))
            return
        }
        if (manager == null) {
            manager = VideoManager.with(mActivity)
        }

        // A new subscriber is built only if none exists or the old one was disposed, so results
        // are not added twice.
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    try {
                        val userfile = CruiseShopParentListPic()
                        // A null event or a type other than 1001 or 1002 adds nothing.
                        when (cameraVideoResultEvent?.type) {
                            // photo
                            1001 -> {
                                userfile.attachType = "0"
                                userfile.url = cameraVideoResultEvent.imagePath
                                if (userfile.url != null) {
                                    mList.add(0, userfile)
                                    notifyDataSetChanged()
                                }
                            }
                            // video
                            1002 -> {
                                val file = File(cameraVideoResultEvent.videoPath)
                                if (file.exists()) {
                                    userfile.attachType = "1"
                                    userfile.url = cameraVideoResultEvent.videoPath
                                    // Size is stored in KB, truncated; a 2,560,000-byte file gives
                                    // "2500".
                                    userfile.size = "" + (file.length() / 1024)
                                    // Duration arrives in milliseconds and is stored in whole
                                    // seconds; 15,400 becomes "15".
                                    userfile.videoTime = "" + (cameraVideoResultEvent.videoTime.toInt() / 1000)
                                    if (userfile.url != null) {
                                        mList.add(0, userfile)
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        // Recording is capped at 60,000 ms with a 5,000 ms minimum. The watermark uses the company
        // water state and the cached user's display name.
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(60000)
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

    private fun takePhoto() {

        WaterMarkUtil.getInstance(mActivity)

        // The pick limit is the number of free slots: with maxpic 9 and mList of 4 (3 items plus
        // the add cell), 9 - 3 = 6. Request code 1003 tags the pick.
        GalleryUtils.openGalleryAllMuti(maxpic - (mList.size - 1), 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                getPicList(resultList, isOriginal)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                errorMsg.let {
                    // Only the "max size zero" failure, meaning no slots are left, gets a message;
                    // other failures are ignored.
                    if (it == mActivity.getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.maxpic_12))
                    }
                }
            }

        })
    }


    /**
     * Each pick is inserted at index 0, so picks A then B end up as B, A, then the add cell. The
     * grid is refreshed once after the loop.
     */
    private fun getPicList(list: List<PhotoInfo>, isOriginal: Boolean) {
        for (uri in list) {
            val userfile = CruiseShopParentListPic()
            var path: String? = ""
            // video
            if (uri.fileType == 1002) {
                userfile.attachType = "1"
                userfile.url = uri.photoPath
                // Length is converted to KB and duration from milliseconds to seconds, both by
                // integer division, as in the camera callback.
                userfile.size = "" + (uri.length.toInt() / 1024)
                userfile.videoTime = "" + (uri.duration.toInt() / 1000)
            } else {
                path = uri.photoPath
                // A watermark is applied only when the company water state string is non-empty;
                // otherwise the picked path is used as is.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    var result: Bitmap? = null
                    val waterMark = WaterConfigUtils.getConfigWaterMark(mActivity, LoginUtils.getCachedUser()?.showName)
                    val image = BitmapUtils.reSizeImage(uri.photoPath)

                    // If resizing or the watermark config yields null, no bitmap is produced and
                    // the picked path is kept.
                    if (null != image && null != waterMark) {
                        result = waterMark.createWatermarkNew(mActivity, image)
                    }
                    // The watermarked bitmap is saved to a new file, and its path replaces the
                    // picked one.
                    if (null != result) {
                        path = BitmapUtils.saveBitmap(result)
                        // A failed save leaves an empty url, so getFilterPic drops the entry from
                        // previews.
                        if (path == null) path = ""
                    }
                }
                userfile.attachType = "0"
                userfile.url = path
            }

            userfile.isOriginal = isOriginal
            mList.add(0, userfile)
        }
        notifyDataSetChanged()
    }


    /**
     * Keeps only entries with a non-empty url, which drops the add cell; for example, [a, b, add]
     * becomes [a, b].
     */
    fun getFilterPic(list: List<CruiseShopParentListPic>): List<CruiseShopParentListPic> {
        val result = ArrayList<CruiseShopParentListPic>()
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].url)) {
                result.add(list[i])
            }
        }
        return result
    }

    fun setAblePic(isNeedPic: Boolean) {
        this.isNeedPic = isNeedPic
    }

    /**
     * Moves one item by adjacent swaps so the others keep their order; moving from 1 to 3 swaps
     * (1,2) and then (2,3), and the item ends at 3.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        // A single move notification fits the one-item shift made by the swaps, so no full redraw
        // is needed.
        notifyItemMoved(fromPosition, toPosition)
    }

}

package com.teldatro.lib_patrol_shop.widgets

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.util.VideoThumbUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.libproblem.widgets.ItemChooseCallBack
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.AttachObj
import com.teldatro.model.cruise.Reform
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CruisePhotoBottomDialog(
    private var activity: AppCompatActivity,
    private var isTakePhotoNow: Boolean,
    private var defalultReform: Reform?
) : ICruiseShopPhotoView {
    private var isHasMsg = false

    private lateinit var adapter: PhotoAdapter
    private lateinit var adapterNow: PhotoAdapter

    private var reformInfo: Reform? = null

    private var timeUnit: Int? = null

    var dateIndex = 0
    private var validateDialog: SimpleBottomListDialog? = null

    var mMaterialDialog: MaterialLoadingDialog? = null

    private var mShopName: String? = null

    private var cruseTempResultList: List<PhotoInfo> = ArrayList()

    private val TAG = javaClass.simpleName

    fun addPicList(
        picList: MutableList<CruiseShopParentListPic>,
        isOriginal: Boolean,
        index: Int
    ) {
        // Items are handled one at a time from index. A watermarked video returns early, and its
        // merge callback resumes the loop at the next index, so at most one FFmpeg job runs per
        // call chain.
        for (i in index until cruseTempResultList.size) {
            val info: PhotoInfo = cruseTempResultList[i]
            var currentPath = info.photoPath
            val pic = CruiseShopParentListPic()
            // Entries with fileType 1002 are treated as video (attachType "1"); everything else is
            // stored as a picture.
            if (info.fileType == 1002) {
                pic.attachType = "1"
                // Size is in KB and videoTime in seconds. For example, 2,048,000 bytes and 65,400
                // ms give "2000" and "65".
                pic.size = (info.length.toInt() / 1024).toString() + ""
                pic.videoTime = (info.duration.toInt() / 1000).toString() + ""
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    // 添加视频水印，使用FFMpeg转码
                    val waterMark = WaterConfigUtils.getVideoConfigWaterMark(activity, mShopName)
                    // A fully transparent canvas the size of the video lets the watermark be drawn
                    // at video resolution, so the PNG can be overlaid frame for frame.
                    val videoBitmap = Bitmap.createBitmap(
                        VideoUtils.getVideoWidth(info.photoPath),
                        VideoUtils.getVideoHeight(info.photoPath),
                        Bitmap.Config.ARGB_8888)
                    videoBitmap.setHasAlpha(true)
                    videoBitmap.eraseColor(Color.TRANSPARENT)
                    val waterMarkBitmap = waterMark?.createWatermarkNew(activity, videoBitmap)
                    waterMarkBitmap?.setHasAlpha(true)
                    // This fixed file is overwritten for every video. Reusing it depends on the
                    // next video being processed only after the previous merge completes.
                    val outWaterPic = Constants.Path.IMAGE_CAHCE_DIR + "tuya" + ".png"
                    val file = File(outWaterPic)
                    try {
                        val bos = BufferedOutputStream(FileOutputStream(file))
                        waterMarkBitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        bos.flush()
                        bos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    mergeAlbumVideoWithFfmpeg(i, picList, pic, outWaterPic, info.photoPath, isOriginal)
                    return
                }
                pic.original = isOriginal
                pic.url = info.photoPath
                pic.thumbUrl = VideoThumbUtils.getThumbnail(activity, info.photoPath)

                if (!isTakePhotoNow) {
                    adapter.list?.add(pic)
                    adapter.notifyDataSetChanged()
                    updateNumTip()
                } else {
                    adapterNow.list?.add(pic)
                    adapterNow.notifyDataSetChanged()
                }
                // The loading dialog is closed only once the last entry has been added.
                if (i == cruseTempResultList.size - 1) {
                    mMaterialDialog?.dismiss()
                }
            } else {
                // 增加图片水印
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    val waterMark = WaterConfigUtils.getConfigWaterMark(activity, mShopName)
                    var bitmap = BitmapUtils.reSizeImage(info.photoPath)
                    if (bitmap != null) {
                        bitmap = waterMark?.createWatermarkNew(activity, bitmap)
                    }
                    // If saving the watermarked bitmap yields null, the entry is still added, with
                    // an empty url.
                    currentPath = BitmapUtils.saveBitmap(bitmap)
                    if (currentPath == null) {
                        currentPath = ""
                    }
                }
                pic.attachType = "0"
                pic.url = currentPath
                pic.original = isOriginal
                if (!isTakePhotoNow) {
                    adapter.list?.add(pic)
                    adapter.notifyDataSetChanged()
                    updateNumTip()
                } else {
                    adapterNow.list?.add(pic)
                    adapterNow.notifyDataSetChanged()
                }
                if (i == cruseTempResultList.size - 1) {
                    mMaterialDialog?.dismiss()
                }
            }
        }
    }

    private fun mergeAlbumVideoWithFfmpeg(
        index: Int,
        picList: MutableList<CruiseShopParentListPic>,
        pic: CruiseShopParentListPic?,
        waterPic: String,
        videoPath: String,
        isOriginal: Boolean,
    ) {
        KLog.i(TAG, "mergeAlbumVideoWithFfmpeg()~waterPic:$waterPic")
        // The timestamp keeps each merged output distinct, while the watermark PNG path is shared.
        val outVideo = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
        val parentDir = File(outVideo).parentFile
        if (parentDir == null || !parentDir.exists()) {
            File(outVideo).parentFile?.mkdirs()
        }

        // ffmpeg
        val cmds = FFWdzUtil.buildAlbumVideoWatermark(videoPath, waterPic, outVideo)
        KLog.d(TAG, "相册视频 FFmpeg 转码加水印 cmds: ${cmds.joinToString()}")

        val duration = VideoUtils.getVideoDuration(videoPath)

        KLog.i(TAG, "getVideoDuration()~duration#$duration")

        changeDialogTitle(activity.getString(R.string.add_video_water_mark))
        FFmpegUtil.getInstance()?.enQueueTask(
            cmds, duration,
            object : FFmpegUtil.Callback() {
                override fun onStart() {
                    KLog.i(TAG, "onStart()")
                }
                // The loop does not continue after a failure: entries after index are not added,
                // and the loading dialog is closed.
                override fun onFailure() {
                    KLog.i(TAG, "onFailure()")
                    mMaterialDialog?.dismiss()
                    ToastUtil.showToast(activity, activity.getString(R.string.add_video_water_mark_failure))
                }
                override fun onComplete() {
                    KLog.i(TAG, "onComplete()")

                    // The thumbnail is read off the main thread. Adapter updates and the next
                    // addPicList call go through Main.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // 合并完成后放入列表，再接着处理后面的文件
                        pic?.original = isOriginal
                        pic?.url = outVideo
                        // The thumbnail is taken from the source video, while url points to the
                        // merged output.
                        pic?.thumbUrl = VideoThumbUtils.getThumbnail(activity, videoPath)
                        withContext(Dispatchers.Main) {
                            if (pic != null) {
                                if (!isTakePhotoNow) {
                                    adapter.list?.add(pic)
                                    adapter.notifyDataSetChanged()
                                    updateNumTip()
                                } else {
                                    adapterNow.list?.add(pic)
                                    adapterNow.notifyDataSetChanged()
                                }
                            }
                            if (index == cruseTempResultList.size - 1) {
                                mMaterialDialog?.dismiss()
                            }
                            addPicList(picList, isOriginal, index + 1)
                        }
                    }
                }

                override fun onProgress(progress: Float) {
                    // Progress is a fraction, so 0.375 shows as 37%. Values outside 1..100,
                    // including 0, leave the title unchanged.
                    val currentProgress = (progress * 100).toInt()
                    KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                    // 更新进度
                    if (currentProgress in 1..100) {
                        changeDialogTitle(activity.getString(R.string.add_video_water_mark) + currentProgress + "%")
                    }
                }
            }
        )


    }

    private fun showValidateDialog() {
        KLog.i(TAG, "showValidateDialog()~defalultReform?.expireDays:${defalultReform?.expireDays}~")
        // The dialog and its option list are built once. Later calls only reopen it at the current
        // dateIndex.
        if (validateDialog == null) {
            val dateList: MutableList<String> = ArrayList()
            var createExpire = (reformInfo?.expireDays ?: "0").toInt()
            val defaultExpire = (defalultReform?.expireDays ?: "0").toInt()
            // An expireDays of 0 or a missing value falls back to the default.
            if (createExpire == 0) {
                createExpire = defaultExpire
            }
            // Options run from 1 to defaultExpire, and dateIndex is zero-based. For example, a
            // default of 7 and a current value of 3 give seven options with index 2 preselected. A
            // current value above the default leaves dateIndex unchanged.
            for (i in 1 until defaultExpire + 1) {
                if (i == createExpire) {
                    dateIndex = i - 1
                }
                // timeUnit 1, 2 and 3 label options as days, hours and minutes. Any other value
                // leaves every label empty.
                val dateTem = when (timeUnit) {
                    1 -> {
                        activity.getString(R.string.day_str_d, i)
                    }
                    2 -> {
                        activity.getString(R.string.hour_str_d, i)
                    }
                    3 -> {
                        activity.getString(R.string.n_minutes, i)
                    }
                    else -> {
                        ""
                    }
                }
                dateList.add(dateTem)
            }
            validateDialog = SimpleBottomListDialog(activity, object : ItemChooseCallBack {
                override fun onItemSelected(position: Int, data: String) {
                    dateIndex = position
                    // The zero-based position is stored back as a one-based count.
                    reformInfo?.expireDays = (dateIndex + 1).toString()
                    binding.validateDateTv.text = data
                }
            })
            validateDialog?.setData(activity.getString(R.string.problem_validate_time), dateList)
        }
        validateDialog?.show(dateIndex)
    }

    private fun updateNowPicList(list: ArrayList<AttachObj>?, isOriginal: Boolean) {
        val picList: MutableList<CruiseShopParentListPic> = ArrayList()
        list?.forEach { obj  ->
            val pic = CruiseShopParentListPic()
            if (obj.attachType == 1) {
                pic.attachType = "1"
                pic.url = obj.url
                pic.size = obj.size.toString()
                pic.videoTime = (obj.size / 1000).toString() + ""
            } else {
                pic.attachType = "0"
                pic.url = obj.url
            }
            pic.original = isOriginal
            picList.add(pic)
        }
        // This replaces the whole adapterNow list rather than appending to it.
        adapterNow.refreshList(picList.toList())
        adapterNow.notifyDataSetChanged()
    }

    private var dialog: MaterialDialog? = null
    private fun showTips() {
        // With no existing message, tags are initialised directly. Otherwise the user must confirm
        // overwriting first.
        if (!isHasMsg) {
            initPicTag()
        } else {
            if (dialog == null) {
                dialog = MaterialDialog(activity).setCancelable(true).setMessage(
                        R.string.ubmission_overwrite_data_to_do
                    ).setNegativeButton(R.string.btn_ok_none_space) {
                        dialog?.dismiss()
                        initPicTag()
                    }.setPositiveButton(R.string.cancel) { dialog?.dismiss() }
            }
            dialog?.show()
        }
    }
}

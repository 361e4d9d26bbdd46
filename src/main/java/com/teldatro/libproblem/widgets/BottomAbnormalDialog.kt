/*
 * Builds a bottom-sheet form for reporting an abnormality, made up of a remark box with a length
 * counter, a row of removable tag chips and a horizontal strip of photos and videos. Camera video
 * results arrive through an RxBus subscriber, and gallery picks arrive through a GalleryManager
 * callback. Both insert new entries at the front of the adapter's list. The class holds the tag
 * ids as one comma-joined string: setSelectTag replaces it, and clicking a chip shrinks it.
 * Confirm is refused until that string is non-empty. Otherwise it hands the remark, the ids and
 * the media with non-empty URLs to the listener.
 */
package com.teldatro.libproblem.widgets

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemFlowTagBinding
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.libproblem.databinding.DialogBottomProblemAbnormalBinding
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.guide.util.ScreenUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

/**
 * The listener parameter is nullable, but init asserts it non-null, so passing null throws a
 * NullPointerException during construction.
 */
class BottomAbnormalDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private val TAG = BottomAbnormalDialog::class.java.simpleName

    lateinit var binding: DialogBottomProblemAbnormalBinding
    lateinit var adapter: PhotoAdapter
    var message: String? = null
    /**
     * Comma-joined ids of the selected tags. It starts empty, so confirm is blocked until
     * setSelectTag supplies ids.
     */
    var tagIds: String? = ""

    /**
     * Upper bound on attached media, used by the capacity check in takeVideo and by the
     * remaining-count calculation in takePhoto.
     */
    private val maxpic = 30
    /**
     * Labels for the capture-source chooser. The chooser's click handler maps index 0 to video and
     * index 1 to the gallery.
     */
    private var getPicFrom: Array<String> = activity.resources.getStringArray(R.array.get_media_resource_from)

    private lateinit var bsdl: BottomSheetDialog

    private val mListener: OnDialogClickListener

    /**
     * Created lazily on the first video request and then reused for later captures.
     */
    private var manager: VideoManager? = null

    /**
     * Reused across captures and rebuilt only when it is null or has been disposed.
     */
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding that
     * initDialog inflates.
     */
    init {
        mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    fun addEvent() {
        binding.tvConfirm.setOnClickListener {
            // TextUtils.isEmpty treats both null and "" as empty. A selection emptied by chip
            // clicks therefore blocks confirm just like no selection at all.
            if (TextUtils.isEmpty(tagIds)) {
                ToastUtil.showToast(activity, com.teldatro.libproblem.R.string.please_selete_label)
                return@setOnClickListener
            }
            // Passes the adapter's mList after getFilterPic, so entries whose URL is null or empty
            // are not sent.
            mListener.onConfirmClick(message, tagIds, getFilterPic(adapter.mList as MutableList<CruiseShopParentListPic>))
            dismissDialog()
        }

        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.addTagsIv.setOnClickListener {
            mListener.onTagClick(tagIds)
        }

        binding.takePhotoIv.setOnClickListener {
            val permission = RxPermissions(activity)
            // rxpermissions2's request emits a single true only when every listed permission is
            // granted. If any one is denied, the denial toast is shown.
            permission.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ).subscribe { aBoolean ->
                if (aBoolean) {
                    AlertDialog.Builder(activity).setItems(getPicFrom) { _, which ->
                        when (which) {
                            0 -> {
                                takeVideo()
                            }

                            1 -> {
                                takePhoto()
                            }
                        }
                    }.create().show()
                } else {
                    ToastUtil.showToast(activity, R.string.no_permission_r_w)
                }
            }

        }
    }

    fun initDialog() {
        binding = DialogBottomProblemAbnormalBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, com.teldatro.libproblem.R.style.BottomSheetEdit)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // The adapter starts with an empty mutable list. Later captures and picks call add on
        // adapter.list, so that list must stay mutable.
        adapter = PhotoAdapter(activity, true, 1) {
        }
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        val list: MutableList<CruiseShopParentListPic> = mutableListOf()
        adapter.list = list
        adapter.notifyDataSetChanged()
        binding.edtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Stores the emoji-filtered remark, not the raw text, so the counter and the confirmed
            // remark both reflect the filtered length.
            override fun afterTextChanged(s: Editable?) {
                message = if (s != null) {
                    EmojiFilter.convertToMsg(s)
                } else {
                    null
                }
                val length = message?.length ?: 0
                binding.nbInputTv.text = String.format(
                    activity.getString(com.teldatro.libproblem.R.string.str_limit_length_500),
                    length
                )
                // The counter turns red once the filtered length reaches 500, for example at
                // exactly 500 characters, and returns to the muted color below that.
                if (length >= 500) {
                    binding.nbInputTv.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            com.teldatro.libproblem.R.color.color_FF1111
                        )
                    )
                } else {
                    binding.nbInputTv.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            com.teldatro.libproblem.R.color.black_30
                        )
                    )
                }
            }

        })
    }

    /**
     * Keeps the original order and drops items whose url is null or "", such as a watermarked
     * photo whose save returned null and was stored as "".
     */
    fun getFilterPic(list: List<CruiseShopParentListPic>): List<CruiseShopParentListPic> {
        val photelist: MutableList<CruiseShopParentListPic> = ArrayList()
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].url)) {
                photelist.add(list[i])
            }
        }
        return photelist
    }

    private fun takeVideo() {

        // Capacity check that compares the list size minus one against maxpic. With 31 entries, 30
        // >= 30, so the capture is refused. With 30 entries it proceeds.
        if (adapter.list.size - 1 >= this@BottomAbnormalDialog.maxpic) {
            ToastUtil.showToast(activity, activity.getString(R.string.maxpic_12))
            return
        }

        if (null == manager) {
            manager = VideoManager.with(activity)
        }
        if (null == rxBusDisposable || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    try {
                        var pic = CruiseShopParentListPic()
                        // Event type 1001 carries an image path, stored as attachType "0". Type
                        // 1002 carries a video path, stored as attachType "1".
                        if (event?.type == 1001) {
                            pic.attachType = "0"
                            pic.url = event.imagePath
                            if (pic.url != null) {
                                adapter.list.add(0, pic)
                                adapter.notifyDataSetChanged()
                            }
                        } else if (event?.type == 1002) {
                            val file = File(event.videoPath)
                            // A video is only added when its file exists on disk. A missing file
                            // is silently ignored.
                            if (file.exists()) {
                                pic.attachType = "1"
                                pic.url = event.videoPath
                                // Size is stored in whole kilobytes as a string. For example,
                                // 2,560,000 bytes becomes "2500".
                                pic.size =
                                    (file.length() / 1024).toString() + ""
                                // Duration is converted from milliseconds to whole seconds. For
                                // example, 15,400 ms becomes "15".
                                pic.videoTime =
                                    (event.videoTime.toInt() / 1000).toString() + ""
                                if (pic.url != null) {
                                    adapter.list.add(0, pic)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Configures each capture with a 60,000 ms maximum and a 5,000 ms minimum recording time.
        // The watermark uses the cached user's showName, which may be null. Each call
        // re-subscribes the current rxBusDisposable before executing.
        manager
            ?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(60000L)
            ?.setMinVideoTime(5000L)
            ?.setFlashModel(2)
            ?.setWaterMark(CompanyConfigUtils.getWaterState(false, activity), LoginUtils.getCachedUser()?.showName, "")
            ?.subscribe(rxBusDisposable!!)
            ?.execute()

    }

    private fun takePhoto() {
        WaterMarkUtil.getInstance(activity)

        // The allowed pick count is the remaining capacity. For example, a list of 5 entries gives
        // 30 - 4 = 26.
        GalleryUtils.openGalleryAllMuti(
            maxpic - (adapter.list.size - 1),
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    for (info in resultList) {
                        val pic = CruiseShopParentListPic()
                        // Gallery videos (fileType 1002) take their size and duration from the
                        // picked info. Every other file type is treated as an image.
                        if (info.fileType == 1002) {
                            pic.attachType = "1"
                            pic.url = info.photoPath
                            pic.size = (info.length.toInt() / 1024).toString() + ""
                            pic.videoTime = (info.duration.toInt() / 1000).toString() + ""
                        } else {
                            pic.attachType = "0"
                            var fileUrl: String? = info.photoPath
                            // Images are watermarked only when the company water state is
                            // non-empty. The photo is resized, stamped and saved, and the new path
                            // replaces the original. If resizing or stamping yields null, the
                            // original path is kept.
                            if (!TextUtils.isEmpty(
                                    CompanyConfigUtils.getWaterState(
                                        true,
                                        activity
                                    )
                                )
                            ) {
                                val config = WaterConfigUtils.getConfigWaterMark(
                                    activity,
                                    LoginUtils.getCachedUser()?.showName
                                )
                                var mBitmap = BitmapUtils.reSizeImage(info.photoPath)
                                var bitmap: Bitmap? = null
                                if (mBitmap != null) {
                                    bitmap = config?.createWatermarkNew(activity, mBitmap)
                                }
                                if (bitmap != null) {
                                    fileUrl = BitmapUtils.saveBitmap(bitmap) ?: ""
                                }
                            }
                            pic.url = fileUrl
                        }
                        pic.isOriginal = isOriginal
                        // Each pick is inserted at index 0, so a batch ends up in reverse of
                        // resultList order ahead of earlier items. A single notify follows the
                        // loop.
                        adapter.list.add(0, pic)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    // Only the gallery's "no capacity left" message is turned into the limit
                    // toast. Other failures are ignored.
                    if (errorMsg == activity.getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(activity, activity.getString(R.string.maxpic_12))
                    }
                }
            })
    }

    fun showDialog() {
        // Both show and dismiss check isShowing first, so repeated calls do nothing.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onConfirmClick(remark: String?, tagIds: String?, picUrls: List<CruiseShopParentListPic>?)
        fun onTagClick(tagIds: String?)
    }

    /**
     * Rebuilds every chip from scratch. Names and ids are split on commas and paired by index, and
     * the field takes the raw ids string.
     */
    fun setSelectTag(tag: ProblemTagEvent) {
        tagIds = tag.ids
        val tagNames = tag.name?.split(",")
        // This local list shadows the field of the same name. Code inside the click lambda uses
        // this.tagIds to reach the field.
        val tagIds = tag.ids?.split(",")
        if (tagNames != null && tagIds != null) {
            binding.tagFlowLayout.removeAllViews()
            for (i in tagNames.indices) {
                val tagBinding = ItemFlowTagBinding.inflate(LayoutInflater.from(activity))
                //创建子view并赋值
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,  // 宽度
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT // 高度
                )
                lp.topMargin = ScreenUtils.dp2px(activity, 8)
                lp.rightMargin = ScreenUtils.dp2px(activity, 8)
                tagBinding.root.layoutParams = lp
                tagBinding.nameTv.text = tagNames[i]
                // Captures this chip's id, so the click removes that id no matter how other chips
                // were removed earlier.
                val currentId = tagIds[i]
                tagBinding.root.setOnClickListener {
                    binding.tagFlowLayout.removeView(tagBinding.root)
                    // Removes every occurrence of the clicked id from the current field. For
                    // example, "3,7,9" with 7 clicked becomes "3,9", and removing the last id
                    // leaves "".
                    val sptIds = this.tagIds?.split(",")?.filter {
                        it != currentId
                    }
                    this.tagIds = sptIds?.joinToString(",")
                    KLog.i(TAG, "removed after tagIds:${this.tagIds}")
                }
                //添加到TagFlowLayout流式布局中
                binding.tagFlowLayout.addView(tagBinding.root)
            }
        }
    }
}

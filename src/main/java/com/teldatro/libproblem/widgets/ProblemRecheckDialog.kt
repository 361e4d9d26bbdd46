/*
 * Builds a bottom-sheet form where the user types a description and attaches photos or videos,
 * then hands the chosen result code, the text and the attachments to an OnDialogClickListener.
 * Construction inflates the binding, wires the text watcher, grid and camera callbacks, and then
 * attaches the confirm and cancel buttons. Typed text is passed through EmojiFilter into
 * `content`, and confirm is refused while that is empty. Callers set the result code and button
 * labels with setSelect before showing the sheet. Camera results arrive as an RxBus event that
 * adds a photo or video to the grid, and updateInputImages writes back a path edited elsewhere.
 */
package com.teldatro.libproblem.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.gallery.gallery.utils.Utils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogRecheckSelectBinding
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class ProblemRecheckDialog(private val mActivity: Activity, private val mListener: OnDialogClickListener) {
    lateinit var binding: DialogRecheckSelectBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Running count of attachments, moved up or down by OnImageSizeChange and copied into the
     * grid's totalImageSize after each change.
     */
    var imageCollectionSize = 0
    /**
     * Stays 0 until setSelect is called, and is passed unchanged to onConfirmClick.
     */
    private var result = 0
    /**
     * Only PROBLEM_PASS and PROBLEM_FINISH get the green confirm colour in setSelect;
     * PROBLEM_REJECT, PROBLEM_RESOLVED and any other value get red.
     */
    val PROBLEM_PASS = 1
    val PROBLEM_REJECT = 2
    val PROBLEM_FINISH = 3
    val PROBLEM_RESOLVED = 4
    /**
     * Starts empty, so confirm shows the empty-description toast until the user types something.
     */
    var content: String? = ""

    /**
     * initDialog must run first, because addEvent reads the lateinit binding and would throw if it
     * were not yet assigned.
     */
    init {
        initDialog()
        addEvent()
    }

    @SuppressLint("CheckResult")
    fun initDialog() {
        binding = DialogRecheckSelectBinding.inflate(LayoutInflater.from(mActivity))

        // Runs after every text change; if editable() returned null, the !! would throw and the
        // catch would just print it, leaving the previous content.
        RxTextView.afterTextChangeEvents(binding.commentInputEdittext).subscribe {
            try {
                val text: Editable = it.editable()!!
                content = EmojiFilter.convertToMsg(text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        binding.inputGridview.initGridView(
            mActivity,
            ScreenUtils.getImageSize(mActivity, 5),
            30,
            4,
            false,
            false,
            object : OnWorkCircleGridViewClickListener {
                override fun onCameraRequest(picPosition: Int) {
                    val rxPermissions = RxPermissions(mActivity)

                    // From Android 13 (TIRAMISU) the media-specific read permissions replace the
                    // external storage pair; camera and microphone are requested on every version.
                    val ss: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }

                    // RxPermissions emits a single true only when every listed permission is
                    // granted, so one denial shows the toast and no capture starts.
                    rxPermissions.request(
                        *ss
                    ).subscribe { aBoolean: Boolean? -> if (aBoolean == true) {
                        takeVideoOrPhoto()
                    } else {
                        ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                    }
                    }
                }

                override fun onImageClicked(
                    imagePaths: List<PicBo>?,
                    clickImagePos: Int,
                    clickImageView: View?,
                    moduleViewIndex: Int,
                    byteExceedIndex: Int
                ) {

                }

                override fun OnImageSizeChange(add: Boolean) {
                    if (add) {
                        imageCollectionSize++
                    } else {
                        imageCollectionSize--
                    }
                    binding.inputGridview.totalImageSize = imageCollectionSize
                }
            })
        binding.inputGridview.isEnableVideoSelect = true
        binding.inputGridview.enableShowVideoTime = true
        // A tap on a video entry opens the viewer with a one-item list; any other tap opens
        // ProblemPicModifyActivity with that image's path and grid position, the same index
        // updateInputImages takes.
        binding.inputGridview.setOnItemClickListener { parent, view, position, id ->
            try {
                if (binding.inputGridview.images[position].type != null) {
                    val type = binding.inputGridview.images[position].type
                    // type 99 marks a video entry
                    if (type == 99) {
                        val picList = ArrayList<PicBo>()
                        picList.add(binding.inputGridview.images[position])
                        IntentUtils.goToViewImage(mActivity, view, picList, false, 0, IntArray(0))
                        return@setOnItemClickListener
                    }
                }

                val bundle = Bundle()
                // The cast throws if the entry at this position is not a String; the catch below
                // prints it and nothing opens.
                bundle.putString("INTENT_IMAGE_URL", binding.inputGridview.imagePath[position] as String)
                bundle.putInt("INTENT_IMAGE_POS", position)
                OvoRouter.build("/libproblem/ProblemPicModifyActivity").with(bundle).navigation()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        bottomSheetDialog = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bottomSheetDialog.setContentView(binding.root)
        // Closing the sheet by an outside touch does not call mListener; only tvCancel reports
        // onCancelClick.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick()
        }
        binding.tvConfirm.setOnClickListener {
            // A click that Utils.isFastRepeatClick(600) reports as a quick repeat is dropped, so
            // one tap cannot submit twice.
            if (Utils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.str_desc_can_not_be_empty))
                return@setOnClickListener
            }
            // Confirm does not dismiss the sheet; the listener has to call dismissDialog itself.
            mListener.onConfirmClick(result, content, binding.inputGridview.images)
        }
    }

    fun setSelect(title: String?, confirmTitle: String?, result: Int) {
        binding.tvSelect.text = title
        binding.tvConfirm.text = confirmTitle
        this.result = result
        if (result == PROBLEM_PASS || result == PROBLEM_FINISH) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
        } else {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
        }
    }

    /**
     * Replaces the path of one existing entry and redraws the grid; an empty list is skipped, and
     * an out-of-range position throws and is caught and printed.
     */
    fun updateInputImages(picUrl: String?, position: Int) {
        try {
            if (binding.inputGridview != null) {
                val picList = binding.inputGridview.images
                if (!ListUtils.isEmpty(picList)) {
                    picList[position].path = picUrl
                    binding.inputGridview.updateImageView(picList)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    private fun takeVideoOrPhoto() {
        // Default length is 3 × 60 × 1000 = 180000 ms, raised to 600000 ms (ten minutes) when the
        // company config flag is set.
        var recordTime = 3 * 60 * 1000L
        if (CompanyConfigUtils.getIsShopTourMinutes(mActivity)) {
            recordTime = 10 * 60 * 1000L
        }
        VideoManager.with(mActivity)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(recordTime)
            .setFlashModel(2)
            .noSwitchCamera()
            .noCutVideo()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent) {
                    // The bus is cleared before the event is handled.
                    RxBus.getDefault().clear()
                    try {
                        // 1001: photo taken, 1002: video recorded
                        when (event.getType()) {
                            1001 -> {
                                binding.inputGridview.initImage(getPicInfoByPath(event.getImagePath()))
                            }

                            1002 -> {
                                // The recorded length is divided by 1000 before it goes to the
                                // grid with the video path.
                                binding.inputGridview.initVideo(event.videoPath, (event.videoTime / 1000).toLong())
                            }

                            else -> {}
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .execute()
    }

    /**
     * With inJustDecodeBounds set, decodeFile only reads the image header and allocates no bitmap;
     * it returns null but fills outWidth and outHeight, which are -1 if the file cannot be
     * decoded.
     */
    fun getPicInfoByPath(path: String?): PhotoInfo {
        val info = PhotoInfo()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, options)
        info.height = options.outHeight
        info.width = options.outWidth
        info.photoPath = path
        return info
    }

    /**
     * The isShowing check keeps repeated calls from showing the sheet again; dismissDialog uses
     * the same guard.
     */
    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * onConfirmClick receives the code from setSelect, the filtered text and the grid's current
     * items.
     */
    interface OnDialogClickListener {
        fun onCancelClick()
        fun onConfirmClick(result: Int, content: String?, picList: List<PicBo>)
    }
}

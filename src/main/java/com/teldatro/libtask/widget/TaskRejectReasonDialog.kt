/*
 * Bottom sheet where the user edits a rejection reason and attaches images before rejecting a
 * task. The caller first passes in the draft reason, the images and an ICallBack through
 * setOnItemClick. onViewCreated then fills the text field and a MediaDisplayManager image grid
 * from those values. The refuse button opens a SweetAlertDialog, whose confirm reports the edited
 * text and grid images through onConfirm and closes both dialogs. onDestroy reports the same two
 * values through onCancel whenever the fragment is destroyed.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskStatusActivity
import com.teldatro.libtask.databinding.DialogRejectTaskBinding
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.dialog.SweetAlertDialog

class TaskRejectReasonDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var mReason: String = ""
    private var mImages: List<PicBo> = ArrayList()
    private lateinit var mCallBack: ICallBack

    /**
     * Must run before the sheet is shown: mCallBack is lateinit and is read on confirm and in
     * onDestroy, and mReason and mImages are read only in onViewCreated.
     */
    fun setOnItemClick(reason: String,images: List<PicBo>,callBack: ICallBack) {
        mReason = reason
        mImages = images
        mCallBack = callBack
    }

    private lateinit var binding: DialogRejectTaskBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reject_task, container, false)
        binding = DialogRejectTaskBinding.bind(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogTheme
        )
    }

    override fun onStart() {
        super.onStart()
        // Deferred with post so the content view is attached to its CoordinatorLayout parent,
        // whose behavior is read here; isHideable set to false keeps the sheet from being dragged
        // away.
        view?.post {
            val parent: View = view?.parent as View
            val params = parent.layoutParams
            val behavior = (params as CoordinatorLayout.LayoutParams).behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
            //禁止滑动
            bottomSheetBehavior.isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        // Four columns share the screen width less 180 px; on a 1080 px wide screen that gives
        // (1080 - 180) / 4 = 225 px per image.
        val singleImageSize = (screenWidth - 180) / 4
        binding.taskProcessEdit.setText(mReason)
        // The grid shows four images per row and at most nine, starting from the images passed to
        // setOnItemClick. Each watermark setting takes its static flag from TaskStatusActivity and
        // the cached user's showName, which is null when getCachedUser returns null.
        val builder = MediaDisplayManager.Builder(context as Activity)
            .row(4)
            .maxPicNum(9)
            .picBoList(mImages)
            .singleImageSize(singleImageSize)
            .setAlbumPicWaterMark(TaskStatusActivity.needAlbumPicWaterMark,
                LoginUtils.getCachedUser()?.showName, "")
            .setAlbumVideoWaterMark(TaskStatusActivity.needAlbumVideoWaterMark,
                LoginUtils.getCachedUser()?.showName, "")
            .setShootVideoWaterMark(TaskStatusActivity.needShootVideoWaterMark,
                LoginUtils.getCachedUser()?.showName, "")
            .setShootPicWaterMark(TaskStatusActivity.needShootPicWaterMark,
                LoginUtils.getCachedUser()?.showName, "")
            .setTakeVideoTime(5 * 60 * 1000)
            .setVideoLimit(200)
        builder.setNeedCompressVideoAfterSelect_2(true)
        val mediaDisplayManager = builder.build()
        mediaDisplayManager.into(binding.taskProcessGrid)
        binding.tvAddPic.setOnClickListener {
            binding.taskProcessGrid.showGetPicDialog(-1, -1)
        }
        binding.tvRefuseExecute.setOnClickListener {
            // Taps for which CommonUtils.isFastRepeatClick(600) returns true are ignored before
            // any confirmation dialog is built.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            val refuseTaskDialog = SweetAlertDialog(context)
            refuseTaskDialog.setContentText(activity?.getString(R.string.lib_task_task_is_confirm_reject_task))
            refuseTaskDialog.setCancelText(activity?.getString(R.string.cancel))
            refuseTaskDialog.setCancelClickListener {
                refuseTaskDialog.dismiss()
            }
            refuseTaskDialog.setConfirmText(activity?.getString(R.string.confirm))
            refuseTaskDialog.setConfirmClickListener {
                // Reads the live field text and grid images rather than mReason and mImages, so
                // edits made in the sheet are what onConfirm receives.
                val reason = binding.taskProcessEdit.text.toString()
                mCallBack.onConfirm(reason, binding.taskProcessGrid.images)
                refuseTaskDialog.dismiss()
                dismiss()
            }
            refuseTaskDialog.show()
        }
    }

    /**
     * Runs on every destruction, including after the confirm path's dismiss(), so a confirmed
     * rejection reaches the caller through onConfirm and then onCancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        val reason = binding.taskProcessEdit.text.toString()
        mCallBack.onCancel(reason, binding.taskProcessGrid.images)
    }

    override fun onClick(v: View?) {
    }

    /**
     * onConfirm carries a confirmed rejection; onCancel carries the draft at teardown, which can
     * be passed back into setOnItemClick to reopen the sheet with it.
     */
    interface ICallBack {
        fun onConfirm(reason: String, images: List<PicBo>)
        fun onCancel(reason: String, images: List<PicBo>)
    }
}

/*
 * A bottom-sheet dialog fragment offering three text options: choose photo, take photo and cancel.
 * Its views are looked up in onViewCreated, and click listeners are attached later in
 * onActivityCreated. All three clicks go to one onClick, which dispatches by comparing the clicked
 * view against the stored TextViews. Pressing cancel dismisses the sheet.
 */
package com.teldatro.lib_store_choose.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_store_choose.R

/**
 * 选择照片或拍照 底部弹窗
 */
class ChooseOrTakePhotoDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private val TIMEOUT = 1000f

    private var mCallBack: ICallBack? = null

    private lateinit var tvChoosePhoto: TextView
    private lateinit var tvTakePhoto: TextView
    private lateinit var tvCancel: TextView

    private var lastTime = 0f

    /**
     * Stores the listener in mCallBack. A later call replaces the earlier one.
     */
    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated from R.layout.dialog_choose_take_photo without attaching it to the
        // container, so the fragment adds it itself.
        return LayoutInflater.from(context).inflate(R.layout.dialog_choose_take_photo, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate so that the theme is in place before the fragment builds
        // its dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit fields must be filled here, before onActivityCreated reads them to attach
        // listeners.
        tvChoosePhoto = view.findViewById(R.id.tv_choose_photo)
        tvTakePhoto = view.findViewById(R.id.tv_take_photo)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvChoosePhoto.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvTakePhoto.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The when compares by equality against the stored views, so only the three bound
        // TextViews match a branch.
        when (view) {
            tvCancel -> dismiss()
            tvChoosePhoto -> {

            }
            tvTakePhoto -> {

            }
            else -> {

            }
        }

    }

    /**
     * A callback contract with a single cancel notification.
     */
    interface ICallBack {
        fun onItemCancel()
    }

}

/*
 * Shows one warning message in a bottom sheet, choosing sections by its msgType, and reports a
 * read confirmation through IClickCallBack before closing. The detail must be passed in through
 * updateData before the view is created, because onViewCreated reads it only once and later calls
 * do not redraw. Without a detail only the close and confirm buttons are wired, and confirm
 * reports 0.
 */
package com.teldatro.xinfa.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ViewInfoDetailDialogFragmentBinding

class WarningInfoDetailDialog : BottomSheetDialogFragment {
    private val mCallBack: IClickCallBack

    constructor(mCallBack: IClickCallBack) {
        this.mCallBack = mCallBack
    }

    /**
     * Fragment recreation uses this no-argument constructor, which supplies a callback that
     * ignores confirmations. mDetail is not kept across recreation either.
     */
    constructor() : this(object : IClickCallBack {
        override fun hasReadConfirm(msgId: Int) {}
    })

    private lateinit var binding: ViewInfoDetailDialogFragmentBinding
    private var mDetail: XinfaWarningInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for BottomSheetDialogTheme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_info_detail_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView rather than inflating a second copy.
        binding = ViewInfoDetailDialogFragmentBinding.bind(view)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        mDetail?.let {
            // Types 1 and 2 show task name, validity dates and users, and hide the device row.
            // Type 3 shows devices and users, and hides task name and dates. Any other type leaves
            // the layout's default visibility.
            when (it.msgType) {
                1 -> {
                    binding.tvTitle.text = getString(R.string.xinfa_overdue_task_tips)
                    binding.llMissionName.visibility = View.VISIBLE
                    binding.tvMissionName.text = mDetail?.taskName
                    binding.llDate.visibility = View.VISIBLE
                    // Each hyphen in the start and end dates becomes a slash before both are
                    // placed in the xinfa_date_start_end template.
                    binding.tvPlayValidity.text = getString(
                        R.string.xinfa_date_start_end,
                        mDetail?.taskStartDate?.replace("-", "/"),
                        mDetail?.taskEndDate?.replace("-", "/")
                    )
                    binding.llDevice.visibility = View.GONE
                    binding.llSend.visibility = View.VISIBLE
                    binding.tvSendUser.text = mDetail?.userNames
                }

                2 -> {
                    binding.tvTitle.text = getString(R.string.xinfa_overdue_in_feature_tips)
                    binding.llMissionName.visibility = View.VISIBLE
                    binding.tvMissionName.text = mDetail?.taskName
                    binding.llDate.visibility = View.VISIBLE
                    binding.tvPlayValidity.text = getString(
                        R.string.xinfa_date_start_end,
                        mDetail?.taskStartDate?.replace("-", "/"),
                        mDetail?.taskEndDate?.replace("-", "/")
                    )
                    binding.llDevice.visibility = View.GONE
                    binding.llSend.visibility = View.VISIBLE
                    binding.tvSendUser.text = mDetail?.userNames
                }

                3 -> {
                    binding.tvTitle.text = getString(R.string.xinfa_no_task_tips)
                    binding.llDevice.visibility = View.VISIBLE
                    binding.tvDeviceName.text = mDetail?.deviceNames
                    binding.llSend.visibility = View.VISIBLE
                    binding.tvSendUser.text = mDetail?.userNames
                    binding.llDate.visibility = View.GONE
                    binding.llMissionName.visibility = View.GONE
                }
            }
        }
        binding.tvConfirm.setOnClickListener {
            // The id is sent before dismissing, and a missing detail sends 0.
            mCallBack.hasReadConfirm(mDetail?.id ?: 0)
            dismiss()
        }
    }

    interface IClickCallBack {
        fun hasReadConfirm(msgId: Int)
    }

    /**
     * Only stores the detail. It must be called before the dialog is shown to have any effect on
     * the displayed content.
     */
    fun updateData(info: XinfaWarningInfo) {
        this.mDetail = info
    }
}

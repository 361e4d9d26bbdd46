package com.teldatro.blacklist.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldatro.blacklist.R
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.member.dialog.SelectDownDialog

class AddPhotoDialog(
    context: Context,
    private val mListener: AddPhotoClickListener?
) : SelectDownDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.view_full_bottom_dialog
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    init {
        var firstTv: TextView = findViewById(R.id.full_bottom_dialog_first_text)
        var secondTv: TextView = findViewById(R.id.full_bottom_dialog_second_text)
        var thirdTv: TextView = findViewById(R.id.full_bottom_dialog_third_text)
        var lastTv: TextView = findViewById(R.id.full_bottom_dialog_last_text)

        // The clicked view (it) is matched by identity. Each branch dismisses before
        // calling the listener, so the next screen opens after the dialog closes. The last view
        // only dismisses. With a null listener, every option just closes the dialog.
        ClickUtil.setOnClickListener(firstTv, secondTv, thirdTv, lastTv) {
            if (it == firstTv) {
                dismiss()
                if (mListener != null) {
                    mListener.clickRecord()
                }
            } else if (it == secondTv) {
                dismiss()
                if (mListener != null) {
                    mListener.clickPhoto()
                }
            } else if (it == thirdTv) {
                dismiss()
                if (mListener != null) {
                    mListener.clickPhone()
                }
            } else if (it == lastTv) {
                dismiss()
            }
        }
    }

    /**
     * One callback per option. The last view has no callback because it only cancels.
     */
    interface AddPhotoClickListener {
        fun clickRecord()
        fun clickPhoto()
        fun clickPhone()
    }
}

/*
 * Bottom sheet that shows a title and an optional description, closed by its close button. The
 * constructor builds and wires the dialog; callers then use setData and show. onDestroy releases
 * the dialog and text views, so later calls do nothing.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.socks.library.KLog

class SimpleBottomDialog(activity: Activity) {
    companion object {
        private const val TAG = "ProblemStandardBottomDialog"
    }

    private var mBottomSheetDialog: BottomSheetDialog? = null

    //描述
    private var mDescTv: TextView? = null

    //标题
    private var mTitleTv: TextView? = null

    init {
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(R.layout.dialog_simple_text_layout)
        // A transparent frame lets the layout's own background shape show.
        mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    private fun init(dialog: BottomSheetDialog?) {
        if (dialog != null) {
            mTitleTv = dialog.findViewById(R.id.title_tv)
            mDescTv = dialog.findViewById(R.id.desc_tv)
            dialog.findViewById<TextView>(R.id.close_tv)?.setOnClickListener {
                mBottomSheetDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * A null title keeps whatever text the title view already had. A non-null description makes
     * its view visible. A null one leaves visibility unchanged, so a description shown earlier
     * stays on screen with its old text.
     */
    fun setData(title: String?, desc: String?) {
        KLog.i(TAG, "set data title:${title} , desc:${desc}")
        title?.let {
            mTitleTv?.text = it
        }
        if (desc != null) {
            mDescTv?.visibility = View.VISIBLE
            mDescTv?.text = desc
        }
    }

    fun show() {
        mBottomSheetDialog?.show()
    }

    fun onDestroy() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = null
        mTitleTv = null
        mDescTv = null
    }

}

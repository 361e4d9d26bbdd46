/*
 * Bottom-sheet fragment that lets the user pick one string from a wheel and hands it to the
 * caller's lambda. setData must run before the view is built, because initContentView fills the
 * wheel only when the list is set. The wheel's change listener keeps mCurrentDate in step. The
 * sure button passes that value and the dialog itself to callBack without dismissing, so the
 * caller closes it.
 */
package com.teldatro.libproblem.widgets

import android.view.View
import com.teldatro.libproblem.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.ArrayWheelAdapter
import com.teldatro.widget.wheelview.WheelNewView

class SelectScoreDialog(
    val callBack: (data: String?, dialog: SelectScoreDialog) -> Unit = { s: String?, d: SelectScoreDialog -> }
) : TeldaTroBottomSheetDialogFragment() {

    private var mCurrentDate: String? = null

    private var mData: MutableList<String>? = null

    private var mIndex = 0

    // index must lie within content; content[index] becomes the preselected value returned if the
    // wheel is never moved.
    fun setData(content: MutableList<String>, index: Int) {
        mData = content
        mIndex = index
        mCurrentDate = mData?.get(mIndex)
    }

    override fun getDialogContentResId() = R.layout.dialog_select_score

    override fun initContentView(view: View) {
        mData?.let {
            view.findViewById<WheelNewView>(R.id.view_text).setAdapter(ArrayWheelAdapter(it))
            view.findViewById<WheelNewView>(R.id.view_text).setCyclic(false)
            view.findViewById<WheelNewView>(R.id.view_text).isNeedEllipsis = false
            view.findViewById<WheelNewView>(R.id.view_text).setVisibleItems(5)
            view.findViewById<WheelNewView>(R.id.view_text).setCurrentItem(mIndex)
        }
        view.findViewById<WheelNewView>(R.id.view_text)
            .setOnTouchListener { _, event -> false }
        view.findViewById<WheelNewView>(R.id.view_text).addChangingListener { _, _, newValue ->
            mCurrentDate = mData!![newValue]
        }
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        callBack(mCurrentDate, this)
    }

    override fun setTitle() = getString(R.string.str_select_score)

    override fun setSubTitle() = ""

    override fun setCancelBtnInVisible() = false
}

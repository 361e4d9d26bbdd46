/*
 * When a row is clicked, the scene switches into remark editing for that row. It hides the header
 * picture and the save button, shows the edit box filled with the row's existing remark, opens the
 * keyboard, scrolls to the row and redraws the list.
 */
package com.teldatro.lib_checkcenter.page

import android.text.TextUtils
import android.view.View

import com.teldatro.utils.CommonUtils

internal class CheckCenterItemClickListener(private val mSence: PagerCheckSence?, private val position: Int, private val adapter: PagerCheckSence.CheckCenterListAdapter?) : View.OnClickListener {
    override fun onClick(view: View) {
        mSence!!.mInspectionItem = position
        mSence.mRlheadPicture?.visibility = View.GONE
        mSence.mBtsave?.visibility = View.GONE
        mSence.mEditLayout?.visibility = View.VISIBLE
        mSence.mEditText?.setText("")
        mSence.mEditText?.requestFocus()

        var text: CharSequence = ""
        // The size check stops a read past the end of the evaluation list when it has fewer
        // entries than rows. A missing or null remark leaves the box empty.
        if ((mSence.mEvaluationsList?.size ?: 0) > position) {
            text = mSence.mEvaluationsList?.get(position)?.remark ?: ""
        }
        if (!TextUtils.isEmpty(text)) {
            mSence.mEditText?.setText(text)
            // Puts the cursor after the last character of the remark, so typing appends to it.
            mSence.mEditText?.setSelection((mSence.mEvaluationsList?.get(position)?.remark?.length ?: 0))
        }

        CommonUtils.showInputMethod(adapter!!.mActivity, mSence.mEditText)
        mSence.mLvDescription?.scrollToPosition(position)
        adapter.notifyDataSetChanged()
    }
}

/*
 * Dropdown popup that lists survey filter choices vertically and reports the one the user picks.
 * The choices come from Utils.initSurveyFilterList, and ChooseListParamAdapter keeps track of the
 * highlighted entry. Tapping an item passes it to the listener and closes the popup; tapping the
 * mask or outside the popup only closes it. Callers anchor it with show, can toggle it with
 * isShowing, and can call resetFilter to move the highlight back to the first entry.
 */
package com.teldatro.train.ui.research.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.databinding.LayoutSurveyFilterBinding
import com.teldatro.train.ui.material.adapter.ChooseListParamAdapter
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.utils.Utils

class SurveyFilterPopView(var mActivity: Activity, private var onStatusChangeListener: OnStatusChangeListener?) {

    private val binding = LayoutSurveyFilterBinding.inflate(mActivity.layoutInflater)
    private val mPopupWindow: PopupWindow = PopupWindow(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true)
    private var adapter: ChooseListParamAdapter

    init {
        mPopupWindow.isTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isOutsideTouchable = true

        // A background drawable lets outside taps dismiss the popup on older platform versions;
        // transparent keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.viewMask.setOnClickListener { dismiss() }
        adapter = ChooseListParamAdapter(mActivity, object : ChooseListParamAdapter.OnItemClickListener {
            override fun onItemClick(model: ChooseParamsListBean?) {
                // A null model returns early, so the listener is not called and the popup stays
                // open.
                onStatusChangeListener?.onConfirm(model ?: return)
                dismiss()
            }
        })
        adapter.setList(Utils.initSurveyFilterList(mActivity))
        binding.rvSurveyFilterList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.rvSurveyFilterList.adapter = adapter

    }

    fun resetFilter() {
        // Position 0 is the first choice from initSurveyFilterList; a full refresh also redraws
        // the row that was highlighted before.
        adapter.setCurrentPos(0)
        adapter.notifyDataSetChanged()
    }

    fun dismiss() {
        // Calling dismiss on a hidden popup does nothing.
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean = mPopupWindow.isShowing

    fun show(v: View) {
        mPopupWindow.showAsDropDown(v)
    }

    interface OnStatusChangeListener {
        fun onConfirm(sortTypeBean: ChooseParamsListBean)
    }
}

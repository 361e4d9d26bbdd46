/*
 * A popup menu for marking a suspected problem goods item, listing "delete current picture" and
 * "set as cover" rows in a RecyclerView. A tap on a row passes the adapter's position to the
 * optional CallBack and then dismisses the popup. showPopUp places the popup relative to an anchor
 * view.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.DisplayTopDialogAdapter
import com.teldatro.lib_display_than.databinding.DialogDisplayTypeBinding
import com.teldatro.model.display.DisplayTopDialogBean

/**
 * 标注疑似问题商品popUpWindow
 */
class DisplayMarkPopupWindow(var mActivity: Activity, var callback: CallBack?) :
    PopupWindow(mActivity) {
    private lateinit var binding: DialogDisplayTypeBinding
    private lateinit var adapter: DisplayTopDialogAdapter
    /**
     * Filled only in initView, so the rows appear in insertion order: delete first, set cover
     * second.
     */
    private var data = mutableListOf<DisplayTopDialogBean>()

    init {
        binding = DialogDisplayTypeBinding.inflate(LayoutInflater.from(mActivity))
        initView()
    }

    private fun initView() {
        data.add(DisplayTopDialogBean(R.drawable.ico_ai_delete, mActivity.getString(R.string.ai_delete_current_picture)))
        data.add(DisplayTopDialogBean(R.drawable.ico_image, mActivity.getString(R.string.ai_set_cover_picture)))
        adapter = DisplayTopDialogAdapter(
            mActivity,
            object : DisplayTopDialogAdapter.ClickCallBack {
                override fun clickFunc(position: Int) {
                    // Because callback is nullable, a tap still closes the popup when no callback
                    // is set.
                    callback?.onCallBackType(position)
                    dismiss()
                }
            }
        )
        adapter.setList(data)
        binding.rvStudyModule.layoutManager = LinearLayoutManager(mActivity)
        binding.rvStudyModule.adapter = adapter
        //设置PopDialog外部可点击
        setOutsideTouchable(true)
        setFocusable(true)
        // Gives the popup a transparent background. Together with the outside-touchable and
        // focusable settings, this lets a touch outside close the popup.
        setBackgroundDrawable(ColorDrawable(0))
        setContentView(binding.root)
    }

    fun showPopUp(v: View) {
        val dialogLocation = IntArray(2)
        v.getLocationOnScreen(dialogLocation)
        // Aligns the popup's left edge with the anchor and places it 300 pixels above the anchor's
        // top. An anchor at screen position (40, 900) puts the popup at (40, 600).
        showAtLocation(v, Gravity.NO_GRAVITY, dialogLocation[0], dialogLocation[1] - 300)
    }

    interface CallBack {
        fun onCallBackType(position: Int)
    }
}

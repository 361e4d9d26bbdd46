/*
 * A popup menu listing add-standard, display-record and supported-goods rows. Each tap passes the
 * adapter's position to the optional CallBack and then dismisses the popup. Callers display it
 * with the show methods it inherits from PopupWindow.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.DisplayTopDialogAdapter
import com.teldatro.lib_display_than.databinding.DialogDisplayTypeBinding
import com.teldatro.model.display.DisplayTopDialogBean

/***
 * 通过标准弹出的popWindow dialog
 */
class DisplayTypeDialog(var mActivity: Activity, var callback: CallBack?): PopupWindow(mActivity) {
    private lateinit var binding : DialogDisplayTypeBinding
    private lateinit var adapter: DisplayTopDialogAdapter
    /**
     * Row order follows the three adds in initView, so list indices 0, 1 and 2 are add standard,
     * display record and supported goods.
     */
    private var data = mutableListOf<DisplayTopDialogBean>()

    init {
        binding = DialogDisplayTypeBinding.inflate(LayoutInflater.from(mActivity))
        initView()
    }

    private fun initView() {
        data.add(DisplayTopDialogBean(R.drawable.ico_display_add1, mActivity.getString(R.string.add_standard)))
        data.add(DisplayTopDialogBean(R.drawable.ico_history, mActivity.getString(R.string.ai_display_record)))
        data.add(DisplayTopDialogBean(R.drawable.ico_ai_help, mActivity.getString(R.string.ai_support_goods)))
        adapter = DisplayTopDialogAdapter(mActivity, object : DisplayTopDialogAdapter.ClickCallBack {
            override fun clickFunc(position: Int) {
                // Dismisses the popup even when callback is null.
                callback?.onCallBackType(position)
                dismiss()
            }
        })
        adapter.setList(data)
        binding.rvStudyModule.layoutManager = LinearLayoutManager(mActivity)
        binding.rvStudyModule.adapter = adapter
        //设置PopDialog外部可点击
        setOutsideTouchable(true)
        setFocusable(true)
        // Sets a transparent background. With the outside-touchable and focusable settings, a
        // touch outside closes the popup.
        setBackgroundDrawable(ColorDrawable(0))
        setContentView(binding.root)
    }

    interface CallBack {
        fun onCallBackType(position : Int)
    }
}

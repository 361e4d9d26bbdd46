package com.teldatro.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import com.teldatro.lib_common.databinding.LayoutListNotitleDialogBinding

/**
 * List of choices without a title, shown at the bottom of the screen, with a cancel row under it.
 * A tap on a row reports its position to the listener and closes the dialog.
 */
class ListNoTitleDialog @JvmOverloads constructor(
    activity: Activity,
    items: List<String>,
    showCancel: Boolean = true
) : Dialog(activity) {

    fun interface OnListDialogItemListener {
        fun onItemClick(position: Int)
    }

    fun interface ListDialogItemListener : OnListDialogItemListener

    private val binding = LayoutListNotitleDialogBinding.inflate(activity.layoutInflater)
    private var listener: OnListDialogItemListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.listNotitleDialogListItem.adapter =
            ArrayAdapter(activity, android.R.layout.simple_list_item_1, items)
        binding.listNotitleDialogListItem.setOnItemClickListener { _, _, position, _ ->
            listener?.onItemClick(position)
            dismiss()
        }
        binding.listNotitleDialogCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.listNotitleDialogCancel.setOnClickListener { dismiss() }
    }

    fun setListDialogItemListener(listener: OnListDialogItemListener?) {
        this.listener = listener
    }

    /** 从屏幕底部弹出 */
    fun showAtLocation() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        show()
    }
}

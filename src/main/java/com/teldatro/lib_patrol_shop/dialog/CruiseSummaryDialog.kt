/*
 * Shows a bottom sheet listing summary strings, lets the user tap one row, and hands the chosen
 * string to the callback on confirm. The init block builds the view and listeners once; callers
 * then pass strings to setList and call showDialog. The tapped index is shared between the
 * adapter's click lambda and the confirm button.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseSummaryDialogAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogInspectionTemplateBinding

/**
 * 巡店总结通用弹窗
 */
class CruiseSummaryDialog(
    private val mActivity: Activity,
    private val callback: (String) -> Unit
) {

    private var bsdl: BottomSheetDialog? = null
    lateinit var binding: DialogInspectionTemplateBinding
    private var adapter: CruiseSummaryDialogAdapter? = null

    // 总结列表
    var summaryList: MutableList<String> = mutableListOf()
    /**
     * Starts at 0, so confirming without tapping returns the first string when the list is
     * non-empty.
     */
    private var clickPostion: Int= 0

    /**
     * initDialog must run first because addEvent reads the binding it inflates.
     */
    init {
        initDialog()
        addEvent()
    }

    /**
     * 初始化
     */
    fun initDialog() {
        binding = DialogInspectionTemplateBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        binding.tvTitle.text = mActivity.getString(R.string.select_cruise_summary)
        adapter = CruiseSummaryDialogAdapter(mActivity) { position ->
            clickPostion = position
            for (i in 0 until summaryList.size){
                adapter?.selectPosition = position
            }
            // A full refresh redraws both the previously selected row and the new one.
            adapter?.notifyDataSetChanged()
        }
        binding.recycleCategory.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleCategory.adapter = adapter
    }

    /**
     * 事件监听
     */
    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            // getOrNull means an empty list or an out-of-range index skips the callback, but the
            // dialog still closes.
            summaryList.getOrNull(clickPostion)?.let { callback.invoke(it) }
            dismissDialog()
        }
    }


    /**
     * 设置列表
     */
    fun setList(list: MutableList<String>?) {
        // A null list keeps the previous list, which is sent to the adapter again.
        if (list != null) {
            summaryList = list
        }
        adapter!!.setList(summaryList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 展示
     */
    fun showDialog() {
        bsdl?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        bsdl?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}

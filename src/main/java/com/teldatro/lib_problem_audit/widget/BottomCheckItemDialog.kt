package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AiDetectionItemAdapter
import com.teldatro.lib_problem_audit.databinding.DialogAiDetectionItemBinding
import com.teldatro.model.problemaudit.AuditCheckItemBean

/**
 * Lists the check items to filter the audits by. A tap selects one row; confirm passes the
 * selected item to the callback.
 */
class BottomCheckItemDialog(private val mActivity: Activity, private val callback: (AuditCheckItemBean) -> Unit) {
    private lateinit var binding: DialogAiDetectionItemBinding
    private var bsdl: BottomSheetDialog? = null
    private lateinit var adapter: AiDetectionItemAdapter

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogAiDetectionItemBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        adapter = AiDetectionItemAdapter(mActivity) { position ->
            // Only one item is selected at a time.
            adapter.mList.forEachIndexed { index, item ->
                item.isSelect = index == position
            }
            adapter.notifyDataSetChanged()
        }
        binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        binding.recycle.adapter = adapter
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            dismissDialog()
            adapter.mList.firstOrNull { it.isSelect }?.let { callback(it) }
        }
    }

    fun refreshData(list: MutableList<AuditCheckItemBean>) {
        adapter.refreshList(list)
    }

    fun showDialog() {
        bsdl?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }
}

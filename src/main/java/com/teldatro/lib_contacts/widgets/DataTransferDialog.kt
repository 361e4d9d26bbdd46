/*
 * Presents a fixed-height, expanded, non-draggable bottom sheet of BusinessTypeBean rows with
 * checkboxes and reports the codes of the checked rows. The nested adapter reads and mutates the
 * outer dataList directly, so ticking a row flips the bean's isSelected flag, which the Next
 * button later filters on. Next either shows a warning toast when nothing is ticked or dismisses
 * the sheet and passes the codes to onNextStep. Cancel calls cancel() and then dismisses, while
 * the close icon only dismisses.
 */
package com.teldatro.lib_contacts.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.DialogDataTransferBinding
import com.teldatro.lib_contacts.databinding.ItemBusinessTypeBinding
import com.teldatro.utils.ToastUtil

class DataTransferDialog(
    var activity: Activity,
    var dataList: List<BusinessTypeBean>,
    var onConfirmListener: OnConfirmListener
) {

    /**
     * All three are assigned in initDialog, which init calls, so they are set before any public
     * method can run.
     */
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var binding: DialogDataTransferBinding
    private lateinit var adapter: BusinessTypeAdapter

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DialogDataTransferBinding.inflate(LayoutInflater.from(activity))
        adapter = BusinessTypeAdapter()
        binding.rvBusinessTypes.layoutManager = LinearLayoutManager(activity)
        binding.rvBusinessTypes.adapter = adapter
        bsdl = BottomSheetDialog(activity,R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // Looks up the Material sheet container inside the dialog. If it isn't found, the sheet
        // keeps its default height and state.
        bsdl.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.isDraggable = false
            // The height is 60% of the screen height in pixels, truncated toward zero. For
            // example, a 2000 px screen gives a 1200 px sheet.
            val height = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            bottomSheet.layoutParams.height = height
        }
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.btvCancel.setOnClickListener {
            onConfirmListener.cancel()
            dismissDialog()
        }
        binding.btvNext.setOnClickListener {
            // Keeps list order. For example, beans A (selected), B and C (selected) give ["A",
            // "C"].
            val selected = dataList.filter { it.isSelected }.map { it.code }
            if (selected.isEmpty()) {
                ToastUtil.showToast(activity, "请选择要迁移的数据类型")
            } else {
                // The sheet is dismissed before onNextStep, and only when at least one code was
                // chosen.
                dismissDialog()
                onConfirmListener.onNextStep(selected)
            }
        }
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    inner class BusinessTypeAdapter : RecyclerView.Adapter<BusinessTypeAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBusinessTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The row position indexes dataList directly, matching the count returned by
            // getItemCount.
            val item = dataList[position]
            holder.itemBinding.tvName.text = item.name
            holder.itemBinding.cbSelect.isChecked = item.isSelected
            // A click flips the bean and sets this row's checkbox itself, with no notify call, so
            // the bean and its checkbox stay in step.
            holder.itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                holder.itemBinding.cbSelect.isChecked = item.isSelected
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class ViewHolder(val itemBinding: ItemBusinessTypeBinding) :
            RecyclerView.ViewHolder(itemBinding.root)
    }

    interface OnConfirmListener {
        fun cancel()
        fun onNextStep(selectedCodes: List<String>)
    }

    /**
     * isSelected is mutable and starts false unless given. The adapter and the Next button share
     * the same bean instances, so ticks persist when this dialog is dismissed and shown again.
     */
    class BusinessTypeBean(
        val code: String,
        val name: String,
        var isSelected: Boolean = false
    )
}

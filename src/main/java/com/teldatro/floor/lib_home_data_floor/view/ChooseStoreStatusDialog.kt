/*
 * A bottom-sheet picker with an "all statuses" row and four status rows indexed 0..3 that can be
 * ticked together. The selection lives in statusSelected and isAllSelected, and updateUI copies it
 * onto the check views. setInitialState may be called before or after builder(); before, it only
 * stores state and builder() paints it. builder() must run before show() or dismiss(), because
 * dialog is lateinit. On Confirm, onResult receives an empty list for "all", otherwise the ticked
 * indices in ascending order.
 */
package com.teldatro.floor.lib_home_data_floor.view

import android.app.Activity
import android.content.Context
import android.view.View
import com.teldatro.lib_home_data_floor.databinding.DialogStoreStatusChooseBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.widget.dialog.BottomShowDialog

class ChooseStoreStatusDialog(
    private val context: Context,
    private val title: String = "门店状态"
) {
    private companion object {
        private const val TAG = "ChooseStoreStatusDialog"
    }

    /**
     * Confirm calls this directly, so it must be assigned before the user taps Confirm, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onResult: (MutableList<Int>) -> Unit

    private lateinit var binding: DialogStoreStatusChooseBinding
    private lateinit var dialog: BottomShowDialog

    // 四种门店状态各自的选中情况，下标 0..3
    private val statusSelected = BooleanArray(4)
    private var isAllSelected = true // 默认选中“全部状态”
    /**
     * True only while selectAll or toggleStatus runs, and every row click handler returns without
     * acting during that window.
     */
    private var isUpdating = false // 更新中时忽略点击

    /**
     * Indices outside 0..3 are dropped and duplicates are harmless. For example, (listOf(1, 5),
     * false) leaves only index 1 ticked. With isAll true, the indices are stored but hidden, and
     * the first row tap clears them.
     */
    fun setInitialState(selectedList: List<Int>, isAll: Boolean) {
        isAllSelected = isAll
        for (i in 0 until statusSelected.size) statusSelected[i] = false
        for (status in selectedList) {
            if (status in 0..3) statusSelected[status] = true
        }
        if (::binding.isInitialized) {
            updateUI()
        }
    }

    fun builder(): ChooseStoreStatusDialog {
        // The context must be an Activity, or this cast throws ClassCastException.
        binding = DialogStoreStatusChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvDialogTitle.text = title

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val result = mutableListOf<Int>()
            // "All" is reported as an empty list, not as [0, 1, 2, 3].
            if (!isAllSelected) {
                for (i in statusSelected.indices) {
                    if (statusSelected[i]) result.add(i)
                }
            }
            onResult(result)
            dismiss()
        }

        binding.relAllStatus.setOnClickListener {
            if (isUpdating) return@setOnClickListener
            selectAll()
        }
        binding.llStatusBuilding.setOnClickListener {
            if (isUpdating) return@setOnClickListener
            toggleStatus(0)
        }
        binding.llStatusOperating.setOnClickListener {
            if (isUpdating) return@setOnClickListener
            toggleStatus(1)
        }
        binding.llStatusClosed.setOnClickListener {
            if (isUpdating) return@setOnClickListener
            toggleStatus(2)
        }
        binding.llStatusTempClosed.setOnClickListener {
            if (isUpdating) return@setOnClickListener
            toggleStatus(3)
        }

        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        updateUI()
        return this
    }

    private fun selectAll() {
        isUpdating = true
        isAllSelected = true
        for (i in statusSelected.indices) {
            statusSelected[i] = false
        }
        updateUI()
        isUpdating = false
    }

    /**
     * 单条目切换逻辑：
     * 1. 如果之前是全选，点击其中一个时，清除全选，选中该单条目
     * 2. 如果之前是单条目，点击其他单条目时，多选；点击已选单条目时，取消选中
     * 3. 取消后若都未选中，自动回归全选
     */
    private fun toggleStatus(index: Int) {
        if (index !in 0..3) return
        isUpdating = true

        // 如果当前是全选
        if (isAllSelected) {
            isAllSelected = false
            for (i in statusSelected.indices) {
                statusSelected[i] = false
            }
        }

        // 切换该点的勾选状态
        statusSelected[index] = !statusSelected[index]

        // 检查是否需要回归状态全选
        if (!statusSelected.any { it }) {
            // Trace: with "all" on, tapping 2 gives [F,F,T,F]; tapping 2 again leaves nothing
            // ticked, so "all" turns back on. Ticking all four rows one by one does not switch to
            // "all".
            isAllSelected = true
        }

        updateUI()
        isUpdating = false
    }

    /**
     * Rows are forced unchecked while isAllSelected is true, so stale entries left by
     * setInitialState(list, true) never show.
     */
    private fun updateUI() {
        if (!::binding.isInitialized) return

        // 更新全部选中的打钩视图显隐
        binding.imAllStatusSelected.visibility = if (isAllSelected) View.VISIBLE else View.GONE

        // 更新单条目的打钩显隐
        binding.cbStatusBuilding.isChecked = !isAllSelected && statusSelected[0]
        binding.cbStatusOperating.isChecked = !isAllSelected && statusSelected[1]
        binding.cbStatusClosed.isChecked = !isAllSelected && statusSelected[2]
        binding.cbStatusTempClosed.isChecked = !isAllSelected && statusSelected[3]
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

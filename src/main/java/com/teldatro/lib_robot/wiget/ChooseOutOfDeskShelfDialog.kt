/*
 * Shows a bottom-sheet single-choice list of obstacle items under the given title. The row at
 * chooseIndex is drawn with orange text and a check icon. Tapping any row passes its position to
 * onResult and closes the dialog. Callers must assign onResult before a row can be tapped, call
 * builder() before show() or dismiss(), and may set dateList and chooseIndex either before or
 * after builder().
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogShelfChooseBinding
import com.teldatro.lib_robot.databinding.ItemDialogOutOfDeskShelfBinding
import com.teldatro.model.robot.OutOfDeskObstacleItemInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

/**
 * 底部选择弹窗，点击条目后回调所选位置
 */

class ChooseOutOfDeskShelfDialog(private val context: Context, private val title: String) {

    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogShelfChooseBinding
    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, OutOfDeskObstacleItemInfo>

    /**
     * Same pattern as the index below: before builder() the list is only stored, after it the
     * adapter receives it at once.
     */
    var dateList: MutableList<OutOfDeskObstacleItemInfo> = mutableListOf()
        set(value) {
            field = value
            if (::sceneListAdapter.isInitialized) {
                sceneListAdapter.setNewInstance(value)
            }
        }

    /**
     * Before builder() the index is just stored. After it, the update runs in a runnable posted to
     * the RecyclerView, so reading chooseIndex right after setting it still returns the old value
     * until that runnable runs. The runnable then redraws both the old and the new row; for
     * example, changing 0 to 2 refreshes rows 0 and 2.
     */
    var chooseIndex: Int = 0
        get() = field
        set(value) {
            if (::sceneListAdapter.isInitialized.not()) {
                field = value
                return
            }
            binding.recTagList.post {
                val oldValue = field
                field = value
                sceneListAdapter.notifyItemChanged(oldValue)
                sceneListAdapter.notifyItemChanged(field)
            }
        }

    /**
     * Invoked with the tapped row's position; tapping before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onResult: ((Int) -> Unit)

    fun builder(): ChooseOutOfDeskShelfDialog {
        binding = DialogShelfChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, OutOfDeskObstacleItemInfo>() {
                override fun convert(
                    holder: VBViewHolder<ItemDialogOutOfDeskShelfBinding>,
                    item: OutOfDeskObstacleItemInfo
                ) {
                    holder.vb.apply {
                        tvTagName.text = item.obstacleName
                        // Highlighting depends only on position, so the highlight does not follow
                        // an item if the list contents change.
                        if (chooseIndex == holder.layoutPosition) {
                            tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                            imIsChoice.isVisible = true
                        } else {
                            tvTagName.setTextColor(context.resources.getColor(R.color.text_333333))
                            imIsChoice.isVisible = false
                        }
                        // The position is read when the tap happens, not when the row is bound. A
                        // tap does not change chooseIndex; it only reports the position and
                        // dismisses.
                        conItemDialogTag.setOnClickListener {
                            onResult(holder.layoutPosition)
                            dismiss()
                        }
                    }
                }

            }

        binding.recTagList.apply {
            layoutManager = LinearLayoutManager(this@ChooseOutOfDeskShelfDialog.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = sceneListAdapter
        }
        // This passes on any list that was assigned before builder() ran.
        sceneListAdapter.setNewInstance(dateList)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg).apply {
            setContentView(binding.root)
        }
        return this
    }


    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

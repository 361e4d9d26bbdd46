/*
 * A bottom-sheet chooser that lists RobotCommonChoose items. builder() must run before show() or
 * dismiss(), because it creates the binding, the adapter and the dialog. onResult must also be
 * assigned before the user taps anything. In single mode, tapping a row reports that row's
 * position and closes the sheet. In multi mode, a tap only toggles that item's own choose state
 * and redraws the row, and the confirm button reports 0 and closes, so the caller has to read the
 * chosen states back from dateList.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogRobotCommonChooseBinding
import com.teldatro.lib_robot.databinding.ItemDialogOutOfDeskShelfBinding
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

//下机列表弹窗
class RobotListChooseInfoCommonDialog(private val context: Context, private val title: String, private val isMulti: Boolean = false) {

    private lateinit var binding: DialogRobotCommonChooseBinding
    /**
     * Gets the tapped row's layout position in single mode and a fixed 0 from the confirm button
     * in multi mode. Calling it while it is still unassigned throws.
     */
    lateinit var onResult: (Int) -> Unit
    private lateinit var dialog: BottomShowDialog

    var dateList: List<RobotCommonChoose> = mutableListOf()
        set(value) {
            field = value
            // This check lets dateList be assigned before builder() without touching the
            // uninitialized adapter. builder() then loads whatever list is current.
            if (this::sceneListAdapter.isInitialized) {
                sceneListAdapter.setNewInstance(value)
            }
        }

    //列表adapter
    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, RobotCommonChoose>

    fun builder(): RobotListChooseInfoCommonDialog {
        // The cast throws unless the context is an Activity.
        binding = DialogRobotCommonChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title

        binding.tvConfirmChoose.isVisible = isMulti
        binding.tvConfirmChoose.setOnClickListener {
            // The button is also hidden in single mode, so this guard matters only if its
            // visibility is changed elsewhere.
            if (isMulti) {
                onResult.invoke(0)
                dismiss()
            }
        }
        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, RobotCommonChoose>() {
                override fun convert(
                    holder: VBViewHolder<ItemDialogOutOfDeskShelfBinding>,
                    item: RobotCommonChoose
                ) {
                    holder.vb.run {
                        tvTagName.text = item.getItemName()
                        // The item's own state picks the highlight. A chosen row gets the orange
                        // text and the check icon, and any other row gets grey text with no icon.
                        if (item.getState()) {
                            tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                            imIsChoice.isVisible = true
                        } else {
                            tvTagName.setTextColor(context.resources.getColor(R.color.text_333333))
                            imIsChoice.isVisible = false
                        }
                        conItemDialogTag.setOnClickListener {
                            if (isMulti) {
                                //多选
                                item.changeChooseState()
                                // Only this row is rebound, so the toggled state shows at once
                                // without refreshing the whole list.
                                notifyItemChanged(holder.layoutPosition)
                            } else {
                                // The position is the index in the adapter's current list, so a
                                // tap on the third row passes 2.
                                onResult.invoke(holder.layoutPosition)
                                dismiss()
                            }
                        }
                    }
                }

            }
        binding.recTagList.run {
            val menuListManager = LinearLayoutManager(this@RobotListChooseInfoCommonDialog.context)
            menuListManager.orientation = RecyclerView.VERTICAL
            layoutManager = menuListManager
            adapter = sceneListAdapter
        }
        sceneListAdapter.setNewInstance(dateList)
        // The dialog is created last. Until builder() reaches this line, show() and dismiss() fail
        // on the unset property.
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

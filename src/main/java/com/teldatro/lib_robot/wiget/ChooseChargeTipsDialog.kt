/*
 * Shows a bottom-sheet list of integer choices as percentages and marks the one equal to
 * chooseData. A tapped value goes to onResult and the dialog then closes. builder() must run
 * first: it inflates the layout and creates the adapter and the BottomShowDialog, which show() and
 * dismiss() use. chooseData and dateList can be set before or after builder(). Before it they are
 * only stored and builder() hands them on; after it their setters update the adapter.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogShelfChooseBinding
import com.teldatro.lib_robot.databinding.ItemDialogOutOfDeskShelfBinding
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

class ChooseChargeTipsDialog(private val context: Context,
                        private val title: String) {
    /**
     * Must be assigned before any row is tapped, because the row click invokes it without a check.
     */
    lateinit var onResult: ((choose: Int) -> Unit)
    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogShelfChooseBinding

    /**
     * Each item is compared against this value in convert, so only a row with an equal value is
     * highlighted; a value matching no item highlights nothing.
     */
    var chooseData: Int = 10
        set(value) {
            if (!::sceneListAdapter.isInitialized) {
                field = value
                return
            }
            // Once the list exists, apply the choice on the list's thread and redraw it
            binding.recTagList.post {
                // Because the assignment is posted, reading chooseData right after setting it
                // returns the old value until the queued block runs.
                field = value
                sceneListAdapter.notifyDataSetChanged()
            }
        }
    var dateList = mutableListOf<Int>()
        set(value) {
            field = value
            // Before builder() there is no adapter, so the list is only stored here and builder()
            // passes it on later.
            if (::sceneListAdapter.isInitialized) {
                sceneListAdapter.apply {
                    setNewInstance(dateList)
                }
            }
        }
    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, Int>
    fun builder(): ChooseChargeTipsDialog {
        // Requires an Activity context; any other Context type fails this cast with a
        // ClassCastException.
        binding = DialogShelfChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        binding.imCloseDialog.setOnClickListener { dismiss() }
        sceneListAdapter = object : BaseBindingAdapter<ItemDialogOutOfDeskShelfBinding, Int>() {
            override fun convert(holder: VBViewHolder<ItemDialogOutOfDeskShelfBinding>, item: Int) {
                // An item of 20, for example, is shown as "20%".
                holder.vb.tvTagName.text = "$item%"
                if (chooseData == item) {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                    holder.vb.imIsChoice.visibility = View.VISIBLE
                } else {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.text_333333))
                    holder.vb.imIsChoice.visibility = View.GONE
                }
                holder.vb.conItemDialogTag.setOnClickListener {
                    onResult.invoke(item)
                    // The choice is reported before closing; a tap does not change chooseData
                    // itself.
                    dismiss()
                }
            }
        }
        binding.recTagList.layoutManager = LinearLayoutManager(context).also { layoutManager ->
            layoutManager.orientation = RecyclerView.VERTICAL
        }
        binding.recTagList.adapter = sceneListAdapter
        // Hands over whatever dateList holds now, including a list set before builder() was
        // called.
        sceneListAdapter.setNewInstance(dateList)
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

/*
 * A bottom sheet lists date range labels and reports the index of the tapped row through a
 * callback. builder must run before show or dismiss, because it inflates the layout, creates the
 * adapter and creates the dialog. setChooseIndex and setDateList work before or after builder, and
 * they only refresh the adapter once it exists. The selected row is held in chooseIndexValue,
 * which convert compares with each holder's position to choose the text colour and the check
 * mark's visibility.
 */
package com.teldatro.floor.lib_home_data_floor.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_home_data_floor.databinding.DialogHomeDataDateChooseBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDialogDateRangeBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

//数据概览时间选择
class ChooseHomeDataDateDialog(
    private val context: Context,
    private val title: String
) {
    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemDialogDateRangeBinding, String>
    private var chooseIndexValue = 0
    fun setChooseIndex(value: Int) {
            // Before builder has run there is no adapter to refresh, so only the index is stored,
            // and the first bind will highlight that row.
            if (!::sceneListAdapter.isInitialized) { //判断 adapter 是否已经被初始化
                chooseIndexValue = value
                return
            }
            // The old index is read before it is overwritten so that both rows are rebound. For
            // example, moving from 0 to 2 refreshes rows 0 and 2.
            binding.recTagList.post {
                val tempIndex = chooseIndexValue
                chooseIndexValue = value
                sceneListAdapter.notifyItemChanged(tempIndex)
                sceneListAdapter.notifyItemChanged(value)
            }
        }
    private var dateList: MutableList<String> = arrayListOf()
    fun setDateList(value: MutableList<String>?) {
            // A null list is replaced by an empty one, so the adapter never receives null.
            dateList = value ?: arrayListOf()
            if (::sceneListAdapter.isInitialized) {
                sceneListAdapter.setNewInstance(dateList)
            }
        }

    private lateinit var binding: DialogHomeDataDateChooseBinding
    private lateinit var dialog: BottomShowDialog

    /**
     * If a row is tapped before setOnResult has been called, reading this lateinit property
     * throws.
     */
    private lateinit var onResult: ((index: Int) -> Unit)
    fun setOnResult(onResult: (index: Int) -> Unit) {
        this.onResult = onResult
    }

    fun builder(): ChooseHomeDataDateDialog {
        binding =
            DialogHomeDataDateChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        binding.imCloseDialog.setOnClickListener { dismiss() }
        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogDateRangeBinding, String>() {
                override fun convert(holder: VBViewHolder<ItemDialogDateRangeBinding>, item: String) {
                    holder.vb.tvTagName.text = item
                    if (chooseIndexValue == holder.layoutPosition) {
                        holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                        holder.vb.imIsChoice.visibility = View.VISIBLE
                    } else {
                        holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_E6E6E6))
                        holder.vb.imIsChoice.visibility = View.GONE
                    }
                    holder.vb.conItemDialogTag.setOnClickListener {
                        // The position is read when the row is tapped, not when it is bound. The
                        // highlight does not move here, so it changes only if the caller also
                        // calls setChooseIndex.
                        onResult.invoke(holder.layoutPosition)
                        dismiss()
                    }
                }
            }
        binding.recTagList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recTagList.adapter = sceneListAdapter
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

/*
 * A bottom-sheet dialog that lists date-range strings under a title and reports which row the user
 * taps. builder() must run first: it inflates the layout, creates the list adapter and the
 * BottomShowDialog, so show() and dismiss() work only after it. chooseIndex and dateList can be
 * set before or after builder(). Before it they are only stored and builder() applies them; after
 * it they go straight to the adapter. A row tap passes its position to onResult and closes the
 * dialog, leaving chooseIndex unchanged.
 */
package com.teldatro.floor.lib_home_data_floor.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_home_data_floor.databinding.DialogHomeDataDateChooseWhiteBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDialogDateRangeBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

/**
 * @Description: 显示搜索日期的弹窗
 */
class ChooseHomeDataDateWhiteDialog(
    private val context: Context, private val title: String
) {

    private lateinit var binding: DialogHomeDataDateChooseWhiteBinding

    private lateinit var dialog: BottomShowDialog

    /**
     * Must be assigned before any row is tapped, since it is lateinit and the click handler calls
     * it directly.
     */
    lateinit var onResult: (Int) -> Unit

    private var sceneListAdapter: BaseBindingAdapter<ItemDialogDateRangeBinding, String>? = null


    /**
     * Before builder() there is no adapter, so the value is just stored, and convert() reads it
     * when the rows first bind. Afterwards the change is posted to the list. For example, going
     * from 0 to 3, the posted block saves 0, stores 3 and rebinds rows 0 and 3, so the mark moves.
     */
    var chooseIndex = 0
        set(value) {
            if (sceneListAdapter == null) {
                field = value
                return
            }
            binding.recTagList.post {
                val old = field
                field = value;
                sceneListAdapter?.notifyItemChanged(old);
                sceneListAdapter?.notifyItemChanged(value);
            }
        }

    var dateList: MutableList<String> = mutableListOf()
        set(value) {
            field = value
            sceneListAdapter?.setNewInstance(field)
        }

    fun builder(): ChooseHomeDataDateWhiteDialog {
        // Throws ClassCastException unless context is an Activity.
        binding =
            DialogHomeDataDateChooseWhiteBinding.inflate((context as Activity).layoutInflater);
        binding.tvFullTagDesc.text = title


        binding.imCloseDialog.setOnClickListener { dismiss() }


        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogDateRangeBinding, String>() {
                override fun convert(
                    holder: VBViewHolder<ItemDialogDateRangeBinding>, item: String
                ) {
                    holder.vb.tvTagName.text = item
                    // Only the row whose position equals chooseIndex turns orange with its check
                    // shown; every other row is grey with the check hidden.
                    if (chooseIndex != holder.layoutPosition) {
                        // 不是选中的
                        holder.vb.tvTagName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_333333
                            )
                        )
                        holder.vb.imIsChoice.visibility = View.GONE
                    } else {
                        holder.vb.tvTagName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FF9900
                            )
                        )
                        holder.vb.imIsChoice.visibility = View.VISIBLE
                    }
                    holder.vb.conItemDialogTag.setOnClickListener {
                        onResult(holder.layoutPosition)
                        dismiss()
                    }
                }

            }

        binding.recTagList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        };
        binding.recTagList.adapter = sceneListAdapter

        sceneListAdapter?.setNewInstance(dateList)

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

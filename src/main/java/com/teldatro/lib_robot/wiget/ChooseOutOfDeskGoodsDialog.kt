/*
 * Shows a bottom-sheet dialog that lists out-of-stock goods, one row per LayerInfo, under the
 * given title. The caller calls builder() first: it inflates the layout, creates the list adapter
 * and the BottomShowDialog. Only then may show() and dismiss() be called, because the dialog is
 * lateinit. dateList may be assigned before builder(), in which case builder() passes it to the
 * adapter, or afterwards, in which case the setter passes it on at once. The close icon dismisses
 * the dialog.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogShelfChooseBinding
import com.teldatro.lib_robot.databinding.ItemDialogOutOfDeskGoodsBinding
import com.teldatro.model.robot.LackGoodsDto
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

/**
 * 按层展示缺货商品的底部弹窗
 */

class ChooseOutOfDeskGoodsDialog(private val context: Context, private val title: String) {

    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogShelfChooseBinding
    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemDialogOutOfDeskGoodsBinding, LayerInfo>

    /**
     * The isInitialized guard lets callers assign the list before builder() without touching the
     * still-unset adapter.
     */
    var dateList: MutableList<LayerInfo> = mutableListOf()
        set(value) {
            field = value
            if (::sceneListAdapter.isInitialized) {
                sceneListAdapter.setNewInstance(value)
            }
        }


    fun builder(): ChooseOutOfDeskGoodsDialog {
        // The context must be an Activity, or this cast throws ClassCastException.
        binding = DialogShelfChooseBinding.inflate((context as Activity).layoutInflater)
        binding.tvFullTagDesc.text = title
        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogOutOfDeskGoodsBinding, LayerInfo>() {
                override fun convert(
                    holder: VBViewHolder<ItemDialogOutOfDeskGoodsBinding>,
                    item: LayerInfo
                ) {
                    holder.vb.apply {
                        //层
                        linShelfInfo.isVisible = item.layer != null
                        line1.isVisible = item.layer != null
                        // For example, layer 3 is shown as "L3".
                        tvShelfLayer.text = "L${item.layer}"
                        tvLayerOutOutStockTypeCount.text =
                            context.getString(R.string.str_out_of_stock_goods,item.size?:0)
                        // If either the DTO or its name is null, the goods name is left empty.
                        tvGoodsName.text = item.lackGoodsDto?.objName?:""
                    }
                }

            }

        binding.recTagList.apply {
            layoutManager = LinearLayoutManager(this@ChooseOutOfDeskGoodsDialog.context).apply {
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

    /**
     * Every field is nullable and defaults to null; the row binding above handles each null case.
     */
    data class LayerInfo(var layer: Int? = null,var size:Int?=null,var lackGoodsDto: LackGoodsDto?=null)
}

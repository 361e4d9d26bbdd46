/*
 * A bottom-sheet dialog for choosing a template, with a fixed "all" row above a list of
 * TempItemInfo names. The choice is reported through onResult as -1 for "all" or as the list
 * position. builder() must run before show() or dismiss(). It inflates the layout, styles the
 * "all" row from the current chooseIndex, builds the adapter and creates the BottomShowDialog.
 * chooseIndex drives both the "all" row and the list highlight, and dateList replaces the list
 * contents. Tapping any row reports it and dismisses the dialog without changing chooseIndex.
 */
package com.teldatro.floor.lib_home_data_floor.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_home_data_floor.databinding.DialogHomeDataDateChooseBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDialogDateRangeBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.model.homItemData.TempItemInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

/**
 * @Description: 选择模板的弹窗
 */
class ChooseHomeDataTempDialog(
    private val context: Context
) {

    private var binding: DialogHomeDataDateChooseBinding? = null

    private lateinit var dialog: BottomShowDialog

    /**
     * Lateinit, so it must be set before the user taps either the "all" row or a list row.
     */
    lateinit var onResult: (Int) -> Unit

    private var sceneListAdapter: BaseBindingAdapter<ItemDialogDateRangeBinding, TempItemInfo>? =
        null

    // -1 表示选中“全部”
    var chooseIndex = -1
        set(value) {
            // -1 is the "all" row, which sits outside the RecyclerView; the field changes at once
            // and only the previously selected list row is notified.
            if (value == -1) {
                val old = field
                field = value
                if (old != -1) binding?.recTagList?.post { sceneListAdapter?.notifyItemChanged(old) }
                binding?.let {
                    it.chooseAllData.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900));
                    it.chooseAllData.imIsChoice.visibility = VISIBLE;
                }
                return
            }
            // Any index other than -1 turns the "all" row grey and hides its check.
            binding?.let {
                it.chooseAllData.tvTagName.setTextColor(context.resources.getColor(R.color.color_E6E6E6));
                it.chooseAllData.imIsChoice.visibility = GONE;
            }
            // Before builder() only the value is stored. builder() then styles the "all" row, and
            // convert() reads the field when the rows bind.
            if (sceneListAdapter == null) {
                field = value
                return
            }
            // binding is non-null here because the adapter is only created in builder() after
            // binding is inflated. The field changes at once; the row updates are posted, with old
            // captured first so both rows rebind.
            val old = field
            field = value;
            binding!!.recTagList.post {
                sceneListAdapter?.notifyItemChanged(old);
                sceneListAdapter?.notifyItemChanged(value);
            }
        }

    /**
     * Before builder() this only stores the list, which builder() hands to the adapter; afterwards
     * it replaces the adapter data at once.
     */
    var dateList: MutableList<TempItemInfo> = mutableListOf()
        set(value) {
            field = value
            sceneListAdapter?.setNewInstance(field)
        }

    fun builder(): ChooseHomeDataTempDialog {
        binding =
            DialogHomeDataDateChooseBinding.inflate((context as Activity).layoutInflater);
        // The cast throws unless the list's parent is a RelativeLayout; the 145dp bottom margin is
        // turned into pixels by DeviceUtil.dip2px.
        binding!!.recTagList.layoutParams = binding!!.recTagList.layoutParams.apply {
            (this as RelativeLayout.LayoutParams).bottomMargin = DeviceUtil.dip2px(145f);
        };
        binding!!.tvFullTagDesc.text = context.resources.getString(R.string.check_template);
        binding!!.relChooseAllData.visibility = VISIBLE;
        binding!!.chooseAllData.tvTagName.text = context.resources.getString(R.string.all);

        // The "all" row reports -1, the same value chooseIndex uses for it.
        binding!!.chooseAllData.conItemDialogTag.setOnClickListener {
            onResult(-1)
            dismiss()
        }

        // The setter could not style this row while binding was null, so the current chooseIndex
        // is applied here once the view exists.
        if (chooseIndex == -1){
            binding!!.chooseAllData.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900));
            binding!!.chooseAllData.imIsChoice.visibility = VISIBLE;
        }else{
            binding!!.chooseAllData.tvTagName.setTextColor(context.resources.getColor(R.color.color_E6E6E6));
            binding!!.chooseAllData.imIsChoice.visibility = GONE;
        }

        binding!!.imCloseDialog.setOnClickListener { dismiss() }


        sceneListAdapter =
            object : BaseBindingAdapter<ItemDialogDateRangeBinding, TempItemInfo>() {
                override fun convert(
                    holder: VBViewHolder<ItemDialogDateRangeBinding>, item: TempItemInfo
                ) {
                    holder.vb.tvTagName.text = item.name
                    // Positions start at 0, so when chooseIndex is -1 no list row matches and
                    // every row is grey with its check hidden. With chooseIndex 2, only the third
                    // row is orange.
                    if (chooseIndex != holder.layoutPosition) {
                        // 不是选中的
                        holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_E6E6E6));
                        holder.vb.imIsChoice.visibility = View.GONE
                    } else {
                        holder.vb.tvTagName.setTextColor(
                            context.resources.getColor(R.color.color_FF9900)
                        )
                        holder.vb.imIsChoice.visibility = View.VISIBLE
                    }
                    // layoutPosition is read at the moment of the tap, then the dialog closes;
                    // chooseIndex is left for the caller to update.
                    holder.vb.conItemDialogTag.setOnClickListener {
                        onResult(holder.layoutPosition)
                        dismiss()
                    }
                }

            }

        binding!!.recTagList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        };
        binding!!.recTagList.adapter = sceneListAdapter

        sceneListAdapter?.setNewInstance(dateList)

        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding!!.root)

        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }


}

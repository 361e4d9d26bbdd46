/*
 * A bottom sheet that lists NameCheckModel entries as a single-choice list and reports the chosen
 * entry through callback. The constructor list is passed to the adapter as the same instance, and
 * tapping a row rewrites isChecked on it directly. The caller's models therefore always reflect
 * the latest choice.
 */
package com.dallalix.teldatro.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.databinding.DialogSelectUseNetworkBinding
import com.dallalix.teldatro.databinding.ItemNetworkBinding
import com.teldatro.model.xinfa.NameCheckModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * desc : 选择选用网络dialog
 */
class SelectUseNetworkDialog(
    val chooseAllList: List<NameCheckModel>,
    var callback: (data: NameCheckModel) -> Unit = {}
) : TeldaTroBottomSheetDialogFragment() {

    // Assigned in getDialogContentView; initContentBindingView reads it, so it depends on that
    // method having run first.
    private lateinit var viewBinding: DialogSelectUseNetworkBinding

    override fun getDialogContentResId() = -1

    override fun setTitle(): String = ""

    override fun setSubTitle(): String = ""

    override fun getDialogContentView(): View {
        viewBinding = DialogSelectUseNetworkBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView(view: View) {

    }

    override fun initContentBindingView() {
        super.initContentBindingView()
        viewBinding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter =
            object : BaseBindingAdapter<ItemNetworkBinding, NameCheckModel>() {
                override fun convert(
                    holder: VBViewHolder<ItemNetworkBinding>,
                    item: NameCheckModel
                ) {
                    holder.vb.tvName.text = item.name
                    // The check icon follows isChecked, so a model that arrives already checked
                    // shows as selected when the sheet opens.
                    holder.vb.ivCheck.visibility = if (item.isChecked) View.VISIBLE else View.GONE
                    holder.itemView.setOnClickListener {
                        // Unchecking every model before checking the tapped one keeps at most one
                        // entry selected.
                        chooseAllList.forEach {
                            it.isChecked = false
                        }
                        item.isChecked = true
                        // Rebinding every row hides the previous row's check icon, not just the
                        // tapped one.
                        notifyDataSetChanged()
                        callback.invoke(item)
                    }
                }
            }
        viewBinding.rvList.adapter = adapter
        adapter.setNewInstance(chooseAllList)
        // The close icon only dismisses; callback is not invoked.
        viewBinding.ivClean.setOnClickListener {
            dismiss()
        }
    }

    override fun setTitleInVisible(): Boolean = true

    override fun onCancelClick() {
    }

    override fun onSureClick() {
    }

}

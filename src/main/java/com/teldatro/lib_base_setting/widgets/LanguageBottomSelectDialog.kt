/*
 * Shows a bottom sheet that lists language choices in a vertical RecyclerView and passes the
 * tapped entry to the callback. getDialogContentResId returns -1, and getDialogContentView
 * supplies the inflated binding root in its place. initContentBindingView then sets the layout
 * manager, builds the adapter, loads chooseAllList and makes the close icon dismiss the sheet.
 * Tapping a row only calls onConfirm; it does not dismiss the sheet. The title is empty and
 * hidden.
 */
package com.teldatro.lib_base_setting.widgets

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_base_setting.bean.LanguageModel
import com.teldatro.lib_base_setting.databinding.DialogLanguageSwitchBinding
import com.teldatro.lib_base_setting.databinding.ItemLanguageBinding
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class LanguageBottomSelectDialog(
    var chooseAllList: List<LanguageModel>?,
    var callback: OnConfirmClickListener?
) : TeldaTroBottomSheetDialogFragment() {
    private var mBinding : DialogLanguageSwitchBinding? = null
    private var adapter: BaseBindingAdapter<ItemLanguageBinding, LanguageModel>? = null

    override fun getDialogContentResId(): Int {
        return -1
    }

    override fun getDialogContentView(): View? {
        // mBinding is set only here, so the null-safe calls in initContentBindingView do nothing
        // if this has not run first.
        mBinding = DialogLanguageSwitchBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initContentView(view: View) {

    }

    override fun initContentBindingView() {
        super.initContentBindingView()
        mBinding?.let {
            it.rvLanguageList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        adapter = object : BaseBindingAdapter<ItemLanguageBinding, LanguageModel>() {
            override fun convert(holder: VBViewHolder<ItemLanguageBinding>, item: LanguageModel) {
                holder.vb.tvLanguageShow.text = item.showLanguage
                holder.vb.tvLanguageSystem.text = item.showLanguageSystem
                // Each bind sets a new listener, so a recycled holder always reports the item it
                // currently shows.
                holder.itemView.setOnClickListener {
                    callback?.onConfirm(item)
                }
                //设置最后一条分割线隐藏
                adapter?.let {
                    // With three items, positions 0 and 1 show the divider and position 2 hides
                    // it. The else branch is needed because a recycled holder may still have its
                    // divider hidden.
                    if (holder.bindingAdapterPosition == (it.itemCount - 1)){
                        holder.vb.divider.visibility = View.GONE
                    } else {
                        holder.vb.divider.visibility = View.VISIBLE
                    }
                }
            }
        }
        mBinding?.rvLanguageList?.adapter = adapter
        adapter?.setNewInstance(chooseAllList)
        mBinding?.ivClean?.setOnClickListener {
            dismiss()
        }
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {

    }

    interface OnConfirmClickListener {
        fun onConfirm(choose: LanguageModel)
    }
}

/*
 * Shows a list of CruiseCheckConfigBean entries in one of two row layouts, chosen by each bean's
 * appendixType: type 1 gets a plain text row, and any other value gets a row holding a nested list
 * built by ItemChoiceAdapter. getItemViewType passes appendixType to onCreateViewHolder, which
 * inflates the matching binding. onBindViewHolder then fills whichever holder type it receives.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemItemAppendixTextChoiceBinding
import com.teldatro.lib_patrol_shop.databinding.ItemItemNormalAppendixBinding
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AppendixNormalAdapter(
    activity: Activity,
) : BaseRecyclerViewAdapter<CruiseCheckConfigBean>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A viewType of 1 selects the text layout, and every other value falls through to the
        // choice layout.
        return if (viewType == 1) {
            val binding = ItemItemAppendixTextChoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TextViewHolder(binding)
        } else {
            val binding = ItemItemNormalAppendixBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ChoiceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(view, position)
        if (view is TextViewHolder) {
            val bean = list[position] as CruiseCheckConfigBean
            view.binding.tvGroupName.text = bean.title
            // The text row shows only the first entry of contentVos, so a bean of type 1 needs at
            // least one entry there or this read throws IndexOutOfBoundsException.
            view.binding.tvContent.text = bean.contentVos[0].value

        } else if (view is ChoiceViewHolder) {
            val bean = list[position] as CruiseCheckConfigBean
            view.binding.tvGroupName.text = bean.title
            // A new nested adapter and LinearLayoutManager are created on every bind, so a
            // recycled row is given the options of the bean now bound rather than the previous
            // one. The bean's appendixType is passed to the nested adapter as well.
            val options: ItemChoiceAdapter = ItemChoiceAdapter(
                mActivity,
                bean.appendixType,
                false
            ) { contentVoList ->

            }
            view.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
            view.binding.recycle.adapter = options
            options.refreshList(bean.contentVos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (list[position] as CruiseCheckConfigBean).appendixType
    }

    private inner class TextViewHolder(var binding: ItemItemAppendixTextChoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ChoiceViewHolder(var binding: ItemItemNormalAppendixBinding) :
        RecyclerView.ViewHolder(binding.root)

}

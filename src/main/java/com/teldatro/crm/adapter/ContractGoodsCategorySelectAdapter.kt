/*
 * Shows goods categories as a single-select list in which the selected row gets its own colors and
 * a badge shows each category's goods count. Tapping an unselected row marks it selected, clears
 * the old selection, rebinds all rows and then reports the category id to the optional listener.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmContractGoodsCategoryInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContractGoodsCategorySelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmContractGoodsCategoryInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_goods_category, parent, false)
        return ContractGoodsCategorySelectAdapter.GoodsCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Every row uses the one layout, so this cast always succeeds.
        bindContent(holder as GoodsCategoryViewHolder, position)
    }

    private fun bindContent(viewHolder: GoodsCategoryViewHolder, position: Int) {
        val categoryInfo = getList()[position] as CrmContractGoodsCategoryInfo
        setSelected(viewHolder.rlRoot, viewHolder.tvName, categoryInfo.selected)
        viewHolder.tvName.text = categoryInfo.typeName
        // The badge shows only for a positive total. The else branch hides it on reused rows.
        if (categoryInfo.total > 0) {
            viewHolder.tvGoodsCount.text = categoryInfo.total.toString()
            viewHolder.tvGoodsCount.visibility = View.VISIBLE
        } else {
            viewHolder.tvGoodsCount.visibility = View.GONE
        }

        viewHolder.rlRoot.setOnClickListener {
            // Tapping the already selected row does nothing, so the listener is not called again.
            if (categoryInfo.selected) {
                return@setOnClickListener
            } else {
                categoryInfo.selected = true
                // Only the first other selected entry is cleared, so one selection holds only if
                // the list held at most one before.
                for (selectInfo in mList) {
                    if (selectInfo.selected && categoryInfo.id != selectInfo.id) {
                        selectInfo.selected = false
                        break
                    }
                }
             setSelected(viewHolder.rlRoot, viewHolder.tvName, categoryInfo.selected)
                // Rebinding every row removes the highlight from the old selection, since
                // setSelected above recolors only the tapped row.
                notifyDataSetChanged()
                listener?.onItemClick(categoryInfo.id)
            }

        }
    }

    /**
     * Each branch sets both background and text color, so a recycled row keeps nothing from its
     * old state.
     */
    private fun setSelected(view: RelativeLayout, textView: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.background_FFF8F8F8))
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
        }
    }

    class GoodsCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlRoot: RelativeLayout = view.findViewById(R.id.rl_root)
        var tvName: TextView = view.findViewById(R.id.tv_goods_name)
        var tvGoodsCount: TextView = view.findViewById(R.id.tv_count)
    }

    interface IClickListener {
        fun onItemSelect()
        fun onItemClick(firstType: Int)
    }
}

/*
 * Shows a list of strings as clickable contract headings and highlights the one at selection. A
 * click only forwards the row's adapter position to the optional IParentTouchCallBack. The adapter
 * never changes selection itself, so the owner must set selection and refresh the rows to move the
 * highlight.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.fragment.ContractInfoFragmentList
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

/**
 * crm合同父级列表适配器
 */
class CrmContractInfoAdapter(originActivity: Activity, private val callBack: ContractInfoFragmentList.IParentTouchCallBack?) : BaseRecyclerViewHolderAdapter<String, CrmContractInfoAdapter.ParentViewHolder>(originActivity) {

    /**
     * Index of the highlighted row. The default 0 highlights the first entry, and a value outside
     * the list highlights none.
     */
    var selection: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contract_info_list, parent, false)
        return ParentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        // A blank title is shown as an empty string.
        if (!StringUtils.isBlank(mList[position])) {
            holder.mName.text = mList[position]
        } else {
            holder.mName.text = ""
        }
        if (position == selection) {
            holder.mItemLayout.setBackgroundResource(R.drawable.contract_btn_up)
            holder.mName.setTextColor(mActivity.resources.getColor(R.color.white))
        } else {
            holder.mItemLayout.setBackgroundResource(R.drawable.contract_bg_toprank_ll)
            holder.mName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
        }
        holder.mContainer.setOnClickListener {
            // holder.adapterPosition is read when the click happens, so the reported position
            // stays current if rows shift after this bind.
            callBack?.onClickItem(holder.adapterPosition)
        }
    }

    inner class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: LinearLayout = itemView.findViewById(R.id.item_contract_info_parent_layout)
        var mItemLayout: LinearLayout = itemView.findViewById(R.id.item_contract_info_item_layout)
        var mName: TextView = itemView.findViewById(R.id.item_contract_info_parent_item)
    }
}

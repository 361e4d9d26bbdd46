/*
 * Lists part entries with name, money and percent; tapping a row asks the host to modify it, and a
 * swipe-revealed delete asks it to remove it. The needDelete flag set at construction enables or
 * disables swiping for every row, and the item's root view must be a SwipeItemLayout for the casts
 * in the bind code.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemCrmPartModelBinding
import com.teldatro.model.crmworkorder.CrmPartModelInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SwipeItemLayout

class CrmPartModelAdapter(activity: Activity, private val needDelete: Boolean, private val mCallBack: ItemClickCallBack
) : BaseRecyclerViewAdapter<CrmPartModelInfo>(activity){





    /**
     * Both callbacks receive the bean and the position captured when the row was bound.
     */
    interface ItemClickCallBack {

        fun onItemModify(bean: CrmPartModelInfo, position: Int)

        fun onItemDelete(bean: CrmPartModelInfo, position: Int)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemCrmPartModelBinding = ItemCrmPartModelBinding.bind(itemView)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_part_model, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val item = getList().get(position) as CrmPartModelInfo
        holder.binding.tvName.text = item.name
        // money is turned into text with toString() before it is formatted with crm_rmb_cost.
        holder.binding.tvCount.text = mActivity.getString(R.string.crm_rmb_cost, item.money.toString() )
        // percent passes through StringUtils.deleteRedundancyZero and is then wrapped as
        // "(value%)".
        holder.binding.tvPercent.text = "(" + StringUtils.deleteRedundancyZero(item.percent) + "%)"

        holder.binding.ivDelete.setOnClickListener {
            mCallBack.onItemDelete(item, position)
        }

        (holder.itemView as SwipeItemLayout).setSwipeAble(needDelete)

        (holder.itemView as SwipeItemLayout).close()


        // The whole row is the modify target; the delete icon has its own listener above.
        holder.itemView.setOnClickListener {
            mCallBack.onItemModify(item, position)
        }

    }

}

/*
 * Renders a ranked brand list with a header row at position 0 and brand rows below it.
 * getItemViewType gives 0 to position 0 and 1 to every other position, and onCreateViewHolder
 * inflates the head or content layout to match. bindContent fills each content row with a rank
 * badge, a name, and either the store count or a sign amount bucket, and it sets the header's
 * column title. orderByType is fixed at construction and makes that choice for both the rows and
 * the header.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemCrmBrandTopListBinding
import com.teldatro.crm.databinding.ItemCrmBrandTopListHeadBinding
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmBrandTopListAdapter(activity: Activity, private val orderByType: Int) :
    BaseRecyclerViewAdapter<CrmBrandListInfo>(activity) {

    interface IClickListener {
        fun onItemClick(brandInfo: CrmBrandListInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val viewHead = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_brand_top_list_head, parent, false)
            CrmBrandHeadHolder(viewHead)
        } else {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_brand_top_list, parent, false)
            CrmBrandContentHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder, position)
    }

    /**
     * list[position] is read before the holder type is checked, so the list must hold an entry at
     * index 0 for the header slot even though the header never uses it.
     */
    private fun bindContent(holder: RecyclerView.ViewHolder, position: Int) {
        val info = list[position]
        if (holder is CrmBrandContentHolder) {
            // Because the header takes position 0, the adapter position is the rank. Positions 1
            // to 3 show the medal images, and from position 4 onward the image is hidden and the
            // number is shown, for example "4".
            when (position) {
                1 -> {
                    holder.binding.ivImg.visibility = View.VISIBLE
                    holder.binding.tvIndex.visibility = View.GONE
                    holder.binding.ivImg.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_top1))
                }
                2 -> {
                    holder.binding.ivImg.visibility = View.VISIBLE
                    holder.binding.tvIndex.visibility = View.GONE
                    holder.binding.ivImg.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_top2))
                }
                3 -> {
                    holder.binding.ivImg.visibility = View.VISIBLE
                    holder.binding.tvIndex.visibility = View.GONE
                    holder.binding.ivImg.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_top3))
                }
                else -> {
                    holder.binding.ivImg.visibility = View.GONE
                    holder.binding.tvIndex.visibility = View.VISIBLE
                    holder.binding.tvIndex.text = position.toString()
                }
            }
            holder.binding.tvBrandName.text = info.brandName
            // orderByType 1 shows the raw store count. Any other value shows signAmount bucketed
            // by the first bound it does not exceed, so 20000 gives "10000~30000" and anything
            // above 100000 gives ">100000".
            holder.binding.tvContent.text = if (orderByType == 1) {
                info.storeNumber.toString()
            } else {
                when {
                    info.signAmount <= 0 -> {
                        "0"
                    }
                    info.signAmount <= 5000 -> {
                        "≤5000"
                    }
                    info.signAmount <= 10000 -> {
                        "5000~10000"
                    }
                    info.signAmount <= 30000 -> {
                        "10000~30000"
                    }
                    info.signAmount <= 100000 -> {
                        "30000~100000"
                    }
                    else -> {
                        ">100000"
                    }
                }
            }
        }
        if (holder is CrmBrandHeadHolder) {
            // The header title follows the same orderByType choice, so it names the column that
            // the content rows fill.
            holder.binding.tvSort.text = if (orderByType == 1) mActivity.getString(R.string.crm_store_num) else mActivity.getString(R.string.crm_sign_yuan)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header; every other position is a content row, whatever its data.
        return if (position == 0) 0 else 1
    }

    class CrmBrandContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemCrmBrandTopListBinding.bind(view)
    }

    class CrmBrandHeadHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemCrmBrandTopListHeadBinding.bind(view)
    }


}

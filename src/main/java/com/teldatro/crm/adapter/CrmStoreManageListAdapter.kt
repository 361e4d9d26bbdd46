/*
 * Shows a list of stores, one row per CrmStoreInfo, in a RecyclerView. Each row shows the store's
 * name, shop id, location, address, shop manager, regional managers, inspectors and an open-status
 * badge. Rows are inflated from item_crm_store_manage_list and accessed through view binding held
 * in the view holder. A tap on a row passes the store's id and the store itself to the
 * IClickListener given to the constructor, which is stored in the init block at the end of the
 * class.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemCrmStoreManageListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmStoreInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmStoreManageListAdapter constructor(
    private val activity: Activity, listener: IClickListener
) : BaseRecyclerViewAdapter<CrmStoreInfo>(activity) {
    /**
     * Declared without an initializer and assigned once in the init block; Kotlin accepts this for
     * a val because init runs during construction.
     */
    private val listener: IClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueDetailViewHolder(
            LayoutInflater.from(
                mActivity
            ).inflate(R.layout.item_crm_store_manage_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class bind runs first, then this adapter fills the row's own fields.
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // The list is non-null asserted, so binding with no list set throws a
        // NullPointerException.
        val info: CrmStoreInfo = list!![position]
        holder.binding.tvStoreName.text = info.name
        holder.binding.tvThirdStoreId.text = info.shopId
        holder.binding.tvStoreDivision.text = info.locationName
        holder.binding.tvStoreAddress.text = info.address
        holder.binding.tvStoreManager.text = info.shopManager
        // Joins all regional manager names with a trailing comma after each, then cuts the last
        // comma off. For example, "A,B," has length 4 and lastIndex 3, so substring(0, 3) gives
        // "A,B".
        if (!ListUtils.isEmpty(info.regionalManager)) {
            val managerName = StringBuilder()
            for (managerInfo in info.regionalManager!!) {
                managerName.append(managerInfo.name).append(",")
            }
            holder.binding.tvAreaManager.text = managerName.substring(0, managerName.lastIndex)
        } else {
          // Cleared explicitly so that a recycled row does not keep the managers of the store it
          // showed before.
          holder.binding.tvAreaManager.text = ""
        }
        // Same comma-join as for regional managers, applied to the inspector list.
        if (!ListUtils.isEmpty(info.inspector)) {
            val inspectorInfo = StringBuilder()
            for (managerInfo in info.inspector!!) {
                inspectorInfo.append(managerInfo.name).append(",")
            }
            holder.binding.tvStoreInspector.text =
                inspectorInfo.substring(0, inspectorInfo.lastIndex)
        }else{
          // Cleared for the same recycling reason as the area manager text.
          holder.binding.tvStoreInspector.text = ""
        }
        // Maps openStatus to a badge: 0 is in preparation (blue), 1 is in business (green), 2 is
        // closed (red), and any other value is "other" (grey). Every branch sets text colour,
        // background and text, so no setting from a recycled row survives.
        when (info.openStatus) {
            0 -> {
                holder.binding.tvStoreState.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_FF208BEE
                    )
                )
                holder.binding.tvStoreState.background = ContextCompat.getDrawable(
                    mActivity, R.drawable.bg_circle_corner_light_blue
                )
                holder.binding.tvStoreState.text = mActivity.getString(R.string.shop_in_preparation)
            }
            1 -> {
                holder.binding.tvStoreState.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_1CBB61
                    )
                )
                holder.binding.tvStoreState.background = ContextCompat.getDrawable(
                    mActivity, R.drawable.bg_circle_corner_light_green
                )
                holder.binding.tvStoreState.text = mActivity.getString(R.string.shop_in_business)
            }
            2 -> {
                holder.binding.tvStoreState.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_FF1111
                    )
                )
                holder.binding.tvStoreState.background = ContextCompat.getDrawable(
                    mActivity, R.drawable.bg_circle_corner_light_red
                )
                holder.binding.tvStoreState.text = mActivity.getString(R.string.shop_status_close)
            }
            else -> {
                holder.binding.tvStoreState.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.colorTextG4
                    )
                )
                holder.binding.tvStoreState.background = ContextCompat.getDrawable(
                    mActivity, R.drawable.bg_circle_corner_light_grey
                )
                holder.binding.tvStoreState.text = mActivity.getString(R.string.other)
            }
        }
        // The position is captured at bind time, but the item is read from the list only when the
        // row is tapped. The store's id is passed as the first argument.
        holder.binding.llRoot.setOnClickListener {
            listener.onItemClick(
                list[position].id,
                list[position])
        }
    }

    /**
     * Binds the generated view binding once per inflated row view, so bindContent reaches views
     * without repeated lookups.
     */
    class ClueDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemCrmStoreManageListBinding = ItemCrmStoreManageListBinding.bind(itemView)

    }

    interface IClickListener {
        fun onItemClick(customerId:Int,storeInfo:CrmStoreInfo)
    }

    init {
        this.listener = listener
    }
}

/*
 * Lists nearby shops with their names and distances, and reports the tapped shop through itemClick
 * when its navigation icon is pressed. The distance string from the data is parsed as a number and
 * formatted in metres or kilometres by changeDistance.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseNearshopBinding
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseResultNearShopAdapter(
    activity: Activity?,
    private val itemClick: (shopListObj: ShopListObj) -> Unit
) : BaseRecyclerViewAdapter<ShopListObj>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCruiseNearshopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder internal constructor(internal var binding: ItemCruiseNearshopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val data = mList.get(position) as ShopListObj
        holder.binding.tvShop.text = data.name
        if (!TextUtils.isEmpty(data.depDistance)) {
            holder.binding.tvDistance.text = mActivity.getString(R.string.distance) + " " + changeDistance(data.depDistance.toDouble())
        } else {
            holder.binding.tvDistance.text = ""
        }
        holder.binding.ivNavigation.setOnClickListener { itemClick.invoke(data) }
    }

    /**
     * Values below 1000 are shown as metres and larger ones as kilometres, both with one decimal.
     * For example, 850 gives "850.0m" and 1500 gives "1.5km". String.format uses the default
     * locale, so the decimal separator may vary.
     */
    fun changeDistance(distance: Double): String {
        return if (distance < 1000) String.format("%.1f", distance) + "m" else String.format("%.1f", distance / 1000) + "km"
    }
}

/*
 * Displays one row per Department in a RecyclerView, showing its name, salesperson count and
 * device count, and passes row taps to the IShopListCallback given at construction. The list and
 * the activity come from BaseRecyclerViewHolderAdapter.
 */
package com.dallalix.teldatro.module.shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.shop.callback.IShopListCallback
import com.teldatro.model.ungroup.Department
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class ShopManageAdapter(activity: Activity, private val iShopListCallback: IShopListCallback): BaseRecyclerViewHolderAdapter<Department,ShopManageAdapter.ShopListHolder>(activity) {

    /**
     * Every row uses the item_shop_manage layout, and viewType is ignored because the list has
     * only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopListHolder {
        return ShopListHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_shop_manage, parent, false))
    }

    override fun onBindViewHolder(holder: ShopListHolder, position: Int) {
        val itemData = mList[position]
        if (itemData != null) {
            // A null salesperson count is shown as "0", so the string resource always receives a
            // value for its placeholder.
            holder.mSalespersonNumber.text = mActivity.getString(R.string.shop_edit_people_s,if (itemData.salespersonNum==null) "0" else itemData.salespersonNum.toString())
            holder.mShopName.text = itemData.name
            // A null device count also shows as "0". Otherwise the count goes through toInt()
            // before it is formatted, and the trailing + "" does not change the text.
            holder.mDeviceNum.text = mActivity.getString(R.string.shop_edit_device_s,if (itemData.devCount!=null) itemData.devCount!!.toInt().toString()+""else "0")

            holder.mContainer.setOnClickListener { iShopListCallback.onManageListClick(itemData) }
        }
    }

    inner class ShopListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mShopName: TextView =itemView.findViewById(R.id.item_manage_shop_name)
        var mDeviceNum: TextView=itemView.findViewById(R.id.item_manage_shop_device)
        var mContainer: LinearLayout=itemView.findViewById(R.id.item_manage_container)
        var mSalespersonNumber: TextView=itemView.findViewById(R.id.item_manage_shop_sales_person_number)
    }

}

/*
 * Shows one level of an organization tree as clickable rows, each either a sub-organization or a
 * store. onBindViewHolder picks the icon, name colour and arrow from the id prefix and, for
 * stores, from permissionType. Every row click passes the item to IContactOrgCallback.onOrgClick.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreOrgStructAdapter(activity: Activity?, private val callback: IContactOrgCallback) :
    BaseRecyclerViewAdapter<StoreOrg>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_org_list, parent, false)
        return StoreShopListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val shopViewHolder = viewHolder as StoreShopListViewHolder
        val office: StoreOrg = mList[position]
        // A null or empty name shows as an empty string.
        shopViewHolder.mName.text = if (!TextUtils.isEmpty(office.name)) {
            office.name
        } else ""
        val officeId: String = mList[position].id
        // Only an uppercase O prefix marks an organization here, and such rows always show the
        // right arrow.
        if (officeId.startsWith("O")) {
            shopViewHolder.storeOrgImg.setImageResource(R.drawable.ico_organization)
            shopViewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
            shopViewHolder.rightImg.visibility = View.VISIBLE
        } else {
            shopViewHolder.rightImg.visibility = View.GONE
            val permissionType: String? = mList.get(position).permissionType
            // Permission types 2, 3 and 4 get the second store icon and the subtitle colour. Any
            // other value, null included, gets the first icon and black text.
            when (permissionType) {
                "2", "3", "4" -> {
                    shopViewHolder.storeOrgImg.setImageResource(R.drawable.ico_store2)
                    shopViewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                }

                else -> {
                    shopViewHolder.storeOrgImg.setImageResource(R.drawable.ico_store1)
                    shopViewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                }

            }
        }
        // The listener captures this position's item at bind time.
        shopViewHolder.llRoot.setOnClickListener { callback.onOrgClick(office) }
    }

    interface IContactOrgCallback {
        fun onOrgClick(storeOrg: StoreOrg)
    }

    /**
     * Finds the four row views once, when the holder is created, and reuses them on each bind.
     */
    inner class StoreShopListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout
        val mName: TextView
        val storeOrgImg: ImageView
        val rightImg: ImageView

        init {
            llRoot = itemView.findViewById(R.id.ll_item)
            mName = itemView.findViewById(R.id.tv_store_org_name)
            storeOrgImg = itemView.findViewById(R.id.img_org_ico)
            rightImg = itemView.findViewById(R.id.img_right)
        }
    }
}

/*
 * Shows one list of organisation-chart entries, where a single listType fixed at construction
 * decides what every row shows. It can be organisations, stores or departments, roles, or
 * subordinate users. getItemViewType reports that same value for every position, so each row uses
 * one layout from onCreateViewHolder. onBindViewHolder then picks the fields and icon for that
 * type from the base class's mList.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.data.SecondListData
import com.teldatro.lib_contacts.databinding.ItemSecondListBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * listType should be one of the companion constants; any other value binds nothing in
 * onBindViewHolder.
 */
class SecondListAdapter(val activity: Activity, private val listType: Int) : BaseRecyclerViewAdapter<SecondListData>(activity) {

    override fun getItemViewType(position: Int): Int {
        return listType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SecondListViewHolder(ItemSecondListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The base class's bind runs first; after that, each branch reads the item at position from
     * mList and fills the shared icon and name views.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as SecondListViewHolder).run {
            when (listType) {
                TYPE_ORG -> {
                    // The department icon is chosen when originalId starts with "O" in either
                    // case, e.g. "o17" or "O17". A null organize or originalId makes the check
                    // false and falls to the store icon.
                    if (mList[position].organize?.originalId?.startsWith("O", true) == true) {
                        binding.ivItemIco.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_organization_department))
                    } else {
                        binding.ivItemIco.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_organization_store))
                    }
                    binding.tvItemName.text = mList[position].organize?.organizeName
                    // Only the organisation type shows the description line. Since listType is
                    // fixed per adapter, the other types never change its layout visibility.
                    binding.tvItemDes.visibility = View.VISIBLE
                    binding.tvItemDes.text = mList[position].organize?.organizePath
                }
                TYPE_STORE -> {
                    if (mList[position].department?.originalId?.startsWith("O", true) == true) {
                        binding.ivItemIco.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_organization_department))
                    } else {
                        binding.ivItemIco.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_organization_store))
                    }
                    binding.tvItemName.text = mList[position].department?.name
                }
                TYPE_ROLE -> {
                    binding.ivItemIco.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_organization_character))
                    binding.tvItemName.text = mList[position].role?.name
                }
                TYPE_SUB -> {
                    // A blank or null thumbUrl skips the network load and shows the default avatar
                    // directly. Otherwise the same drawable is passed as the load's fallback.
                    if (!StringUtils.isBlank(mList[position].user?.thumbUrl)) {
                        ImageLoader.loadRound(mActivity, mList[position].user?.thumbUrl, binding.ivItemIco, 5, R.drawable.ico_default_avatar2)
                    } else {
                        ImageLoader.loadRound(mActivity, R.drawable.ico_default_avatar2, binding.ivItemIco, 5)
                    }
                    binding.tvItemName.text = mList[position].user?.showName
                }
            }
        }
    }

    override fun getItemId(position: Int): Long = 0

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the icon and text views without
     * lookups.
     */
    private inner class SecondListViewHolder(val binding: ItemSecondListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Each value is both the adapter's listType and the only view type it reports.
         */
        const val TYPE_ORG = 1 //组织
        const val TYPE_STORE = 2 //门店
        const val TYPE_ROLE = 3 //角色 （职位）
        const val TYPE_SUB = 4 //下属
    }
}

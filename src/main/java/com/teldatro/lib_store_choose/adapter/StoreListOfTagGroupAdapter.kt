/*
 * Shows tag groups as rows with a name, a shop count and a three-state select icon, and reports
 * taps to the IContactActionCallback set through setIContactActionCallback. A row's selectType
 * drives the icon: 0 is none, 1 is half and 2 is all. Tapping the icon flips the state between 0
 * and 2, checks or unchecks every shop of that tag, reports the new state through selectClick and
 * then rebinds all rows.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * mModel defaults to 0 and is copied into the property of the same name. bindContent reacts only
 * to 106.
 */
class StoreListOfTagGroupAdapter(activity: Activity?, mModel: Int = 0x000) : BaseRecyclerViewAdapter<ChildTags>(activity) {
    var mModel = 0x000

    init {
        this.mModel = mModel
    }

    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    private var callback: IContactActionCallback? = null

    interface IContactActionCallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
        fun onDelete(position: Int, shop: ChildTags?)
        fun selectClick(isSelected: Boolean, tagModel: ChildTags?)
    }

    override fun onCreateViewHolder(pParent: ViewGroup, pViewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_list_store_tag_group, pParent, false)
        return StoreListOfTagGroupViewHolder(view)
    }

    override fun onBindViewHolder(pHolder: RecyclerView.ViewHolder, pPosition: Int) {
        super.onBindViewHolder(pHolder, pPosition)
        bindContent(pHolder as StoreListOfTagGroupViewHolder, pPosition)
    }

    private fun bindContent(holder: StoreListOfTagGroupViewHolder, position: Int) {
        when (mModel) {
            // Only 106 hides the count. No branch sets it back to visible, so other values keep
            // whatever visibility the row already has.
            106 -> holder.tvShopCount.visibility = View.GONE
        }
        // Select mode 0 hides the icon, and any other non-null mode shows it. With no config or no
        // mode, the visibility is left unchanged.
        if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode != null) {
            when (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode) {
                0 -> holder.ivSelect.visibility = View.GONE
                else -> holder.ivSelect.visibility = View.VISIBLE
            }
        }
        //多选状态下使用
        changeCheckState(list[position].selectType, holder.ivSelect)

        holder.tvNonGroupName.text = list[position].tagName
        holder.tvShopCount.text = mActivity.resources.getString(R.string.n_shop_count, list[position].shopCount.toString())
        // Listeners capture the position at bind time. The notifyDataSetChanged after each toggle
        // rebinds the rows, so the captured indexes are refreshed.
        holder.llItemToEditGroupShop.setOnClickListener { view: View? ->
            if (callback != null) {
                callback!!.onItemClick(true, mList[position])
            }
        }
        holder.ivSelect.setOnClickListener({ v: View? ->
            if (list[position].selectType == 0) {
                list[position].selectType = 2
                if (mList[position]?.shops != null) {
                    for (tms in mList[position]?.shops!!) {
                        tms.isChecked = true
                    }
                }
                if (callback != null) {
                    callback!!.selectClick(true, mList[position])
                }
            } else {
                list[position].selectType = 0
                if (mList[position]?.shops != null) {
                    for (tms in mList[position]?.shops!!) {
                        tms.isChecked = false
                    }
                }
                if (callback != null) {
                    callback!!.selectClick(false, mList[position])
                }
            }
            notifyDataSetChanged()
        })
    }

    /**
     * 改变选中状态
     */
    private fun changeCheckState(isSelected: Int, view: ImageView) {
        // Values other than 0, 1 and 2 leave the previous image on the view.
        when (isSelected) {
            0 ->           //没有选中情况
                view.setImageResource(R.drawable.ico_notselected)
            1 ->           //半选状态
                view.setImageResource(R.drawable.ico_halfselect_cart)
            2 ->           //全选状态
                view.setImageResource(R.drawable.icon_selected)
        }
    }


    class StoreListOfTagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvNonGroupName: TextView
        var llItemToEditGroupShop: LinearLayout
        var tvShopCount: TextView
        var ivSelect: ImageView

        init {
            tvNonGroupName = view.findViewById(R.id.tv_non_group_name)
            tvShopCount = view.findViewById(R.id.tv_shop_count)
            llItemToEditGroupShop = view.findViewById(R.id.ll_item_to_edit_group_shop)
            ivSelect = view.findViewById(R.id.iv_select)
        }
    }
}

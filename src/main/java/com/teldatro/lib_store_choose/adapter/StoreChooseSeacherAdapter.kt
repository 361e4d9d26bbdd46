/*
 * Binds shop search results into rows that use the same layout as the store list, with a name, a
 * status icon and label, and a check mark that follows the select mode in StoreIntentManager's
 * current config. There is no manage mode and no closed-shop check here. A row's final look comes
 * from the servicePermission styling followed by the expiry check, and only rows that pass that
 * check stay enabled. Taps follow the same rules as the main list: single-select mode hands the
 * shop to the callback, while multi-select mode checks shopSelectLimit against storeMap before
 * calling refreshAdapter.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.CommonUtils

/**
 * 搜索适配器
 */
class StoreChooseSeacherAdapter(activity: Activity, iStoreActionCallback: CommonStickyHeadAdaptert.IStoreActionCallback) :
    CommonStickyHeadAdaptert<FavorShop>(activity) {

    /**
     * -1 turns off the limit check on tap; the value is set through setUserSelectLimit.
     */
    private var shopSelectLimit = -1

    init {
        // Stores the required callback in the field inherited from the base adapter, where the tap
        // handler reads it.
        callback = iStoreActionCallback
    }

    fun setUserSelectLimit(shopSelectLimit: Int) {
        this.shopSelectLimit = shopSelectLimit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the same row layout as the main store list, so the view ids in the holder match
        // it.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_main_list, parent, false)
        return StoreChooseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBind(holder as StoreChooseViewHolder, position)
    }


    fun onBind(holder: StoreChooseViewHolder, position: Int) {

        val shopList = mList[position]

        val shopListItem = mList[position - COUNT_PRE_MY_HEADER]

        val servicePermission = shopList.servicePermission
        val validateStatus = shopListItem.validateStatus

        holder.shopNameTv.text = shopList.name

        // Without a current config or select mode, the check mark's visibility and image are left
        // as they were.
        if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode != null) {
            if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 0) {
                //单选门店,不显示多门店选中标记
                holder.ivSelect.visibility = View.GONE
            } else {
                // Any non-zero mode shows the mark, with all_select for a checked shop and
                // ico_unselect_private for an unchecked one.
                holder.ivSelect.visibility = View.VISIBLE
                if (shopList.isChecked()) {
                    holder.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.all_select
                        )
                    )
                } else {
                    holder.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_unselect_private
                        )
                    )
                }
            }

        }

        // "0" and "1" look normal, "2" and "4" get the expired label, and "3" gets the no-service
        // label. The check below runs afterwards and sets icon, colour and label again, except
        // that an enabled "3" row keeps its no-service look.
        if (servicePermission != null) {
            when (servicePermission) {
                "0", "1" -> {
                    holder.iconImg.setImageResource(R.drawable.ico_store1)
                    holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.black))
                    holder.permissionTv.visibility = View.GONE
                }
                "2", "4" -> {
                    holder.iconImg.setImageResource(R.drawable.ico_store2)
                    holder.shopNameTv.setTextColor(
                        mActivity.resources.getColor(R.color.setting_view_item_subtitle_text)
                    )
                    holder.permissionTv.setText(R.string.shop_expired)
                    holder.permissionTv.visibility = View.VISIBLE
                }
                "3" -> {
                    holder.iconImg.setImageResource(R.drawable.ico_store2)
                    holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    holder.permissionTv.setText(R.string.no_service)
                    holder.permissionTv.visibility = View.VISIBLE
                }
                else -> {
                    holder.iconImg.setImageResource(R.drawable.ico_store1)
                    holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.black))
                    holder.permissionTv.visibility = View.GONE
                }
            }
        }

        //判断时间到没到期
        if (validateStatus != 1 && "2" != servicePermission && "4" != servicePermission) {
            if ("3" != servicePermission) {
                holder.iconImg.setImageResource(R.drawable.ico_store1)
                holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.black))
                holder.permissionTv.visibility = View.GONE
            }
            holder.listLl.setEnabled(true)
        } else {
            holder.iconImg.setImageResource(R.drawable.ico_store2)
            holder.shopNameTv.setTextColor(
                mActivity.resources
                    .getColor(R.color.setting_view_item_subtitle_text)
            )
            holder.permissionTv.setText(R.string.problem_edit_date_over)
            holder.permissionTv.visibility = View.VISIBLE
            holder.listLl.setEnabled(false)
        }

        // The listener is set again on every bind, and disabled rows do not deliver taps to it.
        // The select mode is read when the tap happens.
        holder.listLl.setOnClickListener {
            if (callback != null) {
                if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 0) {
                    // Passes the bind-time position minus the header offset, together with the
                    // shop.
                    callback!!.onItemClick(position - COUNT_PRE_MY_HEADER, shopListItem)
                } else if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 1) {
                    //对勾
                    if (!shopListItem.isChecked()
                        && shopSelectLimit != -1
                        && StoreIntentManager.getInstance().storeMap.size >= shopSelectLimit
                    ) {
                        //当以前是未选择，现在不管怎么更改都只可能是1，如果已经超过数量则不能再选
                        CommonUtils.showToast(
                            mActivity,
                            mActivity.resources.getString(R.string.limit_shop_select, shopSelectLimit)
                        )
                        return@setOnClickListener
                    }
                    // Uses the holder's current adapter position, adjusted for the header offset,
                    // rather than the one captured at bind time.
                    refreshAdapter(shopListItem, holder.adapterPosition - COUNT_PRE_MY_HEADER)
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout. findViewById takes its type from the
     * declared property type, so no casts are needed.
     */
    inner class StoreChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconImg: ImageView = itemView.findViewById(R.id.img_shop_list)
        var shopNameTv: TextView = itemView.findViewById(R.id.tv_shop_list_name)
        var permissionTv: TextView = itemView.findViewById(R.id.tv_store_list_permission)
        var listLl: LinearLayout = itemView.findViewById(R.id.item_store_choose_list_item)
        var ivSelect: ImageView = itemView.findViewById(R.id.img_shop_select)
    }
}

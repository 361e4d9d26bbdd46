/*
 * Binds shop entries into rows of a sticky-header list, where each row shows a shop name, a status
 * icon and label, and an optional check mark. Rows are offset by COUNT_PRE_MY_HEADER, so adapter
 * position p shows list entry p minus that count, and the header id groups rows by the first
 * character of sortLetter. onBind first styles the row from servicePermission and then overrides
 * that style for closed or expired shops, so the order of those blocks decides the final look. In
 * single-select mode a tap goes straight to the callback; in multi-select mode it must pass a
 * selection-limit check before refreshAdapter runs. The mode comes from StoreIntentManager's
 * current config on each bind and each tap.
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

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.CommonUtils

/**
 * 门店选择列表适配器
 */
class StoreChooseAdapter(
    activity: Activity,
    closeChoosable: Boolean = false,
    callback: CommonStickyHeadAdaptert.IStoreActionCallback?
) : CommonStickyHeadAdaptert<FavorShop>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * In manage mode the check mark is shown on every row, whatever the configured select mode is.
     */
    private var isManage = false
    /**
     * When true, shops with openStatus 2 are not shown as closed and go on to the expiry check
     * instead.
     */
    private var closeChoosable: Boolean = false
    /**
     * -1 means no limit. Any other value caps how many shops can be selected in multi-select mode,
     * and it is compared against the size of StoreIntentManager's storeMap.
     */
    private var shopSelectLimit = -1

    /**
     * Rows whose sortLetter starts with the same character share a header; for example, sortLetter
     * "B..." gives header id 66. An empty sortLetter or a null item throws here.
     */
    override fun getHeaderId(position: Int): Long {
        return getItem(position - COUNT_PRE_MY_HEADER)!!.sortLetter[0].code.toLong()
    }

    /**
     * The property initializers above run first, so this assignment replaces their false with the
     * constructor's value. callback is the field inherited from the base adapter.
     */
    init {
        this.callback = callback
        this.closeChoosable = closeChoosable
    }

    /**
     * This does not refresh the list, so rows already bound keep their look until they are bound
     * again.
     */
    fun setCloseChoosable(closeChoosable: Boolean){
        this.closeChoosable = closeChoosable
    }

    fun getCloseChoosable():Boolean{
        return closeChoosable
    }

    /**
     * Rebinds all rows so the check marks appear or disappear at once.
     */
    fun setManage(manage: Boolean) {
        this.isManage = manage
        notifyDataSetChanged()
    }

    fun setUserSelectLimit(shopSelectLimit: Int) {
        this.shopSelectLimit = shopSelectLimit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_store_main_list, parent, false)
        return StoreChooseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBind(holder as StoreChooseViewHolder, position)
    }

    fun onBind(holder: StoreChooseViewHolder, position: Int) {

        // Both names refer to the same entry, taken at the header-adjusted index.
        val shopList = mList[position - COUNT_PRE_MY_HEADER]

        val shopListItem = mList[position - COUNT_PRE_MY_HEADER]

        val servicePermission = shopList.servicePermission
        val validateStatus = shopListItem.validateStatus

        holder.shopNameTv.text = shopList.name

        // A null servicePermission leaves the icon, colour and label untouched here; the open and
        // expiry checks below always set them for a null value.
        if (servicePermission != null) {
            when (servicePermission) {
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

        if (isManage) {
            holder.selectImg.visibility = View.VISIBLE
            if (shopList.isChecked()) {
                holder.selectImg.setImageResource(R.drawable.icon_selected)
            } else {
                holder.selectImg.setImageResource(R.drawable.ico_notselected)
            }
        } else {
            // When there is no current config or select mode, the check mark's visibility is not
            // set here.
            if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode != null) {
                // Mode 0 hides the check mark, and any other mode shows the shop's checked state.
                if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 0) {
                    holder.selectImg.visibility = View.GONE
                } else {
                    holder.selectImg.visibility = View.VISIBLE
                    holder.selectImg.setImageResource(
                        if (shopList.isChecked()) R.drawable.icon_selected else R.drawable.ico_notselected
                    )
                }
            }
        }

        // Unless closeChoosable is set, closed shops (openStatus 2) are greyed out and disabled,
        // and this branch wins over the servicePermission styling above.
        if (!closeChoosable && shopListItem.openStatus == 2) {
            holder.iconImg.setImageResource(R.drawable.ico_store2)
            holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
            holder.permissionTv.setText(R.string.problem_edit_dept_close)
            holder.permissionTv.visibility = View.VISIBLE
            holder.listLl.setEnabled(false)
        } else {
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
                holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                holder.permissionTv.setText(R.string.problem_edit_date_over)
                holder.permissionTv.visibility = View.VISIBLE
                holder.listLl.setEnabled(false)
            }
        }

        // The listener is set again on each bind, and a disabled row does not deliver taps to it.
        // The select mode is read at tap time, so a config change made after binding still
        // applies.
        holder.listLl.setOnClickListener {
            if (callback != null) {
                if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 0) {
                    // Passes the position captured at bind time, adjusted for the header offset,
                    // together with the shop.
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
                    // Uses the holder's current adapter position rather than the one captured at
                    // bind time.
                    refreshAdapter(shopListItem, holder.adapterPosition - COUNT_PRE_MY_HEADER)
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding only updates them.
     */
    inner class StoreChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImg: ImageView = itemView.findViewById(R.id.img_shop_list) as ImageView
        val shopNameTv: TextView = itemView.findViewById(R.id.tv_shop_list_name)as TextView
        val permissionTv: TextView = itemView.findViewById(R.id.tv_store_list_permission) as TextView
        val listLl: LinearLayout = itemView.findViewById(R.id.item_store_choose_list_item) as LinearLayout
        val selectImg: ImageView = itemView.findViewById(R.id.img_shop_select) as ImageView
    }
}

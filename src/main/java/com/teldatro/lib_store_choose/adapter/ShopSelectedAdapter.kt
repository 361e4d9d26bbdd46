/*
 * Sticky-header adapter listing the organizations and stores already chosen. The rows come from
 * the base adapter's mList, and the constructor also stores a separate selectOrgs list. Every row
 * is drawn as selected, with an organization or store icon chosen by the id's prefix. A
 * ShopStateChangeCallBack can be registered through setShopStateCallBack.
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
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.ungroup.FavorShop

class ShopSelectedAdapter : CommonStickyHeadAdaptert<StoreOrg>, StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * The list given at construction. selectedShopsCount returns its size.
     */
    var selectOrgs: List<StoreOrg>

    constructor(activity: Activity?, selectOrgs: List<StoreOrg>) : super(activity) {
        this.selectOrgs = selectOrgs
    }

    private var call: ShopStateChangeCallBack? = null
    fun setShopStateCallBack(call: ShopStateChangeCallBack) {
        this.call = call
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_store_main_list, parent, false)
        return StoreChooseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBind(holder as StoreChooseViewHolder, position)
    }

    fun onBind(holder: StoreChooseViewHolder, position: Int) {
        // Rows are read from mList and cast to StoreOrg, not read from selectOrgs.
        val org = mList[position] as StoreOrg
        holder.shopNameTv.text = org.name
        // The permission label and the selected tick are fixed on every bind, so recycled holders
        // always look selected.
        holder.permissionTv.visibility = View.GONE
        holder.selectImg.visibility = View.VISIBLE
        holder.selectImg.setImageResource(R.drawable.icon_selected)
        // A case-insensitive "O" prefix marks an organization. For example, "O12" and "o12" get
        // the organization icon, while "S5" gets the store icon.
        if (org.id.startsWith("O", true)) {
            holder.iconImg.setImageResource(R.drawable.ico_organization)
        } else {
            holder.iconImg.setImageResource(R.drawable.ico_store1)
        }
        // The text colour and enabled flag are reset on each bind, so a reused holder always shows
        // the default black, enabled row.
        holder.shopNameTv.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        holder.listLl.isEnabled = true
    }

    private fun selectedShopsCount(shop: FavorShop, position: Int): Int {
        if (shop.isChecked) {
            return selectOrgs.size
        }
        return selectOrgs.size
    }

    /**
     * Receives a count of selected shops.
     */
    interface ShopStateChangeCallBack {
        fun shopCheck(count: Int)
    }

    companion object {
        private const val TYPE_ORG = 1
        private const val TYPE_SHOP = 2
    }

    /**
     * Looks up each child view once when the holder is created. Binding only updates these cached
     * views.
     */
    inner class StoreChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImg: ImageView
        val shopNameTv: TextView
        val permissionTv: TextView
        val listLl: LinearLayout
        val selectImg: ImageView

        init {
            iconImg = itemView.findViewById(R.id.img_shop_list)
            shopNameTv = itemView.findViewById(R.id.tv_shop_list_name)
            permissionTv = itemView.findViewById(R.id.tv_store_list_permission)
            permissionTv.visibility = View.GONE
            listLl = itemView.findViewById(R.id.item_store_choose_list_item)
            selectImg = itemView.findViewById(R.id.img_shop_select)
        }
    }



}

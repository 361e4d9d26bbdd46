/*
 * Sticky-header list of favourite shops. Rows are inflated from item_new_store_list and filled by
 * the base class's bindStoreContent. The store-action callback is kept in the base class's
 * callback field. Rows are grouped under headers by the first character of their sortLetter.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.FavorShop

/**
 * 收藏门店列表
 */
class HomeShopListAdapter(activity: Activity?, callback: CommonStickyHeadAdaptert.IStoreActionCallback?)
    : CommonStickyHeadAdaptert<FavorShop>(activity) {

    init {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_new_store_list, parent, false)
        return CommonStickyHeadAdaptert.ShopViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.bindStoreContent(position, holder as ShopViewHolder)
    }

    override fun getHeaderId(position: Int): Long {
        // The header id is the character code of sortLetter's first character. For example, "B"
        // gives 66, so neighbouring shops with the same first letter share one header. An empty
        // sortLetter throws.
        return getItem(position)!!.sortLetter[0].code.toLong()
    }
}

/*
 * Binds stores to rows grouped under sticky letter headers. Row content comes from the base
 * class's bindStoreContent. getHeaderId and onBindHeaderViewHolder derive each group and its label
 * from the store's sortLetter.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.FavorShop

/**
 * 按首字母分组的门店列表适配器
 */
class StoreTagCheckGroupAdapter(
    activity: Activity?,
    callback: CommonStickyHeadAdaptert.IStoreActionCallback?,
) : CommonStickyHeadAdaptert<FavorShop>(activity) {
    init {
        // Stored in the inherited callback field instead of a field of this class.
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_new_store_list,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val shopViewHolder = viewHolder as ShopViewHolder
        bindStoreContent(position, shopViewHolder)
    }

    /**
     * Rows whose sortLetter starts with the same character share a header, so B gives 66. A null
     * or empty sortLetter gives 0, which puts all such rows in one group.
     */
    override fun getHeaderId(position: Int): Long {
        val shop: FavorShop = getItem(position) as FavorShop
        return try {
            shop.sortLetter!![0].code.toLong()
        } catch (e: NullPointerException) {
            return 0
        } catch (e: IndexOutOfBoundsException) {
            return 0
        }
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder?, position: Int
    ) {
        super.onBindHeaderViewHolder(holder, position)
        val letterItemView: TextView = holder!!.itemView as TextView
        // The header shows the whole sortLetter of the item at this position, not only its first
        // character.
        letterItemView.text = (getItem(position) as FavorShop).sortLetter
    }

}

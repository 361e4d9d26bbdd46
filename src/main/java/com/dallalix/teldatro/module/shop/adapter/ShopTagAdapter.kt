/*
 * Lists ShopTagModel entries in a RecyclerView and marks the one whose id equals
 * currentSelectedTagId, passing row taps to IShopListCallback.onTagListClick. The caller moves the
 * mark by assigning currentSelectedTagId.
 */
package com.dallalix.teldatro.module.shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.shop.callback.IShopListCallback
import com.teldatro.model.shop.ShopTagModel
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class ShopTagAdapter(private val activity: Activity,private val iShopListCallback: IShopListCallback, currentSelectedTagId: Int): BaseRecyclerViewHolderAdapter<ShopTagModel,ShopTagAdapter.ShopTagHolder>(activity) {

    /**
     * Changing the selection calls notifyDataSetChanged, so every visible row rebinds and both the
     * old and the new selected rows repaint.
     */
    var currentSelectedTagId: Int = currentSelectedTagId
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopTagHolder {
        return ShopTagHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_shop_tag, parent, false))
    }

    override fun onBindViewHolder(holder: ShopTagHolder, position: Int) {
        val itemData = mList[position]
        if(itemData!=null) {
            holder.mName.text = itemData.name
            // Both the text colour and the check image are set in each branch because holders are
            // recycled. With currentSelectedTagId 5, a tag with id 5 gets main_text_yellow_color
            // and a visible check, and any other tag gets black text and GONE.
            holder.mName.setTextColor(ContextCompat.getColor(activity, if (itemData.id != currentSelectedTagId) R.color.black else R.color.main_text_yellow_color))
            holder.mSelect.visibility = if (itemData.id != currentSelectedTagId) View.GONE else View.VISIBLE
            holder.mContainer.setOnClickListener { iShopListCallback.onTagListClick(itemData) }
        }
    }

    inner class ShopTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: LinearLayout =itemView.findViewById(R.id.item_shop_tag_container)
        var mName: TextView =itemView.findViewById(R.id.item_shop_tag_name)
        var mSelect: ImageView =itemView.findViewById(R.id.item_shop_tag_selected)
    }
}

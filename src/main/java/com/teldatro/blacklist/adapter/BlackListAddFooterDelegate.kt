/*
 * Binds the trailing "add" row (type 1). A tap anywhere on the row only calls the listener's
 * add(), so choosing and adding the photo is up to the listener's owner.
 */
package com.teldatro.blacklist.adapter

import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class BlackListAddFooterDelegate internal constructor(private val adapter: BlackListBaseLineEditAdapter) : ItemViewDelegate<BlackListAddPhotoModel> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_blacklist_add_footer
    }

    override fun isForViewType(item: BlackListAddPhotoModel, position: Int): Boolean {
        return item.type == 1
    }

    override fun convert(holder: BaseRecyclerViewHolder, model: BlackListAddPhotoModel, position: Int) {
        // The model is unused here, because the footer carries no data of its own.
        holder.getConVerView().setOnClickListener { adapter.mListener.add() }
    }
}

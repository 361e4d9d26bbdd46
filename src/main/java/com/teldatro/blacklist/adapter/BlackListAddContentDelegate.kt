/*
 * Binds a photo row (type 0) of the blacklist add list. It shows a warning strip whenever
 * qualified holds a code other than 0 or 10000, fills the strip's text from a string resource for
 * codes 10025 to 10028, and loads the image from imgPath. The delete icon on a row with code 10000
 * goes through the adapter's confirmation dialog. Any other row is removed at once, and the
 * adapter then rebuilds its footer and listener state.
 */
package com.teldatro.blacklist.adapter

import android.view.View

import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class BlackListAddContentDelegate internal constructor(private val adapter: BlackListBaseLineEditAdapter) : ItemViewDelegate<BlackListAddPhotoModel> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_blacklist_add_content
    }

    override fun isForViewType(item: BlackListAddPhotoModel, position: Int): Boolean {
        return item.type == 0
    }

    override fun convert(holder: BaseRecyclerViewHolder, bean: BlackListAddPhotoModel, position: Int) {
        // Any other nonzero code, such as 10030, shows the strip but sets no text. The text view
        // then keeps whatever this recycled holder showed before.
        if (bean.qualified != 0 && bean.qualified != 10000) {
            holder.setVisibility(R.id.blacklist_add_warning_ll, true)
            when (bean.qualified) {
                10025 -> holder.setText(R.id.blacklist_add_warning_tv, adapter.adapterContext.getString(R.string.blacklist_error_type_existence))
                10026 -> holder.setText(R.id.blacklist_add_warning_tv, adapter.adapterContext.getString(R.string.blacklist_error_type_low_similarity))
                10027 -> holder.setText(R.id.blacklist_add_warning_tv, adapter.adapterContext.getString(R.string.blacklist_error_type_not_face))
                10028 -> holder.setText(R.id.blacklist_add_warning_tv, adapter.adapterContext.getString(R.string.blacklist_error_type_not_one))
            }
        } else {
            holder.setVisibility(R.id.blacklist_add_warning_ll, false)
        }
        holder.setImage(R.id.blacklist_add_content_img, bean.imgPath)
        // The position is captured at bind time. It is reliable only because every removal ends in
        // a full notifyDataSetChanged, which rebinds every row with fresh indices.
        holder.getView<View>(R.id.blacklist_add_delete_img).setOnClickListener {
            if (bean.qualified == 10000) {
                // The dialog keeps the index and hands it back to the adapter's delete callback
                // when the user confirms.
                adapter.mDialog.setPosition(position)
                adapter.mDialog.show()
            } else {
                adapter.data.removeAt(position)
                adapter.blackListAddNotifyDataSetChanged()
            }
        }
    }
}

/*
 * Renders a path of OrgSelectModel entries in which the last entry is the current one, shown in
 * black text with no arrow. Earlier entries are shown in blue with an arrow. Tapping any entry
 * cuts the list back to that entry and then tells the listener which model was chosen.
 */
package com.teldatro.lib_store_choose.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_choose.R
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class DeptSelectCatalogAdapter(context: Context) : KingRecyclerViewAdapter<OrgSelectModel>(context) {
    /**
     * Must be set before any row is tapped, because the click handler dereferences it with !! and
     * throws NullPointerException if it is null.
     */
    private var mListener: ItemOnClickListener? = null

    fun setListener(listener: ItemOnClickListener?) {
        mListener = listener
    }

    interface ItemOnClickListener {
        fun onItemOnClick(model: OrgSelectModel)
    }


    init {
        addItemViewDelegate(object : ItemViewDelegate<OrgSelectModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_dept_select_catalog
            }

            override fun isForViewType(
                item: OrgSelectModel,
                position: Int
            ): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, model: OrgSelectModel, position: Int) {
                holder.setText(R.id.ay_shop_framework_catalog_tv, model.name)
                val mTvCatalog = holder.getView(R.id.ay_shop_framework_catalog_tv) as TextView
                val mIvArrow = holder.getView(R.id.ay_shop_framework_arrow_iv) as ImageView
                // Example: with three entries, position 2 equals size - 1 and gets the black
                // style, while positions 0 and 1 show the arrow.
                if (position == getData().size - 1) {
                    mIvArrow.visibility = View.GONE
                    mTvCatalog.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_black_color))
                } else {
                    mIvArrow.visibility = View.VISIBLE
                    mTvCatalog.setTextColor(ContextCompat.getColor(mContext, R.color.color_2998FF))
                }
                holder.getConVerView().setOnClickListener {
                    // The sublist comes from a copy, so the range passed to updata is not a view
                    // backed by the adapter's own list. Tapping position 1 of [A, B, C] keeps [A,
                    // B]; tapping the last entry keeps all of them.
                    updata(ArrayList(data).subList(0, position+1 ))
                    // Runs after updata, so by then the adapter already holds the shortened path.
                    mListener!!.onItemOnClick(model)
                }
            }
        })
    }


}

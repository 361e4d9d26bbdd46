/*
 * Lists a chain of OrgSelectModel entries, each with its name and an arrow; the last entry has no
 * arrow and black text, while earlier ones keep the arrow and use the blue color. Tapping an entry
 * cuts the list back to end at that entry and then passes the entry to the listener, which must be
 * set before any tap.
 */
package com.teldatro.libworkgroup.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class DeptSelectCatalogAdapter(context: Context) : KingRecyclerViewAdapter<OrgSelectModel>(context) {
    private var mListener: ItemOnClickListener? = null

    init {
        addItemViewDelegate(object : ItemViewDelegate<OrgSelectModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_dept_select_catalog
            }

            override fun isForViewType(item: OrgSelectModel, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, model: OrgSelectModel, position: Int) {
                holder.setText(R.id.ay_shop_framework_catalog_tv, model.name)
                val catalogTv = holder.getView(R.id.ay_shop_framework_catalog_tv) as TextView
                val arrowIv = holder.getView(R.id.ay_shop_framework_arrow_iv) as ImageView


                // The last entry is found by comparing position with the current data size; with
                // three entries only position 2 loses the arrow.
                if (position == data.size - 1) {
                    arrowIv.visibility = View.GONE
                    catalogTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_black_color))
                } else {
                    arrowIv.visibility = View.VISIBLE
                    catalogTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2998FF))
                }

                holder.getConVerView().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The sublist is taken from a copy rather than from data itself before
                        // going to updata; tapping position 1 of [A, B, C] leaves [A, B].
                        val temp = ArrayList(data)
                        updata(temp.subList(0, position + 1))
                        mListener!!.onItemOnClick(model)
                    }
                })
            }
        })
    }

    fun setListener(listener: ItemOnClickListener?) {
        mListener = listener
    }

    interface ItemOnClickListener {
        fun onItemOnClick(model: OrgSelectModel)
    }
}

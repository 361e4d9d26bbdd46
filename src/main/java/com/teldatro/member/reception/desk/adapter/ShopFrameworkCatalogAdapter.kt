/*
 * Shows a breadcrumb path of organisation levels. Every entry except the last is drawn in blue
 * with an arrow, and the last is drawn in black without one. Tapping an entry cuts the list back
 * to that entry and passes its model to onItemOnClick. The listener is dereferenced with !!, so it
 * must be set before any tap.
 */
package com.teldatro.member.reception.desk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class ShopFrameworkCatalogAdapter(context: Context) : KingRecyclerViewAdapter<ShopFrameworkModel>(context) {


    init {
        addItemViewDelegate(object : ItemViewDelegate<ShopFrameworkModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_shop_framework_catalog
            }

            override fun isForViewType(item: ShopFrameworkModel, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, model: ShopFrameworkModel, position: Int) {

                holder.setText(R.id.ay_shop_framework_catalog_tv, model.name)
                val nameTv = holder.getView(R.id.ay_shop_framework_catalog_tv) as TextView
                val arrowIv = holder.getView(R.id.ay_shop_framework_arrow_iv) as ImageView
                // Only the final position counts as the current level; with three entries, only
                // position 2 gets black text and a hidden arrow.
                if (position == data.size - 1) {
                    arrowIv.visibility = View.GONE
                    nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_black_color))
                } else {
                    arrowIv.visibility = View.VISIBLE
                    nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2998FF))
                }

                // subList is taken from a copy, so the list passed to updata is backed by that
                // copy rather than by the adapter's current data. Tapping the third of five
                // entries keeps positions 0 to 2.
                holder.getConVerView().setOnClickListener {

                    //截取时需要这么截取，否则会报错
                    updata(ArrayList(data).subList(0, (position + 1)))
                    mListener!!.onItemOnClick(model)


                }
            }

        })
    }


    /**
     * It stays null until setListener is called, and the tap handler then throws
     * NullPointerException.
     */
    private var mListener: ItemOnClickListener? = null

    interface ItemOnClickListener {

        fun onItemOnClick(model: ShopFrameworkModel)

    }


    fun setListener(listener: ItemOnClickListener?) {
        this.mListener = listener
    }
}

/*
 * Lists shelf layers vertically, each row holding a nested ItemItemLayerAdapter that gets the
 * layer's goods with a header item put in front. Each bind creates a fresh inner adapter and
 * layout manager, so inner rows keep no state from earlier binds.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.databinding.ItemLayerBinding
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfoList
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemLayerAdapter(activity: Activity) : BaseRecyclerViewAdapter<ProductInfoList>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val productInfoList = getList()[position]!!
            val adapter = ItemItemLayerAdapter(mActivity)
            viewHolder.binding.recycle.layoutManager = object :
                LinearLayoutManager(mActivity, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            viewHolder.binding.recycle.adapter = adapter

            // Goods are copied into a new list so that inserting the header does not change
            // productInfoList.goods. Null goods leave a list holding only the header.
            val goods: MutableList<Good> = java.util.ArrayList()

            productInfoList.goods?.forEach {
                goods.add(it)
            }

            // Header item carrying the layer number
            val layerNum = Good("","","",position + 1,0,"","","","",1,"")


            // The header must go at index 0 because ItemItemLayerAdapter treats position 0 as the
            // header.
            goods.add(0,layerNum)
            adapter.refreshList(goods)
        }
    }

    private inner class ViewHolder(var binding: ItemLayerBinding) :
        RecyclerView.ViewHolder(binding.root)
}

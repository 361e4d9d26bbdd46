/*
 * Renders one row per ProductInfoList, and each row hosts a non-scrolling horizontal RecyclerView
 * driven by its own ItemItemLayerAdapter. The row's goods are copied, and a placeholder Good is
 * prepended so that the nested adapter's head cell at position 0 can show the layer number.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.databinding.ItemLayerBinding
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfoList
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemLayerAdapter(activity: Activity) : BaseRecyclerViewAdapter<ProductInfoList>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val productInfoList = list[position] as ProductInfoList
            // A new nested adapter and layout manager are built on every bind, replacing whatever
            // the recycled row held.
            val itemLayerAdapter = ItemItemLayerAdapter(mActivity)
            viewHolder.binding.recycle.layoutManager = object : LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {//禁止RecycleView滑动      默认为true 可以滑动
                    return false
                }
            }
            viewHolder.binding.recycle.adapter = itemLayerAdapter
            val products: MutableList<Good> = ArrayList<Good>()
            // Copying into a new list keeps the insert below out of productInfoList.goods; when
            // goods is null, only the placeholder is passed on.
            if (productInfoList.goods != null) {
                for (good in productInfoList.goods!!) {
                    products.add(good)
                }
            }
            // The placeholder is built with position + 1, so row 0 is labelled 1 and row 1 is
            // labelled 2; the nested head cell prints this element's obj_layer.
            products.add(0, Good("", "", "", position + 1, 0, "", "", "", "", 1, ""))
            // The cast matches the nullable element type of refreshList's parameter.
            itemLayerAdapter.refreshList(products as MutableList<Good?>?)
        }
    }

    private inner class ViewHolder(var binding: ItemLayerBinding) : RecyclerView.ViewHolder(binding.root)
}

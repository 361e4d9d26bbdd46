/*
 * Shows a flat list of recognition results, writing each GoodsRecognitionBean's name onto its row.
 * Binding sets only the text, so nothing else carries over when a row is recycled.
 */
package com.teldatro.lib_goods_train.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_goods_train.databinding.ItemRecognitionResultBinding
import com.teldatro.model.goodstrain.GoodsRecognitionBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RecognitionResultAdapter(activity: Activity) : BaseRecyclerViewAdapter<GoodsRecognitionBean>(
    activity
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecognitionResultBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as GoodsRecognitionBean
        // The row's root view is itself the text view, so the name is written directly to it.
        holder.binding.root.text = bean.name
    }

    private inner class ViewHolder(var binding: ItemRecognitionResultBinding) :
        RecyclerView.ViewHolder(binding.root)
}

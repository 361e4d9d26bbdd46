/*
 * Binds RecognizeResult entries to ItemGoodsShowBinding rows and decodes each item's bitArray into
 * a Bitmap with BitmapUtils. Taps on a row's delete icon are reported to the callback by position.
 * Rows are rebuilt from mList on every bind, and the adapter keeps no other state.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.databinding.ItemGoodsShowBinding
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BitmapUtils

class EditPicAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<RecognizeResult>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemGoodsShowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).binding?.run {
            val item = mList[position]
            // When bitArray is null the safe call yields null, and setImageBitmap(null) clears any
            // bitmap that a recycled view still shows.
            ivGoods.setImageBitmap(item.bitArray?.run { BitmapUtils.getBitmap(this) })
            // The callback gets the position captured at this bind, not a value read when the tap
            // happens.
            ivDelete.setOnClickListener { callback.invoke(position) }
        }
    }

    private class ViewHolder(var binding: ItemGoodsShowBinding) : RecyclerView.ViewHolder(binding.root)
}

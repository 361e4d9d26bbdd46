/*
 * Shows RecognizeResult entries from the base class's mList as rows with a name and a picture
 * decoded from the result's byte array. Taps on a row and on its delete icon go back to the owner
 * by adapter position through two separate callbacks. The owner does the selecting and removing
 * and then refreshes the list.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemGoodsMarkListBinding
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BitmapUtils

class GoodsAdapter(
    activity: Activity,
    private val callback: (position: Int) -> Unit,
    private val deleteCallback: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<RecognizeResult>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsMarkListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val recognizeResult = (mList as List<RecognizeResult>)[position]
        // An empty or null name falls back to the unknown-product string, so the row never shows
        // blank text.
        holder.binding.tvName.text = if (TextUtils.isEmpty(recognizeResult.name)) {
            mActivity.getString(R.string.membership_unknown_product)
        } else recognizeResult.name
        // A null bitmap is set when there are no bytes, which clears any picture left over from
        // the row this recycled holder showed before.
        holder.binding.ivGoods.setImageBitmap(
            if (recognizeResult.bitArray != null) {
                BitmapUtils.getBitmap(recognizeResult.bitArray!!)
            } else {
                null
            }
        )
        // Both listeners are replaced on every bind and capture the position being bound, so each
        // callback indexes the same mList order that was drawn.
        holder.binding.root.setOnClickListener {
            callback(position)
        }
        holder.binding.ivDelete.setOnClickListener {
            deleteCallback(position)
        }
    }

    private inner class ViewHolder(var binding: ItemGoodsMarkListBinding) :
        RecyclerView.ViewHolder(binding.root)
}

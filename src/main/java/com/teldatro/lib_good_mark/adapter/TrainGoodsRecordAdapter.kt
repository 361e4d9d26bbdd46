/*
 * Lists UserRecord entries, showing each entry's image, goods name and a picture-count line, and
 * reports taps by position. onCreateViewHolder always inflates one binding type, and
 * onBindViewHolder fills it from mList[position]. ImageLoader loads the image with an options
 * object that sets skipCache(true).
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemGoodsLibFinishBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainGoodsRecordAdapter(
    mActivity: Activity?,
    private val callback: (Int) -> Unit
) :
    BaseRecyclerViewAdapter<UserRecord>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemGoodsLibFinishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder, which only creates this
     * ViewHolder type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // Inside apply, picUrl, goodsName and num come from the record, while viewHolder and
        // mActivity still resolve to the outer scope.
        mList[position].apply {

            ImageLoader.load(
                mActivity,
                picUrl,
                viewHolder.binding.ivGoods,
                ImageOptions.Builder().skipCache(true).build()
            )
            // The scale type is reset on every bind, so the image fits inside the view whatever
            // size the loaded image is.
            viewHolder.binding.ivGoods.scaleType = ImageView.ScaleType.FIT_CENTER
            viewHolder.binding.tvGoodsName.text = goodsName
            // num is passed as the format argument of the str_total_pic_unit string resource.
            viewHolder.binding.tvGoodsNum.text =
                mActivity.getString(R.string.str_total_pic_unit, num)


            // The position is captured at bind time and passed to callback without the record
            // itself, so the receiver must look the record up from that position.
            viewHolder.binding.root.setOnClickListener {
                callback(
                    position,
                )
            }
        }
    }

    private class ViewHolder(var binding: ItemGoodsLibFinishBinding) :
        RecyclerView.ViewHolder(binding.root)
}

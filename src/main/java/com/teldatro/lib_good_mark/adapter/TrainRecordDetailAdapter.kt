/*
 * Renders each GoodsVersionBean2 as a titled block over a four-column grid of goods records. On
 * every bind the records in goodsRecord are parsed from JSON into a new GoodsRecordAdapter, whose
 * item clicks get an empty handler.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemTrainRecordDetailBinding
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.model.goodsmark.GoodsVersionBean2
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.GsonUtils

class TrainRecordDetailAdapter(activity: Activity, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<GoodsVersionBean2>(activity) {

    private inner class ViewHolder(var binding: ItemTrainRecordDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemTrainRecordDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).run {
            val bean = mList[position]!!

            // The title reads the count, the unit string, a bar, then the name; goodsTotal 8 gives
            // 8, the unit, | and the goods name.
            binding.tvTitle.text = "${bean.goodsTotal}${mActivity.getString(R.string.str_available_card_voucher_unit)} | ${bean.goodsName}"

            val mAdapter = GoodsRecordAdapter(mActivity) {}
            binding.rcGoods.layoutManager = GridLayoutManager(mActivity, 4)
            binding.rcGoods.adapter = mAdapter

            // goodsRecord is turned into its string form and parsed as a JSON array; the TypeToken
            // keeps the List<GoodsRecord> element type that erasure would drop.
            val goodsList = GsonUtils.fromJson<List<GoodsRecord>>(
                bean.goodsRecord.toString(), object :
                    TypeToken<List<GoodsRecord>>() {}.type
            )
            mAdapter.refreshList(goodsList)
        }
    }

}

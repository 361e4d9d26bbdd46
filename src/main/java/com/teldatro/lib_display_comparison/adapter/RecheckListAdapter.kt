/*
 * Shows recheck results per product under one of two rules chosen by isGoodsNumRule. Under the
 * count rule, each row shows the expected obj_num beside the recognised actual_num and colours the
 * recognised value red or green by whether they are equal. Under the other rule, the expected
 * column is hidden and the colour depends only on whether boxes is empty. changeGoodsNumRuleState
 * only swaps the flag, so rows already on screen keep the old rule until they are bound again.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemDentifyResultBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.displaytask.ProductInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RecheckListAdapter(activity: Activity) : BaseRecyclerViewAdapter<ProductInfo>(activity) {

    /**
     * Defaults to the count rule and is read on every bind.
     */
    var isGoodsNumRule = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDentifyResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Only one holder type is ever created, so this cast always holds.
        viewHolder as ViewHolder
        val productInfo = getList()[position]!!
        if (isGoodsNumRule) {
            viewHolder.binding.btvGoodsNum.visibility = View.VISIBLE
            // Column titles appear on the first row only. Later rows use INVISIBLE rather than
            // GONE so they keep the same space and the columns line up.
            if (position == 0) {
                viewHolder.binding.tvStandard.visibility = View.VISIBLE
                viewHolder.binding.tvIdentify.visibility = View.VISIBLE
            } else {
                viewHolder.binding.tvStandard.visibility = View.INVISIBLE
                viewHolder.binding.tvIdentify.visibility = View.INVISIBLE
            }
        } else {
            // Without the count rule, the expected-count column and its title are removed
            // completely rather than just hidden.
            viewHolder.binding.btvGoodsNum.visibility = View.GONE
            viewHolder.binding.tvStandard.visibility = View.GONE
            if (position == 0) viewHolder.binding.tvIdentify.visibility = View.VISIBLE else viewHolder.binding.tvIdentify.visibility =
                View.INVISIBLE
        }

        viewHolder.binding.tvGoodsName.text = productInfo.productName
        viewHolder.binding.btvGoodsNum.text = productInfo.obj_num.toString()
        viewHolder.binding.tvSku.text = productInfo.sku + " " + productInfo.category
        viewHolder.binding.btvIdentify.text = productInfo.actual_num.toString()


        // Example: obj_num 5 with actual_num 4 gives red, while 5 with 5 gives green.
        if (isGoodsNumRule) {
            if (productInfo.obj_num != productInfo.actual_num) {
                viewHolder.binding.btvIdentify.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            } else {
                viewHolder.binding.btvIdentify.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
            }
        } else {
            // Here the counts are ignored: a product whose boxes ListUtils does not report as
            // empty turns green even when actual_num differs from obj_num.
            if (ListUtils.isEmpty(productInfo.boxes)) {
                viewHolder.binding.btvIdentify.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            } else {
                viewHolder.binding.btvIdentify.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
            }
        }

    }

    private inner class ViewHolder(var binding: ItemDentifyResultBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 切换判定规则
     */
    fun changeGoodsNumRuleState(goodsNumRule: Boolean) {
        /**
         * No refresh is triggered here, so callers must refresh the list for bound rows to switch
         * rules.
         */
        isGoodsNumRule = goodsNumRule
    }

}

/*
 * Shows the goods in an order as read-only rows, with no click handling. Each row shows an image,
 * a name, the actual price with ¥, the quantity as "x" plus the count, and the spec values joined
 * by semicolons.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.beans.OrderGoods
import com.teldatro.lib_shopping_mall.databinding.ItemMallOrderGoodsBinding
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 订单商品适配器
 */
class MallOrderGoodsAdapter(activity: Activity) : BaseRecyclerViewAdapter<OrderGoods>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMallOrderGoodsBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return OrderGoodsHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderGoodsHolder).update(position)
    }


    inner class OrderGoodsHolder(private val binding: ItemMallOrderGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val orderGoods = getItem(position)

            ImageLoader.load(mActivity, orderGoods.img, binding.sivOrderGoodsAvatar)

            binding.tvOrderGoodsName.text = orderGoods.name
            binding.tvOrderGoodsPrice.text = "¥" + HelpUtil.double2(orderGoods.actualPrice)
            binding.tvOrderGoodsCount.text = "x" + orderGoods.quantity

            // The spec text is only built when the list has entries, which keeps skuText non-empty
            // when the last character is cut.
            if (!ListUtils.isEmpty(orderGoods.productInfoVOS)) {
                var skuText = ""
                for (specBean in orderGoods.productInfoVOS) {
                    // Each value gets a trailing ";". For example, with the values Red and XL, the
                    // string grows to "Red;XL;".
                    skuText = skuText + specBean.specValue + ";"
                }
                // This drops the final ";", which turns "Red;XL;" into "Red;XL".
                skuText = skuText.substring(0, skuText.length - 1)
                binding.tvSkuText.text = skuText
            } else {
                // The text is cleared so a recycled row does not keep the specs of the item it
                // showed before.
                binding.tvSkuText.text = ""
            }
        }
    }
}

/*
 * Lists a category's goods with image, ¥ price and name, and lets the user add an item to the cart
 * or open its details through the optional CallBack. Stock decides the row's controls: when stock
 * is exactly 0, an out-of-stock label replaces the add-to-cart button. Both taps pass through a
 * repeat-click check that shows a toast and drops the click.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.CategoryGoods
import com.teldatro.lib_shopping_mall.databinding.ItemCategoryGoodsBinding
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

class CategoryGoodsAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<CategoryGoods>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryGoodsBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryHolder).update(position)
    }

    inner class CategoryHolder(private val binding: ItemCategoryGoodsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            ImageLoader.load(
                mActivity,
                item.img,
                binding.sivMallCategoryGoodsAvatar
            )
            binding.tvCategoryGoodsName.text = item.name
            binding.tvCategoryGoodsPrice.text = "¥" + HelpUtil.double2(item.price)

            // Only 0 counts as out of stock. Any other value, negatives included, shows the add
            // button. Both views are set in each branch because holders are recycled.
            if (item.stock == 0) {
                binding.tvStockEmpty.visibility = View.VISIBLE
                binding.ivAddCart.visibility = View.GONE
            } else {
                binding.tvStockEmpty.visibility = View.GONE
                binding.ivAddCart.visibility = View.VISIBLE
            }
            // Listeners are replaced on every bind, so they always carry the item most recently
            // bound to this row.
            binding.ivAddCart.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                if (null != callback) {
                    callback!!.onAddCart(item);
                }
            }
            // A tap on the whole row opens details. With a null callback, both taps do nothing
            // beyond the repeat-click check.
            itemView.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                if (null != callback) {
                    callback!!.onGoodsDetail(item);
                }
            }
        }
    }

    interface CallBack {
        fun onAddCart(goods: CategoryGoods);
        fun onGoodsDetail(goods: CategoryGoods);
    }
}

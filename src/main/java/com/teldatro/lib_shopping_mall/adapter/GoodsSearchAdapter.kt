/*
 * Lists goods from a search, with each row showing an image, a name in which the first match of
 * the keyword is colored, a ¥ price, and either a sold-out label or an add-to-cart button. The
 * add-to-cart button and the row itself pass the goods to the callback. A tap that CommonUtils
 * reports as a fast repeat within 500 ms shows a toast instead. The keyword is set through
 * updateKeyWord and takes effect only when rows are bound again.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.GoodsSearchBean
import com.teldatro.lib_shopping_mall.databinding.ItemCategoryGoodsBinding
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * 商品列表适配器
 */
class GoodsSearchAdapter(activity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<GoodsSearchBean>(activity) {
    interface CallBack {
        fun onAddCart(goods: GoodsSearchBean)
        fun onGoodsDetail(goods: GoodsSearchBean)
    }

    /**
     * This is read in matchColor each time a row is bound.
     */
    private var keyWord: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryGoodsBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryHolder).update(position)
    }

    inner class CategoryHolder(private val binding: ItemCategoryGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val goods = getItem(position)
            ImageLoader.load(mActivity, goods.img, binding.sivMallCategoryGoodsAvatar)
            binding.tvCategoryGoodsName.text = matchColor(goods.name, keyWord)
            binding.tvCategoryGoodsPrice.text = "¥" + HelpUtil.double2(goods.price)

            // Only a stock of exactly 0 counts as empty; any other value shows the cart button.
            if (goods.stock == 0) {//对应的数量为0，说明库存为空
                binding.tvStockEmpty.visibility = View.VISIBLE
                binding.ivAddCart.visibility = View.GONE
            } else {
                binding.tvStockEmpty.visibility = View.GONE
                binding.ivAddCart.visibility = View.VISIBLE
            }

            // Both listeners capture the goods bound at this time, so a recycled row reports its
            // current item.
            binding.ivAddCart.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                } else {
                    callback?.onAddCart(goods)
                }
            }

            itemView.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                } else {
                    callback?.onGoodsDetail(goods)
                }
            }
        }
    }

    /**
     * This does not notify the adapter, so the caller must refresh the list to recolor visible
     * names.
     */
    fun updateKeyWord(currentSelectText: String) {
        keyWord = currentSelectText
    }

    private fun matchColor(source: String, matchFormat: String): SpannableString {
        // indexOf is case-sensitive and finds only the first occurrence. For example, with the
        // source "red cup red" and the keyword "red", index is 0, so only characters 0 to 3 are
        // colored.
        val index = source.indexOf(matchFormat)
        val spanStr = SpannableString(source)//将内容保存到 SpannableString里面
        if (index != -1) {
            // The span is only set when a match exists; otherwise the name is returned without
            // color.
            spanStr.setSpan(
                ForegroundColorSpan(
                    mActivity.resources.getColor(
                        R.color.main_text_yellow_color
                    )
                ), index, index + matchFormat.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanStr
    }
}

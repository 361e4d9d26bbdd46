/*
 * Shows cart lines as swipeable rows with image, name, price, quantity, spec text and a check
 * mark, and sends each user action to the optional CallBack. The check icon flips
 * CartGoods.isChecked in place, informs the callback and then redraws the list, so the callback
 * receives the item already changed. Open swipe rows are tracked in the adapter-wide itemList.
 * Opening a row first closes all recorded rows, and deleting closes them too. Quantity taps pass
 * the bound position along with the item.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.CartGoods
import com.teldatro.lib_shopping_mall.databinding.ItemMallShoppcartGoodsBinding
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.SwipeItemLayout

class CartGoodsAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<CartGoods>(activity) {
    /**
     * Open swipe rows shared by every holder of this adapter. The swipe delegate and
     * closeSwipeItemLayoutWithAnim keep this list up to date.
     */
    internal val itemList: MutableList<SwipeItemLayout> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMallShoppcartGoodsBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryHolder).update(position)
    }

    inner class CategoryHolder(internal val binding: ItemMallShoppcartGoodsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            ImageLoader.load(
                mActivity,
                item.picUrl,
                binding.sivMallCartGoodsAvatar
            )
            binding.tvCartGoodsName.text = item.goodsName
            // The price gets a ¥ prefix on the HelpUtil.double2 result. The quantity shows as x
            // followed by the count, so 3 becomes x3.
            binding.tvCartGoodsPrice.text = "¥" + HelpUtil.double2(item.price)
            binding.tvGoodsCount.text = "x" + item.quantity
            // Empty or null specs are written as an empty string so a recycled row does not keep
            // another item's spec text.
            if (!TextUtils.isEmpty(item.productSpecs)) {
                binding.tvSkuText.text = item.productSpecs
            } else {
                binding.tvSkuText.text = ""
            }

            // Only isChecked == 1 counts as selected. Any other value shows the unselected icon.
            if (item.isChecked == 1) {
                binding.ivGoodsSelect.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_selected_cart
                )
            } else {
                binding.ivGoodsSelect.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_unselect_cart
                )
            }


            //设置监听器
            binding.llSwipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    //控制动画时间
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(
                        binding.ivDeleteIcon
                    )
                    //关闭其他条目
                    closeSwipeItemLayoutWithAnim()
                    //记录一下
                    itemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }
            })
            // The value 0 becomes 1, and any other value becomes 0, so 1 gives 0 and 2 gives 0.
            // notifyDataSetChanged then rebinds all rows so the icon matches the new value.
            binding.ivGoodsSelect.setOnClickListener {
                if (item.isChecked == 0) {
                    item.isChecked = 1
                } else {
                    item.isChecked = 0
                }
                if (null != callback) {
                    callback!!.addToPay(item)
                }
                notifyDataSetChanged()
            }
            // Open swipe rows are closed before the callback deletes the item, and a fast repeat
            // click is dropped with a toast.
            binding.llCartDeleteLayout.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                //删除时就关闭保存的swipe
                closeSwipeItemLayoutWithAnim()
                if (null != callback) {
                    callback!!.onDeleteCart(item);
                }
            }
            // Unlike delete, this tap has no repeat-click check. The position passed is the one
            // captured when this row was last bound.
            binding.tvGoodsCount.setOnClickListener {
                if (null != callback) {
                    callback!!.updateGoodsQuantity(item,position);
                }
            }
            itemView.setOnClickListener {
                if (null != callback) {
                    callback!!.onGoodsDetail(item);
                }
            }
        }

        /**
         * Every recorded layout across the adapter is animated closed and the shared list is
         * cleared. Nothing happens when the list is empty.
         */
        internal fun closeSwipeItemLayoutWithAnim() {
            if (itemList.isNotEmpty()) {
                for (item in itemList) {
                    item.closeWithAnim()
                }
                itemList.clear()
            }
        }
    }

    interface CallBack {
        fun onGoodsDetail(goods: CartGoods);
        fun onDeleteCart(goods: CartGoods);
        fun updateGoodsQuantity(goods: CartGoods, position:Int);
        fun addToPay(goods: CartGoods);
    }
}

/*
 * Lists saved addresses as swipeable rows showing name, phone, address title and detail, with a
 * marker that appears only on the default address. Taps on the row body, the update button and the
 * delete area each pass the bound UserAddress to the optional CallBack after a repeat-click check.
 * Swiping is coordinated through itemList, which all holders of one adapter share. Opening a row
 * closes every row recorded there and then records the new one, so normally only one row stays
 * open at a time.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.databinding.ItemAddressListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.SwipeItemLayout

class AddressAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<UserAddress>(activity) {
    /**
     * Swipe rows currently recorded as open. onSwipeItemLayoutOpened adds to it, and
     * onSwipeItemLayoutClosed and closeSwipeItemLayoutWithAnim remove from it.
     */
    internal val itemList: MutableList<SwipeItemLayout> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAddressListBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return AddressHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressHolder).update(position)
    }

    inner class AddressHolder(internal val binding: ItemAddressListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvUserName.text = item.name
            binding.tvUserPhone.text = item.phone
            binding.tvUserAddress.text = item.addressTitle
            binding.tvMallUserCompany.text = item.addressDetail
            // Both branches are set because recycled holders keep their last visibility. GONE lets
            // a non-default row collapse the marker's space.
            if (item.isDefault) {
                binding.tvDefaultAddress.visibility = View.VISIBLE
            } else {
                binding.tvDefaultAddress.visibility = View.GONE
            }

            //设置监听器
            binding.llSwipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                // The others are closed before this row is added, so the new row is not in the
                // list being closed and stays open while the earlier one animates shut.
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

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }
            })
            // Recorded open rows are closed before the callback is asked to delete, so no row is
            // left swiped open when the list changes.
            binding.llCartDeleteLayout.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                //删除时就关闭保存的swipe
                closeSwipeItemLayoutWithAnim()
                if (null != callback) {
                    callback!!.onDeleteAddress(item);
                }
            }
            binding.tvUpdateAddress.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                if (null != callback) {
                    callback!!.onUpdateAddress(item)
                }
            }
            // A tap on the row body returns the address through onReturnAddress. Like the two
            // buttons, it is dropped with a toast when CommonUtils.isFastRepeatClick(500) reports
            // a repeat.
            binding.llSwipeItemLayout.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                if (null != callback) {
                    callback!!.onReturnAddress(item)
                }
            }
        }

        /**
         * Acts on the adapter-wide itemList, not only this holder's row. Each recorded layout is
         * animated closed and the list is cleared. An empty list is left untouched.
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
        fun onUpdateAddress(address: UserAddress)
        fun onDeleteAddress(address: UserAddress)
        fun onReturnAddress(address: UserAddress)
    }
}

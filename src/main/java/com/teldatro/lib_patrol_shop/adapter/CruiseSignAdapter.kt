/*
 * Manages a RecyclerView of signature slots in two layouts: a shown slot with a signature image or
 * a tap hint, and a collapsed row that adds a slot. Types 0, 1 and 2 take their titles from the
 * store manager, shop person and companion strings. Default slots are always shown and cannot be
 * removed. Companion slots grow and shrink, with a trailing hidden companion row used to add more.
 * Tapping the hint or the re-sign icon passes the row position to editClick, so the host can
 * capture the signature.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.databinding.ItemSignAddBinding
import com.teldatro.lib_patrol_shop.databinding.ItemSignBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Description:新增签名Adapter
 */
 class CruiseSignAdapter(activity: Activity?,private val editClick:(position:Int)->Unit)
    :BaseRecyclerViewAdapter<CruiseSignBean>(activity) {
    private val TYPE_SHOW = 1
    private val TYPE_HIDE = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_SHOW rows use the signature layout and all other rows use the add layout, following
        // getItemViewType.
        if (viewType==TYPE_SHOW){
            val binding = ItemSignBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ShowViewHolder(binding)
        }else{
            val binding = ItemSignAddBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return HideViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ShowViewHolder){
            val item = getList()[position]
            val holder: ShowViewHolder = viewHolder
            holder.binding.tvSignTitle.text = when(item.type){
                0->{
                    mActivity.getString(R.string.signature_store_manager)
                }
                1->{
                    mActivity.getString(R.string.cruise_shop_person_sign)
                }
                2->{
                    mActivity.getString(R.string.signature_companion)
                }else->{
                    ""
                }
            }
            //提示的通知
            holder.binding.tipsShopperSignTv.text = if (item.type == 0) {
                mActivity.getString(R.string.tips_confirm_before_sign)
            } else {
                mActivity.getString(R.string.tips_click_sign)
            }
            if (item.isDefault){
                //隐藏删除按钮
                holder.binding.tvRemove.visibility = View.GONE
            }else{
                holder.binding.tvRemove.visibility = View.VISIBLE
            }
            //是否显示提示文案
            if (!item.path.isNullOrEmpty()){
                holder.binding.shopperSignIv.visibility = View.VISIBLE
                holder.binding.tipsShopperSignTv.visibility = View.GONE
                ImageLoader.loadRoundCenterInSide(mActivity,item.path!!,holder.binding.shopperSignIv)
            }else {
                holder.binding.shopperSignIv.visibility = View.GONE
                holder.binding.tipsShopperSignTv.visibility = View.VISIBLE
            }
            holder.binding.tvRemove.setOnClickListener {
                when(item.type){
                    2->{
                        // When the count is 10 the list has no trailing add row, because the last
                        // companion is shown. The tapped slot is removed and a fresh hidden
                        // companion row is appended, so adding becomes possible again.
                        if (getCompanionCount()==10){
                            mList.removeAt(position)
                            mList.add(CruiseSignBean(2,null,false,false))
                            notifyDataSetChanged()
                        }else{
                            if (getCompanionCount() >= 1) {
                                mList.removeAt(position)
                                notifyItemRemoved(position)
                                // Later rows are rebound because their click lambdas captured
                                // positions that are now off by one.
                                notifyItemRangeChanged(position, mList.size - position)
                            }else {
                                // In this case the slot is hidden and its path cleared instead of
                                // being removed, so the row turns back into an add row.
                                mList[position].isShow = false
                                mList[position].path = null
                                notifyItemChanged(position)
                            }
                        }
                    }else->{
                    //隐藏当前位置的签名
                    mList[position].isShow = false
                    mList[position].path = null
                    notifyItemChanged(position)
                }
                }
            }
            holder.binding.tipsShopperSignTv.setOnClickListener {
                editClick.invoke(position)
            }
            holder.binding.ivShopperResign.setOnClickListener {
                editClick.invoke(position)
            }
        }else if (viewHolder is HideViewHolder){
            val item = getList()[position]
            val holder: HideViewHolder = viewHolder
            holder.binding.tvName.text = when(item.type){
                0->{
                    mActivity.getString(R.string.signature_store_manager)
                }
                1->{
                    mActivity.getString(R.string.cruise_shop_person_sign)
                }
                2->{
                    mActivity.getString(R.string.signature_companion)
                }else->{
                ""
            }
            }
            holder.binding.root.setOnClickListener {
                when(item.type){
                    2->{
                        // Showing a companion while fewer than 9 are counted appends a new hidden
                        // companion row. Example: with 8 shown plus the add row, a tap makes 9
                        // shown plus a new add row. The next tap finds 9, so it only shows the
                        // row, leaving 10 and no add row.
                        if (getCompanionCount() < 9) {
                            mList[position].isShow = true
                            mList.add(CruiseSignBean(2, null, false, false))
                            notifyDataSetChanged()
                        } else {
                            mList[position].isShow = true
                            notifyItemChanged(position)
                        }
                    }else->{
                    mList[position].isShow = true
                    notifyItemChanged(position)
                }
                }
            }

        }
    }

    private inner class HideViewHolder(var binding: ItemSignAddBinding): RecyclerView.ViewHolder(binding.root)
    private inner class ShowViewHolder(var binding: ItemSignBinding) :RecyclerView.ViewHolder(binding.root)
    override fun getItemViewType(position: Int): Int {
        /**
         * A default slot is always shown, whatever its isShow flag says.
         */
        if (mList[position].isDefault){
            return TYPE_SHOW
        }else{
            if (mList[position].isShow){
                return TYPE_SHOW
            }else{
                return TYPE_HIDE
            }
        }
    }
    /**
     * 获取陪同人的数量
     */
    fun getCompanionCount(): Int {
        var count = 0
        for (item in mList) {
            if (item.type==2) {
                count++
            }
        }
        // The last row is treated as the companion add row, so it is left out of the count when
        // hidden. For [manager, companion shown, companion hidden] the count is 2 - 1 = 1.
        return if (!mList[mList.size-1].isShow){
            count-1
        }else {
            count
        }
    }
}

/*
 * Binds AbilityBean items to a RecyclerView whose first position uses a header layout and every
 * other position uses a row layout. Each row shows the name, the trained goods count and a cloud
 * or local label chosen by deployType. A tap on the row passes the item's algoCode to callback,
 * and a tap on the photo area passes it to photoCallback.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemGoodsAbilityBinding
import com.teldatro.lib_good_mark.databinding.ItemGoodsAbilityHeadBinding
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbilityAdapter(activity: Activity, callback: (String) -> Unit, photoCallback: (String) -> Unit) : BaseRecyclerViewAdapter<AbilityBean>(
    activity) {
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder to pick the
     * layout.
     */
    private var COMMONVIEW = 0
    private var HEADVIEW = 1
    private val callback: (String) -> Unit = callback
    private val photoCallback: (String) -> Unit = photoCallback
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than HEADVIEW falls through to the row layout.
        if (viewType == HEADVIEW) {
            val binding = ItemGoodsAbilityHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeadViewHolder(binding)
        } else {
            val binding =
                ItemGoodsAbilityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(
                binding
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binds nothing from the list.
        if (holder is HeadViewHolder) {

        } else if (holder is ViewHolder) {
            // The !! requires a non-null item at this position, or binding throws.
            val bean = mList[position]!!
            holder.binding.tvName.text = bean.name
            holder.binding.tvNum.text = mActivity.getString(R.string.ability_total_goods,bean.trainCateNum)
            // Only deployType 1 gives the cloud label and its color; every other value, including
            // null or 0, gives the local label.
            if (bean.deployType==1){
                holder.binding.tvModel.text = mActivity.getString(R.string.cloud_model)
                holder.binding.tvModel.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF208BEE))
            }else{
                holder.binding.tvModel.text = mActivity.getString(R.string.local_model)
                holder.binding.tvModel.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFAE874B))
            }
            holder.binding.root.setOnClickListener {
                // algoCode is read when the tap happens, and a null value throws at that moment.
                callback(bean.algoCode!!)
            }
            holder.binding.flPhoto.setOnClickListener {
                photoCallback.invoke(bean.algoCode!!)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever the list holds.
        if (position == 0) {
            return HEADVIEW
        } else {
            return COMMONVIEW
        }
    }

    private inner class ViewHolder(var binding: ItemGoodsAbilityBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class HeadViewHolder(var binding: ItemGoodsAbilityHeadBinding) :
        RecyclerView.ViewHolder(binding.root)
}

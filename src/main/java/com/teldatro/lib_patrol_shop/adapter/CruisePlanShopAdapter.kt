/*
 * Binds each PlanShopRecord in the adapter's list to an inflated ItemPlanShopBinding row, showing
 * the plan name, an optional template name, three department counts, an end time and a description
 * entry that is shown only when a description exists. Row taps report the bound position through
 * itemClick, and taps on the description area pass its text to describeClick.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemPlanShopBinding
import com.teldatro.model.cruise.PlanShopRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @desc : 巡店计划的店铺列表
 */
class CruisePlanShopAdapter(mActivity: Activity?, private val itemClick:(Int)->Unit, private val describeClick:(String)->Unit):BaseRecyclerViewAdapter<PlanShopRecord>(mActivity)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return ItemPlanShopBinding.inflate(LayoutInflater.from(parent.context),parent,false).let {
            ViewHolder(it)
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    )
    {
        // The base class's binding runs first, and the plan fields are then written on top of
        // whatever it set.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).apply {
            // Every field is reassigned on each bind, because holders are recycled and would
            // otherwise keep the previous record's values.
            list[position]!!.apply {
                binding.tvPlanName.text = storePlanName
                if(TextUtils.isEmpty(checkTemplateName))
                    binding.tvTemplateName.visibility = View.GONE
                else
                {
                    binding.tvTemplateName.text = checkTemplateName
                    binding.tvTemplateName.visibility = View.VISIBLE
                }
                binding.tvFinishNum.text = "$finishDepTotal"
                binding.tvUnfinishNum.text = "$unFinishDepTotal"
                binding.tvAllNum.text = "$depTotal"
                // Clearing the text first keeps a recycled row from showing an old end time when
                // this record's end time is null or empty.
                binding.tvEndTime.text = ""
                storePlanEndTime?.let{
                    if(!TextUtils.isEmpty(it))
                        // Every hyphen becomes a slash, so "a-b-c" is displayed as "a/b/c".
                        binding.tvEndTime.text = it.replace("-","/")
                }
                if(TextUtils.isEmpty(description))
                    binding.llDescribe.visibility = View.GONE
                else
                    binding.llDescribe.visibility = View.VISIBLE
                binding.root.setOnClickListener {
                    // The position is captured when the row is bound, so the callback receives the
                    // index that the row had at that bind.
                    itemClick.invoke(position)
                }
                binding.llDescribe.setOnClickListener {
                    // A null description is passed on as an empty string, so describeClick always
                    // receives a non-null value.
                    describeClick.invoke(description ?: "")
                }
            }
        }
    }

    private inner class ViewHolder(var binding:ItemPlanShopBinding):RecyclerView.ViewHolder(binding.root)
}

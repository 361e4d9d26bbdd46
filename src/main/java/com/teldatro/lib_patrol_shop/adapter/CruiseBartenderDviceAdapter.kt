/*
 * Shows department rows from DeptLongest: a logo, the department name and a label chosen by type.
 * The logo view is hidden when logoUrl is empty; otherwise ImageLoader loads the logo into it.
 * Taps on the label and taps on the rest of the row go to two separate callbacks, each given the
 * row position.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemBartenderDviceBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.DeptLongest
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseBartenderDviceAdapter(activity: Activity, private val itemStateClick: ((Int) -> Unit), private val itemClick: ((Int) -> Unit)) : BaseRecyclerViewAdapter<DeptLongest>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBartenderDviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val deptLongest = list[position]
        // 给item 赋值
        val dept = deptLongest.departmentPojo
        // Visibility is set in both branches because recycled holders may carry the other state.
        // dept and deptLongest.departmentPojo are the same object.
        if (TextUtils.isEmpty(dept.logoUrl)) {
            holder.binding.ifvLogo.visibility = View.GONE
        } else {
            holder.binding.ifvLogo.visibility = View.VISIBLE
            ImageLoader.load(mActivity, deptLongest.departmentPojo.logoUrl, holder.binding.ifvLogo)
        }
        holder.binding.tvDepName.text = deptLongest.departmentPojo.name
        // Type 1 and any unknown type both show the lowest-scoring-rate text. Type 3 formats
        // howLongAgo into its string, so a value of 5 fills the placeholder with 5.
        holder.binding.btvState.text = when (deptLongest.type) {
            1 -> {
                mActivity.getString(R.string.lowest_scoring_rate_shop)
            }
            2 -> {
                mActivity.getString(R.string.lowest_rectification_completion_rate_shop)
            }
            3 -> {
                mActivity.getString(R.string.days_since_our_last_visit, deptLongest.howLongAgo)
            }
            else -> {
                mActivity.getString(R.string.lowest_scoring_rate_shop)
            }
        }
        // The label has its own listener, so a tap on it reaches itemStateClick and not the row's
        // itemClick.
        holder.binding.btvState.setOnClickListener {
            itemStateClick(position)
        }
        //item点击
        holder.binding.root.setOnClickListener {
            itemClick(position)
        }
    }

    private inner class ViewHolder(var binding: ItemBartenderDviceBinding) : RecyclerView.ViewHolder(binding.root)

}

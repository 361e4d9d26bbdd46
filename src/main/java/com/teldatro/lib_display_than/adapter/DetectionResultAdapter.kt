/*
 * Shows detection results as rows with a product name and count, passing the tapped row's position
 * to callback. One status flag colors every row. It is set through setllContentBg and read only
 * while binding. In mode 0 a zero count turns the row red and swaps the count for a warning icon.
 * In mode 1 every row is green. The flag must be set before rows are bound or rebound to take
 * effect.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemDetectionResultBinding
import com.teldatro.model.display.Product
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetectionResultAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<Product>(activity) {
    private inner class ViewHolder(var binding: ItemDetectionResultBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so rows use the zero-count check until setllContentBg is called.
     */
    private var status = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemDetectionResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val productModel = mList[position] as Product
        // Reset on each bind because views are recycled; a row last shown with the warning would
        // otherwise keep its count hidden.
        holder.binding.tvNum.visibility = View.VISIBLE
        holder.binding.ivWarning.visibility = View.GONE
        when (status) {
            0 -> { // 商品缺失标签，显示红色
                if (productModel.nums == 0) {
                    holder.binding.llContent.setBackgroundResource(R.drawable.display_rectangle_red)
                    holder.binding.tvNum.visibility = View.GONE
                    holder.binding.ivWarning.visibility = View.VISIBLE
                } else {
                    holder.binding.llContent.setBackgroundResource(R.drawable.display_rectangle)
                }
            }

            1 -> { // 商品无缺失标签，显示绿色
                holder.binding.llContent.setBackgroundResource(R.drawable.display_rectangle_green)
            }
        }
        holder.binding.tvName.text = productModel.productName
        // A count of 3 shows as "x 3"; in mode 0 a count of 0 still sets this text, but the view
        // stays hidden.
        holder.binding.tvNum.text = "x ${productModel.nums}"
        holder.itemView.setOnClickListener {
            callback.invoke(position)
        }
    }

    fun setllContentBg(status: Int) {
        this.status = status
    }
}

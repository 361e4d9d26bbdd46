/*
 * Shows ExhitbitError rows as a list of error kinds with counts. The single-letter com_result code
 * chooses the label string and icon for each row, and the selection flag chooses between two
 * background colors. The last row hides its divider. Tapping a row sends its com_result code to
 * the callback rather than its position.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemGoodsErrorBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.display.ExhitbitError
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ThanGoodsErrorAdapter(activity: Activity, private val callback: (code: String) -> Unit) :
    BaseRecyclerViewAdapter<ExhitbitError>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsErrorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val e = mList[position] as ExhitbitError
        if (e.isSelect) {
            holder.binding.root.background =
                ContextCompat.getDrawable(mActivity, R.color.color_4DFF0000)
        } else {
            holder.binding.root.background =
                ContextCompat.getDrawable(mActivity, R.color.color_33FF0000)
        }
        // Only "L", "M" and "N" are matched. Any other code leaves the name and icon as they are.
        when (e.com_result) {
            "L" -> {
                holder.binding.tvName.text = mActivity.getString(R.string.ai_leakage_place)
                holder.binding.ivIcon.loadImage(R.drawable.ai_than_leakage_place)
            }
            "M" -> {
                holder.binding.tvName.text = mActivity.getString(R.string.ai_many_place)
                holder.binding.ivIcon.loadImage(R.drawable.ai_than_many_place)
            }
            "N" -> {
                holder.binding.tvName.text = mActivity.getString(R.string.ai_wrong_place)
                holder.binding.ivIcon.loadImage(R.drawable.ai_than_wrong_place)
            }
        }
        // A num of 3, for example, shows as "x 3".
        holder.binding.tvNum.text = "x " + e.num
        // Checked against the list size at bind time, so only the row bound last gets no divider
        // under it.
        if (position == mList.size - 1) {
            holder.binding.idLine.visibility = View.INVISIBLE
        } else {
            holder.binding.idLine.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener { callback.invoke(e.com_result) }
    }

    private inner class ViewHolder(var binding: ItemGoodsErrorBinding) : RecyclerView.ViewHolder(binding.root)
}

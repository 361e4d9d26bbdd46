/*
 * Lists ratio choices from RatioModel items, each with an icon chosen by position, a text label
 * and a check mark, and reports clicks by position. Items arrive through ListAdapter.submitList
 * and are compared with RatioDifferCallBack. Every bound check mark is kept in one list so that a
 * click can show its own mark and hide all others at once, without changing the models. The first
 * state of each mark comes from its model's checked flag.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemRatioBinding
import com.teldatro.model.im.RatioModel

class RatioAdapter(val activity: Activity, val callback: (Int) -> Unit = {}) :
    ListAdapter<RatioModel,
            RatioAdapter.RatioHolder>(RatioDifferCallBack) {
    // Check marks of the bound rows, which refreshCheck uses to show only the clicked one. Each
    // mark is listed once, however often its row rebinds.
    private var list = mutableListOf<ImageView>()

    class RatioHolder(view: ItemRatioBinding) :
        RecyclerView.ViewHolder(view.root) {
        val viewBinding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioHolder {
        val viewBinding =
            ItemRatioBinding
                .inflate(LayoutInflater.from(activity), parent, false)


        return RatioHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RatioHolder, position: Int) {
        if (list.contains(holder.viewBinding.ivCheck)) {
            list.remove(holder.viewBinding.ivCheck)
        }
        // Icons are tied to the fixed positions 0, 1 and 2, not to the model; any later position
        // gets no icon set here.
        when (position) {
            0 -> {
                holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_generate_9_16)
            }
            1 -> {
                holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_generate_16_9)
            }
            2 -> {
                holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_generate_1_1)
            }
        }
        list.add(holder.viewBinding.ivCheck)
        holder.viewBinding.tv.text = getItem(position).text

        // INVISIBLE keeps the mark's space in the layout while it is hidden.
        if (getItem(position).checked) {
            holder.viewBinding.ivCheck.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivCheck.visibility = View.INVISIBLE
        }
        // The position is captured at bind time, and the callback runs before the marks are
        // updated.
        holder.viewBinding.root.setOnClickListener {
            callback.invoke(position)
            refreshCheck(holder.viewBinding.ivCheck)
        }

    }

    // Walks every listed mark, including those of recycled holders that have not been rebound yet.
    private fun refreshCheck(iv: ImageView) {
        list.forEach {
            if (it == iv) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }
}

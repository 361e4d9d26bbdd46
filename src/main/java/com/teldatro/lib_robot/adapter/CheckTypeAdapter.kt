/*
 * Lists AlgoSupportListModel entries as selectable rows, each with a circle icon and a name, and
 * diffs list updates through CheckTypeDiffCallback. On binding, the item's isCheck flag picks both
 * the icon and the text colour. A tap passes the item at the row's current position to the
 * callback, and the adapter does not toggle the flag, so a new state shows only after new data
 * arrives.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemCheckTypeBinding
import com.teldatro.model.robot.AlgoSupportListModel

class CheckTypeAdapter(val activity: Activity, val callback: (AlgoSupportListModel) -> Unit = {}) : ListAdapter<AlgoSupportListModel, CheckTypeAdapter.CheckTypeHolder>(CheckTypeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckTypeHolder {
        val binding = ItemCheckTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckTypeHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckTypeHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.run {
            tv.text = item.name
            // isCheck is nullable, and the !! throws a NullPointerException when a submitted item
            // has no flag, so every item must carry one.
            if (item.isCheck!!) {
                iv.setImageResource(R.mipmap.ic_circle_selected)
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFA600))
            } else {
                iv.setImageResource(R.mipmap.ic_circle_unselect)
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            }
            root.setOnClickListener {
                // A NO_POSITION result, meaning the item was removed or a layout is pending,
                // produces no callback.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) callback.invoke(getItem(pos))
            }
        }
    }

    // binding and viewBinding refer to the same object.
    class CheckTypeHolder(val binding: ItemCheckTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

}

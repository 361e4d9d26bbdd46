/*
 * Shows training pictures in a list that can switch into an edit mode, where each picture looks
 * either selected or covered by a filter. isEdit is read only at bind time, so after changing it
 * the caller must rebind rows for the new look to appear. Taps are reported back through the
 * callback with the row's position.
 */
package com.teldatro.lib_goods_train.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ItemTrainPicBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodstrain.TrainPicBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainPicAdapter(activity: Activity,
                      private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<TrainPicBean>(activity) {

    var isEdit = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTrainPicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as TrainPicBean
        // In edit mode, unselected pictures get the color_80333333 filter and selected ones are
        // shown clear with the tick visible. Outside edit mode the filter and tick are reset, so
        // recycled views do not keep an edit-mode look.
        if (isEdit) {
            if (bean.select) {
                holder.binding.ivPic.clearColorFilter()
            } else {
                holder.binding.ivPic.setColorFilter(
                    ContextCompat.getColor(mActivity, R.color.color_80333333),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            holder.binding.ivSelected.visibility = if (bean.select) View.VISIBLE else View.GONE
        } else {
            holder.binding.ivPic.setBackgroundResource(R.color.transparent)
            holder.binding.ivPic.clearColorFilter()
            holder.binding.ivSelected.visibility = View.GONE
        }

        ImageLoader.load(mActivity, bean.picPath, holder.binding.ivPic)
        // The listener is replaced on every bind and passes the position as it was at bind time.
        holder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    private inner class ViewHolder(var binding: ItemTrainPicBinding) :
        RecyclerView.ViewHolder(binding.root)
}

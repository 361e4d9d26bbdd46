/*
 * Shows a list of ReplayTimeSelectBean rows, each with its name and a selection icon, and reports
 * a tapped row's position and name to an optional ClickCallBack.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemReplayTimeBinding
import com.teldatro.model.cruise.ReplayTimeSelectBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ReplayTimeDialogAdapter(activity: Activity,
                              private var callback: ClickCallBack?
) : BaseRecyclerViewAdapter<ReplayTimeSelectBean>(activity) {


   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val binding = ItemReplayTimeBinding.inflate(LayoutInflater.from(mActivity), parent, false)
      return ViewHolder(binding)
   }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
      super.onBindViewHolder(viewHolder, position)
      val bean = list[position]
      viewHolder as ViewHolder
      viewHolder.binding.tvTypeName.text = bean.name
      // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when the
      // selection changes.
      viewHolder.binding.ivIcon.visibility = if (bean.isSelect) View.VISIBLE else View.INVISIBLE
      // The listener captures the position and bean from this bind, so the callback gets the
      // values from the row's last bind.
      viewHolder.itemView.setOnClickListener {
         callback?.clickFunc(position, bean.name)
      }
   }

   inner class ViewHolder(val binding: ItemReplayTimeBinding) : RecyclerView.ViewHolder(binding.root)


   interface ClickCallBack {
      fun clickFunc(position: Int, name: String)
   }


}

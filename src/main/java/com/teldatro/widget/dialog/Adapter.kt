/*
 * A RecyclerView adapter over SimpleBean rows held in the base class's mList. Tapping a row flips
 * its isChoose flag and rebinds only that row, so any number of rows can be chosen at once. bind
 * shows the title, picks one of two text colors and shows the icon only for chosen rows.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemVideoEventsBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog

class Adapter(activity: Activity) : BaseRecyclerViewAdapter<SimpleBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoEventsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.bind(bean)
        // The listener captures this bean and rebinds the holder directly instead of notifying the
        // adapter. Because the flag lives on the bean and bind reads it, the choice survives view
        // recycling.
        holder.binding.root.setOnClickListener {
            bean.isChoose = !bean.isChoose
            holder.bind(bean)
        }
    }


    private inner class ViewHolder(var binding: ItemVideoEventsBinding):RecyclerView.ViewHolder(binding.root){
        private val TAG = EventsBottomDialog::class.java.simpleName

        fun bind(bean:SimpleBean){

            KLog.i(TAG,"bind ${bean.title},isChoose:${bean.isChoose}")
            binding.contentTv.setText(bean.title)
            if(bean.isChoose){
                binding.contentTv.setTextColor(binding.contentTv.resources.getColor(R.color.color_FF9900))
            }else{
                binding.contentTv.setTextColor(binding.contentTv.resources.getColor(R.color.color_FF33333))
            }
            // GONE rather than INVISIBLE, so an unchosen row's icon takes no space.
            binding.icoIv.visibility = if(bean.isChoose) View.VISIBLE else View.GONE
        }
    }
}

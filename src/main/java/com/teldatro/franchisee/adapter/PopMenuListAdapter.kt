/*
 * Lists pop-up menu entries by name and reports the tapped entry's PopMenuModel through
 * OnItemClickMeanCallBack. onCreateViewHolder creates each row's binding, and
 * ViewHolder.updateDetail fills it on bind.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.databinding.ItemPopMenuSubBinding
import com.teldatro.franchisee.model.PopMenuModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PopMenuListAdapter(val activity: Activity,val callBack: OnItemClickMeanCallBack?):
    BaseRecyclerViewAdapter<PopMenuModel>(activity) {




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPopMenuSubBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first. The cast that follows holds because
        // onCreateViewHolder only returns this ViewHolder.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }



    inner class ViewHolder(private var binding: ItemPopMenuSubBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val model = getItem(position)
            binding.tvMenu.text = model.menuName
            // The model is captured at bind time, so a tap reports the entry shown when the row
            // was last bound. A null callBack ignores the tap.
            itemView.setOnClickListener {
                callBack?.menuClick(model)
            }
        }
    }

    interface OnItemClickMeanCallBack{
        fun menuClick(model: PopMenuModel)
    }

}

/*
 * Shows a list of strings, with a check mark and highlight color on those contained in
 * selectedList. A row tap changes that list in place, so a caller holding the same MutableList
 * sees the new selection without any callback. When mode is "MULTIPLE" a tap toggles the tapped
 * item; any other mode value replaces the selection with just that item.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ItemSelectListBinding

class XinfaSelectAdapter(
    activity: Activity,
    var mode: String,
    var selectedList: MutableList<String>
) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val indexModel = list[position]
        holder.updateDetail(indexModel)
    }



    inner class ViewHolder(private var binding: ItemSelectListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: String) {
            binding.tvChooseItem.text = name
            // Matching uses string equality, so duplicate names in the data are highlighted
            // together.
            if (selectedList.contains(name)) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            itemView.setOnClickListener {
                if (mode == "MULTIPLE"){
                    if (selectedList.contains(name)){
                        selectedList.remove(name)
                    }else{
                        selectedList.add(name)
                    }

                }else{
                    selectedList.clear()
                    selectedList.add(name)
                }
                // Every row is rebound, so in single mode the previous choice also loses its mark.
                notifyDataSetChanged()
            }
        }
    }

}

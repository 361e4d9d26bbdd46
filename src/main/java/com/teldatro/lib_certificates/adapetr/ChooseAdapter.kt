/*
 * Shows a list of strings to pick from and marks each entry found in selectedList with a check and
 * a highlight colour. A tap edits selectedList in place, toggling the entry in "MULTIPLE" mode and
 * otherwise keeping at most one entry, then redraws the whole list. The caller passes the list in,
 * so it reads the choice from that same list.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemChooseListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseAdapter(
    activity: Activity,
    var mode: String,
    var selectedList: MutableList<String>
) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChooseListBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }

    inner class ViewHolder(private var binding: ItemChooseListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: String) {
            binding.tvChooseItem.text = name
            if (selectedList.contains(name)) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            binding.root.setOnClickListener {
                // Any mode other than "MULTIPLE" is treated as single choice.
                if (mode == "MULTIPLE") {//多选
                    if (selectedList.contains(name)) {
                        selectedList.remove(name)
                    } else {
                        selectedList.add(name)
                    }
                } else {
                    // In single choice, if the list came in with more than one entry, for example
                    // ["A", "B"], tapping "C" leaves just ["C"]; tapping the one selected entry
                    // clears it, so single choice can also end with nothing selected.
                    if (selectedList.size > 1) {//已选多于一个时，再点击只保留当前项
                        selectedList.clear()
                        selectedList.add(name)
                    } else {
                        if (selectedList.contains(name)) {//已选中则取消选中
                            selectedList.remove(name)
                        } else {
                            selectedList.clear()
                            selectedList.add(name)
                        }
                    }
                }
                // The whole list is redrawn because in single choice the row that lost its
                // selection changes too.
                notifyDataSetChanged()
            }
        }
    }

}

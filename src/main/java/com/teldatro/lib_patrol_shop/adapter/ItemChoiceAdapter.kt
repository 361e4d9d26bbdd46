/*
 * Shows selectable options with a tick image. When isEdit is true, taps change the selection:
 * appendixType 2 acts as single choice, 3 as multiple choice, and any other type ignores taps. The
 * choice is written into the checked field of the ContentVo items in the shared list, and after
 * every change the whole list is passed to callback.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemItemAppendixChoiceBinding
import com.teldatro.model.cruise.ContentVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemChoiceAdapter(activity: Activity?, appendixType: Int, isEdit: Boolean, callback: (MutableList<ContentVo>) -> Unit) : BaseRecyclerViewAdapter<ContentVo>(activity) {
    var appendixType = 0
    var isEdit = false
    private val callback: (MutableList<ContentVo>) -> Unit

    init {
        this.appendixType = appendixType
        this.isEdit = isEdit
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemAppendixChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val vo: ContentVo = mList[position]
        holder.binding.tvContent.setText(vo.tip)
        // A null checked counts as selected, the same as any non-zero value; only 0 shows as
        // unselected.
        if (vo.checked == null || vo.checked != 0) {
            holder.binding.itemSelect.setImageResource(R.drawable.ico_contact_select)
        } else {
            holder.binding.itemSelect.setImageResource(R.drawable.ico_contact_unselect)
        }
        holder.binding.root.setOnClickListener(View.OnClickListener {
            if (isEdit) {
                when (appendixType) {
                    2 -> {

                        //单选
                        if (vo.checked != null && vo.checked == 0) {
                            mList.get(position)!!.checked = 1
                            for (i in mList.indices) {
                                if (i != position) {
                                    mList.get(i)!!.checked = 0
                                }
                            }
                            notifyDataSetChanged()
                            callback(mList)
                        }
                    }
                    3 -> {

                        //多选
                        if (vo.checked == null || vo.checked != 0) {
                            mList.get(position)!!.checked = 0
                        } else {
                            mList.get(position)!!.checked = 1
                        }
                        notifyItemChanged(position)
                        callback(mList)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private inner class ViewHolder(var binding: ItemItemAppendixChoiceBinding) : RecyclerView.ViewHolder(binding.root)
}

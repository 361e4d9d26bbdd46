/*
 * Adapter that lists label items, each with a name and an icon. One type flag, set on the adapter,
 * decides whether every row shows the department icon or the character icon.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemSecondListBinding
import com.teldatro.model.LabelItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BottomRoleDepAdapter(activity: Activity) : BaseRecyclerViewAdapter<LabelItem?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSecondListBinding = ItemSecondListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding) //创建时传递返回的binding。
    }

    /**
     * Type 1 selects the department icon, and any other value selects the character icon.
     */
    private var mType = 1

    /**
     * Only stores the flag, so rows already bound keep their icon until they are bound again.
     */
    fun setType(type: Int) {
        mType = type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        // A null entry fails the cast to the non-null LabelItem and throws.
        val item: LabelItem = list[position] as LabelItem
        if (mType == 1) {
            holder.binding.ivItemIco.setImageResource(R.drawable.ico_organization_department)

        } else {
            holder.binding.ivItemIco.setImageResource(R.drawable.ico_organization_character)

        }
        holder.binding.tvItemName.text = item.value


    }

    private inner class ViewHolder(var binding: ItemSecondListBinding) : RecyclerView.ViewHolder(binding.root)

}

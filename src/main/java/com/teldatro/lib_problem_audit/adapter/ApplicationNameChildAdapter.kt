/*
 * Shows application names as a multi-select list in which each row's icon, colour and weight
 * follow the item's isSelect flag. A tap passes the row position to callback, so the caller can
 * flip that flag and refresh. getSelectList then reads the same flags back to give the chosen
 * items in list order.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemAppliactionNameChildBinding
import com.teldatro.model.problemaudit.ApplicationNameBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ApplicationNameChildAdapter (activity: Activity?, private val callback:(Int)->Unit): BaseRecyclerViewAdapter<ApplicationNameBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemAppliactionNameChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position] as ApplicationNameBean
        holder.binding.itemAppliactionName.text = item.applicationName
        // Both branches set the icon, colour and typeface, so a recycled row never keeps the look
        // of its previous item.
        if (item.isSelect){
            holder.binding.itemAppliactionSelect.setImageResource(R.drawable.ico_contact_select)
            holder.binding.itemAppliactionName.setTextColor(ContextCompat.getColor(mActivity,R.color.black_80))
            holder.binding.itemAppliactionName.typeface = Typeface.DEFAULT_BOLD
        }else{
            holder.binding.itemAppliactionSelect.setImageResource(R.drawable.ico_contact_unselect)
            holder.binding.itemAppliactionName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_80000000))
            holder.binding.itemAppliactionName.typeface = Typeface.DEFAULT
        }
        holder.itemView.setOnClickListener { callback(position) }
    }

    /**
     * Builds a new list on each call that holds the items whose isSelect is true, in their mList
     * order. With nothing selected it returns an empty list.
     */
    fun getSelectList():MutableList<ApplicationNameBean>{
        val selectList:MutableList<ApplicationNameBean> = ArrayList()
        for (i in mList.indices) {
            val selectBean = mList[i] as ApplicationNameBean
            if (selectBean.isSelect) {
                selectList.add(mList[i] as ApplicationNameBean)
            }
        }
        return selectList
    }


    private class ViewHolder internal constructor(var binding: ItemAppliactionNameChildBinding) : RecyclerView.ViewHolder(binding.root)
}

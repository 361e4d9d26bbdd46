/*
 * Shows CrmBusinessInfo entries by customer name and hands the tapped entry to a caller-supplied
 * IClickCallback. Rows come from item_select_business, and onBindViewHolder casts each holder to
 * ClueIndustryViewHolder before filling its name and click area.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemSelectBusinessBinding
import com.teldatro.model.crm.CrmBusinessInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueSelectBusinessAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmBusinessInfo>(activity){

    /**
     * Stays null until setItemCallback is called and can be set back to null; while it is null,
     * tapping a row does nothing.
     */
    private var callback: IClickCallback? = null

    fun setItemCallback(callback: IClickCallback?){
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_select_business, parent, false)
        return ClueIndustryViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int){
        holder.binding.tvName.text = list[position].customerName
        // The whole click area reports the entry at the position captured during this bind, read
        // from the list at tap time.
        holder.binding.llClickArea.setOnClickListener {
            callback?.itemClick(list[position])
        }
    }

    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * The view binding is built once per holder, so rebinding a recycled row reuses the same
         * views.
         */
        var binding = ItemSelectBusinessBinding.bind(view)
    }

    interface IClickCallback{
        fun itemClick(info: CrmBusinessInfo)
    }

}

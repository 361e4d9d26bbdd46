/*
 * Shows a list of update records, one row per record, with each row giving only the record's
 * creation time. The view holder is an inner class so that it can reach the adapter's list through
 * getList(). Rows are inflated from view binding and filled by index.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.bean.UpdateRecord
import com.teldatro.lib_new_product.databinding.ItemUpdateRecordNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class NewProductUpdateRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<UpdateRecord>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view= ItemUpdateRecordNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpdateRecordHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first, and then the row's own text is set.
        super.onBindViewHolder(holder, position)
        (holder as UpdateRecordHolder).bindContent(position)
    }

    inner class UpdateRecordHolder(var viewBinding: ItemUpdateRecordNewProductBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            // The record is looked up again by position, so it must be called while the list still
            // holds that index; the time value is formatted by TimeUtil.stampToDate8.
            viewBinding.tvCreateTime.text= TimeUtil.stampToDate8(getList()[position].createTime)
        }
    }

}

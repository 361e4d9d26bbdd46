/*
 * Shows a list of price categories where exactly one row, stored by position, is highlighted.
 * Tapping a row that is not selected makes it the selection, redraws every row and reports that
 * category's id through CrmCateCallback. The selection starts at position 0 and is not reset by
 * anything shown here when the list changes.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCateBean
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class CrmPriceCateAdapter(activity: Activity?, private val callback: CrmCateCallback?) : BaseSimpleRecyclerViewAdapter<CrmCateBean?, CrmPriceCateAdapter.CrmPriceCateViewHolder?>(activity) {
    /**
     * Position of the highlighted row. Its value of 0 highlights the first category before any
     * tap.
     */
    private var currentSelectIndex = 0

    /**
     * 返回布局id
     */
    protected override fun provideLayoutResourceID(): Int {
        return R.layout.item_crm_price_cate
    }

    override fun createViewHolder(v: View): CrmPriceCateViewHolder {
        return CrmPriceCateViewHolder(v)
    }

    override fun onBindViewHolder(holder: CrmPriceCateViewHolder, position: Int) {
        // The selected row gets a yellow background with white text; every other row gets the page
        // background with gray text.
        if (currentSelectIndex == position) {
            holder.textView.setBackgroundColor(mActivity.getResources().getColor(R.color.main_text_yellow_color))
            holder.textView.setTextColor(mActivity.getResources().getColor(R.color.white))
        } else {
            holder.textView.setBackgroundColor(mActivity.getResources().getColor(R.color.main_bg_color))
            holder.textView.setTextColor(mActivity.getResources().getColor(R.color.main_text_gray_color))
        }
        // Items in mList must not be null; the !! operator throws on a null entry.
        holder.textView.setText(mList[position]!!.type_name)
        holder.textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the row that is already selected does nothing and does not call the
                // callback.
                if (currentSelectIndex == position) {
                    return
                }
                currentSelectIndex = position
                // Redraws every row so the previously selected row loses its highlight.
                notifyDataSetChanged()
                if (callback != null) {
                    // Sends the category's id, not its position. With a null callback only the
                    // highlight changes.
                    callback.onItemtSelect(mList[position]!!.id)
                }
            }
        })
    }

    interface CrmCateCallback {
        fun onItemtSelect(cate: Int)
    }

    class CrmPriceCateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_crm_price_cate)
        }
    }
}

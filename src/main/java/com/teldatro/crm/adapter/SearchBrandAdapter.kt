/*
 * Lists brands for a search screen, colouring the first match of the keyword in each brand name
 * and reporting taps through ClickListener. A row shows its tag only when the brand has no
 * specific industry name, and it always hides the associate label. The keyword is set through
 * setKeyWord and takes effect on the next bind.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemSearchCompanyBinding
import com.teldatro.model.crm.CrmBrandInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchBrandAdapter(private val activity: Activity, private val mCallback: ClickListener) :
    BaseRecyclerViewAdapter<CrmBrandInfo>(activity) {
    private var keyword = ""

    fun setKeyWord(word: String) {
        this.keyword = word
    }

    /**
     * The count comes straight from mList, so every position below it must resolve through getItem
     * when the row binds.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val mView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_company, parent, false)
        return ContactViewHolder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holder = holder as ContactViewHolder
        val item = getItem(position)
        val stringFormat = SpannableString(item.brandName)
        // Unlike the agents adapter, this has no empty-keyword guard. An empty keyword makes
        // indexOf return 0, giving a zero-length span from 0 to 0 that colours nothing. For "Blue
        // Star" and keyword "Star" the span covers 5 to 9.
        if (item.brandName.indexOf(keyword) > -1) {
            stringFormat.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_text_yellow_color)),
                item.brandName.indexOf(keyword),
                item.brandName.indexOf(keyword) + keyword.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        holder.binding.tvName.text = stringFormat

        // The tag appears only when specificIndustryName is empty. Visibility is set both ways so
        // recycled rows show the right state.
        if (item.specificIndustryName.isEmpty()) {
            holder.binding.tvTag.visibility = View.VISIBLE
        } else {
            holder.binding.tvTag.visibility = View.GONE
        }
        holder.binding.tvAssociate.visibility = View.GONE


        holder.binding.llRoot.setOnClickListener {
            mCallback.onItemClick(item!!)
        }

    }

    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSearchCompanyBinding.bind(itemView)

    }

    interface ClickListener {
        fun onItemClick(item: CrmBrandInfo)
    }
}

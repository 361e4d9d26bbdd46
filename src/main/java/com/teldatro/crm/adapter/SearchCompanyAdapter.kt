/*
 * Shows search results as CrmSearchCustomInfo rows. Each row highlights the first occurrence of
 * the current keyword in the customer name and shows a status label chosen by its type code.
 * Callers set the keyword with setKeyWord before rows are bound; that call only stores the value
 * and does not refresh rows already on screen. Taps on the row and on the associate view are
 * passed to the ClickListener with the bound item.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemSearchCompanyBinding
import com.teldatro.model.crm.CrmSearchCustomInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchCompanyAdapter(private val activity: Activity, private val isFromClueTransCustomer: Boolean, private val mCallback: ClickListener) :
    BaseRecyclerViewAdapter<CrmSearchCustomInfo>(activity) {

    /**
     * Search term used for highlighting, empty by default. An empty keyword matches at index 0, so
     * the span then covers no characters.
     */
    private var keyword = ""

    fun setKeyWord(word: String) {
        this.keyword = word
    }

    /**
     * Both methods receive the bound item: onItemClick for a tap anywhere on the row,
     * onItemAssociate for a tap on the associate view.
     */
    interface ClickListener {
        fun onItemAssociate(item: CrmSearchCustomInfo)
        fun onItemClick(item: CrmSearchCustomInfo)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_search_company, parent, false)
        return ContactViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val contactViewHolder = holder as ContactViewHolder
        val news: CrmSearchCustomInfo = getItem(position)
        val spanStr = SpannableString(news.customerName)
        val text = spanStr.toString()
        // The match is case-sensitive and finds the first occurrence only. For example, name "Acme
        // Trading" with keyword "Trad" gives i = 5, so characters 5 to 8 are coloured (end 9 is
        // exclusive).
        val i = text.indexOf(keyword)
        if (i > -1) {
            spanStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_text_yellow_color)), i,
                i + keyword.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        contactViewHolder.binding.tvName.setText(spanStr)

        // Maps the type code to a label resource; for example, "5" selects crm_kh. Any other code,
        // including null, leaves the status blank.
        val status = when (news.type) {
            "1" -> activity.getString(R.string.crm_following_clue_str)
            "2" -> activity.getString(R.string.crm_changed_clue)
            "3" -> activity.getString(R.string.crm_area_clue)
            "4" -> activity.getString(R.string.crm_clue_sea)
            "5" -> activity.getString(R.string.crm_kh)
            else -> ""
        }
        contactViewHolder.binding.tvStatus.setText(status)
        // The associate view is hidden on every bind.
        contactViewHolder.binding.tvAssociate.visibility = View.GONE

        contactViewHolder.binding.llRoot.setOnClickListener {
            mCallback.onItemClick(news)
        }

        contactViewHolder.binding.tvAssociate.setOnClickListener {
            mCallback.onItemAssociate(news)
        }

    }

    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemSearchCompanyBinding = ItemSearchCompanyBinding.bind(itemView)
    }

}

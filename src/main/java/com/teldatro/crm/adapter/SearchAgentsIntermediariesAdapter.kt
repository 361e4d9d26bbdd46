/*
 * Lists agents and intermediaries by customer name, colouring the first match of the current
 * search keyword. A tapped row is reported to the ClickListener passed in. The keyword is plain
 * state set through setKeyWord and read only during binding, so a new keyword shows only once rows
 * are bound again.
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
import com.teldatro.crm.databinding.ItemSelectBusinessBinding
import com.teldatro.model.crm.CrmSearchAgentsIntermediariesListData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchAgentsIntermediariesAdapter(
    private val activity: Activity,
    private val callback: ClickListener
) :
    BaseRecyclerViewAdapter<CrmSearchAgentsIntermediariesListData>(activity) {


    private var keyword = ""

    fun setKeyWord(word: String) {
        this.keyword = word
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val mView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_business, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val holder = holder as ViewHolder
        val stringFormat = SpannableString(item.customerName)

        // With an empty keyword nothing is highlighted. Otherwise only the first case-sensitive
        // occurrence is coloured: for "Acme Acme" and keyword "me" the span covers 2 to 4.
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour too.
        if (keyword.isNotEmpty()) {
            if (item.customerName.indexOf(keyword) > -1) {
                stringFormat.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.main_text_yellow_color
                        )
                    ),
                    item.customerName.indexOf(keyword),
                    item.customerName.indexOf(keyword) + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        holder.binding.tvName.text = stringFormat

        // Each bind sets a new listener holding this position's item. It replaces any listener
        // left from an earlier bind of the same holder, so a tap reports the item now shown.
        holder.binding.llClickArea.setOnClickListener {
            callback.onItemClick(item!!)
        }

    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSelectBusinessBinding.bind(itemView)
    }

    interface ClickListener {
        fun onItemClick(item: CrmSearchAgentsIntermediariesListData)
    }

}

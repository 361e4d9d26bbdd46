/*
 * Shows a list of QuickPhrase rows. Each row shows its phrase text, plus a cart icon and a text
 * color that both follow isSelect (selected icon and yellow text, or unselected icon and black
 * text). Tapping a row hands its adapter position to the callback the caller supplies, and the
 * adapter itself never changes selection.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemQuickPhrasesBinding
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.PicBo

class CruiseQuickTxtAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<QuickPhrase>(activity) {

    private val TAG = "CruiseQuickTxtAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemQuickPhrasesBinding = ItemQuickPhrasesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.bind(mList[position])
        // Icon and text color are set in both branches on every bind, because a recycled holder
        // would otherwise keep the look of the row it showed before.
        holder.binding.ivForwardIcon.setImageResource(if (bean.isSelect) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
        if (bean.isSelect) {
            holder.binding.contentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.contentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.black_80))
        }
        // The listener captures this bind's position. A changed isSelect only shows once the row
        // is rebound, for example after the caller notifies the adapter.
        holder.itemView.setOnClickListener {
            callback.let {
                it(position)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemQuickPhrasesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val picBoList: MutableList<PicBo> = ArrayList()

        fun bind(data: QuickPhrase?) {
            binding.contentTv.text = data?.quickPhrases
        }

    }
}

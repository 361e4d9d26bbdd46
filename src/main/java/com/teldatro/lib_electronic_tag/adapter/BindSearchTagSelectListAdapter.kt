/*
 * Shows price tag search results as PriceTag rows, highlighting where the search word appears in
 * each tag's pricetagIdentify, and passes the tapped tag to OnSelectCallback. The search word is
 * fixed when the adapter is built. updateDetail uses matchColor to build the styled text and wires
 * a click listener. That listener looks up the adapter's callback at click time, so replacing the
 * callback later takes effect without a rebind.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.PriceTag
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BindSearchTagSelectListAdapter(
        activity: Activity,
        private var selectWord: String,
        var callback: OnSelectCallback?
) : BaseRecyclerViewAdapter<PriceTag>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_select, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val bean: PriceTag = list.get(position)
        holder.updateDetail(bean)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        private var tvSearchText: TextView? = null

        constructor(itemView: View) : super(itemView) {
            tvSearchText = itemView.findViewById(R.id.tv_search_text)
        }

        fun updateDetail(bean: PriceTag) {
            tvSearchText?.setText(matchColor(bean.pricetagIdentify, selectWord))
            val adapter = this@BindSearchTagSelectListAdapter
            // Rebinding replaces the listener, so a recycled row always reports the tag it
            // currently shows; with no callback set the tap is ignored.
            itemView.setOnClickListener {
                // 条形码绑定标签
                adapter.callback?.onTagSelect(bean)
            }
        }

        /**
         *   匹配颜色
         *   phoneNumber 完整的数据
         *   matchFormat 需要改变颜色的数据
         */
        private fun matchColor(phoneNumber: String, matchFormat: String): SpannableString {
            // Only the first match is highlighted. An identify of "TAG0456" with word "045" gives
            // index 3, so positions 3 to 5 are coloured yellow; with no match the text is shown
            // unstyled.
            val index = phoneNumber.indexOf(matchFormat)
            val spannableString = SpannableString(phoneNumber)
            if (index != -1) {
                spannableString.setSpan(
                        ForegroundColorSpan(mActivity.resources.getColor(R.color.main_text_yellow_color)),
                        index,
                        index + matchFormat.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }

    interface OnSelectCallback {
        fun onTagSelect(tag: PriceTag)
    }
}

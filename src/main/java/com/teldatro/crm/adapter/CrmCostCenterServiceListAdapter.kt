/*
 * Fills each RecyclerView row with one CrmCostCenterServiceListInfo from the inherited list,
 * showing the software name, a count of expired over total with the expired figure in red, and an
 * icon. onCreateViewHolder inflates the row and caches its views in the nested holder.
 * onBindViewHolder lets the base class bind first and then fills that holder. Tapping a row opens
 * a web view for that item's software id and name.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmCostCenterServiceListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.webview.WebViewIntentUtils

class CrmCostCenterServiceListAdapter(private val activity: Activity,
                                            private val listener: IClickListener?): BaseRecyclerViewAdapter<CrmCostCenterServiceListInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_cost_center_service_list, parent, false)
        return  CrmCostCenterDetailListAdapterViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as CrmCostCenterDetailListAdapterViewHolder, position)
    }

    /**
     * Reads the item at position from the base list, so position must lie within it.
     */
    private fun bindContent(holder: CrmCostCenterDetailListAdapterViewHolder, position: Int) {
        val info = list[position]
        holder.tvName.text = info.softwareName
        val sequence: CharSequence? = "${info.expireNum.toString()}/${info.allNum.toString()}"

        val string = SpannableString(sequence)
        // The red span covers only the expired figure: for expireNum 12 and allNum 40 the text is
        // 12/40, and characters 0 up to 2 turn red while the slash and the total keep the default
        // colour.
        string.setSpan(
                ForegroundColorSpan(Color.RED),
                0, info.expireNum.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.tvCount.text = string
        ImageLoader.load(mActivity, info.icon, holder.ivIcon, R.drawable.default_img_shake)
        // Each bind replaces the row's click handler, so a recycled row opens the item it now
        // shows rather than the one it held before.
        holder.itemView.setOnClickListener { WebViewIntentUtils.startWebView(mActivity, 201, -1, info.softwareId, info.softwareName) }
        // Both branches set visibility because holders are recycled, and a divider hidden on a
        // former last row would otherwise stay hidden.
        if (position == itemCount - 1) {
            holder.viewDivider.visibility = View.GONE
        } else {
            holder.viewDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the four row views once at creation, so binding does not repeat the findViewById
     * calls.
     */
    class CrmCostCenterDetailListAdapterViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvCount: TextView = view.findViewById(R.id.tv_count)
        var viewDivider: View = view.findViewById(R.id.view_divider)
        var ivIcon: ImageView = view.findViewById(R.id.iv_icon)
    }
    interface IClickListener{
        fun onItemClick(softwareId: Int)
    }
}

/*
 * Binds favourite shops into RecyclerView rows: a logo, a name, and optional blocks for today's
 * passenger flow, today's sales and a tag list. The flow and sale blocks are each drawn from the
 * shop's storeDataModel, each with an up or down arrow chosen by the sign of its ring increase
 * rate. setColor makes the value part of each line coloured and bold. getFilterList narrows the
 * tags to those with isRight set. Taps on the row and on the favour button report the bound
 * position to the two lambdas given to the constructor.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemFavorShopBinding
import com.teldatro.lib_store_choose.adapter.storeadapter.NewStoreOrgAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.AutoLineFeedLayoutManager

/**
 * The two lambdas receive the adapter position captured at bind time, not the shop itself, so
 * callers look the item up again in their own list.
 */
class CruiseFavorShopAdapter(
    activity: Activity?,
    private val itemClick: (Int) -> Unit,
    private val favorClick: (Int) -> Unit
) : BaseRecyclerViewAdapter<FavorShop>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemFavorShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // The flow, sale and tag views are only updated when storeDataModel is non-null. Otherwise
        // they are hidden and the tag list is cleared.
        val shop = list[position] as FavorShop
        // An empty or null logo URL collapses the logo view, so the name moves into its space
        // instead of leaving a blank frame.
        if (TextUtils.isEmpty(shop.logoUrl)) {
            holder.binding.ifvLogo.visibility = View.GONE
        } else {
            holder.binding.ifvLogo.visibility = View.VISIBLE
            ImageLoader.load(mActivity, shop.logoUrl, holder.binding.ifvLogo)
        }
        holder.binding.tvDepName.text = shop.name
        if (shop.storeDataModel != null) {
            if (shop.storeDataModel.isShowPassenger) {
                holder.binding.tvTodayFlow.visibility = View.VISIBLE
                if (shop.storeDataModel.passengerFlow != null) {
                    holder.binding.tvTodayFlow.text = setColor(
                        mActivity.getString(
                            R.string.store_today_flow,
                            StringUtils.formatCNNumber(mActivity, shop.storeDataModel.passengerFlow!!, 2)
                        ), 5, ContextCompat.getColor(mActivity, R.color.text_333333)
                    )
                    if (shop.storeDataModel.passengerFlowRingIncreaseRate == null) {
                        holder.binding.ivFlowArrow.visibility = View.GONE
                    } else {
                        holder.binding.ivFlowArrow.visibility = View.VISIBLE
                        // A positive rate shows the up arrow. Any other non-zero rate, such as
                        // -0.3, shows the down arrow, and exactly 0 hides the arrow, so "no
                        // change" shows no direction.
                        if (shop.storeDataModel.passengerFlowRingIncreaseRate!! > 0) {
                            holder.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_up)
                        } else if (shop.storeDataModel.passengerFlowRingIncreaseRate == null || shop.storeDataModel.passengerFlowRingIncreaseRate != 0) {
                            holder.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_down)
                        } else {
                            holder.binding.ivFlowArrow.visibility = View.GONE
                        }
                    }
                } else {
                    // Without a flow value the line still shows, with the today-flow label plus "
                    // --" in grey, and no arrow.
                    holder.binding.ivFlowArrow.visibility = View.GONE
                    holder.binding.tvTodayFlow.text = setColor(
                        mActivity.getString(R.string.index_flow_today) + " --", 5,
                        ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2)
                    )
                }
            } else {
                holder.binding.ivFlowArrow.visibility = View.GONE
                holder.binding.tvTodayFlow.visibility = View.GONE
            }
            if (shop.storeDataModel.totalSale != null && shop.storeDataModel.isShowTotalSale) {
                // The divider between the flow and sale lines is shown only when the flow line is
                // visible, so a lone sale line has no leading separator.
                if (holder.binding.tvTodayFlow.visibility == View.VISIBLE) {
                    holder.binding.view.visibility = View.VISIBLE
                } else {
                    holder.binding.view.visibility = View.GONE
                }
                holder.binding.tvTodaySale.visibility = View.VISIBLE
                holder.binding.tvTodaySale.text = setColor(
                    mActivity.getString(
                        R.string.store_today_sale, NewStoreOrgAdapter.format(shop.storeDataModel.totalSale!!)
                    ), 6, ContextCompat.getColor(mActivity, R.color.text_333333)
                )
                if (shop.storeDataModel.totalSaleRingIncreaseRate != null) {
                    holder.binding.ivSaleArrow.visibility = View.VISIBLE
                    // Same arrow rule as for flow: positive is up, any other non-zero value is
                    // down, zero hides the arrow.
                    if (shop.storeDataModel.totalSaleRingIncreaseRate!! > 0) {
                        holder.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_up)
                    } else if (shop.storeDataModel.totalSaleRingIncreaseRate == null || shop.storeDataModel.totalSaleRingIncreaseRate != 0) {
                        holder.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_down)
                    } else {
                        holder.binding.ivSaleArrow.visibility = View.GONE
                    }
                } else {
                    holder.binding.ivSaleArrow.visibility = View.GONE
                }
            } else {
                holder.binding.view.visibility = View.GONE
                holder.binding.tvTodaySale.visibility = View.GONE
                holder.binding.ivSaleArrow.visibility = View.GONE
            }
            // A new label adapter and layout manager are attached on every bind, so a recycled row
            // never keeps the tag adapter of the shop it showed before.
            val adapter = ShopLabelAdapter(mActivity)
            holder.binding.recycle.layoutManager = AutoLineFeedLayoutManager()
            holder.binding.recycle.adapter = adapter
            // When the tag list is empty or null, no list is assigned, so the fresh adapter keeps
            // whatever list it starts with.
            if (!ListUtils.isEmpty(shop.storeDataModel.configureNumberVos)) {
                adapter.list = getFilterList(shop.storeDataModel.configureNumberVos!!)
                adapter.notifyDataSetChanged()
            }
            // Touch events on the tag list are forwarded to the row's itemView, and the row's
            // result is returned. Touches on the tags therefore act as presses on the row and can
            // trigger its click listener.
            holder.binding.recycle.setOnTouchListener { _, event ->
                (holder as RecyclerView.ViewHolder).itemView.onTouchEvent(event)
            }
        } else {
            holder.binding.tvTodayFlow.visibility = View.GONE
            holder.binding.ivFlowArrow.visibility = View.GONE
            holder.binding.view.visibility = View.GONE
            holder.binding.tvTodaySale.visibility = View.GONE
            holder.binding.ivSaleArrow.visibility = View.GONE
            holder.binding.recycle.adapter = null
        }
        holder.binding.root.setOnClickListener { itemClick(position) }
        holder.binding.ibtFavor.setOnClickListener { favorClick(position) }
    }

    /**
     * Applies colour i and bold from index start to the end of text, so the first start characters
     * keep the view's default style. For example, with a 12-character text and start 5, characters
     * 5 to 11 are styled. The text must have at least start characters, or setSpan throws.
     */
    private fun setColor(text: String, start: Int, i: Int): SpannableString {
        val string = SpannableString(text)
        val colorSpan = ForegroundColorSpan(i)
        string.setSpan(colorSpan, start, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val styleSpan = StyleSpan(Typeface.BOLD)
        string.setSpan(styleSpan, start, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * Returns a new list of only the tags whose isRight is true, in their original order. An empty
     * input, or one with no such tags, yields an empty list.
     */
    fun getFilterList(storeTagBeanList: List<StoreDataModel.StoreTagBean>): List<StoreDataModel.StoreTagBean> {
        val list = ArrayList<StoreDataModel.StoreTagBean>()
        for (storeTagBean in storeTagBeanList) {
            if (storeTagBean.isRight) {
                list.add(storeTagBean)
            }
        }
        return list
    }

    private inner class ViewHolder(var binding: ItemFavorShopBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds RawResult entries to ItemGoodsBinding rows: a product name with a fallback string, an
 * "L"-prefixed layer label, a cover image, and a status badge with an optional tvReplenish view.
 * onBindViewHolder first restores the four text colors that ViewHolder cached, then picks the
 * badge from status when it is non-null and from obj_result otherwise. Last, it wires a row tap to
 * onItemClik with the bound position. Item data comes from the base adapter's list, and strings
 * and colors come from its mActivity.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ItemGoodsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.stockout.RawResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * onItemClik receives the adapter position of a tapped row; the adapter does nothing else on a
 * tap.
 */
class GoodAdapter(
    activity: Activity,
    val onItemClik: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<RawResult>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        // The colors cached at holder creation are put back first because the unmatched-result
        // branch below greys these four views, and a recycled holder would otherwise stay grey for
        // a row with a known result.
        viewHolder.binding.tvGoodsTitle.setTextColor(viewHolder.goodsTitleColors)
        viewHolder.binding.tvGoodsName.setTextColor(viewHolder.goodsNameColors)
        viewHolder.binding.tvLocationTitle.setTextColor(viewHolder.locationTitleColors)
        viewHolder.binding.tvLocation.setTextColor(viewHolder.locationColors)
        // Each element of the base list is cast here, so a non-RawResult entry at this index
        // throws ClassCastException.
        val rawResult = list[position] as RawResult
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows
        // membership_unknown_product.
        viewHolder.binding.tvGoodsName.text = if (TextUtils.isEmpty(rawResult.obj_name)) mActivity.getString(R.string.membership_unknown_product) else rawResult.obj_name
        // The label is "L" followed by obj_layer, e.g. a layer of 3 gives "L3".
        viewHolder.binding.tvLocation.text = "L" + rawResult.obj_layer
        // The cover is requested on every bind, with skipCache(true) set in the options.
        ImageLoader.load(mActivity, rawResult.coverImg, viewHolder.binding.img, ImageOptions.Builder().skipCache(true).build()) //加载网络图片
        // A non-null status takes precedence, and obj_result is read only when status is null.
        if (rawResult.status != null) {
            when (rawResult.status) {
                // Status 1 hides both the badge and tvReplenish.
                1 -> {
                    viewHolder.binding.btvState.visibility = View.GONE
                    viewHolder.binding.tvReplenish.visibility = View.GONE
                }
                // Status 2 shows the badge with shelf_missing in the color_0FFF1111/color_FFFF1111
                // pair, and also shows tvReplenish.
                2 -> {
                    viewHolder.binding.btvState.visibility = View.VISIBLE
                    viewHolder.binding.tvReplenish.visibility = View.VISIBLE
                    viewHolder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
                    viewHolder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                    viewHolder.binding.btvState.text = mActivity.getString(R.string.shelf_missing)
                }
                else -> {
                    // Any other status value, e.g. 0 or 3, shows display_mistake in the
                    // color_0FFF9900/main_text_yellow_color pair and hides tvReplenish.
                    viewHolder.binding.btvState.visibility = View.VISIBLE
                    viewHolder.binding.tvReplenish.visibility = View.GONE
                    viewHolder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                    viewHolder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    viewHolder.binding.btvState.text = mActivity.getString(R.string.display_mistake)

                }
            }
        } else {
            // In this fallback mapping "Y" hides the badge, "M" and "N" share display_more, and
            // "L" matches status 2, tvReplenish included; every other value falls to the last
            // branch.
            when (rawResult.obj_result) {
                "Y" -> {
                    viewHolder.binding.btvState.visibility = View.GONE
                    viewHolder.binding.tvReplenish.visibility = View.GONE
                }
                "M", "N" -> {
                    viewHolder.binding.btvState.visibility = View.VISIBLE
                    viewHolder.binding.tvReplenish.visibility = View.GONE
                    viewHolder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                    viewHolder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    viewHolder.binding.btvState.text = mActivity.getString(R.string.display_more)
                }
                "L" -> {
                    viewHolder.binding.btvState.visibility = View.VISIBLE
                    viewHolder.binding.tvReplenish.visibility = View.VISIBLE
                    viewHolder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
                    viewHolder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                    viewHolder.binding.btvState.text = mActivity.getString(R.string.shelf_missing)
                }
                else -> {
                    // Unmatched codes show download_unknown and grey all four text views with
                    // color_FFB2B2B2; the reset at the top of this method undoes that grey when
                    // the holder is rebound.
                    viewHolder.binding.btvState.visibility = View.VISIBLE
                    viewHolder.binding.tvReplenish.visibility = View.GONE
                    viewHolder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1AB2B2B2))
                    viewHolder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    viewHolder.binding.btvState.text = mActivity.getString(R.string.download_unknown)
                    viewHolder.binding.tvGoodsTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    viewHolder.binding.tvGoodsName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    viewHolder.binding.tvLocationTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    viewHolder.binding.tvLocation.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                }
            }
        }
        // The listener is replaced on each bind and reports the position passed to this call.
        viewHolder.binding.root.setOnClickListener {
            onItemClik(position)
        }
    }

    /**
     * Holds the binding plus the text ColorStateLists that the inflated layout started with; these
     * are read once at construction, before any bind changes them.
     */
    private inner class ViewHolder(var binding: ItemGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        val goodsTitleColors = binding.tvGoodsTitle.textColors
        val goodsNameColors = binding.tvGoodsName.textColors
        val locationTitleColors = binding.tvLocationTitle.textColors
        val locationColors = binding.tvLocation.textColors
    }

}

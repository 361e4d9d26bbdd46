/*
 * A RecyclerView adapter that shows enterprise rows in one of two layouts, picked per item by
 * whether its listPic is empty. Rows with a listPic get a background image and white tag chips.
 * Rows without one get a plain layout with dark chips. Both holders read items through the base
 * adapter's getItem and rebuild a chip for each industryRecordList entry on every bind. Tapping a
 * row opens SupplyChainDetailActivity with the item's id.
 */
package com.teldatro.supplychain.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.supplychain.R
import com.teldatro.supplychain.activity.SupplyChainDetailActivity
import com.teldatro.supplychain.databinding.ItemSupplyChainEnterpriseBinding
import com.teldatro.supplychain.databinding.ItemSupplyChainEnterpriseNormalBinding
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils

class CateGoryEnterpriseAdapter(activity: Activity) : BaseRecyclerViewAdapter<SupplyChainEnterpriseModel>(activity) {

    /**
     * Picks the layout from listPic. For example, a listPic of "" or null makes TextUtils.isEmpty
     * true, so the row gets NON_CERTIFICATE_ENTERPRISE (2). Any non-empty URL gives
     * CERTIFICATE_ENTERPRISE (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (!TextUtils.isEmpty(mList[position].listPic)) {
            CERTIFICATE_ENTERPRISE
        } else {
            NON_CERTIFICATE_ENTERPRISE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than CERTIFICATE_ENTERPRISE falls to the plain layout, so an
        // unknown type still inflates a valid holder.
        return when(viewType) {
            CERTIFICATE_ENTERPRISE -> {
                CertificateEnterpriseViewHolder(ItemSupplyChainEnterpriseBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            }
            else -> {
                NonCertificateEnterpriseViewHolder(ItemSupplyChainEnterpriseNormalBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's runtime class; a holder of any other class would be left
        // unbound.
        when(holder) {
            is CertificateEnterpriseViewHolder -> {
                holder.update(position)
            }

            is NonCertificateEnterpriseViewHolder -> {
                holder.update(position)
            }
        }
    }


    /**
     * The row for items with a listPic. It draws the logo, the background picture and white tag
     * chips.
     */
    private inner class CertificateEnterpriseViewHolder(private val binding: ItemSupplyChainEnterpriseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val supply = getItem(position)
            binding.tvEnterpriseName.text = supply.name
            binding.ivEnterpriseAvatar.loadImage(supply.logo)
            binding.ivBackground.loadImage(supply.listPic)
            // Recycled rows still hold the chips of their previous item; without clearing, chips
            // would pile up on every rebind.
            binding.llEnterpriseTag.removeAllViews()
            supply.industryRecordList.forEach {
                // Each chip needs its own LayoutParams instance, because the margin set below
                // belongs to that one view.
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val tag = TextView(mActivity)
                tag.text = it.name
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                tag.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                tag.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_enterprise_tag_background)
                // Padding is 4.5dp left and right and 3dp top and bottom, converted to pixels for
                // the current screen density.
                tag.setPadding(DensityUtils.dip2px(mActivity, 4.5f), DensityUtils.dip2px(mActivity, 3f),
                    DensityUtils.dip2px(mActivity, 4.5f), DensityUtils.dip2px(mActivity, 3f))
                // Every chip, the first one included, gets a 5dp start margin, which spaces it
                // from whatever sits before it in the row.
                lp.marginStart = DensityUtils.dip2px(mActivity, 5f)
                tag.layoutParams = lp
                binding.llEnterpriseTag.addView(tag)
            }

            // The listener is replaced on each bind, so it always captures the item currently
            // shown rather than the one the view held before recycling.
            binding.root.setOnClickListener {
                val bundle = Bundle()
                // The enterprise id goes into the extras bundle under the key "DETAIL_ID" before
                // navigation.
                bundle.putInt("DETAIL_ID", supply.id)
                IntentUtils.readyGo(mActivity, SupplyChainDetailActivity::class.java, bundle)
            }
        }
    }


    /**
     * The row for items without a listPic. It builds the same chips and click action as the
     * certified row, but uses no background picture, dark text and a lighter chip background.
     */
    private inner class NonCertificateEnterpriseViewHolder(private val binding: ItemSupplyChainEnterpriseNormalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val supply = getItem(position)
            binding.tvEnterpriseName.text = supply.name
            binding.ivEnterpriseAvatar.loadImage(supply.logo)
            binding.llEnterpriseTag.removeAllViews()
            supply.industryRecordList.forEach {
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val tag = TextView(mActivity)
                tag.text = it.name
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                tag.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                tag.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_enterprise_tag_normal_background)
                tag.setPadding(DensityUtils.dip2px(mActivity, 4.5f), DensityUtils.dip2px(mActivity, 3f),
                    DensityUtils.dip2px(mActivity, 4.5f), DensityUtils.dip2px(mActivity, 3f))
                lp.marginStart = DensityUtils.dip2px(mActivity, 5f)
                tag.layoutParams = lp
                binding.llEnterpriseTag.addView(tag)
            }
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("DETAIL_ID", supply.id)
                IntentUtils.readyGo(mActivity, SupplyChainDetailActivity::class.java, bundle)
            }
        }
    }



    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    companion object {
        const val CERTIFICATE_ENTERPRISE = 1
        const val NON_CERTIFICATE_ENTERPRISE = 2
    }


}

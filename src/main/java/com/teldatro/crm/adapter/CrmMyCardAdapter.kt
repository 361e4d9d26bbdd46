/*
 * Lists business cards through view binding, showing an avatar, name, company and job for each
 * card. When a card has no head image, a coloured text placeholder with the name takes the
 * avatar's place; otherwise the image is loaded with rounded corners. The give-back button passes
 * the whole card item to the ClickListener supplied at construction.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemMyCardInfoBinding
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * 我的名片列表
 */
class CrmMyCardAdapter(activity: Activity?, private val mCallback: ClickListener) :
    BaseRecyclerViewAdapter<CrmBusinessCardInfo>(activity) {

    /**
     * Implemented by the screen that owns the list; it receives the tapped card so it can act on
     * it.
     */
    interface ClickListener {
        fun onGiveBack(item: CrmBusinessCardInfo)
    }


    /**
     * The count is read from mList, the same backing list getItem reads from.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_my_card_info,
            parent, false
        )
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // After this cast, Kotlin smart-casts holder, so the binding below can be used without a
        // second cast.
        holder as ContactViewHolder
        val item = getItem(position)
        // With no head image, the placeholder colour comes from the card id through
        // StringUtils.getLastInt and ColorEnum.getColor, so the same id always gives the same
        // input. Color.parseColor throws IllegalArgumentException if the returned string is not a
        // colour it can parse.
        if (StringUtils.isEmpty(item.headImg)) {
            holder.binding.ivHead.visibility = View.GONE
            holder.binding.ctvHead.visibility = View.VISIBLE
            holder.binding.ctvHead.text = item.name
            holder.binding.ctvHead.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(item.id.toString())
                    )
                )
            )
        } else {
            // Both views are toggled in each branch because a recycled holder may come from the
            // other branch.
            holder.binding.ivHead.visibility = View.VISIBLE
            holder.binding.ctvHead.visibility = View.GONE
            // Corner radius is the dp_25 dimension converted to pixels.
            ImageLoader.loadRound(
                mActivity,
                item.headImg,
                holder.binding.ivHead,
                mActivity.resources.getDimensionPixelOffset(R.dimen.dp_25)
            )
        }

        holder.binding.tvName.text = item.name
        holder.binding.tvCompany.text = item.businessName
        holder.binding.tvJob.text = item.postName
        // The listener is reset on every bind so the callback gets the card now bound to this row.
        holder.binding.tvGiveEachOther.setOnClickListener {
            mCallback.onGiveBack(item)
        }
    }

    /**
     * Binds to the already inflated itemView, so the layout must be item_my_card_info for the
     * binding's views to be found.
     */
    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemMyCardInfoBinding.bind(itemView)
    }
}

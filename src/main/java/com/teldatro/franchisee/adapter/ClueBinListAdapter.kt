/*
 * Binds recycled-clue rows, ClueBean items from the base adapter's mList. Each row shows the name,
 * the last follower, who deleted the clue, why and when, and a coloured intention-level tag.
 * Tapping a row opens ClueDetailNewActivity with the clue id. Each holder saves the tag's original
 * colours when it is created, so a row whose level matches none of the known strings can be put
 * back to that look.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemClueBinLayoutBinding
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.ui.ClueDetailNewActivity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils

class ClueBinListAdapter(val activity: Activity): BaseRecyclerViewAdapter<ClueBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClueBinLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClueHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holder = holder as ClueHolder
        val bean = mList[position]

        holder.binding.itemClue.setOnClickListener {
            val bundle = Bundle()
            // The id is read only when the row is tapped, so a null id throws at that moment
            // rather than during binding.
            bundle.putInt("INTENT_TAG", bean.id!!)
            bundle.putBoolean("IS_FROM_CLUE", false)
            // IS_FROM_CLUE is passed as false alongside the id, which is stored under INTENT_TAG.
            IntentUtils.readyGo(mActivity, ClueDetailNewActivity::class.java,bundle)
        }

        //客户姓名
        holder.binding.tvName.text = bean.name

        //最后跟进人
        if (StringUtils.isBlank(bean.finalFollowUserShowName)){
            // Blank fields still show the label, followed by a space instead of a value.
            holder.binding.tvLastFollower.text = "最后跟进人： "
        }else {
            holder.binding.tvLastFollower.text = "最后跟进人：" + bean.finalFollowUserShowName
        }

        //删除人
        if (StringUtils.isBlank(bean.recycleUserName)){
            holder.binding.tvDeleteUserName.text = "删除人： "
        }else {
            holder.binding.tvDeleteUserName.text = "删除人：" + bean.recycleUserName
        }

        //删除原因
        if (StringUtils.isBlank(bean.recycleReasonName)){
            holder.binding.tvDeleteReasonName.text = "删除原因： "
        }else {
            holder.binding.tvDeleteReasonName.text = "删除原因：" + bean.recycleReasonName
        }

        //删除时间
        if (StringUtils.isBlank(bean.recycleTime)){
            holder.binding.tvDeleteTime.text = "删除时间： "
        }else {
            holder.binding.tvDeleteTime.text = "删除时间：" + bean.recycleTime
        }

        //意向度
        holder.binding.tvIntentionLevel.text = bean.intentionLevel
        val intentionLevel = bean.intentionLevel
        // The level is matched against localized resource strings, so it must equal the resource
        // text exactly for a colour to apply.
        if (intentionLevel == activity.getString(R.string.problem_high)){
            holder.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_FF5B00))
            val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff5b00)
            // Alpha 20 out of 255 leaves the background at about 8% opacity behind the coloured
            // text.
            background?.alpha = 20
            holder.binding.tvIntentionLevel.background = background
        }else if (intentionLevel == activity.getString(R.string.problem_middle)) {
            holder.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
            val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
            background?.alpha = 20
            holder.binding.tvIntentionLevel.background = background
        }else if (intentionLevel == activity.getString(R.string.problem_low)) {
            holder.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_0C8DFF))
            val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0c8dff)
            background?.alpha = 20
            holder.binding.tvIntentionLevel.background = background
        }else {
            // Resetting to the saved defaults matters because a recycled holder may still carry a
            // colour from an earlier row.
            holder.binding.tvIntentionLevel.setTextColor(holder.defaultTextColors)
            holder.binding.tvIntentionLevel.background = holder.defaultBackground
        }
    }

    class ClueHolder(val binding:ItemClueBinLayoutBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is built, before any bind changes the tag's look.
         */
        val defaultTextColors = binding.tvIntentionLevel.textColors
        val defaultBackground = binding.tvIntentionLevel.background
    }
}

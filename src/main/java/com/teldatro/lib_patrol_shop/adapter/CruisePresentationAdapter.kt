/*
 * Fills ItemCruisePresentationBinding rows from ReportMessage entries. The isRead flag chooses the
 * label visibility, the text colors and the icon. A blank title or content is replaced with a
 * fixed string resource, and only the part of createTime before its first "T" is shown. Taps on
 * the row layout go to the optional CruisePresentationInterface together with the bound position.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruisePresentationBinding
import com.teldatro.result.ReportMessage
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class CruisePresentationAdapter(activity: Activity?,private val mInterface: CruisePresentationInterface?): BaseRecyclerViewHolderAdapter<ReportMessage, CruisePresentationAdapter.CruisePresentationViewHolder>(activity)
{

    /**
     * This is set from the activity passed to the constructor when that activity is non-null.
     * Otherwise it stays null.
     */
    private var mContext: Context? = null

    init {
        if (activity != null) {
            //实例化的时候初始化 mContext
            mContext = activity
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruisePresentationViewHolder
    {
        val binding = ItemCruisePresentationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CruisePresentationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CruisePresentationViewHolder, position: Int)
    {
        // A null entry leaves the holder exactly as it was last bound, because none of its views
        // are touched.
        val data = mList[position]
        if (data != null)
        {
            // An isRead of 0 shows the read label, uses the yellow title and info colors and the
            // no_red icon. Any other value hides the label and uses the red-prefixed colors and
            // the red icon.
            if (data.isRead == 0)
            {
                holder.binding.itemCruisePresentationReadTv.visibility = View.VISIBLE
                holder.binding.itemCruisePresentationContentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.cruise_item_content))
                holder.binding.itemCruisePresentationTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.binding.itemCruisePresentationInfoTv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.binding.itemCruisePresentationInfoIv.setImageResource(R.drawable.icon_item_cruise_no_red)
            }
            else
            {
                holder.binding.itemCruisePresentationReadTv.visibility = View.GONE
                holder.binding.itemCruisePresentationContentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.cruise_item_red_content))
                holder.binding.itemCruisePresentationTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.cruise_item_red_title))
                holder.binding.itemCruisePresentationInfoTv.setTextColor(ContextCompat.getColor(mActivity, R.color.cruise_item_red_info))
                holder.binding.itemCruisePresentationInfoIv.setImageResource(R.drawable.icon_item_cruise_red)
            }

            // StringUtils.isBlank decides the fallback, so whitespace-only text is also replaced
            // by the placeholder string.
            if (!StringUtils.isBlank(data.title))
            {
                holder.binding.itemCruisePresentationTitleTv.text = data.title
            }
            else
            {
                holder.binding.itemCruisePresentationTitleTv.setText(R.string.cruise_presentation_title_null)
            }
            if (!StringUtils.isBlank(data.content))
            {
                holder.binding.itemCruisePresentationContentTv.text = data.content
            }
            else
            {
                holder.binding.itemCruisePresentationContentTv.setText(R.string.cruise_presentation_content_null)
            }
            val createTime = data.createTime
            // For a value shaped like "<day part>T<clock part>", only "<day part>" is displayed.
            holder.binding.itemCruisePresentationTimeTv.text = createTime.substring(0, createTime.indexOf("T"))

            holder.binding.itemCruisePresentationLayout.setOnClickListener{
                // The listener is optional. With a null interface, taps are ignored.
                mInterface?.onItemClick(data,position)
            }
        }

    }
    inner class CruisePresentationViewHolder(var binding: ItemCruisePresentationBinding):
        RecyclerView.ViewHolder(binding.getRoot())


    /**
     * The hosting screen implements this to receive the tapped message and the position it had
     * when it was bound.
     */
    interface CruisePresentationInterface
    {
        fun onItemClick(data: ReportMessage,position:Int)
    }

    /**
     * Delegates to the base list unchanged, so callers get the base adapter's backing list.
     */
    override fun getList(): MutableList<ReportMessage> {
        return super.getList()
    }
}

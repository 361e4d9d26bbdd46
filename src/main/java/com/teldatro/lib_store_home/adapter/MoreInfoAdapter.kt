/*
 * Shows detail fields grouped under optional titles in an expandable list, with one header row per
 * MoreInfoGroupWrap and one row per child MoreInfo. Header and child backgrounds switch between
 * top-rounded, bottom-rounded, fully rounded and flat white drawables so that each group draws as
 * one card, and header expand and collapse change the header's rounding to match. Child rows
 * format their content by fieldType and copy the shown text on long press. Binding a child also
 * expands its group, and removeData empties the same groups list the base adapter reads.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemDetailMoreInfoBinding
import com.teldatro.lib_store_home.databinding.ItemHeaderMoreInfoBinding
import com.teldatro.model.MoreInfoBean
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * mActivity supplies the inflater, drawables, colors and strings for every holder, and groups is
 * passed to the base adapter, which the bind methods read back through groups.
 */
class MoreInfoAdapter(var mActivity: Activity, groups: MutableList<MoreInfoBean.MoreInfoGroupWrap>) :
    ExpandableRecyclerViewAdapter<MoreInfoAdapter.HeaderViewHolder, MoreInfoAdapter.DetailViewHolder>(groups) {

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): HeaderViewHolder {
        val binding = ItemHeaderMoreInfoBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return HeaderViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): DetailViewHolder {
        val binding = ItemDetailMoreInfoBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindChildViewHolder(
        holder: DetailViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // The flat RecyclerView position is turned back into a group index and a child index,
        // which pick both the item and its place inside the group's card.
        val flatPos = expandableList.getUnflattenedPosition(flatPosition)
        val groupPos = flatPos.groupPos
        val childPos = flatPos.childPos
        val info = (groups[groupPos] as MoreInfoBean.MoreInfoGroupWrap).group.childList?.get(childPos)
        val childList = (groups[groupPos] as MoreInfoBean.MoreInfoGroupWrap).group.childList

        // A lone child has to carry the card's bottom corners itself; when the title is blank
        // there is no visible header above it, so it takes all four corners.
        if (childList != null && childList.size == 1) {
            if (StringUtils.isBlank((groups[groupPos] as ExpandableGroup<*>).title)) {
                holder?.binding?.llChildHead?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_12)
                holder?.binding?.viewBottomLine?.visibility = View.GONE
            } else {
                holder?.binding?.llChildHead?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_bottom_12)
                holder?.binding?.viewBottomLine?.visibility = View.GONE
            }
        } else if (childPos == 0) {
            if (StringUtils.isBlank((groups[groupPos] as ExpandableGroup<*>).title)) {
                holder?.binding?.llChildHead?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_top_12)
            } else {
                holder?.binding?.llChildHead?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
            }
            holder?.binding?.viewBottomLine?.visibility = View.VISIBLE
        } else if (childList != null && childPos == childList.size - 1) {
            holder?.binding?.llChildHead?.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_bottom_12)
            holder?.binding?.viewBottomLine?.visibility = View.GONE
        } else {
            holder?.binding?.llChildHead?.setBackgroundColor(mActivity.resources.getColor(R.color.white))
            holder?.binding?.viewBottomLine?.visibility = View.VISIBLE
        }

        if (holder != null) {
            holder.update(info!!)
        }

        // Every child bind expands its group, so a group stays open once any of its children is
        // bound.
        expandGroup(group!!)

    }

    override fun onBindGroupViewHolder(holder: HeaderViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        val flatPos = expandableList.getUnflattenedPosition(flatPosition)
        val groupPos = flatPos.groupPos

        holder?.binding?.tvGroupName?.text = (this.groups[groupPos] as ExpandableGroup<*>).title

        // A blank title hides the header and shrinks it to 1x1 px, keeping only the 10 dp top
        // margin as the gap before the card; titled headers use MATCH_PARENT width and
        // WRAP_CONTENT height.
        if (StringUtils.isBlank((groups[groupPos] as ExpandableGroup<*>).title)) {
            holder?.binding?.llHeader?.visibility = View.GONE
            var params = FrameLayout.LayoutParams(1, 1)
            params.topMargin = DensityUtils.dp2px(mActivity, 10)
            holder?.binding?.llHeader?.layoutParams = params
        } else {
            holder?.binding?.llHeader?.visibility = View.VISIBLE
            var params = FrameLayout.LayoutParams(-1, -2)
            params.topMargin = DensityUtils.dp2px(mActivity, 10)
            holder?.binding?.llHeader?.layoutParams = params
        }
    }

    inner class HeaderViewHolder(val binding: ItemHeaderMoreInfoBinding) : GroupViewHolder(binding!!.root) {

        /**
         * Once collapsed, the header stands alone, so it takes all four rounded corners and the
         * down arrow.
         */
        override fun collapse() {
            super.collapse()
            binding?.ivArrow?.setImageResource(R.drawable.ico_down_arrow)
            binding?.llHeader?.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_12)
        }

        /**
         * Once expanded, the child rows below supply the bottom corners, so the header keeps only
         * the top ones.
         */
        override fun expand() {
            super.expand()
            binding?.ivArrow?.setImageResource(R.drawable.ico_up_arrow)
            binding?.llHeader?.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_top_12)

        }
    }

    inner class DetailViewHolder(val binding: ItemDetailMoreInfoBinding) : ChildViewHolder(binding!!.root) {
        /**
         * The text is set in stages: blank content first shows "--", then the number, select and
         * user branches overwrite it with their own formatting.
         */
        fun update(info: MoreInfoBean.MoreInfo) {
            binding?.tvChildTitle?.text = info.configureName

            if (StringUtils.isBlank(info.content)) {
                binding?.tvChildText?.text = "--"
            } else {
                binding?.tvChildText?.text = info.content
            }

            if (info.fieldType.equals("number", true)) {
                // Only values containing a dot are reformatted; if the stripped result no longer
                // has a dot, ".0" is appended, so a result of 12 shows as 12.0.
                if (info.content?.contains(".") == true) {
                    val content = StringUtils.deleteRedundancyZero(info.content)
                    // keep at least one decimal place
                    val text = if (content?.contains(".") == true) {
                        content
                    }
                    else {
                        content?.plus(".0")
                    }
                    binding?.tvChildText?.text = text
                } else {
                    binding?.tvChildText?.text = info.content
                }

            }

            if (info.fieldType.equals("select", true)) {
                try {
                    if (StringUtils.isBlank(info.content) || info.content == "[]") {
                        binding?.tvChildText?.text = "--"
                    } else {
                        // The content is parsed as a JSON array and its elements are joined with a
                        // full-width comma, and subSequence then drops the trailing comma. An
                        // array with no elements leaves an empty string whose range end of -1
                        // throws, so the catch shows the raw content, as it also does for
                        // unparsable JSON.
                        val array = JSON.parseArray(info.content)
                        var temp = ""
                        for (data in array) {
                            temp += (data.toString() + "，")
                        }

                        val string = temp.subSequence(0, temp.length - 1)
                        binding?.tvChildText?.text = string
                    }
                } catch (e: Exception) {
                    binding?.tvChildText?.text = info.content

                }

            }
            if (info.fieldType.equals("user", true)) {

                if (StringUtils.isBlank(info.userContent) || info.userContent == "[]") {
                    binding?.tvChildText?.text = "--"
                } else {
                    // Only the bracket characters are removed, so the list text between them is
                    // shown as stored.
                    binding?.tvChildText?.text = info.userContent?.replace("[", "")?.replace("]", "")
                }

            }

            // The copied text is whatever the view shows after the formatting above, not the raw
            // content.
            binding?.tvChildText?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    ClipboardUtils.copyText(mActivity, binding?.tvChildText?.text.toString())
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.already_copy))
                    return true
                }

            })
        }

    }

    /**
     * Clears the list the base adapter was built with, in place, then redraws every row.
     */
    fun removeData() {
        (this.groups as MutableList<*>).clear()
        notifyDataSetChanged()
    }
}

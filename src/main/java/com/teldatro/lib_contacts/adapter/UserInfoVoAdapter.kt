/*
 * Binds grouped profile fields into an expandable list, where each MoreInfoGroupWrap becomes a
 * header row and its MoreInfo entries become child rows. The group binder hides the header for
 * groups with a blank title. The child binder picks rounded or square backgrounds and a divider
 * from the child's place in its group, so each group reads as one card. HeaderViewHolder swaps its
 * arrow and corners when the base adapter expands or collapses it, and every child bind asks the
 * base adapter to expand that child's group.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemDetailMoreInfoBinding
import com.teldatro.lib_contacts.databinding.ItemHeaderMoreInfoBinding
import com.teldatro.model.MoreInfoBean
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.models.ExpandableListPosition
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * groups is handed to the base adapter, and both binders read it back through groups[groupPos];
 * mActivity supplies the inflater, drawables and colors.
 */
class UserInfoVoAdapter(
    var mActivity: Activity,
    groups: List<MoreInfoBean.MoreInfoGroupWrap>
) : ExpandableRecyclerViewAdapter<UserInfoVoAdapter.HeaderViewHolder, UserInfoVoAdapter.DetailViewHolder>(groups) {
    override fun onCreateGroupViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): HeaderViewHolder {
        return HeaderViewHolder(
            ItemHeaderMoreInfoBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        )
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): DetailViewHolder {
        return DetailViewHolder(
            ItemDetailMoreInfoBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        )
    }

    override fun onBindChildViewHolder(
        holder: DetailViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // The flat RecyclerView position is mapped back to a group index and a child index, and
        // childPos then indexes into that group's childList.
        val unflattenedPosition: ExpandableListPosition = expandableList.getUnflattenedPosition(flatPosition)
        val groupPos: Int = unflattenedPosition.groupPos
        val childPos: Int = unflattenedPosition.childPos
        val info: MoreInfoBean.MoreInfo?
        val childList: List<MoreInfoBean.MoreInfo?>? = (groups[groupPos] as MoreInfoBean.MoreInfoGroupWrap).group.childList
        // When childList is null, info stays null, which the info!! below does not accept.
        if (childList != null) {
            info = childList[childPos]
        } else {
            info = null
        }

        // A sole child closes the card by itself: fully rounded when no header shows,
        // bottom-rounded under a header. With several children, the last one gets the bottom
        // corners and the middle ones stay square white. For example, three children under a
        // titled header get white, white and bottom-rounded backgrounds, with dividers visible,
        // visible and gone.
        if (childList != null && childList.size == 1) {
            if (StringUtils.isBlank(groups[groupPos]!!.title)) {
                holder?.binding?.llChildHead?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_12)
                holder?.binding?.viewBottomLine?.visibility = View.GONE
            } else {
                holder?.binding?.llChildHead?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_bottom_12)
                holder?.binding?.viewBottomLine?.visibility = View.GONE
            }
        } else if (childPos == 0) {
            // A blank title means the header is hidden, so the first child must supply the card's
            // top corners itself.
            if (StringUtils.isBlank(groups[groupPos]!!.title)) {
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

        // The text is filled only after the styling above, by DetailViewHolder.update.
        holder?.update(info!!)
        // Each child bind asks the base adapter to expand the group that the child belongs to.
        expandGroup(group!!)
    }

    override fun onBindGroupViewHolder(
        holder: HeaderViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        // Only the group index is needed here, taken from the same flat-to-group mapping.
        val unflattenedPosition: ExpandableListPosition = expandableList.getUnflattenedPosition(flatPosition)
        val groupPos: Int = unflattenedPosition.groupPos

        holder?.binding?.tvGroupName?.text = groups[groupPos]!!.title

        // A blank title shrinks the header to a hidden 1x1 px view. Both branches keep a 10dp top
        // margin so neighbouring groups stay apart, and both assign FrameLayout.LayoutParams,
        // which assumes llHeader sits in a FrameLayout.
        if (StringUtils.isBlank(groups[groupPos]!!.title)) {
            holder?.binding?.llHeader?.visibility = View.GONE
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(1, 1)
            params.topMargin = DensityUtils.dp2px(mActivity, 10)
            holder?.binding?.llHeader?.layoutParams = params
        } else {
            holder?.binding?.llHeader?.visibility = View.VISIBLE
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            params.topMargin = DensityUtils.dp2px(mActivity, 10)
            holder?.binding?.llHeader?.layoutParams = params
        }
    }

    /**
     * Expanded, the header rounds only its top because its children finish the card. Collapsed, it
     * stands alone as a fully rounded card, and the arrow flips to match.
     */
    inner class HeaderViewHolder(
        val binding: ItemHeaderMoreInfoBinding
    ) : GroupViewHolder(binding.root) {
        override fun expand() {
            super.expand()
            binding.ivArrow.setImageResource(R.drawable.ico_up_arrow)
            binding.llHeader.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_top_12)
        }

        override fun collapse() {
            super.collapse()
            binding.ivArrow.setImageResource(R.drawable.ico_down_arrow)
            binding.llHeader.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_white_radius_12)
        }
    }

    inner class DetailViewHolder(
        val binding: ItemDetailMoreInfoBinding
    ) : ChildViewHolder(binding.root) {
        /**
         * The generic rule comes first: blank content shows "--". The select and user types then
         * override it by stripping brackets from a stored list string, so "[A, B]" becomes "A, B",
         * while blank or "[]" shows "--". The user type reads userContent instead of content, and
         * fieldType is compared case-insensitively.
         */
        fun update(info: MoreInfoBean.MoreInfo) {
            binding.tvChildTitle.text = info.configureName

            if (StringUtils.isBlank(info.content)) {
                binding.tvChildText.text = "--"
            } else {
                binding.tvChildText.text = info.content
            }
            if (info.fieldType.equals("select", true)) {
                // If stripping the brackets throws, the raw content is shown unchanged.
                try {
                    if (StringUtils.isBlank(info.content) || info.content == "[]") {
                        binding.tvChildText.text = "--"
                    } else {
                        binding.tvChildText.text =
                            info.content?.replace("[", "")?.replace("]", "")
                    }
                } catch (e: Exception) {
                    binding.tvChildText.text = info.content
                }
            } else if (info.fieldType.equals("user", true)) {
                if (StringUtils.isBlank(info.userContent) || info.userContent == "[]") {
                    binding.tvChildText.text = "--"
                } else {
                    binding.tvChildText.text =
                        info.userContent?.replace("[", "")?.replace("]", "")
                }
            }
        }
    }

}

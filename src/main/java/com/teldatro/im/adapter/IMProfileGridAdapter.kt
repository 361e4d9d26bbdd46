/*
 * Lays out a fixed-width grid of member avatars, approver-chain entries and action tiles on top of
 * a header/footer-aware base adapter. getViewTypeExceptFH picks a type from the class of each
 * mList item, onCreateHolderExceptFH inflates the matching layout, and onBindViewExceptFH fills
 * it. Cell sizes come from the screen width divided by the column count; init computes them once
 * and every holder shares them as LayoutParams. When attached to a GridLayoutManager, a span
 * lookup makes header and footer rows fill a whole row.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.im.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.ProfileSettingMoreEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView

class IMProfileGridAdapter(activity: Activity, gridColumNum: Int) :
    BaseFootHeadRecyclerViewAdapter<Any>(activity) {
    /**
     * init replaces this with the constructor's column count; 5 is only the value before init
     * runs.
     */
    private var gridColumNum = 5
    private val dp10: Int
    /**
     * A single LayoutParams instance goes to every avatar area, and itemParams to every cell view,
     * so any change to either one affects all cells.
     */
    private val ivParams: LinearLayout.LayoutParams
    private val itemParams: LinearLayout.LayoutParams

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        when (getViewTypeExceptFH(position)) {
            TYPE_TYPE_PROFILE -> {
                val p = mList[position] as User
                val holder = holder as TypeProfileViewHolder
                // Set back to visible because action tiles share this holder type and hide it. The
                // tile shows shortName on a background that ColorEnum picks from
                // StringUtils.getLastInt of the id, and Color.parseColor throws on a string it
                // cannot parse.
                holder.ctvAvatarNoIcon.visibility = View.VISIBLE
                ImageLoader.loadRound(mActivity,p.thumbUrl, holder.civAvatar, 5)
                holder.ctvAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(
                    StringUtils.getLastInt(p.id.toString()))))
                holder.ctvAvatarNoIcon.text = p.shortName
                holder.tvTitle.text = p.showName
            }
            TYPE_TYPE_PROFILE4APPLY -> {
                val holder = holder as TypeProfile4ApplyViewHolder
                holder.bindView(position)
            }
            TYPE_TYPE_MORE_ACTION -> {
                val entity = mList[position] as ProfileSettingMoreEntity
                val holder = holder as TypeProfileViewHolder
                holder.ctvAvatarNoIcon.visibility = View.GONE
                holder.civAvatar.setImageResource(if (entity.actionType == 0) R.drawable.im_invite else R.drawable.handover_icon_jian_image)
                // Cleared because this holder may last have shown a user's name.
                holder.tvTitle.text = ""
            }
        }
    }

    override fun getViewTypeExceptFH(position: Int): Int {
        // Approver users get the arrowed chain layout, other users get the plain avatar layout,
        // and ProfileSettingMoreEntity gets the action tile. Anything else maps to
        // TYPE_DEFAULT_BLANK, and a null item throws here.
        val item = mList[position]!!
        if (item is User) {
            return if (item.isApprover) TYPE_TYPE_PROFILE4APPLY else TYPE_TYPE_PROFILE
        }
        return if (item is ProfileSettingMoreEntity) {
            TYPE_TYPE_MORE_ACTION
        } else {
            TYPE_DEFAULT_BLANK
        }
    }

    override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the three types of this adapter produce a holder. Profile cells and action tiles
        // share item_im_profile, and every cell sends its clicks to the adapter as listener.
        var holder: RecyclerView.ViewHolder? = null
        var view: View?
        when (viewType) {
            TYPE_TYPE_PROFILE -> {
                view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_im_profile, parent, false)
                holder = TypeProfileViewHolder(view!!)
                view?.setOnClickListener(this)
            }
            TYPE_TYPE_MORE_ACTION -> {
                view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_im_profile, parent, false)
                holder = TypeProfileViewHolder(view!!)
                view?.setOnClickListener(this)
            }
            TYPE_TYPE_PROFILE4APPLY -> {
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_approver_profile, parent, false)
                holder = TypeProfile4ApplyViewHolder(view!!)
                view?.setOnClickListener(this)
            }
        }
        return holder!!
    }

    override fun onBindHeaderView(headerView: View) {}
    override fun onBindFooterView(footerView: View) {}
    private inner class TypeProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarArea: View
        var civAvatar: ImageView
        var ctvAvatarNoIcon: RoundTextView
        var tvTitle: TextView

        init {
            avatarArea = itemView.findViewById(R.id.fl_avatar)
            civAvatar = avatarArea.findViewById(R.id.civ_avatar)
            ctvAvatarNoIcon = avatarArea.findViewById(R.id.ctv_avatar_no_icon)
            avatarArea.layoutParams = ivParams
            tvTitle = itemView.findViewById(R.id.tv_title)
            itemView.layoutParams = itemParams
        }
    }

    private inner class TypeProfile4ApplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarArea: View = itemView.findViewById(R.id.fl_avatar)
        var civAvatar: ImageView = avatarArea.findViewById(R.id.civ_avatar)
        var ctvAvatarNoIcon: RoundTextView = avatarArea.findViewById(R.id.ctv_avatar_no_icon)
        var ivArrowLeft: ImageView = itemView.findViewById(R.id.iv_arrow_left)
        var ivArrowRight: ImageView  = itemView.findViewById(R.id.iv_arrow_right)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        init {
            itemView.layoutParams = itemParams
        }

        /**
         * position indexes mList directly, the same way onBindViewExceptFH does.
         */
        fun bindView(position: Int) {
            val p = mList[position] as User
            ImageLoader.load(mActivity, p.thumbUrl, civAvatar, R.drawable.user_face)
            tvTitle.text = p.showName
            if (gridColumNum > 0) {
                val itemNum = mList.size
                if (itemNum > 0) {
                    // The last approver in the chain shows no arrow after it
                    if (position == itemNum - 1) {
                        // INVISIBLE keeps the arrow's space, so the cell's contents do not shift
                        // compared with the other cells.
                        ivArrowRight.visibility = View.INVISIBLE
                    } else {
                        ivArrowRight.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Replaces any lookup already on the manager and is set only for a GridLayoutManager.
            // It asks getItemViewType, which receives the full adapter position.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    // Header and footer rows span the full row; every other row takes one cell.
                    return if (viewType == TYPE_HEAD || viewType == TYPE_FOOT) layoutManager.spanCount else 1
                }
            }
        }
    }

    companion object {
        /**
         * These view-type ids are compared in the same code paths as the base class's TYPE_HEAD,
         * TYPE_FOOT and TYPE_DEFAULT_BLANK, so they must stay distinct from them.
         */
        const val TYPE_TYPE_PROFILE = 1
        const val TYPE_TYPE_MORE_ACTION = 2
        const val TYPE_TYPE_PROFILE4APPLY = 3
    }

    init {
        // Runs after the property initializers above, in textual order. It overwrites the default
        // of gridColumNum and fills dp10, ivParams and itemParams before any holder is created.
        val displaySize = DeviceUtils.getScreenSize(activity)
        this.gridColumNum = gridColumNum
        // A column count of zero throws here. Example: a 1080 px screen with 5 columns gives 216
        // px cells, and with dp10 at 30 px the square avatar area is 186 px.
        val screenAvgWidth = displaySize.x / gridColumNum
        dp10 = DeviceUtils.dp2px(activity, 10)
        ivParams = LinearLayout.LayoutParams(screenAvgWidth - dp10, screenAvgWidth - dp10)
        itemParams = LinearLayout.LayoutParams(screenAvgWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

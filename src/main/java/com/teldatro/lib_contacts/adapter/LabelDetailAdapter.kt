/*
 * Shows one label's members as a RecyclerView list. An optional summary row for the label sits at
 * adapter position 0, user rows follow, and sticky section headers are grouped by each user's sort
 * letter. COUNT_PRE_MY_HEADER converts adapter positions to mList indices and the other way.
 * setUserLabelDetail sets bean, isShowHeadView and that offset together, so call it before rows
 * are bound. A row click runs refreshAdapter to change selection and then reports to
 * IContactActionCallback. selectAllOrCancel and selectUserMap read and write the same isSelected
 * flags on the users in mList.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.databinding.ViewAvatarBinding.bind
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemContactMainListBinding
import com.teldatro.lib_contacts.databinding.ItemLabelDetailHeaderBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import java.util.Locale

/**
 * The type string decides what each user row shows. "CONTACT_NORMAL" and "WORK_CIRCLE_SORT" show a
 * phone icon when the user has a tel and hide the checkbox. Any other value, including null, shows
 * the checkbox. refreshAdapter also uses type to decide whether a click changes selection.
 */
class LabelDetailAdapter(
    activity: Activity,
    var type: String?,
) : BaseRecyclerViewAdapter<User?>(activity), StickyRecyclerHeadersAdapter<ViewHolder?> {
    /**
     * Label details drawn in the summary row. While this is null, that row keeps its inflated
     * default texts and only gets its examine click listener.
     */
    var bean: UserLabelDetail? = null
    private var callback: IContactActionCallback? = null
    // Number of rows placed before the user list (the label header row)
    private var COUNT_PRE_MY_HEADER = 1
    private inner class ContactViewHolder(var binding: ItemContactMainListBinding) :
        ViewHolder(binding.root)

    private inner class LabelHeadViewHolder(var binding: ItemLabelDetailHeaderBinding) :
        ViewHolder(binding.root)

    /**
     * When false, position 0 is a user row. Setting this property directly leaves
     * COUNT_PRE_MY_HEADER unchanged, and only setUserLabelDetail keeps the two in step.
     */
    var isShowHeadView = true

    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the summary row, and only while isShowHeadView is true.
        return if (isShowHeadView && position == 0) {
            TYPE_HEADER
        } else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> LabelHeadViewHolder(
                ItemLabelDetailHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_NORMAL -> ContactViewHolder(
                ItemContactMainListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ContactViewHolder(
                ItemContactMainListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * onBindHeaderViewHolder casts this view to TextView, so the root of item_recyleview_header
     * must be a TextView.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder? {
        val viewHolder: ViewHolder = object : ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        ) {}
        return viewHolder
    }

    override fun onBindHeaderViewHolder(viewHolder: ViewHolder?, position: Int) {
        // Any failure here, such as a failed cast or a missing item, is printed and swallowed, and
        // the header keeps its previous text.
        try {
            val view = viewHolder?.itemView as TextView?
            var firstLetter: String? = getItem(
                position
                        - COUNT_PRE_MY_HEADER
            )!!
                .sortLetter
            // Recent users are grouped under the contact_common string. Everyone else is grouped
            // under their sort letter, and an empty letter shows blank text.
            if (getItem(position - COUNT_PRE_MY_HEADER)!!.isRecentUser) {
                view!!.text = mActivity.getString(R.string.contact_common)
            } else {
                if (StringUtils.isEmpty(firstLetter)) {
                    firstLetter = ""
                }
                view!!.text = firstLetter
            }
            val userId = getItem(position - COUNT_PRE_MY_HEADER)!!
                .id
            // A user with id -1 overrides the text chosen above with the "all" string, even when
            // that user is a recent user.
            if (userId != null && userId == -1){
                view.text = mActivity.getString(R.string.all)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The base adapter binds first, and the code below then overwrites the views it owns.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ContactViewHolder) {
            // Turns the adapter position into a list index. With the summary row shown, adapter
            // position 3 reads mList[2].
            val user = mList[position - COUNT_PRE_MY_HEADER] as User
            val holder = viewHolder
            // Recycled holders may still show the checkbox from an earlier row, so it is hidden
            // here before the type decides again.
            holder.binding.ivItemContactSelect.visibility = View.GONE
            when (type) {
                "CONTACT_NORMAL" -> {
                    holder.binding.ivItemContactSelect.visibility = View.GONE
                    holder.binding.ivPhone.visibility = if (StringUtils.isBlank(user.tel)) View.GONE else View.VISIBLE
                }

                "WORK_CIRCLE_SORT" -> {
                    holder.binding.ivItemContactSelect.visibility = View.GONE
                    holder.binding.ivPhone.visibility = if (StringUtils.isBlank(user.tel)) View.GONE else View.VISIBLE
                }

                else -> {
                    holder.binding.ivItemContactSelect.visibility = View.VISIBLE
                    holder.binding.ivPhone.visibility = View.GONE
                }
            }
            // A user with a thumbnail gets a rounded image with my_face as the fallback. A user
            // without one gets a coloured tile showing shortName, with the colour picked by
            // ColorEnum from the user's id.
            if (!StringUtils.isEmpty(user.thumbUrl)) {
                bind(holder.binding.flItemIcon).civAvatar.visibility = View.VISIBLE
                bind(holder.binding.flItemIcon).ctvAvatarNoIcon.visibility = View.GONE
                ImageLoader.loadRound(
                    mActivity,
                    user.thumbUrl,
                    bind(holder.binding.flItemIcon).civAvatar,
                    5,
                    com.teldatro.lib_contacts.R.drawable.my_face
                )
            } else {
                bind(holder.binding.flItemIcon).civAvatar.visibility = View.GONE
                bind(holder.binding.flItemIcon).ctvAvatarNoIcon.visibility = View.VISIBLE
                bind(holder.binding.flItemIcon).ctvAvatarNoIcon.text = user.shortName
                bind(holder.binding.flItemIcon).ctvAvatarNoIcon.setBackgroundColor(
                    Color.parseColor(
                        ColorEnum.getColor(
                            StringUtils.getLastInt(user.id.toString())
                        )
                    )
                )
            }
            // Falls back to userName when showName is empty.
            holder.binding.tvItemContactName.text = if (!TextUtils.isEmpty(user.showName)) user.showName else user.userName
            holder.binding.tvRoleName.text = if (!TextUtils.isEmpty(user.roleNames)) user.roleNames else ""
            // Unchanged users always show the fixed checkbox_unchanged image, whatever their
            // isSelected flag says.
            if (user.isUnChanged) {
                holder.binding.ivItemContactSelect.setImageResource(R.drawable.checkbox_unchanged)
            } else {
                holder.binding.ivItemContactSelect.setImageResource(
                    if (user.isSelected) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart
                )
            }
            // Reads adapterPosition when the click happens, not the position at bind time, so the
            // index stays right if rows shift. The callback gets isSelected after refreshAdapter
            // may have flipped it.
            holder.binding.itemContactLayout.setOnClickListener{
                refreshAdapter(user, viewHolder.adapterPosition - COUNT_PRE_MY_HEADER)
                callback?.onItemClick(type, user.isSelected, user)
            }
        }else if (viewHolder is LabelHeadViewHolder){
            val holder = viewHolder as LabelHeadViewHolder
            holder.binding.btvStatus
            if (bean != null){
                // public 0 means private. public 1 means visible to everyone. Any other value
                // shows a count of viewers, for example 2 users + 1 organisation + 0 roles gives
                // 3, and only that case shows the examine link.
                if (bean?.public == 0){
                    holder.binding.btvStatus.text = mActivity.getString(R.string.private_label)
                    holder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1ABC512C))
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFBC512C))
                    holder.binding.tvVisualRange.visibility = View.GONE
                    holder.binding.tvExamine.visibility = View.GONE
                }else{
                    holder.binding.btvStatus.text = mActivity.getString(R.string.public_label)
                    holder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F208BEE))
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    holder.binding.tvVisualRange.visibility = View.VISIBLE
                    if (bean?.public == 1){
                        holder.binding.tvVisualRange.text = mActivity.getString(R.string.label_visual_range_all)
                        holder.binding.tvExamine.visibility = View.GONE
                    }else{
                        val labelNum = bean!!.viewUsers?.size!! +  bean!!.viewOrganizes?.size!! + bean!!.viewRoles?.size!!
                        holder.binding.tvVisualRange.text =
                            mActivity.getString(R.string.label_visual_range_num,mActivity.getString(R.string.handover_store_sub),labelNum)
                        holder.binding.tvExamine.visibility = View.VISIBLE
                    }
                }
                // The dynamic-tag badge appears only when dynamicTag is 1.
                if (bean?.dynamicTag == 1){
                    holder.binding.btvDynamicTag.visibility = View.VISIBLE
                }else{
                    holder.binding.btvDynamicTag.visibility = View.GONE
                }
                holder.binding.tvTagName.text = bean!!.tagName
                // The member count comes from bean.targetUsers, not from the size of mList.
                holder.binding.tvMemberNum.text = mActivity.getString(R.string.total_label_user_num,bean!!.targetUsers.size)
            }
            // The listener is attached even when tvExamine is hidden, so it fires only when the
            // link is visible.
            holder.binding.tvExamine.setOnClickListener {
                callback?.onExamineClick()
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row is counted for the summary row when it is shown. With no summary row the
        // count equals the list size.
        return mList.size + COUNT_PRE_MY_HEADER
    }

    /**
     * Consecutive rows with the same id share one sticky header. The summary row gets -1. Recent
     * users and users with an empty sort letter share 42. Everyone else uses the character code of
     * the first letter of sortLetter, so "B" gives 66.
     */
    override fun getHeaderId(position: Int): Long {
        return if (isShowHeadView) {
            if (position == 0) {
                return -1
            }
            if (getItem(position - COUNT_PRE_MY_HEADER)!!.isRecentUser) {
                (42).toLong()
            } else (if (StringUtils.isEmpty(getItem(position - COUNT_PRE_MY_HEADER)!!
                    .sortLetter)
            ) (42).toLong() else getItem(position - COUNT_PRE_MY_HEADER)!!
                .sortLetter!![0].code
                .toLong())
        } else {
            // The same grouping without the summary row, so position 0 is already a user.
            if (getItem(position - COUNT_PRE_MY_HEADER)!!.isRecentUser) 42.toLong() else (if (StringUtils.isEmpty(
                    getItem(
                        position - COUNT_PRE_MY_HEADER
                    )!!.sortLetter
                )
            ) 42.toLong() else getItem(
                position - COUNT_PRE_MY_HEADER
            )!!.sortLetter!![0].code.toLong())
        }
    }

    /**
     * Scans the list in order and skips recent users and users with no sort letter. It compares
     * the whole sortLetter, upper-cased, with section and returns an adapter position, or -1 if
     * nothing matches. With the summary row shown, a first "c" user at index 4 and section "C"
     * give 5.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount - COUNT_PRE_MY_HEADER) {
            val user = mList[i] as User
            if (user.isRecentUser) {
                continue
            }
            val firstLetter = user.sortLetter
            if (StringUtils.isEmpty(firstLetter)) {
                continue
            }
            if (firstLetter?.uppercase(Locale.getDefault()) == section) {
                return i + COUNT_PRE_MY_HEADER
            }
        }
        return -1
    }

    /**
     * Keeps the summary-row flag and the position offset in step. Call it again to switch the
     * summary row on or off, and refresh the adapter afterwards.
     */
    fun setUserLabelDetail(userLabel: UserLabelDetail, isShowHeadView: Boolean) {
        bean  = userLabel
        this.isShowHeadView = isShowHeadView
        COUNT_PRE_MY_HEADER = if (isShowHeadView) 1 else 0
    }

    /**
     * Within this adapter, only onItemClick and onExamineClick are called.
     */
    interface IContactActionCallback {
        fun onItemClick(type: String?, isSelected: Boolean, user: User)
        fun onOrgClick()
        fun onHistoryGroupClick()
        fun onLabelClick()
        fun onExamineClick()
        fun onAtAll()
        fun onUnCancelCopyTip()
        fun onDelete(position: Int, nowPerson: User)
        fun onClickPhone(linkUser: User)
        fun onClickIcon(linkUser: User)
    }

    /**
     * position is an mList index, not an adapter position. For the multi-select types, the
     * selection flag of the user at that index is flipped. When contactId is not -1, the user at
     * mList[contactId] gets the same new value, and both rows are redrawn with the offset added.
     * "CONTACT_SINGLE" only redraws the clicked row. Any other type changes nothing.
     */
    fun refreshAdapter(user: User, position: Int) {
        val contactId = user.contactId
        val isSelected = user.isSelected
        type?.let {
            when (it) {
                "CONTACT_MUTI", "CONTACT_CREATE", "CONTACT_SERVICE" -> {
                    // The flag is read before any change, so it tells which way to flip. The
                    // clicked user is the one at position.
                    if (user.isSelected) {
                        (mList[position] as User).isSelected = false
                        if (contactId != -1) {
                            (mList[contactId] as User).isSelected = false
                        }
                    } else {
                        (mList[position] as User).isSelected = true
                        if (contactId != -1) {
                            (mList[contactId] as User).isSelected = true
                        }
                    }
                    if (contactId != -1) {
                        notifyItemChanged(contactId + COUNT_PRE_MY_HEADER)
                    }
                    notifyItemChanged(position + COUNT_PRE_MY_HEADER)
                }

                "CONTACT_SINGLE" -> {
                    notifyItemChanged(position + COUNT_PRE_MY_HEADER)
                }
            }
        }
    }

    /**
     * Unchanged users are skipped in both directions. Deselecting removes users from selectedList,
     * and selecting adds only users not already in it, so selecting twice adds no duplicates. Both
     * branches redraw the whole list.
     */
    fun selectAllOrCancel(isSelectAll: Boolean, selectedList: MutableList<User>) {
        if (!isSelectAll) {
            for (senior in mList) {
                if (senior!!.isUnChanged) {
                    continue
                }
                senior.isSelected = false
                if (selectedList.size > 0 && selectedList.contains(senior)) {
                    selectedList.remove(senior)
                }
            }
            notifyDataSetChanged()
        } else {
            for (senior in mList) {
                if (senior!!.isUnChanged) {
                    continue
                }
                senior.isSelected = true
                if (!selectedList.contains(senior)) {
                    selectedList.add(senior)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a new list on each access, holding the selected users in mList order. It includes
     * unchanged users whose flag is set.
     */
    val selectUserMap: MutableList<User>
        get() {
            val users: MutableList<User> = ArrayList()
            for (senior in mList) {
                if (senior!!.isSelected) {
                    users.add(senior)
                }
            }
            return users
        }

    companion object {
        private const val TAG = "LabelDetailAdapter"
        /**
         * These view-type values keep the summary row apart from user rows in getItemViewType and
         * onCreateViewHolder.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_NORMAL = 2
    }
}

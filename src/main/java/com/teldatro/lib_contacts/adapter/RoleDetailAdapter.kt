/*
 * Lists users in a RecyclerView with sticky section headers, and each user's type string decides
 * whether rows act as plain contacts with a phone icon or as selectable entries. Headers are
 * grouped by getHeaderId and labelled in onBindHeaderViewHolder from the same sortLetter and
 * isRecentUser fields, so the two methods must stay in step. A row click first runs
 * refreshAdapter, which may toggle selection in mList, and then reports the updated state to the
 * IContactActionCallback. selectUserMap later collects every user left selected.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemRoleUserListBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class RoleDetailAdapter(activity: Activity, var type: String?) :
    BaseRecyclerViewAdapter<User>(activity),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private var callback: IContactActionCallback? = null
    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    /**
     * Rows that share an id share one sticky header. Recent users and users without a sortLetter
     * all map to the code of '*' (42). Otherwise the id is the code of the first character, so
     * "B..." gives 66 and "b..." gives 98, which form separate groups.
     */
    override fun getHeaderId(position: Int): Long {
        val user = getItem(position)!!
        if (user.isRecentUser) {
            return '*'.code.toLong()
        }
        val sortLetter = user.sortLetter
        return if (StringUtils.isEmpty(sortLetter)) '*'.code.toLong() else sortLetter!![0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recyleview_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRoleUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        try {
            // Any failure here, such as a header view that is not a TextView, is caught below and
            // only printed, and the header text stays as it was.
            val view = viewHolder?.itemView as TextView
            val section = getItem(position).sortLetter
            if (getItem(position).isRecentUser) {
                view.text = mActivity.getString(R.string.contact_common)
            } else {
                view.text = if (StringUtils.isEmpty(section)) "" else section
            }
            val id = getItem(position).id
            // A user with id -1 gets the "all" label, which overrides both the recent-contacts
            // label and the letter label set above.
            if (id != null && id == -1) {
                view.text = mActivity.getString(R.string.all)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs first, and update then overwrites the row's views.
        super.onBindViewHolder(viewHolder, position)
        val contactViewHolder = viewHolder as ContactViewHolder
        contactViewHolder.update(position)
    }

    // 如果当前按下的是索引行的汉字，找到联系人列表中第一个出现该汉字的位置
    fun getPositionForSection(section: String): Int {
        // Scans in list order and returns the first match, or -1 when there is none. The whole
        // sortLetter is upper-cased before comparing, so a section "A" matches a sortLetter "a"
        // but not "AB".
        for (i in 0 until itemCount) {
            val sortLetter = mList[i].sortLetter
            if (mList[i].isRecentUser || StringUtils.isEmpty(sortLetter)) {
                continue
            }
            val firstStr = sortLetter?.uppercase()
            if (firstStr == section) {
                return i
            }
        }
        return -1
    }

    fun refreshAdapter(user: User, position: Int) {
        val contactId = user.contactId
        // 多选操作
        when (type) {
            "CONTACT_MUTI", "CONTACT_CREATE", "CONTACT_SERVICE" -> {
                if (user.isSelected) {
                    mList[position].isSelected = false
                    if (contactId != -1) {
                        mList[contactId].isSelected = false
                    }
                } else {
                    mList[position].isSelected = true
                    if (contactId != -1) {
                        mList[contactId].isSelected = true
                    }
                }
                notifyItemChanged(position)
            }
            "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" ->       // 单选操作
                notifyItemChanged(position)
        }
    }

    /**
     * Builds a new list on every read, holding the selected users in list order; the list is empty
     * when none are selected.
     */
    val selectUserMap: List<User>
        get() {
            val userList = ArrayList<User>()
            for (user in mList) {
                if (user.isSelected) {
                    userList.add(user)
                }
            }
            return userList
        }

    private inner class ContactViewHolder(var binding: ItemRoleUserListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val user = mList[position]
            // The select icon is hidden in WORK_CIRCLE_SORT and CONTACT_NORMAL, where a phone icon
            // appears only if tel is not blank. Every other type shows the select icon and hides
            // the phone icon.
            binding.itemContactSelect.visibility = (View.GONE)
            if ("WORK_CIRCLE_SORT" == type || "CONTACT_NORMAL" == type) {
                binding.itemContactSelect.visibility = (View.GONE)
                binding.ivPhone.visibility = if (StringUtils.isBlank(user.tel)) View.GONE else View.VISIBLE
            } else {
                binding.itemContactSelect.visibility = (View.VISIBLE)
                binding.ivPhone.visibility = (View.GONE)
            }
            if (!StringUtils.isEmpty(user.thumbUrl)) {
                binding.civAvatar.visibility = (View.VISIBLE)
                binding.ctvAvatarNoIcon.visibility = (View.GONE)
                // Loads a rounded image with a corner value of 5 and my_face as the placeholder.
                // Without a thumbUrl the row shows shortName on a background color that ColorEnum
                // picks from StringUtils.getLastInt of the user id, so a given user always gets
                // the same color.
                ImageLoader.loadRound(
                    mActivity,
                    user.thumbUrl,
                    binding.civAvatar,
                    5,
                    R.drawable.my_face
                )
            } else {
                binding.civAvatar.visibility = (View.GONE)
                binding.ctvAvatarNoIcon.visibility = (View.VISIBLE)
                binding.ctvAvatarNoIcon.text = (user.shortName)
                binding.ctvAvatarNoIcon.setBackgroundColor(
                    Color.parseColor(
                        ColorEnum.getColor(
                            StringUtils.getLastInt(user.id.toString())
                        )
                    )
                )
            }
            binding.itemContactName.text =
                if (!TextUtils.isEmpty(user.showName)) user.showName else user.userName
            // isUnChanged takes precedence: such rows show the fixed checkbox_unchanged image
            // whatever isSelected holds.
            if (user.isUnChanged) {
                binding.itemContactSelect.setImageResource(R.drawable.checkbox_unchanged)
            } else {
                binding.itemContactSelect.setImageResource(if (user.isSelected) R.drawable.ico_role_selected_dark else R.drawable.ico_role_unselect)
            }
            binding.itemContactLayout.setOnClickListener {
                // refreshAdapter must run before the callback so that isAdd carries the flag after
                // the toggle.
                refreshAdapter(user, position)
                if (callback != null) {
                    callback!!.onItemClick(type, user.isSelected, user)
                }
            }
        }
    }

    interface IContactActionCallback {
        fun onItemClick(type: String?, isAdd: Boolean, user: User)
    }
}

/*
 * An adapter that puts three kinds of rows into one RecyclerView, in this order: an optional
 * "select all" row, then one row per organisation, then one row per user. Each position is turned
 * into a list index by subtracting TOPALL and, for user rows, mOrgList.size, so both lists must
 * match getItemCount whenever a notify call runs. The selected users live in a SparseArray keyed
 * by user id, and every bind reads each user's checkbox state from it. Clicks go to
 * IContactOrgCallback, and the setters append without notifying, so callers clear with
 * clearOrgList and then refresh.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.result.ContactOrgObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView

/**
 * The type string chooses how the adapter behaves: "CONTACT_SINGLE" and "CONTACT_NORMAL" drop the
 * select-all row, "WORK_CIRCLE_SORT" and "CONTACT_NORMAL" hide user checkboxes, and refreshAdapter
 * toggles the selection for "CONTACT_MUTI" but replaces it for "CONTACT_SINGLE" and
 * "WORK_CIRCLE_SORT".
 */
class ContactOrgAdapter(
    activity: Activity?,
    private val type: String,
    private val callback: IContactOrgCallback?
) : BaseRecyclerViewAdapter<ContactOrgObj>(activity) {

    /**
     * Only the select-all click handler reads or flips this flag; binding the row does not set its
     * icon from it.
     */
    private var isAllSelect: Boolean = false

    private val mOrgList: MutableList<ContactOrgObj> = ArrayList()
    private val mOrgUserList: MutableList<User> = ArrayList()

    /**
     * Keyed by user id and handed out live by getSelectedUsers, so outside changes show up on the
     * next bind.
     */
    private val selectedUsers: SparseArray<User> = SparseArray<User>()

    // 1 when a "select all" row is shown at the top, otherwise 0
    private val TOPALL : Int  = if(type != "CONTACT_SINGLE" && type != "CONTACT_NORMAL") 1 else 0

    companion object {
        private const val TYPE_HEADER_ORG: Int = 1
        private const val TYPE_NORMAL: Int = 2
        private const val TYPE_ALL: Int = 3
    }

    /**
     * With TOPALL 1 and three organisations, position 0 is TYPE_ALL, positions 1 to 3 are
     * TYPE_HEADER_ORG and positions 4 and up are TYPE_NORMAL; with TOPALL 0, positions 0 to 2 are
     * organisations.
     */
    override fun getItemViewType(position: Int): Int {
        if (position > -1) {
            if (position < mOrgList.size + TOPALL) {
                return if (TOPALL == 1 && position == 0) {
                    TYPE_ALL
                } else {
                    TYPE_HEADER_ORG
                }
            }
        }
        return TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER_ORG -> {
                ContactOrgHeadViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_contact_org_next_level,
                        parent, false
                    )
                )
            }
            TYPE_ALL -> {
                ContactOrgAllViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_org_all,
                        parent, false
                    )
                )
            }
            else -> {
                ContactOrgViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_contact_org_list,
                        parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ContactOrgHeadViewHolder) {
            // A header at position 2 with TOPALL 1 reads mOrgList[1].
            val orgObj: ContactOrgObj = mOrgList[position - TOPALL] ?: return
            viewHolder.mOrgName.text = orgObj.name
            viewHolder.mOrgName.setOnClickListener { view: View? ->
                if (callback != null) {
                    callback.onOrgClick(orgObj = orgObj)
                }
            }
            viewHolder.mContactNmu.text = orgObj.userOrganizeCount.toString()
            if (orgObj.otype == 0) { // 公司组织
                viewHolder.mOrgIcon.setImageResource(R.drawable.ico_organization)
            } else {
                viewHolder.mOrgIcon.setImageResource(R.drawable.ico_store1)
            }
        } else if (viewHolder is ContactOrgViewHolder) {
            // With TOPALL 1 and three organisations, position 5 maps to mOrgUserList[1].
            val user: User = mOrgUserList[position - mOrgList.size - TOPALL]
            if (type == "WORK_CIRCLE_SORT" || type == "CONTACT_NORMAL") {
                viewHolder.mCheckBox.setVisibility(View.GONE)
            } else {
                viewHolder.mCheckBox.setVisibility(View.VISIBLE)
            }
            if (user.isUnChanged) {
                viewHolder.mCheckBox.setImageResource(R.drawable.checkbox_unchanged)
            } else {
                // Each bind overwrites the flag from selectedUsers, so only the map decides what
                // is shown; user rows need a non-null id here or the !! throws.
                user.isSelected = selectedUsers[user.id!!] != null
                viewHolder.mCheckBox.setImageResource(
                    if (user.isSelected) R.drawable.ico_contact_select else R.drawable.ico_contact_unselect
                )
            }
            viewHolder.iconWord.visibility = View.VISIBLE
            viewHolder.iconWord.text = user.shortName
            // The letter tile is always visible, and its background colour comes from ColorEnum,
            // indexed by StringUtils.getLastInt of the id's text.
            viewHolder.iconWord.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(user.id.toString()))))
            // A thumbnail, when there is one, is loaded into mAvatar with a corner value of 5 and
            // my_face as the placeholder.
            if (!StringUtils.isEmpty(user.thumbUrl)) {
                viewHolder.mAvatar.visibility = View.VISIBLE
                ImageLoader.loadRound(
                    mActivity,
                    user.thumbUrl,
                    viewHolder.mAvatar,
                    5,
                    R.drawable.my_face
                )
            } else {
                viewHolder.mAvatar.visibility = View.GONE
            }
            viewHolder.mName.text =
                if (TextUtils.isEmpty(user.showName)) user.userName else user.showName
            viewHolder.mRole.text = user.roleNames
            // The list index is worked out from getAdapterPosition at click time rather than from
            // the bound position, so it stays right if rows shift after binding.
            viewHolder.mLayout.setOnClickListener { view: View? ->
                if (user.isUnChanged) {
                    return@setOnClickListener
                }
                // 已选择的用户进行跟新
                refreshAdapter(
                    user,
                    viewHolder.getAdapterPosition() - mOrgList.size - TOPALL
                )
                if (callback != null) {
                    // The count is read after refreshAdapter has changed the selection, so it
                    // already includes this click.
                    callback.onUserClick(selectedUsers.size(), user = user)
                }
            }
        } else if (viewHolder is ContactOrgAllViewHolder) {
            // Each click flips the flag and changes the icon at once; callback!! means any type
            // that shows this row needs a non-null callback.
            viewHolder.itemView.setOnClickListener { v: View? ->
                isAllSelect = !isAllSelect
                viewHolder.mSelect.setImageResource(
                    if (isAllSelect) R.drawable.ico_contact_select else R.drawable.ico_contact_unselect
                )
                callback!!.onAllClick(isAllSelect)
            }
        }
    }

    override fun getItemCount(): Int {
        // The sum matches the row order, which is select-all first, then organisations, then
        // users.
        return TOPALL + mOrgUserList.size + mOrgList.size
    }

    /**
     * Returns the backing list itself, so a caller's edits change what is shown without any notify
     * call.
     */
    fun getmOrgUserList(): MutableList<User> {
        return mOrgUserList
    }

    fun getmOrgList(): List<ContactOrgObj> {
        return mOrgList
    }

    /**
     * Appends, and ignores null or empty input; the view is not notified.
     */
    fun setmOrgUserList(mOrgUserList: List<User>?) {
        if (!ListUtils.isEmpty(mOrgUserList)) {
            this.mOrgUserList.addAll(mOrgUserList!!)
        }
    }

    fun setmOrgList(mOrgList: List<ContactOrgObj>?) {
        if (!ListUtils.isEmpty(mOrgList)) {
            this.mOrgList.addAll(mOrgList!!)
        }
    }

    /**
     * True clears the organisation rows and false clears the user rows; no notify call follows.
     */
    fun clearOrgList(isOrg: Boolean) {
        ListUtils.clearList(if (isOrg) mOrgList else mOrgUserList)
    }

    /**
     * SparseArray keeps its keys in ascending order, so the copy is sorted by user id, not by the
     * order in which users were picked.
     */
    fun getSelectUserMap(): MutableList<User> {
        val array: MutableList<User> = ArrayList()
        var i = 0
        val size = selectedUsers.size()
        while (i < size) {
            array.add(selectedUsers.valueAt(i))
            i++
        }
        return array
    }

    /**
     * An empty or null-free empty list leaves the current selection as it is, so it cannot be used
     * to clear it; users without an id are skipped, and when an id appears twice the later user
     * wins.
     */
    fun setSelectUserMap(selectUsers: List<User>) {
        if (!ListUtils.isEmpty(selectUsers)) {
            selectedUsers.clear()
            for (user in selectUsers) {
                if (user.id != null) {
                    selectedUsers.put(user.id!!, user)
                }
            }
        }
    }

    fun getSelectedUsers(): SparseArray<User> {
        return selectedUsers
    }

    /**
     * position indexes mOrgUserList; in "CONTACT_MUTI" the direction of the toggle comes from
     * user.isSelected, which the last bind set from the map. Only the clicked row is notified.
     */
    private fun refreshAdapter(user: User, position: Int) {
        when (type) {
            "CONTACT_MUTI" -> {
                if (user.isSelected) {
                    mOrgUserList[position].isSelected = false
                    if (user.id != null) {
                        selectedUsers.remove(user.id!!)
                    }
                } else {
                    mOrgUserList[position].isSelected = true
                    if (user.id != null) {
                        selectedUsers.put(user.id!!, user)
                    }
                }
                notifyItemChanged(position + mOrgList.size + TOPALL)
            }
            "CONTACT_SINGLE", "WORK_CIRCLE_SORT" -> {
                // The flag is set to false here, but the notified rebind recomputes it from
                // selectedUsers, which now holds this user, so the row still draws as selected.
                mOrgUserList[position].isSelected = false
                // A single pick replaces any earlier one.
                selectedUsers.clear()
                if (user.id != null) {
                    selectedUsers.put(user.id!!, user)
                }
                notifyItemChanged(position + mOrgList.size + TOPALL)
            }
            else -> {
            }
        }
    }

    /**
     * Each user is removed from the map by id, and every list row with the same id has its flag
     * cleared and is notified at its offset position, for example mOrgList.size 3, i 0 and TOPALL
     * 1 give adapter position 4.
     */
    fun removeSelectUserMap(users: List<User>) {
        for (user in users) {
            if (user.id != null) {
                selectedUsers.remove(user.id!!)
            }
            for (i in 0 until mOrgUserList.size) {
                if (user.id == mOrgUserList[i].id) {
                    mOrgUserList[i].isSelected = false
                    notifyItemChanged(mOrgList.size + i + TOPALL)
                }
            }
        }
    }

    /**
     * Implemented by the host screen, which receives organisation taps, user taps with the new
     * selection count, and select-all toggles.
     */
    interface IContactOrgCallback {
        /**
         * 跳转到选中org
         * @param orgObj
         */
        fun onOrgClick(orgObj: ContactOrgObj)

        /**
         * 用户选择
         * @param size
         * @param user
         */
        fun onUserClick(size: Int, user: User)

        /**
         * 是否全选
         * @param isSelect
         */
        fun onAllClick(isSelect: Boolean)
    }

    /**
     * The select-all row holds one image, which the click handler swaps between the selected and
     * unselected icons.
     */
    private inner class ContactOrgAllViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mSelect = itemView.findViewById<ImageView>(R.id.item_contact_select)
    }

    private inner class ContactOrgHeadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //  组织名
        var mOrgName: AppCompatTextView = itemView.findViewById(R.id.item_list_next_item)

        //  组织ico
        var mOrgIcon: ImageView = itemView.findViewById(R.id.img_org_ico)

        //  人数
        var mContactNmu: AppCompatTextView = itemView.findViewById(R.id.item_contact_num)
    }

    private inner class ContactOrgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLayout: ConstraintLayout = itemView.findViewById(R.id.item_contact_layout)

        //  选中
        val mCheckBox: ImageView = itemView.findViewById(R.id.item_contact_select)

        //  头像
        val mAvatar: ImageView = itemView.findViewById(R.id.civ_avatar)

        //  头旁带字头像
        val iconWord: RoundTextView = itemView.findViewById(R.id.ctv_avatar_no_icon)

        //  名字
        val mName: TextView = itemView.findViewById(R.id.item_contact_name)

        //  角色
        val mRole: TextView = itemView.findViewById(R.id.tv_role_name)
    }
}

/*
 * Shows users as contact rows and, depending on the type string, either a phone icon or a
 * selection box, with selection toggled on tap. Binding reads mList by position. A row click calls
 * refreshAdapter, which may flip isSelected on the user and on a linked entry, and then passes the
 * resulting selection to IContactActionCallback. getSelectUserMap later collects the users whose
 * isSelected is true.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemRoleUserListBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class UserDutyDetailAdapter(activity: Activity?, var type: String?) :
    BaseRecyclerViewAdapter<User>(
        activity
    ) {
    private var callback: IContactActionCallback? = null

    fun setIContactActionCallback(iContactActionCallback: IContactActionCallback?) {
        this.callback = iContactActionCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemRoleUserListBinding: ItemRoleUserListBinding =
            ItemRoleUserListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        return ContactViewHolder(itemRoleUserListBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ContactViewHolder).update(position)
    }

    private inner class ContactViewHolder(var binding: ItemRoleUserListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val user = mList[position]

            binding.itemContactSelect.setVisibility(View.GONE)
            // WORK_CIRCLE_SORT and CONTACT_NORMAL hide the selection box and show the phone icon
            // only when tel is not blank; every other type, null included, shows the box and hides
            // the phone icon.
            if (type == "WORK_CIRCLE_SORT" ||
                type == "CONTACT_NORMAL"
            ) {
                binding.itemContactSelect.setVisibility(View.GONE)
                binding.ivPhone.setVisibility(if (StringUtils.isBlank(user.tel)) View.GONE else View.VISIBLE)
            } else {
                binding.itemContactSelect.setVisibility(View.VISIBLE)
                binding.ivPhone.setVisibility(View.GONE)
            }
            // The avatar is always the text form. Its colour comes from ColorEnum.getColor applied
            // to StringUtils.getLastInt of the id string, and Color.parseColor throws
            // IllegalArgumentException if the result is not a colour it can parse.
            binding.civAvatar.setVisibility(View.GONE)
            binding.ctvAvatarNoIcon.setVisibility(View.VISIBLE)
            binding.ctvAvatarNoIcon.setText(user.shortName)
            binding.ctvAvatarNoIcon.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(user.id.toString())
                    )
                )
            )
            // showName is used when non-empty, otherwise userName.
            binding.itemContactName.setText(
                if (!TextUtils.isEmpty(user.showName))
                    user.showName
                else
                    user.userName
            )
            binding.tvRoleName.setText(user.roleNames)
            // isUnChanged takes precedence: its image is drawn whatever isSelected holds.
            if (user.isUnChanged) {
                binding.itemContactSelect.setImageResource(R.drawable.checkbox_unchanged)
            } else {
                binding.itemContactSelect.setImageResource(
                    if (user.isSelected) R.drawable.ico_role_selected_dark else R.drawable.ico_role_unselect
                )
            }


            binding.itemContactLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // refreshAdapter runs first, so the isSelected passed as isAdd is the value
                    // after any toggle; for CONTACT_SINGLE and unlisted types it is unchanged.
                    refreshAdapter(user!!, position)
                    if (callback != null) {
                        callback!!.onItemClick(type, user.isSelected, user)
                    }
                }
            })
        }
    }

    interface IContactActionCallback {
        fun onItemClick(type: String?, isAdd: Boolean, user: User)
    }

    /**
     * Only CONTACT_MUTI, CONTACT_CREATE and CONTACT_SERVICE change selection, CONTACT_SINGLE only
     * redraws the row, and any other type does nothing. A contactId of -1 means there is no linked
     * entry.
     */
    fun refreshAdapter(user: User, position: Int) {
        val id = user.contactId
        if ("CONTACT_SINGLE" == type) {
            notifyItemChanged(position)
        } else if ("CONTACT_MUTI" == type ||
            "CONTACT_CREATE" == type ||
            "CONTACT_SERVICE" == type
        ) {
            // contactId, when set, is the index of a linked entry that is toggled together with this one
            if (user.isSelected) {
                // A linked index outside mList makes the access throw IndexOutOfBoundsException.
                mList[position].isSelected = false
                if (id != -1) mList[id].isSelected = false
            } else {
                mList[position].isSelected = true
                if (id != -1) mList[id].isSelected = true
            }
            // Only this row is notified; e.g. toggling position 3 with contactId 7 selects both,
            // but row 7 shows it only when it is next bound.
            notifyItemChanged(position)
        }
    }

    /**
     * Returns a new list of the selected users in list order, empty when none is selected.
     */
    fun getSelectUserMap(): List<User> {
        val selectMap: MutableList<User> = ArrayList()
        for (user in mList) {
            if (user.isSelected) selectMap.add(user!!)
        }
        return selectMap
    }
}

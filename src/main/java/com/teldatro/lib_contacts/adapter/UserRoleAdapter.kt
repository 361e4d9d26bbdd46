/*
 * Shows a list of user roles, each row with its name, a count of its users and a check icon drawn
 * from the role's checkType (0, 1 or 2). When onlyRole is false, taps are only passed to CallBack,
 * and only for roles that have users. When onlyRole is true, the adapter keeps the selected
 * roleIds in checkItems and flips each role's checkType itself. Under tag type "CONTACT_TAG_ADD"
 * it also guards role 1 through isSuperChecked and a confirmation dialog. Each bind reads
 * franchiseeType, tagType, onlyRole and isShowCheck, so set them before rows are bound.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemUserRoleBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.label.UserRoleBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class UserRoleAdapter(
    activity: Activity?,
    var isShowCheck: Boolean,
    var onlyRole: Boolean,
    var callback: CallBack?
) :
    BaseRecyclerViewAdapter<UserRoleBean>(activity) {
    /**
     * Only the value 1 matters; it locks role 5 as selected in onlyRole mode.
     */
    private var franchiseeType: Int = 0
    /**
     * Set by addCheckItems(1) or by checking role 1 under CONTACT_TAG_ADD. While it is true,
     * checking any other role there is refused.
     */
    private var isSuperChecked = false
    /**
     * Holds roleIds, not positions. Clicks add and remove entries, and the role 5 lock adds to it
     * during binding.
     */
    var checkItems: MutableSet<Int> = mutableSetOf()
    private var tagType: String? = ""

    fun setFranchiseeType(type: Int) {
        franchiseeType = type
    }

    /**
     * Only changes the set and the flag. It leaves every item's checkType alone and does not
     * refresh any row.
     */
    fun addCheckItems(item: Int) {
        checkItems.add(item)
        // Role 1 is the super manager role
        if(item == 1) {
            isSuperChecked = true
        }
    }

    fun setTagType(type: String?) {
        tagType = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemUserRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.update(position)
    }

    private inner class ViewHolder(var binding: ItemUserRoleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners set here capture this bind's item and position, so they act on the row as
         * it was when last bound.
         */
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvRoleName.text = item.roleName
            // A null or empty userList shows a count of 0, the same as a list of size zero.
            if (!ListUtils.isEmpty(item.userList)) {
                binding.tvRoleUserNum.text =
                    String.format(mActivity.getString(R.string.workcircle_report_people_count), item.userList?.size)
            } else {
                binding.tvRoleUserNum.text =
                    String.format(mActivity.getString(R.string.workcircle_report_people_count), 0)
            }
            if (isShowCheck) {
                binding.ivCheckStatus.visibility = View.VISIBLE
            } else {
                binding.ivCheckStatus.visibility = View.GONE
            }
            if (onlyRole) {
                binding.tvRoleUserNum.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
            }
            // For any other checkType the icon keeps whatever image the recycled view last had.
            when (item.checkType) {
                0 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_unselect_cart)
                1 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_role_halfselect)
                2 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_selected_cart)
            }

            binding.ivCheckStatus.setOnClickListener {
                if (!onlyRole) {
                    if (ListUtils.isEmpty(item.userList)) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_contract))
                    } else {
                        // In this mode the adapter changes neither checkType nor checkItems. A
                        // role at 2 asks to be unchecked, and one at 0 or 1 asks to be checked.
                        if (item.checkType == 2) {
                            callback?.onCheckRole(false, position)
                        } else {
                            callback?.onCheckRole(true, position)
                        }
                    }
                } else {
                    // The membership toggle runs first, so the size test below counts the role
                    // just tapped. For example, with checkItems {3}, tapping role 1 gives {1, 3},
                    // size 2, and the dialog opens.
                    if (!checkItems.contains(item.roleId)) {
                        checkItems.add(item.roleId)
                    } else {
                        checkItems.remove(item.roleId)
                    }

                    if(tagType == "CONTACT_TAG_ADD") {
                        // Selecting the super manager together with other roles replaces them after confirmation
                        if (item.roleId == 1 && checkItems.size > 1) {
                            // The dialog cannot be cancelled, so one of its buttons always runs.
                            // Neither button changes checkType or refreshes the row. Cancel drops
                            // only role 1 and keeps the others. OK clears the whole set for an
                            // admin and hands the role to onSuperManager; for anyone else it drops
                            // role 1 and shows a toast.
                            AlertDialog.Builder(mActivity)
                                .setTitle(mActivity.getString(R.string.message_reminder))
                                .setMessage(mActivity.getString(R.string.role_coverage_prompt))
                                .setCancelable(false)
                                .setNegativeButton(mActivity.getString(R.string.handover_delete_cancel)) { dialog, which ->
                                    checkItems.remove(item.roleId)
                                    dialog.dismiss()
                                }
                                .setPositiveButton(mActivity.getString(R.string.handover_delete_ok)) { dialog, which ->
                                    if (LoginUtils.isAdmin(mActivity)) {
                                        checkItems.clear()
                                        callback?.onSuperManager(item!!)
                                        dialog.dismiss()
                                    } else {
                                        checkItems.remove(item.roleId)
                                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.role_select_error_tip))
                                        dialog.dismiss()
                                    }
                                }
                                .create().show()

                            // Returning here skips the checkType toggle below, so the dialog alone
                            // decides the outcome.
                            return@setOnClickListener
                        }


                        // Checking one role maps 0 to 2, and both 1 (half selected) and 2 to 0. So
                        // a half-selected role becomes unchecked, not fully checked.
                        item.checkType = if (item.checkType == 0) 2 else 0
                        if (item.checkType == 0) {
                            if(item.roleId == 1) {
                                // Unchecking role 1 lifts the block on the other roles.
                                isSuperChecked = false
                            }
                            callback?.onCheckRole(false, position)
                            notifyItemChanged(position)
                            return@setOnClickListener
                        } else {
                            // While the super manager role is checked, no other role can be added.
                            // The roleId just added is taken back out, checkType returns to 0
                            // and the row is not rebound.
                            if (!isSuperChecked) {
                                if(item.roleId == 1) {
                                    isSuperChecked = true
                                }
                                callback?.onCheckRole(true, position)
                                notifyItemChanged(position)
                                return@setOnClickListener
                            } else {
                                checkItems.remove(item.roleId)
                                item.checkType = 0
                                ToastUtil.showToast(
                                    mActivity,
                                    mActivity.getString(R.string.can_not_select)
                                )
                                return@setOnClickListener
                            }
                        }
                    }
                    else {
                        // Without CONTACT_TAG_ADD there is no super manager rule; each tap just
                        // toggles the role and reports it.
                        item.checkType = if (item.checkType == 0) 2 else 0
                        if (item.checkType == 0) {
                            callback?.onCheckRole(false, position)
                            notifyItemChanged(position)
                            return@setOnClickListener
                        } else {
                            callback?.onCheckRole(true, position)
                            notifyItemChanged(position)
                        }
                    }
                }
            }
            // A row tap mirrors the icon tap when the check icon is shown in onlyRole mode.
            // Otherwise it opens the role through onItemClick.
            itemView.setOnClickListener {
                if (!onlyRole) {
                    if (ListUtils.isEmpty(item.userList)) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_contract))
                    } else {
                        // Reached only when the role has users.
                        callback?.onItemClick(item!!)
                    }
                } else {
                    // With the check icon hidden, a row tap in onlyRole mode goes to onItemClick
                    // even when userList is empty.
                    if (isShowCheck) {
                        if (!checkItems.contains(item.roleId)) {
                            checkItems.add(item.roleId)
                        } else {
                            checkItems.remove(item.roleId)
                        }


                        if(tagType == "CONTACT_TAG_ADD") {
                            // This repeats the icon click's rule; keep the two copies in step when
                            // changing either one.
                            if (item.roleId == 1 && checkItems.size > 1) {
                                AlertDialog.Builder(mActivity)
                                    .setTitle(mActivity.getString(R.string.message_reminder))
                                    .setMessage(mActivity.getString(R.string.role_coverage_prompt))
                                    .setCancelable(false)
                                    .setNegativeButton(mActivity.getString(R.string.handover_delete_cancel)) { dialog, which ->
                                        checkItems.remove(item.roleId)
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(mActivity.getString(R.string.handover_delete_ok)) { dialog, which ->
                                        if (LoginUtils.isAdmin(mActivity)) {
                                            checkItems.clear()
                                            callback?.onSuperManager(item!!)
                                            dialog.dismiss()
                                        } else {
                                            checkItems.remove(item.roleId)
                                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.role_select_error_tip))
                                            dialog.dismiss()
                                        }

                                    }
                                    .create().show()

                                return@setOnClickListener
                            }

                            // Same toggle as the icon path: 0 becomes 2, and 1 or 2 becomes 0.
                            item.checkType = if (item.checkType == 0) 2 else 0
                            if (item.checkType == 0) {
                                if(item.roleId == 1) {
                                    isSuperChecked = false
                                }
                                callback?.onCheckRole(false, position)
                                notifyItemChanged(position)
                                return@setOnClickListener
                            } else {
                                if (!isSuperChecked) {
                                    if(item.roleId == 1) {
                                        isSuperChecked = true
                                    }
                                    callback?.onCheckRole(true, position)
                                    notifyItemChanged(position)
                                    return@setOnClickListener
                                } else {
                                    checkItems.remove(item.roleId)
                                    item.checkType = 0
                                    ToastUtil.showToast(
                                        mActivity,
                                        mActivity.getString(R.string.can_not_select)
                                    )
                                    return@setOnClickListener
                                }
                            }
                        }

                        else {
                            item.checkType = if (item.checkType == 0) 2 else 0
                            if (item.checkType == 0) {
                                callback?.onCheckRole(false, position)
                                notifyItemChanged(position)
                                return@setOnClickListener
                            } else {
                                callback?.onCheckRole(true, position)
                                notifyItemChanged(position)
                            }
                        }
                    } else {
                        // Here item is the bound UserRoleBean, passed on without the
                        // empty-userList check.
                        callback?.onItemClick(item!!)
                    }

                }
            }

            // For franchisee type 1, role 5 is preselected and locked
            if(onlyRole && franchiseeType == 1 && item.roleId == 5) {
                // This runs after the checkType icon switch, so it overrides whatever image that
                // switch chose.
                binding.ivCheckStatus.setImageResource(R.drawable.ico_selected_cart)
                binding.ivCheckStatus.isEnabled = false
                itemView.isEnabled = false
                // onCheckRole fires only on the bind that first moves the role to 2. For example,
                // a first bind with checkType 0 sets it to 2 and reports true once, while later
                // binds see 2 and stay silent. Adding to checkItems again has no effect because it
                // is a set.
                val wasChecked = item.checkType == 2
                item.checkType = 2
                checkItems.add(item.roleId)
                if (!wasChecked) {
                    callback?.onCheckRole(true, position)
                }
            } else {
                // Recycled holders that last showed the locked role 5 need their icon and row
                // enabled again.
                binding.ivCheckStatus.isEnabled = true
                itemView.isEnabled = true
            }
        }
    }

    /**
     * onCheckRole gets the row's adapter position, not a roleId. onSuperManager is called only
     * after the confirmation dialog when LoginUtils.isAdmin returns true.
     */
    interface CallBack {
        fun onItemClick(item: UserRoleBean?)
        fun onCheckRole(checked: Boolean, position: Int)
        fun onSuperManager(item: UserRoleBean)
    }
}

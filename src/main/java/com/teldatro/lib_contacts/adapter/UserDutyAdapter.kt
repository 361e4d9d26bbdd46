/*
 * Lists duty items as rows with a name, a people count and a check icon, and reports check changes
 * and row taps through CallBack. Each bind redraws the row from the item's checkType (0, 1 or 2,
 * each with its own icon) and attaches click listeners. Those listeners change checkType on the
 * item itself and then call notifyItemChanged, so the row is bound again with the new state.
 * isShowCheck controls whether the check icon is shown. onlyRole hides the count and arrow, drops
 * the member-count check, lets a row tap toggle when isShowCheck is set, and keeps checkItems in
 * step with each toggle.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemUserRoleBinding
import com.teldatro.model.support.DutyItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class UserDutyAdapter(activity: Activity?, var isShowCheck: Boolean, var onlyRole: Boolean, var callback: CallBack?) :
    BaseRecyclerViewAdapter<DutyItem>(
        activity
    ) {
    /**
     * Filled and emptied only by the onlyRole click handlers, using contains/add/remove, so
     * matching relies on DutyItem equality; the other mode never touches it.
     */
    var checkItems: MutableList<DutyItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemUserRoleBinding: ItemUserRoleBinding =
            ItemUserRoleBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        return ViewHolder(itemUserRoleBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder1: ViewHolder = viewHolder as ViewHolder
        viewHolder1.binding.ivRoleIcon.setImageResource(R.drawable.ico_organization_job)
        viewHolder1.update(position)
    }

    private inner class ViewHolder(var binding: ItemUserRoleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvRoleName.setText(item.name)
            // A null userNum is shown as a count of 0 through the same format string.
            if (item.userNum != null) {
                val users: String = String.format(
                    mActivity.getString(R.string.workcircle_report_people_count),
                    item.userNum
                )
                binding.tvRoleUserNum.setText(users)
            } else {
                val users: String = String.format(
                    mActivity.getString(R.string.workcircle_report_people_count),
                    0
                )
                binding.tvRoleUserNum.setText(users)
            }
            if (isShowCheck) {
                binding.ivCheckStatus.setVisibility(View.VISIBLE)
            } else {
                binding.ivCheckStatus.setVisibility(View.GONE)
            }
            if (onlyRole) {
                binding.tvRoleUserNum.setVisibility(View.GONE)
                binding.ivRight.setVisibility(View.GONE)
            }
            // A checkType other than 0, 1 or 2 leaves the icon as a previous bind set it.
            when (item.checkType) {
                0 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_unselect_cart)
                1 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_role_halfselect)
                2 -> binding.ivCheckStatus.setImageResource(R.drawable.ico_selected_cart)
            }
            // The listener captures item and position from this bind, and
            // notifyItemChanged(position) rebinds the row so the new checkType is drawn.
            binding.ivCheckStatus.setOnClickListener(View.OnClickListener {
                if (!onlyRole) {
                    // Outside onlyRole, a duty with a null or 0 userNum cannot be checked: a toast
                    // is shown, checkType stays as it was and no callback is made.
                    if (item.userNum == null || (item.userNum != null && item.userNum == 0)) {
                        ToastUtil.showToast(
                            mActivity,
                            mActivity.getString(R.string.duty_no_contract)
                        )
                        return@OnClickListener
                    } else {
                        // Any non-zero state goes to 0 and 0 goes to 2, so a half state (1) is
                        // cleared rather than completed; e.g. 1 becomes 0 and onCheckDuty(false,
                        // item) is sent.
                        item.checkType = if (item.checkType != 0) 0 else 2
                        if (item.checkType == 0) {
                            callback?.onCheckDuty(false, item!!)
                        } else {
                            callback?.onCheckDuty(true, item!!)
                        }
                        notifyItemChanged(position)
                    }
                } else {
                    // In onlyRole mode the member count is not checked, and membership in
                    // checkItems is flipped along with checkType.
                    if (!checkItems.contains(item)) {
                        checkItems.add(item!!)
                    } else {
                        checkItems.remove(item)
                    }
                    item.checkType = if (item.checkType != 0) 0 else 2
                    if (item.checkType == 0) {
                        callback?.onCheckDuty(false, item!!)
                        notifyItemChanged(position)
                    } else {
                        callback?.onCheckDuty(true, item!!)
                        notifyItemChanged(position)
                    }
                }
            })
            itemView.setOnClickListener(View.OnClickListener {
                // Outside onlyRole a row tap is only forwarded to onItemClick, whatever
                // isShowCheck holds.
                if (!onlyRole) {
                    callback?.onItemClick(item!!)
                } else {
                    if (isShowCheck) {
                        if (!checkItems.contains(item)) {
                            checkItems.add(item!!)
                        } else {
                            checkItems.remove(item)
                        }
                        // The test is the other way round from the check-icon handler, but the
                        // result is the same: 0 becomes 2, and 1 or 2 becomes 0.
                        item.checkType = if (item.checkType == 0) 2 else 0
                        if (item.checkType == 0) {
                            callback?.onCheckDuty(false, item!!)
                            notifyItemChanged(position)
                        } else {
                            callback?.onCheckDuty(true, item!!)
                            notifyItemChanged(position)
                        }
                    } else {
                        callback?.onItemClick(item!!)
                    }
                }
            })
        }
    }

    /**
     * onCheckDuty gets true when checkType has just become 2 and false when it became 0; every
     * call is skipped while callback is null.
     */
    interface CallBack {
        fun onCheckDuty(isCheck: Boolean, bean: DutyItem)

        fun onItemClick(bean: DutyItem)
    }
}

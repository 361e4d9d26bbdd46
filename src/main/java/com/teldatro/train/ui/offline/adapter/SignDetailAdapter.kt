/*
 * Binds SignDetailListInfo entries, each showing a user name, an avatar, an optional formatted
 * time and an optional exception label. The adapter-wide type drives both optional parts. Types 2
 * and 4 show the time through TimeUtil.stampToDate7, and any other value hides it. With ifFlag 1,
 * type 2 labels the row with train_late and type 4 with train_leave_early. Tapping the avatar
 * opens the contact page for the item's userId, but only when LoginUtils grants
 * USER_MANAGE_VIEW_USER.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.SignDetailListInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSignListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

/**
 * 签到信息展示 适配器
 */

class SignDetailAdapter(activity: Activity, var type: Int) :
    BaseRecyclerViewAdapter<SignDetailListInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSignListBinding.inflate(
            LayoutInflater.from(
                mActivity
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).onUpdate(position)
    }

    inner class ViewHolder(var binding: ItemSignListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            val item = getItem(
                position
            )
            binding.tvUserName
                .text = item.userName

            //头像
            ImageLoader.load(
                mActivity,
                item.thumbUrl,
                binding.ivAvatar
            )
            // Types 2 and 4 take the same path. The time view is set back to VISIBLE explicitly
            // because a recycled row may have been hidden by the else branch.
            when (type) {
                2 -> {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime
                        .text = TimeUtil.stampToDate7(item.time)
                }

                4 -> {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime
                        .text = TimeUtil.stampToDate7(item.time)

                }
                else -> {
                    binding.tvTime.visibility = View.GONE
                }
            }

            //异常
            when (item.ifFlag) {
                //记录时间异常
                1 -> {
                    binding.tvException.visibility = View.VISIBLE
                    if (type == 2) {
                        binding.tvException
                            .text = mActivity
                            .getString(R.string.train_late)
                    } else if (type == 4) {
                        binding.tvException
                            .text = mActivity
                            .getString(R.string.train_leave_early)
                    }


                }

                else -> {
                    binding.tvException.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so it captures this position's item rather
            // than one from an earlier bind of the recycled view.
            binding.ivAvatar
                .setOnClickListener {
                    // Without the privilege the tap does nothing and gives no feedback. With it,
                    // userId is converted to Int and passed under the key contactUserId.
                    if (LoginUtils.isPrivileges(
                            "USER_MANAGE_VIEW_USER"
                        )
                    ) {
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                            .withInt(
                                "contactUserId",
                                item.userId
                                    .toInt()
                            )
                            .navigation()
                    }

                }
        }


    }

}

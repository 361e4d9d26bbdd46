/*
 * Binds ApproveBean items into rows that show an avatar, a name and an approval status. Each bind
 * looks the item up by position through the base adapter's getItem, sets the status views, then
 * sets two click handlers. A row tap goes to the nullable callback. An avatar tap opens a contact
 * page only when the user holds a privilege.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.ApproveBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemApproveListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils

/**
 * callback is nullable and can be reassigned; while it is null, row taps do nothing.
 */
class ApproveListAdapter(activity: Activity, var callback: OnTaskClick?) :
    BaseRecyclerViewAdapter<ApproveBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemApproveListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Runs the base implementation before filling the row; the cast assumes every holder comes
     * from onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ViewHolder
        viewHolder.onUpdate(position)
    }


    inner class ViewHolder(var binding: ItemApproveListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            val item = getItem(position)
            ImageLoader.load(mActivity, item.thumbUrl, binding.ivAvatar)
            // Each known code sets the visibility of both the badge and the check icon, because a
            // recycled view keeps the previous row's state; a status outside 0..2 matches no
            // branch and leaves both views as they were.
            when (item.status) {
                // 待审核 0; 未通过 1;审核通过  2;
                0 -> {
                    binding.ivStatusPass.visibility = View.GONE
                    binding.tvApproveStatus.visibility = View.VISIBLE
                    binding.tvApproveStatus.text = mActivity.getString(R.string.train_homev2_problem_needcheek_revert)
                    binding.tvApproveStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_status_tobe_inspect)
                }
                // Not passed: the same visible text badge as pending, but with its own text and
                // background.
                1 -> {
                    binding.ivStatusPass.visibility = View.GONE
                    binding.tvApproveStatus.visibility = View.VISIBLE
                    binding.tvApproveStatus.text = mActivity.getString(R.string.train_pass_not)

                    binding.tvApproveStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_not_pass_button_backgound)
                }
                // Approved: only the check image shows, and the text badge is hidden.
                2 -> {
                    binding.ivStatusPass.visibility = View.VISIBLE
                    binding.tvApproveStatus.visibility = View.GONE
                }
            }
            binding.tvName.text = item.userName

            // Listeners are set again on every bind, so each one captures the item now at this
            // row's position.
            itemView.setOnClickListener {
                callback?.onClickItem(item)
            }
            binding.ivAvatar.setOnClickListener {
                // Without the privilege the tap is ignored; with it, the router opens the contact
                // page and passes item.userId under contactUserId.
                if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER"))
                    OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", item.userId).navigation()
            }
        }
    }


    /**
     * Receives the tapped row's item; implemented by whoever passes callback.
     */
    interface OnTaskClick{
        fun onClickItem(approveBean: ApproveBean)
    }
}

/*
 * Shows a history of appendix records, each with the submitter's name, avatar, reformatted
 * creation time and parsed content. whichAppendixType 1 uses a form layout, and its JSON content
 * is parsed into CruiseFormBean groups for ItemAppendixGroupAdapter. Any other value uses the
 * normal layout, parsed into CruiseCheckConfigBean entries for AppendixNormalAdapter. The normal
 * layout opens collapsed to its first entry and has an expand/collapse toggle. Tapping the avatar
 * opens the contact's user-info page, but only when the logged-in user holds the
 * USER_MANAGE_VIEW_USER privilege.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemFormAppendixBinding
import com.teldatro.lib_patrol_shop.databinding.ItemNormalAppendixBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AppendixRecord
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils

class AppendixHistoryAdapter(activity: Activity) : BaseRecyclerViewAdapter<AppendixRecord>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Value 1 selects the form layout; every other value, including unexpected ones, gets the
        // normal layout.
        if (viewType == 1) {
            val binding = ItemFormAppendixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FormViewHolder(binding)
        } else  {
            val binding = ItemNormalAppendixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NormalViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is NormalViewHolder) {
            val appendixRecord = list[position]
            viewHolder.binding.tvName.text = appendixRecord.userShowName
            // When thumbUrl is empty no load is made and the image view is left as it is.
            if (!TextUtils.isEmpty(appendixRecord.thumbUrl)) {
                ImageLoader.load(mActivity, appendixRecord.thumbUrl, viewHolder.binding.ifvUser)
            }
            // Turns the stored timestamp into a parseable form by replacing the "T" separator with
            // a space and dropping the ".000+0800" suffix, then reformats it with DateChangeUtils.
            viewHolder.binding.tvCreateTime.text = DateChangeUtils.StringToString(appendixRecord.taskCrateTime?.replace("T", " ")?.replace(".000+0800", ""), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            try {
                val contentBeanList = JSON.parseArray(appendixRecord.appendixContent, CruiseCheckConfigBean::class.java)
                val adapter = AppendixNormalAdapter(mActivity)
                viewHolder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
                viewHolder.binding.recycle.adapter = adapter
                // Starts collapsed to the first entry. An empty parsed list makes subList(0, 1)
                // throw, which lands in the catch below.
                adapter.refreshList(contentBeanList.subList(0, 1))
                // With exactly one entry there is nothing more to show, so the toggle is hidden.
                if (contentBeanList.size == 1) {
                    viewHolder.binding.tvMore.visibility = View.GONE
                } else {
                    viewHolder.binding.tvMore.visibility = View.VISIBLE
                }
                // The toggle is reset to the collapsed state on every bind, because a reused
                // holder may still show the expanded label.
                viewHolder.binding.tvMore.text = mActivity.getString(R.string.handover_expand)
                viewHolder.binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_downarrow_gray, 0)
                // Forwards touches on the nested list to the row's root view and returns the
                // root's result, so the row still receives those touches.
                viewHolder.binding.recycle.setOnTouchListener { _, event ->
                    viewHolder.binding.root.onTouchEvent(event)
                }
                viewHolder.binding.tvMore.setOnClickListener {
                    // The expand state is held only in the button text: matching the "expand"
                    // string means the list is collapsed, so the click expands it.
                    if ((viewHolder as NormalViewHolder).binding.tvMore.text.toString() == mActivity.getString(R.string.handover_expand)) {
                        viewHolder.binding.tvMore.text = mActivity.getString(R.string.handover_unexpand)
                        viewHolder.binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_ptz_up, 0)
                        adapter.refreshList(contentBeanList)
                    } else {
                        viewHolder.binding.tvMore.text = mActivity.getString(R.string.handover_expand)
                        viewHolder.binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_downarrow_gray, 0)
                        adapter.refreshList(contentBeanList.subList(0, 1))
                    }
                }
                viewHolder.binding.ifvUser.setOnClickListener {
                    if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                                .withInt("contactUserId", appendixRecord.userId)
                                .navigation()
                    }
                }
            } catch (e: java.lang.Exception) {
                // On a parse failure, the holder's nested adapter, toggle and avatar click are
                // cleared, so a reused holder shows none of its earlier content. Name, time and
                // avatar image set above stay as bound.
                e.printStackTrace()
                viewHolder.binding.recycle.adapter = null
                viewHolder.binding.tvMore.visibility = View.GONE
                viewHolder.binding.ifvUser.setOnClickListener(null)
            }
        } else if (viewHolder is FormViewHolder) {
            val appendixRecord = list[position]
            viewHolder.binding.tvName.text = appendixRecord.userShowName
            if (!TextUtils.isEmpty(appendixRecord.thumbUrl)) {
                ImageLoader.load(mActivity, appendixRecord.thumbUrl, viewHolder.binding.ifvUser)
            }
            viewHolder.binding.tvCreateTime.text = DateChangeUtils.StringToString(appendixRecord.taskCrateTime?.replace("T", " ")?.replace(".000+0800", ""), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            try {
                val contentBeanList = JSON.parseArray(appendixRecord.appendixContent, CruiseFormBean::class.java)
                // The record id is passed on to the group adapter together with the parsed groups.
                val adapter = ItemAppendixGroupAdapter(mActivity, appendixRecord.id)
                viewHolder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
                viewHolder.binding.recycle.adapter = adapter
                adapter.refreshList(contentBeanList)
                viewHolder.binding.ifvUser.setOnClickListener {
                    if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                                .withInt("contactUserId", appendixRecord.userId)
                                .navigation()
                    }
                }
            } catch (e: java.lang.Exception) {
                // Here a failure is only logged; nothing set earlier on this holder is cleared.
                e.printStackTrace()
            }
        }
    }

    /**
     * The record's whichAppendixType decides which layout onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return data.whichAppendixType
    }

    private class NormalViewHolder(var binding: ItemNormalAppendixBinding): RecyclerView.ViewHolder(binding.root)
    private class FormViewHolder(var binding: ItemFormAppendixBinding) : RecyclerView.ViewHolder(binding.root)
}

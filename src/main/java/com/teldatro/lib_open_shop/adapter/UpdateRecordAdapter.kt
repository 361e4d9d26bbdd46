/*
 * Lists update records. Each row shows its creation time and two buttons for viewing the
 * attachments from before and after the update. The record is read from getList by position. The
 * before button passes lastAttachments with false, and the after button passes attachments with
 * true, to CallBack.onRecordAttachmentClick. An empty list shows a toast with the flow_none string
 * instead, and the callback is not called.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.bean.UpdateRecord
import com.teldatro.lib_open_shop.databinding.ItemUpdateRecordBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

class UpdateRecordAdapter constructor(activity: Activity?, var callback: CallBack?) :
    BaseRecyclerViewAdapter<UpdateRecord>(activity) {
    /**
     * The Boolean tells the receiver which side was tapped: false for the pre-update attachments,
     * true for the current ones.
     */
    interface CallBack{
        //点击查看附件
        fun onRecordAttachmentClick(attachment:MutableList<AttachModel>,current:Boolean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemUpdateRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpdateRecordHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemHolder = holder as UpdateRecordHolder
        itemHolder.bindContent(position)
    }

    inner class UpdateRecordHolder(var viewBinding: ItemUpdateRecordBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bindContent(position: Int) {
            val item = getList()[position]
            // createTime is formatted through TimeUtil.stampToDate8.
            viewBinding.tvCreateTime.text = TimeUtil.stampToDate8(item.createTime)
            viewBinding.tvUpdateBefore.setOnClickListener {
                // An empty list stops here with a toast. The let below then runs only for a
                // non-null list, so the callback always receives a real MutableList.
                if(ListUtils.isEmpty(item.lastAttachments)){
                    ToastUtil.showToast(mActivity,mActivity.getString(R.string.flow_none))
                    return@setOnClickListener
                }
                item.lastAttachments?.let {
                    callback?.onRecordAttachmentClick(it,false)
                }
            }
            viewBinding.tvUpdateAfter.setOnClickListener {
                // The same guard applies to the post-update attachments, which are reported with
                // true.
                if(ListUtils.isEmpty(item.attachments)){
                    ToastUtil.showToast(mActivity,mActivity.getString(R.string.flow_none))
                    return@setOnClickListener
                }
                item.attachments?.let {
                    callback?.onRecordAttachmentClick(it,true)
                }
            }
        }
    }
}

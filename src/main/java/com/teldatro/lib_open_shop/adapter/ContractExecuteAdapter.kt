/*
 * Shows executors as rows of name and phone number. Tapping a row calls the caller's callback and
 * then opens the phone dialer with that row's number. The dialer only has the number filled in and
 * places no call, and a device with no app to handle it gets a toast instead.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.databinding.ItemExecutePhoneBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class ContractExecuteAdapter(activity: Activity?,private val callback: () -> Unit):BaseRecyclerViewAdapter<ExecuteUser>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExecutePhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private class ViewHolder(var binding: ItemExecutePhoneBinding) :
        RecyclerView.ViewHolder(binding.root)

     override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever returns this private ViewHolder
         * type.
         */
        val holder = viewHolder as ViewHolder
        val user = mList[position]
        holder.binding.apply {
            tvExecuteName.text = user.showName
            tvExecutePhone.text = user.mobilePhone
        }
        holder.itemView.setOnClickListener {
            // The callback runs before the dial attempt, so it fires even when no dialer can be
            // opened.
            callback.invoke()
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.mobilePhone}"))
                mActivity.startActivity(intent)
            }catch (e: ActivityNotFoundException){
                e.printStackTrace()
               ToastUtil.showToast(mActivity,mActivity.getString(R.string.device_not_support_call))
            }
        }
    }

}

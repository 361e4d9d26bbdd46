/*
 * Lists contract executors by display name and mobile phone. Tapping a row runs the callback and
 * then opens the phone dialer with that user's number filled in. The listener is attached on every
 * bind and captures the user at that position. If no app can handle the dial intent, it shows a
 * toast instead of crashing.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.ExecuteUser
import com.teldatro.lib_new_product.databinding.ItemExecutePhoneNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

/**
 * Description ：新品部合同执行人列表Adapter
 */
class NewProductContractExecuteAdapter(activity: Activity?, private val callback: ()->Unit) :
    BaseRecyclerViewAdapter<ExecuteUser>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(
            ItemExecutePhoneNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val user = mList[position]
        holder.binding.tvExecuteName.text = user.showName
        holder.binding.tvExecutePhone.text = user.mobilePhone
        holder.itemView.setOnClickListener {
            // Runs before the dial attempt, so it fires even when dialing fails.
            callback.invoke()
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                val dialIntent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.mobilePhone))
                mActivity.startActivity(dialIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                ToastUtil.showToast(
                    mActivity, mActivity.getString(R.string.device_not_support_call)
                )
            }
        }
    }

    private inner class ViewHolder(var binding: ItemExecutePhoneNewProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}

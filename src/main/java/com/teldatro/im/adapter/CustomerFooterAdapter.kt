/*
 * Shows the message input row as a ListAdapter of strings; each entry becomes a footer with the
 * cached user's avatar and a text field, and the entry's own value is never read. Pressing send
 * with text passes it to etCallback and clears the field, while the list itself is left unchanged.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerFooterBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.LoginUtils

class CustomerFooterAdapter(
    val activity: Activity,
    val etCallback: (String) -> Unit = {}
) :
    ListAdapter<String, CustomerFooterAdapter.CustomerFooterViewHolder>(
        CustomerFooterDifferCallBack
    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerFooterViewHolder {
        val binding = ItemCustomerFooterBinding.inflate(LayoutInflater.from(activity), parent, false)
        return CustomerFooterViewHolder(binding)
    }

    // A constant layout id as view type means every row shares one holder pool.
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_customer_footer
    }

    override fun onBindViewHolder(holder: CustomerFooterViewHolder, position: Int) {
        ImageLoader.loadCircle(
            activity,
            LoginUtils.getCachedUser()?.thumbUrl,
            holder.viewBinding.sivAvatarMe,
            R.drawable.my_face
        )
        // Set on every bind, replacing any earlier listener; every editor action returns true and
        // is consumed, while only IME_ACTION_SEND with non-empty text reaches etCallback before
        // the field is cleared.
        holder.viewBinding.etMsg.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (v.text.isNotEmpty()) {
                    etCallback.invoke(v.text.toString())
                    holder.viewBinding.etMsg.setText("")
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener true
        })
    }

    inner class CustomerFooterViewHolder(val viewBinding: ItemCustomerFooterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

}

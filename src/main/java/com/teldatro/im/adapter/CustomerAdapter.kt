/*
 * Renders customer messages as bubble rows through ListAdapter, so new lists arrive through
 * submitList and are diffed with CustomerDifferCallBack. Every position uses the item_customer
 * layout. onBindViewHolder maps the message type to left bubble, right bubble or marker the same
 * way as Customer1Adapter's bubble rows and reports taps and long presses to the constructor
 * lambdas. Unlike Customer1Adapter it has no input footer row.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.utils.LoginUtils

/**
 * Both callbacks default to no-ops; sendErrorCallback gets a type-2 message and its position,
 * longClickCallback the text of a long-pressed bubble.
 */
class CustomerAdapter(
    val activity: Activity,
    val sendErrorCallback: (CustomerMessageModel, Int) -> Unit = { _, _ ->

    },
    val longClickCallback: (String) -> Unit = {

    }
) :
    ListAdapter<CustomerMessageModel, CustomerAdapter.CustomerViewHolder>(
        CustomerDifferCallBack
    ) {

    inner class CustomerViewHolder(val viewBinding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val binding = ItemCustomerBinding.inflate(LayoutInflater.from(activity), parent, false)
        return CustomerViewHolder(binding)
    }

    // Returns the layout id as one constant view type, so all rows share one holder pool and
    // onCreateViewHolder can ignore viewType.
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_customer
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // Each handled branch sets both bubble containers and the marker so a recycled row shows
        // only the current layout; types outside 0 to 4 change nothing, so the row keeps what its
        // previous message set.
        when (getItem(position).type) {
            1 -> {
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.VISIBLE
                holder.viewBinding.tvContentRight1.text =
                    getItem(position).content
                holder.viewBinding.tvNewTopConversation.visibility = View.GONE
                // Only type 1 loads the cached user's avatar, with my_face as the placeholder.
                ImageLoader.loadCircle(
                    activity, LoginUtils.getCachedUser()?.thumbUrl,
                    holder.viewBinding.sivAvatarRight1, R.drawable.my_face
                )
            }
            0, 2 -> {
                holder.viewBinding.clLeft1.visibility = View.VISIBLE
                holder.viewBinding.clRight1.visibility = View.GONE
                holder.viewBinding.tvContent1.text =
                    getItem(position).content
                holder.viewBinding.tvNewTopConversation.visibility = View.GONE
            }

            3 -> {
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.VISIBLE
                holder.viewBinding.tvContentRight1.text =
                    getItem(position).content
                holder.viewBinding.tvNewTopConversation.visibility = View.GONE
            }
            4->{
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.GONE
                holder.viewBinding.tvNewTopConversation.visibility = View.VISIBLE
            }
        }

        // The position is captured at bind time and getItem is read when the tap fires; only a
        // type-2 message reaches sendErrorCallback.
        holder.viewBinding.tvContent1.setOnClickListener {
            if (getItem(position).type == 2) {
                sendErrorCallback.invoke(getItem(position), position)
            }
        }
        // Both long-press listeners return true, consuming the event so no click follows, and pass
        // the message text to longClickCallback.
        holder.viewBinding.tvContent1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                longClickCallback.invoke(getItem(position).content)
                return true
            }
        })

        holder.viewBinding.tvContentRight1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                longClickCallback.invoke(getItem(position).content)
                return true
            }
        })

    }


}

/*
 * Renders a customer-message chat as one RecyclerView list in which every entry but the last
 * becomes a message bubble row and the last becomes the input footer. getItemViewType picks the
 * row kind from the position alone, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder routes to bindContent or bindEditContent. Taps, long presses and the footer's
 * send action are handed back through the three constructor lambdas, so the adapter itself never
 * changes the list. The last backing entry only reserves the footer slot; its content is never
 * shown.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerBinding
import com.teldatro.im.databinding.ItemCustomerFooterBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils

/**
 * sendErrorCallback receives a type-2 message and its position when its left bubble is tapped,
 * longClickCallback receives the text of a long-pressed bubble, and etCallback receives non-empty
 * footer text on send; each defaults to a no-op so callers pass only what they need.
 */
class Customer1Adapter(
    val activity: Activity,
    val sendErrorCallback: (CustomerMessageModel, Int) -> Unit = { _, _ ->

    },
    val longClickCallback: (String) -> Unit = {

    }, val etCallback: (String) -> Unit = {}
) :
    BaseRecyclerViewAdapter<CustomerMessageModel>(activity) {


    // View type codes from getItemViewType; onCreateViewHolder tests only TYPE_NORMAL, so any
    // other code inflates the footer.
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_EDIT = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NORMAL) {
            // Inflated against parent without attaching, so RecyclerView attaches the row itself
            // and the parent's layout params still apply.
            val binding = ItemCustomerBinding.inflate(LayoutInflater.from(activity), parent, false)
            return CustomerViewHolder(binding)
        } else {
            val binding = ItemCustomerFooterBinding.inflate(LayoutInflater.from(activity), parent, false)
            return CustomerFooterViewHolder(binding)
        }
    }

    // The last item is the input footer
    override fun getItemViewType(position: Int): Int =
        if (position == list.size - 1)
            // Example: with 5 entries, positions 0 to 3 are TYPE_NORMAL and position 4 is
            // TYPE_EDIT; an empty list matches no position because size - 1 is -1.
            TYPE_EDIT else TYPE_NORMAL

    // Holders only keep the generated binding so the bind methods can reach the row's views.
    inner class CustomerFooterViewHolder(val viewEditBinding: ItemCustomerFooterBinding) :
        RecyclerView.ViewHolder(viewEditBinding.root) {

    }

    inner class CustomerViewHolder(val viewBinding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    // super runs first, then the view type is recomputed from the position to pick the bind path;
    // the cast holds because onCreateViewHolder built the holder from the same getItemViewType
    // result.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (getItemViewType(position) == TYPE_NORMAL) {
            bindContent(holder as CustomerViewHolder, position)
        } else {
            bindEditContent(holder as CustomerFooterViewHolder, position)
        }
    }

    // The footer ignores its list entry and shows the cached user's avatar, passing
    // R.drawable.my_face as the placeholder, before wiring the send action.
    private fun bindEditContent(holder: CustomerFooterViewHolder, position: Int) {
        ImageLoader.loadCircle(
            activity,
            LoginUtils.getCachedUser()?.thumbUrl,
            holder.viewEditBinding.sivAvatarMe,
            R.drawable.my_face
        )
        // Set again on every bind, replacing the earlier listener; both branches return true, so
        // every editor action is consumed, including send on an empty field, and only
        // IME_ACTION_SEND with text reaches etCallback.
        holder.viewEditBinding.etMsg.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (v.text.isNotEmpty()) {
                    etCallback.invoke(v.text.toString())
                    // The field is cleared after the callback has taken the text, so pressing send
                    // again right away does nothing.
                    holder.viewEditBinding.etMsg.setText("")
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener true
        })
    }


    // Each getItem(position) call reads the list anew; the listeners capture the bind-time
    // position, so they act on whatever item sits at that index when they fire.
    private fun bindContent(viewHolder: CustomerViewHolder, position: Int) {

        // Types 0 and 2 show the left bubble, types 1 and 3 the right bubble, and type 4 only the
        // tvNewTopConversation marker. Any other type changes no visibility or text here.
        when (getItem(position).type) {
            0, 2 -> {
                viewHolder.viewBinding.clLeft1.visibility = View.VISIBLE
                viewHolder.viewBinding.tvContent1.text =
                    getItem(position).content
                viewHolder.viewBinding.clRight1.visibility = View.GONE
                viewHolder.viewBinding.tvNewTopConversation.visibility = View.GONE
            }

            1 -> {
                viewHolder.viewBinding.clLeft1.visibility = View.GONE
                viewHolder.viewBinding.clRight1.visibility = View.VISIBLE
                viewHolder.viewBinding.tvContentRight1.text =
                    getItem(position).content
                viewHolder.viewBinding.tvNewTopConversation.visibility = View.GONE
                // Only type 1 loads the cached user's avatar into sivAvatarRight1; type 3 shows
                // the same right bubble without touching that view.
                ImageLoader.loadCircle(
                    activity, LoginUtils.getCachedUser()?.thumbUrl,
                    viewHolder.viewBinding.sivAvatarRight1, R.drawable.my_face
                )
            }

            3 -> {
                viewHolder.viewBinding.clLeft1.visibility = View.GONE
                viewHolder.viewBinding.clRight1.visibility = View.VISIBLE
                viewHolder.viewBinding.tvContentRight1.text =
                    getItem(position).content
                viewHolder.viewBinding.tvNewTopConversation.visibility = View.GONE
            }
            4 -> {
                viewHolder.viewBinding.clLeft1.visibility = View.GONE
                viewHolder.viewBinding.clRight1.visibility = View.GONE
                viewHolder.viewBinding.tvNewTopConversation.visibility = View.VISIBLE
            }
        }
        // Attached for every type but acts only for type 2; for example a tapped type-2 message at
        // position 3 calls sendErrorCallback(item, 3), while other types ignore the tap.
        viewHolder.viewBinding.tvContent1.setOnClickListener {
            if (getItem(position).type == 2) {
                sendErrorCallback.invoke(getItem(position), position)
            }
        }

        // Long presses on either bubble pass the message text to longClickCallback and return
        // true, which consumes the event so no click follows.
        viewHolder.viewBinding.tvContent1.setOnLongClickListener(object :
            View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                longClickCallback.invoke(getItem(position).content)
                return true
            }
        })

        viewHolder.viewBinding.tvContentRight1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                longClickCallback.invoke(getItem(position).content)
                return true
            }
        })

    }


}

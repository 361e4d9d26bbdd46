/*
 * Shows the currently chosen users as avatar chips, each showing a thumbnail or an initials badge.
 * Tapping an unlocked chip removes it from this adapter's list and then hands the removed user to
 * RecyclerViewChangeCallBack.removeItem so the owner can sync its own selection. Users marked
 * isUnChanged show an overlay and ignore taps. Every call to getItemCount also reports the current
 * size through onGetCount.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.viewinterface.RecyclerViewChangeCallBack
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView

class ContactSelectAdapter(
    activity: Activity?,
    private val callBack: RecyclerViewChangeCallBack?
) : BaseSimpleRecyclerViewAdapter<User, ContactSelectAdapter.ContactSelectViewHolder>(activity) {

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_contact_select_image
    }

    override fun createViewHolder(v: View): ContactSelectViewHolder {
        return ContactSelectViewHolder(v)
    }

    override fun onBindViewHolder(holder: ContactSelectViewHolder, position: Int) {
        // Reads the user by the holder's adapter position rather than the bind parameter.
        val user = mList[holder.adapterPosition]
        if (user.isUnChanged) {
            holder.mUnclickView.visibility = View.VISIBLE
        } else {
            holder.mUnclickView.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(user.thumbUrl)) {
            holder.mAvatar.visibility = View.VISIBLE
            holder.iconWord.visibility = View.GONE
            // With no thumbnail, the initials badge is always used here, even when shortName is
            // blank; there is no default-avatar fallback as in the search list.
            ImageLoader.loadRound(mActivity, user.thumbUrl, holder.mAvatar, 5, R.drawable.my_face)
        } else {
            holder.mAvatar.visibility = View.GONE
            holder.iconWord.visibility = View.VISIBLE
            holder.iconWord.text = user.shortName
            holder.iconWord.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(
                            user.id.toString()
                        )
                    )
                )
            )
        }
        holder.mLayout.setOnClickListener {
            // An adapter position below 0 means the holder is no longer tied to a list item (for
            // example, already being removed), so the tap is dropped.
            if (holder.adapterPosition < 0 || user.isUnChanged) return@setOnClickListener
            removeItem(holder.adapterPosition)
            // Runs after the local removal and needs a non-null callBack; with none this line
            // throws a NullPointerException once the item is already gone.
            callBack!!.removeItem(user)
        }
    }

    override fun getItemCount(): Int {
        // RecyclerView and removeItem both call getItemCount, so onGetCount fires repeatedly, not
        // just when the size changes.
        if (null != callBack) {
            callBack.onGetCount(mList.size)
        }
        return mList.size
    }

    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        // itemCount is already the shortened size here. With 3 items, removing index 0 refreshes
        // positions 0..1, while removing index 1 refreshes nothing.
        if (position != itemCount - 1) {
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    inner class ContactSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLayout: RelativeLayout = itemView.findViewById(R.id.item_contact_select_layout)
        val mAvatar: ImageView = itemView.findViewById(R.id.item_contact_select_icon)
        val iconWord: RoundTextView = itemView.findViewById(R.id.item_contact_select_icon_no)
        val mUnclickView: View = itemView.findViewById(R.id.item_contact_select_unclick)
    }

}

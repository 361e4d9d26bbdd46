/*
 * Lists users in a selection dialog, each row with a checkbox icon, an avatar or initials badge
 * and a name. A row tap reports the bind-time position to ContactSelectCallBack.onItemClick,
 * unless the user is marked isUnCancel, in which case onUnCancelCopyTip is raised instead. The
 * adapter never changes isSelected itself; the callback owner updates users and rebinds. selectNum
 * counts the selected users on demand, and removeItem drops a row and rebinds the rows after it.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView

class ContactSelectDialogAdapter(
    activity: Activity?,
    private val callBack: ContactSelectCallBack
) :
    BaseSimpleRecyclerViewAdapter<User, ContactSelectDialogAdapter.ContactSelectViewHolder>(
        activity
    ) {
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_contact_dialog_list
    }

    override fun createViewHolder(v: View): ContactSelectViewHolder {
        return ContactSelectViewHolder(v)
    }

    override fun onBindViewHolder(holder: ContactSelectViewHolder, position: Int) {
        // Reads the user by the holder's adapter position rather than the bind parameter.
        val user = mList[holder.adapterPosition]
        holder.mCheckBox.visibility = View.VISIBLE
        // The checkbox always shows and mirrors the stored isSelected flag at bind time.
        holder.mCheckBox.setImageResource(if (user.isSelected) R.drawable.ico_contact_select else R.drawable.ico_contact_unselect)
        if (!StringUtils.isEmpty(user.thumbUrl)) {
            holder.mAvatar.visibility = View.VISIBLE
            holder.iconWord.visibility = View.GONE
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
        // Falls back to userName when showName is null or empty.
        holder.mName.text =
            if (!TextUtils.isEmpty(user.showName)) user.showName else user.userName
        holder.mLayout.setOnClickListener {
            if (user.isUnCancel) {
                callBack.onUnCancelCopyTip()
                return@setOnClickListener
            }
            // Passes the position captured when this row was bound; after a removal, removeItem's
            // range refresh rebinds the later rows so their captured positions move down.
            callBack.onItemClick(position)
        }
        //事件拦截
        holder.flIcon.setOnClickListener{}
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * itemCount already reflects the removal. With 3 items, removing index 1 refreshes position 1
     * only, and removing index 2 (the old last row) refreshes nothing.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        if (position < itemCount) {
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    /**
     * Recounted by a full scan on every read; an empty list gives 0.
     */
    val selectNum: Int
        get() {
            var num = 0
            for (i in 0 until mList.size) {
                val user = mList[i]
                if (user.isSelected) num++
            }
            return num
        }

    inner class ContactSelectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val flIcon: FrameLayout = itemView.findViewById(R.id.item_icon)
        val mLayout: LinearLayout = itemView.findViewById(R.id.item_contact_layout)
        val mCheckBox: ImageView = itemView.findViewById(R.id.item_contact_select)
        val mAvatar: ImageView = itemView.findViewById(R.id.civ_avatar)
        val iconWord: RoundTextView = itemView.findViewById(R.id.ctv_avatar_no_icon)
        val mName: TextView = itemView.findViewById(R.id.item_contact_name)
    }

    /**
     * onItemClick receives the row position, not a user id, so the receiver must read the user
     * from the same list order.
     */
    interface ContactSelectCallBack {
        fun onItemClick(postion: Int)
        fun onUnCancelCopyTip()
    }
}

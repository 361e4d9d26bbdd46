/*
 * Shows users as selectable rows in a RecyclerView and keeps the chosen ones in selectUser, a
 * SparseArray keyed by user id. Each bind draws the row's checkbox from that map. Each row tap
 * toggles the user's entry, rebinds every row and tells the callback the new state.
 * setSelectUserMap seeds the map before display, and getSelectUserMap reads the selection back.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView
import com.teldatro.widget.SwipeItemLayout

class ContactSelfAdapter(activity: Activity, private val callback: IContactActionCallback?) :
    BaseSimpleRecyclerViewAdapter<User, ContactSelfAdapter.ContactViewHolder>(activity) {

    /**
     * Selected users keyed by id; one id holds at most one user, so putting the same id again
     * replaces the earlier entry.
     */
    val selectUser = SparseArray<User>()

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_contact_list
    }

    override fun createViewHolder(v: View): ContactViewHolder {
        return ContactViewHolder(v)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val user: User = mList[position] ?: return
        // With a thumbnail URL the loaded avatar is shown; otherwise a text badge with shortName
        // appears, its background color chosen by ColorEnum from StringUtils.getLastInt of the id
        // text.
        if (!StringUtils.isEmpty(user.thumbUrl)) {
            holder.mAvatar.visibility = View.VISIBLE
            holder.iconWord.visibility = View.GONE
            ImageLoader.loadRound(mActivity, user.thumbUrl, holder.mAvatar, 5)
        } else {
            holder.mAvatar.visibility = View.GONE
            holder.iconWord.visibility = View.VISIBLE
            holder.iconWord.text = user.shortName
            holder.iconWord.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(user.id.toString()))))
        }
        // Falls back to userName when showName is empty.
        holder.mName.text = if (!TextUtils.isEmpty(user.showName)) user.showName else user.userName
        // The id must be non-null here and in the click handler below; the !! throws otherwise.
        holder.mCheckBox.setImageResource(if (selectUser.get(user.id!!) != null) R.drawable.checkbox_selected else R.drawable.checkbox)
        holder.mLayout.setOnClickListener {
            if (selectUser.get(user.id!!) != null) {
                selectUser.remove(user.id!!)
            } else {
                selectUser.put(user.id!!, user)
            }
            // Rebinds all rows, not just this one, so every checkbox is redrawn from selectUser.
            notifyItemRangeChanged(0, itemCount)
            // Passes true when the tap added the user and false when it removed them.
            callback?.onItemClick(selectUser.get(user.id!!) != null, user)
        }
    }


    /**
     * Adds to the current selection without clearing it; an empty list leaves it unchanged.
     */
    fun setSelectUserMap(selectList: List<User>) {
        if (!ListUtils.isEmpty(selectList)) {
            for (user in selectList) {
                selectUser.put(user.id!!, user)
            }
        }
    }

    /**
     * Copies the values out in SparseArray order, which is ascending id, not the order the users
     * were picked.
     */
    fun getSelectUserMap(): List<User> {
        val list = ArrayList<User>()
        for (i in 0 until selectUser.size()) {
            val user = selectUser.valueAt(i)
            list.add(user)
        }

        return list
    }

    interface IContactActionCallback {
        fun onItemClick(isAdd: Boolean, user: User)
    }


    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val flIcon: FrameLayout = itemView.findViewById<View>(R.id.item_icon) as FrameLayout
        val mLayout: View = itemView.findViewById(R.id.item_contact_layout)
        val mCheckBox: ImageView = itemView.findViewById<View>(R.id.item_contact_select) as ImageView
        private val ivPhone: ImageView = itemView.findViewById<View>(R.id.iv_phone) as ImageView
        val mAvatar: ImageView = itemView.findViewById<View>(R.id.civ_avatar) as ImageView
        val iconWord: RoundTextView = itemView.findViewById<View>(R.id.ctv_avatar_no_icon) as RoundTextView
        val mName: TextView = itemView.findViewById<View>(R.id.item_contact_name) as TextView

        var swipeLayout: SwipeItemLayout = itemView.findViewById<View>(R.id.item_contact_swipe_layout) as SwipeItemLayout
        private val mDelete: TextView = itemView.findViewById<View>(R.id.item_contact_delete) as TextView


        /**
         * Rows from this adapter never swipe, always show the checkbox and hide the phone icon.
         */
        init {
            swipeLayout.setSwipeAble(false)
            mCheckBox.visibility = View.VISIBLE
            ivPhone.visibility = View.GONE
        }
    }
}

/*
 * Fills member list rows with either an avatar image or a colored letter badge. It reuses
 * convertView when one is given and inflates the row layout only when it is null.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.enums.ColorEnum
import com.teldatro.model.train.MemberInfo
import com.teldatro.train.R
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ViewHolderUtils
import com.teldatro.widget.CircleTextView

class LiveMemberlistAdapter (activity: Activity) :
    BaseListViewAdapter<MemberInfo>(activity) {
    /**
     * An avatar URL wins. Otherwise the last character of userName is shown in a colored circle.
     * With neither, or with an empty userName, the image view is shown empty.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val memberInfo = getList()[position]!!
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_live_memberlist, parent, false)
        }
        val faceUrl =
            ViewHolderUtils[convertView!!, R.id.list_item_live_memberlist_faceurl] as CircularImageView?
        val noIcon =
            ViewHolderUtils[convertView, R.id.list_item_live_memberlist_noicon] as CircleTextView?
        if (!TextUtils.isEmpty(memberInfo.avatar)) {
            faceUrl?.visibility = View.VISIBLE
            noIcon?.visibility = View.GONE
            // Throws if the row has no avatar view.
            Glide.with(mActivity).load(memberInfo.avatar).into(faceUrl!!)
        } else if (null != memberInfo.userName && memberInfo.userName.isNotEmpty()) {
            val userName = memberInfo.userName
            faceUrl?.visibility = View.GONE
            noIcon?.visibility = View.VISIBLE
            // Takes the last character, so "abc" shows "c". An empty userName never reaches here.
            noIcon?.text = userName.substring(userName.length - 1, userName.length)
            // The badge color comes from the member id through StringUtils.getLastInt and
            // ColorEnum. Color.parseColor throws IllegalArgumentException if the returned string
            // is not a valid color.
            noIcon?.setBackgroundColor(
                Color.parseColor(
                ColorEnum.getColor(StringUtils.getLastInt(memberInfo.id.toString()))
            )
            )
        } else {
            faceUrl?.visibility = View.VISIBLE
            noIcon?.visibility = View.GONE
            // A recycled row may still hold the previous member's avatar, so any pending or
            // finished Glide load into the view is cleared.
            faceUrl?.let { Glide.with(mActivity).clear(it) }
        }
        return convertView
    }

}

/*
 * Fills a ListView-style list of MemberInfo entries, showing each member's avatar, name and a
 * video chat button. Rows are reused: a new row stores its views in a holder kept in the view tag,
 * and a reused row reads that holder back. The button background shows whether the member is on a
 * video chat.
 */
package com.teldatro.train.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.model.train.MemberInfo
import com.teldatro.train.R

class NewMembersAdapter(private val mContext: Context, resource: Int) : ArrayAdapter<MemberInfo>(mContext, resource) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            // The holder is created and tagged only here, so every reused convertView must already
            // carry one.
            view = LayoutInflater.from(context).inflate(R.layout.members_item_layout, null)
            holder = ViewHolder()
            holder.avatar = view.findViewById<View>(R.id.item_avatar) as CircularImageView
            holder.id = view.findViewById<View>(R.id.item_name) as TextView
            holder.videoCtrl = view.findViewById<View>(R.id.video_chat_ctl) as TextView
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val item = getItem(position)
        // Members without an avatar URL get the my_face drawable, loaded through Glide as well.
        if (!TextUtils.isEmpty(item?.avatar)) {
            Glide.with(mContext)
                    .load(item?.avatar)
                    .into(holder.avatar!!)
        } else {
            Glide.with(mContext)
                    .load(R.drawable.my_face)
                    .into(holder.avatar!!)
        }
        holder.id?.text = item?.userName
        // The video chat background is chosen fresh on every call, because a reused row keeps the
        // previous member's background.
        if (item!!.isOnVideoChat()) {
            holder.videoCtrl?.background = ContextCompat.getDrawable(mContext, R.drawable.btn_video_disconnect)
        } else {
            holder.videoCtrl?.background = ContextCompat.getDrawable(mContext, R.drawable.btn_video_connection)
        }
        return view
    }

    inner class ViewHolder {
        var avatar: CircularImageView? = null
        var id: TextView? = null
        var videoCtrl: TextView? = null
    }
}

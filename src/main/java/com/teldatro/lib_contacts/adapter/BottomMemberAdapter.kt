/*
 * Adapter that shows a list of users, each row with an avatar and a name. onCreateViewHolder
 * inflates one row binding per holder, and onBindViewHolder fills it from the entry at the
 * position. It shows a loaded picture if the user has a thumbnail URL, and a colored text badge if
 * not.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.databinding.ViewAvatarBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemBottomMemberBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class BottomMemberAdapter(activity: Activity) : BaseRecyclerViewAdapter<User?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemBottomMemberBinding = ItemBottomMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding) //创建时传递返回的binding。
    }

    /**
     * The entry is read with a non-null assertion, so a null User in the list throws
     * NullPointerException here. The avatar subview is bound through ViewAvatarBinding.bind on
     * each access. Both branches set both visibilities, so a recycled row never shows the picture
     * and the badge together.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val user: User? = list[position] as User?
        if (!StringUtils.isEmpty(user!!.thumbUrl)) {
            //图片不为空
            ViewAvatarBinding.bind(holder.binding.itemIcon).civAvatar.visibility = View.VISIBLE
            ViewAvatarBinding.bind(holder.binding.itemIcon).ctvAvatarNoIcon.visibility = View.GONE
            ImageLoader.loadRound(mActivity, user.thumbUrl, ViewAvatarBinding.bind(holder.binding.itemIcon).civAvatar, 5, R.drawable.my_face)
        } else {
            //否则
            ViewAvatarBinding.bind(holder.binding.itemIcon).civAvatar.visibility = View.GONE
            ViewAvatarBinding.bind(holder.binding.itemIcon).ctvAvatarNoIcon.visibility = View.VISIBLE
            ViewAvatarBinding.bind(holder.binding.itemIcon).ctvAvatarNoIcon.text = user.shortName
            // The badge color comes from the user's id, passed through StringUtils.getLastInt and
            // then ColorEnum.getColor. Color.parseColor throws IllegalArgumentException if the
            // returned string is not a valid color.
            ViewAvatarBinding.bind(holder.binding.itemIcon).ctvAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(user.id.toString()))))

        }

        //名称
        holder.binding.tvName.text = if (!TextUtils.isEmpty(user.showName)) user.showName else user.userName
    }

    private inner class ViewHolder(var binding: ItemBottomMemberBinding) : RecyclerView.ViewHolder(binding.getRoot())

}

/*
 * Binds each User row of a member list: the trimmed display name, the role, a rounded avatar or a
 * default icon, a dial icon, a certificate warning strip, and a row tap that opens the user's
 * detail page. Blank texts are written as empty strings so recycled rows don't keep an earlier
 * member's values.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ShopMemberAdapter(context: Context?, layoutId: Int, datas: List<User>) :
    CommonAdapter<User>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder, user: User, position: Int) {
        if (!StringUtils.isBlank(user.showName)) {
            holder.setText(R.id.tv_show_name, user.showName?.trim())
        } else {
            holder.setText(R.id.tv_show_name, "")
        }
        if (!StringUtils.isBlank(user.roleName)) {
            holder.setText(R.id.tv_duties, user.roleName)
        } else {
            holder.setText(R.id.tv_duties, "")
        }
        // Sets the call icon's visibility for every row. The masked-number check below relies on
        // this, because that check only ever hides the icon.
        if (!StringUtils.isBlank(user.mobilePhone)) {
            holder
                .setVisible(R.id.iv_call, true)
        } else {
            holder
                .setVisible(R.id.iv_call, false)
        }
        val iconIv = holder.getView<ImageView>(R.id.iv_icon)
        if (!TextUtils.isEmpty(user.thumbUrl)) {
            // The corner radius is 6dp converted to pixels for the current display density.
            ImageLoader.loadRound(
                mContext,
                user.thumbUrl,
                iconIv,
                DensityUtil.dip2px(mContext, 6F),
                R.drawable.ico_default_avatar2
            )
        } else {
            iconIv.setImageResource(R.drawable.ico_default_avatar2)
        }

        val callIv = holder.getView<ImageView>(R.id.iv_call)
        // Masked numbers cannot be dialed
        if (user.mobilePhone?.contains("*") == true) {
            callIv.visibility = View.GONE
        }

        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. The listener is set even when the icon is hidden.
        callIv.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + user.mobilePhone)
            )
            mContext.startActivity(intent)
        }
        val kcertificateLayout = holder.getView<LinearLayout>(R.id.ll_certificate_info)
        if (user.isHaveAbnormalCertificate) {
            kcertificateLayout.visibility = View.VISIBLE
        } else {
            kcertificateLayout.visibility = View.GONE
        }
        val clItemLayout = holder.getView<ConstraintLayout>(R.id.cl_item_layout)
        clItemLayout.setOnClickListener {
            // The privilege is checked on each tap rather than at bind time. Without it, or with a
            // null id, the tap does nothing.
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                user.id?.let { userId ->
                    OvoRouter.build("/lib_contacts/UserInfoActivity")
                        .withInt("contactUserId", userId)
                        .navigation()
                }
            }
        }
    }

}

/*
 * Fills a ListView row with an unchecked sign-up user's display name, phone number and the name of
 * the user they came from. Rows are reused through convertView, and the child views are fetched
 * through ViewHolderUtils.get. Each text is set only when its view was found.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.UncheckedSignUsers
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.ViewHolderUtils

class UserAuditRecAdapter : BaseListViewAdapter<UncheckedSignUsers> {

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, mHandler: Handler) : super(activity, mHandler) {}

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        // Inflates item_useraudit without a parent only when no recycled view is offered;
        // otherwise the passed view is refilled.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_useraudit, null)
        }

        val userNameView = ViewHolderUtils.get<TextView>(convertView!!, R.id.item_useraudit_name)
        val tvPhoneNum = ViewHolderUtils.get<TextView>(convertView, R.id.item_useraudit_phone_num)
        val tvFormUser = ViewHolderUtils.get<TextView>(convertView, R.id.item_useraudit_form_user)
        // A null entry at this position makes !! throw.
        val uncheckedSignUser = list[position]!!

        if (userNameView != null) {
            userNameView.text = uncheckedSignUser.showName
        }

        if (tvPhoneNum != null) {
            tvPhoneNum.text = uncheckedSignUser.phone
        }

        if (tvFormUser != null) {
            tvFormUser.text = uncheckedSignUser.fromUserName
        }


        return convertView

    }
}

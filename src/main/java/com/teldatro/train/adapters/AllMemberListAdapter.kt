/*
 * Renders each member into a row with an avatar, a name, a kick button and an alarm button.
 * getView reuses the given row or inflates a new one, then sets button visibility from
 * isEnableKick, isEnableAlarm and the host id, and binds the click handlers. Kick clicks go to
 * onAddAndKickListerner. Alarm clicks send a request through OKhttpHelper, mark the row position
 * in alarmHashMap and start a countdown whose finish clears the mark and redraws the list.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.MemberInfo
import com.teldatro.train.R
import com.teldatro.train.presenters.OKhttpHelper
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.CountDownButtonHelper
import com.teldatro.utils.ViewHolderUtils

class AllMemberListAdapter(activity: Activity) : BaseListViewAdapter<MemberInfo>(activity) {
    var onAddAndKickListerner: OnAddAndKickListerner? = null
    var isEnableKick = true
    var isEnableAlarm = true
    /**
     * Holds positions whose alarm button is cooling down; having a key, not its value, disables
     * the button on each redraw.
     */
    private val alarmHashMap = HashMap<Int, Boolean>()

    interface OnAddAndKickListerner {
        fun onAdd()

        fun onKickout(position: Int, userId: String, userName: String)

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val userInfo = list[position]

        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_all_memberlist, parent, false)
        }
        val itemAvatar = ViewHolderUtils.get<CircularImageView>(convertView,
                R.id.item_dialog_all_memberlist_avatar)
        val itemName = ViewHolderUtils.get<TextView>(convertView, R.id.item_dialog_all_memberlist_name)
        val outButton = ViewHolderUtils.get<Button>(convertView, R.id.item_dialog_all_memberlist_out)
        val alarmButton = ViewHolderUtils.get<Button>(convertView, R.id.item_dialog_all_memberlist_alarm)

        if (isEnableAlarm) {
            alarmButton?.visibility = View.VISIBLE
        } else {
            alarmButton?.visibility = View.GONE
        }
        //当是主播的userid，或者不能踢人的时候，隐藏踢人按钮
        if (!isEnableKick || userInfo.userId == CurLiveInfo.getHostID()) {
            outButton?.visibility = View.GONE
        } else {
            outButton?.visibility = View.VISIBLE
        }
        alarmButton?.isEnabled = !alarmHashMap.containsKey(position)

        //踢人
        outButton?.setOnClickListener { v ->
            if (onAddAndKickListerner != null)
                onAddAndKickListerner?.onKickout(position, userInfo.userId, userInfo.userName)
        }

        //拍一拍
        alarmButton?.setOnClickListener {
            OKhttpHelper.getInstance().addTrainingUser(userInfo.id, null)
            alarmHashMap[position] = true
            val countDownButtonHelper = CountDownButtonHelper(alarmButton, "", 3, 1)
            // Removing the mark alone would not re-enable the button; notifyDataSetChanged makes
            // getView run again and reapply the enabled state.
            countDownButtonHelper.setOnFinishListener { alarmHashMap.remove(position); notifyDataSetChanged() }
            countDownButtonHelper.start()
            onAddAndKickListerner?.onAdd()

        }

        // If the avatar load throws IllegalArgumentException, only the stack trace is printed and
        // the name is still set below.
        try {
            Glide.with(mActivity).load(userInfo.avatar).into(itemAvatar)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        itemName?.text = userInfo.userName
        return convertView
    }
}

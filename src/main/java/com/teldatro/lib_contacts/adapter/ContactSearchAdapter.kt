/*
 * Shows users found by a contact search, each row with an avatar, name, role, an optional dial
 * button and a checkbox whose visibility depends on the type string given at construction. A row
 * tap passes several guards: uncancelable users, the user themself when setEnableMine is on, and
 * an exhausted pick capacity. It then adjusts the remaining capacity, flips the checkbox icon and
 * reports the requested state through IContactSearchListCallback.onItemClick. The adapter never
 * writes user.isSelected itself, and later binds read that flag, so the flipped icon only lasts if
 * the list owner updates the user. setCapacity and setUserSelectlimit must both be set before taps
 * for the limit check to apply.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.databinding.ViewAvatarBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemContactListBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class ContactSearchAdapter(
    activity: Activity?,
    private val type: String?,
    private val callback: IContactSearchListCallback?
) :
    BaseRecyclerViewAdapter<User?>(activity) {
    private var keyWord: String? = null
    var isSelectByContract = false
    private var isEnableMine = false
    /**
     * Upper bound used only in the capacity guard and as the number shown in the limit toast; -1
     * lets the guard pass no matter what mCapacity holds.
     */
    private var userSelectlimit = -1
    /**
     * Remaining picks; -1 turns the capacity check off. A selection that passes the checks lowers
     * it by one and a deselection raises it by one.
     */
    private var mCapacity = -1

    fun setUserSelectlimit(userSelectlimit: Int) {
        this.userSelectlimit = userSelectlimit
    }

    fun setCapacity(capacity: Int) {
        mCapacity = capacity
    }

    fun setIsSelectByContract(isSelectByContract: Boolean) {
        this.isSelectByContract = isSelectByContract
    }

    fun setEnableMine(enableMine: Boolean) {
        isEnableMine = enableMine
    }

    fun setKeyWord(keyWord: String?) {
        this.keyWord = keyWord
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemContactListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewAvatarBinding = ViewAvatarBinding.bind(binding.root)
        return ContactSearchViewHolder(binding, viewAvatarBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactSearchViewHolder
        val user = mList[position] as User
        KLog.d(
            "qiuqi",
            "showName:" + user.showName + ",shortName:" + user.shortName
                    + ",showAvatar:" + !StringUtils.isEmpty(user.thumbUrl) + "，showShortName:" + !StringUtils.isBlank(
                user.shortName
            )
        )
        // Avatar choice order: a non-empty thumbnail wins, then a non-blank shortName shown as an
        // initials badge, and otherwise the default avatar drawable.
        if (!StringUtils.isEmpty(user.thumbUrl)) {
            viewHolder.avatarBinding?.civAvatar?.visibility = View.VISIBLE
            viewHolder.avatarBinding?.ctvAvatarNoIcon?.visibility = View.GONE
            ImageLoader.loadRound(
                mActivity,
                user.thumbUrl,
                viewHolder.avatarBinding?.civAvatar,
                5,
                R.drawable.ico_default_avatar2
            )
        } else if (!StringUtils.isBlank(user.shortName)) {
            viewHolder.avatarBinding?.civAvatar?.visibility = View.GONE
            viewHolder.avatarBinding?.ctvAvatarNoIcon?.visibility = View.VISIBLE
            viewHolder.avatarBinding?.ctvAvatarNoIcon?.text = user.shortName
            // The badge color is computed from the user id string only, not the row position, so
            // it stays with the user as rows move.
            viewHolder.avatarBinding?.ctvAvatarNoIcon?.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(
                            user.id.toString()
                        )
                    )
                )
            )
        } else {
            viewHolder.avatarBinding?.civAvatar?.visibility = View.VISIBLE
            viewHolder.avatarBinding?.ctvAvatarNoIcon?.visibility = View.GONE
            ImageLoader.loadRound(mActivity, R.drawable.ico_default_avatar2, viewHolder.avatarBinding?.civAvatar, 5)
        }

        viewHolder.binding.itemContactName.text = user.showName
        viewHolder.binding.tvRoleName.text = user.roleNames
        // The dial icon shows only for CONTACT_NORMAL rows with a non-blank tel that has no '*'; a
        // masked number such as "138****1234" hides it.
        viewHolder.binding.ivPhone.visibility =
            if ("CONTACT_NORMAL" == type && !StringUtils.isBlank(user.tel) && user.tel?.contains("*") != true) View.VISIBLE else View.GONE
        // The checkbox is hidden for CONTACT_NORMAL and WORK_CIRCLE_SORT; any other type,
        // including null, shows it.
        if (type == "CONTACT_NORMAL") {
            viewHolder.binding.itemContactSelect.visibility = View.GONE
        } else if (type == "WORK_CIRCLE_SORT") {
            viewHolder.binding.itemContactSelect.visibility = View.GONE
        } else {
            viewHolder.binding.itemContactSelect.visibility = View.VISIBLE
        }
        // When setEnableMine is on, the current user always gets the disabled checkbox whatever
        // isSelected says, and the click guard below ignores taps on that row.
        if (isEnableMine && user.isMyself) {
            viewHolder.binding.itemContactSelect.setImageResource(R.drawable.checkbox_disabled)
        } else {
            viewHolder.binding.itemContactSelect.setImageResource(if (user.isSelected) R.drawable.checkbox_selected else R.drawable.checkbox)
        }
        // The listener is replaced on every bind, so it captures this bind's user and position.
        viewHolder.binding.itemContactLayout.setOnClickListener {
            if (user.isUnCancel) {
                callback!!.onUnCancelCopyTip()
                return@setOnClickListener
            }
            if (isEnableMine && user.isMyself) {
                return@setOnClickListener
            }
            // Blocks only new selections; deselecting is always allowed. Example: capacity 0 with
            // limit 5 on an unselected user shows the toast and stops.
            if (!user.isSelected && mCapacity != -1 && mCapacity < 1 && userSelectlimit != -1) {
                KLog.i("ContactSearchAdapter", "mCapacity: $mCapacity")
                CommonUtils.showToast(mActivity, mActivity.resources.getString(R.string.limit_user_select, userSelectlimit))
                return@setOnClickListener
            }
            if (mCapacity != -1) {
                // Selecting consumes one pick and deselecting returns one. With capacity 2, two
                // selections bring it to 0 and a third unselected tap is blocked by the guard
                // above.
                if (user.isSelected) mCapacity++ else mCapacity--
            }
            // The icon is set from the current flag before the callback runs, showing the state
            // being requested rather than the stored one.
            viewHolder.binding.itemContactSelect.setImageResource(if (user.isSelected) R.drawable.checkbox else R.drawable.checkbox_selected)
            // Passes the state the row should move to, i.e. the inverse of the current flag.
            callback?.onItemClick(user.dbid, position, !user.isSelected)
        }
        viewHolder.binding.ivPhone.setOnClickListener {
            // With a national code the dial string becomes "+" + code + tel, so code "86" and tel
            // "1380000" give "tel:+861380000"; the intent only opens the dialer and places no
            // call.
            var tel = user.tel
            if (!StringUtils.isBlank(user.nationalCode)) {
                tel = "+" + user.nationalCode + user.tel
            }
            val intentPhone = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
            intentPhone.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mActivity.startActivity(intentPhone)
        }
    }

    /**
     * Wraps the first occurrence of keyWord in a blue font tag and returns HTML text. An exact
     * match is wrapped whole. Otherwise the name is split at most once, with keyWord used as a
     * regex ("." is escaped first). Example: name "Alice", key "li" gives "A<font
     * color=\"#04BBFF\">li</font>ce". An empty keyWord or no match returns the name unchanged.
     */
    private fun setKeyColor(keyWord: String?, name: String): String {
        if (!TextUtils.isEmpty(keyWord)) {
            val result = StringBuilder()
            if (name == keyWord) {
                result.append("<font color=\"#04BBFF\">").append(keyWord).append("</font>")
                return result.toString()
            } else if (name.contains(keyWord!!)) {
                val parts: Array<String>
                parts = if (keyWord == ".") {
                    name.split("\\.".toRegex(), 2).toTypedArray()
                } else {
                    name.split(keyWord.toRegex(), 2).toTypedArray()
                }
                result.append(parts[0]).append("<font color=\"#04BBFF\">").append(keyWord).append("</font>")
                if (parts.size > 1) result.append(parts[1])
                return result.toString()
            }
        }
        return name
    }

    /**
     * onItemClick receives the user's dbid, the bind-time position and the selection state being
     * requested; onUnCancelCopyTip is raised for users marked isUnCancel.
     */
    interface IContactSearchListCallback {
        fun onItemClick(dbid: Int, postion: Int, isSelect: Boolean)
        fun onUnCancelCopyTip()
    }

    inner class ContactSearchViewHolder(val binding: ItemContactListBinding, val avatarBinding: ViewAvatarBinding?) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val TAG = "ContactSearchAdapter"
    }
}

/*
 * Shows a selectable list of CrmTicketUserBean contacts, each with an avatar image or a colored
 * name badge, a name and a checkbox icon. Selection lives in selectUser, a SparseArray keyed by
 * user id, which setSelectUserMap seeds and selectUserMap reads back. Each row click edits it
 * according to the type passed in, redraws every row and reports the result to the optional
 * callback. Preselected users set through setSelectUserMap appear only when rows are next bound.
 */
package com.teldatro.crm.adapter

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
import com.teldatro.crm.R
import com.teldatro.enums.ColorEnum
import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.RoundTextView
import com.teldatro.widget.SwipeItemLayout

/**
 *
 * crm联系人adapter
 */
/*
    type: 当前是单选 还是多选 如果是多选 可以多次选择
*/
class CrmContactAdapter(originActivity: Activity,
                        private val type: String,
                        private val callback: IContactActionCallback?) :
        BaseSimpleRecyclerViewAdapter<CrmTicketUserBean, CrmContactAdapter.ContactViewHolder>(originActivity) {

    /**
     * 选中的user
     */

    val selectUser: SparseArray<CrmTicketUserBean> = SparseArray()

    /**
     * item点击回调
     */

    interface IContactActionCallback {
        // isAdd is true when the clicked user is in the selection after the click, and false when
        // the click removed them.
        fun onItemClick(isAdd: Boolean, user: CrmTicketUserBean)
    }

    override fun provideLayoutResourceID() = R.layout.item_contact_list

    override fun createViewHolder(view: View) = ContactViewHolder(view)

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val user = mList[position] as CrmTicketUserBean

        // With a head_url the image is loaded into mAvatar through GlideUtils. Otherwise the badge
        // shows the username on a background color chosen by ColorEnum from StringUtils.getLastInt
        // of the id, so a given id gets the same color on every bind.
        if (!StringUtils.isEmpty(user.head_url)) {
            holder.mAvatar.visibility = View.VISIBLE
            holder.iconWord.visibility = View.GONE
            GlideUtils.createRoundV2(mActivity, user.head_url, R.drawable.nopicture, holder.mAvatar, 32)
        } else {
            holder.mAvatar.visibility = View.GONE
            holder.iconWord.visibility = View.VISIBLE
            holder.iconWord.text = user.username
            holder.iconWord.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(user.id.toString()))))
        }
        holder.mName.text = if (TextUtils.isEmpty(user.username)) "" else user.username
        // The checkbox reflects selectUser at bind time, which is why the click handler redraws
        // rows after changing it.
        holder.mCheckBox.setImageResource(if (selectUser.get(user.id) != null) R.drawable.checkbox_selected else R.drawable.checkbox)
        holder.mLayout.setOnClickListener {
            // Clicking a selected user deselects them in either mode. Otherwise "CONTACT_MUTI"
            // adds the user to the selection and "CONTACT_SINGLE" replaces it: with user 5
            // selected, clicking user 8 leaves only 8. Any other type adds nothing.
            if (selectUser.get(user.id) != null) {
                selectUser.remove(user.id)
            } else if ("CONTACT_MUTI" == type) {
                selectUser.put(user.id, user)
            } else if ("CONTACT_SINGLE" == type) {
                selectUser.clear()
                selectUser.put(user.id, user)
            }
            // All rows are refreshed, not just this one, because in single mode the previously
            // checked row must lose its checkbox.
            notifyItemRangeChanged(0, itemCount)
            callback?.onItemClick(selectUser.get(user.id) != null, user)
        }
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLayout: View = itemView.findViewById(R.id.item_contact_layout)
        private val flIcon: FrameLayout = itemView.findViewById(R.id.item_icon)
        val mCheckBox: ImageView = itemView.findViewById(R.id.item_contact_select)
        private val ivPhone: ImageView = itemView.findViewById(R.id.iv_phone)
        val mAvatar: ImageView = itemView.findViewById(R.id.civ_avatar)
        val iconWord: RoundTextView = itemView.findViewById(R.id.ctv_avatar_no_icon)
        val mName: TextView = itemView.findViewById(R.id.item_contact_name)
        var swipeLayout: SwipeItemLayout = itemView.findViewById(R.id.item_contact_swipe_layout)
        private val mDelete: TextView = itemView.findViewById(R.id.item_contact_delete)

        /**
         * Rows in this adapter cannot be swiped, show the checkbox and hide the phone icon.
         */
        init {
            swipeLayout.setSwipeAble(false)
            mCheckBox.visibility = View.VISIBLE
            ivPhone.visibility = View.GONE
        }
    }

    /**
     * Adds the given users to the existing selection without clearing it or refreshing rows. An
     * empty list changes nothing.
     */
    fun setSelectUserMap(selectList: List<CrmTicketUserBean>) {
        if (ListUtils.isEmpty(selectList)) {
            return
        }
        for (bean in selectList) {
            selectUser.put(bean.id, bean)
        }
    }

    /**
     * Builds a new list on each read. SparseArray returns values in ascending id order, not in the
     * order the users were clicked.
     */
    val selectUserMap: List<CrmTicketUserBean> get() {
        val list = arrayListOf<CrmTicketUserBean>()
        for (i in 0 until selectUser.size()) {
            list.add(selectUser.valueAt(i))
        }
        return list
    }
}

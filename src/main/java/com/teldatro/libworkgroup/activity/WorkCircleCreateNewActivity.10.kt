package com.teldatro.libworkgroup.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.widgets.WorkCircleModuleHeader
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.gold.AppreciationTimesBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView

class WorkCircleCreateNewActivity : ToolbarActivity() {

    private var fixModuleId = false
    private lateinit var handoverBookBo: HandoverBookBo

    private lateinit var mContent: EditText
    private lateinit var mGridView: WorkCircleGridView

    private lateinit var mToggleLayout: LinearLayout

    private lateinit var mGroup: LinearLayout
    private lateinit var mDepartment: LinearLayout
    private lateinit var mModuleLayout: LinearLayout
    private lateinit var mAllowedView: LinearLayout
    private lateinit var mRemind: LinearLayout
    private lateinit var mRemindText: TextView
    private lateinit var mAllowedViewText: TextView

    /**
     * 每一张图片的边长
     */
    private var singleImageSize = 0
    private val imageViews = mutableListOf<WorkCircleImageView>()

    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()
    private val moduleViewList = mutableListOf<WorkCircleModuleView>()

    private var isGoldAppreciationMo = false

    //是否可以查看全部
    private var lookAll: Boolean = true
    private var remindAll: Boolean = false
    //允许查看列表，只用用户就行
    private val allowedUser = mutableListOf<User>()


    private val fixedAllowedUser = mutableListOf<User>()
    private var userList: MutableList<User>? = mutableListOf()
    private var appreciationTimesBean: AppreciationTimesBean = AppreciationTimesBean()

    // Assigned in the constructor's init block
    private val subItemClickListener: OnWorkCircleSubItemClickListener


    /**
     * Rebuilds the form from handoverBookMoudle. Views and lists are cleared first so repeated
     * calls do not stack duplicate module views or allowed users.
     */
    private fun initModuleView() {
        //先移除所有的view
        mModuleLayout.removeAllViews()
        moduleViewList.clear()


        fixedAllowedUser.clear()
        allowedUser.clear()

        // When isSay is 0 the text and image inputs are hidden, and their text and images are
        // cleared so the hidden fields hold nothing from earlier input.
        if (handoverBookMoudle?.isSay != null && handoverBookMoudle?.isSay == 0) {
            mContent.visibility = View.GONE
            mGridView.visibility = View.GONE
            mContent.setText("")

            imageViews.clear()
            initGridView()
        } else {
            mContent.visibility = View.VISIBLE
            mGridView.visibility = View.VISIBLE
        }

        //内容显示可以说的
        if (isGoldAppreciationMo) {
            mContent.hint = resources.getString(R.string.workgroup_gold_appreciation_create_hint)
        } else {
            mContent.hint = resources.getString(R.string.handover_create_hint)
        }

        //看见
        if ((ListUtils.isEmpty(handoverBookMoudle?.whoCanSeeList) && ListUtils.isEmpty(
                handoverBookMoudle?.roleCanSeeList))
        ) {//指定人或者角色都为空的时候为对所有人可见
            lookAll = true
            mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
            mAllowedViewText.text = getString(R.string.handover_view_public)
        } else {
            if (!ListUtils.isEmpty(handoverBookMoudle?.whoCanSeeList)) {
                for (bo in handoverBookMoudle!!.whoCanSeeList) {
                    fixedAllowedUser.add(User(bo))
                }
                // The secret hint shows only when the single allowed entry is the current user.
                if (fixedAllowedUser.size == 1 && fixedAllowedUser[0].id == cachedUser.id) {
                    mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                    mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.handover_black))
                }
            }
            if (!ListUtils.isEmpty(handoverBookMoudle?.roleCanSeeList)) {
                for (bo in handoverBookMoudle!!.roleCanSeeList) {
                    fixedAllowedUser.add(User(bo))
                }
                // Checked again because fixedAllowedUser now also holds role entries, so a lone
                // current user may no longer be the only entry.
                if (fixedAllowedUser.size == 1 && fixedAllowedUser[0].id == cachedUser.id) {
                    mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                    mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.handover_black))
                }
            }
            if (!ListUtils.isEmpty(fixedAllowedUser)) {
                // removeDuplicate edits fixedAllowedUser in place and returns it, so allowedUser
                // below receives the deduplicated entries.
                val removeFixedAllowedUsers = removeDuplicate(fixedAllowedUser)
                appendAtUsers(removeFixedAllowedUsers,mAllowedViewText)
            }
        }

        //需要可以修改
        handleIsEdit()

        // lookAll is decided from the resolved entries and overrides the value set above.
        if (!ListUtils.isEmpty(fixedAllowedUser)) {
            allowedUser.addAll(fixedAllowedUser)
            lookAll = false
        } else {
            lookAll = true
        }
        // Safe to clear because allowedUser holds its own copies of the entries.
        fixedAllowedUser.clear()

        //提醒
        if (!ListUtils.isEmpty(handoverBookMoudle?.remindSeeList)) {
            remindAll = false
            userList!!.clear()
            for (bo in handoverBookMoudle!!.remindSeeList) {
                userList!!.add(User(bo))
            }
            if (userList != null && userList!!.size > 0) {
                appendAtUsers(userList,mRemindText)
                showForceRemind(true)
            } else {
                mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
                mRemindText.setText(R.string.handover_null)
                showForceRemind(false)
            }
        } else {
            remindAll = false
            userList!!.clear()
            mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
            mRemindText.setText(R.string.handover_null)
            showForceRemind(false)
        }
        // Runs after the remind text is set, so the grey colour applied when isRemind is 0 wins
        // over the colour set by appendAtUsers.
        handleIsRemind()


        // Secretary mode shows the toggle, group and module sections and hides the remind,
        // visibility and department rows.
        if (handoverBookMoudle != null && handoverBookMoudle!!.isSecretary != null && handoverBookMoudle!!.isSecretary == 1) {
            mToggleLayout.visibility = View.VISIBLE
            mRemind.visibility = View.GONE
            mAllowedView.visibility = View.GONE
            mGroup.visibility = View.VISIBLE
            mDepartment.visibility = View.GONE
            mModuleLayout.visibility = View.VISIBLE
        } else {
            mToggleLayout.visibility = View.GONE
            mRemind.visibility = View.VISIBLE
            mAllowedView.visibility = View.VISIBLE
            mGroup.visibility = View.GONE
            mDepartment.visibility = View.VISIBLE
            mModuleLayout.visibility = View.GONE

            // Type 4 builds the gold layout and returns before any module view is added, so
            // moduleViewList stays empty.
            if (handoverBookBo.moudleType != null && handoverBookBo.moudleType == 4) {
                initGoldViewUi()
                return
            }

            if (handoverBookBo.subItems == null && handoverBookMoudle == null) {
                return
            }

            for (i in 0 until handoverBookBo.subItems.size) {
                val handoverBookSubItemBo = handoverBookBo.subItems[i]
                val header = WorkCircleModuleHeader(this, handoverBookSubItemBo.confName, false)
                // The index i is passed so each module view knows its position in subItems.
                val moduleView = WorkCircleModuleView(
                    this,
                    handoverBookMoudle!!,
                    singleImageSize,
                    4,
                    12,
                    handoverBookBo.subItems[i],
                    subItemClickListener,
                    false,
                    cachedUser.id,
                    i,
                    appreciationTimesBean
                )

                // With fixModuleId set, only the module views are added, without headers.
                if (!fixModuleId) {
                    mModuleLayout.addView(header)
                }

                mModuleLayout.addView(moduleView)

                moduleViewList.add(moduleView)
            }
            mModuleLayout.visibility = View.VISIBLE
        }
    }


    /**
     *  是否要提醒
     * 1。但是 isRemind 为0 时，不允许编辑
     */
    private fun handleIsRemind() {
        // An isRemind of 0 locks the remind row; null or any other value leaves it editable.
        if (handoverBookMoudle?.isRemind != null && handoverBookMoudle?.isRemind == 0) {
            mRemind.isEnabled = false
            mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
        } else {
            mRemind.isEnabled = true
        }

    }


    companion object {
        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        /**
         * Removes later duplicates from the list in place, keeping the first occurrence, and
         * returns the same list. Items are compared with ==. For example, [a, b, a, c, b] becomes
         * [a, b, c]. An empty or one-item list is returned unchanged.
         */
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            for (i in 0 until list.size - 1) {
                // j counts down, so removing list[j] never shifts an index that is still to be
                // checked.
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }
    }
}

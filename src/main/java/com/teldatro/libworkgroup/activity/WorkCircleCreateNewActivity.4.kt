package com.teldatro.libworkgroup.activity

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import com.teldatro.event.workgroup.WorkCircleUserSelectGoEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

// This file shows one part of WorkCircleCreateNewActivity: it wires the click, switch and
// scroll listeners of its views in addEvents. Members used here but declared in other parts:
// private fun findViews()
// fun getMListNoTitleDialog(): ListNoTitleDialog
// private fun commitClick(): Boolean
// private fun getContact(type: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean, requestViewIndex: Int, selectList: MutableList<User>)
// private fun showSelectNoticeWayDialog()
class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var etRemindTitle: EditText
    private lateinit var mGridView: WorkCircleGridView

    private lateinit var mAllowedView: LinearLayout
    private lateinit var mRemind: LinearLayout
    private lateinit var mModule: LinearLayout
    private lateinit var mHomeNoticeSwitch: SwitchButton
    private lateinit var mNoticeDeadline: LinearLayout
    private lateinit var mHomeNoticeWay: LinearLayout
    private lateinit var mDepartment: LinearLayout
    private lateinit var mAttachment: LinearLayout
    private lateinit var mGroup: LinearLayout

    private lateinit var mHomeNoticeTitle: LinearLayout
    private lateinit var mNoticeDeadlineDivider: View
    private lateinit var mNoticeWayDivider: View

    private lateinit var handoverBookBo: HandoverBookBo

    private lateinit var tvBottomCommit: TextView

    private var remindAll: Boolean = false

    private var userList: MutableList<User> = ArrayList()

    private var selectedDepartment: HandoverSortModel? = null

    private val groupCaches = mutableListOf<HandoverSortModel>()

    private var cropIndex: Int = -2

    private var lookAll = true

    private val allowedUser = mutableListOf<User>()
    private val fixedAllowedUser = mutableListOf<User>()
    private var isRequireRemind = true

    internal var mSweetHomeNoticeYMDDialog: SweetYMDHMDialog? = null

    private lateinit var nestedScrollView: NestedScrollView

    override fun addEvents() {
        findViews()
        //添加图片的点击事件
        mGridView.setOnItemClickListener { _, view, position, _ ->
            if (!mGridView.isResource(position)) {
                // The viewer scales up from the tapped cell's bounds. Positions where isResource
                // is true do not open it.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                        0,
                        0,
                        view.width,
                        view.height)
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(options)
                        .withSerializable("IMAGE_DETAIL_VIEWS", mGridView.images as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", position)
                        .withBoolean("HAS_LONG_CLICK_EVENT", false)
                        .navigation(this, 24)
                cropIndex = -1
            }
        }

        mModule.setOnClickListener {
            readyGoForResult(WorkCircleListActivity::class.java, 18, Bundle().apply {
                putInt("HANDOVER_LIST_TYPE", 2)
                putBoolean("FILTER_MODULE", true)
                putBoolean("IS_CREATE_NEW", true)
            })
        }

        mAllowedView.setOnClickListener {
            // Records which picker was opened: false for the visibility picker, true for the
            // remind contact picker.
            isRequireRemind = false
            startActivity(Intent(this, WorkCircleViewSelectActivity::class.java))
            // EventBus.post is not sticky, so the event reaches only subscribers registered when
            // it fires. The 100 ms delay gives the started screen time to register first.
            mHandler.postDelayed({
                EventBus.getDefault().post(WorkCircleUserSelectGoEvent(allowedUser, null, fixedAllowedUser, lookAll))
            }, 100)
        }

        mRemind.setOnClickListener {
            isRequireRemind = true
            getContact("CONTACT_MUTI", remindAll, true, false, -1, userList)
        }

        mNoticeDeadline.setOnClickListener {
            // The dialog is built once and reused, so later taps show the same instance.
            mSweetHomeNoticeYMDDialog?.also {
                it.show()
                return@setOnClickListener
            }

            if (mSweetHomeNoticeYMDDialog == null) {
                mSweetHomeNoticeYMDDialog = SweetYMDHMDialog(this, NoticeDeadlineCallBack(this), 1)
            }
            mSweetHomeNoticeYMDDialog?.show()
        }

        mHomeNoticeWay.setOnClickListener {
            showSelectNoticeWayDialog()
        }

        //开启公告
        mHomeNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                //显示通知性质和时间
                mNoticeDeadline.visibility = View.VISIBLE
                mNoticeDeadlineDivider.visibility = View.VISIBLE
                handoverBookBo.setNoticeEnabled(true)
                mHomeNoticeTitle.visibility = View.VISIBLE
                // The notice-way row appears only when the announce form is 2, while switching off
                // always hides it.
                if (handoverBookBo.getIsAnnounceForm() != null && handoverBookBo.getIsAnnounceForm() == 2) {
                    mHomeNoticeWay.visibility = View.VISIBLE
                    mNoticeWayDivider.visibility = View.VISIBLE
                }
            } else {
                // Turning the notice off clears the flag and hides every notice row.
                handoverBookBo.setNoticeEnabled(false)
                mHomeNoticeTitle.visibility = View.GONE
                mNoticeDeadline.visibility = View.GONE
                mNoticeDeadlineDivider.visibility = View.GONE
                mHomeNoticeWay.visibility = View.GONE
                mNoticeWayDivider.visibility = View.GONE
            }

        }

        mDepartment.setOnClickListener {
            // With no department chosen yet, a tap opens store selection instead of the popup.
            if (selectedDepartment == null) {
                IntentUtils.Builder(this).setClassName("WorkCircleCreateNewActivity")
                        .setIntentType(99)
                        .setShowClosedShop_2(false)
                        .build()
                        .goToStoreSelect()
                return@setOnClickListener
            }

            // Showing the popup is skipped once the activity is finishing or destroyed.
            if (isFinishing || isDestroyed) {
                return@setOnClickListener
            }

            getMListNoTitleDialog().showAtLocation()
        }

        mAttachment.setOnClickListener {
            val requestFile = getString(R.string.request_access_file_storage_reason)
            // Storage read permission must be granted first. The callback continues only after the
            // permission request.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, requestFile, "STORAGE",
                    StoragePermissionCallBack(this), Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        mGroup.setOnClickListener {
            readyGoForResult(WorkCircleListActivity::class.java, 35, Bundle().apply {
                putInt("HANDOVER_LIST_TYPE", 1)
                // The groups gathered so far are passed to the list screen under CACHE_GROUP.
                putSerializable("CACHE_GROUP", groupCaches as Serializable)
            })
        }

        tvBottomCommit.setOnClickListener {
            commitClick()
        }

        // when the soft keyboard is up and the title field has focus, scroll to the bottom
        val root = findViewById<View>(android.R.id.content)
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val rootInvisibleHeight = root.rootView.height - r.bottom
            // Counts the keyboard as open when over 15% of the root height is hidden. With a 2000
            // px root and a visible bottom of 1400, 600 px is hidden, which is more than 300.
            if (rootInvisibleHeight > root.rootView.height * 0.15) {
                if (etRemindTitle.hasFocus()) {
                    // Scrolls to the bottom of the scroll view's last child plus padding, so the
                    // end of the form sits above the keyboard.
                    val child = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                    val scrollY = child.bottom + nestedScrollView.paddingBottom
                    nestedScrollView.smoothScrollTo(0, scrollY)
                }
            }
        }
    }

    companion object {
        //移除集合中多余的数据
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            // Removes later duplicates in place and returns the same list, so the first occurrence
            // of each user keeps its position. Matching uses equals, and an empty or one-item list
            // is returned unchanged.
            run {
                var i = 0
                while (i < list.size - 1) {
                    // Walks j from the end down to i+1, so removeAt(j) only shifts items already
                    // checked. For [a, b, a, b], i=0 drops index 2 and i=1 drops the last b,
                    // leaving [a, b].
                    var j = list.size - 1
                    while (j > i) {
                        if (list[j] == list[i]) {
                            list.removeAt(j)
                        }
                        j--
                    }
                    i++
                }
            }
            return list
        }
    }
}

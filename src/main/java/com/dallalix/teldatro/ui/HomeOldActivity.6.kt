package com.dallalix.teldatro.ui

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.enums.HomeOldEnum
import com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.FragmentMineNew
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.AdBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.DragView
import com.teldatro.widget.dialog.AdDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.socks.library.KLog
import java.text.ParseException
import java.util.ArrayList

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(),
    IHomeView,
    UnsolveDialog.OnSureClickListener,
    AdExtensionDialog.OnAdExtensionClickListener{

    private val mListFragments = ArrayList<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()
    private val fragmentArray = SparseIntArray()

    private var isAdOverShow = false
    private var dragView: DragView? = null

    /**
     * 设置授权时间通知
     */
    private fun setAuthTime() {
        val date = EasyDataStore.getData(this, "LOGIN_VALIDATE_TIME", "")
        // A missing or empty stored time means no authorisation dialog is shown.
        if (date.isNullOrEmpty()) {
            KLog.d("HomeOldActivity", "设备有效期无需处理")
        } else {
            KLog.d("HomeOldActivity", "过期时间:$date")
            val dateLong: Long
            try {
                dateLong = TimeUtil.dateToStamp(date)
                // 授权尚未过期
                val dateFlag = dateLong >= System.currentTimeMillis()
                if (dateFlag) {
                    val approvedDialog = TextTitleContentDialog()
                    // The dialog is not cancelable, so it can only be closed with its confirm
                    // button.
                    approvedDialog.isCancelable = false
                    approvedDialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                    val authorizationSuccess =
                        getString(R.string.str_authorization_success)
                    val deviceAuthToken = getString(R.string.str_device_auth_limit_time, date)
                    approvedDialog.setTitleAndContent(
                        authorizationSuccess,
                        deviceAuthToken,
                        "",
                        "",
                        getString(R.string.btn_sure),
                        true
                    )
                }
            } catch (e: ParseException) {
                // An unparseable stored time is rethrown unchecked, so it escapes setAuthTime.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * 显示广告悬浮窗
     */
    fun showAdOver(adBean: AdBean) {
        // The flag is set even when dragView is null and nothing is shown.
        isAdOverShow = true
        if (dragView != null) {
            dragView!!.visibility = View.VISIBLE
        }
        if (dragView != null) {
            // Setting x to 300 shifts translationX so the view sits 300 px from the parent's left
            // edge. The animator then eases translationX back to 0 over 300 ms, sliding the view
            // to its layout position. A single-value ofFloat starts from the current value.
            dragView!!.x = 300f
        }
        val animator = ObjectAnimator.ofFloat(dragView, "translationX", 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * 首页广告弹窗
     */
    private fun showAdDialog(list: List<AdBean>) {
        // Only the first entry is used, so an empty list throws IndexOutOfBoundsException.
        ImageLoader.download(
            this,
            list[0]?.picUrl,
            object : ImageDownloadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    // A null bitmap shows no dialog.
                    bitmap?.let {
                        // The dialog is created through runOnUiThread, so it is built on the main
                        // thread whatever thread the download callback uses.
                        runOnUiThread {
                            AdDialog(
                                this@HomeOldActivity,
                                it,
                                list[0]?.url!!,
                                AdDialogCallback(this@HomeOldActivity, list)
                            ).showDialog()
                        }
                    }
                }
            }
        )
    }

    /**
     * With the default false, swiping stays locked after the tabs reappear.
     */
    private var hasMiniVideo = false

    /**
     * @param tabPosition Tab所在postion
     */
    private fun initTab(tabPosition: Int) {
        // The alias is computed once, so the title list and the tab entity carry identical text.
        val translateAlias = CompanyConfigUtils.translateAlias(
            this@HomeOldActivity,
            getString(HomeOldEnum.getTitle(tabPosition))
        )
        titles.add(translateAlias)
        tabs.add(
            TabEntity(
                translateAlias,
                HomeOldEnum.getIconSelectId(tabPosition),
                HomeOldEnum.getIconUnSelectId(tabPosition)
            )
        )
        // 按添加顺序记录position 以方便获取点击Tab的position
        fragmentArray.put(mListFragments.size, tabPosition);

        when (tabPosition) {
            0 -> {
                mainFragment2 = HomeNewFragment()
                mainFragment2?.let { mainFragment2->
                    mainFragment2.setOnBottomTabVisibleController(object : HomeNewFragment.OnBottomTabVisibleController {
                        override fun onBottomTabVisible(isVisible: Boolean) {
                            // Hiding the bottom tabs also locks pager swiping. Swiping is unlocked
                            // again only when hasMiniVideo is true.
                            if (isVisible) {
                                getMTabGroup()?.visibility = View.VISIBLE
                                if (hasMiniVideo) {
                                    mContainer?.isUserInputEnabled = true
                                }
                            } else {
                                getMTabGroup()?.visibility = View.GONE
                                mContainer?.isUserInputEnabled = false
                            }
                        }
                    })
                    mListFragments.add(mainFragment2)
                }
            }
            1 -> {
                storeFragment = StoreGroupFragment.getInstance(object : StoreGroupFragment.IVideoActionCallback {
                    override fun landScapeOrPortrait(isLandScape: Boolean) {
                        // Landscape hides the bottom tabs, and portrait restores them.
                        if(isLandScape) {
                            getMTabGroup()?.visibility = View.GONE
                        } else {
                            getMTabGroup()?.visibility = View.VISIBLE
                        }
                    }
                })
                storeFragment?.let { mListFragments.add(it) }
            }
            2 -> {
                managerFragment = ManagerFragment.getInstance(object : OnItemNumShowCallback {
                    override fun showNum(num: Int) {
                        // Position 2 is shown as a badge without a number by setTagMsg.
                        setTagMsg(2, num)
                    }

                    override fun onEdit(isEdit: Boolean) {
                        isManageEdit = isEdit
                    }
                })
                managerFragment?.let {
                    mListFragments.add(it)
                }
            }
            3 -> {
                // In this branch, position 3 contributes two fragments, the message page and the
                // mine page.
                if (VersionUtil.getInstance(applicationContext)?.isHeji() == true) {
                    messageFragment = MessageFragment.getInstance(object : OnItemNumShowCallback {
                        override fun showNum(num: Int) {
                            setTagMsg(3, num)
                        }

                        override fun onEdit(isEdit: Boolean) {}
                    })
                    messageFragment?.let {
                        mListFragments.add(it)
                    }
                    fragmentMine = FragmentMineNew()
                    mListFragments.add(fragmentMine!!)
                } else {
                    fragmentPendingMessage = NewPendingMessageFragment.getInstance(
                        object : ConversationFragOnItemNumShowCallback {
                            override fun showNum(unreadTotalNum: Int, workCycleUnreadNum: Int) {
                                setTagMsg(3, unreadTotalNum)
                            }

                            override fun showSelectStatusBar(show: Boolean, isAll: Boolean) {
                                if (show) {
                                    // While the selection bar is visible, swiping is locked. It is
                                    // unlocked again only for the isTeldaTro build with the
                                    // MINI_VIDEO privilege.
                                    mContainer?.setUserInputEnabled(false)
                                    rlManageBottom?.startAnimation(showDownToUpAnim)
                                    rlManageBottom?.visibility = View.VISIBLE
                                } else {
                                    if (VersionUtil.getInstance(this@HomeOldActivity)
                                            ?.isTeldaTro() == true && LoginUtils.isPrivileges("MINI_VIDEO")
                                    ) {
                                        mContainer?.setUserInputEnabled(true)
                                    }
                                    rlManageBottom?.startAnimation(hideUpToDownAnim)
                                    rlManageBottom?.visibility = View.GONE
                                }
                            }

                            // The flag drives the toggle label: true offers "cancel select all",
                            // false offers "select all".
                            override fun selectMode(aBoolean: Boolean) {
                                isSelectAllClick = aBoolean
                                if (isSelectAllClick) {
                                    tvCombineSelectAll?.text =
                                        getString(R.string.combine_cancel_select_all)
                                } else {
                                    tvCombineSelectAll?.text = getString(R.string.combine_select_all)
                                }
                            }

                            override fun hideBeatch() {
                            }
                        }
                    )
                    fragmentPendingMessage?.let { mListFragments.add(it) }
                }
            }
            4 -> {
                fragmentMine = FragmentMineNew()
                mListFragments.add(fragmentMine!!)
            }
        }
    }

    private var fragmentMine: FragmentMineNew? = null
    private var messageFragment: MessageFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var managerFragment: ManagerFragment? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var mainFragment2: HomeNewFragment?= null

    private var mContainer: ViewPager2? = null

    private var mTabGroup: CommonTabLayout? = null

    private var isSelectAllClick = false
    private var isManageEdit = false
    private var rlManageBottom: RelativeLayout? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var tvCombineSelectAll: TextView? = null
    fun setTagMsg(positon: Int, num: Int) {
        try {
            // Negative positions are ignored.
            if (positon > -1) {
                // A count of zero or less hides the badge.
                if (num < 1) {
                    if (mTabGroup != null) {
                        mTabGroup!!.hideMsg(positon)
                    }
                }
                if (num > 0) {
                    // Positions 2 and 4 never show the number. Every other position shows it with
                    // a wider left offset past 99, for example 100 gives -15 and 42 gives -10.
                    if (positon != 2 && positon != 4) {
                        if (mTabGroup != null) {
                            mTabGroup!!.showMsg(positon, num)
                        }
                        if (mTabGroup != null) {
                            mTabGroup!!.setMsgMargin(positon, (if (num > 99) -15 else -10).toFloat(), 5f)
                        }
                    } else {
                        if (mTabGroup != null) {
                            // The count passed is 0 rather than num.
                            mTabGroup!!.showMsg(positon, 0)
                        }
                        // Only position 4 gets its own badge offset.
                        if (positon == 4) {
                            if (mTabGroup != null) {
                                mTabGroup!!.setMsgMargin(positon, -3f, -2f)
                            }
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    companion object
}

package com.dallalix.teldatro.ui

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.R
import com.dallalix.teldatro.enums.HomeEnum
import com.dallalix.teldatro.event.SimpleHomeWebViewBackEvent
import com.dallalix.teldatro.event.SimpleHomeWebViewEvent
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.FragmentMineNew
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.MinimalistDataFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.SimpleHomeWebviewFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.AdBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.DragView
import com.teldatro.widget.dialog.AdDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.socks.library.KLog
import java.text.ParseException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
    UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    companion object

    private val mListFragments = ArrayList<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()
    private var fragmentMine: FragmentMineNew? = null
    private var dragView: DragView? = null
    private var managerFragment: ManagerFragment? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var messageFragment: MessageFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var isManageEdit = false
    private var isAdOverShow = false
    private var isSelectAllClick = false
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var simpleHomeFragment: SimpleHomeWebviewFragment? = null
    private var webviewContainer: FrameLayout? = null
    private var isWebContainerVisible = false
    private var minimalistFragment: MinimalistDataFragment? = null
    private var mContainer: ViewPager2? = null
    var mTabGroup: CommonTabLayout? = null
    private var tvCombineSelectAll: TextView? = null
    private var rlManageBottom: RelativeLayout? = null
    private val fragmentArray = SparseIntArray()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewEvent) {
        // The JSON is handed to the fragment before the container slides in.
        simpleHomeFragment?.setEventJson(event.json)
        webviewContainer?.slideInFromBottom()
    }

    // Shows the view by sliding it up from its own height while fading it in
    private fun View.slideInFromBottom(duration: Long = 300L) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        // The view starts one full height below its place, so it slides up from offscreen. If it
        // has not been laid out yet, height is 0 and it only fades in.
        translationY = height.toFloat()
        alpha = 0f
        animate().translationY(0f).alpha(1f).setDuration(duration)
            .withEndAction { alpha = 1f }.start()
        // The flag is set when the animation starts, not when it ends.
        isWebContainerVisible = true
        simpleHomeFragment?.visible(true)
    }

    // Hides the view by sliding it down by its own height while fading it out
    private fun View.slideOutFromBottom(duration: Long = 300L) {
        // Does nothing if the view is already hidden, and the visibility flag stays as it was.
        if (visibility == View.VISIBLE) {
            animate().translationY(height.toFloat()).alpha(0f)
                .setDuration(duration).withEndAction {
                    visibility = View.GONE
                    // The offset is reset after the view is gone, so the next slide-in starts from
                    // a known position.
                    translationY = 0f
                }.start()
            // The flag is cleared at once, while the slide-out is still running.
            isWebContainerVisible = false
            simpleHomeFragment?.visible(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewBackEvent) {
        webviewContainer?.slideOutFromBottom()
        // After the web container is hidden, the Flutter side gets a "viewWillAppear" event on
        // "homeEventListener".
        val map: MutableMap<String, Any> = HashMap()
        map["key"] = "viewWillAppear"
        FlutterBoost.instance().sendEventToFlutter("homeEventListener", map)
    }

    private fun setAuthTime() {
        // 获取设备有效期
        val oldTimeStr = EasyDataStore.getData(this@HomeActivity, "LOGIN_VALIDATE_TIME", "")
        // With no stored expiry time there is nothing to check, and no dialog is shown.
        if (oldTimeStr.isNullOrEmpty()) {
            KLog.d("HomeActivity", "设备有效期无需处理")
            return
        }
        KLog.d("HomeActivity", "过期时间:$oldTimeStr")
        val timeStamp: Long
        try {
            timeStamp = TimeUtil.dateToStamp(oldTimeStr);
            val newTimeStr = System.currentTimeMillis()
            // The dialog appears only while the stored expiry time is now or later. A past expiry
            // shows nothing.
            if (timeStamp >= newTimeStr) {
                //正常授权
                val t_c_dialog = TextTitleContentDialog()
                t_c_dialog?.setCancelable(false)
                val title = getString(R.string.str_authorization_success)
                t_c_dialog?.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                val content = getString(R.string.str_device_auth_limit_time, oldTimeStr)
                t_c_dialog?.setTitleAndContent(title, content, "", "", getString(R.string.btn_sure), true)
            }
        } catch (e: ParseException) {
            // An unparseable stored time is rethrown unchecked, so it is not handled here.
            throw RuntimeException(e)
        }

    }

    internal fun showAdOver(adBean: AdBean?) {
        isAdOverShow = true
        dragView?.visibility = View.VISIBLE
        // Setting x moves the view to 300 from its parent's left edge by changing translationX.
        // The animator then brings translationX back to 0, which slides the view into its layout
        // position.
        dragView?.x = 300f
        val animator = ObjectAnimator.ofFloat(dragView, "translationX", 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    private fun showAdDialog(list: List<AdBean?>) {
        // Only the first ad is used, and an empty list throws here.
        val adBean = list[0]
        ImageLoader.download(this@HomeActivity, adBean?.getPicUrl(), object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                // A failed download with no bitmap shows no dialog.
                if (bitmap == null) {
                    return
                }

                // The dialog is built on the UI thread because this download callback is not
                // assumed to run there.
                this@HomeActivity.runOnUiThread {
                    // A null link on the first ad throws here.
                    val adDialog = AdDialog(this@HomeActivity, bitmap, list[0]?.getUrl()!!, object : AdDialog.Callback {
                        override fun onComplete() {

                        }

                        override fun onGotoClick(title: String, url: String) {
                            // An empty title falls back to the app name.
                            WebNewActivity.getStartIntent(this@HomeActivity, if (TextUtils.isEmpty(title)) getString(R.string.app_name) else title, url)
                        }
                    })
                    adDialog.showDialog()
                }
            }
        })
    }

    private fun initTab(position: Int) {
        val title = CompanyConfigUtils.translateAlias(this@HomeActivity, getString(HomeEnum.getTitle(position)))
        titles.add(title)
        tabs.add(TabEntity(title, HomeEnum.getIconSelectId(position), HomeEnum.getIconUnSelectId(position)))
        // Recorded before the fragment is added, so the key is the page index this position's
        // fragment will take and the value is its HomeEnum position. For example, with tabs 0 and
        // 1 already added, position 2 maps index 2 to 2.
        fragmentArray.put(mListFragments.size, position)
        when (position) {
            0 -> {
                minimalistFragment = MinimalistDataFragment()

                // The data page can hide the bottom tab bar and show it again.
                minimalistFragment!!.setOnBottomTabVisibleController(object : MinimalistDataFragment.OnBottomTabVisibleController {
                    override fun onBottomTabVisible(isVisible: Boolean) {
                        if (isVisible) {
                            mTabGroup?.visibility = View.VISIBLE
                        } else {
                            mTabGroup?.visibility = View.GONE
                        }
                    }
                })

                minimalistFragment?.let {
                    mListFragments.add(it)
                }
            }

            1 -> {
                storeFragment = StoreGroupFragment.getInstance(object : StoreGroupFragment.IVideoActionCallback {
                    override fun landScapeOrPortrait(isLandScape: Boolean) {
                        // The tab bar is hidden while video plays in landscape.
                        if (isLandScape) {
                            mTabGroup?.visibility = View.GONE
                        } else {
                            mTabGroup?.visibility = View.VISIBLE
                        }
                    }

                })
                storeFragment?.let { mListFragments.add(it) }

            }

            2 -> {
                managerFragment = ManagerFragment.getInstance(object : OnItemNumShowCallback {
                    override fun showNum(num: Int) {
                        setTagMsg(2, num)
                    }

                    override fun onEdit(isEdit: Boolean) {
                        isManageEdit = isEdit
                    }

                })
                managerFragment?.let { mListFragments.add(it) }
            }

            3 -> {

                // On the isHeji build, position 3 adds two pages, the message page and then the
                // mine page. Only the first of them gets an entry in fragmentArray above.
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment = MessageFragment.getInstance(object : OnItemNumShowCallback {
                        override fun showNum(num: Int) {
                            setTagMsg(3, num)
                        }

                        override fun onEdit(isEdit: Boolean) {
                        }

                    })

                    messageFragment?.let { mListFragments.add(it) }

                    fragmentMine = FragmentMineNew()
                    mListFragments.add(fragmentMine!!)
                } else {
                    fragmentPendingMessage = NewPendingMessageFragment.getInstance(
                        object : com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback {
                            override fun showNum(unreadTotalNum: Int, workCycleUnreadNum: Int) {
                                setTagMsg(3, unreadTotalNum)
                            }

                            override fun showSelectStatusBar(show: Boolean, isComplete: Boolean) {
                                if (show) {
                                    // Swiping between pages is disabled while the selection bar is
                                    // shown and enabled again when it hides.
                                    mContainer?.isUserInputEnabled = false
                                    rlManageBottom?.startAnimation(showDownToUpAnim)
                                    rlManageBottom?.visibility = View.VISIBLE
                                } else {
                                    mContainer?.isUserInputEnabled = true
                                    rlManageBottom?.startAnimation(hideUpToDownAnim)
                                    rlManageBottom?.visibility = View.GONE
                                }
                            }

                            override fun selectMode(selectAll: Boolean) {
                                isSelectAllClick = selectAll
                                if (isSelectAllClick) {
                                    tvCombineSelectAll?.text = getString(R.string.combine_cancel_select_all)
                                } else {
                                    tvCombineSelectAll?.text = getString(R.string.combine_select_all)
                                }
                            }

                            override fun hideBeatch() {

                            }

                        })
                    fragmentPendingMessage?.let {
                        mListFragments.add(it)
                    }
                }
            }

            4 -> {
                fragmentMine = FragmentMineNew()
                mListFragments.add(fragmentMine!!)
            }
        }
    }

    fun setTagMsg(position: Int, num: Int) {
        try {
            // Negative positions are ignored. Any exception the tab layout throws is swallowed
            // below, so a bad position never reaches the caller.
            if (position > -1) {
                if (num < 1) {
                    mTabGroup?.hideMsg(position)
                }
                if (num > 0) {
                    // Positions 2 and 4 show a plain dot, since showMsg gets 0, instead of the
                    // count. Position 4 also gets its own margin.
                    if (position == 2 || position == 4) {
                        mTabGroup?.showMsg(position, 0)
                        if (position == 4) {
                            mTabGroup?.setMsgMargin(position, -3f, -2f)
                        }
                    } else {
                        mTabGroup?.showMsg(position, num)
                        // Counts above 99 get a larger negative left margin than smaller counts,
                        // for example -15 for 120 and -10 for 7.
                        mTabGroup?.setMsgMargin(position, if (num > 99) -15f else -10f, 5f)
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }
}

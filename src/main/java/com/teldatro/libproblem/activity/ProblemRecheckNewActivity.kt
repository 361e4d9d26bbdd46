/*
 * Runs a batch-processing screen for problems: up to two ProblemRecheckFragment pages in a
 * ViewPager, a matching tab bar, a filter panel revealed over them, and a toolbar forward action.
 * The INTENT_TAG_TYPE extra decides which pages are built. The tab and pager listeners keep
 * currentItemPosition in step, and most actions work on fragments[currentItemPosition]. Forwarding
 * runs in a fixed order: the menu item stores the selected ids in mProblemIds, hasForwardReview
 * asks the server, showForword opens the dialog, and postForward sends those ids with the chosen
 * users before the current page reloads. EventBus events either refresh every page or push a
 * changed image into the current page.
 */
package com.teldatro.libproblem.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemRecheckNewBinding
import com.teldatro.libproblem.fragment.ProblemFilterFragment
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.fragment.ProblemRecheckFragment
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.hypot

class ProblemRecheckNewActivity : ToolbarActivity() {
    private lateinit var mBinding: ActivityProblemRecheckNewBinding
    /**
     * Pages that back both the pager adapter and the tabs. initViews adds each fragment together
     * with its TabEntity, so index i here matches tab i and pager page i.
     */
    val fragments: ArrayList<ProblemRecheckFragment> = ArrayList()
    private val tabs = ArrayList<CustomTabEntity>()
    /**
     * Index into fragments of the page on screen. Both the tab and pager listeners write it, and
     * the filter commit, forward and image-event paths read it. It starts at 0, so the first page
     * is shown first.
     */
    var currentItemPosition = 0
    private var problemForwardDialog: ProblemForwardDialog? = null
    private var mProblemIds = ""   // 转寄问题的ids
    /**
     * Set in onCreateOptionsMenu and null until then, so hideForward calls made before the menu
     * exists change nothing.
     */
    private var mForwardMenu: MenuItem? = null
    var filterFragment: ProblemFilterFragment? = null
    /**
     * The string array chosen per type. Its first entries label the tabs and are also returned as
     * page titles.
     */
    private var titles: Array<String>? = null

    /**
     * Filter options loaded from the bundled asset, minus id 21. They are handed to the filter
     * fragment both as objects and as JSON.
     */
    private var allList: MutableList<ProblemFilterResult> = mutableListOf()
    private var titleList: List<String> = mutableListOf()

    override fun provideViewBindingView(): View {
        mBinding = ActivityProblemRecheckNewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun addEvents() {
        // sendMe is called on the filter before the reveal starts. The reveal's start callback
        // then shows the fragment.
        mBinding.tvScreen.setOnClickListener {
            filterFragment?.sendMe()
            animateReveal(mBinding.problemCreateFilterLayout, true)
        }
    }

    override fun initViews() {
        // ALL builds two pages and RECHECK and REFORM build one each. Any other value or a missing
        // extra builds none, leaving fragments and tabs empty.
        val type = intent.getStringExtra("INTENT_TAG_TYPE")
        setTitle(resources.getString(R.string.str_batch_process))

        when (type) {
            ALL ->  {
                mBinding.problemTabLayout.visibility = View.VISIBLE
                titles = resources.getStringArray(R.array.problem_tab_title)
                // Index 0 gets state 5 and index 1 gets state 3, the same values that the REFORM
                // and RECHECK branches use.
                for (index in 0..1) {
                    val state = when (index) {
                                0 ->  5
                                1 ->   3
                        else ->     0
                    }
                    // Each page reports whether forwarding applies to it. The forward item is
                    // shown when hide is false and hidden when it is true.
                    val fragment = ProblemRecheckFragment.getInstance(problemType = state, object :ProblemRecheckFragment.IRecheckCallBack{
                            override fun hideForward(hide: Boolean) {
                                mForwardMenu?.isVisible = !hide
                            }
                        }
                    )
                    fragments.add(fragment)
                    tabs.add(TabEntity(titles!![index]))
                }
                mBinding.problemTabLayout.setTabData(tabs)

            }
            RECHECK ->   {
                titles = resources.getStringArray(R.array.problem_tab_reviewed)
                val state = 3
                val fragment = ProblemRecheckFragment.getInstance(problemType = state, object :ProblemRecheckFragment.IRecheckCallBack{
                        override fun hideForward(hide: Boolean) {
                            mForwardMenu?.isVisible = !hide
                        }
                    }
                )
                fragments.add(fragment)
                tabs.add(TabEntity(titles!![0]))
                mBinding.problemTabLayout.setTabData(tabs)
            }
            REFORM ->  {
                titles = resources.getStringArray(R.array.problem_tab_rectification)
                val state = 5 // 整改
                val fragment = ProblemRecheckFragment.getInstance(problemType = state, object :ProblemRecheckFragment.IRecheckCallBack{
                        override fun hideForward(hide: Boolean) {
                            mForwardMenu?.isVisible = !hide
                        }
                    }
                )
                fragments.add(fragment)
                tabs.add(TabEntity(titles!![0]))
                mBinding.problemTabLayout.setTabData(tabs)
            }
        }

        // Raises the filter container above its siblings so the revealed panel draws over the
        // pager.
        mBinding.problemCreateFilterLayout.bringToFront()
        // Entries whose id is 21 are dropped. The rest is then serialised again, so the JSON
        // string and the list passed to the filter hold the same entries.
        allList = JSON.parseArray(AssetsUtils.loadText(this, "problem_filter_pending.json"), ProblemFilterResult::class.java)
        allList.removeAll {
            it.id == 21
        }
        val json = JSON.toJSONString(allList)

        titleList = resources.getStringArray(R.array.problem_filter_category).toList()
        filterFragment = ProblemFilterFragment.getInstance(
            json,
            allList,
            titleList,
            object : IProblemActionCallback {
                override fun onCommit() {
                    animateReveal(mBinding.problemCreateFilterLayout, false)
                    // Only the page at currentItemPosition receives the filter's allList; the
                    // other page is not refreshed here.
                    fragments[currentItemPosition].refreshProblemList(filterFragment?.allList)
                }

                override fun onDismiss() {
                    animateReveal(mBinding.problemCreateFilterLayout, false)
                }
            })

        // batchState is applied before the fragment is added. The fragment is then added to the
        // container and hidden at once, so the panel starts out of sight and appears only when
        // animateReveal opens it.
        filterFragment?.batchState()
        addFragment(R.id.problem_create_filter_layout, filterFragment, false)
        hideFragment(filterFragment)
        mBinding.problemTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A tab tap clears the filter with reset(false), moves the pager and recomputes
                // forward visibility from the new page's adapter; the item is hidden when
                // isHasNoForward is true.
                filterFragment?.reset(false)
                currentItemPosition = position
                mBinding.problemViewpager.currentItem = position

                mForwardMenu?.isVisible = !fragments[currentItemPosition].adapter.isHasNoForward()
            }

            override fun onTabReselect(position: Int) {}
        })


        // Mirrors the tab listener for swipes but moves the tab highlight instead of the pager.
        // This way taps and swipes both keep currentItemPosition, the tab bar and the pager
        // aligned.
        mBinding.problemViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                filterFragment?.reset(false)
                currentItemPosition = position
                mBinding.problemTabLayout.currentTab = position

                mForwardMenu?.isVisible = !fragments[currentItemPosition].adapter.isHasNoForward()

            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }
        })

        // The adapter is set after both listeners are attached, and the pager opens on
        // currentItemPosition, which is still 0 here.
        mBinding.problemViewpager.adapter = MyPagerAdapter(supportFragmentManager)
        mBinding.problemViewpager.offscreenPageLimit = 1
        mBinding.problemViewpager.currentItem = currentItemPosition
    }


    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }


        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are looked up by page index; with a single page only titles[0] is read.
            return titles?.get(position)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)

        // The action_commit item from menu_right is reused as the forward button by swapping in
        // the forward icon.
        mForwardMenu = menu.findItem(R.id.action_commit)
        mForwardMenu?.setIcon(R.drawable.ico_forward)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            // Non-empty ids are stored in mProblemIds before the review check, because onForward
            // later sends that field. An empty selection clears the field and shows a prompt
            // instead.
            if (!TextUtils.isEmpty(fragments[currentItemPosition].getSelectProblemIds())) {
                mProblemIds = fragments[currentItemPosition].getSelectProblemIds()
                hasForwardReview(this, this, mProblemIds)
            } else {
                mProblemIds = ""
                ToastUtil.showToast(this, getString(R.string.please_select_forward_problem))
            }
        }

        // The base handler still runs for every item, action_commit included.
        return super.onOptionsItemSelected(item)
    }

    private fun showForword() {
        // Reached only after hasForwardReview finds an empty data list. The dialog gets the shop
        // ids selected on the current page, while the problem ids come from mProblemIds.
        problemForwardDialog = ProblemForwardDialog.getInstance(
            fragments[currentItemPosition].getSelectShopIds(),
            object : ProblemForwardDialog.IProblemActionListener {
                override fun onDismiss() {
                    problemForwardDialog!!.dismiss()
                }

                override fun onForward(forwardUserId: String, copyUserIds: String, message: String) {
                    // The dialog is closed before the request starts. A loading dialog spans the
                    // request, and closeDialog runs on success, server error and failure alike.
                    problemForwardDialog!!.dismiss()
                    PromOperateApi.getInstance().postForward(
                        PromOperateParamSet.postForward(
                            this@ProblemRecheckNewActivity,
                            mProblemIds,
                            message,
                            forwardUserId,
                            copyUserIds
                        ),
                        object : OnResponseCallback<Any?>() {
                            override fun onStart() {
                                super.onStart()
                                startDialog(getString(R.string.dialog_load_message))
                            }

                            override fun onSuccess(data: Any?) {
                                super.onSuccess(data)
                                closeDialog()
                                try {
                                    // Only the current page is reloaded. Exceptions thrown by the
                                    // refresh, or by the toasts below, are caught and printed so
                                    // they do not escape the callback.
                                    fragments[currentItemPosition].refreshData()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                closeDialog()
                                try {
                                    ToastUtil.showToast(
                                        this@ProblemRecheckNewActivity,
                                        errorMessage
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                closeDialog()
                                try {
                                    ToastUtil.showToast(this@ProblemRecheckNewActivity, msg)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            })
        problemForwardDialog!!.show(supportFragmentManager, "ProblemForwardFragment")
    }


    override fun onClick(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(checkProblemOperateFinishedEvent: CheckProblemOperateFinishedEvent?) {
        if (checkProblemOperateFinishedEvent != null) {
            for (recheckFragment in fragments) {
                recheckFragment.refreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged?) {
        if (event?.imagePath == null || TextUtils.isEmpty(event.imagePath)) {
            return
        }
        val position = event.position
        fragments[currentItemPosition].updateInputImages(event.imagePath, position)
    }

    /**
     * Opens the panel when showOrHide is true by growing a circle from radius 0 to maxRadius, and
     * closes it by shrinking the circle from maxRadius to 0. Both run for 300 ms.
     */
    private fun animateReveal(viewRoot: View, showOrHide: Boolean) {
        // The reveal is centred on the top-right corner (width, 0). For example, a 1080×600 view
        // gets a radius equal to its diagonal.
        val maxRadius = hypot(viewRoot.width.toFloat(), viewRoot.height.toFloat())
        val anim =
            if (showOrHide) ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width,
                0,
                0f,
                maxRadius.toFloat()
            ) else ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width,
                0,
                maxRadius.toFloat(),
                0f
            )
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // On open, the fragment is shown as the animation starts, so its content is
                // visible while the circle grows.
                if (showOrHide) {
                    showFragment(filterFragment)
                }
            }
        })
        anim.setDuration(300)
        anim.start()
        // On close, the fragment is hidden 200 ms after the start, before the 300 ms animation
        // ends. The isVisible check skips the hide when the panel is already hidden.
        if (!showOrHide) {
            mHandler.postDelayed({
                // The field is read when the delayed task runs, not when it was posted.
                val filterFragment = this@ProblemRecheckNewActivity.filterFragment
                if (filterFragment != null && filterFragment.isVisible) {
                    hideFragment(filterFragment)
                }
            }, 200)
        }
    }

    /**
     * Asks the server whether the ids may be forwarded, and parses the response body as JSON. When
     * isError is false and data is empty, the forward dialog opens. When data is not empty, the
     * not-forwarded-for-approval toast is shown. When isError is true, the server message is
     * shown.
     */
    fun hasForwardReview(activity: Activity, httpCycleContext: HttpCycleContext, problemIds: String?) {
        PromOperateApi.getInstance().hasForwardReview(
            PromOperateParamSet.hasForwardReview(httpCycleContext, problemIds),
            object :
                OnResponseCallback<String>(
                    activity,
                    R.string.loading_tips
                ) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // isOk holds the isError flag, so a false value here means the server reported
                    // no error.
                    val isOk = JSONObject(data).optBoolean("isError")
                    val msg = JSONObject(data).optString("message")
                    if (!isOk) {
                        // optString turns an empty JSON array into "[]". Any listed entry
                        // therefore shows the toast instead of the dialog.
                        if (JSONObject(data).optString("data") == "[]") {
                            showForword()
                        } else {
                            ToastUtil.showToast(
                                this@ProblemRecheckNewActivity,
                                getString(R.string.problem_not_forwarded_for_approved)
                            )
                        }
                    } else {
                        ToastUtil.showToast(this@ProblemRecheckNewActivity, msg)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // This shows the error message.
                    ToastUtil.showToast(this@ProblemRecheckNewActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ProblemRecheckNewActivity, msg)
                }
            })
    }
    
    /**
     * Accepted values of the INTENT_TAG_TYPE extra that initViews reads.
     */
    companion object {
        const val ALL = "ALL"
        const val RECHECK = "RECHECK"
        const val REFORM = "REFORM"
    }
}

/*
 * Hosts the training home screen as a three-tab bar. The first and third tabs swap two lazily
 * created fragments inside fl_course_content, while the middle tab opens a web view without
 * changing the content. lastPosition remembers the last fragment tab so the bar can be reset after
 * the middle tab is tapped. The knowledge fragment is added and shown at startup.
 */
package com.teldatro.train.activity

import android.view.View
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainBinding
import com.teldatro.train.fragment.KnowledgeFragment
import com.teldatro.train.fragment.TrainMineFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.webview.WebViewIntentUtils

class TrainActivity : ToolbarActivity() {
    private lateinit var mBinding: ActivityTrainBinding
    /**
     * Only ever holds 0 or 2, because tab 1 never shows content of its own.
     */
    private var lastPosition = 0

    /**
     * The array must have at least three entries, since initViews reads indexes 0 to 2.
     */
    private val titles: Array<String> by lazy {
        resources.getStringArray(R.array.train_tab_array)
    }

    private val tabs = ArrayList<CustomTabEntity>()

    /**
     * Lazy creation makes one instance per activity, so repeated selections reuse the same
     * fragment and the contains check can find it.
     */
    private val knowledge: KnowledgeFragment by lazy {
        KnowledgeFragment()
    }

    private val trainMine: TrainMineFragment by lazy {
        TrainMineFragment()
    }

    override fun addContentView() {
        mBinding = ActivityTrainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    override fun initViews() {
        //设置沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()

        //Tab
        tabs.add(TabEntity(titles[0], R.drawable.ico_archives_selected, R.drawable.ico_archives))
        tabs.add(TabEntity(titles[1], R.drawable.ico_exam_train_selected, R.drawable.ico_exam_train))
        tabs.add(TabEntity(titles[2], R.drawable.ico_my_train_selected, R.drawable.ico_my_train))
        mBinding.trainMainTabLayout.setTabData(tabs)
        mBinding.trainMainTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when(position) {
                    0 -> {
                        // Adds the fragment only when the manager does not already hold it. Since
                        // knowledge is already added at startup, selecting tab 0 normally just
                        // shows it and hides the other fragment.
                        if (!supportFragmentManager.fragments.contains(knowledge)) {
                            addFragment(R.id.fl_course_content, knowledge, false)
                        }
                        showFragment(knowledge)
                        hideFragment(trainMine)
                        lastPosition = 0
                    }
                    1 -> {
                        // Opens the exam list in a web view and keeps the previous tab selected
                        WebViewIntentUtils.startNewWebView(2005, "", "")
                        // For example, tapping tab 1 after tab 2 sets the bar back to 2, and
                        // trainMine stays visible.
                        mBinding.trainMainTabLayout.currentTab = lastPosition
                    }
                    2 -> {
                        // trainMine is added only the first time tab 2 is chosen.
                        if (!supportFragmentManager.fragments.contains(trainMine)) {
                            addFragment(R.id.fl_course_content, trainMine, false)
                        }
                        showFragment(trainMine)
                        hideFragment(knowledge)
                        lastPosition = 2
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Added without a contains check because the activity starts empty here; the initial
        // lastPosition of 0 matches this fragment.
        addFragment(R.id.fl_course_content, knowledge, false)
        showFragment(knowledge)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}

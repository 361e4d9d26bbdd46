package com.teldatro.crm

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.common.Constants
import com.teldatro.crm.activity.ClueActivity
import com.teldatro.crm.activity.ClueEditActivity
import com.teldatro.crm.fragment.CrmSaasHomeFragment
import com.teldatro.crm.fragment.CrmMessageFragment
import com.teldatro.crm.fragment.CrmWorkFragment
import com.teldatro.crm.iview.ICrmMainView
import com.teldatro.crm.presenter.CrmMainPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.CrmTicketBean
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.DragFloatActionButton

/**
 * CRM main screen: one tab per CRM part the user holds the privilege of, in the order CRM home
 * (CRM_MODULE), messages (CRM_MESSAGE) and work (CRM_WORK), over a pager with swiping turned off.
 * The message tab carries the unread count; the floating button adds a clue, after which the clue
 * list opens.
 */
class CrmNewActivity : BaseMvpActivity<ICrmMainView, CrmMainPresenter>(), ICrmMainView {
    lateinit var viewpager: NoneScrollPager
    lateinit var addBtn: DragFloatActionButton
    lateinit var mTabGroup: CommonTabLayout

    private val mListFragments = mutableListOf<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = mutableListOf()
    private var messageFragment: CrmMessageFragment? = null
    private var workFragment: CrmWorkFragment? = null
    private var homeFragment: CrmSaasHomeFragment? = null

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_new
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun createPresenter(): CrmMainPresenter {
        return CrmMainPresenter()
    }

    override fun addEvents() {
        viewpager = findViewById(R.id.viewpage_crm_main)
        addBtn = findViewById(R.id.crm_btn_add)
        mTabGroup = findViewById(R.id.crm_tab_layout)
        mTabGroup.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewpager.setCurrentItem(position, false)
                title = titles[position]
            }

            override fun onTabReselect(position: Int) {}
        })
        addBtn.visibility = View.VISIBLE
        addBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(Constants.INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE, false)
            readyGoForResult(ClueEditActivity::class.java, REQUEST_CODE_CLUE_ADD, bundle)
        }
    }

    override fun initViews() {
        if (LoginUtils.isPrivileges("CRM_MODULE")) {
            homeFragment = CrmSaasHomeFragment()
            addTab(homeFragment!!, getString(R.string.manager_crm), R.drawable.crm_crm_selected, R.drawable.crm_crm_normal)
        }
        if (LoginUtils.isPrivileges("CRM_MESSAGE")) {
            messageFragment = CrmMessageFragment()
            addTab(messageFragment!!, getString(R.string.crm_message), R.drawable.crm_message_selected, R.drawable.crm_message_normal)
        }
        if (LoginUtils.isPrivileges("CRM_WORK")) {
            workFragment = CrmWorkFragment(true)
            addTab(workFragment!!, getString(R.string.crm_work), R.drawable.crm_work_selected, R.drawable.crm_work_normal)
        }
        viewpager.setPagingEnabled(false)
        // Every page stays alive, so switching tabs never recreates them.
        viewpager.offscreenPageLimit = mListFragments.size.coerceAtLeast(1)
        viewpager.adapter = TabPagerAdapter(supportFragmentManager, mListFragments, titles.toTypedArray())
        if (tabs.isNotEmpty()) {
            mTabGroup.setTabData(tabs)
            mTabGroup.currentTab = 0
            viewpager.currentItem = 0
            title = titles[0]
        }
        presenter?.getTickets(this)
        if (messageFragment != null) {
            presenter?.getUnreadMessageCount(this)
        }
    }

    private fun addTab(fragment: Fragment, title: String, selectedIcon: Int, normalIcon: Int) {
        mListFragments.add(fragment)
        titles.add(title)
        tabs.add(TabEntity(title, selectedIcon, normalIcon))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun dealClickAction(v: View) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // After a clue is added successfully, the clue list is opened.
                REQUEST_CODE_CLUE_ADD -> startActivity(Intent(this, ClueActivity::class.java))
                CrmWorkFragment.REQUEST_CODE_MESSAGE_LIST -> {
                    workFragment?.reFreshMessageCount()
                    if (messageFragment != null) {
                        presenter?.getUnreadMessageCount(this)
                    }
                }
            }
        }
    }

    override fun onGetTickts(crmTicketBean: CrmTicketBean?) {}

    override fun onGetDictTreeResults(beans: List<DictTreeListBean>, stat: Stat) {}

    /**
     * The presenter reports the unread count for the message tab (position 1 in the full tab
     * order); the badge goes on wherever that tab stands among the tabs shown.
     */
    override fun onGetOnreadCount(count: Int, position: Int) {
        val index = messageFragment?.let { mListFragments.indexOf(it) } ?: -1
        setTagMsg(mTabGroup, index, count)
    }

    /**
     * A count below 1 hides the badge; a positive count shows it, with a wider offset above 99.
     * A negative position is ignored.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        if (position > -1) {
            try {
                if (num < 1) {
                    mTabGroup.hideMsg(position)
                }
                if (num > 0) {
                    mTabGroup.showMsg(position, num)
                    mTabGroup.setMsgMargin(position, if (num > 99) -15f else -10f, 5f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val REQUEST_CODE_CLUE_ADD = 600
    }
}

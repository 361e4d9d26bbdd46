/*
 * Hosts a two-page screen in which a tab bar and a ViewPager2 drive each other. Swiping is turned
 * off, so pages change only when a tab is selected, and each page change moves the tab highlight
 * back in step. initViews builds two tab entries from the first two strings of the header array
 * and pairs them by index with two fragments. onResume re-reads the store name from the user-info
 * preferences each time the screen returns, including after coming back from SwitchStoreActivity.
 */
package com.teldatro.lib_electronic_tag.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.CommonPageAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.fragment.FunctionMenuFragment
import com.teldatro.lib_electronic_tag.fragment.TagSettingFragment
import com.teldatro.lib_electronic_tag.presenter.TagMainPresenter
import com.teldatro.lib_electronic_tag.view.TagMainView
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.SharedPreferencesUtils

/**
 * 电子价签主界面
 */
class TagMainActivity : BaseMvpActivity<TagMainView, TagMainPresenter>(), TagMainView {

    private var functionMenuFragment: FunctionMenuFragment? = null
    private var tagSettingFragment: TagSettingFragment? = null
    /**
     * Tab order must match the order of fragmentList, because a tab's position is used directly as
     * the page index.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private var ivBack: ImageView? = null
    private var tvStoreName: TextView? = null
    private var vp2ElectronicTag: ViewPager2? = null
    private var tagMainTabLayout: CommonTabLayout? = null
    private var titles: Array<String>? = null
    private val fragmentList = ArrayList<Fragment>()

    override fun provideContentViewId(): Int = R.layout.activity_electronic_main

    override fun createPresenter(): TagMainPresenter = TagMainPresenter()

    override fun initViews() {
        findView()

        // 初始化tablayout数据
        titles = this.resources.getStringArray(R.array.tag_header)
        // Only indexes 0 and 1 are read, so the header array needs at least two entries.
        titles?.let {
            tabs.add(TabEntity(it[0], R.drawable.tag_func_selected, R.drawable.tag_func_normal))
            tabs.add(TabEntity(it[1], R.drawable.tag_set_selected, R.drawable.tag_set_normal))
        }
        // Called after both entries are added, so the tab bar is built with both tabs at once.
        tagMainTabLayout?.setTabData(tabs)

        // 初始化viewpager数据
        functionMenuFragment = FunctionMenuFragment.getInstance()
        tagSettingFragment = TagSettingFragment.getInstance()

        functionMenuFragment?.let {
            fragmentList.add(it)
        }
        tagSettingFragment?.let {
            fragmentList.add(it)
        }

        vp2ElectronicTag?.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.isUserInputEnabled = false // 禁止滑动
            // With only two pages, this limit covers every other page, so both fragments stay
            // created while switching tabs.
            this.offscreenPageLimit = 2
            adapter = CommonPageAdapter(this@TagMainActivity, fragmentList)
            // Opens on the first page without a scroll animation.
            this.setCurrentItem(0, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the highlighted tab equal to the shown page, including when the page
                    // is changed from code.
                    tagMainTabLayout?.currentTab = position
                }
            })
        }

        ivBack?.setOnClickListener {
            finish()
        }

        tagMainTabLayout?.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // Since user swiping is disabled, tab selection is the only user path that changes
                // the page.
                vp2ElectronicTag?.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        tvStoreName?.setOnClickListener {
            startActivity(Intent(this@TagMainActivity, SwitchStoreActivity::class.java))
        }
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        tvStoreName = findViewById(R.id.tv_store_name)
        vp2ElectronicTag = findViewById(R.id.vp2_electronic_tag)
        tagMainTabLayout = findViewById(R.id.tag_main_tab_layout)
    }

    /**
     * The label is refreshed on every resume rather than once in initViews, so a store chosen on
     * another screen appears on return.
     */
    override fun onResume() {
        super.onResume()
        // The value read here is the stored store name, despite the local variable's name.
        val storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.STORE_NAME, "").toString()
        // An empty value leaves whatever text the label already shows.
        if (!TextUtils.isEmpty(storeId)) tvStoreName?.text = storeId
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onClick(p0: View?) {
    }

}

/*
 * Builds the store settings screen from six SettingView rows, but only the store list and store
 * label rows are made visible. Each visible row gets a one-item list built by initSettingViewData
 * from whatever mSettingData holds at that moment. mSettingList is reused for both rows and
 * cleared after each setAdapter call. The store list row is filled only for users with the
 * SHOP_MANAGE privilege or a SUPER_MANAGER_USER preference other than "-1". Taps on either row
 * reach onItemClick with the row's tag id, which picks the activity to open.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.View

import butterknife.ButterKnife

import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.shop.activity.ShopManageActivity
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.ui.StoreLabelListActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.umeng.analytics.MobclickAgent

/**
 * @类描述 门店设置页面
 */

class StoreSettingActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener {

    /**
     * Shared list for building rows. It must be empty before each initSettingViewData call so
     * every row gets exactly one item.
     */
    private val mSettingList = mutableListOf<SettingViewItemData>()

    private lateinit var sbTags: SettingView
    private lateinit var sbInvite: SettingView
    private lateinit var sbApply: SettingView
    private lateinit var sbShop: SettingView
    private lateinit var sbDevice: SettingView
    private lateinit var sbList: SettingView
    /**
     * Input for initSettingViewData. It must be set to the row's title and tag id before that
     * call.
     */
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null

    override fun addEvents() {
        findViews()
        // Only these two rows get the click listener, matching the two rows made visible in
        // initViews.
        sbTags.setOnSettingViewItemClickListener(this)
        sbList.setOnSettingViewItemClickListener(this)
    }

    private fun findViews() {
        sbTags = findViewById(R.id.sb_tags)
        sbInvite = findViewById(R.id.sb_invite)
        sbApply = findViewById(R.id.sb_apply)
        sbShop = findViewById(R.id.sb_shop)
        sbDevice = findViewById(R.id.sb_device)
        sbList = findViewById(R.id.sb_list)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        sbList.visibility = View.VISIBLE
        sbTags.visibility = View.VISIBLE
        sbApply.visibility = View.GONE
        sbDevice.visibility = View.GONE
        sbInvite.visibility = View.GONE
        sbShop.visibility = View.GONE

        setTitle(R.string.store_manage)

        // The "-1" default stands for an absent preference. If getInstance returns null, the safe
        // call yields null, and null != "-1" is true, so the list row is filled in that case too.
        if (LoginUtils.isPrivileges("SHOP_MANAGE") || SharedPreferencesUtils.getInstance ("TELDATRO_APP.prefs")?.getParam(this, "SUPER_MANAGER_USER", "-1") != ("-1") ) {
            mSettingData = SettingData()
            mSettingData!!.setTitle(getString(R.string.store_list))
            mSettingData!!.setTagId(TAG_ID_LIST)
            initSettingViewData()
            sbList.setAdapter(mSettingList)
            // Emptied so the store label row below starts from an empty list.
            mSettingList.clear()
        }

        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_label))
        mSettingData!!.setTagId(TAG_ID_STORE_TAGS)
        initSettingViewData()
        sbTags.setAdapter(mSettingList)
        mSettingList.clear()
    }

    /**
     * Wraps the current mSettingData in one clickable horizontal item and appends it to
     * mSettingList.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData!!.data = mSettingData
        mSettingViewItemData!!.setClickable(true)
        mSettingViewItemData!!.setItemView(BasicItemViewH(this))
        mSettingList.add(mSettingViewItemData!!)
    }

    override fun onResume() {
        super.onResume()
        // Starts analytics page tracking under TAG. onPause ends it with the same name, so the two
        // calls must stay paired.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * The tagId is the value given to setTagId in initViews. Tag 1 opens the label list, tag 6
     * opens shop management, and any other id is ignored.
     */
    override fun onItemClick(position: Int, tagId: Int) {
        when (tagId) {
            TAG_ID_STORE_TAGS -> readyGo(StoreLabelListActivity::class.java)
            TAG_ID_LIST -> readyGo(ShopManageActivity::class.java)
            else->{}
        }
    }

    override fun handlerLocalMessage(msg: Message?) {}

    override fun onClick(v: View) {}

    override fun onNetConnected(currentNetType: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    companion object {


        val TAG = StoreSettingActivity::class.java.simpleName
        /**
         * Tag ids for the rows. Only TAG_ID_STORE_TAGS and TAG_ID_LIST are assigned or handled
         * here.
         */
        private const val TAG_ID_STORE_TAGS = 1
        private const val TAG_ID_INVITE = 2
        private const val TAG_ID_APPLY = 3
        private const val TAG_ID_SHOP = 4
        private const val TAG_ID_DEVICE = 5
        private const val TAG_ID_LIST = 6
    }
}

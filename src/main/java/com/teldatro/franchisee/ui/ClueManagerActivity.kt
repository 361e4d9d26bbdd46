/*
 * Shows a tabbed screen of clue lists and fetches the data the tabs need. initViews starts two
 * independent requests. getModule stores a grouped module list under CLUE_MODULE.
 * getApprovalStatus fills the two switches, and its success callback then calls
 * getFranchiseConfig, whose callback calls initTabs. Because of this chain, the switches are set
 * before the all and my fragments receive them. initTabs builds the parallel title, tab and
 * fragment lists from privileges and config, then calls getFollowStages, which pushes stage items
 * into those fragments.
 */
package com.teldatro.franchisee.ui

import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ActivityClueManagerLayoutBinding
import com.teldatro.franchisee.model.ClueModuleBean
import com.teldatro.franchisee.model.FranchiseConfig
import com.teldatro.franchisee.ui.fragment.AllClueFragment
import com.teldatro.franchisee.ui.fragment.MyClueFragment
import com.teldatro.franchisee.ui.fragment.PublicPoolFragment
import com.teldatro.franchisee.ui.fragment.RecycleBinFragment
import com.teldatro.model.CountItem
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import org.json.JSONObject

class ClueManagerActivity : BaseActivity() {

    /**
     * Assigned in addContentView; every view access below goes through safe calls on it.
     */
    private var binding: ActivityClueManagerLayoutBinding? = null

    /**
     * Each branch in initTabs appends to tabs, titles and fragments together, so one index refers
     * to the same tab in all three.
     */
    private var tabs = ArrayList<CustomTabEntity>()

    private val fragments = ArrayList<Fragment>()

    private var mAllClueFragment: AllClueFragment? = null

    private var mMyClueFragment: MyClueFragment? = null

    private var mPublicPoolFragment: PublicPoolFragment? = null

    private var mRecycleBinFragment: RecycleBinFragment? = null

    /**
     * Holds registrationStatus from the approval response; stays 0 until that response arrives or
     * if it reports an error.
     */
    private var approvalSwitch = 0

    /**
     * Holds accurateStatus from the same response; like approvalSwitch, it is passed to
     * AllClueFragment and MyClueFragment when they are created.
     */
    private var accurateSwitch = 0

    /**
     * This is an index into the filtered tab list, so its meaning depends on privileges: without
     * the all-inquiry view privilege, position 0 is the my clue tab.
     */
    private var defTabPosition = 0

    override fun addContentView() {
        super.addContentView()
        binding = ActivityClueManagerLayoutBinding.inflate(
            layoutInflater
        )
        binding?.root?.let {
            setContentView(it)
        }
    }

    override fun initViews() {
        binding?.ivBack?.setOnClickListener {
            finish()
        }

        // Read here but applied only at the end of initTabs, after the asynchronous config request
        // has built the tabs.
        defTabPosition = intent.getIntExtra("tabPosition", 0)

        getModule()
        getApprovalStatus()
    }

    private fun getApprovalStatus() {
        var requestParams = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        requestParams.addBodyParameter("groupId", user?.groupId)
        OkHttpRequest.get(
            "teldatro-franchise/system/getAllApprovalFormOpenStatus",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // A response is used only when isError is false; its data field holds a JSON
                    // string that is parsed again.
                    if (!JSONObject(data).optBoolean("isError")) {
                        JSONObject(data).optString("data").apply {
                            val approvalStatus = JSONObject(this).optInt("registrationStatus")
                            approvalSwitch = approvalStatus
                            accurateSwitch = JSONObject(this).optInt("accurateStatus")
                        }
                    }

                    // Runs whether or not isError was set, so tabs are still built, with both
                    // switches left at 0, when the approval request reports an error.
                    getFranchiseConfig()
                }
            })
    }

    private fun initTabs(config: FranchiseConfig?) {
        val titles = ArrayList<String>()

        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW")) {
            titles.add(getString(R.string.all_clue))
            tabs.add(TabEntity(getString(R.string.all_clue)))
            mAllClueFragment = AllClueFragment.getInstance(approvalSwitch, accurateSwitch);
            fragments.add(mAllClueFragment!!)
        }
        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW")) {
            titles.add(getString(R.string.my_clue))
            tabs.add(TabEntity(getString(R.string.my_clue)))
            mMyClueFragment = MyClueFragment.getInstance(approvalSwitch, accurateSwitch)
            fragments.add(mMyClueFragment!!)
        }
        // The public pool tab needs both franchisePublicPoolStatus equal to 1 and the my-inquiry
        // view privilege; a null config skips it.
        if (config != null) {
            if (config.franchisePublicPoolStatus == 1 && LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW")) {
                titles.add(getString(R.string.public_pool))
                tabs.add(TabEntity(getString(R.string.public_pool)))
                mPublicPoolFragment = PublicPoolFragment()
                fragments.add(mPublicPoolFragment!!)
            }
        }
        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_RECYCLE_BIN")) {
            titles.add(getString(R.string.recycle_bin))
            tabs.add(TabEntity(getString(R.string.recycle_bin)))
            mRecycleBinFragment = RecycleBinFragment()
            fragments.add(mRecycleBinFragment!!)
        }


        binding?.clueTabLayout?.setTabData(tabs)
        binding?.clueTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The second argument, false, disables the scroll animation; the tab layout's
                // current tab is then set to match.
                binding?.clueViewpager?.setCurrentItem(position, false)
                binding?.clueTabLayout?.currentTab = position
                // The add button's visibility depends on the selected tab, so it is recomputed on
                // every selection.
                addBtnPrivilege(titles)
            }

            override fun onTabReselect(position: Int) = Unit

        })
        binding?.ivAdd?.setOnClickListener {
            // 直接跳转到添加界面
            if (titles[binding?.clueTabLayout?.currentTab!!] == getString(R.string.my_clue)) {
                WebViewIntentUtils.startNewWebView(
                    95,
                    null,
                    cachedUser.id.toString(),
                    null
                )
            } else {
                WebViewIntentUtils.startNewWebView(
                    95,
                    null,
                    null,
                    null
                )
            }
        }
        binding?.ivMore?.visibility = View.GONE
        binding?.clueViewpager?.adapter =
            TabPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())
        // Set above the page count so every tab stays loaded; for example, four tabs give a limit
        // of 5.
        binding?.clueViewpager?.offscreenPageLimit = titles.size + 1
        // Called with false; pages change through the tab listener, which calls setCurrentItem.
        binding?.clueViewpager?.setScroll(false)

        // This call covers the initial tab 0; the call after applying defTabPosition covers the
        // starting tab.
        addBtnPrivilege(titles)

        // The all and my fragments are created above this line, so the stage callback can reach
        // them.
        getFollowStages()

        binding?.clueViewpager?.currentItem = defTabPosition
        binding?.clueTabLayout?.currentTab = defTabPosition
        addBtnPrivilege(titles)
    }

    /**
     * Depends on currentTab being a valid index into titles. The all-inquiry add privilege shows
     * the button on the all and my tabs. The my-inquiry add privilege shows it on the my tab only.
     * Every other case hides it. For example, a user with only the my-inquiry add privilege
     * viewing the all tab gets GONE.
     */
    private fun addBtnPrivilege(titles: List<String>) {
        val currentTab = binding?.clueTabLayout?.currentTab!!

        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_ADD")
            && (titles[currentTab] == getString(R.string.all_clue) || titles[currentTab] == getString(
                R.string.my_clue
            ))
        ) {
            binding?.ivAdd?.visibility = View.VISIBLE
        } else {
            if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_ADD") && titles[currentTab] == getString(
                    R.string.my_clue
                )
            ) {
                binding?.ivAdd?.visibility = View.VISIBLE
            } else {
                binding?.ivAdd?.visibility = View.GONE
            }
        }

    }

    /**
     * Fetches the group's registration modules and stores them through setData; a response with
     * isError true leaves CLUE_MODULE unchanged.
     */
    private fun getModule() {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("groupId", cachedUser.groupId)
        OkHttpRequest.get(
            "teldatro-organize/franchiseesRegistration/getFranchiseesRegistrationModuleByGroupId",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!JSONObject(data).optBoolean("isError")) {
                        val dataString = JSONObject(data).optString("data")
                        val modules = GsonUtils.fromJson<List<ClueModuleBean>>(
                            dataString,
                            object : TypeToken<List<ClueModuleBean>>() {}.type
                        )

                        setData(modules)
                    }
                }
            })
    }

    private fun getFranchiseConfig() {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("groupId", cachedUser.groupId)
        OkHttpRequest.get(
            "teldatro-franchise/system/getFranchiseConfig",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!JSONObject(data).optBoolean("isError")) {
                        // FranchiseConfig
                        val dataString = JSONObject(data).optString("data")
                        // The raw config JSON is stored under FRANCHISEE_CONFIG before it is
                        // parsed for tab building.
                        EasyDataStore.putData(
                            this@ClueManagerActivity,
                            "FRANCHISEE_CONFIG",
                            dataString
                        )
                        val config = GsonUtils.fromJson<FranchiseConfig>(
                            dataString,
                            object : TypeToken<FranchiseConfig>() {}.type
                        )
                        initTabs(config)
                    }
                }
            })
    }

    /**
     * Inserts a group header (a new bean with isGroup true) before the first bean of each distinct
     * non-blank name. Beans with blank names get no header. For example, names A, A, B become [A
     * header, A, A, B header, B]. A null or empty list stores an empty string.
     */
    private fun setData(data: List<ClueModuleBean>?) {
        if (!ListUtils.isEmpty(data)) {
            val strings = ArrayList<String>()
            val modules = ArrayList<ClueModuleBean>()

            for (bean in data!!) {
                var module = bean.name
                // strings records the names already given a header, so repeated names get only
                // one.
                if (!StringUtils.isBlank(bean.name) && !strings.contains(module)) {
                    strings.add(bean.name!!)
                    val moduleBean = ClueModuleBean()
                    moduleBean.name = bean.name
                    moduleBean.isGroup = true

                    modules.add(moduleBean)
                }
                modules.add(bean)
            }
            EasyDataStore.putData(this, "CLUE_MODULE", GsonUtils.toJson(modules))
        } else {
            EasyDataStore.putData(this, "CLUE_MODULE", "")
        }
    }

    /**
     * Sends a JSON body filtered by group, the business code and status 1. Each returned entry
     * becomes a CountItem with -1, its name, and its id as a string.
     */
    private fun getFollowStages() {
        val followStages: MutableList<CountItem> = ArrayList<CountItem>()

        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId
        jsonObject["businessCode"] = "FRANCHISE_FOLLOW_PERIOD"
        jsonObject["status"] = 1

        val params: OkHttpRequestParams = OkHttpRequestParams()
        params.applicationJson(jsonObject)

        OkHttpRequest.post("teldatro-franchise/setting/listBusinessSetting", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val array = JSONObject(data).optJSONArray("data")

                    // A missing data array means no stage list is pushed to either fragment.
                    array?.run {
                        for (i in 0 until length()) {
                            val json = array.optJSONObject(i)
                            val value = json.optInt("id")
                            val name = json.optString("name")

                            val item = CountItem(-1, name, value.toString(), null, null)

                            followStages.add(item)
                        }

                        // A fragment that was not created because its privilege was missing is
                        // skipped by the safe call.
                        mAllClueFragment?.setStageList(followStages)
                        mMyClueFragment?.setStageList(followStages)
                    }
                }
            }
        })
    }

    /**
     * These overrides come from BaseActivity and do nothing on this screen.
     */
    override fun addEvents() {}

    override fun onClick(v: View?) {}

    override fun handlerLocalMessage(msg: Message?) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}
}

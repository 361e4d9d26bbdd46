/*
 * Lets the user search stores or organizations by keyword and move through organization trees,
 * passing clicks, check changes and cancel to a host through SearchOptCallBack. Each text change
 * stores the trimmed keyword and calls goSearch. For modelType 105 goSearch queries shops and
 * shows a flat list; for other values it fetches an organization tree. Any response whose keyword
 * no longer matches mSearchKeywords is dropped. Navigation uses mOrgList as a stack of visited
 * orgs, with dataMap caching each level's list by org id so goBack can restore the level above.
 * Until setCallBack is called, every callback call does nothing.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shop.ShopApi
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgSearchFragmentView
import com.teldatro.lib_store_choose.adapter.StoreOrgSearchAdapter
import com.teldatro.lib_store_choose.databinding.FragmentStoreSearchBinding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_choose.model.StoreOrgResult
import com.teldatro.lib_store_choose.presenter.StoreOrgSearchFragmentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.XEditText
import java.util.Objects

class StoreOrgSearchFragment : BaseMvpBindingFragment<IStoreOrgSearchFragmentView, StoreOrgSearchFragmentPresenter, FragmentStoreSearchBinding>(), IStoreOrgSearchFragmentView {

    /**
     * Argument keys read by initialize; the filter arguments use literal keys there instead.
     */
    companion object {
        const val INTENT_KEY_INT_SELECT_TYPE = "INTENT_KEY_INT_SELECT_TYPE"
        const val INTENT_KEY_INT_MODEL_TYPE = "INTENT_KEY_INT_MODEL_TYPE"
        const val INTENT_KEY_BOOLEAN_SHOW_ALL_TREE = "INTENT_KEY_BOOLEAN_SHOW_ALL_TREE"
        const val INTENT_KEY_BOOLEAN_USE_CONTACTS = "INTENT_KEY_BOOLEAN_USE_CONTACTS"
        const val INTENT_KEY_INT_USER_ID = "INTENT_KEY_INT_USER_ID"
    }

    private var callBack: SearchOptCallBack? = null
    /**
     * hasDepManager, hasVideoDevices and isOnDuty are sent as request filters unless they equal
     * 1000.
     */
    private var hasDepManager: Int = 0
    private var hasVideoDevices: Int = 0
    private var isOnDuty: Int = 0
    private var mAdapter: StoreOrgSearchAdapter? = null
    private var selectType: Int = 0
    private var showAllTree: Boolean = false
    private var useContactsPrivilege: Boolean = false
    private var userId: Int = 0
    /**
     * 105 selects the shop search; other values select the tree endpoint, and 106 and 107 also add
     * a showType.
     */
    private var modelType: Int = 105
    /**
     * The first entry is the root level, either a real org or a synthetic one with id "";
     * onOrgNext pushes an entry and goBack pops one.
     */
    private var mOrgList: MutableList<StoreOrg> = ArrayList() // 组织列表
    /**
     * Keyed by org id; the value pairs the org with the list shown for that level. An entry is
     * added on each push and removed on each pop.
     */
    private val dataMap: MutableMap<String, StoreOrgResult> = HashMap() // 数据缓存
    /**
     * openStatus and validateStatus are omitted when blank or "1000", and depTypes when empty or
     * "1000".
     */
    private var openStatus: String = ""
    private var validateStatus: String = ""
    private var depTypes: String = ""
    /**
     * Each request callback compares its own keyword with this one to ignore stale responses.
     */
    private var mSearchKeywords: String = ""

    override fun initialize() {
        // The ?: fallbacks apply only when there is no arguments bundle; with a bundle, a missing
        // int key gives 0 and a missing boolean gives false.
        selectType = arguments?.getInt(INTENT_KEY_INT_SELECT_TYPE, 0) ?: 105
        modelType = arguments?.getInt(INTENT_KEY_INT_MODEL_TYPE, 0) ?: 105
        showAllTree = arguments?.getBoolean(INTENT_KEY_BOOLEAN_SHOW_ALL_TREE, false) ?: false
        useContactsPrivilege = arguments?.getBoolean(INTENT_KEY_BOOLEAN_USE_CONTACTS, false) ?: false
        userId = arguments?.getInt(INTENT_KEY_INT_USER_ID, 0) ?: 0
        // getString returns null for a missing key, so these fall back to "-1" or "".
        openStatus = arguments?.getString("100") ?: "-1"
        validateStatus = arguments?.getString("101") ?: "-1"
        hasVideoDevices = arguments?.getInt("102") ?: -1
        isOnDuty = arguments?.getInt("104") ?: 1000
        hasDepManager = arguments?.getInt("106") ?: 1000
        depTypes = arguments?.getString("103") ?: ""


        mAdapter = StoreOrgSearchAdapter(requireActivity(), object : StoreOrgSearchAdapter.IContactOrgCallback {
            override fun onOrgClick(orgObj: StoreOrg) {
                //组织被点击
                callBack?.onOrgClick(orgObj)
            }

            // Passes the new check state straight to the host.
            override fun onOrgSelect(storeOrg: StoreOrg, isSelected: Boolean) {
                if (isSelected) {
                    callBack?.onOrgCheck(storeOrg, true)
                } else {
                    callBack?.onOrgCheck(storeOrg, false)
                }
            }

            // Only orgs with children are entered. The org is pushed and its children are cached
            // under its id, so goBack can return to this level.
            override fun onOrgNext(storeOrg: StoreOrg) {
                //组织跳转
                if (!ListUtils.isEmpty(storeOrg.child)) {
                    try {
                        binding.llTitle.visibility = View.VISIBLE
                        binding.tvOrgName.text = storeOrg.name
                        mOrgList.add(storeOrg)
                        val result = StoreOrgResult(storeOrg, storeOrg.child)
                        dataMap[storeOrg.id] = result
                        if (mAdapter != null) {
                            mAdapter?.refreshList(storeOrg.child)
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        }, modelType)
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding.rvOrg.layoutManager = manager
        binding.rvOrg.adapter = mAdapter

        binding.xedtSearch.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trimming with it <= ' ' strips spaces and control characters from both ends.
                val keywords = s.toString().trim { it <= ' ' }
                mSearchKeywords = keywords
                // Blank input sends no request and shows the empty state; a request already in
                // flight is then ignored because its keyword no longer matches.
                if (!StringUtils.isBlank(keywords)) {
                    mAdapter?.setKeyWords(keywords)
                    goSearch(keywords)
                } else {
                    binding.svState.showEmpty()
                }
            }
        })


        // Clears the text, tells the host to cancel and hides the keyboard.
        binding.tvCancel.setOnClickListener { v: View? ->
            binding.xedtSearch.setXEditTextContent("")
            callBack?.onCancel()
            CommonUtils.hideInputMethod(requireActivity(), binding.xedtSearch.xEditText)
        }

        // Moves up one level, or closes the activity at the root.
        binding.imgBack.setOnClickListener { v: View? -> goBack() }

        // Unlike tvCancel, this leaves the search text and the keyboard unchanged.
        binding.imgCancel.setOnClickListener { v: View? -> callBack?.onCancel() }
    }

    /**
     * 清除列表及其所有子项的选中状态
     */
    private fun clearAllChildSelection(orgList: List<StoreOrg?>) {
        // Depth-first: each non-null org is unchecked and reported before its children, so the
        // host sees a parent cleared before its descendants.
        for (org in orgList) {
            if (null == org) continue

            org.setCheck(false)
            callBack?.onOrgCheck(org, false)

            if (!ListUtils.isEmpty(org.child)) {
                clearAllChildSelection(org.child)
            }
        }
    }

    /**
     * Shows loading, builds the filters and chooses an endpoint by modelType. Each callback
     * returns early unless keywords still equals mSearchKeywords: typing "ab" then "abc" makes a
     * late "ab" response do nothing.
     */
    private fun goSearch(keywords: String) {
        binding.svState.showLoading()
        val params = OkHttpRequestParams()
        params.addBodyParameter("keyWordFilterPrivilege", true)

        if (modelType == 105) {
            params.addBodyParameter("containDevice", 0)
            params.addBodyParameter("searchType", 0)
            params.addBodyParameter("name", keywords)
            // Asks for a single page of up to 1000 shops; there is no further paging.
            params.addBodyParameter("pageSize", 1000)
            params.addBodyParameter("pageNumber", 1)
            params.addBodyParameter("moduleId", 2)

            if (hasVideoDevices != 1000) {
                params.addBodyParameter("hasVideoDevices", hasVideoDevices)
            }

            if (!com.teldatro.utils.StringUtils.isBlank(openStatus) && openStatus != "1000") {
                params.addBodyParameter("openStatus", openStatus)
            }

            if (!com.teldatro.utils.StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
                params.addBodyParameter("validateStatus", validateStatus)
            }

            // Needs a cached logged-in user; the !! throws if there is none.
            if (!com.teldatro.utils.StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
                params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
            }

            if (isOnDuty != 1000) {
                params.addBodyParameter("dutyGuardStatus", isOnDuty)
            }

            if (hasDepManager != 1000) {
                params.addBodyParameter("hasDeptManager", hasDepManager)
            }

            if (!com.teldatro.utils.StringUtils.isEmpty(depTypes) && depTypes != "1000") {
                params.addBodyParameter("depTypes", depTypes)
            }
            ShopApi.getInstance().searchShopList(params, object : OnResponseCallback2<List<FavorShop>>() {
                override fun onSuccess(result: List<FavorShop>?) {
                    super.onSuccess(result)
                    if (keywords != mSearchKeywords) return
                    if (!ListUtils.isEmpty(result)) {
                        binding.svState.showContent()
                        val list: MutableList<StoreOrg> = ArrayList()
                        for (shop in result!!) {
                            val org = StoreOrg()
                            org.name = shop.name
                            // Only the name and id are filled, and the id gets an S_ prefix, so
                            // shop id 42 becomes "S_42".
                            org.id = "S_" + shop.id
                            list.add(org)
                        }
                        // Unlike the tree branch, this leaves the navigation stack and cache
                        // unchanged.
                        mAdapter?.refreshList(list)
                    } else {
                        binding.svState.showEmptyWithMsg(R.string.no_data)
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    if (keywords == mSearchKeywords) binding.svState.showEmpty()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (keywords == mSearchKeywords) binding.svState.showEmpty()
                }
            })
        } else {
            if (!StringUtils.isBlank(keywords))
                params.addBodyParameter("keyword", keywords)

            // 106 sends showType 4 and 107 sends 5; any other value besides 105 sends no showType.
            when (modelType) {
                106 -> params.addBodyParameter("showType", 4)
                107 -> params.addBodyParameter("showType", 5)
            }

            params.addBodyParameter("showAllTree", showAllTree)

            if (hasVideoDevices != 1000) {
                params.addBodyParameter("hasVideoDevices", hasVideoDevices)
            }

            if (!com.teldatro.utils.StringUtils.isBlank(openStatus) && openStatus != "1000") {
                params.addBodyParameter("openStatus", openStatus)
            }

            if (!com.teldatro.utils.StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
                params.addBodyParameter("validateStatus", validateStatus)
            }

            if (!com.teldatro.utils.StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
                params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
            }

            if (isOnDuty != 1000) {
                params.addBodyParameter("dutyGuardStatus", isOnDuty)
            }

            if (hasDepManager != 1000) {
                params.addBodyParameter("hasDeptManager", hasDepManager)
            }
            if (!com.teldatro.utils.StringUtils.isEmpty(depTypes) && depTypes != "1000") {
                params.addBodyParameter("depTypes", depTypes)
            }
            OkHttpRequest.post("/teldatro-organize/treeNode/getOrganizesTrees", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (keywords != mSearchKeywords) return
                    // Expects a JSON object whose "data" array parses into StoreOrg trees.
                    val jsonObject = JSONObject.parseObject(result)
                    val list = JSONObject.parseArray(jsonObject.getJSONArray("data").toJSONString(), StoreOrg::class.java)
                    // A new result replaces the whole navigation, and the stack and cache restart
                    // from the new root.
                    mOrgList.clear()
                    dataMap.clear()

                    if (!ListUtils.isEmpty(list)) {
                        binding.svState.showContent()
                        // With one top-level org, that org becomes the root and its children are
                        // listed: data [A] shows A's children with the stack [A].
                        if (list.size == 1) {
                            dataMap[list[0].id] = StoreOrgResult(list[0], list[0].child)
                            mOrgList.add(list[0])
                            list[0].child.removeIf(Objects::isNull)
                            mAdapter?.refreshList(list[0].child)
                        } else {
                            list.removeIf(Objects::isNull)
                            val root = StoreOrg()
                            root.id = ""
                            mOrgList.add(root)
                            dataMap[""] = StoreOrgResult(root, list)
                            mAdapter?.refreshList(list)
                        }
                    } else {
                        binding.svState.showEmpty()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (keywords == mSearchKeywords) binding.svState.showEmpty()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (keywords == mSearchKeywords) binding.svState.showEmpty()
                }
            })
        }
    }

    /**
     * With the stack [root, A, B], back pops B, shows dataMap[A.id] and sets the title to A's
     * name. A second back reaches [root] and hides the title bar.
     */
    fun goBack() {
        if (mOrgList.size > 1) {
            // The cache entry of the level being left is removed before that level is popped.
            dataMap.remove(mOrgList[mOrgList.size - 1].id)
            mOrgList.removeAt(mOrgList.size - 1)
            if (mAdapter != null) {
                val result = dataMap[mOrgList[mOrgList.size - 1].id]
                mAdapter?.refreshList(result?.storeOrgList)
            }
            binding.tvOrgName.text = mOrgList[mOrgList.size - 1].name
            if (mOrgList.size == 1) {
                binding.llTitle.visibility = View.GONE
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Applies a child's new check state to its cached sibling list, then clears the check on each
     * cached ancestor.
     */
    fun updateOrgTreeState(storeOrg: StoreOrg, isSelected: Boolean) {
        if (storeOrg.pid != null) {
            // Parent ids are looked up with an O prefix: pid "12" becomes "O_12", while "O_12" or
            // "o_12" is used as it is.
            val pid: String = if (!storeOrg.pid.startsWith("O", true)) "O_${storeOrg.pid}" else storeOrg.pid
            val orgList = dataMap[pid]?.storeOrgList
            val parent: StoreOrg? = dataMap[pid]?.storeOrg
            if (orgList != null) {
                // Every sibling is reported with its current state, not only the one that changed.
                for (org in orgList) {
                    if (org.id == storeOrg.id) {
                        org.isCheck = isSelected
                    }
                    callBack?.onOrgCheck(org, org.isCheck)
                }
                // Any change to a child clears the parent's check and selectType and reports the
                // parent as unchecked.
                parent?.isCheck = false
                parent?.selectType = 0
                parent?.let { callBack?.onOrgCheck(it, false) }
            }
            // Recurses with the now-unchecked parent; it stops once pid is null or the parent's
            // level is not in dataMap.
            parent?.let { updateOrgTreeState(it, it.isCheck) }
        }
    }

    /**
     * Gives the adapter a new list in which org, if present, sits unchecked at its old index.
     */
    fun resetOrgState(org: StoreOrg) {
        val orgIndex = mAdapter?.mList?.indexOf(org)
        val list: MutableList<StoreOrg> = ArrayList()
        // Throws if there is no adapter or its list is null.
        list.addAll(mAdapter?.mList!!)
        list.remove(org)
        // An org not found in the list is not added back, but the adapter still gets the fresh
        // copy.
        if (orgIndex != null && orgIndex >= 0) {
            org.isCheck = false
            list.add(orgIndex, org)
        }
        mAdapter?.refreshList(list)
    }

    override fun dealClickAction(v: View) {}

    override fun fetchData() {}
    override fun forceFetchData(): Boolean = false

    override fun createPresenter(): StoreOrgSearchFragmentPresenter {
        return StoreOrgSearchFragmentPresenter()
    }

    /**
     * Until this is called, every callBack?. call above does nothing.
     */
    fun setCallBack(callBack: SearchOptCallBack) {
        this.callBack = callBack
    }

    /**
     * Requests focus and shows the keyboard 300 ms later, posted through the search view.
     */
    fun loadSearch() {
        binding.xedtSearch.postDelayed({
            binding.xedtSearch.requestFocus()
            CommonUtils.showInputMethod(requireActivity(), binding.xedtSearch.xEditText)
        }, 300)
    }

    /**
     * Hides the keyboard when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.hideInputMethod(requireContext(), binding.xedtSearch.xEditText)
    }

    /**
     * onOrgCheck is called by item selection, by updateOrgTreeState and by clearAllChildSelection.
     */
    interface SearchOptCallBack {
        fun onOrgCheck(org: StoreOrg, isSelected: Boolean)
        fun onOrgClick(org: StoreOrg)
        fun onCancel()
    }
}

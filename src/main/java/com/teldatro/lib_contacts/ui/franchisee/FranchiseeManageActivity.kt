/*
 * Shows a paged, searchable list of franchisees or franchisee staff, chosen by the integer passed
 * in as INTENT_ID. Every list load goes through getFranchiseeData, which posts the current
 * pageNumber, searchKey and type to the user-management endpoint. It then either replaces the
 * accumulated list (page 1) or extends it, and hands the whole list to the adapter.
 * Pull-to-refresh, typing in the search box and a RefreshContactEvent all reset pageNumber to 1,
 * while load-more increments it. The type also picks the title, the privilege that shows the add
 * button and the value passed to the add screen.
 */
package com.teldatro.lib_contacts.ui.franchisee

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ActivityFranchiseeManageLayoutBinding
import com.teldatro.franchisee.model.FranchiseeBean
import com.teldatro.lib_contacts.event.RefreshContactEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：加盟商管理页面
 */
class FranchiseeManageActivity :
    ToolbarActivity() {

    private var binding: ActivityFranchiseeManageLayoutBinding? = null
    //获取员工管理列表的参数
    private var searchKey: String? = null
    /**
     * Holds every page loaded since the last page-1 request, and the adapter is refreshed with
     * this whole list rather than only the newest page.
     */
    private val allFranchiseeList: MutableList<FranchiseeBean> = ArrayList()
    private val searchFranchiseeList: MutableList<FranchiseeBean> = ArrayList()
    /**
     * Page numbers start at 1, and getFranchiseeData treats page 1 as the signal to clear the
     * accumulated list.
     */
    private var pageNumber: Int = 1
    /**
     * Types 1 and 2 choose different titles and add-button privileges, and any other value hides
     * the add button; initViews overwrites this default from the intent.
     */
    private var franchiseeType = 1


    /**
     * Every other member reaches its views through the binding set here, using safe calls.
     */
    override fun provideViewBindingView(): View? {
        binding = ActivityFranchiseeManageLayoutBinding.inflate(layoutInflater)
        return binding?.root;
    }

    override fun addEvents() {
        binding?.apply {
            refreshLayout?.setOnRefreshListener {
                pageNumber = 1
                getFranchiseeData()
                // The refresh indicator is closed after a fixed delay, not when the asynchronous
                // request actually returns.
                binding?.refreshLayout?.finishRefresh(1000)
                binding?.refreshLayout?.setEnableLoadMore(true)
            }
            refreshLayout?.setOnLoadMoreListener {
                // There is no upper bound here, because getFranchiseeData turns load-more off once
                // the list reaches the reported total.
                pageNumber++
                getFranchiseeData()
                binding?.refreshLayout?.finishLoadMore(200)

            }
            etSearch?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit, including clearing the box, restarts at page 1; a blank key leaves
                // userName out of the request body.
                override fun afterTextChanged(s: Editable?) {
                    searchKey = s?.toString()
                    pageNumber = 1
                    // The same path that getFranchiseeData posts to is passed here, so the pending
                    // list request is targeted before the new search is sent.
                    OkHttpRequest.cancelUrl("teldatro-organize/userManagement/getNewUserList")
                    getFranchiseeData()
                }

            })
        }
    }

    override fun initViews() {
        franchiseeType = intent.getIntExtra("INTENT_ID", 1)
        if (franchiseeType == 1) {
            title = getString(R.string.franchisee_manage)
        } else {
            title = getString(R.string.franchisee_staff_manage)
        }

        // The adapter must exist before the first load, because the response handler casts the
        // RecyclerView's adapter to FranchiseeListAdapter.
        initFranchiseeList()
        getFranchiseeData()
    }

    override fun onClick(v: View) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshContactEvent) {
        // Reloads from the first page, which clears the list.
        pageNumber = 1
        getFranchiseeData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_right, menu);
        menu?.findItem(R.id.action_commit)?.setIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ico_add_black
            )
        )
        //菜单权限
        if (franchiseeType == 2) {
            // For example, type 2 needs ADD_FRANCHISEE_EMPLOYEE and type 1 needs ADD_FRANCHISEE,
            // while a type of 3 shows the staff title but no add button.
            menu?.findItem(R.id.action_commit)?.isVisible =
                LoginUtils.isPrivileges("ADD_FRANCHISEE_EMPLOYEE")
        } else if (franchiseeType == 1) {
            menu?.findItem(R.id.action_commit)?.isVisible =
                LoginUtils.isPrivileges("ADD_FRANCHISEE")
        } else {
            menu?.findItem(R.id.action_commit)?.isVisible =
                false
        }

        return super.onCreateOptionsMenu(menu);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                // The add screen receives the same type, so it matches the list being shown.
                OvoRouter.build("/lib_contacts/ContactAddActivity")
                    .withInt("type", franchiseeType)
                    .navigation()
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取加盟商列表
     */
    private fun getFranchiseeData() {
        val params: OkHttpRequestParams = OkHttpRequestParams()
        val json = JSONObject()
        json.put("pageNumber", pageNumber)
        json.put("pageSize", 20)
        json.put("showFrozen", 1)
        json.put("configurePublic", false)
        json.put("groupId", getCachedUser().groupId)
        json.put("filterClosedShop", false)
        json.put("franchiseeType", franchiseeType)
        json.put("showFranchisees", true)
        if (!StringUtils.isBlank(searchKey)) {
            json.put("userName", searchKey)
        }
        params.applicationJson(json)
        params.addHeader("Content-Type", "application/json")

        OkHttpRequest.post("teldatro-organize/userManagement/getNewUserList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(returnData: String?) {
                super.onSuccess(returnData)
                val jsonObject: org.json.JSONObject = org.json.JSONObject(returnData)
                // When isError is true nothing changes: the list, the state view and the load-more
                // flag all keep their previous values.
                if (!jsonObject.optBoolean("isError")) {
                    val data: String = jsonObject.optString("data")
                    val total: Int = org.json.JSONObject(data).optInt("total")
                    val employeeData = org.json.JSONObject(data).optString("data")


                    if (pageNumber == 1) {
                        allFranchiseeList.clear()
                    }

                    // A zero total shows the empty message and skips both parsing the page and
                    // refreshing the adapter.
                    if (total == 0) {
                        binding?.stateView?.showEmptyWithMsg(R.string.str_no_data_now)
                    } else {
                        binding?.stateView?.showContent()
                        val employeeList = GsonUtils.fromJson(
                            employeeData,
                            Array<FranchiseeBean>::class.java
                        )
                        employeeList.forEach {
                            allFranchiseeList.add(it)
                        }
                        // With a total of 45, pages give 20, then 40, then 45 items, so load-more
                        // is disabled only after the third page.
                        if (allFranchiseeList.size >= total) {
                            binding?.refreshLayout?.setEnableLoadMore(false)
                        } else {
                            binding?.refreshLayout?.setEnableLoadMore(true)
                        }
                        (binding?.rvFranchisee?.adapter as FranchiseeListAdapter).refreshList(
                            allFranchiseeList
                        )

                    }
                }
            }

        })

    }

    private fun initFranchiseeList() {
        binding?.rvFranchisee?.setLayoutManager(LinearLayoutManager(this))
        // The adapter is built with franchiseeType, which is why initViews reads the intent before
        // calling initFranchiseeList.
        binding?.rvFranchisee?.setAdapter(FranchiseeListAdapter(this,franchiseeType))
        binding?.refreshLayout?.setEnableRefresh(true)
    }
}

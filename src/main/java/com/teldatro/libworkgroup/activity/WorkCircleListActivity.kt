/*
 * Shows a pull-to-refresh list from which the user picks either user groups (list type GET_GROUP)
 * or one work-circle module (GET_MODULE), and returns the choice to the calling screen through
 * setResult. initViews reads the launch extras and either shows cached groups at once or starts a
 * load. getCategoryTask fetches groups or modules, and the parse methods fill groupData or
 * mListData. Every successful response, whether or not it parsed, then posts message 4097
 * (replace) or 4098 (append) through mHandler, and handlerLocalMessage copies those lists into the
 * adapter. Groups are returned from the confirm menu item; a module pick returns at once, or, when
 * IS_CREATE_NEW is set, only after queryWhoCanSeeList attaches visibility lists to the chosen
 * module.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.api.gson.BaseNetData
import com.teldatro.api.gson.BaseNetListData
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.abslist.ViewHolderCreator
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.framework.p2r.PullToRefreshListView
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkGroupTemplateHolder
import com.teldatro.libworkgroup.listener.WorkGroupTemplateHolderListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.ModuleWhoCanSeeListData
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil

import java.io.Serializable
import java.util.ArrayList

class WorkCircleListActivity : ToolbarActivity() {

    /**
     * GET_GROUP or GET_MODULE from the launch intent; it picks the request, the parser, the menu
     * and the row layout mode.
     */
    private var listType: Int = 0

    /**
     * When true, module lists get an extra first row with an empty id standing for "all" (or
     * "none" when creating new).
     */
    private var filterModule: Boolean = false
    lateinit var mNoneContainer: LinearLayout
    lateinit var mNoneDataDes: TextView
    lateinit var mRefreshBtn: Button
    lateinit var mP2rLayout: PullToRefreshListView
    lateinit var mListAdapter: ListViewDataAdapter<HandoverSortModel>
    lateinit var mListView: ListView
    /**
     * Server-reported total; pull-up paging stays enabled only while the adapter holds fewer rows
     * than this.
     */
    private var mTotalCount: Int = 0

    /**
     * Staging buffer for module rows, filled by fileModuleData and copied into the adapter by
     * handlerLocalMessage.
     */
    private val mListData = ArrayList<HandoverSortModel>()
    /**
     * Full module objects matching the real rows of mListData, kept so a tapped row's id can be
     * mapped back to its HandoverBookMoudle.
     */
    internal val filterHandoverBookMoudles: MutableList<HandoverBookMoudle> = ArrayList()
    /**
     * Creating a new entry narrows the module filter, hides secretary modules and makes selection
     * fetch visibility lists before returning.
     */
    internal var isCreateNew: Boolean = false

    private var favorShops: MutableList<FavorShop> = ArrayList()// 门店列表

    /**
     * Filled only when the confirm item is tapped, from the checked entries of groupData.
     */
    private val selectedGroups: MutableList<HandoverSortModel> = ArrayList()
    /**
     * Group rows, index 0 being the "public" entry with an empty id added by parseGroupData or
     * carried in the cached extra.
     */
    internal var groupData: MutableList<HandoverSortModel> = ArrayList()

    override fun provideContentViewId(): Int = R.layout.activity_work_circle_list

    /**
     * 4097 replaces the adapter contents (pull-down, first load, cached data) and 4098 appends
     * them (pull-up); both end the refresh animation first.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            4098 -> {
                mP2rLayout.onRefreshComplete()
                mListAdapter.dataList.addAll(mListData!!)
                mListAdapter.notifyDataSetChanged()
                // Once every row is shown, pulling up is switched off, e.g. 40 rows with total 40
                // leaves only pull-down.
                if (mListAdapter.count >= mTotalCount) {
                    mP2rLayout.mode = PullToRefreshBase.Mode.PULL_FROM_START
                }
            }
            4097 -> {
                mP2rLayout.onRefreshComplete()
                mListAdapter.dataList.clear()
                // Group mode shows groupData directly, while module mode shows the staged
                // mListData.
                mListAdapter.dataList.addAll(if (listType == GET_GROUP) groupData!! else mListData!!)
                mListAdapter.notifyDataSetChanged()
                // Module lists arrive in one page of up to 999, so paging is never offered there;
                // group parsing never sets mTotalCount, so group lists are compared against
                // whatever value it already holds.
                if (mListAdapter.count >= mTotalCount || listType == GET_MODULE) {
                    mP2rLayout.mode = PullToRefreshBase.Mode.PULL_FROM_START
                } else {
                    mP2rLayout.mode = PullToRefreshBase.Mode.BOTH
                }
                // Runs after the adapter is filled, so the empty view appears exactly when no rows
                // were loaded.
                showNoneData(mListAdapter.count == 0, true)
            }
        }
    }

    /**
     * 没数据显示无数据提醒 否则点击刷新按钮
     */
    private fun showNoneData(isShow: Boolean, loadSuccess: Boolean) {
        // Swaps between the empty-state container and the list so only one of them is visible.
        if (isShow) {
            if (mNoneContainer!!.visibility == View.GONE) {
                mNoneContainer!!.visibility = View.VISIBLE
            }
            if (mP2rLayout!!.visibility == View.VISIBLE) {
                mP2rLayout!!.visibility = View.GONE
            }
            // loadSuccess chooses between the "no records" text and the "load failed, tap to
            // refresh" text.
            if (loadSuccess) {
                mNoneDataDes!!.text = getString(R.string.handover_no_records)
            } else {
                mNoneDataDes!!.text = getString(R.string.load_failed_click_refresh)
            }
        } else {
            if (mNoneContainer!!.visibility == View.VISIBLE) {
                mNoneContainer!!.visibility = View.GONE
            }
            if (mP2rLayout!!.visibility == View.GONE) {
                mP2rLayout!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds the views before anything else, so this must run before initViews, which uses
     * mP2rLayout.
     */
    override fun addEvents() {
        findView()
        mP2rLayout!!.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                val label = DateFormatUtil.getLatestTime()
                // 显示最后更新的时间
                mP2rLayout!!.getLoadingLayoutProxy().setLastUpdatedLabel(label)
                // Pull-down reloads from the start and posts 4097, replacing the list.
                getCategoryTask(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                // Pull-up posts 4098, appending mListData to what the adapter already shows.
                getCategoryTask(false)
            }
        })
        // Tapping the toolbar scrolls the list back to its first row.
        if (mToolbar != null)
            mToolbar!!.setOnClickListener { mListView!!.smoothScrollToPosition(0) }
    }

    /**
     * 绑定view
     */
    private fun findView() {
        mNoneContainer = findViewById(R.id.none_all_container)
        mNoneDataDes = findViewById(R.id.none_all_des)
        mRefreshBtn = findViewById(R.id.none_all_refresh_btn)
        // The empty-state button repeats a full pull-down style load.
        mRefreshBtn.setOnClickListener { getCategoryTask(true) }
        mP2rLayout = findViewById(R.id.handover_p2r_listview)
    }

    /**
     * Reads the launch extras, prepares the pull-to-refresh list and its adapter, then shows
     * cached groups or starts a load.
     */
    override fun initViews() {
        listType = intent.getIntExtra(HANDOVER_LIST_TYPE, 0)
        // Groups passed back from an earlier visit; when absent or not a list, an empty list
        // forces a network load.
        groupData = (intent.extras?.getSerializable(CACHE_GROUP) as? MutableList<HandoverSortModel>) ?: ArrayList()
        filterModule = intent.getBooleanExtra(FILTER_MODULE, false)
        isCreateNew = intent.getBooleanExtra(IS_CREATE_NEW, false)
        // Only module mode gets a title; group mode shows an empty one.
        setTitle(if (listType == GET_MODULE) getString(R.string.handover_list_select_module) else "")
        val label = DateFormatUtil.getLatestTime()
        // 显示最后更新的时间
        mP2rLayout!!.getLoadingLayoutProxy().setLastUpdatedLabel(label)
        mP2rLayout!!.setPullToRefreshOverScrollEnabled(false)
        mP2rLayout!!.setMode(PullToRefreshBase.Mode.PULL_FROM_START)

        // 初始化 ListView 的数据
        mListAdapter = ListViewDataAdapter(ViewHolderCreator {
            // Each row holder reports checkbox taps through onSelectGroup and module taps through
            // onSelectModule.
            WorkGroupTemplateHolder(this, listType, object : WorkGroupTemplateHolderListener {
                // clearAll unchecks every entry with a non-blank id, i.e. each named group,
                // leaving the public entry; otherwise only the public entry at index 0 is
                // unchecked.
                override fun onSelectGroup(clearAll: Boolean) {
                    if (clearAll) {
                        for (model in groupData!!) {
                            if (!StringUtils.isBlank(model.id)) {
                                model.setChecked(false)
                            }
                        }
                    } else {
                        if (groupData!![0].isChecked) {
                            groupData!![0].setChecked(false)
                        }
                    }
                    mListAdapter!!.notifyDataSetChanged()
                }

                // Returns the tapped module to the caller, either straight away or, when creating
                // new, after fetching who can see it.
                override fun onSelectModule(position: Int, moduleId: String) {
                    // Taps within 600 ms of the previous one, or on an empty list, are ignored, so
                    // a double tap cannot finish the activity twice.
                    if (!CommonUtils.isFastRepeatClick(600) && !ListUtils.isEmpty(mListAdapter!!.dataList)) {
                        val intent = Intent()
                        val model = HandoverSortModel(mListAdapter!!.dataList[position].id, mListAdapter!!.dataList[position].name, mListAdapter!!.dataList[position].moudleType)
                        intent.putExtra("RESULT_HANDOVER_LIST", model as Serializable)
                        // Outside create-new mode, only the id, name and type in
                        // RESULT_HANDOVER_LIST are returned.
                        if (!isCreateNew) {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            // Looks up the full module by its id string; the placeholder row has
                            // an empty id, matches nothing, and nothing is returned for it.
                            for (k in filterHandoverBookMoudles.indices) {
                                val moudleModel = filterHandoverBookMoudles[k]
                                if (moudleModel.id.toString() == moduleId) {
                                    // IS_SECRETARY is true only when isSecretary is exactly 1;
                                    // null counts as false.
                                    intent.putExtra("IS_SECRETARY", moudleModel.isSecretary != null && moudleModel.isSecretary == 1)
                                    queryWhoCanSeeList(moudleModel, intent)
                                    break
                                }
                            }
                        }
                    }
                }

            }) as ViewHolderBase<HandoverSortModel>
        }, this@WorkCircleListActivity)

        mListView = mP2rLayout!!.refreshableView
        mListView!!.run {
            cacheColorHint = ContextCompat.getColor(this@WorkCircleListActivity,
                                                    android.R.color.transparent)
            setSelector(android.R.color.transparent)
            overScrollMode = View.OVER_SCROLL_NEVER
            setFadingEdgeLength(0)
            divider = null
            // Dividers are removed, but rows stay 3 px apart.
            dividerHeight = 3
            adapter = mListAdapter
        }

        // With no cached groups, the first load starts by putting the layout into its refreshing
        // state after 500 ms; otherwise cached data is shown at once without a request.
        if (groupData.isEmpty()) {
            mHandler!!.postDelayed({ mP2rLayout!!.setRefreshing() }, 500)
        } else {
            // In module mode with cached data, fileModuleData(null) rebuilds mListData as only the
            // optional "all" row.
            if (listType == GET_MODULE) {
                fileModuleData(null)
            }
            mHandler!!.sendEmptyMessage(4097)
        }
    }

    /**
     * Builds and sends the list request; isDown selects whether the result replaces (4097) or
     * extends (4098) the adapter.
     */
    private fun getCategoryTask(isDown: Boolean) {
        val okHttpRequestParams = OkHttpRequestParams(this)
        var url = ""
        when (listType) {
            GET_GROUP -> {// 获取用户分组列表
                url = "/teldatro-organize/organize/getUserGroups"
            }
            GET_MODULE -> {// 获取手账本列表
                // Asks for a single page of up to 999 modules, which is why module mode never
                // pages.
                okHttpRequestParams.addBodyParameter("pageSize", 999)
                okHttpRequestParams.addBodyParameter("pageNumber", 1)
                url = "workCircle/getMoudlesByEnterpriseId"
            }
        }
        // Modules use a GET and return early; groups and any other type go through the POST below.
        if (listType == GET_MODULE) {
            OkHttpRequest.get(url, okHttpRequestParams, object : StringHttpRequestCallback() {
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mP2rLayout!!.onRefreshComplete()
                }

                override fun onSuccess(result: String?) {
                    try {
                        // A response whose isError is true is skipped, yet the finally block still
                        // posts the message, so the list is redrawn from the existing mListData.
                        if (!JSONObject.parseObject(result).getBoolean("isError")) {
                            mTotalCount = JSONObject.parseObject(result).getJSONObject("data").getInteger("total")
                            parseModuleData(result)
                        }
                    } catch (e: Exception) {
                        TLog.e("Exception", e.toString())
                    } finally {
                        // Posting from finally ends the refresh even when parsing throws;
                        // onFailure only stops the animation and leaves the list untouched.
                        if (isDown) {
                            mHandler!!.sendEmptyMessage(4097)
                        } else {
                            mHandler!!.sendEmptyMessage(4098)
                        }
                    }

                }
            })
            return
        }

        // Group responses are a bare JSON array; any other type expects an object whose result is
        // "ok" with a data.total field.
        OkHttpRequest.post(url, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mP2rLayout!!.onRefreshComplete()
            }
            override fun onSuccess(result: String?) {
                try {
                    if (listType == GET_GROUP) {
                        parseGroupData(JSON.parseArray(result))
                    } else if ("ok" == JSONObject.parseObject(result).getString("result")) {
                        mTotalCount = JSONObject.parseObject(result).getJSONObject("data").getInteger("total")
                        // Types other than 2 (GET_MODULE) parse a shop list, store it in
                        // favorShops, and reset mListData to its placeholder row.
                        if (listType != 2) {
                            val netData = JSON.parseObject<BaseNetData<BaseNetListData<FavorShop>>>(result, object : TypeReference<BaseNetData<BaseNetListData<FavorShop>>>() {

                            })
                            if (StringUtils.isResultOk(netData.result)) {
                                favorShops.clear()
                                favorShops = netData.data.data
                                // 初始化数据
                                initListData()
                            }
                        } else {
                            parseModuleData(result)
                        }
                    }
                } catch (e: Exception) {
                    TLog.e("Exception", e.toString())
                } finally {
                    if (isDown) {
                        mHandler!!.sendEmptyMessage(4097)
                    } else {
                        mHandler!!.sendEmptyMessage(4098)
                    }
                }

            }
        })
    }

    /**
     * Shows a wait dialog, fetches the module's visibility lists and returns them with the module
     * as MODULE_SELECT; on any error it only toasts and stays on this screen.
     */
    internal fun queryWhoCanSeeList(moduleModel: HandoverBookMoudle, intent: Intent) {
        startDialog(getString(R.string.waitting_tips))
        val okHttpRequestParams = OkHttpRequestParams(this)
        // The module id is sent as an integer, so an id that does not convert to Int throws before
        // the request is made.
        okHttpRequestParams.addBodyParameter("moduleId", moduleModel.id.toInt())
        OkHttpRequest.get("workCircle/getMoudleCanSeeList", okHttpRequestParams, object : OnResponseCallback<ModuleWhoCanSeeListData>() {
            override fun onSuccess(moduleWhoCanSeeListData: ModuleWhoCanSeeListData?) {
                super.onSuccess(moduleWhoCanSeeListData)
                closeDialog()
                // A null response body sets all three lists to null instead of keeping their
                // previous values.
                moduleModel.whoCanSeeList = moduleWhoCanSeeListData?.whoCanSeeList
                moduleModel.roleCanSeeList = moduleWhoCanSeeListData?.roleCanSeeList
                moduleModel.remindSeeList = moduleWhoCanSeeListData?.remindSeeList
                // The intent already carries RESULT_HANDOVER_LIST and IS_SECRETARY from
                // onSelectModule, so the caller gets all three extras.
                intent.putExtra("MODULE_SELECT", moduleModel as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@WorkCircleListActivity, errorMessage)
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@WorkCircleListActivity, msg)
                closeDialog()
            }
        })
    }

    /**
     * Resets mListData to just the optional placeholder row.
     */
    private fun initListData() {
        mListData!!.clear()
        if (filterModule) {
            // The placeholder label reads "none" when creating new and "all" otherwise.
            mListData!!.add(HandoverSortModel("", getString(if (isCreateNew) R.string.handover_null else R.string.handover_all)))
        }
    }

    /**
     * 手账本模块数据解析
     */
    private fun parseModuleData(response: String?) {
        // Converts the raw response to module objects through the shared DataProvider, then
        // filters them into mListData.
        val mListBookMoudleData = DataProvider.getInstance().providerHandoverBookModule(this@WorkCircleListActivity, response)
        filterHandoverBookMoudles!!.clear()
        fileModuleData(mListBookMoudleData.responseEntity.successList)
    }

    /**
     * Only group mode gets the confirm action, since groups are multi-select and modules return on
     * tap.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (listType != GET_GROUP) {
            return false
        }
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit)
                .title = getString(R.string.handover_confirm)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            val intent = Intent()
            val bundle = Bundle()
            if (listType == GET_GROUP) {
                // The whole group list, with its check states, goes back as CACHE_GROUP so the
                // next launch can show it without a request.
                bundle.putSerializable(CACHE_GROUP, groupData as Serializable)
            }
            // Checked entries, including the public one, are collected into SELECTED_GROUPS.
            for (model in groupData) {
                if (model.isChecked) {
                    selectedGroups.add(model)
                }
            }
            bundle.putSerializable("SELECTED_GROUPS", selectedGroups as Serializable)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds mListData and filterHandoverBookMoudles from the module list, applying the
     * create-new rules; a null list leaves only the optional "all" row.
     */
    private fun fileModuleData(list: List<HandoverBookMoudle>?) {
        filterHandoverBookMoudles.clear()
        mListData.clear()
        if (list != null) {
            for (moudleModel in list) {
                val id = moudleModel.id
                // Create-new keeps types up to 1 plus 4 and 5, otherwise only types below -1 are
                // dropped; e.g. types 0, 3, 4, -2 keep 0, 4 and -2 when creating new, and 0, 3 and
                // 4 otherwise.
                if (if (isCreateNew) (moudleModel.moudleType > 1 && moudleModel.moudleType != 4 && moudleModel.moudleType != 5) else moudleModel.moudleType < -1) {
                    continue
                }
                // 不允许填写秘书手账本
                if (moudleModel.isSecretary != null && moudleModel.isSecretary == 1) {
                    // Secretary modules cannot be chosen when creating new, and elsewhere they are
                    // listed without their type.
                    if (isCreateNew) {
                        continue
                    } else {
                        mListData.add(HandoverSortModel(id.toString() + "", moudleModel.name))
                    }
                } else {
                    mListData.add(HandoverSortModel(id.toString() + "", moudleModel.name, moudleModel.moudleType))
                }
                // Only modules that got a row are kept, so the lookup in onSelectModule covers
                // exactly the listed modules.
                filterHandoverBookMoudles.add(moudleModel)
            }
        }
        // The "all" row goes at index 0 before the modules; in create-new mode no row is added
        // here.
        if (!isCreateNew && filterModule) {
            mListData!!.add(0, HandoverSortModel("", getString(R.string.handover_all)))
        }
    }

    /**
     * Turns the array's id and name fields into rows, with ids stored as strings.
     */
    private fun parseGroupData(jsonArray: JSONArray) {
        groupData.clear()
        for (i in 0 until jsonArray.size) {
            groupData.add(HandoverSortModel(jsonArray.getJSONObject(i).getInteger("id").toString() + "", jsonArray.getJSONObject(i).getString("name")))
        }
        // The public group is always inserted first, with an empty id, which is how onSelectGroup
        // tells it apart from named groups.
        groupData.add(0, HandoverSortModel("", getString(R.string.handover_group_public)))
    }

    override fun onClick(view: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * GET_GROUP and GET_MODULE are the values of HANDOVER_LIST_TYPE; the other constants are
     * intent and bundle keys shared with callers.
     */
    companion object {
        const val GET_GROUP = 1
        const val GET_MODULE = 2
        const val HANDOVER_LIST_TYPE = "HANDOVER_LIST_TYPE"
        const val CACHE_GROUP = "CACHE_GROUP"
        const val FILTER_MODULE = "FILTER_MODULE"
        const val IS_CREATE_NEW = "IS_CREATE_NEW"
    }
}

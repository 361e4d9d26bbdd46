/*
 * Shows the user's module subscriptions as a draggable list that can be reordered, and sends the
 * new order to the server when the screen is left. initViews sets up the list, its drag helper and
 * a switch stored in EasyDataStore, then calls getModules. getModules fetches the module data.
 * setManagerList filters it and flattens it into parent and child rows, and dealList marks each
 * row's group before the adapter receives them. The navigation, commit and back paths all check
 * isModifyModules, which compares the ids from the launching intent with the adapter's current
 * order. If they differ, saveModules posts the order, and on success the handler returns RESULT_OK
 * and finishes the screen.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityManagerSubscribeBinding
import com.dallalix.teldatro.ui.adapter.ManagerSubscribeAdapter
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.enums.ManagerEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.StateView
import com.socks.library.KLog

import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

class ManagerSubscribeActivity : ToolbarActivity() {
    /**
     * Comma-separated ids from the launching intent's "id" extra, used as the baseline order.
     * While it is null or empty, isModifyModules stays false and no save is ever sent.
     */
    private var moduleIds: String? = null
    private var adapter: ManagerSubscribeAdapter? = null
    /**
     * The commit menu item, which stays null until onCreateOptionsMenu runs. Both that method and
     * setManagerList keep it hidden.
     */
    private var menuItem: MenuItem? = null
    private var  mBinding : ActivityManagerSubscribeBinding? = null

    /**
     * Returns false only when the order has changed and a save has started. The screen then
     * finishes through message 4098 or through the save's onFailure. In every other case it
     * returns true.
     */
    override fun onNavigationClick(): Boolean {
        if (isModifyModules) {
            saveModules()
            return false
        } else return true
    }

    override fun onClick(v: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            4097 -> {
                mBinding?.managerSubscribeStateview?.showContent()
                adapter?.notifyDataSetChanged()
            }

            // Message 4098 is sent only by saveModules after the server accepts the new order.
            4098 -> {
                // The empty Intent carries no data; RESULT_OK alone tells the caller the
                // subscription order was saved.
                setResult(RESULT_OK, Intent())
                finish()
            }
            else -> {}
        }
    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityManagerSubscribeBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun addEvents() {
        moduleIds = intent.getStringExtra("id")
        // A retry reloads the whole list from the server, so any reordering the adapter held is
        // replaced.
        mBinding?.managerSubscribeStateview?.setOnRetryClickListener(StateView.OnRetryClickListener { 
           getModules()
        })
    }

    override fun initViews() {
        setTitle(R.string.item_cruise_subscribe)
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding?.managerSubscribeList?.layoutManager = linearLayoutManager
        // The same ItemTouchHelper is handed to the adapter, so rows can start drags that this
        // callback then handles.
        val callback = ItemDragHelperCallback()
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBinding?.managerSubscribeList)
        adapter = ManagerSubscribeAdapter(this, helper)
        val decoration = LiveListDividerItemDecoration(
            this,
            R.color.main_bg_color,
            R.dimen.dp01
        )
        mBinding?.managerSubscribeList?.addItemDecoration(decoration)
        mBinding?.managerSubscribeList?.adapter = adapter
        // The non-null assertion relies on the false default. Each click writes the switch's new
        // state under "MANAGER_RECENTLY_OPEN" at once, apart from the module save.
        mBinding?.managerRecentlySwitch?.isChecked =
            EasyDataStore.getData<Boolean>(this, "MANAGER_RECENTLY_OPEN", false)!!
        mBinding?.managerRecentlySwitch?.setOnClickListener(View.OnClickListener {
            if (mBinding?.managerRecentlySwitch?.isChecked == true) {
                EasyDataStore.putData(this@ManagerSubscribeActivity, "MANAGER_RECENTLY_OPEN", true)
            } else {
                EasyDataStore.putData(this@ManagerSubscribeActivity, "MANAGER_RECENTLY_OPEN", false)
            }
        })
        getModules()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The commit item is renamed to the save string but hidden, so users reach saving through
        // navigation or back rather than this item.
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.problem_operate_save)
        menuItem?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // With no change the screen calls finish() and still falls through to the superclass.
            // With a change it returns true once the save has started.
            if (isModifyModules) {
                saveModules()
                return true
            } else finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.KEYCODE_BACK) {
            onNavigationClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows loading, then GETs the module lists. A non-blank success with isError false, non-blank
     * data and both lists non-null goes to setManagerList. Blank data, a missing list, a blank
     * body, or an error without a message shows the empty state. An error with a message shows
     * retry with that message, and any parse exception shows plain retry.
     */
    private fun getModules() {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        mBinding?.managerSubscribeStateview?.showLoading()
        OkHttpRequest.get("teldatro-privilege/privilege/getModules",
            params,
            object : StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!StringUtils.isBlank(result)) {
                        try {
                            val isError = JSONObject(result).optBoolean("isError")
                            val data = JSONObject(result)
                                .optString("data")
                            if (!isError) {
                                if (!StringUtils.isBlank(data)) {
                                    val parent =
                                        JSON.parseObject(data, ManagerResult::class.java)
                                    val directoryList: List<ManagerItem?>? =
                                        parent.getConfig()
                                    val allList: List<ManagerItem?>? = parent.getUnconfig()
                                    if (null != directoryList && null != allList) {
                                        KLog.i("ToolbarActivity", "all list size: " + allList.size)
                                        setManagerList(directoryList, allList)
                                    } else {
                                        if (null != mBinding?.managerSubscribeStateview)
                                            mBinding?.managerSubscribeStateview?.showEmpty()
                                    }
                                } else {
                                    if (null != mBinding?.managerSubscribeStateview)
                                        mBinding?.managerSubscribeStateview?.showEmpty()
                                }
                            } else {
                                val tip = JSONObject(result)
                                    .optString("message")
                                if (!StringUtils.isBlank(tip)) {
                                    if (null != mBinding?.managerSubscribeStateview)
                                        mBinding?.managerSubscribeStateview?.showRetryWithMsg(
                                            tip
                                        )
                                } else {
                                    if (null != mBinding?.managerSubscribeStateview)
                                        mBinding?.managerSubscribeStateview?.showEmpty()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mBinding?.managerSubscribeStateview?.showRetry()
                        }
                    } else {
                        mBinding?.managerSubscribeStateview?.showEmpty()
                    }
                }

                // A server-side error code and a transport failure are handled alike: both show
                // retry and put the message in a snackbar on the toolbar.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (null != mBinding?.managerSubscribeStateview)
                        mBinding?.managerSubscribeStateview?.showRetry()
                    SnackbarUtils.showCommit(mToolbar, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (null != mBinding?.managerSubscribeStateview)
                        mBinding?.managerSubscribeStateview?.showRetry()
                    SnackbarUtils.showCommit(mToolbar, msg)
                }
            })
    }

    /**
     * Sends the adapter's current comma-separated order as "moduleIds" in a JSON body. If the
     * server returns isError, the dialog closes, the message appears in a snackbar and the screen
     * stays open. A transport failure closes the dialog and finishes without setting a result. A
     * response that is not valid JSON is only logged.
     */
    private fun saveModules() {
        val listString = adapter?.listString
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        val obj = com.alibaba.fastjson.JSONObject()
        obj["moduleIds"] = listString
        params.applicationJson(obj)
        // Opened before the request is posted; both callbacks below call closeDialog.
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "teldatro-privilege/privilege/saveUserSubscribeModules",
            null,
            false
        )
        OkHttpRequest.post("teldatro-privilege/privilege/saveUserSubscribeModules",
            params,
            object : StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    closeDialog()
                    try {
                        if (!JSONObject(result).optBoolean("isError")) {
                            mHandler.sendEmptyMessage(4098)
                        } else {
                            val tip = JSONObject(result).optString("message")
                            SnackbarUtils.showCommit(mToolbar, tip)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    finish()
                }
            })
    }

    /**
     * allList is the full catalogue and subList the subscribed modules. For each catalogue parent,
     * only children whose name is in ManagerEnum or contains "FORM_APPLICATION_CRM" or
     * "DATA_CENTER" are kept. A parent with no kept children is dropped. For example, parent A
     * with children X in the enum and Y not in it gives rows [A, X] and module order [A].
     */
    private fun setManagerList(
        subList: List<ManagerItem?>,
        allList: List<ManagerItem?>
    ) {
        val newList: MutableList<ManagerItem?> = ArrayList()
        val subData: MutableList<ManagerItem?> = ArrayList()
        val moduleOrders: MutableList<String> = ArrayList()
        for (item in allList) {
            val children: List<ManagerItem>? = item!!.getChildren()
            if (!ListUtils.isEmpty(children)) {
                val childList: MutableList<ManagerItem> = ArrayList()
                for (childrenItem in children!!) {
                    if (ManagerEnum.hasTheEnum(childrenItem.getPrivilegeName()) ||
                        childrenItem.getPrivilegeName()
                            ?.contains("FORM_APPLICATION_CRM") == true ||

                        childrenItem.getPrivilegeName()?.contains("DATA_CENTER") == true

                    ) {
                        childList.add(childrenItem)
                    }
                }
                // Parent names go into moduleOrders in catalogue order, and only for parents that
                // appear in the list.
                if (childList.size > 0) {
                    moduleOrders.add(
                        item.getPrivilegeName()!!
                    )
                    newList.add(item)
                    newList.addAll(childList)
                }
            }
        }
        // Flattens subscribed parents and their children into one list for id matching.
        for (item in subList) {
            subData.add(item)
            if (!ListUtils.isEmpty(item!!.getChildren())) {
                subData.addAll(item.getChildren()!!)
            }
        }
        val listSize = newList.size
        // Every row is checked against every subscribed item by id. A row is flagged only when
        // both sides have a non-zero parentId, so child rows can be selected but parent rows never
        // are.
        for (i in 0 until listSize) {
            for (j in subData.indices) {
                if (newList.get(i)!!.getId() == subData[j]!!.getId() && newList.get(i)!!.getParentId() != 0 && subData[j]!!.getParentId() != 0) {
                    newList[i]!!.setSelected(true)
                }
            }
        }
        // The empty branches drop an item; only items reaching the final else are kept.
        val _newList: MutableList<ManagerItem?> = ArrayList()
        for (item in newList) {
            //太极版本不显示 HOTSPOT 模块
            if (VersionUtil.getInstance(mContext)?.isTaiJi == true && item!!.privilegeName == "HOTSPOT") {

            }
            //衡康版本过滤指定模块
            else if (CustomVersionUtil.isHengKangVersion() && CustomVersionUtil.filterHengKangManageModule(item!!.id)) {

            } else {
                _newList.add(item)
            }
        }
        newList.clear()
        // dealList then sets the label flag and group name on the filtered rows.
        newList.addAll(dealList(_newList))
        val moduleOrdersN= mutableListOf(*moduleOrders.toTypedArray())

        mBinding?.managerSubscribeStateview?.showContent()
        // The list is replaced in full: the adapter is cleared before new orders and rows are set.
        menuItem?.isVisible = false
        adapter?.clearList()
        adapter?.setModuleOrders(ArrayList(moduleOrdersN))
        adapter?.setList(newList)
        mBinding?.managerSubscribeList?.visibility = View.VISIBLE

    }

    /**
     * Walks the rows in order. A row with parentId 0 becomes a label and sets the current group
     * name, and each row takes the latest group name. For example, [A(0), X, B(0), Z] gives groups
     * A, A, B, B, and any rows before the first parent get null. Copying the list does not copy
     * the items, so these changes land on the caller's objects.
     */
    fun dealList(mAllList0: List<ManagerItem?>): List<ManagerItem> {
        val mAllList = mutableListOf(*mAllList0.toTypedArray())
        var parentDirectoryName: String? = null
        val mItemList: MutableList<ManagerItem> = ArrayList()
        mItemList.clear()
        for (i in mAllList.indices) {
            if (mAllList[i]!!.parentId == 0) {
                mAllList[i]!!.isLabel = true
                parentDirectoryName = mAllList[i]!!.privilegeName
            }
            mAllList[i]!!.groupName = parentDirectoryName
            mItemList.add(mAllList[i]!!)
        }
        return mItemList
    }


    /**
     * Compares the launch ids and the adapter's ids as ordered arrays, so the same ids in a new
     * order count as modified. "1,2,3" against "2,1,3" gives true, and identical strings give
     * false. An empty value on either side gives false.
     */
    private val isModifyModules: Boolean
        private get() {
            if (!StringUtils.isEmpty(moduleIds)) {
                if (!StringUtils.isEmpty(adapter?.listString)) {
                    val launchIds = moduleIds?.split(",")?.toTypedArray()
                    val currentIds = adapter?.listString?.split(",")?.toTypedArray()
                    return !Arrays.equals(launchIds, currentIds)
                }
            }
            return false
        }
}

/*
 * Shows the current user's contact tags, fetched from the server, in a list where each tag can be
 * opened or deleted. The "type" extra picks the mode: with "CONTACT_NORMAL" the tags are managed
 * (add via the menu, open with request 200, reload on return). Any other type is a selection flow:
 * the tag is opened with request 201, and its result is passed back to this activity's caller
 * before finishing. Loading runs from getUserTags into dataList, then through handler message 4097
 * into the adapter.
 */
package com.teldatro.lib_contacts.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.api.gson.BaseNetData
import com.teldatro.api.gson.BaseNetListData
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactLabelListAdapter
import com.teldatro.lib_contacts.databinding.ActivityContactLabelListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.result.UserTagListResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

/**
 * @desc 联系人标签列表
 */

class ContactLabelListActivity : SwipeBaseActivity() {
    /**
     * Users already picked by the caller, restored from EasyDataStore under the key passed in the
     * "list" extra; forwarded again only in selection mode.
     */
    private var selectList: List<User> = ArrayList()
    private var mSelectUnKickList: List<User> = ArrayList()
    /**
     * Mode string from the caller; only "CONTACT_NORMAL", "WORK_CIRCLE_SORT" and "not
     * CONTACT_NORMAL" are distinguished here.
     */
    private var type: String? = null
    private var isDisableMine = false
    /**
     * Last tag list accepted from the server; cleared and refilled only on a successful load, so a
     * failed reload keeps the old rows.
     */
    private val dataList = mutableListOf<UserTagListResult>()

    private lateinit var binding: ActivityContactLabelListBinding
    private var adapter: ContactLabelListAdapter? = null
    /**
     * Makes onResume load only on the first resume; later reloads come from requestDataRefresh or
     * a RESULT_OK return for request 200.
     */
    private var isFirst = true

    override fun provideViewBindingView(): View {
        binding = ActivityContactLabelListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only message 4097, posted by getUserTags after a successful load, is handled; a null message
     * throws.
     */
    override fun handlerLocalMessage(msg: Message?) {
        when (msg!!.what) {
            4097 -> {
                if (!ListUtils.isEmpty(dataList)) {
                    binding.contactLabelListStateview.showContent()
                    adapter!!.apply {
                        clearList()
                        // Hands the adapter a new list copied from dataList, so later clears of
                        // dataList do not touch the rows on screen.
                        setList(dataList.toList())
                        notifyDataSetChanged()
                    }
                } else {
                    binding.contactLabelListStateview.showEmpty()
                }
            }
        }
    }

    override fun addEvents() {
        // Reads the launch extras before initViews builds the adapter, which depends on type.
        type = intent.getStringExtra("type")
        val listId = intent.getStringExtra("list") ?: ""
        if (!StringUtils.isBlank(listId)) {
            // A blank key skips the lookup, leaving selectList empty; a stored value that is not a
            // String would fail this cast.
            val json = EasyDataStore.getData(this, listId, "") as String
            selectList = JSON.parseArray(json, User::class.java)
        }
        intent.getSerializableExtra("INTENT_EXTRA_LIST")?.let {
            mSelectUnKickList = it as List<User>
        }
        isDisableMine = intent.getBooleanExtra("CONTACT_ENABLE_MINE", false)
    }

    override fun initViews() {
        setTitle(R.string.contact_label)
        val mLayoutManager = LinearLayoutManager(this)
        // 添加分割线
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.contactLabelList.run {
            setHasFixedSize(true)
            addItemDecoration(divider)
            layoutManager = mLayoutManager
            (binding.contactLabelList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // 设置adapter
            this@ContactLabelListActivity.adapter = ContactLabelListAdapter(this@ContactLabelListActivity, type == "CONTACT_NORMAL",
                object : ContactLabelListAdapter.IContactLabelListCallBack {
                    override fun onItemClick(result: UserTagListResult?) {
                        with(Bundle()) {
                            putString("type", type)
                            putString("id", result?.id)
                            putString("tab_message", result?.tagName)
                            putBoolean("CONTACT_ENABLE_MINE", isDisableMine)
                            // In selection mode, the picked users are saved under a fixed store
                            // key and only that key is passed on. The exclusion list travels as a
                            // Serializable extra, and each is added only when non-empty.
                            if (type != "CONTACT_NORMAL") {
                                if (!ListUtils.isEmpty(selectList)) {
                                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(selectList))
                                    putString("list", "CONTACT_SELECT_USER_KEY_ORG")
                                }
                                if (!ListUtils.isEmpty(mSelectUnKickList)) putSerializable("INTENT_EXTRA_LIST", mSelectUnKickList as Serializable)
                            }

                            OvoRouter.build("/lib_contacts/ContactLabelActivity")
                                .with(this)
                                .navigation(this@ContactLabelListActivity, if (type == "CONTACT_NORMAL") 200 else 201)
                        }
                    }

                    override fun onDelete(tagId: String, position: Int) {
                        deleteUserTags(tagId, position)
                    }
                })
            // Sets type on the adapter in addition to the constructor flag, which only says
            // whether the mode is "CONTACT_NORMAL".
            this@ContactLabelListActivity.adapter!!.type = type
            adapter = this@ContactLabelListActivity.adapter
            binding.contactLabelListStateview.setEmptyResource(R.layout.view_empty)
            binding.contactLabelListStateview.setEmptyWithMsg(R.string.contact_tag_no_message, R.drawable.error_no_label)
            // The loading state reuses the empty layout, showing the loading text until the first
            // load resolves.
            binding.contactLabelListStateview.setLoadingResource(R.layout.view_empty)
            binding.contactLabelListStateview.showLoadingWithMsg(R.string.dialog_load_message)
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        getUserTags()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val service = menu.findItem(R.id.action_setting)
        service.setIcon(R.drawable.label_add)
        // Adding tags is offered only in "CONTACT_NORMAL" mode; selection flows hide the button.
        if (type != "CONTACT_NORMAL") {
            service.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (R.id.action_setting == id) {
            with(Bundle()) {
                // A new tag is always created in "CONTACT_NORMAL" mode with request 200, so a
                // successful return reloads the list.
                putString("type", "CONTACT_NORMAL")
                OvoRouter.build("/lib_contacts/ContactLabelActivity")
                    .with(this)
                    .navigation(this@ContactLabelListActivity, 200)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                200 -> {
                    getUserTags()
                }

                201 -> {
                    val intent = Intent()
                    if (type == "WORK_CIRCLE_SORT") {
                        // For "WORK_CIRCLE_SORT" the returned Serializable list is copied through
                        // as-is; other selection types pass a String, copied only when not blank.
                        // Either way this activity finishes with RESULT_OK.
                        intent.putExtra("list", data!!.getSerializableExtra("list"))
                    } else {
                        val list = data!!.getStringExtra("list")
                        if (!StringUtils.isBlank(list)) {
                            intent.putExtra("list", list)
                        }
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            getUserTags()
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * 获取用户标签列表
     *
     */
    private fun getUserTags() {
        val params = OkHttpRequestParams(this@ContactLabelListActivity)
        // The refresh spinner is scheduled 200 ms after the request starts and cancelled on either
        // outcome, so fast responses never show it.
        val refreshTask = Runnable { setRefreshing(true) }
        OkHttpRequest.post(DataManager.ContactLabel.GET_USERLABEL_LIST, params, object : StringHttpRequestCallback() {

            override fun onStart() {
                super.onStart()
                mHandler.postDelayed(refreshTask, 200)
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                mHandler.removeCallbacks(refreshTask)
                setRefreshing(false)
                // Expects a wrapper whose data field holds another wrapper with the tag list in
                // its own data field.
                val results = JSON.parseObject(result, object : TypeReference<BaseNetData<BaseNetListData<UserTagListResult>>>() {})
                if (results != null && StringUtils.isResultOk(results.result)) {
                    dataList.clear()
                    dataList.addAll(results.data.data)
                    mHandler.sendEmptyMessage(4097)
                } else {
                    // A rejected response shows the "no tags" message only when nothing was loaded
                    // before; otherwise the old rows stay.
                    if (ListUtils.isEmpty(dataList)) {
                        binding.contactLabelListStateview.showEmptyWithMsg(getString(R.string.contact_tag_get_null))
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mHandler.removeCallbacks(refreshTask)
                setRefreshing(false)
                if (ListUtils.isEmpty(dataList)) {
                    binding.contactLabelListStateview.showEmptyWithMsg(getString(R.string.contact_tag_get_null))
                }
                // Network errors always show the message in a snackbar, even when earlier rows
                // remain visible.
                SnackbarUtils.showCommit(mToolbar, msg)

            }
        })
    }

    /**
     * 删除用户标签
     *
     */
    private fun deleteUserTags(tagId: String, position: Int) {
        val params = OkHttpRequestParams(this@ContactLabelListActivity)
        // An empty tagId sends the request without a tagId parameter.
        if (!StringUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId)
        }

        // The dialog opened here is closed in both onSuccess and onFailure.
        startDialogFinish(getString(R.string.being_deleted), DataManager.ContactLabel.DELETE_LABEL, null, false)
        OkHttpRequest.post(DataManager.ContactLabel.DELETE_LABEL, params, object : StringHttpRequestCallback() {

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val results = JSON.parseObject(result, object : TypeReference<BaseNetData<UserTagListResult>>() {})
                closeDialog()
                if (results != null && StringUtils.isResultOk(results.result)) {
                    // 服务器删除成功，本地同步删除
                    adapter!!.list.removeAt(position)
                    adapter!!.notifyItemRemoved(position)
                    val itemCount = adapter!!.itemCount
                    if (itemCount == 0) {
                        binding.contactLabelListStateview.showEmptyWithMsg(getString(R.string.contact_tag_no_message))
                    }
                } else {
                    // A rejected delete leaves the list unchanged and only reports the failure.
                    SnackbarUtils.showCommit(mToolbar, getString(R.string.delete_failed))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                SnackbarUtils.showCommit(mToolbar, msg)
            }
        })
    }


    /**
     * Connectivity changes trigger no reload; a failed load is retried only through
     * requestDataRefresh or a RESULT_OK return for request 200.
     */
    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}

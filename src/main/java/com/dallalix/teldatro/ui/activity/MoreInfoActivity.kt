/*
 * Shows a screen of extra profile fields loaded from the server, either for a department, when a
 * department id is passed in the intent, or for the cached logged-in user. The JSON reply is
 * parsed into MoreInfoBean items, which are grouped by category name into groupList, the same list
 * instance the MoreInfoAdapter was built with, so filling it and notifying the adapter updates the
 * screen. When the edit flag is set, a menu item opens MoreInfoEditActivity, and an OK result
 * clears both groupList and groupMap and then fetches again.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMoreInfoLayoutBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.adapter.MoreInfoAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.MoreInfoBean.MoreInfo
import com.teldatro.model.MoreInfoBean.MoreInfoGroup
import com.teldatro.model.MoreInfoBean.MoreInfoGroupWrap
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

class MoreInfoActivity : ToolbarActivity() {

    private var mAdapter: MoreInfoAdapter? = null

    private var mBinding: ActivityMoreInfoLayoutBinding? = null

    /**
     * Shared with mAdapter by reference, so it is filled in place and never reassigned.
     */
    private var groupList: MutableList<MoreInfoGroupWrap> = mutableListOf()

    /**
     * Keyed by category name, and each value is the same list object that the matching group holds
     * as its childList.
     */
    private var groupMap: MutableMap<String, MutableList<MoreInfo>> = mutableMapOf()

    private var menuItem: MenuItem? = null

    /**
     * A value of -1 means no department was passed, so the user card is requested instead.
     */
    private var depId = -1

    private var haveEdit = false


    override fun provideViewBindingView(): View? {
        mBinding = ActivityMoreInfoLayoutBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun addEvents() {

    }

    override fun initViews() {
        // Both extras must be read before getInfoCard runs, because the request URL and parameters
        // depend on depId.
        haveEdit = intent.getBooleanExtra("HAVE_EDIT_TAG", false)
        depId = intent.getIntExtra("INTENT_ID_TAG", -1)
        title = getString(R.string.more_info)
        mAdapter = MoreInfoAdapter(this, groupList)
        val manager = LinearLayoutManager(this)
        mBinding?.rvMoreInfo?.layoutManager = manager
        mBinding?.rvMoreInfo?.adapter = mAdapter
        getInfoCard()
    }

    /**
     * Without the edit flag no menu is inflated, so menuItem stays null and the visibility changes
     * in the request callback are skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (haveEdit) {
            menuInflater.inflate(R.menu.menu_right, menu)
            menuItem = menu.findItem(R.id.action_commit)
            menuItem?.title = getString(R.string.edit)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                val bundle = Bundle()
                bundle.putInt("DEP_ID", depId)
                // onActivityResult checks only for RESULT_OK, not for this request code.
                readyGoForResult(MoreInfoEditActivity::class.java,1001,bundle)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Both collections are cleared first; otherwise the refetch would add duplicate groups
            // and append entries to the old category lists.
            groupList.clear()
            groupMap.clear()
            getInfoCard()
        }
    }

    override fun onClick(v: View) {

    }

    private fun getInfoCard() {
        val params = OkHttpRequestParams()
        val url: String
        if (depId != -1) {
            params.addBodyParameter("depId", depId)
            url = "/teldatro-organize/userOrganize/getDepartmentCard"
        } else {
            val user = LoginUtils.getCachedUser()
            // userId is sent only when a cached user with an id exists, while groupId is read from
            // the cached user again on its own.
            if (user != null && user.id != null) {
                params.addBodyParameter("userId", user.id!!.toInt())
            }
            params.addBodyParameter("groupId",LoginUtils.getCachedUser()?.groupId)
            url = "/teldatro-organize/userOrganize/getUserCard"
        }
        OkHttpRequest.get(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // When the reply has isError set to true, the method returns and leaves the list
                // and the menu unchanged.
                if (JSONObject(result).optBoolean("isError")) {
                    return
                }
                val data = JSONObject(result).optString("data")
                // The entries are read from the reply's data object, under its contentVoList key.
                val categoryListStr = JSONObject(data).optString("contentVoList")
                val categoryList = JSON.parseArray(categoryListStr, MoreInfoBean::class.java)
                if (!ListUtils.isEmpty(categoryList)) {
                    categoryLoop@ for (moreInfo in categoryList) {
                        //如果有二级目录
                        if (moreInfo.categoryName != null) {
                            // Here info is used only for a category seen before; a new category
                            // stores its own equal MoreInfo built on the next lines.
                            val info: MoreInfo = MoreInfo(moreInfo.id, moreInfo.configureId, moreInfo.groupId, moreInfo.configureName, moreInfo.content, moreInfo.fieldType, moreInfo.isMultipleSelected, moreInfo.userContent)
                            if (groupMap[moreInfo.categoryName] == null) {
                                val subList: MutableList<MoreInfo> = ArrayList()
                                subList.add(MoreInfo(moreInfo.id, moreInfo.configureId, moreInfo.groupId, moreInfo.configureName, moreInfo.content, moreInfo.fieldType, moreInfo.isMultipleSelected, moreInfo.userContent))
                                groupMap[moreInfo.categoryName!!] = subList
                            } else {
                                groupMap[moreInfo.categoryName]?.add(info)
                            }
                            // For example, with categories A, A, B: the first A creates map list
                            // [a1] and group A; the second A appends to that list, finds group A
                            // by title and continues the outer loop; B matches no title, so a new
                            // group is added.
                            if (groupList.isEmpty()) {
                                groupList.add(MoreInfoGroupWrap(MoreInfoGroup(moreInfo.categoryName, groupMap[moreInfo.categoryName])))
                                continue
                            } else {
                                for (group in groupList) {
                                    if (group.title == moreInfo.categoryName) {
                                        group.group.childList = groupMap[moreInfo.categoryName]
                                        continue@categoryLoop
                                    }
                                }
                                groupList.add(MoreInfoGroupWrap(MoreInfoGroup(moreInfo.categoryName, groupMap[moreInfo.categoryName])))
                                continue
                            }
                        } else {
                            // An entry with no category becomes its own group with an empty title,
                            // so such entries are never merged.
                            val subList: MutableList<MoreInfo> = java.util.ArrayList()
                            subList.add(MoreInfo(moreInfo.id, moreInfo.configureId, moreInfo.groupId, moreInfo.configureName, moreInfo.content, moreInfo.fieldType, moreInfo.isMultipleSelected, moreInfo.userContent))
                            groupList.add(MoreInfoGroupWrap(MoreInfoGroup("", subList)))
                        }
                    }
                    // The expand helper is set up before notifying, and every group is then
                    // expanded, so all children show at once.
                    mAdapter?.initExpandHelper(groupList)
                    mAdapter?.notifyDataSetChanged()
                    for (group in mAdapter!!.groups) {
                        mAdapter?.expandGroup(group)
                    }
                    // The edit item becomes visible only after a non-empty list has loaded.
                    if (menuItem != null) {
                        menuItem!!.isVisible = true
                    }
                } else {
                    // An empty list shows the empty state and hides the edit item.
                    mBinding?.svMoreInfo?.showEmpty()
                    if (menuItem != null) {
                        menuItem!!.isVisible = false
                    }
                }
            }

            // This passes to the base callback with no extra handling, so the screen keeps
            // whatever it already showed.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }



}

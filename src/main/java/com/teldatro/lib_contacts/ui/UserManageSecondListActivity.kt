/*
 * Shows a user's already-chosen stores, organizations or roles in a list seeded from a JSON cache
 * in EasyDataStore, and opens the matching chooser when the list starts empty or when the select
 * row is tapped. Store and organization picks come back as a MultipleStoreChooseEvent over
 * EventBus, whose comma-joined strings are split and merged into the list. Role picks come back
 * through onActivityResult under request code 200. Leaving by the toolbar arrow or the back key
 * writes a non-empty list back to the cache and returns RESULT_OK with the list type, tag ids and
 * clear flag.
 */
package com.teldatro.lib_contacts.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.SecondListAdapter
import com.teldatro.lib_contacts.data.SecondListData
import com.teldatro.lib_contacts.databinding.ActivitySecondListLayoutBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.workgroup.OrganizeInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.StringUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 已选择列表 usermanage
 */
class UserManageSecondListActivity :ToolbarActivity(){

    /**
     * The TYPE_ values are compared with the INTENT_TYPE extra to choose the title, the adapter
     * mode and which chooser jumpByType opens.
     */
    companion object {
        const val TYPE_ORG = 1
        const val TYPE_STORE = 2
        const val TYPE_ROLE = 3
        const val TYPE_SUB = 4
        const val SELECT_STORE_BY_TAG = 11
        const val SELECT_STORE_BY_ORG = 12
    }


    lateinit var mBinding: ActivitySecondListLayoutBinding

    /**
     * Set from the IS_SHOW_MENU extra; when false, the clear item in the toolbar menu is hidden.
     */
    private var isShowMenu: Boolean = false

    private var mAdapter: SecondListAdapter? = null

    /**
     * Working list shared by the adapter, the event merges and the cache write on exit; a null
     * parse result falls back to an empty list.
     */
    private var mSecondList: MutableList<SecondListData>? = null

    private var listType = -1
    //class name
    private var className: String? = null

    private var isShowTag = false

    /**
     * Holds the most recent event received; the clear menu item empties its names, ids and
     * organizeId builders.
     */
    private var mSecondEvent = MultipleStoreChooseEvent()

    /**
     * Tag ids from the last event, returned to the caller as INTENT_TAG.
     */
    private var tagIds = ""

    /**
     * 0 means no store tags are selected and 1 means some are; for a non-empty store list this
     * decides between StoreOrgActivity and StoreTagListActivity.
     */
    private var isTagShop = 0
    //是否清空
    private var isAddShop = true

    /**
     * Passed unchanged to the role chooser as INTENT_TAG_TYPE.
     */
    private var franchiseeType = -1

     private var tagType = ""

    override fun addEvents() {

    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivitySecondListLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViews() {
        val userName = intent.getStringExtra("USER_NAME")
        listType = intent.getIntExtra("INTENT_TYPE", -1)
        className = intent.getStringExtra("CLASS_NAME")
        val isAdd = intent.getBooleanExtra("boolean", false)
        isShowTag = intent.getBooleanExtra("IS_SHOW_TAG", false)

        isShowMenu = intent.getBooleanExtra("IS_SHOW_MENU",false)

        // Restores the selection written under the same SecondListCache key when this screen last
        // closed with a non-empty list.
        val data =
            EasyDataStore.getData(applicationContext,"SecondListCache","")
        mSecondList = JSON.parseArray(data, SecondListData::class.java) ?: mutableListOf()
        isTagShop = intent.getIntExtra("IS_TAG_SHOP", 0)

        franchiseeType = intent.getIntExtra("INTENT_TAG_TYPE", -1)

        tagType = intent.getStringExtra("INTENT_USER_TAG_MODEL")?:""
        // The title is the user name followed by a label for the list type; an unknown type leaves
        // the title untouched.
        when (listType) {
            TYPE_STORE -> {
                title = "$userName ${getString(R.string.shop_privilege)}"
            }
            TYPE_ORG -> {
                title = "$userName ${getString(R.string.belong_to_org)}"
            }
            TYPE_ROLE -> {
                title = "$userName ${getString(R.string.roles)}"

            }
            TYPE_SUB -> {
                title = "$userName ${getString(R.string.next_subordinate)}"

            }
        }

        // The adapter receives listType so it can render the entry kind that matches the current
        // type.
        mAdapter = SecondListAdapter(this, listType)
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding.rvList.layoutManager = linearLayoutManager
        mBinding.rvList.adapter = mAdapter

        // The select row stays hidden unless the caller passes true in the boolean extra, but an
        // empty list still opens the chooser below.
        if (isAdd) {
            mBinding.llSelect.visibility = View.VISIBLE
        }

        mAdapter?.refreshList(mSecondList)


        mBinding.llSelect.setOnClickListener {
            jumpByType(listType, mSecondList)
        }

        // With nothing selected yet, the chooser opens at once so the user does not land on an
        // empty list.
        if (ListUtils.isEmpty(mSecondList)) {
            jumpByType(listType, null)
        }

        // The toolbar arrow repeats the back-key exit path in onKeyDown, so the two must be
        // changed together.
        mToolbar?.setNavigationOnClickListener {
            if (!ListUtils.isEmpty(mSecondList)) {
                // An empty list is not written, so after a clear the cache keeps whatever was
                // saved before.
                EasyDataStore.putData(applicationContext,"SecondListCache",JSON.toJSONString(mSecondList))
            }

            val intent = Intent()
            intent.putExtra("INTENT_TYPE", listType)
            intent.putExtra("INTENT_TAG", tagIds)
            intent.putExtra("IS_ADD_SHOP", isAddShop)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


    }

    private fun composeData() {
        when (listType) {
            TYPE_STORE -> {
                mSecondList!!.forEach {
                    mSecondEvent.ids.append(it.department?.id).append(",")
                    mSecondEvent.names.append(it.department?.name).append(",")
                }
            }
            TYPE_ORG -> {
                mSecondList!!.forEach {
                    mSecondEvent.organizeId.append(it.organize?.organizeId).append(",")
                    mSecondEvent.names.append(it.organize?.organizeName).append(",")
                }
            }
            TYPE_ROLE -> {

            }
            TYPE_SUB -> {


            }
        }
    }

    /**
     * Back is consumed here and finishes with RESULT_OK, so the caller always gets the type, tag
     * ids and clear flag.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ListUtils.isEmpty(mSecondList)) {
                EasyDataStore.putData(applicationContext,"SecondListCache",JSON.toJSONString(mSecondList))
            }
            val intent = Intent()
            intent.putExtra("INTENT_TYPE", listType)
            intent.putExtra("INTENT_TAG", tagIds)
            intent.putExtra("IS_ADD_SHOP", isAddShop)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Builds the extras for the chooser of the given type; the list it checks is mSecondList, not
     * the data argument.
     */
    private fun jumpByType(type: Int, data: List<SecondListData>?) {
        val bundle = Bundle()
        when (type) {
            TYPE_STORE -> {
                bundle.run {
                    // A blank CLASS_NAME extra falls back to this activity's simple class name.
                    if (!StringUtils.isBlank(className)) {
                        putString("CLASS_NAME", className)
                    } else {
                        putString("CLASS_NAME", this@UserManageSecondListActivity.javaClass.simpleName)
                    }
                    // 111 for stores and 112 for organizations are the same codes combineOrgOrDep
                    // branches on when the event comes back.
                    putInt("INTENT_TYPE", 111)
                    putInt("INTENT_MODEL_TYPE", 107)
                    putBoolean("boolean_second", false)
                }
                // The tag option is offered only when nothing is chosen yet; afterwards the user
                // stays in whichever mode, by organization or by tag, the last event set.
                if (ListUtils.isEmpty(mSecondList)) {
                    bundle.putBoolean("IS_SHOW_TAG", true)

                    OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    if (isTagShop == 0) {
                        bundle.putBoolean("IS_SHOW_TAG", false)

                        OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                            .with(bundle)
                            .navigation()
                    } else {
                        OvoRouter.build("/lib_store_choose/StoreTagListActivity")
                            .with(bundle)
                            .navigation()
                    }


                }

            }
            TYPE_ORG -> {
                bundle.run {
                    if (!StringUtils.isBlank(className)) {
                        putString("CLASS_NAME", className)
                    } else {
                        putString("CLASS_NAME", this@UserManageSecondListActivity.javaClass.simpleName)
                    }
                    putInt("INTENT_TYPE", 112)
                    putInt("INTENT_MODEL_TYPE", 107)
                    putBoolean("boolean_second", false)
                }
                OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                    .with(bundle)
                    .navigation()
            }
            TYPE_ROLE -> {
                bundle.run {
                    putBoolean("boolean", true)
                    putString("type", "CONTACT_MUTI")
                    putInt("INTENT_TAG_TYPE", franchiseeType)
                    putString("INTENT_USER_TAG_MODEL", tagType)

                     // Each entry must carry a role with an id here; the ids go out as a JSON
                     // array in ROLE_ID_LIST so the chooser can preselect them.
                     if (!ListUtils.isEmpty(mSecondList)) {
                         val array = ArrayList<Int>()
                        mSecondList?.forEach {

                            array.add(it.role?.id!!)
                        }

                        putString("ROLE_ID_LIST", JsonUtil.objectToJson(array))
                    }
                }

                // Request code 200 is the one onActivityResult checks.
                readyGoForResult(
                    UserRoleListActivity::class.java,
                    200,
                    bundle
                )
            }
            TYPE_SUB -> {

            }
        }
    }


    /**
     * Replaces the held event, merges its names and ids into the list only when names is
     * non-empty, and then recomputes isTagShop from the tag ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event:MultipleStoreChooseEvent) {
        mSecondEvent = event

        if (!StringUtils.isEmpty(event.names.toString())) {
            //处理数据
            combineOrgOrDep(event.from, event.names.toString(), event.ids.toString(), event.organizeId.toString())
        }
        //标签id
        tagIds = event.tagIds.toString()
        if (StringUtils.isBlank(tagIds)) {
            isTagShop = 0
        } else {
            isTagShop = 1
        }

    }

    /**
     * The three strings are split on commas and read in step by index, so they must list the same
     * number of items in the same order; for example, ids "S_5,O_7", names "A,B" and organizeId
     * "1,2" give two departments with ids 5 and 7 and originalIds S_5 and O_7.
     */
    private fun combineOrgOrDep(from: Int, names: String, ids: String, organizeId: String) {
        val idList = ids.split(",")
        val organizeIdList = organizeId.split(",")
        val nameList = names.split(",")
        when (from) {
            111 -> {
                //STORE
                val depMutableList =
                    LinkedHashSet(mSecondList!!)
                for (i in idList.indices) {
                    val department = OrganizeInfo().apply {
                        // Both prefixes are stripped case-insensitively, while originalId keeps
                        // the prefixed form.
                        id = idList[i]
                            .replace("S_", "", true)
                            .replace("O_", "", true)
                        name = nameList[i]
                        originalId = idList[i]
                        this.organizeId = organizeIdList[i]
                    }
                    val data = SecondListData().apply {
                        this.department = department
                    }
                    depMutableList.add(data)
                }

                // Clearing and refilling keeps the same list object, so the cache write and role
                // ids on exit see the merged entries.
                mSecondList?.clear()
                mSecondList?.addAll(depMutableList)
                mAdapter?.refreshList(depMutableList.toList())

            }
            112 -> {
                val depMutableList =
                    LinkedHashSet(mSecondList!!)
                // This loop is driven by the organizeId count but also indexes idList and
                // nameList, which therefore must be at least as long.
                for (i in organizeIdList.indices) {

                    val department = OrganizeInfo().apply {
                        this.organizeId = organizeIdList[i]
                            .replace("S_", "", true)
                            .replace("O_", "", true)
                        organizeName = nameList[i]
                        originalId = idList[i]
                    }
                    val data = SecondListData().apply {
                        this.organize = department
                    }
                    depMutableList.add(data)
                }

                mSecondList?.clear()
                mSecondList?.addAll(depMutableList)
                mAdapter?.refreshList(depMutableList.toList())

            }
        }
    }


    /**
     * 处理返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result ends this screen; only result code 201 from the role chooser is passed up,
        // along with its data.
        if (requestCode == 200) {
            if (resultCode == 201) {
                setResult(201, data)
            }
            finish()
        } else {
            finish()
        }
    }

    /**
     * The shared right-hand menu is reused, and its commit item is retitled as the clear action.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right,menu)
        menu?.findItem(R.id.action_commit)?.title = getString(R.string.clear)
        if (!isShowMenu) {
            menu?.findItem(R.id.action_commit)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Clearing empties the adapter, the working list and the held event, and marks
            // IS_ADD_SHOP false for the caller; the saved cache is left as it was because empty
            // lists are not written.
            R.id.action_commit -> {
                mAdapter?.clearList()
                mSecondList?.clear()
                mSecondEvent.names.clear()
                mSecondEvent.ids.clear()
                mSecondEvent.organizeId.clear()
                isAddShop = false
                mAdapter?.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onClick(v: View?) {

    }
}

/*
 * Lets the user pick organization units from a tree, either one node at a time (single mode
 * returns it at once) or many nodes with three-state check marks. Every node is registered by id
 * in mAllShopMap, and a selectType change is pushed down to the node's descendants and then
 * recomputed upward through pid links until no parent is found. A cached JSON tree is read from
 * the data store and shown first, then the presenter's remote result replaces it when it differs
 * and is saved back. The breadcrumb row and the main list both show the children of the node being
 * browsed, and confirming returns the topmost fully selected nodes.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.common.Constants
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IDeptSelectView
import com.teldatro.lib_store_choose.adapter.DeptSelectAdapter
import com.teldatro.lib_store_choose.adapter.DeptSelectCatalogAdapter
import com.teldatro.lib_store_choose.model.update
import com.teldatro.lib_store_choose.presenter.DeptSelectPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.StateView
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeptSelectActivity : BaseMvpActivity<IDeptSelectView, DeptSelectPresenter>(), IDeptSelectView {

    lateinit var mCatalogRv: RecyclerView
    lateinit var mListRv: RecyclerView
    lateinit var mStateSv: StateView
    lateinit var ivAll: ImageView
    lateinit var mAdapter: DeptSelectAdapter

    private var mCatalogAdapter: DeptSelectCatalogAdapter? = null

    // org id -> model; selectType: 0 none, 1 partial, 2 all
    private val mAllShopMap: MutableMap<Int, OrgSelectModel?> = HashMap()
    /**
     * Holds the selection passed in by the caller, then is cleared and reused as the result list
     * when the user confirms.
     */
    private var mSelectList: java.util.ArrayList<OrgSelectModel>? =
        java.util.ArrayList<OrgSelectModel>()
    private lateinit var mConfirm: MenuItem
    /**
     * Synthetic root with id -1 that is built in initViews; top-level nodes get pid -1, so parent
     * lookups from them reach this node through mAllShopMap.
     */
    private var mEnterpriseModel: OrgSelectModel? = null
    private var isMultipleSelect = true
    private var isDataCache = false

    /**
     * Raw JSON last read from the cache; the remote result is serialized and compared with it to
     * decide whether the tree must be rebuilt.
     */
    var cacheJson = ""

    /**
     * Mirrors the icon on ivAll and is true when the current list counts as fully selected.
     */
    private var isAll = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_dept_select
    }

    override fun createPresenter(): DeptSelectPresenter {
        return DeptSelectPresenter()
    }

    /**
     * Seeding the map with the earlier selection lets ergodicShop copy each selectType onto the
     * freshly loaded node with the same id.
     */
    override fun getIntentData(bundle: Bundle) {
        mSelectList = bundle.getParcelableArrayList(Constants.INTENT_ORG_SELECT_DATA)
        isMultipleSelect = bundle.getBoolean(Constants.INTENT_ORG_MULTIPLE, true)
        if (!ListUtils.isEmpty(mSelectList)) {
            for (model in mSelectList!!) {
                mAllShopMap[model.id] = model
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mConfirm = menu.findItem(R.id.action_commit)
        mConfirm.setTitle(R.string.confirm)
        mConfirm.isVisible = isMultipleSelect
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Builds the result by walking down from the root's children. For example, if A is partial (1)
     * with children B (2) and C (0), only B is added; if A is fully selected (2), only A is added
     * and its children are not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (mSelectList == null) {
            mSelectList = ArrayList()
        } else {
            mSelectList!!.clear()
        }
        if (mEnterpriseModel!!.childList != null) {
            getSelectModel(mEnterpriseModel!!.childList)
        }
        val intent = Intent()
        intent.putParcelableArrayListExtra(Constants.INTENT_ORG_SELECT_DATA, mSelectList)
        // -1 is the value of Activity.RESULT_OK. The extra is a list here, while single mode
        // returns one Parcelable model under the same key.
        setResult(-1, intent)
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun addEvents() {
    }

    override fun initViews() {
        mCatalogRv = findViewById(R.id.ay_shop_framework_catalog_rv)
        mListRv = findViewById(R.id.ay_shop_framework_list_rv)
        mStateSv = findViewById(R.id.ay_shop_framework_state_sv)
        ivAll = findViewById(R.id.iv_all)

        setTitle(R.string.shop_detail_org)
        // Toggles everything in the displayed list. The first item and its direct parent are
        // updated, then every displayed item and all its descendants are set to 2 or 0, and
        // finally the change is propagated from the first item up to the root.
        ivAll.setOnClickListener {
            if (mAdapter.getData().isEmpty()) {
                return@setOnClickListener
            }
            isAll = !isAll
            handleTopAllSelect(isAll)
            // 更新所有子集
            val top = mAdapter.getData()[0]
            setParentShopState(top, isAll)
            for (model in mAdapter.getData()) {
                ergodicSetChildShopState(model, isAll)
            }
            ergodicSetParentShopState(top)
            mAdapter.notifyDataSetChanged()

        }
        mAdapter = DeptSelectAdapter(mContext)
        mAdapter.setListener(object : DeptSelectAdapter.ItemClickListener {
            // In multiple mode, the model's current selectType is pushed down to its descendants
            // and recomputed upward. The parent's children are then redisplayed, so the list keeps
            // showing the same level.
            override fun onItemSelect(model: OrgSelectModel) {
                if (isMultipleSelect) {
                    ergodicSetChildShopState(model)
                    ergodicSetParentShopState(model)
                    val parent = mAllShopMap[model.pid]
                    if (parent != null) {
                        updateList(parent.childList)
                    }
                    handleClickItemName(model)
                } else {
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_ORG_SELECT_DATA, model)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            override fun onItemNameClick(model: OrgSelectModel) {
                // A node with children is opened rather than toggled. The top icon then shows
                // whether that node is fully selected, and the node is appended to the breadcrumb
                // row.
                if (!ListUtils.isEmpty(model.childList)) {
                    isAll = (model.selectType != 0
                            && model.selectType != 1)
                    handleTopAllSelect(isAll)

                    mCatalogAdapter!!.add(model)
                    mCatalogRv.scrollToPosition(mCatalogAdapter!!.itemCount - 1)
                    updateList(model.childList)
                } else {
                    // A leaf toggles between 2 and 0; a partial value of 1 also becomes 2.
                    val temp = mAllShopMap[model.id]
                    temp?.apply {
                        if (selectType == 2) {
                            selectType = 0
                        } else {
                            selectType = 2
                        }
                    }

                    if (isMultipleSelect) {
                        ergodicSetParentShopState(model)
                        val parent = mAllShopMap[model.pid]
                        if (parent != null) {
                            updateList(parent.childList)
                        } else {
                            mAdapter.notifyDataSetChanged()
                        }
                        handleClickItemName(model)
                    } else {
                        val intent = Intent()
                        intent.putExtra(Constants.INTENT_ORG_SELECT_DATA, model)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        mCatalogAdapter = DeptSelectCatalogAdapter(mContext)
        mCatalogAdapter!!.setListener(object : DeptSelectCatalogAdapter.ItemOnClickListener {
            // A breadcrumb click shows that node's children and sets the top icon from the node's
            // own state.
            override fun onItemOnClick(model: OrgSelectModel) {
                isAll = (model.selectType != 0
                        && model.selectType != 1)

                handleTopAllSelect(isAll)

                updateList(model.childList)
                mCatalogRv.scrollToPosition(mCatalogAdapter!!.data.size)
            }
        })
        mCatalogRv.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mCatalogRv.adapter = mCatalogAdapter

        mEnterpriseModel = OrgSelectModel()
        mEnterpriseModel!!.name = cachedUser.groupName
        mEnterpriseModel!!.id = -1
        // The dialog is closed by the cached-data path or by the presenter callbacks.
        startDialogCantDismiss(getString(R.string.waiting))

        // 先读取本地的

        getOrgs()

    }

    /**
     * The cache is read on the IO dispatcher, and view work is moved to Main. The remote request
     * is made in either case, after the cached tree has been handed to Main.
     */
    private fun getOrgs() {
        lifecycleScope.launch(Dispatchers.IO) {
            cacheJson = EasyDataStore.getData(
                applicationContext,
                "ds.organization.group",
                ""
            ) ?: ""
            // A string of ten characters or fewer is treated as having no usable cache.
            if (cacheJson.length > 10) {
                isDataCache = true
                val t = object : TypeToken<List<OrgSelectModel>>() {}.type
                val data = Gson().fromJson<List<OrgSelectModel>>(cacheJson, t)
                if (data.isNotEmpty()) {
                    launch(Dispatchers.Main) {
                        KLog.i("ToolbarActivity", "get cache organization data size:${data.size}")

                        closeDialog()
                        mStateSv.showContent()

                        val modifyData = data
                        // Top-level nodes point at the synthetic root so upward propagation ends
                        // there.
                        for (model in modifyData) {
                            model.pid = -1
                        }
                        // ergodicShop must run before updateSelectShopState, because the latter
                        // reads each node's restored state from mAllShopMap.
                        ergodicShop(modifyData)
                        updateSelectShopState(data)
                        mEnterpriseModel!!.childList = modifyData
                        mAllShopMap.put(-1, mEnterpriseModel)
                        mAdapter.updata(modifyData)
                        mCatalogAdapter!!.add(mEnterpriseModel)
                        mAdapter.notifyDataSetChanged()

                        // 判断是否应该全选中状态
                        isAll = true
                        for (model in mAdapter.getData()) {
                            if (model.selectType == 1 || model.selectType == 0) {
                                isAll = false
                                break
                            }
                        }
                        handleTopAllSelect(isAll)
                    }
                }

            }

            // 需要调用远程方法去更新
            presenter?.getOrganizeByGroupId(this@DeptSelectActivity, cachedUser.groupId)
        }

    }

    override fun getOrganizeByGroupIdSuccess(models: List<OrgSelectModel>) {
        lifecycleScope.launch(Dispatchers.Main) {
            closeDialog()
            if (ListUtils.isEmpty(models)) {
                mStateSv.showEmpty()
                return@launch
            }
            mStateSv.showContent()
            if (models == null) {
                return@launch
            }

            // An identical remote result leaves the cached tree on screen and only writes the JSON
            // again.
            if (Gson().toJson(models) == cacheJson) {
                saveDataStore(models)
            } else {
                KLog.i("ToolbarActivity", "data updated , now update data select state!")
                // The tree and mAllShopMap are changed on the main thread. The adapter is only
                // touched after this block returns.
                withContext(Dispatchers.Main) {
                    // 检查数据是否更新，如果更新则所有的选择按钮状态更新下！
                    for (model in models) {
                        // Each new top-level model is passed to update with the current root child
                        // that has the same id.
                        mEnterpriseModel?.childList?.let { children ->
                            for (child in children) {
                                if (child.id == model.id) {
                                    model.update(child)
                                    break
                                }
                            }
                        }
                    }

                    val modifyData = models
                    for (model in modifyData) {
                        model.pid = -1
                    }
                    ergodicShop(modifyData)
                    updateSelectShopState(modifyData)
                    mEnterpriseModel?.childList = modifyData
                    mAllShopMap.put(-1, mEnterpriseModel)
                }

                mAdapter.updata(models)
                // The root is added to the breadcrumbs only once, because the cached-data path may
                // already have added it.
                if (mCatalogAdapter!!.itemCount == 0) {
                    mCatalogAdapter!!.add(mEnterpriseModel)
                }
                mAdapter.notifyDataSetChanged()

                // 判断是否应该全选中状态
                isAll = true
                for (model in mAdapter.getData()) {
                    if (model.selectType == 1 || model.selectType == 0) {
                        isAll = false
                        break
                    }
                }
                handleTopAllSelect(isAll)
                saveDataStore(models)
            }

        }
    }

    /**
     * The JSON is built on the calling thread, and only the write runs on the IO dispatcher.
     */
    private fun saveDataStore(data: List<OrgSelectModel>) {
        val json = Gson().toJson(data)
        KLog.i("ToolbarActivity", "save local org json: $json")
        lifecycleScope.launch(Dispatchers.IO) {
            EasyDataStore.putData(
                applicationContext,
                "ds.organization.group", json
            )
        }

    }

    /**
     * A cached tree that is already displayed stays visible; the empty state is shown only when
     * the list has nothing.
     */
    override fun getOrganizeByGroupIdError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        if (mAdapter.getData().isEmpty()) {
            mStateSv.showEmpty()
        }
    }

    /**
     * For an empty list, the empty state is shown and the adapter keeps its previous data.
     */
    private fun updateList(list: List<OrgSelectModel>) {
        if (!ListUtils.isEmpty(list)) {
            mStateSv.showContent()
            mAdapter.updata(list)
        } else {
            mStateSv.showEmpty()
        }
    }

    /**
     * Depth-first registration. Before a node replaces its map entry, it takes the selectType of
     * any entry with the same id, whether from the intent or from an earlier tree. Each child's
     * pid is set to its parent's id before recursing.
     */
    private fun ergodicShop(shopList: List<OrgSelectModel>) {
        var i = 0
        val j = shopList.size
        while (i < j) {
            val temp = shopList[i]
            val useFulModel = mAllShopMap[temp.id]
            if (useFulModel != null) {
                temp.selectType = useFulModel.selectType
            }
            mAllShopMap[temp.id] = temp
            if (!ListUtils.isEmpty(temp.childList)) {
                for (childModel in temp.childList) {
                    if(temp.id!=null){
                        childModel.pid = temp.id
                    }
                }
                ergodicShop(temp.childList)
            }
            i++
        }
    }

    /**
     * Every node reached must already be in mAllShopMap, because the lookup uses !!. Partial nodes
     * are descended into, fully selected nodes are collected, and unselected nodes are skipped.
     */
    private fun getSelectModel(shopList: List<OrgSelectModel>) {
        for (dirtyModel in shopList) {
            val useFulModel = mAllShopMap[dirtyModel.id]!!
            when (useFulModel.selectType) {
                1 -> if (!ListUtils.isEmpty(useFulModel.childList)) {
                    getSelectModel(useFulModel.childList)
                }
                2 -> mSelectList!!.add(useFulModel)
            }
        }
    }

    private fun updateSelectShopState(model: List<OrgSelectModel>?) {
        if (!ListUtils.isEmpty(model)) {
            for (baseModel in model!!) {
                updateSelectChildState(baseModel)
            }
        }
    }

    /**
     * Restores consistency after a load. A fully selected node is pushed down and propagated up; a
     * partial node with children is only propagated up; an unselected node is left alone. Every
     * registered node's children are visited afterward.
     */
    private fun updateSelectChildState(model: OrgSelectModel) {
        val useFulModel = mAllShopMap[model.id]
        if (useFulModel != null) {
            val selectType = useFulModel.selectType
            if (selectType != 1) {
                if (selectType == 2) {
                    ergodicSetChildShopState(useFulModel)
                    ergodicSetParentShopState(useFulModel)
                }
            } else if (!ListUtils.isEmpty(useFulModel.childList)) {
                ergodicSetParentShopState(useFulModel)
            }
            if (!ListUtils.isEmpty(useFulModel.childList)) {
                for (subChild in useFulModel.childList) {
                    updateSelectChildState(subChild)
                }
            }
        }
    }

    /**
     * Recomputes the parent from this node's state, then recurses from the parent. For example,
     * with parent P having children A=2 and B=0, passing A scans P's children, finds B, and sets P
     * to 1. If every child were 2, P would become 2. A node of 1 always makes its parent 1, and a
     * parent with no children list stops the walk unchanged.
     */
    fun ergodicSetParentShopState(models: OrgSelectModel) {
        var temp = models.selectType
        val parentModel = mAllShopMap[models.pid]
        if (parentModel != null) {
            var isChanged = false
            when (temp) {
                2 -> {
                    if (ListUtils.isEmpty(parentModel.childList)) {
                        return
                    }
                    for (model1 in parentModel.childList) {
                        if (!isChanged) {
                            if (model1.selectType == 1 || model1.selectType == 0) {
                                temp = 1
                                isChanged = true
                            }
                        }
                    }
                }
                0 -> {
                    if (ListUtils.isEmpty(parentModel.childList)) {
                        return
                    }
                    for (model1 in parentModel.childList) {
                        if (!isChanged) {
                            if (model1.selectType == 1 || model1.selectType == 2) {
                                temp = 1
                                isChanged = true
                            }
                        }
                    }
                }
            }
            parentModel.selectType = temp
            ergodicSetParentShopState(parentModel)
        }
    }

    /**
     * Copies this node's selectType to all its descendants through the map entry's children. The
     * node's own value is not changed.
     */
    fun ergodicSetChildShopState(models: OrgSelectModel) {
        val childType = models.selectType
        val useFulModel = mAllShopMap[models.id]
        if (useFulModel != null && !ListUtils.isEmpty(useFulModel.childList)) {
            for (childModel in useFulModel.childList!!) {
                childModel.selectType = childType
                if (!ListUtils.isEmpty(childModel.childList)) {
                    ergodicSetChildShopState(childModel)
                }
            }
        }
    }

    /**
     * A one-level variant: it sets the model to 2 or 0 and recomputes only its direct parent, with
     * the same sibling scan as ergodicSetParentShopState.
     */
    private fun setParentShopState(model: OrgSelectModel, selected: Boolean) {
        var temp = if (selected) 2 else 0
        model.selectType = temp
        val parentModel = mAllShopMap[model.pid]
        if (parentModel != null) {
            var isChanged = false
            if (selected) {
                if (ListUtils.isEmpty(parentModel.childList)) {
                    return
                }
                for (model1 in parentModel.childList) {
                    if (!isChanged) {
                        if (model1.selectType == 1 || model1.selectType == 0) {
                            temp = 1
                            isChanged = true
                        }
                    }
                }
            } else {
                if (ListUtils.isEmpty(parentModel.childList)) {
                    return
                }
                for (model1 in parentModel.childList) {
                    if (!isChanged) {
                        if (model1.selectType == 1 || model1.selectType == 2) {
                            temp = 1
                            isChanged = true
                        }
                    }
                }
            }
            parentModel.selectType = temp
        }
    }

    /**
     * Unlike the one-argument overload, this also sets the model itself before filling its
     * descendants with 2 or 0.
     */
    private fun ergodicSetChildShopState(model: OrgSelectModel, selected: Boolean) {
        val childType = if (selected) 2 else 0
        model.selectType = childType
        val useFulModel = mAllShopMap[model.id]
        if (useFulModel != null && !ListUtils.isEmpty(useFulModel.childList)) {
            for (childModel in useFulModel.childList!!) {
                childModel.selectType = childType
                if (!ListUtils.isEmpty(childModel.childList)) {
                    ergodicSetChildShopState(childModel, selected)
                }
            }
        }
    }

    private fun handleTopAllSelect(all: Boolean) {
        if (all) {
            ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    this@DeptSelectActivity,
                    R.drawable.all_select
                )
            )
        } else {
            ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    this@DeptSelectActivity,
                    R.drawable.unselect
                )
            )
        }
    }

    /**
     * Adjusts the top icon after one item changes. A fully selected item under a fully selected
     * parent turns it on. An unselected item under a parent that is 0 or 1 turns it off. A partial
     * item leaves the icon as it is.
     */
    private fun handleClickItemName(model: OrgSelectModel) {
        val selectType = model.selectType
        if (selectType != 0) {
            if (selectType == 2) {
                val temp = mAllShopMap[model.pid]
                if (temp != null && temp.selectType == 2) {
                    if (isAll) {
                        return
                    }
                    isAll = true
                    handleTopAllSelect(true)
                }
            }
        } else {
            val temp = mAllShopMap[model.pid]
            if (temp != null && temp.selectType == 0 || (temp != null
                        && temp.selectType == 1)
            ) {
                if (isAll) {
                    isAll = false
                    handleTopAllSelect(false)
                }
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

}

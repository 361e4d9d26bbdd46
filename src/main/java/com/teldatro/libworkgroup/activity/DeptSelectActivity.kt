/*
 * Shows the company's organization tree for the cached user's group and lets the user pick
 * departments, either one node at a time or as a checkbox tree. Every node is indexed in
 * mAllShopMap by id, with pid links that end at a synthetic root whose id is -1. Each node's
 * selectType is 0 (none), 1 (partial) or 2 (full). A change is pushed down to the node's
 * descendants by ergodicSetChildShopState and up to its ancestors by ergodicSetParentShopState.
 * The top-level "all" icon is kept in step for the level on screen. The confirm menu returns the
 * fully selected subtrees under the same extra key the caller used to pass in earlier picks.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.DeptSelectAdapter
import com.teldatro.libworkgroup.adapter.DeptSelectCatalogAdapter
import com.teldatro.libworkgroup.iview.IDeptSelectView
import com.teldatro.libworkgroup.presenter.DeptSelectPresenter
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils.isEmpty
import com.teldatro.widget.StateView

class DeptSelectActivity : BaseMvpActivity<IDeptSelectView, DeptSelectPresenter>(), IDeptSelectView {

    lateinit var mCatalogRv: androidx.recyclerview.widget.RecyclerView
    lateinit var mListRv: androidx.recyclerview.widget.RecyclerView
    lateinit var mStateSv: StateView
    lateinit var ivAll: ImageView
    lateinit var mAdapter: DeptSelectAdapter
    private var mCatalogAdapter: DeptSelectCatalogAdapter? = null
    private lateinit var mConfirm: MenuItem
    /**
     * Synthetic root node (id -1, named after the group); it is created in initViews, becomes the
     * first breadcrumb, and is the starting point when collecting the result.
     */
    private var mEnterpriseModel: OrgSelectModel? = null
    /**
     * Whether the level currently listed counts as fully selected; it drives the
     * all_select/unselect icon and is recomputed on each navigation.
     */
    private var isAll: Boolean = false
    /**
     * Index of every known node by id, including earlier picks from the intent; the tree-walking
     * helpers look up parents and canonical instances here, so every node needs an entry before
     * any propagation runs.
     */
    private val mAllShopMap = mutableMapOf<Int?, OrgSelectModel>()
    //用于多选
    private var isMultipleSelect: Boolean = false
    /**
     * Holds the incoming picks at start and is rebuilt from the tree on confirm.
     */
    private var mSelectList: ArrayList<OrgSelectModel>? = ArrayList()

    override fun provideContentViewId(): Int {
        return R.layout.activity_dept_select
    }

    override fun createPresenter(): DeptSelectPresenter {
        return DeptSelectPresenter();
    }

    /**
     * When this hook runs, multi-select is switched on, so the confirm menu item shows. Earlier
     * picks are indexed by id so ergodicShop can copy their selectType onto the freshly loaded
     * nodes with the same id.
     */
    override fun getIntentData(bundle: Bundle) {
        mSelectList = bundle.getParcelableArrayList("INTENT_ORG_SELECT_DATA")
        isMultipleSelect = true
        if (!isEmpty(mSelectList)) {
            mSelectList?.forEach {
                mAllShopMap[it.id] = it
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mConfirm = menu.findItem(R.id.action_commit)
        mConfirm.title = getString(R.string.confirm)
        mConfirm.isVisible = isMultipleSelect
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles any menu item as confirm; the item id is not checked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The result is rebuilt from scratch, so earlier picks that no longer appear in the loaded
        // tree are dropped.
        if (mSelectList == null) {
            mSelectList = ArrayList<OrgSelectModel>();
        } else {
            mSelectList?.clear()
        }
        // childList is only set on the root after a successful load, so a failed or empty load
        // returns an empty list.
        if (mEnterpriseModel!!.childList != null) {
            getSelectModel(mEnterpriseModel!!.childList)
        }

        val intent = Intent()
        intent.putParcelableArrayListExtra("INTENT_ORG_SELECT_DATA", mSelectList)
        setResult(Activity.RESULT_OK, intent)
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

        title = getString(R.string.shop_detail_org)

        // Toggles the whole level on screen: each row and all of its descendants become 2 or 0,
        // and then the ancestors are recomputed.
        ivAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //1.取反isAll 用于记录 是否全选
                isAll = !isAll
                //2.改变控件背景
                handleTopAllSelect(isAll)
                // Rows on screen are siblings, so they share one parent.
                mAdapter.data.forEach {
                    //4.设置子级状态
                    ergodicSetChildShopState((it), isAll)
                }
                //3.设置自己状态
                setParentShopState(mAdapter.data[0], isAll)
                // The first row stands in for the whole level. setParentShopState derives the
                // direct parent from the siblings, and ergodicSetParentShopState on that parent
                // carries the change from the grandparent upward.
                mAllShopMap[mAdapter.data[0].pid]?.let { ergodicSetParentShopState(it) }
                //5. 刷新
                mAdapter.notifyDataSetChanged()
            }
        })


        mAdapter = DeptSelectAdapter(mContext)
        mAdapter.setListener(object : DeptSelectAdapter.ItemClickListener {

            override fun onItemNameClick(models: OrgSelectModel) {
                // A name tap on a node with children opens it. A tap on a leaf toggles it.
                val isEmptyChildList = isEmpty(models.childList)
                //有子级 进入下一级
                if (!isEmptyChildList) {
                    // The opened level counts as "all" only when the opened node itself is fully
                    // selected (2).
                    isAll = !(models.selectType == 0 || models.selectType == 1)
                    handleTopAllSelect(isAll)
                    //增加目录
                    mCatalogAdapter!!.add(models)
                    mCatalogRv.scrollToPosition(mCatalogAdapter!!.itemCount - 1)
                    //刷新
                    updateList(models.childList)
                } else {
                    //没有子级

                    //选中/取消选中逻辑
                    //1.取反 名称点击 Model状态
                    mAllShopMap[models.id]?.apply {
                        // The map entry is the same instance as the row, because ergodicShop
                        // stored it. A value of 2 becomes 0; a value of 0 or 1 becomes 2.
                        selectType = if (selectType == 2) 0 else 2
                    }
                    if (isMultipleSelect) {
                        //组织
                        //2.多选
                        //2.设置自己上级状态
                        ergodicSetParentShopState((models))
                        // let returns Unit, so the run branch only executes when the parent is
                        // missing from the map.
                        mAllShopMap[models.pid]?.let {
                            updateList(it.childList)
                        }?:run {
                            mAdapter.notifyDataSetChanged()
                        }
                        //3.处理最顶级全选
                        handleClickItemName(models)
                    } else {
                        //返回结果
                        val intent = Intent()
                        // In single-select mode the tapped node itself is returned as a
                        // Parcelable, not a list.
                        intent.putExtra("INTENT_ORG_SELECT_DATA", models as Parcelable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

            }

            // Checkbox path: whatever selectType the row now carries is copied to the whole
            // subtree, and then the ancestors are re-derived.
            override fun onItemSelect(models: OrgSelectModel) {

                //选中/取消选中逻辑
                if (isMultipleSelect) {
                    //组织
                    //2.多选
                    //2.设置自己所有的子级状态
                    ergodicSetChildShopState((models))
                    //3.设置自己上级状态
                    ergodicSetParentShopState((models))
                    //4.更新列表
                    mAllShopMap[models.pid]?.let {
                        updateList(it.childList)
                    }
                    //5.处理最顶级全选
                    handleClickItemName(models)
                } else {
                    //返回结果
                    val intent = Intent()
                    intent.putExtra("INTENT_ORG_SELECT_DATA", models as Parcelable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }


            }

        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter


        mCatalogAdapter = DeptSelectCatalogAdapter(mContext)
        mCatalogAdapter!!.setListener(object : DeptSelectCatalogAdapter.ItemOnClickListener {
            override fun onItemOnClick(models: OrgSelectModel) {
                // Jumping back through the breadcrumb re-derives the "all" icon from that node's
                // own state and lists its children.
                isAll = !(models.selectType == 0 || models.selectType == 1)
                handleTopAllSelect(isAll)
                updateList(models.childList)
                mCatalogRv.scrollToPosition(mCatalogAdapter!!.data.size)

            }

        })
        mCatalogRv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mCatalogRv.adapter = mCatalogAdapter


        //获取数据
        mEnterpriseModel = OrgSelectModel()
        // The id -1 matches the pid given to top-level nodes, so upward propagation from them
        // stops at this root.
        mEnterpriseModel!!.name = cachedUser.groupName
        mEnterpriseModel!!.id = -1
        startDialogCantDismiss(this.getString(R.string.waiting))
        presenter!!.getOrganizeByGroupId(this, cachedUser.groupId)

    }

    /**
     * Order matters here: pids and map entries must exist (ergodicShop) before states are
     * propagated (updateSelectShopState), and the root must be in the map before the list is
     * shown.
     */
    override fun getOrganizeByGroupIdSuccess(models: List<OrgSelectModel>) {

        closeDialog()

        if (!isEmpty(models)) {
            mStateSv.showContent()
            // Top-level nodes are parented to the synthetic root, which is added to the map under
            // -1 below.
            models.forEach {
                it.pid = -1
            }
            //把有子级的都赋值
            ergodicShop(models)

            //更新选中状态
            updateSelectShopState(models)

            // The root's state is updated through ergodicSetParentShopState from then on.
            mEnterpriseModel!!.setChildList(models)
            mAllShopMap[-1] = mEnterpriseModel!!
            mAdapter.updata(models)
            mCatalogAdapter!!.add(mEnterpriseModel!!)
            mAdapter.notifyDataSetChanged()

            //全选
            var tempIsAll = true
            // isAll ends up true only if no top-level row is 0 or 1. return@forEach only skips to
            // the next row, so the result is the same as stopping early.
            mAdapter.data.forEach {
                if (it.selectType == 1 || it.selectType == 0) {
                    tempIsAll = false
                    return@forEach
                }
            }
            isAll = tempIsAll
            handleTopAllSelect(isAll)

        } else {
            mStateSv.showEmpty()
        }
    }

    override fun getOrganizeByGroupIdError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        mStateSv.showEmpty()
    }

    /**
     * An empty child list switches the StateView to its empty state instead of clearing the
     * adapter.
     */
    private fun updateList(models: List<OrgSelectModel>) {
        if (!isEmpty(models)) {
            mStateSv.showContent()
            mAdapter.updata(models)
        } else {
            mStateSv.showEmpty()
        }
    }

    /**
     * 遍历所有商店
     *
     * @param models
     */
    private fun ergodicShop(models: List<OrgSelectModel>) {
        // For each node, copies a preselected state held under the same id, replaces the map entry
        // with the live node, stamps children with this node's id as pid, and recurses.
        models.forEach {
            val selectedModel = mAllShopMap[it.id]
            selectedModel?.let { shop ->
                it.selectType = shop.selectType;
            }
            // From here on, lookups by id return the instance that the adapters display.
            mAllShopMap[it.id] = it
            if (!isEmpty(it.childList)) {
                it.childList.forEach { mSubShop ->
                    //得到每个子级的父级
                    if (it.id != null) mSubShop.pid = it.id
                }

                //遍历子级得到 上级 pid
                ergodicShop(it.childList)
            }
        }
    }

    /**
     * 获取选中过的Model,包括子集
     *
     * @param models
     */
    private fun getSelectModel(models: List<OrgSelectModel>) {
        // Walks from the root's children: a 2 adds the node and stops there, a 1 descends, and a 0
        // is skipped. For example, a parent at 1 with children A=2 and B=0 yields [A] only. The !!
        // assumes every listed node is in the map.
        models.forEach {
            //遍历List每一个对象
            val item = mAllShopMap[it.id]!!
            when (item.selectType) {
                //部分选中
                1 -> {
                    //子级不为空
                    if (!isEmpty(item.childList)) {
                        //直接进入子级
                        getSelectModel(item.childList)
                    }
                }
                //选中
                2 -> {
                    //直接添加
                    mSelectList!!.add(item)
                }
            }
        }
    }

    /**
     * 遍历更新所有商店的选择状态
     *
     * @param models
     */
    private fun updateSelectShopState(models: List<OrgSelectModel>) {
        // Applies preselected states across the loaded tree by visiting each top-level subtree.
        if (isEmpty(models)) {

            return
        }

        models.forEach {
            updateSelectChildState(it)
        }

    }

    /**
     * 递归更新所有商店的选择状态
     *
     * @param models
     */
    private fun updateSelectChildState(models: OrgSelectModel) {
        // A 2 forces the whole subtree to 2 before the ancestors are recomputed. A 1 with children
        // only fixes the ancestors. The recursion still visits children afterward, so nested picks
        // are applied as well.
        val item = mAllShopMap[models.id]
        if (item != null) {
            //遍历List每一个对象
            when (item.selectType) {
                //部分选中
                1 -> {
                    //子级不为空
                    if (!isEmpty(item.childList)) {
                        //直接设置上级状态
                        ergodicSetParentShopState(item)
                    }
                }
                //选中
                2 -> {
                    //设置所有的子级为选中
                    ergodicSetChildShopState(item)
                    //设置父级状态
                    ergodicSetParentShopState((item))
                }
            }
            //遍历子级
            if (!isEmpty(item.childList)) {
                item.childList.forEach { updateSelectChildState(it) }
            }
        }
    }

    /**
     * 递归设置上级状态
     *
     * @param models
     */
    fun ergodicSetParentShopState(models: OrgSelectModel) {
        // Recomputes the parent from this node's state plus its siblings and then climbs until a
        // pid is not in the map. The parent's childList includes the node itself. For a node at 0,
        // the parent becomes 1 if any child is 1 or 2, otherwise 0. For a node at 2, the parent
        // becomes 1 if any child is 0 or 1, otherwise 2. For a node at 1, the parent becomes 1.
        // Example: children A=2 and B=0, with A just set → parent 1.
        var selectType: Int = models.selectType
        val parentModel = mAllShopMap[models.pid]
        if (parentModel != null) {
            when (selectType) {
                0 -> {
                    var isChange = false
                    if (isEmpty(parentModel.childList)) {
                        return
                    }
                    //是否是选中
                    for (model in parentModel.childList) {
                        if (isChange) break
                        if (model.selectType == 1 || model.selectType == 2) {
                            selectType = 1
                            isChange = true
                        }
                    }
                }
                2 -> {
                    var isChange = false
                    if (isEmpty(parentModel.childList)) {
                        return
                    }
                    //是否是选中
                    for (model in parentModel.childList) {
                        if (isChange) break
                        if (model.selectType == 1 || model.selectType == 0) {
                            selectType = 1
                            isChange = true
                        }
                    }
                }
                else -> {

                }
            }
            // Each level is written before recursing, so the grandparent sees the updated parent
            // among its own children.
            parentModel.selectType = selectType
            ergodicSetParentShopState(parentModel)
        }
    }

    /**
     * 递归设置所有的子级店铺
     * @param models
     */
    fun ergodicSetChildShopState(models: OrgSelectModel) {

        // Uses the node's current selectType but takes children from the map entry, so it reaches
        // the instances the tree holds. Every descendant gets the same value.
        val selectType: Int = models.selectType
        val childModel = mAllShopMap[models.id]
        if (childModel != null && !isEmpty(childModel.childList)) {
            for (model in childModel.childList) {
                model.selectType = selectType
                if (!isEmpty(model.childList)) {
                    ergodicSetChildShopState(model)
                }
            }
        }
    }

    private fun setParentShopState(models: OrgSelectModel, isSelect: Boolean) {
        // Like ergodicSetParentShopState, but it first forces the node to 2 or 0 and updates only
        // the direct parent, without climbing further.
        var selectType: Int = if (isSelect) 2 else 0
        models.selectType = (selectType)
        val parentModel = mAllShopMap[models.pid]
        if (parentModel != null) {

            when (selectType) {
                0 -> {
                    var isChange = false
                    if (isEmpty(parentModel.childList)) {
                        return
                    }
                    //是否是选中
                    for (model in parentModel.childList) {
                        if (isChange) break
                        if (model.selectType == 1 || model.selectType == 2) {
                            selectType = 1
                            isChange = true
                        }
                    }
                }
                2 -> {
                    var isChange = false
                    if (isEmpty(parentModel.childList)) {
                        return
                    }
                    //是否是选中
                    for (model in parentModel.childList) {
                        if (isChange) break
                        if (model.selectType == 1 || model.selectType == 0) {
                            selectType = 1
                            isChange = true
                        }
                    }
                }
                else -> {

                }
            }
            // Only one level is written; the caller in the "all" click continues upward from here.
            parentModel.selectType = selectType
        }
    }


    /**
     * 递归设置所有的子级店铺
     *
     * @param models
     */
    private fun ergodicSetChildShopState(models: OrgSelectModel, isSelect: Boolean) {
        // Overload used by the "all" toggle: it sets the node itself as well as every descendant
        // to 2 or 0.
        val selectType: Int = if (isSelect) 2 else 0
        models.selectType = (selectType)
        val childModel = mAllShopMap[models.id]
        if (childModel != null && !isEmpty(childModel.childList)) {
            childModel.childList.forEach { model ->
                model.selectType = (selectType)
                if (!isEmpty(model.childList)) {
                    ergodicSetChildShopState(model, isSelect)
                }
            }
        }
    }

    /**
     * Only changes the icon; the caller keeps isAll in step.
     */
    private fun handleTopAllSelect(isSelect: Boolean) {
        if (isSelect) {
            ivAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.all_select))
        } else {
            ivAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.unselect))
        }
    }

    private fun handleClickItemName(models: OrgSelectModel) {
        // Updates the "all" icon using only the direct parent of the changed node, which is the
        // level on screen. A 1 leaves it unchanged.
        when (models.selectType) {
            0 -> {
                val parentShopModel = mAllShopMap[models.pid]
                // A deselected node whose parent is no longer fully selected clears "all". A node
                // at 2 whose parent became 2 sets it.
                if ((parentShopModel != null && parentShopModel.selectType == 0) || (parentShopModel != null && parentShopModel.selectType == 1)) {
                    if (isAll) {
                        isAll = !isAll
                        handleTopAllSelect(isAll)
                    }

                }

            }
            1 -> {

            }
            2 -> {
                val parentShopModel = mAllShopMap[models.pid]
                if (parentShopModel != null && parentShopModel.selectType == 2 && !isAll) {
                    isAll = !isAll
                    handleTopAllSelect(isAll)
                }
            }
            else -> {

            }
        }
    }

    override fun dealClickAction(view: View) {
    }


}

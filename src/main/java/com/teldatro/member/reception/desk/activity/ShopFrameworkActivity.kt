/*
 * Lets the user pick shops from a group's organization tree: tapping returns one shop, or in
 * multiple-select mode the confirm item returns a set of selected subtrees. The presenter delivers
 * the top-level nodes, which are hung under a synthetic root with id -1. Every node is indexed by
 * id in mAllShopMap, and each child's pid points at its parent. A horizontal breadcrumb list and a
 * vertical list of the current level drive navigation. Selection lives in selectType on the shared
 * node objects (0 none, 1 half, 2 full): it is pushed down to descendants and recomputed upward
 * through ancestors after each change.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.ShopFrameworkAdapter
import com.teldatro.member.reception.desk.adapter.ShopFrameworkCatalogAdapter
import com.teldatro.member.reception.desk.icruiseview.IShopFrameworkView
import com.teldatro.member.reception.desk.presenter.ShopFrameworkPresenter
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

class ShopFrameworkActivity : BaseMvpActivity<IShopFrameworkView, ShopFrameworkPresenter>(), IShopFrameworkView {

    lateinit var mCatalogRv: RecyclerView

    lateinit var mListRv: RecyclerView

    lateinit var mStateSv: StateView

    /**
     * Holds the incoming preselection at start, then is rebuilt as the result list on confirm.
     */
    private var mSelectList: ArrayList<ShopFrameworkModel>? = ArrayList<ShopFrameworkModel>()

    /**
     * Id-to-node index for the whole tree, including the root under key -1; the tree and this map
     * share the same node objects.
     */
    private val mAllShopMap = HashMap<Int, ShopFrameworkModel>()

    private var isMultipleSelect = false

    private var mAdapter: ShopFrameworkAdapter? = null

    private var mCatalogAdapter: ShopFrameworkCatalogAdapter? = null

    private lateinit var mConfirm: MenuItem

    private lateinit var mEnterpriseModel: ShopFrameworkModel

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_framework
    }

    override fun createPresenter(): ShopFrameworkPresenter {
        return ShopFrameworkPresenter()
    }

    override fun getIntentData(bundle: Bundle) {

        mSelectList = bundle.getParcelableArrayList<ShopFrameworkModel>("MEMBER_DATA")
        isMultipleSelect = bundle.getBoolean("ACTIVITY_TYPE", false)

        // Preselected entries are indexed first so that ergodicShop can copy their selectType onto
        // the freshly loaded nodes with the same id.
        if (!ListUtils.isEmpty(mSelectList)) mSelectList!!.forEach { mAllShopMap.put(it.id, it) }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)

        mConfirm = menu.findItem(R.id.action_commit)!!
        mConfirm.setTitle(R.string.confirm)
        // The confirm item is only shown in multiple-select mode; single selection finishes
        // directly from the list.
        mConfirm.isVisible = isMultipleSelect

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every menu item reaches this path, which resets the result list before collecting from
        // the root.
        if (mSelectList == null) mSelectList = arrayListOf<ShopFrameworkModel>() else mSelectList!!.clear()

        // childList is only set once data has arrived, so confirming before that returns an empty
        // list.
        if (mEnterpriseModel.childList != null) getSelectModel(mEnterpriseModel.childList)


        val intent = Intent()

        intent.putParcelableArrayListExtra("MEMBER_DATA", mSelectList)

        setResult(Activity.RESULT_OK, intent)

        finish()


        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        mCatalogRv = findViewById(R.id.ay_shop_framework_catalog_rv)

        mListRv = findViewById(R.id.ay_shop_framework_list_rv)

        mStateSv = findViewById(R.id.ay_shop_framework_state_sv)


        setTitle(R.string.shop_detail_org)


        mAdapter = ShopFrameworkAdapter(mContext)

        mAdapter!!.setListener(object : ShopFrameworkAdapter.ItemClickListener {
            override fun onItemSelect(shopModel: ShopFrameworkModel) {
                if (!isMultipleSelect) {
                    val intent = Intent()

                    intent.putExtra("MEMBER_DATA", shopModel as Parcelable)

                    setResult(Activity.RESULT_OK, intent)

                    finish()

                    return
                }

                // Pushes the node's state to all its descendants, then recomputes its ancestors.
                ergodicSetChildShopState(shopModel)
                ergodicSetParentShopState(shopModel)

                // The visible page is the parent's child list, so that list is reloaded to show
                // the new states.
                var updateModel = mAllShopMap.get(shopModel.pid)

                if (updateModel != null) updateList(updateModel.childList)

            }

            override fun onItemNameClick(shopModel: ShopFrameworkModel) {

                // A node with children is a folder: it is appended to the breadcrumb and its
                // children become the current page.
                if (!ListUtils.isEmpty(shopModel.childList)) {
                    mCatalogAdapter!!.add(shopModel)
                    mCatalogRv.scrollToPosition(mCatalogAdapter!!.itemCount - 1)
                    updateList(shopModel.childList)
                } else {

                    var model = mAllShopMap.get(shopModel.id)

                    // A leaf toggles between full and none; a half state (1) also becomes full.
                    // The map entry is the same object as the tree node, so the list sees the
                    // change.
                    if (model != null) if (model.selectType == 2) model.selectType = 0 else model.selectType = 2


                    if (!isMultipleSelect) {

                        val intent = Intent()
                        intent.putExtra("MEMBER_DATA", shopModel as Parcelable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        ergodicSetParentShopState(shopModel)

                        var model = mAllShopMap.get(shopModel.pid)
                        if (model != null) {
                            updateList(model.childList)
                        } else {
                            // Without a parent entry there is no list to reload, so the current
                            // adapter is only redrawn.
                            mAdapter!!.notifyDataSetChanged()
                        }


                    }

                }


            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter


        mCatalogAdapter = ShopFrameworkCatalogAdapter(mContext)

        mCatalogAdapter!!.setListener(object : ShopFrameworkCatalogAdapter.ItemOnClickListener {
            override fun onItemOnClick(shopModel: ShopFrameworkModel) {

                updateList(shopModel.childList)

                // Scrolling to data.size, one past the last index, brings the end of the
                // breadcrumb into view.
                mCatalogRv.scrollToPosition(mCatalogAdapter!!.data.size)
            }
        })

        mCatalogRv.layoutManager = LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false)
        mCatalogRv.adapter = mCatalogAdapter

        // Synthetic root whose id -1 matches the pid given to the top-level nodes.
        mEnterpriseModel = ShopFrameworkModel()
        mEnterpriseModel.name = cachedUser.groupName
        mEnterpriseModel.id = -1

        presenter.getOrganizeByGroupId(this, cachedUser.groupId)

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getOrganizeByGroupId(models: List<ShopFrameworkModel>?) {
        if (!ListUtils.isEmpty(models)) {
            mStateSv.showContent()

            // Links the top level to the root; the root itself is only registered in the map at
            // the later step, so during the restore pass upward propagation stops at the top
            // level.
            models!!.forEach { it.pid = -1 }

            ergodicShop(models!!)

            updateSelectShopState(models!!)

            mEnterpriseModel.childList = models
            // Later lookups by a top-level pid of -1 now find the root, so selecting a top-level
            // shop reloads the top-level list.
            mAllShopMap.put(mEnterpriseModel.id, mEnterpriseModel)

            mAdapter!!.updata(models)

            mCatalogAdapter!!.add(mEnterpriseModel)


            mAdapter!!.notifyDataSetChanged()
        } else {
            mStateSv.showEmpty()
        }
    }

    override fun getOrganizeByGroupIdError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        mStateSv.showEmpty()
    }

    // 更新列表
    private fun updateList(list: List<ShopFrameworkModel>?) {
        // An empty or null child list switches the state view to its empty screen instead of
        // clearing the adapter.
        if (!ListUtils.isEmpty(list)) {
            mStateSv.showContent()
            mAdapter!!.updata(list)
        } else {
            mStateSv.showEmpty()
        }

    }


    /**
     * 遍历下级所有门店
     */
    private fun ergodicShop(List: List<ShopFrameworkModel>) {
        // Depth-first walk that registers every node, inherits a previous selectType for a known
        // id, and sets each child's pid before descending.
        for (i in 0 until List.size) {

            var shop = List.get(i)


            var oldModel = mAllShopMap.get(shop.id)

            if (oldModel != null) {
                shop.selectType = oldModel.selectType
            }

            mAllShopMap.put(shop.id, shop)

            if (ListUtils.isEmpty(shop.childList)) continue

            for (model in shop.childList) {
                if (shop.id != null) model.pid = shop.id
            }


            ergodicShop(shop.childList)

        }

    }

    /**
     * 获取选择的门店
     */

    private fun getSelectModel(List: List<ShopFrameworkModel>) {
        // Collects the smallest covering set: a fully selected node is added without descending, a
        // half-selected one is searched further, and unselected ones are skipped. Every id must
        // already be in the map because of the !! lookup.
        for (i in List) {
            var shop = mAllShopMap.get(i.id)!!
            when (shop.selectType) {
                // 半选
                1 -> {
                    if (ListUtils.isEmpty(shop.childList)) continue

                    getSelectModel(shop.childList)
                }
                // 全选
                2 -> {
                    mSelectList!!.add(shop)

                }
            }

        }

    }

    /**
     * 更新选择门店
     */

    private fun updateSelectShopState(List: List<ShopFrameworkModel>) {

        // Restore pass run once after loading, so that preselected states spread through the tree.
        if (ListUtils.isEmpty(List)) return


        for (model in List) {

            updateSelectChildState(model)

        }

    }


    /**
     * 递归更新选择的下级
     */
    private fun updateSelectChildState(shop: ShopFrameworkModel) {

        var model = mAllShopMap.get(shop.id)

        if (model != null) {
            // Half nodes only refresh their ancestors, while full nodes also overwrite all
            // descendants; the walk then continues into the children either way.
            when (model.selectType) {
                // 半选
                1 -> {
                    if (!ListUtils.isEmpty(model.childList)) ergodicSetParentShopState(model)
                }
                // 全选
                2 -> {
                    //更新所有下级
                    ergodicSetChildShopState(model)
                    ergodicSetParentShopState(model)
                }
            }

            if (ListUtils.isEmpty(model.childList)) return

            for (index in model.childList.indices) {
                updateSelectChildState(model.childList.get(index))
            }


        }
    }


    /**
     * 递归更新所有父级
     */

    fun ergodicSetParentShopState(models: ShopFrameworkModel) {

        // The parent's state is derived from this node's state and its siblings. Example: this
        // node becomes 2 and the siblings are [2, 2, 0], so the 0 makes the parent 1; with [2, 2,
        // 2] the parent stays 2. A node in state 1 always leaves its parent at 1.
        var shopType = models.selectType

        var isMark = false

        var model = mAllShopMap.get(models.pid)

        if (model != null) {
            when (shopType) {
            //选中
                2 -> {

                    if (ListUtils.isEmpty(model.childList)) return


                    for (i in model.childList.indices) {

                        // Once a mismatching sibling is found the parent is half, so the remaining
                        // siblings are skipped.
                        if (isMark) continue

                        var shopModel = model.childList.get(i)

                        when (shopModel.selectType) {
                            1, 0 -> {
                                isMark = true
                                shopType = 1
                            }

                        }
                    }
                }
            // 未选中
                0 -> {
                    if (ListUtils.isEmpty(model.childList)) return

                    for (i in model.childList.indices) {

                        if (isMark) continue

                        val shopModel = model.childList.get(i)

                        when (shopModel.selectType) {
                            2, 1 -> {
                                isMark = true
                                shopType = 1
                            }

                        }
                    }
                }

            }

            model.selectType = shopType
            // Recursion climbs until a pid has no entry in the map.
            ergodicSetParentShopState(model)
        }

    }

    /**
     * 递归更新所有子集
     */
    fun ergodicSetChildShopState(models: ShopFrameworkModel) {

        // Every descendant takes this node's state exactly, whether 0, 1 or 2; children are looked
        // up again by id at each level.
        var shopType = models.selectType

        var model = mAllShopMap.get(models.id)

        if (model != null && !ListUtils.isEmpty(model.childList)) {
            for (index in model.childList.indices) {
                var shopModel = model.childList.get(index)
                shopModel.selectType = shopType

                if (ListUtils.isEmpty(shopModel.childList)) continue

                ergodicSetChildShopState(shopModel)
            }
        }

    }


}

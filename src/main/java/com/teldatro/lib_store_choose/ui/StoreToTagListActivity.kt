/*
 * Shows the shops and sub-tags under one store tag, fetched from the server by tag id and sorted
 * with PinyinComparator into a sticky-header list with a letter side bar. initViews reads the
 * intent extras and calls getSubTagsAndShops, whose success callback runs addContent to build the
 * adapter, decorations and listeners. Later refreshes, started from onActivityResult, go through
 * getViewData, which reuses that adapter and sets mIsChange so that leaving the screen posts an
 * event. When sub-tags exist, a placeholder FavorShop with id 0 and sort letter "A" gives the
 * group entries a row at the top. When the current store-intent config has key 3, visible rows are
 * filled with metrics and device lists on scroll, and favor toggles call the server and then
 * update the database, dataList and the adapter row.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DbService
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreListOfTagAdapter
import com.teldatro.lib_store_choose.adapter.StoreListOfTagWithGroupAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStoreToTagListBinding
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.event.StoreParamsChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Serves as both the adapter's action callback and the presenter's view; the callbacks onClick,
 * onLabelClick, onOrgClick, onAtAll, onDelete, changeMenuItemShow, handlerLocalMessage and the
 * network hooks have empty bodies here.
 */
class StoreToTagListActivity : SwipeBaseActivity(), CommonStickyHeadAdaptert.IStoreActionCallback,StoreChooseInterface {

    companion object {
        /**
         * Extra key for the UserShopTagModel parcelable, used both when this screen is opened and
         * when it opens StoreLabelActivity.
         */
        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
        private val TAG = "StoreListOfTagActivity"
        /**
         * Same value as the literal result code 999 that onActivityResult checks.
         */
        private val GROUP_RESULT_OK = 999
    }

    /**
     * Tag id from the "tagId" extra; every fetch on this screen, first load and refresh alike,
     * uses it.
     */
    private var mTagId: String? = null
    lateinit var binding: ActivityStoreToTagListBinding
    lateinit var pullBinding: PulltorefreshRecycleviewBinding
    /**
     * Read from the "FROM" boolean extra; when true, onCreateOptionsMenu hides the settings item
     * for every user.
     */
    private var isStoreTagFragmentHere = false
    internal var mChildTagsList: List<ChildTags>? = null
    internal var mAdapter: StoreListOfTagAdapter? = null
    private var mStorePresenter: CruiseShopPresenter? = null
    /**
     * List handed to the adapter. It is either replaced by the model's own shops list or extended
     * with placeholder rows, so sorting and isChecked changes act on the same objects the adapter
     * shows.
     */
    internal var dataList: MutableList<FavorShop> = ArrayList()
    /**
     * Count string from the "shopCount" extra; only the first render shows it, and getViewData
     * shows the model's shopCount instead.
     */
    private var mShopCount: String? = null
    /**
     * Set to true after a successful refresh. From then on, back navigation posts an event and
     * consumes the press instead of closing normally.
     */
    private var mIsChange: Boolean = false
    private var mShopLabelData: UserShopTagModel? = null
    /**
     * 0 when the tag had no shops but has sub-tags, so the list holds only the group placeholder;
     * 1 after a refresh that returned shops. getViewData reads it to choose how to rebuild the
     * list.
     */
    private var mStatus: Int = 0
    private val listObjs: MutableList<ShopListObj> = ArrayList()
    /**
     * True until the first onScrolled of the visible-item listener, so the first scroll callback
     * loads data once before any scroll has settled.
     */
    private var isMoveToPosition = true
    /**
     * First and last visible positions saved by scrollToGetNewShopData; postShopDataList(true)
     * iterates this inclusive range.
     */
    private var mFirstItem = -1
    private var mLastItem = -1

    override fun provideViewBindingView(): View {
        binding=ActivityStoreToTagListBinding.inflate(layoutInflater)
        // Binds the same root view, so the pull-to-refresh recycler view is part of this
        // activity's layout.
        pullBinding= PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun addEvents() {
        // The select-all button starts hidden; its handler still runs if other code makes it
        // visible.
        binding.storeLabelSelectAll.visibility = View.GONE
        binding.storeLabelSelectAll.setOnClickListener {
            if (!binding.storeLabelSelectAll.isSelected) {
                binding.storeLabelSelectAll.isSelected = true
                mAdapter!!.selectAllOrCancel(true)
                binding.storeLabelSelectAll.setText(R.string.contact_cancel_select_all)
                // The presenter's storeMap is cleared and refilled keyed by shop id so that it
                // matches the adapter selection exactly; null rows are skipped.
                mStorePresenter!!.storeMap.clear()
                for (shop in mAdapter!!.list) {
                    if (shop != null)
                        mStorePresenter!!.storeMap[shop.id] = shop
                }
            } else {
                binding.storeLabelSelectAll.isSelected = false
                mAdapter!!.selectAllOrCancel(false)
                binding.storeLabelSelectAll.setText(R.string.contact_select_all)
                mStorePresenter!!.storeMap.clear()
            }
            // The commit title shows the count only when something is selected; for example, 3
            // selected gives the commit text followed by "(3)". menuItem must already exist, so
            // the menu has to be created before this click.
            val selectSize = mAdapter!!.selectUserMap.size()
            menuItem!!.title = getString(R.string.commit) + (if (selectSize > 0) "($selectSize)" else "")
        }
    }

    override fun initViews() {
        // The presenter receives this activity in four callback roles plus the root view;
        // setType(1) configures it before any item click reaches it.
        mStorePresenter = CruiseShopPresenter(this@StoreToTagListActivity, this@StoreToTagListActivity, this@StoreToTagListActivity, this@StoreToTagListActivity, binding.root)
        mStorePresenter!!.setType(1)
        // This intent-supplied model is only a starting value; the fetch below replaces it on
        // success.
        mShopLabelData = intent.getParcelableExtra(INTENT_LABEL_SHOP_DATA)
        isStoreTagFragmentHere = intent.getBooleanExtra("FROM", false)
        mTagId = intent.extras?.getString("tagId")
        mShopCount = intent.extras?.getString("shopCount")
        // The list is built only in the success callback. On failure nothing is rendered and
        // mAdapter stays null.
        getSubTagsAndShops(mTagId)
    }

    private fun getSubTagsAndShops(mTagId: String?) {
        // Builds the request from this context and the tag id, with false as the third flag;
        // getViewData sends the same request.
        UserTagApi.getInstance().getSubTagsAndShops(UserTagParamsSet.getTagsAndShops(this, mTagId, false),
            object : OnResponseCallback<UserShopTagModel>(){
                override fun onSuccess(userShopTagModel: UserShopTagModel?) {
                    super.onSuccess(userShopTagModel)
                    mShopLabelData = userShopTagModel
                    addContent()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    // Failure only delegates to the base callback; no UI is built and no message
                    // is shown here.
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Creates a new adapter and picks one of three layouts: shops present (sorted, pre-checked),
     * no shops but sub-tags (one group placeholder), or neither (the model's shops list as is). It
     * then wires decorations, scroll listeners, the side bar and the group click handler.
     */
    private fun addContent() {
        mAdapter = StoreListOfTagAdapter(this, this)
        if (mShopLabelData != null) {
            if (!ListUtils.isEmpty(mShopLabelData!!.shops)) {
                // The model's own list is used rather than a copy, so the sorting and the
                // isChecked flags below change mShopLabelData.shops as well.
                dataList = mShopLabelData!!.shops!!
                val comparator = PinyinComparator()
                Collections.sort(dataList, comparator)
                val storeMap = StoreIntentManager.getInstance().storeMap
                for (shop in dataList) {
                    // Shops already present in StoreIntentManager's storeMap start checked, so
                    // selections made elsewhere show up here.
                    if (storeMap != null && null != storeMap[shop.id]) {
                        shop.isChecked=true
                    }
                }

            } else {
                mChildTagsList = mShopLabelData!!.childTags
                if (!ListUtils.isEmpty(mChildTagsList)) {
                    // Placeholder row with id 0 and sort and pinyin letter "A", so it sorts first
                    // and the scroll listener shows the group label for it.
                    val shop = FavorShop()
                    shop.id=0
                    shop.sortLetter="A"
                    shop.pyName="A"
                    dataList.add(shop)
                    val comparator = PinyinComparator()
                    Collections.sort(dataList, comparator)
                    // Status 0 tells the adapter that the list holds only the group placeholder
                    // and no real shops.
                    mAdapter!!.shopStatus(0)
                    mStatus=0
                } else {
                    dataList = mShopLabelData!!.shops!!
                }
            }
        }
        title = getString(R.string.store_label)
        binding.tvTagName.text=mShopLabelData!!.tagName
        // Formats the count from the "shopCount" extra, not from the fetched model.
        binding.tvStoreNum.text=resources.getString(R.string.n_shop_count,mShopCount)
        enableRefresh(false, false)
        // Re-read after the branches above, so mChildTagsList is set in every case, including when
        // shops were present.
        mChildTagsList = mShopLabelData!!.childTags
        val mLinearLayoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        pullBinding.recycleview.layoutManager = mLinearLayoutManager
        pullBinding.recycleview.setHasFixedSize(true)
        // With both sub-tags and shops, the first sorted shop is appended again and the list
        // re-sorted, so it appears twice in adjacent rows; for example, [A1, B1] becomes [A1, A1,
        // B1].
        if (!ListUtils.isEmpty(mChildTagsList)) {
            if (!ListUtils.isEmpty(mShopLabelData!!.shops)) {
                val shop = dataList[0]
                dataList.add(shop)
                val comparator = PinyinComparator()
                Collections.sort(dataList, comparator)
            }
        }
        mAdapter!!.list = dataList
        // The sticky-header decoration caches headers built from the adapter. The observer below
        // invalidates them on every notifyDataSetChanged, otherwise headers from the old list
        // would keep showing after a refresh.
        val headersDecor = StickyRecyclerHeadersDecoration(mAdapter)
        pullBinding.recycleview.addItemDecoration(headersDecor)
        mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        pullBinding.recycleview.adapter = mAdapter
        // Group entries are passed separately from the shop rows, after the adapter is attached.
        mAdapter!!.setGroupList(mChildTagsList)
        pullBinding.recycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition returns -1 when nothing is laid out; clamping to 0
                // keeps getItem in range for a non-empty list.
                var firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition <= -1) {
                    firstVisibleItemPosition = 0
                }
                val sortName = mAdapter!!.getItem(firstVisibleItemPosition)?.sortLetter
                if (!ListUtils.isEmpty(mChildTagsList)) {
                    // True when the first visible row's sort letter is "A", which covers the
                    // placeholder and any shop sorted under A. In that case the side bar shows the
                    // group label instead of the letter.
                    if ("A".contains(sortName.toString())) {
                        binding.storeLabelSideBar.setChangeText(getString(R.string.add_detail_group))
                    } else {
                        binding.storeLabelSideBar.setChangeText(sortName)
                    }
                } else {
                    binding.storeLabelSideBar.setChangeText(sortName)
                }
            }
        })

        // Visible-row metric and device loading is added only when the current store-intent config
        // has key 3.
        if (StoreIntentManager.getInstance().getmCurrentConfig() != null) {
            val sce = StoreIntentManager.getInstance().getmCurrentConfig()
            if (sce != null && sce.key == 3) {
                pullBinding.recycleview.addOnScrollListener(getOnVisibleItemListener(mLinearLayoutManager))
            }
        }

        binding.storeLabelSideBar.setOnSelectIndexItemListener{ index ->
            if (mAdapter != null) {
                // With one row or none there is nothing to jump to.
                if (mAdapter!!.itemCount <= 1) return@setOnSelectIndexItemListener
                // Maps the side-bar letter to the first adapter position of that section; -1 means
                // no row has that letter.
                val position = mAdapter!!.getPositionForSection(index)
                // Picking the group entry scrolls the list to its top, where the group row sits.
                if (index.contains("分组")) {
                    pullBinding.recycleview.scrollToPosition(0)
                }
                if (position > -1) {
                    ShortLetterUtils.moveToPosition(pullBinding.recycleview, mLinearLayoutManager, position)
                }
            }
            // The side-bar text follows the chosen index even when mAdapter is null.
            binding.storeLabelSideBar.setChangeText(index)
        }

        mAdapter!!.setICallback(object : StoreListOfTagWithGroupAdapter.ICallback {
            override fun selectClick(isSelected: Boolean, tagModel: ChildTags?) {

            }

            // Opens StoreTagCheckGroupActivity for the tapped sub-tag with request code 201 and
            // FROM_STORE_LIST = 1; its result comes back through onActivityResult.
            override fun onItemClick(select: Boolean, shop: ChildTags?) {
                val bundle = Bundle()
                bundle.putParcelable("INTENT_GROUP_SHOPS", shop)
                bundle.putInt("FROM_STORE_LIST", 1)
                readyGoForResult(StoreTagCheckGroupActivity::class.java, 201, bundle)
            }

        })
    }


    /**
     * Request code 201 is shared by StoreTagCheckGroupActivity and StoreLabelActivity. RESULT_OK
     * passes OK up and refetches; result 999 from any request only refetches; result 1 on 201
     * passes OK up and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            getViewData(mTagId)
        } else if (resultCode == 999) {
            getViewData(mTagId)
        }
        // A separate check: result 1 differs from RESULT_OK (-1), so this never runs together with
        // the first branch.
        if (requestCode == 201 && resultCode == 1) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Refresh path. It does the same fetch as getSubTagsAndShops but clears and refills the
     * existing adapter instead of creating one, then sets mIsChange.
     */
    private fun getViewData(tagId: String?) {
        UserTagApi.getInstance().getSubTagsAndShops(UserTagParamsSet.getTagsAndShops(this, tagId, false),
            object : OnResponseCallback<UserShopTagModel>(){
                override fun onSuccess(userShopTagModel: UserShopTagModel?) {
                    super.onSuccess(userShopTagModel)
                    mShopLabelData = userShopTagModel
                    // Old rows are cleared before the response is applied, so a response without
                    // data leaves the adapter empty until setList below.
                    mAdapter!!.clearList()
                    if (mShopLabelData != null) {
                        if (!ListUtils.isEmpty(mShopLabelData!!.shops)) {
                            dataList = mShopLabelData!!.shops!!
                            mChildTagsList = mShopLabelData!!.childTags
                            val comparator = PinyinComparator()
                            Collections.sort(dataList, comparator)
                            // Keeps selections made elsewhere checked after a refresh, as in
                            // addContent.
                            val storeMap = StoreIntentManager.getInstance().storeMap
                            for (shop in dataList) {
                                if (storeMap != null && null != storeMap[shop.id]) {
                                    shop.isChecked=true
                                }
                            }
                            // Status 1 marks that real shops are present; the rebuild step below
                            // uses it to decide between placeholder and duplicate-first layouts.
                            mAdapter!!.shopStatus(1)
                            mStatus=1
                        } else {
                            mChildTagsList = mShopLabelData!!.childTags
                            if (!ListUtils.isEmpty(mChildTagsList)) {
                                val shop = FavorShop()
                                shop.id=0
                                // Unlike addContent's placeholder, this one sets only pyName, not
                                // sortLetter.
                                shop.pyName="A"
                                dataList.add(shop)
                                val comparator = PinyinComparator()
                                Collections.sort(dataList, comparator)
                                mAdapter!!.shopStatus(0)
                                mStatus=0
                            } else {
                                dataList = mShopLabelData!!.shops!!
                            }
                        }
                    }
                    // The final sort runs in every case, so the rebuild step below always sees a
                    // sorted list.
                    val comparator = PinyinComparator()
                    Collections.sort(dataList, comparator)


                    // Runs only when sub-tags exist and the list is non-empty. Status 0 collapses
                    // the list to a single group placeholder, and status 1 appends the first shop
                    // again as addContent does. mStatus keeps its previous value when neither
                    // branch above assigned it.
                    if (!ListUtils.isEmpty(mChildTagsList) && !ListUtils.isEmpty(dataList)) {
                        if (mStatus == 0) {
                            mAdapter!!.shopStatus(0)
                            dataList.clear()
                            val shop = FavorShop()
                            shop.pyName="A"
                            shop.id=0
                            dataList.add(shop)
                        } else {
                            val shop = dataList[0]
                            dataList.add(shop)
                            Collections.sort(dataList, comparator)
                            mAdapter!!.shopStatus(1)
                        }
                    }
                    mAdapter!!.setList(dataList)
                    // Group entries come from the fresh model, not from mChildTagsList.
                    mAdapter!!.setGroupList(mShopLabelData!!.childTags)
                    mAdapter!!.notifyDataSetChanged()
                    binding.tvTagName.text=mShopLabelData!!.tagName
                    // After a refresh, the count label comes from the model's shopCount plus a
                    // suffix string instead of the intent extra.
                    binding.tvStoreNum.text=mShopLabelData!!.shopCount.toString()+getString(R.string.store_choose_shop_count)
                    // From now on back navigation posts a change event instead of closing
                    // directly.
                    mIsChange=true
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    override fun onNavigationClick(): Boolean {
        // After a refresh, this posts StoreParamsChangedEvent(true) and returns true, so the base
        // class's navigation handling does not run.
        if (mIsChange) {
            EventBus.getDefault().post(StoreParamsChangedEvent(mIsChange))
            return true
        } else {
            return super.onNavigationClick()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mIsChange) {
            // The back key posts the Boolean value itself as the event object and consumes the
            // key, so the activity stays open.
            EventBus.getDefault().post(mIsChange)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Set in onCreateOptionsMenu; the select-all handler in addEvents dereferences it with !!.
     */
    var menuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val setting = menu.findItem(R.id.action_setting)
        this.menuItem = setting
        if (!isStoreTagFragmentHere) {
            // Only a cached user whose gradeId equals User.POSITION_MANAGE sees the manage item;
            // getCachedUser must return a user here.
            if(LoginUtils.getCachedUser()!!.gradeId==User.POSITION_MANAGE) {
                if (menuItem != null) menuItem!!.isVisible = true
                if (menuItem != null) menuItem!!.setTitle(getString(R.string.str_manager))
            }else{
                if (menuItem != null) menuItem!!.setTitle("")
                if (menuItem != null) menuItem!!.isVisible = false
            }

        } else {
            setting?.isVisible = false
        }
        // With the icon cleared, the item shows as its text title, or shows nothing when the title
        // is empty and it is hidden.
        menuItem?.icon=null

        return true
    }

    /**
     * The settings item opens StoreLabelActivity with the current model under request code 201;
     * every item, including this one, still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            val bundle = Bundle()
            // When sub-tags exist, duplicates are removed from the model's shops before it is
            // passed on. This matters because addContent and getViewData can add a second copy of
            // the first shop to this list.
            if (!ListUtils.isEmpty(mChildTagsList)) {
                var shops = mShopLabelData!!.shops
                setRepeat(shops!!)
            }
            bundle.putParcelable(INTENT_LABEL_SHOP_DATA, mShopLabelData)
            readyGoForResult(StoreLabelActivity::class.java, 201, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setRepeat(favorShops: List<FavorShop>) {
        // distinctList's return value is discarded, so only changes it makes to the passed list
        // have any effect; the cast needs the runtime list to be mutable.
        ListUtils.distinctList(favorShops as MutableList<FavorShop?>)
    }

    /**
     * Scroll listener for the key 3 config. The first onScrolled loads metrics (and devices, with
     * the VIDEO privilege) once, and after that each return to SCROLL_STATE_IDLE reloads for the
     * rows then visible.
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {

        return object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Device lists are requested only for users with the "VIDEO" privilege.
                if (LoginUtils.isPrivileges("VIDEO") && isMoveToPosition) {
                    scrollToGetDevices(layoutManager)
                }
                if (isMoveToPosition) {
                    // Cleared before loading so that later onScrolled calls, which fire on every
                    // scroll step, do not repeat the request; from then on only the idle state
                    // triggers loads.
                    isMoveToPosition = false
                    scrollToGetNewShopData(layoutManager)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Nothing is loaded while the user drags.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager)
                        }
                        scrollToGetNewShopData(layoutManager)
                    }
                }
            }
        }

    }

    /**
     * Stores the visible range in fields because postShopDataList(true) reads mFirstItem and
     * mLastItem instead of parameters; if either end is -1, no request is made.
     */
    private fun scrollToGetNewShopData(layoutManager: LinearLayoutManager) {
        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        mLastItem = lastItem
        if (mFirstItem >= 0 && lastItem >= 0) {
            postShopDataList(true)
        }
    }

    /**
     * Collects the ids of visible shops whose device list is empty. indexFirst serves as the loop
     * cursor and moves in step with i. Example: visible rows 3..5, where rows 3 and 5 (ids 11 and
     * 13) have no devices, give ",11,13", and then "11,13" after the leading comma is removed.
     */
    private fun scrollToGetDevices(layoutManager: LinearLayoutManager) {
        var indexFirst = layoutManager.findFirstVisibleItemPosition()
        val lastIndex = layoutManager.findLastVisibleItemPosition()
        if (indexFirst < 0 || lastIndex < 0) return
        val deptIds = StringBuilder()
        for (i in indexFirst..lastIndex) {
            if (mAdapter!!.getItem(indexFirst) != null) {
                val favorShop = mAdapter!!.getItem(indexFirst)
                if (ListUtils.isEmpty(favorShop?.devices)) {
                    val favorShop1 = mAdapter!!.getItem(indexFirst)
                    favorShop1?.let {
                        deptIds.append(",").append(it.getId())
                    }
                }
            }
            indexFirst++
        }
        // Replaces the first character, the leading comma, with an empty string.
        deptIds.replace(0, 1, ("").trim { it <= ' ' })
        val deptIdsStr = deptIds.toString()
        getDeviceList(deptIdsStr)
    }

    /**
     * Needs a cached user with a non-blank groupId, which becomes the single-element groupId list.
     * With scroll true, it requests the visible rows that have neither passenger flow nor total
     * sale. With scroll false, it requests the first rows of the list, up to 19 of them: a list of
     * 25 gives indices 0..18, and a list of 7 gives 0..6.
     */
    private fun postShopDataList(scroll: Boolean) {
        val deptIdList = ArrayList<Int>()
        val labelList = ArrayList<Int>()
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            val groupId = LoginUtils.getCachedUser()?.groupId
            labelList.add(groupId!!.toInt())
            if (scroll) {
                for (i in mFirstItem..mLastItem) {
                    if (!ListUtils.isEmpty(mAdapter!!.list)) {
                        // Rows that already have either metric are skipped, so scrolling back over
                        // loaded rows sends no new ids.
                        if ((mAdapter!!.getItem(i) as FavorShop?)!!.getPassengerFlow() == null
                            && (mAdapter!!.getItem(i) as FavorShop?)!!.getTotalSale() == null) {
                            deptIdList.add(mAdapter!!.list[i]!!.id)
                        }
                    }
                }
            } else {
                if (ListUtils.isEmpty(mAdapter!!.list)) return
                val length = if (mAdapter!!.list.size >= 20) 19 else mAdapter!!.list.size
                for (i in 0 until length) {
                    deptIdList.add(mAdapter!!.list[i]!!.id)
                }
            }
            if (!ListUtils.isEmpty(deptIdList)) {
                val jsonDeptId = JsonUtil.objectToJson(deptIdList)
                val json = JsonUtil.objectToJson(labelList)
                val params = OkHttpRequestParams()
                // Builds the body by string concatenation, for example
                // {depIds:[11,13],groupId:[5]}, and parses it into a fastjson JSONObject.
                val obj = JSONObject.parseObject("{depIds:$jsonDeptId,groupId:$json}")
                // The JSON body is attached only when AppDataAttach has a user; otherwise the
                // request goes out without it.
                if (AppDataAttach.getUser() != null) params.applicationJson(obj)
                OkHttpToRetrofit.getInstance().postFormParseRequest(
                    "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel::class.java,
                    object : OnResponseCallback<List<StoreDataModel>>() {
                        override fun onSuccess(storeDataModels: List<StoreDataModel>?) {
                            super.onSuccess(storeDataModels)
                            // Each result is matched to adapter rows by comparing the row id with
                            // departmentId, over every row for every result, so the cost is rows ×
                            // results.
                            if (storeDataModels != null && !ListUtils.isEmpty(storeDataModels) && mAdapter!!.itemCount > 0) {
                                var indexSave = -1
                                for (j in 0 until mAdapter!!.itemCount) {
                                    for (index in 0 until storeDataModels.size) {
                                        if (mAdapter!!.getItem(j)!!.id as Int == storeDataModels[index].departmentId) {
                                            mAdapter!!.getItem(j)!!.setPassengerFlow(storeDataModels[index].passengerFlow)
                                            mAdapter!!.getItem(j)!!.setStoreTotalSale( storeDataModels[index].totalSale)
                                            mAdapter!!.getItem(j)!!.setPassengerFlowRingIncreaseRate(storeDataModels[index].passengerFlowRingIncreaseRate)
                                            mAdapter!!.getItem(j)!!.setTotalSaleRingIncreaseRate(storeDataModels[index].totalSaleRingIncreaseRate)
                                            mAdapter!!.getItem(j)!!.setConfigureNumberVos(storeDataModels[index].configureNumberVos)
                                            mAdapter!!.getItem(j)!!.setShowSaleReachRate(storeDataModels[index].isShowSaleReachRate)
                                            mAdapter!!.getItem(j)!!.setShowPassenger(storeDataModels[index].isShowPassenger)
                                            mAdapter!!.getItem(j)!!.setShowTotalSale(storeDataModels[index].isShowTotalSale)
                                            mAdapter!!.getItem(j)!!.setSaleReachRate(storeDataModels[index].saleReachRate)
                                            indexSave = j
                                        }
                                        // Each matched row is notified right after it is updated
                                        // and indexSave is reset, so only changed rows rebind, not
                                        // the whole list.
                                        if(indexSave>-1&&indexSave<mAdapter!!.itemCount) {
                                            mAdapter!!.notifyItemChanged(indexSave)
                                            indexSave = -1
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                        }
                    })
            }
        }
    }

    private fun getDeviceList(depIds: String) {
        // depIds is the comma-separated id string built by scrollToGetDevices.
        KLog.i(TAG, "getDeviceList : $depIds")
        CruiseShopApi.getInstance()
            .getShopDeviceListNew(depIds, object : OnResponseCallback<List<DevicesSets>?>() {
                // The result goes through setListDevices, which launches on the main dispatcher
                // before touching the adapter.
                override fun onSuccess(favorShops: List<DevicesSets>?) {
                    super.onSuccess(favorShops)
                    setListDevices(favorShops)
                }
            })
    }

    /**
     * Matching runs on the main thread. notifyDataSetChanged is called on Main once for each
     * DevicesSets entry. Shops whose set has no devices keep their current devices.
     */
    private fun setListDevices(list: List<DevicesSets>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                if (ListUtils.isEmpty(list)) return@launch
                for (devicesSets in list!!) {
                    if (mAdapter!!.itemCount > 0) {
                        for (i in 0 until mAdapter!!.itemCount) {
                            if (mAdapter!!.getItem(i)!!.id == devicesSets.id) {
                                if (!ListUtils.isEmpty(devicesSets.devices))
                                    // convertToDevices receives the row's shop name, so each
                                    // device built from the set is tied to the shop it belongs to.
                                    mAdapter!!.getItem(i)!!.setDevices(devicesSets.convertToDevices(mAdapter!!.getItem(i)!!.name))
                            }
                        }
                        withContext(Dispatchers.Main) {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // dataList is pointed at the adapter's list, so setFavorItem afterwards updates
                // the same objects the adapter shows.
                dataList = mAdapter!!.list as MutableList<FavorShop>
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base class's teardown; mStorePresenter is always set
        // by initViews before this.
        mStorePresenter!!.destroy()
    }
    override fun onItemClick(position: Int, favorShop: FavorShop) {
        // A single tap is delegated to the presenter's permission check, with false as its second
        // argument.
        mStorePresenter!!.checkPermissionAfterSelectStore(favorShop, false)
    }

    override fun onItemMultiClick(position: Int, favorShop: FavorShop) {
        // In multi-select mode the presenter toggles the shop in its selection.
        mStorePresenter!!.multiSelectItem(favorShop)
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onClick(v: View) {

    }

    override fun onLabelClick() {

    }

    override fun onOrgClick() {

    }

    override fun onAtAll() {

    }

    /**
     * Checks run in order: a closed shop (openStatus 2) stops non-admins with a dialog;
     * validateStatus 1 shows the expired dialog; returnState 1 returns the tapped device by event
     * and closes; otherwise video playback opens.
     */
    override fun onVideo(favorShop: FavorShop, clickPos: Int) {
        if (favorShop.openStatus == 2) {
            if (!LoginUtils.isAdmin(this)) {
                val dialog = ExpiredDialog(this)
                dialog.setTheMessage(SpannableString(getString(R.string.tips_dept_close)))
                dialog.show()
                return
            }
        }
        if (favorShop.validateStatus == 1) { //  判断门店是否有门店权限
            val dialog = ExpiredDialog(this)
            dialog.shopExpiredStyle()
            dialog.show()
            return
        }
        if (ShopConstant.returnState == 1) { //  点击监控后返回上一页处理
            // clickPos indexes the shop's devices; a device whose status is not 1 gets the offline
            // toast and nothing else happens.
            val devices = favorShop.devices.get(clickPos)
            if (devices != null) {
                if (devices.status != 1) { //  设备是否为正常设备
                    CommonUtils.showToast(this, resources.getString(R.string.device_offline))
                    return
                }
                val deviceName = if (devices.name == null) "" else devices.name
                val deviceUrl = if (devices.url == null) "" else devices.url
                val deviceId = if (devices.id == null) "" else devices.id
                // DeviceSelectEvent carries the device's name, url and id to whoever listens on
                // the default EventBus.
                EventBus.getDefault().post(DeviceSelectEvent(deviceName!!, deviceUrl!!, deviceId!!))
            }
            // The screen closes even when the device at clickPos is null, in which case no event
            // is posted.
            finish()
            return
        }
        readyGo2Play(favorShop, clickPos)
    }

    /**
     * isFavor is the current state, so a favored shop is unfavored and the other way round; i is
     * the shop id used for the request.
     */
    override fun onFavor(i: Int, btn: ImageButton, position: Int, isFavor: Boolean) {
        if (isFavor) {
            unFavor(i, btn)
        } else {
            addFavor(i, btn)
        }
    }

    private fun readyGo2Play(shop: FavorShop, clickPos: Int) {
        val devices = shop.devices
        // Passes the shop's whole device list with the tapped index and a fixed source label, so
        // playback starts at that device.
        CommonIntentUtils.goToPlayVideo(this, devices, clickPos, shop.name, shop.id, "INTENT_FROM_HOME_STORE_VIDEO")
    }

    /**
     * On success, swaps the button icon to not-collected and syncs the database and list through
     * setFavorItem; server errors and failures toast the returned message.
     */
    private fun unFavor(i: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance()
            .unFavor(StoreParamsSet.favorOrunfavor(this, i), object : OnResponseCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    mIb?.let { it.setImageResource(R.drawable.ico_uncollect) }
                    setFavorItem(i, false)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@StoreToTagListActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@StoreToTagListActivity, msg)
                }
            })
    }
    private fun addFavor(i: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance()
            .addFavor(StoreParamsSet.favorOrunfavor(this, i), object : OnResponseCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    mIb?.let {
                        it.setImageResource(R.drawable.ico_collect)
                    }
                    setFavorItem(i, true)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Unlike unFavor, both error paths show a fixed failure string instead of the
                    // server's text.
                    ToastUtil.showToast(this@StoreToTagListActivity, getString(R.string.favor_fail_message))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@StoreToTagListActivity, getString(R.string.favor_fail_message))
                }
            })
    }

    /**
     * Applies a favor change in three steps: the database record, the matching dataList entry, and
     * the adapter row. Because RxJava honors the subscribeOn nearest the source, all three run on
     * the io scheduler, and only the subscribe block runs on the main thread.
     */
    internal fun setFavorItem(i: Int, isFavor: Boolean) {
        Flowable.just(i)
            .doOnNext { integer ->
                try {
                    // Database errors are caught and printed here, so the list and adapter updates
                    // still run after a failed save.
                    val shop = DbService.getInstance(this@StoreToTagListActivity.baseApplicationContext).loadFavorShopById(integer.toString())
                    if (shop != null) {
                        shop.isFavored = isFavor
                        DbService.getInstance(this@StoreToTagListActivity.baseApplicationContext).saveShop(shop)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnNext { integer ->
                for (shop in dataList) {
                    val shopId = shop.id
                    if (shopId == integer) {
                        shop.isFavored = isFavor
                        break
                    }
                }
            }
            .subscribeOn(Schedulers.computation())
            .map { integer ->
                if (mAdapter!!.itemCount > 0) {
                    for (j in 0 until mAdapter!!.itemCount) {
                        val shopId = (mAdapter!!.getItem(j) as FavorShop?)!!.id
                        if (integer == shopId) {
                            (mAdapter!!.getItem(j) as FavorShop?)!!.isFavored = isFavor
                            // Returns the first adapter position with this id, or -1 when no row
                            // matches; for example, a shop not in the list gets no notify and no
                            // event.
                            return@map j
                        }
                    }
                }
                -1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer ->
                if (integer > -1) {
                    mAdapter!!.notifyItemChanged(integer)
                    // FavorChangedEvent carries the shop id and the new state, and is posted only
                    // after a row was found and refreshed.
                    EventBus.getDefault().post(FavorChangedEvent(i, isFavor))
                }
            }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onDelete(position: Int, shopListObj: ShopListObj) {

    }

    override fun changeMenuItemShow(title: String?) {

    }
}

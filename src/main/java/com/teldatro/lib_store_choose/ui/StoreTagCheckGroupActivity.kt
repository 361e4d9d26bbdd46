/*
 * Shows the shops of one store group, passed in as a ChildTags, sorted by pinyin in a
 * sticky-header list with a letter side bar. From this list the user can open a shop, play its
 * video devices, favour it, or tick shops in multi-select mode. Selection state lives in the
 * StoreIntentManager singleton: tagStoreSelectedMap keyed by the group id string, the flat
 * allSelectedTagShopList behind the counter, and tagStatusMap, whose select type is recomputed
 * after setup and after every tick. When opened with FROM_STORE_LIST equal to 1, scrolling fetches
 * device lists and sales figures for the visible rows and writes them into the adapter items.
 * Editing the group returns a result that reloads its shops from the server, and favour changes
 * run through an RxJava chain that updates the database, the list and the row, then posts a
 * FavorChangedEvent.
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreTagCheckGroupAdapter
import com.teldatro.lib_store_choose.databinding.ActivityCheckGroupBinding
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_choose.ui.fragment.SelectShopsFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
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
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

/**
 * 分组门店管理界面
 */
class StoreTagCheckGroupActivity : ToolbarActivity(), CommonStickyHeadAdaptert.IStoreActionCallback {
    private var mFrom = 0 //0默认、1新版巡店里面跳转
    private var mModel = 0 //当前整体模块号
    /**
     * Group read from the INTENT_GROUP_SHOPS extra. Its id converted with toString() is the key
     * into every StoreIntentManager map, so a null group gives the key "null".
     */
    private var childTags: ChildTags? = null
    /**
     * Pinyin-sorted shops shared with the adapter. getViewData and setListDevices reassign it, and
     * the select-type count and the favour update iterate it.
     */
    internal var dataList: List<FavorShop> = ArrayList()
    private var tagId: String? = null
    private var tagName: String? = null
    private var mParentId = 0
    private var mSelect = 0 // 1：多选，0：单选
    private var isSelectAll = false
    /**
     * Upper bound shown in the counter as num/limit. -1, or any value not above zero, shows the
     * count alone.
     */
    private var limitSelectNum = -1

    // 分组管理是否隐藏
    private var isTagManagerHide = false
    /**
     * Kept so the edit action configured in onCreateOptionsMenu can be reached later.
     */
    private var menuItem: MenuItem?=null

    lateinit var binding: ActivityCheckGroupBinding

    internal var mAdapter: StoreTagCheckGroupAdapter? = null

    private var mStorePresenter: CruiseShopPresenter? = null
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter

    /**
     * Starts true, so the first onScrolled after the visible-item listener is attached loads the
     * first screen's data once; it then stays false.
     */
    private var isMoveToPosition = true //true:直接滚动到位置,false:滑动到用户选中的位置
    /**
     * Visible range captured by scrollToGetNewShopData and read by postShopDataList when isScroll
     * is true; -1 until first captured.
     */
    private var mFirstItem = -1
    private var mLastItem = -1 //最后一个entries的位置
    private var selectShopsFragment: SelectShopsFragment? = null
    private var shopsSelectType = 2 // 小组门店选中状态：1 部分选中 2 全选 0 未选
    /**
     * binding is lateinit and assigned only here, so any access to it before this call throws.
     */
    override fun provideViewBindingView(): View {
        binding= ActivityCheckGroupBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Reads the intent extras and the current StoreIntentManager config, restores earlier ticks,
     * wires the list, side bar, counter and finish button, then recomputes the group's select
     * type.
     */
    override fun initViews() {
        mStorePresenter = CruiseShopPresenter(this, this, this, mToolbar, false)
        val currentConfig = StoreIntentManager.getInstance().getmCurrentConfig()
        if (currentConfig != null) {
            val model: Int = currentConfig.key
            mStorePresenter?.setType(model)
        }
        setTitle(R.string.store_label)
        childTags = getIntent().getParcelableExtra<ChildTags>(INTENT_GROUP_SHOPS)
        // A true FROM extra hides the edit action in onCreateOptionsMenu whatever the user's
        // grade.
        isTagManagerHide = getIntent().getBooleanExtra("FROM", false)
        // Only the value 1 attaches the lazy-loading scroll listener further down.
        val fromStore = getIntent().getIntExtra("FROM_STORE_LIST", -1)
        mFrom = getIntent().getIntExtra("INTENT_TYPE", 99)
        mModel = getIntent().getIntExtra("INTENT_MODEL_TYPE", 105)
        mNewStorePresenter = NewCruiseShopPresenter(this, this, this, mToolbar, mFrom)
        val selectConfig = StoreIntentManager.getInstance().getmCurrentConfig()
        if (selectConfig != null) {
            mSelect = selectConfig.selectMode
        }
        limitSelectNum = getIntent().getIntExtra("SELECT_LIMIT_NUM", -1)
        isSelectAll = getIntent().getBooleanExtra("isChecked", false)
        // In multi-select mode the counter row is shown. It starts from the global selection size,
        // which counts ticks from every group.
        if (mSelect == 1) {
            binding!!.llMultiLayout.setVisibility(View.VISIBLE)
            binding!!.tvSelectNum.setText(
                Html.fromHtml(
                    getClickString(
                        StoreIntentManager.getInstance().allSelectedTagShopList.size
                    )
                )
            )
        }

        // Without a group the list stays empty, only parentId is read from the intent, and tagId
        // and tagName stay null.
        if (childTags != null)  {
            if (!ListUtils.isEmpty(childTags!!.shops)) {
                dataList = childTags!!.shops
                var pinyinComparator: PinyinComparator = PinyinComparator()
                // dataList and childTags.shops are the same list object, so this in-place sort
                // also reorders the group's own list.
                Collections.sort(dataList, pinyinComparator)
            }
            tagId = childTags!!.id.toString()
            tagName = childTags!!.tagName
            mParentId = childTags!!.parentId
        } else {
            mParentId = getIntent().getIntExtra("parentId", 0)
        }

        // 数据回显
        if (!ListUtils.isEmpty(dataList)) {
            // Marks as checked every shop whose id appears in this group's saved selection, so
            // ticks made on an earlier visit show again. Matching is by id, not by object
            // equality.
            if (!ListUtils.isEmpty(
                    StoreIntentManager.getInstance().tagStoreSelectedMap.get(childTags?.id.toString())
                )
            ) {
                for (i in dataList) {
                    for (j in StoreIntentManager.getInstance().tagStoreSelectedMap.get(childTags?.id.toString())!!) {
                        if (i.id == j.id) {
                            i.isChecked = true
                        }
                    }
                }
            }
        }
        binding!!.tvGroupName.setText(tagName)
        // The header count comes from the group's shopCount field, not from dataList, so it can
        // differ from the number of rows shown.
        binding!!.tvShopsCount.text = mContext.resources.getString(
            R.string.n_shop_count, childTags?.shopCount.toString()
        )
        var layoutManager = LinearLayoutManager(this)
        binding!!.recyclerviewShop.layoutManager = layoutManager
        binding!!.recyclerviewShop.setHasFixedSize(true)
        mAdapter = StoreTagCheckGroupAdapter(this, this)
        mAdapter!!.list = dataList
        // Sticky headers show the sortLetter sections. The observer below invalidates their cached
        // views on every full data change, otherwise stale letters would remain after
        // notifyDataSetChanged.
        var decoration = StickyRecyclerHeadersDecoration(mAdapter)
        binding!!.recyclerviewShop.addItemDecoration(decoration)
        mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration!!.invalidateHeaders()
            }
        })
        binding!!.recyclerviewShop.adapter = mAdapter
        binding!!.recyclerviewShop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Keeps the side bar highlight in step with the letter of the first visible row. A
            // position of -1, when nothing is laid out, is clamped to 0.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mAdapter!!.itemCount == 0) {
                    return
                }
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val copyFirstPosition = if (firstPosition <= -1) 0 else firstPosition
                val entryInfo = mAdapter!!.getItem(copyFirstPosition)
                val source = entryInfo?.sortLetter
                binding!!.sideBar.setChangeText(source)
            }
        })
        if (fromStore == 1) {
            binding!!.recyclerviewShop.addOnScrollListener(getOnVisibleItemListener(layoutManager))
        }
        // Tapping a letter jumps to the first row of that section, and getPositionForSection
        // returns -1 when there is none. With one row or fewer the lambda returns before the bar
        // text is updated.
        binding!!.sideBar.setOnSelectIndexItemListener {
            if (mAdapter != null) {
                if (mAdapter!!.getItemCount() <= 1) {
                    return@setOnSelectIndexItemListener
                }
                val index = mAdapter!!.getPositionForSection(it)
                if (index > -1) {
                    ShortLetterUtils.moveToPosition(binding!!.recyclerviewShop, layoutManager, index)
                }
            }
            binding!!.sideBar.setChangeText(it)
        }
        selectShopsFragment = SelectShopsFragment()
        // Opens the selected-shops sheet. Taps within 2 seconds of the last are dropped, and an
        // instance already added is removed first so show() does not add the same fragment twice.
        binding!!.tvSelectNum.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(2000)) return@setOnClickListener
            selectShopsFragment?.updateStoresWithShop(
                StoreIntentManager.getInstance().allSelectedTagShopList)
            if (selectShopsFragment != null && (selectShopsFragment!!.isVisible() || (selectShopsFragment!!.isAdded))) {
                supportFragmentManager.beginTransaction().remove(selectShopsFragment!!).commit()
            }
            selectShopsFragment?.show(supportFragmentManager, "SelectShopsFragment")
        }
        // Hands the collected selection to StoreIntentManager, passing mFrom along.
        binding!!.btnFinish.setOnClickListener(View.OnClickListener {
             StoreIntentManager.getInstance().tagShopsSubmit(mFrom)
        })
        // 点击完成之后在回调页面更新标签状态
        var selectNum = 0
        // Select type rule: 0 when nothing is ticked, 2 when every row is ticked, 1 otherwise. For
        // example 3 of 5 ticked gives 1, and an empty dataList gives 0. When tagStatusMap has no
        // entry for the group, nothing is stored.
        for (i in dataList) {
            if (i.isChecked) {
                selectNum++
            }
        }
        shopsSelectType = if (selectNum != 0) {
            if (selectNum == dataList.size) 2 else 1
        } else 0
        StoreIntentManager.getInstance()
            .tagStatusMap.get(childTags?.id.toString())
            ?.setSelectType(shopsSelectType)
    }


    override fun addEvents() {

    }
    /**
     * The edit action is visible only when the group manager is not hidden and the cached user's
     * gradeId equals User.POSITION_MANAGE; its icon is cleared in every case. A missing cached
     * user makes user!! throw.
     */
    override  fun onCreateOptionsMenu( menu:  Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_video_setting, menu)
        menuItem = menu.findItem(R.id.action_setting)
        val user = LoginUtils.getCachedUser()
        val gradeId: Int? = user!!.gradeId

        // 是否隐藏分组管理
        if (!isTagManagerHide) {
            if (gradeId != null) {
                if (gradeId == User.POSITION_MANAGE) {
                    menuItem?.setTitle(getString(R.string.edit))
                    menuItem?.setVisible(true)
                } else {
                    menuItem?.setVisible(false)
                }
            } else {
                menuItem?.setVisible(false)
            }
        } else {
            menuItem?.setVisible(false)
        }
        menuItem?.setIcon(null)
        return true
    }
    override  fun onOptionsItemSelected( item:  MenuItem): Boolean {
        if (item.getItemId() == R.id.action_setting) {
            var bundle: Bundle = Bundle()
            bundle.putParcelable(INTENT_GROUP_SHOPS, childTags)
            // Opens the group editor with the current group under the same extra key.
            // onActivityResult looks only at the result code, not at request code 201.
            readyGoForResult(StoreTagCreateGroupActivity::class.java, 201, bundle)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only GROUP_RESULT_OK reloads the group from the server; other result codes leave the
        // list as it is.
        if (resultCode == GROUP_RESULT_OK) {
            getViewData(tagId)
        }
    }

    /**
     * Replaces the list with the server's current shops for tagId, re-sorted by pinyin. The header
     * count is taken from the returned list size, the new list is written back into childTags, and
     * result 999, the same value as GROUP_RESULT_OK, is set for the caller. On failure nothing
     * changes beyond the base callback.
     */
    private fun getViewData(tagId: String?) {

        UserTagApi.getInstance().getSubTagsAndShops(
            UserTagParamsSet.getTagsAndShops(this, tagId, false),
            object : OnResponseCallback<UserShopTagModel>() {
                override fun onSuccess(data: UserShopTagModel?) {
                    super.onSuccess(data)
                    mAdapter!!.clearList()
                    dataList = data!!.shops
                    var pinyinComparator: PinyinComparator = PinyinComparator()
                    Collections.sort(dataList, pinyinComparator)
                    mAdapter!!.list = dataList
                    mAdapter!!.notifyDataSetChanged()
                    binding.tvShopsCount.text = mContext.resources.getString(
                        R.string.n_shop_count, data.shops.size.toString()
                    )
                    binding.tvGroupName.text = data.tagName
                    childTags!!.shops = dataList
                    setResult(999)
                }

                override fun onFailure(reason: Int, message: String?) {
                    super.onFailure(reason, message)
                }
            }
        )
    }

    /**
     * Used only when opened from the store list. Each time scrolling stops, and once on the first
     * onScrolled, it requests devices for the rows on screen (only with the VIDEO privilege) and
     * their business figures.
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager)
                        }
                        scrollToGetNewShopData(layoutManager)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(isMoveToPosition){
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        scrollToGetDevices(layoutManager)
                    }
                    isMoveToPosition = false
                    scrollToGetNewShopData(layoutManager)
                }
            }
        }
    }

    /**
     * Builds a comma-separated id list of visible shops that have no devices yet. Each id is
     * prefixed with a comma and the first character is then dropped, so ",12,15" becomes "12,15".
     * When every visible shop already has devices, the string is empty and is passed on as it is.
     */
    private fun scrollToGetDevices(layoutManager: LinearLayoutManager) {
        val start = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if(start >= 0 && last >= 0){
            val shopIds = StringBuilder()
            for (i in start..last) {
                // getItem may return null for a visible position, and such positions are skipped.
                if(mAdapter!!.getItem(i) != null){
                    if (ListUtils.isEmpty(mAdapter!!.getItem(i)?.devices)) {
                        shopIds.append(",").append(mAdapter!!.getItem(i)?.id)
                    }
                }
            }
            shopIds.replace(0, 1, "")
            val lastIds = shopIds.toString()
            getDeviceList(lastIds)
        }
    }

    /**
     * Only a successful response reaches setListDevices; a failure is left to the callback's
     * default handling.
     */
    private fun getDeviceList(depIds: String) {
        KLog.i("ToolbarActivity", "getDeviceList : $depIds")
        CruiseShopApi.getInstance().getShopDeviceListNew(depIds,object : OnResponseCallback<List<DevicesSets>?>() {
            override fun onSuccess(devicesSetList: List<DevicesSets>?) {
                super.onSuccess(devicesSetList)
                setListDevices(devicesSetList)
            }
        })
    }

    /**
     * Merges fetched device sets into adapter items by matching shop id, converting each set with
     * that shop's name, then refreshes the list and points dataList at the adapter's list. A set
     * with no devices leaves the shop's devices untouched, and any exception is printed and
     * swallowed.
     */
    private fun setListDevices(devicesSetList: List<DevicesSets?>?) {
            // The matching loop runs on the Main dispatcher, because the adapter items are read
            // while binding and RecyclerView must be notified on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    if (ListUtils.isEmpty(devicesSetList)) {
                        return@launch
                    }
                    if (devicesSetList != null) {
                        var updatePosition = -1
                        for (setsX in devicesSetList) {
                            if (mAdapter!!.getItemCount() > 0) {
                                for (i in 0 until mAdapter!!.getItemCount()) {
                                    val shopItem: FavorShop = mAdapter!!.getItem(i)!!
                                    val cmpId: Int = shopItem.id
                                    // setsX!! throws on a null element; the catch below then ends
                                    // the merge for all remaining sets.
                                    if (cmpId == setsX!!.id) {
                                        if (!ListUtils.isEmpty(setsX.devices)) {
                                            mAdapter!!.getItem(i)?.devices =
                                                (setsX.convertToDevices(mAdapter!!.getItem(i)?.name))
                                        }
                                        updatePosition = i
                                    }
                                    if (updatePosition > -1 && updatePosition < mAdapter!!.getItemCount()) {
                                        updatePosition = -1
                                    }
                                }
                                withContext(Dispatchers.Main){
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    // The cast assumes the adapter holds FavorShop items, which is what the loops
                    // above read.
                    dataList = mAdapter!!.getList() as List<FavorShop>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Stores the visible range for postShopDataList. Nothing is requested while no row is laid
     * out, when both positions are -1.
     */
    private fun scrollToGetNewShopData(layoutManager: LinearLayoutManager) {
        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        mLastItem = layoutManager.findLastVisibleItemPosition()
        if ( mFirstItem >= 0 &&  mLastItem >= 0) {
            postShopDataList(true)
        }
    }

    /**
     * Asks the server for passenger flow, sales and configure data. With isScroll true it sends
     * the visible rows whose passengerFlow and totalSale are both null; with false it sends rows
     * from the head of the list, so 25 rows send the first 19 and 8 rows send all 8. Nothing
     * happens unless the cached user has a non-blank groupId, which is sent as a one-element
     * array.
     */
    private fun postShopDataList(isScroll: Boolean) {
        val dep = mutableListOf<Int>()
        val groups = mutableListOf<Int>()
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            groups.add(LoginUtils.getCachedUser()!!.groupId!!.toInt())
            if (isScroll) {
                for (i in mFirstItem..mLastItem) {
                    if (!ListUtils.isEmpty(mAdapter!!.list)) {
                        if (mAdapter!!.getItem(i)!!.passengerFlow == null && mAdapter!!.getItem(i)!!.totalSale == null) {
                            dep.add(mAdapter!!.list[i]!!.id)
                        }
                    }
                }
            } else {
                if (ListUtils.isEmpty(mAdapter!!.list)) {
                    return
                }
                val len = if (mAdapter!!.list.size >= 20) 19 else mAdapter!!.list.size
                for (i in 0 until len) {
                    dep.add(mAdapter!!.list[i]!!.id)
                }
            }
            if (!ListUtils.isEmpty(dep)) {
                // Both id lists are serialized to JSON arrays and spliced into the body. For
                // example, ids 3 and 7 with group 5 give {depIds:[3,7],groupId:[5]}.
                val depIds: String =  JsonUtil.objectToJson(dep)
                val groupIds: String =  JsonUtil.objectToJson(groups)
                var params: OkHttpRequestParams = OkHttpRequestParams()
                val order: JSONObject = JSONObject.parseObject("{depIds:$depIds,groupId:$groupIds}")
                // The body is attached only when AppDataAttach holds a user; otherwise the request
                // goes out without it.
                if (AppDataAttach.getUser() != null) {
                    params.applicationJson(order)
                }
                OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel::class.java,
                    object : OnResponseCallback<List<StoreDataModel>?>() {
                        // Copies each returned department's figures onto the adapter row with the
                        // same id and refreshes that row alone. Every row is compared with every
                        // result.
                        override fun onSuccess(storeDataModels: List<StoreDataModel>?) {
                            super.onSuccess(storeDataModels)
                            if (!ListUtils.isEmpty(storeDataModels)) {
                                if (mAdapter!!.getItemCount() > 0) {
                                    var p = -1
                                    for (i in 0 until mAdapter!!.getItemCount()) {
                                        if (storeDataModels != null) {
                                            for (j in storeDataModels.indices) {
                                                val dataModel = mAdapter!!.getItem(i)!!
                                                if (dataModel.id == storeDataModels[j].departmentId) {
                                                    dataModel.passengerFlow =
                                                        storeDataModels[j].passengerFlow
                                                    dataModel.storeTotalSale =
                                                        storeDataModels[j].totalSale
                                                    dataModel.passengerFlowRingIncreaseRate =
                                                        (storeDataModels[j].passengerFlowRingIncreaseRate)
                                                    dataModel.totalSaleRingIncreaseRate =
                                                        (storeDataModels[j].totalSaleRingIncreaseRate)
                                                    dataModel.configureNumberVos =
                                                        (storeDataModels[j].configureNumberVos)
                                                    dataModel.isShowSaleReachRate =
                                                        storeDataModels[j].isShowSaleReachRate
                                                    dataModel.isShowPassenger =
                                                        storeDataModels[j].isShowPassenger
                                                    dataModel.isShowTotalSale =
                                                        storeDataModels[j].isShowTotalSale
                                                    dataModel.saleReachRate =
                                                        storeDataModels[j].saleReachRate
                                                    p = i
                                                }
                                                if (p > -1 && p < mAdapter!!.getItemCount()) {
                                                    mAdapter!!.notifyItemChanged(p)
                                                    p = -1
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Errors are left to the base callback, and rows keep whatever figures
                        // they already had.
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                        }

                        override fun onFailure(reason: Int, message: String?) {
                            super.onFailure(reason, message)
                        }
                    })
            }
        }
    }

    /**
     * With mFrom 0 or 1 and the new cruise UI enabled, the shop is copied into a ShopListObj for
     * the new presenter, and a null distance becomes a null depDistance. Otherwise the older
     * presenter checks permissions for the chosen shop.
     */
    override fun onItemClick(position: Int, shop: FavorShop) {
        KLog.i("ToolbarActivity", "onItemClick($position , $shop)")
        if ((mFrom == 1 || mFrom == 0) && CompanyConfigUtils.isNewCruiseUI(this)) {
            val shopListObj = ShopListObj()
            shopListObj.id = (shop.id)
            shopListObj.name = (shop.name)
            shopListObj.depDistance = (shop.distance?.toString())
            shopListObj.latitude = (shop.latitude)
            shopListObj.longitude = (shop.longitude)
            shopListObj.validateStatus = (shop.validateStatus)
            shopListObj.isFavored = shop.isFavored
            shopListObj.score = shop.score.toString()
            mNewStorePresenter.getShopManager(shopListObj)
            return
        }
        mStorePresenter?.checkPermissionAfterSelectStore(shop, false)
    }

    /**
     * Reads shop.isChecked as the new state. It mirrors that state into this group's list in
     * tagStoreSelectedMap, creating the list on the first tick, and into the global
     * allSelectedTagShopList. It then refreshes the counter and recomputes the select type with
     * the same 0/1/2 rule as initViews.
     */
    override fun onItemMultiClick(position: Int, shop: FavorShop) {
        if (shop.isChecked) {
            if (StoreIntentManager.getInstance().tagStoreSelectedMap.get(
                    childTags?.id.toString()
                ) == null
            ) {
                StoreIntentManager.getInstance()
                    .tagStoreSelectedMap[childTags?.id.toString()] = mutableListOf()
            }
            if (StoreIntentManager.getInstance().tagStoreSelectedMap.get(
                    childTags?.id.toString()
                ) != null
            ) {
                StoreIntentManager.getInstance().tagStoreSelectedMap
                    .get(childTags?.id.toString())!!
                    .add(shop)
            }
            // The contains check keeps at most one entry per shop in the global list that feeds
            // the counter.
            if (!StoreIntentManager.getInstance().allSelectedTagShopList.contains(shop)) {
                StoreIntentManager.getInstance().allSelectedTagShopList.add(shop)
            }
        } else {
            if (StoreIntentManager.getInstance().tagStoreSelectedMap.get(
                    childTags?.id.toString()
                ) != null
            ) {
               StoreIntentManager.getInstance().tagStoreSelectedMap
                    .get(childTags?.id.toString())!!.remove(shop)
            }
            // Removal from both lists goes by FavorShop equality with the shop passed in.
            if (StoreIntentManager.getInstance().allSelectedTagShopList.contains(shop)) {
                StoreIntentManager.getInstance().allSelectedTagShopList.remove(shop)
            }
        }
        binding!!.tvSelectNum.text = Html.fromHtml(
            getClickString(StoreIntentManager.getInstance().allSelectedTagShopList.size))
        // 点击完成之后在回调页面更新标签状态
        var selectNum = 0
        for (i in dataList) {
            if (i.isChecked) {
                selectNum++
            }
        }
        shopsSelectType = if (selectNum != 0) {
            if (selectNum == dataList.size) 2 else 1
        } else 0
        StoreIntentManager.getInstance()
            .tagStatusMap.get(childTags?.id.toString())
            ?.setSelectType(shopsSelectType)
    }

    override fun onAtAll() {}
    /**
     * validateStatus 1, marked expired, shows the expired dialog. openStatus 2 for a non-admin
     * shows the tips_dept_close message. When ShopConstant.returnState is 1, the tapped device is
     * sent back through a DeviceSelectEvent and the screen closes instead of playing; a device
     * whose status is not 1 only shows the offline toast.
     */
    override fun onVideo(shop: FavorShop, clickPos: Int) {
        if (shop.validateStatus == 1) { //已过期
            val dialog = ExpiredDialog(this)
            dialog.shopExpiredStyle()
            dialog.show()
            return
        }
        if ((shop.openStatus == 2) && !LoginUtils.isAdmin(this)) {
            val dialog = ExpiredDialog(this)
            dialog.setTheMessage(SpannableString(getString(R.string.tips_dept_close)))
            dialog.show()
            return
        }
        if (ShopConstant.returnState == 1) {
          // clickPos must be a valid index into this shop's devices list.
          val d = shop.devices[clickPos]
             if (d != null) {
                if (d.status != 1) {
                    CommonUtils.showToast(this, resources.getString(R.string.device_offline))
                    return
                }
                // Null device fields are sent as empty strings so the event always carries
                // non-null values.
                EventBus.getDefault().post(DeviceSelectEvent(d.name ?: "", d.url ?: "", d.id ?: ""))
            }
            finish()
            return
        }
        readyGo2Play(shop, clickPos)
    }

    /**
     * Passes the whole device list with the tapped index, so the player starts on that device.
     */
    private fun readyGo2Play(shop: FavorShop, clickPos: Int) {
        var devices = shop.devices
        val position = clickPos
        val shopName = shop.name
        val depId = shop.id
        CommonIntentUtils.goToPlayVideo(this, devices, position, shopName, depId)
    }



    /**
     * isFavor is the current state, so true leads to unFavor and false to addFavor. The button
     * icon changes only after the server confirms.
     */
    override fun onFavor(favorId: Int, btn: ImageButton, position: Int, isFavor: Boolean) {
        if (isFavor) {
            unFavor(favorId, btn)
        } else {
            addFavor(favorId, btn)
        }
    }

    /**
     * 取消收藏
     */
    private fun unFavor(favorId: Int, mIb: ImageButton?) {
        // Server errors toast the server's own message, while addFavor toasts a fixed text.
        StoreChooseApi.getInstance()
            .unFavor((StoreParamsSet.favorOrunfavor(this, favorId)),
                object : OnResponseCallback<Any?>() {
                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                        mIb?.setImageResource(R.drawable.ico_uncollect)
                        setFavorItem(favorId, false)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(this@StoreTagCheckGroupActivity, errorMessage)
                    }

                    override fun onFailure(reason: Int, message: String?) {
                        super.onFailure(reason, message)
                        ToastUtil.showToast(this@StoreTagCheckGroupActivity, message)
                    }
                })
    }


    /**
     * 收藏
     */
    private fun addFavor(favorId: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance().addFavor(
            StoreParamsSet.favorOrunfavor(this, favorId),
            object : OnResponseCallback<Any?>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    mIb?.setImageResource(R.drawable.ico_collect)
                    setFavorItem(favorId, true)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@StoreTagCheckGroupActivity, getString(R.string.favor_fail_message))
                }

                override fun onFailure(reason: Int, message: String?) {
                    super.onFailure(reason, message)
                    ToastUtil.showToast(this@StoreTagCheckGroupActivity, getString(R.string.favor_fail_message))
                }
            }
        )
    }

    /**
     * 收藏和取消收藏成功
     */
    internal fun setFavorItem(id: Int, favor: Boolean) {
        // Processes one emitted id in order. The database copy is updated on an io thread; after
        // observeOn, the dataList entry update and the adapter search run on the main thread, and
        // the found position is passed on. A position of -1 means no row matched, and then neither
        // the refresh nor the FavorChangedEvent happens.
        val activity = this
        val f1 = Flowable.just(id)

        //更新数据库
        val f2 = f1.doOnNext(object : Consumer<Int?> {
            override  fun accept( i:  Int?)  {
                try {
                    // A failed database read or write is printed and does not stop the chain, so
                    // the list and the row still update.
                    val shopCache = DbService.getInstance(activity.mContext).loadFavorShopById(i!!.toString())
                    if (shopCache != null) {
                        shopCache.isFavored = favor
                        DbService.getInstance(activity.mContext).saveShop(shopCache)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        //更新数据源
        val f3 = f2.doOnNext(object : Consumer<Int?> {
            override  fun accept( i:  Int?)  {
                for (entry in dataList) {
                    if (entry.id == id) {
                        entry.isFavored = favor
                        break
                    }
                }
            }
        }).subscribeOn(Schedulers.computation())
        //更新列表
        val f4 = f3.map(object : Function<Int, Int> {
            override  fun apply( i:  Int): Int {
                var position: Int = -1
                var index: Int = 0
                if (mAdapter!!.getItemCount() > 0) {
                    while (index < mAdapter!!.getItemCount()) {
                        val item: FavorShop? = mAdapter!!.getItem(index)
                        // Every adapter position up to the match must hold an item, or item!!
                        // throws and the subscriber gets no position.
                        val shop: FavorShop = item!!
                        if (shop.id == id) {
                            mAdapter!!.getItem(index)!!.isFavored = (favor)
                            position = index
                            break
                        }
                        index++
                    }
                }
                return position
            }
        }).observeOn(AndroidSchedulers.mainThread())

        f4.subscribe(object : Consumer<Int?> {
            override  fun accept( i:  Int?)  {
                // Only a row that was found is refreshed, and other screens learn of the change
                // through FavorChangedEvent.
                if (i!!.toInt() > -1) {
                    mAdapter!!.notifyItemChanged(i)
                    EventBus.getDefault().post(FavorChangedEvent(id, favor))
                }
            }
        })
    }

    companion object {
        /**
         * Key for both the incoming group extra and the bundle sent to the group editor.
         */
        const val INTENT_GROUP_SHOPS = "INTENT_GROUP_SHOPS"
        private const val GROUP_RESULT_OK = 999 // 对应点击删除分组获取返回的resultCode
    }

    /**
     * Builds HTML for the counter: the title text, then the count in the yellow colour with /limit
     * added when limitSelectNum is above zero, then the store word. For example, 3 selected with
     * limit 10 shows 3/10, and with no limit only 3.
     */
    private fun getClickString(num: Int): String {
            val strb = StringBuilder()
            strb.append(getString(R.string.selected_num_title))
            if (limitSelectNum > 0) {
                strb.append(
                    "<font color=" + ContextCompat.getColor(
                        mContext,
                        R.color.main_text_yellow_color
                    ) + ">" + num + "/" + limitSelectNum
                            + "</font>"
                )
            } else {
                strb.append(
                    "<font color=" + ContextCompat.getColor(
                        mContext,
                        R.color.main_text_yellow_color
                    ) + ">" + num + "</font>"
                )
            }
            strb.append(getString(R.string.store))
            return strb.toString()
        }

    /**
     * Delivered on the main thread. It resumes cruising only for a "revoke" action whose
     * mClassName matches this activity's localClassName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if (event != null && event.action == "revoke") {
            if (event.mClassName == localClassName) {
                mStorePresenter?.continueCruise()
            }
        }
    }

    /**
     * This and the callbacks below have empty bodies, so those actions do nothing on this screen.
     */
    override fun onClick(view: View) {}

    override fun onDelete(position: Int, shopListObj: ShopListObj) {}

    override fun onLabelClick() {}

    override fun onOrgClick() {}
}

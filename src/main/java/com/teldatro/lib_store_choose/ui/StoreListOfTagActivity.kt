/*
 * Shows the child groups and shops under one shop tag in a sticky-header list with a letter side
 * bar, and lets the user open a shop, play its video, change favourites or multi-select shops and
 * groups. initViews reads the mode, select mode and filter values from intent extras, builds the
 * list, then requests the tag's data. addContent, and the success callback in getViewData, turn
 * the response into dataList and mChildTagsList and pass both to the adapter. Selection lives in
 * the StoreIntentManager singleton; composeSelectStatus and backCheck derive 0/1/2 states from it
 * and write the combined state back into tagStatusMap. Results from child screens come back
 * through two launchers and onActivityResult, which refetch the data or finish.
 */
package com.teldatro.lib_store_choose.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreListOfTagWithGroupAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStorelistoftagBinding
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_choose.ui.fragment.SelectShopsFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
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
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to both presenters as the view interface. The action callbacks it implements are
 * separate from the anonymous callback handed to the adapter in initRecyclerView.
 */
class StoreListOfTagActivity : SwipeBaseActivity(), CommonStickyHeadAdaptert.IStoreActionCallback,
    StoreChooseInterface {
    lateinit var binding: ActivityStorelistoftagBinding
    /**
     * Selection state of the rows in dataList: 0 when none are checked, 1 when some are, 2 when
     * all are. Set by checkCurrentShopsSelectType, and copied from tagsSelectType when dataList
     * has only the placeholder row.
     */
    internal var shopsSelectType = 0
    /**
     * The same 0/1/2 state computed over mChildTagsList by checkGroupSelectStatus.
     */
    internal var tagsSelectType = 0
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter
    /**
     * Read from the same INTENT_TYPE extra as type. It decides which presenter handles a shop tap,
     * and it is forwarded to tagShopsSubmit and to the group screen.
     */
    private var mFrom = 0
    /**
     * Last response from getSubTagsAndShops. When that response had shops, its shops list is the
     * same object as dataList, so rows added to dataList also appear here.
     */
    private var mShopLabelData: UserShopTagModel? = null
    /**
     * 1 when the last response had shops, 0 when it had only groups. getViewData reads it to
     * choose between a lone placeholder row and a duplicated first row.
     */
    private var mStatus = 0

    override fun addEvents() {
        binding.tvSelectNum.setOnClickListener {
            // A repeat tap inside the window given to isFastRepeatClick(2000) is ignored.
            if (!CommonUtils.isFastRepeatClick(2000)) {
                if (selectShopsFragment != null) {
                    // The fragment gets the current global selection before it is shown, so it
                    // lists shops picked under any tag, not just this one.
                    selectShopsFragment!!.updateStoresWithShop(
                        StoreIntentManager.getInstance().allSelectedTagShopList
                    )
                }
                if (selectShopsFragment != null && (selectShopsFragment!!.isVisible
                            || selectShopsFragment!!.isAdded)
                ) {
                    // An attached instance is removed before show is called again, so the same
                    // fragment object can be reopened on every tap.
                    supportFragmentManager.beginTransaction().remove(selectShopsFragment!!).commit()
                }
                selectShopsFragment?.show(supportFragmentManager, "SelectShopsFragment")
            }
        }
        binding.btnFinish.setOnClickListener {
            // Hands the whole selection held by StoreIntentManager to tagShopsSubmit, together
            // with the entry type.
            StoreIntentManager.getInstance().tagShopsSubmit(mFrom)
        }
    }

    internal var mAdapter: StoreListOfTagWithGroupAdapter? = null
    private var mModel = 0 // 跳转模式:巡店-105;看板-106;
    private var mShopCount: String? = null
    /**
     * 1 turns on the multi-select bar and counter. Any other value, including the default 0 kept
     * when no config is set, leaves them hidden.
     */
    private var mSelect = 0 // 选择模式:0单选,1多选
    /**
     * -1 when the extra is absent. Only a value above 0 makes the counter show "selected/limit".
     */
    private var limitSelectNum = -1
    internal var isSelectAll = false // 是否全选
    var menuItem: MenuItem? = null
    internal var mGradeId: Int? = null
    internal var mChildTagsList: List<ChildTags>? = null
    /**
     * Rows given to the adapter. Besides real shops, it can hold a placeholder with id 0 or a
     * second copy of the first shop.
     */
    internal var dataList: MutableList<FavorShop> = ArrayList()
    override fun provideViewBindingView(): View? {
        // binding is lateinit, so reading it before this assignment throws.
        binding = ActivityStorelistoftagBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * From the "FROM" extra. When true, the manage menu item is hidden, and the value is forwarded
     * to the group screen.
     */
    private var isStoreTagFragmentHere = false
    /**
     * Defaults to true. Requests send its negation as filterClosedShop.
     */
    private var showClosedShop = true
    var type = 0
    /**
     * The filter fields below come from extras with numeric keys. An int left at 1000, or a string
     * that is blank or equal to "1000", keeps that parameter out of the request.
     */
    private var openStatus = ""
    private var validateStatus = ""
    private var hasVideoDevices = 0
    private var isOnDuty = 0
    private var hasDepManager = 0
    private var depTypes = ""
    override fun initViews() {
        title = getString(R.string.store_label)
        mStorePresenter = CruiseShopPresenter(this, this, this, this, binding.root)
        isStoreTagFragmentHere = intent.getBooleanExtra("FROM", false)
        // type and mFrom both come from INTENT_TYPE and default to 99 when it is missing.
        type = intent.getIntExtra("INTENT_TYPE", 99)
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
        mModel = intent.getIntExtra("INTENT_MODEL_TYPE", 105)
        openStatus = intent.getStringExtra("100") ?: ""
        validateStatus = intent.getStringExtra("101") ?: ""
        hasVideoDevices = intent.getIntExtra("102", 1000)
        isOnDuty = intent.getIntExtra("104", 1000)
        hasDepManager = intent.getIntExtra("106", 1000)
        depTypes = intent.getStringExtra("103") ?: ""
        mNewStorePresenter =
            NewCruiseShopPresenter(this, this, this, binding.root, mFrom)
        // With no current config, mSelect stays 0.
        val sce: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
        if (sce != null) {
            mSelect = sce.selectMode
        }
        limitSelectNum = intent.getIntExtra("SELECT_LIMIT_NUM", -1)
        isSelectAll = intent.getBooleanExtra("isChecked", false)
        // Maps the entry type to presenter flags: 0 gives type 0; 2 gives type 0 plus
        // introspection; any other value, including the default 99, gives type 1.
        if (type == 0) {
            mStorePresenter?.setType(0)
        } else if (type == 2) {
            mStorePresenter?.setType(0)
            mStorePresenter?.setIntrospection(true)
        } else {
            mStorePresenter?.setType(1)
        }
        // get intent
        mParentTagId = "" + intent.getStringExtra("tagId")
        val b = intent.extras
        // This count from the extras is shown only by addContent. getViewData shows the count from
        // the response instead.
        mShopCount = b?.getString("shopCount")
        showClosedShop = intent.getBooleanExtra("105", true)
        // The adapter must exist before the request is sent, because the response callback writes
        // into it.
        initRecyclerView()
        getSubTagsAndShops(mParentTagId)
        // Existing comment: the board only needs tags (看板只需要标签).
        if (mModel == 106) {
            // 看板只需要标签
            binding.storeLabelSideBar.visibility = View.GONE
        }
        // 判断多选还是单选
        if (mSelect == 1) {
            // 多选
            binding.llMultiLayout.visibility = View.VISIBLE
            binding.tvSelectNum.text =
                Html.fromHtml(getClickString(StoreIntentManager.getInstance().allSelectedTagShopList.size))
        }
        // Created last. addEvents null-checks the field, so a tap before this point does nothing.
        selectShopsFragment = SelectShopsFragment()
    }

    private fun initRecyclerView() {
        mAdapter =
            StoreListOfTagWithGroupAdapter(this, mModel, object : CommonStickyHeadAdaptert.IStoreActionCallback {
                // In the new cruise UI with entry type 0 or 1, the tapped shop is copied into a
                // ShopListObj and passed to NewCruiseShopPresenter. Otherwise CruiseShopPresenter
                // checks permission with the flag true, whereas the activity's own onItemClick
                // passes false.
                override fun onItemClick(position: Int, favorShop: FavorShop) {
                    // 进入巡店，直接进入下一个页面
                    KLog.i(TAG, "onItemClick($position , $favorShop)")
                    if (mStorePresenter != null) {
                        mStorePresenter?.setShopListObj(favorShop)
                    }
                    // 判断权限,并做相关跳转
                    if ((mFrom == 1 || mFrom == 0)
                        && CompanyConfigUtils.isNewCruiseUI(this@StoreListOfTagActivity)
                    ) {
                        val obj = ShopListObj()
                        obj.id = favorShop.id
                        obj.name = favorShop.name
                        // A null distance stays null here, while score is always converted to
                        // text.
                        obj.depDistance = favorShop.distance?.toString()
                        obj.latitude = favorShop.latitude
                        obj.longitude = favorShop.longitude
                        obj.validateStatus = favorShop.validateStatus
                        obj.isFavored = favorShop.isFavored
                        obj.score = favorShop.score.toString()
                        mNewStorePresenter.getShopManager(obj)
                    } else {
                        mStorePresenter?.checkPermissionAfterSelectStore(
                            favorShop,
                            true
                        )
                    }
                }

                override fun onItemMultiClick(position: Int, shop: FavorShop) {
                    val storeIntentManager = StoreIntentManager.getInstance()
                    // 处理多选、单选逻辑
                    val list =
                        storeIntentManager.allSelectedTagShopList.map { it.id }.toHashSet()
                    // 添加选中的选项
                    if (shop.isChecked) {
                        // tagStoreSelectedMap is keyed by the parent tag id, and its entry list is
                        // created on first use.
                        if (storeIntentManager.tagStoreSelectedMap[mParentTagId] == null) {
                            storeIntentManager.tagStoreSelectedMap[mParentTagId] =
                                ArrayList()
                        }
                        storeIntentManager.tagStoreSelectedMap[mParentTagId]?.add(shop)
                        if (!list.contains(shop.id)) {
                            // 如果已经存在了就不需要在添加一次
                            storeIntentManager.allSelectedTagShopList.add(shop)
                        }
                    } else {
                        storeIntentManager.tagStoreSelectedMap[mParentTagId]?.remove(shop)
                        // 同时从全局的已选列表中移除
                        storeIntentManager.allSelectedTagShopList.remove(shop)
                    }
                    binding.tvSelectNum.text =
                        Html.fromHtml(getClickString(storeIntentManager.allSelectedTagShopList.size))
                    //全部变成未选中
                    shopsSelectType = 0
                    composeSelectStatus(mChildTagsList, dataList, isSelectChange = true)
                }

                // On this screen the adapter's video, favourite, org, label, @all and delete
                // actions do nothing.
                override fun onVideo(favorShop: FavorShop, clickPos: Int) {}

                override fun onFavor(shopId: Int, btn: ImageButton, pos: Int, favored: Boolean) {}

                override fun onOrgClick() {}
                override fun onLabelClick() {}
                override fun onAtAll() {}
                override fun onDelete(position: Int, shop: ShopListObj) {}
            })
        enableRefresh(false, false)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recycleview.layoutManager = linearLayoutManager
        binding.recycleview.setHasFixedSize(true)
        //添加悬浮部分
        val decoration = StickyRecyclerHeadersDecoration(mAdapter)
        binding.recycleview.addItemDecoration(decoration)
        //adapter注册一个随着数据改变而改变的监听者
        mAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        binding.recycleview.adapter = mAdapter
        binding.recycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Keeps the side bar letter in step with the first visible row.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mAdapter != null && mAdapter!!.itemCount == 0) {
                    return
                }
                var firstItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no row is visible, so the index is
                // clamped to 0.
                if (firstItemPosition <= -1) firstItemPosition = 0
                val favorShop = mAdapter?.getItem(firstItemPosition)
                if (!ListUtils.isEmpty(mChildTagsList)) {
                    // When groups exist, a row with sortLetter "A" (the placeholder's letter)
                    // shows the group label; a row with "B" shows "B".
                    if ("A".contains("" + favorShop?.sortLetter)) {
                        binding.storeLabelSideBar.changeText =
                            getString(R.string.add_detail_group)
                    } else {
                        binding.storeLabelSideBar.changeText = favorShop?.sortLetter
                    }
                } else {
                    binding.storeLabelSideBar.changeText = favorShop?.sortLetter
                }
            }
        })
        binding.recycleview.isNestedScrollingEnabled = false
        binding.storeLabelSideBar.setOnSelectIndexItemListener { word ->
            if (mAdapter != null) {
                // With at most one row, the listener returns here without scrolling or updating
                // the side bar text.
                if (mAdapter?.itemCount!! <= 1) return@setOnSelectIndexItemListener
                val position = mAdapter?.getPositionForSection(word)
                // The group label always scrolls to the top first. A letter with a section
                // position above -1 then moves to that row.
                if (word.contains(getString(R.string.add_detail_group))) { // as the item above the list,so i scroll to position 0;
                    binding.recycleview.scrollToPosition(0)
                }
                if (position!! > -1) {
                    ShortLetterUtils.moveToPosition(
                        binding.recycleview,
                        linearLayoutManager,
                        position
                    )
                }
            }
            binding.storeLabelSideBar.changeText = word
        }
        mAdapter?.setICallback(object : StoreListOfTagWithGroupAdapter.ICallback {
            // In mode 106, tapping a group does nothing. Otherwise the group screen opens, and its
            // result reaches backCheck through shopLauncher.
            override fun onItemClick(select: Boolean, shop: ChildTags?) {
                if (mModel == 106) {
                    return
                }
                val bundle = Bundle()
                bundle.putParcelable(INTENT_GROUP_SHOPS, shop)
                bundle.putBoolean("FROM", isStoreTagFragmentHere)
                bundle.putInt("INTENT_TYPE", mFrom)
                val i: Intent = Intent(
                    this@StoreListOfTagActivity,
                    StoreTagCheckGroupActivity::class.java
                )
                i.putExtras(bundle)
                shopLauncher.launch(i)
            }

            /**
             * 处理分组的勾选结构
             * @param isSelected 选中还是未选中
             * @param tagModel 分组对象
             */
            override fun selectClick(isSelected: Boolean, tagModel: ChildTags?) {
                // The group's selectType is set to 2 or 0 before the request, so the recount in
                // getShopsByTagId's success callback already sees the new value.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (tagModel != null) {
                        tagModel.selectType = if (isSelected) 2 else 0
                        getShopsByTagId(
                            tagModel.id.toString(),
                            LoginUtils.getCachedUser()?.groupId.toString(),
                            !showClosedShop,
                            isSelected
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds HTML for the counter. The colour is inserted as an int from ContextCompat.getColor.
     * Example: num 3 with limit 10 gives title + <font color=...>3/10</font> + store; with limit
     * -1 it gives title + <font color=...>3</font> + store.
     */
    internal fun getClickString(num: Int): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(getString(R.string.selected_num_title))
        if (limitSelectNum > 0) {
            stringBuilder.append(
                "<font color=" + ContextCompat.getColor(
                    mContext,
                    R.color.main_text_yellow_color
                ) + ">" + num + "/" + limitSelectNum + "</font>"
            )
        } else {
            stringBuilder.append(
                "<font color=" + ContextCompat.getColor(
                    mContext,
                    R.color.main_text_yellow_color
                ) + ">" + num + "</font>"
            )
        }
        stringBuilder.append(getString(R.string.store))
        return stringBuilder.toString()
    }

    /**
     * 获取并解析接口中返回的相关数据
     */
    private fun getSubTagsAndShops(tagId: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("tagId", tagId)
        params.addBodyParameter("filterClosedShop", !showClosedShop)
        if (hasVideoDevices != 1000) {
            // A value of 2 is sent as 0. The field keeps 0, so later requests also send 0.
            if (hasVideoDevices == 2) {
                hasVideoDevices = 0
            }
            params.addBodyParameter("hasVideoDevices", hasVideoDevices)
        }
        if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
            params.addBodyParameter("openStatus", openStatus)
        }
        if (!StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
            params.addBodyParameter("validateStatus", validateStatus)
        }
        // The !! throws when there is no cached user.
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter(
                "enterpriseId",
                LoginUtils.getCachedUser()!!.groupId
            )
        }
        if (isOnDuty != 1000) {
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        }
        if (hasDepManager != 1000) {
            params.addBodyParameter("hasDeptManager", hasDepManager)
        }
        if (!StringUtils.isEmpty(depTypes) && depTypes != "1000") {
            params.addBodyParameter("depTypes", depTypes)
        }
        UserTagApi.getInstance().getSubTagsAndShops(params,
            object : OnResponseCallback<UserShopTagModel?>() {
                override fun onSuccess(data: UserShopTagModel?) {
                    super.onSuccess(data)
                    mShopLabelData = data
                    // Existing comment: coming from the board, only groups are carried over, not
                    // shops (从看板点进去，不需要把门店带过去，只要分组过去).
                    if (mModel == 106) { // 从看板点进去，不需要把门店带过去，只要分组过去
                        mShopLabelData?.shops = null
                    }
                    addContent()
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                }
            })
    }


    /**
     * Shops are counted before groups because checkGroupSelectStatus reads shopsSelectType, may
     * overwrite it, and writes the final parent state. The parameters are not read.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun composeSelectStatus(
        childTags: List<ChildTags>?,
        childShops: List<FavorShop>?,
        isSelectChange: Boolean? = false
    ) {
        // Recounts and refreshes the whole adapter on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // 根据门店与分组的勾选情况刷新标签的选择状态
            checkCurrentShopsSelectType()
            checkGroupSelectStatus()
            withContext(Dispatchers.Main) {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    private var selectShopsFragment: SelectShopsFragment? = null
    /**
     * Handles three cases. With shops, they are sorted and those in storeMap are checked. With
     * only groups, a placeholder row is added. With neither, the response list or an empty one is
     * used. The rows then go to the adapter, and selection state is recounted.
     */
    private fun addContent() {
        // 到分组下的门店
        if (mShopLabelData != null) {
            if (!ListUtils.isEmpty(mShopLabelData!!.shops)) { // 分组下有门店
                dataList = mShopLabelData!!.shops
                mChildTagsList = mShopLabelData!!.childTags
                Collections.sort(dataList, PinyinComparator())
                // 圈选中的
                for (groupShop in dataList) {
                    // Each shop is compared with every key in storeMap, so a shop is checked when
                    // its id is any key.
                    for ((key) in StoreIntentManager.getInstance().storeMap) {
                        if (key == groupShop.id) {
                            groupShop.isChecked = true
                        }
                    }
                }
                mAdapter?.shopStatus(1)
                mStatus = 1
            } else { // 分组下门店数为0
                mChildTagsList = mShopLabelData!!.childTags
                if (!ListUtils.isEmpty(mChildTagsList)) {
                    val shop = FavorShop()
                    shop.id = 0
                    shop.sortLetter = "A"
                    shop.pyName = "A"
                    // Appends to whatever dataList already holds, which on the first load is the
                    // initial empty list.
                    dataList.add(shop)
                    Collections.sort(dataList, PinyinComparator())
                    mAdapter?.shopStatus(0)
                    mStatus = 0
                } else {
                    // With neither groups nor shops, the list is taken from the response, or left
                    // empty when it has none.
                    dataList = mShopLabelData!!.shops ?: ArrayList()
                }
            }
        }
        binding.tvTagName.text = mShopLabelData?.tagName
        // Formats the count from the intent extras, which may be null.
        binding.tvStoreNum.text = resources.getString(R.string.n_shop_count, mShopCount)
        mAdapter?.setGroupList(mChildTagsList)
        // 门店和分组都有时，在门店末尾追加一条填充项，保证分组不遮挡门店
        if (!ListUtils.isEmpty(mChildTagsList) && !ListUtils.isEmpty(mShopLabelData?.shops)) {
            // Adds the first sorted shop again, and the sort places the copy next to it. Example:
            // [B1, C2] becomes [B1, B1, C2]. Because dataList is the response's shops list here,
            // the copy is added there too.
            val shop0 = dataList[0]
            dataList.add(shop0)
            Collections.sort(dataList, PinyinComparator())
        }
        mAdapter?.setList(dataList)
        // The recount runs after setList, so the refresh it starts shows the new rows.
        composeSelectStatus(mChildTagsList, dataList)
    }


    /**
     * 判断分组的选择状态是全选
     * 还是部分选中、未选中
     */
    private fun checkGroupSelectStatus() {
        // Only types 0 and 2 are counted. A group of type 1 is counted in neither, so any partly
        // selected group gives 1.
        var seleceAll = 0
        var unSeleceAll = 0
        if (mChildTagsList != null) {
            for (tags in mChildTagsList!!) {
                when (tags.selectType) {
                    0 -> unSeleceAll++
                    2 -> seleceAll++
                    else -> {}
                }
            }
        }
        // Worked example: group types [2, 2, 0] give 1. An empty list takes the shop state, since
        // there are no groups to count. A null list gives 1.
        tagsSelectType = if (mChildTagsList != null && mChildTagsList!!.isEmpty()) {
            shopsSelectType
        } else if (mChildTagsList != null && seleceAll == mChildTagsList!!.size) {
            2
        } else if (mChildTagsList != null && unSeleceAll == mChildTagsList!!.size) {
            0
        } else {
            1
        }
        // With no shop rows (only the group placeholder), the shop state follows the groups.
        if (dataList.all { it.id == 0 }) {
            shopsSelectType = tagsSelectType
        }
        // The parent tag is 0 only when shops and groups are both 0, and 2 only when both are 2;
        // otherwise it is 1. For example, all shops checked with no groups gives 2, and no shops
        // checked with no groups gives 0. Nothing is stored when mParentTagId has no entry in
        // tagStatusMap.
        if (shopsSelectType == 0 && tagsSelectType == 0) {
            val model =
                StoreIntentManager.getInstance().tagStatusMap[mParentTagId] as UserShopTagModel?
            model?.selectType = 0
        } else if (shopsSelectType == 2 && tagsSelectType == 2) {
            val model =
                StoreIntentManager.getInstance().tagStatusMap[mParentTagId] as UserShopTagModel?
            model?.selectType = 2
        } else {
            val model =
                StoreIntentManager.getInstance().tagStatusMap[mParentTagId] as UserShopTagModel?
            model?.selectType = 1
        }
    }

    /**
     * 判断门店的选择状态是全选
     * 还是部分选中、未选中
     */
    private fun checkCurrentShopsSelectType() {
        val list = StoreIntentManager.getInstance().allSelectedTagShopList.map { it.id }.toHashSet()
        for (shop in dataList) {
            if (list.contains(shop.id)) {
                shop.isChecked = true
            }
        }
        var seleceAll = 0
        for (shop in dataList) {
            if (shop.isChecked) {
                seleceAll++
            }
        }
        // An empty dataList gives 0, because the zero check comes before the size check. Example:
        // 5 rows with 2 checked give 1.
        shopsSelectType = if (seleceAll == 0) {
            0
        } else if (seleceAll == dataList.size) {
            2
        } else {
            1
        }
        // Combines with the tagsSelectType from the previous count. checkGroupSelectStatus later
        // recomputes that value and writes the parent state again.
        var selectType = 1
        if (shopsSelectType == 0 && tagsSelectType == 0) {
            selectType = 0
        } else if (shopsSelectType == 2 && tagsSelectType == 2) {
            selectType = 2
        }
        val model =
            StoreIntentManager.getInstance().tagStatusMap[mParentTagId] as UserShopTagModel?
        model?.selectType = selectType
    }

    /**
     * The manage item is shown only when the screen was not opened with FROM true, the mode is not
     * 106, and the cached user's gradeId equals POSITION_MANAGE.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menuItem = menu.findItem(R.id.action_setting)
        // 判断当前是从哪里进来的
        if (isStoreTagFragmentHere || mModel == 106) {
            menuItem?.isVisible = false
        } else {
            mGradeId = LoginUtils.getCachedUser()?.gradeId
            // 如果当前用户是管理者,那么就展示管理
            if (mGradeId != null) {
                when {
                    mGradeId == User.POSITION_MANAGE -> {
                        menuItem?.isVisible = true
                        menuItem?.title = getString(R.string.str_manager)
                    }
                    else -> {
                        menuItem?.title = ""
                        menuItem?.isVisible = false
                    }
                }
            } else {
                menuItem?.isVisible = false
            }
        }
        // Clearing the icon leaves the item as text only.
        menuItem?.icon = null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_setting) {
            val b: Bundle = Bundle()
            // When groups exist and the response had shops, this list is dataList, padding copy
            // included. It goes through setRepeat before the data is sent to StoreLabelActivity.
            if (!ListUtils.isEmpty(mChildTagsList)) {
                val shops = mShopLabelData?.shops!!
                setRepeat(shops)
            }
            b.putParcelable(INTENT_LABEL_SHOP_DATA, mShopLabelData)
            val i = Intent(this, StoreLabelActivity::class.java)
            i.putExtras(b)
            labelLauncher.launch(i)
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setRepeat(mShopList: List<FavorShop>?) {
        // The cast requires a mutable list. distinctList works on the list in place, and its
        // result is not read.
        ListUtils.distinctList(mShopList as MutableList<FavorShop?>)
    }

    override fun changeMenuItemShow(afterProjcet: String?) {}
    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun handlerLocalMessage(msg: Message?) {}
    override fun onClick(v: View) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only GROUP_RESULT_OK reacts: this screen reports RESULT_OK to its caller and reloads the
        // tag.
        when (resultCode) {
            GROUP_RESULT_OK -> {
                setResult(RESULT_OK)
                getViewData(mParentTagId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun backCheck() {
        if (mAdapter != null) {
            // Main.immediate runs the copy before launch returns when the caller is already on the
            // main thread.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                val values = StoreIntentManager.getInstance().tagStatusMap.values
                for (model in values) {
                    if (!ListUtils.isEmpty(mChildTagsList)) {
                        for (item in mChildTagsList!!) {
                            if (item.id == model.id) {
                                item.selectType = model.selectType
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

        if (mSelect == 1) {
            // 多选
            binding.llMultiLayout.visibility = View.VISIBLE
            binding.tvSelectNum.text =
                Html.fromHtml(getClickString(StoreIntentManager.getInstance().allSelectedTagShopList.size))
        }
        // These run after the copy above, which runs at once on the main thread.
        checkCurrentShopsSelectType()
        checkGroupSelectStatus()
    }

    /**
     * Sends the same request as getSubTagsAndShops, but clears the adapter first and shows the
     * response's shopCount. On an error result or a failure it shows a toast and finishes the
     * screen.
     */
    private fun getViewData(tagId: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("tagId", tagId)
        params.addBodyParameter("filterClosedShop", !showClosedShop)
        if (hasVideoDevices != 1000) {
            if (hasVideoDevices == 2) {
                hasVideoDevices = 0
            }
            params.addBodyParameter("hasVideoDevices", hasVideoDevices)
        }
        if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
            params.addBodyParameter("openStatus", openStatus)
        }
        if (!StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
            params.addBodyParameter("validateStatus", validateStatus)
        }
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter(
                "enterpriseId",
                LoginUtils.getCachedUser()!!.groupId
            )
        }
        if (isOnDuty != 1000) {
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        }
        if (hasDepManager != 1000) {
            params.addBodyParameter("hasDeptManager", hasDepManager)
        }
        if (!StringUtils.isEmpty(depTypes) && depTypes != "1000") {
            params.addBodyParameter("depTypes", depTypes)
        }
        UserTagApi.getInstance().getSubTagsAndShops(params,
            object : OnResponseCallback<UserShopTagModel>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: UserShopTagModel?) {
                    super.onSuccess(data)
                    mShopLabelData = data
                    mAdapter?.clearList()
                    // 到分组下的门店
                    if (mShopLabelData != null) {
                        if (!ListUtils.isEmpty(mShopLabelData!!.shops)) { // 分组下有门店
                            dataList = mShopLabelData!!.shops
                            mChildTagsList = mShopLabelData!!.childTags
                            Collections.sort(dataList, PinyinComparator())
                            // 圈选中的
                            for (groupShop in dataList) {
                                for ((key) in StoreIntentManager.getInstance().storeMap) {
                                    if (key == groupShop.id) {
                                        groupShop.isChecked = true
                                    }
                                }
                            }
                            mAdapter?.shopStatus(1)
                            mStatus = 1
                        } else { // 分组下门店数为0
                            mChildTagsList = mShopLabelData!!.childTags
                            if (!ListUtils.isEmpty(mChildTagsList)) {
                                val shop = FavorShop()
                                shop.id = 0
                                // Like addContent, this placeholder sets sortLetter and pyName.
                                shop.sortLetter = "A"
                                shop.pyName = "A"
                                dataList.add(shop)
                                // Placeholder case. In this branch dataList may still hold the
                                // rows of the previous load.
                                Collections.sort(dataList, PinyinComparator())
                                mAdapter?.shopStatus(0)
                                mStatus = 0
                            } else {
                                // With neither groups nor shops, the list comes from the response.
                                dataList = mShopLabelData!!.shops
                            }
                        }
                    }
                    val pinyinComparator = PinyinComparator()
                    Collections.sort(dataList, pinyinComparator)
                    if (!ListUtils.isEmpty(mChildTagsList) && !ListUtils.isEmpty(dataList)) {
                        // mStatus 0 replaces everything with one placeholder, so rows left over
                        // from an earlier load cannot stay. mStatus 1 duplicates the first shop,
                        // as addContent does.
                        if (mStatus == 0) {
                            mAdapter?.shopStatus(0)
                            dataList.clear()
                            val shop = FavorShop()
                            shop.sortLetter = "A"
                            shop.pyName = "A"
                            shop.id = 0
                            dataList.add(shop)
                        } else {
                            val shop0 = dataList[0]
                            dataList.add(shop0)
                            Collections.sort(dataList, pinyinComparator)
                            mAdapter?.shopStatus(1)
                        }
                    }
                    mAdapter?.setList(dataList)
                    // The adapter gets the response's group list directly rather than
                    // mChildTagsList, although both come from the same response here.
                    mAdapter?.setGroupList(mShopLabelData?.childTags)
                    mAdapter?.notifyDataSetChanged()
                    binding.tvTagName.text = mShopLabelData?.tagName
                    binding.tvStoreNum.text =
                        ("" + mShopLabelData?.shopCount) + getString(R.string.store_choose_shop_count)
                }

                override fun onSuccessError(resultCode: String?, msg: String?) {
                    super.onSuccessError(resultCode, msg)
                    ToastUtil.showToast(this@StoreListOfTagActivity, msg)
                    finish()
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    ToastUtil.showToast(this@StoreListOfTagActivity, errorMsg)
                    finish()
                }
            })
    }

    internal var mParentTagId = ""
    private val labelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                -1 -> {
                    setResult(RESULT_OK)
                    getViewData(mParentTagId)
                }
                1 -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    private val shopLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every result, cancel included, goes through backCheck.
            backCheck()
        }

    override fun onDestroy() {
        super.onDestroy()
        mStorePresenter?.destroy()
    }

    /**
     * Declared here but assigned in initViews, so every use is null-safe.
     */
    private var mStorePresenter: CruiseShopPresenter? = null
    override fun onItemClick(position: Int, favorShop: FavorShop) {
        // Unlike the adapter's tap handler, this passes false to the permission check and never
        // uses the new cruise presenter.
        mStorePresenter?.checkPermissionAfterSelectStore(favorShop, false)
    }

    override fun onItemMultiClick(position: Int, shop: FavorShop) {
        mStorePresenter?.multiSelectItem(shop)
    }

    override fun onVideo(favorShop: FavorShop, clickPos: Int) {
        // validateStatus 1 shows the expired dialog instead of any video action.
        if (favorShop.validateStatus == 1) {
            val dialog = ExpiredDialog(this)
            dialog.shopExpiredStyle()
            dialog.show()
        } else {
            // With returnState 1, an offline device shows a toast and keeps the screen open. An
            // online device posts DeviceSelectEvent, with "" in place of null fields, then
            // finishes. A null device finishes without an event. Any other returnState opens the
            // player.
            if (ShopConstant.returnState == 1) {
                val device: Device? = favorShop.devices[clickPos]
                if (device != null) {
                    if (device.status != 1) {
                        CommonUtils.showToast(
                            this,
                            resources.getString(R.string.device_offline)
                        )
                        return
                    } else {
                        EventBus.getDefault().post(
                            DeviceSelectEvent(
                                device.name ?: "",
                                device.url ?: "",
                                device.id ?: ""
                            )
                        )
                    }
                }
                finish()
            } else {
                readyGo2Play(favorShop, clickPos)
            }
        }
    }

    override fun onFavor(shopId: Int, btn: ImageButton, pos: Int, favored: Boolean) {
        // favored is the current state, so true sends an unfavour request and false sends a favour
        // request.
        if (favored) {
            unFavor(shopId, btn)
        } else {
            addFavor(shopId, btn)
        }
    }

    override fun onAtAll() {}
    override fun onOrgClick() {}
    override fun onLabelClick() {}
    override fun onDelete(position: Int, shop: ShopListObj) {}
    private fun readyGo2Play(favorShop: FavorShop, clickPos: Int) {
        val devices = favorShop.devices
        CommonIntentUtils.goToPlayVideo(
            this,
            devices, clickPos, favorShop.name, favorShop.id, "INTENT_FROM_HOME_STORE_VIDEO", null
        )
    }

    private fun unFavor(i: Int, mIb: ImageButton) {
        // Only success updates local state, through setFavorItem(false). A failure changes
        // nothing.
        StoreChooseApi.getInstance().unFavor(
            StoreParamsSet.favorOrunfavor(this, i),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    setFavorItem(i, false)
                }
            }
        )
    }

    private fun addFavor(i: Int, mIb: ImageButton) {
        StoreChooseApi.getInstance().addFavor(
            StoreParamsSet.favorOrunfavor(this, i),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    setFavorItem(i, true)
                }
            }
        )
    }

    internal fun setFavorItem(i: Int, favored: Boolean) {
        // Updates the cached shop in the database, then the in-memory list, then the first adapter
        // row with that id. With two subscribeOn calls the one nearest the source (io) sets the
        // thread for the database step; the later steps run on the main thread.
        Flowable.just(i)
            .doOnNext { integer: Int ->
                try {
                    val shopCache: FavorShopCache? =
                        DbService.getInstance(
                            this.baseApplicationContext
                        ).loadFavorShopById(integer.toString())
                    if (shopCache != null) {
                        shopCache.isFavored = favored
                        DbService.getInstance(this.baseApplicationContext).saveShop(shopCache)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { integer: Int? ->
                for (shop in dataList) {
                    val id1 = shop.id
                    if (integer?.let { id1 == it } == true) {
                        shop.isFavored = favored
                        break
                    }
                }
            }
            .subscribeOn(Schedulers.computation())
            .map {
                // Scans adapter rows for the first with this id, sets its flag, and returns its
                // position, or -1 when no row matches.
                val itemCount = mAdapter?.itemCount!!
                if (itemCount > 0) {
                    for (p in 0 until mAdapter?.itemCount!!) {
                        val id = mAdapter?.getItem(p)?.id
                        if (id == it) {
                            mAdapter?.getItem(p)?.isFavored = favored
                            return@map p
                        }
                    }
                }
                return@map -1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { p: Int? ->
                if (p!! > -1) {
                    mAdapter?.notifyItemChanged(p)
                    EventBus.getDefault().post(FavorChangedEvent(i, favored))
                }
            }
    }

    internal fun getShopsByTagId(
        tagId: String,
        enterpriseId: String,
        filterClosedShop: Boolean,
        isSelected: Boolean
    ) {
        // Posts to a fixed path with the group's tag id. On success it recounts selection; a
        // failure has no handler here.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagId)
        params.addBodyParameter("enterpriseId", enterpriseId)
        params.addBodyParameter("filterClosedShop", filterClosedShop)
        OkHttpRequest.post(
            "/teldatro-organize/departmentTag/getShopsByTagId",
            params,
            object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    composeSelectStatus(mChildTagsList, dataList, isSelectChange = true)
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if (event != null) {
            // Acts only on a "revoke" event whose mClassName equals this activity's
            // localClassName, and then tells the presenter to continue the cruise.
            if (event.action == "revoke") {
                if (event.mClassName == localClassName) {
                    mStorePresenter?.continueCruise()
                }
            }
        }
    }

    companion object {
        private const val TAG = "StoreListOfTagActivity"
        private const val GROUP_RESULT_OK = 999 // 组result code
        private const val SHOP_REQUEST = 111
        /**
         * Extra keys read by the group screen and the label screen opened from here.
         */
        const val INTENT_GROUP_SHOPS = "INTENT_GROUP_SHOPS"
        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
    }
}

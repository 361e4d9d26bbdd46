/*
 * Lets the user walk an organization tree level by level and pick stores or organizations, one at
 * a time or in multi-select mode, then passes the choice to the cruise-shop presenters. Tree
 * levels load through StoreOrgChoosePresenter. onGetOrganizesTree first receives the root, then
 * asks for its children, and onCombineData caches each level in dataMap by parent id and fills
 * currentPageOrgs. naviList mirrors the breadcrumb bar, and getNextData reuses a cached level when
 * one exists and fetches otherwise. Check changes pass through updateOrgTreeState, which
 * recomputes parent select states and selectOrgs, and most changes end by posting message 4097 so
 * handlerLocalMessage redraws the list, the select-all icon and the counter.
 */
package com.teldatro.lib_store_choose.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSONObject
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgChooseView
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.StoreOrgAdapter
import com.teldatro.lib_store_choose.adapter.StoreOrgNavigationAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStoreOrgBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_choose.model.StoreOrgResult
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.StoreOrgChoosePresenter
import com.teldatro.lib_store_choose.ui.fragment.SelectShopsFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreOrgSearchFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for StoreOrgChoosePresenter, which supplies tree data, favorites and devices,
 * and as the StoreChooseInterface for the two cruise-shop presenters built in initViews; results
 * from all of them land in this activity's fields.
 */
class StoreOrgActivity : BaseMvpActivity<IStoreOrgChooseView, StoreOrgChoosePresenter>(), IStoreOrgChooseView, StoreChooseInterface {
    private val TAG = "StoreOrgActivity"
    /**
     * Cache of loaded levels keyed by parent organization id. Each entry holds the parent StoreOrg
     * and its child list, so check and selectType flags written into these objects are still there
     * when the user navigates back to that level.
     */
    private val dataMap: MutableMap<String, StoreOrgResult> = HashMap()
    private var adapter: StoreOrgAdapter? = null
    private var navAdapter: StoreOrgNavigationAdapter? = null
    /**
     * Breadcrumb path from the root down to the level on screen. Index 0 is the root taken from
     * the first tree response, and navigation trims the path with removeList.
     */
    private val naviList: MutableList<StoreOrg> = ArrayList()
    /**
     * Parent organization of the level currently shown; its selectType picks the select-all icon
     * and its check sets the icon's selected state.
     */
    private var orgData: StoreOrg? = null
    /**
     * Id of orgData, used as the dataMap key when select-all rewrites the cached child list of the
     * current level.
     */
    private var realId: String? = null
    private var pid: String? = null
    var menuItem: MenuItem? = null
    private var mStorePresenter: CruiseShopPresenter? = null
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter
    private var mStoreSearchFragment: StoreOrgSearchFragment? = null
    /**
     * Overwritten in initViews from the StoreIntentManager config. When it is 0, the select-all
     * and multi-select layouts are hidden and the options menu stays empty.
     */
    var  mSelectMode = 0 //0 单选 可选门店 1组织 与门店 支持多选
    /**
     * Stores chosen while modelType is 105; the finish button and the counter read this list.
     */
    var  selectStores:MutableList<StoreOrg>  = ArrayList()
    /**
     * Organizations chosen in the other model types. updateOrgTreeState keeps it in sync with the
     * cached tree, so a fully selected parent can replace its children here.
     */
    var  selectOrgs:MutableList<StoreOrg>   =  ArrayList()
    private var selectShopsFragment: SelectShopsFragment? = null
    /**
     * 当前页面的数据，切换阶层时，更新该数据
     */
    private var currentPageOrgs: MutableList<StoreOrg> = ArrayList()
    /**
     * Makes onResume request the root tree only once.
     */
    private var isFirst = true
    private var isFromIntrospection = false
    private var isShowTag = false //显示标签
    /**
     * Lets only the first root response refresh the breadcrumb adapter.
     */
    private var isRoot = true

    /**
     * Set whenever new data is shown, so the next onScrolled call triggers exactly one device
     * fetch for the visible items.
     */
    private var isMoveToPosition = true
    /**
     * Copied from navAdapter when the back button is pressed.
     */
    private var currentFloor = -1
    private var mFromType = 99
    private var modelType = 105
    /**
     * -1 means no limit; any value above -1 also hides select-all in initViews.
     */
    var limitSelectNum = -1
    var showClosedShop = true//是否显示已停业门店
    private var mTag = ""
    private var mClassName: String? = null
    private var mCurrentActivityId = 0
    private var useContactsPrivilege = false
    private var userId = 0
    private var showUngrouped = true//是否显示未分组设备
    private var hideAllSelect = false
    private var mBinding: ActivityStoreOrgBinding? = null

    //高级选门店的筛选条件
    var openStatus = ""
    var validateStatus = ""

    /**
     * These filter values default to 1000 when the extras are absent. They are forwarded unchanged
     * to shop and tree requests and to the search fragment.
     */
    var hasVideoDevices = 1000
    var isOnDuty = 1000
    var hasDepManager = 1000
    var depTypes = ""
    private var showAllTree: Boolean = false
    /**
     * Keeps the inflated binding in mBinding, which the rest of the class reads through safe
     * calls.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivityStoreOrgBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Reads the intent extras, builds both cruise-shop presenters, sets up the breadcrumb and
     * content lists with their callbacks, and adds the search fragment. No data is requested here:
     * the first tree request waits for onResume.
     */
    override fun initViews() {
        isFromIntrospection = intent.getBooleanExtra("boolean_second", false)
        isShowTag = intent.getBooleanExtra("IS_SHOW_TAG", false)
        this.mFromType = intent.getIntExtra("INTENT_TYPE", 99)
        this.modelType = intent.getIntExtra("INTENT_MODEL_TYPE", 105)
        this.limitSelectNum = intent.getIntExtra("SELECT_LIMIT_NUM", -1)
        this.mClassName = intent.getStringExtra("CLASS_NAME")
        showClosedShop = intent.getBooleanExtra(
            "105",
            true
        ) //是否显示已停业门店
        showAllTree =
            intent.getBooleanExtra("INTENT_BOOLEAN_SHOW_ALL_TREE", false)
        this.mTag = intent.getStringExtra("INTENT_STRING_TAG") ?: ""

        useContactsPrivilege =
            intent.getBooleanExtra("INTENT_BOOLEAN_USE_CONTACTS_PRIVILEGE", false)
        userId = intent.getIntExtra("INTENT_INT_USER_ID", 0)
        hideAllSelect = intent.getBooleanExtra("INTENT_HIDE_SELECT_ALL", false)
        showUngrouped = intent.getBooleanExtra("INTENT_SHOW_UNGROUPED", true)

        openStatus = intent.getStringExtra("100") ?: ""
        validateStatus = intent.getStringExtra("101") ?: ""
        hasVideoDevices = intent.getIntExtra("102", 1000)
        isOnDuty = intent.getIntExtra("104", 1000)
        showClosedShop = intent.getBooleanExtra("105", true)
        hasDepManager = intent.getIntExtra("106", 1000)
        depTypes = intent.getStringExtra("103") ?: ""
        // Both presenters receive mBinding?.root, so they see the view only if
        // provideViewBindingView has already inflated it.
        mNewStorePresenter =  NewCruiseShopPresenter(this,this,this,mBinding?.root,mFromType)
        mStorePresenter = CruiseShopPresenter(this, this, this, this, mBinding?.root)
        mStorePresenter?.setType(mFromType)
        mStorePresenter?.setIntrospection(isFromIntrospection)

        // The config must be registered for mFromType before it is read back, because selectMode
        // comes from that config.
        StoreIntentManager.getInstance().setmCurrentConfig(mFromType)
        val sce = StoreIntentManager.getInstance().getmCurrentConfig()
        if (sce != null) {
            mSelectMode = sce.selectMode
        }
        if (!StringUtils.isEmpty(mClassName)) {
            StoreIntentManager.getInstance().setmClassName(mClassName)
        }
        // Reuses a non-zero activity id already held by StoreIntentManager, otherwise takes this
        // instance's hashCode(); either way, the value is stored back.
        val getmActivityId = StoreIntentManager.getInstance().getmActivityId()
        if (getmActivityId != 0) {
            mCurrentActivityId = getmActivityId
        } else {
            mCurrentActivityId = hashCode()
        }
        StoreIntentManager.getInstance().setmActivityId(mCurrentActivityId)

        // Model type 106 uses the organization title and hides the cancel button.
        if (modelType == 106) {
            mBinding?.tvTitle?.text = getString(R.string.shop_detail_org)
            mBinding?.imgCancel?.visibility = View.GONE
        }
        if (mSelectMode != 0) {
            mBinding?.llSelectAll?.visibility = View.VISIBLE
        } else {
            mBinding?.llSelectAll?.visibility = View.GONE
            mBinding?.llMultiLayout?.visibility = View.GONE
        }
        // Runs after the mSelectMode branch, so a limit or the hide flag wins over the VISIBLE set
        // just above.
        if (limitSelectNum > -1 || hideAllSelect) { //设置了组织上限的 不能选全部 多层级的也不能选全部
            mBinding?.llSelectAll?.visibility = View.GONE
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mBinding?.contactOrgRecyclerview?.layoutManager = manager
        (mBinding?.contactOrgRecyclerview?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false


        val manager1 = LinearLayoutManager(this)
        manager1.orientation = RecyclerView.HORIZONTAL
        mBinding?.rvNavigation?.layoutManager = manager1
        // Jumping to breadcrumb index position loads that level, from the cache when present, then
        // drops every entry after it. For example, with path [A, B, C], tapping index 0 loads A
        // and leaves [A].
        navAdapter = StoreOrgNavigationAdapter(this, object : StoreOrgNavigationAdapter.OnNavigationClickListener {
            override fun onItemClick(position: Int) {
                val orgObj = naviList[position]
                getNextData(orgObj.id, false)
                removeList(naviList, position + 1)
                navAdapter?.refreshList(naviList)
                navAdapter?.currentFloor = position
            }
        })
        mBinding?.rvNavigation?.adapter = navAdapter
        adapter = StoreOrgAdapter(this, object : StoreOrgAdapter.IContactOrgCallback {
            // Drilling into a child makes it orgData and appends it to the path. Its level then
            // loads with isAdd true, so a parent that is fully selected or fully cleared pushes
            // that state down to its children.
            override fun onNextOrg(orgObj: StoreOrg) {
                orgData = orgObj
                realId = orgData?.id
                pid = orgData?.pid
                // A child that is already on the path is neither appended again nor reloaded.
                if (naviList.contains(orgObj)) return
                naviList.add(orgObj)
                navAdapter?.refreshList(naviList)
                navAdapter?.currentFloor = naviList.size - 1
                mBinding?.rvNavigation?.scrollToPosition(naviList.size - 1)
                getNextData(realId, true)

            }

            // Single tap on an item. In model type 105 it selects a store, going through a
            // permission check or the new cruise UI; otherwise the tapped organization is handed
            // to goAfterSelectOrgs with mTag.
            override fun onOrgClick(orgObj: StoreOrg) {
                KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~shopName:"+orgObj.favorShop?.name)
                mStorePresenter?.setShopListObj(this@StoreOrgActivity,this@StoreOrgActivity,orgObj.favorShop)

                if (modelType == 105) {//选门店

                    // For mFromType 0, 1 or 2 with the new cruise UI enabled, the shop's fields
                    // are copied into a ShopListObj and sent to NewCruiseShopPresenter, and the
                    // permission-check path below is skipped.
                    if((mFromType == 1 || mFromType == 0 || mFromType == 2) && CompanyConfigUtils.isNewCruiseUI(this@StoreOrgActivity) ){
                        var  obj = ShopListObj()
                         orgObj.favorShop.let{
                             obj.id = it.id
                             obj.name = it.name
                             obj.depDistance = it.distance?.toString()
                             obj.latitude = it.latitude
                             obj.longitude = it.longitude
                             obj.validateStatus = it.validateStatus
                             obj.isFavored = it.isFavored
                             obj.score = it.score.toString()
                         }

                        mNewStorePresenter.getShopManager(obj)
                        return
                    }
                    KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~goAfterSelectOrgs~")
                    mStorePresenter?.checkPermissionAfterSelectStore(orgObj.favorShop, false)
                } else {//选组织
                    mStorePresenter?.goAfterSelectOrgs(orgObj,mTag)
                }
            }

            // Multi-select taps are forwarded only for items that carry a shop.
            override fun onUserMultiClick(position: Int, orgObj: StoreOrg) {
                if (orgObj.favorShop != null) {
                    mStorePresenter?.multiSelectItem(orgObj.favorShop!!)
                }
            }

            // isFavor is the item's current state, so a favored item is unfavored and the reverse;
            // both calls get the live page list and adapter so the presenter can refresh the row.
            override fun onFavor(i: Int, btn: ImageButton, position: Int, isFavor: Boolean) {
                if (isFavor) {
                    getPresenter()?.unfavor(this@StoreOrgActivity, i, btn, currentPageOrgs, adapter!!)
                } else {
                    getPresenter()?.favor(this@StoreOrgActivity, i, btn, currentPageOrgs, adapter!!)
                }
            }

            // Looks up the item by adapter position in currentPageOrgs. Any exception, such as a
            // stale position, is printed and otherwise ignored.
            override fun onUserClick(position: Int) {
                try {
                    val org = currentPageOrgs[position]
                    KLog.i("TAG_XCXD",  "onUserClick(int position)  mfrom:"+mFromType)
                    mStorePresenter?.setShopListObj(org.favorShop)
                    mStorePresenter?.checkPermissionAfterSelectStore(org.favorShop, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // When ShopConstant.returnState is 1, tapping a device returns it to the caller via
            // DeviceSelectEvent and closes the screen. An offline device (status other than 1)
            // shows a toast and keeps the screen open, and a null device just closes it. In any
            // other state, the device's video is played.
            override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                if (ShopConstant.returnState == 1) {
                    val v = favorShop.devices[clickPos]
                    if (null != v) {
                        if (v.status != 1) {
                            CommonUtils.showToast(this@StoreOrgActivity, resources.getString(R.string.device_offline))
                            return
                        }

                        val name: String = v.name ?: ""
                        val url: String = v.url ?: ""
                        val id: String = v.id ?: ""
                        EventBus.getDefault().post(DeviceSelectEvent(name, url, id))
                    }
                    finish()
                } else {
                    readyGo2Play(favorShop, clickPos)
                }
            }

            // processOrgSelect is a suspend function, so it runs in a lifecycleScope coroutine on
            // the main dispatcher and is cancelled with the activity.
            override fun onOrgSelect(storeOrg: StoreOrg, isSelected: Boolean) {
                lifecycleScope.launch(Dispatchers.Main) {
                    processOrgSelect(storeOrg, isSelected)
                }
            }
        }, modelType)
        mBinding?.contactOrgRecyclerview?.adapter = adapter
        // The scroll listener that loads devices for visible rows is attached only when the
        // current config's key is 3.
        if (StoreIntentManager.getInstance().getmCurrentConfig() != null) {
            val sce = StoreIntentManager.getInstance().getmCurrentConfig()
            if (sce != null) {
                if (sce.key == 3) {
                    mBinding?.contactOrgRecyclerview?.addOnScrollListener(
                        getOnVisibleItemListener(
                            manager
                        )
                    )
                }
            }
        }

        selectShopsFragment = SelectShopsFragment()
        // 已选列表关闭后刷新当前页面
        selectShopsFragment?.setOnDismissListener(DialogInterface.OnDismissListener {
            mHandler.sendEmptyMessage(4097)
        })

        // Both selection lists are still empty here, so the counter starts at 0, or at 0/limit
        // when a positive limit is set.
        if (modelType == 105) {
            mBinding?.tvSelectNum?.text = Html.fromHtml(getClickString(selectStores.size))
        } else {
            mBinding?.tvSelectNum?.text = Html.fromHtml(getClickString(selectOrgs.size))
        }
        if (isShowTag) {
            mBinding?.tvTag?.visibility = View.VISIBLE
        }
        // Opens StoreTagListActivity with the same mode, model type and limit, plus a FROM flag.
        mBinding?.tvTag?.setOnClickListener{
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", mFromType)
            bundle.putInt("INTENT_MODEL_TYPE", modelType)
            bundle.putInt("SELECT_LIMIT_NUM", limitSelectNum)
            bundle.putBoolean("FROM", true)
            readyGo(StoreTagListActivity::class.java, bundle)
        }
        // Clicks within 2000 ms of the last one are ignored. The dialog gets the list that matches
        // the model type, and an instance that is already added or visible is removed before
        // show() is called again.
        mBinding?.tvSelectNum?.setOnClickListener{
            if (CommonUtils.isFastRepeatClick(2000)) return@setOnClickListener
            if (modelType == 105) {
                selectShopsFragment?.updateStores(selectStores)
            } else {
                selectShopsFragment?.updateStores(selectOrgs)
            }
            if (selectShopsFragment != null && selectShopsFragment!!.isVisible || selectShopsFragment?.isAdded == true) {
                supportFragmentManager.beginTransaction().remove((selectShopsFragment)!!).commit()
            }
            selectShopsFragment?.show(supportFragmentManager, "SelectShopsFragment")
        }
        // Submits selectStores in store mode or selectOrgs otherwise, together with mFromType and
        // mClassName.
        mBinding?.btnFinish?.setOnClickListener{
            if (modelType == 105) {
                //当选门店 操作的是选中的门店
                mStorePresenter?.goAfterMultiSelectOrgs(
                    false, mFromType,
                    selectStores, mClassName
                )
            } else {
                mStorePresenter?.goAfterMultiSelectOrgs(
                    false, mFromType,
                    selectOrgs, mClassName
                )
            }
        }
        // Toggles select-all for the current level. At the root (pid null), selectOrgs becomes
        // just the root or is emptied. The new state is written into orgData and its dataMap
        // entry, then pushed to every child. In store mode, all shops under orgData are requested
        // with fromMulti false, so onGetAllShopsByOrgId can add or remove them.
        mBinding?.ivSelectAll?.setOnClickListener{
            this@StoreOrgActivity.mBinding?.ivSelectAll?.isSelected = (mBinding?.ivSelectAll?.isSelected == false)

            if (mBinding?.ivSelectAll?.isSelected == true) {
                orgData?.selectType = 2
                if (orgData?.pid == null) {
                    //orgData.pid == null表示第一个最外层的组织，选全部时，又选中了组织
                    selectOrgs.clear()
                    orgData?.let { selectOrgs.add(it) }
                }
            } else {
                orgData?.selectType = 0
                if (orgData?.pid == null) {
                    selectOrgs.clear()
                }
            }
            orgData?.check = mBinding?.ivSelectAll?.isSelected == true
            if (dataMap[realId] != null) {
                dataMap[realId]?.storeOrg = (orgData as StoreOrg)//本次点击后，更新dataMap的值
            }
            updateDepStateInOrg(mBinding?.ivSelectAll?.isSelected == true)
            if (modelType == 105) {
                //选门店的时候 也是要带选默认条件
                getPresenter()?.getAllShopsByOrganizeId(orgData, !showClosedShop, false, openStatus, validateStatus, hasVideoDevices, isOnDuty, hasDepManager, depTypes)
            }
        }
        // An open search panel consumes the back press. Otherwise, floor 0 closes the screen, and
        // a deeper floor trims the path and reloads the level above. For example, with path [A, B,
        // C] and floor 2, removeList leaves [A, B], the floor becomes 1, and B is loaded.
        mBinding?.imgBack?.setOnClickListener{
            if ((null != mBinding?.flSearchLayout) && (mBinding?.flSearchLayout?.visibility == View.VISIBLE)) {
                mStoreSearchFragment?.goBack()
                return@setOnClickListener
            }
            currentFloor = navAdapter!!.currentFloor
            if (currentFloor == 0) {
                finish()
            } else if (currentFloor < naviList.size) {
                removeList(naviList, currentFloor)
                currentFloor--
                if (!ListUtils.isEmpty(navAdapter?.list)) {
                    navAdapter?.clearList()
                }
                navAdapter?.refreshList(naviList)
                val org = naviList[currentFloor]
                getNextData(org.id, false)
                navAdapter?.currentFloor = currentFloor
            }
        }
        mBinding?.imgCancel?.setOnClickListener{ finish() }
        // The search fragment is created once and added into fl_search_layout. Its arguments
        // repeat the mode, the model type and every filter, so searches apply the same conditions
        // as the tree.
        val transaction = supportFragmentManager.beginTransaction()
        mStoreSearchFragment = StoreOrgSearchFragment()
        val bundle = Bundle()
        bundle.putInt("INTENT_KEY_INT_SELECT_TYPE", mSelectMode)
        bundle.putInt("INTENT_KEY_INT_MODEL_TYPE", modelType)
        bundle.putBoolean("INTENT_KEY_BOOLEAN_SHOW_ALL_TREE", showAllTree)
        bundle.putBoolean("INTENT_KEY_BOOLEAN_USE_CONTACTS", useContactsPrivilege)
        bundle.putString("100", openStatus)
        bundle.putString("101", validateStatus)
        bundle.putInt("102", hasVideoDevices)
        bundle.putInt("104", isOnDuty)
        bundle.putBoolean("105", showClosedShop)
        bundle.putInt("106", hasDepManager)
        bundle.putString("103", depTypes)
        mStoreSearchFragment?.arguments = bundle
        // Search results feed into the same selection state as the tree, and each check ends with
        // a list redraw.
        mStoreSearchFragment?.setCallBack(object : StoreOrgSearchFragment.SearchOptCallBack {
            override fun onCancel() {
                mBinding?.flSearchLayout?.visibility = View.GONE
            }

            override fun onOrgClick(org: StoreOrg) {
                if (modelType == 106) {
                    KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~goAfterSelectOrgs~")
                    mStorePresenter?.goAfterSelectOrgs(org, mTag)
                } else if (modelType == 105) {
                    KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~goAfterSelectOrgs~")
                    mStorePresenter?.checkPermissionAfterSelectStore(org.favorShop, false)
                } else if (modelType == 107) {
                    // In model type 107, an id starting with "O" (ignoring case) goes the
                    // organization route, and any other id is treated as a store.
                    if (org.id.startsWith("O", true)) {
                        KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~goAfterSelectOrgs~")
                        mStorePresenter?.goAfterSelectOrgs(org, mTag)
                    } else {
                        KLog.i(TAG,  "onOrgClick(orgObj: StoreOrg)~goAfterSelectOrgs~")
                        mStorePresenter?.checkPermissionAfterSelectStore(org.favorShop, false)
                    }
                }
            }

            // Same rules as processOrgSelect, run synchronously: the item is removed first, then
            // re-added only if the limit allows.
            override fun onOrgCheck(org: StoreOrg, isSelected: Boolean) {
                updateOrgTreeState(org, isSelected, true)
                if (modelType == 105) {
                    selectStores.remove(org)
                    if (isSelected) {
                        // The limit is compared after the removal. With limit 3 and three items
                        // already held, a fourth is refused and its check is reset in the search
                        // fragment.
                        if (limitSelectNum != -1 && selectStores.size >= limitSelectNum) {
                            CommonUtils.showToast(
                                this@StoreOrgActivity,
                                resources.getString(R.string.limit_shop_select, limitSelectNum)
                            )
                            mStoreSearchFragment?.resetOrgState(org)
                        } else {
                            selectStores.add(org)
                        }
                    }
                } else {
                    selectOrgs.remove(org)
                    if (isSelected) {
                        if (limitSelectNum != -1 && selectOrgs.size >= limitSelectNum) {
                            CommonUtils.showToast(
                                this@StoreOrgActivity,
                                resources.getString(R.string.limit_shop_select, limitSelectNum)
                            )
                            mStoreSearchFragment?.updateOrgTreeState(org, false)
                        } else {
                            selectOrgs.add(org)
                        }
                    }
                }
                mHandler.sendEmptyMessage(4097)
            }

        })
        transaction.add(R.id.fl_search_layout, mStoreSearchFragment!!)
        transaction.commit()
        // Shows the search panel first and starts loadSearch 300 ms later.
        mBinding?.rlSearch?.setOnClickListener{
            mBinding?.flSearchLayout?.visibility = View.VISIBLE
            mBinding?.flSearchLayout?.postDelayed(
                Runnable {
                    mStoreSearchFragment?.loadSearch()
                }, 300
            )
        }
    }


    /**
     * Runs on the main thread, and the
     * list redraw goes through mHandler. The item is removed first, so unchecking drops it and
     * rechecking does not duplicate it. Example: with limit 5 and 5 already chosen, a sixth is
     * refused and its state reset.
     */
    private suspend fun processOrgSelect(storeOrg: StoreOrg, isSelected: Boolean) {
        // The item's own flag is set before the tree update, so the parent recomputation sees the
        // new state.
        storeOrg.check = isSelected
        updateOrgTreeState(storeOrg, isSelected, true)

        if (modelType == 105) {
            selectStores.remove(storeOrg)
            if (isSelected) {
                if (limitSelectNum != -1 && selectStores.size >= limitSelectNum) {
                    // If the limit is hit, the check is rolled back in the search fragment, on the
                    // item and in the cached tree, so parent states drop back as well.
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(this@StoreOrgActivity, resources.getString(R.string.limit_shop_select, limitSelectNum))
                        mStoreSearchFragment?.resetOrgState(storeOrg)
                        storeOrg.check = false
                        updateOrgTreeState(storeOrg, false, true)
                    }
                } else {
                    selectStores.add(storeOrg)

                }
            }
        } else {
            selectOrgs.remove(storeOrg)
            if (isSelected) {
                if (limitSelectNum != -1 && selectOrgs.size >= limitSelectNum) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(this@StoreOrgActivity, resources.getString(R.string.limit_shop_select, limitSelectNum))
                        mStoreSearchFragment?.updateOrgTreeState(storeOrg, false)
                        storeOrg.check = false
                        updateOrgTreeState(storeOrg, false, true)
                    }
                } else {
                    selectOrgs.add(storeOrg)

                }
            }
        }
        // Posted whether the item was added, removed or refused, so the counter always reflects
        // the final list.
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * 按组织的勾选状态，将组织下的门店加入或移出已选门店
     */
    private suspend fun processShopsByOrg(shops: List<FavorShop>, activity: StoreOrgActivity, org: StoreOrg, fromMulti: Boolean) {
        for (shop in shops) {
            // Any entry for the same shop id is dropped before re-adding. Selecting an
            // organization twice therefore keeps one entry per shop, and unchecking it removes all
            // of its shops.
            activity.selectStores.removeAll { it.favorShop?.id == shop.id }
            if (org.check) {
                val storeOrg = StoreOrg()
                storeOrg.id = shop.id.toString()
                storeOrg.favorShop = shop
                storeOrg.check = true
                activity.selectStores.add(storeOrg)
            }
        }
        // When launched from onGetAllShopsByOrgId, the loop above runs on Dispatchers.IO; the
        // redraw message is posted from Main.
        withContext(Dispatchers.Main) {
            activity.mHandler.sendEmptyMessage(4097)
        }
    }

    /**
     * Writes one org's check into its parent's cached child list. It then recomputes the parent's
     * selectType (0 none, 1 some, 2 all checked) and check, syncs selectOrgs, and recurses upward
     * with isCurrent false. With isCurrent true, the parent is the level on screen. With isCurrent
     * false, the parent is the entry just before org in naviList, so recursion follows the
     * breadcrumb and stops at the root (index 0) or at an org that is not on the path. Example:
     * children [x checked, y unchecked] give type 1; checking y gives type 2 with check true.
     */
    fun updateOrgTreeState(org: StoreOrg, isSelected: Boolean, isCurrent: Boolean) {
        var key: String? = null
        if (!isCurrent) {//父层级
            val parentIndex = naviList.indexOf(org)
            if (parentIndex > 0) {
                val parent = naviList[parentIndex - 1]
                key = parent.id
            }
        } else {
            key = org.pid
            // Whatever the pid, the key ends up as the id of the level currently shown.
            if (key != orgData?.id) {//当前
                key = orgData?.id
            }
        }
        if (key != null) {
            val storeOrgs = dataMap[key]?.storeOrgList
            val parentOrg = dataMap[key]?.storeOrg
            // Reset to 0 before the scan; any checked child raises it to 1, and an all-checked
            // list raises it to 2 below.
            parentOrg?.selectType = 0
            if (storeOrgs != null) {
                var isSelectAll = true
                for (item in storeOrgs) {
                    if (item.id == org.id) {
                        item.check = isSelected
                        if (isCurrent) {//如果是当前层级 直接赋值  如果不是当前 层级是通过组织选中的
                            if (isSelected) {
                                item.selectType = 2
                            } else {
                                item.selectType = 0
                            }
                        }
                    }
                    // Remove-then-add moves a checked item to the end without duplicating it.
                    if (item.check) {
                        selectOrgs.remove(item)
                        selectOrgs.add(item)
                    } else {
                        selectOrgs.remove(item)
                    }
                    if (!item.check) {
                        isSelectAll = false
                    } else {
                        parentOrg?.selectType = 1
                    }
                }
                // An empty child list leaves isSelectAll true, so such a parent counts as fully
                // selected.
                if (isSelectAll) {
                    parentOrg?.check = true
                    parentOrg?.selectType = 2
                } else {
                    parentOrg?.check = false
                }

                var param: Int? = null
                if (parentOrg != null) {
                    param = parentOrg.selectType
                }
                // A fully selected parent stands in for its children: they leave selectOrgs and
                // the parent joins it. When the parent has no pid, its children are added
                // instead of the parent. For states 1 and 0 the parent leaves selectOrgs and its
                // checked children stay in it.
                when (param) {
                    2 -> {
                        if (parentOrg != null) {
                            selectOrgs.remove(parentOrg)
                        }
                        selectOrgs.removeAll(storeOrgs)
                        if (parentOrg?.pid == null) {
                            selectOrgs.addAll(storeOrgs)
                        } else {
                            if (parentOrg != null) {
                                selectOrgs.add(parentOrg)
                            }
                        }
                    }
                    0 -> {
                        if (parentOrg != null) {
                            selectOrgs.remove(parentOrg)
                        }
                    }
                    1 -> {
                        if (parentOrg != null) {
                            selectOrgs.remove(parentOrg)
                        }
                    }
                }
            }
            // Recursion continues as long as the parent lookup finds a cached parent; each step
            // goes one breadcrumb level higher.
            if (parentOrg != null) {
                updateOrgTreeState(parentOrg, parentOrg.check, false)
            }
        }
    }

    /**
     * Forces every item on the current page to fully selected or cleared and rebuilds the cached
     * child list of realId from currentPageOrgs, so later visits see the new flags. The children
     * leave selectOrgs, and orgData's own state is then pushed up the path through
     * updateOrgTreeState.
     */
    private fun updateDepStateInOrg(selected: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            for (item in currentPageOrgs) {
                if (selected) {
                    item.selectType = 2
                } else {
                    item.selectType = 0
                }
                item.check = selected
            }
            if (dataMap[realId] != null) {
                dataMap[realId]?.storeOrgList?.clear()
            }

            if (dataMap[realId] != null) {
                dataMap[realId]?.storeOrgList?.addAll(currentPageOrgs)
            }
            selectOrgs.removeAll(currentPageOrgs)
            orgData?.let { updateOrgTreeState(it, selected, false) }
            withContext(Dispatchers.Main) {
                mHandler.sendEmptyMessage(4097)
            }
        }
    }

    /**
     * Builds the HTML shown in the counter, with the number in the yellow theme color. Store mode
     * gives title + "num" or "num/limit" + the store word, while other modes wrap the number in
     * ":( … )". For example, 2 chosen with limit 5 gives "2/5"; a limit of 0 or -1 shows only the
     * number.
     */
    private fun getClickString(num: Int): String {
        val sb = StringBuilder()
        sb.append(getString(R.string.selected_num_title))
        if (modelType == 105) {
            if (limitSelectNum > 0) {
                sb.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "/" + limitSelectNum + "</font>")
            } else {
                sb.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "</font>")
            }
            sb.append(getString(R.string.store))
        } else {
            sb.append(":(")
            if (limitSelectNum > 0) {
                sb.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "/" + limitSelectNum + "</font>")
            } else {
                sb.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "</font>")
            }
            sb.append(")")
        }
        return sb.toString()
    }

    /**
     * Message 4097 rebuilds the whole list from currentPageOrgs and refreshes the select-all icon
     * (selected image only when orgData's selectType is 2), the counter and the empty state.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            4097 -> {
                    adapter?.clearList()
                    if (!ListUtils.isEmpty(currentPageOrgs)) {
                        // A non-empty page re-arms the one-shot device fetch on the next scroll
                        // event.
                        isMoveToPosition = true
                    }
                    adapter?.refreshList(currentPageOrgs)
                    if (orgData != null && orgData!!.selectType == 2) {
                        mBinding?.ivSelectAll?.setImageResource(R.drawable.icon_selected)
                    } else {
                        mBinding?.ivSelectAll?.setImageResource(R.drawable.ico_notselected)
                    }
                    mBinding?.ivSelectAll?.isSelected = orgData != null && orgData!!.check
                    if (modelType == 105) {
                        mBinding?.tvSelectNum?.text = Html.fromHtml(getClickString(selectStores.size))
                    } else {
                        mBinding?.tvSelectNum?.text = Html.fromHtml(getClickString(selectOrgs.size))
                    }
                    adapter?.notifyDataSetChanged()
                    if (adapter!!.itemCount > 0) {
                        mBinding?.orgStateView?.showContent()
                    } else {
                        mBinding?.orgStateView?.showEmptyWithMsg(getString(R.string.store_org_no_info))
                    }
            }
        }
    }

    /**
     * Drops every element from position to the end. For example, size 4 and position 2 leave the
     * first two.
     */
    fun removeList(list: MutableList<StoreOrg>, position: Int) {
        val subList = list.subList(position, list.size)
        list.removeAll(subList)
    }

    /**
     * Single-select mode adds no menu items; otherwise, the commit item is inflated but stays
     * hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if(mSelectMode == 0){
            return true
        }
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.commit)
        menuItem?.isVisible = false
        return true
    }

    /**
     * The commit item submits the multi-selected stores through goAfterMultiSelectStores.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            mStorePresenter?.goAfterMultiSelectStores(false, mFromType)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createPresenter(): StoreOrgChoosePresenter? {
        return StoreOrgChoosePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mStorePresenter?.destroy()
    }

    /**
     * The root tree is requested on the first resume only; later resumes keep the loaded levels.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            getOrganizesTree(null, false)
            navAdapter?.refreshList(naviList)
        }
    }

    override fun addEvents() {}
    override fun dealClickAction(v: View) {}

    override fun onClick(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {}
    /**
     * Plays the shop's video starting at the tapped device index.
     */
    private fun readyGo2Play(favorShop: FavorShop, clickPos: Int) {
        val devices = favorShop.devices
        CommonIntentUtils.goToPlayVideo(this, devices, clickPos, favorShop.name, favorShop.id)
    }

    /**
     * Shows the level keyed by keyId and ignores an empty key. Without a cached entry, it requests
     * the children of orgData from the network. With a cached entry, it restores that level. When
     * isAdd is true (drilling down), a parent of type 2 or 0 forces its children to match, while
     * type 1 leaves them as they are. When isAdd is false (going back), the parent's state is
     * recomputed from its children.
     */
    private fun getNextData(keyId: String?, isAdd: Boolean) {
        if (StringUtils.isEmpty(keyId)) return
        if (dataMap.isEmpty()) {
            getOrganizesTree(orgData, false)
        } else {
            val storeOrgResult = dataMap[keyId]

            // 如果没有缓存数据，从网络获取
            if (storeOrgResult == null) {
                getOrganizesTree(orgData, false)
            } else {
                // 更新当前组织和数据
                currentPageOrgs.clear()
                currentPageOrgs.addAll(storeOrgResult.storeOrgList)
                orgData = storeOrgResult.storeOrg
                realId = orgData?.id
                pid = orgData?.pid
                if (isAdd) {
                    if (orgData != null && orgData!!.selectType == 2) {
                        //如果点击的是全选的
                        updateDepStateInOrg(true)
                    } else if (orgData != null && orgData!!.selectType == 0) {
                        updateDepStateInOrg(false)
                    } else {
                        mHandler.sendEmptyMessage(4097)
                    }
                } else {
                    // Recomputes the parent from its children. For example, [checked, unchecked]
                    // gives type 1 with check false, and [checked, checked] gives type 2 with
                    // check true.
                    orgData?.selectType = 0
                    var isCheck = true
                    for (store in currentPageOrgs) {
                        if (!store.check) {
                            isCheck = false
                        } else {
                            orgData?.selectType = 1
                        }
                    }
                    if (isCheck) {
                        orgData?.selectType = 2
                    } else {
                        mBinding?.ivSelectAll?.setImageResource(R.drawable.ico_notselected)
                    }
                    orgData?.check = isCheck
                    mHandler.sendEmptyMessage(4097)
                }
            }
        }
    }

    /**
     * Shows the loading view unless this is a refresh. In multi-select mode with a given org, it
     * also requests all shops under that org (fromMulti true). It then picks the tree call: the
     * contacts privilege without showAllTree uses the user's contacts tree, and every other case
     * uses the general tree with the filters. With the contacts privilege and showAllTree,
     * showAllTree is passed as true.
     */
    private fun getOrganizesTree(org: StoreOrg?, isRefresh: Boolean) {
        isMoveToPosition = true
        if (!isRefresh) {
            mBinding?.orgStateView?.showLoading()
        }
        if (org != null && mSelectMode != 0) {
            //选门店的时候 也是要带选默认条件
            getPresenter()?.getAllShopsByOrganizeId(org, !showClosedShop, true, openStatus, validateStatus, hasVideoDevices, isOnDuty, hasDepManager, depTypes)
        }
        if (useContactsPrivilege) {
            if (showAllTree) {
                getPresenter()?.getOrganizesTree(isRefresh, org?.id, 0, 5, true, openStatus, validateStatus, hasVideoDevices, isOnDuty, hasDepManager, depTypes)
            } else {
                getPresenter()?.getContactsOrganizesTree(this, isRefresh, org?.id, showAllTree, userId)
            }
        } else {
            getPresenter()?.getOrganizesTree(isRefresh, org?.id, 0, 5, showAllTree, openStatus, validateStatus, hasVideoDevices, isOnDuty, hasDepManager, depTypes)
        }
    }

    /***
     * @param layoutManager 此处传Activity中布局的layoutManager，该方法加入了滑动停止时自动获取设备列表
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        // Both callbacks need the "VIDEO" privilege. A stopped scroll always fetches devices for
        // the visible rows, while onScrolled fetches only once after new data, through
        // isMoveToPosition.
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        getPresenter()?.scrollToGetDevices(this@StoreOrgActivity, layoutManager, adapter!!)
                    }
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (LoginUtils.isPrivileges("VIDEO")) {
                    if (isMoveToPosition) {
                        isMoveToPosition = false
                        getPresenter()?.scrollToGetDevices(this@StoreOrgActivity, layoutManager, adapter!!)
                    }
                }
            }
        }
    }

    /**
     * The title is not used; a redraw refreshes the counter instead.
     */
    override fun changeMenuItemShow(title: String?) {
        mHandler.sendEmptyMessage(4097)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {

    }

    /**
     * An isError response or an empty list shows the empty view. A request without orgId yields
     * the root: the first element becomes orgData, is appended to the path unless this is a
     * refresh, and its children are requested at once. A request for a child level is filtered in
     * model type 106 to ids starting with "O", ignoring case. An empty filtered list shows the
     * empty view; otherwise combineData builds the page. A failed call shows the empty view and a
     * snackbar.
     */
    override fun onGetOrganizesTree(isRefresh: Boolean, orgId: String?, result: String?, isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            val obj = JSONObject.parseObject(result)
            if (obj.getBoolean("isError")) {
                currentPageOrgs.clear()
                mBinding?.orgStateView?.showEmptyWithMsg(getString(R.string.store_org_no_info))
            } else {
                val mList: MutableList<StoreOrg> = JSONObject.parseArray(obj.getJSONArray("data").toJSONString(), StoreOrg::class.java)
                if (!ListUtils.isEmpty(mList)) {
                    val data: StoreOrg?
                    if (StringUtils.isEmpty(orgId)) { //用来设置首层数据，导航栏首层数据
                        data = mList[0]
                        orgData = data
                        realId = data.id
                        if (!isRefresh) {
                            naviList.add(data)
                        }
                        if (isRoot) {
                            isRoot = false
                            navAdapter?.refreshList(naviList)
                        }
                        getOrganizesTree(orgData, isRefresh)
                        return
                    } else { //用来保存当前onGetOrganizesTree 返回的列表数据
                        val lastList: MutableList<StoreOrg> = ArrayList()
                        if (modelType == 106) {
                            for (org in mList) {
                                if (org.id.startsWith("O", true)) {
                                    lastList.add(org)
                                }
                            }
                            mList.clear()
                            mList.addAll(lastList)
                            if (ListUtils.isEmpty(mList)) {
                                currentPageOrgs.clear()
                                mBinding?.orgStateView?.showEmptyWithMsg(getString(R.string.store_org_no_info))
                                return
                            }
                            getPresenter()?.combineData(this, mList, orgData!!, showUngrouped)
                        } else {
                            getPresenter()?.combineData(this, mList, orgData!!, showUngrouped)
                        }
                    }
                } else {
                    currentPageOrgs.clear()
                    mBinding?.orgStateView?.showEmptyWithMsg(getString(R.string.store_org_no_info))
                }
            }
        } else {
            currentPageOrgs.clear()
            mBinding?.orgStateView?.showEmpty()
            SnackbarUtils.showCommit(mToolbar, message)
        }
    }

    /**
     * Caches the level under superOrg.id with orgData as its parent object, then fills
     * currentPageOrgs. In model type 106, only ids starting with "O" are cached and shown.
     */
    override fun onCombineData(storeOrgs: MutableList<StoreOrg>, superOrg: StoreOrg) {
        currentPageOrgs.clear()
        if (modelType == 106) {
            val lastList: MutableList<StoreOrg> = ArrayList()
            for (org in storeOrgs) {
                if (org.id.startsWith("O")) {
                    lastList.add(org)
                }
            }
            dataMap[superOrg.id] = StoreOrgResult(orgData, lastList)
            currentPageOrgs.addAll(lastList)
        } else {
            dataMap[superOrg.id] = StoreOrgResult(orgData, storeOrgs)
            currentPageOrgs.addAll(storeOrgs)
        }
        mHandler.sendEmptyMessage(4097)
    }

    override fun onGetDeviceList(isSuccess: Boolean, errorMsg: String?, shopList: List<FavorShop>?) {

    }

    /**
     * Redraws only the row whose device data changed.
     */
    override fun onRefreshDevice(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * On success, isFavor chooses the filled or empty favorite icon on the tapped button. On
     * failure, it chooses the matching favor or unfavor error toast.
     */
    override fun onRefreshShopFavorStatus(isSuccess: Boolean, isFavor: Boolean, mIb: ImageButton?) {
        if (isSuccess) {
            if (null != mIb) {
                if (isFavor) { //收藏成功了
                    mIb.setImageResource(R.drawable.videopark_collection_pressed)
                } else {
                    mIb.setImageResource(R.drawable.videopark_collection)
                }
            }
        } else {
            if (isFavor) {
                ToastUtil.showToast(this, getString(R.string.favor_fail_message))
            } else {
                ToastUtil.showToast(this, getString(R.string.unfavor_fail_message))
            }
        }
    }

    override fun onRefreshFavorChange(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * Rejects a checked org whose shops would break the limit, whether the shops alone or the
     * shops plus those already chosen. For example, with limit 10, 4 chosen and 7 shops, 11 > 10,
     * so the org and its tree are unchecked, its children too unless fromMulti, and a toast is
     * shown. Accepted results are merged in a coroutine.
     */
    override fun onGetAllShopsByOrgId(isSuccess: Boolean, shops: List<FavorShop>?, org: StoreOrg?, fromMulti: Boolean) {
        if(isSuccess && org != null && shops != null){
            if (org.check && limitSelectNum != -1 && (shops.size > limitSelectNum || (selectStores.size + shops.size) > limitSelectNum)) {
                updateOrgTreeState(org, false, true)
                org.check = false
                org.selectType = 0
                if (!fromMulti) {
                    updateDepStateInOrg(false)
                }
                CommonUtils.showToast(this@StoreOrgActivity, resources.getString(R.string.limit_shop_select, limitSelectNum))
                mHandler.sendEmptyMessage(4097)
                return
            }

            // The merge starts on Dispatchers.IO, and processShopsByOrg posts the redraw back on
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                processShopsByOrg(shops, this@StoreOrgActivity, org, fromMulti)
            }
        }
    }

    override fun onRefreshAdapter() {
        mHandler.sendEmptyMessage(4097)
    }

    override fun onRefreshShopData(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reacts only to "revoke" events aimed at this screen, where event.mClassName equals
     * getLocalClassName(), and resumes the cruise through CruiseShopPresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if(event != null){
            if(event.action == "revoke"){//返回继续巡店
                if (event.mClassName == this.getLocalClassName()){
                    mStorePresenter?.continueCruise()
                }
            }
        }

    }

}

/*
 * Shows an organization tree with its stores, a horizontal breadcrumb of the path opened so far,
 * and a toggle between the tree view and a flat list of every store under the current
 * organization. A tap on an organization or breadcrumb entry goes through getNextData, which
 * either replays a cached level from dataMap or asks the presenter. A tree response is parsed off
 * the main thread in onGetOrganizesTree and handed to the presenter, and onCombineData caches the
 * level. Every refresh ends by posting message 4097, and handlerMessage rebinds the list adapter
 * from orgList. realId, orgList, mNameList and currentStyle are shared by all these steps, and
 * responses for any other realId are dropped.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSONObject
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgChooseView
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.storeadapter.NewStoreOrgAdapter
import com.teldatro.lib_store_choose.adapter.storeadapter.OrganizationNameAdapter
import com.teldatro.lib_store_choose.databinding.FragmentStoreOrgBinding
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.event.OrgSelectEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.OrganizationNameModel
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_choose.model.StoreOrgResult
import com.teldatro.lib_store_choose.presenter.NewStoreOrgChoosePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.BaseFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.ExpiredDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view: the presenter reports results through the IStoreOrgChooseView
 * callbacks further down, and the adapter callbacks route row taps back into the presenter.
 */
class StoreOrganizationFragment() : BaseFragment(), IStoreOrgChooseView, StoreChooseInterface {

    lateinit var adapter: NewStoreOrgAdapter
    lateinit var binding: FragmentStoreOrgBinding
    private var mOrganizationNameAdapter: OrganizationNameAdapter? = null
    /**
     * Organization whose children are on screen; it is cached beside those children in dataMap.
     */
    private var orgData: StoreOrg? = null
    private var presenter: NewStoreOrgChoosePresenter? = null
    /**
     * Id of the organization being shown. It is the key for every request and is compared with
     * each tree response's id so that late answers for a level the user has left are ignored.
     */
    private var realId: String? = null
    /**
     * Cache from organization id to that level's rows. onCombineData fills it and getNextData
     * reads it, so going back through the breadcrumb can redraw at once.
     */
    private val dataMap = HashMap<String, StoreOrgResult>()
    /**
     * Rows the adapter receives when message 4097 is handled; the fragment replaces the whole list
     * rather than editing it.
     */
    private var orgList = mutableListOf<StoreOrg>()
    /**
     * One-shot flag: the first onScrolled after new data loads devices for the visible rows, then
     * clears the flag.
     */
    private var isMoveToPosition = true
    /**
     * Breadcrumb path; index 0 is the root organization and the last entry is the open level.
     */
    private val mNameList = ArrayList<OrganizationNameModel>()
    /**
     * Breadcrumb index the user tapped, or -1 when no trim is pending; getNextData consumes it and
     * resets it.
     */
    private var mPosition = -1

    private var isFirstInit = true
    /**
     * Filter values kept between requests and passed unchanged to each presenter call; only
     * getOrganizesTree with setFilter true replaces them.
     */
    private var filterDevice = 1000
    private var filterManager = 1000
    private var openStatus:String = "1000"
    private var validateStatus = "1000"
    private var depTypes: String? = "1000"
    private var isOnduty: Int? = 1000
    /**
     * STYLE_ORG shows the tree level and STYLE_STORE the flat store list; each reload checks it to
     * pick the presenter request.
     */
    private var currentStyle = STYLE_ORG

    companion object {

        const val STYLE_ORG = "STYLE_ORG"//"ico_slide_list"
        const val STYLE_STORE = "STYLE_STORE"//列表      "ico_list_2"
        const val INTENT_BUNDLE_TAG: String = "INTENT_BUNDLE_TAG"
        const val INTENT_SHOP_ID: String = "INTENT_SHOP_ID"
        const val INTENT_SHOP_NAME: String = "INTENT_SHOP_NAME"
    }

    /**
     * The presenter is attached to this fragment and given the activity before created(), so its
     * callbacks and context are in place from the start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreOrgBinding.inflate(inflater, container, false)
        presenter = NewStoreOrgChoosePresenter()//初始化
        presenter!!.attachView(this)
        presenter!!.setContext(activity)
        presenter!!.created()
        return binding.root
    }

    override fun handlerMessage(msg: Message) {
        try {
            when (msg.what) {
                // 组织/门店列表数据已就绪
                4097 -> {
                    adapter.clearList()
                    if (!ListUtils.isEmpty(orgList)) {
                        // A non-empty list re-arms the one-shot device load in the scroll
                        // listener.
                        isMoveToPosition = true
                    }
                    adapter.setList(orgList)
                    adapter.notifyDataSetChanged()
                    // Device rows are fetched only for users holding the VIDEO privilege.
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        getFirstPageDevicesData()
                    }
                    presenter!!.postShopDataList(false, adapter)
                    // The state view follows the rebound adapter: rows give content, no rows give
                    // the no-information message.
                    if (adapter.itemCount > 0) {
                        binding.contactOrgStateview.showContent()
                    } else {
                        binding.contactOrgStateview.showEmptyWithMsg(getString(R.string.store_org_no_info))
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while rebinding is only printed and leaves the state view as it was.
            e.printStackTrace()
        }
    }

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.contactOrgRecyclerview.layoutManager = linearLayoutManager
        (binding.contactOrgRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mOrganizationNameAdapter = OrganizationNameAdapter(activity)
        adapter = NewStoreOrgAdapter(activity, object : NewStoreOrgAdapter.IContactOrgCallback {
            // Opening a child appends it to the breadcrumb before loading, so mPosition stays -1
            // and getNextData does not trim the path.
            override fun onOrgClick(orgObj: StoreOrg) {
                orgData = orgObj
                realId = orgData!!.id
                mNameList.add(OrganizationNameModel(orgData!!.name, realId))
                mOrganizationNameAdapter!!.refreshList(mNameList)
                getNextData(realId)
            }

            // Opens the store home page for the tapped row's favorShop; an index outside orgList
            // is caught and printed.
            override fun onUserClick(position: Int) {
                try {
                    val favorShop = orgList[position].favorShop
                    val bundle = Bundle().apply {
                        putParcelable("INTENT_PARCEL_TAG", favorShop)
                    }
                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUserMultiClick(position: Int, orgObj: StoreOrg) {
            }

            // When ShopConstant.returnState is 1 the screen works as a device picker. A device
            // whose status is not 1 only shows the offline toast. An online device is posted as
            // DeviceSelectEvent and the activity closes, and a null device closes it without an
            // event. Otherwise a store with openStatus 2 blocks non-admins with a dialog, and
            // every other case starts playback.
            override fun onVideo(favorShop: FavorShop, pos: Int) {
                if (ShopConstant.returnState == 1) {
                    val device = favorShop.devices[pos]
                    if (device != null) {
                        if (device.status != 1) {
                            CommonUtils.showToast(activity, activity!!.resources.getString(R.string.device_offline))
                            return
                        } else {
                            // Null device name, url or id are sent as empty strings.
                            EventBus.getDefault().post(DeviceSelectEvent(device.name ?: "", device.url ?: "", device.id ?: ""))
                        }
                    }
                    activity!!.finish()
                    return
                } else {
                    if (favorShop.openStatus == 2){
                        if (!LoginUtils.isAdmin(mContext as Context)) {
                            val expiredDialog = ExpiredDialog(requireActivity())
                            expiredDialog.setTheMessage( SpannableString(requireActivity().getString(R.string.tips_dept_close)))
                            expiredDialog.show()
                            return
                        }
                    }
                }
                readyGo2Play(favorShop, pos)
            }

            // The row's current favorite state picks the request; the outcome comes back in
            // onRefreshShopFavorStatus.
            override fun onFavor(id: Int, ib: ImageButton, position: Int, isFavor: Boolean) {
                if (isFavor) {
                    presenter!!.unfavor(this@StoreOrganizationFragment, id, ib, orgList, adapter)
                } else {
                    presenter!!.favor(this@StoreOrganizationFragment, id, ib, orgList, adapter)
                }
            }

            // Selecting an organization hands it to listeners on the EventBus and closes the
            // screen.
            override fun onOrgSelect(storeOrg: StoreOrg) {
                EventBus.getDefault().post(OrgSelectEvent(storeOrg))
                activity!!.finish()
            }
        })
        binding.contactOrgRecyclerview.adapter = adapter
        val linearLayoutManager2 = LinearLayoutManager(mContext)
        // The breadcrumb scrolls horizontally under the main list.
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewName.layoutManager = linearLayoutManager2
        binding.recyclerViewName.adapter = mOrganizationNameAdapter

        mOrganizationNameAdapter!!.setOnItemClick(object : OrganizationNameAdapter.NameCallBack {
            // Storing the tapped index lets getNextData cut the path back to that entry.
            override fun onNameClick(position: Int, realId: String?) {
                this@StoreOrganizationFragment.realId = realId
                mPosition = position
                getNextData(realId)
            }
        })
        // Lazy loading on scroll is wired only when the current store intent config has key 3.
        if (StoreIntentManager.getInstance().getmCurrentConfig() != null) {
            val currentConfig = StoreIntentManager.getInstance().getmCurrentConfig()
            if (null != currentConfig) {
                when (currentConfig.key) {
                    3 -> {
                        binding.contactOrgRecyclerview.addOnScrollListener(getOnVisibleItemListener(linearLayoutManager))
                    }
                    else -> {
                    }
                }
            }
        }
        WaterConfigUtils.addPageWaterMark(mContext,2,binding.tvWaterMark)
    }

    /**
     * The whole device list goes to the player together with the tapped index, so playback starts
     * at that device.
     */
    private fun readyGo2Play(favorShop: FavorShop, pos: Int) {
        val deviceList = favorShop.devices
        CommonIntentUtils.goToPlayVideo(requireActivity(), deviceList, pos, favorShop.name, favorShop.id, "INTENT_FROM_HOME_STORE_VIDEO", null)
    }

    override fun addEvents() {
        // Pull-to-refresh drops the current rows and reloads realId in the active style; passing
        // isRefresh true skips the loading overlay.
        binding.smartRefreshLayout.setOnRefreshListener {
            orgList = mutableListOf()
            if (currentStyle == STYLE_ORG){
                getOrganizesTree(realId,true,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
            }else{
                presenter?.getAllShopsByOrganizeId(realId!!,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
            }
        }

        binding.contactOrgStateview.setOnRetryClickListener {
        }

        // Switching to the flat list asks for all stores under realId. Switching back goes through
        // getNextData, so a cached tree level can show at once.
        binding.imOrgStyle.setOnClickListener(View.OnClickListener {
            if (currentStyle == STYLE_ORG){
                currentStyle = STYLE_STORE
                binding.imOrgStyle.setImageResource(R.drawable.ico_list_2)
                presenter?.getAllShopsByOrganizeId(realId!!,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
            }else{
                currentStyle = STYLE_ORG
                binding.imOrgStyle.setImageResource(R.drawable.ico_slide_list)
                getNextData(realId)
            }
        })
    }

    /**
     * Nothing happens for an empty id. Callers set realId to keyId first, so both name the same
     * level. On a cache miss only a tree request is sent. On a hit the cached rows are shown at
     * once and a request for the same level still follows to bring them up to date.
     */
    private fun getNextData(keyId: String?) {
        if(!StringUtils.isEmpty(keyId)){
            if (dataMap.size > 0) {
                val storeOrgResult: StoreOrgResult? = dataMap[keyId]
                if (null == storeOrgResult) {
                    // Cache miss: request the level and return, so the breadcrumb trim below does
                    // not run on this path.
                    getOrganizesTree(realId,false,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
                    return
                }
                orgList = storeOrgResult.storeOrgList
                orgData = storeOrgResult.storeOrg
                realId = orgData!!.id

                // Example: path [A, B, C, D] and a tap on B at position 1 clears subList(2, 4) and
                // leaves [A, B]. A tap on the root at position 0 keeps only A.
                if (mPosition > 0) {
                    if (mNameList.size > mPosition) {
                        mNameList.subList(mPosition + 1, mNameList.size).clear()
                    }
                    mPosition = -1
                } else if (mPosition == 0) {
                    val name = mNameList[0].name
                    val id = mNameList[0].realId
                    mNameList.clear()
                    mNameList.add(OrganizationNameModel(name, id))
                    mPosition = -1
                }

                mOrganizationNameAdapter!!.refreshList(mNameList)
                mHandler.sendEmptyMessage(4097)
            }
            // At the root level the flat list is not offered, so the style goes back to the tree
            // and the toggle is hidden.
            if (mNameList.size == 1){
                currentStyle = STYLE_ORG
                binding.imOrgStyle.visibility = View.GONE
            }
            if (currentStyle == STYLE_ORG){
                getOrganizesTree(realId,false,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
            }else{
                presenter?.getAllShopsByOrganizeId(realId!!,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnduty)
            }
        }
    }


    /**
     * Requests one tree level. With setFilter true it also stores the new filters and resets
     * navigation: realId becomes null, the breadcrumb empties, the style returns to the tree and
     * the toggle hides. The request then targets the root, and onGetOrganizesTree follows up with
     * the first root organization.
     */
    fun getOrganizesTree(
        id: String?,
        isRefresh: Boolean,
        filterDevice: Int,
        filterManager: Int,
        openStatus: String,
        validateStatus: String,
        depTypes: String?,
        isOnDuty: Int?,
        setFilter: Boolean? = false
    ) {
        isMoveToPosition = true
        if (setFilter == true) {
            this.filterDevice = filterDevice
            this.filterManager = filterManager
            this.openStatus = openStatus
            this.validateStatus = validateStatus
            this.depTypes = depTypes
            this.isOnduty = isOnDuty
            realId = null
            mNameList.clear()
            mOrganizationNameAdapter!!.refreshList(mNameList)
            currentStyle = STYLE_ORG
            binding.imOrgStyle.setImageResource(R.drawable.ico_slide_list)
            binding.imOrgStyle.visibility = View.GONE
        }
        // The loading overlay is only for first loads and navigation; pull-to-refresh already
        // shows its own indicator.
        if (!isRefresh) {
            binding.contactOrgStateview.showLoading()
        }

        if (currentStyle == STYLE_ORG){
            presenter?.getOrganizesTreeHome(isRefresh, if(setFilter == true)realId else id, 0, 5, depTypes, filterDevice, filterManager, openStatus, validateStatus, isOnDuty)
        }else{
            presenter?.getAllShopsByOrganizeId(realId,filterDevice,filterManager,openStatus,validateStatus,depTypes,isOnDuty)
        }
    }


    /**
     * When scrolling stops, loads devices (VIDEO privilege only) and shop data for the rows the
     * layout manager shows. onScrolled does the device load once after each data reset so the
     * first screen gets filled without waiting for a stop.
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        presenter!!.scrollToGetDevices(this@StoreOrganizationFragment, layoutManager, adapter)
                    }
                    presenter!!.scrollToGetNewShopData(layoutManager, adapter)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isMoveToPosition && LoginUtils.isPrivileges("VIDEO")) {
                    isMoveToPosition = false
                    presenter!!.scrollToGetDevices(this@StoreOrganizationFragment, layoutManager, adapter)
                }
            }
        }
    }

    override fun onGetOrganizesTree(isRefresh: Boolean, realId: String?, result: String?, isSuccess: Boolean, errorMsg: String?) {
        // The refresh indicator is stopped before the stale-response check, so a dropped response
        // still ends the pull.
        binding.smartRefreshLayout.finishRefresh()
        if (realId != this.realId) return

        // The "data" array of the response is read as a list of StoreOrg.
        if (isSuccess) {
            // JSON parsing runs off the main thread and only the view updates go back through
            // runOnUiThread. A parse failure is printed and shows the empty state.
            Thread(Runnable{
                try {
                    val `object` = JSONObject.parseObject(result)
                    val array = `object`.getJSONArray("data")
                    val jsonString = array.toJSONString()
                    val list = JSONObject.parseArray(jsonString, StoreOrg::class.java)
                    mContext.runOnUiThread(Runnable {
                        if (!ListUtils.isEmpty(list)) {
                            // A request without an id returns the top level. Its first entry
                            // becomes the root and the only breadcrumb entry, and a second request
                            // loads that root's children under the new realId.
                            if (StringUtils.isEmpty(realId)) {
                                orgData = list[0]
                                this@StoreOrganizationFragment.realId = orgData!!.id
                                mNameList.clear()
                                mOrganizationNameAdapter!!.clearList()
                                mNameList.add(OrganizationNameModel(orgData!!.name, this@StoreOrganizationFragment.realId))
                                mOrganizationNameAdapter!!.setList(mNameList)
                                mOrganizationNameAdapter!!.notifyDataSetChanged()
                                getOrganizesTree(this@StoreOrganizationFragment.realId, isRefresh, filterDevice, filterManager, openStatus, validateStatus, depTypes, isOnduty)
                                return@Runnable
                            }
                            // A child level is handed to the presenter together with the
                            // organization it belongs to.
                            presenter!!.combineData(list, orgData)
                        } else {
                            // An empty level hides the style toggle and shows the no-information
                            // message.
                            binding.imOrgStyle.visibility = View.GONE
                            binding.contactOrgStateview.showEmptyWithMsg(getString(R.string.store_org_no_info))
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    mContext.runOnUiThread { binding.contactOrgStateview.showEmpty() }
                }
            }).start()
        } else {
            // A failed request shows the plain empty state with no retry action.
            binding.contactOrgStateview.showEmpty()
        }
    }

    /**
     * Caches the level under org.id with the current orgData as its parent, replacing any earlier
     * entry, then redraws through message 4097.
     */
    override fun onCombineData(storeOrgs: MutableList<StoreOrg>, org: StoreOrg) {
        orgList = storeOrgs
        if (dataMap[org.id] != null) {
            dataMap.remove(org.id)
        }
        dataMap[org.id] = StoreOrgResult(orgData, orgList)
        // The toggle stays hidden unless some row id starts with "O_" (case ignored) and the
        // breadcrumb is deeper than the root.
        binding.imOrgStyle.visibility = View.GONE
        for (storeOrg in storeOrgs)
        {
            if (storeOrg.id.startsWith("O_",true))
            {
                if (mNameList.size > 1){
                    binding.imOrgStyle.visibility = View.VISIBLE
                }
                break
            }
        }
        mHandler.sendEmptyMessage(4097)
    }

    override fun onGetDeviceList(isSuccess: Boolean, errorMsg: String?, shopList: List<FavorShop>?) {
    }

    /**
     * Collects the favorShop ids of at most the first 10 rows into one comma list: ids 7 and 9
     * give ",7,9", and dropping the first character leaves "7,9". Rows without a favorShop are
     * skipped, so the list can end up empty and is still sent.
     */
    private fun getFirstPageDevicesData() { //请求前几条门店的设备列表
        if (!ListUtils.isEmpty(adapter!!.list)) {
            val devices = StringBuilder()
            val count = Math.min(adapter!!.list.size, 10)
            for (i in 0 until count) {
                if ((adapter!!.getItem(i) as StoreOrg).favorShop != null) {
                    devices.append(",").append((adapter!!.getItem(i) as StoreOrg).favorShop.id)
                }
            }
            devices.replace(0, 1, "")
            presenter!!.getDeviceList(this@StoreOrganizationFragment, devices.toString(), adapter)
        }
    }

    override fun onRefreshDevice(position: Int) { //跟新设备数据
        adapter!!.notifyItemChanged(position)
    }

    /**
     * On success the tapped button shows the new favorite state. On failure a toast names the
     * action that failed, chosen by isFavor.
     */
    override fun onRefreshShopFavorStatus(isSuccess: Boolean, isFavor: Boolean, mIb: ImageButton?) {
        if (isSuccess) {
            if (mIb != null) {
                if (isFavor) {
                    mIb.setImageResource(R.drawable.ico_collect)
                } else {
                    mIb.setImageResource(R.drawable.ico_uncollect)
                }
            }
        } else {
            if (isFavor) {
                ToastUtil.showToast(requireActivity(),getString(R.string.favor_fail_message))
            } else {
                ToastUtil.showToast(requireActivity(),getString(R.string.unfavor_fail_message))

            }
        }
    }

    /**
     * Redraws only the row whose favorite state changed.
     */
    override fun onRefreshFavorChange(position: Int) {

        adapter!!.notifyItemChanged(position)
    }

    /**
     * The presenter's full refresh uses the same 4097 rebuild as every other data change.
     */
    override fun onRefreshAdapter() {
        mHandler.sendEmptyMessage(4097)
    }

    override fun onRefreshShopData(position: Int) {
        adapter!!.notifyItemChanged(position)
    }

    /**
     * Favorite changes made on other screens arrive on the main thread and are applied to orgList
     * by the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FavorChangedEvent) {
        presenter!!.favorChange(event, orgList, adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun changeMenuItemShow(title: String?) {

    }

    /**
     * Flat-list result. Each FavorShop is wrapped in a StoreOrg carrying its id as text and its
     * name, so the same adapter draws stores and organizations. A null list or a failure shows the
     * no-information message, and the refresh indicator is always stopped.
     */
    override fun onGetAllShopsByOrgId(isSuccess: Boolean, favorShops: List<FavorShop>?, org: StoreOrg?, fromMulit: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        if (isSuccess){
            if (favorShops == null)
            {
                binding.contactOrgStateview.showEmptyWithMsg(getString(R.string.store_org_no_info))
                return
            }
            binding.contactOrgStateview.showContent()

            val arrayList = ArrayList<StoreOrg>()
            for (shop in favorShops){
                val storeOrg = StoreOrg()
                storeOrg.favorShop = shop
                storeOrg.id = shop.id.toString()
                storeOrg.name = shop.name
                arrayList.add(storeOrg)
            }
            orgList = arrayList

            mHandler.sendEmptyMessage(4097)
        }else{
            binding.contactOrgStateview.showEmptyWithMsg(getString(R.string.store_org_no_info))
        }
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    override fun onNetConnected(type: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }

    override fun onClick(v: View) {
    }
}

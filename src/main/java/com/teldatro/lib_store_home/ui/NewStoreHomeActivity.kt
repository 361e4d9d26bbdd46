/*
 * Shows the home screen of one store, taken from a FavorShop parcel in the launching intent, as a
 * list of module rows whose set depends on the server's menu and the user's privileges. On each
 * resume a delayed refresh runs. requestDataRefresh asks the presenter for all menus, and
 * onGetAllMenus rebuilds adapterModels, adds the fixed rows and reapplies any cached shop status.
 * homeDatas then fires one group of presenter requests per row id. Each presenter callback passes
 * its result to StoreHomeAdapter only on success and only when a row with the matching id is
 * present. Clicks coming back through HomeClickListener open other screens through ARouter routes,
 * web views, the dialer or the camera, with an expired-shop dialog in front of the device and
 * video screens.
 */
package com.teldatro.lib_store_home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.StoreHomeAdapter
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.callback.IStoreHome
import com.teldatro.lib_store_home.databinding.ActivityStoreHomeNewBinding
import com.teldatro.lib_store_home.dialog.AbnormalDataDialog
import com.teldatro.lib_store_home.dialog.SweetTextTipDialog
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_store_home.presenter.NewStoreHomePresenter
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.ShopTodoStatusModel
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.NameItemEntity
import com.teldatro.model.PlanMap
import com.teldatro.model.StoreChangeModel
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.model.storehome.ShopReportModel
import com.teldatro.model.ungroup.BusinessTimes
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.CustomerOpinionModel
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.storehome.GreetModel
import com.teldatro.model.storehome.HeartMapModel
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.storehome.PreviousPeriodModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.storehome.ShiftSignShowModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.WrapContentLinearLayoutManager
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * desc   :门店主页
 */
class NewStoreHomeActivity
    : BaseMvpBindingActivity<IStoreHome, NewStoreHomePresenter, ActivityStoreHomeNewBinding>(), IStoreHome,HomeClickListener {

    // Row descriptors for the RecyclerView, one per shown module, identified by id. The list is
    // handed to StoreHomeAdapter once in initRecyclerView and afterwards only changed in place,
    // cleared and refilled by onGetAllMenus. Every presenter callback scans it to learn whether
    // its module is on screen.
    private val adapterModels = mutableListOf<StoreAdapterModel>()
    private var storeHomeAdapter: StoreHomeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    // Last value from onGetStoreCreditData, stored even when null; function click 13 opens the
    // credit screen only while it is non-null.
    private var creditModel: CreditModel? = null

    // Created on the first onTodayCLick and reused for every later click.
    private var mDataDialog: AbnormalDataDialog? = null
    // Id of the shop from the intent's FavorShop; stays 0 when no shop came in. It goes to the
    // presenter as depId and into most navigation bundles and web URLs.
    private var mCurrentShopId = 0


    // Address from the last successful onGetShopAddress.
    private var mCachedShopAddress: String? = null


    // Shop passed in under INTENT_PARCEL_TAG; when it is null, initRecyclerView finishes the
    // activity.
    private var favorShop: FavorShop? = null

    // Path of the photo file handed to the camera in function click 8. onActivityResult reads it
    // back for request code 200 and passes the file on for upload.
    private var mCaptureImagePath: String? = null

    // Seeded from a few FavorShop fields at the end of initRecyclerView and replaced by the server
    // object in onGetShopStatus. configShopStatus reads it for the header, phone and video rows,
    // and the shop settings screen receives it in its bundle.
    private var shopStatus: ShopStatus? = null

    // Settings drop-down, kept so that a tap while it is showing does not build a second one.
    var popupWindow: CommonPopupWindow? = null

    // Entry views inside popupWindow, looked up again each time the popup view is built.
    var llStore: View? = null

    var llModule: View? = null

    // Copy of the last successful menu list, held as an ArrayList so it can go into a Bundle as
    // Serializable for the module subscription screen.
    private var menuModel: ArrayList<MenuConfigModel>? = null

    /**
     * 销售、客流查询的时间参数
     */
    private val startHour = 8
    // These four values are passed to the presenter unchanged: day, startHour and endHour to
    // getSaleDetail and getCustomerFlow, and month to getTotalCustomer.
    private val endHour = 22
    private val day = 1
    private val month = 4


    companion object{
        /**
         * Tag for the KLog line in onWebInfoClick.
         */
        private const val TAG = "NewStoreHomeActivity"
        /**
         * Milliseconds between onResume and the refresh it starts.
         */
        private const val resumeDelay = 500
    }

    override fun createPresenter(): NewStoreHomePresenter {
        return NewStoreHomePresenter()
    }

    // Sets up the list and toolbar first. It then draws a watermark of the user's name, but only
    // when the company setting string is non-blank and contains "4".
    override fun initViews() {
        initRecyclerView()
        //水印
        if (!StringUtils.isBlank(CompanyConfigUtils.isOpenStoreMark(this))){
            if (CompanyConfigUtils.isOpenStoreMark(this).contains("4")){
                // Watermark text is showName plus the last four characters of tel; a tel ending in
                // 1234 gives "<showName> 1234". With a blank tel only showName is used, and with
                // no cached user the list stays empty.
                val list = mutableListOf<String>()
                val tel = LoginUtils.getCachedUser()?.tel
                if (!StringUtils.isBlank(tel)){
                    val lastTel = tel?.takeLast(4)
                    list.add("${LoginUtils.getCachedUser()?.showName} $lastTel")
                }
                else{
                    LoginUtils.getCachedUser()?.showName?.let { list.add(it) }
                }
                binding.tvWaterMark.background = WaterMarkBg(
                    mContext,
                    list,
                    -30,
                    13,
                    R.color.color_black_06,
                    Typeface.DEFAULT_BOLD
                )
            }
        }
    }
    // Reads the shop, builds the adapter, wires the back and settings buttons, then seeds
    // shopStatus. It must run before any refresh, because mCurrentShopId and presenter.depId are
    // set here.
    private fun initRecyclerView() {
        favorShop = intent.getParcelableExtra("INTENT_PARCEL_TAG")
        if (favorShop == null) {
            // finish() does not stop this method; the steps below still run, with mCurrentShopId
            // left at 0.
            finish()
            CommonUtils.showToast(this, getString(R.string.exception))
        } else {
            mCurrentShopId = favorShop?.id!!
            binding.storeHomeTitle.text = favorShop?.name
        }
        // The presenter takes the id as a string, so 42 becomes "42".
        presenter?.depId = "" + mCurrentShopId
        layoutManager = LinearLayoutManager(this)
        // The adapter receives this activity in its first two arguments, then the row list, the
        // user token and the shop id as a string.
        storeHomeAdapter = StoreHomeAdapter(this, this, adapterModels, AppDataAttach.getUser()?.token, "" + mCurrentShopId)
        binding.recycleview.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recycleview.isNestedScrollingEnabled = false
        binding.recycleview.adapter = storeHomeAdapter
        //不能加载更多
        enableRefresh(true, false)

        // Back simply closes the screen; no state is saved.
        binding.storeHomeBack.setOnClickListener {
            finish()
        }
        binding.storeHomeSetting.setOnClickListener {
            //popupWindow null或者不展示的时候才展示
            if (popupWindow == null || !popupWindow!!.isShowing) {
                // The popup is built anew on each tap where it is absent or hidden, and its entry
                // handlers are bound when its view is created.
                popupWindow = CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_window_store_home)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                        override fun getChildView(view: View, layoutResId: Int) {
                            llStore = view.findViewById(R.id.ll_store)
                            llModule = view.findViewById(R.id.ll_module)
                            // Copies the shop's id and validateStatus into shopStatus, then opens
                            // shop settings with it, the shop id, name and nextRentDate. Nothing
                            // happens if favorShop is null.
                            llStore?.setOnClickListener {
                                favorShop?.let {
                                    shopStatus?.id = it.id
                                    shopStatus?.validateStatus = it.validateStatus
                                    val bundle = Bundle()
                                    bundle.putParcelable("INTENT_BUNDLE_TAG", shopStatus)
                                    bundle.putInt("INTENT_SHOP_ID", mCurrentShopId)
                                    bundle.putString("INTENT_SHOP_NAME", it.name)
                                    bundle.putString("INTENT_SHOP_TIME", it.nextRentDate)
                                    ARouter.getInstance().build("/app/ShopSettingActivity").with(bundle).navigation()
                                    popupWindow?.dismiss()
                                }

                            }
                            // Sends the last menu list to the module subscription screen; the list
                            // is null until a menu load has succeeded.
                            llModule?.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putSerializable("data", menuModel)
                                ARouter.getInstance().build("/lib_store_home/StoreModuleSubscribeActivity").with(bundle).navigation()
                                popupWindow?.dismiss()
                            }
                        }
                    })
                    .setOutsideTouchable(true)
                    .create()
                popupWindow?.showAsDropDown(binding.storeHomeSetting)
            }
        }
        //用门店信息初始化门店状态
        if (shopStatus == null){
            // Gives configShopStatus something to show for the header, phone and video rows before
            // onGetShopStatus answers.
            shopStatus = ShopStatus()
            favorShop?.let {
                shopStatus?.latitude = it.latitude
                shopStatus?.longitude = it.longitude
                shopStatus?.phone = it.phone
                shopStatus?.depName = it.name
                shopStatus?.devices = it.devices
            }
        }
    }


    // Adds the rows that do not come from the menu. Id 0 goes first, then 3, then 11 only with the
    // VIDEO privilege, then 9 last. For example, menu rows [1, 2] give [0, 1, 2, 3, 11, 9] with
    // VIDEO and [0, 1, 2, 3, 9] without.
    private fun addFixedItems(){
        //门店信息
        adapterModels.add(0, StoreAdapterModel(0))
        adapterModels.add(adapterModels.size, StoreAdapterModel(3))
        //视频
        if (LoginUtils.isPrivileges("VIDEO")){
            adapterModels.add(adapterModels.size, StoreAdapterModel(11))
        }
        //电话
        adapterModels.add(adapterModels.size, StoreAdapterModel(9))
    }
    override
    // Each resume, including a return from a sub-screen, posts resumeRefresh on mHandler to run
    // 500 ms later. That refresh turns the refresh state on.
    fun onResume() {
        super.onResume()
        mHandler.postDelayed(resumeRefresh, resumeDelay.toLong())
    }

    //开启resume加载
    private val resumeRefresh = Runnable { setRefresh(true) }

    // Start of a data load. Everything else on the screen is requested only after the menu arrives
    // in onGetAllMenus.
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter?.getAllMenus()
    }

    // The loop only checks whether a row with id 1 is shown. The adapter setter runs at most once,
    // and not at all on failure or when the module is absent. The single-result callbacks below
    // follow the same pattern with their own ids.
    override fun onGetSales(salesDetailModel: SalesDetailModel?, isSuccess: Boolean) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 1){
                    storeHomeAdapter?.setSalesData(salesDetailModel)
                    break
                }
            }
        }
    }

    // Customer flow goes to the same id 1 row as sales and is dropped on failure.
    override fun onGetCustomerFlow(customerFlowModel: CustomerFlowModel?, isSuccess: Boolean) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 1){
                    storeHomeAdapter?.setTransData(customerFlowModel)
                    break
                }
            }
        }
    }

    // Inspection report data reaches the adapter only while a row with id 2 is shown.
    override fun onGetSingleDeptReport(
        singleDeptReportModel: SingleDeptReportModelNew?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 2){
                    storeHomeAdapter?.setInspectionData(singleDeptReportModel)
                    break
                }
            }
        }
    }

    // Shift sign-in data is bound only to a row with id 5.
    override fun onGetSignShowModel(
        shiftSignShowModel: ShiftSignShowModel?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 5){
                    storeHomeAdapter?.setAttendenceReport(shiftSignShowModel)
                    break
                }
            }
        }
    }

    // Customer opinion data is bound only to a row with id 6.
    override fun onGetCustomerOpinionReport(
        customerOpinionModel: CustomerOpinionModel?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 6){
                    storeHomeAdapter?.setCustomerFeedback(customerOpinionModel)
                    break
                }
            }
        }
    }

    // Member data is bound only to a row with id 4.
    override fun onGetFaceReport(
        homeMemberListModel: HomeMemberListModel?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 4){
                    storeHomeAdapter?.setFaceData(homeMemberListModel)
                    break
                }
            }
        }
    }

    // On success the cached status is replaced by the server object, even a null one, and pushed
    // to the shown rows. The title changes only when depName is not empty, so otherwise the
    // intent's shop name stays.
    override fun onGetShopStatus(shopStatus: ShopStatus?, isSuccess: Boolean) {
        if (isSuccess){
            this.shopStatus = shopStatus
            configShopStatus(shopStatus)
            if (!StringUtils.isEmpty(shopStatus?.depName)) {
                binding.storeHomeTitle.text = shopStatus?.depName
            }
        }
    }
    // Feeds one status to the rows that use it: id 0 gets dictum, temp and newWeatherImg, 9 the
    // phone data and 11 the video data. There is no break, so every matching row is served.
    // onGetAllMenus calls this with the cached status so rebuilt rows show data before the network
    // answers.
    private fun configShopStatus(shopStatus: ShopStatus?){
        for (it in adapterModels){
            when(it.id){
                0 -> {//门店信息
                    storeHomeAdapter?.setHeaderShopData(shopStatus?.dictum, shopStatus?.temp, shopStatus?.newWeatherImg)
                }
                9 -> {//电话
                    storeHomeAdapter?.setPhoneNum(shopStatus)
                }
                11 -> {//视频
                    storeHomeAdapter?.setVideo(shopStatus)
                }
            }
        }
    }

    // Top goods go to the id 1 row, as do the ticket ranking, sales and customer flow.
    override fun onGetDepTopGoods(
        depTopGoodsModels: List<DepTopGoodsModel>?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 1){
                    storeHomeAdapter?.setGoodRank(depTopGoodsModels)
                    break
                }
            }
        }
    }

    override fun onGetIposTicketModels(
        iposTicketModels: List<IposTicket>?,
        isSuccess: Boolean
    ) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 1){
                    storeHomeAdapter?.setIposRank(iposTicketModels)
                    break
                }
            }
        }
    }

    // Total customer, period comparison and greeting all go to the id 0 row. addFixedItems always
    // adds that row, so after a successful menu load these reach the adapter whenever their own
    // request succeeds.
    override fun onGetTotalCustomer(totalCustomerModel: TotalCustomerModel?, isSuccess: Boolean) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 0){
                    storeHomeAdapter?.setTotalCustomerModel(totalCustomerModel)
                    break
                }
            }
        }
    }

    override fun onGetFlowCompare(previousPeriodModel: PreviousPeriodModel?, isSuccess: Boolean) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 0){
                    storeHomeAdapter?.setPreviousPeriodModel(previousPeriodModel)
                    break
                }
            }
        }
    }

    override fun onGetGreeting(greetModel: GreetModel?, isSuccess: Boolean) {
        if (isSuccess){
            for (it in adapterModels){
                if (it.id == 0){
                    storeHomeAdapter?.setGreetModel(greetModel)
                    break
                }
            }
        }
    }

    /**
     * 调去获取首页数据
     */
    private fun homeDatas() {
        // Walks the current rows and starts the loads for each one. Duplicate ids fire the same
        // requests twice. Ids 3, 8, 9 and 11 start nothing here; 9 and 11 are filled through
        // configShopStatus from the status that the id 0 branch requests.
        for (it in adapterModels){
            when(it.id){
                0 -> {//门店信息
                    presenter?.getShopAddress(this)
                    presenter?.getShopStatus(this)
                    presenter?.getGreetings(this)
                    presenter?.getFlowCompare(this, 2)
                    presenter?.getTotalCustomer(this, month)
                    // Credit is requested by shop name, only with the SHOP_CREDIT privilege and a
                    // non-blank name. The answer arrives in onGetStoreCreditData.
                    if (LoginUtils.isPrivileges("SHOP_CREDIT")){
                        if (!StringUtils.isBlank(favorShop?.name)){
                            favorShop?.name?.let {
                                presenter?.getCreditData(this, it)
                            }
                        }
                    }
                }
                1 -> {//销售数据
                    presenter?.getSaleDetail(this, day, startHour, endHour)
                    presenter?.getCustomerFlow(this, day, startHour, endHour)
                    presenter?.getIposTicketRankList(this)
                    presenter?.getDepTopGoods(this)
                }
                2 -> {//巡检单数据
                    presenter?.getSingleDeptReport(this)
                }
                4 -> {//人脸建档
                    presenter?.getHomeMember(this)
                }
                5 -> {//排班签到情况
                    presenter?.getShiftSignShowDep(this)
                }
                6 -> {//顾客意见
                    presenter?.getCustomerOpinionReport(this)
                }
                7 -> {//可视化心意图
                    presenter?.getBottomHeartMap(this)
                }
            }
        }
    }

    /**
     * 获取首页模块配置
     */
    override fun onGetAllMenus(menuModel: List<MenuConfigModel>?, isSuccess: Boolean) {
        // Stops the refresh indicator first, on success and on failure alike.
        setRefresh(false)
        if (isSuccess) {
            // Copied before filtering, so the subscription screen gets every module the server
            // returned, including ones hidden for lack of privilege.
            this.menuModel = menuModel?.let { ArrayList(it) }
            // The rows are rebuilt from scratch on every refresh. Menu modules are added in the
            // server's order, each only when the user holds the privilege for its id. Ids without
            // a branch are dropped.
            adapterModels.clear()
            for (module in menuModel.orEmpty()){
                when(module.id){
                    1 -> {//销售，此处跟后台对应
                        if (LoginUtils.isPrivileges("DATA_CENTER")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    2 -> {//巡检单
                        if (LoginUtils.isPrivileges("REPORT")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    4 -> {//人脸建档
                        if (LoginUtils.isPrivileges("FACE_CUSTOMER")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    5 -> {//考勤
                        if (LoginUtils.isPrivileges("ATTENDENCE_SHIFT")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    6 -> {//顾客意见
                        if (LoginUtils.isPrivileges("CUSTOMER_FEEDBACK")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    7 -> {//可视化心意图
                        if (LoginUtils.isPrivileges("HOTSPOT")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                    8 -> {
                        if (LoginUtils.isPrivileges("CUSTOMER_FLOW_BOOK")){
                            adapterModels.add(StoreAdapterModel(module.id))
                        }
                    }
                }
            }
            // Fixed rows go in after the menu rows: id 0 is inserted at the top and the rest are
            // appended.
            addFixedItems()
            //配置缓存数据
            shopStatus?.let {
                // Reapplies the last known status to the new rows before fresh data is requested.
                configShopStatus(it)
            }
            // This must come after the rebuild, because homeDatas walks adapterModels to decide
            // what to load.
            homeDatas()
        } else {
            // On failure the previous rows stay as they were and nothing further is requested.
            CommonUtils.showToast(
                this,
                getString(R.string.store_home_get_tag_fail)
            )
        }
    }

    // Opens the ticket detail only for a ticket with a videoId. A ticket without one, or a failed
    // request, shows the no-devices toast.
    override fun onGetPos(iposTicket: IposTicket?, isSuccess: Boolean) {
        if (isSuccess) {
            if (iposTicket?.videoId != null) {
                navigateToTicket(TicketModel(iposTicket))
            } else {
                ToastUtil.showToast(this, getString(R.string.ticket_no_devices))
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.ticket_no_devices))
        }
    }


    // openingDate is not used. The address is kept both in the field and on the current shopStatus
    // object.
    override fun onGetShopAddress(address: String?, openingDate: String?, isSuccess: Boolean) {
        if (isSuccess){
            mCachedShopAddress = address
            shopStatus?.address = address
        }
    }

    // Gives the list to every id 7 row (there is no break), then joins the mac values with commas
    // and asks for the heart map images. For example, macs a, b and c become "a,b,c," and the
    // trailing comma is removed, giving "a,b,c". A single mac is used as it is. A blank result
    // sends no request.
    override fun onGetBottomHeartMap(heartMapModelList: List<HeartMapModel>?, isSuccess: Boolean) {
        if (isSuccess && !ListUtils.isEmpty(heartMapModelList)){
            for (it in adapterModels){
                if (it.id == 7){
                    storeHomeAdapter?.setBottomHeartMapData(heartMapModelList!!, supportFragmentManager)
                }
            }
            var macContent = StringBuilder()
            if (heartMapModelList!!.size == 1){
                macContent.append(heartMapModelList!![0].mac)
            }
            else{
                heartMapModelList!!.forEach {
                    macContent.append(it.mac)
                    macContent.append(",")
                }
                //去除最后一个逗号
                macContent = macContent.deleteCharAt(macContent.length - 1)
            }
            if (!StringUtils.isBlank(macContent.toString())){
                presenter?.getHeartMap(this, macContent.toString())
            }
        }
    }

    // Images requested by onGetBottomHeartMap go to the same id 7 rows. An empty or failed result
    // leaves those rows unchanged.
    override fun onGetHeartMap(data: List<BottomImageModel>?, isSuccess: Boolean) {
        if (isSuccess && !ListUtils.isEmpty(data)){
            for (it in adapterModels){
                if (it.id == 7){
                    storeHomeAdapter?.setHeartMapData(data)
                }
            }
        }
    }

    // Only the first id 0 row is considered, and the adapter receives the credit only when the
    // model is non-null.
    override fun onGetStoreCreditData(creditModel: CreditModel?) {
        this.creditModel = creditModel
        for (it in adapterModels){
            if (it.id == 0){
                if (creditModel != null){
                    storeHomeAdapter?.setStoreCredit(creditModel)
                }
                break
            }
        }
    }

    // The ticket goes into the bundle under DATA with id set to 1, then the ticket detail route is
    // opened.
    private fun navigateToTicket(ticketModel: TicketModel) {
        val bundle = Bundle()
        bundle.putSerializable("DATA", ticketModel)
        bundle.putInt("id", 1)
        ARouter.getInstance().build("/lib_pos/TicketDetailActivity").with(bundle).navigation()
    }

    /**
     * 进入数据中心
     */
    override fun onWebInfoClick(type: Int) {
        // The format arguments are positional: %1$s is the page key, %2$d the shop id and %3$s the
        // token. With shop id 42 and type 0, the URL is the base URL plus
        // "webview/flux-analyze/index.html#/sale/42?nToken=" plus the token. A null token is
        // formatted as the text null.
        val format = "webview/flux-analyze/index.html#/%1\$s/%2\$d?nToken=%3\$s"
        val public_url = WebViewIntentUtils.getBaseHttpsUrl()
        val url_params = format
        var targetUrl = ""
        when (type) {
            // Types 0 and 1 need only a shop id other than -1. Type 2 also needs DATA_CENTER, and
            // without it a toast is shown and the method returns. Any other type leaves targetUrl
            // empty, so nothing opens.
            0 ->//销售
                if (mCurrentShopId != -1) {
                    targetUrl = String.format(
                        public_url + url_params,
                        "sale",
                        mCurrentShopId,
                        AppDataAttach.getUser()?.token
                    )
                }
            1 ->//客流
                if (mCurrentShopId != -1) {
                    targetUrl = String.format(
                        public_url + url_params,
                        "cup",
                        mCurrentShopId,
                        AppDataAttach.getUser()?.token
                    )
                }
            2 ->//人群
                if (LoginUtils.isPrivileges("DATA_CENTER")) {
                    if (mCurrentShopId != -1) {
                        targetUrl = String.format(
                            public_url + url_params,
                            "cf",
                            mCurrentShopId,
                            AppDataAttach.getUser()?.token
                        )
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.privileges_none))
                    return
                }
        }
        if (!StringUtils.isEmpty(targetUrl)) {
            // The logged URL is cut at nToken=, so the token is kept out of the log line.
            KLog.i(TAG, "targetUrl: " + targetUrl.substringBefore("nToken="))
            WebViewIntentUtils.startWebView(this, 0, -1, -1, targetUrl, null)
        }
    }

    /**
     * 各个功能模块的跳转页面
     */
    override fun onFunctionClick(type: Int) {
        // Dispatches function tiles by type. Each branch builds the bundle keys its target
        // expects, mostly the shop id and the current title text as the shop name.
        when (type) {

            0 ->//考勤
            {
                val bundleQuery = Bundle()
                bundleQuery.putInt("INTENT_TAG", 2)
                bundleQuery.putString("id", "" + mCurrentShopId)
                bundleQuery.putString("data", binding.storeHomeTitle.text.toString())

                ARouter.getInstance().build("/lib_sign/AttendanceNewStatisticsActivity")
                    .with(bundleQuery).navigation()
            }
            1 ->//会员排行
            {
                val shopList = ShopListObj()
                shopList.id = mCurrentShopId
                shopList.name = binding.storeHomeTitle.text.toString()

                val bundleMember = Bundle()
                bundleMember.putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", shopList)
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipReceptionActivity")
                    .with(bundleMember)
                    .navigation()

            }
            2 ->//app使用手册

                WebViewIntentUtils.startWebView(
                this,
                11,
                -1,
                -1)

            3 -> {
                val bundle = Bundle()
                bundle.putInt("INTENT_ID_TAG", mCurrentShopId)
                bundle.putString("INTENT_NAME_TAG", binding.storeHomeTitle.text.toString())
                ARouter.getInstance().build("/app/DeviceRegisterActivity").with(bundle).navigation()
            }
            4 ->//整改
            {
                val bundleQue = Bundle()
                bundleQue.putInt("type", 1)
                bundleQue.putString("id", "" + mCurrentShopId)
                bundleQue.putString("data", binding.storeHomeTitle.text.toString())
                bundleQue.putBoolean("boolean", true)
                // Date range for the rectification list runs from the first day of the current
                // month to today. The start is built from the year and month parts of today's
                // yyyy-MM-dd string, and the end is the current date in YYYY_MM_DD style.
                @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = Date()
                val dateString = simpleDateFormat.format(date).split("-").toTypedArray()
                val startYear = dateString[0].toInt()
                val startMonth = dateString[1].toInt()
                bundleQue.putString(
                    "INTENT_START_TIME",
                    DateChangeUtils.getFirstDayOfMonth(startYear, startMonth)
                )
                bundleQue.putString(
                    "INTENT_END_TIME",
                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)
                )
                ARouter.getInstance().build("/libproblem/ProblemChangeActivity").with(bundleQue).navigation()
            }
            5 ->//收银
            {
                val bundleL = Bundle()
                bundleL.putParcelable("FAVOR_SHOP", favorShop)
                ARouter.getInstance().build("/lib_pos/PosEntryActivity")
                    .with(bundleL).navigation()
            }
            6 ->
                WebViewIntentUtils.startWebView(
                this,
                6,
                -1,
                mCurrentShopId,
                binding.storeHomeTitle.text.toString()
            )
            7 ->//图片中心
            {
                val bundle2 = Bundle()
                bundle2.putString("KEY_ORG_IDS", "" + mCurrentShopId)
                bundle2.putString("ORG_NAMES", binding.storeHomeTitle.text.toString())
                ARouter.getInstance().build("/lib_picture_center/PictureCenterHomeActivity")
                    .with(bundle2).navigation()
            }
            8 ->//随手拍
                performCodeWithPermission(
                getString(R.string.access_camrea_album),
                object : BaseActivity.PermissionCallback {
                    // Runs only after the camera and storage permissions are granted. It builds a
                    // new image path, creates that file and asks the camera app to write into its
                    // URI. The result comes back to onActivityResult with request code 200, which
                    // ties it to this branch.
                    override fun hasPermission() {
                        mCaptureImagePath = BitmapUtils.buildImagePath(1)
                        val intentMa = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intentMa.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileUtil.getFileUri(this@NewStoreHomeActivity, StorageUtils.createNewFile(mCaptureImagePath!!))
                        )
                        startActivityForResult(intentMa, 200)
                    }

                    override fun noPermission() {
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.no_camrea_album))
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // When either validateStatus or the dept validate status equals 1, the expired dialog
            // is shown instead of the device manager. The same check guards video live (11) and
            // the large screen (12).
            9 ->//设备管理
                if (favorShop?.validateStatus != null && favorShop?.validateStatus == 1 || favorShop?.getDeptValidateStatus() != null && favorShop?.getDeptValidateStatus() == 1) {
                    val dialog = ExpiredDialog(this)
                    dialog.shopExpiredStyle()
                    dialog.show()
                } else {
                    VideoIntentUtils.toDeviceManager(
                this,
                "" + mCurrentShopId,
                binding.storeHomeTitle.text.toString()
                )
            }
            10 ->//巡店工具
                WebViewIntentUtils.startWebView(
                this,
                1,
                -1,
                mCurrentShopId,
                binding.storeHomeTitle.text.toString()
            )
            11 ->//视频直播
                when {
                    favorShop?.validateStatus != null && favorShop!!.validateStatus == 1 || favorShop?.getDeptValidateStatus() != null && favorShop?.getDeptValidateStatus() == 1 -> {
                        val dialog = ExpiredDialog(this)
                        dialog.shopExpiredStyle()
                        dialog.show()
                    }
                    else -> {
                        // The shop is handed to the presenter first, then the manager lookup for
                        // this shop id is started.
                        presenter?.setShopListObj(favorShop)
                        presenter?.getShopManager(this, this, mCurrentShopId)
                    }
                }
            12 ->//监所大屏
                if (favorShop?.validateStatus != null && favorShop!!.validateStatus == 1 || favorShop?.getDeptValidateStatus() != null && favorShop?.getDeptValidateStatus() == 1) {
                    val dialog = ExpiredDialog(this)
                    dialog.shopExpiredStyle()
                    dialog.show()
                } else {
                    VideoIntentUtils.toDeviceListV2(
                this,
                "" + mCurrentShopId,
                binding.storeHomeTitle.text.toString()
                )
            }
            13 -> //门店信用
            {
                // Does nothing until onGetStoreCreditData has stored a non-null model.
                if (creditModel != null){
                    val bundle = Bundle()
                    bundle.putSerializable("CREDIT", creditModel)
                    bundle.putString("STORE_NAME", favorShop?.name)
                    bundle.putString("STORE_ID", favorShop?.id.toString())
                    ARouter.getInstance().build("/lib_store_credit/StoreCreditMainActivity").with(bundle).navigation()
                }
            }
            14 ->//证件保管
            {
                val bundles = Bundle()
                bundles.putString("STORE_ID", favorShop?.id.toString())
                ARouter.getInstance().build("/lib_certificates/CertificateMainActivity").with(bundles).navigation()
            }
        }
    }

    /**
     * 点击查看销售排行榜或者是流水
     */
    override fun onTicketClick(ticketModel: TicketModel) {
        // There are three cases. A videoId opens the ticket list for this shop. Otherwise a
        // non-null id shows a hint toast and asks the presenter for that single ticket. With
        // neither, the no-flow toast is shown.
        if (ticketModel.videoId != null) {
            val bundle = Bundle()
            bundle.putString(
                "FROME",
                "STORE_HOME"
            )
            bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
            ARouter.getInstance().build("/lib_pos/TicketListActivity").with(bundle).navigation()
        } else if (ticketModel.id != null) {
            //如果这个ID不为空，代表有对应的商品信息
            CommonUtils.showToast(
                this,
                getString(R.string.store_home_get_pos_hint)
            )
            presenter?.getSingleInfo(this, ticketModel.id)
        } else {
            CommonUtils.showToast(this, getString(R.string.flow_none))
        }
    }

    /**
     * 点击联系电话
     *
     */
    override fun onPhoneClick(num: String) {
        // ACTION_DIAL only puts the number into the dialer and needs no call permission; num is
        // placed right after "tel:".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$num"))
        startActivity(intent)
    }

    /**
     * 视频查看
     */
    override fun onDeviceClick(deviceList: MutableList<Device>, position: Int) {
        // Needs the VIDEO privilege. A validateStatus of 1 shows the expired dialog and returns;
        // only validateStatus is checked here, not the dept status. Otherwise playback starts at
        // position in deviceList.
        if (LoginUtils.isPrivileges("VIDEO")) {
            if (favorShop?.validateStatus != null && favorShop?.validateStatus == 1) {
                val dialog = ExpiredDialog(this)
                dialog.shopExpiredStyle()
                dialog.show()
                return
            }
            CommonIntentUtils.goToPlayVideo(
                this,
                deviceList,
                position,
                binding.storeHomeTitle.text.toString(),
                mCurrentShopId
            )
        } else {
            CommonUtils.showToast(this, getString(R.string.privileges_none))
        }
    }

    // The adapter supplies the full route path, which is opened with no extras.
    override fun onCommonModuleClick(url: String) {
        ARouter.getInstance().build(url).navigation()
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun addEvents() {}

    override fun dealClickAction(v: View?) {}

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    // Cancelled or failed results are ignored. Only request code 200, the photo from function
    // click 8, is handled: the saved path and shop id are forwarded to the upload screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        //储其他信息
        val bundleQue = Bundle()
        when (requestCode) {
            //随手拍
            200 -> {
                bundleQue.putString("INTENT_TAG_FILE_PATH", mCaptureImagePath)
                bundleQue.putInt("INTENT_TAG_SHOP_ID", mCurrentShopId)
                ARouter.getInstance().build("/lib_checkcenter/PresetUploadActivity").with(bundleQue).navigation()
            }
        }
    }

    /**
     * 终端排行榜headerview点击
     */
    override fun onTicketRankHeadClick() {
        // Same destination and extras as the videoId case of onTicketClick.
        val bundleL = Bundle()
        bundleL.putString("FROME", "STORE_HOME")
        bundleL.putParcelable("INTENT_PARCEL_TAG", favorShop)
        ARouter.getInstance().build("/lib_pos/TicketListActivity").with(bundleL).navigation()
    }

    override fun onHeartMapClick() {
        // Without a usable shop (null, id 0 or blank name), the web view opens without a shop id
        // or name.
        if (favorShop == null || favorShop?.id == 0 || StringUtils.isBlank(favorShop?.name)){
            WebViewIntentUtils.startWebView(mContext, 6, -1, -1)
        }
        else{
            WebViewIntentUtils.startWebView(mContext, 6, -1, favorShop!!.id, favorShop!!.name)
        }
    }

    override fun onTodayCLick(list: MutableList<String>) {
        // One dialog instance is reused. Each click replaces its data and makes it non-cancelable,
        // so back and outside taps do nothing. A confirm callback that only dismisses the dialog
        // is set after it is shown, so the confirm button closes it.
        if (mDataDialog == null){
            mDataDialog = AbnormalDataDialog(this)
        }
        mDataDialog?.setData(list)
        mDataDialog?.setCancelable(false)
        mDataDialog?.show()
        mDataDialog?.setOnConfirm(object : AbnormalDataDialog.ClickCallback {
            override fun confirm() {
                mDataDialog?.dismiss()
            }
        })
    }

    override fun onCreditIntroduceClick() {
        SweetTextTipDialog(this).show()
    }

    // The adapter's destroyEventBus runs after the base class teardown, on every destroy.
    override fun onDestroy() {
        super.onDestroy()
        storeHomeAdapter?.destroyEventBus()
    }

    /**
     * The list form of this screen has no header-info, shop-name or plan-view rows, nor the
     * store-change, member, business-time and module sections of the tabbed store home; the
     * callbacks for them are not requested here and have nothing to show.
     */
    override fun onHeaderInfoClick(position: Int) {}

    override fun onShopNameClick() {}

    // An empty list opens nothing. Only each plan's mapUrl is passed, so position indexes into
    // that URL list.
    override fun onClickPlanView(position: Int, pictureList: MutableList<PlanMap>) {
        // Same viewer as the store function page: the plan maps in order, opened at position.
        if (pictureList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putStringArrayList("URL", ArrayList<String>(pictureList.map { it.mapUrl }))
            bundle.putBoolean("IS_GALLERY_MODE", true)
            bundle.putInt("m_POSITION", position)
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
        }
    }

    override fun onGetStoreChangeData(models: List<StoreChangeModel>?, isFirstOpen: Boolean, b: Boolean) {}

    override fun onGetStoreChangeOperationTypes(operationTypes: List<NameItemEntity>?, b: Boolean) {}

    override fun onGetShopReportData(reportList: List<ShopReportModel>?, isSuccess: Boolean) {}

    override fun getAbnormalCertificateInfo(abnormalList: List<String>?) {}

    override fun onGetMoreInfoData(reportList: List<MoreInfoBean>?, isSuccess: Boolean) {}

    override fun onGetBaseInfoData(baseInfo: MoreInfoBean.StoreBaseInfo?, reportList: List<MoreInfoBean>?, isSuccess: Boolean) {}

    override fun onGetMemberData(manager: User?, memberList: List<User>?, isSuccess: Boolean) {}

    override fun getAbnormalCertificateTag(tagList: List<StoreDataModel.SystemCertificateTag>?) {}

    override fun getBusinessTimes(timeList: List<BusinessTimes>?) {}

    override fun getShopTodoStatus(status: ShopTodoStatusModel?) {}

    override fun getManagerList(checkManagerList: List<CrmStoreUserInfo>?, areaManagerList: List<CrmStoreUserInfo>?) {}

    override fun getShopModulesSuccess(allModules: List<CommonModule>?, myModules: List<CommonModule>?) {}

    override fun getShopPlanView(maps: List<PlanMap>?) {}
}

package com.teldatro.lib_store_home.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreHomeChildTabAdapter
import com.teldatro.lib_store_home.callback.IStoreHome
import com.teldatro.lib_store_home.databinding.ActivityStoreHomeBinding
import com.teldatro.lib_store_home.fragment.BusinessIndicatorsFragment
import com.teldatro.lib_store_home.fragment.IotInfoFragment
import com.teldatro.lib_store_home.fragment.OpenShopInfoFragment
import com.teldatro.lib_store_home.fragment.StoreCruisePatrolFragment
import com.teldatro.lib_store_home.fragment.StoreFunctionFragment
import com.teldatro.lib_store_home.fragment.StoreTaskFragment
import com.teldatro.lib_store_home.fragment.StoreTrainInfoFragment
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.ShopTodoStatusModel
import com.teldatro.lib_store_home.presenter.NewStoreHomePresenter
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.NameItemEntity
import com.teldatro.model.PlanMap
import com.teldatro.model.StoreChangeModel
import com.teldatro.model.base.TabEntity
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.crm.CrmStoreUserInfo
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
import com.teldatro.model.storehome.ShopReportModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.model.ungroup.BusinessTimes
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.ExpiredDialog

/**
 * desc   :门店主页 (/lib_store_home/StoreHomeActivity, opened with the shop as the parcel
 * "INTENT_PARCEL_TAG"). The header shows the shop (name, id, business type, opening date,
 * address, certificate tags); below it the data board: the store functions page first, then one
 * page per configured module group of the shop menu, with the group's modules as child tabs.
 */
class StoreHomeActivity :
    BaseMvpBindingActivity<IStoreHome, NewStoreHomePresenter, ActivityStoreHomeBinding>(), IStoreHome,
    StoreFunctionFragment.CallBackListener {

    private var favorShop: FavorShop? = null
    private var mCurrentShopId = 0
    private var shopStatus: ShopStatus? = null
    private var mCaptureImagePath: String? = null
    private var popupWindow: CommonPopupWindow? = null

    /** The configured module groups, as last loaded; handed to the module settings page. */
    private var menuModels: ArrayList<MenuConfigModel>? = null

    /** One entry per data board page: its tab title, its child modules and how it is made. */
    private class BoardPage(val title: String, val children: List<MenuConfigModel>, val create: () -> Fragment)

    private val pages = mutableListOf<BoardPage>()
    /** One id per entry of pages; a rebuilt list gets new ids so its pages are made afresh. */
    private val pageIds = mutableListOf<Long>()
    private var nextPageId = 0L
    private var childTabAdapter: StoreHomeChildTabAdapter? = null

    override fun createPresenter(): NewStoreHomePresenter {
        return NewStoreHomePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun initViews() {
        favorShop = intent.getParcelableExtra("INTENT_PARCEL_TAG")
        if (favorShop == null) {
            CommonUtils.showToast(this, getString(R.string.exception))
            finish()
            return
        }
        mCurrentShopId = favorShop!!.id
        presenter?.depId = "" + mCurrentShopId
        presenter?.setShopListObj(favorShop)
        showShop(favorShop!!)

        childTabAdapter = StoreHomeChildTabAdapter(this, emptyList()) { position ->
            childTabAdapter?.recentPosition = position
            childTabAdapter?.notifyDataSetChanged()
        }
        binding.rvDataBoardChild.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDataBoardChild.adapter = childTabAdapter

        binding.vpDataBoardList.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position].create()

            override fun getItemId(position: Int): Long = pageIds[position]

            override fun containsItem(itemId: Long): Boolean = pageIds.contains(itemId)
        }
        binding.vpDataBoardList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabDataBoardGroup.currentTab = position
                showChildTabs(position)
            }
        })
        binding.tabDataBoardGroup.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpDataBoardList.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        enableRefresh(true, false)
        buildPages(null)
        requestDataRefresh()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivVideo.setOnClickListener {
            // The same privilege and expiry checks as the store functions' video entry.
            if (!com.teldatro.utils.LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
                CommonUtils.showToast(this, getString(R.string.privileges_none))
                return@setOnClickListener
            }
            if (favorShop?.validateStatus == 1 || favorShop?.deptValidateStatus == 1) {
                val dialog = ExpiredDialog(this)
                dialog.shopExpiredStyle()
                dialog.show()
            } else {
                VideoIntentUtils.toDeviceManager(this, favorShop?.id?.toString(), favorShop?.name)
            }
        }
        binding.ivMore.setOnClickListener { showMorePopup() }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter?.getShopStatus(this)
        presenter?.getShopAddress(this)
        presenter?.getAbnormalCertificate(mCurrentShopId)
        presenter?.getAllMenus()
    }

    private fun showShop(shop: FavorShop) {
        binding.tvTitle.text = shop.name
        binding.tvStoreName.text = shop.name
        binding.tvStoreId.text = getString(R.string.store_home_id, shop.id.toString())
        binding.tvBrandName.text = shop.departmentTypeName
        binding.viewDividerBrand.visibility = if (StringUtils.isBlank(shop.departmentTypeName)) View.GONE else View.VISIBLE
        binding.tvAddress.text = shop.address
        shop.logoUrl?.let { binding.ivStoreLogo.loadImage(it) }
        // The shop's own tags (configured number tags), lit ones only.
        binding.flCustomTag.removeAllViews()
        shop.configureNumberVos?.filter { it.isRight }?.forEach { addTag(binding.flCustomTag, it.tagName ?: it.name) }
    }

    private fun addTag(parent: ViewGroup, text: String?) {
        if (StringUtils.isBlank(text)) return
        val tag = TextView(this)
        tag.text = text
        tag.textSize = 11f
        tag.gravity = Gravity.CENTER
        tag.setPadding(12, 4, 12, 4)
        tag.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
        parent.addView(tag)
    }

    /**
     * Page 0 is always the store functions; then one page for each module group whose modules one
     * of the data fragments shows, in the menu's order. Hidden groups (isHidden 1) are left out.
     */
    private fun buildPages(menus: List<MenuConfigModel>?) {
        val shop = favorShop ?: return
        pages.clear()
        pages.add(BoardPage(getString(R.string.store_home_function), emptyList()) {
            StoreFunctionFragment(this, presenter, shop, this)
        })
        menus?.filter { it.isHidden != 1 }?.forEach { group ->
            val children = group.children?.filter { it.isHidden != 1 } ?: emptyList()
            val names = children.map { it.moduleName }.toSet()
            val title = group.moduleDesc ?: ""
            val page: (() -> Fragment)? = when {
                names.any { it == "STORE_TASK" || it == "TASK_DETAIL" } ->
                    { -> StoreTaskFragment(shop.id, shop.name ?: "").apply { setChildData(children) } }
                names.any { it in BUSINESS_MODULES } ->
                    { -> BusinessIndicatorsFragment(shop).apply { setChildren(children) } }
                names.any { it in PATROL_MODULES } ->
                    { -> StoreCruisePatrolFragment(shop, shop.id).apply { setChildData(children) } }
                names.any { it in TRAIN_MODULES } ->
                    { -> StoreTrainInfoFragment(shop.id).apply { setChildData(children) } }
                names.any { it in OPEN_SHOP_MODULES } ->
                    { -> OpenShopInfoFragment(shop.id, shop.name ?: "").apply { setChildData(children) } }
                names.any { it in IOT_MODULES } ->
                    { -> IotInfoFragment(shop.id).apply { setChildData(children) } }
                else -> null
            }
            if (page != null) {
                pages.add(BoardPage(title, children, page))
            }
        }
        pageIds.clear()
        pages.forEach { _ -> pageIds.add(nextPageId++) }
        val tabs = ArrayList<CustomTabEntity>()
        pages.forEach { tabs.add(TabEntity(it.title)) }
        binding.tabDataBoardGroup.setTabData(tabs)
        binding.vpDataBoardList.adapter?.notifyDataSetChanged()
        binding.vpDataBoardList.currentItem = 0
        showChildTabs(0)
    }

    private fun showChildTabs(position: Int) {
        val children = pages.getOrNull(position)?.children ?: emptyList()
        childTabAdapter?.datas = children
        childTabAdapter?.recentPosition = 0
        childTabAdapter?.notifyDataSetChanged()
        binding.rvDataBoardChild.visibility = if (children.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showMorePopup() {
        if (popupWindow != null && popupWindow!!.isShowing) return
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_window_store_home)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int) {
                    view.findViewById<View>(R.id.ll_store)?.setOnClickListener {
                        // The shop settings page, as from the list store home.
                        val status = shopStatus ?: ShopStatus()
                        status.id = mCurrentShopId
                        status.validateStatus = favorShop?.validateStatus ?: 0
                        val bundle = Bundle()
                        bundle.putParcelable("INTENT_BUNDLE_TAG", status)
                        bundle.putInt("INTENT_SHOP_ID", mCurrentShopId)
                        bundle.putString("INTENT_SHOP_NAME", favorShop?.name)
                        bundle.putString("INTENT_SHOP_TIME", favorShop?.nextRentDate)
                        OvoRouter.build("/app/ShopSettingActivity").with(bundle).navigation()
                        popupWindow?.dismiss()
                    }
                    view.findViewById<View>(R.id.ll_module)?.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putSerializable("data", menuModels ?: ArrayList<MenuConfigModel>())
                        OvoRouter.build("/lib_store_home/StoreModuleSubscribeActivity").with(bundle).navigation()
                        popupWindow?.dismiss()
                    }
                }
            })
            .setOutsideTouchable(true)
            .create()
        popupWindow?.showAsDropDown(binding.ivMore)
    }

    override fun snap(path: String) {
        mCaptureImagePath = path
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // 随手拍: the photo taken from the store functions goes to the upload page.
        if (requestCode == 200) {
            val bundle = Bundle()
            bundle.putString("INTENT_TAG_FILE_PATH", mCaptureImagePath)
            bundle.putInt("INTENT_TAG_SHOP_ID", mCurrentShopId)
            OvoRouter.build("/lib_checkcenter/PresetUploadActivity").with(bundle).navigation()
        }
    }

    override fun dealClickAction(v: View?) {}

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onGetShopStatus(shopStatus: ShopStatus?, isSuccess: Boolean) {
        if (!isSuccess || shopStatus == null) return
        this.shopStatus = shopStatus
        if (!StringUtils.isBlank(shopStatus.depName)) {
            binding.tvTitle.text = shopStatus.depName
            binding.tvStoreName.text = shopStatus.depName
        }
        if (!StringUtils.isBlank(shopStatus.departmentTypeName)) {
            binding.tvBrandName.text = shopStatus.departmentTypeName
            binding.viewDividerBrand.visibility = View.VISIBLE
        }
        if (!StringUtils.isBlank(shopStatus.address)) {
            binding.tvAddress.text = shopStatus.address
        }
        if (!StringUtils.isBlank(shopStatus.openingDate)) {
            binding.tvStoreOpenDate.text = shopStatus.openingDate
        }
        shopStatus.logoUrl?.let { binding.ivStoreLogo.loadImage(it) }
    }

    override fun onGetShopAddress(address: String?, openingDate: String?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            binding.tvAddress.text = address
        }
        if (!StringUtils.isBlank(openingDate)) {
            binding.tvStoreOpenDate.text = openingDate
        }
    }

    override fun getAbnormalCertificateTag(tagList: List<StoreDataModel.SystemCertificateTag>?) {
        binding.flSysTag.removeAllViews()
        tagList?.forEach { addTag(binding.flSysTag, it.tag) }
    }

    override fun onGetAllMenus(menuModel: List<MenuConfigModel>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            menuModels = menuModel?.let { ArrayList(it) }
            buildPages(menuModel)
        } else {
            CommonUtils.showToast(this, getString(R.string.store_home_get_tag_fail))
        }
    }

    // The module data below belongs to the list store home; this screen's pages load their own.
    override fun onGetStoreCreditData(creditModel: CreditModel?) {}

    override fun onGetSignShowModel(shiftSignShowModel: ShiftSignShowModel?, isSuccess: Boolean) {}

    override fun onGetStoreChangeData(models: List<StoreChangeModel>?, isFirstOpen: Boolean, b: Boolean) {}

    override fun onGetStoreChangeOperationTypes(operationTypes: List<NameItemEntity>?, b: Boolean) {}

    override fun onGetPos(iposTicket: IposTicket?, isSuccess: Boolean) {}

    override fun onGetCustomerFlow(customerFlowModel: CustomerFlowModel?, isSuccess: Boolean) {}

    override fun onGetGreeting(greetModel: GreetModel?, isSuccess: Boolean) {}

    override fun onGetHeartMap(data: List<BottomImageModel>?, isSuccess: Boolean) {}

    override fun onGetSales(salesDetailModel: SalesDetailModel?, isSuccess: Boolean) {}

    override fun onGetTotalCustomer(totalCustomerModel: TotalCustomerModel?, isSuccess: Boolean) {}

    override fun onGetShopReportData(reportList: List<ShopReportModel>?, isSuccess: Boolean) {}

    override fun onGetIposTicketModels(iposTicketModels: List<IposTicket>?, isSuccess: Boolean) {}

    override fun onGetCustomerOpinionReport(customerOpinionModel: CustomerOpinionModel?, isSuccess: Boolean) {}

    override fun onGetDepTopGoods(depTopGoodsModels: List<DepTopGoodsModel>?, isSuccess: Boolean) {}

    override fun onGetBottomHeartMap(heartMapModelList: List<HeartMapModel>?, isSuccess: Boolean) {}

    override fun getAbnormalCertificateInfo(abnormalList: List<String>?) {}

    override fun onGetSingleDeptReport(singleDeptReportModel: SingleDeptReportModelNew?, isSuccess: Boolean) {}

    override fun onGetFlowCompare(previousPeriodModel: PreviousPeriodModel?, isSuccess: Boolean) {}

    override fun onGetFaceReport(homeMemberListModel: HomeMemberListModel?, isSuccess: Boolean) {}

    override fun onGetMoreInfoData(reportList: List<MoreInfoBean>?, isSuccess: Boolean) {}

    override fun onGetBaseInfoData(baseInfo: MoreInfoBean.StoreBaseInfo?, reportList: List<MoreInfoBean>?, isSuccess: Boolean) {}

    override fun onGetMemberData(manager: User?, memberList: List<User>?, isSuccess: Boolean) {}

    override fun getBusinessTimes(timeList: List<BusinessTimes>?) {}

    override fun getShopTodoStatus(status: ShopTodoStatusModel?) {}

    override fun getManagerList(checkManagerList: List<CrmStoreUserInfo>?, areaManagerList: List<CrmStoreUserInfo>?) {}

    override fun getShopModulesSuccess(allModules: List<CommonModule>?, myModules: List<CommonModule>?) {}

    override fun getShopPlanView(maps: List<PlanMap>?) {}

    companion object {
        /** Child modules shown by the business indicators page. */
        private val BUSINESS_MODULES = setOf("BUSINESS_RESULT", "PASSENGER_FLOW", "PASSENGER_FLOW_TREND", "PEAK_HOUR", "BEST_SELLERS")
        /** Child modules shown by the patrol page. */
        private val PATROL_MODULES = setOf("STORE_PERFORMANCE", "STORE_ISSUES", "PATROL_INSPECTION_RECORD")
        /** Child modules shown by the training page. */
        private val TRAIN_MODULES = setOf("LEARNING_DATA", "EXAMINATION", "TRAINING", "EMPLOYEE_GROWTH")
        /** Child modules shown by the opening page. */
        private val OPEN_SHOP_MODULES = setOf("STORE_OPENING_PROGRESS", "STORE_OPENING_TASK", "STORE_OPENING_DOCUMENT")
        /** Child modules shown by the IoT page. */
        private val IOT_MODULES = setOf("IOT_TODAY_TEMPERATURE_HUMIDITY", "IOT_TEMPERATURE_HUMIDITY_MONITOR")
    }
}

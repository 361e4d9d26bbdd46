package com.teldatro.lib_member_statement.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.listener.MemberStatementDrawerListener
import com.teldatro.lib_member_statement.model.ReportDetailParamsBean
import com.teldatro.lib_member_statement.presenter.MemberShipStatementPresenter
import com.teldatro.lib_member_statement.view.IMemberShipStatementView
import com.teldatro.lib_member_statement.widget.MemberCustomerAgeView
import com.teldatro.lib_member_statement.widget.MemberCustomerGenderView
import com.teldatro.lib_member_statement.widget.MemberCustomerStoreNumberView
import com.teldatro.lib_member_statement.widget.MemberDepConversionView
import com.teldatro.lib_member_statement.widget.MemberDevicePopupWindow
import com.teldatro.lib_member_statement.widget.MemberNumberOfStoresView
import com.teldatro.lib_member_statement.widget.MemberPassengerFlowView
import com.teldatro.lib_member_statement.widget.MemberShipCustomerTypeView
import com.teldatro.lib_member_statement.widget.MemberStatementDrawerView
import com.teldatro.listener.BaseMemberNetListener
import com.teldatro.model.membership.MemberBatchFlowModel
import com.teldatro.model.membership.MemberShipFormDepConversionModel
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The member statements of one shop over a time range: customer types, arrival counts, gender,
 * age, arrivals by hour, the shop conversion and the passenger flow batches. A device or zone
 * narrows every report; a report row opens the members behind it. The shop is the one saved for
 * the user and changes through the shop name.
 */
@Route(path = "/lib_member_statement/MemberShipStatementActivity")
class MemberShipStatementActivity : BaseMvpActivity<IMemberShipStatementView, MemberShipStatementPresenter>(), IMemberShipStatementView {

    lateinit var mShopNameTv: TextView
    lateinit var mDeviceTv: TextView
    lateinit var mTimeTv: TextView
    lateinit var mContentLl: LinearLayout
    lateinit var mDrawerFl: FrameLayout
    lateinit var mLayoutDl: DrawerLayout
    lateinit var mScreenshotSl: ScrollView

    private var mShop: ShopListObj? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mIsBusiness = false

    /** Device or zone chosen in the popup: 1 a zone (mTagId), 2 a device (mDeviceMac), 3 all. */
    private var mSelectType = 3
    private var mTagId = -1
    private var mDeviceMac: String? = null
    private var mIsInclude = 0
    private var mGender = -1

    private var mDrawerView: MemberStatementDrawerView? = null
    private var mDevicePopup: MemberDevicePopupWindow? = null
    private var mCustomerTypeView: MemberShipCustomerTypeView? = null
    private var mNumberOfStoresView: MemberNumberOfStoresView? = null
    private var mGenderView: MemberCustomerGenderView? = null
    private var mAgeView: MemberCustomerAgeView? = null
    private var mStoreNumberView: MemberCustomerStoreNumberView? = null
    private var mConversionView: MemberDepConversionView? = null
    private var mPassengerFlowView: MemberPassengerFlowView? = null

    override fun createPresenter(): MemberShipStatementPresenter {
        return MemberShipStatementPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_statement
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        mShopNameTv = findViewById(R.id.ay_member_statement_shop_name_tv)
        mDeviceTv = findViewById(R.id.ay_member_statement_device_tv)
        mTimeTv = findViewById(R.id.ay_member_statement_time_tv)
        mContentLl = findViewById(R.id.ay_member_statement_content_ll)
        mDrawerFl = findViewById(R.id.ay_member_statement_drawer_fl)
        mLayoutDl = findViewById(R.id.ay_member_statement_layout_dl)
        mScreenshotSl = findViewById(R.id.ay_member_statement_screenshot_sl)
        setTitle(R.string.member_ship_statement_title)

        initDrawer()
        initDevicePopup()
        initReportViews()
        setSomeOnClickListeners(mShopNameTv, mDeviceTv, mTimeTv)

        // The reports load once the saved shop is known.
        presenter!!.getSaveShop(this)
    }

    override fun addEvents() {
    }

    private fun initDrawer() {
        mDrawerView = MemberStatementDrawerView(this)
        val times = mDrawerView!!.getDefaultTime()
        mStartTime = times[0]
        mEndTime = times[1]
        mTimeTv.text = getString(R.string.member_ship_select_time, mStartTime, mEndTime)
        mDrawerView!!.setListener(object : MemberStatementDrawerListener {
            override fun submit(startTime: String, endTime: String, isOpen: Boolean) {
                mLayoutDl.closeDrawers()
                mStartTime = startTime
                mEndTime = endTime
                mIsBusiness = isOpen
                mTimeTv.text = getString(R.string.member_ship_select_time, startTime, endTime)
                loadReports()
            }
        })
        mDrawerFl.addView(mDrawerView!!.root)
    }

    private fun initDevicePopup() {
        mDevicePopup = MemberDevicePopupWindow(this)
        mDevicePopup!!.setListener(object : MemberDevicePopupWindow.SelectDeviceListener {
            override fun loadShopFlowTags() {
                if (mShop != null) {
                    presenter!!.getShopFlowTags(this@MemberShipStatementActivity, mShop!!.id)
                }
            }

            override fun loadDeviceList() {
                if (mShop != null) {
                    presenter!!.getDeviceList(this@MemberShipStatementActivity, mShop!!.id)
                }
            }

            override fun select(zoneId: Int, mac: String, name: String, type: Int) {
                if (type == mSelectType && zoneId == mTagId && mac == (mDeviceMac ?: "")) {
                    return
                }
                mSelectType = type
                mTagId = if (type == 1) zoneId else -1
                mDeviceMac = if (type == 2) mac else null
                if (name.isNotEmpty()) {
                    mDeviceTv.text = name
                }
                loadReports()
            }
        })
    }

    private fun initReportViews() {
        mCustomerTypeView = MemberShipCustomerTypeView(this)
        mCustomerTypeView!!.setListener(reportListener { presenter!!.getCustomerTypeReport(reportParams()) })
        mCustomerTypeView!!.setIViewCallback(object : MemberShipCustomerTypeView.IViewCallback {
            override fun onItemClick(name: String) {
                openReportDetail(0, name)
            }
        })

        mNumberOfStoresView = MemberNumberOfStoresView(this)
        mNumberOfStoresView!!.setListener(reportListener { presenter!!.getDepVipNumReport(reportParams()) })
        mNumberOfStoresView!!.setIViewCallback(object : MemberNumberOfStoresView.IViewCallback {
            override fun onItemClick(name: String) {
                openReportDetail(1, name)
            }
        })

        mGenderView = MemberCustomerGenderView(this)
        mGenderView!!.setListener(reportListener { presenter!!.getCustomerGenderReport(reportParams()) })
        mGenderView!!.setIViewCallback(object : MemberCustomerGenderView.IViewCallback {
            override fun onItemClick(name: String?) {
                openReportDetail(2, name)
            }
        })

        mConversionView = MemberDepConversionView(this)
        mConversionView!!.setListener(reportListener {
            val params = reportParams()
            params.addBodyParameter("isInclude", mIsInclude)
            presenter!!.getDepConversion(params)
        })
        mConversionView!!.setIViewCallback(object : MemberDepConversionView.IViewCallback {
            override fun pressCommit(containId: Int) {
                mIsInclude = containId
                mConversionView!!.loadNetData()
            }

            override fun onItemClick(name: String) {
                openReportDetail(3, name)
            }
        })

        mAgeView = MemberCustomerAgeView(this)
        mAgeView!!.setListener(reportListener { presenter!!.getCustomerAgeDistributeReport(reportParams()) })
        mAgeView!!.setIViewCallback(object : MemberCustomerAgeView.IViewCallback {
            override fun onItemClick(name: String) {
                openReportDetail(4, name)
            }
        })

        mStoreNumberView = MemberCustomerStoreNumberView(this)
        mStoreNumberView!!.setListener(reportListener {
            val params = reportParams()
            if (mGender != -1) {
                params.addBodyParameter("gender", mGender)
            }
            mStoreNumberView!!.setBean(detailBean(5, null), 5)
            presenter!!.getCustomerTimeReport(params)
        })
        mStoreNumberView!!.setGenderChangeListener(object : MemberCustomerStoreNumberView.GenderChangeListener {
            override fun pressCommit(gender: Int) {
                mGender = gender
                mStoreNumberView!!.loadNetData()
            }
        })

        mPassengerFlowView = MemberPassengerFlowView(this)
        mPassengerFlowView!!.setListener(reportListener { presenter!!.getBatchFlowRecord(reportParams()) })

        val views = arrayOf(mCustomerTypeView!!.root, mNumberOfStoresView!!.root, mGenderView!!.root,
                mAgeView!!.root, mStoreNumberView!!.root, mConversionView!!.root, mPassengerFlowView!!.root)
        for (view in views) {
            mContentLl.addView(view)
        }
    }

    /** A report listener that loads with the given request; its row taps are handled above. */
    private fun reportListener(load: () -> Unit): BaseMemberNetListener {
        return object : BaseMemberNetListener {
            override fun itemClick(value: String?, personIds: String?) {
            }

            override fun loadData() {
                if (mShop != null) {
                    load()
                }
            }
        }
    }

    /** The request shared by every report: shop, time range, business hours, zone or device. */
    private fun reportParams(): OkHttpRequestParams {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("depId", mShop?.id?.toString())
        params.addBodyParameter("startDate", mStartTime)
        params.addBodyParameter("endDate", mEndTime)
        params.addBodyParameter("isOpen", if (mIsBusiness) 1 else 0)
        if (mSelectType == 1 && mTagId != -1) {
            params.addBodyParameter("tagId", mTagId)
        }
        if (mSelectType == 2 && !mDeviceMac.isNullOrEmpty()) {
            params.addBodyParameter("deviceMac", mDeviceMac)
        }
        return params
    }

    private fun detailBean(type: Int, name: String?): ReportDetailParamsBean {
        val bean = ReportDetailParamsBean()
        bean.depId = mShop?.id
        bean.tagId = if (mSelectType == 1) mTagId.toString() else "-1"
        bean.deviceMac = mDeviceMac
        bean.startDate = mStartTime
        bean.endDate = mEndTime
        bean.name = name
        bean.isInclude = mIsInclude == 1
        bean.type = type
        bean.gender = mGender
        return bean
    }

    /** Opens the members behind a report row. */
    private fun openReportDetail(type: Int, name: String?) {
        if (mShop == null) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("REPORT_DETAIL_PARAM_BEAN", detailBean(type, name))
        readyGo(MemberShipVipReportActivity::class.java, bundle)
    }

    private fun loadReports() {
        if (mShop == null) {
            return
        }
        mCustomerTypeView!!.loadNetData()
        mNumberOfStoresView!!.loadNetData()
        mGenderView!!.loadNetData()
        mAgeView!!.loadNetData()
        mStoreNumberView!!.loadNetData()
        mConversionView!!.loadNetData()
        mPassengerFlowView!!.loadNetData()
    }

    override fun dealClickAction(v: View) {
        onViewClicked(v)
    }

    fun onViewClicked(view: View) {
        if (view === mShopNameTv) {
            // The shop comes back as a ChooseStoreEvent.
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        } else if (view === mDeviceTv) {
            if (mShop == null) {
                CommonUtils.showToast(mContext, getString(R.string.member_ship_message_no_select_shop))
                return
            }
            mDevicePopup!!.showAsDropDown(mDeviceTv)
            mDevicePopup!!.initDefaultState()
        } else if (view === mTimeTv) {
            mLayoutDl.openDrawer(Gravity.END)
        }
    }

    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(event: ChooseStoreEvent) {
        // Handled here first, so other screens listening for a store choice are not changed.
        EventBus.getDefault().cancelEventDelivery(event)
        val shop = event.shopListObj ?: return
        presenter!!.saveShop(shop)
        getSaveShop(shop)
    }

    override fun getSaveShop(obj: ShopListObj) {
        mShop = obj
        mShopNameTv.text = obj.name
        // A new shop starts without a zone or device filter.
        mSelectType = 3
        mTagId = -1
        mDeviceMac = null
        mDeviceTv.text = getString(R.string.all)
        loadReports()
    }

    override fun getSaveShopError(string: String) {
        CommonUtils.showToast(mContext, string)
    }

    override fun getDepVipNumReport(bean: XY4StatisticalChartVo) {
        mNumberOfStoresView!!.showContent()
        mNumberOfStoresView!!.update(bean)
    }

    override fun getDepVipNumReportError() {
        mNumberOfStoresView!!.showError()
    }

    override fun getCustomerTypeReport(list: List<PercentVo>) {
        if (ListUtils.isEmpty(list)) {
            mCustomerTypeView!!.showEmpty()
        } else {
            mCustomerTypeView!!.showContent()
            mCustomerTypeView!!.update(list)
        }
    }

    override fun getCustomerTypeReportError() {
        mCustomerTypeView!!.showError()
    }

    override fun getCustomerAgeDistributeReport(list: List<PercentVo>) {
        if (ListUtils.isEmpty(list)) {
            mAgeView!!.showEmpty()
        } else {
            mAgeView!!.showContent()
            mAgeView!!.update(list)
        }
    }

    override fun getCustomerAgeDistributeReportError() {
        mAgeView!!.showError()
    }

    override fun getCustomerTimeReport(bean: XY4StatisticalChartVo) {
        mStoreNumberView!!.update(bean)
    }

    override fun getCustomerTimeReportError() {
        mStoreNumberView!!.showError()
    }

    override fun getCustomerGenderReport(list: List<PercentVo>) {
        if (ListUtils.isEmpty(list)) {
            mGenderView!!.showEmpty()
        } else {
            mGenderView!!.showContent()
            mGenderView!!.update(list)
        }
    }

    override fun getCustomerGenderReportError() {
        mGenderView!!.showError()
    }

    override fun getDepConversion(bean: MemberShipFormDepConversionModel) {
        mConversionView!!.showContent()
        mConversionView!!.update(bean)
    }

    override fun getDepConversionError() {
        mConversionView!!.showError()
    }

    override fun getBatchFlowRecord(data: List<MemberBatchFlowModel>?) {
        mPassengerFlowView!!.showContent()
        mPassengerFlowView!!.update(data ?: ArrayList())
    }

    override fun getBatchFlowRecordError() {
        mPassengerFlowView!!.showError()
    }

    override fun getDevice(memberShipSelectData: List<MemberShipSelectData>?) {
        mDevicePopup!!.updateData(memberShipSelectData)
    }

    override fun getDeviceError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun getShopFlowTags(memberShipSelectData: List<MemberShipSelectData>?) {
        mDevicePopup!!.updateData(memberShipSelectData)
    }

    override fun onDestroy() {
        mDevicePopup?.dismiss()
        mDrawerView?.onDestory()
        super.onDestroy()
    }
}

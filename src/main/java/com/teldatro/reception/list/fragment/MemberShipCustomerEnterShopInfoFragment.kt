/*
 * Builds the member enter-shop detail screen as a vertical stack of five cards: visit count,
 * favourite shop, enter-time chart, weather and shop trajectory. Each card gets a listener that
 * shows its loading state and calls the presenter. The presenter's result or error callbacks on
 * this fragment then switch the matching card to content, empty or error. The VIP and department
 * id come from the fragment arguments before any card is built. Cards exist only after initialize
 * has built them, and changeSortView later re-stacks those same card views.
 */
package com.teldatro.reception.list.fragment

import android.view.View
import android.widget.LinearLayout

import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.model.membership.MemberDetailsLikeModel
import com.teldatro.model.membership.MemberShipEnterShopRecordModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.membership.WeatherModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerEnterShopInfoView
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.reception.list.presenter.MemberShipCustomerEnterShopInfoPresenter
import com.teldatro.reception.list.widget.customerdetails.MemberShipCustomerEnterShopNumView
import com.teldatro.reception.list.widget.customerdetails.MemberShipCustomerLikeShopView
import com.teldatro.reception.list.widget.customerdetails.MemberShipCustomerWeatherView
import com.teldatro.reception.list.widget.customerdetails.MemberShipEnterShopNumView
import com.teldatro.reception.list.widget.customerdetails.MemberShipShopTrajectoryView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

class MemberShipCustomerEnterShopInfoFragment : BaseMvpFragment<IMemberShipCustomerEnterShopInfoView, MemberShipCustomerEnterShopInfoPresenter>(), IMemberShipCustomerEnterShopInfoView {
    lateinit var mEnterShipInfoLl: LinearLayout
    private var mVipBo: VipBo? = null
    /**
     * Read from the arguments with -1 when absent, then handed to the visit-count, weather and
     * trajectory cards.
     */
    private var mDeptId: Int = -1
    private val mDepName: String = ""

    //表格
    private lateinit var mEnterShopNumView: MemberShipCustomerEnterShopNumView
    private lateinit var mLikeShopView: MemberShipCustomerLikeShopView
    private lateinit var mEnterShopTimeView: MemberShipEnterShopNumView
    private lateinit var mWeatherView: MemberShipCustomerWeatherView
    private lateinit var mTravelView: MemberShipShopTrajectoryView

    override fun createPresenter(): MemberShipCustomerEnterShopInfoPresenter {
        return MemberShipCustomerEnterShopInfoPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_ship_customer_enter_shop_info
    }

    override fun initialize() {
        mEnterShipInfoLl=rootView.findViewById(R.id.ft_member_ship_customer_enter_ship_info_ll)
        // Throws if the fragment was created without an arguments bundle.
        val args = arguments!!
        mVipBo = args.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
        mDeptId = args.getInt("MEMBER_SHIP_VIPBO_DEPT_ID",-1)
        // Returning here leaves all five lateinit cards unset, so any later presenter callback or
        // changeSortView call would throw UninitializedPropertyAccessException.
        if(mVipBo == null){
            return
        }
        initLayout()
    }

    /**
     * Every card follows one pattern: construct it, set its top margin, attach a listener that
     * shows loading and calls the presenter, then call loadNetData to fire the first request at
     * once.
     */
    private fun initLayout() {
        //进店次数
        mEnterShopNumView = MemberShipCustomerEnterShopNumView(mActivity, mDeptId)
        mEnterShopNumView.setMarginTop(10)
        mEnterShopNumView.setListener(object : MemberShipCustomerListener{
            override fun loadNetData(type: Int?) {
                mEnterShopNumView.showLoading()
                // This card needs a non-null type, because type!! throws on null; the other cards
                // pass type on as nullable.
                presenter!!.getDepIdinformation(this@MemberShipCustomerEnterShopInfoFragment, mVipBo!!.vipId,type!!)
            }
        })
        mEnterShopNumView.loadNetData()

        //最喜欢的店
        mLikeShopView = MemberShipCustomerLikeShopView(mActivity)
        mLikeShopView.setMarginTop(10)
        mLikeShopView.setListener(object : MemberShipCustomerListener{
            override fun loadNetData(type: Int?) {
                mLikeShopView.showLoading()
                presenter!!.getDepIdByVipId(this@MemberShipCustomerEnterShopInfoFragment, mVipBo!!.vipId,type)
            }
        })
        mLikeShopView.loadNetData()

        //进店时间统计图
        mEnterShopTimeView = MemberShipEnterShopNumView(mActivity)
        mEnterShopTimeView.setMarginTop(10)
        mEnterShopTimeView.setListener(object : MemberShipCustomerListener{
            override fun loadNetData(type: Int?) {
                mEnterShopTimeView.showLoading()
                presenter!!.getFaceCustomerHalfYearChart(this@MemberShipCustomerEnterShopInfoFragment,mVipBo!!.vipId,type)
            }
        })
        mEnterShopTimeView.loadNetData()

        //天气
        mWeatherView = MemberShipCustomerWeatherView(mActivity)
        mWeatherView.setMarginTop(10)
        mWeatherView.setListener(object : MemberShipCustomerListener{
            override fun loadNetData(type: Int?) {
                mWeatherView.showLoading()
                // Only the weather request is scoped by mDeptId in addition to the vipId.
                presenter!!.getWeatherDep(this@MemberShipCustomerEnterShopInfoFragment,mVipBo!!.vipId,type,mDeptId)
            }
        })
        mWeatherView.loadNetData()

        //会员门店轨迹
        mTravelView = MemberShipShopTrajectoryView(mActivity, mVipBo!!, mDeptId)
        mTravelView.setListener(object : MemberShipCustomerListener{
            override fun loadNetData(type: Int?) {
                mTravelView.showLoading()
                // The type supplied by the card is ignored, and the first argument is always null.
                presenter!!.getDepIdTravel(this@MemberShipCustomerEnterShopInfoFragment, null,mVipBo!!.vipId)
            }
        })
        mTravelView.loadNetData()

        // This is the default order, used until changeSortView re-stacks the cards.
        mEnterShipInfoLl.addView(mEnterShopNumView.root)
        mEnterShipInfoLl.addView(mLikeShopView.root)
        mEnterShipInfoLl.addView(mEnterShopTimeView.root)
        mEnterShipInfoLl.addView(mWeatherView.root)
        mEnterShipInfoLl.addView(mTravelView.root)

    }

    /**
     * Each success callback turns its card to content before passing the data in, and each error
     * callback marks the card as failed and toasts the presenter's message.
     */
    override fun getDepIdInformation(memberShipEnterShopRecordModel: MemberShipEnterShopRecordModel) {
        mEnterShopNumView.showContent()
        mEnterShopNumView.update(memberShipEnterShopRecordModel)
    }

    override fun getDepIdInformationError(errorMessage: String) {
        mEnterShopNumView.showError()
        CommonUtils.showToast(mActivity,errorMessage)
    }

    /**
     * An empty list shows the card's empty state instead of an empty content view.
     */
    override fun getLikeShop(memberDetailsLikeModels: List<MemberDetailsLikeModel>) {
        if(!memberDetailsLikeModels.isEmpty()){
            mLikeShopView.showContent()
            mLikeShopView.update(memberDetailsLikeModels)
        }else{
            mLikeShopView.showEmpty()
        }
    }

    override fun getLikeShopError(errorMessage: String) {
        mLikeShopView.showError()
        CommonUtils.showToast(mActivity,errorMessage)
    }

    override fun getAttendHistory(historyModel: List<MemberAttendModel>?) {
    }

    /**
     * Takes a single chart object rather than a list, so there is no emptiness check on items.
     */
    override fun getFaceCustomerHalfYearChart(xyStatisticalChartVo: XYStatisticalChartVo) {
        if(xyStatisticalChartVo!=null){
            mEnterShopTimeView.showContent()
            mEnterShopTimeView.update(xyStatisticalChartVo)
        }else{
            mEnterShopTimeView.showEmpty()
        }
    }

    override fun getFaceCustomerHalfYearChartError(errorMessage: String) {
        CommonUtils.showToast(mActivity,errorMessage)
        mEnterShopTimeView.showError()
    }
    override fun getAttendHistoryError(errorMessage: String) {
        CommonUtils.showToast(mActivity,errorMessage)
    }

    override fun getWeatherDep(weatherModels: List<WeatherModel>) {
        if(!weatherModels.isEmpty()){
            mWeatherView.showContent()
            mWeatherView.update(weatherModels)
        }else{
            mWeatherView.showEmpty()
        }
    }

    override fun getWeatherDepError(errorMessage: String) {
        CommonUtils.showToast(mActivity,errorMessage)
        mWeatherView.showError()
    }


    override fun getDepIdTravel(travelModels: List<TravelModel>) {
        if(!ListUtils.isEmpty(travelModels)){
            mTravelView.showContent()
            mTravelView.update(travelModels)
        }else{
            mTravelView.showEmpty()
        }

    }

    /**
     * No message arrives from the presenter here, so a fixed string resource is shown.
     */
    override fun getDepIdTravelError() {
        CommonUtils.showToast(mActivity, getString(R.string.error_please_again))
        mTravelView.showError()
    }

    /**
     * Only toasts and changes no card's state.
     */
    override fun fail(msg: String) {
        CommonUtils.showToast(mActivity,msg)
    }

    override fun dealClickAction(v: View) {}


    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * 修改布局
     */
    fun changeSortView(list: List<MemberDetailsCardModel>){
        // Clears the stack and always puts the visit-count card first, whatever the list holds.
        mEnterShipInfoLl.removeAllViews()
        mEnterShipInfoLl.addView(mEnterShopNumView.root)
        for (model in list){
            // Entries with isOpen equal to 1 are left out of the layout.
            if(model.isOpen == 1){
                continue
            }
            // Cards follow the list order, and unknown tagIds are ignored. For example, ddgj
            // (isOpen 0), ddtqfb (isOpen 1), ddcsfb (isOpen 0) gives visit count, trajectory, then
            // the enter-time chart. Each tagId must appear at most once, because adding a view
            // that already has a parent throws IllegalStateException.
            when(model.tagId){
                "ddcsfb"->{
                    mEnterShipInfoLl.addView(mEnterShopTimeView.root)
                }
                "ddtqfb" ->{
                    mEnterShipInfoLl.addView(mWeatherView.root)
                }
                "xhqdmd" ->{
                    mEnterShipInfoLl.addView(mLikeShopView.root)
                }
                "ddgj"->{
                    mEnterShipInfoLl.addView(mTravelView.root)
                }
            }
        }
    }
}

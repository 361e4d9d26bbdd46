/*
 * Shows the detail screen for one member record of the employee kind, passed in through the intent
 * bundle. getIntentData must run before initViews, because initViews reads the record and
 * department id it stores and finishes the screen when the record is missing. initViews fills the
 * header and builds two cards, a half-year chart and a shop trajectory, whose listeners ask the
 * presenter for data. The presenter answers through the view callbacks at the end, which switch
 * each card between loading, content, empty and error states. Clicks open an image viewer, a web
 * page or a routed photo screen, and the menu opens a settings screen whose result is passed back
 * to this screen's caller.
 */
package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipEmployeeView
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.reception.list.presenter.MemberShipEmployeePresenter
import com.teldatro.reception.list.widget.customerdetails.MemberShipEnterShopNumView
import com.teldatro.reception.list.widget.customerdetails.MemberShipShopTrajectoryView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.WatermarkView

import java.io.Serializable

class MemberShipEmployeeActivity : BaseMvpActivity<IMemberShipEmployeeView, MemberShipEmployeePresenter>(),
        IMemberShipEmployeeView {

    /**
     * Record being shown. It is null when the bundle lacks a VipBo, and every later use
     * dereferences it with !! on the assumption that initViews already returned early in that
     * case.
     */
    private var mVipBo: VipBo? = null
    /**
     * getInt supplies -1 when the key is absent, so this holds -1 rather than null for a missing
     * department id.
     */
    private var mDepId: Int? = null

    /**
     * The two cards are created in intLayout and then updated only by the presenter callbacks
     * below.
     */
    private var mShopNumView: MemberShipEnterShopNumView? = null
    private var mTravelView: MemberShipShopTrajectoryView? = null

    lateinit var mEmployeeHeadIv: ImageView
    lateinit var mFaceIdTv: TextView
    lateinit var mContentLl: LinearLayout
    lateinit var mIdentityTv: TextView
    lateinit var mArchicesTv: TextView
    lateinit var mSimilarTv: TextView
    lateinit var mMarkVv: View

    override fun createPresenter(): MemberShipEmployeePresenter {
        return MemberShipEmployeePresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_employee
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast as? yields null instead of throwing when the stored value is not a VipBo.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo

        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }


    override fun initViews() {
        mEmployeeHeadIv = findViewById<View>(R.id.ay_member_ship_employee_head_iv) as ImageView
        mFaceIdTv = findViewById<View>(R.id.ay_member_ship_employee_face_id_tv) as TextView
        mContentLl = findViewById<View>(R.id.ay_member_ship_employee_content_ll) as LinearLayout
        mIdentityTv = findViewById<View>(R.id.ay_member_ship_employee_idenity_tv) as TextView
        mArchicesTv = findViewById<View>(R.id.ay_member_ship_employee_archives_tv) as TextView
        mSimilarTv = findViewById<View>(R.id.ay_member_ship_employee_similar_tv) as TextView
        mMarkVv = findViewById<View>(R.id.ay_member_ship_employee_mark_v)

        // With no record nothing can be rendered, so the screen shows a toast, finishes and
        // returns before any of the !! dereferences below.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        // Only registration types 2 and 4 set the title and identity badge, and both use the same
        // background drawable. Any other value leaves the layout defaults.
        when (mVipBo!!.getRegType()) {
            2 -> {
                setTitle(R.string.member_type_employee)
                mIdentityTv.setText(R.string.member_type_employee)
                mIdentityTv.background = ContextCompat.getDrawable(mContext,
                        R.drawable.drw_view_customer_like_employee)
            }
            4 -> {
                setTitle(R.string.member_type_like_employee)
                mIdentityTv.setText(R.string.member_type_like_employee)
                mIdentityTv.background = ContextCompat.getDrawable(mContext,
                        R.drawable.drw_view_customer_like_employee)
            }
        }
        // The face id line is filled only when vipId is present and otherwise keeps its layout
        // text.
        if (null != mVipBo!!.getVipId()) {
            mFaceIdTv.text = getString(R.string.membership_list_face_customer_id, mVipBo!!.vipId)
        }
        //加载头像
        if (!StringUtils.isBlank(mVipBo!!.getFaceUrl())) {
            val faceUrl = mVipBo!!.getFaceUrl()
            GlideUtils.createCircle(mContext, faceUrl, R.drawable.my_face,
                    mEmployeeHeadIv)
        }

        // The watermark is drawn only when the stored flag equals "1". The default "" means a
        // missing key leaves it off.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            val markText = AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
            mMarkVv.background = WatermarkView(markText, 0)
        }

        intLayout()

        setSomeOnClickListeners(mEmployeeHeadIv, mArchicesTv, mSimilarTv)
    }

    /**
     * Each card gets a listener that shows the card's loading state and then asks the presenter
     * for data. Calling loadNetData right away triggers the first fetch, and the cards are
     * appended to the content layout in order, chart first and then trajectory.
     */
    private fun intLayout() {
        mShopNumView = MemberShipEnterShopNumView(mContext)
        mShopNumView!!.setListener(object : MemberShipCustomerListener {

            // The integer is forwarded unchanged to the presenter together with the record's
            // vipId.
            override fun loadNetData(integer: Int?) {
                mShopNumView!!.showLoading()
                getPresenter()!!.getFaceCustomerHalfYearChart(this@MemberShipEmployeeActivity, mVipBo!!.vipId, integer)
            }
        })
        mShopNumView!!.loadNetData()
        mContentLl.addView(mShopNumView!!.root)

        // mDepId!! does not throw here, since getIntentData always stores an Int, using -1 when
        // the key is absent.
        mTravelView = MemberShipShopTrajectoryView(mContext, mVipBo!!, mDepId!!)
        mTravelView!!.setListener(object : MemberShipCustomerListener {
            override fun loadNetData(integer: Int?) {
                mTravelView!!.showLoading()
                getPresenter()!!.getDepIdTravel(this@MemberShipEmployeeActivity, null, mVipBo!!.vipId)
            }
        })
        mTravelView!!.loadNetData()
        mContentLl.addView(mTravelView!!.root)
    }


    /**
     * Views are matched by identity (===) against the three views registered in initViews.
     */
    override fun dealClickAction(v: View) {
        if (v === mEmployeeHeadIv) {
            if (!StringUtils.isBlank(mVipBo!!.getFaceUrl())) {
                IntentUtils.goToViewImage(this, mEmployeeHeadIv, mVipBo!!.getFaceUrl(), false)
            }
        } else if (v === mArchicesTv) {
            // Type 4 opens web page type 43 and every other type opens 25. Both pass vipId and the
            // record's depId, with -1 when depId is null. vipId!! throws if the id is missing.
            when (mVipBo!!.getRegType()) {
                4 -> {
                    val id = mVipBo!!.vipId!!
                    var deptId = -1
                    if (null != mVipBo!!.depId) {
                        deptId = mVipBo!!.depId!!
                    }
                    WebViewIntentUtils.startWebView(mContext, 43, id, deptId, "")
                }
                else -> {
                    val id = mVipBo!!.vipId!!
                    var deptId = -1
                    if (null != mVipBo!!.depId) {
                        deptId = mVipBo!!.depId!!
                    }
                    WebViewIntentUtils.startWebView(mContext, 25, id, deptId, "")
                }
            }
        } else if (v === mSimilarTv) {
            val bundle = Bundle()
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo as Serializable?)
            // Opens the photo screen with the same record under request code
            // REQUEST_EMPLOY_SETTING.
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipBasicPhotoActivity").with(bundle).navigation(this, REQUEST_EMPLOY_SETTING)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.membership_customer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.membership_customer_more) {
            val bundle = Bundle()
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo as Serializable?)
            // Request code 8000 here must match the check in onActivityResult for the result to be
            // forwarded.
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipEmployeeSettingActivity")
                    .with(bundle)
                    .navigation(this, 8000)
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the settings screen is relayed to this screen's caller before
        // finishing. For example, RESULT_OK from settings reaches the caller as RESULT_OK.
        if (requestCode == 8000) {
            setResult(resultCode)
            finish()
        }
    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * The card switches to its content state before it is given the chart data.
     */
    override fun getFaceCustomerHalfYearChart(xyStatisticalChartVo: XYStatisticalChartVo) {
        mShopNumView!!.showContent()
        mShopNumView!!.update(xyStatisticalChartVo)
    }

    override fun getFaceCustomerHalfYearChartError(errorMessage: String) {
        mShopNumView!!.showError()
    }


    override fun getDepIdTravelError() {
        mTravelView!!.showError()
    }

    /**
     * An empty list switches the card to its empty state rather than showing blank content.
     */
    override fun getDepIdTravel(travelModels: List<TravelModel>) {
        if (!ListUtils.isEmpty(travelModels)) {
            mTravelView!!.showContent()
            mTravelView!!.update(travelModels)
        } else {

            mTravelView!!.showEmpty()
        }
    }

    override fun getAttendHistory(memberAttendModels: List<MemberAttendModel>) {

    }

    override fun getAttendHistoryError(errorMessage: String) {

    }

    /**
     * Closes the progress dialog and stores the returned marks as the in-memory record's name.
     * Nothing else on screen is updated here.
     */
    override fun registerOther(marks: String) {
        closeDialog()
        mVipBo!!.name = marks
        CommonUtils.showToast(mContext, getString(R.string.success))
    }

    /**
     * The record is left unchanged, and the user is only told to try again.
     */
    override fun registerOtherError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun fail(msg: String) {

    }

    companion object {

        private const val REQUEST_EMPLOY_SETTING = 2000
    }


}

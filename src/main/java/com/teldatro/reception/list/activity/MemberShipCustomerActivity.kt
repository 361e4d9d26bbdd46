/*
 * Shows the detail screen for one membership customer. It reads a VipBo and a department id from
 * the launch bundle, fills the header views, and adds two child widgets to a container. Each
 * widget's listener sends a presenter request, and the presenter answers through the
 * IMembershipCustomerView callbacks, which move the matching widget to its content, empty or error
 * state. initViews depends on the fields that getIntentData sets, because intLayout dereferences
 * mVipBo and mDepId with !!. The options menu opens a settings screen with request code 999, and
 * when that screen returns, this one passes the result code on and closes.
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

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMembershipCustomerView
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.reception.list.presenter.MembershipCustomerPresenter
import com.teldatro.reception.list.widget.customerdetails.MemberShipEnterShopNumView
import com.teldatro.reception.list.widget.customerdetails.MemberShipShopTrajectoryView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.WatermarkView

class MemberShipCustomerActivity : BaseMvpActivity<IMembershipCustomerView, MembershipCustomerPresenter>(),
    IMembershipCustomerView {
    private var mShopNumView: MemberShipEnterShopNumView? = null
    private var mTrajectoryView: MemberShipShopTrajectoryView? = null

    lateinit var mHeadIv: ImageView
    lateinit var mFaceIdTv: TextView
    lateinit var mContentLl: LinearLayout
    lateinit var mLastEntryTimeTv: TextView
    lateinit var mBasisHeadIv: ImageView
    lateinit var mMarkVv: View

    private var mVipBo: VipBo? = null
    /**
     * After getIntentData this is never null, because getInt falls back to -1 when the key is
     * missing, so the mDepId!! in intLayout does not throw on that path.
     */
    private var mDepId: Int? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_customer
    }

    override fun createPresenter(): MembershipCustomerPresenter {
        return MembershipCustomerPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast yields null when the key is missing or holds another type, and initViews
        // then closes the screen.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }

    override fun initViews() {
        mHeadIv = findViewById(R.id.ay_member_ship_customer_head_iv)
        mFaceIdTv = findViewById(R.id.ay_member_ship_customer_face_id_tv)
        mContentLl = findViewById(R.id.ay_member_ship_customer_content_ll)
        mLastEntryTimeTv = findViewById(R.id.ay_member_ship_customer_last_entry_time_tv)
        mBasisHeadIv = findViewById(R.id.ay_member_ship_customer_basis_head_iv)
        mMarkVv = findViewById(R.id.ay_member_ship_customer_mark_v)


        setTitle(R.string.member_type_customer)

        // Finishing and returning here stops intLayout from running, since it would otherwise hit
        // mVipBo!! with a null value.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        mVipBo?.let {
            if (it.vipId != null) {
                mFaceIdTv.text = getString(R.string.membership_list_face_customer_id, it.vipId)
            }
            if (!StringUtils.isBlank(it.faceUrl)) {
                GlideUtils.createCircle(mContext, it.faceUrl, R.drawable.my_face, mHeadIv)

                // The click handler reads mVipBo again when the click happens instead of using the
                // value captured by the outer let.
                mHeadIv.setOnClickListener(View.OnClickListener { _: View? ->
                    mVipBo?.let { vipBo ->
                        if (!StringUtils.isBlank(vipBo.faceUrl)) {
                            IntentUtils.goToViewImage(this, mHeadIv, vipBo.faceUrl, false)
                        }
                    }
                })
            }
            if (!StringUtils.isBlank(it.thisArriveDate)) {
                try {
                    mLastEntryTimeTv.text = it.thisArriveDate
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //水印
            if ("1" == SharedPreferencesUtils.getString(
                    mContext, "FACE_VIP_WATER_MARK_IS_OPEN", ""
                )
            ) {
                with(mMarkVv) {
                    // The watermark text is two user-definition values joined together, with 0 as
                    // the second constructor argument.
                    background = WatermarkView(
                        (AppDataAttach.getUserDef(
                            5
                        )
                                + AppDataAttach.getUserDef(
                            6
                        )), 0
                    )
                }
            }


            // intLayout starts both widget requests, then the face-set request follows, and its
            // answer arrives in getFaceSetDetailList.
            intLayout()
            presenter.getFaceSetDetailList(this, it.vipId)
        }
    }

    /**
     * Builds the two widgets in order: entry-count chart first, then trajectory. Each listener
     * shows loading before it calls the presenter. Calling loadNetData straight away fires both
     * requests when the screen is created, and the same listener can fire them again later.
     */
    private fun intLayout() {
        mShopNumView = MemberShipEnterShopNumView(mContext)
        mShopNumView?.let {
            it.setListener(object : MemberShipCustomerListener {
                override fun loadNetData(vipId: Int?) {
                    it.showLoading()
                    // The vipId passed in by the widget becomes the third argument, and this
                    // screen's own vipId is the second.
                    presenter.getFaceCustomerHalfYearChart(this@MemberShipCustomerActivity, mVipBo?.vipId, vipId)
                }
            })
            it.loadNetData()
            mContentLl.addView(it.root)
        }

        // Both !! are safe only because initViews returned early on a null VipBo and getInt never
        // gives null.
        mTrajectoryView = MemberShipShopTrajectoryView(mContext, mVipBo!!, mDepId!!)
        mTrajectoryView?.let {
            it.setListener(object : MemberShipCustomerListener {
                override fun loadNetData(vipId: Int?) {
                    it.showLoading()
                    // This listener ignores its vipId parameter and sends the screen's mDepId and
                    // vipId instead.
                    presenter.getDepIdTravel(this@MemberShipCustomerActivity, mDepId, mVipBo?.vipId)
                }
            })
            it.loadNetData()
            mContentLl.addView(it.root)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.membership_customer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.membership_customer_more) {
            val bundle = Bundle()
            // Passes on the same keys this screen reads, so the settings screen receives the same
            // customer and department.
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
            ARouter.getInstance()
                .build("/lib_member_reception_list/MemberShipCustomerSettingActivity")
                .with(bundle)
                .navigation(this, 999)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 matches the request code used in onOptionsItemSelected. Whatever result code the
        // settings screen returns is handed to this screen's caller, and this screen closes.
        if (requestCode == 999) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * The callbacks below that have empty bodies take no action on this screen.
     */
    override fun getAttendHistory(memberAttendModels: List<MemberAttendModel>) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * Switches the chart widget out of its loading state before giving it the data.
     */
    override fun getFaceCustomerHalfYearChart(xyStatisticalChartVo: XYStatisticalChartVo) {
        mShopNumView?.showContent()
        mShopNumView?.update(xyStatisticalChartVo)
    }

    override fun fail(msg: String) {
    }

    override fun getFaceCustomerHalfYearChartError(errorMessage: String) {
        mShopNumView?.showError()
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getAttendHistoryError(errorMessage: String) {
    }

    override fun getFaceSetDetailList(faceDetailLists: List<FaceDetailList>) {
        // Only the first entry is used. For example, with three entries, only faceDetailLists[0]
        // fills the basis image and its click-to-enlarge action.
        if (!ListUtils.isEmpty(faceDetailLists)) {
            val configDetail = faceDetailLists[0]
            GlideUtils.createCircle(mContext, configDetail.faceUrl, R.drawable.my_face, mBasisHeadIv)
            mBasisHeadIv.setOnClickListener{ v: View? ->
                if (!StringUtils.isBlank(configDetail.faceUrl)) {
                    IntentUtils.goToViewImage(this, mBasisHeadIv, configDetail.faceUrl, false)
                }
            }
        }
    }

    override fun getDepIdTravel(travelModels: List<TravelModel>) {
        // An empty list shows the widget's empty state instead of an empty chart.
        if (!ListUtils.isEmpty(travelModels)) {
            mTrajectoryView?.showContent()
            mTrajectoryView?.update(travelModels)
        } else {
            mTrajectoryView?.showEmpty()
        }
    }

    override fun getFaceSetDetailListError(errorMessage: String) {
    }

    /**
     * The user gets a retry toast, and the widget switches to its error state, replacing the
     * loading indicator.
     */
    override fun getDepIdTravelError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        mTrajectoryView?.showError()
    }

    companion object
}

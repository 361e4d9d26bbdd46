package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_member_statement.widget.MemberDevicePopupWindow
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberReceptionAgeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ReceptionCustomerModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipReceptionAdapter
import com.teldatro.reception.list.icruiseview.IMemberShipReceptionView
import com.teldatro.reception.list.presenter.MemberShipReceptionPresenter
import com.teldatro.reception.list.widget.MemberReceptionSelectPopupWindow
import com.teldatro.reception.list.widget.MemberTypeSelectDialog
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.StateView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reception list of a shop: the visitors the face devices recognised on one day, filtered by
 * device or zone and by member type, gender and age. A row is received, opened, tagged, deleted or
 * identified (member, employee or other) from here. The shop is the one saved for the user and
 * changes through the title.
 */
@Route(path = "/lib_member_reception_list/MemberShipReceptionActivity")
class MemberShipReceptionActivity : BaseMvpActivity<IMemberShipReceptionView, MemberShipReceptionPresenter>(), IMemberShipReceptionView {

    lateinit var mSelectTimeTv: TextView
    lateinit var mSelectAccouterTv: TextView
    lateinit var mSelectMemberTypeTv: TextView
    lateinit var mCoverVw: View
    lateinit var mSelectLl: LinearLayout
    lateinit var mListRv: RecyclerView
    lateinit var mStateSv: StateView
    lateinit var mRefreshLayout: SmartRefreshLayout

    /** The shop whose visitors are listed; null until the saved shop is known. */
    var shopListObj: ShopListObj? = null

    /** Row opened for details or tags, so the result updates that row; -1 for none. */
    var mClickIndex = -1

    private var mAdapter: MemberShipReceptionAdapter? = null
    private var mTimeDialog: SweetYMDHMDialog? = null
    private var mDevicePopup: MemberDevicePopupWindow? = null
    private var mTypePopup: MemberReceptionSelectPopupWindow? = null

    // The current filter
    private var mTime: String = TimeUtil.getYMD2()
    private var mStagId: Int? = null
    private var mDeviceMac: String? = null
    private var mTypes: String? = null
    private var mGender: Int? = null
    private var mAge: Int? = null

    override fun createPresenter(): MemberShipReceptionPresenter {
        return MemberShipReceptionPresenter(this)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_reception
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun initViews() {
        mSelectTimeTv = findViewById(R.id.ay_member_ship_reception_select_time_tv)
        mSelectAccouterTv = findViewById(R.id.ay_member_ship_reception_select_accouter_tv)
        mSelectMemberTypeTv = findViewById(R.id.ay_member_ship_reception_select_member_type_tv)
        mCoverVw = findViewById(R.id.ay_member_ship_cover_vw)
        mSelectLl = findViewById(R.id.ay_member_ship_reception_select_ll)
        mListRv = findViewById(R.id.ay_member_ship_reception_list_rv)
        mStateSv = findViewById(R.id.ay_member_ship_reception_state_sv)
        mRefreshLayout = findViewById(R.id.smart_refresh_layout)
        setTitle(R.string.member_ship_reception_title)
        mSelectTimeTv.text = mTime

        mAdapter = MemberShipReceptionAdapter(this)
        mAdapter!!.listener = MemberShipReceptionAdapterClickListener(this)
        mListRv.layoutManager = LinearLayoutManager(this)
        mListRv.adapter = mAdapter
        mStateSv.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                requestDataRefresh()
            }
        })

        initTimeDialog()
        initDevicePopup()
        initTypePopup()
        setSomeOnClickListeners(mSelectTimeTv, mSelectAccouterTv, mSelectMemberTypeTv)

        // The list loads once the saved shop is known (getSaveShop / getSaveShopError).
        mStateSv.showLoading()
        presenter!!.getSaveShop(this)
    }

    override fun addEvents() {
    }

    private fun initTimeDialog() {
        mTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                mTime = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                mSelectTimeTv.text = mTime
                mTimeDialog!!.dismiss()
                requestDataRefresh()
            }

            override fun cancel() {
                mTimeDialog!!.dismiss()
            }
        }, 1)
    }

    private fun initDevicePopup() {
        mDevicePopup = MemberDevicePopupWindow(this)
        mDevicePopup!!.setListener(object : MemberDevicePopupWindow.SelectDeviceListener {
            override fun loadShopFlowTags() {
                if (shopListObj != null) {
                    presenter!!.getShopFlowTags(this@MemberShipReceptionActivity, shopListObj!!.id)
                }
            }

            override fun loadDeviceList() {
                if (shopListObj != null) {
                    presenter!!.getDeviceList(this@MemberShipReceptionActivity, shopListObj!!.id)
                }
            }

            override fun select(zoneId: Int, mac: String, name: String, type: Int) {
                mCoverVw.visibility = View.GONE
                // Type 1 filters by zone, type 2 by device, type 3 lifts both filters.
                val stagId: Int?
                val deviceMac: String?
                when (type) {
                    1 -> {
                        stagId = zoneId
                        deviceMac = null
                    }
                    2 -> {
                        stagId = null
                        deviceMac = mac
                    }
                    else -> {
                        stagId = null
                        deviceMac = null
                    }
                }
                if (name.isNotEmpty()) {
                    mSelectAccouterTv.text = name
                }
                if (stagId != mStagId || deviceMac != mDeviceMac) {
                    mStagId = stagId
                    mDeviceMac = deviceMac
                    requestDataRefresh()
                }
            }
        })
    }

    private fun initTypePopup() {
        mTypePopup = MemberReceptionSelectPopupWindow(this)
        mTypePopup!!.setOnDismissListener { mCoverVw.visibility = View.GONE }
        mTypePopup!!.setListener(object : MemberReceptionSelectPopupWindow.ConfirmListener {
            override fun onConfirm(type: String, gender: Int?, age: Int?) {
                mTypes = if (type.isEmpty()) null else type
                mGender = gender
                mAge = age
                requestDataRefresh()
            }
        })
    }

    override fun dealClickAction(v: View) {
        if (v === mSelectTimeTv) {
            mTimeDialog!!.show()
        } else if (v === mSelectAccouterTv) {
            if (shopListObj == null) {
                CommonUtils.showToast(mContext, getString(R.string.member_ship_message_no_select_shop))
                return
            }
            mCoverVw.visibility = View.VISIBLE
            mDevicePopup!!.showAsDropDown(mSelectLl)
            mDevicePopup!!.initDefaultState()
        } else if (v === mSelectMemberTypeTv) {
            mCoverVw.visibility = View.VISIBLE
            mTypePopup!!.showAsDropDown(mSelectLl)
        }
    }

    /**
     * The title names the shop; tapping it picks another shop, which comes back as a
     * ChooseStoreEvent.
     */
    override fun onToolbarClick() {
        val bundle = Bundle()
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").with(bundle).navigation()
    }

    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(event: ChooseStoreEvent) {
        // Handled here first, so other screens listening for a store choice are not changed.
        EventBus.getDefault().cancelEventDelivery(event)
        presenter!!.saveShop(event.shopListObj)
    }

    override fun requestDataRefresh() {
        loadList(true)
    }

    override fun loadMoreData() {
        loadList(false)
    }

    private fun loadList(isDown: Boolean) {
        val shop = shopListObj
        if (shop == null) {
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            return
        }
        // A next page continues after the arrival time of the last row shown.
        var lastTime: String? = null
        if (!isDown && !ListUtils.isEmpty(mAdapter!!.data)) {
            lastTime = mAdapter!!.data[mAdapter!!.data.size - 1].thisArriveDate
        }
        presenter!!.getReceptionCustomerDcInfo(this, shop.id, mStagId, mDeviceMac, mTypes, mTime,
                0, mGender, mAge, lastTime, isDown)
    }

    private fun finishLoading() {
        closeDialog()
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    /**
     * The "more" action of a row: the visitor is identified as a member, an employee or another
     * person by merging it into that record.
     */
    fun showSelectDialog(vipBo: VipBo, index: Int) {
        mClickIndex = index
        val dialog = MemberTypeSelectDialog(this)
        dialog.listener = object : MemberTypeSelectDialog.OnItemClickListener {
            override fun isEmployee() {
                openMerge("/lib_member_reception_list/MemberShipMergeEmployeeActivity", vipBo)
            }

            override fun isMember() {
                openMerge("/lib_member_reception_list/MemberShipMergeMemberActivity", vipBo)
            }

            override fun isOther() {
                openMerge("/lib_member_reception_list/MemberShipMergeOtherActivity", vipBo)
            }
        }
        dialog.show()
    }

    private fun openMerge(path: String, vipBo: VipBo) {
        if (!LoginUtils.isPrivileges("FACE_MERGE")) {
            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_SHIP_VIP_MODEL", vipBo)
        bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", shopListObj?.id ?: -1)
        ARouter.getInstance().build(path).with(bundle).navigation(this, 9999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mClickIndex == -1 || mClickIndex >= mAdapter!!.data.size) {
            return
        }
        if (requestCode == 9999) {
            // Result 1: the record changed and is read again; result 2: it is gone.
            if (resultCode == 1) {
                startDialog(getString(R.string.waiting))
                presenter!!.getFaceRecord(this, mAdapter!!.data[mClickIndex].vipId, mClickIndex)
            } else if (resultCode == 2) {
                mAdapter!!.data.removeAt(mClickIndex)
                mAdapter!!.notifyDataSetChanged()
            }
        } else if (requestCode == 6001) {
            // The tag screen changed the row's tags: they are read again.
            presenter!!.getCurTags(this, mAdapter!!.data[mClickIndex].vipId, mClickIndex)
        }
    }

    override fun receptionCustomerSuccess(receptionCustomerModel: ReceptionCustomerModel, position: Int, hitBean: VipBo) {
        hitBean.isReception = receptionCustomerModel.isReception
        hitBean.receptionName = receptionCustomerModel.receptionName
        hitBean.receptionTime = receptionCustomerModel.receptionTime
        if (position < mAdapter!!.data.size) {
            mAdapter!!.notifyItemChanged(position)
        }
    }

    override fun getFaceRecord(hitBean: VipBo, position: Int) {
        closeDialog()
        if (position < mAdapter!!.data.size) {
            mAdapter!!.data[position] = hitBean
            mAdapter!!.notifyItemChanged(position)
        }
    }

    override fun getFaceRecordError() {
        closeDialog()
    }

    override fun getFaceAgeInterval(memberReceptionAgeModels: List<MemberReceptionAgeModel>) {
        mTypePopup!!.updateAge(memberReceptionAgeModels)
    }

    override fun getFaceAgeIntervalError() {
        mTypePopup!!.updateAge(null)
    }

    override fun getCurVipTag(curVipTagListBeans: List<CurVipTagListBean?>?, position: Int) {
        if (position < mAdapter!!.data.size) {
            mAdapter!!.data[position].vipTagList = curVipTagListBeans?.filterNotNull()
            mAdapter!!.notifyItemChanged(position)
        }
    }

    override fun getCurVipTagError(error: String) {
        CommonUtils.showToast(mContext, error)
    }

    override fun getReceptionCustomerByPageRefresh(content: List<VipBo>) {
        finishLoading()
        mAdapter!!.updata(content)
        if (ListUtils.isEmpty(content)) {
            mStateSv.showEmpty()
        } else {
            mStateSv.showContent()
            mListRv.scrollToPosition(0)
        }
    }

    override fun getReceptionCustomerByPageLoad(content: List<VipBo>?) {
        finishLoading()
        if (ListUtils.isEmpty(content)) {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        } else {
            mAdapter!!.addAll(content!!)
        }
    }

    override fun getReceptionCustomerByPageError(error: String) {
        finishLoading()
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            mStateSv.showRetry()
        }
        CommonUtils.showToast(mContext, error)
    }

    override fun getDeviceSuccess(data: MutableList<MemberShipSelectData>?) {
        mDevicePopup!!.updateData(data)
    }

    override fun shopFlowSuccess(data: MutableList<MemberShipSelectData>?) {
        mDevicePopup!!.updateData(data)
    }

    override fun deleteRecord(id: String, posto: Int) {
        closeDialog()
        CommonUtils.showToast(mContext, id)
        if (posto < mAdapter!!.data.size) {
            mAdapter!!.data.removeAt(posto)
            mAdapter!!.notifyDataSetChanged()
        }
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            mStateSv.showEmpty()
        }
    }

    override fun deleteRecordError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun error(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun fail(msg: String) {
        closeDialog()
        CommonUtils.showToast(mContext, msg)
    }

    override fun getSaveShop(shopListObj: ShopListObj?) {
        this.shopListObj = shopListObj
        if (shopListObj != null) {
            setTitle(shopListObj.name)
            presenter!!.getFaceAgeInterval(this, shopListObj.id)
            mStateSv.showLoading()
        } else {
            mStateSv.showEmptyWithMsg(getString(R.string.member_ship_message_no_select_shop))
        }
        requestDataRefresh()
    }

    override fun getSaveShopError(msg: String) {
        closeDialog()
        mStateSv.showEmptyWithMsg(msg)
        CommonUtils.showToast(mContext, msg)
    }

    override fun onDestroy() {
        mDevicePopup?.dismiss()
        mTypePopup?.dismiss()
        super.onDestroy()
    }
}

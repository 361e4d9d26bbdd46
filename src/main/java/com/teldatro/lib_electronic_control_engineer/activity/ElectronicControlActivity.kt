package com.teldatro.lib_electronic_control_engineer.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.adapter.ElectronicAdapter
import com.teldatro.lib_electronic_control_engineer.iview.IElectronicControlView
import com.teldatro.lib_electronic_control_engineer.presenter.ElectronicControlPresenter
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.smartworkshop.ElectronicControlBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.widget.StateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子围栏 工位总览: the chosen store's station counts (all, in service, free, paused) and its
 * station groups. A station row opens its service detail; the action of a station not in service
 * opens order creation, of one in service its detail.
 */
class ElectronicControlActivity : BaseMvpActivity<IElectronicControlView, ElectronicControlPresenter>(),
    IElectronicControlView {

    lateinit var rlStoreName: AppCompatTextView
    lateinit var rlChangeStore: TextView
    lateinit var llStationNumber: TextView
    lateinit var llInService: TextView
    lateinit var llInFree: TextView
    lateinit var llPauseService: TextView
    lateinit var mRecycleView: RecyclerView
    lateinit var stateview: StateView

    private var mAdapter: ElectronicAdapter? = null
    private var mDepId = -1
    private var mShopName: String? = null

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            mDepId = bundle.getInt("SMART_WORK_DEP_ID", -1)
            mShopName = bundle.getString("SHOP_NAME")
        }
    }

    override fun initViews() {
        ButterKnife.bind(this)
        setTitle(R.string.electronic_control_title)
        mAdapter = ElectronicAdapter(this)
        mRecycleView.layoutManager = LinearLayoutManager(this)
        mRecycleView.adapter = mAdapter
        mAdapter?.setListener(object : ElectronicAdapter.OnSelectListener {
            override fun setOnClick(stationId: Int, status: Int, locationStatus: Int,
                                    locationName: String?, modifyName: String?, orderId: Int) {
                if (status == IN_SERVICE) {
                    openStationDetail(stationId)
                } else {
                    val bundle = Bundle()
                    bundle.putString("STORE_NAME", locationName)
                    bundle.putString("SHOP_NAME", mShopName)
                    bundle.putInt("SMART_WORK_DEP_ID", mDepId)
                    bundle.putInt("WORK_STATUS", status)
                    bundle.putInt("LOCATION_ID", stationId)
                    OvoRouter.build("/lib_create_order/CreateOrderActivity").with(bundle).navigation()
                }
            }

            override fun setLayoutClick(stationId: Int) {
                openStationDetail(stationId)
            }
        })
        rlChangeStore.setOnClickListener {
            CommonIntentUtils.goToStoreChoose(this, 99, CLASS_NAME)
        }
        rlStoreName.text = mShopName ?: getString(R.string.electronic_choose_store)
        loadData()
    }

    private fun loadData() {
        if (mDepId <= 0) {
            stateview.showEmptyWithMsg(R.string.electronic_choose_store)
            return
        }
        stateview.showLoading()
        presenter?.getElectronicInfo(this, mDepId)
    }

    private fun openStationDetail(stationId: Int) {
        val bundle = Bundle()
        bundle.putInt("ELECTRONIC_SERVICE_ID", stationId)
        bundle.putInt("SMART_WORK_DEP_ID", mDepId)
        bundle.putString("SHOP_NAME", mShopName)
        OvoRouter.build("/lib_electronic_control_engineer/StationDetailActivity").with(bundle).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (StoreIntentManager.getInstance().className == CLASS_NAME && event?.favorShop != null) {
            mDepId = event.favorShop!!.id
            mShopName = event.favorShop!!.name
            rlStoreName.text = mShopName
            loadData()
        }
    }

    override fun queryElectronicInfo(data: ElectronicControlBean?) {
        llStationNumber.text = (data?.locationSize ?: 0).toString()
        llInService.text = (data?.locationServering ?: 0).toString()
        llInFree.text = (data?.freeLocation ?: 0).toString()
        llPauseService.text = (data?.stopLocation ?: 0).toString()
        val groups = data?.locationListVos
        if (groups.isNullOrEmpty()) {
            stateview.showEmptyStatus()
        } else {
            stateview.showContent()
        }
        mAdapter?.updata(groups ?: ArrayList())
    }

    override fun queryFailed(msg: String?) {
        stateview.showRetry()
        if (!msg.isNullOrEmpty()) CommonUtils.showToast(this, msg)
    }

    override fun provideContentViewId(): Int = R.layout.activity_electronic_control

    override fun createPresenter(): ElectronicControlPresenter = ElectronicControlPresenter()

    override fun dealClickAction(v: View) {}

    override fun addEvents() {}

    override fun handlerLocalMessage(msg: Message?) {}

    companion object {
        private const val CLASS_NAME = "ElectronicControlActivity"
        private const val IN_SERVICE = 2
    }
}

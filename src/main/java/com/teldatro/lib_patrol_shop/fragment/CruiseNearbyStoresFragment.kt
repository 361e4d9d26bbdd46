/*
 * Lists stores near the device's current position and lets the user pick one. initialize reads the
 * type argument, registers for EventBus, asks LocationHelper for a fix tagged 1002, and builds the
 * list adapter. When the LocationChangeEvent arrives, its coordinates are stored and page 1 of
 * shops within RADIUS is requested from CruiseNearbyStoresPresenter. The presenter reports back
 * through getNearShopStart, getNearShopSuccess and getNearShopFailure. A non-empty result then
 * triggers getDepartment, whose models are attached to the matching shops. latitude, longitude,
 * RADIUS and pageNumber are shared by every reload path: location events, pull-to-refresh,
 * load-more, retry and WebSocket grant messages.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.NewShopChooseAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseNearbyStoresBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseNearbyStoresView
import com.teldatro.lib_patrol_shop.presenter.CruiseNearbyStoresPresenter
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.result.WSMessageResult
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own ICruiseNearbyStoresView, so the presenter's callbacks land in the override
 * methods below.
 */
class CruiseNearbyStoresFragment : BaseMvpFragment<ICruiseNearbyStoresView, CruiseNearbyStoresPresenter>(),
    ICruiseNearbyStoresView {

    private val TAG = "CruiseNearbyStoresFragment"
    /**
     * Set by getInstance and again from arguments in initialize. In initView, 0 and 2 both select
     * presenter type 0, 2 also turns on introspection, and 1 selects type 1; any other value
     * leaves the presenter's type unset.
     */
    var cruiseType: Int? = 0

    private lateinit var adapter : NewShopChooseAdapter
    internal lateinit var binding: FragmentCruiseNearbyStoresBinding

    var mCruiseShopPresenter : CruiseShopPresenter? = null

    /**
     * The default 500 is replaced in initView by the company sign scope before any request, and
     * the value is passed to every getLocationShop call.
     */
    private var RADIUS = 500
    /**
     * deptId and mPosition hold -100 until a shop row is checked in onSave.
     */
    private var deptId = -100
    private var mPosition = -100

    /**
     * These stay 0.0 until a type 1002 event brings a location, so a refresh or retry before that
     * searches around 0,0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Page numbers are 1-based. The value is reset to 1 on refresh and on each location event,
     * raised before load-more, and lowered again when a later page fails, so the next load-more
     * asks for the same page.
     */
    var pageNumber = 1
    val pageSize = 20
    private var isDestroy = false

    override fun createPresenter(): CruiseNearbyStoresPresenter {
        return CruiseNearbyStoresPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is reused when the view is recreated, so binding is inflated only once per
        // fragment instance.
        if (rootView == null) {
            binding = FragmentCruiseNearbyStoresBinding.inflate(inflater, container, false);
            rootView = binding.root
        }
        return rootView!!
    }



    /**
     * Arguments are read first so cruiseType is known when initView configures
     * CruiseShopPresenter.
     */
    override fun initialize() {
        getArgumentParams(arguments)
        initView()
        addEvent()
    }

    fun addEvent() {
        // Puts the label back into its loading state and requests a fresh 1002 fix; the answer
        // comes back through onEventMainThread(LocationChangeEvent).
        binding.shopChooseLocationLayout.setOnClickListener {view: View? ->
            binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_blue));
            binding.shopChooseLocationAdress.setText(R.string.shop_choose_location_loading);
            binding.shopChooseLocationProgress.visibility = View.VISIBLE;
            binding.shopChooseLocationAdressIcon.visibility = View.GONE;
            KLog.i(TAG, "LocationHelper#requestLocation~")
            LocationHelper.getInstance(mActivity)?.requestLocation(mActivity,1002,false,false);
        }

        // The retry view is shown only for a failed page 1, so pageNumber is 1 here.
        binding.shopChooseLoading.setOnRetryClickListener {
            presenter.getLocationShop(this@CruiseNearbyStoresFragment,latitude,longitude,RADIUS,1, pageNumber, pageSize)
        }

        // Pull-to-refresh restarts at page 1; load-more asks for the next page with the same
        // coordinates and radius.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = 1
                presenter.getLocationShop(this@CruiseNearbyStoresFragment,latitude,longitude,RADIUS,1, pageNumber, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber++
                presenter.getLocationShop(this@CruiseNearbyStoresFragment,latitude,longitude,RADIUS,1, pageNumber, pageSize)
            }

        })
    }

    fun initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


            binding.shopChooseLocationAdress.setText(R.string.shop_choose_location_loading)
            binding.shopChooseLocationProgress.visibility = View.VISIBLE
            binding.shopChooseLocationAdressIcon.visibility = View.GONE

        RADIUS = CompanyConfigUtils.getSignScope(mActivity)

        // Needs requireActivity to be a BaseActivity, otherwise the cast throws.
        mCruiseShopPresenter = CruiseShopPresenter(requireActivity(), this, requireActivity() as BaseActivity, binding.root ,false)
        when(cruiseType) {
            0 -> {
                mCruiseShopPresenter?.setType(0)
            }
            1 -> {
                mCruiseShopPresenter?.setType(1)
            }
            2 -> {
                mCruiseShopPresenter?.setType(0)
                mCruiseShopPresenter?.setIntrospection(true)
            }
        }

        // Registration happens above before this request, so the resulting LocationChangeEvent is
        // not missed; 1002 is the type the location handler checks for.
        LocationHelper.getInstance(mActivity)?.requestLocation(mActivity,1002,false,false)



        adapter = NewShopChooseAdapter(mActivity, object :NewShopChooseAdapter.IShopChooseActionCallback{
            override fun onSave(position: Int, isChecked: Boolean, depId: Int, depName: String) {
                // Only checking a row acts; unchecking leaves the previous mPosition and deptId in
                // place.
                if (isChecked) {
                    mPosition = position
                    deptId = depId
                    // A shop whose validate status is 1 only shows the expired dialog and is not
                    // passed on to CruiseShopPresenter.
                    if (adapter.list!=null && adapter.list[position]?.getValidateStatus() == 1) {
                        val expiredDialog = ExpiredDialog(mActivity)
                        expiredDialog.shopExpiredStyle()
                        expiredDialog.show()
                    } else {
                        mCruiseShopPresenter?.setShopListObj(
                            mActivity, this@CruiseNearbyStoresFragment,adapter.list?.get(position))
                        val listObj: ShopListObj? = adapter.mList?.get(position)
                        // When the shop's mutual state is granted, getShopManager gets the extra
                        // true flag; a missing state or a state that is not granted uses the
                        // two-argument call.
                        if (listObj != null && listObj.depMutualStateDTO != null && listObj.depMutualStateDTO.granted) {
                            mCruiseShopPresenter?.getShopManager(deptId, depName,true)
                        } else {
                            mCruiseShopPresenter?.getShopManager(deptId, depName)
                        }
                    }

                }
            }

            // The result returns through postProposeSuccess or postProposeFailure with the same
            // position.
            override fun approveRequest(position: Int, shopId: String) {
                presenter.postPropose(this@CruiseNearbyStoresFragment,shopId, position)
            }

        })
        binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        binding.recycle.adapter = adapter
    }

    /**
     * Reacts only to msgType 1000 with category TYPE_MUTUAL_CHECK_GRANT. It reloads the current
     * page, and when objectType is MUTUAL_CHECK_GRANT it also shows the message content in a
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        if (event != null) {
            val wsMessageResult: WSMessageResult? = event.result
            if (wsMessageResult != null) {
                if ((wsMessageResult.msgType == 1000)) {
                    if (wsMessageResult.msg.getCategory() == "TYPE_MUTUAL_CHECK_GRANT") {
                        presenter.getLocationShop(this,latitude,longitude,RADIUS,1, pageNumber, pageSize)
                        if ((wsMessageResult.msg.getObjectType() == "MUTUAL_CHECK_GRANT")) {
                            val content = wsMessageResult.msg.content
                            val dialog = MaterialDialog(mActivity)
                            dialog.setTitle(R.string.water_title_alert_dialog).setMessage(content)
                                .setNegativeButton(R.string.homev2_dialog_neg) { dialog.dismiss() }.show()
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread#LocationChangeEvent ~")
        // Events that arrive while the window is not visible are dropped, so the label keeps its
        // loading state until the user taps the location row again.
        if (requireActivity().window.decorView.visibility != View.VISIBLE) {
            KLog.i(TAG, "onEventMainThread#LocationChangeEvent ~activity is not visible.return back@!")
            return
        }
        // Events with isForReport true are ignored; null or false are handled.
        if (event != null && event.isForReport != true) {
            // Type 1002 comes from this fragment's requests. Any other type only reloads page 1
            // around the last stored coordinates.
            if (event.type == 1002) {
                val defLocation = event.defLocation
                if (defLocation != null) {
                    latitude = defLocation.latitude
                    longitude = defLocation.longitude
                    KLog.i(TAG, "latitude:$latitude,longitude:$longitude")
                    binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_blue))
                    // Removes the literal text "null" from the address, so "nullRiver Road" shows
                    // as "River Road".
                    binding.shopChooseLocationAdress.setText(defLocation.address?.replace("null", "") ?: "")
                    //定位当前附近的门店
                    pageNumber = 1
                    presenter.getLocationShop(this,latitude,longitude,RADIUS,1, pageNumber, pageSize)
                    // When nothing is left after stripping, the address is looked up by reverse
                    // geocoding, and the label update is posted to the main dispatcher because the
                    // callback's thread is not fixed here.
                    if (defLocation.address?.replace("null", "")?.isEmpty() == true) {
                        CruiseShopApi.getInstance()
                            .getGeocodeSearch(requireContext().applicationContext, latitude, longitude
                            ) { position ->
                                KLog.i(TAG, "getGeocodeSearch()~$position")
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.shopChooseLocationAdress.setText(position)
                                }
                            }
                    }
                } else {
                    // On failure the label turns red and shows the error prefix plus errorMsg,
                    // again with "null" removed.
                    KLog.i(TAG, "定位失败~")
                    binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_red))
                    binding.shopChooseLocationAdress.setText(getString(R.string.shop_choose_location_error)+(event.errorMsg?.replace("null", "") ?: ""))
                }
                binding.shopChooseLocationProgress.visibility = View.GONE
                binding.shopChooseLocationAdressIcon.visibility = View.VISIBLE
                // Location updates stop after one result; the next fix comes only from another
                // request.
                LocationHelper.getInstance(mActivity)?.onStop()
            } else {
                KLog.i(TAG, "direct get near by shops！")
                pageNumber = 1
                presenter.getLocationShop(this,latitude,longitude,RADIUS,1, pageNumber, pageSize)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Only page 1 covers the list with the loading view; later pages rely on the refresh layout's
     * footer.
     */
    override fun getNearShopStart() {
        if (pageNumber == 1) {
            binding.shopChooseLoading.showLoading()
        }
    }

    override fun getNearShopSuccess(shops: List<ShopListObj?>?) {
        // Both are finished because this callback does not know whether a refresh or a load-more
        // started the request.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (!ListUtils.isEmpty(shops)) {
            if (pageNumber == 1) {
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.shopChooseLoading.showContent()
                // Page 1 goes through refreshList and re-enables load-more; later pages are
                // assigned through the adapter's list setter and then redrawn.
                adapter.refreshList(shops)
            } else {
                adapter.list = shops
                adapter.notifyDataSetChanged()
            }

            // Department data is requested only when the cached user has a non-empty groupId. For
            // example, groupId "12" and shops with ids 3 and 7 give getDepartment([12], [3, 7]);
            // null rows are skipped.
            if (!TextUtils.isEmpty(LoginUtils.getCachedUser()!!.groupId)) {
                val userIds = ArrayList<Int>()
                val departIds = ArrayList<Int>()
                if (LoginUtils.getCachedUser() != null && LoginUtils.getCachedUser()!!.groupId != null) {
                    userIds.add(LoginUtils.getCachedUser()!!.groupId!!.toInt())
                }
                if (shops != null) {
                    for (obj in shops) {
                        if (obj != null) {
                            departIds.add(obj.id)
                        }
                    }
                }
                presenter.getDepartment(this, userIds, departIds)
            }
        } else {
            // An empty page 1 shows the empty message, and an empty later page marks the end by
            // turning load-more off until the next non-empty page 1.
            if (pageNumber == 1) {
                binding.shopChooseLoading.showEmptyWithMsg(getString(R.string.loading_shop_none))
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun getNearShopFailure() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // A failed page 1 shows the retry view, and a failed later page rolls pageNumber back to
        // the last page that loaded.
        if (pageNumber == 1) {
            binding.shopChooseLoading.showRetry()
        } else {
            pageNumber--
        }
    }

    /**
     * Replaces the row's mutual state with a new DepMutualStateObj(false) and redraws only that
     * row.
     */
    override fun postProposeSuccess(position: Int) {
        val obj = adapter.mList[position]
        if (obj != null) {
            obj.depMutualStateDTO = ShopListObj().DepMutualStateObj(false)
        }
        adapter.notifyItemChanged(position)
    }

    override fun postProposeFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Each shop takes the model whose departmentId equals its id; if several match, the last one
     * wins, and shops with no match keep their earlier storeDataModel.
     */
    override fun getDepartmentSuccess(list: List<StoreDataModel>) {
        val models: List<ShopListObj> = adapter.mList
        for (obj in models) {
            if (list != null) {
                for (model in list) {
                    if (obj != null && model != null && obj.id == model.departmentId) {
                        obj.storeDataModel = model
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * Reuses the location row's click handler, so callers get the same label reset and location
     * request.
     */
    fun reLocation() {
        binding.shopChooseLocationLayout.performClick()
    }

    /**
     * Only the type is written to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            if (cruiseType != null) {
                outState.putInt("type", cruiseType!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing "type" key yields 0, and a null bundle leaves cruiseType unchanged.
     */
    fun getArgumentParams(bundle: Bundle?) {
        try {
            if (bundle != null) {
                cruiseType = bundle.getInt("type", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Sets the field directly and also stores it in the arguments, so initialize reads the
         * same value back when the fragment is recreated.
         */
        fun getInstance(cruiseType : Int): CruiseNearbyStoresFragment{
            val fragment = CruiseNearbyStoresFragment()
            val bundle = Bundle()
            fragment.cruiseType = cruiseType
            bundle.putInt("type",cruiseType)
            fragment.arguments = bundle
            return fragment
        }
    }
}

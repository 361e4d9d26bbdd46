/*
 * Lists nearby shops around the device's current position and a recent-shop history grid, and
 * passes the chosen shop to CruiseShopPresenter. initViews builds both adapters, loads history
 * from the database cache and requests a location fix of type 1002. The matching
 * LocationChangeEvent stores the coordinates and calls postLocationShop. Its result goes into
 * shopList, and handlerLocalMessage copies that list into the adapter on message 4097. EventBus
 * events refresh the list when a websocket grant arrives and add shops to the history when a
 * ShopDbChangeEvent arrives; the history is capped and persisted by reWriteDb.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.ShopListDbCache
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.ShopChooseAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityShopChooseBinding
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.ui.StoreChooseActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 附近门店列表
 */
class ShopChooseActivity : ToolbarActivity() {

    companion object {
        const val TAG = "ShopChooseActivity"
    }

    /**
     * Assigned in provideViewBindingView, which must run before initViews or addEvents touch any
     * view.
     */
    private lateinit var binding: ActivityShopChooseBinding

    private var adapter: ShopChooseAdapter? = null
    private var gridAdapter: HistoryGridAdapter? = null

    /**
     * Latest server result for the nearby query; handlerLocalMessage copies it into the adapter,
     * and onSave reads it by position to check the grant flag.
     */
    private var shopList: List<ShopListObj>? = ArrayList()
    /**
     * In-memory copy of the history cache, kept in the same order as the database so that grid
     * positions map straight to entries here.
     */
    private var dbList: MutableList<ShopListDbCache>? = ArrayList<ShopListDbCache>()

    /**
     * Search radius sent with postLocationShop; initViews replaces this default with the company
     * sign scope.
     */
    private var RADIUS = 500

    /**
     * 经纬度坐标
     */
    private var latitude = 0.0
    /**
     * Both stay 0.0 until a valid type-1002 location event arrives, so an earlier retry queries
     * around 0,0.
     */
    private var longitude = 0.0

    /**
     * Sentinel -100 until a shop is picked from the list or the history grid.
     */
    private var deptId = -100
    private var mPosition = -100

    private var mCruiseShopPresenter: CruiseShopPresenter? = null

    /**
     * 判断Activity是否被销毁过
     */
    private var isDestroy = false

    /**
     * Read from the "boolean" extra; it skips the history load, flips the nearby-query flag and
     * changes the history screen type.
     */
    private var isFromIntrospection = false

    override fun provideViewBindingView(): View {
        binding = ActivityShopChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs for messages sent through mHandler; postLocationShop's success callback sends 4097
     * after storing shopList.
     */
    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            4097 -> {
                // With no adapter yet the message is dropped, and shopList keeps the data for a
                // later refresh.
                if (adapter != null) {
                    if (!ListUtils.isEmpty(shopList)) {
                        binding.shopChooseLoading.showContent()
                        // Clearing before setList replaces the rows instead of appending to them.
                        adapter!!.clearList()
                        adapter!!.setList(shopList!!)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // An empty or null result still clears the old rows, so stale shops are
                        // not left under the empty message.
                        adapter!!.clearList()
                        adapter!!.notifyDataSetChanged()
                        binding.shopChooseLoading.showEmptyWithMsg(getString(R.string.loading_shop_none))
                    }
                }
            }
        }
    }

    override fun addEvents() {
        //搜索门店或掌柜
        binding.shopChooseSearchEdit.setOnClickListener {
            skipStoreChooseActivity(
                binding.shopChooseSearchEdit, Bundle().apply {
                    putInt("INTENT_TYPE", 0)
                    putBoolean("boolean", isFromIntrospection)
                }
            )
        }

        // Puts the address line back into its loading state and asks for a new type-1002 fix; the
        // location event handler later hides the spinner again.
        binding.shopChooseLocationLayout.setOnClickListener {
            binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_blue))
            binding.shopChooseLocationAdress.setText(R.string.shop_choose_location_loading)
            binding.shopChooseLocationProgress.visibility = View.VISIBLE
            binding.shopChooseLocationAdressIcon.visibility = View.GONE

            LocationHelper.getInstance(this)?.requestLocation(this, 1002, false, false)
        }

        //历史记录
        binding.shopChooseHistoryList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                dbList?.get(position)?.let {
                    // Records the tapped shop's id before the checks below, so deptId changes even
                    // when the shop is then rejected.
                    deptId = it.id
                }
                // Converts the cached row into a ShopListObj so that the same validity and
                // privilege fields as the live list can be checked.
                val shopListObj = DataTypeUtils.getObject(ShopListObj::class.java, dbList?.get(position)) as ShopListObj
                // A validateStatus of 1 shows the expired dialog and stops the selection.
                if (shopListObj.validateStatus == 1) {
                    val dialog = ExpiredDialog(this)
                    dialog.shopExpiredStyle()
                    dialog.show()
                    return@OnItemClickListener
                }
                // A shop marked noPrivilege is allowed only if its mutual state says granted; a
                // missing DTO counts as not granted.
                if (shopListObj.noPrivilege == 1) {
                    val grant = shopListObj.depMutualStateDTO?.granted ?: false
                    if (!grant) {
                        ToastUtil.showToast(this, R.string.propose_no_privilege)
                        return@OnItemClickListener
                    }
                }
                mCruiseShopPresenter?.setShopListObj(shopListObj)
                mCruiseShopPresenter?.getShopManager(deptId, shopListObj.name)
            }

        // Retries the nearby query with the last stored coordinates; no new location fix is
        // requested.
        binding.shopChooseLoading.setOnRetryClickListener {
            //重试
            postLocationShop()
        }

        //清空历史记录
        binding.shopChooseHistoryClear.setOnClickListener {
            // A database failure is only printed, and the in-memory list and grid below are
            // cleared anyway.
            try {
                DbService.getInstance(mContext).deleteShopListDbCache()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            dbList?.clear()
            gridAdapter?.clearList()
            gridAdapter?.notifyDataSetChanged()
            binding.shopChooseHistoryLayout.visibility = View.GONE

        }
    }


    /**
     * 1002 区域门店的定位
     */
    override fun initViews() {
        // Must be read before getDb and the first query, since both depend on it.
        isFromIntrospection = intent.getBooleanExtra("boolean", false)
        setTitle(R.string.shop_choose_title)

        binding.shopChooseLocationAdress.setText(R.string.shop_choose_location_loading)
        binding.shopChooseLocationProgress.visibility = View.VISIBLE
        binding.shopChooseLocationAdressIcon.visibility = View.GONE

        RADIUS = CompanyConfigUtils.getSignScope(applicationContext)

        // The presenter receives shop selections from both the list and the history grid.
        mCruiseShopPresenter = CruiseShopPresenter(this, this, this, mToolbar, false)
        mCruiseShopPresenter?.setType(0)

        val manager = LinearLayoutManager(this)
        val decoration = LiveListDividerItemDecoration(this, R.color.main_bg_color, R.dimen.dp10)
        binding.shopChooseLocationShopList.layoutManager = manager
        binding.shopChooseLocationShopList.addItemDecoration(decoration)
        binding.shopChooseLocationShopList.setHasFixedSize(true)
        binding.shopChooseLocationShopList.itemAnimator = DefaultItemAnimator()

        // onSave acts only when showLocation is true; approveRequest sends a permission proposal
        // for the shop and refreshes the list if it succeeds.
        adapter = ShopChooseAdapter(this,
            object : ShopChooseAdapter.IShopChooseActionCallback {
                override fun onSave(position: Int, showLocation: Boolean, deptId: Int, deptName: String) {
                    if (showLocation) {
                        mPosition = position
                        this@ShopChooseActivity.deptId = deptId
                        val shopListObj = adapter?.getList()?.get(position)
                        // An expired shop (validateStatus 1) is stopped here before the presenter
                        // is given the shop.
                        if (shopListObj?.validateStatus == 1) {
                            val dialog = ExpiredDialog(this@ShopChooseActivity)
                            dialog.shopExpiredStyle()
                            dialog.show()
                            return
                        }
                        mCruiseShopPresenter?.setShopListObj(adapter?.getList()?.get(position))
                        mCruiseShopPresenter?.setIntrospection(isFromIntrospection)
                        // The grant flag is read from shopList at the same position as the adapter
                        // row; when it is true, getShopManager gets a third argument of true, and
                        // otherwise the two-argument form runs.
                        val shopListObj2 = shopList?.get(position)
                        val grant = shopListObj2?.depMutualStateDTO?.granted ?: false
                        //已申请权限
                        if (grant) {
                            mCruiseShopPresenter?.getShopManager(deptId, deptName, true)
                        } else {
                            //判断是否需要申请
                            mCruiseShopPresenter?.getShopManager(deptId, deptName)
                        }
                    }
                }

                override fun approveRequest(position: Int, shopId: String?) {
                    // A null shop id is sent as an empty string.
                    postPropose(shopId ?: "")
                }
            })
        binding.shopChooseLocationShopList.adapter = adapter

        gridAdapter = HistoryGridAdapter(this)
        binding.shopChooseHistoryList.adapter = gridAdapter

        // The history grid is filled only in normal mode; in introspection mode it stays empty and
        // its layout stays in its inflated state.
        if (!isFromIntrospection) {
            getDb()
        }

        // The type 1002 here is what onEventMainThread(LocationChangeEvent) matches to run the
        // nearby query.
        LocationHelper.getInstance(this)?.requestLocation(this, 1002, false, false)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun onClick(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val cruiseShopHistoryItem = menu.findItem(R.id.action_commit)
        cruiseShopHistoryItem.setTitle(R.string.cruise_shop_history)
        // The history entry is shown unless the SHOP_INSPECTION_RECORDS store value is false; the
        // value defaults to true when it is missing.
        val isEnable: Boolean = EasyDataStore.getData(this, "SHOP_INSPECTION_RECORDS", true) as Boolean
        if (!isEnable) {
            cruiseShopHistoryItem.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_commit) {
            // A repeated tap within the 600 guard is consumed without opening a second history
            // screen.
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            val intent = Intent(this, CruiseShopHistoryActivity::class.java)
            // The history screen type is 2 in introspection mode and 0 otherwise.
            intent.putExtra("type", if (isFromIntrospection) 2 else 0)
            startActivity(intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun skipStoreChooseActivity(view: View, bundle: Bundle) {
        // Starts the search screen with a shared-element transition named "picture" under request
        // code 201.
        startActivityShareViewForResult(view, "picture", StoreChooseActivity::class.java, 201, bundle)
    }


    /**
     * Loads the cached history into dbList and shows the grid only if the cache has entries; when
     * VersionUtil reports isTaiJi, the layout stays hidden but the adapter is still filled.
     */
    private fun getDb() {
        try {
            dbList = DbService.getInstance(mContext).loadShoListDbCache()?.toMutableList()
            if (!ListUtils.isEmpty(dbList)) {
                val versionUtil = VersionUtil.getInstance(mContext)
                if (versionUtil != null && versionUtil.isTaiJi) {
                    binding.shopChooseHistoryLayout.visibility = View.GONE
                } else {
                    binding.shopChooseHistoryLayout.visibility = View.VISIBLE
                }
                // A fresh copy is handed to the adapter so the grid does not share dbList's
                // instance.
                gridAdapter?.setList(dbList?.toMutableList<ShopListDbCache?>())
                gridAdapter?.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a shop to the history unless its id is already there, in which case nothing is written.
     * With six entries, the first one is dropped before the new one is appended; for example, ids
     * a to f plus g become b to g. The whole list is then rewritten to the database.
     */
    private fun reWriteDb(shopListObj: ShopListObj?) {
        // Copies the shop into a cache entity; if the copy returns null, the method does nothing.
        val shopListDbCache: ShopListDbCache? = DataTypeUtils.getObject(ShopListDbCache::class.java, shopListObj) as ShopListDbCache?
        if (shopListDbCache != null) {
            if (!ListUtils.isEmpty(dbList)) {
                for (cache in dbList!!) {
                    if (cache != null && cache.id == shopListDbCache.id) {
                        return
                    }
                }
                if (dbList!!.size == 6) {
                    dbList!!.removeAt(0)
                }
                dbList!!.add(shopListDbCache)
            } else {
                dbList = arrayListOf(shopListDbCache)
            }
            try {
                // The table is cleared before saving so that it mirrors dbList exactly; if either
                // call throws, the grid below is still refreshed from memory.
                DbService.getInstance(mContext).deleteShopListDbCache()
                DbService.getInstance(mContext).saveShopListDb(dbList)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (!ListUtils.isEmpty(dbList)) {
                val versionUtil = VersionUtil.getInstance(mContext)
                if (versionUtil != null && versionUtil.isTaiJi) {
                    binding.shopChooseHistoryLayout.visibility = View.GONE
                } else {
                    binding.shopChooseHistoryLayout.visibility = View.VISIBLE
                }
                gridAdapter?.clearList()
                gridAdapter?.setList(dbList?.toMutableList<ShopListDbCache?>())
                gridAdapter?.notifyDataSetChanged()
            }

        }


    }


    private fun postLocationShop() {
        // The fifth argument is 1 when not in introspection mode and 0 when in it. Success stores
        // the list and hands rendering to handlerLocalMessage through message 4097, and both error
        // paths switch the loading view to retry.
        CruiseShopApi.getInstance().postLocationShop(CruiseShopParamsSet.postLocationShop(this, latitude, longitude, RADIUS, if (!isFromIntrospection) 1 else 0, 1, 20), object : OnResponseCallback2<List<ShopListObj>?>() {
            override fun onStart() {
                binding.shopChooseLoading.showLoading()
            }

            override fun onSuccess(data: List<ShopListObj>?) {
                shopList = data
                Log.d(TAG, data.toString())
                mHandler.sendEmptyMessage(4097)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                binding.shopChooseLoading.showRetry()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                binding.shopChooseLoading.showRetry()
            }
        })
    }

    private fun postPropose(shopId: String) {
        CruiseShopApi.getInstance().propose(CruiseShopParamsSet.getShopId(this, shopId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                Log.d(TAG, data)
                // Unparseable JSON throws here and is not caught inside this callback.
                val base = JSONObject(data)
                // optBoolean returns false when the key is missing, so a reply without isError is
                // treated as success and reloads the list.
                if (!base.optBoolean("isError")) {
                    postLocationShop()
                } else {
                    val message = base.optString("message")
                    ToastUtil.showToast(this@ShopChooseActivity, message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG, "postPropose#onSuccessError $resultCode , $errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "postPropose#onFailure $errorCode , $msg")
            }

            override fun onStart() {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        if (event != null) {
            val result = event.result
            // Only msgType 1000 with the TYPE_MUTUAL_CHECK_GRANT category reloads the nearby list;
            // the dialog also needs the MUTUAL_CHECK_GRANT object type.
            if (result?.msgType == 1000) {
                if (result.msg?.category == "TYPE_MUTUAL_CHECK_GRANT") {
                    //重新请求店铺
                    postLocationShop()

                    //开关的能力给员工
                    if (result.msg.objectType == "MUTUAL_CHECK_GRANT") {
                        val dialog = MaterialDialog(this)
                        dialog.setTitle(R.string.water_title_alert_dialog)
                            .setMessage(result.msg.content)
                            .setNegativeButton(R.string.homev2_dialog_neg) { dialog.dismiss() }
                            .show()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShopDbChangeEvent?) {
        // Only shops without a mutual-state DTO go into the history.
        if (event?.data != null && event.data?.depMutualStateDTO == null) {
            //插入数据库中
            reWriteDb(event.data!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Fixes flagged for a report are ignored, and a null isForReport counts as not for report.
        if (event != null && event.isForReport != true) {
            if (event.type == 1002) {
                //区域门店
                if (event.defLocation?.address?.replace("null", "").isNullOrEmpty() || event.defLocation == null) {
                    binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_red))
                    binding.shopChooseLocationAdress.setText(R.string.shop_choose_location_error)
                } else {
                    latitude = event.defLocation!!.latitude
                    longitude = event.defLocation!!.longitude
                    binding.shopChooseLocationAdress.setTextColor(resources.getColor(R.color.message_blue))
                    binding.shopChooseLocationAdress.text = event.defLocation!!.address
                    postLocationShop()
                }
                binding.shopChooseLocationProgress.visibility = View.GONE
                binding.shopChooseLocationAdressIcon.visibility = View.VISIBLE

                // Location updates stop after one type-1002 result, whether it succeeded or
                // failed.
                LocationHelper.getInstance(this)?.onStop()
            } else {
                // For other event types the query runs again with the coordinates stored earlier.
                postLocationShop()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing location while finishing means it is freed even if onDestroy comes late;
        // isDestroy stops onDestroy from releasing it a second time.
        if (isFinishing) {
            destroyLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLocation()
    }

    /**
     * 销毁定位
     */
    fun destroyLocation() {
        if (isDestroy) {
            return
        }
        LocationHelper.getInstance(this)?.onDestroy()
        isDestroy = true
    }

    private inner class HistoryGridAdapter(context: Activity) : BaseListViewAdapter<ShopListDbCache?>(context) {
        /**
         * Holds the text size in pixels from the first bound view; -1 means it has not been
         * captured yet.
         */
        private var defaultTextSizePx = -1f
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView: View? = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_history_grid, parent, false)
            }
            try {
                val textView: TextView = BaseListViewHolder.get(convertView, R.id.item_drag_other_name)
                if (defaultTextSizePx < 0) {
                    defaultTextSizePx = textView.textSize
                }
                val shopListDbCache = mList[position]
                if (shopListDbCache != null) {
                    val name: String? = shopListDbCache.name
                    if (name != null) {
                        textView.text = name
                        // Names over 20 characters use 12 sp. Shorter names get the captured pixel
                        // size back, because a recycled view may still carry the smaller size.
                        if (name.length > 20) {
                            textView.textSize = 12f
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // A binding failure is only printed, and the view is returned with whatever it
                // already showed.
                e.printStackTrace()
            }
            return convertView
        }

    }
}

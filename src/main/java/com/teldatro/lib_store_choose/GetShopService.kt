/*
 * Runs as a notification service that downloads the user's shop list page by page and mirrors it
 * into the local shop table. A start command stores the filter extras and posts getShopRunnable on
 * a main-thread handler. postShopList sends the form request, and saveShop converts and stores
 * each page on an io thread. Back on the main thread, saveShop posts ShopSaveChangeEvent, then
 * either schedules the next page or posts a final event and stops. mPage and mTotalCount carry
 * paging state between these steps, and a CloseShopServiceEvent ends the loop.
 */
package com.teldatro.lib_store_choose

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.event.shop.ShopSaveChangeEvent
import com.teldatro.lib_store_choose.event.CloseShopServiceEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.service.BaseNotificationService
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GetShopService : BaseNotificationService() {
    private val TAG = "GetShopService"
    /**
     * For this field, isOnDuty and hasDepManager, the value 1000 means the filter is left out of
     * the request; it is also the default when an extra is missing.
     */
    private var hasVideoDevices: Int = 0
    private var openStatus: String? = null
    private var validateStatus: String? = null
    private var hasDepManager = 0
    private var isOnDuty: Int = 0
    private var showClosedShop: Boolean = true
    /**
     * Pages are 1-based. Paging ends once mPage * mLimit reaches mTotalCount. With a total of
     * 2500, pages 1 and 2 each request another page (1000 and 2000 < 2500), and page 3 finishes
     * because 3000 >= 2500.
     */
    private var mPage = 1
    private val mLimit = 1000
    private var mTotalCount = 0
    private var mFavorShopList: List<FavorShop> = ArrayList()
    private val mStoreDataModelList: List<StoreDataModel> = ArrayList()
    /**
     * Set to null by the close event, so every later schedule through ?. does nothing.
     */
    private var mHandler: Handler? =  Handler(Looper.getMainLooper())
    private var retryCount = 0
    private var newRetryCount = 0
    private var mDataPage = 0
    /**
     * Per-instance flag checked by the save callbacks, unlike isrunning, which the companion
     * shares.
     */
    private var destroyed = false

    override fun onCreate() {
        KLog.d(TAG, "GetShopService is running")
        // Registration lets CloseShopServiceEvent reach onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this)
        super.onCreate()
        isrunning = true
    }

    /**
     * Filters are replaced only when an intent is given, and paging state such as mPage carries
     * over from earlier starts of the same instance.
     */
    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        KLog.i(TAG, "onServiceStartCommand()~")
        if (intent != null) {
            openStatus = intent.getStringExtra("100")
            validateStatus = intent.getStringExtra("101")
            hasVideoDevices = intent.getIntExtra("102", 1000)
            isOnDuty = intent.getIntExtra("104", 1000)
            showClosedShop = intent.getBooleanExtra("105", true)
            hasDepManager = intent.getIntExtra("106", 1000)
        }
        // Cancels the in-flight request and any queued retry before fetching again at once with
        // the current filters.
        OkHttpRequest.cancelUrl("/teldatro-organize/departments/getUserShopList")
        mHandler?.removeCallbacks(getShopRunnable)
        mHandler?.post(getShopRunnable)
    }

    /**
     * Kept as one instance so removeCallbacks can find it; removing before each post leaves at
     * most one fetch pending.
     */
    val getShopRunnable = Runnable { postShopList() }

    private fun postShopList() {
        KLog.i(TAG, "postShopList~")
        val params = OkHttpRequestParams()
        if (AppDataAttach.getUser() != null) {
            params.addBodyParameter("pageNumber", mPage)
            params.addBodyParameter("pageSize", mLimit)
            params.addBodyParameter("containDevice", 0)
            if (hasVideoDevices != 1000) {
                params.addBodyParameter("hasVideoDevices",hasVideoDevices)
            }
            // openStatus and validateStatus use the string "1000" as their omit value, and blank
            // values are omitted too.
            if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
                params.addBodyParameter("openStatus", openStatus)
            }
            if (!StringUtils.isBlank(validateStatus)) {
                if (validateStatus != "1000") {
                    params.addBodyParameter("validateStatus", validateStatus)
                }
            }
            if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
                params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
            }
            if (isOnDuty != 1000) {
                params.addBodyParameter("dutyGuardStatus", isOnDuty)
            }
            if (hasDepManager != 1000) {
                params.addBodyParameter("hasDeptManager", hasDepManager)
            }
            // Always sent, true unless the start intent said otherwise.
            params.addBodyParameter("showClosedShop", showClosedShop)
            OkHttpToRetrofit.getInstance()
                .postFormParseRequest("/teldatro-organize/departments/getUserShopList", params, FavorShop::class.java, object : OnResponseCallback2<List<FavorShop>>() {
                    override fun onSuccess(data: List<FavorShop>?, total: Int?) {
                        super.onSuccess(data, total)
                        //无数据
                        if (ListUtils.isEmpty(data)) {
                            // An empty first page means the user has no shops, so the cache is
                            // cleared. An empty later page keeps the pages already stored, and
                            // both cases post the finished event with a null list.
                            if (mPage == 1) {
                                DbService.getInstance(applicationContext).deleteFavorShop()
                            }
                            EventBus.getDefault().post(ShopSaveChangeEvent(null, mPage, true))
                            stopSelf()
                            return
                        }
                        mFavorShopList = data!!
                        mTotalCount = total!!
                        // A success resets the failure budget used by onFailure.
                        retryCount = 0
                        saveShop(mFavorShopList)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // INVALID_TOKEN stops the service; any other server error code retries
                        // every 3 s with no limit.
                        if ("INVALID_TOKEN" == resultCode) {
                            stopSelf()
                        } else {
                            getShopDelay(3000)
                        }
                    }

                    //如果超过10次则停止服务
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Starting from 0, failures 1 through 10 each retry after 3 s and raise
                        // the count. The 11th failure in a row finds 10 and stops the service.
                        if (retryCount == 10) {
                            stopSelf()
                            return
                        }
                        retryCount++
                        getShopDelay(3000)
                    }
                } as BaseHttpRequestCallback<*>)
            // Returns so the stopSelf below runs only when no user is logged in.
            return
        }
        stopSelf()
    }

    override fun getServiceChannelId(): Int {
        return 3
    }

    /**
     * Setting destroyed makes a save that is still running ignore its result.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        OkHttpRequest.cancelUrl("/teldatro-organize/departments/getUserShopList")
        isrunning = false
        destroyed = true
        KLog.d(TAG, "GetShopService is destroyed")
        mHandler?.removeCallbacks(getShopRunnable)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Removing first means repeated calls keep only the newest schedule.
     */
    private fun getShopDelay(time: Long) {
        mHandler?.removeCallbacks(getShopRunnable)
        mHandler?.postDelayed(getShopRunnable, time)
    }

    private fun saveShop(shopList: List<FavorShop>) {
        // subscribeOn applies to the whole upstream, so mergeShopListData also runs on the io
        // thread.
        Flowable.just(shopList)
            .map { t -> ShortLetterUtils.mergeShopListData(t) }
            .subscribeOn(Schedulers.io())
            .doOnNext(Consumer { favorShops ->
                try {
                    // Page 1 clears the old cache before writing, so shops the server no longer
                    // returns do not linger; only the first item gets the refresh time.
                    if (mPage == 1) {
                        DbService.getInstance(applicationContext).deleteFavorShop()
                        favorShops[0].updateTime = DateChangeUtils.getLatestTimeString()
                    }
                    val favorShopCaches: MutableList<FavorShopCache> = ArrayList()
                    favorShops.forEach {
                        favorShopCaches.add(
                            DataTypeUtils.getObject(
                                FavorShopCache::class.java,
                                it
                            ) as FavorShopCache
                        )
                    }
                    DbService.getInstance(applicationContext).saveShop(favorShopCaches)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrown so the error consumer below schedules a retry of the same page.
                    throw e
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // destroyed is set in onDestroy, so a save that finishes after this instance
                // stopped neither posts events nor requests another page.
                if (isrunning && !destroyed) {
                    KLog.i(TAG, "分页数据加载完成通知.EventBus.post(ShopSaveChangeEvent）")
                    EventBus.getDefault().post(ShopSaveChangeEvent(it, mPage, false))
                    // Uses the total from the latest response to decide between the next page
                    // after 100 ms and the finished event.
                    if (mPage * mLimit < mTotalCount) {
                        mPage++
                        mDataPage++
                        getShopDelay(100)
                    } else {
                        EventBus.getDefault().post(ShopSaveChangeEvent(null, mPage, true))
                        stopSelf()
                    }
                }
            }, Consumer<Throwable> {
                // mPage is unchanged here, so the retry refetches and resaves the page that
                // failed.
                if (isrunning && !destroyed) {
                    getShopDelay(3000)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(closeShopServiceEvent: CloseShopServiceEvent?) {
        if (closeShopServiceEvent != null) {
            KLog.d("qiuqi", "收到关闭门店服务通知，关闭服务")
            OkHttpRequest.cancelUrl("/teldatro-organize/departments/getUserShopList")
            mHandler?.removeCallbacks(getShopRunnable)
            // Nulling the handler also blocks retries that a late callback could schedule before
            // onDestroy runs.
            mHandler = null
            stopSelf()
        }
    }

    companion object {
        /**
         * Shared by every instance: onCreate sets it and onDestroy clears it.
         */
        private var isrunning = false
    }
}

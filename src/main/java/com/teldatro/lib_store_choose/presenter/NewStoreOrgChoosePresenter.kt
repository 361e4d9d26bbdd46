/*
 * Presenter for an organization-and-store picker list. It builds filtered requests for the
 * organization tree and the shops of an organization, and sends each result, or null plus a
 * message, to the attached view. Store nodes get a FavorShop attached by combineData, from the
 * local cache or from the node's own fields. The device, metrics and favor code only touch adapter
 * items that already have that favorShop. Lazy loads for visible rows and favor toggles change
 * adapter items in place, then pass the changed position to the view so it can redraw that row.
 * mFirstItem and mLastItem carry the visible range from scrollToGetNewShopData into
 * postShopDataList; view calls wrapped in try blocks quietly do nothing when the view is gone.
 */
package com.teldatro.lib_store_choose.presenter

import android.widget.ImageButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DbService
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgChooseView
import com.teldatro.lib_store_choose.adapter.storeadapter.NewStoreOrgAdapter
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Each public method starts one request or one in-memory merge, and reports back only through the
 * view interface of the base presenter.
 */
class NewStoreOrgChoosePresenter : BaseMvpPresenter<IStoreOrgChooseView>() {

    override fun initialize() {}

    /**
     * 组织层级树
     */
    fun getOrganizesTreeHome(isRefresh: Boolean, id: String?, isAddDevNode: Int, showType: Int, depTypes: String?, filterDevice: Int, filterManager: Int, openStatus: String, validateStatus: String, isOnDuty: Int?) {
        // Always sent, whatever the filters: show shop counts, online user number 0, open status
        // and closed shops; the optional filters below are added only when they hold a real
        // choice.
        val httpParam = OkHttpRequestParams()
        httpParam.addBodyParameter("isAddDevNode", isAddDevNode)
        httpParam.addBodyParameter("showType", showType)
        httpParam.addBodyParameter("showShopCount", true) // 展示门店个数
        httpParam.addBodyParameter("showUserNum", 0) // 展示在线人数
        httpParam.addBodyParameter("showOpenStatus", true)
        // An empty id leaves out the id parameter, so the request carries no node id; the same id
        // is echoed to the view so it can tell which node the reply belongs to.
        if(!StringUtils.isEmpty(id)){
            httpParam.addBodyParameter("id", id)
        }
        // Mapping of the manager filter: 1000 adds nothing, 2 is sent as hasDepOwner=0, and any
        // other value, e.g. 1, is sent unchanged.
        if(filterManager == 1000){
            // 1000：不限
        }else if(filterManager == 2){
            httpParam.addBodyParameter("hasDepOwner", 0)
        }else{
            httpParam.addBodyParameter("hasDepOwner", filterManager)
        }

        // Same mapping for devices: 1000 adds nothing, 2 becomes showDevices=0, and other values
        // are passed through.
        if(filterDevice == 1000){
            // 1000：不限
        }else if(filterDevice == 2){
            httpParam.addBodyParameter("showDevices", 0)
        }else{
            httpParam.addBodyParameter("showDevices", filterDevice)
        }

        // The string filters use "1000" as the same skip marker as the numeric ones.
        if("1000" != openStatus){
            httpParam.addBodyParameter("openStatus", openStatus)
        }
        if("1000" != validateStatus){
            httpParam.addBodyParameter("validateStatus", validateStatus)
        }

        if(!StringUtils.isEmpty(depTypes) && "1000" != depTypes){
            httpParam.addBodyParameter("depTypes", depTypes)
        }
        // A null duty filter is skipped, as are -2 and 1000; only other values, e.g. 0 or 1, are
        // sent as dutyGuardStatus.
        if(isOnDuty != null && -2 != isOnDuty && 1000 != isOnDuty){
            httpParam.addBodyParameter("dutyGuardStatus", isOnDuty)
        }
        httpParam.addBodyParameter("showClosedShop", true)  //显示闭店
        // The response is handed over as a raw string; the view does the parsing.
        StoreChooseApi.getInstance().getOrganizesTree(httpParam, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The try block keeps a detached view (null, so !! throws) from crashing the
                    // callback.
                    view!!.onGetOrganizesTree(isRefresh, id, data, true, null)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // Both a business error and a transport failure call the same view method with null
            // data and the message, so the view needs only one path for both.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.onGetOrganizesTree(isRefresh, id, null, true, errorMessage)
                }catch (e : Exception){
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetOrganizesTree(isRefresh, id, null, true, msg)
                }catch (e : Exception){
                }
            }
        })
    }


    /**
     * Variant that takes its parameters from StoreParamsSet with fixed extra flags instead of the
     * filter set; its replies reach the view just as getOrganizesTreeHome's do.
     */
    fun getOrganizesTree(httpCycleContext : HttpCycleContext?, isRefresh: Boolean, id: String?, isAddDevNode: Int, showType: Int){
        StoreChooseApi.getInstance().getOrganizesTree(
            StoreParamsSet.getOrganizesTree(httpCycleContext, id, isAddDevNode, showType, true, 0, false),
            object : OnResponseStringCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        view!!.onGetOrganizesTree(isRefresh, id, data, true, null)
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.onGetOrganizesTree(isRefresh, id, null, true, errorMessage)
                    }catch (e : Exception){
                    }

                }

                override fun onFailure(errorCode : Int, msg : String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.onGetOrganizesTree(isRefresh, id, null, true, msg)
                    }catch (e : Exception){
                    }
                }
            })
    }

    /**
     * 合并组织树和门店数据
     */
    fun combineData(data : MutableList<StoreOrg>, org : StoreOrg?){
        // Ids starting with "O" are organization nodes and are left alone; every other node is
        // treated as a store.
        data.forEach{
            if(!it.id.startsWith("O")){
                try {
                    var favorShop = FavorShop()
                    // The shop id is the segment after the first underscore, e.g. "X_123" gives
                    // "123"; an id without an underscore throws here, is caught, and that node
                    // keeps no favorShop.
                    val cache = DbService.getInstance(context).loadFavorShopById(it.id.split("_")[1])
                    if(cache != null){
                        // A cached record wins over the node's fields, so a stored favor flag or
                        // device data carries over into the tree.
                        favorShop = DataTypeUtils.getObject(FavorShop::class.java, cache) as FavorShop
                    }else{
                        // Without a cache hit a fresh FavorShop is filled from the node; toInt
                        // throws on a non-numeric id segment, and that is caught in the same way.
                        favorShop.id = it.id.split("_")[1].toInt()
                        favorShop.name = it.name
                        favorShop.openStatus = it.openStatus
                        favorShop.organizeId = it.organizeId
                        favorShop.validateStatus = it.validateStatus
                    }
                    // Later device, metrics and favor lookups all skip nodes whose favorShop is
                    // null, so this assignment is what makes a store take part in them.
                    it.favorShop = favorShop
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        }
        try {
            // A null org throws on !!, the exception is swallowed, and the view is not told about
            // the merged data.
            view!!.onCombineData(data, org!!)
        }catch (e : Exception){
        }

    }

    /****************** 滑动加载店铺信息 ******************/
    private var mFirstItem = -1
    /**
     * mFirstItem and mLastItem are -1 until scrollToGetNewShopData stores the visible range;
     * postShopDataList reads them in scroll mode.
     */
    private var mLastItem = -1
    /**
     * 加载可见门店的设备信息
     */
    fun  scrollToGetDevices(httpCycleContext : HttpCycleContext?, layoutManager : LinearLayoutManager, adapter : NewStoreOrgAdapter){
        // The positions come straight from the layout manager and are used as adapter indexes, so
        // header-free one-to-one positions are assumed.
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // -1 from either call means nothing is laid out yet, so no request is made.
        if(firstItem < 0 || lastItem < 0)
            return
        val sbDepIds = StringBuilder()

        (firstItem .. lastItem).forEach{
            // A shop is requested only if it is known to have devices (deviceCount > 0) but its
            // list is still empty; rows already filled are not fetched again.
            if(null != (adapter.getItem(it) as StoreOrg).favorShop
                && ListUtils.isEmpty((adapter.getItem(it) as StoreOrg).favorShop.devices)
                && (adapter.getItem(it) as StoreOrg).favorShop.deviceCount > 0){
                // Each id is preceded by a comma, e.g. visible shops 11 and 13 give ",11,13".
                sbDepIds.append(",").append((adapter.getItem(it) as StoreOrg).favorShop.id)
            }
        }

        // Dropping the first character turns ",11,13" into "11,13", the comma-separated form that
        // getDeviceList sends.
        sbDepIds.replace(0, 1, "")//去掉第一个，
        getDeviceList(httpCycleContext, sbDepIds.toString(), adapter)

    }

    /**
     * 获取设备信息
     */
    fun getDeviceList(httpCycleContext : HttpCycleContext?, depIds : String, adapter : NewStoreOrgAdapter?){
        // An empty id string means no visible shop needed devices, so no request goes out.
        if(StringUtils.isEmpty(depIds))
            return

        StoreChooseApi.getInstance().getDeviceList(StoreParamsSet.getDeviceList(httpCycleContext, depIds),
            object : OnResponseStringCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The reply is read as an object whose "data" array holds one FavorShop
                        // per shop, each with its devices.
                        val array = org.json.JSONObject(data.toString()).optJSONArray("data")
                        // Any parse problem, including a missing array, ends in the catch below,
                        // and neither the adapter nor the view is updated.
                        val devices = Gson().fromJson<Array<FavorShop>>(array?.toString(), Array<FavorShop>::class.java).toList()
                        // With an adapter the devices are merged into its rows; without one the
                        // whole list goes to the view to use as it sees fit.
                        if(adapter != null){
                            setListDevices(devices, adapter)
                        }else{
                            view?.onGetDeviceList(true, null, devices)
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                }

                // Errors are reported only to the view, even when an adapter was passed, so rows
                // keep their empty device lists and may be asked for again on the next scroll.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.onGetDeviceList(false, errorMessage, null)
                    }catch (e : Exception){
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.onGetDeviceList(false, msg, null)
                    }catch (e : Exception){
                    }

                }
            })
    }




    /**
     * 获取店铺信息
     */
    fun postShopDataList(scroll : Boolean, adapter : NewStoreOrgAdapter){
        // cIds collects shop ids for the metrics request; groupIds holds the one group id of the
        // cached user, sent as a one-element array.
        val cIds = ArrayList<Int>()
        val groupIds = ArrayList<Int>()
        // Without a cached group id nothing is requested; Integer.valueOf below throws if the
        // group id is not numeric.
        if(StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)){
            return
        }
        groupIds.add(Integer.valueOf(LoginUtils.getCachedUser()?.groupId!!))
        // Scroll mode asks only for visible rows that have a favorShop and neither passengerFlow
        // nor totalSale set yet, so rows already loaded are skipped.
        if(scroll){
            (mFirstItem until mLastItem + 1).forEach{
                // The range is inclusive, mFirstItem to mLastItem, e.g. rows 4..9 give six
                // candidates.
                if(!ListUtils.isEmpty(adapter?.getList()) && (adapter?.getList()?.get(it) as StoreOrg).favorShop != null && (adapter?.getItem(it) as StoreOrg).favorShop.passengerFlow == null && (adapter?.getItem(it) as StoreOrg).favorShop.totalSale == null){
                    cIds.add((adapter?.getList()?.get(it)  as StoreOrg).favorShop.id)
                }
            }
        }else{
            if(ListUtils.isEmpty(adapter?.getList())){
                return
            }
            // The first-load mode takes a prefix of the list: 7 items send all 7, while 20 or more
            // items send the first 19.
            val size = if(adapter!!.getList().size >= 20) 19 else adapter.getList().size
            (0 until size).forEach{
                if((adapter.getList().get(it) as StoreOrg).favorShop != null){
                    cIds.add((adapter.getList().get(it) as StoreOrg).favorShop.id)
                }
            }
        }
        // Nothing to ask for, for example every visible row already has metrics, so no request is
        // made.
        if(ListUtils.isEmpty(cIds)) return

        val cIdsJson = JsonUtil.objectToJson(cIds)
        val groupJson = JsonUtil.objectToJson(groupIds)
        val params = OkHttpRequestParams()
        // Both lists are turned into JSON arrays and wrapped in one body, e.g.
        // {depIds:[11,13],groupId:[5]}.
        val jsonObject = JSONObject.parseObject("{depIds:${cIdsJson},groupId:${groupJson}}")
        // The JSON body is attached only when a logged-in user is present; otherwise the request
        // goes out with empty params.
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(jsonObject)
        }

        // The reply is parsed into StoreDataModel entries, one per department, matched to rows by
        // departmentId.
        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel::class.java, object : OnResponseCallback<List<StoreDataModel>>(){
            override fun onSuccess(data: List<StoreDataModel>?) {
                super.onSuccess(data)
                // Every adapter row is compared with every returned entry, so the cost grows with
                // rows times entries; rows without a favorShop never match.
                if(data != null && !ListUtils.isEmpty(data) && adapter.getItemCount() > 0){
                    // position records the row just updated so the view can redraw only that row.
                    var position = -1
                    (0 until adapter.getItemCount()).forEach{
                        (0 until data.size).forEach{it1 ->
                            if((adapter.getItem(it) as StoreOrg).favorShop != null && (adapter.getItem(it) as StoreOrg).favorShop.id == data.get(it1).departmentId){
                                (adapter.getItem(it) as StoreOrg).favorShop.passengerFlow = data.get(it1).passengerFlow
                                (adapter.getItem(it) as StoreOrg).favorShop.storeTotalSale = data.get(it1).totalSale
                                (adapter.getItem(it) as StoreOrg).favorShop.passengerFlowRingIncreaseRate = data.get(it1).passengerFlowRingIncreaseRate
                                (adapter.getItem(it) as StoreOrg).favorShop.totalSaleRingIncreaseRate = data.get(it1).totalSaleRingIncreaseRate
                                (adapter.getItem(it) as StoreOrg).favorShop.configureNumberVos = data.get(it1).configureNumberVos
                                (adapter.getItem(it) as StoreOrg).favorShop.isShowSaleReachRate = data.get(it1).isShowSaleReachRate
                                (adapter.getItem(it) as StoreOrg).favorShop.isShowPassenger = data.get(it1).isShowPassenger
                                (adapter.getItem(it) as StoreOrg).favorShop.isShowTotalSale = data.get(it1).isShowTotalSale
                                (adapter.getItem(it) as StoreOrg).favorShop.saleReachRate = data.get(it1).saleReachRate
                                (adapter.getItem(it) as StoreOrg).favorShop.isNeedTodayInShopRate = data.get(it1).isNeedTodayInShopRate
                                (adapter.getItem(it) as StoreOrg).favorShop.isNeedTodayOutsideFlow = data.get(it1).isNeedTodayOutsideFlow
                                (adapter.getItem(it) as StoreOrg).favorShop.outsidePassengerFlow = data.get(it1).outsidePassengerFlow
                                (adapter.getItem(it) as StoreOrg).favorShop.outsidePassengerFlowRingIncreaseRate = data.get(it1).outsidePassengerFlowRingIncreaseRate
                                (adapter.getItem(it) as StoreOrg).favorShop.inShopRate = data.get(it1).inShopRate
                                (adapter.getItem(it) as StoreOrg).favorShop.inShopRateRingIncreaseRate = data.get(it1).inShopRateRingIncreaseRate
                                (adapter.getItem(it) as StoreOrg).favorShop.validateDate = data.get(it1).validateDate

                                // Row-level statuses are overwritten only by non-null values, so a
                                // reply missing them keeps what the tree returned.
                                if(data.get(it1).validateStatus != null){
                                    (adapter.getItem(it) as StoreOrg).validateStatus = data.get(it1).validateStatus!!
                                }
                                if(data.get(it1).openStatus != null){
                                    (adapter.getItem(it) as StoreOrg).openStatus = data.get(it1).openStatus!!
                                }
                                (adapter.getItem(it) as StoreOrg).favorShop.departmentTypeName = data.get(it1).departmentTypeName
                                (adapter.getItem(it) as StoreOrg).favorShop.lastTaskDays = data.get(it1).lastTaskDays
                                (adapter.getItem(it) as StoreOrg).favorShop.lastscore = data.get(it1).score
                                (adapter.getItem(it) as StoreOrg).favorShop.scoreRate = data.get(it1).scoreRate
                                (adapter.getItem(it) as StoreOrg).favorShop.isShowScoreRate = data.get(it1).showScoreRate == true
                                // The last value written is the outer row index, which is the
                                // adapter position to refresh.
                                position = it
                            }
                            // This check sits inside the inner loop, so each matching entry
                            // triggers one refresh, and position is reset so the next entry is not
                            // refreshed twice.
                            if(position > -1 && position < adapter.getItemCount()){
                                view?.onRefreshShopData(position)
                                position = -1
                            }
                        }
                    }
                }
            }

            // Failures only run the base handling; rows keep their old metrics, and in scroll mode
            // a later scroll asks for them again.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 滑动时获取可见店铺的数据
     */
    fun scrollToGetNewShopData(layoutManager : LinearLayoutManager, adapter : NewStoreOrgAdapter){
        // The range is stored in fields rather than passed on, because postShopDataList reads it
        // from there.
        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        mLastItem = layoutManager.findLastVisibleItemPosition()
        // No laid-out rows means no metrics request.
        if(mFirstItem < 0 || mLastItem < 0)
            return
        postShopDataList(true, adapter)
    }

    /**
     * Only entries that carry a non-empty device list are merged; the rest are dropped by the
     * filter.
     */
    fun setListDevices(devices : List<FavorShop>, adapter : NewStoreOrgAdapter){//检索店铺中是否有设备数据
        Flowable.fromIterable(devices).filter{
            !ListUtils.isEmpty(it.devices)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map{
            // Because observeOn comes before map, the row search and the write run on the main
            // thread, the same thread that binds the adapter.
            if(adapter.itemCount > 0){
                (0 until adapter.itemCount).forEach{it1 ->
                    if((adapter.getItem(it1) as StoreOrg).favorShop != null && (adapter.getItem(it1) as StoreOrg).favorShop.id == it.id){
                        (adapter.getItem(it1) as StoreOrg).favorShop.devices = it.devices
                        // Only the first row with the same shop id gets the devices, and its index
                        // is emitted.
                        return@map it1
                    }
                }
            }
            -1
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if(it > -1 && it < adapter.getItemCount()){
                try {
                    view!!.onRefreshDevice(it)
                }catch (e : Exception){
                }
            }
        }, { it.printStackTrace() })

    }



    /************************ 收藏&取消收藏 *************************/

    //收藏店铺
    fun favor(httpCycleContext : HttpCycleContext?, id : Int, mIb : ImageButton?, dataList : List<StoreOrg>, adapter : NewStoreOrgAdapter){
        // Favoring and unfavoring send the same parameter set and differ only in endpoint and in
        // the flag passed on.
        StoreChooseApi.getInstance().addFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
            object : OnResponseCallback<Any>(){

                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    try {
                        // The view is told first, so the button updates right away; the cache and
                        // list update in setFavorItem happen asynchronously after.
                        view!!.onRefreshShopFavorStatus(true, true, mIb)
                        setFavorItem(id, true, dataList, adapter)

                    }catch (e : Exception){
                    }

                }

                // On error or failure the view gets false together with the attempted action, and
                // the cache, list and adapter keep their state.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.onRefreshShopFavorStatus(false, true, mIb)
                    }catch (e : Exception){
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.onRefreshShopFavorStatus(false, true, mIb)
                    }catch (e : Exception){
                    }
                }
            })
    }

    //取消收藏店铺
    fun unfavor(httpCycleContext: HttpCycleContext?, id: Int,mIb : ImageButton?, dataList : List<StoreOrg>, adapter : NewStoreOrgAdapter){
        // Mirror of favor with the flag false; the same three outcomes reach the view.
        StoreChooseApi.getInstance().unFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
             object : OnResponseCallback<Any>(){
                 override fun onSuccess(data: Any?) {
                     super.onSuccess(data)
                     try {
                         // Only a successful reply changes local state; the later event reaches
                         // other lists through favorChange.
                         view!!.onRefreshShopFavorStatus(true, false, mIb)
                         setFavorItem(id, false, dataList, adapter)
                     }catch (e : Exception){
                     }
                 }

                 override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                     super.onSuccessError(resultCode, errorMessage)
                     try {
                         view!!.onRefreshShopFavorStatus(false, false, mIb)
                     }catch (e : Exception){
                     }
                 }

                 override fun onFailure(errorCode: Int, msg: String?) {
                     super.onFailure(errorCode, msg)
                     try {
                         view!!.onRefreshShopFavorStatus(false, false, mIb)
                     }catch (e : Exception){
                     }
                 }
             })
    }

    private fun setFavorItem(id : Int, isFavor : Boolean, dataList : List<StoreOrg>, adapter : NewStoreOrgAdapter){
        // In RxJava the first subscribeOn sets the thread the source runs on, so this database
        // step runs on the io scheduler; the later subscribeOn has no effect on it.
        Flowable.just(id).doOnNext{
            try {
                // The cache is updated only if a record exists for that id; no record is created
                // here.
                val cache = DbService.getInstance(context).loadFavorShopById(it.toString())
                if(null != cache){
                    cache.setIsFavored(isFavor)
                    DbService.getInstance(context).saveShop(cache)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext{
            // The given list is updated at its first matching item only, and return@doOnNext stops
            // the search there.
            dataList.forEach{it1 ->
                if(it1.favorShop != null && it1.favorShop.id == it){
                    it1.getFavorShop().setFavored(isFavor)
                    return@doOnNext
                }
            }
        }.subscribeOn(Schedulers.computation()).map{
            // The index of the first adapter row with this shop id is emitted, or -1 if none has
            // it.
            if(adapter.getItemCount() > 0){
                (0 until adapter.getItemCount()).forEach{it1 ->
                    if((adapter.getItem(it1) as StoreOrg).favorShop != null && (adapter.getItem(it1) as StoreOrg).favorShop.id == it){
                        (adapter.getItem(it1) as StoreOrg).favorShop.setFavored(isFavor)
                        return@map it1
                    }
                }
            }
            return@map -1
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The event is posted only when a row was found, so a favor change on a shop not shown
            // here is not broadcast.
            if(it > -1){
                try {
                    view!!.onRefreshFavorChange(it)
                }catch (e : Exception){
                }

                // Other screens learn of the change through this event and apply it with
                // favorChange.
                EventBus.getDefault().post(FavorChangedEvent(id, isFavor))
            }
        }, { it.printStackTrace() })


    }

    /**
     * Unlike setFavorItem, every adapter row with the event's shop id is updated and redrawn, not
     * only the first one.
     */
    fun favorChange(event : FavorChangedEvent, dataList : List<StoreOrg>?, adapter : NewStoreOrgAdapter){
        // The view is called once per matching row, so a shop listed twice is redrawn twice.
        if(adapter.itemCount > 0){
            (0 until adapter.itemCount).forEach{it ->
                if((adapter.getItem(it) as StoreOrg).favorShop != null && (adapter.getItem(it) as StoreOrg).favorShop.id == event.id){
                    (adapter.getItem(it) as StoreOrg).favorShop.setFavored(event.isFavor)
                    try {
                        view!!.onRefreshFavorChange(it)
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }




    /**
     * 通过组织id获取店铺列表
     */
    fun getAllShopsByOrganizeId(id : String?, filterDevice: Int, filterManager: Int, openStatus: String, validateStatus: String, depTypes: String?, isOnDuty: Int?){
        val params = OkHttpRequestParams()
        // The "O_" prefix of an organization node id is removed, ignoring case, e.g. "O_42"
        // becomes "42"; a null id leaves out organizeId.
        id?.let { params.addBodyParameter("organizeId", it.replace("O_", "", true)) }
        // A cached user is required here; with none, !! throws outside any try block.
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        // Same 1000/2/other mapping as the tree request, but sent under hasDeptManager.
        if(filterManager == 1000){
            // 1000：不限
        }else if(filterManager == 2){
            params.addBodyParameter("hasDeptManager", 0)
        }else{
            params.addBodyParameter("hasDeptManager", filterManager)
        }

        // Device filter with the same mapping, sent as hasVideoDevices.
        if(filterDevice == 1000){
            // 1000：不限
        }else if(filterDevice == 2){
            params.addBodyParameter("hasVideoDevices", 0)
        }else{
            params.addBodyParameter("hasVideoDevices", filterDevice)
        }

        if("1000" != openStatus){
            params.addBodyParameter("openStatus", openStatus)
        }
        if("1000" != validateStatus){
            params.addBodyParameter("validateStatus", validateStatus)
        }

        if(!StringUtils.isEmpty(depTypes) && "1000" != depTypes){
            params.addBodyParameter("depTypes", depTypes)
        }

        if(isOnDuty != null && -2 != isOnDuty && 1000 != isOnDuty){
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        }
        // Closed stores are always included, and open status is always asked for.
        params.addBodyParameter("filterCloseStore", false)
        params.addBodyParameter("showOpenStatus", true)

        // All outcomes reach the view through onGetAllShopsByOrgId; the first argument tells
        // success from failure.
        StoreChooseApi.getInstance().getAllShopsByOrganizeId(params, object : OnResponseCallback2<List<FavorShop>>(){
            override fun onSuccess(storeModels: List<FavorShop>?) {
                super.onSuccess(storeModels)
                // An empty or null list is passed on as null, so the view can treat "no shops" and
                // a failed load alike, telling them apart only by the flag.
                if (ListUtils.isEmpty(storeModels)) {
                    view?.onGetAllShopsByOrgId(true, null, null, false)
                } else {
                    view?.onGetAllShopsByOrgId(true, storeModels, null, false)
                }
            }

            // Business errors and transport failures give the same call, and the message is not
            // passed to the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetAllShopsByOrgId(false, null, null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetAllShopsByOrgId(false, null, null, false)
            }

        })
    }

}

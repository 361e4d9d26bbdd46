package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.AMapException
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseCommitNewActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseCommitNewBinding
    private val TYPE_CRUSE_SHOP_PATROL: Int = 0
    var mLoadingDialog: MaterialLoadingDialog? = null
    var recorderUtil: RecorderUtil? = null
    var checkType: Int = 0
    private var shopId: String? = null
    private var latitude = 0.0
    private var longitude = 0.0
    var audioPath: String? = null
    private var dialog: AlertDialog.Builder? = null
    private var aMapLocation: DefLocation? = null
    private var isDestroy: Boolean = false
    private var configSnapBean: ConfigSnap? = null
    private var mTimeDisposable: Disposable? = null
    private var mTimeDisposable1: Disposable? = null
    private var mShopListObj: ShopListObj? = null
    private var deptClosure: DepClosure? = null


    /**
     * Request Shop address
     */

    private val TAG_REQUEST_SHOP_ADDRESS_CODE: Int = 0x002



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to UMShareAPI so its share callbacks can finish. The request codes
        // below are handled as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG,"onActivityResult()~requestCode = "+requestCode+",resultCode = "+resultCode)
        when{
            requestCode == TAG_REQUEST_SHOP_ADDRESS_CODE->{
                val newAddress = data?.getStringExtra("result")
                val newLongitude = data?.getStringExtra("longitude")
                val newLatitude = data?.getStringExtra("latitude")
                val locationCode = data?.getStringExtra("locationCode")
                KLog.i(TAG,"get shop address success!:new address: " + newAddress
                        + ",longitude:" + newLongitude+",latitude:"+newLatitude+",locationCode:"+locationCode)
                // The shop object and its label change only when a shop object is present. The
                // closure fields below are updated on their own.
                mShopListObj?.let {
                    it.address = newAddress
                    it.longitude = newLongitude
                    it.latitude = newLatitude
                    it.location = locationCode
                    binding.shopAddressTv.text = newAddress
                }
                // Missing extras set the closure coordinates to null, because the assignment still
                // runs with a null value.
                deptClosure?.longitude = newLongitude?.toDouble()
                deptClosure?.latitude = newLatitude?.toDouble()
                deptClosure?.address = newAddress
                deptClosure?.location = locationCode
            }
            requestCode == 1001 -> {
                data?.let {
                    val path = it.data?.let { uri -> FileUtils.getPathFromUri(this, uri) }
                    val fileSize = FileUtils.getFileSize(path)
                    // 100 * 1024 * 1024 = 104,857,600 bytes. A larger file only shows a toast and
                    // leaves audioPath as it was.
                    if (fileSize > 100 * 1024 * 1024) {
                        ToastUtil.showToast(this, getString(R.string.store_file_upload_size_limit))
                        return
                    }
                    audioPath = path
                    val fileName = path?.let { it1 -> FileUtils.getFileName(it1) }
                    KLog.d(TAG, "onActivityResult()~path:$path,fileName:$fileName")
                    binding.llAudio.visibility = View.GONE
                    binding.llUploadAudio.visibility = View.VISIBLE
                    binding.tvUploadAudio.visibility = View.GONE
                    binding.tvSelectAudioName.visibility = View.VISIBLE
                    binding.tvDelete.visibility = View.VISIBLE
                    binding.viewBlank.visibility = View.GONE
                    if (fileName!!.length > 10) {
                        // Names over 10 characters keep the first and last five, e.g.
                        // "recording_2.mp3" (15 chars) shows "recor...2.mp3".
                        binding.tvSelectAudioName.text = fileName.substring(0, 5)+"..." + fileName.substring(fileName.length - 5, fileName.length)
                    } else {
                        binding.tvSelectAudioName.text = fileName
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
        val mapCache = LoginUtils.getMapCache(this)
        // Map cache mode 2 uses GeoLocationHelper. Every other mode releases the LocationHelper
        // path.
        if (mapCache == 2) {
            GeoLocationHelper.getInstance(this)!!.onDestroy()
        } else {
            destroyLocation()
        }
        // The back-out statistic is recorded only for the shop patrol check type (0).
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK_TOUR.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK_TOUR.pageName,
                BuriedPointEventType.Click
            )
        }
    }
    fun destroyLocation() {
        // isDestroy makes the teardown run once, and it also tells onEventMainThread to skip the
        // live-location branch.
        if (!isDestroy) {
            LocationHelper.getInstance(this)?.onDestroy()
            isDestroy = true
            if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
                mTimeDisposable!!.dispose()
                mTimeDisposable = null
            }
            // Recording is stopped only when mTimeDisposable1 was still active.
            if (mTimeDisposable1 != null && !mTimeDisposable1!!.isDisposed) {
                mTimeDisposable1!!.dispose()
                mTimeDisposable1 = null
                recorderUtil?.stopRecording()
            }
        }
    }
    /**
     * Location
     *
     * @param event LocationChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread!定位返回~：" + event?.defLocation?.address)
        // && binds tighter than ||, so an open loading dialog alone takes this branch. Otherwise
        // it needs a type 1002 event that is not for a report, checkType 0, and location not yet
        // torn down.
        if (mLoadingDialog?.isShowing == true || (event != null && event.type == 1002) && event.isForReport != true && checkType == 0 && !isDestroy) {
            aMapLocation = event?.defLocation
            if (aMapLocation != null) {
                latitude = aMapLocation!!.latitude
                longitude = aMapLocation!!.longitude
                KLog.i(TAG, "定位成功~latitude = $latitude,longitude= $longitude")
                // Strips literal "null" text from the address. If nothing remains, the address is
                // looked up again from the coordinates.
                val result =  aMapLocation?.address?.replace("null","")
                if(StringUtils.isEmpty(result)){
                    CruiseShopApi.getInstance().getGeocodeSearch(
                        applicationContext,
                        aMapLocation?.latitude ?: 0.0,
                        aMapLocation?.longitude ?: 0.0
                    ) {
                        KLog.i(TAG, "getGeocodeSearch()~$it")
                        // The geocode result is handled on the main thread in lifecycleScope, so
                        // it is dropped once the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadAddressFromGeocode(this@CruiseCommitNewActivity,it)
                        }
                    }
                }
                if (mLoadingDialog?.isShowing == true) {
                    mLoadingDialog?.dismiss()
                    // The sign scope is at least 100
                    val signScope = CompanyConfigUtils.getSignScope(applicationContext)
                    var curSignScope = signScope
                    // The sign scope never drops below 100: a configured 50 becomes 100, while 300
                    // stays 300.
                    if (signScope < 100) {
                        curSignScope = 100
                    }
                    aMapLocation?.let {
                        postLocationValidate(this, shopId, curSignScope, it.latitude, it.longitude)
                    }
                }
                // After a fix, location updates stop.
                LocationHelper.getInstance(this)?.onStop()
            } else {
                // With a fixed position the user is asked to relocate. Otherwise the inspection is
                // sent with -1 as the range flag.
                if (CompanyConfigUtils.getIsFixPosition(this)) {
                    //固定地址，不允许定位改变
                    showReLocationDialog()
                } else {
                    mLoadingDialog?.dismiss()
                    realSendShopInspection(-1, true)
                    LocationHelper.getInstance(this)?.onStop()
                }
            }
        } else {
            aMapLocation = event?.defLocation
            KLog.i(TAG, "缓存地址：" + event?.defLocation?.address)
            val result =  aMapLocation?.address?.replace("null","")
            if(StringUtils.isEmpty(result)){
                CruiseShopApi.getInstance().getGeocodeSearch(
                    applicationContext,
                    aMapLocation?.latitude ?: 0.0,
                    aMapLocation?.longitude ?: 0.0
                ) {
                    KLog.i(TAG, "getGeocodeSearch()~$it")
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateCachedAddress(this@CruiseCommitNewActivity,it)
                    }
                }
            }
            // An event without a location keeps the previous coordinates.
            latitude = aMapLocation?.latitude ?: latitude
            longitude = aMapLocation?.longitude ?: longitude
        }

        val provinceCode = aMapLocation?.province
        val cityCode = aMapLocation?.cityCode
        KLog.i(TAG,"locationCode provinceCode:"+provinceCode+",cityCode:"+cityCode+",最小code adCode:"+aMapLocation?.adCode)
        // Fills the closure address only while it is still null. A later fix, or an address
        // already picked through TAG_REQUEST_SHOP_ADDRESS_CODE, is not overwritten.
        if(configSnapBean?.syncDepAddress == true){
            if(deptClosure?.address == null){
                KLog.i(TAG,"定位成功~门店闭店且首次进入，使用当前定位地址:"+aMapLocation?.address)
                deptClosure?.address = aMapLocation?.address
                deptClosure?.longitude = aMapLocation?.longitude
                deptClosure?.latitude = aMapLocation?.latitude
                deptClosure?.location = aMapLocation?.adCode
                if(deptClosure?.address != null){
                    binding.shopAddressTv.text = deptClosure?.address
                }
            }
        }
    }

    private fun showOutOfAreaDialog(isInRange: Int) {
        KLog.d(TAG, "location")
        // A value of 1 submits at once. Any other value asks for confirmation before submitting
        // with that same value.
        if (isInRange == 1) {
            realSendShopInspection(isInRange,true)
        } else {
            // The builder is created once and reused on later calls.
            if (dialog == null) {
                dialog = AlertDialog.Builder(this)
            }
            dialog!!.setMessage(R.string.cruise_task_out_of_area)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.commit) { dialog, _ ->
                    dialog.dismiss()
                    realSendShopInspection(isInRange,true)
                }.show()
        }
    }

}

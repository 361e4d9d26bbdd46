package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.AMapException
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.shop.SignNameEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseCommitActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseCommitBinding
    private var managerPath: String? = null
    private var personPath: String? = null

    var mLoadingDialog: MaterialLoadingDialog? = null
    var mCommitDialog: MaterialLoadingDialog? = null

    private var isDestroy = false
    /**
     * 自动定位
     */
    private var aMapLocation: DefLocation? = null
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var mShopListObj: ShopListObj? = null
    private var shopId: String? = null
    private var checkType = 0

    /**
     * 定位变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread!定位返回~：" + event?.getDefLocation()?.address)
        // && binds tighter than ||, so a showing loading dialog alone accepts the event, even a
        // null one. Otherwise only a type 1002 fix that is not for a report, with checkType 0 and
        // the activity alive, is accepted.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing || event != null && event.type == 1002 && event.isForReport != true && checkType == 0 && !isDestroy) {
            // A null event or a fix with no location leaves this null, which leads to the
            // relocation dialog below.
            aMapLocation = event?.getDefLocation()
            if (aMapLocation != null) {
                latitude = aMapLocation!!.latitude
                longitude = aMapLocation!!.longitude

                // Strips literal "null" text so an address built from null parts counts as empty
                // and triggers a reverse geocode.
                val addressName: String? = aMapLocation?.address?.replace("null", "")
                if (StringUtils.isEmpty(addressName)) {
                    //地图获取详细信息
                    CruiseShopApi.getInstance().getGeocodeSearch(applicationContext,
                            aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0
                    ) {result ->
                        KLog.i(TAG, "getGeocodeSearch()~" + result)
                        // Hops to the main thread for the UI update; lifecycleScope drops the work
                        // once the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            geocodeResultCoroutine(this@CruiseCommitActivity, result)
                        }
                    }
                }
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing)
                    mLoadingDialog!!.dismiss()
                LocationHelper.getInstance(this)?.onStop()
                var signRange: Int = CompanyConfigUtils.getSignScope(applicationContext)
                // Enforces a minimum radius of 100: a configured 50 becomes 100, while 300 stays
                // 300.
                signRange = if (signRange < 100) 100 else signRange
                aMapLocation?.let {
                    postLocationValidate(this, shopId, signRange, aMapLocation!!.latitude,
                            aMapLocation!!.longitude
                    )
                }
            } else {
                showReLocationDialog()
            }

        } else {
            val addressName: String? = event?.defLocation?.address
            KLog.i(TAG, "缓存地址：" + addressName)
            aMapLocation = event?.defLocation
            // An event without a location keeps the previous coordinates; this branch only records
            // the fix and never validates.
            latitude = if (aMapLocation != null) aMapLocation!!.latitude else latitude
            longitude = if (aMapLocation != null) aMapLocation!!.longitude else longitude
        }
    }

    private var dialog: AlertDialog.Builder? = null

    /**
     * 是否在范围内提示
     *
     * @param isInRange 1 : 在
     */
    private fun showOutOfAreaDialog(isInRange: Int) {
        KLog.d(TAG, "location")
        // A value of 1 means in range, so submission goes ahead without asking.
        if (isInRange == 1) {
            realSendShopInspection(isInRange, true)
            return
        }
        // The builder is reused, and message and buttons are set again on every call.
        if (dialog == null) {
            dialog = AlertDialog.Builder(this)
        }
        dialog!!.setMessage(R.string.cruise_task_out_of_area)
                .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
                .setPositiveButton(R.string.commit) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // Confirming submits anyway, passing the out-of-range value through.
                    realSendShopInspection(isInRange, true)
                }
                .show()
    }

    private fun postLocationValidate(cycleContext: HttpCycleContext?, depId: String?, radius: Int, latitude: Double, longitude: Double) {
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("radius", radius)
        params.addBodyParameter("latitude", latitude)
        params.addBodyParameter("longitude", longitude)
        CruiseShopApi.getInstance().postLocationValidate(params, object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                try {
                    // Only a server reply of "1" counts as in range; null or any other value falls
                    // back to the local distance check.
                    if (data != null && "1" == data.toString())
                        showOutOfAreaDialog(1)
                    else
                        postLocationValidateError("不在门店有效范围内")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The argument is not read; the local distance check decides the outcome.
                    postLocationValidateError(resultCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    postLocationValidateError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Fallback when the server check fails: the local distance result is passed straight on as
     * isInRange, where 1 means in range.
     */
    fun postLocationValidateError(errorMessage: String?) {
        if (aMapLocation != null) {
            showOutOfAreaDialog(CompanyConfigUtils.calculateLineDistance(applicationContext,
                    aMapLocation!!.latitude, aMapLocation!!.longitude, mShopListObj))
        } else {
            showReLocationDialog()
        }
    }

    /**
     * 签名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignNameEvent?) {
        if (null != event) {
            // The event type tells which signature came back: INTENT_FROM_NORMAL fills the shopper
            // image, INTENT_FROM_OTHER fills the other signer's.
            if ("INTENT_FROM_NORMAL" == event.type) {
                managerPath = event.imagePath
                KLog.i(TAG, "sign result manager path:$managerPath")
                if (!StringUtils.isBlank(managerPath)) {
                    binding.shopperSignIv.visibility = View.VISIBLE
                    // Shows a placeholder while loading and on error, and rounds only the bottom
                    // corners, by 15.
                    ImageLoader.load(this, managerPath, binding.shopperSignIv, ImageOptions.Builder().placeholder(com.teldatro.lib_common.R.drawable.nopicture).error(com.teldatro.lib_common.R.drawable.nopicture).round(15, ImageOptions.CornerType.BOTTOM).build())
                }
            }

            if ("INTENT_FROM_OTHER" == event.type) {
                personPath = event.imagePath
                KLog.i(TAG, "sign result personPath:$personPath")
                if (!StringUtils.isBlank(personPath)) {
                    binding.signIv.visibility = View.VISIBLE
                    ImageLoader.loadRound(this, personPath, binding.signIv, 15)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun startDialog(message: String) {
        try {
            if (mCommitDialog == null) {
                mCommitDialog = MaterialLoadingDialog(this)
                // Not cancelable, so the user cannot dismiss it while a submission runs; it is
                // created once and reused.
                mCommitDialog!!.setCancelable(false)
            }
            MaterialLoadingDialog.controlDialogShow(mCommitDialog, this@CruiseCommitActivity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        private const val TAG = "CruiseCommitActivity"
    }
}

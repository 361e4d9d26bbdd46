/*
 * Location helpers. getLocationByCode turns an area id into names from a bundled JSON asset.
 * checkLocationService asks whether GPS or network location is on, then either requests a fix
 * through LocationHelper with request code 1002 or shows a dialog that opens the system location
 * settings with request code 10. Both request codes reach the activity's onActivityResult.
 * destroyAMapLocation releases LocationHelper through the application context.
 */
package com.teldatro.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.helper.LocationHelper
import com.teldatro.model.ungroup.Province
import com.teldatro.lib_common.R
import kotlin.jvm.JvmStatic

object LocationUtils {

    /**
     * The area names for a location code (the id of a province, city or district in the bundled
     * city_list_server.json), joined with "-" from the province down, e.g. "Guangdong-Shenzhen".
     * A code the list doesn't hold is shown as it is.
     */
    @JvmStatic
    fun getLocationByCode(code: String?, context: Context): String? {
        // A null or blank code is handed back unchanged.
        if (code.isNullOrBlank()) return code
        // The asset is read and parsed again on every call. A missing asset or an empty parse
        // result returns the code unchanged.
        val json = AssetsUtils.loadText(context, "city_list_server.json") ?: return code
        val provinces: List<Province> = Gson().fromJson(json, object : TypeToken<List<Province>>() {}.type) ?: return code
        // Provinces, their cities and each city's districts are checked in list order, and the
        // first id whose string equals code decides the result.
        for (p in provinces) {
            if (p.id.toString() == code) return p.text
            for (c in p.children.orEmpty()) {
                if (c.id.toString() == code) return p.text + "-" + c.text
                c.children.orEmpty().firstOrNull { it.id.toString() == code }?.let { return p.text + "-" + c.text + "-" + it.text }
            }
        }
        return code
    }

    @JvmStatic
    fun destroyAMapLocation(activity: Activity?) {
        // A null activity does nothing.
        val applicationContext = activity?.applicationContext ?: return
        LocationHelper.getInstance(applicationContext)?.onDestroy()
    }

    /**
     * checkLocationService
     * @param activity
     * @param showOpenGpsDialog 位置信息没有打开的时候，是否展示没有打开位置信息对话框
     */
    @JvmStatic
    fun checkLocationService(activity: Activity, showOpenGpsDialog: Boolean = true) {
        // One enabled provider, GPS or network, is enough to request a location. If
        // LocationHelper.getInstance gives null, nothing happens.
        if (isLocServiceEnable(activity)) {
            val locationHelper = LocationHelper.getInstance(activity)
            if (locationHelper != null) {
                locationHelper.requestLocation(activity, 1002);
            }
        } else {
            // With the flag false, a disabled location service is ignored without a prompt.
            if (showOpenGpsDialog) {
                initTipNotOpenGpsDialog(activity);
            }
        }
    }

    @JvmStatic
    fun checkLocationService(activity: Activity) {
        checkLocationService(activity, true)
    }

    /**
     * 判断定位服务（GPS 或网络定位）是否开启
     */
    @JvmStatic
    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 是否打开GPS
        val netGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // The network provider counts too, so GPS being off alone does not trigger the dialog.
        val netNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return netGPS || netNet
    }

    /**
     * 没有打开gps 提示打开gps
     */
    @JvmStatic
    fun initTipNotOpenGpsDialog(activity: Activity): AlertDialog {
        // The dialog is shown at once and returned so the caller can dismiss it. It has no
        // negative button, and setCancelable(true) lets the back key close it.
        return AlertDialog.Builder(activity)
            .setCancelable(true)
            .setMessage(R.string.sign_warning)
            .setPositiveButton(
                R.string.commit
            ) { dialog: DialogInterface?, which: Int ->
                activity.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    10
                )
            }.show()
    }


}

/*
 * Opens navigation or route planning in one of four third-party map apps, each identified by its
 * package name. Every jump method first calls isInstalled, then builds an app-specific URI from
 * the coordinates and starts an ACTION_VIEW intent. When the app is missing, it shows a centered
 * toast instead. getInstance hands out one lazily created shared object.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.teldatro.lib_common.R

class NavigationUtils {

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. The empty catch leaves
     * packageInfo null, so the result is false.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return packageInfo != null
    }

    /**
     * 跳转至高德地图
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @param poiname 地点名称
     */
    fun jumpGaoDeLatLon(context: Context, latitude: Double, longitude: Double, poiname: String = "") {
        if (isInstalled(context, "com.autonavi.minimap")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Only poiname is escaped with Uri.encode. The app name and coordinates are
            // concatenated as they are, with each Double written through its default string form.
            intent.setData(Uri.parse("androidamap://navi?sourceApplication=" + context.getString(R.string.app_name) + "&poiname=" + Uri.encode(poiname) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"))
            context.startActivity(intent)
        } else {
            // This cast needs the context to be an Activity; any other Context type throws
            // ClassCastException here.
            ToastUtil.showCenterToast((context as Activity), context.getString(R.string.str_gao_de_not_install))
        }
    }

    /**
     * 跳转至百度地图
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @param keyWord 搜索关键字
     */
    fun jumpBaiduLatLon(context: Context, latitude: Double, longitude: Double, keyWord: String = "") {
        if (isInstalled(context, "com.baidu.BaiduMap")) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Unlike the Gaode, Tencent and Google intents, this one sets no package, so any app
            // registered for the baidumap scheme may receive it. coord_type declares the
            // coordinates as gcj02.
            intent.setData(Uri.parse("baidumap://map/navi?location=" + latitude + "," + longitude + "&query=" + Uri.encode(keyWord) + "&src=" + context.getString(R.string.app_name) + "&coord_type=gcj02"))
            context.startActivity(intent)
        } else {
            ToastUtil.showCenterToast((context as Activity), context.getString(R.string.str_baidu_not_install))
        }
    }

    /**
     * 跳转至腾讯地图
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @param title 标题
     */
    fun jumpTengxunLatLon(context: Context, latitude: Double, longitude: Double, title: String = "") {
        if (isInstalled(context, "com.tencent.map")) {
            val intent = Intent(Intent.ACTION_VIEW)
            val sb = StringBuilder()
            sb.append("qqmap://map/routeplan?type=drive&policy=0&referer=" + context.getString(R.string.app_name))
            // Appends, for example, to=<encoded title>&tocoord=39.9,116.4, with latitude first and
            // longitude second.
            sb.append("&to=")
                    .append(Uri.encode(title))
                    .append("&tocoord=")
                    .append(latitude).append(",")
                    .append(longitude)
            intent.setPackage("com.tencent.map")
            intent.setData(Uri.parse(sb.toString()))
            context.startActivity(intent)
        } else {
            ToastUtil.showCenterToast((context as Activity), context.getString(R.string.str_teng_xun_not_install))
        }
    }

    /**
     * 跳转至谷歌地图(没有ui,直接开始导航)
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun jumpGoogleLatLon(context: Context, latitude: Double, longitude: Double) {
        if (isInstalled(context, "com.google.android.apps.maps")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.google.android.apps.maps")
            // Only the latitude,longitude pair is sent. There is no label and no source app name.
            intent.setData(Uri.parse("google.navigation:q=" + latitude + "," + longitude))
            context.startActivity(intent)
        } else {
            ToastUtil.showCenterToast((context as Activity), context.getString(R.string.str_google_not_install))
        }
    }

    companion object {

        private var instance: NavigationUtils? = null

        /**
         * The first check skips the lock once the instance exists. The second check, inside the
         * class lock, keeps two threads that arrive together from each creating one. After the
         * first call this returns non-null, even though the declared type is nullable.
         */
        fun getInstance(): NavigationUtils? {
            if (instance == null) {
                synchronized(NavigationUtils::class.java) {
                    if (instance == null) {
                        instance = NavigationUtils()
                    }
                }
            }
            return instance
        }
    }
}

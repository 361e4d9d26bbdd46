/*
 * Watches the airplane-mode setting through a ContentObserver and forwards a message to the
 * supplied Handler when it turns on. The same Handler is passed to ContentObserver, so onChange
 * runs on that Handler's thread. Call registerObserver to start receiving changes and
 * unregisterObserver to stop them.
 */
package com.teldatro.observable

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings

import com.socks.library.KLog

class AirplaneObserver(context: Context, private val handler: Handler) : ContentObserver(handler) {
    private val uri: Uri
    private val resolver : ContentResolver
    init {
        // 内容观察者监听的uri  通过Settings.System.getUriFor获取
        uri = Settings.System.getUriFor(Settings.Global.AIRPLANE_MODE_ON)
        resolver = context.contentResolver

    }

    override fun onChange(selfChange: Boolean) {
        try {
            val isAirplaneOpen = Settings.System.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON)
            KLog.d("qiuqi","isAirplaneOpen:$isAirplaneOpen")

            // Only a value of 1 is reported. A change back to 0 sends nothing, and a missing
            // setting is just printed, so the handler never hears that airplane mode was switched
            // off.
            if(isAirplaneOpen == 1){
                handler.obtainMessage(4106,isAirplaneOpen).sendToTarget()
            }

        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    //注册方法
    fun registerObserver() {
        // notifyForDescendants is false, so only this exact uri triggers onChange.
        resolver.registerContentObserver(this.uri, false, this)
    }

    //注销方法
    fun unregisterObserver() {
        resolver.unregisterContentObserver(this)
    }

}

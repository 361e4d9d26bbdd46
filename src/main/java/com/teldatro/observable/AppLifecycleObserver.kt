/*
 * Reacts to lifecycle events of the owner it is added to. On every resume it checks whether
 * OkHttpManager still holds an auth header. If the header is missing, it rebuilds the network
 * setup: register info, OkHttpManager settings, the OkGo client and the download pool. Then it
 * broadcasts foreground state over EventBus, and on pause it broadcasts the opposite state.
 */
package com.teldatro.observable

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.oblaria.okhttplib.okhttp.OkHttpConfiguration
import com.oblaria.okhttplib.okhttp.OkHttpErrorManager
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.lzy.okgo.OkGo
import com.lzy.okserver.OkDownload
import com.teldatro.api.OnErrorManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.edit.EditManager
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.event.webview.BackgroundEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OkHttpApiUtils
import com.socks.library.KLog

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

class AppLifecycleObserver : LifecycleObserver {
    private var numStarted = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(application : LifecycleOwner){
        KLog.d("qiuqi","app,onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(application : LifecycleOwner){
        // A null manager, null headers or an empty token all count as missing and trigger
        // initNetWork. A present token skips re-initialisation entirely.
        val cacheToken = OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization")

        if(cacheToken.isNullOrEmpty()){
            KLog.d("qiuqi","app,onResume,token is null,get from cache")
            // The cached user is only read for logging here. This method does not write its token
            // into the headers.
            val cacheUser = LoginUtils.getCachedUser()
            KLog.d("qiuqi","cacheToken:${cacheUser?.token}")

            initNetWork()
        }else{
            KLog.d("qiuqi","app,onResume,token is not null")
        }
        // This runs on a later main-looper turn, while the BackgroundEvent below is posted at
        // once. So BackgroundEvent(false) reaches EventBus before AppStatusChangeEvent(true, 0).
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(AppStatusChangeEvent(true, 0))
        }

        EventBus.getDefault().post(BackgroundEvent(false))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(application : LifecycleOwner){
        KLog.d("qiuqi","app,onPause")
        // Both events are posted synchronously, mirroring onResume with inverted flags.
        EventBus.getDefault().post(AppStatusChangeEvent(false, 0))
        EventBus.getDefault().post(BackgroundEvent(true))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(application : LifecycleOwner){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(application : LifecycleOwner){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(application : LifecycleOwner){

    }

    private fun initNetWork(){
        NetHeaderHelper.initRegisterInfo(AppDataAttach.getApplicationContext(), "5.51.01")

        initHttp()
        initOkGo()
    }

    private fun initHttp() {
        var config = OkHttpConfiguration.Builder().build()
        OkHttpManager.getInstance()?.init(config)
        OkHttpManager.getInstance()?.urlHead = DataManager.getInstance()!!.baseUrl
        // Production or test endpoint is chosen by DataManager.isFormServer(). Both getInstance()
        // calls use !!, so a null DataManager throws here.
        OkHttpManager.getInstance()?.platformUrl = if (DataManager.getInstance()!!.isFormServer()) "http://api.platform.example/m.api" else "http://apitest.platform-test.example/m.api"
        OkHttpManager.getInstance()?.isReturnSocketException = false
        // The explicit cast throws ClassCastException if OnErrorManager is not an
        // OkHttpErrorManager.
        OkHttpManager.getInstance()?.httpErrorManager = OnErrorManager() as OkHttpErrorManager
        OkHttpApiUtils.setOkHttpHeader(null)

        EditManager.setLocale(LanguageUtils.getSysLanguage(AppDataAttach.getApplicationContext()))
    }

    private fun initOkGo() {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        // 10 * 60 * 1000 = 600000 ms, ten minutes, applied to read, write, connect and whole-call
        // timeouts.
        val timeout: Long = 10 * 60 * 1000
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS).callTimeout(timeout, TimeUnit.MILLISECONDS).build()
        OkGo.getInstance().init(AppDataAttach.sApplication).setOkHttpClient(builder.build())

        var downloadManager = OkDownload.getInstance()
        // Sets the download pool's core size to 3 threads. The !! throws if OkDownload returns no
        // instance.
        downloadManager?.getThreadPool()!!.setCorePoolSize(3)
    }
}

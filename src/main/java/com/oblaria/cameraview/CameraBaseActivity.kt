/*
 * Base activity for camera screens that builds the screen in a fixed order. onCreate first loads a
 * CameraConfiguration from saved state or the launch extras, then creates a main-looper Handler
 * that passes every message to handlerMessage. It then sets the layout, styles the system bars and
 * navigation-bar padding, and calls initViews then addEvents. The back key and the back callback
 * for each Android version all go through one debounced method, and the screen closes only when
 * onNavigationClick allows it. One lazily created ProgressDialog is shared by the dialog helpers
 * and dismissed in onDestroy.
 */
package com.oblaria.cameraview

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.edit.EditManager
import com.teldatro.edit.utils.LocaleHelper
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.socks.library.KLog

abstract class CameraBaseActivity : AppCompatActivity() {

    /**
     * Stays null until the first startDialog call, so the other dialog helpers do nothing before
     * then.
     */
    var waitingDialog: ProgressDialog? = null
    /**
     * Readable by anyone, settable only by subclasses, and still null if neither the saved state
     * nor the extras held a configuration.
     */
    var mConfiguration: CameraConfiguration? = null
        protected set

    /**
     * Last navigation-bar height reported by the listener, 0 until one arrives.
     */
    private var mBottomPadding = 0

    private var backInvokedCallback: OnBackInvokedCallback? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Wall-clock time of the last accepted back action; calls within BACK_DEBOUNCE_INTERVAL (100
     * ms) of it are ignored.
     */
    private var lastBackInvokeTime = 0L
    private val BACK_DEBOUNCE_INTERVAL = 100L
    /**
     * Null until onCreate runs.
     */
    protected var mHandler: Handler? = null

    private val TAG = "CameraBaseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val extras = intent?.extras
        // Saved state is tried first; the intent extras are read only when that yields null.
        if (savedInstanceState != null) {
            mConfiguration = savedInstanceState.getParcelable("EXTRA_CONFIGURATION")
        }
        if (mConfiguration == null && extras != null) {
            mConfiguration = extras.getParcelable("EXTRA_CONFIGURATION")
        }
        // The handler is built before super.onCreate and the subclass hooks, so initViews and
        // addEvents can already post to it.
        val mainLooper: Looper = getMainLooper()
        mHandler= object : Handler(mainLooper) {
            override fun handleMessage(message: Message) {
                //UI线程
                handlerMessage(message)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(provideContentViewId())
        KLog.i(TAG, "onCreate:~mConfiguration:${mConfiguration} ")
        // Bars stay visible, the content fits system windows, and status and navigation icons are
        // dark.
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.fullScreen(false)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.navigationBarDarkIcon(true)
        mImmersionBar.init()
        mImmersionBar.init()
        // Padding is set before the subclass builds its views, and back handling is registered
        // last.
        this.handleNavigationBar()
        this.initViews()
        this.addEvents()
        setupBackHandling()
    }

    private fun setupBackHandling() {
        // API 33 and later register with the platform dispatcher, older versions with the AndroidX
        // dispatcher; either way the callback ends in handleBackAction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            setupOnBackInvokedDispatcher()
        } else {
            setupOnBackPressedDispatcher()
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.TIRAMISU)
    private fun setupOnBackInvokedDispatcher() {
        // Kept in a field so onDestroy can unregister the same instance.
        backInvokedCallback = OnBackInvokedCallback { handleBackAction() }
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            backInvokedCallback!!
        )
    }

    private fun setupOnBackPressedDispatcher() {
        // Enabled from the start; addCallback ties it to this activity's lifecycle, and onDestroy
        // also removes it.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }

    /**
     * 统一的返回事件处理（内含防抖逻辑）
     */
    private fun handleBackAction() {
        // Example: last accepted at 1000 ms, a call at 1050 gives 50 < 100 and is dropped without
        // moving the timestamp, while a call at 1120 gives 120 and is accepted.
        val currentTime = System.currentTimeMillis()

        // 防抖：如果距离上次调用时间太短，忽略本次调用
        if (currentTime - lastBackInvokeTime < BACK_DEBOUNCE_INTERVAL) {
            KLog.d("BackEvent", "防抖触发: 距离上次调用 ${currentTime - lastBackInvokeTime}ms")
            return
        }

        // Updated before onNavigationClick, so a refused close still starts a new 100 ms window.
        lastBackInvokeTime = currentTime

        // 执行真正的返回逻辑
        if (onNavigationClick()) {
            // Finishes after any reverse shared-element transition instead of finishing at once.
            ActivityCompat.finishAfterTransition(this)
        }
    }

    // 返回 true 时关闭当前页面
    open fun onNavigationClick(): Boolean {
        // Subclasses return false to keep the screen open, for example to handle back themselves.
        return true
    }

    // 返回键同样交给统一的返回处理
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here and never reaches super, so it goes through the same
        // debounce as the dispatcher callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    protected abstract fun provideContentViewId(): Int
    protected abstract fun initViews()
    protected abstract fun addEvents()
    //UI线程
    protected abstract fun handlerMessage(message: Message)

    private fun handleNavigationBar() {
        // Only devices reporting a navigation bar get the listener; on each height change it
        // stores the height and reapplies the bottom padding on the UI thread.
        if (NavigationBarHeightHelper.hasNavigationBar(this)) {
            NavigationBarHeightHelper.setupNavigationBarListener(this, object : NavigationBarHeightHelper.OnNavigationBarHeightChangedListener {
                override fun onHeightChanged(height: Int) {
                    mBottomPadding = height
                    runOnUiThread {
                        // 按导航栏高度更新底部内边距
                        window.decorView.setPadding(0, 0, 0, height)
                    }
                }
            })
            // 设置底部导航栏高度
            window.decorView.setPadding(0, 0, 0, mBottomPadding)
        }
    }

    override fun onDestroy() {
        // Unregisters only on the API levels where setupOnBackInvokedDispatcher registered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
        backPressedCallback?.remove()
        this.waitingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate and onRestoreInstanceState read back.
        outState.putParcelable("EXTRA_CONFIGURATION", mConfiguration)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Replaces the value onCreate took from the same bundle.
        mConfiguration = savedInstanceState.getParcelable("EXTRA_CONFIGURATION")
    }

    /**
     * 按设置的语言包装Context
     */
    override fun attachBaseContext(newBase: Context) {
        // When EditManager gives no locale, the base context is used unchanged.
        val locale = EditManager.getLocale()
        if (null != locale) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, locale))
        } else {
            super.attachBaseContext(newBase)
        }

    }

    /**
     * 打开加载框
     *
     * @param wait 显示的文字
     */
    open fun startDialog(wait: String?) {
        // Created once and reused; being non-cancelable, the back key cannot dismiss it, and later
        // calls only change the text and show it again.
        if (this.waitingDialog == null) {
            this.waitingDialog = ProgressDialog(this)
            this.waitingDialog?.isIndeterminate = true
            this.waitingDialog?.setCancelable(false)
        }
        this.waitingDialog?.setMessage(wait)
        this.waitingDialog?.show()
    }

    /**
     * 更改加载框
     */
    fun changeDialogMessage(msg: String?) {
        this.waitingDialog?.setMessage(msg)
    }

    /**
     * 关闭加载框
     */
    fun closeDialog() {
        this.waitingDialog?.dismiss()
    }


    /**
     * 使用共享转场动画打开一个新的 Activity (无返回值)
     */
    protected fun startActivityShareView(sharedView: View?, transitionName: String?, clazz: Class<*>?, extras: Bundle?) {
        val intent = Intent(this, clazz)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // sharedView and transitionName must be non-null, since the !! throws a
        // NullPointerException otherwise.
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView!!, transitionName!!)
        ActivityCompat.startActivity(this, intent, optionsCompat.toBundle())
    }

    /**
     * 使用共享转场动画打开一个新的 Activity (期望返回一个结果)
     *
     * @param requestCode 请求码
     */
    protected fun startActivityShareViewForResult(sharedView: View?, transitionName: String?, clazz: Class<*>?,
                                                  requestCode: Int, extras: Bundle?) {
        val intent = Intent(this, clazz)
        if (extras != null) {
            intent.putExtras(extras)
        }
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView!!, transitionName!!)
        // requestCode comes back to this activity's result callback when the started screen
        // finishes.
        ActivityCompat.startActivityForResult(this, intent, requestCode, optionsCompat.toBundle())
    }
}

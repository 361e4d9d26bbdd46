/*
 * Base activity that gives screens a shared app bar and one back-navigation path. bindAppbar finds
 * the toolbar views; initAppbar then installs the toolbar as the action bar, adds the back icon
 * and shows the custom centred title, and onTitleChanged keeps that title text in step with
 * setTitle. System back (through the API 33 invoked dispatcher or the older pressed dispatcher),
 * the back key and the home menu item all ask onNavigationClick before finishing. The first two
 * share a 100 ms debounce. Subclasses steer the behaviour through open hooks such as
 * provideContentViewId, canBack, titleMiddle and hasDropDown.
 */
package com.teldatro.ui.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.setAliasText
import com.teldatro.widget.ExpandIconView
import com.socks.library.KLog

abstract class ToolbarActivity : BaseActivity() {

    /**
     * Time in ms of the last back action that was handled, shared by every path that calls
     * handleBackAction.
     */
    private var lastBackInvokeTime: Long = 0
    private val BACK_DEBOUNCE_INTERVAL = 100L
    /**
     * Kept so onDestroy can detach exactly the callback registered here; only one of the two is
     * set, depending on API level.
     */
    private var backInvokedCallback: OnBackInvokedCallback? = null
    private var backPressedCallback: OnBackPressedCallback? = null


    @JvmField
    var mToolbar: Toolbar? = null
    @JvmField
    var mAppBar: AppBarLayout? = null


    @JvmField
    var mTitleLayout: LinearLayout? = null
    @JvmField
    var mTitle: AppCompatTextView? = null
    @JvmField
    var mExpandView: ExpandIconView? = null

    /**
     * True while the app bar is gone; hideOrShowToolbar flips it.
     */
    protected var mIsHidden: Boolean = false


    override fun jpushFrom(jpushFrom: Boolean) {
        super.jpushFrom(jpushFrom)
        this.jpushFrom = jpushFrom
    }

    override fun addContentView() {
        // A layout id above zero wins over a binding view; if neither hook is overridden, no
        // content view is set here.
        if (provideContentViewId() > 0) {
            setContentView(provideContentViewId())
        } else if (provideViewBindingView() != null) {
            setContentView(provideViewBindingView())
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        // super runs first, then initAppbar, which binds the toolbar views itself.
        initAppbar()
    }

    override fun setBackDispatcher() {
        super.setBackDispatcher()
        setupBackHandling()
    }

    private fun setupBackHandling() {
        // API 33 and up use the platform OnBackInvokedDispatcher; older versions use the AndroidX
        // dispatcher tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setupOnBackInvokedDispatcher()
        } else {
            setupOnBackPressedDispatcher()
        }
    }

    @RequiresApi(33)
    private fun setupOnBackInvokedDispatcher() {
        backInvokedCallback = OnBackInvokedCallback {
            // 在回调中也需要防抖
            handleBackAction()
        }

        onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            backInvokedCallback!!
        )
    }

    private fun setupOnBackPressedDispatcher() {
        // Created enabled (true), so it takes back presses in place of the default finish.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 使用统一的防抖处理
                handleBackAction()
            }
        }

        // 使用现代的Lifecycle感知分发器
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }

    // 统一的返回按钮处理方法，包含防抖逻辑
    private fun handleBackAction() {
        val currentTime = System.currentTimeMillis()

        // 防抖检查：100ms内重复点击不处理
        if (currentTime - lastBackInvokeTime < BACK_DEBOUNCE_INTERVAL) {
            KLog.d("BackEvent", "防抖触发: 距离上次调用 ${currentTime - lastBackInvokeTime}ms")
            return
        }
        lastBackInvokeTime = currentTime
        // A false from onNavigationClick cancels the finish. The keyboard is hidden through the
        // toolbar first. Unlike the toolbar's navigation listener, this path does not check
        // jpushFrom.
        if(onNavigationClick()) {
            mToolbar?.let {
                CommonUtils.hideInputMethod(this, it)
            }
            ActivityCompat.finishAfterTransition(this)
        }
    }


    protected open fun provideContentViewId(): Int {
        return -1
    }

    open fun provideViewBindingView(): View? {
       return null
    }

    /**
     * Screen hooks a subclass may override: its layout id (getLayouId/getLayoutId, 0 for none), its
     * title string id (null for none), and the views of a layout it inflates itself
     * (getLayoutView) or the listeners it wires (initEvent).
     */
    open fun getLayouId(): Int {
        return 0
    }

    open fun getTitleId(): Int? {
        return null
    }

    open fun getLayoutView(view: View?, layoutResId: Int) {
    }

    open fun getLayoutId(): Int {
        return 0
    }

    open fun initEvent(view: View?) {
    }



    /**
     * 返回按钮处理
     */
    open fun canBack(): Boolean {
        return true
    }

    /**
     * The back key goes through the same debounced handler and is reported as consumed, so super
     * never receives it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initImmersionBar() {
        // With fitsSystemWindows the content sits below the status bar; otherwise ImmersionBar
        // pads the toolbar through titleBar so it clears the transparent bar.
        if (shouldFitSystemWindows()) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).transparentBar().init()
        } else {
            ImmersionBar.with(this).titleBar(mToolbar, false).navigationBarDarkIcon(true)
                .statusBarDarkFont(true).transparentBar().init()
        }
    }

    override fun shouldFitSystemWindows(): Boolean {
        return true
    }


    /**
     * 初始化appbar
     */
    private fun initAppbar() {
        KLog.i(TAG, "initAppbar start~")
        bindAppbar()
        // Both views must exist in the inflated layout; without them there is no support action
        // bar, back icon or custom title.
        if (mToolbar == null || mAppBar == null) {
            KLog.e(TAG, "initAppbar() stop , mToolbar is null :$mToolbar")
            return

        }

        // Clicks on the toolbar body go to onToolbarClick; the navigation icon gets its own
        // listener below.
        mToolbar?.setOnClickListener { onToolbarClick() }
        //set as AppBar
        setSupportActionBar(mToolbar)
        val actionBar = this.supportActionBar
        //返回按钮
        if (canBack() && actionBar != null) {
            mToolbar!!.setNavigationIcon(R.drawable.ico_back_toolbar)
            mToolbar?.setNavigationOnClickListener { view ->
                if (onNavigationClick()) {
                    // When opened from a push, back routes to a home screen with CLEAR_TOP instead
                    // of finishing. The stored KEY_IS_NEW_HOME flag picks the new or the old home
                    // and defaults to the old one.
                    if (jpushFrom) {
                        //消息推送过来的
                        CommonUtils.hideInputMethod(this, view)
                        if (EasyDataStore.getData(
                                this@ToolbarActivity, "KEY_IS_NEW_HOME", false)
                        ) {
                            OvoRouter.build("/app/HomeActivity").addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ).navigation()
                        } else {
                            OvoRouter.build("/app/HomeOldActivity").addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ).navigation()
                        }
                    } else {
                        CommonUtils.hideInputMethod(this, view)
                        ActivityCompat.finishAfterTransition(this)
                    }
                }
            }

        }
        KLog.i(TAG, "middle:" + this.titleMiddle() + " , actionBar:" + actionBar + " mTitleLayout:" + mTitleLayout)
        if (this.titleMiddle() && actionBar != null) {
            // The action bar's own title is hidden, and the centred custom title views are shown
            // in its place.
            actionBar.setDisplayShowTitleEnabled(false)  //去标题
            //添加自定义组件作为标题
            if (null != mTitle) {
                mTitle?.visibility = View.VISIBLE
            }
            mTitleLayout?.let {
                KLog.i(TAG, "mTitleLayout set VISIBLE:$it")
                mTitleLayout?.visibility = View.VISIBLE
                if (null != mExpandView) {
                    // The expand icon is reset to state 0 and shown only when hasDropDown returns
                    // true.
                    mExpandView?.setState(0, true)
                    mExpandView?.visibility =
                        if (this.hasDropDown()) View.VISIBLE else View.GONE
                }
            }
        }
        // mAppBar cannot be null here because of the early return above.
        mAppBar!!.elevation = 10.6f

    }

    /**
     * 是否显示下拉
     */
    open fun hasDropDown(): Boolean {
        return false
    }

    //标题居中
    open fun titleMiddle(): Boolean {
        return true
    }

    /**
     * Open so that a subclass whose layout uses other ids can bind its own views; initAppbar stops
     * if the toolbar or app bar is not found.
     */
    open fun bindAppbar() {
        KLog.i(TAG, "bindAppbar start~")
        //解题栏、app栏、标题栏
        mAppBar = findViewById(R.id.app_bar_layout)
        mToolbar = findViewById(R.id.toolbar)
        mTitleLayout = findViewById(R.id.toolbar_title_layout)
        mTitle = findViewById(R.id.toolbar_title)
        mExpandView = findViewById(R.id.toolbar_title_action)
        KLog.i(TAG, "bindAppbar start~mTitle：$mTitle")
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        KLog.i(TAG, "onTitleChanged:" + title + " mtitle:" + mTitle)
        // Activity.setTitle lands here, so the custom title view mirrors the activity title. Each
        // title change also forces the title layout visible.
        mTitleLayout?.visibility = View.VISIBLE
        if (null != mTitle) {
            mTitle!!.visibility = View.VISIBLE
        }
        mTitle?.setAliasText(title)
    }


    companion object {
        const val TAG = "ToolbarActivity"

        /**
         * Message codes whose pending messages onDestroy removes from mHandler.
         */
        const val MSG_GET_USERSIGN = 0x1010
        const val MSG_INIT_APP = 0X1011

        /**
         * Compares cls with the fully qualified class name of the base activity of up to 10
         * running tasks; returns false when none match or the list is empty.
         */
        fun isClsRunning(context: Context, cls: String): Boolean {
            //获取ActivityManager
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            //获得当前运行的task(任务)
            val taskInfoList = am.getRunningTasks(10)
            for (taskInfo in taskInfoList) {
                //找到task的名字
                if (taskInfo.baseActivity?.className == cls) {
                    //通过名字判断
                    return true
                }
            }
            return false
        }
    }


    fun setCustomHeaderLayout(customHeaderView: View?, layoutParams: LinearLayout.LayoutParams? = null) {
        // All current title content, the default title views included, is replaced by the given
        // view. The layout params are used only when both they and the layout exist.
        mTitleLayout?.removeAllViews()
        if (layoutParams != null && mTitleLayout != null) {
            mTitleLayout!!.addView(customHeaderView, layoutParams)
        } else {
            mTitleLayout?.addView(customHeaderView)
        }
        mTitleLayout?.visibility = View.VISIBLE

    }



    override fun handlerLocalMessage(message: Message?) {
    }


    open fun onToolbarClick() {
    }

    open fun onNavigationClick(): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (onNavigationClick()) {
                mToolbar?.let {
                    CommonUtils.hideInputMethod(this, it)
                }
                ActivityCompat.finishAfterTransition(this)
            }
            return true
        }
        return super@ToolbarActivity.onOptionsItemSelected(item)
    }

    protected fun setExpandView() {
        mExpandView!!.switchState()
    }

    protected fun setAppBarAlpha(alpha: Float) {
        mAppBar!!.alpha = alpha
    }

    protected fun hideOrShowToolbar() {
        if (mAppBar == null) return
        // Toggle trace: if the bar is visible, mIsHidden starts false, the bar slides to -height
        // and ends GONE with mIsHidden true. If it is gone, it slides back to 0 and becomes
        // VISIBLE.
        mIsHidden = mAppBar!!.visibility == View.GONE

        val from = if (mIsHidden) 0f else (-mAppBar!!.height).toFloat()
        mAppBar!!.animate().translationY(from).setInterpolator(DecelerateInterpolator(2f)).start()

        mIsHidden = !mIsHidden
        mAppBar!!.visibility = if (mIsHidden) View.GONE else View.VISIBLE
    }

    protected fun hideOrShowAppbar(isHide: Boolean) {
        KLog.i(TAG, "hideOrShowAppbar:isHide:" + isHide + " , mToolbar:" + mToolbar + " , mAppBar:" + mAppBar)
        if (mToolbar == null) {
            // Binds and sets up the app bar here when this is called before initToolBar has found
            // the toolbar.
            initAppbar()
        }
        if (mAppBar != null) {
            val from = if (isHide) 0 * -mAppBar!!.height.toFloat() else 0f
            mAppBar!!.animate().translationY(from).setInterpolator(DecelerateInterpolator(2f)).start()
            mAppBar!!.visibility = if (isHide) View.GONE else View.VISIBLE
        }
    }


    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }


    override fun onDestroy() {
        // Pending messages are cleared and the back callbacks detached before super.onDestroy
        // runs.
        mHandler.removeMessages(MSG_GET_USERSIGN)
        mHandler.removeMessages(MSG_INIT_APP)

        // Android 13+ 移除Callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }

        // 移除现代分发器Callback
        backPressedCallback?.remove()


        super.onDestroy()
    }

}

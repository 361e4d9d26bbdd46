/*
 * Base activity that, in initToolBar, sets the content view from a layout id or a binding view,
 * creates the presenter, then looks up the app bar, toolbar and centred-title views by id. The
 * toolbar is set up only when both the toolbar and the app bar exist in that layout. The presenter
 * is attached on every resume and detached on destroy. The navigation icon, the home menu item and
 * the back key all go through onNavigationClick before finishing with the transition. The
 * remaining methods animate or fade the app bar and assume it was found.
 */
package activity

import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.google.android.material.appbar.AppBarLayout
import com.teldatro.im.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.widget.ExpandIconView
import presenters.BasePresenter

/**
 * 带有特殊视图的Activity基类
 */
abstract class ToolbarMvpActivity<V, T : BasePresenter<V>> : BaseActivity() {

    var mAppBar: AppBarLayout? = null
    var mToolbar: Toolbar? = null
    var mTitle: AppCompatTextView? = null
    var mExpandView: ExpandIconView? = null
    var mTitleLayout: LinearLayout? = null
    /**
     * Called once from initToolBar right after the content view is set, and its result is stored
     * in mPresent.
     */
    abstract fun initPresenter(): T

    /**
     * Presenter对象
     */
    var mPresent: T? = null

    /**
     * 能否返回
     */
    fun canBack() = true

    /**
     * toolbar中居中显示标题
     */
    fun titleMiddle() = true

    /**
     * 是否有下拉图标
     */
    fun hasDropDown() = false

    override fun initToolBar() {
        super.initToolBar()

        when {
            // A layout id above -1 wins over the binding view; when neither is provided, no
            // content view is set here and the lookups below search whatever content is already in
            // place.
            provideContentViewId() > -1 -> setContentView(provideContentViewId())
            provideViewBindingView() != null -> setContentView(provideViewBindingView())
        }
        // 初始化Presenter
        mPresent = initPresenter()

        mAppBar = findViewById(R.id.app_bar_layout)
        mToolbar = findViewById(R.id.toolbar)
        mTitleLayout = findViewById(R.id.toolbar_title_layout)
        mTitle = findViewById(R.id.toolbar_title)
        mExpandView = findViewById(R.id.toolbar_title_action)

        if (mToolbar != null && mAppBar != null) {
            val toolbar = mToolbar
            //click
            toolbar?.setOnClickListener {
                onToolbarClick()
            }
            // hide toolbar title
            toolbar?.title = ""

            setSupportActionBar(mToolbar)
            val actionBar = supportActionBar

            if (canBack() && actionBar != null) {
                // set navigation icon
                toolbar?.setNavigationIcon(R.drawable.back_selector)
                // navigation event callback
                toolbar?.setNavigationOnClickListener {
                    if (onNavigationClick()) {
                        ActivityCompat.finishAfterTransition(this)
                    }
                }
            }

            // With the default title display turned off, the visible text comes from mTitle, which
            // onTitleChanged keeps in step with the activity title.
            if (titleMiddle() && actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                mTitle?.visibility = View.VISIBLE
                if (mTitleLayout != null) {
                    mTitleLayout?.visibility = View.VISIBLE
                    mExpandView?.setState(0, true)
                    mExpandView?.visibility = if (hasDropDown())
                        View.VISIBLE
                    else
                        View.GONE
                }
            }
            mAppBar!!.elevation = 10.6f
        }
    }

    /**
     * content layout id, -1 means no layout is set
     */
    open fun provideContentViewId(): Int {
        return -1
    }

    /**
     * get content view
     */
    open fun provideViewBindingView(): View? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while detach runs only in onDestroy, so a presenter can receive
        // attach several times over the activity's life.
        mPresent?.attach(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresent?.dettach()
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {
        super.onTitleChanged(title, color)
        mTitle?.text = title
    }

    /**
     * 对返回进行处理的返回true则最终会调用finishAfterTransition
     * 期间可以做一些关闭数据库等操作
     */
    fun onNavigationClick() = true

    /**
     * toolbar点击事件捕获
     */
    fun onToolbarClick() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true even when onNavigationClick returns false, so the home item is consumed and
        // the activity stays open.
        if (item.itemId == android.R.id.home) {
            if (onNavigationClick()) {
                ActivityCompat.finishAfterTransition(this)
            }
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Same rule as the home item: the back key is always consumed, and finishing happens only
        // if onNavigationClick returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onNavigationClick()) {
                ActivityCompat.finishAfterTransition(this)
            }
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    fun setExpandView() {
        mExpandView?.switchState()
    }

    fun setAppBarAlpha(alpha: Float) {
        mAppBar!!.alpha = alpha
    }

    /**
     * mIsHidden标识当前的toolbar是否隐藏
     */
    var mIsHidden = false

    fun hideOrShowToolbar() {
        // Trace: if the app bar is GONE, mIsHidden becomes true, it slides to 0, the flag flips to
        // false and it is made VISIBLE; if it is visible, it slides to minus its height and ends
        // GONE.
        mIsHidden = mAppBar!!.visibility == View.GONE
        mAppBar!!.animate()
                .translationY((if (mIsHidden) 0 else -mAppBar!!.height).toFloat())
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
        mIsHidden = !mIsHidden
        mAppBar!!.visibility = if (mIsHidden) View.GONE else View.VISIBLE
    }

    /**
     * Unlike hideOrShowToolbar, the direction comes from isHide and mIsHidden is not updated.
     */
    fun hideOrShowAppbar(isHide: Boolean) {
        mAppBar!!.animate()
                .translationY((if (isHide) -mAppBar!!.height else 0).toFloat())
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
        mAppBar!!.visibility = if (isHide) View.GONE else View.VISIBLE
    }
}

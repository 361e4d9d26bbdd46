/*
 * Switches one container between a single check-list fragment and a single error fragment. It
 * hides and shows them rather than replacing them, so each instance is created at most once until
 * removeAllFragments drops it. On construction it recovers instances the FragmentManager already
 * holds, using the class-name tags that switchToFragment assigns. currentFragment records what was
 * last shown and drives the is-showing checks, the refresh and the back handling.
 */
package com.teldatro.lib_patrol_shop.helper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.socks.library.KLog

/**
 * 说明：巡店 Fragment 管理器
 * 功能：
 * - 管理巡店点检列表和错误页面的 Fragment 切换
 * - 保持 Fragment 实例，避免重复创建
 * - 提供统一的 Fragment 切换接口
 */
class CruiseFragmentManager(
    private val activity: FragmentActivity,
    private val containerId: Int
) {

    private val TAG = "CruiseFragmentManager"

    /**
     * Uses the activity's own FragmentManager, so both fragments sit directly under the activity
     * rather than as child fragments.
     */
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** 当前显示的 Fragment */
    private var currentFragment: Fragment? = null

    /** 点检列表 Fragment */
    private var cruiseShopFragment: CruiseShopNewFragment? = null

    /** 错误页面 Fragment */
    private var errorFragment: CruiseErrorNewFragment? = null

    init {
        // The tag looked up here must equal the one passed to add in switchToFragment; otherwise a
        // recreated activity would not find its existing fragments and would add new ones.
        cruiseShopFragment = fragmentManager.findFragmentByTag(CruiseShopNewFragment::class.java.simpleName) as? CruiseShopNewFragment
        errorFragment = fragmentManager.findFragmentByTag(CruiseErrorNewFragment::class.java.simpleName) as? CruiseErrorNewFragment
        // The list fragment is checked before the error fragment, and the first one not hidden
        // becomes current; it stays null when nothing was restored or both are hidden.
        currentFragment = listOfNotNull<Fragment>(cruiseShopFragment, errorFragment).firstOrNull { !it.isHidden }
    }

    /**
     * 显示点检列表 Fragment
     * @param args Fragment 参数
     * @return CruiseShopNewFragment 实例
     */
    fun showCruiseShopFragment(args: Bundle? = null): CruiseShopNewFragment {
        KLog.i(TAG, "显示点检项列表 Fragment")

        // A new instance takes args as given, even null; an existing one gets new arguments only
        // when args is non-null, so a call with no args keeps the earlier Bundle.
        if (cruiseShopFragment == null) {
            cruiseShopFragment = CruiseShopNewFragment().apply {
                this.arguments = args
            }
        } else {
            // 更新参数
            args?.let {
                cruiseShopFragment?.arguments = it
            }
        }

        switchToFragment(cruiseShopFragment!!)
        return cruiseShopFragment!!
    }

    /**
     * 显示错误页面 Fragment
     * @param args Fragment 参数
     * @return CruiseErrorNewFragment 实例
     */
    fun showErrorFragment(args: Bundle? = null): CruiseErrorNewFragment {
        KLog.i(TAG, "显示不合格点检项 Fragment")

        if (errorFragment == null) {
            errorFragment = CruiseErrorNewFragment().apply {
                this.arguments = args
            }
        } else {
            // 更新参数
            args?.let {
                errorFragment?.arguments = it
            }
        }

        switchToFragment(errorFragment!!)
        return errorFragment!!
    }

    /**
     * 切换到指定 Fragment
     * @param targetFragment 目标 Fragment
     */
    private fun switchToFragment(targetFragment: Fragment) {
        // Asking for the fragment already recorded as current builds no transaction at all.
        if (currentFragment === targetFragment) {
            KLog.i(TAG, "Fragment 已经显示，跳过切换")
            return
        }

        val transaction = fragmentManager.beginTransaction()

        // 隐藏当前 Fragment
        currentFragment?.let {
            // Hiding instead of removing keeps the outgoing fragment and its state alive for the
            // next switch.
            transaction.hide(it)
        }

        // 显示目标 Fragment
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            // The first display adds the fragment with its class simple name as the tag, which the
            // init block relies on to find it again.
            transaction.add(containerId, targetFragment, targetFragment.javaClass.simpleName)
        }

        // The commit runs asynchronously, but currentFragment is updated at once, so the getters
        // report the new fragment before the transaction executes.
        transaction.commitAllowingStateLoss()
        currentFragment = targetFragment

        KLog.i(TAG, "切换到 Fragment: ${targetFragment.javaClass.simpleName}")
    }

    /**
     * 刷新当前 Fragment
     */
    fun refreshCurrentFragment() {
        KLog.i(TAG, "刷新当前 Fragment")

        // Only the list fragment has refresh work (refreshImages); the error branch just logs, and
        // a null current fragment does nothing.
        when (currentFragment) {
            is CruiseShopNewFragment -> {
                (currentFragment as CruiseShopNewFragment).apply {
                    refreshImages()
                }
            }
            is CruiseErrorNewFragment -> {
                // ErrorNewFragment 的刷新逻辑
                KLog.i(TAG, "刷新 ErrorFragment")
            }
        }
    }

    /**
     * 移除所有 Fragment
     */
    fun removeAllFragments() {
        KLog.i(TAG, "移除所有 Fragment")

        val transaction = fragmentManager.beginTransaction()

        cruiseShopFragment?.let {
            if (it.isAdded) {
                transaction.remove(it)
            }
        }

        errorFragment?.let {
            if (it.isAdded) {
                transaction.remove(it)
            }
        }

        transaction.commitAllowingStateLoss()

        // References are cleared after the commit, so the next show call builds fresh instances.
        currentFragment = null
        cruiseShopFragment = null
        errorFragment = null
    }

    /**
     * 获取当前显示的 Fragment
     * @return 当前 Fragment，可能为 null
     */
    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * 获取点检列表 Fragment
     * @return CruiseShopNewFragment 实例，可能为 null
     */
    fun getCruiseShopFragment(): CruiseShopNewFragment? = cruiseShopFragment

    /**
     * 获取错误页面 Fragment
     * @return CruiseErrorNewFragment 实例，可能为 null
     */
    fun getErrorFragment(): CruiseErrorNewFragment? = errorFragment

    /**
     * 判断是否有 Fragment 显示
     * @return true 表示有 Fragment 显示
     */
    fun hasFragment(): Boolean = currentFragment != null

    /**
     * 判断是否显示点检列表 Fragment
     * @return true 表示显示点检列表 Fragment
     */
    fun isShowingCruiseShop(): Boolean = currentFragment is CruiseShopNewFragment

    /**
     * 判断是否显示错误页面 Fragment
     * @return true 表示显示错误页面 Fragment
     */
    fun isShowingError(): Boolean = currentFragment is CruiseErrorNewFragment

    /**
     * 返回点检列表页面
     */
    fun backToCruiseShop() {
        // Does nothing when no list instance exists. It calls showCruiseShopFragment without args,
        // so the list keeps its previous arguments.
        if (cruiseShopFragment != null && !isShowingCruiseShop()) {
            showCruiseShopFragment()
        }
    }

    /**
     * 处理返回按键
     * @return true 表示已处理，false 表示未处理
     */
    fun handleBackPressed(): Boolean {
        // Back is consumed only on the error page when there is a list to return to. For example,
        // while the list is current this returns false and the caller handles back itself.
        return when {
            isShowingError() && cruiseShopFragment != null -> {
                backToCruiseShop()
                true
            }
            else -> false
        }
    }
}

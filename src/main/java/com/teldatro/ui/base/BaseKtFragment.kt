/*
 * Base fragment whose subclasses supply the root view and then set it up, after which
 * CompanyConfigUtils.translateViewTree runs over the finished tree before it is returned. It also
 * acts as an HTTP cycle context with a key fixed per instance. It offers helpers that hide or
 * replace a fragment through a given manager.
 */
package com.teldatro.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.utils.CompanyConfigUtils

abstract class BaseKtFragment : Fragment(), HttpCycleContext {

    var immersionBar: ImmersionBar? = null // 沉浸式
    private var rootView: View? = null
    /**
     * Computed once at construction from the hash code, e.g. HttpTaskKey_12345.
     */
    private val httpTaskKey: String = "HttpTaskKey_${hashCode()}"
    override fun getHttpTaskKey(): String {
        return httpTaskKey
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = provideView()
        // Runs after provideView, so the root view already exists when subclasses set it up.
        initView()
        CompanyConfigUtils.translateViewTree(rootView)
        return rootView
    }

    abstract fun provideView(): View

    abstract fun initView()

    fun hideFragment(fragment: Fragment?, fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.hide(fragment!!)
        // Commits even after state was saved, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun replaceFragment(containerId: Int, fragment: Fragment?, addToBackStack: Boolean, fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(containerId, fragment!!)
        transaction.show(fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction.commitAllowingStateLoss()
    }
}

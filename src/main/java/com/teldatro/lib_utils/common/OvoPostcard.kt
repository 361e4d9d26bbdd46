package com.teldatro.lib_utils.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.therouter.TheRouter
import com.therouter.router.Navigator
import java.io.Serializable

/**
 * One route being built by OvoRouter: the extras go into [navigator]'s bundle; navigation opens
 * the path with TheRouter when its route maps hold it, else with ARouter.
 */
class OvoPostcard(val path: String) {

    val navigator: Navigator = TheRouter.build(path)

    private var flags = 0
    private var options: ActivityOptionsCompat? = null

    fun with(bundle: Bundle?): OvoPostcard = apply { if (bundle != null) navigator.extras.putAll(bundle) }

    fun withInt(key: String?, value: Int): OvoPostcard = apply { navigator.extras.putInt(key, value) }

    fun withString(key: String?, value: String?): OvoPostcard = apply { navigator.extras.putString(key, value) }

    fun withBoolean(key: String?, value: Boolean): OvoPostcard = apply { navigator.extras.putBoolean(key, value) }

    fun withSerializable(key: String?, value: Serializable?): OvoPostcard =
        apply { navigator.extras.putSerializable(key, value) }

    fun withParcelable(key: String?, value: Parcelable?): OvoPostcard =
        apply { navigator.extras.putParcelable(key, value) }

    fun withParcelableArrayList(key: String?, value: ArrayList<out Parcelable>?): OvoPostcard =
        apply { navigator.extras.putParcelableArrayList(key, value) }

    fun withStringArrayList(key: String?, value: ArrayList<String>?): OvoPostcard =
        apply { navigator.extras.putStringArrayList(key, value) }

    fun withIntegerArrayList(key: String?, value: ArrayList<Int>?): OvoPostcard =
        apply { navigator.extras.putIntegerArrayList(key, value) }

    fun withFlags(flag: Int): OvoPostcard = apply { flags = flag; navigator.withFlags(flag) }

    fun addFlags(flag: Int): OvoPostcard = apply { flags = flags or flag; navigator.addFlags(flag) }

    fun withOptionsCompat(compat: ActivityOptionsCompat?): OvoPostcard = apply {
        options = compat
        compat?.toBundle()?.let { navigator.withOptionsCompat(it) }
    }

    private val theRouterPath: Boolean get() = TheRouter.isRouterPath(path)

    private fun aRouterPostcard() = ARouter.getInstance().build(path).with(navigator.extras).withFlags(flags)
        .withOptionsCompat(options)

    fun navigation() {
        if (theRouterPath) navigator.navigation() else aRouterPostcard().navigation()
    }

    fun navigation(context: Context?) {
        if (theRouterPath) navigator.navigation(context) else aRouterPostcard().navigation(context)
    }

    fun navigation(context: Context?, requestCode: Int) {
        when {
            theRouterPath -> navigator.navigation(context, requestCode)
            context is Activity -> aRouterPostcard().navigation(context, requestCode)
            else -> aRouterPostcard().navigation(context)
        }
    }

    /** Starts the route for a result delivered to [fragment]. */
    fun navigation(fragment: Fragment, requestCode: Int) {
        if (theRouterPath) {
            navigator.navigation(fragment, requestCode)
            return
        }
        val postcard = aRouterPostcard()
        LogisticsCenter.completion(postcard)
        val intent = Intent(fragment.requireContext(), postcard.destination)
        intent.putExtras(postcard.extras)
        if (flags != 0) intent.flags = flags
        fragment.startActivityForResult(intent, requestCode, options?.toBundle())
    }
}

/*
 * Helpers that load a string resource or take given text, run it through
 * CompanyConfigUtils.translateAlias, then return it or set it on a TextView.
 */
@file:JvmName("AliasExtKt")

package com.teldatro.utils

import android.content.Context
import android.widget.TextView

import androidx.fragment.app.Fragment

/**
 * Context 扩展：自动应用别名
 *
 * 使用方式：
 * getAliasString(R.string.xxx) -> 自动替换别名占位符
 */
fun Context.getAliasString(resId: Int): String {
    return CompanyConfigUtils.translateAlias(this, getString(resId))
}

/**
 * Fragment 扩展
 */
fun Fragment.getAliasString(resId: Int): String {
    // requireContext throws when the fragment is not attached.
    return requireContext().getAliasString(resId)
}

/**
 * 设置 TextView 文本（自动应用别名）
 */
fun TextView.setAliasText(resId: Int) {
    text = context.getAliasString(resId)
}

/**
 * 设置 TextView 文本（自动应用别名），文本版
 */
fun TextView.setAliasText(text: CharSequence?) {
    this.text = CompanyConfigUtils.translateAlias(context, text?.toString())
}

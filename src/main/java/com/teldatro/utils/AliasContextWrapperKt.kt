/*
 * Adds an aliasText property to TextView: reading returns the current text, and writing stores the
 * translateAlias result.
 */
@file:JvmName("AliasContextWrapperKt")

package com.teldatro.utils

import android.widget.TextView

/**
 * TextView 扩展：使用别名文本
 */
var TextView.aliasText: CharSequence?
    get() = text
    set(value) {
        text = CompanyConfigUtils.translateAlias(context, value?.toString())
    }

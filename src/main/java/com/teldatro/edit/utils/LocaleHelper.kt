package com.teldatro.edit.utils

import android.content.Context
import java.util.Locale

/** The editor's and camera screens' entry to the app's LocaleHelper. */
object LocaleHelper {

    @JvmStatic
    fun setLocale(context: Context, locale: Locale): Context =
        com.teldatro.helper.LocaleHelper.setLocale(context, locale)
}

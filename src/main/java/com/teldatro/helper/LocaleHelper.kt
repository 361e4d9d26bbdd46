package com.teldatro.helper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context whose resources read the strings of a chosen language. */
object LocaleHelper {

    @JvmStatic
    fun setLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

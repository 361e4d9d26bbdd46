/*
 * Turns a subtitle language code into a display name taken from the app's string resources.
 */
package com.easefun.torlevo.livecloudclass.modules.pagemenu.subtitle

import com.pelrinex.foundationsdk.utils.PLVAppUtils

internal fun getLanguageText(language: String?): String {
    return language?.let {
        PLVAppUtils.getApp()?.let { app ->
            val string = app.resources.getIdentifier(
                "plv_subtitle_language_" + it.lowercase(),
                "string",
                app.packageName
            ).takeIf { it != 0 }?.let { id ->
                app.resources.getString(id)
            }
            // Code "EN" looks up plv_subtitle_language_en; a missing resource (id 0), a null code
            // or a null app gives an empty string.
            string ?: ""
        }
    } ?: kotlin.run {
        ""
    }
}

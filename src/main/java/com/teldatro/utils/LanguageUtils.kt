/*
 * Works out which locale the app runs in and converts a Locale into the string forms other code
 * needs. getSysLanguage prefers a display name saved under "language" in EasyDataStore, then the
 * device default locale, and only then a fallback. The other converters turn a Locale into an
 * upper-case name, a native display name, a short code or an H5 tag. display2Locale turns a
 * display name back into a Locale, so a saved choice round-trips only if its name is one of
 * display2Locale's keys. Every converter ends on the same fallback: English when VersionUtil
 * reports isOpretail, Simplified Chinese otherwise.
 */
package com.teldatro.utils

import android.content.Context
import java.util.Locale
import kotlin.jvm.JvmStatic

object LanguageUtils {

    @JvmStatic
    fun getSysLanguage(context: Context): Locale {
        // The empty default means no choice was ever saved, which sends the lookup to the device
        // locale.
        val language = EasyDataStore.getData(context, "language", "");
        val locale = Locale.getDefault()
        return if (StringUtils.isBlank(language)) {
            // Only a device locale with a blank language falls back. Any other device language is
            // returned as it is, even one the converters below don't list.
            if (StringUtils.isBlank(locale.language)) {
                val versionUtil = VersionUtil.getInstance(context)
                if (versionUtil?.isOpretail == true) {
                    Locale.ENGLISH
                } else {
                    Locale.SIMPLIFIED_CHINESE
                }
            } else {
                locale
            }
        } else {
            // A saved name that display2Locale doesn't know yields the fallback locale, not the
            // device default.
            display2Locale(context, language)
        }
    }

    @JvmStatic
    fun local2Code(context: Context, locale: Locale): String {
        val language = locale.language
        val country = locale.country
        // Only country CN counts as Simplified. Any other country, including an empty one as in
        // Locale("zh"), gives TRADITIONAL_CHINESE.
        if (language.equals("zh", ignoreCase = true)) {
            return if (country.equals("cn", ignoreCase = true)) {
                "SIMPLIFIED_CHINESE"
            } else {
                "TRADITIONAL_CHINESE"
            }
        }
        // Each branch lists a lower- and an upper-case spelling. Indonesian matches both "id" and
        // "in", since a Locale can report it either way.
        when (language) {
            "en", "EN" -> return "ENGLISH"
            "MS", "ms" -> return "MALAYSIA"
            "VI", "vi" -> return "VIETNAMESE"
            "ID", "id", "IN", "in" -> return "INDONESIA"
            "FR", "fr" -> return "FRENCH"
            "ES", "es" -> return "SPANISH"
            "IT", "it" -> return "ITALIAN"
            "JA", "ja" -> return "JAPANESE"
            "CA", "ca" -> return "CATALAN"
            "TH", "th" -> return "THAI"
        }
        // Unlisted languages get the fallback, e.g. Locale.GERMAN gives "ENGLISH" when isOpretail
        // is true and "SIMPLIFIED_CHINESE" otherwise.
        val versionUtil = VersionUtil.getInstance(context)
        return if (versionUtil?.isOpretail == true) {
            "ENGLISH"
        } else {
            "SIMPLIFIED_CHINESE"
        }
    }

    @JvmStatic
    fun local2Display(context: Context, locale: Locale): String {
        val language = locale.language
        val country = locale.country
        val script = locale.script
        // zh-CN with no script or the Hans script is Simplified, zh-CN with Hant is Traditional,
        // and zh with any other country is Traditional.
        if (language.equals("zh", ignoreCase = true)) {
            return if (country.equals("cn", ignoreCase = true)) {
                if (StringUtils.isBlank(script) || script.equals("hans", ignoreCase = true)) {
                    "简体中文"
                } else {
                    "繁體中文"
                }
            } else {
                "繁體中文"
            }
        }
        // These names are exactly the keys display2Locale accepts, so a name stored from here maps
        // back to a Locale.
        when (language) {
            "en", "EN" -> return "English"
            "VI", "vi" -> return "Tiếng Việt"
            "MS", "ms" -> return "Bahasa Melayu"
            "ID", "id", "IN", "in" -> return "Indonesia"
            "FR", "fr" -> return "français"
            "ES", "es" -> return "Español"
            "IT", "it" -> return "Italiano"
            "JA", "ja" -> return "日本語"
            "CA", "ca" -> return "Català"
            "TH", "th" -> return "ไทย"
        }
        val versionUtil = VersionUtil.getInstance(context)
        return if (versionUtil?.isOpretail == true) {
            "English"
        } else {
            "简体中文"
        }
    }

    @JvmStatic
    fun display2Locale(context: Context, language: String?): Locale {
        // A null or unknown name skips every branch and reaches the fallback. "Republik Indonesia"
        // is accepted as well as "Indonesia".
        when (language) {
            "简体中文" -> return Locale.SIMPLIFIED_CHINESE
            "English" -> return Locale.ENGLISH
            "Tiếng Việt" -> return Locale("vi")
            "Bahasa Melayu" -> return Locale("ms")
            "Republik Indonesia", "Indonesia" -> return Locale("in")
            "français" -> return Locale("fr")
            "Español" -> return Locale("es")
            "Italiano" -> return Locale("it")
            "日本語" -> return Locale("ja")
            "Català" -> return Locale("ca")
            "ไทย" -> return Locale("th")
            "繁體中文" -> return Locale.TAIWAN
        }
        val versionUtil = VersionUtil.getInstance(context)
        return if (versionUtil?.isOpretail == true) {
            Locale.ENGLISH
        } else {
            Locale.SIMPLIFIED_CHINESE
        }
    }

    @JvmStatic
    fun locale2Language(context: Context, locale: Locale): String {
        val language = locale.language
        val country = locale.country
        // Chinese gets the codes "cn" or "tw" rather than "zh", chosen by the same country CN test
        // as above.
        if (language.equals("zh", ignoreCase = true)) {
            return if (country.equals("cn", ignoreCase = true)) {
                "cn"
            } else {
                "tw"
            }
        }
        // Only "in"/"IN" is listed for Indonesian and maps to "id". Any language not listed, e.g.
        // Locale.GERMAN, gets "en" or "cn" below.
        when (language) {
            "en", "EN" -> return "en"
            "VI", "vi" -> return "vi"
            "IN", "in" -> return "id"
            "ES", "es" -> return "es"
            "IT", "it" -> return "it"
            "JA", "ja" -> return "ja"
            "CA", "ca" -> return "ca"
            "TH", "th" -> return "th";
        }
        val versionUtil = VersionUtil.getInstance(context)
        return if (versionUtil?.isOpretail == true) {
            "en"
        } else {
            "cn"
        }
    }

    /**
     * True only when the resolved locale's language is zh. Japanese, for example, gives false.
     */
    fun isCJK(activity: Context): Boolean {
        return getSysLanguage(activity).language.equals("zh", ignoreCase = true)
    }


    /** The app language in the form the H5 pages take as their lang parameter, e.g. "en-US". */
    @JvmStatic
    fun getLanguage(context: Context): String = getLanguageForH5(getSysLanguage(context))

    /**
     * Listed languages get a fixed language-country tag whatever the locale's own country is, e.g.
     * Locale("es", "MX") gives "es-ES".
     */
    fun getLanguageForH5(locale: Locale): String {
        val language = locale.language
        val country = locale.country
        return when (language) {
            "en", "EN" -> "en-US"
            "VI", "vi" -> "vi-VN"
            "MS", "ms" -> "ms-MY"
            "IN", "in" -> "id-ID"
            "FR", "fr" -> "fr-FR"
            "ES", "es" -> "es-ES"
            "IT", "it" -> "it-IT"
            "JA", "ja" -> "ja-JP"
            "CA", "ca" -> "ca-ES"
            "TH", "th" -> "th-TH"
            "ZH", "zh" -> {
                // zh with country CN gives "zh-CN", and zh with any other or empty country gives
                // "zh-TW".
                if (country.equals("cn", ignoreCase = true)) {
                    "zh-CN"
                } else {
                    "zh-TW"
                }
            }
            else -> {
                // Any other locale gets its standard BCP 47 tag, e.g. Locale.GERMANY gives
                // "de-DE".
                locale.toLanguageTag()
            }
        }
    }
}

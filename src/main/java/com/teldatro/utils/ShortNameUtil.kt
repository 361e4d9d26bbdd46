/*
 * Derives short display names and index letters from personal names. getShortName picks a
 * two-character abbreviation that favours Chinese characters, and getSortLetter returns the
 * first-letter spelling of a nickname or user name.
 */
package com.teldatro.utils

import android.text.TextUtils

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object ShortNameUtil {
    /**
     * 获取短名name
     */
    @JvmStatic
    fun getShortName(_str: String?): String? {
        if (!TextUtils.isEmpty(_str)) {
            val str = _str?.replace(" ", "") ?: return null
            var shortName: String? = null
            if (str.length <= 2) {
                return str
            }
            val sb = StringBuffer()
            //这里是Java里文本匹配的正则。一定要把正则的规则搞懂，不管是什么语言都是要用到的。
            val pattern = Pattern.compile("([\u4e00-\u9fa5])")
            val matcher = pattern.matcher(str) //此处为名
            while (matcher.find()) {
                sb.append(matcher.group())
            }
            // The last Chinese character found anchors the result. "李小明" gives "小明", and "明abc"
            // gives "明a" because "明" is at index 0. "Tom Lee" has no Chinese characters and gives
            // "To".
            if (sb.isNotEmpty()) {
                val lastName = sb.substring(sb.length - 1, sb.length)
                val i = str.indexOf(lastName)
                if (i == 0) {
                    shortName = str.substring(0, 2)
                } else {
                    val lastIndexOf = str.lastIndexOf(lastName)
                    shortName = str.substring(lastIndexOf - 1, lastIndexOf + 1)
                }
            } else {
                shortName = str.substring(0, 2)
            }
            return shortName
        } else {
            return ""
        }
    }

    fun getSortLetter(nickName: String?, userName: String?): String? {
        var nickName: String? = nickName
        if (StringUtils.isEmpty(nickName)) {
            nickName = userName
        }
        val s = nickName?.take(1) ?: ""
        // Unlike ShortLetterUtils, the getFirstSpell result is returned without an A–Z check. Only
        // an empty name gives "#".
        return if (s.isEmpty()) "#" else PinyinComparator.getFirstSpell(s)
    }
}

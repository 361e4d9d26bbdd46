/*
 * Orders users by sortLetter, placing "@" before and "#" after all other values, and comparing the
 * rest as strings. A private helper joins the pinyin readings of each character in a string.
 */
package com.teldatro.utils

import com.teldatro.model.ungroup.User

import net.sourceforge.pinyin4j.PinyinHelper

class UserPinyinComparator : Comparator<User> {
    override fun compare(o1: User?, o2: User?): Int {
        if (o1?.sortLetter == o2?.sortLetter) return 0
        // Example: "@" against "A" gives -1 and "#" against "A" gives 1. "@" against "#" also
        // gives -1.
        return if (o1?.sortLetter == "@" || o2?.sortLetter == "#") {
            -1
        } else if (o1?.sortLetter == "#" || o2?.sortLetter == "@") {
            1
        } else {
            // When either sortLetter is null, the result is 0.
            val sortLetter = o2?.sortLetter
            sortLetter?.let {
                o1?.sortLetter?.compareTo(it)
            } ?: 0
        }
    }

    private fun ToPinYinString(str: String): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until str.length) {
            val pinyinStrings: Array<String>? =
                PinyinHelper.toHanyuPinyinStringArray(str[i])
            // Characters with no pinyin reading give null and are skipped. A character with
            // several readings appends all of them.
            if (pinyinStrings != null && pinyinStrings.size > 0) {
                for (s in pinyinStrings) {
                    stringBuilder.append(s)
                }
            }
        }
        return stringBuilder.toString()
    }

}

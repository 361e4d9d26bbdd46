/*
 * Orders FavorShop items by sortLetter, with "@" first, "#" last and all other letters in plain
 * string order. getFirstSpell derives such a letter from a name's first character, using pinyin4j
 * for non-ASCII characters.
 */
package com.teldatro.utils

import com.teldatro.model.ungroup.FavorShop

import java.util.Comparator
import java.util.Locale

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

class PinyinComparator: Comparator<FavorShop> {

    override fun compare(o1: FavorShop, o2: FavorShop): Int {
        // Equal letters tie. Otherwise an "@" on the left or a "#" on the right puts o1 first. For
        // example, "@" vs "#" gives -1, "#" vs "Z" gives 1 and "B" vs "A" gives a positive value.
        if (o1.sortLetter == o2.sortLetter) return 0
        return if (o1.sortLetter == "@"
                || o2.sortLetter == "#") {
            -1
        } else if (o1.sortLetter == "#"
                || o2.sortLetter == "@") {
            1
        } else {
            o1.sortLetter.compareTo(o2.sortLetter)
        }
    }

    companion object {

        @JvmStatic
        fun getFirstSpell(chinese: String): String {
            var pinyinName = ""
            // An empty input has no first character, so nameChar[0] throws.
            val nameChar = chinese.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            // 只取首字符
            val firstChar = nameChar[0]
            // A code above 128 is looked up as a Hanzi character, and only the first letter of its
            // first pinyin reading is kept. A character with no reading returns null, so
            // pinyinName stays empty.
            if (firstChar.toInt() > 128) {
                try {
                    val charArray = PinyinHelper.toHanyuPinyinStringArray(firstChar, defaultFormat)
                    if (charArray!= null) {
                        pinyinName = charArray[0][0].toString()
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }

            } else {
                pinyinName = firstChar.toString()
            }
            // The loop below trims characters at or below ' ' from both ends. It first advances
            // startIndex past leading ones, then moves endIndex back past trailing ones. A lone
            // space leaves startIndex past endIndex, so the result is an empty string.
            val str = pinyinName.uppercase(Locale.ROOT)
            //去掉前后空格
            var startIndex = 0
            var endIndex = str.length - 1
            var isStar = true
            while (startIndex <= endIndex) {
                val endChar = if (isStar) str[startIndex] <= ' ' else str[endIndex] <= ' '
                if (isStar) {
                    if (!endChar) {
                        isStar = false
                    } else {
                        startIndex++
                    }
                } else {
                    if (!endChar) {
                        break
                    } else {
                        endIndex--
                    }
                }
            }
            return str.subSequence(startIndex, endIndex + 1).toString()
        }
    }

}

/*
 * Orders ChildTags by their pinyin key and derives that key from a name. compare puts "@" before
 * every other key and "#" after every other key, and sorts the rest by plain String order.
 * getFirstSpell turns the first character of a name into an upper-case initial.
 */
package com.teldatro.utils

import com.teldatro.model.ungroup.ChildTags

import java.util.Comparator
import java.util.Locale

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * 群组排序工具类
 */
class GroupPinyinComparator : Comparator<ChildTags> {
    override fun compare(o1: ChildTags, o2: ChildTags): Int {
        // Equal keys return 0 early, so "@" against "@" or "#" against "#" never reaches the
        // special cases.
        if (o1.pinyin == o2.pinyin) return 0
        // Either o1 is "@" or o2 is "#", so o1 goes first.
        return if (o1.pinyin == "@" || o2.pinyin == "#") {
            -1
        } else if (o1.pinyin == "#" || o2.pinyin == "@") {
            1
        } else {
            o1.pinyin.compareTo(o2.pinyin)
        }
    }

    companion object {

        /**
         * 获取字符串的首字母：
         * 1.汉字，返回汉字的拼音首字母
         * 2.字符串，返回字符串首位
         * 3.其他，返回空
         *
         * @param chinese 汉字
         * @return 返回首字母（大写），失败返回空
         */
        fun getFirstSpell(chinese: String): String {
            var pinyinName = ""
            val nameChar = chinese.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            // Expects a non-empty string; an empty one makes nameChar[0] throw an index exception.
            val c = nameChar[0]
            if (c > '\u0080') {
                try {
                    val temp = PinyinHelper.toHanyuPinyinStringArray(nameChar[0], defaultFormat)
                    // pinyin4j returns null for a character that has no Hanyu reading, so the
                    // result stays empty.
                    if (temp != null) {
                        // Takes the first letter of the first reading; for a character read as
                        // "zhong" this gives "z", which becomes "Z".
                        pinyinName = temp[0][0].toString()
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }

            } else {
                // Example: "abc" gives "A", and a leading space is trimmed away to "".
                pinyinName += nameChar[0]
            }

            // 返回首字母的大写
            return pinyinName.uppercase(Locale.getDefault()).trim { it <= ' ' }
        }
    }
}

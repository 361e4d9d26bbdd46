package com.teldatro.utils

import com.teldatro.model.datastatistics.PrivilegeShopRecords
import java.util.Comparator
import java.util.Locale
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * 排序
 */
class SortPinyinComparator : Comparator<PrivilegeShopRecords> {

    override fun compare(o1: PrivilegeShopRecords, o2: PrivilegeShopRecords): Int {
        // For example, "北京" and "Beta" both give "B" and compare as 0.
        if (getFirstSpell(o1.name) == getFirstSpell(o2.name)) return 0
        if (getFirstSpell(o1.name) == "@" || getFirstSpell(o2.name) == "#") {
            return -1
        } else if (getFirstSpell(o1.name) == "#" || getFirstSpell(o2.name) == "@") {
            return 1
        } else {
            // Two letter initials compare alphabetically.
            return getFirstSpell(o1.name).compareTo(getFirstSpell(o2.name))
        }
    }

    companion object {
        /**
         * A null name throws at the !! below, and an empty name throws at arr[0].
         */
        fun getFirstSpell(chinese: String?): String {
            val pybf = StringBuilder()
            val arr = chinese!!.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            // 只取第一个字符的拼音首字母
            val curchar = arr[0]
            if (curchar > '\u0080') {
                try {
                    val temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat)
                    // A null result, meaning no pinyin for the character, leaves the builder
                    // empty, so the method returns "#".
                    if (temp != null) {
                        pybf.append(temp[0][0])
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }

            } else {
                pybf.append(curchar)
            }
            val pinyin = pybf.toString().uppercase(Locale.ROOT)

            // For example, "a" becomes "A", while "1" or a blank name becomes "#".
            return if (isContainSpecialChar(pinyin.trim { it <= ' ' })) {
                pybf.toString().uppercase(Locale.ROOT).trim { it <= ' ' }
            } else {
                "#"
            }
        }

        fun isContainSpecialChar(str: String): Boolean {
            val regExp = "^[A-Z]+$"
            return str.matches(regExp.toRegex())
        }
    }

}

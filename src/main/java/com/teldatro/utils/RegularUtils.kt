/*
 * Input checks for phone numbers, passwords, codes, plates, emails and numbers. Most compile a
 * pattern on each call and use matches(), which must cover the whole string, so ^ and $ add
 * nothing there. The phone checks that depend on a country code call AccountCheckUtil.
 */
package com.teldatro.utils

import java.util.regex.Pattern

/**
 * 验证相关的工具类
 */
object RegularUtils {
    /**
     * 验证香港手机号码
     * @param str
     * @return 验证通过返回true
     */
    fun isHKPhoneLegal(str: String?): Boolean {
        // Exactly 8 digits starting with 5, 6, 8 or 9, e.g. "91234567".
        val expression = "^(5|6|8|9)\\d{7}\$"
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 验证手机号码，结果通过callback返回
     * @param str
     */
    @JvmStatic
    fun isPhoneLegal(nationalCode: String?, str: String?,
                     callback: AccountCheckUtil.ICheckMobilePhoneCallback){
        // The result comes through callback and not as a return value.
        AccountCheckUtil.isMobileNumNew(nationalCode, str, callback)
    }

    /**
     * 验证手机号码，按大陆号码规则（+86）同步校验
     * @param str
     * @return 验证通过返回true
     */
    fun isMobileNum(str: String?): Boolean {
        // Uses the "86" country code rules only.
        return AccountCheckUtil.isMobileNumByCountryCode("86", str)
    }

    /**
     * 验证手机长度
     * @param phoneNumber
     * @return 验证通过返回true
     */
    fun isPhoneLength(phoneNumber: String): Boolean {
        if (!isNumeric(phoneNumber)) {
            return false
        }
        // isNumeric passes "", so the blank and length checks decide: 5 to 15 ASCII digits.
        return if (StringUtils.isBlank(phoneNumber!!) || phoneNumber!!.length < 5 || phoneNumber!!.length > 15) {
            false
        } else true
    }

    /**
     * 验证密码 6~18位，字母开头，只含字母、数字或下划线
     * @param num
     * @return 验证通过返回true
     */
    fun isPassword(num: String?): Boolean {
        // A letter followed by 5 to 17 letters, digits or underscores gives 6 to 18 characters in
        // all.
        val expression = "^[a-zA-Z]\\w{5,17}$"
        val inputStr: CharSequence? = num
        val pattern = Pattern.compile(expression)
        val matcher = pattern.matcher(inputStr)
        return matcher.matches()
    }

    /**
     * 只能是中文、字母、数字和空白字符
     * @param num
     * @return 验证通过返回true
     */
    fun isPasswordOnly(num: String): Boolean {
        // Every run of allowed characters is removed; anything left is not allowed, so "ab中1!"
        // leaves "!" and fails, and "" passes.
        val s = num.replace(Regex("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*\\s*"), "")
        return s.length == 0

    }

    /**
     * 验证数字
     * @param str
     * @return 验证通过返回true
     */
    fun isNumeric(str: String?): Boolean {
        // Zero or more ASCII digits, so "" passes.
        val expression = "[0-9]*"
        val inputStr: CharSequence? = str
        val pattern = Pattern.compile(expression)
        val matcher = pattern.matcher(inputStr)
        return matcher.matches()
    }

    /**
     * 验证4位纯数字校验码
     *
     * @param str
     * @return 验证通过返回true
     */
    fun isVerfiyCode(str: String?): Boolean {
        // Exactly four ASCII digits.
        val expression = "[0-9]{4}"
        val inputStr: CharSequence? = str
        val pattern = Pattern.compile(expression)
        val matcher = pattern.matcher(inputStr)
        return matcher.matches()
    }

    /**
     * 验证车牌号
     * @param str
     * @return 验证通过返回true
     */
    fun isCarNumber(str: String?): Boolean {
        val reg0 = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))" +
                "|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})$"
        val inputStr: CharSequence? = str
        val pattern = Pattern.compile(reg0)
        val matcher = pattern.matcher(inputStr)
        return matcher.matches()
    }

    /**
     * 验证用户名是否包含中文字符
     * @param userName
     * @return 验证通过返回true
     */
    fun isUserName(userName: String?): Boolean {
        val expression = "([\\u4E00-\\u9FA5]*+)"
        val pattern = Pattern.compile(expression)
        val matcher = pattern.matcher(userName)
        var flag = false
        // True as soon as any run of characters in U+4E00 to U+9FA5 is found, so "ab张" passes.
        while (matcher.find()) {
            if ("" != matcher.group(1)) {
                flag = true
            }
        }
        return flag
    }

    /**
     * 验证邮箱E_Mail
     * @param mail
     * @return 验证通过返回true
     */
    fun isE_Mail(mail: String?): Boolean {
        // The last dot-separated label must be 2 to 6 letters or digits.
        val expression = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"
        val inputStr: CharSequence? = mail
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 验证字母或者数字
     * @param str
     * @return 验证通过返回true
     */
    fun isNumberOrLetter(str: String?): Boolean {
        // At least one ASCII letter or digit, so "" fails.
        val expression = "^[a-z0-9A-Z]+\$"
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 正整数
     * @param str
     * @return 验证通过返回true
     */
    fun isNumber(str: String?): Boolean {
        // No leading zero, so "0" and "07" fail and "10" passes.
        val expression = "[1-9]\\d*"
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 正数包括小数
     * @param str
     * @return 验证通过返回true
     */
    fun isPositiveNumber(str: String?): Boolean {
        // A single digit such as "5" passes, because the fractional part of the first branch is
        // optional.
        val expression = "[1-9]\\d*(\\.\\d*)?|0\\.\\d*[1-9]\\d*"
        // "7." passes; "0.00" fails because a fraction after 0 needs a nonzero digit.
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 最多10个中文字符
     * @param str
     * @return 验证通过返回true
     */
    fun isMaxTenChinese(str: String?): Boolean {
        // Empty input passes, since 0 characters is allowed.
        val expression = "^[\u4e00-\u9fa5]{0,10}$"
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }

    /**
     * 判断只要是输入了数字，不管是否连续
     * @param str
     * @return 验证通过返回true
     */
    fun hasNumber(str: String?): Boolean {
        // "." does not match line breaks, so only single-line strings with a digit pass.
        val expression = ".*\\d+.*"
        val inputStr: CharSequence? = str
        return Pattern.compile(expression).matcher(inputStr).matches()
    }
}

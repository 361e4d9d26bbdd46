/*
 * Validates account input: phone numbers, passwords, digit codes, plate-like strings and names,
 * mostly by matching the whole string against a regular expression compiled on each call. The
 * local checks return their answer at once. One isMobileNumNew overload instead posts the number,
 * plus a nonblank nationalCode, to CommonApi.checkMobilePhone and answers through
 * ICheckMobilePhoneCallback. That overload reports any error result, server error or network
 * failure as false.
 */
package com.teldatro.utils

import android.content.Context
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.commonapi.CommonApi
import com.socks.library.KLog

import java.util.regex.Pattern

import org.json.JSONObject

object AccountCheckUtil {


    private const val TAG = "AccountCheckUtil"
    /**
     * 验证输入手机
     */
    fun isMobileNum(num: String): Boolean {
        // The pattern allows an optional prefix of + and digits, then 1, one of 3,4,5,7,8,9, and
        // nine more digits. matches() needs the whole string to fit: "13812345678" and
        // "+8613812345678" pass, while "12345678901" fails on its second digit.
        KLog.i("AccountCheckUtil", "isMobileNum :" + num)
        var flag = false
        // 正则表达式：验证手机号
        val REGEX_MOBILE = "(\\+\\d+)?1[345789]\\d{9}$"
        // 把正则表达式封装成一个模式对象
        val p = Pattern.compile(REGEX_MOBILE)
        // 获取将对指定输入执行匹配操作的匹配器对象
        val m = p.matcher(num)
        // 使用匹配器对象的匹配方法进行具体的匹配
        flag = m.matches()

        KLog.i("AccountCheckUtil", "result match: $flag")
        return flag

    }

    /** The local form of the check, for the screens that decide at once (no request). */
    @JvmStatic
    fun isMobileNumNew(context: Context?, num: String?): Boolean = isMobileNum(num ?: "")

    //获取手机号是否已被注册
    @JvmStatic
    fun isMobileNumNew(nationalCode: String?, num: String?, callback: ICheckMobilePhoneCallback) {

        // The number is always sent; nationalCode is added only when it is not blank.
        val okParams = OkHttpRequestParams()
        okParams.addBodyParameter("mobilePhone", num)
        if (!StringUtils.isBlank(nationalCode)) {
            okParams.addBodyParameter("nationalCode", nationalCode)
        }

        CommonApi.getInstance().checkMobilePhone(okParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // When isError is false, the boolean data field is passed on, and a missing field
                // gives false. Otherwise the answer is false.
                if (!JSONObject(result).optBoolean("isError")) {
                    val data = JSONObject(result).optBoolean("data")
                    callback.isMobileNum(data)
                } else {
                    callback.isMobileNum(false)
                }
            }

            override fun onSuccessError(requestErrorCode: String?, errorMsg: String?) {
                super.onSuccessError(requestErrorCode, errorMsg)
                callback.isMobileNum(false)
            }

            override fun onFailure(errorNo: Int, strMsg: String?) {
                super.onFailure(errorNo, strMsg)
                callback.isMobileNum(false)
            }

        })
    }

    /**
     * Picks a pattern by calling code and matches the whole number against it. For example, "852"
     * accepts 8 digits starting with 5, 6, 8 or 9, so "51234567" passes. "886" needs 10 digits
     * starting with 09, "1" needs exactly 10 digits, and any code not listed accepts 5 to 15
     * digits.
     */
    fun isMobileNumByCountryCode(countryCode: String, phoneNumber: String?): Boolean {
        var matches: Boolean

        var REGEX_MOBILE = ""
        when (countryCode) {


            "1" -> {
                REGEX_MOBILE = "[0-9]{10}"
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }

            "86" -> {
                REGEX_MOBILE = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}\$";
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }
            "852" -> {
                REGEX_MOBILE = "^(5|6|8|9)\\d{7}\$"
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }
            "853" -> {
                REGEX_MOBILE = "^6\\d{7}\$"
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }
            "886" -> {
                REGEX_MOBILE = "^09\\d{8}\$"
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }
            else -> {
                REGEX_MOBILE = "^[0-9]{5,15}\$"
                matches = Pattern.compile(REGEX_MOBILE).matcher(phoneNumber).matches()
            }
        }
        return matches
    }


    /**
     * 验证输入密码:   密码以字母开头，长度在6~18之间，只能包含字字母、数字和下划线
     */
    fun isPassword(num: String?): Boolean {
        //[a-zA-Z]表示匹配字母，\\w表示匹配数字字母下划线
        return Pattern.compile("^[a-zA-Z]\\w{5,17}\$").matcher(num).matches()
    }

    /**
     * Each match removes a run of CJK characters, letters, digits and whitespace, so the result is
     * true only when nothing else is left. "ab 1" gives true, "ab_1" leaves "_" and gives false,
     * and an empty string gives true.
     */
    fun isPasswordOnly(num: String): Boolean {
        // 过滤中文、小写字母、大写字母、数字和空格
        return Regex("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*\\s*").replace(num, "").length == 0
    }

    /**
     * 验证输入的是否为数字
     */
    fun isNumeric(str: String?): Boolean {

        // The * also matches nothing, so an empty string counts as numeric.
        return Pattern.compile("[0-9]*").matcher(str).matches()
    }


    /**
     * 验证输入验证码
     */
    fun isVerfiyCode(str: String?): Boolean {
        // Exactly four digits, no more and no fewer.
        return Pattern.compile("[0-9]{4}").matcher(str).matches()
    }

    /**
     * 是否是车牌
     */
    fun isCarNumber(str: String?): Boolean {
        // One uppercase letter, then exactly five uppercase letters, digits or underscores, for
        // six characters in all.
        return Pattern.compile("^[A-Z]{1}[A-Z_0-9]{5}\$").matcher(str).matches()

    }

    /**
     * The loop keeps the last non-empty run of characters in U+4E00..U+9FA5. The result is true
     * when at least one such character appears anywhere in the name, and false for a name of Latin
     * letters only.
     */
    fun isUserName(userName: String?): Boolean {
        var str = ""
        val p = Pattern.compile("([\\u4E00-\\u9FA5]*+)")
        val m = p.matcher(userName)
        while (m.find()) {
            if ("" != m.group(1)) {
                str = m.group(1)
            }
        }
        return "" != str
    }

    /**
     * Gets the server check's answer; false also stands for a failed request.
     */
    interface ICheckMobilePhoneCallback {
        /**
         * @param isLegal 是否合法
         */
        fun isMobileNum(isLegal: Boolean)
    }
}

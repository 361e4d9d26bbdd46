/*
 * Helpers used across the app: soft keyboard control, click debouncing, resource and
 * system-setting lookups, margin and visibility changes, HTML and text cleanup, keyword
 * highlighting with spans, unit conversion and small string checks. Almost every method reads only
 * its arguments and Android system services. The one shared mutable value is the last accepted
 * click time used by the debounce check, which lasts for the life of the process. Several helpers
 * expect a given input shape, such as a minimum string length, and do not check it themselves.
 */
package com.teldatro.camrea.secend.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R
import com.socks.library.KLog

import java.util.regex.Pattern

object CommonUtils {

    private const val REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?</script>" // 定义script的正则表达式
    private const val REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?</style>" // 定义style的正则表达式
    private const val REGEX_HTML = "<[^>]+>" // 定义HTML标签的正则表达式
    /**
     * The first alternative, a whitespace run, also covers tab, CR and LF, so every whitespace run
     * in the text is removed, inner spaces included.
     */
    private const val REGEX_SPACE = "\\s*|\t|\r|\n" //定义空格回车换行符

    /**
     * 隐藏输入法（软键盘）
     *
     * @param context
     */
    fun hideInputMethod(context: Context?, view: View?): Boolean {
        // A null context or view returns false with no system call; otherwise the result is
        // whatever hideSoftInputFromWindow returns for the view's window token.
        if (context == null || view == null) {
            return false
        }
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 显示输入法（软键盘）
     *
     * @param context
     */
    fun showInputMethod(context: Context?, view: View?): Boolean {
        // The view passed here is the one that receives input, and it normally needs focus for
        // showSoftInput to report true.
        if (context == null || view == null) {
            return false
        }
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.showSoftInput(view, 0)
    }

    /**
     * One timestamp for the whole process, shared by every caller of isFastRepeatClick whatever
     * the view or screen.
     */
    private var lastClickTime: Long = 0

    /**
     * 判断是否快速重复点击
     *
     * @return
     */
    @JvmStatic
    fun isFastRepeatClick(duration: Long): Boolean {
        //间隔duration内不连续点击
        val curClickTime = System.currentTimeMillis()
        // A delta below 1 (same millisecond, or the clock moved back) is not treated as a repeat.
        val deltaTime = curClickTime - lastClickTime
        KLog.d(CommonUtils::class.java.simpleName, "time:" + curClickTime + ";;;deltaTime:" + deltaTime
                +";;;lastClickTime:" + lastClickTime)
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click: with duration 500 and a click accepted at 1000, a click at 1300 gives
        // delta 300 and true, and a click at 1600 gives delta 600, false, and lastClickTime
        // becomes 1600.
        if (1 <= deltaTime && deltaTime < duration) {
            return true
        }
        lastClickTime = curClickTime
        return false
    }

    @JvmStatic
    fun getSupportFastClick(v: View): Boolean {
        var isSupportFastClick = false
        try {
            // No tag gives false, and a tag that is not a Boolean throws ClassCastException, which
            // the catch turns into false.
            val tag = v.getTag(R.id.is_support_fast_click)
            if (tag != null) {
                isSupportFastClick = tag as Boolean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isSupportFastClick
    }
    
    /**
     * 设置一连串的点击事件
     *
     * @param listener    点击事件回调
     * @param views
     */
    @JvmStatic
    fun setSomeOnClickListeners(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            // Null entries in views are skipped, and a null listener clears the click listener on
            // each remaining view.
            view?.setOnClickListener(listener)
        }
    }

    fun getString(resId: Int): String {
        // Looks up resId in the system-wide Resources, not in an app Context, so only framework
        // resource ids apply here.
        return Resources.getSystem().getString(resId)
    }

    fun getColor(context: Context, resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    fun getDimension(context: Context, resId: Int): Float {
        return context.getResources().getDimension(resId)
    }

    /**
     * 判断Gps是否可用
     */
    fun gpsIsOPen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val mMobi = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either the GPS provider or the network provider is enabled, so an enabled
        // network provider alone reports true.
        return if ((gps || mMobi)) {
            true
        } else false

    }

    /**
     * 判断手机是否安装某个APP
     *
     * @param packageName : app的包名
     * @return : true,是；false,否
     */
    private fun isInstalled(packageName: String): Boolean {
        var info: PackageInfo? = null
        try {
            // Uses the application context that AppDataAttach returns. Flags 0 only checks that
            // the package exists, and NameNotFoundException leaves info null, so the result is
            // false.
            info =  AppDataAttach.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return info != null
    }

    /**
     * 判断qq是否可用
     *
     * @param
     * @return
     */
    fun isQQInstalled(): Boolean {
        // Passes a fixed package name to isInstalled; the two methods below work the same way with
        // their own names.
        return isInstalled("com.tencent.mobileqq")
    }

    /**
     * 判断微信是否可用
     *
     * @return
     */
    fun isWechatInstalled(): Boolean {
        return isInstalled("com.tencent.mm")
    }

    /**
     * 判断新浪微博客户端是否可用
     *
     * @return
     */
    fun isWeiboInstalled(): Boolean {
        return isInstalled("com.sina.weibo")
    }

    /**
     * 判断是否开启系统通知
     *
     * @return
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return try {
            // Any exception thrown by the notification check is reported as disabled.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * 打开系统通知设置界面
     */
    fun openNotificationSetting(context: Context) {
        val intent = Intent()
        try {
            // From O on, the public per-app notification settings action is used. Below O, the
            // same action string is used with package and uid extras. If startActivity throws,
            // the catch reuses this intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback reuses the same Intent, so the extras from the first attempt stay on it
            // next to the package URI for the app details screen.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.putExtra("package", context.packageName)
            context.startActivity(intent)
        }

    }

    /**
     * 是否开启屏幕自动旋转
     *
     * @param context
     * @return
     */
    fun isScreenAutoRotate(context: Context): Boolean {
        var isAutoRotate = false
        try {
            // A setting value of 1 means rotation is on. A missing setting is caught and leaves
            // the result false.
            isAutoRotate = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return isAutoRotate
    }

    /**
     * 设置Margins
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params are not MarginLayoutParams are left unchanged. requestLayout
        // is needed because changing params in place does not remeasure the view.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * 设置Margins
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    fun setMargins(v: Toolbar, l: Int, t: Int, r: Int, b: Int) {
        // Same logic as the View overload; a Toolbar argument resolves to this overload at compile
        // time.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }
    
    /**
     * 删除html标签语句
     *
     * @param htmlString
     * @return
     */
    fun delHTMLTag(htmlString: String): String {
        var htmlStr = htmlString
        // Script and style blocks go first so their whole inner text is dropped; if the generic
        // tag pattern ran first, only the tags would go and the script or CSS text would stay in
        // the result.
        val p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE)
        val m_script = p_script.matcher(htmlStr)
        //过滤script标签
        htmlStr = m_script.replaceAll("")
        val p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE)
        val m_style = p_style.matcher(htmlStr)
        //过滤style标签
        htmlStr = m_style.replaceAll("")
        val p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE)
        val m_html = p_html.matcher(htmlStr)
        //过滤html标签
        htmlStr = m_html.replaceAll("")
        val p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE)
        val m_space = p_space.matcher(htmlStr)
        //过滤空格回车标签
        htmlStr = m_space.replaceAll("")
        // At this point all whitespace is already gone, so "<p>a b</p>" comes out as "ab".
        return htmlStr.trim({ it <= ' ' })
    }

    fun delSpecialChar(str: String?): String? {
        var str = str
        // Null and empty input both give "", so callers never get null back despite the nullable
        // return type.
        if (str == null || str.length == 0) {
            return ""
        }
        // Removes every space, newline and literal "&nbsp;" entity, not only those at the ends.
        str = str.replace(" ", "").replace("\n", "").replace("&nbsp;", "")
        return str
    }

    /**
     * 获取对象类型
     */
    inline fun <reified T> getType(value: T): Class<T> {
        // The value is never inspected; T is fixed at the call site, so a value declared as Any
        // gives Any's class whatever its runtime type.
        return T::class.java
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    fun dp2px(dp: Float): Int {
        val scale = Resources.getSystem().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: with density
        // 2.75, 10dp gives 27.5 + 0.5 = 28. Density comes from the system display metrics.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * px转dp
     *
     * @param pxValue
     * @return
     */
    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().getDisplayMetrics().density
        // Same rounding in reverse: 28px at density 2.75 gives about 10.18 + 0.5, which truncates
        // to 10.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * url编码
     * @param str
     */
    fun decodeSpecialChar(str: String): String {
        var result = str
        if (result.contains("%")) {
            // '%' is escaped first so the '%' added by the later replacements is not escaped
            // again: "a+b" becomes "a%2Bb", where doing '%' last would give "a%252Bb".
            result = result.replace("%", "%25")
        }
        if (result.contains("+")) {
            result = result.replace("+", "%2B")
        }
        if (result.contains("#")) {
            result = result.replace("#", "%23")
        }
        if (result.contains("&")) {
            result = result.replace("&", "%26")
        }
        if (result.contains("=")) {
            result = result.replace("=", "%3D")
        }
        return result
    }

    //数组排序 算法
    /**
    1.比较两个相邻的元素。如果第一个比第二个大，就交换位置
    2.对每一对相邻的元素做一次同样的工作，从第一对到结尾的最后一对。最后的元素就是数组中的最大值
    3.针对所有的元素重复以上的步骤，除了最后一个
    4.重复步骤1~3,直到排序完成。循环的次数比数组的长度少1，因为上一个循环已经把最后一个元素放到正确的位置
     */
    fun bubbleSort(a:Array<Int>){
        (1 until a.size).map { k ->
            val i = a.size - 1 - k
            // Pass k compares indices 0 through size-1-k, so j+1 never passes the last unsorted
            // slot. For [3,1,2], pass 1 swaps twice to give [1,2,3], and pass 2 only compares
            // index 0. Arrays of size 0 or 1 run no pass. The array is sorted ascending in place.
            for (j in 0..i) {
                if(a[j]>a[j+1]){
                    val temp =a[j]
                    a[j]=a[j+1]
                    a[j+1]=temp
                }
            }
            // Logs the whole array after each pass; the list built by map is discarded.
            KLog.d(CommonUtils::class.java.simpleName,JSON.toJSONString(a));
        }
    }

    /**
     * View扩展函数
     */

    fun View.visible(){
        // These extensions are members of the object, so they can only be called where CommonUtils
        // is the receiver in scope, for example inside with(CommonUtils).
        visibility = View.VISIBLE
    }

    fun View.gone(){
        visibility = View.GONE
    }

    fun View.invisible(){
        visibility = View.INVISIBLE
    }

    //动画封装升级
    fun setAnimation(context: Context, animationId:Int): Animation {
       return AnimationUtils.loadAnimation(context,animationId).apply {
            // Overrides whatever duration the animation resource sets with 300 ms.
            duration = 300
        }
    }

    fun deleteColorTag(source:String):String{
        // Only opening "<a href=...>" tags are removed, up to the first '>' because of the lazy
        // match; closing "</a>" tags and their link text stay. The match is case-sensitive.
        val p = Pattern.compile("<a href=(.*?)>")
        val m = p.matcher(source)
        return m.replaceAll("") //将href 去除
    }


    //关键词高亮
    fun stringToHighLight(activity: Activity, text: String, keyWord: String, isCut: Boolean = false): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(text)
        try {
            val keywords: MutableList<String>
            // With isCut each character of keyWord becomes its own keyword, so "ab" highlights
            // every 'a' and every 'b' on their own instead of the pair.
            if (isCut){
                //分割关键字
                keywords = ArrayList()
                val length = keyWord.length
                run {
                    var i = 0
                    while (i < length) {
                        val s = keyWord.substring(i, i + 1)
                        keywords!!.add(s)
                        i++
                    }
                }
            }else{
                keywords = mutableListOf<String>(keyWord)
            }
            KLog.d(CommonUtils::class.java.simpleName,"keyword:"+keywords.toString())
            val size = keywords!!.size
            var j = 0
            while (j < size) {
                // Every character that is not a letter or digit is escaped, so the keyword is
                // matched literally. Any exception lands in the catch, which returns the spans
                // added so far.
                if(keywords!!.get(j).any { !it.isLetterOrDigit() }){
                    var escapedKeyword = ""
                    for (chars in keywords!!.get(j).toCharArray()){
                        if(!chars.isLetterOrDigit()){
                            escapedKeyword += "\\" + chars
                        }else{
                            escapedKeyword += chars
                        }
                    }
                    keywords!!.set(j,escapedKeyword)
                }
                // "(?i)" makes each match case-insensitive. Matching always runs on the original
                // text, so spans from different keywords can overlap.
                val p = Pattern.compile("(?i)" + keywords!!.get(j))
                val m = p.matcher(text)
                //查询出这些词语 一会是否一样有几次 创建几个颜色对象，起始位置到结束位置（不分大小写）
                while (m.find()) {
                    // One new span is created per match, from match start to match end, using the
                    // colour resource resolved through the activity.
                    ssb.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity,R.color.color_FF9900)),
                        m.start(),
                        m.end(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                j++
            }
            return ssb
        } catch (e: Exception) {
            KLog.d(CommonUtils::class.java.simpleName,"stringToHighLight-Error-------->$e")
            return ssb
        }
    }

    //前5位须为数字，第6位须为数字或X
    fun checkIdCardEnd6(str:String):Boolean{
        // Expects at least six characters, because both substrings read up to index 6. Positions 0
        // to 4 must be digits and position 5 a digit or X/x.
        val firstPart=str.substring(0,5)//前5位
        val lastPart=str.substring(5,6)//第6位
        if(!isNumeric(firstPart)){
            return false
        }
        return lastOne(lastPart)
    }

    fun isNumeric(str:String):Boolean{
        // The "*" means an empty string also counts as numeric.
        val pattern = Pattern.compile("\\d*")
        return pattern.matcher(str).matches()
    }

    fun lastOne(str:String):Boolean{
        // Matches exactly one character: a digit, 'X' or 'x'.
        val p =Pattern.compile("[0-9Xx]")
        return p.matcher(str).matches()
    }



    //月份一级码
     fun getMonthFirstSpell(month: Int):String{
        // Months 1 to 12 map to letters A to L in order; any other value, such as 0 or 13, gives
        // "*".
        when(month){
            1 -> return "A"
            2 -> return "B"
            3 -> return "C"
            4 -> return "D"
            5 -> return "E"
            6 -> return "F"
            7 -> return "G"
            8 -> return "H"
            9 -> return "I"
            10 -> return "J"
            11 -> return "K"
            12 -> return "L"
        }
        return "*"
    }

    //隐藏手机号中间四位
    fun hidePhone(mobilePhone : String?) : String{
        if (mobilePhone == null || mobilePhone.length == 0)
            return ""

        // Keeps the first three characters and everything from index 7, so the input needs at
        // least seven characters: "abcdefghijk" becomes "abc****hijk".
        return  mobilePhone.substring(0,3)+"****"+mobilePhone.substring(7)
    }

    /**判断app 后台存活*/
    fun isAppAlive(activity: Context,packageName:String?):Boolean{
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var infoList = activityManager.getRunningAppProcesses()
        for (i in infoList) {
            // Needs an exact match with a running process name, so a process whose name is the
            // package plus a suffix is not counted.
            if(i.processName == packageName)
                return true
        }
        return false
    }


}

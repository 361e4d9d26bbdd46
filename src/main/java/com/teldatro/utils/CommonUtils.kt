/*
 * Gathers unrelated Android helpers in one singleton: list and view measuring, the soft keyboard,
 * toasts and dialogs, launcher shortcuts, hashed file names, HTML stripping, pinyin initials,
 * simple animations, saving a bitmap to the media store and a one-shot location fix. Most helpers
 * read only their arguments. The shared state is the map of last click times that both
 * isFastRepeatClick overloads read and write under the same default key, so they throttle each
 * other. The hasShortcut overloads build on the private shortcutUri getter, and getHashedFileName
 * on getSuffix. getCheckOutGps registers its event-bus subscriber before asking LocationHelper for
 * a fix, and the subscriber removes itself on the first event it receives.
 */
package com.teldatro.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import com.teldatro.framework.R
import com.socks.library.KLog
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.sourceforge.pinyin4j.PinyinHelper
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.LocationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides TAG and the click-time map it keeps no state; members marked JvmStatic can also be
 * called as static methods from Java.
 */
object CommonUtils {

    /**
     * 计算listView的高度
     */
    @JvmStatic
    fun getTotalHeightofListView(listView: ListView): Int {
        // With no adapter there are no rows to measure, so the height is 0.
        val mAdapter = listView.adapter ?: return 0
        var totalHeight = 0
        val cnt = mAdapter.count
        for (i in 0 until cnt) {
            // Passing null as the convert view makes the adapter build a fresh row each time, so
            // no recycled view affects the measurement.
            val listItem: View = mAdapter.getView(i, null, listView)
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports the size
            // it wants, with no width limit from the list.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }
        // Dividers sit between rows, hence count - 1, floored at 0 for an empty adapter. Example:
        // three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304.
        return totalHeight + listView.dividerHeight * maxOf(mAdapter.count - 1, 0)
    }

    /**
     * 将当前应用程序图标添加到Android Launcher
     *
     * @param activity    activity
     * @param nameId      app_name
     * @param iconId      app icon
     * @param appendFlags zero or other
     * 需要权限
     * "com.android.launcher.permission.INSTALL_SHORTCUT"
     */
    fun addShortcut(activity: Activity, nameId: Int, iconId: Int, appendFlags: Int) {
        // The shortcut request is a broadcast to the launcher; the launcher decides whether to add
        // it.
        val shortcut = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
        //快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(nameId))
        shortcut.putExtra("duplicate", false) // 不允许重复创建
        // The shortcut targets the class of the activity passed in, so calling this from another
        // screen makes the shortcut open that screen.
        val componentName = ComponentName(activity.packageName, activity.javaClass.name)
        val shortcutIntent = Intent(Intent.ACTION_MAIN).setComponent(componentName)
        // A value of 0 leaves the launch intent with no added flags.
        if (appendFlags != 0) { //是否将应用程序的堆栈清除,然后开始一个新的任务
            shortcutIntent.addFlags(appendFlags)
        }
        //制定快捷方式指向应用程序
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
        // The icon is resolved against the activity's own package, so iconId must be a resource of
        // this app.
        val shortcutIconResource = Intent.ShortcutIconResource.fromContext(activity, iconId)
        //快捷方式图标
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource)
        // Nothing is returned. Whether the shortcut appeared can only be checked afterwards, for
        // example with hasShortcut.
        activity.sendBroadcast(shortcut)
    }

    /**
     * Test whether the shortcut already exists
     *
     * @param context      The context of Activity, cannot be empty
     * @param shortcutName Shortcut title, cannot be empty
     * @param packageName  Package name of the application, cannot be empty
     * @return If the shortcut sign has been created, return true, conversely return false.
     */
    fun hasShortcut(context: Context?, shortcutName: String, packageName: String): Boolean {
        // A null context or an empty name or package makes the check answer true, the same answer
        // as for an existing shortcut.
        if (context == null || TextUtils.isEmpty(shortcutName) || TextUtils.isEmpty(packageName)) {
            return true
        }
        // The launcher settings provider to query is chosen by the shortcutUri getter.
        val uri = shortcutUri
        return hasShortcut(context, shortcutName, packageName, uri)
    }

    /**
     * 测试创建的shar键值
     *
     * @param context      The context, cannot be empty
     * @param shortcutName 快捷方式标题（快捷方式名称），不能为空
     * @param packageName  应用程序的包名，不能为空
     * @param uri Uri
     * @return 如果该快捷方式标志已经创建，则返回true， 反之返回false
     */
    private fun hasShortcut(context: Context?, shortcutName: String, packageName: String, uri: Uri?): Boolean {
        // Same guard as the public overload, plus a null uri, and each of these cases answers
        // true.
        if (context == null || TextUtils.isEmpty(shortcutName) || TextUtils.isEmpty(packageName) || uri == null) {
            return true
        }
        val cr = context.contentResolver

        var c: Cursor? = null
        var result = false
        try {
            // Rows are matched on the exact title. The package name is then searched for in each
            // matching row's stored intent string.
            c = cr.query(uri, arrayOf("title", "intent"), "title=?", arrayOf(shortcutName), null)
            if (c != null && c.moveToFirst()) {
                val intentIndex = c.getColumnIndex("intent")
                // A provider without an intent column gives false here, and the finally block
                // still closes the cursor.
                if (intentIndex < 0 || intentIndex >= c.columnCount) {
                    return result
                }
                do {
                    val intent = c.getString(intentIndex)
                    // This is a plain substring test: any row whose intent text contains
                    // packageName anywhere counts, and the loop stops at the first such row.
                    if (intent != null && intent.contains(packageName)) {
                        result = true
                        break
                    }
                } while (c.moveToNext())
            }
        } catch (e: Exception) {
            // Any exception from the query is reported as true rather than thrown to the caller.
            result = true
        } finally {
            // Runs on every path, including the early return and the exception.
            c?.close()
        }

        return result
    }

    /**
     * get shortcut Uri
     *
     * @return Uri
     */
    private val shortcutUri: Uri
        /**
         * The authority depends on APIUtils.hasFroyo(); notify=true is passed to the provider as
         * part of the query string.
         */
        private get() = Uri.parse(
            "content://"
                    + (if (APIUtils.hasFroyo()) "com.android.launcher2.settings" else "com.android.launcher.settings")
                    + "/favorites?notify=true"
        )

    /**
     * 隐藏软键盘
     */
    @JvmStatic
    fun hideInputMethod(context: Context?, view: View?): Boolean {
        // When either argument is null the service is not touched and false is returned. Otherwise
        // the result is InputMethodManager's own answer.
        return if (context != null && view != null) {
            val input = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view only supplies its window token, so any view attached to the same window
            // works.
            input.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            false
        }
    }

    /**
     * 显示输入法
     */
    @JvmStatic
    fun showInputMethod(context: Context?, view: View?): Boolean {
        // Same null rule as hideInputMethod. Here the view itself is the target that receives
        // input.
        return if (context != null && view != null) {
            val input = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            input.showSoftInput(view, 0)
        } else {
            false
        }
    }

    /**
     * 用url的MD5值加上后缀名生成文件名
     */
    fun getHashedFileName(url: String?): String? {
        // The result stays null for a null url, a url ending in "/", a url with neither dot nor
        // slash, or when MD5 cannot be created.
        var fileName: String? = null
        if (url != null && !url.endsWith("/")) {
            val suffix = getSuffix(url) //获取后缀名
            var builder: java.lang.StringBuilder? = null
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                // The url is hashed as UTF-8 bytes, so the same url always maps to the same name.
                val keyBytes = messageDigest.digest(url.toByteArray(Charset.forName("UTF-8")))
                builder = java.lang.StringBuilder()
                for (b in keyBytes) {
                    // The 0xFF mask turns the signed byte into 0..255 before hex conversion.
                    builder.append(Integer.toHexString(0xFF and b.toInt()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (builder != null && suffix != null) {
                fileName = builder.toString() + "." + suffix
            }
        }
        return fileName
    }

    /**
     * Get the suffix name from the given url
     *
     * @param url
     * @return If no dot is found, return null; if the last dot is before the last slash, return "";
     * otherwise return file name suffix.
     */
    private fun getSuffix(url: String): String? {
        val dotPos = url.lastIndexOf(".")
        if (dotPos < url.lastIndexOf("/")) {
            return ""
        }
        return if (dotPos != -1) {
            url.substring(dotPos + 1)
        } else null
    }

    /**
     * Check if specified location is a URL
     *
     * @param query
     * @return true if is, otherwise false.
     */
    fun isUrl(query: String?): Boolean {
        // The whole string must match Android's WEB_URL pattern, so extra text around a URL makes
        // the result false.
        return Patterns.WEB_URL.matcher(query).matches()
    }

    /**
     * A hashing method that changes a string (like a URL) into a hash suitable
     * for using as a disk filename.
     */
    fun hashKeyForDisk(key: String): String {
        var cacheKey: String
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // Without a charset argument, Kotlin's toByteArray() encodes as UTF-8.
            messageDigest.update(key.toByteArray())
            // The 16-byte MD5 digest becomes 32 hex characters, a length and alphabet that suit
            // file names.
            cacheKey = bytesToHexString(messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            // When MD5 is unavailable, the decimal String.hashCode is used instead. It can be
            // negative and then starts with '-'.
            cacheKey = key.hashCode().toString()
        }

        return cacheKey
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (i in bytes.indices) {
            // The mask maps the signed byte to 0..255 before conversion.
            val hex = Integer.toHexString(0xFF and bytes[i].toInt())
            // Pads single-digit values so every byte takes exactly two characters. For example,
            // 0x0A becomes "0a" rather than "a".
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when no such resource exists.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // An id of 0 leaves the height at 0 rather than throwing.
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * Tag for the KLog messages written by the click throttle.
     */
    private val TAG = "CommonUtils"

    /**
     * Show toast.
     *
     * @param context the context
     * @param message the text
     */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        try {
            // Any exception from building or showing the toast is printed and swallowed, so
            // callers never receive it.
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Show toast, long length.
     *
     * @param context the context
     * @param message the text
     */
    @JvmStatic
    fun showLongToast(context: Context?, message: String?) {
        try {
            // Same swallowing as showToast, with the long duration.
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Show alert.
     *
     * @param context      the context
     * @param title        the title
     * @param message      the message
     * @param pBtnText     the positive btn text
     * @param pClkListener the positive btn listener
     */
    @JvmStatic
    fun showAlert(
        context: Context?,
        title: String?,
        message: String?,
        pBtnText: String?,
        pClkListener: DialogInterface.OnClickListener?
    ) {
        // Null text or a null listener go straight to the builder. The dialog is shown at once and
        // not returned, so callers cannot dismiss it themselves.
        val build = AlertDialog.Builder(context)

        build.setTitle(title)//标题
        build.setMessage(message)//内容
        build.setPositiveButton(pBtnText, pClkListener)
        build.show()
    }

    /**
     * Show alert.
     *
     * @param context      the context
     * @param title        the title
     * @param message      the message
     * @param pBtnText     the positive btn text
     * @param nBtnText     the negative btn text
     * @param pClkListener the positive btn listener
     * @param nClkListener the negative btn listener
     */
    fun showAlert(
        context: Context?, title: String?, message: String?, pBtnText: String?, nBtnText: String?,
        pClkListener: DialogInterface.OnClickListener?, nClkListener: DialogInterface.OnClickListener?
    ) {
        // Both buttons are always added, with whatever text and listener are passed, and the
        // dialog is shown without being returned.
        val build = AlertDialog.Builder(context)
        build.setTitle(title)
        build.setMessage(message)
        build.setPositiveButton(pBtnText, pClkListener)
        build.setNegativeButton(nBtnText, nClkListener)
        build.show()
    }

    fun showAlert(
        context: Context?, title: String?, message: String?, pbtntxt: String?,
        pclklsn: DialogInterface.OnClickListener?, nbtntxt: String?,
        nclklsn: DialogInterface.OnClickListener?, mItems1: Array<CharSequence>?,
        mchckeditem: BooleanArray?, oclksm: DialogInterface.OnMultiChoiceClickListener?,
        mItems: Array<CharSequence>?, positiveItem: Int, pclklsnm: DialogInterface.OnClickListener?
    ) {
        // In this general form each part is added only when its inputs are present, and the dialog
        // can be cancelled.
        val build = AlertDialog.Builder(context)
        build.setCancelable(true)
        title?.run {
            build.setTitle(this)
        }
        message?.run {
            build.setMessage(message)
        }
        // A button needs both its text and its listener. If either is missing, the button is left
        // out.
        if (pclklsn != null && pbtntxt != null) {
            build.setPositiveButton(pbtntxt, pclklsn)
        }
        if (nclklsn != null && nbtntxt != null) {
            build.setNegativeButton(nbtntxt, nclklsn)
        }
        // The multi-choice list is added whenever its listener is given; mItems1 and mchckeditem
        // are handed to the builder unchecked.
        if (oclksm != null) {
            build.setMultiChoiceItems(mItems1, mchckeditem, oclksm)
        }
        // The single-choice list is keyed on pclklsnm, and positiveItem is the index shown as
        // preselected.
        if (pclklsnm != null) {
            build.setSingleChoiceItems(mItems, positiveItem, pclklsnm)
        }
        build.create().show()
    }

    /**
     * 避免频繁点击产生重复事件
     */
    private val lastClickTimeHash = HashMap<String, Long>()

    /**
     * 避免频繁点击产生重复事件，设置有效的点击间隔时长
     *
     * @param duration 点击间隔
     * @return true:事件重复，n不执行
     */
    @JvmStatic
    fun isFastRepeatClick(duration: Long): Boolean {
        KLog.i(TAG, "isFastRepeatClick:(duration:$duration,classTag:teldatro)~")
        // This overload always uses the fixed key "teldatro", the same key the other overload uses
        // by default, so both share one last-click time.
        val classTag = "teldatro"
        val curTime = System.currentTimeMillis()
        // Before any click the stored time is 0, so the delta is the whole current epoch time and
        // the first click always passes.
        val lastClickTime = lastClickTimeHash[classTag] ?: 0L
        val deltaTime = curTime - lastClickTime
        KLog.i(
            TAG,
            "isFastRepeatClick:classTag:" + classTag + " , deltaTime = " + deltaTime + " , lastClickTime:" + lastClickTime + " - current time:" + curTime + " "
        )
        // Example with duration 500: a click at 1000 is accepted and stored, one at 1300 has a
        // delta of 300 and is rejected, and one at 1600 has a delta of 600 and is accepted. A
        // delta of 0 (same millisecond) is also accepted.
        if ((deltaTime >= 1) && (deltaTime < duration)) {
            KLog.e(
                TAG,
                classTag + " # isFastRepeatClick: true, deltaTime = " + deltaTime + " < duration:" + duration
            )
            // A rejected click does not update the stored time, so the window runs from the last
            // accepted click rather than the last attempt.
            return true
        }
        lastClickTimeHash[classTag] = curTime

        return false
    }

    /**
     * 避免频繁点击产生重复事件，设置有效的点击间隔时长
     *
     * @param duration 点击间隔
     * @return true:事件重复，不执行
     */
    @JvmStatic
    fun isFastRepeatClick(duration: Long, classTag: String = "teldatro"): Boolean {
        KLog.i(TAG, "isFastRepeatClick:(classTag:$classTag, duration:$duration)")
        val curTime = System.currentTimeMillis()
        // Each classTag keeps its own time, so callers using distinct tags are throttled
        // independently. Entries are only added or overwritten, never removed.
        val lastClickTime = lastClickTimeHash[classTag] ?: 0L
        val deltaTime = curTime - lastClickTime
        KLog.i(
            TAG,
            "isFastRepeatClick:classTag:" + classTag + " , deltaTime = " + deltaTime + " , lastClickTime:" + lastClickTime + " - current time:" + curTime + " "
        )
        // Same rule as the one-argument overload. A call with one argument resolves to that
        // overload, not to this one with its default.
        if ((deltaTime >= 1) && (deltaTime < duration)) {
            KLog.e(
                TAG,
                classTag + " # isFastRepeatClick: true, deltaTime = " + deltaTime + " < duration:" + duration
            )
            return true
        }
        lastClickTimeHash[classTag] = curTime

        return false
    }

    /**
     * 获得控件是否允许快速重复点击
     *
     * @param v 被点控件
     * @return true：允许快速重复点击
     */
    @JvmStatic
    fun getSupportFastClick(v: View): Boolean {
        try {
            // The flag lives in the view's tag under R.id.is_support_fast_click. A missing tag
            // gives null and thus false, and a tag of another type fails the cast and is also
            // reported as false.
            return (v.getTag(R.id.is_support_fast_click) as Boolean?) ?: false
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * 给数个控件设置点击监听
     *
     * @param listener 点击监听
     * @param views    控件们
     */
    @JvmStatic
    fun setSomeOnClickListeners(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            // Null views are skipped. Passing a null listener removes the click listener from
            // every given view.
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 将个位数数字转成2位数字符串
     *
     * @param num 个位数数字
     * @return 2位数字符串
     */
    @JvmStatic
    fun intTo2String(num: Int): String {
        // Example: 7 gives "07" and 12 gives "12".
        return if (num < 10) ("0$num") else "" + num
    }

    fun inputWithCommaListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Reformats only when an edit changes the length. Commas are stripped first so the
            // groups are counted on the characters alone.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 判断输入的字符长度是否发生改变
                if (count != before) {
                    // 去除逗号
                    var changeString = s.toString().replace(",", "")
                    // 获取拼接逗号后文本长度
                    var strNum = changeString.length / 3

                    // Text shorter than three characters needs no comma and is left as typed.
                    if (changeString.length >= 3) {
                        // TODO 计算位数
                        var count = changeString.length % 3

                        // TODO 计算除以3整除余0后的位数，即拼接逗号的前一串字符串的位数
                        if (count == 0) {// 长度为3的倍数
                            // When the length divides by 3, the first group takes three characters
                            // and one fewer comma is planned. For example, length 6 gives count 3
                            // and strNum 1.
                            count = changeString.length % 3 + 3
                            strNum = changeString.length / 3 - 1
                        }
                        var strStart = 0
                        var strEnd = count
                        // 在需要拼接逗号的位置拼接逗号
                        var result = ""
                        for (i in 0 until strNum) {
                            var tem = changeString.substring(strStart, strEnd)
                            // 取到第3位为止的剩余部分，与前面的字符串拼接
                            var tem2 = changeString.substring(strEnd, 3)
                            // 点击过程中位数图形发生改变时，在编辑框的正确位置显示逗号
                            result += tem + "," + tem2
                            changeString = changeString.substring(3, changeString.length)
                        }
                        result += changeString
                        editText.setText(result)
                    }
                }
                // Moves the caret to the end, including after setText has replaced the content.
                editText.setSelection(editText.text.length)
            }
        })
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param activity
     * @param bgAlpha
     */
    fun setBgAlpha(activity: Activity, bgAlpha: Float) {
        // The window attributes are read, changed and written back. Assigning them is what makes
        // the window apply the new alpha, from 0.0 transparent to 1.0 opaque.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp

    }

    /**
     * 根据汉字返回拼音首字母，isFull为true时返回全拼
     * @return
     */
    fun getPyFirst(chineseName: String, isFull: Boolean): String {
        try {
            val buffer = StringBuffer()
            // Blank input returns "" before any lookup.
            if (StringUtils.isBlank(chineseName)) {
                return ""
            }
            for (i in 0 until chineseName.length) {
                val c = chineseName[i] // 取第i个字符
                // Only characters from U+4E00 up to U+9FFF are looked up. Digits, Latin letters
                // and other symbols pass through unchanged.
                if (c >= '\u4e00' && c < '\ua000') { // 在Unicode编码范围内的汉字
                    val pinyins = PinyinHelper.toHanyuPinyinStringArray(c)
                    // A character pinyin4j has no reading for is kept as it is.
                    if (pinyins == null || pinyins.isEmpty()) {
                        buffer.append(c)
                    } else if (isFull) {
                        // For a character with several readings only the first is used, in the
                        // form pinyin4j returns it.
                        buffer.append(pinyins[0])
                    } else {
                        // Abbreviated mode keeps just the first letter of that first reading.
                        buffer.append(pinyins[0][0])
                    }
                } else {// 不在Unicode编码范围内的汉字
                    buffer.append(c)
                }
            }
            return buffer.toString()
        } catch (e: Exception) {
            // Any failure gives "" rather than a partial result.
            return ""
        }

    }

    /**
     * Because it is declared inside the object, this extension can be called only where
     * CommonUtils is in scope as a receiver, such as inside it or within with(CommonUtils). A null
     * receiver does nothing.
     */
    fun View?.goneAlphaAnimation(duration: Long = 0L) {
        this?.let {
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = duration
            // fillAfter keeps the view transparent after the last frame, so it does not flash back
            // to full opacity before GONE takes effect.
            alphaAnimation.fillAfter = true
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Visibility changes only when the animation ends. Even with the default
                    // duration of 0, the change still goes through this callback.
                    it.visibility = View.GONE
                }
            })
            it.startAnimation(alphaAnimation)
        }
    }

    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params carry no margins are silently left unchanged.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            // Margins set on the params object take effect only after a new layout pass, hence
            // requestLayout.
            v.requestLayout()
        }
    }

    fun translationY(view: View, startFloat: Float, ednFloat: Float, durationTime: Long) {
        val mAnimatorSet = AnimatorSet()
        // Animates translationY from startFloat to ednFloat, so the view first jumps to startFloat
        // wherever it currently is.
        val holder = PropertyValuesHolder.ofFloat("translationY", startFloat, ednFloat)

        // A duration set on the AnimatorSet overrides the durations of its child animators.
        mAnimatorSet.setDuration(durationTime)

        val animator = ObjectAnimator.ofPropertyValuesHolder(view, holder)

        //设置一起执行
        mAnimatorSet.playTogether(animator)
        //开始执行
        mAnimatorSet.start()
    }

    fun setImageSize(activity: Activity, iconView: View, type: String) {
        // Sizes one of two tiles side by side: the screen width minus 120 dp, halved, with integer
        // division truncating.
        var width = (DensityUtils.getDisplayWidth(activity)-DensityUtils.dip2px(activity,120f))/2
        // Example with a width of 360: "1280*720" gives 360 x 202 (16:9 landscape). "720*1280"
        // gives unit 120, width 240 and height 3840 / 9 = 426, a 9:16 portrait tile two thirds as
        // wide. Any other type gives a 360 x 360 square.
        val height = when (type) {
            "1280*720" -> {
                width * 9 / 16
            }
            "720*1280" -> {
                val unit = width / 3
                width = unit * 2
                unit * 32 / 9
            }
            else -> {
                width
            }
        }
        // The existing params are changed and assigned back, so the view lays out again with the
        // new size.
        val ls: ViewGroup.LayoutParams = iconView.layoutParams
        ls.width = width
        ls.height = height
        iconView.layoutParams = ls
    }

    fun saveImageToAlbumFolder(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        folderName: String?
    ): Uri? {
        try {
            // 创建一个ContentValues对象
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // A null or empty folder name puts the image in DCIM. Otherwise it goes to a
                // subfolder of Pictures, such as "Pictures/Receipts/".
                if (folderName == null || folderName.isEmpty()) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                } else {
                    val folder_path = String.format(
                        "%s/$folderName/",
                        Environment.DIRECTORY_PICTURES
                    )
                    put(MediaStore.Images.Media.RELATIVE_PATH, folder_path)
                }
                // Declared MIME type of the entry; the bytes written below are JPEG at quality 90.
                put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            }

            // 通过ContentResolver插入图像，并获取插入后的Uri
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            // 通过ContentResolver将Bitmap写入Uri
            val outputStream = context.contentResolver.openOutputStream(uri!!)
            outputStream?.let {
                // 将Bitmap转换为字节流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                it.flush()
                it.close()
            }
            return uri
        } catch (e: Exception) {
            // Every failure, including a null uri from insert reaching uri!!, returns null instead
            // of throwing.
            return null
        }
    }

    /**
     * 正则表达式规则
     */
    //定义HTML标签的正则表达式
    private const val REGEX_HTML = "<[^>]+>"
    //定义HTML空格的正则表达式
    private const val REGEX_SPACE = "\\s*|\t|\r|\n"
    //定义script的正则表达式
    private const val REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?</script>"
    //定义style的正则表达式
    private const val REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?</style>"
    /**
     * 删除html标签
     *
     * @param htmlString
     * @return
     */
    fun delHTMLTag(htmlString: String): String {
        var htmlStr = htmlString //含html标签的字符串
        var pScript: Pattern  //创建 Pattern 对象
        var mScript: Matcher  //创建 matcher 对象
        var pStyle: Pattern  //创建 Pattern 对象
        var mStyle: Matcher  //创建 matcher 对象
        var pHtml: Pattern  //创建 Pattern 对象
        var mHtml: Matcher // 创建 matcher 对象
        // Script and style blocks are removed first, contents included. Stripping bare tags first
        // would leave their code as visible text. The lazy match ends each block at its first
        // closing tag, and CASE_INSENSITIVE also catches uppercase tags.
        pScript = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE) // 按指定模式在字符串查找
        mScript = pScript.matcher(htmlStr)
        htmlStr = mScript.replaceAll("") // 使用给定的替换字符串替换此字符串所有匹配给定的正则表达式的子字符串。
        pStyle = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE) // 按指定模式在字符串查找
        mStyle = pStyle.matcher(htmlStr)
        htmlStr = mStyle.replaceAll("") // 使用给定的替换字符串替换此字符串所有匹配给定的正则表达式的子字符串。
        pHtml = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE)
        mHtml = pHtml.matcher(htmlStr)
        // Any remaining angle-bracket tag is removed. Entities such as &nbsp; are left as they
        // are.
        htmlStr = mHtml.replaceAll("")
        // The \s* branch of REGEX_SPACE matches every whitespace run, so all spaces and line
        // breaks disappear. For example, "<p>Hi <b>you</b></p>" ends up as "Hiyou".
        val p = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(htmlStr)
        htmlStr = m.replaceAll("")
        // Trimming on it <= ' ' also drops control characters at both ends.
        return htmlStr.trim { it <= ' ' } // 返回文本字符串
    }


    /** The answer to [getCheckOutGps]: where the user stands when leaving the shop, or why not known. */
    interface CheckOutGpsListener {
        /**
         * Country sits between latitude and longitude in this signature, so callers must match
         * that order.
         */
        fun checkOut(address: String, latitude: String, contry: String, longitude: String)
        /**
         * Receives the event's error text, or "" when the event carries none.
         */
        fun checkOutFailed(error: String)
    }

    /**
     * One location fix for checking out: LocationHelper's single request (1002) answers on the
     * event bus; the first answer goes to [listener] (address, latitude, country, longitude), or its
     * error when it brought no location.
     */
    @JvmStatic
    fun getCheckOutGps(activity: Activity, listener: CheckOutGpsListener) {
        val bus = EventBus.getDefault()
        // Registers an anonymous subscriber; EventBus finds its Subscribe method by reflection.
        bus.register(object : Any() {
            // Events are delivered on the main thread, so the listener callbacks may touch views.
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onLocationChange(event: LocationChangeEvent) {
                // Unregistering first makes this one-shot. Only the first LocationChangeEvent
                // after registering reaches the listener, whichever request posted it.
                bus.unregister(this)
                val location = event.defLocation
                // A null defLocation counts as failure, and a null error text is passed on as "".
                if (location == null) {
                    listener.checkOutFailed(event.errorMsg ?: "")
                } else {
                    // A missing address or country becomes "", and the coordinates are passed as
                    // strings.
                    listener.checkOut(location.address ?: "", location.latitude.toString(), location.country ?: "", location.longitude.toString())
                }
            }
        })
        // The request is sent only after the subscriber is registered, so an answer cannot arrive
        // before anything is listening.
        LocationHelper.getInstance(activity)?.requestLocation(activity, 1002)
    }

}

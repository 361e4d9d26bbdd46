/*
 * Collects device, display, hardware, network, identity, package and contact information from
 * Android system services, Build fields and /proc, and converts between dp, sp and pixel units.
 * Each member reads its source when called and returns the value. The only value kept across calls
 * is the one getDeviceIdNew stores through EasyDataStore under a fixed key, which later calls read
 * back. Several helpers catch exceptions and return a fallback result instead: -1, an empty string
 * or null. Callers must check for these. getScreenInches builds on getScreenSize.
 */
package com.teldatro.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.Camera
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.res.Resources
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.teldatro.api.data.AppDataAttach
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.model.crm.CrmContactInfo
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil
import com.socks.library.KLog
import org.json.JSONException
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.math.BigInteger
import java.security.SecureRandom

/**
 * Intro : DeviceInfoUtil 设备信息工具类
 */
object DeviceUtils {

    private val TAG = DeviceUtils::class.java.simpleName

    /**
     * 获取手机基础详情
     *
     * @return string
     */
    val buildInfo: String
        get() {
            // Each Build field goes on its own "key: value" line; trimMargin strips the
            // indentation up to each '|' so every line starts at its key.
            val buffer = StringBuilder()
            buffer.append("""board: ${Build.BOARD}
                    |brand: ${Build.BRAND}
                    |cpu_abi: ${Build.CPU_ABI}
                    |cpu_abi2: ${Build.CPU_ABI2}
                    |device: ${Build.DEVICE}
                    |display: ${Build.DISPLAY}
                    |fingerprint: ${Build.FINGERPRINT}
                    |hardware: ${Build.HARDWARE}
                    |id: ${Build.ID}
                    |manufacture: ${Build.MANUFACTURER}
                    |model: ${Build.MODEL}
                    |product: ${Build.PRODUCT}
                    |radio: ${Build.RADIO}
                    |sdk_int: ${Build.VERSION.SDK_INT}""".trimMargin())
            // serial, type and tags are added after the trimmed block, each led by its own newline
            // so the output stays one field per line.
            buffer.append("\nserial: ${Build.SERIAL}")
            buffer.append("\ntype: ${Build.TYPE}")
            buffer.append("\ntags: ${Build.TAGS}")
            return buffer.toString()
        }

    /**
     * 获取产品相关信息
     *
     * @return 商品说明
     */
    @JvmStatic
    val productInfo: String
        get() = "${Build.BRAND} ${Build.MODEL}/${Build.MANUFACTURER}"



    /** The phone's model name (Build.MODEL), e.g. "Pixel 7". */
    @JvmStatic @JvmName("phoneModelOf")
    fun getPhoneModel(): String = android.os.Build.MODEL ?: ""

    /** The phone's brand (Build.BRAND), e.g. "HUAWEI". */
    @JvmStatic @JvmName("phoneBrandOf")
    fun getPhoneBrand(): String = android.os.Build.BRAND ?: ""

    /**
     * 获取手机屏幕尺寸
     *
     * @return Point 操作X表示宽度，Y表示高度
     */
    @JvmStatic
    fun getScreenSize(context: Context?): Point {
        var width: Int
        var height: Int
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        // getMetrics gives the size available to the app and serves as the fallback if the
        // reflective call below fails.
        display.getMetrics(displayMetrics)

        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels

        // getRealSize is found by reflection and, when it succeeds, replaces the metrics with the
        // full display size; any exception is swallowed and leaves the metrics values in place.
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                val point = Point()
                val getRealSize = Display::class.java!!.getMethod("getRealSize", Point::class.java)
                getRealSize.invoke(display, point)
                width = point.x
                height = point.y
            } catch (e: Exception) {
            }

        }
        return Point(width, height)
    }

    /**
     * @return 屏幕像素密度比例
     */
    fun getScreenDensity(context: Context): Float {
        val dm = context.resources.displayMetrics
        return dm.density
    }

    /**
     * @return 屏幕像素密度每英寸 Every inch contains how many dpi
     */
    fun getScreenDensityDpi(context: Context): Int {
        val dm = context.resources.displayMetrics
        return dm.densityDpi
    }

    /**
     * @return 手机屏幕尺寸inch
     */
    fun getScreenInches(context: Context): Double {
        try {
            val dm = context.resources.displayMetrics
            val screenSize = getScreenSize(context)
            // The diagonal comes from Pythagoras over width/xdpi and height/ydpi, e.g. 1080 px at
            // 400 xdpi is 2.7 in and 2400 px at 400 ydpi is 6.0 in, giving sqrt(7.29 + 36) ≈ 6.58
            // inches.
            return Math.sqrt(
                Math.pow(
                    (screenSize.x / dm.xdpi).toDouble(),
                    2.0
                ) + Math.pow((screenSize.y / dm.ydpi).toDouble(), 2.0)
            )
        } catch (e: Exception) {
            // -1.0 marks that the size or metrics lookup threw.
            return -1.0
        }

    }

    /**
     * dp转px
     */
    @JvmStatic
    fun dp2px(context: Context, dip: Int): Int {
        // applyDimension multiplies dip by the display density, e.g. 16 dp at density 2.75 gives
        // 44.0, rounded to 44.
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip.toFloat(),
                context.resources.displayMetrics
            )
        )
    }

    /**
     * px转dp
     */
    fun px2dp(context: Context, px: Int): Int {
        val density = context.resources.displayMetrics.density
        // This divides by density, e.g. 320 px at density 2.0 gives 160.
        return Math.round(px.toFloat() / density)
    }

    fun sp2px(context: Context, sp: Float): Int {
        // scaledDensity is density times the user font scale, so 14 sp at density 2.0 and font
        // scale 1.15 gives 14 × 2.3 = 32.2, rounded to 32.
        val scale = context.resources.displayMetrics.scaledDensity
        return Math.round(sp * scale)
    }

    /**
     * @return 是否拥有前置摄像头
     */
    fun hasFrontCamera(): Boolean {
        // Scans camera indices from 0 and returns on the first front-facing one; with zero cameras
        // the loop never runs and the result is false.
        val cameraNums = Camera.getNumberOfCameras()
        for (i in 0 until cameraNums) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true
            }
        }
        return false
    }

    /**
     * @return 是否拥有后置摄像头
     */
    fun hasBackCamera(): Boolean {
        // Same scan as hasFrontCamera, matching back-facing cameras instead.
        val cameraNums = Camera.getNumberOfCameras()
        for (i in 0 until cameraNums) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true
            }
        }
        return false
    }


    /**
     * @return 是否具备某种传感器
     */
    fun hasSensor(context: Context, type: Int): Boolean {
        val sManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // type is a Sensor TYPE_ constant; a null default sensor means the device reports none of
        // that type.
        val sensor = sManager.getDefaultSensor(type)
        if (sensor != null) {
            return true
        }
        return false
    }

    /**
     * 获取手机RAM大小
     */
    fun getTotalMemory(): Long {
        val memInfoPath = "/proc/meminfo"// 系统内存信息文件
        val arrayOfString: Array<String>
        val initial_memory: Long
        try {
            val localFileReader = FileReader(memInfoPath)
            val localBufferedReader = BufferedReader(
                localFileReader, 8192
            )
            // Only the first line of /proc/meminfo is read, and splitting on whitespace puts the
            // number at index 1, e.g. "MemTotal: 3809280 kB" gives 3809280, times 1024 is
            // 3900702720 bytes.
            arrayOfString = Regex("\\s+").split(localBufferedReader.readLine(), 0).toTypedArray()
            initial_memory = Integer.valueOf(arrayOfString[1]).toInt().toLong() * 1024// 获得系统总内存，由KB换算为字节
            localBufferedReader.close()
        } catch (e: IOException) {
            // -1 signals that the file could not be opened or read.
            return -1
        }

        return initial_memory
    }

    /**
     * 判断是否有网络
     */

    fun isNetworkAvailable(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfos = cm.allNetworkInfo
        // The result looks only at connection state: true as soon as any reported network is
        // CONNECTED, false for an empty array or when none is.
        if (networkInfos.size > 0) {
            for (networkInfo in networkInfos) {
                if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }

        return false
    }

    @Throws(SecurityException::class)
    fun getImei(context: Context): String {
        // The telephony device id is preferred; when it is null or empty, the ANDROID_ID setting
        // is read instead, through Settings.System. Any exception thrown inside, including a
        // permission SecurityException, is printed and turns into an empty string.
        try {
            val tm = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var imei = tm.deviceId
            if (!TextUtils.isEmpty(imei)) {
                return imei!!
            } else {
                imei = Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                return imei!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 获取data分区可用空间
     */
    fun displayBriefMemory(context: Context?): String {
        // Free bytes are availableBlocks times blockSize, both widened to Long first so the
        // product cannot overflow Int, e.g. 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes.
        // formatFileSize renders that as a readable size string.
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()

        return Formatter.formatFileSize(context, availableBlocks * blockSize)
    }

    /**
     * @return versionCode
     */
    fun getVersionCode(context: Context): String {
        // versionCode is returned as a decimal string; an empty string means the package lookup
        // threw.
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            return pi.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    @Throws(SecurityException::class)
    fun getDeviceId(context: Context): String {
        // Unlike getImei, this has no ANDROID_ID fallback and catches nothing; a null device id
        // becomes an empty string.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.deviceId ?: ""
    }

    /**
     * 获取手机deviceId，首次取ANDROID_ID并缓存
     */
    @JvmStatic
    fun getDeviceIdNew(): String {
        val storageKeyDeviceId = "DEVICE_UNIQUE_IDENTIFIER"
        // Reads the stored id under a fixed key, with a single space as the default.
        // AppDataAttach.getApplicationContext() must be non-null here, since each use unwraps it
        // with !!.
        var deviceId: String? = EasyDataStore.getData(AppDataAttach.getApplicationContext()!!,storageKeyDeviceId, " ")
        // When StringUtils.isBlank holds for the stored value, the id from AndroidDeviceIMEIUtil
        // is fetched, logged and saved under the same key, so later calls return the saved value.
        if (StringUtils.isBlank(deviceId)) {
            deviceId = AndroidDeviceIMEIUtil.getAndroidId(AppDataAttach.getApplicationContext())
            KLog.d("DeviceUtils","getDeviceIdNew deviceId:$deviceId")
            EasyDataStore.putData(AppDataAttach.getApplicationContext()!!,storageKeyDeviceId, deviceId)
        }
        // A null id is returned as an empty string.
        return deviceId ?: ""
    }


    /**
     * 获取手机品牌
     */
    @JvmStatic
    val phoneBrand: String
        get() = Build.BRAND

    /**
     * 获取手机型号
     */
    @JvmStatic
    val phoneModel: String
        get() = Build.MODEL

    /**
     * 获取手机SDK版本
     *
     * @return int value
     */
    fun getBuildLevel(): Int {
        return Build.VERSION.SDK_INT
    }


    /**
     * 获取os的发版名称
     */
    @JvmStatic
    val buildVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取进程号
     */
    val appProcessId: Int
        get() = android.os.Process.myPid()


    /**
     * 获取当前进程名
     */
    fun getAppProcessName(context: Context, processId: Int): String? {
        //1)获取ActivityManager
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //2)获得当前所有运行的进程列表
        val procList = activityManager.runningAppProcesses
        // The caller's pid is matched against every running app process, and the matching
        // process's own name is returned.
        val pm = context.packageManager
        //3)遍历所有进程，比较PID，如果找到一个匹配则返回
        for (procInfo in procList) {
            // A secondary process name such as "pkg:remote" is not a package name, so
            // getApplicationInfo can throw; the catch checks the pid again so a match is still
            // returned.
            try {
                val processIdTemp = procInfo.pid
                if (processIdTemp == processId) {
                    val applicationInfo = pm.getApplicationInfo(procInfo.processName, PackageManager.GET_META_DATA)
                    val applicationName = pm.getApplicationLabel(applicationInfo)
                    return procInfo.processName
                }
            } catch (ex: Exception) {
                Log.e(
                    DeviceUtils::class.java.name,
                    ex.message,
                    ex
                )
                if (procInfo.pid == processId) {
                    return procInfo.processName
                }
            }

        }
        // null when no running process has the given pid.
        return null //not found
    }

    /**
     * @return true 有 false 没有
     */
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        // Starts from the framework resource config_showNavigationBar; an id of 0 means the
        // resource is absent, and the answer stays false.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        var hasNavigationBar = false
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id)
        }
        try {
            // The qemu.hw.mainkeys system property is read reflectively through
            // SystemProperties.get and overrides the resource: "1" sets false, "0" sets true, and
            // any other value or a reflection failure keeps the resource answer.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java!!)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {
        }

        return hasNavigationBar
    }

    /**
     * Resource entry name that isNavigationBarExist compares against the ids of the decor view's
     * direct children.
     */
    private val NAVIGATION = "navigationBarBackground"

    //判断虚拟按键栏是否存在
    fun isNavigationBarExist(activity: Activity): Boolean {
        val vp = activity.window.decorView as ViewGroup
        for (i in 0 until vp.childCount) {
            vp.getChildAt(i).context.packageName
            // Only direct children of the decor view are checked, and children with NO_ID are
            // skipped first because getResourceEntryName throws for an id that has no entry.
            if (vp.getChildAt(i).id != View.NO_ID && NAVIGATION == activity.resources.getResourceEntryName(vp.getChildAt(i).id)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取连接的wifi名称
     */
    fun getDeviceWifi(context: Context): String {
        val wm = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wm.connectionInfo
        if (info != null) {
            val ssid = info.ssid
            // A quoted SSID such as "Office" is returned without its quotes; an unquoted SSID, or
            // no connection info, gives an empty string.
            if (ssid.length > 2 && ssid[0] == '\"' && ssid[ssid.length - 1] == '\"') {
                return ssid.substring(1, ssid.length - 1)
            }
        }

        return ""
    }

    @JvmStatic
    fun getWifiName(context: Context): String {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wm.connectionInfo
        // A null connection info starts from an empty string.
        var ssid: String? = info?.ssid ?: ""
        // SSID 不可读时退回到当前网络的附加信息
        if ("<unknown ssid>".equals(ssid, ignoreCase = true)) {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetworkInfo
            // The active network's extraInfo replaces the unreadable SSID; it is null when there
            // is no active network, and the next check turns that into an empty string.
            ssid = network?.extraInfo
        }

        if (null == ssid) {
            return ""
        }

        // Unlike getDeviceWifi, a value without surrounding quotes is returned unchanged rather
        // than as an empty string.
        if (ssid.length > 2 && ssid[0] == '\"' && ssid[ssid.length - 1] == '\"') {
            return ssid.substring(1, ssid.length - 1)
        }

        return ssid
    }

    /***
     * 获取udid
     */
    fun getUDID(context: Context): String {
        var udid: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // ANDROID_ID is replaced with a random id when it is empty, equals the fixed value checked
        // here, or is shorter than 15 characters.
        if (StringUtils.isEmpty(udid) || "9774d56d682e549c" == udid || udid!!.length < 15) {
            val random = SecureRandom()
            // BigInteger(64, random) is uniform from 0 to 2^64−1 and prints in hex without leading
            // zeros, so the id has at most 16 characters; it is not stored and differs on each
            // such call.
            udid = BigInteger(64, random).toString(16)
        }
        if (StringUtils.isEmpty(udid)) {
            udid = ""
        }
        return udid!!
    }

    /**
     * 判断设备是否是 harmony
     * @param context 设备上下文
     * @return 是否为harmony
     */
    fun isHarmony(context: Context):Boolean {
        return try {
            // Looks up the framework string config_os_brand; if it is missing the id is 0,
            // getString throws, and the catch returns false.
            context.getString(Resources.getSystem().getIdentifier("config_os_brand", "string", "android")) == "harmony"
        } catch (e:Exception) {
            false
        }
    }

    /**
     * 获取所有联系人信息
     */
    @Throws(JSONException::class)
    fun getContactInformation(context: Context): List<CrmContactInfo> {
        val mContactArray = ArrayList<CrmContactInfo>()
        // Contacts come back sorted by display name using localized collation.
        val cursor = context.contentResolver
            .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name" + " COLLATE LOCALIZED ASC")


        cursor?.let {
            if (cursor.moveToFirst()) {
                val idFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                // i counts every visited contact row, so ids in the result skip the numbers of
                // contacts that are dropped for having no phone.
                var i = 0

                do {
                    val contactInfo = CrmContactInfo()
                    contactInfo.id = i++
                    val id = cursor.getString(idFieldColumnIndex)
                    val name = cursor.getString(nameFieldColumnIndex)
                    val has_phone = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

                    var phoneCount = 0
                    // has_phone is a column index; -1 means the column is absent, and the contact
                    // is treated as having no phone.
                    if (has_phone > -1) {
                        phoneCount = cursor.getInt(has_phone)
                    }

                    contactInfo.name = name
                    if (phoneCount > 0) {
                        // Only the first phone row of the contact is used, and that cursor is
                        // closed right after reading.
                        val phones = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = " + id,
                            null,
                            null
                        )
                        if (phones != null) {
                            if (phones.moveToFirst()) {
                                val phone = phones
                                    .getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                contactInfo.phone = phone
                            }
                            phones.close()
                        }
                        // Only contacts whose phone count is above zero end up in the list.
                        mContactArray.add(contactInfo)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return mContactArray
    }

    /**
     * 根据电话号码拨打电话
     */
    fun callPhone(context: Context, phoneNumber: String) {
        // ACTION_CALL places the call directly, without the dialer, and needs the CALL_PHONE
        // permission; without it startActivity throws SecurityException.
        val intent = Intent(
            Intent.ACTION_CALL,
            Uri.parse("tel:$phoneNumber")
        )
        context.startActivity(intent)
    }

    /**
     * 获取电池信息
     */
    @JvmStatic
    fun getBatteryInfo(context: Context): Int {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        batteryManager?.let {
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage; 0 is also
            // returned when the service is unavailable.
            val batteryLevel = batteryManager.getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY
            )
            return batteryLevel
        }
        return 0
    }

    /**
     * 判断应用是否已忽略电池优化（不受后台限制）
     */
    fun isAppAutoStartup(context: Context, packageName: String): Boolean {
        // The result only reflects whether packageName is exempt from battery optimizations; a
        // missing power service gives false.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (powerManager != null) {
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) { // 应用程序不受后台电量限制(也就是不受后台限制限制)
                return true
            }
        }
        return false
    }


    /**
     * 获取应用签名
     */
    fun getApplicationSignature(context: Context): String? {
        val pm = context.packageManager
        val packageInfo: PackageInfo
        var signs: Array<Signature>? = null
        try {
            packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            signs = packageInfo.signatures
            // Only the first signature is returned, as the hex character string from
            // toCharsString. The result is null when signatures is null, and an empty string when
            // the lookup throws.
            if (signs != null && signs[0] != null) {
                return signs[0]!!.toCharsString()
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * 判断是否可以获取sim卡
     */
    fun isHaveSIMCard(context: Context): Boolean {
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only SIM_STATE_READY counts; absent, locked or unknown states all return false.
        return telManager.simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * 获取 MAC 地址
     */
    fun getMacAddress(context: Context): String {
        // The Wi-Fi service is looked up on the given context itself, not on its application
        // context as getDeviceWifi and getWifiName do.
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo

        return  info.macAddress
    }
}

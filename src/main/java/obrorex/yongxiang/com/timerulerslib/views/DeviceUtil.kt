/*
 * Gives screen size and density, and converts between dp and px. The first two methods query the
 * default display through the Context's WindowManager. The conversions use Resources.getSystem()
 * instead, so they need no Context and ignore any app-level resource overrides.
 */
package obrorex.yongxiang.com.timerulerslib.views

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DeviceUtil {

    /**
     * 获得屏幕分辨率，数组大小为2，依次是width-height
     *
     * @param context context
     * @return screen resolution
     */
    @JvmStatic
    fun getScreenResolution(context: Context): IntArray {
        val metrics: DisplayMetrics
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val result = IntArray(2)
        //得到宽度和高度
        metrics = DisplayMetrics()
        // getMetrics fills the metrics object passed in; width comes before height in the result
        // array.
        wm.defaultDisplay.getMetrics(metrics)
        result[0] = metrics.widthPixels
        result[1] = metrics.heightPixels
        return result
    }

    /**
     * 屏幕密度
     * @param context Context
     * @return density
     */
    fun getDensity(context: Context): Float {
        val metrics: DisplayMetrics
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.density
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dip2px(dipValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.0, which becomes 28. Truncation goes toward zero, so negative inputs
        // round toward zero as well.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Converts the Int to Float and then applies the same scaling and rounding.
     */
    @JvmStatic
    fun dip2px(dipValue: Int): Int = dip2px(dipValue.toFloat())

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Divides by density and then rounds. At density 2.75, 100px gives 36.36 + 0.5 = 36.86,
        // which becomes 36.
        return (pxValue / scale + 0.5f).toInt()
    }
}

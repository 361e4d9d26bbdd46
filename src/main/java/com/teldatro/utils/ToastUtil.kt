/*
 * Shows short messages, either as platform Toasts from Toast.makeText or as Toasts with a custom
 * view inflated from a layout. The custom-view methods share one cached Toast in mToast. The first
 * of them to run creates it and fixes its duration and gravity; later calls only swap in a newly
 * inflated view. Timed variants remove any pending dismissRunnable from the main-thread handler
 * before showing, then post a new one, so the newest delay replaces older ones. On API 35 and
 * above, one showCenterToast overload draws its message as a view inside the activity's content
 * area instead of a Toast.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R

/**
 * Toast 工具类
 */
object ToastUtil {
    /**
     * Null until a custom-view method creates it, and null again after dismissRunnable runs.
     * Gravity and duration are kept from whichever method created it. Example: showBottomLeftToast
     * creates it with Gravity.BOTTOM; a showTopToast call before the dismissal still shows at the
     * bottom, because it only replaces the view.
     */
    private var mToast: Toast? = null
    /**
     * Bound to the main looper, so dismissRunnable and the work posted by showSuccessToast run on
     * the UI thread whatever thread the caller uses.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Cancels the shared Toast and clears the reference, so the next custom call builds a new one
     * with its own duration and gravity.
     */
    private val dismissRunnable = Runnable {
        mToast!!.cancel()
        mToast = null
    }

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        // A new view is inflated with no parent on every call and replaces the previous view on
        // the shared Toast.
        val view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null)
        val toast_message = view.findViewById<TextView>(R.id.toast_message)
        // Duration and gravity are set only on creation; an existing mToast keeps the settings of
        // the method that made it.
        if (mToast == null) {
            mToast = Toast(context)
            mToast!!.setDuration(Toast.LENGTH_LONG)
            mToast!!.setGravity(Gravity.CENTER, 0, 0)
        }
        toast_message.text = message
        mToast!!.setView(view)
        // Drops a dismissal scheduled by an earlier timed call and posts none, so this Toast
        // closes only when its own duration runs out or a later call dismisses it.
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
    }

    @JvmStatic
    fun showSuccessToast(context: Context?, message: String?) {
        if (context == null) return
        // The return above skips everything for a null context. The inflation and show run on the
        // UI thread through the handler, and any exception there is printed and swallowed.
        mHandler.post(Runnable {
            try {
                val view: View = LayoutInflater.from(context).inflate(R.layout.toast_custom_success, null)
                val toast_message: TextView = view.findViewById<TextView>(R.id.toast_message)
                toast_message.text = message
                if (mToast == null) {
                    mToast = Toast(context)
                    mToast!!.setDuration(Toast.LENGTH_SHORT)
                    mToast!!.setGravity(Gravity.CENTER, 0, 0)
                }
                mToast!!.setView(view)
                mHandler.removeCallbacks(dismissRunnable)
                mToast!!.show()
                // After 2000 ms the Toast is cancelled and mToast is cleared, even if a longer
                // duration was set when it was created.
                mHandler.postDelayed(dismissRunnable, 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    @JvmStatic
    fun showBottomLeftToast(context: Context?, message: String?, time: Long) {
        val view = LayoutInflater.from(context).inflate(R.layout.toast_custom_bottimleft, null)
        val toast_message = view.findViewById<TextView>(R.id.toast_message)
        if (mToast == null) {
            mToast = Toast(context)
            // The Toast uses the long duration, and the time value below is the dismiss delay in
            // milliseconds. The duration applies only when the Toast is newly created.
            mToast!!.setDuration(Toast.LENGTH_LONG)
            mToast!!.setGravity(Gravity.BOTTOM, 0, 0)
        }
        toast_message.text = message
        mToast!!.setView(view)
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
        mHandler.postDelayed(dismissRunnable, time)
    }

    /**
     * Only unschedules the pending dismissal. A visible Toast stays up, and mToast keeps its
     * reference for reuse by the next custom call.
     */
    fun cancel() {
        mHandler.removeCallbacks(dismissRunnable)
    }

    @JvmStatic
    fun showToast(activity: Activity, message: Int) {
        try {
            // Uses the passed activity as context, unlike the other makeText variants, which use
            // the application context.
            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showToast(activity: Context?, message: Int, duration: Int) {
        try {
            // duration goes straight to makeText, so it should be Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            val toast = Toast.makeText(activity, message, duration)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showToast(context: Context?, message: Int) {
        try {
            // The context parameter is ignored; the application context from AppDataAttach is used
            // instead.
            val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_SHORT)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        try {
            val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_SHORT)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showCenterToast(activity: Activity, message: String?) {
        try {
            // The activity parameter is ignored here; only the application context is used.
            val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showCenterToast(activity: Activity, message: String?, delay: Long? = null) {
        try {
            // Below API 35 it falls back to a centered LENGTH_LONG Toast, and delay has no effect.
            if (Build.VERSION.SDK_INT >= 35) {
                // runOnUiThread runs the block at once on the UI thread, or posts it there
                // otherwise; adding views and animating need that thread.
                activity.runOnUiThread {
                    val view = LayoutInflater.from(activity).inflate(R.layout.toast_custom, null)
                    val toast_message = view.findViewById<TextView>(R.id.toast_message)
                    toast_message.text = message
                    val window = activity.window
                    val decorView = window.decorView
                    val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
                    view.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // FrameLayout parameters with centre gravity place the wrapped view in the
                    // middle of the content container. It draws above the activity's own views
                    // because it is added last.
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER

                    contentView.addView(view, layoutParams)

                    // 添加进入动画（可选）
                    view.alpha = 0f
                    view.animate().alpha(1f).setDuration(200).start()

                    // After delay, or 3000 ms when it is null, a 200 ms fade-out runs and the view
                    // is removed when the fade ends. Example: a delay of 1000 removes it about 1.2
                    // s after it appears.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            view.animate()
                                .alpha(0f)
                                .setDuration(200)
                                .withEndAction {
                                    try {
                                        // Wrapped in its own try because the end action runs
                                        // later, outside the surrounding try blocks.
                                        contentView.removeView(view)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                .start()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, delay ?: 3000)
                }
            } else {
                val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setText(message)
                toast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun showCenterToast(activity: Activity, message: String?, isLong: Boolean) {
        // Both branches are identical apart from choosing LENGTH_LONG or LENGTH_SHORT.
        if (isLong) {
            try {
                val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setText(message)
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setText(message)
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun showCenterToast(activity: Activity, message: String?, xOffset: Int, yOffset: Int) {
        try {
            val toast = Toast.makeText(AppDataAttach.getApplicationContext(), message, Toast.LENGTH_LONG)
            // The offsets are in pixels, measured from the centre of the screen.
            toast.setGravity(Gravity.CENTER, xOffset, yOffset)
            toast.setText(message)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun showDIYTopToast(context: Context?, message: String?, time: Long? = null) {
        // Shares the top_notice layout with showTopToast, but keeps the icon and margins as the
        // layout defines them.
        val view = LayoutInflater.from(context).inflate(R.layout.top_notice, null)
        val toast_message = view.findViewById<TextView>(R.id.tv_notice_content)
        if (mToast == null) {
            mToast = Toast(context)
            mToast!!.setDuration(Toast.LENGTH_LONG)
            mToast!!.setGravity(Gravity.TOP, 0, 0)
        }
        toast_message.text = message
        mToast!!.setView(view)
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
        // A null time falls back to a 3000 ms dismissal.
        mHandler.postDelayed(dismissRunnable, time ?: 3000)
    }

    @JvmStatic
    fun showTopToast(context: Context?, message: String?, color: Int? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.top_notice, null)
        val iv_notice: ImageView = view.findViewById<ImageView>(R.id.iv_notice_log)
        val toast_message = view.findViewById<TextView>(R.id.tv_notice_content)
        // The cast requires the message view's parent in top_notice to be a LinearLayout. The icon
        // is hidden, and 12 dp margins are set on all four sides in its place.
        val layoutParams = toast_message.getLayoutParams() as LinearLayout.LayoutParams
        val margin: Int = DensityUtils.dp2px(12f)
        layoutParams.setMargins(margin, margin, margin, margin)
        iv_notice.setVisibility(View.GONE)
        toast_message.setLayoutParams(layoutParams)
        // A null color keeps the text color from the layout.
        color?.let {
            toast_message.setTextColor(it)
        }
        if (mToast == null) {
            mToast = Toast(context)
            mToast!!.setDuration(Toast.LENGTH_LONG)
            // The 67 dp offset from the top applies only when this call creates the Toast.
            mToast!!.setGravity(Gravity.TOP, 0, DensityUtils.dp2px(67f))
        }
        toast_message.text = message
        mToast!!.setView(view)
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
        mHandler.postDelayed(dismissRunnable, 3000)
    }

    @JvmStatic
    fun showRobotToast(context: Context?, message: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.toast_custom_robot, null)
        val toast_message = view.findViewById<TextView>(R.id.toast_message)
        // No gravity is set, so a Toast created here uses the platform's default position.
        if (mToast == null) {
            mToast = Toast(context)
            mToast!!.setDuration(Toast.LENGTH_LONG)
        }
        toast_message.text = message
        mToast!!.setView(view)
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
        mHandler.postDelayed(dismissRunnable, 3000)
    }

    @JvmStatic
    fun showCruiseToast(context: Context?, message: String?, time: Long? = null) {
        // Same flow as showDIYTopToast, with the top_notice_cruise layout.
        val view = LayoutInflater.from(context).inflate(R.layout.top_notice_cruise, null)
        val toast_message = view.findViewById<TextView>(R.id.tv_notice_content)
        if (mToast == null) {
            mToast = Toast(context)
            mToast!!.setDuration(Toast.LENGTH_LONG)
            mToast!!.setGravity(Gravity.TOP, 0, 0)
        }
        toast_message.text = message
        mToast!!.setView(view)
        mHandler.removeCallbacks(dismissRunnable)
        mToast!!.show()
        mHandler.postDelayed(dismissRunnable, time ?: 3000)
    }
}

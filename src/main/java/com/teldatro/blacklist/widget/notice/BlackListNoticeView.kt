/*
 * Shows this FrameLayout as a floating overlay window pinned to the top of the screen.
 * Construction sets the background, builds the window layout params and sets up a slide-in layout
 * transition. Callers then use addToWindow and removeFromWindow to attach or detach the view
 * through the WindowManager. Children added while it is shown slide down into place. Both methods
 * return true when they act (or, below KitKat, when no exception is thrown) and false otherwise.
 */
package com.teldatro.blacklist.widget.notice

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.teldatro.blacklist.R
import com.teldatro.utils.DeviceUtils
import com.teldatro.lib_utils.video.WindowUtil

@SuppressLint("ViewConstructor")
class BlackListNoticeView(context: Context) : FrameLayout(context) {

    /**
     * Built once in initWindow and reused by every addToWindow call.
     */
    private var mParams: WindowManager.LayoutParams? = null
    /**
     * Obtained through the application context; if it is null, both window methods return false.
     */
    private var mWindowManager: WindowManager? = null

    init {
        init()
    }

    private fun init() {

        setBackgroundResource(R.drawable.shape_black_notice_bg)
        // 1dp converted to pixels gives a thin inset on all four sides inside the background
        // drawable.
        val padding = WindowUtil.dp2px(context, 1f)
        setPadding(padding, padding, padding, padding)

        initWindow()
    }

    private fun initWindow() {
        mWindowManager = WindowUtil.getWindowManager(context.applicationContext)

        mParams = WindowManager.LayoutParams()
        // API 26+ requires TYPE_APPLICATION_OVERLAY, and older versions use TYPE_SYSTEM_ALERT;
        // both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mParams!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        mParams!!.format = PixelFormat.RGBA_8888
        // Not focusable, so key events and input focus stay with the windows underneath.
        mParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mParams!!.gravity = Gravity.TOP
        mParams!!.windowAnimations = R.style.anim_view

        // Width is fixed to the screen width read at construction, and height follows the content.
        mParams!!.width = WindowUtil.getScreenWidth(context)
        mParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT

        //插入动画
        val layoutTransition = LayoutTransition()
        layoutTransition.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation())
        layoutTransition.setDuration(LayoutTransition.APPEARING, 500)
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        this.layoutTransition = layoutTransition
    }

    private fun getAppearingAnimation(): Animator {
        // LayoutTransition copies this animator and retargets it at each appearing child, so only
        // the values matter: a child starts 50dp above its slot (about -150px at 3x density) and
        // moves to 0 over 500ms.
        val translationYAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(getView(),
                PropertyValuesHolder.ofFloat("translationY", -DeviceUtils.dp2px(context, 50).toFloat(), 0f))
        return translationYAlphaAnimator
    }

    fun addToWindow(): Boolean {
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat+ isAttachedToWindow stops a second add, and an already attached view
                // makes this return false.
                if (!isAttachedToWindow) {
                    mWindowManager!!.addView(getView(), mParams)
                    return true
                }
            } else {
                try {
                    // Older versions check for a parent instead, so this returns true even when
                    // the view was already added; it returns false only if addView throws.
                    if (parent == null) {
                        mWindowManager!!.addView(getView(), mParams)
                    }
                    return true
                } catch (e: Exception) {

                }

            }
        }
        return false
    }

    fun removeFromWindow(): Boolean {
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Mirrors addToWindow: if the view is not attached, nothing is removed and false
                // is returned.
                if (isAttachedToWindow) {
                    // The immediate variant detaches synchronously, so a following addToWindow
                    // sees the detached state.
                    mWindowManager!!.removeViewImmediate(getView())
                    return true
                }
            } else {
                try {
                    // Below KitKat this returns true even when there was nothing to remove, and
                    // false only if the removal throws.
                    if (parent != null) {
                        mWindowManager!!.removeViewImmediate(getView())
                    }
                    return true
                } catch (e: Exception) {

                }

            }
        }
        return false
    }

    private fun getView(): View {
        return this
    }
}

/*
 * Manages the soft keyboard for an activity. It sets the window's soft input mode, shows, hides
 * and queries the keyboard, and wires focus and outside-touch listeners to an activity. Each
 * public entry point branches on API 30 (R). From R onward it uses WindowInsetsCompat and the
 * insets controller; before R it uses InputMethodManager and measures the visible display frame.
 * On R and later, show and hide post a 200 ms check through isKeyboardVisible and fall back to
 * InputMethodManager if the keyboard did not change state. On Xiaomi devices running R or later,
 * keyboard height is inferred from the visible frame and applied as bottom padding on the content
 * view instead.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 兼容版本的软键盘工具类
 * 在 Android 11+ 和旧版本上使用不同的兼容方案
 * 专门适配MIUI系统
 */
object SoftInputCompatUtils {

    /**
     * 设置软键盘模式 - 兼容方案
     */
    @JvmStatic
    fun setupSoftInputCompat(activity: Activity) {
        // Both branches set SOFT_INPUT_STATE_HIDDEN with ADJUST_RESIZE. Only the R+ branch also
        // pads the content view for the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的 WindowInsets API + MIUI特殊处理
            setupWindowInsetsCompat(activity)
        } else {
            // Android 11 以下使用传统方式
            setupLegacySoftInputMode(activity)
        }
    }

    /**
     * 使用 WindowInsets API 处理软键盘 + MIUI特殊处理
     */
    private fun setupWindowInsetsCompat(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView

        // 1. 设置软键盘模式：默认隐藏并调整窗口大小
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // 2. MIUI特殊处理：使用更精确的键盘高度检测
        if (Build.MANUFACTURER.equals("Xiaomi", true)) {
            // Xiaomi devices take the frame-measuring path instead of the insets listener.
            setupMiuiKeyboardListener(activity)
            // Returning here keeps the standard insets listener from also setting the same
            // padding.
            return
        }

        // 3. 其他系统使用标准WindowInsets处理
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // 获取根视图
            val rootView = activity.findViewById<View>(android.R.id.content)

            // 通过rootViews设置padding
            rootView?.let {
                // The bottom padding becomes the IME inset alone. When the keyboard hides, the
                // inset is 0, so any bottom padding the content view had before is replaced by 0.
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    keyboardInsets.bottom
                )
            }

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * MIUI专用键盘监听器
     */
    private fun setupMiuiKeyboardListener(activity: Activity) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        val decorView = activity.window.decorView
        // These locals are captured by the listener below, so each call to this method keeps its
        // own throttle time, baseline height and open flag.
        var lastCheckTime = 0L
        var initialDecorHeight = 0
        var isKeyboardOpen = false
        // This is 100 dp in pixels; for example, a density of 2.75 gives 275 px.
        val keyboardHeightThreshold = (100 * activity.resources.displayMetrics.density).toInt() // 最小键盘高度阈值

        // 获取原始的bottom padding和margin
        val originalBottomPadding = rootView.paddingBottom
        // The margin is saved so it can be restored when the keyboard closes.
        val originalBottomMargin = (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Reposting this runnable reruns the check on this same listener once the throttle
            // window has passed.
            private val pendingCheck = Runnable { onGlobalLayout() }

            override fun onGlobalLayout() {
                val currentTime = System.currentTimeMillis()
                // Layout passes within 100 ms of the last checked one are deferred. A height change
                // inside that window is rechecked once the window has passed.
                if (currentTime - lastCheckTime < 100) {
                    // 避免过于频繁的检测（MIUI系统上尤其重要）
                    rootView.removeCallbacks(pendingCheck)
                    // The delay is the time left in the window. For example, a last check at 1000
                    // ms and a layout at 1030 ms repost the check for 70 ms later, at 1100 ms.
                    rootView.postDelayed(pendingCheck, 100 - (currentTime - lastCheckTime))
                    return
                }
                lastCheckTime = currentTime

                val rect = Rect()
                // 获取整个窗口的可见区域（最外层容器）
                decorView.getWindowVisibleDisplayFrame(rect)
                val currentHeight = rect.height()

                // The first measured height becomes the baseline for a closed keyboard, which
                // relies on the keyboard starting hidden. The baseline is not updated later.
                if (initialDecorHeight == 0) {
                    initialDecorHeight = currentHeight
                    return
                }

                // For example, a baseline of 2200 px and a current height of 1400 px give 800,
                // which is above a 275 px threshold, so the keyboard counts as open.
                val heightDiff = initialDecorHeight - currentHeight
                val isNowOpen = heightDiff > keyboardHeightThreshold

                // Only open/closed transitions post a padding change. A height change while the
                // keyboard stays open does not post another one.
                if (isNowOpen != isKeyboardOpen) {
                    isKeyboardOpen = isNowOpen

                    // 延迟执行避免布局冲突
                    rootView.postDelayed({
                        try {
                            if (isKeyboardOpen) {
                                // 键盘打开，将root视图的bottom padding设置为键盘高度
                                rootView.setPadding(
                                    rootView.paddingLeft,
                                    rootView.paddingTop,
                                    rootView.paddingRight,
                                    originalBottomPadding + heightDiff
                                )

                            } else {
                                // 键盘关闭，恢复原始的bottom padding
                                rootView.setPadding(
                                    rootView.paddingLeft,
                                    rootView.paddingTop,
                                    rootView.paddingRight,
                                    originalBottomPadding
                                )

                                // 同时恢复MarginLayoutParams中的bottomMargin（如果有的话）
                                rootView.layoutParams?.let { params ->
                                    if (params is ViewGroup.MarginLayoutParams) {
                                        // The params are reassigned to the view so the margin
                                        // change takes effect.
                                        params.bottomMargin = originalBottomMargin
                                        rootView.layoutParams = params
                                    }
                                }

                            }

                            // 强制重新布局
                            rootView.requestLayout()
                            rootView.invalidate()

                            // 让直接父容器也重新布局
                            (rootView.parent as? View)?.requestLayout()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 50)
                }
            }
        }

        // 添加监听器
        rootView.postDelayed({
            // The listener is added 100 ms after setup, so layout passes before then are not
            // observed.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        }, 100)
    }

    /**
     * 传统方式设置软键盘模式
     */
    private fun setupLegacySoftInputMode(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * 显示软键盘 - 兼容版本
     */
    @JvmStatic
    fun showSoftInput(context: Context, editText: EditText?) {
        // A null editText does nothing. Focus is requested first so the keyboard targets this
        // field.
        if (editText != null) {
            editText.requestFocus()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                showSoftInputWithWindowInsets(context, editText)
            } else {
                showSoftInputLegacy(context, editText)
            }
        }
    }

    /**
     * 使用 WindowInsets API 显示键盘
     */
    private fun showSoftInputWithWindowInsets(context: Context, editText: EditText) {
        if (context is Activity) {
            val controller =
                ViewCompat.getWindowInsetsController(editText)
            // The controller may be null, in which case only the delayed fallback below can show
            // the keyboard.
            controller?.show(WindowInsetsCompat.Type.ime())
            // fallback到传统方式
            editText.postDelayed({
                // If the keyboard is still hidden after 200 ms, it is shown again through
                // InputMethodManager.
                if (!isKeyboardVisible(context)) {
                    showSoftInputLegacy(context, editText)
                }
            }, 200)
        } else {
            // A context that is not an Activity cannot be passed to isKeyboardVisible, so it goes
            // straight to InputMethodManager.
            showSoftInputLegacy(context, editText)
        }
    }

    /**
     * 传统方式显示键盘
     */
    private fun showSoftInputLegacy(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏软键盘 - 兼容版本
     */
    @JvmStatic
    fun hideSoftInput(context: Context, view: View?) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A null view makes the whole call a no-op.
                hideSoftInputWithWindowInsets(view)
            } else {
                hideSoftInputLegacy(context, view)
            }
        }
    }

    /**
     * 使用 WindowInsets API 隐藏键盘
     */
    private fun hideSoftInputWithWindowInsets(view: View) {
        val controller = ViewCompat.getWindowInsetsController(view)
        controller?.hide(WindowInsetsCompat.Type.ime())

        // fallback到传统方式
        view.postDelayed({
            // The fallback runs only when the view's context is itself an Activity. A wrapped
            // context skips it.
            if (view.context is Activity) {
                val activity = view.context as Activity
                if (isKeyboardVisible(activity)) {
                    hideSoftInputLegacy(view.context, view)
                }
            }
        }, 200)
    }

    /**
     * 传统方式隐藏键盘
     */
    private fun hideSoftInputLegacy(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The view's window token selects the window. It is null while the view is detached from a
        // window.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 检查键盘是否可见 - 兼容版本
     */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isKeyboardVisibleWithWindowInsets(activity)
        } else {
            isKeyboardVisibleLegacy(activity)
        }
    }

    /**
     * 使用 WindowInsets API 检查键盘状态
     */
    private fun isKeyboardVisibleWithWindowInsets(activity: Activity): Boolean {
        val rootView = activity.window.decorView
        val insets = ViewCompat.getRootWindowInsets(rootView)
        // Null insets, for example before the decor view is attached, are reported as not visible.
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    /**
     * 传统方式检查键盘状态
     */
    private fun isKeyboardVisibleLegacy(activity: Activity): Boolean {
        val rootView = activity.window.decorView
        val heightDiff = rootView.height
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // This is the decor height minus the bottom of the visible frame. For example, with a
        // height of 2400 and a bottom of 1500, the difference of 900 exceeds 2400 × 0.15 = 360, so
        // the keyboard counts as visible.
        val keyboardHeight = heightDiff - rect.bottom
        return keyboardHeight > heightDiff * 0.15
    }

    /**
     * 自动为 EditText 设置软键盘 - 兼容版本
     */
    @JvmStatic
    fun setupAutoSoftInput(editText: EditText) {
        // This replaces any focus listener already set on the field.
        editText.setOnFocusChangeListener { v, hasFocus ->
            val context = v.context
            if (hasFocus) {
                // 获得焦点时显示键盘
                v.postDelayed({ // 延迟一点时间确保视图已经完全显示
                    // Going through showSoftInput requests focus again and applies the API-level
                    // branching.
                    showSoftInput(context, editText)
                }, 100)
            } else {
                // 失去焦点时隐藏键盘
                hideSoftInput(context, v)
            }
        }
    }

    /**
     * 在 Activity 中设置触摸外部隐藏键盘 - 兼容版本
     */
    @JvmStatic
    fun setupTouchToHideKeyboard(activity: Activity) {
        val rootView = activity.window.decorView
        // The decor view receives only the touches that no child view consumes.
        rootView.setOnTouchListener { v, event ->
            // 点击非输入区域时隐藏键盘
            val currentFocus = activity.currentFocus
            if (currentFocus is EditText && event.action == MotionEvent.ACTION_DOWN) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)

                // The touch's raw coordinates are tested against the field's global visible
                // rectangle. A touch outside it clears focus and hides the keyboard.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentFocus.clearFocus()
                    hideSoftInput(activity, currentFocus)
                }
            }
            // Returning false leaves the event unconsumed, so normal touch handling continues.
            false
        }
    }
}

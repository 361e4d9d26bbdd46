package com.teldatro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Soft keyboard helpers. The keyboard counts as showing when it covers more than a quarter of
 * the window's height.
 */
public class KeyboardUtils {

    /** Told when the keyboard opens or closes over a watched view. */
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftKeyBoard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target != null) {
            imm(activity).hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void showInputMethods(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.requestFocus();
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Shows the keyboard if hidden, hides it if shown. */
    public static void toggleInputMethods(Activity activity) {
        if (activity == null) {
            return;
        }
        imm(activity).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        return isCovered(activity.getWindow().getDecorView());
    }

    private static boolean isCovered(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    /** Watches rootView and tells the listener each time the keyboard opens or closes. */
    public static void createKeyboardState(View rootView, KeyboardListener listener) {
        watchKeyboard(rootView, listener);
    }

    /**
     * As above, for a screen: when the activity is a LifecycleOwner, the watcher is removed once
     * it is destroyed.
     */
    public static void createKeyboardState(View rootView, KeyboardListener listener, Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener watcher = watchKeyboard(rootView, listener);
        if (watcher != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
                }
            });
        }
    }

    private static ViewTreeObserver.OnGlobalLayoutListener watchKeyboard(View rootView, KeyboardListener listener) {
        if (rootView == null || listener == null) {
            return null;
        }
        ViewTreeObserver.OnGlobalLayoutListener watcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean open;

            @Override
            public void onGlobalLayout() {
                boolean nowOpen = isCovered(rootView);
                if (nowOpen != open) {
                    open = nowOpen;
                    if (nowOpen) {
                        listener.onKeyboardOpen();
                    } else {
                        listener.onKeyboardClose();
                    }
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        return watcher;
    }
}

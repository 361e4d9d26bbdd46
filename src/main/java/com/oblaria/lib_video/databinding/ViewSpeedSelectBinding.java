/*
 * Binds the playback-speed picker layout, a LinearLayout root containing a ScrollView and six
 * speed option text views. Either inflate overload leads into bind, which resolves the scroll view
 * and then the options in the order 0.5x, 16x, 1x, 2x, 4x, 8x. It throws a NullPointerException
 * naming the first id it cannot find. The class holds no speed value or selection state; it only
 * exposes the views.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 倍速选择
 */
public final class ViewSpeedSelectBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 倍速选项滚动布局
     */
    @NonNull
    public final ScrollView scrollview;

    /**
     * 0.5倍速选项
     */
    @NonNull
    public final TextView tv05x;

    /**
     * 16倍速选项
     */
    @NonNull
    public final TextView tv16x;

    /**
     * 1倍速选项
     */
    @NonNull
    public final TextView tv1x;

    /**
     * 2倍速选项
     */
    @NonNull
    public final TextView tv2x;

    /**
     * 4倍速选项
     */
    @NonNull
    public final TextView tv4x;

    /**
     * 8倍速选项
     */
    @NonNull
    public final TextView tv8x;

    /**
     * Constructor parameters follow the lookup order in bind, not ascending speed, so tv16x comes
     * right after tv05x.
     */
    private ViewSpeedSelectBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollview,
                                   @NonNull TextView tv05x, @NonNull TextView tv16x, @NonNull TextView tv1x,
                                   @NonNull TextView tv2x, @NonNull TextView tv4x, @NonNull TextView tv8x) {
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.tv05x = tv05x;
        this.tv16x = tv16x;
        this.tv1x = tv1x;
        this.tv2x = tv2x;
        this.tv4x = tv4x;
        this.tv8x = tv8x;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpeedSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_speed_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpeedSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The scroll view is checked before any option, so a layout missing both it and an
            // option reports scrollview.
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollview == null) {
                id = R.id.scrollview;
                break missingId;
            }

            TextView tv05x = ViewBindings.findChildViewById(rootView, R.id.tv_0_5x);
            if (tv05x == null) {
                id = R.id.tv_0_5x;
                break missingId;
            }

            // With tv_0_5x present and tv_16x missing, the error names tv_16x and the remaining
            // four options are not checked.
            TextView tv16x = ViewBindings.findChildViewById(rootView, R.id.tv_16x);
            if (tv16x == null) {
                id = R.id.tv_16x;
                break missingId;
            }

            TextView tv1x = ViewBindings.findChildViewById(rootView, R.id.tv_1x);
            if (tv1x == null) {
                id = R.id.tv_1x;
                break missingId;
            }

            TextView tv2x = ViewBindings.findChildViewById(rootView, R.id.tv_2x);
            if (tv2x == null) {
                id = R.id.tv_2x;
                break missingId;
            }

            TextView tv4x = ViewBindings.findChildViewById(rootView, R.id.tv_4x);
            if (tv4x == null) {
                id = R.id.tv_4x;
                break missingId;
            }

            TextView tv8x = ViewBindings.findChildViewById(rootView, R.id.tv_8x);
            if (tv8x == null) {
                id = R.id.tv_8x;
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, which is what the @NonNull
            // fields rely on.
            return new ViewSpeedSelectBinding((LinearLayout) rootView, scrollview, tv05x, tv16x, tv1x, tv2x, tv4x,
                    tv8x);
        }
        // id is definitely assigned here, because every path to this point comes from a break that
        // set it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

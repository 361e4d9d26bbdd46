/*
 * Wraps a view tree rooted in a RelativeLayout and gives typed, non-null references to a
 * BorderTextView, an EditText, a LinearLayout, two RadioButtons, a RadioGroup, a RecyclerView, a
 * NestedScrollView and a TextView under it. Callers get an instance either by inflating through
 * one of the two inflate methods, both of which end in bind, or by passing an existing root to
 * bind. bind checks nine IDs in a set order and throws at the first one it cannot find, so a
 * returned binding never holds a null view. The fields are final and are only read after
 * construction.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

/**
 * A view binding class for the layout activity_add_data_manage.xml.
 *
 * This class holds references to views that have IDs in the corresponding layout, making them
 * easier to access in your code without having to use `findViewById`.
 */
public final class ActivityAddDataManageBinding implements ViewBinding {
    /**
     * The root exactly as passed to bind, cast to RelativeLayout; getRoot is the only way to reach
     * it.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final BorderTextView btvSave;

    @androidx.annotation.NonNull
    public final EditText etStatisticsName;

    @androidx.annotation.NonNull
    public final LinearLayout llBottom;

    @androidx.annotation.NonNull
    public final RadioButton rbList;

    @androidx.annotation.NonNull
    public final RadioButton rbStatistics;

    @androidx.annotation.NonNull
    public final RecyclerView recycle;

    @androidx.annotation.NonNull
    public final RadioGroup rgMode;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    @androidx.annotation.NonNull
    public final TextView tvAdd;

    /**
     * Reachable only from bind, so every argument has already been checked for null; each is
     * stored unchanged in its matching field.
     */
    private ActivityAddDataManageBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull BorderTextView btvSave,
            @androidx.annotation.NonNull EditText etStatisticsName,
            @androidx.annotation.NonNull LinearLayout llBottom, @androidx.annotation.NonNull RadioButton rbList,
            @androidx.annotation.NonNull RadioButton rbStatistics,
            @androidx.annotation.NonNull RecyclerView recycle, @androidx.annotation.NonNull RadioGroup rgMode,
            @androidx.annotation.NonNull NestedScrollView scrollView, @androidx.annotation.NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.btvSave = btvSave;
        this.etStatisticsName = etStatisticsName;
        this.llBottom = llBottom;
        this.rbList = rbList;
        this.rbStatistics = rbStatistics;
        this.recycle = recycle;
        this.rgMode = rgMode;
        this.scrollView = scrollView;
        this.tvAdd = tvAdd;
    }

    /**
     * Returns RelativeLayout rather than View, a covariant override of ViewBinding's method.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityAddDataManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing a null parent means no LayoutParams are built for the root at inflation time;
        // callers must attach the root themselves if needed.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityAddDataManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachment off still lets the parent turn the root's
        // layout_ attributes into LayoutParams, while the adding is left to the explicit branch
        // below.
        View root = inflater.inflate(R.layout.activity_add_data_manage, parent, false);
        // A true attachToParent with a null parent fails at addView, so parent is required in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityAddDataManageBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each search, so when a lookup returns null and the block is left, id
        // still holds the ID that was not found; the lookups are independent, so the RadioGroup
        // and the RadioButtons are each found on their own.
        missingId: {
            id = R.id.btv_save;
            BorderTextView btvSave = ViewBindings.findChildViewById(rootView, id);
            if (btvSave == null) {
                break missingId;
            }

            id = R.id.et_statistics_name;
            EditText etStatisticsName = ViewBindings.findChildViewById(rootView, id);
            if (etStatisticsName == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rb_list;
            RadioButton rbList = ViewBindings.findChildViewById(rootView, id);
            if (rbList == null) {
                break missingId;
            }

            id = R.id.rb_statistics;
            RadioButton rbStatistics = ViewBindings.findChildViewById(rootView, id);
            if (rbStatistics == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.rg_mode;
            RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
            if (rgMode == null) {
                break missingId;
            }

            // The resource name here is camelCase, unlike the snake_case names above; the field
            // name still comes out as scrollView.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, even though every
            // child lookup passed.
            return new ActivityAddDataManageBinding((RelativeLayout) rootView, btvSave, etStatisticsName,
                    llBottom, rbList, rbStatistics, recycle, rgMode, scrollView, tvAdd);
        }
        // Example: with btv_save and et_statistics_name present but ll_bottom absent, id holds
        // R.id.ll_bottom and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

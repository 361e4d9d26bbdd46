/*
 * Binds the create-task form's layout to typed, final references for its text fields, icons, rows
 * and toolbar. Either inflate overload inflates R.layout.activity_create_task and passes the root
 * to bind. Bind finds twenty-eight required children in a fixed order, sets main to the root
 * itself, and only then calls the private constructor. The first child that cannot be found stops
 * bind with a NullPointerException naming its id, so callers get either a complete binding or
 * none.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_robot.R;

public final class ActivityCreateTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etTaskName;

    @NonNull
    public final ImageView ivAssociateDevice;

    @NonNull
    public final ImageView ivAssociateMap;

    /**
     * A Material ShapeableImageView, so the layout element with id iv_associate_map_img must be
     * that class or a subclass; a plain ImageView there makes bind throw ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivAssociateMapImg;

    @NonNull
    public final ImageView ivAssociateObject;

    @NonNull
    public final ImageView ivCircleTask;

    @NonNull
    public final ImageView ivCircleTaskPeriod;

    @NonNull
    public final ImageView ivCircleTaskPeriodLine;

    @NonNull
    public final ImageView ivStartTime;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llAssociateDevice;

    @NonNull
    public final LinearLayout llAssociateMap;

    @NonNull
    public final LinearLayout llAssociateObject;

    @NonNull
    public final LinearLayout llCircleTask;

    @NonNull
    public final LinearLayout llCircleTaskPeriod;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llType;

    /**
     * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, so it always
     * refers to the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * The AndroidX AppCompat Toolbar, not the framework android.widget.Toolbar; the layout must
     * use the AppCompat class for the cast in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Typed as EditText, as is tvAssociateMap, so both layout elements must be EditText or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final EditText tvAssociateDevice;

    @NonNull
    public final EditText tvAssociateMap;

    @NonNull
    public final TextView tvAssociateObject;

    @NonNull
    public final TextView tvCircleTask;

    @NonNull
    public final TextView tvCircleTaskPeriod;

    @NonNull
    public final TextView tvCreateTask;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvType;

    /**
     * Only bind calls this, after every lookup has returned a view, so each public field is
     * non-null for the life of the binding. The rootView and main arguments are the same object.
     */
    private ActivityCreateTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etTaskName, @NonNull ImageView ivAssociateDevice,
            @NonNull ImageView ivAssociateMap, @NonNull ShapeableImageView ivAssociateMapImg,
            @NonNull ImageView ivAssociateObject, @NonNull ImageView ivCircleTask,
            @NonNull ImageView ivCircleTaskPeriod, @NonNull ImageView ivCircleTaskPeriodLine,
            @NonNull ImageView ivStartTime, @NonNull ImageView ivType,
            @NonNull LinearLayout llAssociateDevice, @NonNull LinearLayout llAssociateMap,
            @NonNull LinearLayout llAssociateObject, @NonNull LinearLayout llCircleTask,
            @NonNull LinearLayout llCircleTaskPeriod, @NonNull LinearLayout llStartTime,
            @NonNull LinearLayout llType, @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTitle, @NonNull EditText tvAssociateDevice,
            @NonNull EditText tvAssociateMap, @NonNull TextView tvAssociateObject,
            @NonNull TextView tvCircleTask, @NonNull TextView tvCircleTaskPeriod,
            @NonNull TextView tvCreateTask, @NonNull TextView tvShopName,
            @NonNull TextView tvStartTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etTaskName = etTaskName;
        this.ivAssociateDevice = ivAssociateDevice;
        this.ivAssociateMap = ivAssociateMap;
        this.ivAssociateMapImg = ivAssociateMapImg;
        this.ivAssociateObject = ivAssociateObject;
        this.ivCircleTask = ivCircleTask;
        this.ivCircleTaskPeriod = ivCircleTaskPeriod;
        this.ivCircleTaskPeriodLine = ivCircleTaskPeriodLine;
        this.ivStartTime = ivStartTime;
        this.ivType = ivType;
        this.llAssociateDevice = llAssociateDevice;
        this.llAssociateMap = llAssociateMap;
        this.llAssociateObject = llAssociateObject;
        this.llCircleTask = llCircleTask;
        this.llCircleTaskPeriod = llCircleTaskPeriod;
        this.llStartTime = llStartTime;
        this.llType = llType;
        this.main = main;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvAssociateDevice = tvAssociateDevice;
        this.tvAssociateMap = tvAssociateMap;
        this.tvAssociateObject = tvAssociateObject;
        this.tvCircleTask = tvCircleTask;
        this.tvCircleTaskPeriod = tvCircleTaskPeriod;
        this.tvCreateTask = tvCreateTask;
        this.tvShopName = tvShopName;
        this.tvStartTime = tvStartTime;
        this.tvType = tvType;
    }

    /**
     * Returns the root captured at bind time; calling it again does not inflate anything.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the returned root itself, for
        // example with setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; a non-null parent here only lets it build
        // LayoutParams for the root from its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_create_task, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView is called on
            // null and throws before bind runs.
            parent.addView(root);
        }
        // Bind runs after the root is attached, so a missing child throws while the root stays
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // The id variable always holds the id of the lookup in progress. When one returns null,
        // the break jumps past the return to the error code and the later lookups never run, so
        // only the first missing id in this order is reported.
        missingId: {
            id = R.id.et_task_name;
            // The lookup is generic: the result is cast to the declared type at assignment, so a
            // view of another class under this id throws ClassCastException instead of the
            // missing-view error.
            EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
            if (etTaskName == null) {
                break missingId;
            }

            id = R.id.iv_associate_device;
            ImageView ivAssociateDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAssociateDevice == null) {
                break missingId;
            }

            id = R.id.iv_associate_map;
            ImageView ivAssociateMap = ViewBindings.findChildViewById(rootView, id);
            if (ivAssociateMap == null) {
                break missingId;
            }

            id = R.id.iv_associate_map_img;
            ShapeableImageView ivAssociateMapImg = ViewBindings.findChildViewById(rootView, id);
            if (ivAssociateMapImg == null) {
                break missingId;
            }

            id = R.id.iv_associate_object;
            ImageView ivAssociateObject = ViewBindings.findChildViewById(rootView, id);
            if (ivAssociateObject == null) {
                break missingId;
            }

            id = R.id.iv_circle_task;
            ImageView ivCircleTask = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleTask == null) {
                break missingId;
            }

            id = R.id.iv_circle_task_period;
            ImageView ivCircleTaskPeriod = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleTaskPeriod == null) {
                break missingId;
            }

            id = R.id.iv_circle_task_period_line;
            ImageView ivCircleTaskPeriodLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleTaskPeriodLine == null) {
                break missingId;
            }

            id = R.id.iv_start_time;
            ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStartTime == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_associate_device;
            LinearLayout llAssociateDevice = ViewBindings.findChildViewById(rootView, id);
            if (llAssociateDevice == null) {
                break missingId;
            }

            id = R.id.ll_associate_map;
            LinearLayout llAssociateMap = ViewBindings.findChildViewById(rootView, id);
            if (llAssociateMap == null) {
                break missingId;
            }

            id = R.id.ll_associate_object;
            LinearLayout llAssociateObject = ViewBindings.findChildViewById(rootView, id);
            if (llAssociateObject == null) {
                break missingId;
            }

            id = R.id.ll_circle_task;
            LinearLayout llCircleTask = ViewBindings.findChildViewById(rootView, id);
            if (llCircleTask == null) {
                break missingId;
            }

            id = R.id.ll_circle_task_period;
            LinearLayout llCircleTaskPeriod = ViewBindings.findChildViewById(rootView, id);
            if (llCircleTaskPeriod == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            // The root cast happens here, in the middle of the lookups. If the layout's top
            // element is not a ConstraintLayout, bind throws ClassCastException before the toolbar
            // and the later children are searched for, whether or not they exist.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_associate_device;
            EditText tvAssociateDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAssociateDevice == null) {
                break missingId;
            }

            id = R.id.tv_associate_map;
            EditText tvAssociateMap = ViewBindings.findChildViewById(rootView, id);
            if (tvAssociateMap == null) {
                break missingId;
            }

            id = R.id.tv_associate_object;
            TextView tvAssociateObject = ViewBindings.findChildViewById(rootView, id);
            if (tvAssociateObject == null) {
                break missingId;
            }

            id = R.id.tv_circle_task;
            TextView tvCircleTask = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTask == null) {
                break missingId;
            }

            id = R.id.tv_circle_task_period;
            TextView tvCircleTaskPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTaskPeriod == null) {
                break missingId;
            }

            id = R.id.tv_create_task;
            TextView tvCreateTask = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTask == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Passes the cast root twice, as rootView and as main, so both fields reference one
            // view. The argument order must follow the constructor's parameter order, which
            // mirrors the field order.
            return new ActivityCreateTaskBinding((ConstraintLayout) rootView, etTaskName,
                    ivAssociateDevice, ivAssociateMap, ivAssociateMapImg, ivAssociateObject,
                    ivCircleTask, ivCircleTaskPeriod, ivCircleTaskPeriodLine, ivStartTime, ivType,
                    llAssociateDevice, llAssociateMap, llAssociateObject, llCircleTask,
                    llCircleTaskPeriod, llStartTime, llType, main, toolbar, toolbarTitle,
                    tvAssociateDevice, tvAssociateMap, tvAssociateObject, tvCircleTask,
                    tvCircleTaskPeriod, tvCreateTask, tvShopName, tvStartTime, tvType);
        }
        // getResourceName yields package:type/entry, so a missing tv_type shows as
        // package:id/tv_type in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required child ends here; nothing is partially built or returned to
        // the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

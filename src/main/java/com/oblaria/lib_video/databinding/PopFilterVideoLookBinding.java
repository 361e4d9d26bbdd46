/*
 * Binds the views of the pop_filter_video_look layout to typed fields: a reset and a submit
 * button, a radio group with two radio buttons, a list, a text view and the layouts that hold
 * them. Both inflate overloads end in bind, and bind can also be given a root that is already
 * inflated. bind searches for each required id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. An instance is built only when every
 * lookup succeeds, and its final fields keep the views found at that moment.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field is
 * non-null once it exists.
 */
public final class PopFilterVideoLookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BorderTextView btnReset;

    @NonNull
    public final BorderTextView btnSubmit;

    @NonNull
    public final RadioGroup districtCheckType;

    @NonNull
    public final LinearLayout llCheck;

    /**
     * This is the same object as rootView, because bind casts the root itself into this field
     * instead of searching for it.
     */
    @NonNull
    public final RelativeLayout popFilterRoot;

    @NonNull
    public final RelativeLayout popFilterTaskContent;

    @NonNull
    public final RadioButton rbDistrictCheckAll;

    @NonNull
    public final RadioButton rbDistrictCheckCustom;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView tvCheck;

    private PopFilterVideoLookBinding(@NonNull RelativeLayout rootView, @NonNull BorderTextView btnReset,
            @NonNull BorderTextView btnSubmit, @NonNull RadioGroup districtCheckType,
            @NonNull LinearLayout llCheck, @NonNull RelativeLayout popFilterRoot,
            @NonNull RelativeLayout popFilterTaskContent, @NonNull RadioButton rbDistrictCheckAll,
            @NonNull RadioButton rbDistrictCheckCustom, @NonNull RecyclerView recycle,
            @NonNull TextView tvCheck) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.districtCheckType = districtCheckType;
        this.llCheck = llCheck;
        this.popFilterRoot = popFilterRoot;
        this.popFilterTaskContent = popFilterTaskContent;
        this.rbDistrictCheckAll = rbDistrictCheckAll;
        this.rbDistrictCheckCustom = rbDistrictCheckCustom;
        this.recycle = recycle;
        this.tvCheck = tvCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFilterVideoLookBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFilterVideoLookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root and
        // not the parent. Passing parent still lets the inflater build layout parameters that suit
        // it.
        View root = inflater.inflate(R.layout.pop_filter_video_look, parent, false);
        // Attaching is done by hand afterwards, so bind receives the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFilterVideoLookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving id set to the id
        // that was not found. For example, if btn_reset and btn_submit are found but
        // district_check_type is not, control leaves at that check with id equal to
        // R.id.district_check_type.
        missingId: {
            id = R.id.btn_reset;
            BorderTextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            BorderTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.district_check_type;
            RadioGroup districtCheckType = ViewBindings.findChildViewById(rootView, id);
            if (districtCheckType == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            // No lookup is made here: the root itself fills this field, and the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout popFilterRoot = (RelativeLayout) rootView;

            id = R.id.pop_filter_task_content;
            RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskContent == null) {
                break missingId;
            }

            id = R.id.rb_district_check_all;
            RadioButton rbDistrictCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (rbDistrictCheckAll == null) {
                break missingId;
            }

            id = R.id.rb_district_check_custom;
            RadioButton rbDistrictCheckCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbDistrictCheckCustom == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            // This is reached only after all nine lookups have succeeded. The root is cast again
            // for the private rootView field.
            return new PopFilterVideoLookBinding((RelativeLayout) rootView, btnReset, btnSubmit,
                    districtCheckType, llCheck, popFilterRoot, popFilterTaskContent,
                    rbDistrictCheckAll, rbDistrictCheckCustom, recycle, tvCheck);
        }
        // getResourceName returns the full package:type/entry form, so a missing tv_check yields a
        // message ending in "id/tv_check".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

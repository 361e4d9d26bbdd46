/*
 * Inflates the activity_device_info_setting layout, or wraps a root that was already inflated, and
 * keeps typed references to eighteen of its views plus the root. Both inflate overloads end in
 * bind, which is the only place an instance is built. bind looks each view up by ID in a fixed
 * order and calls the private constructor only once all eighteen are found, so every public field
 * of a returned object is non-null. A layout that lacks any of these IDs makes bind throw rather
 * than return a partial binding.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;
import com.teldatro.widget.XEditText;

/**
 * Every field is final and is assigned once in the private constructor, so an instance stays tied
 * to the one view tree that was passed to bind.
 */
public final class ActivityDeviceInfoSettingBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts the incoming root to LinearLayout, so a root of any
     * other class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deviceNameCountTv;

    @NonNull
    public final TextView deviceNameTag;

    @NonNull
    public final TextView deviceTxtCountTv;

    @NonNull
    public final CardView deviceTxtCv;

    @NonNull
    public final XEditText deviceTxtEt;

    @NonNull
    public final TextView deviceTxtPresetTag;

    @NonNull
    public final TextView deviceTxtTag;

    @NonNull
    public final AppCompatCheckedTextView leftBottomTv;

    @NonNull
    public final AppCompatCheckedTextView leftTopTv;

    @NonNull
    public final XEditText modifyInputEdit;

    @NonNull
    public final TextView modifyInputTitle;

    @NonNull
    public final AppCompatCheckedTextView rightBottom2Tv;

    @NonNull
    public final AppCompatCheckedTextView rightBottomTv;

    @NonNull
    public final AppCompatCheckedTextView rightTop2Tv;

    @NonNull
    public final AppCompatCheckedTextView rightTopTv;

    @NonNull
    public final CardView subPositionCv;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final ImageView thumbIv;

    /**
     * Private, so bind is its only caller, and bind reaches this line only after checking every
     * argument for null.
     */
    private ActivityDeviceInfoSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceNameCountTv,
            @NonNull TextView deviceNameTag, @NonNull TextView deviceTxtCountTv, @NonNull CardView deviceTxtCv,
            @NonNull XEditText deviceTxtEt, @NonNull TextView deviceTxtPresetTag, @NonNull TextView deviceTxtTag,
            @NonNull AppCompatCheckedTextView leftBottomTv, @NonNull AppCompatCheckedTextView leftTopTv,
            @NonNull XEditText modifyInputEdit, @NonNull TextView modifyInputTitle,
            @NonNull AppCompatCheckedTextView rightBottom2Tv, @NonNull AppCompatCheckedTextView rightBottomTv,
            @NonNull AppCompatCheckedTextView rightTop2Tv, @NonNull AppCompatCheckedTextView rightTopTv,
            @NonNull CardView subPositionCv, @NonNull TextView textTag, @NonNull ImageView thumbIv) {
        this.rootView = rootView;
        this.deviceNameCountTv = deviceNameCountTv;
        this.deviceNameTag = deviceNameTag;
        this.deviceTxtCountTv = deviceTxtCountTv;
        this.deviceTxtCv = deviceTxtCv;
        this.deviceTxtEt = deviceTxtEt;
        this.deviceTxtPresetTag = deviceTxtPresetTag;
        this.deviceTxtTag = deviceTxtTag;
        this.leftBottomTv = leftBottomTv;
        this.leftTopTv = leftTopTv;
        this.modifyInputEdit = modifyInputEdit;
        this.modifyInputTitle = modifyInputTitle;
        this.rightBottom2Tv = rightBottom2Tv;
        this.rightBottomTv = rightBottomTv;
        this.rightTop2Tv = rightTop2Tv;
        this.rightTopTv = rightTopTv;
        this.subPositionCv = subPositionCv;
        this.textTag = textTag;
        this.thumbIv = thumbIv;
    }

    /**
     * Returns the same object bind received, typed as LinearLayout rather than the View that the
     * interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout parameters
     * from a parent.
     */
    @NonNull
    public static ActivityDeviceInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because parent.addView is called on it
     * without a check and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityDeviceInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; a non-null parent still supplies the
        // root's layout parameters, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_device_info_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after attachToParent was true, the root has already been added to
        // parent and stays there.
        return bind(root);
    }

    /**
     * Works on a root from any source, not only from inflate; views are looked up under rootView
     * with ViewBindings.findChildViewById. For example, if device_txt_cv is absent, the first
     * three lookups succeed, id is left at R.id.device_txt_cv, and none of the later lookups run.
     */
    @NonNull
    public static ActivityDeviceInfoSettingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is then reported.
        int id;
        // A failed lookup leaves the labelled block with a plain break while id still holds the
        // failing ID; success returns from inside the block, so falling out of it always means a
        // view was missing.
        missingId: {
            // Lookups follow the order in which the fields are declared, so when several views are
            // missing only the first one in this order is named.
            id = R.id.device_name_count_tv;
            TextView deviceNameCountTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameCountTv == null) {
                break missingId;
            }

            id = R.id.device_name_tag;
            TextView deviceNameTag = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTag == null) {
                break missingId;
            }

            id = R.id.device_txt_count_tv;
            TextView deviceTxtCountTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceTxtCountTv == null) {
                break missingId;
            }

            id = R.id.device_txt_cv;
            CardView deviceTxtCv = ViewBindings.findChildViewById(rootView, id);
            if (deviceTxtCv == null) {
                break missingId;
            }

            id = R.id.device_txt_et;
            XEditText deviceTxtEt = ViewBindings.findChildViewById(rootView, id);
            if (deviceTxtEt == null) {
                break missingId;
            }

            id = R.id.device_txt_preset_tag;
            TextView deviceTxtPresetTag = ViewBindings.findChildViewById(rootView, id);
            if (deviceTxtPresetTag == null) {
                break missingId;
            }

            id = R.id.device_txt_tag;
            TextView deviceTxtTag = ViewBindings.findChildViewById(rootView, id);
            if (deviceTxtTag == null) {
                break missingId;
            }

            id = R.id.left_bottom_tv;
            AppCompatCheckedTextView leftBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (leftBottomTv == null) {
                break missingId;
            }

            id = R.id.left_top_tv;
            AppCompatCheckedTextView leftTopTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTopTv == null) {
                break missingId;
            }

            id = R.id.modify_input_edit;
            XEditText modifyInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (modifyInputEdit == null) {
                break missingId;
            }

            id = R.id.modify_input_title;
            TextView modifyInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (modifyInputTitle == null) {
                break missingId;
            }

            id = R.id.right_bottom2_tv;
            AppCompatCheckedTextView rightBottom2Tv = ViewBindings.findChildViewById(rootView, id);
            if (rightBottom2Tv == null) {
                break missingId;
            }

            id = R.id.right_bottom_tv;
            AppCompatCheckedTextView rightBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (rightBottomTv == null) {
                break missingId;
            }

            id = R.id.right_top2_tv;
            AppCompatCheckedTextView rightTop2Tv = ViewBindings.findChildViewById(rootView, id);
            if (rightTop2Tv == null) {
                break missingId;
            }

            id = R.id.right_top_tv;
            AppCompatCheckedTextView rightTopTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTopTv == null) {
                break missingId;
            }

            id = R.id.sub_position_cv;
            CardView subPositionCv = ViewBindings.findChildViewById(rootView, id);
            if (subPositionCv == null) {
                break missingId;
            }

            id = R.id.text_tag;
            TextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }

            id = R.id.thumb_iv;
            ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
            if (thumbIv == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned views; the cast assumes the
            // layout's root element is a LinearLayout.
            return new ActivityDeviceInfoSettingBinding((LinearLayout) rootView, deviceNameCountTv, deviceNameTag,
                    deviceTxtCountTv, deviceTxtCv, deviceTxtEt, deviceTxtPresetTag, deviceTxtTag, leftBottomTv,
                    leftTopTv, modifyInputEdit, modifyInputTitle, rightBottom2Tv, rightBottomTv, rightTop2Tv,
                    rightTopTv, subPositionCv, textTag, thumbIv);
        }
        // Turns the numeric ID into its full resource name, so the message names the view rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

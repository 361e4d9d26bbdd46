/*
 * Binds the thirteen views of the activity_deviceregister layout to final fields. These are four
 * plain View fields named bg_one to bg_four, five ImageViews and four TextViews, with the image
 * and text views paired by prefix (mac, other, scan_qr, wifi). The back_iv image stands alone. The
 * inflate overloads inflate the layout, attach it to a parent only on request, and call bind. bind
 * resolves each id in alphabetical order, stops and throws at the first absent one, and otherwise
 * builds the object through the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityDeviceregisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * bgFour through bgTwo are typed as plain View, so any view class under those ids is accepted
     * and no ClassCastException can arise from them. Callers get only View methods without
     * casting.
     */
    @NonNull
    public final View bgFour;

    @NonNull
    public final View bgOne;

    @NonNull
    public final View bgThree;

    @NonNull
    public final View bgTwo;

    @NonNull
    public final ImageView macIv;

    @NonNull
    public final TextView macTv;

    @NonNull
    public final ImageView otherIv;

    @NonNull
    public final TextView otherTv;

    @NonNull
    public final ImageView scanQrIv;

    @NonNull
    public final TextView scanQrTv;

    @NonNull
    public final ImageView wifiIv;

    @NonNull
    public final TextView wifiTv;

    /**
     * Parameters follow the lookup order in bind, which is alphabetical by id. That is why bgFour
     * precedes bgOne and bgThree precedes bgTwo.
     */
    private ActivityDeviceregisterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull View bgFour, @NonNull View bgOne,
            @NonNull View bgThree, @NonNull View bgTwo, @NonNull ImageView macIv,
            @NonNull TextView macTv, @NonNull ImageView otherIv, @NonNull TextView otherTv,
            @NonNull ImageView scanQrIv, @NonNull TextView scanQrTv, @NonNull ImageView wifiIv,
            @NonNull TextView wifiTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bgFour = bgFour;
        this.bgOne = bgOne;
        this.bgThree = bgThree;
        this.bgTwo = bgTwo;
        this.macIv = macIv;
        this.macTv = macTv;
        this.otherIv = otherIv;
        this.otherTv = otherTv;
        this.scanQrIv = scanQrIv;
        this.scanQrTv = scanQrTv;
        this.wifiIv = wifiIv;
        this.wifiTv = wifiTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout root. When attachToParent is true, the
        // addView below throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_deviceregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceregisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records the id before searching, so after any break the throw below
            // reports that id.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bg_four;
            // The bg_ ids are looked up as bg_four, bg_one, bg_three, bg_two, following
            // alphabetical order rather than numeric order. If several are missing, the first in
            // that order is the one reported.
            View bgFour = ViewBindings.findChildViewById(rootView, id);
            if (bgFour == null) {
                break missingId;
            }

            id = R.id.bg_one;
            View bgOne = ViewBindings.findChildViewById(rootView, id);
            if (bgOne == null) {
                break missingId;
            }

            id = R.id.bg_three;
            View bgThree = ViewBindings.findChildViewById(rootView, id);
            if (bgThree == null) {
                break missingId;
            }

            id = R.id.bg_two;
            View bgTwo = ViewBindings.findChildViewById(rootView, id);
            if (bgTwo == null) {
                break missingId;
            }

            id = R.id.mac_iv;
            ImageView macIv = ViewBindings.findChildViewById(rootView, id);
            if (macIv == null) {
                break missingId;
            }

            id = R.id.mac_tv;
            TextView macTv = ViewBindings.findChildViewById(rootView, id);
            if (macTv == null) {
                break missingId;
            }

            id = R.id.other_iv;
            ImageView otherIv = ViewBindings.findChildViewById(rootView, id);
            if (otherIv == null) {
                break missingId;
            }

            id = R.id.other_tv;
            TextView otherTv = ViewBindings.findChildViewById(rootView, id);
            if (otherTv == null) {
                break missingId;
            }

            id = R.id.scan_qr_iv;
            ImageView scanQrIv = ViewBindings.findChildViewById(rootView, id);
            if (scanQrIv == null) {
                break missingId;
            }

            id = R.id.scan_qr_tv;
            TextView scanQrTv = ViewBindings.findChildViewById(rootView, id);
            if (scanQrTv == null) {
                break missingId;
            }

            id = R.id.wifi_iv;
            ImageView wifiIv = ViewBindings.findChildViewById(rootView, id);
            if (wifiIv == null) {
                break missingId;
            }

            id = R.id.wifi_tv;
            TextView wifiTv = ViewBindings.findChildViewById(rootView, id);
            if (wifiTv == null) {
                break missingId;
            }

            // All thirteen lookups succeeded to get here. The cast still throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new ActivityDeviceregisterBinding((LinearLayout) rootView, backIv, bgFour,
                    bgOne, bgThree, bgTwo, macIv, macTv, otherIv, otherTv, scanQrIv, scanQrTv,
                    wifiIv, wifiTv);
        }
        // Example: with bg_three absent, back_iv, bg_four and bg_one are found, the bg_three
        // search returns null, and the message ends with id/bg_three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

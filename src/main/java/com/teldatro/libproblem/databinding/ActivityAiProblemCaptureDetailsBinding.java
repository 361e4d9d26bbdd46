/*
 * Wraps a view tree rooted in a LinearLayout and exposes seven views found under it as typed,
 * non-null fields: a RecyclerView, three TextViews, an ImageView, a nested LinearLayout and a
 * CardView. inflate builds the tree and hands the root to bind, which callers may also call
 * directly on a root they already hold. bind searches for each ID in a fixed order and throws at
 * the first missing one, so an instance is only ever created with all seven views present. Nothing
 * is shared between instances; each holds references to one tree.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * A view binding class for the layout activity_ai_problem_capture_details.xml.
 *
 * This class holds references to views that have IDs in the corresponding layout, making them
 * easier to access in your code without having to use `findViewById`.
 */
public final class ActivityAiProblemCaptureDetailsBinding implements ViewBinding {
    /**
     * Same object that bind was given, held as a LinearLayout and returned by getRoot.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView contentRecycle;

    @androidx.annotation.NonNull
    public final TextView corridorDetailShopName;

    @androidx.annotation.NonNull
    public final TextView detectionType;

    @androidx.annotation.NonNull
    public final ImageView img;

    @androidx.annotation.NonNull
    public final LinearLayout linearAiCorridorCheck;

    @androidx.annotation.NonNull
    public final TextView problemDetailDescription;

    @androidx.annotation.NonNull
    public final CardView storeHomeCardviewScore;

    /**
     * Private, so construction goes only through bind once every lookup has returned a view; the
     * arguments are stored unchanged.
     */
    private ActivityAiProblemCaptureDetailsBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RecyclerView contentRecycle,
            @androidx.annotation.NonNull TextView corridorDetailShopName,
            @androidx.annotation.NonNull TextView detectionType, @androidx.annotation.NonNull ImageView img,
            @androidx.annotation.NonNull LinearLayout linearAiCorridorCheck,
            @androidx.annotation.NonNull TextView problemDetailDescription,
            @androidx.annotation.NonNull CardView storeHomeCardviewScore) {
        this.rootView = rootView;
        this.contentRecycle = contentRecycle;
        this.corridorDetailShopName = corridorDetailShopName;
        this.detectionType = detectionType;
        this.img = img;
        this.linearAiCorridorCheck = linearAiCorridorCheck;
        this.problemDetailDescription = problemDetailDescription;
        this.storeHomeCardviewScore = storeHomeCardviewScore;
    }

    /**
     * The LinearLayout return type narrows ViewBinding's View, so callers can use it without
     * casting.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityAiProblemCaptureDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, which leaves the root without
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityAiProblemCaptureDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false; the parent, if any, only provides LayoutParams for
        // the root, and attaching is done by the branch below.
        View root = inflater.inflate(R.layout.activity_ai_problem_capture_details, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityAiProblemCaptureDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every step assigns id before its search, so a break leaves id on the first ID in this
        // order with no matching view; falling out of the block only happens on a break.
        missingId: {
            id = R.id.content_recycle;
            RecyclerView contentRecycle = ViewBindings.findChildViewById(rootView, id);
            if (contentRecycle == null) {
                break missingId;
            }

            id = R.id.corridor_detail_shop_name;
            TextView corridorDetailShopName = ViewBindings.findChildViewById(rootView, id);
            if (corridorDetailShopName == null) {
                break missingId;
            }

            id = R.id.detection_type;
            TextView detectionType = ViewBindings.findChildViewById(rootView, id);
            if (detectionType == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linear_ai_corridor_check;
            LinearLayout linearAiCorridorCheck = ViewBindings.findChildViewById(rootView, id);
            if (linearAiCorridorCheck == null) {
                break missingId;
            }

            id = R.id.problem_detail_description;
            TextView problemDetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (problemDetailDescription == null) {
                break missingId;
            }

            id = R.id.store_home_cardview_score;
            CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeCardviewScore == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all seven
            // children exist.
            return new ActivityAiProblemCaptureDetailsBinding((LinearLayout) rootView, contentRecycle,
                    corridorDetailShopName, detectionType, img, linearAiCorridorCheck, problemDetailDescription,
                    storeHomeCardviewScore);
        }
        // Example: if content_recycle and corridor_detail_shop_name are found but detection_type
        // is not, id holds R.id.detection_type and the message names that ID in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

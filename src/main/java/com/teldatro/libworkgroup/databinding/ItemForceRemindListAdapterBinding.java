/*
 * Binds the item_force_remind_list_adapter layout to typed fields. The layout has a RelativeLayout
 * root, a card, a head image, a "more" row with its text, and title, content and time texts.
 * inflate builds the tree and always finishes in bind. bind finds seven children by id, in a fixed
 * order, and reuses the root as rlRoot. It throws on the first child that is missing, so a
 * returned binding always has every field set.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Unlike most bindings here, the root is a RelativeLayout, and getRoot returns it with that type.
 */
public final class ItemForceRemindListAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvMsg;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llMoreMsg;

    /**
     * rlRoot is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvMoreMsg;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemForceRemindListAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvMsg, @NonNull ImageView ivHead, @NonNull LinearLayout llMoreMsg,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvMoreMsg,
            @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTime,
            @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.cvMsg = cvMsg;
        this.ivHead = ivHead;
        this.llMoreMsg = llMoreMsg;
        this.rlRoot = rlRoot;
        this.tvMoreMsg = tvMoreMsg;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForceRemindListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller is responsible for adding the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForceRemindListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind always receives this layout's root and never the parent.
        View root = inflater.inflate(R.layout.item_force_remind_list_adapter, parent, false);
        // When attachToParent is true, a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForceRemindListAdapterBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Each failed lookup leaves this block with id still set to the view it was looking for.
        missingId: {
            id = R.id.cv_msg;
            CardView cvMsg = ViewBindings.findChildViewById(rootView, id);
            if (cvMsg == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_more_msg;
            LinearLayout llMoreMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMsg == null) {
                break missingId;
            }

            // Taken from rootView instead of being looked up, because findChildViewById only
            // searches below the root. A root that is not a RelativeLayout throws
            // ClassCastException here, before the text views are checked.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_more_msg;
            TextView tvMoreMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreMsg == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTime == null) {
                break missingId;
            }

            // The last lookup. Once it succeeds, all seven children and the root are known.
            id = R.id.tv_msg_title;
            TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rlRoot.
            return new ItemForceRemindListAdapterBinding((RelativeLayout) rootView, cvMsg, ivHead,
                    llMoreMsg, rlRoot, tvMoreMsg, tvMsgContent, tvMsgTime, tvMsgTitle);
        }
        // The message names the first id, in lookup order, that had no view under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

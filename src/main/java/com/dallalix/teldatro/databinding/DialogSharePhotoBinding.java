/*
 * Binds the dialog_share_photo layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up five TextViews and four plain Views by id, then passes them to the
 * private constructor together with the root cast to LinearLayout. The result only holds
 * references, so callers work on the public final fields. bind can also be called directly on a
 * tree inflated elsewhere, provided its root is a LinearLayout containing every required id;
 * otherwise it throws before any object is built.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Instances come only from bind because the constructor is private, and every field is final and
 * set once there, so a binding never mixes views from different trees.
 */
public final class DialogSharePhotoBinding implements ViewBinding {
    /**
     * The same object getRoot returns, typed as the layout's root class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogShareCancelTv;

    @NonNull
    public final TextView dialogShareProblemTv;

    @NonNull
    public final TextView dialogShareQqTv;

    @NonNull
    public final TextView dialogShareWechatTv;

    @NonNull
    public final TextView dialogShareWorkcircleTv;

    /**
     * Plain View fields: bind looks these up without a narrower type, so callers get only View
     * methods on them.
     */
    @NonNull
    public final View shareProblemLine;

    @NonNull
    public final View shareQqLine;

    @NonNull
    public final View shareWeChatLine;

    @NonNull
    public final View shareWorkcircleLine;

    private DialogSharePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogShareCancelTv,
            @NonNull TextView dialogShareProblemTv, @NonNull TextView dialogShareQqTv,
            @NonNull TextView dialogShareWechatTv, @NonNull TextView dialogShareWorkcircleTv,
            @NonNull View shareProblemLine, @NonNull View shareQqLine, @NonNull View shareWeChatLine,
            @NonNull View shareWorkcircleLine) {
        this.rootView = rootView;
        this.dialogShareCancelTv = dialogShareCancelTv;
        this.dialogShareProblemTv = dialogShareProblemTv;
        this.dialogShareQqTv = dialogShareQqTv;
        this.dialogShareWechatTv = dialogShareWechatTv;
        this.dialogShareWorkcircleTv = dialogShareWorkcircleTv;
        this.shareProblemLine = shareProblemLine;
        this.shareQqLine = shareQqLine;
        this.shareWeChatLine = shareWeChatLine;
        this.shareWorkcircleLine = shareWorkcircleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for building the tree with no parent: it passes null and false, so no parent
     * supplies layout parameters for the root.
     */
    @NonNull
    public static DialogSharePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSharePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand below. When the inflater attaches, it
        // returns the parent instead of the new root, so this keeps the value passed to bind equal
        // to the layout root. Passing parent still lets the root get layout parameters from it.
        View root = inflater.inflate(R.layout.dialog_share_photo, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSharePhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in a fixed order and stop at the first null. If both dialog_share_qq_tv and
        // dialog_share_wechat_tv were missing, the message would name only dialog_share_qq_tv.
        missingId: {
            id = R.id.dialog_share_cancel_tv;
            TextView dialogShareCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareCancelTv == null) {
                break missingId;
            }

            id = R.id.dialog_share_problem_tv;
            TextView dialogShareProblemTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareProblemTv == null) {
                break missingId;
            }

            id = R.id.dialog_share_qq_tv;
            TextView dialogShareQqTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareQqTv == null) {
                break missingId;
            }

            id = R.id.dialog_share_wechat_tv;
            TextView dialogShareWechatTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareWechatTv == null) {
                break missingId;
            }

            id = R.id.dialog_share_workcircle_tv;
            TextView dialogShareWorkcircleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareWorkcircleTv == null) {
                break missingId;
            }

            id = R.id.share_problem_line;
            View shareProblemLine = ViewBindings.findChildViewById(rootView, id);
            if (shareProblemLine == null) {
                break missingId;
            }

            id = R.id.share_qq_line;
            View shareQqLine = ViewBindings.findChildViewById(rootView, id);
            if (shareQqLine == null) {
                break missingId;
            }

            id = R.id.share_weChat_line;
            View shareWeChatLine = ViewBindings.findChildViewById(rootView, id);
            if (shareWeChatLine == null) {
                break missingId;
            }

            id = R.id.share_workcircle_line;
            View shareWorkcircleLine = ViewBindings.findChildViewById(rootView, id);
            if (shareWorkcircleLine == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogSharePhotoBinding((LinearLayout) rootView, dialogShareCancelTv, dialogShareProblemTv,
                    dialogShareQqTv, dialogShareWechatTv, dialogShareWorkcircleTv, shareProblemLine, shareQqLine,
                    shareWeChatLine, shareWorkcircleLine);
        }
        // Turns the numeric id into its resource name so the failure message is readable. id still
        // holds the value assigned just before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

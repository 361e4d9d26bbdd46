/*
 * Binds the item_offline_sign_pass_condition layout, a RelativeLayout row holding an image tag and
 * a condition text, to typed fields. Every inflate call ends in bind, which looks up ivTag and
 * then tvCondition and throws a NullPointerException naming the first one absent, so a returned
 * binding always has both views.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

// Binding for item_offline_sign_pass_condition.xml
public final class ItemOfflineSignPassConditionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvCondition;

    private ItemOfflineSignPassConditionBinding(@NonNull RelativeLayout rootView,
                                               @NonNull ImageView ivTag,
                                               @NonNull TextView tvCondition) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvCondition = tvCondition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineSignPassConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form of inflate(inflater, null, false): a detached root without layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineSignPassConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offline_sign_pass_condition, parent, false);
        if (attachToParent) {
            // addView is called only after inflation with attachToRoot false, and it needs parent
            // to be non-null when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineSignPassConditionBinding bind(@NonNull View rootView) {
        int id;

        // iv_tag
        id = R.id.iv_tag;
        // Also returns null if rootView is not a ViewGroup, so binding a plain View throws for
        // iv_tag first.
        ImageView ivTag = ViewBindings.findChildViewById(rootView, id);

        if (ivTag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tv_condition
        id = R.id.tv_condition;
        TextView tvCondition = ViewBindings.findChildViewById(rootView, id);

        // id now holds R.id.tv_condition, so the message names this child rather than iv_tag.
        if (tvCondition == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The RelativeLayout cast throws ClassCastException if the layout's root is of another
        // type.
        return new ItemOfflineSignPassConditionBinding((RelativeLayout) rootView, ivTag, tvCondition);
    }
}

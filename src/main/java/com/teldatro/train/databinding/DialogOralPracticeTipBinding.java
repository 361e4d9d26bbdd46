/*
 * Binds the dialog_oral_practice_tip layout, whose root is a plain android.widget.LinearLayout
 * holding ivCancel and tvContent. The inflate overloads inflate the layout and hand its root to
 * bind. bind finds both views by id and either returns an instance or throws a
 * NullPointerException, naming the first missing id.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class DialogOralPracticeTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvContent;

    private DialogOralPracticeTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOralPracticeTipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes get no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOralPracticeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater returns the tip layout's root and not parent; the
        // optional attach below then uses parent directly and needs it non-null.
        View root = inflater.inflate(R.layout.dialog_oral_practice_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOralPracticeTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If iv_cancel is absent, tv_content is never looked up and the message names iv_cancel.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Unlike the oral dialogs, this root is cast to android.widget.LinearLayout; a view of
            // any other type throws ClassCastException here.
            return new DialogOralPracticeTipBinding((LinearLayout) rootView, ivCancel, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

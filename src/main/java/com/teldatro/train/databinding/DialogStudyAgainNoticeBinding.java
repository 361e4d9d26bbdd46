/*
 * Binds the dialog_study_again_notice layout: a RelativeLayout root with a title, a content text
 * and two text views used as cancel and confirm controls. The inflate overloads inflate the layout
 * and give its root to bind. bind fetches the four children by id and returns an instance, or
 * throws a NullPointerException naming the first id that was missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogStudyAgainNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final TextView tvNoticeTitle;

    /**
     * A TextView, not a Button; what a tap does is set up by the caller, not by this class.
     */
    @NonNull
    public final TextView tvStudyAgainStartCancel;

    @NonNull
    public final TextView tvStudyAgainStartConfirm;

    /**
     * Only bind reaches this, and only after all four lookups returned views.
     */
    private DialogStudyAgainNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNoticeContent,
            @NonNull TextView tvNoticeTitle, @NonNull TextView tvStudyAgainStartCancel,
            @NonNull TextView tvStudyAgainStartConfirm) {
        this.rootView = rootView;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvStudyAgainStartCancel = tvStudyAgainStartCancel;
        this.tvStudyAgainStartConfirm = tvStudyAgainStartConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStudyAgainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached, with no LayoutParams derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStudyAgainNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the notice root itself, which bind needs to cast to
        // RelativeLayout; an attach request then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_study_again_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStudyAgainNoticeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order here, title content first and confirm last, decides which id is reported when
        // several views are absent: only the earliest one in this sequence.
        missingId: {
            id = R.id.tv_notice_content;
            TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tv_study_again_start_cancel;
            TextView tvStudyAgainStartCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyAgainStartCancel == null) {
                break missingId;
            }

            id = R.id.tv_study_again_start_confirm;
            TextView tvStudyAgainStartConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyAgainStartConfirm == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new DialogStudyAgainNoticeBinding((RelativeLayout) rootView, tvNoticeContent, tvNoticeTitle,
                    tvStudyAgainStartCancel, tvStudyAgainStartConfirm);
        }
        // The message carries the full resource name, for example
        // package:id/tv_study_again_start_confirm if only the confirm view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_refresh_remind_prevent layout, a RelativeLayout root containing a Button, a
 * second RelativeLayout and two text views. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the four children by id. bind either returns an instance or throws,
 * naming the first id it could not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogRefreshRemindPreventBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnPhonecollegeStartexam;

    /**
     * A second RelativeLayout, separate from rootView: it is found by id among the root's
     * descendants, while rootView is the view passed to bind.
     */
    @NonNull
    public final RelativeLayout rlPhonecollegeBg;

    @NonNull
    public final TextView tvPhonecollegeContent;

    @NonNull
    public final TextView tvPhonecollegeTitle;

    /**
     * Private, so an instance exists only once bind has found every view.
     */
    private DialogRefreshRemindPreventBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnPhonecollegeStartexam, @NonNull RelativeLayout rlPhonecollegeBg,
            @NonNull TextView tvPhonecollegeContent, @NonNull TextView tvPhonecollegeTitle) {
        this.rootView = rootView;
        this.btnPhonecollegeStartexam = btnPhonecollegeStartexam;
        this.rlPhonecollegeBg = rlPhonecollegeBg;
        this.tvPhonecollegeContent = tvPhonecollegeContent;
        this.tvPhonecollegeTitle = tvPhonecollegeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRefreshRemindPreventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefreshRemindPreventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because false is always passed, the returned view is this layout's root and not parent;
        // attachToParent true then calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_refresh_remind_prevent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRefreshRemindPreventBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first failed lookup breaks out with id naming that view; with all four present,
        // control reaches the return and the throw is skipped.
        missingId: {
            id = R.id.btn_phonecollege_startexam;
            Button btnPhonecollegeStartexam = ViewBindings.findChildViewById(rootView, id);
            if (btnPhonecollegeStartexam == null) {
                break missingId;
            }

            id = R.id.rl_phonecollege_bg;
            RelativeLayout rlPhonecollegeBg = ViewBindings.findChildViewById(rootView, id);
            if (rlPhonecollegeBg == null) {
                break missingId;
            }

            id = R.id.tv_phonecollege_content;
            TextView tvPhonecollegeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonecollegeContent == null) {
                break missingId;
            }

            id = R.id.tv_phonecollege_title;
            TextView tvPhonecollegeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonecollegeTitle == null) {
                break missingId;
            }

            // Casts the bound view to RelativeLayout, which fails with ClassCastException for a
            // root of any other type.
            return new DialogRefreshRemindPreventBinding((RelativeLayout) rootView, btnPhonecollegeStartexam,
                    rlPhonecollegeBg, tvPhonecollegeContent, tvPhonecollegeTitle);
        }
        // Turns the numeric id into a name like package:id/tv_phonecollege_title when that text
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
